package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 答疑片段模型接口
 */
public interface AnswerFragmentModel {
    //获取会员服务
    void getMemberService(int device, String token, OnLoadListener onLoadListener);
    //获取钱包信息
    void getMyWallet(int device, String token, OnLoadListener loadlitener);
    //发现页面数据
    void getFaXian(int device, String token, OnLoadListener loadlitener);
}
