/*
 * Marks a method, visible at runtime, as an event handler with a delivery priority, a sticky flag
 * and a greenrobot EventBus ThreadMode, defaulting to 0, false and POSTING.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD})
@Documented
public @interface EventSubscriber {
    public int priority() default 0;

    public boolean sticky() default false;

    public ThreadMode threadMode() default ThreadMode.POSTING;
}
