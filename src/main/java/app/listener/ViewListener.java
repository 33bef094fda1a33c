package app.listener;

/**
 * 视图回调的公共父接口
 */
public interface ViewListener {
}
