/*
 * Holds the name and description of an ETL object in one locale, keyed by an integer locale id. It
 * extends the model DTO, not ETLDTO. Equality, hashing and ordering use only the locale id, so a
 * set keeps at most one entry per locale id, whatever its text.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.DTO;

public class ETLLocalization extends DTO implements Comparable {
	private static final long serialVersionUID = 1L;
	private String desc;
	private int localeId;
	private String name;
	
	public ETLLocalization() {
	}
	public ETLLocalization(int localeId, String name, String desc) {
		this.desc = desc;
		this.localeId = localeId;
		this.name = name;
	}
	public String getDescription() {
		return desc;
	}
	public void setDescription(String desc) {
		this.desc = desc;
	}
	public void setLocaleId(int localeId) {
		this.localeId = localeId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getLocaleId() {
		return localeId;
	}
	public String getName() {
		return name;
	}
	/**
	 * Validation does nothing here, so a null name or description passes.
	 */
	public void affirmValid() {
	}
	public int hashCode() {
		return localeId;
	}
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ETLLocalization))
			return false;
		return localeId == ((ETLLocalization)obj).localeId;
	}
	/**
	 * Orders ascending by locale id: ids 3 and 7 give -4, so id 3 sorts first.
	 */
	public int compareTo(Object obj) {
		return localeId - ((ETLLocalization)obj).localeId;
	}
}
