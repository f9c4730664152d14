/*
 * Wires the views of LssCitySelectActivity's layout into that activity's fields and routes clicks
 * on five of them to its handler methods, in the form of a ButterKnife Unbinder. The constructor
 * looks up each view by id under the given root, casts it, stores it on the target, and keeps a
 * private reference to every clickable view so unbind can detach its listener later. unbind clears
 * the target fields and those references, and works once per binding, since a second call finds
 * target null and throws.
 */
package com.pelvira.shipper.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.shipper.R;
import com.pelvira.shipper.ui.customview.AutoGridView;

public class LssCitySelectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks this binding as already
   * released.
   */
  private LssCitySelectActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to ImageView.
   */
  private View imgQbbackView;

  private View tvShengView;

  private View tvShiView;

  private View tvXianView;

  private View tvQuedingView;

  public LssCitySelectActivity_ViewBinding(LssCitySelectActivity target) {
    // Binds against the window's decor view, so every id must be reachable in the whole activity
    // hierarchy; the content view has to be set first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LssCitySelectActivity_ViewBinding(final LssCitySelectActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field when the id is
    // absent or, for the typed variant, when the view has another class, so a layout change fails
    // here at bind time rather than as a later null.
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layoutDelete'", LinearLayout.class);
    target.auHistory = Utils.findRequiredViewAsType(source, R.id.au_history, "field 'auHistory'", AutoGridView.class);
    // Clickable views are looked up untyped first, so the one View can be cast into the field and
    // also receive a listener; the message names the handler too.
    view = Utils.findRequiredView(source, R.id.img_qbback, "field 'img_qbback' and method 'bzxz'");
    target.img_qbback = Utils.castView(view, R.id.img_qbback, "field 'img_qbback'", ImageView.class);
    imgQbbackView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
    // main thread, so a quick double tap calls bzxz once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bzxz();
      }
    });
    target.au_sheng = Utils.findRequiredViewAsType(source, R.id.au_sheng, "field 'au_sheng'", AutoGridView.class);
    target.au_shi = Utils.findRequiredViewAsType(source, R.id.au_shi, "field 'au_shi'", AutoGridView.class);
    target.au_xian = Utils.findRequiredViewAsType(source, R.id.au_xian, "field 'au_xian'", AutoGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_sheng, "field 'tv_sheng' and method 'shengclick'");
    target.tv_sheng = Utils.castView(view, R.id.tv_sheng, "field 'tv_sheng'", TextView.class);
    tvShengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shengclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shi, "field 'tv_shi' and method 'shiclick'");
    target.tv_shi = Utils.castView(view, R.id.tv_shi, "field 'tv_shi'", TextView.class);
    tvShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shiclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xian, "field 'tv_xian' and method 'sxianclick'");
    target.tv_xian = Utils.castView(view, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    tvXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sxianclick();
      }
    });
    // These three are stored as plain View with no cast, so any view class under these ids is
    // accepted.
    target.v_shenggang = Utils.findRequiredView(source, R.id.v_shenggang, "field 'v_shenggang'");
    target.v_shigang = Utils.findRequiredView(source, R.id.v_shigang, "field 'v_shigang'");
    target.v_xiangang = Utils.findRequiredView(source, R.id.v_xiangang, "field 'v_xiangang'");
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tv_queding' and method 'qudinngclick'");
    target.tv_queding = Utils.castView(view, R.id.tv_queding, "field 'tv_queding'", TextView.class);
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qudinngclick();
      }
    });
  }

  @Override
  public void unbind() {
    LssCitySelectActivity target = this.target;
    // Reading into a local and nulling the field first makes a second call fail fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDelete = null;
    target.auHistory = null;
    target.img_qbback = null;
    target.au_sheng = null;
    target.au_shi = null;
    target.au_xian = null;
    target.tv_sheng = null;
    target.tv_shi = null;
    target.tv_xian = null;
    target.v_shenggang = null;
    target.v_shigang = null;
    target.v_xiangang = null;
    target.tv_queding = null;

    // Listeners are removed through the stored views, not the target fields nulled just above;
    // this drops each anonymous listener's reference to the activity.
    imgQbbackView.setOnClickListener(null);
    imgQbbackView = null;
    tvShengView.setOnClickListener(null);
    tvShengView = null;
    tvShiView.setOnClickListener(null);
    tvShiView = null;
    tvXianView.setOnClickListener(null);
    tvXianView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
