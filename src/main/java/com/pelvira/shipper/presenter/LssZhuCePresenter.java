package com.pelvira.shipper.presenter;

import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.ui.view.LssZhuCeView;

import java.util.Map;

public class LssZhuCePresenter extends BasePresenter<LssZhuCeView> {

    /** Asks for an SMS code: keys phone, captcha, smsmode, messageSource. */
    public void VerifyCode(Map<String, String> map) {
        request(HttpClient.api().sms(map), r -> {
            if (r.success) view.successDuanXin(r.code);
            else view.errorDuanXin(r.message);
        }, msg -> view.errorDuanXin(msg));
    }

    /** Registers: keys shipperPhone, password, captcha. A refusal reaches the screen through errorDuanXin. */
    public void LSSRegister(Map<String, String> map) {
        request(HttpClient.api().register(map), r -> {
            if (r.isSuccess() && r.getResult() != null) view.zcsuccess(r);
            else view.errorDuanXin(r.getMessage());
        }, msg -> view.errorDuanXin(msg));
    }
}
