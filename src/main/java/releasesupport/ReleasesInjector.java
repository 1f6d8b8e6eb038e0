package releasesupport;

/** ReleasesFragment's component: nothing to inject. */
public interface ReleasesInjector {
}
