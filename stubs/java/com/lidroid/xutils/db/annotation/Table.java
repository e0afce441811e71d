// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: names an entity's table.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    /** Table name; empty means the class's simple name. */
    String name() default "";
}
