// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: plain tab bars for this app's callers.
package com.flyco.tablayout.listener;

/**
 * Told when the user clicks a tab: onTabSelect for a tab that was not current, onTabReselect for the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
