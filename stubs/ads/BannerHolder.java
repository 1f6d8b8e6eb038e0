// Stand-in for the ad library's holder of a banner.
package ads;

public final class BannerHolder {
    public final Object banner;

    public BannerHolder(Object banner) {
        this.banner = banner;
    }
}
