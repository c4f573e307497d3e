/*
 * Shows a grid of departments and a search box for asking an expert. Each time the screen resumes,
 * it asks the presenter for the departments using code 1002 and the token that initView read from
 * preferences. The presenter answers through getDepartment, which builds a three-column grid when
 * the status is "6" and shows the server message when it is "9". Non-empty text in the search box
 * is passed to AskExpertSearchActivity under the key "depart_name".
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.DepartExpListEntity;
import com.rennorex.doctoranswer.bean.ExpertDepartmentEntity;
import com.rennorex.doctoranswer.module.expert.ui.activity.AskExpertSearchActivity;
import com.rennorex.doctoranswer.module.home.iview.IHomeAskExpertView;
import com.rennorex.doctoranswer.module.home.presenter.HomeAskExpertPresenter;
import com.rennorex.doctoranswer.module.home.ui.adapter.HomeAskExpertAdapter;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.HWEditText;

import java.util.List;

public class HomeAskExpertActivity extends BaseActivity<IHomeAskExpertView, HomeAskExpertPresenter<IHomeAskExpertView>>
        implements IHomeAskExpertView {
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.title_search)
    ImageView titleSearch;
    @BindView(R.id.btn_answer_msg)
    Button btnAnswerMsg;
    @BindView(R.id.icon_search_img)
    ImageView iconSearchImg;
    @BindView(R.id.depart_search_edit)
    HWEditText departSearchEdit;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.search_clear_id)
    ImageView searchClearId;

    /**
     * Department rows from the latest status "6" response. They are replaced on each successful
     * callback and handed straight to the grid adapter.
     */
    private List<ExpertDepartmentEntity.DataBean> dataBeanList;
    /**
     * Login token read once in initView, falling back to "0" when none is stored. It is sent with
     * every department request made in onResume.
     */
    private String token;

    @Override
    protected HomeAskExpertPresenter<IHomeAskExpertView> createPresent() {
        return new HomeAskExpertPresenter<>(this);
    }

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv("询问专家");
        //自动打开软键盘
        showSoftInput(departSearchEdit);
        //将软键盘上的回车变为搜索操作
        departSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // The cast assumes the value stored under "token" is a String; the default "0" is used
        // only when no value is stored.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first. Returning from the search screen fetches
        // the departments again and rebuilds the grid.
        mPresent.getDepartment(1002, token);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home_ask_expert;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        //监听软键盘的搜索操作
        departSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Fires for the keyboard search action or a hardware Enter key; the event is null for
            // pure IME actions, hence the null check. It returns true only when a search starts.
            // On empty text it shows the toast and returns false, so default handling continues.
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String searchStr = departSearchEdit.getText().toString();
                    if (TextUtil.stringIsNotNull(searchStr)) {
                        ActivityUtil.startActivity(HomeAskExpertActivity.this, AskExpertSearchActivity.class
                                , "depart_name", searchStr);
                        return true;
                    } else {
                        CustomToast.showMsgToast(HomeAskExpertActivity.this, "9",
                                "搜索内容不能为空！");
                    }
                }
                return false;
            }
        });

        departSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //内容改变后将光标移到末尾
                departSearchEdit.setSelection(departSearchEdit.getText().length());
            }
        });


    }


    /**
     * Presenter callback: status "6" means success and "9" carries an error message. An empty
     * status or any other value is ignored. The layout manager and adapter are recreated on each
     * success, so every resume replaces the previous grid instead of updating it.
     */
    @Override
    public void getDepartment(ExpertDepartmentEntity departmentEntity) {
        String status = departmentEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    dataBeanList = departmentEntity.getData();
                    recycleViewId.setLayoutManager(new GridLayoutManager(this, 3));
                    HomeAskExpertAdapter askExpertAdapter = new HomeAskExpertAdapter(this, dataBeanList);
                    recycleViewId.setAdapter(askExpertAdapter);
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, departmentEntity.getMsg());
                    break;

            }
        }

    }

    private boolean isNetWork = true;
    public static final int REFRESH = 1;
    public static final int LOADMORE = 2;
    private String page = "1";
    private String rows = "10";

    /**
     * Only failures are reported here: any non-empty status other than "6" shows the server
     * message. A successful list is not displayed by this screen.
     */
    @Override
    public void getDepartExpList(DepartExpListEntity expListEntity, int refreshFlag) {
        String status = expListEntity.getStatus();
        if (!TextUtils.isEmpty(status) && !"6".equals(status)) {
            CustomToast.showMsgToast(this, status, expListEntity.getMsg());
        }
    }

    /**
     * The back area in the title bar closes the screen.
     */
    @OnClick({R.id.left_back_id})
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back click through HomeAskExpertActivity_ViewBinding,
        // which looks views up in the window's decor view, so the layout must already be in place.
        ButterKnife.bind(this);
    }

}
