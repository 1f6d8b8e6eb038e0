// Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the names this code calls.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void parameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void expression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void notNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
