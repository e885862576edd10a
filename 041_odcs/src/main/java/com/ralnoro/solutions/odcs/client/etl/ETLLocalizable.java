/*
 * Base for ETL entities that are identified by a code and carry localizations. Validation,
 * hashing, equality and ordering all work on the code, so subclasses such as dimensions,
 * hierarchies and members share one identity rule.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.HasCode;
import com.ralnoro.solutions.util.ObjectUtil;

public class ETLLocalizable extends ETLDTO implements Comparable, HasCode {
	private String code;
	private ETLLocalization[] l10ns;

	public ETLLocalizable() {
	}

	/**
	 * Only subclasses set the code, and nothing here changes it afterwards, so the hash value
	 * stays stable.
	 */
	protected ETLLocalizable(final String code) {
		this.code = code;
	}

	/**
	 * Requires a code; hashCode, equals and compareTo would throw on a null code.
	 */
	public void affirmValid() {
		ObjectUtil.affirmNotNull("code", this.code);
	}

	public String getCode() {
		return this.code;
	}

	public ETLLocalization[] getLocalizations() {
		return l10ns;
	}

	public void setLocalizations(ETLLocalization[] l10ns) {
		this.l10ns = l10ns;
	}

	public int hashCode() {
		return this.code.hashCode();
	}

	public boolean equals(final Object obj) {
		if (this == obj)
			return true;

		// Any two ETLLocalizable instances with equal codes are equal, even when their subclasses
		// differ.
		if (obj instanceof ETLLocalizable)
			return this.code.equals(((ETLLocalizable) obj).code);

		return false;
	}

	/**
	 * Orders the model entity, by code.
	 *
	 * @param obj {@inheritDoc}
	 * @return {@inheritDoc}
	 */
	public int compareTo(final Object obj) {
		return this.code.compareTo(((ETLLocalizable) obj).code);
	}
}
