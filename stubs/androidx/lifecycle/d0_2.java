// Stand-in for MutableLiveData under a short name: d is observe, f is setValue.
package androidx.lifecycle;

public class d0_2 extends MutableLiveData<Object> {
    public final void d(LifecycleOwner owner, Observer<Object> observer) {
        observe(owner, observer);
    }

    public final void f(Object value) {
        setValue(value);
    }
}
