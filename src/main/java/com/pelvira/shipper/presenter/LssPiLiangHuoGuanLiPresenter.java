package com.pelvira.shipper.presenter;

import com.pelvira.shipper.ui.view.ReView;

public class LssPiLiangHuoGuanLiPresenter extends BasePresenter<ReView> {

    /** type 1 first load -> success, 2 refresh -> refresh, 3 next page -> loadMore; json parses as BatchBean. */
    public void getData(int page, int pageSize, int type) {
    }
}
