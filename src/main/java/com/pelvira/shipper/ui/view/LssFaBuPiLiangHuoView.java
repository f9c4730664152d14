/*
 * Callbacks a screen implements: a plain success or error, two lookups that each give a QueryById
 * or a message, and a FaHuoDictBean or its error.
 */
package com.pelvira.shipper.ui.view;

import com.pelvira.shipper.bean.FaHuoDictBean;
import com.pelvira.shipper.model.QueryById;

public interface LssFaBuPiLiangHuoView {
    void success();

    void error(String msg);

    void getOrderSuccess(QueryById queryById);

    void getOrderFailed(String msg);

    void getOrderInfoSuccess(QueryById queryById);

    void getOrderInfoError(String msg);

    void getFaHuoDictSuccess(FaHuoDictBean bean);

    void getFaHuoDictError(String msg);
}
