/*
 * Abstract base for batch operations that keeps the entity key and locale given to its
 * constructor, and maps a security identity type name, ignoring case, onto its constant.
 */
package com.ralnoro.solutions.spm.core.persistence.batch;

import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;

import java.util.Locale;

public abstract class BatchOperationsBase {
	protected String entityKey = null;
	protected Locale locale = null;

	protected final static String INVALID_ID = "-1";

	public BatchOperationsBase(String ekey, Locale l) {
		entityKey = ekey;
		locale = l;
	}

	/**
	 * Returns the spelling held in SECURITY_IDENTITY_TYPES rather than the input's, so "user" can
	 * come back as the listed form; no match gives null, and a null input fails on toUpperCase.
	 */
	protected String getSecurityIDType(String in) {
		String type = in.toUpperCase();
		for (int i = 0; i < BatchOperationsConstants.SECURITY_IDENTITY_TYPES.length; i++) {
			if (type
					.equals(BatchOperationsConstants.SECURITY_IDENTITY_TYPES[i]
							.toUpperCase()))
				return BatchOperationsConstants.SECURITY_IDENTITY_TYPES[i];
		}
		return null;
	}
}
