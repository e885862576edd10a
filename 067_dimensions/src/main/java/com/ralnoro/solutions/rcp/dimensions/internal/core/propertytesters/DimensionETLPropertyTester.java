package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Provides a method to test whether a dimension is able to export or load or not.</br>
 * <h2>Property</h2>
 * <table>
 * <tr>
 * <th>Property</th>
 * <th>Value</th>
 * </tr>
 * </tr>
 * <td>exportAllowed</td>
 * <td>A Boolean value indicating whether or not the receiver is allowed to export to flat files.</td>
 * </tr>
 * </tr>
 * <td>loadAllowed</td>
 * <td>A Boolean value indicating whether or not the receiver is allowed to load from flat files.</td>
 * </tr>
 * </table>
 * <h2>Example Usage</h2>
 * <p>
 * This tester may be used by any Eclipse extension which supports objectState definitions.
 * <p>
 * The following example is used to enable or disable the export or load of flat files for a hierarchy's member:
 * 
 * <pre>
 * <code>
 * &lt;menuContribution allPopups="false" locationURI="popup:objExplMemberPopup">
 * ...
 * 		&lt;separator name="ExportAction" visible="true"/>
 * 		&lt;command id="sas.olap.data.etl.exportMember" commandId="sas.olap.data.etl.exportMember">
 * 			&lt;visibleWhen>
 * 				&lt;objectState name="exportAllowed" value="true" />
 * 			&lt;/visibleWhen>
 * 		&lt;/command>
 * 		&lt;command id="sas.olap.data.etl.loadMember" commandId="sas.olap.data.etl.loadMember">
 * 			&lt;visibleWhen>
 * 				&lt;objectState name="loadAllowed" value="true" />
 * 			&lt;/visibleWhen>
 * 		&lt;/command>
 * &lt;/menuContribution>
 * </code>
 * </pre>
 * 
 */
public class DimensionETLPropertyTester extends PropertyTester {

	public static final String EXPORT_ALLOWED_PROPERTY_KEY = "exportAllowed";
	public static final String LOAD_ALLOWED_PROPERTY_KEY = "loadAllowed";

	/** {@inheritDoc} */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// This tester answers two properties. Any other name is rejected before the expected value
		// or the receiver is examined.
		if (!EXPORT_ALLOWED_PROPERTY_KEY.equals(property) && !LOAD_ALLOWED_PROPERTY_KEY.equals(property)) {
			// Can't test this property
			return false;
		}
		if (!(expectedValue instanceof Boolean)) {
			return false;
		}
		// Both properties take a Boolean expected value, so one type check covers both.
		boolean expVal = ((Boolean)expectedValue).booleanValue();
		DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class, receiver);
		if (dimension != null) {
			// The property name, already known to be one of the two keys, chooses which editing
			// rule is asked.
			boolean result;
			if (EXPORT_ALLOWED_PROPERTY_KEY.equals(property)) {
				result = FinancialEditingRules.getAllowsExport(dimension);
			}
			else {
				result = FinancialEditingRules.getAllowsLoad(dimension);
			}
			// The rule's answer is matched against the expected value, so value="false" selects
			// dimensions that may not export or load.
			return result == expVal;
		}
		// A receiver that is not a dimension gives false for either expected value.
		return false;
	}

}
