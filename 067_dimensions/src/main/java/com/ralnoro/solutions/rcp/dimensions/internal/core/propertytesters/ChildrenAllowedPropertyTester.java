package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.storage.olap.MemberInterface;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Provides a method to test whether a {@link MemberInterface}'s children may be edited (added to, reordered, etc.).
 * <h2>Property</h2>
 * The following property/values are supported:
 * <table>
 * <tr>
 * <th>Property</th>
 * <th>Value</th>
 * </tr>
 * <tr>
 * <td>childrenAllowed</td>
 * <td>Accepts a boolean value indicating whether or not the receiver's children may be edited. In this context, whether
 * or not a member's children may be edited has nothing to do with the user's current SPDW role. This only applies to
 * whether the caller knows if a member is a valid parent.</td>
 * </tr>
 * </table>
 * <h2>Example Usage</h2>
 * <p>
 * The following example tests if the current selection may have children.
 * 
 * <pre>
 * <code>
 * &lt;objectState id="sas.olap.canMoveHierarchyMember" value="false"&gt;
 * 	 &lt;property namespace="sas.olap" type="com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters.ChildrenAllowedPropertyTest" value="true"/&gt;
 * &lt;/objectState&gt;
 * </code>
 * </pre>
 * 
 */
public class ChildrenAllowedPropertyTester extends PropertyTester {

	public static final String CHILDREN_ALLOWED_KEY = "childrenAllowed";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (!CHILDREN_ALLOWED_KEY.equals(property)) {
			// Can't test this property
			return false;
		}
		// A non-Boolean expected value, including null, always tests false, whatever the member
		// allows.
		if (!(expectedValue instanceof Boolean)) {
			return false;
		}
		boolean expVal = ((Boolean)expectedValue).booleanValue();
		// The property name is checked before adapting, so unrelated properties never trigger the
		// adapter lookup.
		MemberInterface member = CoreUtilities.adapt(MemberInterface.class, receiver);
		if (member != null) {
			// The null first argument leaves the decision to the member alone; per the class
			// comment, the user's role plays no part here.
			boolean allowsChildren = FinancialEditingRules.getAllowsChildren(null, member);
			return allowsChildren == expVal;
		}
		// A receiver that does not adapt to a member tests true for either expected value, unlike
		// the other testers here.
		return true; // Default behavior
	}

}
