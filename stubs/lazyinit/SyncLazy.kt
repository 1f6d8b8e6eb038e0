// Stand-in for Kotlin's SynchronizedLazyImpl; it hands on to lazy(), and is every lazy type this code names.
package lazyinit

class SyncLazy(initializer: () -> Any?) : yb.c_2, yb.Lazy, lazy.LazyValue, LazyValue, Lazy<Any?> by lazy(initializer)
