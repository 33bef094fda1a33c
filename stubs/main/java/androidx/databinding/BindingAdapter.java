/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
 */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a static method that sets a layout attribute; the binding classes call it directly. */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
