// Stand-in for kotlinx.coroutines' MutableStateFlow(value) and Job.cancel(), and fragment-ktx's createViewModelLazy.
package rc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.a1_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import uc.q_2

object v_2 {
    @JvmStatic fun <T> c(value: T) = q_2(value)
    @JvmStatic fun i(job: Job) = job.cancel(null)

    @JvmStatic
    fun n(
        fragment: Fragment, type: KClass<out ViewModel>, store: () -> ViewModelStore,
        extras: () -> CreationExtras, factory: () -> ViewModelProvider.Factory
    ) = a1_2(type, store, factory, extras)
}
