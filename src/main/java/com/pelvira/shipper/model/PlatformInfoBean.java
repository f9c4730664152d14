package com.pelvira.shipper.model;

public class PlatformInfoBean {
    public boolean success;
    public String message;
    public int code;
    public ResultBean result;

    public static class ResultBean {
        public String agreementAppName;
        public String userAgreementName;
        public String platformPhone;
        public String platformName;
    }
}
