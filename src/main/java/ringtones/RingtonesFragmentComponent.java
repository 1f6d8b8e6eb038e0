package ringtones;

/** RingtonesFragment's component: nothing to inject. */
public interface RingtonesFragmentComponent {
}
