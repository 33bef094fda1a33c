/*
 * Variable ids for the mine module's layouts. Bindings compare setVariable ids against these, and
 * 0 (_all) stands for all properties.
 */
package app.mine;

/**
 * 我的模块布局的数据绑定变量编号
 */
public class BR {
    public static final int _all = 0;
    public static final int avatarUrl = 1;
    public static final int imageUrl = 2;
    public static final int nickname = 3;
    public static final int phone = 4;
    public static final int viewModel = 5;
    public static final int wechatBound = 6;
    public static final int wechatStatus = 7;
}
