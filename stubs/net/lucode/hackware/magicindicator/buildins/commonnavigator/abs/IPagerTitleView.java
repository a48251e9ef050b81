// Stand-in for the MagicIndicator view library (not served by any registry): a title of one page.
// While the pager moves from page i to i+1 by p (0..1), title i leaves by p and title i+1 enters
// by p; leftToRight tells the direction of the move.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
