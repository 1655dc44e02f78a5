// Stand-in for RongCloud IMLib's @MessageTag: the object name and storage flags of a message type.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;

    String value();

    int flag() default ISCOUNTED | ISPERSISTED;
}
