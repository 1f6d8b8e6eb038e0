// Stand-in for Kotlin's EmptyList.
package zb;

import java.util.AbstractList;

public final class m_2 extends AbstractList {
    public static final m_2 x = new m_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
