/*
 * Lazily builds and caches one OLAP metadata handle, together with the default locator used to
 * create it, and derives from that metadata several lists of dimension types grouped by the rules
 * each group falls under. getCurrentMetadata goes through initCurrentMetadata to
 * createAndInitializeMetadata, which opens the metadata with the locator from getDefaultLocator.
 * It then checks that nine required system dimension types resolve, and only after that fills the
 * lists. The locator and the metadata are each stored in a field on first success; a failed
 * attempt leaves the field null, so the next call tries again.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core;

import com.ralnoro.solutions.SASSolutionsRuntimeException;
import com.ralnoro.solutions.odcs.client.LocaleDelegate;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.LogUtils;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MetadataCore {
	/**
	 * Cached result of createAndInitializeMetadata; stays null until a build passes the
	 * system-type check.
	 */
	private MetadataInterface CURRENT_METADATA;
	private List<DimensionType> _flatHierarchies;
	private List<DimensionType> _initRequiredForNewDimension;
	private List<DimensionType> _initRequiredForNewHierarchy;
	private List<DimensionType> _noFormulaDimensions;
	private List<DimensionType> _hiddenFormulaScopeDimTypes;
	private List<DimensionType> _noRollupDimensions;
	private List<DimensionType> _usersForMembersNotAllowedDimensionTypes;
	private List<DimensionType> _noCopyOrDeleteDimensionTypes;
	/**
	 * Cached default locator; null until getDefaultLocator succeeds once.
	 */
	private Locator DEFAULT_LOCATOR;

	public final Locator getDefaultLocator() {
		// The choice below is made once and the result is reused by every later call.
		if (DEFAULT_LOCATOR == null) {
			try {
				Locator loc = createDefaultLocator();
				// The JVM-locale locator is kept only when it reports at least one locale id;
				// otherwise the locator takes the locale of the default DataLocale obtained
				// through LocaleDelegate.
				if (CollectionUtils.hasValue(loc.getLocaleIds())) {
					DEFAULT_LOCATOR = loc;
				} else {
					DEFAULT_LOCATOR = createDefaultDataLocaleLocator();
				}
			} catch (SASSolutionsRuntimeException ex) {
				// The error is logged and DEFAULT_LOCATOR stays null, so this call returns null
				// and the next call retries.
				DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR, MetadataCore.class, ex);
			}
		}
		return DEFAULT_LOCATOR;
	}

	/**
	 * Create and return a default locator with no encapsulated DataLocales and a Locale taken from {@link Locale#getDefault()}.
	 * 
	 * @return instance of {@link Locator}.
	 */
	private final Locator createDefaultLocator() {
		LogUtils.logEnter(DimensionsCoreActivator.getDefault(), MetadataCore.class, "createDefaultLocator");
		try {
			return new Locator(null, Locale.getDefault());
		} finally {
			LogUtils.logExit(DimensionsCoreActivator.getDefault(), MetadataCore.class, "createDefaultLocator");
		}
	}

	/**
	 * Create and return a default locator with no encapsulated DataLocales and a Locale taken from the default {@link DataLocale}.
	 * 
	 * @return instance of {@link Locator}.
	 */
	private final Locator createDefaultDataLocaleLocator() {
		LogUtils.logEnter(DimensionsCoreActivator.getDefault(), MetadataCore.class, "createDefaultDataLocaleLocator");
		try {
			// Get Default DataLocale -> Set.
			LocaleDelegate delegate = new LocaleDelegate(WIPUtilities.getSecurityContext());
			DataLocale dl = delegate.getDefaultLocale();

			// When there is no default DataLocale, the locator is built with a null Locale rather
			// than failing.
			return new Locator(null, dl != null ? dl.getLocale() : (Locale) null);
		} finally {
			LogUtils.logExit(DimensionsCoreActivator.getDefault(), MetadataCore.class, "createDefaultDataLocaleLocator");
		}
	}

	/**
	 * Create and return the current metadata.
	 * 
	 * @return instance of {@link MetadataInterface}.
	 * @throws OLAPException if an API error occurs.
	 */
	public MetadataInterface initCurrentMetadata() throws OLAPException, SASSolutionsRuntimeException {
		// Only a non-null result is cached; a null from a failed system-type check leads to a
		// fresh attempt on each call.
		if (CURRENT_METADATA == null) {
			CURRENT_METADATA = createAndInitializeMetadata(getDefaultLocator());
		}
		return CURRENT_METADATA;
	}

	/**
	 * Convenience wrapper for callers that cannot handle exceptions; it returns null on any
	 * failure, so callers must check the result.
	 */
	public final MetadataInterface getCurrentMetadata() {
		MetadataInterface metadata = null;
		try {
			// Both OLAPException and SASSolutionsRuntimeException are logged and swallowed here,
			// leaving metadata null.
			metadata = initCurrentMetadata();
		} catch (OLAPException ex) {
			DimensionsCoreActivator.logError(MetadataCore.class, ex);
		} catch (SASSolutionsRuntimeException ex) {
			DimensionsCoreActivator.logError(MetadataCore.class, ex);
		}
		return metadata;
	}

	/**
	 * Builds a new metadata handle on every call; caching is left to initCurrentMetadata. A
	 * missing required type gives null rather than an exception.
	 */
	private final MetadataInterface createAndInitializeMetadata(Locator locator) throws OLAPException, SASSolutionsRuntimeException {
		LogUtils.logEnter(DimensionsCoreActivator.getDefault(), MetadataCore.class, "createAndInitializeMetadata");
		LogUtils.logParameters(DimensionsCoreActivator.getDefault(), MetadataCore.class, "createAndInitializeMetadata", "locator",
				locator);
		try {
			// Fallback for a null locator; initCurrentMetadata passes getDefaultLocator(), which
			// is null when locator creation failed.
			if (locator == null) {
				locator = DimensionsCore.getDefaultLocator();
			}

			// Create (or recreate) the metadata.
			MetadataInterface metadata = OLAPUtilities.createMetadata(WIPUtilities.getSecurityContext(), locator);

			// Verify the required system dimension types exist.
			List missingTypes = verifySystemDimensionTypesExist(metadata);
			// Example: if the metadata has no currency and no time dimension type, missingTypes is
			// [CURRENCY, TIME]. That text is logged, null is returned, and the lists keep their
			// previous values.
			if (!missingTypes.isEmpty()) {
				// Log the missing types and give up.
				DimensionsCoreActivator.logError(MetadataCore.class, missingTypes.toString());
				return null;
			}

			// Initialize the lists.
			initializeLists(metadata);
			return metadata;
		} finally {
			LogUtils.logExit(DimensionsCoreActivator.getDefault(), MetadataCore.class, "createAndInitializeMetadata");
		}
	}

	/**
	 * Verify the required system dimension types exist.
	 * 
	 * @param metadata instance of {@link MetadataInterface}
	 * @return names of the missing system dimension types; empty if none are missing.
	 */
	private List verifySystemDimensionTypesExist(MetadataInterface metadata) {
		LogUtils.logEnter(DimensionsCoreActivator.getDefault(), MetadataCore.class, "verifySystemDimensionTypesExist");
		LogUtils.logParameters(DimensionsCoreActivator.getDefault(), MetadataCore.class, "verifySystemDimensionTypesExist", "metadata",
				metadata);
		try {
			// The numbers are the system dimension roles handled by doesRequiredSystemDimensionTypeExist.
			List missingTypes = new ArrayList();
			// Every check runs even after one fails, so the returned list names all missing types,
			// in this fixed order.
			if (!doesRequiredSystemDimensionTypeExist(metadata, 1))
				missingTypes.add("ACCOUNT");
			if (!doesRequiredSystemDimensionTypeExist(metadata, 3))
				missingTypes.add("ANALYSIS");
			if (!doesRequiredSystemDimensionTypeExist(metadata, 5))
				missingTypes.add("CURRENCY");
			if (!doesRequiredSystemDimensionTypeExist(metadata, 7))
				missingTypes.add("INTORG");
			if (!doesRequiredSystemDimensionTypeExist(metadata, 15))
				missingTypes.add("RATE_TYPE");
			if (!doesRequiredSystemDimensionTypeExist(metadata, 14))
				missingTypes.add("SOURCE");
			if (!doesRequiredSystemDimensionTypeExist(metadata, 11))
				missingTypes.add("TIME");
			if (!doesRequiredSystemDimensionTypeExist(metadata, 16))
				missingTypes.add("TO_CURRENCY");
			if (!doesRequiredSystemDimensionTypeExist(metadata, 12))
				missingTypes.add("TRADER");
			return missingTypes;
		} finally {
			LogUtils.logExit(DimensionsCoreActivator.getDefault(), MetadataCore.class, "verifySystemDimensionTypesExist");
		}
	}

	/**
	 * Maps a role number to the matching DimensionType lookup and reports whether that lookup
	 * returned non-null. An OLAPException counts as absent, and a role not listed in the switch
	 * leaves dimType null and yields false.
	 */
	private boolean doesRequiredSystemDimensionTypeExist(MetadataInterface metadata, int role) {
		DimensionType dimType = null;
		try {
			switch (role) {
			case 1:
				dimType = DimensionType.getAccount(metadata);
				break;
			case 3:
				dimType = DimensionType.getAnalysis(metadata);
				break;
			case 5:
				dimType = DimensionType.getCurrency(metadata);
				break;
			case 7:
				dimType = DimensionType.getOrganization(metadata);
				break;
			case 15:
				dimType = DimensionType.getRateType(metadata);
				break;
			case 14:
				dimType = DimensionType.getSource(metadata);
				break;
			case 11:
				dimType = DimensionType.getTime(metadata);
				break;
			case 16:
				dimType = DimensionType.getToCurrency(metadata);
				break;
			case 12:
				dimType = DimensionType.getTrader(metadata);
				break;
			}
		} catch (OLAPException ex) {
			dimType = null;
		}
		return dimType != null;
	}

	/**
	 * Initialize metadata related lists.
	 * 
	 * @param metadata instance of {@link MetadataInterface}
	 * @throws OLAPException if an API error occurs.
	 */
	private void initializeLists(MetadataInterface metadata) throws OLAPException {
		// All lookups run before any list is reassigned, so an OLAPException from one of them
		// propagates with every list left as it was.
		DimensionType.getAccount(metadata);
		DimensionType analysis = DimensionType.getAnalysis(metadata);
		DimensionType currency = DimensionType.getCurrency(metadata);
		DimensionType exchangeRateType = DimensionType.getExchangeRateType(metadata);
		DimensionType frequency = DimensionType.getFrequency(metadata);
		DimensionType org = DimensionType.getOrganization(metadata);
		DimensionType rateType = DimensionType.getRateType(metadata);
		DimensionType source = DimensionType.getSource(metadata);
		DimensionType time = DimensionType.getTime(metadata);
		DimensionType toCurrency = DimensionType.getToCurrency(metadata);
		DimensionType trader = DimensionType.getTrader(metadata);

		// Each list is replaced by a new ArrayList sized to its entry count. One type can appear
		// in several lists; currency, for example, is in six of the eight.
		_noFormulaDimensions = new ArrayList(6);
		_noFormulaDimensions.add(source);
		_noFormulaDimensions.add(currency);
		_noFormulaDimensions.add(toCurrency);
		_noFormulaDimensions.add(time);
		_noFormulaDimensions.add(exchangeRateType);
		_noFormulaDimensions.add(frequency);

		_flatHierarchies = new ArrayList(4);
		_flatHierarchies.add(analysis);
		_flatHierarchies.add(currency);
		_flatHierarchies.add(frequency);
		_flatHierarchies.add(toCurrency);

		_hiddenFormulaScopeDimTypes = new ArrayList(4);
		_hiddenFormulaScopeDimTypes.add(currency);
		_hiddenFormulaScopeDimTypes.add(toCurrency);
		_hiddenFormulaScopeDimTypes.add(exchangeRateType);
		_hiddenFormulaScopeDimTypes.add(frequency);

		_noRollupDimensions = new ArrayList(4);
		_noRollupDimensions.add(source);
		_noRollupDimensions.add(analysis);
		_noRollupDimensions.add(currency);
		_noRollupDimensions.add(toCurrency);

		_initRequiredForNewDimension = new ArrayList(4);
		_initRequiredForNewDimension.add(org);
		_initRequiredForNewDimension.add(trader);
		_initRequiredForNewDimension.add(currency);
		_initRequiredForNewDimension.add(toCurrency);

		_initRequiredForNewHierarchy = new ArrayList(2);
		_initRequiredForNewHierarchy.add(org);
		_initRequiredForNewHierarchy.add(trader);

		_usersForMembersNotAllowedDimensionTypes = new ArrayList(7);
		_usersForMembersNotAllowedDimensionTypes.add(analysis);
		_usersForMembersNotAllowedDimensionTypes.add(currency);
		_usersForMembersNotAllowedDimensionTypes.add(frequency);
		_usersForMembersNotAllowedDimensionTypes.add(source);
		_usersForMembersNotAllowedDimensionTypes.add(time);
		_usersForMembersNotAllowedDimensionTypes.add(toCurrency);
		_usersForMembersNotAllowedDimensionTypes.add(trader);

		_noCopyOrDeleteDimensionTypes = new ArrayList(3);
		_noCopyOrDeleteDimensionTypes.add(frequency);
		_noCopyOrDeleteDimensionTypes.add(rateType);
		_noCopyOrDeleteDimensionTypes.add(source);
	}
}
