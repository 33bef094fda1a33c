/*
 * Runtime method annotation whose value is the maximum retry count. It is kept at runtime so it
 * can be read by reflection.
 */
package app.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 最多重试次数，仅对网络连接类异常生效
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MaxRetries {
    int value();
}
