package com.pelvira.shipper.bean;

/**
 * ID card recognition of the legal person.
 */
public class IdCard extends Res {
    public ResultBean result;

    public static class ResultBean {
        public String name;
        public String idNo;
        public String validityPeriod;
    }
}
