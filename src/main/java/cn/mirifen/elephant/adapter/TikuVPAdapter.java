/*
 * Supplies a ViewPager with fragments and tab titles: page i shows mFragments.get(i) and takes its
 * title from mTitle.get(i). The page count comes only from the fragment list. Both lists must
 * therefore line up by index, and the title list must be at least as long as the fragment list.
 */
package cn.mirifen.elephant.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.mirifen.elephant.bean.QuestionTitleBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库证书页，标题取自证书 title。
 */
public class TikuVPAdapter extends FragmentPagerAdapter {
    private ArrayList<QuestionTitleBeen.DataBean> mTitle;
    private List<Fragment> mFragments;

    public TikuVPAdapter(FragmentManager fm, ArrayList<QuestionTitleBeen.DataBean> title, List<Fragment> fragments) {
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
        // Throws IndexOutOfBoundsException for any page whose index has no entry in the title
        // list.
        return mTitle.get(position).getTitle();
    }
}
