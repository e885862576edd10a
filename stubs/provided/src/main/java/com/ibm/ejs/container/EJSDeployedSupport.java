// Stand-in for the WebSphere EJB container's per-call record (compile only: the generated glue needs it).
package com.ibm.ejs.container;

public class EJSDeployedSupport {

	private Throwable exception;

	public void setUncheckedException(Throwable exception) {
		this.exception = exception;
	}

	public void setUncheckedLocalException(Throwable exception) {
		this.exception = exception;
	}

	public void setCheckedException(Exception exception) {
		this.exception = exception;
	}
}
