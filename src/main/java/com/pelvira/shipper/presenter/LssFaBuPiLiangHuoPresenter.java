package com.pelvira.shipper.presenter;

import com.pelvira.shipper.ui.view.LssFaBuPiLiangHuoView;

import java.util.Map;

public class LssFaBuPiLiangHuoPresenter extends BasePresenter<LssFaBuPiLiangHuoView> {

    public void getDictData() {
    }

    /** The shipper's last order (answers getOrderInfoSuccess; its result may be null). */
    public void getLastOrderData(int type) {
    }

    public void QueryById(String orderId) {
    }

    public void TmsorderAdd(String token, Map<String, Object> map) {
    }

    /** json: the edited order as a JSON object (no token is passed). */
    public void TmsOrderEdit(String json) {
    }
}
