package com.pelvira.shipper.presenter;

import com.pelvira.shipper.ui.view.BatchDetailView;

public class BatchDetailPresenter extends BasePresenter<BatchDetailView> {

    public void QueryById(String batchId) {
    }
}
