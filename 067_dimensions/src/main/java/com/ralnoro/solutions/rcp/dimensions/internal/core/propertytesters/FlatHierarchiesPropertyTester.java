package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.storage.olap.MemberInterface;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Provides a method to test whether a {@link MemberInterface} is in a hierarchy that is or should be flat.
 * <h2>Property</h2>
 * The following property/values are supported:
 * <table>
 * <tr>
 * <th>Property</th>
 * <th>Value</th>
 * </tr>
 * <tr>
 * <td>flatHierarchies</td>
 * <td>A boolean value indicating whether or not the receiver is in a hierarchy that is or should be flat,
 * respectively.<br/>
 * The {@link FinancialEditingRules#isHierarchiesFlat(DimensionType) isHierarchiesFlat} convenience method is used to
 * determine whether the receiver is in a flat hierarchy.</td>
 * </tr>
 * </table>
 * <h2>Example Usage</h2>
 * <p>
 * The following example tests if the current selection is in a flat hierarchy or should be in a flat hierarchy.
 * 
 * <pre>
 * <code>
 * &lt;objectState id="sas.olap.canMoveHierarchyMember" value="false"&gt;
 * 	 &lt;property namespace="sas.olap" 
 *    type="com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters.FlatHierarchiesPropertyTest"
 *    value="true"/&gt;
 * &lt;/objectState&gt;
 * </code>
 * </pre>
 * 
 */
public class FlatHierarchiesPropertyTester extends PropertyTester {

	public static final String FLAT_HIERARCHIES_KEY = "flatHierarchies";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (!FLAT_HIERARCHIES_KEY.equals(property)) {
			// Can't test this property
			return false;
		}
		// A non-Boolean expected value always gives false.
		if (!(expectedValue instanceof Boolean)) {
			return false;
		}
		boolean expVal = ((Boolean)expectedValue).booleanValue();
		// Adaptation happens only after both argument checks pass.
		MemberInterface member = CoreUtilities.adapt(MemberInterface.class, receiver);
		if (member != null) {
			// Flatness depends only on the dimension type of the member, not on the member's
			// actual position in its hierarchy.
			DimensionType dimType = OLAPUtilities.getDimensionType(member);
			// The rule answers for the dimension type, so every member of one dimension type gives
			// the same result.
			final boolean hiersFlat = FinancialEditingRules.isHierarchiesFlat(dimType);
			// The result is matched against the expected value, so value="false" selects members
			// whose hierarchies need not be flat.
			return hiersFlat == expVal;
		}
		// Default behavior
		return false;
	}

}
