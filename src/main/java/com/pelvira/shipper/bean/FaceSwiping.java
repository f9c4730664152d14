/*
 * Gson target for an answer whose result carries a flowId and an authUrl.
 */
package com.pelvira.shipper.bean;

public class FaceSwiping extends Res {
    public ResultBean result;

    public static class ResultBean {
        public String flowId;
        public String authUrl;
    }
}
