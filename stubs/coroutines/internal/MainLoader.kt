// Stand-in for kotlinx.coroutines' MainDispatcherLoader.
package coroutines.internal

import coroutines.MainDispatcherBase

object MainLoader {
    @JvmField val dispatcher = MainDispatcherBase()
}
