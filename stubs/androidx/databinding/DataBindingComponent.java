// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime AAR); always null at run time.
package androidx.databinding;

public interface DataBindingComponent {
}
