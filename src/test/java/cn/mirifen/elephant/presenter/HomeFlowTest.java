/*
 * Runs home-screen flows through presenters against the test server: a keyword search and its
 * history, then collecting a course. Each presenter is attached to rec.view(...), and
 * rec.await(name) returns the bean that the named callback received. Because of that, each step
 * waits for the previous answer before making the next call.
 */
package cn.mirifen.elephant.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;
import cn.mirifen.elephant.contract.CollectionListContract;
import cn.mirifen.elephant.contract.CourseDetailContract;
import cn.mirifen.elephant.contract.HotSearchContract;
import cn.mirifen.elephant.support.ServerTestBase;

public class HomeFlowTest extends ServerTestBase {

    @Test
    public void keywordSearchGoesIntoHistoryUntilCleared() {
        signUp("13800002001");
        HotSearchListPresenter p = new HotSearchListPresenter();
        p.attachView(rec.view(HotSearchContract.View.class));
        // "真题" is the search keyword; it matches exactly one course and is also recorded in the
        // signed-up user's search history.
        p.homeList(true, false, "", "", "真题", "0", "1", "8");
        List<HomeListBeen.DataBean> found = rec.<HomeListBeen>await("onHomeListSuccess").getData();
        assertEquals(1, found.size());
        assertEquals("一建真题班", found.get(0).getTitle());
        p.historyList();
        assertEquals(List.of("真题"), rec.<HistoryBeen>await("onHistoryListSuccess").getData());
        // Removing clears the whole history, so the next history list comes back empty.
        p.removeHistoryList();
        assertEquals(0, rec.<RemoveHistoryBeen>await("onRemoveHistoryListSuccess").getCode());
        p.historyList();
        assertTrue(rec.<HistoryBeen>await("onHistoryListSuccess").getData().isEmpty());
    }

    @Test
    public void collectToggleShowsInTheCollectionList() {
        signUp("13800002002");
        CourseDetailPresenter detail = new CourseDetailPresenter();
        detail.attachView(rec.view(CourseDetailContract.View.class));
        CollecitionPresenter list = new CollecitionPresenter();
        list.attachView(rec.view(CollectionListContract.View.class));

        // addCollection toggles: the first call on course 3 collects it with status 1, and the
        // second call uncollects it with status 0.
        detail.addCollection("3");
        assertEquals(1, rec.<AddCollectionBeen>await("onAddCollectionSuccess").getData().getStatus());
        list.collectionList();
        List<CollectionListBeen.DataBean> items = rec.<CollectionListBeen>await("onCollectionListSuccess").getData();
        assertEquals(1, items.size());
        assertEquals("3", items.get(0).getId());
        detail.courseDetail("3");
        // The course detail reports the same state through collect, which is 1 while the course is
        // collected.
        assertEquals(1, rec.<CourseDetailBeen>await("onCourseDetailSuccess").getData().getCollect());

        detail.addCollection("3");
        assertEquals(0, rec.<AddCollectionBeen>await("onAddCollectionSuccess").getData().getStatus());
        list.collectionList();
        // After the second toggle, the collection list is empty again.
        assertTrue(rec.<CollectionListBeen>await("onCollectionListSuccess").getData().isEmpty());
    }
}
