/*
 * Wires LssMyYunShuXieYiActivity's list, title and action views into its fields and sends
 * debounced taps on the back image to zcxyback. Each lookup throws if its id is missing from the
 * source view, and the one-argument form searches the window's decor view. unbind nulls target
 * before clearing anything, so it runs once and a repeat call throws.
 */
package com.pelvira.shipper.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.shipper.R;

public class LssMyYunShuXieYiActivity_ViewBinding implements Unbinder {
  private LssMyYunShuXieYiActivity target;

  private View imgBackView;

  @UiThread
  public LssMyYunShuXieYiActivity_ViewBinding(LssMyYunShuXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LssMyYunShuXieYiActivity_ViewBinding(final LssMyYunShuXieYiActivity target, View source) {
    this.target = target;

    View view;
    target.rv_xieyi = Utils.findRequiredViewAsType(source, R.id.rv_xieyi, "field 'rv_xieyi'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    // The back image has no field, only a click handler, so its view is kept in imgBackView for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'zcxyback'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcxyback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LssMyYunShuXieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_xieyi = null;
    target.tv_title = null;
    target.tv_action = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
