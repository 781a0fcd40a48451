// Stand-in for Google Mobile Ads' MobileAds: initialising does nothing, as no ad server is asked.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
