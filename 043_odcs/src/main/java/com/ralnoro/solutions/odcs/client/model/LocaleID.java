/*
 * Typed integer ID for locales; passing a null Integer to the Integer constructor throws
 * NullPointerException.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

public class LocaleID extends BaseEntityID implements Serializable {

	public LocaleID() {
	}

	public LocaleID(Integer localeID) {
		super(localeID.intValue());
	}

	public LocaleID(int localeID) {
		super(localeID);
	}
}
