package com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Provides a method to test the dimension type of an OLAP metadata entity.</br>
 * <h2>Property</h2>
 * <table>
 * <tr>
 * <th>Property</th>
 * <th>Value</th>
 * </tr>
 * </tr>
 * <td>dimensionType</td>
 * <td>A String value indicating the {@link DimensionType} to test against. In this context, the receiver must be
 * adaptable to a {@link MetadataEntityInterface}. This property will be tested by interrogating the
 * appropriate dimension type property for the receiver.<br/>
 * Constants for the expected values are defined in this class. For example,
 * {@link DimensionTypePropertyTester#ACCOUNT_DIMENSION_TYPE} indicates a test to determine if the receiver is an
 * Account member or not.</td>
 * </tr>
 * </table>
 * <h2>Example Usage</h2>
 * <p>
 * This tester may be used by any Eclipse extension which supports objectState definitions.
 * <p>
 * The following example shows the load command only for members of an organization dimension.
 * 
 * <pre>
 * &lt;menuContribution allPopups="false" locationURI="popup:objExplMemberPopup">
 * ...
 * 		&lt;separator name="LoadAction" visible="true"/>
 * 		...
 * 		&lt;command id="sas.olap.data.etl.loadOrg" commandId="sas.olap.data.etl.loadOrg">
 * 			&lt;visibleWhen>
 * 				&lt;objectState name="dimensionType" value="org" />
 *				&lt;objectState name="exportAllowed" value="true" />
 *			&lt;/visibleWhen>
 *		&lt;/command>
 * ...
 * </code>
 * </pre>
 * 
 */
public class DimensionTypePropertyTester extends PropertyTester {

	public static final String DIMENSION_TYPE_PROPERTY_KEY = "dimensionType";
	public static final String ACCOUNT_DIMENSION_TYPE = "account";
	public static final String ANALYSIS_DIMENSION_TYPE = "analysis";
	public static final String CURRENCY_DIMENSION_TYPE = "currency";
	public static final String FREQUENCY_DIMENSION_TYPE = "frequency";
	public static final String ORG_DIMENSION_TYPE = "org";
	public static final String RATE_TYPE_DIMENSION_TYPE = "rate";
	public static final String XRATE_TYPE_DIMENSION_TYPE = "xrate";
	public static final String SOURCE_DIMENSION_TYPE = "source";
	public static final String TIME_DIMENSION_TYPE = "time";
	public static final String TO_CURRENCY_DIMENSION_TYPE = "toCurrency";
	public static final String TRADER_DIMENSION_TYPE = "trader";
	public static final String UNKNOWN_DIMENSION_TYPE = "unknown";

	/** {@inheritDoc} */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// The receiver only needs to adapt to a metadata entity, so members, hierarchies and
		// dimensions can all be tested for their dimension type.
		MetadataEntityInterface entity = CoreUtilities.adapt(MetadataEntityInterface.class,
				receiver);
		// The adapter is asked before the property name is checked, unlike the other testers here,
		// so an unrelated property still costs one adapter lookup.
		if (entity == null) {
			return false;
		}
		if (!DIMENSION_TYPE_PROPERTY_KEY.equals(property)) {
			// Can't test this property
			return false;
		}
		// The type is computed once and reused by every branch below.
		final DimensionType dimType = OLAPUtilities.getDimensionType(entity);
		// The expected value is compared as a string with equals, so a null or non-String value
		// matches no constant and falls through to false.
		if (ACCOUNT_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isAccount();
		}
		if (ANALYSIS_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isAnalysis();
		}
		if (CURRENCY_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isCurrency();
		}
		if (FREQUENCY_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isFrequency();
		}
		if (ORG_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isOrganization();
		}
		// "rate" tests the rate-type dimension and "xrate" tests the exchange-rate type; they are
		// separate checks.
		if (RATE_TYPE_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isRateType();
		}
		if (SOURCE_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isSource();
		}
		if (TIME_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isTime();
		}
		// "toCurrency" is case-sensitive; "tocurrency" matches nothing.
		if (TO_CURRENCY_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isToCurrency();
		}
		if (TRADER_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isTrader();
		}
		if (XRATE_TYPE_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isExchangeRateType();
		}
		// "unknown" asks the dimension type itself whether it is unknown. A value that matches no
		// constant does not mean "unknown"; it simply gives false.
		if (UNKNOWN_DIMENSION_TYPE.equals(expectedValue)) {
			return dimType.isUnknown();
		}
		// An unrecognised expected value gives false for every receiver.
		return false;
	}

}
