/*
 * Connects LssMyPiLiangHuoGuanLiFragment's @BindView fields and its onViewClicked handler to views
 * in the fragment's inflated layout, and releases them in unbind. The constructor looks up every
 * required id and fails with an exception naming the field if one is missing. It stores the four
 * clickable views so that unbind can detach their listeners. Between construction and unbind the
 * fragment's bound fields are non-null; after unbind they are null, and a second unbind throws.
 */
package com.pelvira.shipper.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvira.shipper.R;

public class LssMyPiLiangHuoGuanLiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null here to reject a second call.
   */
  private LssMyPiLiangHuoGuanLiFragment target;

  private View viewLlChangyong;

  private View viewIvOperation;

  private View viewLlChangfa;

  private View viewIvFahuo;

  public LssMyPiLiangHuoGuanLiFragment_ViewBinding(final LssMyPiLiangHuoGuanLiFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout that
    // drops one of these ids fails here rather than later in the fragment.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appWhitebarLayout = Utils.findRequiredViewAsType(source, R.id.app_whitebar_layout, "field 'appWhitebarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept in a private field for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_operation, "field 'ivOperation' and method 'onViewClicked'");
    target.ivOperation = Utils.castView(view, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    viewIvOperation = view;
    // All four listeners forward to the same onViewClicked, which switches on the view id. The
    // debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivChangfa = Utils.findRequiredViewAsType(source, R.id.iv_changfa, "field 'ivChangfa'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_changfa, "field 'llChangfa' and method 'onViewClicked'");
    target.llChangfa = Utils.castView(view, R.id.ll_changfa, "field 'llChangfa'", LinearLayout.class);
    viewLlChangfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivChangyong = Utils.findRequiredViewAsType(source, R.id.iv_changyong, "field 'ivChangyong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_changyong, "field 'llChangyong' and method 'onViewClicked'");
    target.llChangyong = Utils.castView(view, R.id.ll_changyong, "field 'llChangyong'", LinearLayout.class);
    viewLlChangyong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    // iv_fahuo gets a click handler but no fragment field, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_fahuo, "method 'onViewClicked'");
    viewIvFahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LssMyPiLiangHuoGuanLiFragment target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy; any use of
    // them after this point throws a NullPointerException.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.toolbar = null;
    target.appWhitebarLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivOperation = null;
    target.ivChangfa = null;
    target.llChangfa = null;
    target.ivChangyong = null;
    target.llChangyong = null;
    target.llOperation = null;

    // Removing the listeners releases the anonymous listener objects, which capture target. This
    // class implements Unbinder directly, so there is no parent cleanup to call afterwards.
    viewIvOperation.setOnClickListener(null);
    viewIvOperation = null;
    viewLlChangfa.setOnClickListener(null);
    viewLlChangfa = null;
    viewLlChangyong.setOnClickListener(null);
    viewLlChangyong = null;
    viewIvFahuo.setOnClickListener(null);
    viewIvFahuo = null;
  }
}
