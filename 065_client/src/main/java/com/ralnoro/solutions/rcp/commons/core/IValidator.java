/*
 * A yes-or-no check of one element, used by the logon and by the name checks.
 */
package com.ralnoro.solutions.rcp.commons.core;

/**
 * Decides whether an element (a logon, a name, a value) is acceptable.
 */
public interface IValidator {

	boolean isValid(Object element);
}
