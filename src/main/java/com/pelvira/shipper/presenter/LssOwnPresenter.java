/*
 * Loads the shipper profile and saves a new avatar address, both with the token the caller passes.
 * A refusal carries the server's message, and a network failure carries NET_ERROR.
 */
package com.pelvira.shipper.presenter;

import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.ui.view.LssOwnView;

import java.util.Map;

public class LssOwnPresenter extends BasePresenter<LssOwnView> {

    public void QueryShipperInfo(String token) {
        request(HttpClient.api().queryShipperInfo(token), r -> {
            // successown gets the profile only when its result is not null, so it can read
            // getResult() directly.
            if (r.isSuccess() && r.getResult() != null) view.successown(r);
            else view.errorown(r.getMessage());
        }, msg -> view.errorown(msg));
    }

    /** Saves the avatar address: map {"avatar": url}. */
    public void ShangChuanTouXiang(String token, Map<String, Object> map) {
        request(HttpClient.api().editAvatar(token, map), r -> {
            if (r.success) view.successtx(r.message);
            else view.errortx(r.message);
        }, msg -> view.errortx(msg));
    }
}
