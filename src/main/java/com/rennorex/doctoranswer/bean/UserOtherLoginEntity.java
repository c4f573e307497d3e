/*
 * Wraps a result that reuses the user and IM-info types from LoginBeanEntity, so code written for
 * a normal login can read tbUser and im_info from here as well.
 */
package com.rennorex.doctoranswer.bean;

import java.io.Serializable;

/**
 * 第三方登录检查绑定的返回：已绑定时同登录，未绑定时给出 oauthsk
 */
public class UserOtherLoginEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Implements Serializable so the object can be written by Java serialization. Its nested
     * LoginBeanEntity field types must also be serializable, or writing the object fails at
     * runtime.
     */
    public static class DataBean implements Serializable {
        private String token;
        private String oauthsk;
        private LoginBeanEntity.DataBean.TbUserBean tbUser;
        private LoginBeanEntity.DataBean.ImInfoBean im_info;

        public String getToken() {
            return token;
        }

        public String getOauthsk() {
            return oauthsk;
        }

        public LoginBeanEntity.DataBean.TbUserBean getTbUser() {
            return tbUser;
        }

        public LoginBeanEntity.DataBean.ImInfoBean getIm_info() {
            return im_info;
        }
    }
}
