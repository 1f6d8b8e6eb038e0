// Stand-in for Kotlin's Array.asList().
package collections;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    public static List<String> toList(String[] array) {
        return Arrays.asList(array);
    }
}
