// Stand-in for kotlin.Lazy under the name this code types its lazy fields with.
package yb;

public interface Lazy extends kotlin.Lazy<Object> {
}
