// Stand-in for kotlinx.coroutines' MainCoroutineDispatcher type; hands on to Dispatchers.Main.
package coroutines

class MainDispatcherBase : rc.c1_2()
