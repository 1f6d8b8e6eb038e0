// Stand-in for the ad library's lifecycle calls on a banner (no network, no ads).
package ads;

public interface AdLifecycle {
    void pause();

    void resume();

    void destroy();
}
