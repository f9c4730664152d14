/*
 * A single callback through which a list picker screen receives a failure message.
 */
package com.pelvira.shipper.ui.view;

public interface ListPickerView {
    void failed(String msg);
}
