/*
 * Builds one ArtistTypeFragment per pager page, passing the display name of that page's actor
 * type. The page count comes from titles while each page's content comes from the same position in
 * artisInfo, so the two lists must line up and artisInfo must be at least as long. Nothing shows
 * until setTitles supplies the data.
 */
package com.video.v8090.help.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.video.v8090.help.bean.RecommendArtistBean;
import com.video.v8090.help.fragment.ArtistTypeFragment;
import com.video.v8090.mine.model.bean.SysDictBean;

import java.util.List;

/**
 * 推荐艺人的分页: 每个标题 (演员类型) 一页, 页面显示这个类型在数据字典里的名称。
 */
public class TabAdapter extends FragmentStatePagerAdapter {
    /**
     * All three lists are null until setTitles runs.
     */
    private List<String> titles;
    private List<RecommendArtistBean.ActivityReleaseVoListBean> artisInfo;
    private List<SysDictBean> category;

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    /** titles 由调用者之后填入, 填好后 notifyDataSetChanged; position 是打开时的页 (由 ViewPager 选中) */
    public void setTitles(Context context, List<String> titles, List<RecommendArtistBean.ActivityReleaseVoListBean> artisInfo,
                          List<SysDictBean> category, int position) {
        // Stores the caller's lists by reference.
        this.titles = titles;
        this.artisInfo = artisInfo;
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        // The type code is looked up by value in the dictionary and the last matching entry wins;
        // with no dictionary or no match the raw code is the label. Example: type "3" and an entry
        // with value "3" and label "X" gives X.
        String type = artisInfo.get(position).getActorType();
        String label = type;
        if (category != null) {
            for (SysDictBean bean : category) {
                if (type != null && type.equals(bean.getValue())) {
                    label = bean.getLabel();
                }
            }
        }
        // The label goes through arguments so a fragment recreated by the state pager keeps it.
        Bundle args = new Bundle();
        args.putString(ArtistTypeFragment.LABEL, label);
        Fragment fragment = new ArtistTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Zero pages until titles is set, so the pager stays empty.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
