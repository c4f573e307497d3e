/*
 * Attaches the seven views of the remarks layout to the fields of a QuestionsRemarksFragment and
 * later detaches them. The constructor fills the fields from the root view it is given, and unbind
 * sets them back to null. The fragment is referenced only between these two calls, and each call
 * may happen once.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class QuestionsRemarksFragment_ViewBinding implements Unbinder {
    private QuestionsRemarksFragment target;

    /**
     * Each findRequiredViewAsType call throws an IllegalStateException that names the quoted field
     * when the id is missing or the view is of a different class. Because of this, a layout
     * lacking any of these ids fails at bind time rather than at first use.
     */
    @UiThread
    public QuestionsRemarksFragment_ViewBinding(QuestionsRemarksFragment target, View source) {
        this.target = target;

        target.tvQuestionRemarksTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_remarks_title, "field 'tvQuestionRemarksTitle'", TextView.class);
        target.etQuestionRemarksContent = Utils.findRequiredViewAsType(source, R.id.et_question_remarks_content, "field 'etQuestionRemarksContent'", EditText.class);
        target.tvQuestionRemarksCount = Utils.findRequiredViewAsType(source, R.id.tv_question_remarks_count, "field 'tvQuestionRemarksCount'", TextView.class);
        target.rvQuestionRemarksAddPic = Utils.findRequiredViewAsType(source, R.id.rv_question_remarks_add_pic, "field 'rvQuestionRemarksAddPic'", RecyclerView.class);
        target.btnQuestionRemarksNext = Utils.findRequiredViewAsType(source, R.id.btn_question_remarks_next, "field 'btnQuestionRemarksNext'", Button.class);
        target.btnQuestionRemarksNextLock = Utils.findRequiredViewAsType(source, R.id.btn_question_remarks_next_lock, "field 'btnQuestionRemarksNextLock'", Button.class);
        target.uploadPhotoNumberTvId = Utils.findRequiredViewAsType(source, R.id.upload_photo_number_tv_id, "field 'uploadPhotoNumberTvId'", TextView.class);
    }

    /**
     * Clearing target before the fields are reset makes a repeated unbind throw "Bindings already
     * cleared." instead of doing nothing. Subclasses that override this method must call it.
     */
    @CallSuper
    @Override
    public void unbind() {
        QuestionsRemarksFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvQuestionRemarksTitle = null;
        target.etQuestionRemarksContent = null;
        target.tvQuestionRemarksCount = null;
        target.rvQuestionRemarksAddPic = null;
        target.btnQuestionRemarksNext = null;
        target.btnQuestionRemarksNextLock = null;
        target.uploadPhotoNumberTvId = null;
    }
}
