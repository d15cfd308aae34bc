package cn.mirifen.core.base.binding.command;

/**
 * 无参数的Binding回调 具有返回值
 */

public interface BindingFunction<T> {

    /**
     * 无参数的call方法
     * @return 返回 泛型参数
     */
    T call();
}
