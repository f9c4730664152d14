/*
 * Binds the views of BatchDetailActivity for the Butter Knife library. The constructor looks up
 * each id under a root view, checks its type and stores it in the matching activity field. For
 * img_back, img_action and ll_anotherorder it also installs a debouncing click listener that
 * forwards to onViewClicked, and keeps those three views in fields of its own. unbind later
 * detaches those listeners and clears every activity field and the target. The constructor has to
 * run after the activity's content view is set, and unbind may run at most once.
 */
package com.pelvira.shipper.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvira.shipper.R;

public class BatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null also marks the binding
   * as cleared.
   */
  private BatchDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View imgBackView;
  private View imgActionView;
  private View llAnotherorderView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the activity's whole view
   * tree.
   */
  public BatchDetailActivity_ViewBinding(BatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source makes the lookup throw, with the quoted field and method names in
   * its message, so the layout must define all of them.
   */
  public BatchDetailActivity_ViewBinding(final BatchDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener.
    View view;
    // Found as a plain View first, so the same instance can be cast for the field and kept for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener suppresses clicks that arrive right after a handled one, so a
    // quick double tap on back forwards a single call to finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which finds the view and checks
    // its type in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    // img_action forwards to the same handler, which toggles morecardview.
    view = Utils.findRequiredView(source, R.id.img_action, "field 'imgAction' and method 'onViewClicked'");
    target.imgAction = Utils.castView(view, R.id.img_action, "field 'imgAction'", ImageView.class);
    imgActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", AppBarLayout.class);
    target.startaddress = Utils.findRequiredViewAsType(source, R.id.startaddress, "field 'startaddress'", TextView.class);
    target.endaddress = Utils.findRequiredViewAsType(source, R.id.endaddress, "field 'endaddress'", TextView.class);
    target.startstreet = Utils.findRequiredViewAsType(source, R.id.startstreet, "field 'startstreet'", TextView.class);
    target.zhuanghuoren = Utils.findRequiredViewAsType(source, R.id.zhuanghuoren, "field 'zhuanghuoren'", TextView.class);
    target.zhuanghuoll = Utils.findRequiredViewAsType(source, R.id.zhuanghuoll, "field 'zhuanghuoll'", LinearLayout.class);
    target.endstreet = Utils.findRequiredViewAsType(source, R.id.endstreet, "field 'endstreet'", TextView.class);
    target.xiehuoren = Utils.findRequiredViewAsType(source, R.id.xiehuoren, "field 'xiehuoren'", TextView.class);
    target.xiehuoll = Utils.findRequiredViewAsType(source, R.id.xiehuoll, "field 'xiehuoll'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.cunweichangfa = Utils.findRequiredViewAsType(source, R.id.cunweichangfa, "field 'cunweichangfa'", LinearLayout.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvLoadingWay = Utils.findRequiredViewAsType(source, R.id.tv_loading_way, "field 'tvLoadingWay'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // ll_anotherorder is the third click target; its handler opens AgainBatchActivity with the
    // order id.
    view = Utils.findRequiredView(source, R.id.ll_anotherorder, "field 'llAnotherorder' and method 'onViewClicked'");
    target.llAnotherorder = Utils.castView(view, R.id.ll_anotherorder, "field 'llAnotherorder'", LinearLayout.class);
    llAnotherorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining fields are bound without listeners.
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.morecardview = Utils.findRequiredViewAsType(source, R.id.morecardview, "field 'morecardview'", CardView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_totalprice, "field 'tv_goods_totalprice'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_qiwangyunfei = Utils.findRequiredViewAsType(source, R.id.tv_qiwangyunfei, "field 'tv_qiwangyunfei'", TextView.class);
    target.tv_fuwuyaoqiu = Utils.findRequiredViewAsType(source, R.id.tv_fuwuyaoqiu, "field 'tv_fuwuyaoqiu'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchDetailActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.imgAction = null;
    target.toolbar = null;
    target.rlTitle = null;
    target.startaddress = null;
    target.endaddress = null;
    target.startstreet = null;
    target.zhuanghuoren = null;
    target.zhuanghuoll = null;
    target.endstreet = null;
    target.xiehuoren = null;
    target.xiehuoll = null;
    target.time = null;
    target.cunweichangfa = null;
    target.tvOrdernum = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvLoadingWay = null;
    target.tvCarInfo = null;
    target.beizhu = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.llShare = null;
    target.llAnotherorder = null;
    target.llFeedback = null;
    target.morecardview = null;
    target.tv_goods_price = null;
    target.tv_goods_totalprice = null;
    target.tv_price = null;
    target.tv_qiwangyunfei = null;
    target.tv_fuwuyaoqiu = null;

    // Each anonymous listener captures the activity, so clearing them breaks the views' references
    // back to it. These three views are non-null here because the constructor always assigns them.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgActionView.setOnClickListener(null);
    imgActionView = null;
    llAnotherorderView.setOnClickListener(null);
    llAnotherorderView = null;
  }
}
