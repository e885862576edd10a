/*
 * Single shared factory for the PROPERTY_NLS table. It maps the five listed columns in order and
 * hands the base class fresh PropertyNLS objects to fill, and init runs in the constructor once
 * the base is configured.
 */
package com.ralnoro.solutions.odcs.data;

public final class PropertyNLSFactory extends VersionedNLSEntityFactory {
	private static final String[] COLUMNS = {
		"PROPERTY_ID",
		"LOCALE_ID",
		"REVISION",
		"PROPERTY_NM",
		"PROPERTY_DESC"
	};

	private static final PropertyNLSFactory singleton = new PropertyNLSFactory();

	public static PropertyNLSFactory getInstance() {
		return singleton;
	}

	private PropertyNLSFactory() {
		super("PROPERTY_NLS", COLUMNS, null, PropertyNLS.class);
		init();
	}

	protected VersionedNLSEntity getEntity(){
		return new PropertyNLS();
	}

}
