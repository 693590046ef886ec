/*
 * Refresh layout component with one more release callback, which takes a handled flag and returns
 * one.
 */
package refresh.header;

public interface ExtendedRefreshComponent extends RefreshLayoutComponent {
    public boolean onReleaseHandled(boolean handled);
}
