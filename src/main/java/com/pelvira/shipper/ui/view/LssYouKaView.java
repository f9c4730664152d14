/*
 * Declares no callbacks, so implementing it asks nothing of a screen.
 */
package com.pelvira.shipper.ui.view;

public interface LssYouKaView {
}
