/*
 * Pages a fixed list of fragments in a ViewPager and uses the string at the same index as each tab
 * title. The page count comes from the fragment list, so the title list needs at least as many
 * entries or getPageTitle throws.
 */
package cn.mirifen.elephant.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题为字符串的 ViewPager 适配器
 */
public class HomeStringVPAdapter extends FragmentPagerAdapter {
    private ArrayList<String> mTitle;
    private List<Fragment> mFragments;

    public HomeStringVPAdapter(FragmentManager fm, ArrayList<String> mTitle, List<Fragment> mFragments) {
        super(fm);
        this.mTitle = mTitle;
        this.mFragments = mFragments;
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
        return mTitle.get(position);
    }
}
