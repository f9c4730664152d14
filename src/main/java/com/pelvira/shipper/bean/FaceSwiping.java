package com.pelvira.shipper.bean;

public class FaceSwiping {
    public boolean success;
    public String message;
    public int code;
    public ResultBean result;

    public static class ResultBean {
        public String flowId;
        public String authUrl;
    }
}
