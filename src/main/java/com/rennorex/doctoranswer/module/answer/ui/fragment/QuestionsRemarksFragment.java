/*
 * Collects a free-text remark and up to nine picked images as the last step of a questionnaire,
 * then submits them with the personal info stored earlier. Pressing Next either sends the selected
 * image paths to the presenter for upload or, with none picked, goes straight to saving. The
 * presenter answers through uploadResult, and the uploaded paths are saved with the remark into
 * the QuestionRem table. submitData then reads that row and the first QuestionPerInfor row back to
 * build the request, and the presenter's reply arrives in SubmitQuestion. The path list holds the
 * current image selection and is kept in step with the adapter by the picker-result and remove
 * callbacks.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.OrderEntity;
import com.rennorex.doctoranswer.bean.QuestionPerInfor;
import com.rennorex.doctoranswer.bean.QuestionRem;
import com.rennorex.doctoranswer.bean.SubQEntity;
import com.rennorex.doctoranswer.db.QuestionPerInforDao;
import com.rennorex.doctoranswer.db.QuestionRemDao;
import com.rennorex.doctoranswer.module.answer.iview.IMultiTaskUploadView;
import com.rennorex.doctoranswer.module.answer.presenter.MultiTaskUploadPresenter;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsSubmitOrderActivity;
import com.rennorex.doctoranswer.module.answer.ui.adapter.RemarksPicAdapter;
import com.rennorex.doctoranswer.module.my.ui.activity.ImageDetailsActivity;
import com.rennorex.doctoranswer.utils.Boast;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;
import com.rennorex.doctoranswer.widget.photopicker.GlideLoader;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;

import java.util.ArrayList;
import java.util.List;

public class QuestionsRemarksFragment extends BaseFragment<IMultiTaskUploadView, MultiTaskUploadPresenter<IMultiTaskUploadView>> implements IMultiTaskUploadView,RemarksPicAdapter.IOnClick {
    @BindView(R.id.tv_question_remarks_title)
    TextView tvQuestionRemarksTitle;
    @BindView(R.id.et_question_remarks_content)
    EditText etQuestionRemarksContent;
    @BindView(R.id.tv_question_remarks_count)
    TextView tvQuestionRemarksCount;
    @BindView(R.id.rv_question_remarks_add_pic)
    RecyclerView rvQuestionRemarksAddPic;
    @BindView(R.id.btn_question_remarks_next)
    Button btnQuestionRemarksNext;
    @BindView(R.id.btn_question_remarks_next_lock)
    Button btnQuestionRemarksNextLock;
    @BindView(R.id.upload_photo_number_tv_id)
    TextView uploadPhotoNumberTvId;

    /**
     * Local paths of the selected images; the picker gets them as its preselection, the preview
     * screen shows them, and a copy is uploaded.
     */
    private  ArrayList<String> path = new ArrayList<>();
    private ImageConfig imageConfig;
    private BuildBean buildBean;
    QuestionRemDao questionRemDao;
    RemarksPicAdapter remarksPicAdapter;
    /**
     * Read from shared preferences, falling back to "0" when none is stored, and sent with both
     * the upload and the submission.
     */
    String token;
    int pos;//定义模块位置
    /**
     * Used both to open the image picker and to pick out its result in onActivityResult.
     */
    public static final int REQUEST_CODE = 123;

    /**
     * The position goes into the argument bundle so that it survives fragment recreation;
     * initAllMembersView reads it back into pos.
     */
    public static QuestionsRemarksFragment newInstance (int position){
        QuestionsRemarksFragment fragment = new QuestionsRemarksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MultiTaskUploadPresenter createPresent() {
        return new MultiTaskUploadPresenter<IMultiTaskUploadView>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_questions_remarks;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        questionRemDao = App.getInstances().getDaoSession().getQuestionRemDao();
        pos = getArguments().getInt("position");
        token = (String) SharedPreferenceUtil.get(mActivity,"token","0");
        rvQuestionRemarksAddPic.setLayoutManager(new GridLayoutManager(mActivity,3));
        // The adapter starts with no data, and pictures reach it later through addData, with three
        // per row in the grid set above.
        remarksPicAdapter = new RemarksPicAdapter(mActivity, null, uploadPhotoNumberTvId);
        rvQuestionRemarksAddPic.setAdapter(remarksPicAdapter);
        // Registers this fragment for the adapter's Click, cancelClick and previewIvClick
        // callbacks.
        remarksPicAdapter.setiOnClick(this);
    }

    @Override
    protected void addListener() {
        btnQuestionRemarksNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With images selected, the remark is not saved here but only after uploadResult
                // returns the uploaded paths, so an empty remark is reported after the upload
                // rather than before it.
                if (path != null && path.size()>0){
                    // The presenter gets a copy, so later changes to path do not alter the list
                    // being uploaded.
                    ArrayList<String> p = new ArrayList<String>();
                    p.addAll(path);
                    buildBean = DialogUIUtils.showLoading(mActivity, "正在上传图片....", true, false, false, true);
                    buildBean.show();
                    mPresent.uploadData(p,1002,token,"2",1);
                }else {
                    // Without images, saveData(null) stores the remark with size "0". It returns
                    // false for an empty remark, and then nothing is submitted.
                    boolean needUpload = saveData(null);
                    if (needUpload){
                        submitData();
                    }
                }
            }
        });
        etQuestionRemarksContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the length is checked, so a remark of spaces still shows the active Next
                // button, and clearing the text brings back the locked one.
                if (charSequence.length() > 0){
                    btnQuestionRemarksNext.setVisibility(View.VISIBLE);
                    btnQuestionRemarksNextLock.setVisibility(View.INVISIBLE);
                }else {
                    btnQuestionRemarksNext.setVisibility(View.INVISIBLE);
                    btnQuestionRemarksNextLock.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    /**
     * 保存备注数据，备注为空时返回false
     */
    private boolean saveData(List<String> piclist) {
        boolean needupload = true;
        //每次保存都要删除数据库里面的数据
        questionRemDao.deleteAll();
        QuestionRem questionRem = new QuestionRem();

        String remark = etQuestionRemarksContent.getText().toString();
        // deleteAll has already run, so an empty remark leaves the table with no rows, and
        // QuestionRem holds at most one row.
        if (!TextUtils.isEmpty(remark)){
            questionRem.setRemark(remark);
            if (piclist != null && piclist.size() > 0){
                // Size is stored as text: for two uploaded paths it is "2", and the paths are
                // joined by TextUtil.listToString, which makeSubData splits again with
                // TextUtil.StringTolist.
                questionRem.setSize("" + piclist.size());
                questionRem.setPiclist(TextUtil.listToString(piclist));
            }else {
                questionRem.setPiclist("");
                questionRem.setSize("0");
            }
            questionRemDao.insert(questionRem);
        }else {
            Boast.makeText(mActivity, "备注不能为空").show();
            needupload = false;
        }
        return needupload;
    }

    /**
     * Presenter callback for the image upload, and the loading dialog is dismissed first in every
     * case. A null list means the upload failed, and then nothing is saved or submitted; otherwise
     * the returned paths, not the local ones, are stored with the remark.
     */
    @Override
    public void uploadResult(List<String> pathlist){
        DialogUIUtils.dismiss(buildBean);
        if (pathlist != null){
            boolean needUpload = saveData(pathlist);
            if (needUpload){
                submitData();
            }
        }else {
            CustomToast.showMsgToast(mActivity,"9","图片上传失败");
        }
    }

    /**
     * 从个人信息表和备注表取出数据，提交问卷
     */
    private void submitData() {
        // Expects at least one QuestionPerInfor row and one QuestionRem row and uses only the
        // first of each; get(0) throws on an empty table.
        QuestionPerInforDao questionPerInforDao = App.getInstances().getDaoSession().getQuestionPerInforDao();
        List<QuestionPerInfor> questionPerInfors = questionPerInforDao.loadAll();

        QuestionPerInfor questionPerInfor = questionPerInfors.get(0);
        String illage = questionPerInfor.getIllage();
        // Sex and age are stored as strings and must parse as integers, or parseInt throws
        // NumberFormatException before anything is sent.
        int sex = Integer.parseInt(questionPerInfor.getSex());
        int age = Integer.parseInt(questionPerInfor.getAge());
        String maindata = makeSubData();
        String illname = questionPerInfor.getIllname();
        mPresent.submitQuestionnaire(1002,token,0,illage,"",sex,age,maindata,"1","0","0",illname);
    }

    /**
     *  {
     "questiondesc":"这里是备注内容",
     "filepath":[...]
     }
     */
    private String makeSubData() {
        QuestionRemDao questionRemDao = App.getInstances().getDaoSession().getQuestionRemDao();
        List<QuestionRem> questionRemList = questionRemDao.loadAll();
        QuestionRem questionRem = questionRemList.get(0);

        SubQEntity subQEntity = new SubQEntity();
        // A size of "0" means no images, so filepath stays null; any other size makes the stored
        // piclist string be split back into a list.
        if (!"0".equals(questionRem.getSize())){
            subQEntity.setFilepath(TextUtil.StringTolist(questionRem.getPiclist()));
        }else {
            subQEntity.setFilepath(null);
        }
        subQEntity.setQuestiondesc(questionRem.getRemark());
        return subQEntity.toString();
    }

    @Override
    public void SubmitQuestion(OrderEntity orderEntity){
        // Each status is checked on its own, and an empty status or one other than 0, 5, 9 or 6
        // leaves the screen unchanged. Status 0 also finishes the host activity.
        if (!TextUtils.isEmpty(orderEntity.getStatus())){
            if ("0".equals(orderEntity.getStatus())) {
                CustomToast.showMsgToast(mActivity, "9", "未登录");
                mActivity.finish();
            }
            if ("5".equals(orderEntity.getStatus())) {
                CustomToast.showMsgToast(mActivity, "9", "账户冻结");
            }
            if ("9".equals(orderEntity.getStatus())) {
                CustomToast.showMsgToast(mActivity, "9", orderEntity.getMsg());
            }
            if ("6".equals(orderEntity.getStatus())) {
                // Status 6 carries order data: the amount and order number are passed to
                // QuestionsSubmitOrderActivity and the host activity is finished, so this form is
                // not left on the back stack.
                Intent intent = new Intent(mActivity, QuestionsSubmitOrderActivity.class);
                intent.putExtra("spend",orderEntity.getData().getShijiamount());
                intent.putExtra("orderNo",orderEntity.getData().getOrderno());
                intent.putExtra("isNeedTanKuang",true);
                intent.putExtra("type",100);
                startActivity(intent);
                mActivity.finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // path is cleared and refilled with the returned list rather than appended to, so it
        // matches the list handed to the adapter. Because the picker is opened with path as its
        // preselection, picking again starts from the current images.
        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null){
            List<String> pathList = data.getStringArrayListExtra("select_result");
            remarksPicAdapter.addData(pathList);
            path.clear();
            path.addAll(pathList);
        }
    }

    @Override
    public void Click(View v) {
        // The picker configuration is rebuilt on every click so that it carries the current path
        // list. It allows at most nine images, shows the camera option, and returns its result to
        // onActivityResult under REQUEST_CODE.
        imageConfig = new ImageConfig.Builder(
                new GlideLoader())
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
        // position is the adapter index and removes the same entry from path, after which the
        // whole remaining list is given back to the adapter.
        if (path.size() > 0){
            path.remove(position);
            remarksPicAdapter.addData(path);
        }
    }

    @Override
    public void previewIvClick(int position) {
        // The preview screen receives the whole path list together with the tapped index.
        if (path.size() > 0){
            Intent intent  = new Intent(mActivity, ImageDetailsActivity.class);
            intent.putExtra("index",position);
            intent.putStringArrayListExtra("imageList",path);
            startActivity(intent);
        }
    }
}
