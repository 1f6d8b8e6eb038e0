// Stand-in for a library helper type that MainActivity declares a field of and never uses.
package support;

public final class ActivityHelper {
}
