/*
 * Gson target for an answer that names the app's agreement and the user agreement under result.
 */
package com.pelvira.shipper.model;

import com.pelvira.shipper.bean.Res;

public class PlatformInfoBean extends Res {
    public ResultBean result;

    public static class ResultBean {
        public String agreementAppName;
        public String userAgreementName;
    }
}
