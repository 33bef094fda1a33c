/*
 * Fixed integer ids for binding variables, shared by name as constants.
 */
package app.config;

/**
 * 基础库布局的数据绑定变量编号
 */
public class BindingVariables {
    public static final int ALL = 0;
    public static final int viewModel = 1;
}
