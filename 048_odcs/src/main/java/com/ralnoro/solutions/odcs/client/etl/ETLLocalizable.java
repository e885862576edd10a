/*
 * Base class for ETL objects that are identified by a code string and carry per-locale names and
 * descriptions. The code is the only key: affirmValid passes it to ObjectUtil.affirmNotNull, and
 * hashCode, equals and compareTo all dereference it, so they throw NullPointerException when it is
 * null.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.HasCode;
import com.ralnoro.solutions.util.ObjectUtil;

public class ETLLocalizable extends ETLDTO implements Comparable, HasCode {
	private static final long serialVersionUID = 1L;
	
	private String code;
	private ETLLocalization[] l10ns;

	public ETLLocalizable() {
	}
	protected ETLLocalizable(String code) {
		this.code = code;
	}
	public void affirmValid() {
		ObjectUtil.affirmNotNull("code",code);
	}
	public String getCode() {
		return code;
	}
	public ETLLocalization[] getLocalizations() {
		return l10ns;
	}
	public void setLocalizations(ETLLocalization[] l10n) {
		this.l10ns = l10n;
	}
	public int hashCode() {
		return code.hashCode();
	}
	/**
	 * Any ETLLocalizable subclass matches, so an ETLMember and an ETLHierarchy with the same code
	 * are equal.
	 */
	public boolean equals(Object obj) {
		if (obj==this)
			return true;
		if (!(obj instanceof ETLLocalizable))
			return false;
		return code.equals(((ETLLocalizable)obj).code);
	}
	public int compareTo(Object obj) {
		return code.compareTo(((ETLLocalizable)obj).code);
	}
}
