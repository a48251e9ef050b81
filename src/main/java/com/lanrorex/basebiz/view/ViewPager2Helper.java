/*
 * Connects a MagicIndicator to a ViewPager2 by passing on the pager's page-change events. bind
 * registers one callback that forwards the scroll-state, scroll-offset and selection events to the
 * indicator without changing them.
 */
package com.lanrorex.basebiz.view;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPager2Helper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        // The callback is never unregistered here, so each call to bind adds another forwarder,
        // and the pager keeps a reference to the indicator.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
