// Stand-in for Kotlin's checkNotNull (kotlin.jvm.internal.Intrinsics).
package asserts;

public final class Conditions {
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
