// Stand-in for the platform's JSP tag of a composite HTML bean with actions, which writes the beans of the tags it encloses.
package com.ralnoro.taglib.servlet.tbeans;

public class BaseActionCompositeTransformationBodyTag extends BaseCompositeTransformationBodyTag {

	private static final long serialVersionUID = 1L;
}
