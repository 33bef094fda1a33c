package event;

/**
 * 事件类型
 */
public class Event {
}
