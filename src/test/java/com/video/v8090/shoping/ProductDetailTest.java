/*
 * Walks from the mall home to a flash-sale product page as the logged-in user tk-detail. It checks
 * the page's price and flash mark, adds the product to the cart twice, collects it and opens its
 * shop's page. A second test checks that an entry's web page loads its path under Constant.IP.
 * Each step waits on the main looper because the backend answers on another thread.
 */
package com.video.v8090.shoping;

import static com.video.v8090.shoping.MallTestHelp.click;
import static com.video.v8090.shoping.MallTestHelp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.WebAcitivity;
import com.video.v8090.shoping.activity.ProductDetailTwoActivity;
import com.video.v8090.shoping.activity.ShopDetailActivity;
import com.video.v8090.shoping.fragment.ShopingHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: a product's page with cart and collect, its shop's page, the mall's web pages. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends MallTest {

    @Test
    public void flashGoodsPageAddsToCartCollectsAndOpensItsShop() throws Exception {
        MallTestHelp.login("tk-detail", "u-detail");
        ShopingHomeFragment home = MallTestHelp.mallHome();
        // Opens the first item of the flash-sale row; its page must show the price 19.90 formatted
        // through str_mall_price.
        click(((ViewGroup) home.getView().findViewById(R.id.qianggou)).getChildAt(0));
        final ProductDetailTwoActivity detail = MallTestHelp.next(home.getActivity(), ProductDetailTwoActivity.class);
        final View root = detail.getWindow().getDecorView();
        MallTestHelp.waitFor(() -> texts(root).contains("老街小吃铺"));
        assertTrue(texts(root).contains(detail.getString(R.string.str_mall_price, "19.90")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_qinggou).getVisibility());

        final TextView count = detail.findViewById(R.id.tv_product_count);
        click(detail, R.id.tv_card);
        // Waiting for "1" before the second tap keeps the two cart requests in order, so the count
        // reads 2 only after both answers.
        MallTestHelp.waitFor(() -> "1".equals(count.getText().toString()));
        click(detail, R.id.tv_card);
        MallTestHelp.waitFor(() -> "2".equals(count.getText().toString()));

        click(detail, R.id.rel_shoucang);
        final TextView collect = detail.findViewById(R.id.tv_shoucang);
        MallTestHelp.waitFor(() -> detail.getString(R.string.str_mall_collected).equals(collect.getText().toString()));

        click(detail, R.id.rel_shop);
        ShopDetailActivity shop = MallTestHelp.next(detail, ShopDetailActivity.class);
        final View shopRoot = shop.getWindow().getDecorView();
        MallTestHelp.waitFor(() -> texts(shopRoot).contains("葱油拌面"));
        assertTrue(texts(shopRoot).contains("13800000001"));
    }

    @Test
    public void mallWebPageLoadsFromTheServer() throws Exception {
        ShopingHomeFragment home = MallTestHelp.mallHome();
        click(home.getView().findViewById(R.id.rel_qianggou));
        WebAcitivity web = MallTestHelp.next(home.getActivity(), WebAcitivity.class);
        WebView view = web.findViewById(R.id.web_view);
        // Only the relative path travels in the intent, as the taobao entry's extra shows; the
        // page loads it under Constant.IP.
        assertEquals(Constant.IP + "h5/mall/qianggou", shadowOf(view).getLastLoadedUrl());
    }
}
