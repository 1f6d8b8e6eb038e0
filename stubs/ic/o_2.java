// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass under another name.
package ic;

import kotlin.reflect.KClass;

public final class o_2 {
    public static KClass a(Class type) {
        return ic.Reflection.getOrCreateKotlinClass(type);
    }
}
