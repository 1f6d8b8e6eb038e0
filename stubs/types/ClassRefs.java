// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass under another name.
package types;

import kotlin.reflect.KClass;

public final class ClassRefs {
    public static KClass kotlinClass(Class type) {
        return ic.Reflection.getOrCreateKotlinClass(type);
    }
}
