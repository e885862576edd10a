/*
 * Maps OLAP model objects (members, dimensions, hierarchies, dimension types, data locales and
 * properties) to image descriptors, each looked up by a string key. getImageDescriptor dispatches
 * on the element's runtime type to the specialised methods. A member's icon depends first on its
 * dimension type, then on up to three flags: default member, has formulas, and intercompany or
 * reporting entity. Private and protected helpers compute those flags, log any OLAP failure and
 * treat it as false, so a failing lookup falls back to a plainer icon instead of breaking
 * rendering.
 */
package com.ralnoro.solutions.rcp.dimensions.ui;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.Date;

import org.eclipse.jface.resource.ImageDescriptor;

public class DimensionImageProvider implements IImageProvider {

	/**
	 * The first matching instanceof check wins, so an object implementing several of these
	 * interfaces gets the earlier branch. Members are rendered with considerDefault false, so the
	 * default-member variants never appear through this path. Any other element, including null,
	 * yields null.
	 */
	@Override
	public ImageDescriptor getImageDescriptor(Object element) {
		if (element instanceof MemberInterface) {
			return getMemberImageDescriptor((MemberInterface) element, false);
		} else if (element instanceof DimensionInterface) {
			return getDimensionImageDescriptor((DimensionInterface) element);
		} else if (element instanceof HierarchyInterface) {
			return SASIcons.getImageDescriptor("Hierarchy");
		} else if (element instanceof DimensionType) {
			return getDimensionTypeImageDescriptor((DimensionType) element);
		} else if (element instanceof DataLocale) {
			if (((DataLocale) element).isDefault())
				return SASIcons.getImageDescriptor("DefaultDataLocale");
			else
				return SASIcons.getImageDescriptor("DataLocale");
		} else if (element instanceof PropertyInterface) {
			return getPropertyImage((PropertyInterface) element);
		}
		return null;
	}

	/**
	 * The predicates are tested in a fixed order, and a type answering true to several gets the
	 * first match. Both null and an unmatched type fall back to the generic "DimType" key.
	 */
	public ImageDescriptor getDimensionTypeImageDescriptor(DimensionType dimType) {
		if (dimType == null) {
			return SASIcons.getImageDescriptor("DimType");
		} else if (dimType.isAccount()) {
			return SASIcons.getImageDescriptor("ACCOUNT");
		} else if (dimType.isAnalysis()) {
			return SASIcons.getImageDescriptor("ANALYSIS");
		} else if (dimType.isCurrency()) {
			return SASIcons.getImageDescriptor("CURRENCY");
		} else if (dimType.isFrequency()) {
			return SASIcons.getImageDescriptor("Frequency");
		} else if (dimType.isInternalOrganization()) {
			return SASIcons.getImageDescriptor("INTORG");
		} else if (dimType.isSource()) {
			return SASIcons.getImageDescriptor("SOURCE");
		} else if (dimType.isTime()) {
			return SASIcons.getImageDescriptor("TIME");
		} else if (dimType.isTrader()) {
			return SASIcons.getImageDescriptor("TRADER");
		} else {
			return SASIcons.getImageDescriptor("DimType");
		}
	}

	/**
	 * Uses the same predicate order as getDimensionTypeImageDescriptor but with dimension-specific
	 * keys. A dimension whose type resolves to null gets the generic "Dimension" icon.
	 */
	public ImageDescriptor getDimensionImageDescriptor(DimensionInterface dimension) {
		DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
		if (dimType == null) {
			return SASIcons.getImageDescriptor("Dimension");
		} else if (dimType.isAccount()) {
			return SASIcons.getImageDescriptor("AccountDim");
		} else if (dimType.isAnalysis()) {
			return SASIcons.getImageDescriptor("AnalysisDim");
		} else if (dimType.isCurrency()) {
			return SASIcons.getImageDescriptor("CurrencyDim");
		} else if (dimType.isFrequency()) {
			return SASIcons.getImageDescriptor("FrequencyDim");
		} else if (dimType.isInternalOrganization()) {
			return SASIcons.getImageDescriptor("OrgDim");
		} else if (dimType.isSource()) {
			return SASIcons.getImageDescriptor("SourceDim");
		} else if (dimType.isTime()) {
			return SASIcons.getImageDescriptor("TimeDim");
		} else if (dimType.isTrader()) {
			return SASIcons.getImageDescriptor("TraderDim");
		} else {
			return SASIcons.getImageDescriptor("Dimension");
		}
	}

