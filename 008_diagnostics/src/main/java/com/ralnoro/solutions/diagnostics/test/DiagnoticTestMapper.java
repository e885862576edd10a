/*
 * Annotation kept at run time so the runner can read it reflectively; it may be placed on a class
 * or on a method.
 */
package com.ralnoro.solutions.diagnostics.test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a diagnostic class to its module, and each of its test methods to the test name, under
 * which the diagnostics framework reports them.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface DiagnoticTestMapper {

	String module() default "";

	// Left empty, the default, the runner falls back to the method name.
	String test() default "";
}
