/*
 * Adds nothing to BasePresenter beyond binding it to LssZaiXianKeFuView.
 */
package com.pelvira.shipper.presenter;

import com.pelvira.shipper.ui.view.LssZaiXianKeFuView;

public class LssZaiXianKeFuPresenter extends BasePresenter<LssZaiXianKeFuView> {
}
