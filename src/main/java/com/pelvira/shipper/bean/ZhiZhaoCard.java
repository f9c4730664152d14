/*
 * Gson target for business licence recognition: every field under result is text, and result is
 * null when its key is absent.
 */
package com.pelvira.shipper.bean;

/**
 * Business licence recognition.
 */
public class ZhiZhaoCard extends Res {
    public ResultBean result;

    public static class ResultBean {
        public String scope;
        public String validTerm;
        public String address;
        public String businessLicenseDate;
        public String taxAuthority;
        public String capital;
        public String establishDate;
        public String countyStr;
        public String name;
        public String certNo;
    }
}
