/*
 * A callback that receives a TextParams object so a caller can adjust text styling.
 */
package cn.mirifen.core.common.view.pop;

import com.mylhyl.circledialog.params.TextParams;

public interface ConfigText {
    void onConfig(TextParams params);
}
