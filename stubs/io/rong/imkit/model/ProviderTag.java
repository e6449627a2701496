// Stand-in for the RongCloud chat kit's provider annotation (io.rong.imkit.model.ProviderTag),
// which is not served: names the message content class that a message template draws.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean showProgress() default true;

    boolean centerInHorizontal() default false;

    boolean hide() default false;
}
