/*
 * RecyclerView adapter base that binds each row's item into a data-binding layout. Rows are laid
 * out as optional header rows, then the data rows, or one empty-state row when the list is empty
 * and an empty layout is given, then optional bottom rows. Adapter positions map to list indices
 * by subtracting mHeaderCount, and rows outside the data get a null item. Every holder's root gets
 * a gesture listener that turns single, double and long taps into selection and listener
 * callbacks, and child views can be wired to throttled click callbacks.
 */
package cn.mirifen.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.core.common.view.OnDoubleTapListener;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public abstract class BaseDatabindingAdapter<T> extends RecyclerView.Adapter<BaseDatabindingAdapter.ViewHolder<T>> {

    /**
     * setDataList keeps the caller's list by reference, so later outside changes to it appear
     * after the next notify.
     */
    protected List<T> dataList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    protected Context mContext;
    protected int selectPosition = 0;

    private OnItemClickListener<T> mOnItemClickListener;
    private OnItemDoubleClickListener<T> onItemDoubleClickListener;
    protected OnChildClickListener<T> mOnChildClickListener;

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    public static final int ITEM_TYPE_EMPTY = 3;

    protected int mHeaderCount = 0;//头部View个数
    protected int mBottomCount = 0;//底部View个数

    public BaseDatabindingAdapter(List<T> datas) {
        // A null argument keeps the default ArrayList, so dataList starts non-null.
        if (null != datas) {
            dataList = datas;
        }
    }

    public BaseDatabindingAdapter() {
        this(null);
    }

    protected abstract int getLayoutId();//内容主布局layout

    protected abstract int getVariableId();//主布局BR Id

    /**
     * 0 means no layout. Only the empty layout's 0 is checked, by getItemCount and
     * getItemViewType; header and bottom rows depend on mHeaderCount and mBottomCount instead.
     */
    protected int getHeaderLayoutId(){
        return 0;
    }

    protected int getBottomLayoutId(){
        return 0;
    }

    protected int getEmptyLayoutId(){
        return 0;
    }

    public boolean isOpenSelectFunction() {
        return false;
    }

    public boolean isBottomView(int position) {
        // Counts only data rows: for example, with 1 header, 3 items and 1 bottom row, position 4
        // is a bottom row.
        return mBottomCount != 0 && position >= mHeaderCount + dataList.size();
    }

    /**
     * 创建viewholder
     */
    @Override
    public BaseDatabindingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == ITEM_TYPE_HEADER){
            ViewDataBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getHeaderLayoutId(), parent, false);
            ViewHolder headerHolder = new ViewHolder(headerBinding, getVariableId());
            setTouchEvent(headerHolder);
            return headerHolder;
        }else if (viewType == ITEM_TYPE_BOTTOM){
            ViewDataBinding bottomBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getBottomLayoutId(), parent, false);
            ViewHolder bottomHolder = new ViewHolder(bottomBinding, getVariableId());
            setTouchEvent(bottomHolder);
            return bottomHolder;
        }else if (viewType == ITEM_TYPE_EMPTY){
            ViewDataBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getEmptyLayoutId(), parent, false);
            ViewHolder emptyHolder = new ViewHolder(emptyBinding, getVariableId());
            setTouchEvent(emptyHolder);
            return emptyHolder;
        }

        // Content rows are built by mainView, which subclasses can override to inflate other
        // layouts per view type.
        return mainView(parent, viewType);
    }

    protected ViewHolder mainView(ViewGroup parent, int viewType){
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), parent, false);
        ViewHolder holder = new ViewHolder(binding, getVariableId());
        setTouchEvent(holder);
        return holder;
    }

    protected void setTouchEvent(ViewHolder viewHolder){
        viewHolder.getBinding().getRoot().setOnTouchListener(new OnDoubleTapListener(mContext) {

            @Override
            public void onDoubleTap(View v, MotionEvent event) {
                //位置无效时忽略
                int position = viewHolder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION, -1, while the row is being removed or is
                // not yet laid out.
                if (position < 0) {
                    return;
                }
                if (onItemDoubleClickListener != null) {
                    onItemDoubleClickListener.onItemDoubleClick(getItem(position), position);
                }
            }

            @Override
            public void onSingleTapUp() {
                int position = viewHolder.getAdapterPosition();
                // Selection is updated before the bottom-row check, so a tap on a bottom row still
                // moves selectPosition.
                if (isOpenSelectFunction()) {
                    setSelectPosition(position);
                }
                if (isBottomView(position)) return;
                itemClick(viewHolder.getBinding(), getItem(position), position);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = viewHolder.getAdapterPosition();
                if (null != mOnItemClickListener) {
                    // Long presses go to onLongClick of the item click listener; header, bottom
                    // and empty rows pass a null item.
                    mOnItemClickListener.onLongClick(getItem(position), position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // RecyclerView calls the payload overload, which this class overrides, so this version
        // runs only when called directly.
        holder.binding(getItem(position));
    }

    @Override
    public void onBindViewHolder(final ViewHolder<T> holder, final int position, List<Object> payloads) {
        T item = getItem(position);
        // Header, bottom and empty rows have no item and are left unbound; data rows are fully
        // rebound and the payloads are ignored.
        if (null == item) {
            return;
        }
        holder.binding(item);
    }

    /**
     * BaseChoiceAdapter overrides this to track selection and calls super so the listener still
     * fires.
     */
    protected void itemClick(ViewDataBinding mBinding, T item, int position) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(item, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list with an empty layout takes one row, so the bottom rows follow it.
        int dataCount = dataList.isEmpty() && getEmptyLayoutId() != 0 ? 1 : dataList.size();
        if(mHeaderCount != 0 && position < mHeaderCount){
            return ITEM_TYPE_HEADER;
        }else if (mBottomCount != 0 && position >= mHeaderCount+dataCount){
            return ITEM_TYPE_BOTTOM;
        }else if (dataList == null || dataList.isEmpty()){
            return ITEM_TYPE_EMPTY;
        }else {
            return ITEM_TYPE_CONTENT;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items and 1 bottom row give 8; with no items but an empty layout,
        // 2 + 0 + 1 + 1 give 4.
        return dataList == null ? 0 : dataList.size() + mHeaderCount + mBottomCount + (dataList.isEmpty() && getEmptyLayoutId() != 0 ? 1 : 0);
    }

    public T getItem(int position) {
        // Example: with 2 headers, position 3 reads index 1, and positions in the header or past
        // the data return null.
        position = position - mHeaderCount;
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public void setDataList(List<T> dataList) {
        // Passing the list already held skips the assignment but still refreshes, so callers can
        // change the list in place and call this.
        if (this.dataList != dataList) {
            this.dataList = dataList;
        }
        notifyDataSetChanged();
    }

    public void addDataList(List<T> dataList) {
        // Skipped when the argument is the held list, so a list is never appended to itself.
        if (this.dataList != dataList) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void addData(T data) {
        if (null == dataList) {
            return;
        }
        // Does not notify; the caller must refresh the adapter after adding.
        dataList.add(data);
    }

    public void removeData(int position) {
        // position is a data-list index, not an adapter position, so header rows are not
        // subtracted.
        if (null != dataList && dataList.size() > position) {
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setSelectPosition(int position) {
        // Selecting the position already selected does nothing and triggers no refresh.
        if (selectPosition == position) {
            return;
        }
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;
        private int variableId;

        public ViewHolder(ViewDataBinding binding, int variableId) {
            super(binding.getRoot());
            this.mBinding = binding;
            this.variableId = variableId;
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public <T extends ViewDataBinding> T getBinding() {
            return (T) mBinding;
        }

        /**
         * executePendingBindings applies the variable at once instead of on the next frame, so row
         * contents are current during this layout pass.
         */
        public void binding(T entity) {
            mBinding.setVariable(variableId, entity);
            mBinding.executePendingBindings();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemDoubleClickListener(OnItemDoubleClickListener<T> listener) {
        this.onItemDoubleClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener<T> listener) {
        this.mOnChildClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);

        void onLongClick(T item, int position);
    }

    public interface OnItemDoubleClickListener<T> {
        void onItemDoubleClick(T item, int position);
    }

    public interface OnChildClickListener<T> {
        void onClick(View view ,T item, int position);
    }

    /**
     * 子view点击事件
     */
    protected void addChildEvent(final T data, final int position, View... view) {
        for (View v : view) {
            // throttleFirst lets the first click through and drops further clicks for 600 ms. data
            // and position are captured when this is called, so a row bound to new data must call
            // it again.
            RxView.clicks(v).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void c) {
                    if (null != mOnChildClickListener) {
                        mOnChildClickListener.onClick(v, data, position);
                    }
                }
            });
        }
    }

}
