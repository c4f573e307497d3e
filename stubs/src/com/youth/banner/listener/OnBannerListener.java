// Stand-in for Youth Banner 1.4.x (com.youth.banner), which no registry here serves: told which banner page was clicked.
package com.youth.banner.listener;

/**
 * Told the position (0-based, in the list given to {@code setImages}) of a clicked page.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
