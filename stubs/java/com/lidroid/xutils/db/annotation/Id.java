// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: marks the primary key field.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An int/long key without {@link NoAutoIncrement} is INTEGER PRIMARY KEY AUTOINCREMENT. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
    /** Column name; empty means the field's name. */
    String column() default "";
}
