/*
 * Service-evaluation screen for one order, whose id comes from the "orderid" intent extra. A radio
 * group maps the chosen rating to "1", "2" or "3". Submit sends the rating, the free-text remark,
 * the order id and the stored token through EvaluatePresenter. Whatever message comes back is
 * shown in a toast.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.presenter.EvaluatePresenter;
import com.rennorex.doctoranswer.module.my.view.EvaluateView;
import com.rennorex.doctoranswer.utils.Boast;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

/*服务评价界面*/
public class EvaluateActivity extends BaseActivity<EvaluateView, EvaluatePresenter<EvaluateView>> implements EvaluateView {
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.rg_evaluate_evaluate)
    RadioGroup rgEvaluateEvaluate;
    @BindView(R.id.et_evaluate_remark)
    EditText etEvaluateRemark;
    @BindView(R.id.save_id)
    TextView saveId;

    /**
     * Starts at "1", so submitting without touching the radio group sends the same value as
     * choosing rb_evaluate_manyi.
     */
    private String assessment="1";//评价
    private String orderid;
    private String token;

    @Override
    protected EvaluatePresenter createPresent() {
        return new EvaluatePresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initData() {
        showLeftTv();
        setLeftTv("评价");
        showRightTv();
        setRightTv("提交");
        // Read once here and reused on every submit; it is null if the caller did not supply the
        // extra.
        orderid=this.getIntent().getStringExtra("orderid");
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
    }

    @Override
    protected void addListener() {
        leftBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交
        saveId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subEvaluate();
            }
        });

        // Only the three known button ids change the rating; any other checked id leaves the
        // previous value in place.
        rgEvaluateEvaluate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.rb_evaluate_manyi) {
                    assessment="1";
                } else if (i == R.id.rb_evaluate_yiban) {
                    assessment="2";
                } else if (i == R.id.rb_evaluate_meiyong) {
                    assessment="3";
                }
            }
        });
    }

    private void subEvaluate() {
        // The remark may be empty; it is sent as typed, without trimming or validation.
        String remark = etEvaluateRemark.getText().toString();
        mPresent.assessOrder(1002,token,orderid,assessment,remark);
    }

    @Override
    public void evaluateResult(ResultBaseEntity resultBaseEntity) {
        // The message is shown whatever the status is, and the screen stays open after submitting.
        Boast.makeText(this,resultBaseEntity.getMsg()).show();

    }
}
