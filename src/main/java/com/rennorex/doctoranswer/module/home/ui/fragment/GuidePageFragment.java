/*
 * Shows one guide page whose content is entirely a layout resource chosen by the caller:
 * newInstance stores the layout id in the arguments and onCreateView reads it back to inflate the
 * view.
 */
package com.rennorex.doctoranswer.module.home.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GuidePageFragment extends Fragment {
    /**
     * Key shared by newInstance and onCreateView for the layout id in the arguments bundle.
     */
    static final String LAYOUT_ID = "layout_id";

    /**
     * 通过布局id创建fragment
     *
     * @param layoutResId layoutResId
     * @return 引导界面
     */
    public static GuidePageFragment newInstance(int layoutResId) {
        GuidePageFragment pageFragment = new GuidePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutResId);
        // Arguments are restored when the system re-creates the fragment, so the layout id
        // survives that.
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, which adds the returned
        // view to the container.
        View view = inflater.inflate(getArguments().getInt(LAYOUT_ID, -1), container, false);
        return view;
    }
}
