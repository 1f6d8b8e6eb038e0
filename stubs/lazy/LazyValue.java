// Stand-in for kotlin.Lazy under the name this code types its lazy fields with.
package lazy;

public interface LazyValue extends kotlin.Lazy<Object> {
}
