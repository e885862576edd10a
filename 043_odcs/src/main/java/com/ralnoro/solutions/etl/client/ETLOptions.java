/*
 * Serializable bean of options that the delegates read and pass on as separate arguments. The
 * export library is used only by the export, the security and user flags by both load and export,
 * and the currency flag only by the load. Unset fields are null or false.
 */
package com.ralnoro.solutions.etl.client;

import java.io.Serializable;

/**
 * The options of a dimension load or export: the library an export writes to, whether the
 * security settings and the users go with the members, and whether a currency dimension's NONE
 * member is loaded.
 */
public class ETLOptions implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; the export passes it on unchanged.
	 */
	private String _exportLibrary;
	private boolean _securityIncludeStatus;
	private boolean _userIncludeStatus;
	private boolean _includeNONECurrencyMember;

	public String getExportLibrary() {
		return _exportLibrary;
	}

	public void setExportLibrary(String exportLibrary) {
		_exportLibrary = exportLibrary;
	}

	public boolean getSecurityIncludeStatus() {
		return _securityIncludeStatus;
	}

	public void setSecurityIncludeStatus(boolean include) {
		_securityIncludeStatus = include;
	}

	public boolean getUserIncludeStatus() {
		return _userIncludeStatus;
	}

	public void setUserIncludeStatus(boolean include) {
		_userIncludeStatus = include;
	}

	public boolean getIncludeNONECurrencyMember() {
		return _includeNONECurrencyMember;
	}

	public void setIncludeNONECurrencyMember(boolean include) {
		_includeNONECurrencyMember = include;
	}
}
