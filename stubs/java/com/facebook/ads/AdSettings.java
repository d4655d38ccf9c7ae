// Stand-in for the Facebook Audience Network SDK (an ad service is not rebuilt here).
package com.facebook.ads;

public class AdSettings {
    /** Test devices only matter to the ad servers, which the stand-in has none of. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
