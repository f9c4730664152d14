package com.pelvira.shipper.ui.activity;

/**
 * Placeholder screen: LssMyYouKaActivity's screen (the notice layout, no setup of its own) under its own title.
 */
public class TuiKouDingJinActivity extends LssMyYouKaActivity {
    @Override
    protected CharSequence provideTitle() {
        return "定金退扣";
    }
}
