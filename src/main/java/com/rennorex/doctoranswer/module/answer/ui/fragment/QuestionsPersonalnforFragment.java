/*
 * First page of a question form: it collects disease name, illness duration, sex and age, stores
 * them as one QuestionPerInfor row, and then moves the host activity to page 1. initAllMembersView
 * builds the year/month data for the duration picker, reads the page position and creates the
 * entity. addListener feeds the three text watchers and the sex group into canNext, which switches
 * between the active and the locked Next button. Pressing Next empties the table, and addData then
 * validates the fields in a fixed order. The duration field cannot be typed into and is filled
 * only from the picker, which is dismissed when the page is hidden.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.QuestionPerInfor;
import com.rennorex.doctoranswer.db.QuestionPerInforDao;
import com.rennorex.doctoranswer.module.answer.ui.activity.ExpertAnswerActivity;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;

/**
 * 问题信息的第一业
 */

public class QuestionsPersonalnforFragment extends BaseFragment {
    @BindView(R.id.rg_personainfor_sex)
    RadioGroup rgPersonainforSex;
    @BindView(R.id.et_personainfor_ill)
    EditText etPersonainforIll;
    @BindView(R.id.et_personainfor_illage)
    EditText etPersonainforIllage;
    @BindView(R.id.et_personainfor_age)
    EditText etPersonainforAge;
    @BindView(R.id.btn_personainfor_next)
    Button btnPersonainforNext;
    @BindView(R.id.ll_personainfor_personainfor)
    LinearLayout ll_personainfor_personainfor;
    @BindView(R.id.btn_personainfor_next_lock)
    Button btnPersonainforNextLock;
    String token;
    int pos;//界面索引
    QuestionPerInfor questionPerInfor;
    QuestionPerInforDao questionPerInforDao;
    //工当字数符合要求才能继续
    int Illlength=0,Illagelength=0,Agelength=0;
    /**
     * -1 means no sex chosen yet; the listener sets 1 for the male button and 2 for any other
     * checked id.
     */
    int sex=-1;

    /**
     * The position goes into the arguments bundle and is read back in initAllMembersView.
     */
    public static QuestionsPersonalnforFragment newInstance(int position) {
        QuestionsPersonalnforFragment fragment = new QuestionsPersonalnforFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresent() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_questions_personainfor;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Must run before any showIllage call, because the picker is filled from yearItems and
        // monthsItems.
        initDuration();
        showSoftInput(ll_personainfor_personainfor);
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "");
        pos = getArguments().getInt("position");

        questionPerInforDao = App.getInstances().getDaoSession().getQuestionPerInforDao();

