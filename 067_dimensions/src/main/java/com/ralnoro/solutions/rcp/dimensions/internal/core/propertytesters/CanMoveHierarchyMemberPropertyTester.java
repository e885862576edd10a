package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Provides a method to test whether a {@link MemberInterface} can be moved up or down within a hierarchy or
 * not.</br>
 * Note: This property tester requires the specified receiver object to be adaptable to a
 * {@link MemberInterface}. It returns {@code false} if the receiver doesn't adapt.
 * <h2>Property</h2>
 * The following property/values are supported:
 * <table>
 * <tr>
 * <th>Property</th>
 * <th>Value</th>
 * </tr>
 * <tr>
 * <td>canMoveHierarchyMember</td>
 * <td>Accepts a String value of 'up' or 'down' to indicate whether or not the receiver can be moved up or
 * down, respectively.</td>
 * </tr>
 * </table>
 * <h2>Example Usage</h2>
 * <p>
 * The following example tests if the current selection can be moved up.
 * 
 * <pre>
 * <code>
 * &lt;objectState id="sas.olap.canMoveHierarchyMember" value="up"&gt;
 * 	 &lt;property namespace="sas.olap"
 * 						 type="com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters.CanMoveHierarchyMemberPropertyTester"
 * 						 value="up"/&gt;
 * &lt;/objectState&gt;
 * </code>
 * </pre>
 * 
 */
public class CanMoveHierarchyMemberPropertyTester extends PropertyTester {

	public static final String CAN_MOVE_HIERARCHY_MEMBER_FULL_KEY = "sas.olap.canMoveHierarchyMember";
	public static final String CAN_MOVE_HIERARCHY_MEMBER_KEY = "canMoveHierarchyMember";
	public static final String UP_VALUE = "up";
	public static final String DOWN_VALUE = "down";

	/** {@inheritDoc} */
	@Override
	public boolean test(Object receiver, String property,
			Object[] args, Object expectedValue) {
		// Only the unqualified property name reaches this method; the namespace prefix in
		// CAN_MOVE_HIERARCHY_MEMBER_FULL_KEY has already been stripped by the expressions
		// framework.
		if (!CAN_MOVE_HIERARCHY_MEMBER_KEY.equals(property)) {
			// Can't test this property
			return false;
		}
		// A receiver that does not adapt to a member gives false for both "up" and "down", so
		// neither move command is enabled.
		MemberInterface member = CoreUtilities.adapt(MemberInterface.class, receiver);
		if (member == null) {
			return false;
		}
		// The expected value must be a String. A Boolean or a null value is rejected here, not
		// compared.
		if (!(expectedValue instanceof String)) {
			return false;
		}
		String expValue = (String)expectedValue;
		// Matching is case-sensitive, so "Up" or "DOWN" falls through to the final false.
		if (UP_VALUE.equals(expValue)) {
			return canMoveUp(member);
		} else if (DOWN_VALUE.equals(expValue)) {
			return canMoveDown(member);
		}
		return false;
	}

	/**
	 * Determines if the member can be moved up in its hierarchy.
	 * @param member Assumes a non-<code>null</code> value.
	 * @return
	 */
	private boolean canMoveUp(MemberInterface member) {
		try {
			// A member can move up only if it has a previous sibling. The first child of its
			// parent therefore tests false.
			MemberInterface prevMember = InternalDimensionUtils.getPreviousSibling(member);
			return prevMember != null;
		} catch (OLAPException ex) {
			// A lookup failure is logged and treated as "cannot move", so the menu stays disabled
			// instead of the error reaching the framework.
			DimensionsCoreActivator.logError(this, ex);
			return false;
		}
	}

	/**
	 * Determines if the member can be moved down in its hierarchy.
	 * @param member Assumes a non-<code>null</code> value.
	 * @return
	 */
	private boolean canMoveDown(MemberInterface member) {
		try {
			// A member can move down only if it has a next sibling. The last child of its parent
			// therefore tests false.
			MemberInterface nextMember = InternalDimensionUtils.getNextSibling(member);
			return nextMember != null;
		} catch (OLAPException ex) {
			DimensionsCoreActivator.logError(this, ex);
			return false;
		}
	}

}
