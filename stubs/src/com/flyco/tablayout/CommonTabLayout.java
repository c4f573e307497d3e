// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: plain tab bars for this app's callers.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A bottom tab bar: a horizontal row of equal-width TextView tabs, each with its title and,
 * above it, its selected or unselected icon. A message count shows after a tab's title
 * ("Title (3)", "99+" above 99, a dot "Title •" for a count of 0 or less).
 */
public class CommonTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
    private final SparseIntArray msgs = new SparseIntArray();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Replaces the tabs with one tab per entity; clears all message counts.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        msgs.clear();
        removeAllViews();
        int padding = dp(4);
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(0, padding, 0, padding);
            tab.setCompoundDrawablePadding(padding);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Makes this tab current; the listener is not called.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows a message count on the tab at position (a dot when num is 0 or less); no tab there, nothing happens.
     */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= tabEntities.size()) {
            return;
        }
        msgs.put(position, num);
        updateTabs();
    }

    /**
     * Hides the message count of the tab at position; no tab there, nothing happens.
     */
    public void hideMsg(int position) {
        if (position < 0 || position >= tabEntities.size()) {
            return;
        }
        msgs.delete(position);
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position != currentTab) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < tabEntities.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CustomTabEntity entity = tabEntities.get(i);
            boolean selected = i == currentTab;
            String text = entity.getTabTitle() == null ? "" : entity.getTabTitle();
            if (msgs.indexOfKey(i) >= 0) {
                int num = msgs.get(i);
                if (num <= 0) {
                    text = text + " \u2022";
                } else if (num > 99) {
                    text = text + " (99+)";
                } else {
                    text = text + " (" + num + ")";
                }
            }
            tab.setText(text);
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
