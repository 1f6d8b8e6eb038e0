// Stand-in for Hilt's Preconditions: checkState throws IllegalStateException when the condition is false.
package dagger.hilt.internal;

public final class Preconditions {
    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
