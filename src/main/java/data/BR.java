/*
 * Integer ids of the data binding variables used by this module's layouts. Binding code passes
 * them to setVariable or notifyPropertyChanged to choose which variable to set or refresh, so each
 * name must keep one unique id.
 */
package data;

/**
 * 报告模块布局的数据绑定变量编号
 */
public class BR {
    /**
     * Id 0 stands for every property at once, so notifying it refreshes all bound expressions.
     */
    public static final int _all = 0;
    public static final int averageClear = 1;
    public static final int averageRate = 2;
    public static final int averageTime = 3;
    public static final int brushTime = 4;
    public static final int clearState = 5;
    public static final int clearValue = 6;
    public static final int coverageValue = 7;
    public static final int coverages = 8;
    public static final int dateString = 9;
    public static final int daysClear = 10;
    public static final int daysTime = 11;
    public static final int hasData = 12;
    public static final int lowClear = 13;
    public static final int lowTime = 14;
    public static final int rangDate = 15;
    public static final int values = 16;
    public static final int viewModel = 17;
}
