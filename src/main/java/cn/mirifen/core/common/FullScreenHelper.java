/*
 * Moves video and whiteboard views between their normal parents and a full-screen host, keeping
 * the old parent and size in fields so they can be put back. Video goes full screen by moving the
 * first child of its container into the activity's content view. The whiteboard is moved into a
 * caller-supplied empty layout, which is shown while it holds it. Each move calls
 * setZOrderOnTopAndOverlay so that a SurfaceView inside the moved tree is raised above other
 * surfaces or returned below them.
 */
package cn.mirifen.core.common;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.mirifen.elephant.R;

import java.util.LinkedList;

public class FullScreenHelper {
    private Activity activity;
    /**
     * Tracks whether the whiteboard is in the empty layout; each toggle call flips it.
     */
    private boolean isWhiteboardFullScreen = false;
    private ViewGroup videoParent, whiteboardParent, whiteboardFullViewGroup;
    private View fullScreenVideoView;
    /**
     * Size of the video view before it went full screen, reused as its layout size when it is put
     * back.
     */
    private int width, height;

    public FullScreenHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 视频全屏/取消全屏
     */
    public void toggleVideoFullScreen(ViewGroup videoView, boolean isFullScreen) {
        if (videoView == null) return;
        this.videoParent = videoView;

        if (isFullScreen) {
            videoFullScreen(activity, videoView);
        } else {
            videoExitFullScreen(videoView);
        }

    }

    /**
     * 白板全屏/取消全屏
     *
     * @param emptyLayout     空的layout
     * @param whiteboardLayout 白板
     */
    public boolean toggleWhiteboardFullScreen(ViewGroup emptyLayout, ViewGroup whiteboardLayout) {
        if (emptyLayout == null || whiteboardLayout == null) return false;
        this.whiteboardFullViewGroup = emptyLayout;
        this.whiteboardParent = whiteboardLayout;

        if (isWhiteboardFullScreen) {
            isWhiteboardFullScreen = false;
            // On exit the whiteboard is taken to be the empty layout's first child.
            ViewGroup whiteboardViewGroup = (ViewGroup) emptyLayout.getChildAt(0);
            if (whiteboardViewGroup != null) {
                whiteboardFullViewGroup.removeView(whiteboardViewGroup);
                whiteboardParent.addView(whiteboardViewGroup);
            }
            setZOrderOnTopAndOverlay(whiteboardViewGroup, false);
            whiteboardFullViewGroup.setVisibility(View.GONE);
        } else {
            isWhiteboardFullScreen = true;
            emptyLayout.setVisibility(View.VISIBLE);
            // Prefers the view with id parent_viewgroup; if it is absent, falls back to the
            // container's second child (index 1).
            View whiteboardView = whiteboardParent.findViewById(R.id.parent_viewgroup);
            if (whiteboardView == null){
                whiteboardView = whiteboardParent.getChildAt(1);
            }
            // The view must leave its parent first, because addView rejects a child that already
            // has one.
            whiteboardParent.removeView(whiteboardView);
            setZOrderOnTopAndOverlay(whiteboardView, true);
            whiteboardFullViewGroup.addView(whiteboardView);
        }
        return isWhiteboardFullScreen;
    }

    /**
     * 视频全屏
     */
    private void videoFullScreen(Activity activity, ViewGroup viewGroup) {
        // Only the container's first child is moved; an empty container leaves nothing full
        // screen.
        fullScreenVideoView = viewGroup.getChildAt(0);
        if (fullScreenVideoView == null) return;

        fullScreenVideoView.setClickable(true);
        viewGroup.removeView(fullScreenVideoView);

        // Read after removal but before any new layout, so these are still the sizes from the old
        // position.
        width = fullScreenVideoView.getWidth();
        height = fullScreenVideoView.getHeight();

        ViewGroup viewgroup = activity.findViewById(android.R.id.content);
        setZOrderOnTopAndOverlay(fullScreenVideoView, true);
        viewgroup.addView(fullScreenVideoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 退出视频全屏
     */
    private void videoExitFullScreen(ViewGroup viewGroup) {
        if (fullScreenVideoView == null) return;
        ViewParent parent = fullScreenVideoView.getParent();
        // The view may have been moved since it went full screen, so it is detached from whatever
        // holds it now.
        if (parent != null && (parent instanceof ViewGroup)) {
            ((ViewGroup) parent).removeView(fullScreenVideoView);
        }

        fullScreenVideoView.setClickable(false);
        setZOrderOnTopAndOverlay(fullScreenVideoView, false);
        viewGroup.addView(fullScreenVideoView,  width, height);

        // Cleared so a second exit call returns early instead of adding the view twice.
        fullScreenVideoView = null;
    }

    /**
     * 关闭视频全屏
     */
    public void closeVideoFullScreen() {
        if (fullScreenVideoView == null || activity == null || videoParent == null) return;
        ViewGroup activityViewGroup = activity.findViewById(android.R.id.content);
        // Unlike videoExitFullScreen, this assumes the view still sits in the content view.
        activityViewGroup.removeView(fullScreenVideoView);
        setZOrderOnTopAndOverlay(fullScreenVideoView, false);
        videoParent.addView(fullScreenVideoView,  width, height);

        fullScreenVideoView = null;
        videoParent = null;
    }

    /**
     * 关闭白板全屏
     */
    public void closeWhiteboardFullScreen() {
        if (!isWhiteboardFullScreen || whiteboardFullViewGroup == null || whiteboardParent == null)
            return;

        ViewGroup whiteboardViewGroup = (ViewGroup) whiteboardFullViewGroup.getChildAt(0);
        if (whiteboardViewGroup != null) {
            whiteboardFullViewGroup.removeView(whiteboardViewGroup);
            whiteboardParent.addView(whiteboardViewGroup);
        }
        setZOrderOnTopAndOverlay(whiteboardViewGroup, false);

        whiteboardFullViewGroup.setVisibility(View.GONE);
        // Both parents are cleared, so a second close returns at the guard.
        whiteboardFullViewGroup = whiteboardParent = null;
        isWhiteboardFullScreen = false;
    }

    public void setZOrderOnTopAndOverlay(View view, boolean isOnTop) {
        if (view == null) return;
        // Used as a queue: children go to the back and poll takes the front, so the tree is
        // searched breadth-first.
        LinkedList<View> views = new LinkedList<View>();
        views.push(view);
        while (!views.isEmpty()) {
            View poll = views.poll();
            // Only the first SurfaceView found is changed, because the search stops there; a
            // SurfaceView with no parent is left unchanged.
            if (poll instanceof SurfaceView) {
                //处理和覆盖遇到的第一个surfaceview
                if (poll.getParent() != null) {
                    ViewGroup parent = (ViewGroup) poll.getParent();
                    int index = parent.indexOfChild(poll);
                    // Removing it and re-adding it at the same index reattaches the surface with
                    // its new z-order flags and keeps its place among its siblings.
                    parent.removeView(poll);
                    SurfaceView surfaceView = (SurfaceView) poll;
                    surfaceView.setZOrderOnTop(isOnTop);
                    surfaceView.setZOrderMediaOverlay(isOnTop);
                    parent.addView(surfaceView, index);
                }
                return;
            } else if (poll instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) poll;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    // Plain views can't hold a SurfaceView, so only groups and surfaces are
                    // queued.
                    if (child instanceof ViewGroup || child instanceof SurfaceView) {
                        views.addLast(viewGroup.getChildAt(i));
                    }
                }
            }
        }
    }
}
