/*
 * Connects the views of a PublisherExamineActivity layout to the activity's fields and routes
 * clicks on ten views to one onViewClicked method. unbind then clears those fields and listeners.
 * The constructor must find every id, since each Utils lookup throws IllegalStateException on a
 * missing id or a view of the wrong type. Views that need a click listener are first found as
 * plain Views, then cast into a field where one exists, then wired. The private ...ClickView
 * fields exist only so unbind can detach those listeners afterwards.
 */
package com.video.v8090.help.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;

public class PublisherExamineActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard at the start of unbind relies on this.
   */
  private PublisherExamineActivity target;

  /**
   * Kept solely for unbind, which removes this view's listener. The nine ...ClickView fields below
   * serve the same purpose for their own views.
   */
  private View headIconFaceClickView;

  private View headIconReverseClickView;

  private View corporationRlClickView;

  private View corporationReverseRlClickView;

  private View businessLicenseRlClickView;

  private View commitClickView;

  private View addClickView;

  private View personalClickView;

  private View companyClickView;

  private View backClickView;

  @UiThread
  public PublisherExamineActivity_ViewBinding(PublisherExamineActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublisherExamineActivity_ViewBinding(final PublisherExamineActivity target, View source) {
    // target is stored before any lookup. If a lookup throws, the fields already assigned stay set
    // on the activity and the constructor produces no binding object.
    this.target = target;

    // Holds the view just found while it is cast into a field and given a listener.
    View view;
    // Both check box ids must resolve to CheckBox views; any other type makes the lookup throw.
    target.personalCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_select_personal, "field 'personalCheckBox'", CheckBox.class);
    target.companyCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_select_company, "field 'companyCheckBox'", CheckBox.class);
    target.personalName = Utils.findRequiredViewAsType(source, R.id.include_personal, "field 'personalName'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.include_company, "field 'companyName'", LinearLayout.class);
    target.certificatePersonal = Utils.findRequiredViewAsType(source, R.id.include_certificate_personal, "field 'certificatePersonal'", LinearLayout.class);
    target.certificateCompany = Utils.findRequiredViewAsType(source, R.id.include_certificate_company, "field 'certificateCompany'", LinearLayout.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'personName'", EditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'cardNumber'", EditText.class);
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'companyNameEt'", EditText.class);
    target.corporation = Utils.findRequiredViewAsType(source, R.id.et_corporation, "field 'corporation'", EditText.class);
    // Found first as a plain View so that the same instance can be cast into headIconFace and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "field 'headIconFace' and method 'onViewClicked'");
    target.headIconFace = Utils.castView(view, R.id.ll_head_icon, "field 'headIconFace'", RelativeLayout.class);
    headIconFaceClickView = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the activity
    // distinguishes the ten sources by view id. The debouncing base class ignores clicks until the
    // main thread re-enables it, so rapid taps produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_icon_reverse, "field 'headIconReverse' and method 'onViewClicked'");
    target.headIconReverse = Utils.castView(view, R.id.rl_head_icon_reverse, "field 'headIconReverse'", RelativeLayout.class);
    headIconReverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These image views get no listener here. Taps reach onViewClicked only through the views
    // given listeners in this constructor.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'headImg'", ImageView.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'camera'", ImageView.class);
    target.headImgReverse = Utils.findRequiredViewAsType(source, R.id.iv_head_icon_reverse, "field 'headImgReverse'", ImageView.class);
    target.cameraReverse = Utils.findRequiredViewAsType(source, R.id.iv_camera_reverse, "field 'cameraReverse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_corporation, "field 'corporationRl' and method 'onViewClicked'");
    target.corporationRl = Utils.castView(view, R.id.rl_corporation, "field 'corporationRl'", RelativeLayout.class);
    corporationRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_corporation_reverse, "field 'corporationReverseRl' and method 'onViewClicked'");
    target.corporationReverseRl = Utils.castView(view, R.id.rl_corporation_reverse, "field 'corporationReverseRl'", RelativeLayout.class);
    corporationReverseRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_license, "field 'businessLicenseRl' and method 'onViewClicked'");
    target.businessLicenseRl = Utils.castView(view, R.id.rl_business_license, "field 'businessLicenseRl'", RelativeLayout.class);
    businessLicenseRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.corporationImg = Utils.findRequiredViewAsType(source, R.id.iv_corporation_img, "field 'corporationImg'", ImageView.class);
    target.corporationCamera = Utils.findRequiredViewAsType(source, R.id.iv_corporation_camera, "field 'corporationCamera'", ImageView.class);
    target.corporationImgReverse = Utils.findRequiredViewAsType(source, R.id.iv_corporation_img_reverse, "field 'corporationImgReverse'", ImageView.class);
    target.corporationCameraReverse = Utils.findRequiredViewAsType(source, R.id.iv_corporation_camera_reverse, "field 'corporationCameraReverse'", ImageView.class);
    target.businessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_licence, "field 'businessLicense'", ImageView.class);
    target.businessLicenceCamera = Utils.findRequiredViewAsType(source, R.id.iv_business_licence_camera, "field 'businessLicenceCamera'", ImageView.class);
    // The commit view is both a field and a click source, following the same pattern as the photo
    // layouts above.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.tv_commit, "field 'commitTv'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.infoRl = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'infoRl'", RelativeLayout.class);
    target.personalStateLL = Utils.findRequiredViewAsType(source, R.id.personal_state, "field 'personalStateLL'", LinearLayout.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'stateImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'number'", TextView.class);
    // Only the RecyclerView itself is bound here; the binding sets no adapter or layout manager on
    // it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.tv_add, "field 'addTv'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectItem = Utils.findRequiredViewAsType(source, R.id.rl_select_category, "field 'selectItem'", RelativeLayout.class);
    // ll_personal, ll_company and iv_back have no activity field. They are looked up only to
    // attach click listeners, which is why their description strings name just the method.
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onViewClicked'");
    personalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClicked'");
    companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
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
    PublisherExamineActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 34 bound fields so the activity keeps no references to the unbound views.
    target.personalCheckBox = null;
    target.companyCheckBox = null;
    target.personalName = null;
    target.companyName = null;
    target.certificatePersonal = null;
    target.certificateCompany = null;
    target.personName = null;
    target.cardNumber = null;
    target.companyNameEt = null;
    target.corporation = null;
    target.headIconFace = null;
    target.headIconReverse = null;
    target.headImg = null;
    target.camera = null;
    target.headImgReverse = null;
    target.cameraReverse = null;
    target.corporationRl = null;
    target.corporationReverseRl = null;
    target.businessLicenseRl = null;
    target.corporationImg = null;
    target.corporationCamera = null;
    target.corporationImgReverse = null;
    target.corporationCameraReverse = null;
    target.businessLicense = null;
    target.businessLicenceCamera = null;
    target.commitTv = null;
    target.infoRl = null;
    target.personalStateLL = null;
    target.stateImg = null;
    target.name = null;
    target.number = null;
    target.recyclerView = null;
    target.addTv = null;
    target.selectItem = null;

    // Detaches the ten listeners. Each listener captured the activity as the final target, so
    // removing them frees that reference. Every ...ClickView field is non-null here, because the
    // constructor assigned all ten before returning.
    headIconFaceClickView.setOnClickListener(null);
    headIconFaceClickView = null;
    headIconReverseClickView.setOnClickListener(null);
    headIconReverseClickView = null;
    corporationRlClickView.setOnClickListener(null);
    corporationRlClickView = null;
    corporationReverseRlClickView.setOnClickListener(null);
    corporationReverseRlClickView = null;
    businessLicenseRlClickView.setOnClickListener(null);
    businessLicenseRlClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    personalClickView.setOnClickListener(null);
    personalClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
