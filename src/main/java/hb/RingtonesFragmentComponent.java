package hb;

/** RingtonesFragment's component: nothing to inject. */
public interface RingtonesFragmentComponent {
}
