/*
 * Gives a name and a description for one locale id. It extends DTO directly, so it has no status
 * field.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.DTO;

public class ETLLocalization extends DTO implements Comparable {
	private String desc;
	private int localeId;
	private String name;

	public ETLLocalization() {
	}

	public ETLLocalization(final int localeId, final String nm, final String desc) {
		this.desc = desc;
		this.localeId = localeId;
		this.name = nm;
	}

	public String getDescription() {
		return this.desc;
	}

	public void setDescription(final String desc) {
		this.desc = desc;
	}

	public void setLocaleId(final int localeId) {
		this.localeId = localeId;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public int getLocaleId() {
		return this.localeId;
	}

	public String getName() {
		return this.name;
	}

	public void affirmValid() {
	}

	/**
	 * The locale id is both the hash and the only thing equals compares, so two localizations with
	 * different names but the same locale are equal. An array or set of these therefore holds at
	 * most one entry per locale.
	 */
	public int hashCode() {
		return this.localeId;
	}

	public boolean equals(final Object obj) {
		if (this == obj)
			return true;

		if (obj instanceof ETLLocalization)
			return this.localeId == ((ETLLocalization) obj).localeId;

		return false;
	}

	/**
	 * Orders the localizations, by locale id.
	 *
	 * @param obj {@inheritDoc}
	 * @return {@inheritDoc}
	 */
	public int compareTo(final Object obj) {
		// Sorting is by the difference of the ids: locale 3 against 7 gives -4, so 3 sorts first.
		return this.localeId - ((ETLLocalization) obj).localeId;
	}
}
