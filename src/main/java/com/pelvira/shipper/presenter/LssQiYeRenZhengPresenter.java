package com.pelvira.shipper.presenter;

import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.ui.view.LssQiYeRenZhengView;

import java.util.Map;

public class LssQiYeRenZhengPresenter extends BasePresenter<LssQiYeRenZhengView> {

    /** The view has no own-failure callback; getMessageError toasts and closes the dialog. */
    public void QueryShipperInfo(String token) {
        request(HttpClient.api().queryShipperInfo(token), r -> {
            if (r.isSuccess() && r.getResult() != null) view.successown(r);
            else view.getMessageError(r.getMessage());
        }, msg -> view.getMessageError(msg));
    }

    public void HuoZhuRenZheng(String token, Map<String, String> param) {
    }

    /** param {"imgUrl": url} */
    public void ZhiZhaoOCR(String token, Map<String, String> param) {
    }

    /** The back side's address comes before the front's. */
    public void getIDCard(String token, String backUrl, String frontUrl) {
    }
}
