// Stand-in for the platform's JSP tag of a composite HTML bean, which writes the beans of the tags it encloses.
package com.ralnoro.taglib.servlet.tbeans;

public class BaseCompositeTransformationBodyTag extends BaseTransformationBodyTag {

	private static final long serialVersionUID = 1L;
}
