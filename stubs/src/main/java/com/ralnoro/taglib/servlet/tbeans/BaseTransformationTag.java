// Stand-in for the platform's JSP tag of an HTML bean: makes the bean of its wrapped class, lets the tag apply its
// attributes (models found in the page's scopes by name), and writes the bean into the page at the tag's end.
package com.ralnoro.taglib.servlet.tbeans;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;

public class BaseTransformationTag extends BodyTagSupport {

	private static final long serialVersionUID = 1L;

	private String wrappedClassName;
	private Object wrappedObject;

	/** Forgets the bean of the last use; with includeAttributes, the tag's attributes too. */
	protected void initialize(boolean includeAttributes) {
		if (includeAttributes)
			wrappedClassName = null;
		wrappedObject = null;
	}

	public String getWrappedClassName() { return wrappedClassName; }
	public void setWrappedClassName(String wrappedClassName) { this.wrappedClassName = wrappedClassName; }
	public Object getWrappedObject() { return wrappedObject; }

	/** The object of that name in the page, request, session or application scope; null when there is none. */
	protected Object searchContext(String name) {
		return pageContext.findAttribute(name);
	}

	protected void validate(Object object, String name) throws JspException {
		if (object == null)
			throw new JspException("No object named " + name + " is found in the page's scopes.");
	}

	/** Sets the tag's attributes on the bean; the tags of each bean do. */
	protected void applyAttributes() throws JspException {
	}

	public int doStartTag() throws JspException {
		try {
			wrappedObject = Class.forName(wrappedClassName).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new JspException("The HTML bean " + wrappedClassName + " cannot be made.", e);
		}
		if (wrappedObject instanceof BaseActionTransformation) {
			BaseActionTransformation bean = (BaseActionTransformation) wrappedObject;
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			bean.setRequest(request);
			bean.setResponse((HttpServletResponse) pageContext.getResponse());
			bean.setLocale(ServicesDelegate.getUserLocale(request));
		}
		applyAttributes();
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		if (!(wrappedObject instanceof BaseActionTransformation))
			throw new JspException("The HTML bean " + wrappedClassName + " cannot be written.");
		try {
			PrintWriter out = new PrintWriter(pageContext.getOut());
			((BaseActionTransformation) wrappedObject).write(out);
			out.flush();
		} catch (IOException e) {
			throw new JspException(e);
		}
		initialize(false);
		return EVAL_PAGE;
	}

	public void release() {
		super.release();
		initialize(true);
	}
}
