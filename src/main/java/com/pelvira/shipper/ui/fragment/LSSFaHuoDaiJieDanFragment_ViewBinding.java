/*
 * Binds this fragment's view fields and click handlers to views in the inflated layout, after the
 * parent binding class has set up its own. The constructor looks up each required view by id and
 * assigns it to the fragment field. For four views it also installs a debouncing click listener
 * that forwards to the fragment's onViewClicked. Each clickable view is also kept in a private
 * field, so unbind can detach its listener after clearing the fragment fields.
 */
package com.pelvira.shipper.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvira.shipper.R;
import com.pelvira.shipper.ui.fragment.base.RecyclerViewFragment_ViewBinding;

public class LSSFaHuoDaiJieDanFragment_ViewBinding extends RecyclerViewFragment_ViewBinding {
  /**
   * Set in the constructor and cleared to null by unbind; a null value here marks the bindings as
   * already released.
   */
  private LSSFaHuoDaiJieDanFragment target;

  private View viewIvOperation;

  private View viewLlChangfa;

  private View viewIvFahuo;

  private View viewLlChangyong;

  public LSSFaHuoDaiJieDanFragment_ViewBinding(final LSSFaHuoDaiJieDanFragment target,
      View source) {
    // The parent binding runs first, with the same target and layout root.
    super(target, source);

    this.target = target;

    target.ivChangfa = Utils.findRequiredViewAsType(source, R.id.iv_changfa, "field 'ivChangfa'", ImageView.class);
    View view;
    // The description string names both the field and the handler; Utils puts it into the
    // exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_changfa, "field 'llChangfa' and method 'onViewClicked'");
    target.llChangfa = Utils.castView(view, R.id.ll_changfa, "field 'llChangfa'", LinearLayout.class);
    viewLlChangfa = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap reaches
    // onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.iv_operation, "field 'ivOperation' and method 'onViewClicked'");
    target.ivOperation = Utils.castView(view, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    viewIvOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // iv_fahuo only gets a click handler; no fragment field is assigned for it, so only the view
    // reference is stored.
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
    LSSFaHuoDaiJieDanFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChangfa = null;
    target.llChangfa = null;
    target.ivChangyong = null;
    target.llChangyong = null;
    target.llOperation = null;
    target.ivOperation = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from calling into a fragment whose fields are now
    // null, since each anonymous listener captures target.
    viewLlChangfa.setOnClickListener(null);
    viewLlChangfa = null;
    viewLlChangyong.setOnClickListener(null);
    viewLlChangyong = null;
    viewIvOperation.setOnClickListener(null);
    viewIvOperation = null;
    viewIvFahuo.setOnClickListener(null);
    viewIvFahuo = null;

    // Parent cleanup runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
