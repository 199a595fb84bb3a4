/*
 * Looks up the views of a product detail screen by resource id, stores them in the fields of a
 * ProductDetailTwoActivity, and attaches click listeners that forward taps to that activity. The
 * constructor runs the lookups and listener setup in one pass. unbind() undoes the same work in
 * reverse: it clears every assigned field and removes every listener. The binding keeps the
 * activity in target and the clickable views in its own fields, and unbind() needs both. A second
 * call to unbind() is rejected.
 */
package com.video.v8090.shoping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.v8090.R;
import com.video.v8090.shoping.UltraViewPager.UltraViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects one activity instance to its layout. Create it after the layout views exist, and call
 * unbind() once when the views should no longer be reachable from the activity.
 */
public class ProductDetailTwoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind(), which sets it to null. A null
     * value therefore means the bindings are already cleared.
     */
    private ProductDetailTwoActivity target;

    /**
     * References to the 16 views that got a click listener. unbind() needs them to detach those
     * listeners, and they are separate from the activity's own fields.
     */
    private View mRelStyleView;
    private View mRelCanshuView;
    private View mCardView;
    private View mBuyView;
    private View mBackView;
    private View mShareView;
    private View mCartView;
    private View mVoiceView;
    private View mShopView;
    private View mShopMoreView;
    private View mQinggouView;
    private View mServiceView;
    private View mZhiboView;
    /**
     * The last three views get a listener but are never stored in an activity field, so these
     * binding fields are the only reference this class keeps to them.
     */
    private View mRelShoucangView;
    private View mRelDianpuView;
    private View mRelKefuView;

    /**
     * Uses the window's decor view as the search root, so any id inside the activity's whole
     * window hierarchy can be found. The content view must already be set, or the lookups below
     * fail.
     */
    @UiThread
    public ProductDetailTwoActivity_ViewBinding(ProductDetailTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id or a view of the wrong class makes the Butter Knife
     * helpers throw. The exception message carries the quoted description, such as "field 'mNow'",
     * so the failing binding can be named.
     */
    @UiThread
    public ProductDetailTwoActivity_ViewBinding(final ProductDetailTwoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so that one lookup result is both cast into the activity
        // field and given the listener.
        View view;
        // Non-clickable views are found and cast in one call and only assigned to the activity.
        // None of them is remembered here, because unbind() only has to null them on the target.
        target.mProductViewpager = Utils.findRequiredViewAsType(source, R.id.product_viewpager, "field 'mProductViewpager'", UltraViewPager.class);
        target.mNow = Utils.findRequiredViewAsType(source, R.id.now, "field 'mNow'", TextView.class);
        target.mXiaoliang = Utils.findRequiredViewAsType(source, R.id.xiaoliang, "field 'mXiaoliang'", TextView.class);
        target.tv_buytext = Utils.findRequiredViewAsType(source, R.id.tv_buytext, "field 'tv_buytext'", TextView.class);
        target.mVippic = Utils.findRequiredViewAsType(source, R.id.vippic, "field 'mVippic'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
        target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mTvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'mTvGuige'", TextView.class);
        target.mTvIpoGuiGeDesc = Utils.findRequiredViewAsType(source, R.id.tv_ipo_guiGeDesc, "field 'mTvIpoGuiGeDesc'", TextView.class);
        // Clickable views take two steps. findRequiredView gets the raw View, which gets the
        // listener and is kept in mRelStyleView. castView checks its type and assigns it to the
        // activity field.
        view = Utils.findRequiredView(source, R.id.rel_style, "field 'mRelStyle' and method 'onClick'");
        target.mRelStyle = Utils.castView(view, R.id.rel_style, "field 'mRelStyle'", RelativeLayout.class);
        mRelStyleView = view;
        // Butter Knife's debouncing listener uses one enabled flag shared by all its instances.
        // After a click it ignores further clicks on any debounced view until the main thread runs
        // its next posted task, so a fast double tap on, for example, buy and cart triggers only
        // the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target parameter, not this.target. It
                // keeps the activity reachable until unbind() removes the listener from the view.
                target.onClick(v);
            }
        });
        // This view only gets a field, while rel_canshu just below gets both a field and a
        // listener. The text and the tappable row are separate views.
        target.mTvCanshu = Utils.findRequiredViewAsType(source, R.id.tv_canshu, "field 'mTvCanshu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_canshu, "field 'mRelCanshu' and method 'onClick'");
        target.mRelCanshu = Utils.castView(view, R.id.rel_canshu, "field 'mRelCanshu'", RelativeLayout.class);
        mRelCanshuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mShopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mShopIcon'", ImageView.class);
        target.mRecyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'mRecyclerProduct'", RecyclerView.class);
        target.mRecyImg = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'mRecyImg'", RecyclerView.class);
        target.mKefu = Utils.findRequiredViewAsType(source, R.id.kefu, "field 'mKefu'", ImageView.class);
        target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
        // Card, buy, back, share, cart, the qinggou button, zhibo and shoucang go to
        // onViewClicked. The rest go to onClick. Both methods get the same View, so each has to
        // tell sources apart, for example by v.getId().
        view = Utils.findRequiredView(source, R.id.tv_card, "field 'mTvCard' and method 'onViewClicked'");
        target.mTvCard = Utils.castView(view, R.id.tv_card, "field 'mTvCard'", TextView.class);
        mCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        mBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLinBtn = Utils.findRequiredViewAsType(source, R.id.lin_btn, "field 'mLinBtn'", LinearLayout.class);
        target.mRelBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'mRelBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
        target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
        mShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cart, "field 'mCart' and method 'onViewClicked'");
        target.mCart = Utils.castView(view, R.id.cart, "field 'mCart'", ImageView.class);
        mCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The voice icon is an ImageView, but its clicks go to onClick, unlike the other header
        // icons (back, share, cart), which go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'mIcVoice' and method 'onClick'");
        target.mIcVoice = Utils.castView(view, R.id.iv_voice, "field 'mIcVoice'", ImageView.class);
        mVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
        // mTitle is bound as a RelativeLayout container, not a TextView. Its field in the activity
        // must have a compatible type or castView throws.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
        target.mIvGoshop = Utils.findRequiredViewAsType(source, R.id.iv_goshop, "field 'mIvGoshop'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_shop, "field 'mRelShop' and method 'onClick'");
        target.mRelShop = Utils.castView(view, R.id.rel_shop, "field 'mRelShop'", RelativeLayout.class);
        mShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_shop_more, "field 'mRelShopMore' and method 'onClick'");
        target.mRelShopMore = Utils.castView(view, R.id.rel_shop_more, "field 'mRelShopMore'", RelativeLayout.class);
        mShopMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
        target.mShopDetail = Utils.findRequiredViewAsType(source, R.id.shop_detail, "field 'mShopDetail'", TextView.class);
        target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
        target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
        target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
        target.mTvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'mTvFive'", TextView.class);
        target.mTvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'mTvSix'", TextView.class);
        target.mIvShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'mIvShoucang'", ImageView.class);
        target.mRelDetail = Utils.findRequiredViewAsType(source, R.id.rel_detail, "field 'mRelDetail'", RelativeLayout.class);
        target.mQianggouprice = Utils.findRequiredViewAsType(source, R.id.qianggou_price, "field 'mQianggouprice'", TextView.class);
        target.mQiangXiaoliang = Utils.findRequiredViewAsType(source, R.id.qiang_xiaoliang, "field 'mQiangXiaoliang'", TextView.class);
        // The rel_qinggou container only gets a field. Its tv_qinggou child, bound a few lines
        // below, is the view that receives clicks.
        target.mRelQinggou = Utils.findRequiredViewAsType(source, R.id.rel_qinggou, "field 'mRelQinggou'", RelativeLayout.class);
        target.mTvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'mTvFour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_qinggou, "field 'mTvQinggou' and method 'onViewClicked'");
        target.mTvQinggou = Utils.castView(view, R.id.tv_qinggou, "field 'mTvQinggou'", TextView.class);
        mQinggouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
        target.mYuanjia = Utils.findRequiredViewAsType(source, R.id.yuanjia, "field 'mYuanjia'", TextView.class);
        // The quoted description uses the field name lin_service as written. It only appears in
        // exception messages and does not affect lookup.
        view = Utils.findRequiredView(source, R.id.lin_service, "field 'lin_service' and method 'onClick'");
        target.lin_service = Utils.castView(view, R.id.lin_service, "field 'lin_service'", LinearLayout.class);
        mServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'mTvShoucang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_zhibo, "field 'rel_zhibo' and method 'onViewClicked'");
        target.rel_zhibo = Utils.castView(view, R.id.rel_zhibo, "field 'rel_zhibo'", RelativeLayout.class);
        mZhiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ic_zhibo must be a CircleImageView in the layout. A plain ImageView under this id would
        // fail the type check.
        target.ic_zhibo = Utils.findRequiredViewAsType(source, R.id.ic_zhibo, "field 'ic_zhibo'", CircleImageView.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mTvDistence = Utils.findRequiredViewAsType(source, R.id.tv_distence, "field 'mTvDistence'", TextView.class);
        // The description names only a method, because this view is not assigned to any activity
        // field. It is still required, so the layout must contain rel_shoucang.
        view = Utils.findRequiredView(source, R.id.rel_shoucang, "method 'onViewClicked'");
        mRelShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_dianpu, "method 'onClick'");
        mRelDianpuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_kefu, "method 'onClick'");
        mRelKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailTwoActivity target = this.target;
        // Fails fast on a second call instead of clearing again. After the first call target is
        // null, so a repeated unbind() gets an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets. From this point the binding no longer refers to the
        // activity, even though the local copy is still used below.
        this.target = null;

        // Nulls each field the constructor set on the activity, in the same order. Any code that
        // reads these fields after unbind() must handle null.
        target.mProductViewpager = null;
        target.mNow = null;
        target.mXiaoliang = null;
        target.tv_buytext = null;
        target.mVippic = null;
        target.mContent = null;
        target.mTvProduct = null;
        target.mTvShop = null;
        target.mTvDetail = null;
        target.mTvGuige = null;
        target.mTvIpoGuiGeDesc = null;
        target.mRelStyle = null;
        target.mTvCanshu = null;
        target.mRelCanshu = null;
        target.mShopIcon = null;
        target.mRecyclerProduct = null;
        target.mRecyImg = null;
        target.mKefu = null;
        target.mIvCard = null;
        target.mTvCard = null;
        target.mTvBuy = null;
        target.mLinBtn = null;
        target.mRelBottom = null;
        target.mBack = null;
        target.mShare = null;
        target.mCart = null;
        target.mIcVoice = null;
        target.mTvProductCount = null;
        target.mTitle = null;
        target.mIvGoshop = null;
        target.mRelShop = null;
        target.mRelShopMore = null;
        target.mShopName = null;
        target.mShopDetail = null;
        target.mTvOne = null;
        target.mTvTwo = null;
        target.mTvThree = null;
        target.mTvFive = null;
        target.mTvSix = null;
        target.mIvShoucang = null;
        target.mRelDetail = null;
        target.mQianggouprice = null;
        target.mQiangXiaoliang = null;
        target.mRelQinggou = null;
        target.mTvFour = null;
        target.mTvQinggou = null;
        target.mTvNo = null;
        target.mYuanjia = null;
        target.lin_service = null;
        target.mTvShoucang = null;
        target.rel_zhibo = null;
        target.ic_zhibo = null;
        target.mTvIntroduce = null;
        target.mTvCity = null;
        target.mTvDistence = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener held. Then the binding's own reference is dropped. These fields are
        // assumed non-null here because the constructor set all of them.
        mRelStyleView.setOnClickListener(null);
        mRelStyleView = null;
        mRelCanshuView.setOnClickListener(null);
        mRelCanshuView = null;
        mCardView.setOnClickListener(null);
        mCardView = null;
        mBuyView.setOnClickListener(null);
        mBuyView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
        mShareView.setOnClickListener(null);
        mShareView = null;
        mCartView.setOnClickListener(null);
        mCartView = null;
        mVoiceView.setOnClickListener(null);
        mVoiceView = null;
        mShopView.setOnClickListener(null);
        mShopView = null;
        mShopMoreView.setOnClickListener(null);
        mShopMoreView = null;
        mQinggouView.setOnClickListener(null);
        mQinggouView = null;
        mServiceView.setOnClickListener(null);
        mServiceView = null;
        mZhiboView.setOnClickListener(null);
        mZhiboView = null;
        // The three listener-only views are cleared the same way. Nothing on the activity side
        // needs nulling for them.
        mRelShoucangView.setOnClickListener(null);
        mRelShoucangView = null;
        mRelDianpuView.setOnClickListener(null);
        mRelDianpuView = null;
        mRelKefuView.setOnClickListener(null);
        mRelKefuView = null;
    }
}
