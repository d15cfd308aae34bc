/*
 * Two callbacks: one delivers the selected ExpressionEntity, the other signals removal.
 */
package cn.mirifen.core.play.live.normal.interfaces;

import cn.mirifen.core.common.entity.ExpressionEntity;

public interface OnExpressionListener {
    //表情被选中
    void OnExpressionSelected(ExpressionEntity expressionData);
    //表情被删除
    void OnExpressionRemove();
}
