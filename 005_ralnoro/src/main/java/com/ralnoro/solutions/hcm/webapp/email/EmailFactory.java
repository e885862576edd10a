package com.ralnoro.solutions.hcm.webapp.email;

/**
 * Factory class to get the bean to retrieve email id
 * 
 */
public class EmailFactory {

	/**
	 * Returns null for any unmatched name, including null; the keys are exact and case-sensitive,
	 * so "profieListing" must be passed spelled as written.
	 */
	public static EmailInterface getEmailInterface(String moduleName) {

		// Use the moduleName to create the specific implementation
		if ("generalsearch".equals(moduleName)) {
			return new GeneralSearchEmailImpl();
		} else if ("profieListing".equals(moduleName)) {
			return new ProfileListingEmailImpl();
		} else if("empSearch".equals(moduleName)){
			return new EmployeeProfileSearchImpl();
		}

		return null;

	}
}
