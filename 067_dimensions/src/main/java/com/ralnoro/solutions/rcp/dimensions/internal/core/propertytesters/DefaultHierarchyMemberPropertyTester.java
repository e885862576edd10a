package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Provides a method to test whether a hierarchy member is the default member in a hierarchy.</br>
 * <h2>Property</h2>
 * <table>
 * <tr>
 * <th>Property</th>
 * <th>Value</th>
 * </tr>
 * <td>defaultHierMbr</td>
 * <td>Must be a Boolean value indicating whether or not the receiver is the default member of a hierarchy or not. In
 * this context, the receiver must be adaptable to a {@link MemberInterface}.</td>
 * </tr>
 * </table>
 * <h2>Example Usage</h2>
 * <p>
 * This tester may be used by any Eclipse extension which supports objectState definitions.
 * <p>
 * The following example tests if the current selection is a default hierarchy member. If so, the menu item to Make
 * Default becomes disabled as SPDW doesn't allow for multiple default hierarchy members to be defined.
 * 
 * <pre>
 *	<code>
 *	&lt;menuContribution allPopups="false" locationURI="popup:objExplMemberPopup">
 *	...
 *			&lt;separator name="makeDefault" visible="false"/>
 * 		 	&lt;command id="sas.olap.makeDefaultHierarchyMember" commandId="sas.olap.makeDefaultHierarchyMember">
 *	 		    &lt;visibleWhen>
 *	 		    	&lt;objectState name="defaultHierMbr" value="true" />
 *	 		    &lt;/visibleWhen>
 *	 		&lt;/command>
 *	&lt;/menuContribution>
 *	</code>
 * </pre>
 * 
 */
public class DefaultHierarchyMemberPropertyTester extends PropertyTester {
	
	public static final String DEFAULT_HIERARCHY_MEMBER_PROPERTY_KEY = "defaultHierMbr";

	/** {@inheritDoc} */
	@Override
	public boolean test(Object receiver, final String property,
			Object[] args, Object expectedValue) {
		if (!DEFAULT_HIERARCHY_MEMBER_PROPERTY_KEY.equals(property)) {
			// Can't test this property
			return false;
		}
		if (!(expectedValue instanceof Boolean)) {
			return false;
		}
		boolean expVal = ((Boolean)expectedValue).booleanValue();
		// Adaptation happens only after both argument checks pass, so invalid expressions never
		// reach the model.
		MemberInterface member = CoreUtilities.adapt(MemberInterface.class, receiver);
		if (member != null) {
			try {
				HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(member);
				// A member with no resolvable hierarchy cannot be the default member of one. The
				// result is false for either expected value.
				if (hierarchy == null) {
					return false;
				}
				MemberInterface defMember = hierarchy.getDefaultMember();
				// A hierarchy with no default member also gives false for either expected value,
				// not "not default".
				if (defMember == null) {
					return false;
				}
				// Members are compared by id, not by object identity, because the default member
				// and the member under test may be separate instances for the same member.
				final boolean isDefault = OLAPUtilities.getId(member).equals(OLAPUtilities.getId(defMember));
				return isDefault == expVal;
				
			} catch (OLAPException ex) {
				// The exception is logged and the method falls through to the final false.
				DimensionsCoreActivator.logError(this, "Unable to determine whether the specified member is the default member: " + member, ex);
			}
		}
		return false;
	}

}
