/*
 * Holds a name and a description in one locale, together with a revision number, as a mutable
 * serializable bean.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

public class Localization implements Serializable {

	private static final long serialVersionUID = 1L;

	private String desc;
	private LocaleID localeId;
	private String name;
	private int revision;

	public Localization() {
		super();
	}

	public Localization(
		LocaleID localeId,
		int revision,
		String name,
		String desc) {
		super();
		this.revision = revision;
		this.localeId = localeId;
		this.name = name;
		this.desc = desc;
	}

	/**
	 * Uses 0 as the revision.
	 */
	public Localization(
		LocaleID localeId,
		String name,
		String desc) {
		this(localeId, 0, name, desc);
	}

	public String getDescription() {
		return desc;
	}

	public LocaleID getLocaleId() {
		return localeId;
	}

	public String getName() {
		return name;
	}

	public int getRevision() {
		return revision;
	}

	public void setDescription(String string) {
		desc = string;
	}

	public void setLocaleId(LocaleID id) {
		localeId = id;
	}

	public void setName(String string) {
		name = string;
	}

	public void setRevision(int i) {
		revision = i;
	}

}
