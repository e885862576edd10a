package com.ralnoro.solutions.risk.irm.server.taskexec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field to be injected from the named property.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectProperty {
	// Runtime retention lets the field's property name be read by reflection while the program
	// runs.
	String name();
}
