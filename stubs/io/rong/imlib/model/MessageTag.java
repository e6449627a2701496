// Stand-in for the RongCloud chat SDK's message-type annotation (io.rong.imlib.model.MessageTag),
// which is not served: names a message content class ("app:..." object name) and whether such
// messages are stored and counted as unread.
package io.rong.imlib.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;

    String value();

    int flag() default ISCOUNTED;
}
