/*
 * Test action that hands ExceptionThrower a class name, a message and an optional cause, all taken
 * from request parameters. A missing class name falls back to java.lang.Throwable, and a missing
 * cause class gives no cause.
 */
package com.ralnoro.solutions.finance.webapp.actions.testing;

import com.ralnoro.solutions.finance.commons.ui.strutsactions.AbstractBaseAction;
import com.ralnoro.solutions.finance.webapp.util.ExceptionThrower;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The purpose of this class is to throw exceptions when invoked. The exception
 * and message to be thrown are controlled by the incoming parameters
 * (see {@link #EXCEPTION_CLASS}, {@link #EXCEPTION_CAUSE_CLASS} and {@link #EXCEPTION_MESSAGE}).
 */
public class ExceptionThrowingAction extends AbstractBaseAction {

	public static final String EXCEPTION_MESSAGE = "exceptionMessage";
	public static final String EXCEPTION_CLASS = "exceptionClass";
	public static final String EXCEPTION_CAUSE_CLASS = "exceptionCauseClass";
	
	
	@Override
	protected ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Throwable {
		
		// Arguments are evaluated left to right, so the cause is instantiated after the class name
		// and message are read.
		ExceptionThrower.throwException(getExceptionClassName(request), getMessage(request), getCause(request));
		return null;
	}
	
	private String getMessage(HttpServletRequest request) {
		return request.getParameter(EXCEPTION_MESSAGE);
	}
	
	/**
	 * Used to retrieve (and create) a causing exception for the {@link #getExceptionClassName(HttpServletRequest) "exception class"}.
	 * 
	 * @param request
	 * @return an {@link Throwable instance} to be passed in as the cause of the exception that will be thrown. <code>null</code> if no {@link #EXCEPTION_CAUSE_CLASS cause} was requested
	 */
	private Throwable getCause(HttpServletRequest request) {
		String exceptionCauseClass = request.getParameter(EXCEPTION_CAUSE_CLASS);
		if (nullOrEmpty(exceptionCauseClass)) {
			return null;
		}
		try {
			// The class is loaded without running its static initializers; a class that is not a
			// Throwable makes asSubclass throw ClassCastException, and newInstance needs an
			// accessible no-argument constructor.
			Class exceptionCause = Class.forName(exceptionCauseClass.trim(), false, ExceptionThrowingAction.class.getClassLoader()).asSubclass(Throwable.class);
			return (Throwable) exceptionCause.newInstance();
		} catch (ClassNotFoundException e) {
			// A failed lookup is itself returned as the cause, so a bad name still yields an
			// exception with that failure attached.
			return e;
		} catch (InstantiationException e) {
			// An abstract class or interface only prints a stack trace and gives no cause.
			e.printStackTrace();
			return null;
		} catch (IllegalAccessException e) {
			return e;
		}
	}

	private String getExceptionClassName(HttpServletRequest request) {
		String exceptionClass = request.getParameter(EXCEPTION_CLASS);
		if (!nullOrEmpty(exceptionClass)) {
			return exceptionClass.trim();
		}
		return java.lang.Throwable.class.getName();
	}

	/**
	 * Whitespace-only values count as not empty here, so a blank class name is trimmed to an empty
	 * string.
	 */
	private boolean nullOrEmpty(String exceptionClass) {
		return (null == exceptionClass || exceptionClass.length() == 0);
	}


}
