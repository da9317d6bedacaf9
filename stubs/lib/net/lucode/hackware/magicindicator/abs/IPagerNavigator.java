// Stand-in for MagicIndicator abs.IPagerNavigator: what a MagicIndicator forwards pager changes to.
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's interface also has scroll, detach and data-change methods.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
