/*
 * Binds the views of an InvitationActivity layout to the activity's fields and routes clicks on
 * three of them to its onViewClicked handler. Construction finds each required view by id under a
 * root view, casts it to the field's declared type and stores it on the target. The three
 * clickable views are also kept here so unbind can later detach their listeners. unbind reverses
 * all of this once, clearing every bound field and listener, and a second call throws.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class InvitationActivity_ViewBinding implements Unbinder {

    /**
     * Set only from construction until unbind and null afterwards, which is how unbind detects a
     * repeated call.
     */
    private InvitationActivity target;

    /**
     * These are kept here because unbind clears the target's fields before it detaches the
     * listeners.
     */
    private View leftBackIdView;
    private View ivWechatView;
    private View ivFriendCircleView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the lookups fail.
     */
    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view has the wrong type, and the quoted
     * description strings become part of that error message.
     */
    @UiThread
    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        // Views that also get a listener are looked up untyped first, so the same View can be cast
        // into the target's field and also kept in a field here.
        view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
        target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
        leftBackIdView = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding to
        // target.onViewClicked. All three listeners call that one method and pass the clicked
        // view, so the handler must tell the sources apart by the view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
        target.ivInvitationBg = Utils.findRequiredViewAsType(source, R.id.iv_invitation_bg, "field 'ivInvitationBg'", ImageView.class);
        target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
        target.scrollId = Utils.findRequiredViewAsType(source, R.id.scroll_id, "field 'scrollId'", LinearLayout.class);
        target.titleId = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
        target.saveId = Utils.findRequiredViewAsType(source, R.id.save_id, "field 'saveId'", TextView.class);
        target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", ImageView.class);
        target.btnAnswerMsg = Utils.findRequiredViewAsType(source, R.id.btn_answer_msg, "field 'btnAnswerMsg'", Button.class);
        target.rlInvitationTitle = Utils.findRequiredViewAsType(source, R.id.rl_invitation_title, "field 'rlInvitationTitle'", RelativeLayout.class);
        target.shuRuYaoqingmaRl = Utils.findRequiredViewAsType(source, R.id.shu_ru_yaoqingma_rl, "field 'shuRuYaoqingmaRl'", RelativeLayout.class);
        target.erCode = Utils.findRequiredViewAsType(source, R.id.er_code, "field 'erCode'", ImageView.class);
        target.tvFirstRegistr = Utils.findRequiredViewAsType(source, R.id.tv_first_registr, "field 'tvFirstRegistr'", TextView.class);
        target.tvObtain = Utils.findRequiredViewAsType(source, R.id.tv_obtain, "field 'tvObtain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        ivWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_friend_circle, "field 'ivFriendCircle' and method 'onViewClicked'");
        target.ivFriendCircle = Utils.castView(view, R.id.iv_friend_circle, "field 'ivFriendCircle'", ImageView.class);
        ivFriendCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'scrollView'", ScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so any later call to unbind
        // hits the guard and throws.
        InvitationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBackId = null;
        target.leftTitleId = null;
        target.ivInvitationBg = null;
        target.llId = null;
        target.scrollId = null;
        target.titleId = null;
        target.saveId = null;
        target.titleSearch = null;
        target.btnAnswerMsg = null;
        target.rlInvitationTitle = null;
        target.shuRuYaoqingmaRl = null;
        target.erCode = null;
        target.tvFirstRegistr = null;
        target.tvObtain = null;
        target.ivWechat = null;
        target.ivFriendCircle = null;
        target.scrollView = null;

        // Removing the listeners drops the anonymous listeners' references to the activity once
        // the bindings are cleared.
        leftBackIdView.setOnClickListener(null);
        leftBackIdView = null;
        ivWechatView.setOnClickListener(null);
        ivWechatView = null;
        ivFriendCircleView.setOnClickListener(null);
        ivFriendCircleView = null;
    }
}
