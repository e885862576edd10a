/*
 * Single-instance factory for hierarchy NLS rows. It passes the table name, its column list, the
 * column positions it needs and the entity class to the generic slowly changing NLS factory, then
 * runs the inherited initialisation.
 */
package com.ralnoro.solutions.odcs.data;

public class HierarchyNLSFactory
	extends SlowlyChangingNLSEntityFactory
{
	private static final String[] COLUMNS = {
		"HIERARCHY_RK",
		"LOCALE_RK",
		"REVISION",
		"HIERARCHY_NAME",
		"HIERARCHY_DESCR",
		"VALID_FROM_DTTM",
		"VALID_TO_DTTM",
	};
	/**
	 * These constants match the 1-based positions in COLUMNS: LOCALE_RK is 2, REVISION 3,
	 * VALID_FROM_DTTM 6 and VALID_TO_DTTM 7. Reordering COLUMNS requires updating them.
	 */
	private static final int LOCALE_ID = 2;
	private static final int REVISION = 3;
	private static final int CREATED = 6;
	private static final int RETIRED = 7;

	private static final HierarchyNLSFactory singleton = new HierarchyNLSFactory();
	public static HierarchyNLSFactory getInstance () { return singleton; }
	
	static Class classHierarchyNLS;

	private HierarchyNLSFactory()
	{
		super("HIERARCHY_NLS", COLUMNS, REVISION, null, REVISION, CREATED, RETIRED, LOCALE_ID,
				classHierarchyNLS == null ? (classHierarchyNLS = classForName("com.ralnoro.solutions.odcs.data.HierarchyNLS")) : classHierarchyNLS);
		
		init();
	}
	
	protected void init()
	{
		super.init();
	}
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
