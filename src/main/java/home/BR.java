/*
 * Integer ids of the data binding variables used by the home and device layouts; binding code
 * passes them to setVariable or notifyPropertyChanged. The same names carry other numbers in
 * data.BR: viewModel is 25 here and 17 there. Ids from one class must therefore not be used with
 * bindings generated for the other.
 */
package home;

/**
 * 首页与设备模块布局的数据绑定变量编号
 */
public class BR {
    /**
     * Id 0 refreshes every bound property at once.
     */
    public static final int _all = 0;
    public static final int batteryLevel = 1;
    public static final int checkStates = 2;
    public static final int connected = 3;
    public static final int defaultValue = 4;
    public static final int deviceData = 5;
    public static final int deviceInfo = 6;
    public static final int deviceName = 7;
    public static final int deviceType = 8;
    public static final int enabled = 9;
    public static final int entity = 10;
    public static final int firmware = 11;
    public static final int homeViewModel = 12;
    public static final int info = 13;
    public static final int keyword = 14;
    public static final int language = 15;
    public static final int maxValue = 16;
    public static final int minValue = 17;
    public static final int name = 18;
    public static final int period = 19;
    public static final int progress = 20;
    public static final int selected = 21;
    public static final int selectedType = 22;
    public static final int text = 23;
    public static final int variable = 24;
    public static final int viewModel = 25;
    public static final int habitStates = 26;
}
