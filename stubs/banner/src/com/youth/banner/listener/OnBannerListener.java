/*
 * Stand-in for youth banner 1.x: a tap on a page, position from 0.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
