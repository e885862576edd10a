package com.ralnoro.solutions.finance.webapp.taglib;

import com.ralnoro.solutions.finance.webapp.util.ExceptionThrower;

import javax.servlet.jsp.JspException;

/**
 * 
 * A {@link Tag} implementation that just throws a {@link JspException}.
 *
 */
public class TextTagThrowingJspException extends com.ralnoro.framework.webapp.taglib.TextTag {

	private static final long serialVersionUID = 1L;

	/* (non-Javadoc)
	 * @see com.ralnoro.framework.webapp.taglib.TextTag#doEndTag()
	 */
	@Override
	public int doEndTag() throws JspException {
		try {
			// this makes the compiler shut up about not throwing checked exceptions from doEndTag
			// but of course still throws the checked exception
			ExceptionThrower.throwException("javax.servlet.jsp.JspException",
	                "Connection reset by peer: socket write error", null);
		} catch (Throwable e) {
			// The cast relies on the thrower producing a JspException for this class name. Any
			// other Throwable would surface here as a ClassCastException.
			throw (JspException) e;
		}
		// This line is never reached, because the try block always ends by throwing.
		return 0;
	}

}
