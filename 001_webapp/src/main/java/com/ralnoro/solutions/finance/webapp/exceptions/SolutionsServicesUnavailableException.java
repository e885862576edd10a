/*
 * Checked exception that only wraps a cause; through Exception(Throwable), its message is that
 * cause's toString.
 */
package com.ralnoro.solutions.finance.webapp.exceptions;

public class SolutionsServicesUnavailableException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public SolutionsServicesUnavailableException(Throwable cause) {
		super(cause);
	}

}
