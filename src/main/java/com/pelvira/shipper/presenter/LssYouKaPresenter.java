/*
 * Adds nothing to BasePresenter; the web viewer, review and waybill filter screens create it.
 */
package com.pelvira.shipper.presenter;

import com.pelvira.shipper.ui.view.LssYouKaView;

public class LssYouKaPresenter extends BasePresenter<LssYouKaView> {
}
