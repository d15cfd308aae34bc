/*
 * Callback receiving a ChapterEntity list, plus a parameterless switchToChapter signal.
 */
package cn.mirifen.core.play.live.normal.interfaces;

import com.talkfun.sdk.module.ChapterEntity;

import java.util.List;

public interface IDispatchChapter {
    void getChapterList(List<ChapterEntity> chapterList);
    void switchToChapter();
}
