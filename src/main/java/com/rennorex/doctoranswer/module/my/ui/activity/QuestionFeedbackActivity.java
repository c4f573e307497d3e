/*
 * Collects feedback text and picked images and submits them in two stages. submit checks the text
 * and the network and disables the submit button. It then either sends the feedback at once or
 * first hands a copy of the picked paths to the presenter's uploadData. uploadResult joins the
 * returned paths with commas and sends them along with the feedback. The path list is shared by
 * the picker, the preview and remove callbacks and the upload. The button is enabled again when
 * the upload fails or a feedback result arrives.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.BackUploadEntity;
import com.rennorex.doctoranswer.bean.FeedBackEntity;
import com.rennorex.doctoranswer.module.answer.ui.adapter.RemarksPicAdapter;
import com.rennorex.doctoranswer.module.my.presenter.FeedbackPresenter;
import com.rennorex.doctoranswer.module.my.view.FeedbackView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;
import com.rennorex.doctoranswer.widget.photopicker.GlideLoader;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈：反馈内容（最多 200 字）和最多 9 张图片；图片先逐张上传，再提交反馈（Personal&a=feedback）
 */
public class QuestionFeedbackActivity extends BaseActivity<FeedbackView, FeedbackPresenter<FeedbackView>> implements RemarksPicAdapter.IOnClick, FeedbackView {

    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 124;
    /**
     * Used as the denominator of the character counter, e.g. "37/200".
     */
    public static final int MAX_LENGTH = 200;

    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.tv_feedback_count)
    TextView tvFeedbackCount;
    @BindView(R.id.rv_feedback_add_pic)
    RecyclerView rvFeedbackAddPic;
    @BindView(R.id.save_id)
    TextView saveId;
    @BindView(R.id.upload_photo_number_tv_id)
    TextView uploadPhotoNumberTvId;

    /**
     * Local paths of the picked images. Each picker result replaces the whole list, cancelClick
     * shrinks it, and it is passed back to the picker so earlier choices stay selected.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ImageConfig imageConfig;
    private RemarksPicAdapter remarksPicAdapter;
    /**
     * Loading dialog shown while images upload; uploadResult dismisses it.
     */
    private BuildBean buildBean;
    private String token;
    /**
     * The trimmed text saved by submit, so uploadResult can still send it after the upload
     * finishes.
     */
    private String content;

    @Override
    protected FeedbackPresenter<FeedbackView> createPresent() {
        return new FeedbackPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_question_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv(getString(R.string.feedback_title));
        showRightTv();
        setRightTv(getString(R.string.feedback_submit));
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        tvFeedbackCount.setText("0/" + MAX_LENGTH);
        // Three thumbnails per row; the adapter starts with no images.
        rvFeedbackAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        remarksPicAdapter = new RemarksPicAdapter(this, null, uploadPhotoNumberTvId);
        rvFeedbackAddPic.setAdapter(remarksPicAdapter);
        remarksPicAdapter.setiOnClick(this);
    }

    @Override
    protected void addListener() {
        super.addListener();
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, including leading and trailing spaces, while submit
                // trims before its check.
                tvFeedbackCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        saveId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        content = etFeedbackContent.getText().toString().trim();
        // Text made only of whitespace trims to empty and is rejected before any network check.
        if (TextUtils.isEmpty(content)) {
            CustomToast.showMsgToast(this, "9", getString(R.string.feedback_content_empty));
            return;
        }
        // When inspectNet returns false the button is still enabled, so the user can try again.
        if (!inspectNet()) {
            return;
        }
        // Stays disabled until uploadResult fails or feedbackResult runs, so repeated taps cannot
        // send twice.
        saveId.setEnabled(false);
        if (path.size() > 0) {
            buildBean = DialogUIUtils.showLoading(this, "正在上传图片....", true, false, false, true);
            buildBean.show();
            // A copy is uploaded, so removing or replacing images during the upload does not
            // change what is sent.
            ArrayList<String> p = new ArrayList<>();
            p.addAll(path);
            mPresent.uploadData(p, 1002, token, "2", 1);
        } else {
            // With no images, the image argument is an empty string.
            mPresent.feedback(1002, token, "1", content, "");
        }
    }

    @Override
    public void Click(View v) {
        // Rebuilt on each tap, so the picker opens with the current path list preselected and
        // allows at most 9 selections.
        imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.feedback_picker_bar))
                .titleBgColor(getResources().getColor(R.color.feedback_picker_bar))
                .titleSubmitTextColor(getResources().getColor(R.color.feedback_picker_text))
                .titleTextColor(getResources().getColor(R.color.feedback_picker_text))
                .mutiSelect()
                .mutiSelectMaxSize(9)
                .pathList(path)
                .filePath("/temp")
                .showCamera()
                .requestCode(REQUEST_CODE)
                .build();
        ImageSelector.open(this, imageConfig);
    }

    @Override
    public void previewIvClick(int position) {
        // Preview needs at least one image; the full list and the tapped index go to
        // ImageDetailsActivity.
        if (path.size() > 0) {
            Intent intent = new Intent(this, ImageDetailsActivity.class);
            intent.putExtra("index", position);
            intent.putStringArrayListExtra("imageList", path);
            startActivity(intent);
        }
    }

    @Override
    public void cancelClick(int position) {
        // Positions outside the list are ignored; otherwise the shortened list is pushed back to
        // the adapter.
        if (path.size() > position) {
            path.remove(position);
            remarksPicAdapter.addData(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the current selection as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList != null) {
                remarksPicAdapter.addData(pathList);
                // The picker returns the whole selection, so path is cleared and refilled rather
                // than added to.
                path.clear();
                path.addAll(pathList);
            }
        }
    }

    @Override
    public void uploadResult(List<String> pathlist) {
        DialogUIUtils.dismiss(buildBean);
        // A null list means the upload failed: the button is enabled again and nothing is
        // submitted.
        if (pathlist == null) {
            saveId.setEnabled(true);
            CustomToast.showMsgToast(this, "9", getString(R.string.feedback_upload_fail));
            return;
        }
        mPresent.feedback(1002, token, "1", content, listToString(pathlist));
    }

    @Override
    public void feedbackResult(FeedBackEntity entity) {
        // Enabled before the status check, so an empty status still unlocks the button.
        saveId.setEnabled(true);
        String status = entity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                // Uses a local message when the server sends none, then closes the screen.
                CustomToast.showMsgToast(this, status, TextUtils.isEmpty(entity.getMsg()) ? getString(R.string.feedback_ok) : entity.getMsg());
                finish();
                break;
            case "9":
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            case "5":
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            case "0":
                ExitAppUtil.exitApp(this);
                break;
        }
    }

    @Override
    public void backUpload(BackUploadEntity entity) {

    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }

    /**
     * Joins with commas and no trailing separator, e.g. [a.jpg, b.jpg] gives "a.jpg,b.jpg"; an
     * empty list gives an empty string.
     */
    private String listToString(List<String> stringList) {
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            } else {
                flag = true;
            }
            result.append(string);
        }
        return result.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detach();
    }
}
