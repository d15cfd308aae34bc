/*
 * Feeds a list of QuestionList2Fragment pages to a ViewPager and lets a page be removed with
 * delPage. Because getItemPosition always answers POSITION_NONE, each notifyDataSetChanged makes
 * the pager drop and rebuild its pages, so pages after a removed one move up.
 */
package cn.mirifen.elephant.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.mirifen.elephant.fragment.tiku.QuestionList2Fragment;

import java.util.List;

/**
 * 错题/收藏单题页，delPage 移除一页。
 */
public class QuestionVPAdapter extends FragmentStatePagerAdapter {
    private List<QuestionList2Fragment> mFragments;

    public QuestionVPAdapter(FragmentManager fm, List<QuestionList2Fragment> fragments) {
        super(fm);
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

    //删除后让 ViewPager 重建页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public int getSize() {
        return mFragments.size();
    }

    /**
     * index must be from 0 to size minus one, or remove throws.
     */
    public void delPage(int index) {
        mFragments.remove(index);
        notifyDataSetChanged();
    }
}
