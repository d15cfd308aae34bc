/*
 * Wraps a callback for data binding. Each constructor stores either a no-argument action or a
 * one-argument consumer, plus an optional guard. execute() runs only the stored action and
 * execute(T) only the stored consumer, so calling the overload that doesn't match the constructor
 * used does nothing. Both first ask canExecute0(), which treats a missing guard as enabled.
 */
package cn.mirifen.core.base.binding.command;

public class BindingCommand<T> {
    private BindingAction execute;
    private BindingFunction<Boolean> canExecute0;
    private BindingConsumer<T> consumer;

    /**
     * 无参数，无返回值的BindingCommand
     */
    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /**
     * 有参数，无返回值的BindingCommand
     */
    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /**
     * 无参数，bool类型返回值的BindingCommand
     */
    public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute) {
        this.execute = execute;
        this.canExecute0 = canExecute;
    }

    /**
     * 有参数，bool类型返回值的BindingCommand
     */
    public BindingCommand(BindingConsumer<T> execute, BindingFunction<Boolean> canExecute) {
        this.consumer = execute;
        this.canExecute0 = canExecute;
    }

    /**
     * 执行one-way事件
     */
    public void execute() {
        if (execute != null && canExecute0()) {
            execute.call();
        }
    }

    /**
     * 执行one-way事件
     */
    public void execute(T parameter) {
        if (consumer != null && canExecute0()) {
            consumer.call(parameter);
        }
    }

    /**
     * 是否禁用状态
     *
     * @return true:可用 false:禁用
     */
    private boolean canExecute0() {
        if (canExecute0 == null) {
            return true;
        }
        return canExecute0.call();
    }
}
