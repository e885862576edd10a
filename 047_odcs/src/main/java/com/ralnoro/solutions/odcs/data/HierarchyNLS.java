/*
 * Localized name and description of a hierarchy for one locale, tagged with the same object type
 * name as HierarchyFactory.
 */
package com.ralnoro.solutions.odcs.data;

public final class HierarchyNLS extends SlowlyChangingNLSEntity {

	public HierarchyNLS() {
	}

	public HierarchyNLS(int id, String name, String desc, int localeId,
			int revision, long created, long retired) {
		super(id, name, desc, localeId, revision, created, retired);
	}

	public String getObjectTypeName() {
		return "odcs/hierarchy";
	}

}
