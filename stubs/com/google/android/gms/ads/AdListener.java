// Stand-in for the ad service (not served here and not rebuilt).
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdClosed, unlike the service's listener.
     */
    public void onAdClosed() {
    }
}
