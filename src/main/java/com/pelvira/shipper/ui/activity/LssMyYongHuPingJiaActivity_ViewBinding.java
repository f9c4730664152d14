/*
 * Binds the back image of LssMyYongHuPingJiaActivity to its img_pjbackfbl field and sends
 * debounced taps on it to clickbackfbl. The one-argument constructor looks views up in the
 * window's decor view, so the content view must already be set, and a missing id makes the lookup
 * throw. unbind clears the field and the listener and may run only once: it nulls target first, so
 * a second call throws.
 */
package com.pelvira.shipper.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.shipper.R;

public class LssMyYongHuPingJiaActivity_ViewBinding implements Unbinder {
  private LssMyYongHuPingJiaActivity target;

  /**
   * Kept apart from the field so unbind can still remove the listener after img_pjbackfbl is
   * cleared.
   */
  private View imgPjbackfblView;

  @UiThread
  public LssMyYongHuPingJiaActivity_ViewBinding(LssMyYongHuPingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LssMyYongHuPingJiaActivity_ViewBinding(final LssMyYongHuPingJiaActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_pjbackfbl, "field 'img_pjbackfbl' and method 'clickbackfbl'");
    target.img_pjbackfbl = Utils.castView(view, R.id.img_pjbackfbl, "field 'img_pjbackfbl'", ImageView.class);
    imgPjbackfblView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbackfbl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LssMyYongHuPingJiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pjbackfbl = null;

    imgPjbackfblView.setOnClickListener(null);
    imgPjbackfblView = null;
  }
}
