package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;

/**
 * This class is the root, checked exception thrown by the notification services
 * module to indicate an application error or exception.
 *
 */
public class ExceptionNotification extends ExceptionCoreBase {

	/**
	 * Constructor that takes an error message.
	 *
	 * @param errorMsg The error message.
	 */
	public ExceptionNotification(String errorMsg) {
		super(errorMsg);
	}

	/**
	 * Constructor that takes an error message and underlying exception.
	 *
	 * @param errorMsg The error message.
	 * @param cause The underlying exception.
	 */
	public ExceptionNotification(String errorMsg, Throwable cause) {
		super(errorMsg, cause);
	}

}
