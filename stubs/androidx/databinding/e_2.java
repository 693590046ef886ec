// Stand-in for the data-binding runtime's component type, under the short name the bindings use.
package androidx.databinding;

public interface e_2 {
}
