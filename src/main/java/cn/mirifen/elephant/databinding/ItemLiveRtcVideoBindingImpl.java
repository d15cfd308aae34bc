/*
 * Binds a video tile row to two variables, a Boolean fullscreen flag and a VideoStatusData, and
 * copies them into its views. Each setter stores its value, sets one dirty bit under the object
 * lock and requests a rebind. executeBindings later takes and clears the bits and updates only the
 * views whose inputs changed: fullscreen drives ivFullScreen's selected state, and videoData
 * drives ivAudio's selected state and tvOffline's visibility. The constructor maps six views from
 * the root and calls invalidateAll, so the first binding pass writes every bound view.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLiveRtcVideoBindingImpl extends ItemLiveRtcVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into fixed slots of the bindings array: fl_tile into slot 4 and
        // fl_render into slot 5. Slots 0 to 3 are filled by mapBindings from the layout's other
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.mirifen.elephant.R.id.fl_tile, 4);
        sViewsWithIds.put(cn.mirifen.elephant.R.id.fl_render, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemLiveRtcVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 to 5, which the private
        // constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLiveRtcVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass constructor's parameter order, not slot order,
        // so slot 5 comes before slot 4; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are reset to null once mapBindings has used them to find the bound views.
        this.ivAudio.setTag(null);
        this.ivFullScreen.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOffline.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "no variable" bit. executeBindings tests 0x5 and 0x6, and 0x4 falls
                // in both masks, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 9 are the variable ids of fullscreen and videoData, the same ids passed to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (5 == variableId) {
            setFullscreen((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setVideoData((cn.mirifen.core.common.entity.VideoStatusData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullscreen(@Nullable java.lang.Boolean Fullscreen) {
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            // Bit 0x1 marks fullscreen. The field is written before the bit is set, so a pass that
            // sees the bit also sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setVideoData(@Nullable cn.mirifen.core.common.entity.VideoStatusData VideoData) {
        this.mVideoData = VideoData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during the pass sets
        // its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean fullscreen = mFullscreen;
        cn.mirifen.core.common.entity.VideoStatusData videoData = mVideoData;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullscreen = false;
        com.talkfun.sdk.rtc.entity.RtcUserEntity videoDataRtcUserEntity = null;
        boolean videoDataRtcUserEntityAudioInt1 = false;
        int videoDataVideoOfflineStatusInt1ViewVISIBLEViewGONE = 0;

        // 0x5 is the fullscreen bit plus the invalidate bit. safeUnbox turns a null Boolean into
        // false, so ivFullScreen is then unselected.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(fullscreen)
                androidxDatabindingViewDataBindingSafeUnboxFullscreen = androidx.databinding.ViewDataBinding.safeUnbox(fullscreen);
        }
        // 0x6 is the videoData bit plus the invalidate bit. For example, an offline status of 1
        // gives VISIBLE, while 0 or 2 gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (videoData != null) {
                    // read videoData.rtcUserEntity
                    videoDataRtcUserEntity = videoData.getRtcUserEntity();
                    // read videoData.videoOfflineStatus == 1 ? View.VISIBLE : View.GONE
                    videoDataVideoOfflineStatusInt1ViewVISIBLEViewGONE = ((videoData.getVideoOfflineStatus() == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                else {
                    // With no videoData, the offline label is hidden, and the audio flag keeps its
                    // default of false.
                    videoDataVideoOfflineStatusInt1ViewVISIBLEViewGONE = android.view.View.GONE;
                }
                // A videoData without an RtcUserEntity also leaves ivAudio unselected. Only an
                // audio value of exactly 1 selects it.
                if (videoDataRtcUserEntity != null) {
                    // read videoData.rtcUserEntity.audio == 1
                    videoDataRtcUserEntityAudioInt1 = (videoDataRtcUserEntity.getAudio()) == (1);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.ivAudio.setSelected(videoDataRtcUserEntityAudioInt1);
            // The views are written only after every value has been computed, and both writes
            // share the same mask as the reads above.
            this.tvOffline.setVisibility(videoDataVideoOfflineStatusInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.ivFullScreen.setSelected(androidxDatabindingViewDataBindingSafeUnboxFullscreen);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullscreen
        flag 1 (0x2L): videoData
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
