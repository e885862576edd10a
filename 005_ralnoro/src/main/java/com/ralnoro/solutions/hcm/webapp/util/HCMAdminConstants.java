/*
 * String keys and relative paths for the HCM admin screens. Both image directory values end with a
 * slash, so a file name can be appended directly. One includes the `images/` prefix and the other
 * omits it. Implementing classes can use these names unqualified.
 */
package com.ralnoro.solutions.hcm.webapp.util;

public interface HCMAdminConstants {

	public static final String EMPLOYEE_IMAGE_PICKER = "employeeImagePicker";

	public static final String DEPARTMENT_IMAGE_PICKER = "departmentImagePicker";

	public static final String HIERARCHY_IMAGE_DIRECTORY = "images/hierarchyImages/";
	
	public static final String HIERARCHY_IMAGE_ONLY_DIRECTORY = "hierarchyImages/";
	
	public static final String HIERARCHY_DIMENSION = "hierarchyDimension";

	public static final String ADMIN = "Admin";

	public static final String HOME_TEMPLATE = "HOME_TEMPLATE";
	
	public static final String EMPLOYEE_PROFILE_TEMPLATE = "EMPPROFILE_TEMPLATE";

	public static final String SELECTED_EMPLOYEE_IMAGE = "SELECTED_EMPLOYEE_IMAGE";

	public static final String SELECTED_DEPARTMENT_IMAGE = "SELECTED_DEPARTMENT_IMAGE";

}
