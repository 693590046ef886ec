// Stand-in for Glide's load.engine.Resource: a loaded value that can be released.
package engine;

public interface Resource<Z> {
    Z get();

    void recycle();
}
