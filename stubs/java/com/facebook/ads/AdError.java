// Stand-in for the Facebook Audience Network SDK (an ad service is not rebuilt here).
package com.facebook.ads;

/** Why an ad did not load; the stand-in only ever has no fill. */
public class AdError {
    /**
     * Carries no code or message, unlike the SDK's AdError and its getErrorCode().
     */
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
