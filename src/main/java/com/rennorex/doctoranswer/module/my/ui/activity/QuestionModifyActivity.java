/*
 * Lets the user edit the description text of the order passed in the intent as "orderData" and
 * manage that order's pictures before submitting. At start, existing attachments go into a
 * three-column grid adapter as type 2 entries, and the editor is filled with the current
 * description. Submitting sends the text through the presenter. When the reply status is "6", the
 * adapter's local pictures are uploaded, and the screen closes once that upload reports back, or
 * at once if there is nothing to upload. Type 1 pictures are removed locally, type 2 ones through
 * the presenter, and new pictures come from a multi-select picker whose result arrives in
 * onActivityResult.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.QuestionnaireDetailEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SelectedImage;
import com.rennorex.doctoranswer.module.my.presenter.QuestionModifyPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.QuestionModifyPicAdapter;
import com.rennorex.doctoranswer.module.my.view.QuestionModifyView;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.HWEditText;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;
import com.rennorex.doctoranswer.widget.photopicker.GlideLoader;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;

import java.util.ArrayList;
import java.util.List;

public class QuestionModifyActivity extends BaseActivity<QuestionModifyView, QuestionModifyPresenter<QuestionModifyView>> implements QuestionModifyView, QuestionModifyPicAdapter.IOnClick {

    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.save_id)
    TextView saveId;
    @BindView(R.id.et_question_modify_content)
    HWEditText etQuestionModifyContent;
    @BindView(R.id.tv_question_modify_count)
    TextView tvQuestionModifyCount;
    @BindView(R.id.rv_question_modify_add_pic)
    RecyclerView rvQuestionModifyAddPic;
    /**
     * Paths from the last picker result. They are handed back to the picker as its preselected
     * list and are replaced wholesale on each new result.
     */
    private ArrayList<String> path = new ArrayList();
    /**
     * Ties onActivityResult back to the picker opened in Click; any other request code is ignored.
     */
    public static final int REQUEST_CODE = 123;

    @BindView(R.id.tv_question_modify_pic_number)
    TextView tvQuestionModifyPicNumber;
    private BuildBean buildBean;
    String content;
    private ImageConfig imageConfig;
    /**
     * Written only by the delete and upload callbacks after a "6" reply, so it stays null until
     * one of them succeeds. It is passed as is to the attachment upload.
     */
    private SelectedImage selectedImage;
    String orderid;
    String token;
    QuestionnaireDetailEntity.DataBean dataBean;
    QuestionModifyPicAdapter questionModifyPicAdapter;
    private String status;

    @Override
    protected QuestionModifyPresenter createPresent() {
        return new QuestionModifyPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_question_modify;
    }

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv("修改备注");
        showRightTv();
        setRightTv("提交");
        // Falls back to "0" when no token is stored; the value is sent unchanged with every
        // presenter call.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        // The "orderData" extra is required: its order data is dereferenced on the next line
        // without a null check.
        dataBean = (QuestionnaireDetailEntity.DataBean) getIntent().getSerializableExtra("orderData");
        orderid = dataBean.getOrderdata().getOrderid();
        rvQuestionModifyAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives the picture-count label directly, so this activity never updates
        // that label itself.
        questionModifyPicAdapter = new QuestionModifyPicAdapter(this, tvQuestionModifyPicNumber);
        rvQuestionModifyAddPic.setAdapter(questionModifyPicAdapter);
    }

    @Override
    protected void initData() {
        List<SelectedImage> netUrls = new ArrayList<>();
        // Each existing attachment becomes a type 2 entry holding its URL and server id, which
        // cancelClick later needs for server deletion. With no attachments the adapter starts
        // empty.
        if (dataBean.getAccessory() != null && dataBean.getAccessory().size() > 0) {
            for (int i = 0; i < dataBean.getAccessory().size(); i++) {
                SelectedImage s = new SelectedImage();
                s.setType(2);
                s.setUrl(dataBean.getAccessory().get(i).getFujianurl());
                s.setId(dataBean.getAccessory().get(i).getId());
                netUrls.add(s);
            }
            questionModifyPicAdapter.addAllData(netUrls);
        }
        // The listener is set here and set again after every add or delete on the adapter.
        questionModifyPicAdapter.setiOnClick(this);
        etQuestionModifyContent.setText(dataBean.getOrderdata().getTiwendesc());
    }

    @Override
    protected void addListener() {
        leftBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        etQuestionModifyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 300 after each edit, e.g. "12/300"; the counter
                // itself does not enforce the limit.
                tvQuestionModifyCount.setText(s.length() + "/300");
            }
        });
    }

    private void submit() {
        content = etQuestionModifyContent.getText().toString();
        // Only an empty string is rejected, so whitespace-only text passes. A change to pictures
        // alone cannot be submitted without text.
        if (!TextUtils.isEmpty(content)) {
            // This dialog stays open across the text update and the picture upload. It is closed
            // in questionnaireUpdate on failure or when there is nothing to upload, otherwise in
            // imageUpLoadedOk.
            buildBean = DialogUIUtils.showLoading(this, "正在上传图片....", true, false, false, true);
            buildBean.show();
            mPresent.questionnaireUpdate(1002, token, orderid, content);
        } else {
            CustomToast.showMsgToast(this, "9", "内容不能为空");
        }
    }

    @Override
    public void questionnaireUpdate(ResultBaseEntity resultBaseEntity) {
        // Closes the base-class progress dialog, which is separate from the loading dialog held in
        // buildBean.
        dismissProgressDialog();
        status = resultBaseEntity.getStatus();
        if ("6".equals(resultBaseEntity.getStatus())) {
            List<String> list = questionModifyPicAdapter.getLocPic();
            if (list.size() > 0 && !TextUtils.isEmpty(content)) {
                // The adapter's list is copied into a new ArrayList before being handed to the
                // presenter.
                ArrayList<String> newlist = new ArrayList<>();
                newlist.addAll(list);
                mPresent.uploadTiwenZhuiWenOrderAccessory(newlist, 1002, token, orderid, selectedImage);
            } else {
                DialogUIUtils.dismiss(buildBean);
                finish();
            }
        } else {
            DialogUIUtils.dismiss(buildBean);
            // On any status other than "6", the message from the reply is shown and the screen
            // stays open, so the user can retry.
            CustomToast.showMsgToast(this, "9", resultBaseEntity.getMsg());
        }
    }

    @Override
    public void imageUpLoadedOk(List<String> pathlist) {
        DialogUIUtils.dismiss(buildBean);
        // The success toast appears only for a non-empty path list, but the screen finishes in
        // every case.
        if (pathlist != null && pathlist.size() > 0) {
            CustomToast.showMsgToast(this, "6", "上传附件成功");
        }
        finish();
    }

    @Override
    public void delTiwenZhuiWenOrderAccessory(ResultBaseEntity resultBaseEntity, SelectedImage selectedImage) {
        dismissProgressDialog();
        if ("6".equals(resultBaseEntity.getStatus())) {
            // Remembers the removed entry, which submit later forwards to the attachment upload.
            this.selectedImage = selectedImage;
            // A type 2 entry leaves the grid only after the server confirms the deletion, so a
            // failed delete keeps it visible.
            questionModifyPicAdapter.delObj(selectedImage);
            questionModifyPicAdapter.setiOnClick(this);
            CustomToast.showMsgToast(this, "6", resultBaseEntity.getMsg());
        } else {
            CustomToast.showMsgToast(this, "9", resultBaseEntity.getMsg());
        }
    }

    @Override
    public void uploadTiwenZhuiWenOrderAccessory(ResultBaseEntity resultBaseEntity, SelectedImage selectedImage) {
        dismissProgressDialog();
        if ("6".equals(resultBaseEntity.getStatus())) {
            this.selectedImage = selectedImage;
            // A successful upload reply removes the given entry from the adapter, just as a delete
            // reply does.
            questionModifyPicAdapter.delObj(selectedImage);
            questionModifyPicAdapter.setiOnClick(this);
            CustomToast.showMsgToast(this, "6", resultBaseEntity.getMsg());
        } else {
            CustomToast.showMsgToast(this, "9", resultBaseEntity.getMsg());
        }
    }

    @Override
    public void Click(View v) {
        // Allows up to nine pictures plus the camera, preselects the previous result through path,
        // and saves captured files under "/temp/picture".
        imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .mutiSelect()
                .mutiSelectMaxSize(9)
                .showCamera()
                .pathList(path)
                .filePath("/temp/picture")
                .requestCode(REQUEST_CODE)
                .build();
        ImageSelector.open(this, imageConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a result for another request leaves the grid unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                if (pathList != null && pathList.size() > 0) {
                    List<SelectedImage> addImages = new ArrayList<>();
                    for (int i = 0; i < pathList.size(); i++) {
                        SelectedImage s = new SelectedImage();
                        s.setUrl(pathList.get(i));
                        s.setType(1);
                        addImages.add(s);
                    }
                    // New picks are appended as type 1 entries, while path is overwritten. If the
                    // picker returns two images, two entries are added and path then holds just
                    // those two.
                    questionModifyPicAdapter.addData(addImages);
                    questionModifyPicAdapter.setiOnClick(this);
                    path.clear();
                    path.addAll(pathList);
                }
            }
        }
    }

    @Override
    public void cancelClick(SelectedImage selectedImage) {
        // Type 1 entries are removed at once. Any other type triggers a server delete with URL and
        // id, and the entry is removed in the callback.
        if (selectedImage.getType() == 1) {//删除本地图片
            questionModifyPicAdapter.delObj(selectedImage);
            questionModifyPicAdapter.setiOnClick(this);
        } else {
            showProgressDialog("删除网络图片中......");
            mPresent.delTiwenZhuiWenOrderAccessory(1002, token, orderid, selectedImage.getUrl(), selectedImage.getId(), selectedImage);
        }
    }

    @Override
    public void previewIvClick(SelectedImage selectedImage, int position) {
        Intent intent = new Intent(this, ImageDetailsActivity.class);
        intent.putExtra("index", position);
        // The position refers to the adapter's full list, which is cast to ArrayList for the
        // intent extra.
        intent.putStringArrayListExtra("imageList", (ArrayList<String>) questionModifyPicAdapter.getAllPic());
        startActivity(intent);
    }
}
