/*
 * Opens the selected-goods screen from the mall home and checks that its tab strip shows three
 * tabs in a fixed order. It also checks that each tab's fragment lists only its own goods, and
 * that tapping an item opens its detail page with the goods id. Tab contents load later, so the
 * test waits until a fragment has a view that shows the expected text.
 */
package com.video.v8090.shoping;

import static com.video.v8090.shoping.MallTestHelp.click;
import static com.video.v8090.shoping.MallTestHelp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.shoping.UltraViewPager.UltraViewPager;
import com.video.v8090.shoping.activity.ChoicenessShopActivity;
import com.video.v8090.shoping.activity.ProductDetailActivity;
import com.video.v8090.shoping.fragment.ShopingHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the selected goods, one tab per dictionary item in its sort order. */
@RunWith(RobolectricTestRunner.class)
public class ChoicenessShopTest extends MallTest {

    @Test
    public void tabsFollowTheDictionaryAndEachShowsItsGoods() throws Exception {
        ShopingHomeFragment home = MallTestHelp.mallHome();
        click(home.getView().findViewById(R.id.rel_jingxuan));
        final ChoicenessShopActivity shop = MallTestHelp.next(home.getActivity(), ChoicenessShopActivity.class);
        // The strip's first child holds the tab views, so its children are the tabs in order.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) shop.findViewById(R.id.stl_ascS_tabLayout)).getChildAt(0);
        MallTestHelp.waitFor(() -> tabs.getChildCount() == 3);
        assertEquals("美食", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("服饰", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("数码", ((TextView) tabs.getChildAt(2)).getText().toString());

        final ViewPager pager = shop.findViewById(R.id.vp_ascS_viewPager);
        // Fragments are fetched from the adapter by position; the wait also covers a fragment
        // whose view does not exist yet.
        final Fragment food = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        MallTestHelp.waitFor(() -> food.getView() != null && texts(food.getView()).contains("葱油拌面"));
        assertTrue(texts(food.getView()).contains("手工桂花糕"));
        assertFalse(texts(food.getView()).contains("蓝牙耳机"));
        UltraViewPager top = food.getView().findViewById(R.id.uvp_choiceness);
        // The first tab's top pager holds two pages.
        assertEquals(2, top.getAdapter().getCount());

        // Tapping the third tab moves the pager to the same position.
        click(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        final Fragment digital = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        MallTestHelp.waitFor(() -> digital.getView() != null && texts(digital.getView()).contains("蓝牙耳机"));

        ViewGroup list = digital.getView().findViewById(R.id.rv_choiceness);
        // The first item in the third tab's list opens the detail page for goods g4.
        click(list.getChildAt(0));
        ProductDetailActivity detail = MallTestHelp.next(shop, ProductDetailActivity.class);
        assertEquals("g4", detail.getIntent().getStringExtra("goodsId"));
    }
}
