/*
 * Callbacks that hand a screen raw JSON for a first load, a refresh or a further page, or a
 * failure message.
 */
package com.pelvira.shipper.ui.view;

public interface ReView {
    void success(String json);

    void loadMore(String json);

    void failed(String msg);

    void refresh(String json);
}
