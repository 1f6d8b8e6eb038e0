package releaselist;

/** The screen that shows ReleasesAdapter's list. */
public interface ReleaseListener {
}
