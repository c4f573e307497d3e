/*
 * Adds a data object carrying a single sign string on top of ResetPassEntity. getData may return
 * null.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 校验登录密码或支付密码，成功后返回sign（AccountVerfiPresenter 把结果当作 ResetPassEntity）
 */
public class CheckLoginEntity extends ResetPassEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
