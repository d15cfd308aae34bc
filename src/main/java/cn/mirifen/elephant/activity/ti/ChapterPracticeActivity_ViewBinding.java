/*
 * Connects ChapterPracticeActivity's fields to views looked up by id, and routes back-button
 * clicks to the activity's onclick method. The constructor must run after the activity's content
 * view exists, because each required lookup fails if its id is not found. unbind reverses this
 * work and can run only once.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class ChapterPracticeActivity_ViewBinding implements Unbinder {
    private ChapterPracticeActivity target;

    /**
     * Holds the back-button view only so that unbind can remove its click listener later.
     */
    private View view7f08020c;

    @UiThread
    public ChapterPracticeActivity_ViewBinding(ChapterPracticeActivity target) {
        // Uses the window's decor view as the root for the lookups, so it covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChapterPracticeActivity_ViewBinding(final ChapterPracticeActivity target, View source) {
        this.target = target;

        View view;
        target.rvChapterList = Utils.findRequiredViewAsType(source, R.id.rv_chapter_list, "field 'rvChapterList'", RecyclerView.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
        view7f08020c = view;
        // The debouncing listener filters out rapid repeat taps before it forwards the click to
        // onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterPracticeActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChapterList = null;
        target.llHint = null;

        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
    }
}
