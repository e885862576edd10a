/*
 * Runtime failure raised for a duplicate; the two-argument form builds its message from an object
 * label and a name.
 */
package com.ralnoro.solutions.odcs.client;

public final class DuplicateException extends ODCSRuntimeException {

	private static final long serialVersionUID = 1L;

	public DuplicateException() {
	}

	public DuplicateException(String message) {
		super(message);
	}

	public DuplicateException(String msg, Throwable x) {
		super(msg);
		initCause(x);
	}

	public DuplicateException(Throwable x) {
		super(x.toString());
		initCause(x);
	}

	/**
	 * For example, name "Sales" and object "member" give the message "Duplicate member name
	 * Sales".
	 */
	public DuplicateException(String name, Object object) {
		this("Duplicate " + object + " name " + name);
	}
}
