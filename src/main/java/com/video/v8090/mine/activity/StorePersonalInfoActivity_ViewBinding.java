/*
 * Binds the views of a StorePersonalInfoActivity layout to the activity's fields and attaches
 * click listeners, then undoes both in unbind. The constructor looks up each id under one root
 * view, casts the result to the field's type and stores it on the activity. Ten clickable views
 * all forward to the activity's single onViewClicked(View). The private view fields keep the
 * clicked views so unbind can detach their listeners. unbind may run only once per instance, after
 * the constructor has finished.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StorePersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private StorePersonalInfoActivity target;

  /**
   * Clickable views are remembered here only so unbind can remove their listeners from them.
   */
  private View viewIvBack;

  private View viewLlHeadIcon;

  private View viewRlNickname;

  private View viewRlSex;

  private View viewRlBirthday;

  private View viewRlCategoryArtist;

  private View viewRlMyAlbum;

  private View viewRlAccount8090;

  /**
   * submit and rl_my_address have no matching activity field, so this and viewRlMyAddress are the
   * only references this class holds to them.
   */
  private View viewSubmit;

  private View viewRlMyAddress;

  @UiThread
  public StorePersonalInfoActivity_ViewBinding(StorePersonalInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id below may sit anywhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePersonalInfoActivity_ViewBinding(final StorePersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // If an id is missing or the view has another type, the lookup throws with the quoted
    // description naming the field. A layout change that drops one of these ids therefore fails at
    // bind time rather than later with a null field.
    target.birthDay = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'birthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // For views that are both a field and a click target, the plain view is found once and cast
    // for the field. The same reference is then reused for the listener and for the unbind handle.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has been released, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the clicked view unchanged; every click target in this binding
        // goes to this same method.
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mIvHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'mIvHeadPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "field 'mLlHeadIcon' and method 'onViewClicked'");
    target.mLlHeadIcon = Utils.castView(view, R.id.ll_head_icon, "field 'mLlHeadIcon'", RelativeLayout.class);
    viewLlHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nickname view is bound as an EditText, while its surrounding row rl_nickname is a
    // separate click target.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'mRlNickname' and method 'onViewClicked'");
    target.mRlNickname = Utils.castView(view, R.id.rl_nickname, "field 'mRlNickname'", RelativeLayout.class);
    viewRlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTv8090Account = Utils.findRequiredViewAsType(source, R.id.tv_8090_account, "field 'mTv8090Account'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'mRlSex' and method 'onViewClicked'");
    target.mRlSex = Utils.castView(view, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onViewClicked'");
    target.mRlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category_artist, "field 'mRlCategoryArtist' and method 'onViewClicked'");
    target.mRlCategoryArtist = Utils.castView(view, R.id.rl_category_artist, "field 'mRlCategoryArtist'", RelativeLayout.class);
    viewRlCategoryArtist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_album, "field 'mRlMyAlbum' and method 'onViewClicked'");
    target.mRlMyAlbum = Utils.castView(view, R.id.rl_my_album, "field 'mRlMyAlbum'", RelativeLayout.class);
    viewRlMyAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_8090, "field 'rlAccount8090' and method 'onViewClicked'");
    target.rlAccount8090 = Utils.castView(view, R.id.rl_account_8090, "field 'rlAccount8090'", RelativeLayout.class);
    viewRlAccount8090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvActorsTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_actors_type_show, "field 'mTvActorsTypeShow'", TextView.class);
    // The submit button and the rl_my_address row are bound only for clicks; the activity gets no
    // field for either of them.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_address, "method 'onViewClicked'");
    viewRlMyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a repeated call hits the null check and throws
    // instead of clearing twice.
    StorePersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references means the activity no longer holds these views after
    // unbinding.
    target.birthDay = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mRightImg = null;
    target.mIvHeadPhoto = null;
    target.mLlHeadIcon = null;
    target.mTvNickname = null;
    target.mRlNickname = null;
    target.mTv8090Account = null;
    target.mTvSex = null;
    target.mRlSex = null;
    target.mRlBirthday = null;
    target.mRlCategoryArtist = null;
    target.mRlMyAlbum = null;
    target.rlAccount8090 = null;
    target.mTvActorsTypeShow = null;

    // Listeners are detached before the handles are dropped, because each listener captures the
    // activity and would otherwise keep it reachable from the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlHeadIcon.setOnClickListener(null);
    viewLlHeadIcon = null;
    viewRlNickname.setOnClickListener(null);
    viewRlNickname = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlCategoryArtist.setOnClickListener(null);
    viewRlCategoryArtist = null;
    viewRlMyAlbum.setOnClickListener(null);
    viewRlMyAlbum = null;
    viewRlAccount8090.setOnClickListener(null);
    viewRlAccount8090 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewRlMyAddress.setOnClickListener(null);
    viewRlMyAddress = null;
  }
}
