/*
 * Login response: the payload bundles a session token, the user record with id, nickname and
 * is_super flag, and a messaging account with its own accid and token.
 */
package com.rennorex.doctoranswer.bean;

import java.io.Serializable;

/**
 * 登录返回：token、用户信息和云信账号
 */
public class LoginBeanEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The payload and both nested types implement Serializable, so the whole object graph can go
     * through Java serialization; any field type added here must also be Serializable or writing
     * it fails.
     */
    public static class DataBean implements Serializable {
        private String token;
        private TbUserBean tbUser;
        private ImInfoBean im_info;

        public String getToken() {
            return token;
        }

        public TbUserBean getTbUser() {
            return tbUser;
        }

        public ImInfoBean getIm_info() {
            return im_info;
        }

        public static class TbUserBean implements Serializable {
            private String id;
            private String nickname;
            private String is_super;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getIs_super() {
                return is_super;
            }
        }

        public static class ImInfoBean implements Serializable {
            private String accid;
            /**
             * This token is separate from the session token in DataBean; the two are read through
             * different getters and must not be swapped.
             */
            private String token;

            public String getAccid() {
                return accid;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
