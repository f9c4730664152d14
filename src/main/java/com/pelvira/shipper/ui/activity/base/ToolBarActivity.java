package com.pelvira.shipper.ui.activity.base;

import android.view.View;
import android.widget.TextView;

import com.pelvira.shipper.R;

/**
 * A screen with a title bar: right after the content view is set, provideTitle() goes into
 * tv_title and img_back finishes the screen. Both are optional. A click handler the screen binds
 * to img_back itself replaces the default one.
 */
public abstract class ToolBarActivity<P> extends BaseActivity<P> {

    protected abstract CharSequence provideTitle();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        TextView title = findViewById(R.id.tv_title);
        if (title != null) title.setText(provideTitle());
        View back = findViewById(R.id.img_back);
        if (back != null && !back.hasOnClickListeners()) back.setOnClickListener(v -> finish());
    }
}
