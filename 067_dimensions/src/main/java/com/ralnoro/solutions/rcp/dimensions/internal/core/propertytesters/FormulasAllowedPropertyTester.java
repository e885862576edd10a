package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Provides a method to test whether a {@link MemberInterface} can have formulas applied to it or not.</br>
 * Note: This property tester requires the specified receiver object to be adaptable to a {@link MemberInterface}. It
 * returns {@code false} if the receiver doesn't adapt.
 * <h2>Property</h2>
 * The following property/values are supported:
 * <table>
 * <tr>
 * <th>Property</th>
 * <th>Value</th>
 * </tr>
 * <tr>
 * <td>formulasAllowed</td>
 * <td>Accepts a boolean value indicating whether or not the receiver may have formulas applied to it.</td>
 * </tr>
 * </table>
 * <h2>Example Usage</h2>
 * <p>
 * The following example tests if the current selection can have formulas applied to it.
 * 
 * <pre>
 * <code>
 * &lt;menuContribution allPopups="false" locationURI="popup:objExplMemberPopup">
 * ...
 * 		&lt;separator name="FormulasAction" visible="true"/>
 * 		&lt;command commandId="sas.olap.showMemberFormulaEditor">
 * 			&lt;visibleWhen>
 * 				&lt;objectState name="formulasAllowed" value="true" />
 * 			&lt;/visibleWhen>
 * 		&lt;/command>
 * &lt;/menuContribution>
 * </code>
 * </pre>
 * 
 */
public class FormulasAllowedPropertyTester extends PropertyTester {

	public static final String FORMULAS_ALLOWED_PROPERTY_KEY = "formulasAllowed";
	
	/** {@inheritDoc} */
	@Override
	public boolean test(Object receiver, String aProperty, Object[] args, Object expectedValue) {
		if (!FORMULAS_ALLOWED_PROPERTY_KEY.equals(aProperty)) {
			// Can't test this property
			return false;
		}
		// A non-Boolean expected value always gives false.
		if (!(expectedValue instanceof Boolean)) {
			return false;
		}
		boolean expVal = ((Boolean)expectedValue).booleanValue();
		// Adaptation happens only after the property name and expected value are checked.
		MemberInterface member = CoreUtilities.adapt(MemberInterface.class, receiver);
		if (member != null) {
			try {
				// The rule lookup can fail with an OLAP error; that case is handled below.
				boolean result = DimensionCoreUtils.getFormulasAllowed(member);
				// The permission is matched against the expected value, so value="false" selects
				// members that cannot take formulas.
				return result == expVal;
			} catch (OLAPException ex) {
				// After logging, control falls through to the final false. A failed lookup
				// therefore never enables the formula editor, and a value="false" test is not
				// satisfied either.
				DimensionsCoreActivator.logError(this, ex);
			}			
		}
		// Can't determine if member allows formulas or not so assume it doesn't
		return false;
	}

}
