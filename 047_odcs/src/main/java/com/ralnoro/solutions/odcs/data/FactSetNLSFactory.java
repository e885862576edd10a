/*
 * Shared factory for FACT_SET_NLS rows, which hold a fact set's name and description per locale
 * and revision. The versioned NLS base gets the table and columns, and getEntity supplies an empty
 * FactSetNLS for it to fill.
 */
package com.ralnoro.solutions.odcs.data;

public final class FactSetNLSFactory extends VersionedNLSEntityFactory
{
	private static final String[] COLUMNS =
		{ "FACT_SET_ID", "LOCALE_ID", "REVISION", "FACT_SET_NM", "FACT_SET_DESC" };

	private static final FactSetNLSFactory singleton = new FactSetNLSFactory();

	public static FactSetNLSFactory getInstance() { return singleton; }

	private FactSetNLSFactory()
	{
		super("FACT_SET_NLS", COLUMNS, null, FactSetNLS.class );
		init();
	}

	protected VersionedNLSEntity getEntity() {
		return new FactSetNLS();
	}
}
