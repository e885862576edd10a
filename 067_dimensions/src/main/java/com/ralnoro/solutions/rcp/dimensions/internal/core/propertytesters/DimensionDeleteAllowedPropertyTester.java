package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Provides a method to test whether a {@link DimensionInterface} can be deleted or not.</br>
 * Note: This property tester requires the specified receiver object to be adaptable to a {@link DimensionInterface}. It
 * returns {@code false} if the receiver doesn't adapt.
 * <h2>Property</h2>
 * The following property/values are supported:
 * <table>
 * <tr>
 * <th>Property</th>
 * <th>Value</th>
 * </tr>
 * <tr>
 * <td>dimDeleteAllowed</td>
 * <td>Accepts a boolean value indicating whether or not the receiver may be deleted through normal
 * interaction.</br>The following dimensions types cannot be deleted: Rate, FREquency and Source</td>
 * </tr>
 * </table>
 * <h2>Example Usage</h2>
 * <p>
 * The following example tests if the current selection may be deleted.
 * 
 * <pre>
	<code>
	&lt;menuContribution allPopups="false" locationURI="popup:dimExplContextMenu">
 *	...
 *			&lt;separator name="makeDefault" visible="true"/>
 * 		 	&lt;command id="sas.olap.deleteDimension" commandId="sas.olap.deleteDimension">
 *	 		    &lt;visibleWhen>
	 		    	&lt;objectState name="dimDeleteAllowed" value="true" />
	 		    &lt;/visibleWhen>
 *	 		&lt;/command>
 * 	&lt;/menuContribution>
 * </code>
 * </pre>
 * 
 */
public class DimensionDeleteAllowedPropertyTester extends PropertyTester {
	
	public static final String DIMENSION_DELETE_ALLOWED_PROPERTY_KEY = "dimDeleteAllowed";

	/** {@inheritDoc} */
	@Override
	public boolean test(Object receiver, String aProperty, Object[] args, Object expectedValue) {
		if (!DIMENSION_DELETE_ALLOWED_PROPERTY_KEY.equals(aProperty)) {
			// Can't test this property
			return false;
		}
		// A non-Boolean expected value always gives false.
		if (!(expectedValue instanceof Boolean)) {
			return false;
		}
		boolean expVal = ((Boolean)expectedValue).booleanValue();
		DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class, receiver);
		if (dimension != null) {
			// The excluded types are the same three as in the copy tester; keep the two in step
			// when the type rules change.
			final DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
			// Frequency, rate and source dimensions cannot be deleted; for example, an
			// organization dimension gives true.
			final boolean result = !(dimType.isFrequency() || dimType.isRateType() || dimType.isSource());
			return result == expVal;
		}
		// A receiver that is not a dimension gives false for either expected value.
		return false;
	}

}
