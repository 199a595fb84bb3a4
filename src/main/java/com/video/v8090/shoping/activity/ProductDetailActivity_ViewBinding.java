/*
 * Binds the product detail screen's views to fields of ProductDetailActivity and routes five
 * clickable views to its click handlers, using Butter Knife's Unbinder contract. The constructor
 * looks up every view by resource id in the given root and assigns it to the matching activity
 * field, failing at once if a required view is absent or of the wrong type. The three rows for
 * style, parameters and shop go to onClick, while back and buy go to onViewClicked. The five
 * clickable views are also kept in fields here, so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.video.v8090.shoping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

public class ProductDetailActivity_ViewBinding implements Unbinder {

    /**
     * Stays non-null from construction until the first unbind, which uses the null value to detect
     * a repeated call.
     */
    private ProductDetailActivity target;
    /**
     * The raw views that got click listeners are kept apart from the typed activity fields,
     * because unbind nulls those fields before it removes the listeners.
     */
    private View relStyleView;
    private View relCanshuView;
    private View relShopView;
    private View backView;
    private View buyView;

    /**
     * Binds against the window's decor view, so ids anywhere in the activity's content hierarchy
     * can be found; the content view must already be set, or the lookups below fail.
     */
    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {

        this.target = target;

        View view;
        // If this lookup or a cast fails, the exception leaves earlier fields assigned and later
        // ones null, and the listener views for unbind are not all recorded.
        target.mProductViewpager = Utils.findRequiredViewAsType(source, R.id.product_viewpager, "field 'mProductViewpager'", UltraViewPager.class);
        target.mNow = Utils.findRequiredViewAsType(source, R.id.now, "field 'mNow'", TextView.class);
        target.mXiaoliang = Utils.findRequiredViewAsType(source, R.id.xiaoliang, "field 'mXiaoliang'", TextView.class);
        target.mRelDetail = Utils.findRequiredViewAsType(source, R.id.rel_detail, "field 'mRelDetail'", RelativeLayout.class);
        target.mQianggouPrice = Utils.findRequiredViewAsType(source, R.id.qianggou_price, "field 'mQianggouPrice'", TextView.class);
        target.mLinPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'mLinPrice'", LinearLayout.class);
        target.mQiangXiaoliang = Utils.findRequiredViewAsType(source, R.id.qiang_xiaoliang, "field 'mQiangXiaoliang'", TextView.class);
        target.mRelQinggou = Utils.findRequiredViewAsType(source, R.id.rel_qinggou, "field 'mRelQinggou'", RelativeLayout.class);
        target.mVippic = Utils.findRequiredViewAsType(source, R.id.vippic, "field 'mVippic'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
        target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
        target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
        target.mTvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'mTvFour'", TextView.class);
        target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
        target.mTvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'mTvFive'", TextView.class);
        target.mTvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'mTvGuige'", TextView.class);
        // Views that get a listener are found untyped first, so the same View can be cast for the
        // field and still be kept for listener removal.
        view = Utils.findRequiredView(source, R.id.rel_style, "field 'mRelStyle' and method 'onClick'");
        target.mRelStyle = Utils.castView(view, R.id.rel_style, "field 'mRelStyle'", RelativeLayout.class);
        relStyleView = view;
        // Butter Knife's DebouncingOnClickListener drops a click that arrives while another
        // debounced click is pending, which stops a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // The clicked view is passed on, so one activity method serves all three rows and
                // can tell them apart by the view.
                target.onClick(v);

            }

        });
        target.mTvCanshu = Utils.findRequiredViewAsType(source, R.id.tv_canshu, "field 'mTvCanshu'", TextView.class);
        // Same bind-and-listen sequence as the style row, with the listener view kept in
        // relCanshuView.
        view = Utils.findRequiredView(source, R.id.rel_canshu, "field 'mRelCanshu' and method 'onClick'");
        target.mRelCanshu = Utils.castView(view, R.id.rel_canshu, "field 'mRelCanshu'", RelativeLayout.class);
        relCanshuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);

            }

        });
        target.mShopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mShopIcon'", ImageView.class);
        target.mCaShopIcon = Utils.findRequiredViewAsType(source, R.id.ca_shop_icon, "field 'mCaShopIcon'", CardView.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
        target.mShopDetail = Utils.findRequiredViewAsType(source, R.id.shop_detail, "field 'mShopDetail'", TextView.class);
        target.mIvGoshop = Utils.findRequiredViewAsType(source, R.id.iv_goshop, "field 'mIvGoshop'", ImageView.class);
        // Third and last of the views routed to onClick.
        view = Utils.findRequiredView(source, R.id.rel_shop, "field 'mRelShop' and method 'onClick'");
        target.mRelShop = Utils.castView(view, R.id.rel_shop, "field 'mRelShop'", RelativeLayout.class);
        relShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);

            }

        });
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mRelShopMore = Utils.findRequiredViewAsType(source, R.id.rel_shop_more, "field 'mRelShopMore'", RelativeLayout.class);
        target.mRecyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'mRecyclerProduct'", RecyclerView.class);
        target.mRecyImg = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'mRecyImg'", RecyclerView.class);
        // Back and buy use a separate handler, onViewClicked, from the three rows above.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }

        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
        // Last view given a listener, so buyView is the last listener field set; unbind depends on
        // all five being non-null.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }

        });
        // Bound last, after all listeners are attached, and cleared last among the activity's
        // fields in unbind.
        target.tvIpoGuiGeDesc = Utils.findRequiredViewAsType(source, R.id.tv_ipo_guiGeDesc, "field 'tvIpoGuiGeDesc'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {

        ProductDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before any other work, so a repeated call hits the check above even if this one
        // fails partway.
        this.target = null;

        // Nulling every bound field releases the activity's references to its views; the activity
        // must not touch these fields after unbind.
        target.mProductViewpager = null;
        target.mNow = null;
        target.mXiaoliang = null;
        target.mRelDetail = null;
        target.mQianggouPrice = null;
        target.mLinPrice = null;
        target.mQiangXiaoliang = null;
        target.mRelQinggou = null;
        target.mVippic = null;
        target.mContent = null;
        target.mTvProduct = null;
        target.mTvShop = null;
        target.mTvDetail = null;
        target.mTvOne = null;
        target.mTvTwo = null;
        target.mTvFour = null;
        target.mTvThree = null;
        target.mTvFive = null;
        target.mTvGuige = null;
        target.mRelStyle = null;
        target.mTvCanshu = null;
        target.mRelCanshu = null;
        target.mShopIcon = null;
        target.mCaShopIcon = null;
        target.mShopName = null;
        target.mShopDetail = null;
        target.mIvGoshop = null;
        target.mRelShop = null;
        target.mTvMore = null;
        target.mRelShopMore = null;
        target.mRecyclerProduct = null;
        target.mRecyImg = null;
        target.mBack = null;
        target.mTitle = null;
        target.mTvBuy = null;
        target.tvIpoGuiGeDesc = null;

        // Each anonymous listener captured the activity through the final target parameter, so
        // removing it stops the view from keeping the activity reachable.
        relStyleView.setOnClickListener(null);
        relStyleView = null;
        relCanshuView.setOnClickListener(null);
        relCanshuView = null;
        relShopView.setOnClickListener(null);
        relShopView = null;
        backView.setOnClickListener(null);
        backView = null;
        // Buy is cleared last, mirroring the order in which the constructor registered listeners.
        buyView.setOnClickListener(null);
        buyView = null;

    }

}
