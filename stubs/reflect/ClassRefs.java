// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass under another name.
package reflect;

import kotlin.reflect.KClass;

public final class ClassRefs {
    public static KClass kotlinClass(Class type) {
        return ic.Reflection.getOrCreateKotlinClass(type);
    }
}
