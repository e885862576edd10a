/*
 * Singleton factory for the HIERARCHY_NLS table. It hands the base class the column list, the
 * 1-based positions of the revision, validity and locale columns, and the HierarchyNLS class, and
 * gives it empty HierarchyNLS objects to fill.
 */
package com.ralnoro.solutions.odcs.data;

public final class HierarchyNLSFactory
		extends
		SlowlyChangingNLSEntityFactory {

	private static final String[] COLUMNS = { "HIERARCHY_ID", "LOCALE_ID",
			"REVISION", "HIERARCHY_NM", "HIERARCHY_DESC", "VALID_FROM_DTTM",
			"VALID_TO_DTTM", };

	private static final int LOCALE_ID = 2, REVISION = 3, CREATED = 6,
			RETIRED = 7;

	private static final HierarchyNLSFactory singleton = new HierarchyNLSFactory();;

	public static HierarchyNLSFactory getInstance() {
		return singleton;
	}

	private HierarchyNLSFactory() {
		super("HIERARCHY_NLS", COLUMNS, REVISION, null, REVISION,
				CREATED, RETIRED, LOCALE_ID, HierarchyNLS.class);

		this.init();
	}

	protected void init() {
		super.init();
	}

	protected SlowlyChangingNLSEntity getEntity() {
		return new HierarchyNLS();
	}

}
