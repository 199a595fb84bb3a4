/*
 * Binds twenty-three views of the TaskActivity layout to the activity's fields and clears them
 * again in unbind. Each lookup runs under one root view and checks the found view's type. It
 * throws if the id is absent or the type differs, so the layout must contain every id listed here.
 * No click listeners are attached, so unbind only has to null the fields. unbind also nulls its
 * own target first, which makes a second call throw.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.live.util.NoscorListview;
import com.video.v8090.live.weight.NoscorGridview;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // The window's decor view is the lookup root, so the ids may be anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    // Two fields hold Banner views: viewpager and banner. They are bound from separate ids.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", Banner.class);
    target.girdview = Utils.findRequiredViewAsType(source, R.id.girdview, "field 'girdview'", NoscorGridview.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.firduan = Utils.findRequiredViewAsType(source, R.id.firduan, "field 'firduan'", TextView.class);
    target.senduan = Utils.findRequiredViewAsType(source, R.id.senduan, "field 'senduan'", TextView.class);
    target.shengduan = Utils.findRequiredViewAsType(source, R.id.shengduan, "field 'shengduan'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoscorListview.class);
    target.xinduan = Utils.findRequiredViewAsType(source, R.id.xinduan, "field 'xinduan'", TextView.class);
    // kuang, kuangshibai, liwulingqv, liwu and iswancheng are cast to RelativeLayout and
    // shibaiguanbi to LinearLayout. The layout's views must be of these classes, or binding fails.
    target.kuang = Utils.findRequiredViewAsType(source, R.id.kuang, "field 'kuang'", RelativeLayout.class);
    target.kuangshibai = Utils.findRequiredViewAsType(source, R.id.kuangshibai, "field 'kuangshibai'", RelativeLayout.class);
    // The field name and the id differ here: shibaiguanbi is found under R.id.dhibaiguanbi.
    // Renaming either side must keep this pairing.
    target.shibaiguanbi = Utils.findRequiredViewAsType(source, R.id.dhibaiguanbi, "field 'shibaiguanbi'", LinearLayout.class);
    target.msg1 = Utils.findRequiredViewAsType(source, R.id.msg1, "field 'msg1'", TextView.class);
    target.msg2 = Utils.findRequiredViewAsType(source, R.id.msg2, "field 'msg2'", TextView.class);
    target.liwulingqv = Utils.findRequiredViewAsType(source, R.id.liwulingqv, "field 'liwulingqv'", RelativeLayout.class);
    target.liwu = Utils.findRequiredViewAsType(source, R.id.liwu, "field 'liwu'", RelativeLayout.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", CircleImageView.class);
    // iswancheng is bound to the container R.id.ll_shengduan, not to an id that matches its own
    // name.
    target.iswancheng = Utils.findRequiredViewAsType(source, R.id.ll_shengduan, "field 'iswancheng'", RelativeLayout.class);
    target.iv_yaoqingren = Utils.findRequiredViewAsType(source, R.id.iv_yaoqingren, "field 'iv_yaoqingren'", ImageView.class);
    target.iv_huozhong = Utils.findRequiredViewAsType(source, R.id.iv_huozhong, "field 'iv_huozhong'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind fails at the null check.
    this.target = null;

    target.back = null;
    target.mTvTitleName = null;
    target.viewpager = null;
    target.girdview = null;
    target.button = null;
    target.firduan = null;
    target.senduan = null;
    target.shengduan = null;
    target.listview = null;
    target.xinduan = null;
    target.kuang = null;
    target.kuangshibai = null;
    target.shibaiguanbi = null;
    target.msg1 = null;
    target.msg2 = null;
    target.liwulingqv = null;
    target.liwu = null;
    target.goods = null;
    target.iswancheng = null;
    target.iv_yaoqingren = null;
    target.iv_huozhong = null;
    target.banner = null;
    target.goods_name = null;
  }
}
