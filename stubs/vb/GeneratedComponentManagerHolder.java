// Stand-in for Hilt's GeneratedComponentManagerHolder.
package vb;

public interface GeneratedComponentManagerHolder {
    Object generatedComponent();
}
