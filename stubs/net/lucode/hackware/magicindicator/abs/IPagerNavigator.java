// Stands in for MagicIndicator's IPagerNavigator: the pager events a navigator follows.
package net.lucode.hackware.magicindicator.abs;

/** The code also calls the events by short names: a = onPageScrolled, b = onPageScrollStateChanged, c = onPageSelected. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    default void a(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    default void b(int state) {
        onPageScrollStateChanged(state);
    }

    default void c(int position) {
        onPageSelected(position);
    }
}
