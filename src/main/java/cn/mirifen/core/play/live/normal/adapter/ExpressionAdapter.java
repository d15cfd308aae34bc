/*
 * Feeds an expression grid with the items, then blank padding cells, then one delete cell. The
 * mode is fixed in the constructor: when there are fewer items than columns, the delete cell
 * follows the last item directly; otherwise padding completes the last row and the delete cell
 * ends it. getCount, getItem and getView each repeat the same delete-position formula, so a change
 * to one must be made in all three.
 */
package cn.mirifen.core.play.live.normal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mirifen.core.common.adapter.BAdapter;
import cn.mirifen.core.common.entity.ExpressionEntity;
import cn.mirifen.elephant.R;

public class ExpressionAdapter extends BAdapter<ExpressionEntity>{
    private int columnNum = 7;
    private boolean isFullScreen = false;

    public ExpressionAdapter(Context context, int columnNum) {
        super(context);

        this.columnNum = columnNum;
        // Decided once from the item count at construction, so items added later do not change the
        // mode. With 7 columns and 5 items the flag is true, giving 6 positions with delete at 5.
        isFullScreen = columnNum > itemList.size();
    }

    @Override
    public int getCount() {
        int count = 0;

        if(isFullScreen){
            count = itemList.size();
        } else{
            // Padding fills the last row up to its final cell. With 20 items and 7 columns this is
            // 20 + 0 = 20; with 15 items it is 15 + 5 = 20, positions 15–19 being hidden padding.
            count = itemList.size() + columnNum - 1 - itemList.size()%columnNum;
        }

        // The extra position is the delete cell, last in its row: 20 in the examples above.
        return count + 1;
    }

    @Override
    public Object getItem(int position) {
        // The delete position is the item count in full-screen mode, otherwise the last padded
        // slot. A new entity is returned each time, carrying the delete image and the character
        // "[delete]".
        if( (isFullScreen && position == itemList.size())
                || (!isFullScreen && position == (itemList.size() + columnNum - 1 - itemList.size()%columnNum)) ){
            ExpressionEntity deleteEntity = new ExpressionEntity();
            deleteEntity.resId = R.mipmap.iv_delete_expression;
            deleteEntity.character = "[delete]";
            return deleteEntity;
        }

        // Padding positions fall through to null.
        if( itemList != null && itemList.size() > position){
            return itemList.get(position);
        }

        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_expression_layout,null);
            holder.ivExpression = convertView.findViewById(R.id.iv_expression_view);
            convertView.setTag(holder);
        }else {
            holder =(ViewHolder) convertView.getTag();
        }

        // Real items are set visible every time, because a recycled view may have been hidden as
        // padding before.
        if(position < itemList.size()){
            holder.ivExpression.setVisibility(View.VISIBLE);
            holder.ivExpression.setImageResource(itemList.get(position).resId);
        } else {
            if((isFullScreen && position == itemList.size())
                    || (!isFullScreen && position == (itemList.size() + columnNum - 1 - itemList.size()%columnNum)) ){
                holder.ivExpression.setVisibility(View.VISIBLE);
                holder.ivExpression.setImageResource(R.mipmap.iv_delete_expression);
            } else{
                // The padding cell keeps its place in the grid but shows no image.
                holder.ivExpression.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView ivExpression;
    }
}
