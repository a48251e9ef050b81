// Stand-in for the MagicIndicator view library (not served by any registry): the mark drawn under
// the titles; it gets the same pager events as the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
