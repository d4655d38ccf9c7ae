// Stand-in for the Facebook Audience Network SDK (an ad service is not rebuilt here).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up: the stand-in reaches no ad server. */
    public static void initialize(Context context) {
    }
}
