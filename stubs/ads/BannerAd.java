// Stand-in for the ad library's banner: no network; it only keeps the lifecycle state it was last given.
package ads;

public final class BannerAd implements AdLifecycle {
    public String state = "created";

    @Override
    public void pause() {
        state = "paused";
    }

    @Override
    public void resume() {
        state = "resumed";
    }

    @Override
    public void destroy() {
        state = "destroyed";
    }
}
