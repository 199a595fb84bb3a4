/*
 * Stand-in for youth banner 1.x: the older tap listener, position from 1.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
