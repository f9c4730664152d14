/*
 * Callbacks for an LSSOwn profile load and for a request that returns a string, each with its
 * error.
 */
package com.pelvira.shipper.ui.view;

import com.pelvira.shipper.model.LSSOwn;

public interface LssOwnView {
    void successown(LSSOwn own);

    void errorown(String err);

    void successtx(String str);

    void errortx(String err);
}
