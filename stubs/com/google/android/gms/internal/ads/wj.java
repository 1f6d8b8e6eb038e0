// Stand-in for the ad library's interstitial session: no network; it counts the ads it was asked to show.
package com.google.android.gms.internal.ads;

public final class wj {
    public int shown;

    public void show() {
        shown++;
    }
}
