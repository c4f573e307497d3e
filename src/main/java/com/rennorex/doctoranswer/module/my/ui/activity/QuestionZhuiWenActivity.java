/*
 * Lets the user write a follow-up question, attach up to nine pictures and submit it through the
 * presenter. With pictures attached, submit shows a loading dialog and asks the presenter to
 * upload a copy of the picture list. uploadResult then joins the returned list with commas and
 * sends the questionnaire. Without pictures, the questionnaire is sent straight away with an empty
 * picture string. The path list is shared by the picker, the adapter's cancel and preview
 * callbacks and the upload. On status "6", QuestionZhuiWenResult opens the order screen and closes
 * this activity.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.ZhuiWenEntity;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsSubmitOrderActivity;
import com.rennorex.doctoranswer.module.answer.ui.adapter.RemarksPicAdapter;
import com.rennorex.doctoranswer.module.my.presenter.QuestionZhuiWenPresenter;
import com.rennorex.doctoranswer.module.my.view.QuestionZhuiWenView;
import com.rennorex.doctoranswer.utils.Boast;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;
import com.rennorex.doctoranswer.widget.photopicker.GlideLoader;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;

import java.util.ArrayList;
import java.util.List;

public class QuestionZhuiWenActivity extends BaseActivity<QuestionZhuiWenView, QuestionZhuiWenPresenter<QuestionZhuiWenView>> implements RemarksPicAdapter.IOnClick, QuestionZhuiWenView {
    @BindView(R.id.save_id)
    TextView saveId;
    @BindView(R.id.et_question_closely_content)
    EditText etQuestionCloselyContent;
    @BindView(R.id.rv_question_closely_add_pic)
    RecyclerView rvQuestionCloselyAddPic;
    /**
     * Local paths of the chosen pictures. Each picker result replaces it, cancelClick removes from
     * it, and it goes to the picker as the preselected list.
     */
    private ArrayList<String> path = new ArrayList();
    /**
     * Marks the picker's result so onActivityResult can tell it from other results.
     */
    public static final int REQUEST_CODE = 123;
    private ImageConfig imageConfig;
    String token;
    String questionnaireid;
    @BindView(R.id.tv_question_closely_count)
    TextView tvQuestionCloselyCount;
    String content;
    RemarksPicAdapter remarksPicAdapter;
    @BindView(R.id.upload_photo_number_tv_id)
    TextView uploadPhotoNumberTvId;
    /**
     * Loading dialog that exists only while pictures upload. uploadResult dismisses it.
     */
    private BuildBean buildBean;
    private String paths;

    @Override
    protected QuestionZhuiWenPresenter createPresent() {
        return new QuestionZhuiWenPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_question_zhuiwen;
    }

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv("追加定制");
        showRightTv();
        setRightTv("提交");
        // Falls back to "0" when no token is stored.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        // The questionnaire id arrives under the "orderid" extra. It is null if the starting
        // Intent did not set it.
        questionnaireid = getIntent().getStringExtra("orderid");
        rvQuestionCloselyAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with no pictures and is handed the picture-count TextView.
        remarksPicAdapter = new RemarksPicAdapter(this, null, uploadPhotoNumberTvId);
        rvQuestionCloselyAddPic.setAdapter(remarksPicAdapter);
        // Registering here sends the adapter's add, cancel and preview taps back to Click,
        // cancelClick and previewIvClick.
        remarksPicAdapter.setiOnClick(this);
    }

    @Override
    protected void addListener() {
        saveId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Kept in a field because uploadResult needs the same text after the upload returns.
        content = etQuestionCloselyContent.getText().toString();
        // Empty text makes submit do nothing and show no message.
        if (!TextUtils.isEmpty(content)) {
            if (path != null && path.size() > 0) {
                buildBean = DialogUIUtils.showLoading(this, "正在上传图片....", true, false, false, true);
                buildBean.show();
                // The presenter gets a copy, so picker or cancel changes made during the upload do
                // not alter the list being uploaded.
                ArrayList<String> p = new ArrayList<>();
                p.addAll(path);
                mPresent.uploadData(p, 1002, token, "2", 1);
            } else {
                // With no pictures, the empty string stands for the picture paths.
                mPresent.submitExtraQuestionnaire(1002, token, questionnaireid, content, "", 20);
            }
        }
    }


    @Override
    public void Click(View v) {
        // Opens the multi-select picker with the current selection ticked and a limit of nine. The
        // choice comes back through onActivityResult under REQUEST_CODE.
        imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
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
    public void cancelClick(int position) {
        if (path.size() > 0) {
            // position is the adapter index of the tapped picture. The adapter is then refilled
            // with the shortened list.
            path.remove(position);
            remarksPicAdapter.addData(path);
        }
    }

    @Override
    public void previewIvClick(int position) {
        if (path.size() > 0) {
            // Shows the full selection, opened at the tapped picture.
            Intent intent = new Intent(this, ImageDetailsActivity.class);
            intent.putExtra("index", position);
            intent.putStringArrayListExtra("imageList", path);
            startActivity(intent);
        }
    }

    @Override
    public void uploadResult(List<String> pathlist) {
        DialogUIUtils.dismiss(buildBean);
        // Uploaded paths become one string, e.g. ["a.jpg","b.jpg"] gives "a.jpg,b.jpg".
        paths = listToString(pathlist);
        mPresent.submitExtraQuestionnaire(1002, token, questionnaireid, content, paths, 20);
    }

    @Override
    public void QuestionZhuiWenResult(ZhuiWenEntity resultBaseEntity) {
        dismissProgressDialog();
        Boast.makeText(this, resultBaseEntity.getMsg()).show();
        // Any other status only shows the server message and keeps the user on this screen.
        if ("6".equals(resultBaseEntity.getStatus())) {
            // Set before finish, so a caller that started this activity for a result receives
            // RESULT_OK.
            setResult(Activity.RESULT_OK);
            Intent intent = new Intent(this, QuestionsSubmitOrderActivity.class);
            intent.putExtra("spend",resultBaseEntity.getData().getAmount());//付费金额
            L.e("--------追问的钱----------"+resultBaseEntity.getData().getAmount());
            intent.putExtra("orderNo", resultBaseEntity.getData().getOrderno());

            //是否需要追问弹框
            intent.putExtra("isNeedTanKuang", true);
            intent.putExtra("type", 101);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a different request code leaves the selection unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                remarksPicAdapter.addData(pathList);
                // Clearing first makes the picker's result replace the selection rather than add
                // to it. Because the picker was opened with the old selection ticked, the result
                // is the whole new set.
                path.clear();
                path.addAll(pathList);
            }
        }
    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }

    /**
     * Returns null for a null list and "" for an empty one. The flag becomes true after the first
     * element, so a comma goes before each later element and never at either end.
     */
    private String listToString(List<String> stringList) {
        if (stringList == null) {
            return null;
        }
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
}
