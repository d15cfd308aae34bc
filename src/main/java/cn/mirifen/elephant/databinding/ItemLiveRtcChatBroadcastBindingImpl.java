/*
 * Fills a broadcast chat row from a BroadcastEntity. setBroadcastEntity and invalidateAll set bits
 * in the shared mDirtyFlags word under the object lock and then request a rebind. executeBindings
 * later takes and clears that word, reads the message and time once, and writes the message text
 * and formatted time into two TextViews. Both entry points lead to the same full refresh, because
 * every view update is guarded by mask 0x3, which covers bit 0x1 from the setter and bit 0x2 from
 * invalidateAll.
 */
package cn.mirifen.elephant.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.elephant.R;

import com.talkfun.common.utils.TimeUtils;
import com.talkfun.sdk.module.BroadcastEntity;

public class ItemLiveRtcChatBroadcastBindingImpl extends ItemLiveRtcChatBroadcastBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots in the bindings array: ll_top to 3, iv_icon to 4 and tv_params to 5.
    // Slots 0 to 2 hold the root, the message TextView and tvTime, which the constructor reaches
    // by index.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_top, 3);
    sViewsWithIds.put(R.id.iv_icon, 4);
    sViewsWithIds.put(R.id.tv_params, 5);
  }

  @NonNull
  private final cn.mirifen.core.util.round.RoundRelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  // umbrella dirty flag
  private long mDirtyFlags = -1L;

  public ItemLiveRtcChatBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots cover the highest index used, 5, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemLiveRtcChatBroadcastBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // The root and the message view have no public field, so they are kept here. Their tags are
    // cleared after lookup, and setRootTag then records this binding on the root.
    this.mboundView0 = (cn.mirifen.core.util.round.RoundRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the row is filled even before any entity is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so the initial -1 becomes only the invalidate bit.
      // hasPendingBindings therefore stays true from construction until the first executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the broadcastEntity id that the setter also passes to notifyPropertyChanged. Any
    // other id returns false, and a value for id 2 that is not a BroadcastEntity throws
    // ClassCastException.
    if (2 == variableId) {
      setBroadcastEntity((BroadcastEntity) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setBroadcastEntity(@Nullable BroadcastEntity BroadcastEntity) {
    this.mBroadcastEntity = BroadcastEntity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the bindable property are notified before the view update is scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The word is copied and zeroed inside the lock. A setter that races with this pass
      // therefore sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String broadcastEntityTimeDisplay = null;
    java.lang.String mBroadcastEntityMsg = null;
    int mBroadcastEntityTime = 0;
    boolean mBroadcastEntityMsgEmpty = false;
    BroadcastEntity broadcastEntity = mBroadcastEntity;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null entity leaves the message null and the time 0, so the row shows an empty message
      // and the formatting of a zero duration.
      if (broadcastEntity != null) {
        // read broadcastEntity.message
        mBroadcastEntityMsg = broadcastEntity.getMessage();
        // read broadcastEntity.time
        mBroadcastEntityTime = broadcastEntity.getTime();
      }

      // message == null ? true : false
      mBroadcastEntityMsgEmpty = mBroadcastEntityMsg == null;
      // read TimeUtils.displayDurationHHMM(broadcastEntity.time)
      broadcastEntityTimeDisplay = TimeUtils.displayDurationHHMM(mBroadcastEntityTime);

      if ((dirtyFlags & 0x3L) != 0) {
        if(mBroadcastEntityMsgEmpty) {
                    dirtyFlags |= 0x8L;
        }
        else {
                    dirtyFlags |= 0x4L;
        }
      }
    }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null message is replaced by the empty string, so the view is always given a
            // String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mBroadcastEntityMsgEmpty ? "" : mBroadcastEntityMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, broadcastEntityTimeDisplay);
        }
  }
}
