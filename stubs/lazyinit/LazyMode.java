// Stand-in for Kotlin's LazyThreadSafetyMode, as a plain class since an enum cannot declare $VALUES.
package lazyinit;

public final class LazyMode {
    public static final LazyMode SYNCHRONIZED = new LazyMode();
    public static final LazyMode PUBLICATION = new LazyMode();
    public static final LazyMode NONE = new LazyMode();
    public static final LazyMode[] $VALUES = {SYNCHRONIZED, PUBLICATION, NONE};
}
