// Stand-in for Hilt's GeneratedComponentManager under a short name.
package vb;

public interface b_2 {
    Object a();
}