	/**
	 * When considerDefault is false, the hierarchy lookup in isDefaultMember is skipped and
	 * isDefault stays false. The predicate ladder here also tests exchange-rate-type, organization
	 * and rate-type dimensions, which the dimension-level methods do not.
	 */
	public ImageDescriptor getMemberImageDescriptor(MemberInterface member, boolean considerDefault) {

		DimensionType dimType = OLAPUtilities.getDimensionType(member);
		if (dimType == null) {
			return SASIcons.getImageDescriptor("Member");
		} else if (dimType.isAccount()) {

			// Three flags give eight combinations, each with its own key, because the ladder tests
			// the most specific combination first. For example, a non-default intercompany member
			// with formulas skips the first three branches and gets "ICCalcAccount".
			boolean isDefault = considerDefault ? isDefaultMember(member) : false;
			boolean hasFormulas = hasFormulas(member);
			boolean isInterco = isIntercompany(member);

			if (isDefault && hasFormulas && isInterco) {
				return SASIcons.getImageDescriptor("DefaultICCalcAccount");
			} else if (isDefault && hasFormulas) {
				return SASIcons.getImageDescriptor("DefaultCalcAccount");
			} else if (isDefault && isInterco) {
				return SASIcons.getImageDescriptor("DefaultICAccountMem");
			} else if (hasFormulas && isInterco) {
				return SASIcons.getImageDescriptor("ICCalcAccount");
			} else if (hasFormulas) {
				return SASIcons.getImageDescriptor("CalcAccount");
			} else if (isInterco) {
				return SASIcons.getImageDescriptor("ICAccountMem");
			} else if (isDefault) {
				return SASIcons.getImageDescriptor("DefaultAccountMem");
			} else
				return SASIcons.getImageDescriptor("AccountMem");

		} else if (dimType.isAnalysis()) {

			// With two flags there are four keys; formulas without default gives "CalcAnalysis".
			boolean isDefault = considerDefault ? isDefaultMember(member) : false;
			boolean hasFormulas = hasFormulas(member);

			if (isDefault && hasFormulas) {
				return SASIcons.getImageDescriptor("DefaultCalcAnalysis");
			} else if (hasFormulas) {
				return SASIcons.getImageDescriptor("CalcAnalysis");
			} else if (isDefault) {
				return SASIcons.getImageDescriptor("DefaultAnalysisMem");
			} else
				return SASIcons.getImageDescriptor("AnalysisMem");

		} else if (dimType.isCurrency()) {

			// For currency members only the default flag matters; formulas are not consulted.
			boolean isDefault = considerDefault ? isDefaultMember(member) : false;
			return SASIcons.getImageDescriptor(isDefault ? "DefaultCurrencyMem" : "CurrencyMem");

		} else if (dimType.isExchangeRateType()) {
			// Exchange-rate-type and frequency members get a fixed icon with no flag lookups at
			// all.
			return SASIcons.getImageDescriptor("XRateType");
		} else if (dimType.isFrequency()) {
			return SASIcons.getImageDescriptor("FrequencyMem");
		} else if (dimType.isOrganization()) {

			// Uses the same eight-way ladder as accounts, with the reporting-entity flag in place
			// of intercompany. A default reporting entity without formulas reaches the third
			// branch, "DefaultREOrgMem".
			boolean isDefault = considerDefault ? isDefaultMember(member) : false;
			boolean hasFormulas = hasFormulas(member);
			boolean isRE = isReportingEntity(member);

			if (isDefault && hasFormulas && isRE) {
				return SASIcons.getImageDescriptor("DefaultRECalcOrg");
			} else if (isDefault && hasFormulas) {
				return SASIcons.getImageDescriptor("DefaultCalcOrg");
			} else if (isDefault && isRE) {
				return SASIcons.getImageDescriptor("DefaultREOrgMem");
			} else if (hasFormulas && isRE) {
				return SASIcons.getImageDescriptor("RECalcOrg");
			} else if (hasFormulas) {
				return SASIcons.getImageDescriptor("CalcOrg");
			} else if (isRE) {
				return SASIcons.getImageDescriptor("REOrgMem");
			} else if (isDefault) {
				return SASIcons.getImageDescriptor("DefaultOrgMem");
			} else
				return SASIcons.getImageDescriptor("OrgMem");

		} else if (dimType.isRateType()) {
			// Rate-type members get a fixed icon regardless of flags.
			return SASIcons.getImageDescriptor("DriverRateType");
		} else if (dimType.isSource()) {
			boolean isDefault = considerDefault ? isDefaultMember(member) : false;
			return SASIcons.getImageDescriptor(isDefault ? "DefaultSourceMem" : "SourceMem");
		} else if (dimType.isTime()) {
			boolean isDefault = considerDefault ? isDefaultMember(member) : false;
			return SASIcons.getImageDescriptor(isDefault ? "DefaultTimeMem" : "TimeMem");
		} else if (dimType.isTrader()) {
			boolean isDefault = considerDefault ? isDefaultMember(member) : false;
			return SASIcons.getImageDescriptor(isDefault ? "DefaultTraderMem" : "TraderMem");
		} else {

			// Any dimension type not matched above uses the generic member keys, distinguished by
			// the default and formula flags.
			boolean isDefault = considerDefault ? isDefaultMember(member) : false;
			boolean hasFormulas = hasFormulas(member);

			if (isDefault && hasFormulas) {
				return SASIcons.getImageDescriptor("DefaultCalcMember");
			} else if (hasFormulas) {
				return SASIcons.getImageDescriptor("CalcMember");
			} else if (isDefault) {
				return SASIcons.getImageDescriptor("DefaultMember");
			} else
				return SASIcons.getImageDescriptor("Member");

		}
	}

