package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Provides a method to test whether a {@link DimensionInterface} can be copied or not.</br>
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
 * <td>dimCopyAllowed</td>
 * <td>Accepts a boolean value indicating whether or not the receiver may be copied through normal
 * interaction (copy/paste).</br>The following dimensions types cannot be copied: Rate, FREquency and Source</td>
 * </tr>
 * </table>
 * <h2>Example Usage</h2>
 * <p>
 * The following example tests if the current selection may be copied.
 * 
 * <pre>
	<code>
	&lt;menuContribution allPopups="false" locationURI="popup:dimExplContextMenu">
 *	...
 *			&lt;separator name="makeDefault" visible="true"/>
 * 		 	&lt;command id="sas.olap.dimCopyToClipboard" commandId="sas.olap.dimCopyToClipboard">
 *	 		    &lt;visibleWhen>
	 		    	&lt;objectState name="dimCopyAllowed" value="true" />
	 		    &lt;/visibleWhen>
 *	 		&lt;/command>
 *	 		&lt;command id="sas.olap.dimPasteFromClipboardWithChildren" commandId="sas.olap.dimPasteFromClipboardWithChildren">
	 		    &lt;visibleWhen>
	 		    	&lt;objectState name="dimCopyAllowed" value="true" />
	 		    &lt;/visibleWhen>
	 		&lt;/command>
 * 	&lt;/menuContribution>
 * </code>
 * </pre>
 * 
 */
public class DimensionCopyAllowedPropertyTester extends PropertyTester {
	
	public static final String DIMENSION_COPY_ALLOWED_PROPERTY_KEY = "dimCopyAllowed";

	/** {@inheritDoc} */
	@Override
	public boolean test(Object receiver, String aProperty, Object[] args, Object expectedValue) {
		if (!DIMENSION_COPY_ALLOWED_PROPERTY_KEY.equals(aProperty)) {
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
			// The dimension type decides the result; no other dimension state is consulted.
			final DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
			// Frequency, rate and source dimensions cannot be copied; every other type can. For
			// example, a time dimension gives true, so value="true" matches and value="false" does
			// not.
			final boolean result = !(dimType.isFrequency() || dimType.isRateType() || dimType.isSource());
			// The computed permission is matched against the expected value, so value="false"
			// selects the types that cannot be copied.
			return result == expVal;
		}
		// A receiver that is not a dimension gives false for either expected value.
		return false;
	}

}
