/*
 * Variable ids for the login module's layouts; viewModel is 1.
 */
package binding;

/**
 * 登录模块布局的数据绑定变量编号
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