	/**
	 * An OLAPException is logged and reported as false, so the member shows its non-calculated
	 * icon.
	 */
	private boolean hasFormulas(MemberInterface member) {
		boolean hasFormulas = false;
		try {
			hasFormulas = DimensionCoreUtils.getHasFormulas(member);
		} catch (OLAPException ex) {
			DimensionsUIActivator.logError(this, ex);
		}
		return hasFormulas;
	}

	/**
	 * Both OLAPException and IllegalArgumentException from the lookup are logged and yield false.
	 * Being protected, it can be overridden by subclasses.
	 */
	protected boolean isIntercompany(MemberInterface member) {
		boolean interco = false;

		try {
			interco = DimensionCoreUtils.isIntercompanyAccount(member);
		} catch (OLAPException ex) {
			DimensionsUIActivator.logError(this, ex);
		} catch (IllegalArgumentException ex) {
			DimensionsUIActivator.logError(this, ex);
		}
		return interco;
	}

	// returns true if given member is a reporting entity, false otherwise
	protected boolean isReportingEntity(MemberInterface member) {
		boolean re = false;

		// check if reporting entity
		try {
			// If the lookup throws, the error is logged and re stays false.
			re = DimensionCoreUtils.isReportingEntity(member);
		} catch (OLAPException ex) {
			DimensionsUIActivator.logError(this, ex);
		}

		return re;
	}

	/**
	 * True only when the member's hierarchy exists, has a default member, and that default equals
	 * the member. A null hierarchy or null default short-circuits to false before equals is
	 * called.
	 */
	private boolean isDefaultMember(MemberInterface member) {
		boolean isDefault = false;
		try {
			HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(member);
			isDefault = ((hierarchy != null) && (hierarchy.getDefaultMember() != null)
					&& (hierarchy.getDefaultMember().equals(member)));
		} catch (OLAPException ex) {
			DimensionsUIActivator.logError(this, ex);
		}
		return isDefault;
	}

	/**
	 * Matches the property's data type by exact class equality, so a subclass such as
	 * java.sql.Timestamp, or a type like Long, falls through to the generic "Property" icon.
	 */
	@SuppressWarnings("rawtypes")
	public ImageDescriptor getPropertyImage(PropertyInterface property) {

		Class dataType;
		try {
			dataType = property.getDataType();
			if (dataType.equals(String.class)) {
				// return character data type icon
				return SASIcons.getImageDescriptor("Character");
			} else if (dataType.equals(Integer.class)) {
				// return integer data type icon
				return SASIcons.getImageDescriptor("Integer");
			} else if (dataType.equals(Double.class)) {
				// return number data type icon
				return SASIcons.getImageDescriptor("Number");
			} else if (dataType.equals(Date.class)) {
				// return date data type icon
				return SASIcons.getImageDescriptor("Date");
			} else if (dataType.equals(Boolean.class)) {
				// return boolean data type icon
				return SASIcons.getImageDescriptor("Boolean");
			} else {
				// return generic property icon
				return SASIcons.getImageDescriptor("Property");
			}
		} catch (OLAPException ex) {
			// Unlike the flag helpers, this logs through the activator instance at ERROR level.
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
		}

		// Reached only when getDataType threw, so callers get no icon for that property.
		return null;
	}

}
