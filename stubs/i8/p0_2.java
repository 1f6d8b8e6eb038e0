// Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under short names.
package i8;

import kotlin.jvm.internal.Intrinsics;

public final class p0_2 {
    public static void h(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void f(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
