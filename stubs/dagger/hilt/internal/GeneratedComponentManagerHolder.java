// Stand-in for Hilt's GeneratedComponentManagerHolder (no Dagger here): a class that is its own component manager.
package dagger.hilt.internal;

public interface GeneratedComponentManagerHolder extends GeneratedComponentManager<Object> {
}
