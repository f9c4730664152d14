/*
 * Binds LssHuoYuanXiangQingActivity's sixteen annotated fields to views in its layout and forwards
 * clicks on four of them, back, dial, help and agreement, to the activity's handler methods. The
 * constructor resolves each id under the root view, casts it to the field's type and stores it on
 * the target; for the clickable ones it also keeps the View privately and attaches a debounced
 * listener. unbind reverses this: it clears all sixteen fields, removes the four listeners and
 * forgets the stored views, and a second call throws.
 */
package com.pelvira.shipper.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.shipper.R;

public class LssHuoYuanXiangQingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its nulling is what blocks a repeat unbind.
   */
  private LssHuoYuanXiangQingActivity target;

  /**
   * Clickable views are held separately so unbind can still reach them after the target fields are
   * cleared.
   */
  private View imgBackView;

  private View imDianhuaView;

  private View rlBangzhuView;

  private View rlXieyiView;

  public LssHuoYuanXiangQingActivity_ViewBinding(LssHuoYuanXiangQingActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LssHuoYuanXiangQingActivity_ViewBinding(final LssHuoYuanXiangQingActivity target,
      View source) {
    this.target = target;

    View view;
    // Untyped lookup first so the same View can be cast into the field and also get a listener;
    // the message names both field and handler.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'imgclick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // After one click the listener ignores more until its re-enable post runs on the main thread,
    // so a double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgclick();
      }
    });
    // Display-only views need no listener, so lookup and cast happen in one call; a missing id or
    // a different class throws IllegalStateException naming the field.
    target.tv_shifadi = Utils.findRequiredViewAsType(source, R.id.tv_shifadi, "field 'tv_shifadi'", TextView.class);
    target.tv_mudidi = Utils.findRequiredViewAsType(source, R.id.tv_mudidi, "field 'tv_mudidi'", TextView.class);
    target.tv_huowu = Utils.findRequiredViewAsType(source, R.id.tv_huowu, "field 'tv_huowu'", TextView.class);
    target.tv_chexing = Utils.findRequiredViewAsType(source, R.id.tv_chexing, "field 'tv_chexing'", TextView.class);
    target.tv_jiaoyijipingjialiang = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyijipingjialiang, "field 'tv_jiaoyijipingjialiang'", TextView.class);
    target.tv_zhuanghuoshijian = Utils.findRequiredViewAsType(source, R.id.tv_zhuanghuoshijian, "field 'tv_zhuanghuoshijian'", TextView.class);
    target.tv_xiehuoshijian = Utils.findRequiredViewAsType(source, R.id.tv_xiehuoshijian, "field 'tv_xiehuoshijian'", TextView.class);
    target.tv_huowuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_huowuxinxi, "field 'tv_huowuxinxi'", TextView.class);
    target.tv_qiwangyunfei = Utils.findRequiredViewAsType(source, R.id.tv_qiwangyunfei, "field 'tv_qiwangyunfei'", TextView.class);
    target.tv_xuqiucheliang = Utils.findRequiredViewAsType(source, R.id.tv_xuqiucheliang, "field 'tv_xuqiucheliang'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_dianhua, "field 'im_dianhua' and method 'csdclick'");
    target.im_dianhua = Utils.castView(view, R.id.im_dianhua, "field 'im_dianhua'", ImageView.class);
    imDianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csdclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bangzhu, "field 'rl_bangzhu' and method 'bangzhuclick'");
    target.rl_bangzhu = Utils.castView(view, R.id.rl_bangzhu, "field 'rl_bangzhu'", RelativeLayout.class);
    rlBangzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bangzhuclick();
      }
    });
    // The handler shares its name with the field rl_xieyi; Java keeps fields and methods in
    // separate namespaces, so target.rl_xieyi() calls the method.
    view = Utils.findRequiredView(source, R.id.rl_xieyi, "field 'rl_xieyi' and method 'rl_xieyi'");
    target.rl_xieyi = Utils.castView(view, R.id.rl_xieyi, "field 'rl_xieyi'", RelativeLayout.class);
    rlXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_xieyi();
      }
    });
    // Bound after the click wiring; the order of lookups does not matter, since each searches the
    // same source tree independently.
    target.im_tou = Utils.findRequiredViewAsType(source, R.id.im_tou, "field 'im_tou'", ImageView.class);
  }

  @Override
  public void unbind() {
    LssHuoYuanXiangQingActivity target = this.target;
    // Copying to a local, then nulling the field before the work, makes any second unbind fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even if the activity object outlives its
    // window.
    target.img_back = null;
    target.tv_shifadi = null;
    target.tv_mudidi = null;
    target.tv_huowu = null;
    target.tv_chexing = null;
    target.tv_jiaoyijipingjialiang = null;
    target.tv_zhuanghuoshijian = null;
    target.tv_xiehuoshijian = null;
    target.tv_huowuxinxi = null;
    target.tv_qiwangyunfei = null;
    target.tv_xuqiucheliang = null;
    target.tv_beizhu = null;
    target.im_dianhua = null;
    target.rl_bangzhu = null;
    target.rl_xieyi = null;
    target.im_tou = null;

    // Listeners are removed through the stored views because the target fields are already null;
    // each anonymous listener holds the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imDianhuaView.setOnClickListener(null);
    imDianhuaView = null;
    rlBangzhuView.setOnClickListener(null);
    rlBangzhuView = null;
    rlXieyiView.setOnClickListener(null);
    rlXieyiView = null;
  }
}
