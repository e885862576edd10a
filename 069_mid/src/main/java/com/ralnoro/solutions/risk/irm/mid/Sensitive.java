package com.ralnoro.solutions.risk.irm.mid;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sensitive annotation. This is placed at the parameter level to indicate
 * that the value of the string passed in should not be printed in debug output.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value=ElementType.PARAMETER)
public @interface Sensitive {}
