// Stand-in for ViewModelProvider.Factory under a short name; of() hands on to a real factory.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface c1_2 extends ViewModelProvider.Factory {
    static c1_2 of(ViewModelProvider.Factory factory) {
        return new c1_2() {
            @Override
            public <T extends ViewModel> T create(Class<T> type) {
                return factory.create(type);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> type, CreationExtras extras) {
                return factory.create(type, extras);
            }
        };
    }
}
