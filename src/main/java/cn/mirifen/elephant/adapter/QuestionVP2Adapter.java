/*
 * Feeds a ViewPager one QuestionListFragment per question. Each page is built from the question at
 * its index plus the total count, the subject id, the shijuan flag and the starting position.
 * FragmentPagerAdapter calls getItem only when the manager does not already hold that page's
 * fragment, so these values are read when the fragment is first created.
 */
package cn.mirifen.elephant.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.fragment.tiku.QuestionListFragment;

import java.util.List;

public class QuestionVP2Adapter extends FragmentPagerAdapter {
    private FragmentManager manager;
    private List<QuestionListBeen.DataBean.QuestionBean> mList;//数据集
    private String subject_id;
    boolean shijuan=false;
    int current_position=0;

    public QuestionVP2Adapter(FragmentManager fm, List<QuestionListBeen.DataBean.QuestionBean> mList, String subject_id, boolean shijuan, int current_position) {
        super(fm);
        this.manager = fm;
        this.mList = mList;
        this.subject_id = subject_id;
        this.shijuan=shijuan;
        this.current_position=current_position;
    }

    @Override
    public Fragment getItem(int index) {
        // Every page receives the same current_position, fixed when the adapter was constructed.
        return QuestionListFragment.newInstance(mList.get(index),mList.size(),subject_id,shijuan,current_position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }


}
