/*
 * Typed answer to the register request. getResult() gives the token and a SysUserVOBean with the
 * user's id and phone. The fields are private and have no setters, so only Gson's reflection fills
 * them. BasePresenter.token() reads getResult().getToken() from the stored LSSLogin.
 */
package com.pelvira.shipper.model;

/**
 * Answer of the register request; stored as the logged-in user by LssUserUtil.
 */
public class LSSLogin extends Envelope<LSSLogin.ResultBean> {
    public static class ResultBean {
        private String token;
        private SysUserVOBean sysUserVO;

        public String getToken() {
            return token;
        }

        public SysUserVOBean getSysUserVO() {
            return sysUserVO;
        }
    }

    public static class SysUserVOBean {
        private String id;
        private String phone;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
