/*
 * Callbacks for a DuanXin code request, a change request and a successful LSSLogin, each failure
 * carrying a message.
 */
package com.pelvira.shipper.ui.view;

import com.pelvira.shipper.model.LSSLogin;

public interface LssZhuCeView {
    void successDuanXin(int code);

    void errorDuanXin(String message);

    void changeSuccess(String message);

    void changeFailed(String message);

    void zcsuccess(LSSLogin loginmodel);
}
