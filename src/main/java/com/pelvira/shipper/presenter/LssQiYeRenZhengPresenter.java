/*
 * Backs the company certification form: reads the shipper profile, recognises the business licence
 * and the ID card from image addresses, and submits the certification, each with the token the
 * caller passes. Licence recognition has its own error callback, which takes no message.
 */
package com.pelvira.shipper.presenter;

import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.ui.view.LssQiYeRenZhengView;

import java.util.HashMap;
import java.util.Map;

public class LssQiYeRenZhengPresenter extends BasePresenter<LssQiYeRenZhengView> {

    /** The view has no own-failure callback; getMessageError toasts and closes the dialog. */
    public void QueryShipperInfo(String token) {
        request(HttpClient.api().queryShipperInfo(token), r -> {
            if (r.isSuccess() && r.getResult() != null) view.successown(r);
            else view.getMessageError(r.getMessage());
        }, msg -> view.getMessageError(msg));
    }

    /** No own-failure callback either: a refusal reaches getMessageError. */
    public void HuoZhuRenZheng(String token, Map<String, String> param) {
        request(HttpClient.api().certification(token, param), r -> {
            if (r.success) view.HuoZhuRenZhengSuccess(r);
            else view.getMessageError(r.message);
        }, msg -> view.getMessageError(msg));
    }

    /** param {"imgUrl": url} */
    public void ZhiZhaoOCR(String token, Map<String, String> param) {
        request(HttpClient.api().businessLicense(token, param), r -> {
            // A refusal or a missing result calls getZhiZhaoOCRError with no text, so the server's
            // message is never shown.
            if (r.success && r.result != null) view.getZhiZhaoOCRSuccess(r);
            else view.getZhiZhaoOCRError();
        }, msg -> view.getZhiZhaoOCRError());
    }

    /** The back side's address comes before the front's. */
    public void getIDCard(String token, String backUrl, String frontUrl) {
        // Sent as a JSON object with the keys backUrl and frontUrl; a null address is left out,
        // because Gson skips null map values by default.
        Map<String, String> param = new HashMap<>();
        param.put("backUrl", backUrl);
        param.put("frontUrl", frontUrl);
        request(HttpClient.api().idCard(token, param), r -> {
            if (r.success && r.result != null) view.getMessageSuccess(r);
            else view.getMessageError(r.message);
        }, msg -> view.getMessageError(msg));
    }
}
