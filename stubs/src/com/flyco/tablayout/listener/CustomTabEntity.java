// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: plain tab bars for this app's callers.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and its drawable resource ids (0 for no icon).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
