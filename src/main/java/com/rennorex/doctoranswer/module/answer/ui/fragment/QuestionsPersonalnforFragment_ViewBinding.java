/*
 * Connects a QuestionsPersonalnforFragment to its layout: the constructor looks up seven views by
 * id in the given root view and stores each in the matching field of the fragment, and unbind
 * later sets those same fields to null. The two calls must run in that order and once each, and
 * the fragment is held in target only between them.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class QuestionsPersonalnforFragment_ViewBinding implements Unbinder {
    private QuestionsPersonalnforFragment target;

    /**
     * Butter Knife's findRequiredViewAsType throws an IllegalStateException that names the quoted
     * field if an id is missing from source or the view has another type, so the layout must
     * contain all seven ids.
     */
    @UiThread
    public QuestionsPersonalnforFragment_ViewBinding(QuestionsPersonalnforFragment target, View source) {
        this.target = target;

        target.ll_personainfor_personainfor = Utils.findRequiredViewAsType(source, R.id.ll_personainfor_personainfor, "field 'll_personainfor_personainfor'", LinearLayout.class);
        target.etPersonainforIll = Utils.findRequiredViewAsType(source, R.id.et_personainfor_ill, "field 'etPersonainforIll'", EditText.class);
        target.rgPersonainforSex = Utils.findRequiredViewAsType(source, R.id.rg_personainfor_sex, "field 'rgPersonainforSex'", RadioGroup.class);
        target.etPersonainforIllage = Utils.findRequiredViewAsType(source, R.id.et_personainfor_illage, "field 'etPersonainforIllage'", EditText.class);
        target.etPersonainforAge = Utils.findRequiredViewAsType(source, R.id.et_personainfor_age, "field 'etPersonainforAge'", EditText.class);
        target.btnPersonainforNext = Utils.findRequiredViewAsType(source, R.id.btn_personainfor_next, "field 'btnPersonainforNext'", Button.class);
        target.btnPersonainforNextLock = Utils.findRequiredViewAsType(source, R.id.btn_personainfor_next_lock, "field 'btnPersonainforNextLock'", Button.class);
    }

    /**
     * target also marks whether the views are bound: it is copied to a local, checked and set to
     * null before the fields are cleared, so a second unbind throws instead of passing silently.
     * Overrides must call this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        QuestionsPersonalnforFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_personainfor_personainfor = null;
        target.etPersonainforIll = null;
        target.rgPersonainforSex = null;
        target.etPersonainforIllage = null;
        target.etPersonainforAge = null;
        target.btnPersonainforNext = null;
        target.btnPersonainforNextLock = null;
    }
}
