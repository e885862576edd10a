// Stand-in for the WebSphere container's failure to create a bean (compile only).
package com.ibm.ejs.container;

public class CreateFailureException extends javax.ejb.CreateException {

	private static final long serialVersionUID = 1L;

	public CreateFailureException() {
		super();
	}

	public CreateFailureException(Throwable cause) {
		super(String.valueOf(cause));
		initCause(cause);
	}
}
