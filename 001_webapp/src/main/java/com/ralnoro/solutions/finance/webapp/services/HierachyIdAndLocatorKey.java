/*
 * Pairs a HierarchyID with the Locator it was read under, so that two reads of one hierarchy under
 * different locators are kept apart as keys. hashCode is 31 times the hierarchy's hash plus the
 * locator's hash; for example, hashes 2 and 5 give 67.
 */
package com.ralnoro.solutions.finance.webapp.services;

import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;

/** A hierarchy as read with a locator (as of a date, in the locales): keys equal when both parts are. */
public class HierachyIdAndLocatorKey {

	private final HierarchyID hierarchyId;

	private final Locator locator;

	public HierachyIdAndLocatorKey(HierarchyID hierarchyId, Locator locator) {
		this.hierarchyId = hierarchyId;
		this.locator = locator;
	}

	public boolean equals(Object o) {
		if (!(o instanceof HierachyIdAndLocatorKey)) {
			return false;
		}
		HierachyIdAndLocatorKey other = (HierachyIdAndLocatorKey) o;
		return hierarchyId.equals(other.hierarchyId) && locator.equals(other.locator);
	}

	public int hashCode() {
		return 31 * hierarchyId.hashCode() + locator.hashCode();
	}
}
