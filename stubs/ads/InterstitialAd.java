// Stand-in for the ad library's interstitial ad: no network; it counts the ads it was asked to show.
package ads;

public final class InterstitialAd {
    public int shown;

    public void show() {
        shown++;
    }
}
