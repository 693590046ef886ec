// Stand-in for androidx.databinding.InverseBindingListener, under the short name the bindings use: b() reports a user edit.
package androidx.databinding;

public interface g_2 {
    void b();
}
