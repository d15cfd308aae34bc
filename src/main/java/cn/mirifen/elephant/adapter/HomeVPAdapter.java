/*
 * Pages fixed fragments in a ViewPager and takes each tab title from the IndexBeen.DataBean at the
 * same index. The fragment list sets the page count, and the title list is matched to it by index,
 * so it must be at least as long.
 */
package cn.mirifen.elephant.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.mirifen.elephant.bean.IndexBeen;

import java.util.List;

/**
 * 首页证书标签页，标题取自 IndexBeen.DataBean.getTitle()
 */
public class HomeVPAdapter extends FragmentPagerAdapter {
    private List<IndexBeen.DataBean> mTitle;
    private List<Fragment> mFragments;

    public HomeVPAdapter(FragmentManager fm, List<IndexBeen.DataBean> title, List<Fragment> fragments) {
        super(fm);
        this.mTitle = title;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position).getTitle();
    }
}