        // One entity per fragment instance, reused across Next attempts; sex is written by the
        // radio listener and the other fields by addData.
        questionPerInfor = new QuestionPerInfor();
    }

    @Override
    protected void addListener() {
        ll_personainfor_personainfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInputFromWindow();
            }
        });

        //记录性别
        rgPersonainforSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (R.id.sex_male_id == checkedId) {
                    sex=1;
                    questionPerInfor.setSex("1");
                    canNext();
                } else {
                    sex=2;
                    questionPerInfor.setSex("2");
                    canNext();
                }
            }
        });

        //添加信息
        btnPersonainforNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加前先删除所有数据，防止重复添加
                questionPerInforDao.deleteAll();
                // deleteAll runs before validation, so the table is emptied even when addData then
                // shows an error and inserts nothing.
                addData();
            }
        });

        //显示病龄
        etPersonainforIllage.setKeyListener(null);
        // Typing is disabled by the null key listener above; ACTION_DOWN hides the keyboard and
        // opens the picker, and returning false still lets the EditText handle the touch itself.
        etPersonainforIllage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideSoftInputFromWindow();
                    showIllage();

                }
                return false;
            }
        });


        etPersonainforIll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s already holds the new text here, so its length is the field's current length
                // and canNext re-evaluates on each keystroke.
                Illlength=s.length();
                canNext();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPersonainforIllage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires when the picker sets the text, including the reset to empty, which
                // locks Next again.
                Illagelength=s.length();
                canNext();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPersonainforAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Agelength=s.length();
                canNext();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    /**
     * Keeps the last picker so setUserVisibleHint can dismiss it; each tap builds a new one.
     */
    OptionsPickerView pvOptions;

    private void showIllage() {
        //条件选择器

        pvOptions = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            // Indices equal the numbers shown, since both lists start at 0: (2, 3) gives "2年3个月",
            // (0, 5) gives "5个月", (4, 0) gives "4年", and (0, 0) clears the field and shows a
            // toast.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if (options1 == 0 && options2 == 0) {
                    etPersonainforIllage.setText("");
                    CustomToast.showMsgToast(mActivity, "9", "请设置病龄!!!");
                } else if (options1 == 0 && options2 != 0) {
                    etPersonainforIllage.setText(options2 + "个月");
                } else if (options1 != 0 && options2 == 0) {
                    etPersonainforIllage.setText(options1 + "年");
                } else {
                    etPersonainforIllage.setText(options1 + "年" + options2 + "个月");
                }
            }
        }).setTitleText("选择病龄")
                .build();

        // Second level is indexed by the year position; every year shares the same 0 to 11 month
        // list.
        pvOptions.setPicker(yearItems, monthsItems);//二级选择器
        pvOptions.show();
    }

    ArrayList<String> yearItems;
    ArrayList<ArrayList<String>> monthsItems;

    private void initDuration() {
        yearItems = new ArrayList<>();
        monthsItems = new ArrayList<>();
        // Builds 80 year labels (0 to 79) with a separate 12-entry month list (0 to 11) for each.
        for (int i = 0; i < 80; i++) {
            yearItems.add(i + "年");
            ArrayList<String> months = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                months.add(j + "个月");
            }
            monthsItems.add(months);
        }
    }

    /**
     * Checks disease, duration, sex and age in that order; the first empty one shows a toast and
     * stops, so nothing is inserted. The sex check reads the entity, not the radio group. On
     * success the row is inserted and the host, which must be an ExpertAnswerActivity for the cast
     * to succeed, switches to page 1.
     */
    private void addData() {
        String ill = etPersonainforIll.getText().toString();
        if (!TextUtils.isEmpty(ill)) {
            questionPerInfor.setIllname(ill);
            String illage = etPersonainforIllage.getText().toString();
            if (!TextUtils.isEmpty(illage)) {
                questionPerInfor.setIllage(illage);
                if (TextUtils.isEmpty(questionPerInfor.getSex())) {
                    CustomToast.showMsgToast(mActivity, "9", "请选择性别!");
                } else {
                    String age = etPersonainforAge.getText().toString();
                    if (!TextUtils.isEmpty(age)) {
                        questionPerInfor.setAge(age);
                        questionPerInforDao.insert(questionPerInfor);
                        //再跳到下一题
                        ((ExpertAnswerActivity) mActivity).setCurrentView(1);
                    } else {
                        // Empty age: makes the field focusable, focuses it and opens the keyboard
                        // on it before the toast.
                        etPersonainforAge.setFocusable(true);
                        etPersonainforAge.setFocusableInTouchMode(true);
                        etPersonainforAge.requestFocus();
                        showSoftInput(etPersonainforAge);
                        CustomToast.showMsgToast(mActivity, "9", "年龄不能为空!");
                    }
                }
            } else {
                CustomToast.showMsgToast(mActivity, "9", "病龄不能为空!");
            }
        } else {
            CustomToast.showMsgToast(mActivity, "9", "疾病不能为空!");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page closes an open duration picker.
        if (!isVisibleToUser) {
            if (pvOptions != null) {
                pvOptions.dismiss();
            }
        }
    }

    private void canNext(){
        // Example: disease "a", duration "1年", age empty and male chosen gives Agelength 0, so the
        // locked button stays visible and Next stays hidden.
        if (Illlength>0&&Illagelength>0&&Agelength>0&&sex>-1){
            btnPersonainforNext.setVisibility(View.VISIBLE);
            btnPersonainforNextLock.setVisibility(View.GONE);
        }else {
            btnPersonainforNext.setVisibility(View.GONE);
            btnPersonainforNextLock.setVisibility(View.VISIBLE);
        }
    }
}
