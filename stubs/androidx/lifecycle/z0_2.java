// Stand-in for ViewModel under a short name: b() is onCleared().
package androidx.lifecycle;

public abstract class z0_2 extends ViewModel {
    public abstract void b();

    @Override
    protected void onCleared() {
        b();
    }
}
