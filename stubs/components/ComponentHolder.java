// Stand-in for Hilt's GeneratedComponentManagerHolder under another name.
package components;

public interface ComponentHolder extends vb.GeneratedComponentManagerHolder {
}
