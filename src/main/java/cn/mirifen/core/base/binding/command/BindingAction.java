package cn.mirifen.core.base.binding.command;

/**
 * 无参数的BindingAction
 */
public interface BindingAction {
    /**
     * 无参数的call方法
     */
    void call();
}
