/*
 * Declares validation settings that can be put on fields and read by reflection at run time.
 */
package com.ralrinia.sdk.verify;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps the annotation in class files, so reflective checks can see it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Check {
    // 类型
    String type() default "";

    // 必填
    boolean notNull() default false;

    // 最大长度
    int maxLength() default -1;

    // 最小长度
    int minLength() default -1;

    // 是否忽略
    boolean ignore() default true;

    // 自定义错误信息
    String errorMsg() default "";
}
