/*
 * Static helpers over the OLAP metadata model. The type getters resolve a well-known dimension
 * type from a metadata instance; each no-argument overload uses
 * DimensionsCore.getCurrentMetadata(), and an OLAPException is logged at ERROR and turned into a
 * null result. The conversion helpers narrow untyped object arrays, such as selections, into typed
 * arrays and lists by instanceof checks. The paired-dimension helpers map between organization and
 * trader dimensions, and between currency and to-currency dimensions, through
 * OLAPUtilities.getDimensionAlias after asserting the input's type. The remaining methods read
 * codes, names and descriptions through adaptation, decide where formulas are allowed, and check
 * whether a hierarchy exists in metadata rebuilt as of a date.
 */
package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.PropertyDelegate;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPFilter;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.UntypedIDToMemberTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;

/**
 * Static utilities class for dimensions core.
 */
public class DimensionCoreUtils {

	/**
	 * To currency dimension type.
	 */
	public static DimensionType getToCurrencyDimensionType() {
		// Resolves against the session's current metadata, so the result can change when that
		// metadata is replaced; callers must still handle the null that the overload returns on
		// failure.
		return getToCurrencyDimensionType(DimensionsCore.getCurrentMetadata());
	}

	/**
	 * To currency dimension type.
	 */
	public static DimensionType getToCurrencyDimensionType(
			MetadataInterface metadata) {
		// Lookup failures are not rethrown: the OLAPException is logged through the activator and
		// null comes back, so every caller of the type getters has to null-check before calling
		// methods on the result.
		try {
			return DimensionType.getToCurrency(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Trader dimension type.
	 */
	public static DimensionType getTraderDimensionType() {
		return getTraderDimensionType(DimensionsCore.getCurrentMetadata());
	}

	/**
	 * Trader dimension type.
	 */
	public static DimensionType getTraderDimensionType(
			MetadataInterface metadata) {
		try {
			return DimensionType.getTrader(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Source dimension type.
	 */
	public static DimensionType getSourceDimensionType() {
		return getSourceDimensionType(DimensionsCore.getCurrentMetadata());
	}

	/**
	 * Source dimension type.
	 */
	public static DimensionType getSourceDimensionType(
			MetadataInterface metadata) {
		try {
			return DimensionType.getSource(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Rate type dimension type.
	 */
	public static DimensionType getRateTypeDimensionType() {
		return getRateTypeDimensionType(DimensionsCore.getCurrentMetadata());
	}

	/**
	 * Rate type dimension type.
	 */
	public static DimensionType getRateTypeDimensionType(
			MetadataInterface metadata) {
		try {
			return DimensionType.getRateType(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Rate type dimension.
	 */
	public static DimensionInterface getRateTypeDimension() {
		try {
			// Takes the first dimension registered under the rate type; only an OLAPException from
			// getDimensions is caught and mapped to null here.
			return getRateTypeDimensionType().getDimensions()[0];
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Rate type dimension.
	 */
	public static DimensionInterface getRateTypeDimension(
			MetadataInterface metadata) {
		try {
			// Same as the overload above, except that the type is resolved against the supplied
			// metadata instead of the current one.
			return getRateTypeDimensionType(metadata).getDimensions()[0];
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Exchange rate type dimension type.
	 */
	public static DimensionType getExchangeRateTypeDimensionType() {
		return getExchangeRateTypeDimensionType(DimensionsCore
				.getCurrentMetadata());
	}

	/**
	 * Exchange rate type dimension type.
	 */
	public static DimensionType getExchangeRateTypeDimensionType(
			MetadataInterface metadata) {
		try {
			return DimensionType.getExchangeRateType(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Exchange rate type dimension.
	 */
	public static DimensionInterface getExchangeRateTypeDimension() {
		try {
			// Returns the first dimension of the exchange rate type from the current metadata, or
			// null when getDimensions fails.
			return getExchangeRateTypeDimensionType().getDimensions()[0];
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Exchange rate type dimension.
	 */
	public static DimensionInterface getExchangeRateTypeDimension(
			MetadataInterface metadata) {
		try {
			// Uses the supplied metadata, so it can read a metadata instance other than the
			// session's current one.
			return getExchangeRateTypeDimensionType(metadata).getDimensions()[0];
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Frequency dimension type.
	 */
	public static DimensionType getFrequencyDimensionType() {
		return getFrequencyDimensionType(DimensionsCore.getCurrentMetadata());
	}

	/**
	 * Frequency dimension type.
	 */
	public static DimensionType getFrequencyDimensionType(
			MetadataInterface metadata) {
		try {
			// Same pattern as the other type getters: a failed lookup yields null after logging,
			// never an exception.
			return DimensionType.getFrequency(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Internal organization dimension type.
	 */
	public static DimensionType getInternalOrganizationDimensionType() {
		return getInternalOrganizationDimensionType(DimensionsCore
				.getCurrentMetadata());
	}

	/**
	 * Internal organization dimension type.
	 */
	public static DimensionType getInternalOrganizationDimensionType(
			MetadataInterface metadata) {
		try {
			// Used by getOrganizationDimension as the target type when mapping a trader dimension
			// back to its organization dimension.
			return DimensionType.getInternalOrganization(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * External organization dimension type.
	 */
	public static DimensionType getExternalOrganizationDimensionType() {
		return getExternalOrganizationDimensionType(DimensionsCore
				.getCurrentMetadata());
	}

	/**
	 * External organization dimension type.
	 */
	public static DimensionType getExternalOrganizationDimensionType(
			MetadataInterface metadata) {
		try {
			return DimensionType.getExternalOrganization(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Account dimension type.
	 */
	public static DimensionType getAccountDimensionType() {
		return getAccountDimensionType(DimensionsCore.getCurrentMetadata());
	}

	/**
	 * Account dimension type.
	 */
	public static DimensionType getAccountDimensionType(
			MetadataInterface metadata) {
		try {
			return DimensionType.getAccount(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Analysis dimension type.
	 */
	public static DimensionType getAnalysisDimensionType() {
		return getAnalysisDimensionType(DimensionsCore.getCurrentMetadata());
	}

	/**
	 * Analysis dimension type.
	 */
	public static DimensionType getAnalysisDimensionType(
			MetadataInterface metadata) {
		try {
			return DimensionType.getAnalysis(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Currency dimension type.
	 */
	public static DimensionType getCurrencyDimensionType() {
		return getCurrencyDimensionType(DimensionsCore.getCurrentMetadata());
	}

	/**
	 * Currency dimension type.
	 */
	public static DimensionType getCurrencyDimensionType(
			MetadataInterface metadata) {
		try {
			// Used by getCurrencyDimension to map a to-currency dimension back to its currency
			// dimension.
			return DimensionType.getCurrency(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Time dimension type.
	 */
	public static DimensionType getTimeDimensionType() {
		return getTimeDimensionType(DimensionsCore.getCurrentMetadata());
	}

	/**
	 * Time dimension type.
	 */
	public static DimensionType getTimeDimensionType(MetadataInterface metadata) {
		try {
			return DimensionType.getTime(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Dimension types.
	 */
	public static DimensionType[] getDimensionTypes() {
		return getDimensionTypes(DimensionsCore.getCurrentMetadata());
	}

	/**
	 * Dimension types.
	 */
	public static DimensionType[] getDimensionTypes(MetadataInterface metadata) {
		try {
			// Unlike getMemberCodesInUse, a failure here yields null rather than an empty array,
			// so callers must check for null before iterating.
			return OLAPUtilities.getDimensionTypes(metadata);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Get a collection of member codes that are currently in use for the supplied
	 * dimension type.
	 */
	public static final Set<String> getMemberCodesInUse(DimensionType dimType) {
		try {
			// Expands the type into all of its dimensions and merges their codes; if getDimensions
			// fails, the result is an empty sorted set rather than null.
			return getMemberCodesInUse(dimType.getDimensions());
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return new TreeSet<String>();
		}
	}

	/**
	 * Get a collection of member codes that are currently in use for the supplied
	 * dimension.
	 */
	public static final Set<String> getMemberCodesInUse(DimensionInterface dim) {
		// Wraps the single dimension in a one-element array so that all overloads share the array
		// loop below.
		return getMemberCodesInUse(new DimensionInterface[] { dim });
	}

	/**
	 * Get a collection of member codes that are currently in use for the supplied
	 * dimension array.
	 */
	public static final Set<String> getMemberCodesInUse(
			DimensionInterface[] dims) {
		// The TreeSet keeps the merged codes sorted and without duplicates; for example,
		// dimensions with active codes {B, A} and {A, C} give [A, B, C]. A null or empty array
		// returns this empty set.
		Set<String> memberCodes = new TreeSet<String>();
		if (dims != null && dims.length > 0) {
			try {
				// A failure on one dimension ends the loop, but codes already gathered from
				// earlier dimensions are kept and returned after the error is logged.
				for (int i = 0; i < dims.length; i++) {
					memberCodes.addAll(Arrays.asList(OLAPUtilities
							.getActiveMemberCodes(dims[i])));
				}
			} catch (OLAPException ex) {
				DimensionsCoreActivator.getDefault().logException(
						LogLevel.ERROR, DimensionCoreUtils.class, ex);
			}
		}
		return memberCodes;
	}

	/**
	 * Transform the supplied objects into metadata entities.
	 */
	public static final MetadataEntityInterface[] toEntities(Object[] objects) {
		// A null or empty input gives a new empty array, never null.
		if (objects == null || objects.length == 0) {
			return new MetadataEntityInterface[0];
		} else {
			MetadataEntityInterface[] entities = new MetadataEntityInterface[objects.length];
			int cnt = entities.length;
			for (int i = 0; i < cnt; i++) {
				// A plain cast: any element that is not a MetadataEntityInterface raises
				// ClassCastException, unlike the to*List helpers, which skip such elements.
				entities[i] = (MetadataEntityInterface) objects[i];
			}
			return entities;
		}
	}

	/**
	 * Get dimension type.
	 */
	public static DimensionType getDimensionType(Object object) {
		// Adapting rather than casting lets wrapper objects that adapt to a metadata entity be
		// accepted; anything that does not adapt, including null, yields null.
		MetadataEntityInterface entity = CoreUtilities
				.adapt(MetadataEntityInterface.class, object);
		return entity != null ? OLAPUtilities.getDimensionType(entity) : null;
	}

	/**
	 * Transform the supplied object into a dimension interface object.
	 */
	public static final DimensionInterface toDimension(Object object) {
		// instanceof is false for null, so a null argument returns null without an exception.
		if (object instanceof DimensionInterface)
			return (DimensionInterface) object;
		return null;
	}

	/**
	 * Transform the supplied object into a hierarchy interface object.
	 */
	public static final HierarchyInterface toHierarchy(Object object) {
		if (object instanceof HierarchyInterface)
			return (HierarchyInterface) object;
		return null;
	}

	/**
	 * Transform the supplied object into a member interface object.
	 */
	public static final MemberInterface toMember(Object object) {
		if (object instanceof MemberInterface)
			return (MemberInterface) object;
		return null;
	}

	/**
	 * Transform the supplied object into a property interface object.
	 */
	public static final PropertyInterface toProperty(Object object) {
		if (object instanceof PropertyInterface)
			return (PropertyInterface) object;
		return null;
	}

	/**
	 * Transform the supplied objects into dimension types.
	 */
	public static final DimensionType[] toDimensionTypes(Object[] objects) {
		if (objects == null || objects.length == 0) {
			return new DimensionType[0];
		} else {
			// The filtering happens in the list helper, so the returned array can be shorter than
			// the input when some elements are not dimension types.
			List<DimensionType> dimTypesList = toDimensionTypesList(objects);
			return dimTypesList.toArray(new DimensionType[dimTypesList.size()]);
		}
	}

	/**
	 * Transform the supplied objects into dimension interfaces.
	 */
	public static final DimensionInterface[] toDimensions(Object[] objects) {
		if (objects == null || objects.length == 0) {
			return new DimensionInterface[0];
		} else {
			// The array length equals the number of elements that passed the instanceof test, not
			// the input length.
			List<DimensionInterface> dimensionsList = toDimensionsList(objects);
			return dimensionsList.toArray(new DimensionInterface[dimensionsList
					.size()]);
		}
	}

	/**
	 * Transform the supplied objects into hierarchies.
	 */
	public static final HierarchyInterface[] toHierarchies(Object[] objects) {
		if (objects == null || objects.length == 0) {
			return new HierarchyInterface[0];
		} else {
			List<HierarchyInterface> hierarchiesList = toHierarchiesList(objects);
			return hierarchiesList.toArray(new HierarchyInterface[hierarchiesList
					.size()]);
		}
	}

	/**
	 * Transform the supplied objects into members.
	 */
	public static final MemberInterface[] toMembers(Object[] objects) {
		if (objects == null || objects.length == 0) {
			return new MemberInterface[0];
		}
		// No else branch is needed here, because the early return above already handles null and
		// empty input.
		List<MemberInterface> membersList = toMembersList(objects);
		return membersList.toArray(new MemberInterface[membersList.size()]);
	}

	/**
	 * Transform the supplied objects into properties.
	 */
	public static final PropertyInterface[] toProperties(Object[] objects) {
		if (objects == null || objects.length == 0) {
			return new PropertyInterface[0];
		}
		List<PropertyInterface> propertiesList = toPropertiesList(objects);
		return propertiesList.toArray(new PropertyInterface[propertiesList
				.size()]);
	}

	/**
	 * Transform the supplied objects into a list of dimension types.
	 */
	public static final List<DimensionType> toDimensionTypesList(
			Object[] objects) {
		if (objects == null || objects.length == 0) {
			return new ArrayList<DimensionType>(0);
		}
		// The capacity is the input length, an upper bound; elements of other types and nulls are
		// dropped silently. For example, [aDimensionType, "x", null] gives a list of size 1.
		List<DimensionType> dimTypes = new ArrayList<DimensionType>(
				objects.length);
		for (Object obj : objects) {
			if (obj instanceof DimensionType) {
				dimTypes.add((DimensionType) obj);
			}
		}
		return dimTypes;
	}

	/**
	 * Transform the supplied objects into a list of dimension interfaces.
	 */
	public static final List<DimensionInterface> toDimensionsList(
			Object[] objects) {
		if (objects == null || objects.length == 0) {
			return new ArrayList<DimensionInterface>(0);
		}
		List<DimensionInterface> dimensions = new ArrayList<DimensionInterface>(
				objects.length);
		for (Object obj : objects) {
			// Goes through toDimension so that the instanceof test lives in one place; a null from
			// it means the element is skipped.
			DimensionInterface dim = toDimension(obj);
			if (dim != null) {
				dimensions.add(dim);
			}
		}
		return dimensions;
	}

	/**
	 * Transform the supplied objects into a list of hierarchies.
	 */
	public static final List<HierarchyInterface> toHierarchiesList(
			Object[] objects) {
		if (objects == null || objects.length == 0) {
			return new ArrayList<HierarchyInterface>(0);
		}
		List<HierarchyInterface> hierarchies = new ArrayList<HierarchyInterface>(
				objects.length);
		for (Object obj : objects) {
			// Same filtering as the dimension list: only HierarchyInterface elements survive, in
			// their original order.
			HierarchyInterface hierarchy = toHierarchy(obj);
			if (hierarchy != null) {
				hierarchies.add(hierarchy);
			}
		}
		return hierarchies;
	}

	/**
	 * Transform the supplied objects into a list of members.
	 */
	public static final List<MemberInterface> toMembersList(Object[] objects) {
		if (objects == null || objects.length == 0) {
			return new ArrayList<MemberInterface>(0);
		}
		List<MemberInterface> members = new ArrayList<MemberInterface>(
				objects.length);
		for (Object obj : objects) {
			// Same filtering: only MemberInterface elements survive, in input order, and
			// duplicates are kept.
			MemberInterface mbr = toMember(obj);
			if (mbr != null) {
				members.add(mbr);
			}
		}
		return members;
	}

	/**
	 * Transform the supplied objects into a list of properties.
	 */
	public static final List<PropertyInterface> toPropertiesList(Object[] objects) {
		if (objects == null || objects.length == 0) {
			return new ArrayList<PropertyInterface>(0);
		}
		List<PropertyInterface> properties = new ArrayList<PropertyInterface>(
				objects.length);
		for (Object obj : objects) {
			// Same filtering: only PropertyInterface elements survive, in input order.
			PropertyInterface prop = toProperty(obj);
			if (prop != null) {
				properties.add(prop);
			}
		}
		return properties;
	}

	/**
	 * Does the supplied property continue to exist in the current metadata.
	 */
	public static final boolean doesPropertyExist(PropertyInterface property)
			throws OLAPException {
		// A property without an ID is rejected with the same IllegalArgumentException as a null
		// property, since there would be nothing to look up.
		if ((property == null) || (PropertyUtilities.getId(property)) == null)
			throw new IllegalArgumentException("Property must be non-null.");
		else {
			try {
				// Asks the property delegate of the current metadata for the ID; the property
				// counts as existing only when exactly one non-null DTO comes back, so a null
				// result, an empty array or two entries all give false.
				PropertyDelegate delegate = OLAPUtilities
						.getPropertyDelegate(DimensionsCore.getCurrentMetadata());
				PropertyDTO[] serverProperties = delegate
						.findProperties(new PropertyID[] { PropertyUtilities
								.getId(property) });
				return (serverProperties != null && serverProperties.length == 1 && serverProperties[0] != null);
			} catch (RuntimeException ex) {
				throw new OLAPException(ex);
			}
		}
	}

	/**
	 * Get the Trader dimension for an organization dimension.
	 */
	public static final DimensionInterface getTraderDimension(
			DimensionInterface orgDimension) {
		// These Eclipse Assert checks throw an AssertionFailedException when the precondition
		// fails: the dimension must be non-null, typed and of an organization type. They are not
		// turned into a null result.
		Assert.isNotNull(orgDimension);
		Assert.isNotNull(OLAPUtilities.getDimensionType(orgDimension));
		Assert.isTrue(OLAPUtilities.getDimensionType(orgDimension)
				.isOrganization());

		try {
			// getDimensionAlias finds the trader-type dimension paired with the organization
			// dimension; a lookup failure is logged and gives null.
			return OLAPUtilities.getDimensionAlias(
					getTraderDimensionType(), orgDimension);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}
	
    /**
     * Get the Org dimension for a Trader dimension.
     */
    public static final DimensionInterface getOrganizationDimension(
            DimensionInterface traderDimension) {
        Assert.isNotNull(traderDimension);
        Assert.isNotNull(OLAPUtilities.getDimensionType(traderDimension));
        // The precondition is the mirror of getTraderDimension: the input must be a trader-type
        // dimension.
        Assert.isTrue(OLAPUtilities.getDimensionType(traderDimension)
                .isTrader());

        try {
            // The alias is looked up under the internal organization type, so the result is an
            // internal organization dimension even though getTraderDimension accepts any
            // organization type.
            return OLAPUtilities.getDimensionAlias(
                    DimensionCoreUtils.getInternalOrganizationDimensionType(),
                    traderDimension);
        } catch (OLAPException ex) {
            DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR,
                    DimensionCoreUtils.class, ex);
            return null;
        }
    }
	
	/**
	 * Get the ToCurrency dimension for a currency dimension.
	 */
	public static final DimensionInterface getToCurrencyDimension(
			DimensionInterface curDimension) {
		Assert.isNotNull(curDimension);
		Assert.isNotNull(OLAPUtilities.getDimensionType(curDimension));
		// The input must be a currency-type dimension; any other type fails the assertion rather
		// than returning null.
		Assert.isTrue(OLAPUtilities.getDimensionType(curDimension).isCurrency());

		try {
			// Looks up the to-currency dimension paired with the currency dimension; it is the
			// inverse of getCurrencyDimension.
			return OLAPUtilities.getDimensionAlias(getToCurrencyDimensionType(),
					curDimension);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Get the Currency dimension for a ToCurrency dimension.
	 */
	public static final DimensionInterface getCurrencyDimension(
			DimensionInterface toCurrencyDimension) {
		Assert.isNotNull(toCurrencyDimension);
		Assert.isNotNull(OLAPUtilities.getDimensionType(toCurrencyDimension));
		// The input must be a to-currency dimension; the mapping then runs in reverse through the
		// currency type.
		Assert.isTrue(OLAPUtilities.getDimensionType(toCurrencyDimension)
				.isToCurrency());

		try {
			return OLAPUtilities.getDimensionAlias(getCurrencyDimensionType(),
					toCurrencyDimension);
		} catch (OLAPException ex) {
			DimensionsCoreActivator.getDefault()
					.logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
			return null;
		}
	}

	/**
	 * Is the supplied account member an intercompany account?
	 */
	public static boolean isIntercompanyAccount(MemberInterface account)
			throws OLAPException {
		// Identity comparison against the INTERCOMPANY constant; any other intercompany type gives
		// false.
		return IntercompanyType.getIntercompanyType(account) == IntercompanyType.INTERCOMPANY;
	}

	/**
	 * Is the supplied member a reporting entity?
	 */
	public static boolean isReportingEntity(MemberInterface org)
			throws OLAPException {
		// True only when the member's reporting entity type is the REPORTING_ENTITY constant.
		return ReportingEntityType.getReportingEntityType(org) == ReportingEntityType.REPORTING_ENTITY;
	}

	/**
	 * Get the functional currency member of the supplied organization.
	 */
	public static MemberInterface getFunctionalCurrency(MemberInterface org)
			throws OLAPException {
		// The raw value of the FunctionalCurrency property is treated as an untyped currency
		// identifier and resolved to a member below.
		String value = PropertyUtilities.getRawPropertyValue(org,
				"FunctionalCurrency");
		MemberInterface member = getOrgCurrencyPropertyForID(value, org);
		// A missing or unmatched value is logged with the member name and the raw value, but null
		// is still returned, so callers must handle it.
		if (member == null) {
			DimensionsCoreActivator
					.logError(
							ReportingEntityType.class,
							"Member ("
									+ OLAPUtilities.getName(org)
									+ ") does not contain a valid functional currency value("
									+ value + ").");
		}
		return member;
	}

	/**
	 * Get the currency member matching the supplied value.
	 */
	private static MemberInterface getOrgCurrencyPropertyForID(String value,
			MemberInterface org) throws OLAPException {
		// Null or blank values end the lookup before any metadata access; for example, a value of
		// "  " trims to an empty string and gives null.
		if (value == null)
			return null;
		value = value.trim();
		if (value.length() == 0)
			return null;
		// Currency members are read from the organization's own metadata rather than the current
		// metadata, so the lookup matches the snapshot the organization came from.
		List<MemberInterface> members = FMSOLAPUtilities
				.getCurrencyMembers(org.getMetadata());
		return UntypedIDToMemberTransform.toMember(value, members);
	}

	/**
	 * Get a new Metadata Tree Model.
	 */
	public static MetadataTreeModel getTreeModel(Object root) {
		// The model is always built around the root; a filter is only added when the root adapts
		// to an entity whose dimension type is an organization type.
		MetadataTreeModel treeModel = new MetadataTreeModel(root);
		MetadataEntityInterface entity = CoreUtilities.adapt(MetadataEntityInterface.class, root);
		if (entity==null)
			return treeModel;

		DimensionType dimType = OLAPUtilities
				.getDimensionType(entity);

		if ((dimType != null)
				&& (dimType.isOrganization())) {
			treeModel.addFilter(new FilterInterface() {
				public boolean isMatch(Object item) {
					// In debug mode every item is shown, including the hidden organization
					// members.
					if (DeveloperUtils.isDebugMode())
						return true;

					if (item instanceof MemberInterface) {
						MemberInterface member = (MemberInterface) item;
						try {
							// Members that are EXT organizations or the ALL organization are
							// hidden, and every other member is shown. Non-member items pass in
							// all cases, and a failed check hides the member after logging a
							// warning.
							if (InternalDimensionUtils.isEXTOrganization(member))
								return false;
							if (!InternalDimensionUtils.isALLOrganization(member))
								return true;
							return false;
						} catch (OLAPException ex) {
							Logger.getLogger(FMSOLAPUtilities.class).warn(
									"An error occurred!", ex);
							return false;
						}
					}
					return true;
				}
			});
		}
		return treeModel;
	}

	/**
	 * Does the supplied member have formulas.
	 */
	public static boolean getHasFormulas(MemberInterface member)
			throws OLAPException {
		FormulaTargetDTO[] targets = OLAPUtilities.getFormulaTargets(member);
		// True only when at least one formula target exists; a null or empty array gives false.
		return (targets != null && targets.length > 0);
	}

	/**
	 * Get the code from the supplied object.
	 */
	public static String getCode(Object object) {
		// The order matters: an object that adapts to a metadata entity uses the entity's name as
		// its code, even if it could also adapt to a DTO. DTOs use their code, and bare properties
		// fall back to getName.
		MetadataEntityInterface entity = CoreUtilities
				.adapt(MetadataEntityInterface.class, object);
		if (entity != null)
			return OLAPUtilities.getName(entity);

		BaseEntityDTO dto = CoreUtilities.adapt(
				BaseEntityDTO.class, object);
		if (dto != null)
			return dto.getCode();

		if (object instanceof PropertyInterface) {
			try {
				String name = ((PropertyInterface) object).getName();
				return name;
			} catch (OLAPException ex) {
				DimensionsCoreActivator.logError(DimensionCoreUtils.class, ex);
				return null;
			}
		}

		return null;
	}

	/**
	 * Get the name from the supplied object.
	 */
	public static String getName(Object object) {
		// Entities give their label, DTOs their name, and bare properties their getName value;
		// null when the object matches none of these.
		MetadataEntityInterface entity = CoreUtilities
				.adapt(MetadataEntityInterface.class, object);
		if (entity != null)
			return OLAPUtilities.getLabel(entity);

		BaseEntityDTO dto = CoreUtilities.adapt(
				BaseEntityDTO.class, object);
		if (dto != null)
			return dto.getName();

		if (object instanceof PropertyInterface) {
			try {
				String label = ((PropertyInterface) object).getName();
				return label;
			} catch (OLAPException ex) {
				DimensionsCoreActivator.logError(DimensionCoreUtils.class, ex);
				return null;
			}
		}

		return null;
	}

	/**
	 * Get the description from the supplied object.
	 */
	public static String getDescription(Object object) {
		// Entities and DTOs give their description; for a bare property, the property's getName
		// value is returned.
		MetadataEntityInterface entity = CoreUtilities
				.adapt(MetadataEntityInterface.class, object);
		if (entity != null)
			return OLAPUtilities.getDescription(entity);

		BaseEntityDTO dto = CoreUtilities.adapt(
				BaseEntityDTO.class, object);
		if (dto != null)
			return dto.getDescription();

		if (object instanceof PropertyInterface) {
			try {
				String desc = ((PropertyInterface) object).getName();
				return desc;
			} catch (OLAPException ex) {
				DimensionsCoreActivator.logError(DimensionCoreUtils.class, ex);
				return null;
			}
		}

		return null;
	}

	/**
	 * Get an indication that formulas can be used on this dimension type
	 */
	public static final boolean getFormulasAllowed(DimensionType dimType) {
		// Source, currency, to-currency, time, rate type, exchange rate type and frequency
		// dimensions exclude formulas; every other type allows them. dimType must be non-null.
		if (dimType.isSource() || dimType.isCurrency()
				|| dimType.isToCurrency() || dimType.isTime()
				|| dimType.isRateType() || dimType.isExchangeRateType()
				|| dimType.isFrequency())
			return false;
		else
			return true;
	}

	/**
	 * Get an indication that formulas can be used on this member
	 */
	public static final boolean getFormulasAllowed(MemberInterface member)
			throws OLAPException {
		// A two-stage check: the dimension type gate comes first, and account members must then
		// also pass their account type's own rule.
		DimensionType dimType = OLAPUtilities.getDimensionType(member);
		if (!getFormulasAllowed(dimType))
			return false;
		if (dimType.isAccount()) {
			AccountType acctType = AccountType.getAccountType(member);
			return getFormulasAllowed(acctType);
		}
		return true;
	}

	/**
	 * Get an indication that formulas can be used on this account type
	 */
	public static final boolean getFormulasAllowed(AccountType acctType) {
		// The decision rests entirely on the account type; acctType must be non-null.
		return acctType.isFormulasAllowed();
	}
	
    /**
     * Converts the memberIds to member objects.
     */
    public static final Collection<MemberInterface> convertToMemberInterface(HierarchyInterface hierarchy, Collection<MemberID> memberIDs) {
        // Null or empty ID collections skip the lookup and give an immutable empty set.
        if (CollectionUtils.hasValue(memberIDs)) {
            try {
                // A HashSet collapses IDs that resolve to the same member and does not keep the
                // input order.
                Collection<MemberInterface> members = new HashSet<MemberInterface>();
                for (MemberID memberID : memberIDs) {
                    members.add(OLAPUtilities.getMember(hierarchy, memberID));
                }
                return members;
            } catch (OLAPException ex) {
                DimensionsCoreActivator.getDefault().logException(LogLevel.ERROR, DimensionCoreUtils.class, ex);
            }
        }
        return Collections.emptySet();
    }
    
    /**
     * Is the supplied hierarchy defined as of the supplied date
	 */
	public static final boolean isHierarchyDefinedAsOf(DimensionType dimType, DimensionID dimId,
		HierarchyID hierId, Date asOfDate) throws OLAPException {

		// Without a date, the check runs against the current metadata. With a date, a temporary
		// metadata instance is created as of that date, narrowed by a filter built from the type
		// and IDs.
		MetadataInterface currentMetadata = DimensionsCore.getCurrentMetadata();
		MetadataInterface tempMetadata = currentMetadata;
		if (asOfDate != null) {
			OLAPFilter filter = null;
			if (dimType != null) {
				// The filter names the dimension and hierarchy only when a dimension ID is given,
				// and otherwise only the type code; with no type, the filter stays null.
				String dimTypeCode = 
					MetadataEntityToCodeTransform.getInstance().transform(dimType);
				if (dimId != null) {
					filter = new OLAPFilter(dimTypeCode, dimId, hierId);
				} else {
					filter = new OLAPFilter(dimTypeCode);
				}
			}
			tempMetadata = OLAPUtilities.createMetadata(currentMetadata, asOfDate, filter);
			// The required filters for the type are added after the dated metadata is created, so
			// that the hierarchy lookup below sees them.
			if (dimType != null) {
				FMSOLAPUtilities.addRequiredFilters(tempMetadata,
					MetadataEntityToCodeTransform.getInstance().transform(dimType));
			}
		}

		HierarchyInterface versionedHierarchy = null;
		// Without both a dimension ID and a hierarchy ID, nothing is looked up and the result is
		// false.
		if (tempMetadata != null && dimId != null && hierId != null) {
			versionedHierarchy =
				OLAPUtilities.getHierarchy(tempMetadata, dimId, hierId);
		}
	
		return (versionedHierarchy != null);
	}
	
	/**
	 * Is the supplied dimension type considered to contain a flat hierarchy?
	 */
	public static final boolean isHierarchiesFlat(DimensionType dimType) {
	    // These four types count as having flat hierarchies; the string overload below must list
	    // the same set.
	    return dimType.isAnalysis()     
	    || dimType.isCurrency() 
	    || dimType.isFrequency()
	    || dimType.isToCurrency();
	}

    /**
     * Is the supplied dimension type considered to contain a flat hierarchy?
     */
    public static final boolean isHierarchiesFlat(String dimTypeCode) {
        // Compares the code with the names of the types resolved from the current metadata; a null
        // code gives false, and types that fail to resolve are skipped.
        if (dimTypeCode == null)
            return false;

        DimensionType analysis = getAnalysisDimensionType();
        // For example, a code equal to the analysis type's name returns true here without
        // resolving the other three types.
        if ((analysis != null) && (dimTypeCode.equals(OLAPUtilities.getName(analysis))))
            return true;

        DimensionType currency = getCurrencyDimensionType();
        if ((currency != null) && (dimTypeCode.equals(OLAPUtilities.getName(currency))))
            return true;
        
        DimensionType frequency = getFrequencyDimensionType();
        if ((frequency != null) && (dimTypeCode.equals(OLAPUtilities.getName(frequency))))
            return true;
        
        DimensionType toCurrency = getToCurrencyDimensionType();
        if ((toCurrency != null) && (dimTypeCode.equals(OLAPUtilities.getName(toCurrency))))
            return true;

        return false;
    }
}
