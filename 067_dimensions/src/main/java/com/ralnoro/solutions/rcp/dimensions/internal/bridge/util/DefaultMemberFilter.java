package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.apache.log4j.Logger;

/**
 * The default filter to show a member based on its contents. Subclasses
 * override <code>isMatch(MemberInterface)</code>; by default every member
 * matches.
 */
public class DefaultMemberFilter implements FilterInterface {

	/**
	 * Final so that subclasses override only the member version. Non-members and members whose
	 * check throws OLAPException are logged if needed and do not match.
	 */
	public final boolean isMatch(Object item) {
		if (item instanceof MemberInterface) {
			try {
				return isMatch((MemberInterface) item);
			} catch (OLAPException ex) {
				Logger.getLogger(getClass()).warn(
						"An error occurred while evaluating this filter on the member: " + item, ex);
			}
		}
		return false;
	}

	protected boolean isMatch(MemberInterface member) throws OLAPException {
		return true;
	}

}
