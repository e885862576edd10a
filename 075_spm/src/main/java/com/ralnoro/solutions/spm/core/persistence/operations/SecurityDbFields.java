package com.ralnoro.solutions.spm.core.persistence.operations;

/**
 * Contains fields related to security that appear in multiple database tables
 */
public interface SecurityDbFields {
	// field names in database table
	String FIELD_SECURITY_OWNER_ID = "SecurityOwnerId"; //$NON-NLS-1$
	/**
	 * These names are column keys shared by the property maps of several tables.
	 */
	String FIELD_SECURITY_USE_TYPE = "SecurityUseType"; //$NON-NLS-1$
}
