package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Provides a method to test whether a data locale is the default or not.</br>
 * <h2>Property</h2>
 * <table>
 * <tr>
 * <th>Property</th>
 * <th>Value</th>
 * </tr>
 * <td>defaultDataLocale</td>
 * <td>A Boolean value indicating whether or not the receiver is the default dataLocale or not. This carries some import
 * because there is only one default data locale in an org structure.</td>
 * </tr>
 * </table>
 * <h2>Example Usage</h2>
 * <p>
 * This tester may be used by any Eclipse extension which supports objectState definitions.
 * <p>
 * The following example tests if the current selection is a default data locale. If so, the menu item to Make Default
 * becomes disabled as only one default data locale is allowed per hierarchy.
 * 
 * <pre>
 * <code>
 * &lt;menuContribution allPopups="false" locationURI="popup:dataLocaleExplorer=active">
 * ...
 * 		&lt;separator name="validateAdmin" visible="false"/>
 * 	    &lt;command id="sas.olap.validateDimension" commandId="sas.olap.validateDimension">
 * 	    	&lt;visibleWhen>
 * 		 	  &lt;objectState name="defaultDataLocale" value="true" />
 * 		 	  &lt;objectState name="sas.oalp.activeShell" value="dataLocaleExplorer" />
 * 		 	&lt;/visibleWhen>
 * 		&lt;/command>
 * &lt;/menuContribution>
 * </code>
 * </pre>
 * 
 */
public class DataLocalePropertyTester extends PropertyTester {
	
	public static final String DEFAULT_DATA_LOCALE_PROPERTY_KEY = "defaultDataLocale";
	
	/** {@inheritDoc} */
	@Override
	public boolean test(Object receiver, final String property, Object[] args, Object expectedValue) {
		if (!DEFAULT_DATA_LOCALE_PROPERTY_KEY.equals(property)) {
			// Can't test this property
			return false;
		}
		// The expected value must be a Boolean. Other types, or no value, give false.
		if (!(expectedValue instanceof Boolean)) {
			return false;
		}
		boolean expVal = ((Boolean)expectedValue).booleanValue();
		// Adaptation lets selections that only wrap a DataLocale still be tested.
		DataLocale locale = CoreUtilities.adapt(DataLocale.class, receiver);
		if (locale != null) {
			// Comparing with the expected value lets one tester serve both value="true" and
			// value="false" checks.
			return locale.isDefault() == expVal;
		}
		// A receiver that is not a data locale gives false for both "true" and "false", so neither
		// state is assumed.
		return false;
	}

}
