package start;

/** StartFragment's component: nothing to inject. */
public interface StartFragmentInjector {
}
