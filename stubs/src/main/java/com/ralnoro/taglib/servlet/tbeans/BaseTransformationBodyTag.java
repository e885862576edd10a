// Stand-in for the platform's JSP tag of an HTML bean with a body: the bean tag with the name its form is called after.
package com.ralnoro.taglib.servlet.tbeans;

public class BaseTransformationBodyTag extends BaseTransformationTag {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	/** Whether the tag's attributes are set on its bean: the tag makes its bean anew at each start. */
	protected boolean getApplyAttributes() {
		return getWrappedObject() != null;
	}
}
