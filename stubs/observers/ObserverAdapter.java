// Stand-in for the Observer lambda that LiveData.observe(owner) { ... } compiles to: it calls the function.
package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer<Object> {
    public final Function1 function;

    public ObserverAdapter(int n, Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
