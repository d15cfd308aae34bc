package cn.mirifen.core.base.binding.command;

/**
 * 有参数的BindingAction
 */

public interface BindingConsumer<T> {
    /**
     * 有参数的call方法
     * @param parameter 泛型参数
     */
    void call(T parameter);
}
