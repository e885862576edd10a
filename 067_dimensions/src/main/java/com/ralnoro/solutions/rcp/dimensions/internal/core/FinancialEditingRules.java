package com.ralnoro.solutions.rcp.dimensions.internal.core;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.app.util.StringUtil;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MemberTree;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeMemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.core.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Rules for proper editing of the dimensions on an FMS metadata model.
 */
public class FinancialEditingRules {
	//	The following methods create the new dimensions to be applied in the FMS world
	
	public DimensionInterface createDimension(DimensionType dimType, OLAPEntity dimensionDetails) throws OLAPException {
		// The dimension exists once this returns; any OLAPException in the setup below removes it
		// again before the exception is rethrown.
		DimensionInterface newDimension = onCreateDimension(dimType,
				dimensionDetails.getName(), dimensionDetails.getLabel(), dimensionDetails.getDescription(),
				dimensionDetails.getLocaleId());

		try {
			if (dimType.isInternalOrganization()) {
				MetadataInterface metadata = newDimension.getMetadata();
				String dimCode = OLAPUtilities.getName(newDimension);

				//	Add ALL and EXT members
				DimensionsCoreActivator.logDebug(this, "Adding ALL member to dimension \"" + dimCode + "\".");
				// getALLMember and getEXTMember create a member only if none with that code
				// exists, so repeated calls do not duplicate it.
				getALLMember(newDimension);
				DimensionsCoreActivator.logDebug(this, "Adding EXT member to dimension \"" + dimCode + "\".");
				getEXTMember(newDimension);

				//	Create an alias in the traders dimension
				DimensionType trader = DimensionType.getTrader(metadata);
				
				Locale currentLocale = DimensionsMode.getCurrentDataLocale();
				String name = Resources.Trader_name_txt(currentLocale);
				String description = Resources.Trader_description_txt(currentLocale);
				// The alias code must not clash with any active dimension code, or the trader
				// alias could not be created.
				String aliasName = getUniqueDimensionAliasCode(newDimension.getName(), trader, metadata);

				DimensionsCoreActivator.logDebug(this, "Creating an alias for the dimension \"" + dimCode + "\" named \"" + aliasName + "\" (dimType=" + trader.getName() + ").");
				trader.createDimensionAlias(aliasName, name, description, newDimension);
			}
			else if (dimType.isCurrency()) {
				//	Create an alias in the toCurrency dimension
				DimensionType toCurrency = DimensionType.getToCurrency(newDimension.getMetadata());
				// A currency dimension gets an alias in the to-currency dimension that reuses its
				// label and description.
				String toCurrencyName = getUniqueDimensionAliasCode(newDimension.getName(), toCurrency, newDimension.getMetadata());
				
				DimensionsCoreActivator.logDebug(this, "Creating an alias for the dimension \"" + newDimension.getName() + "\" named \"" + toCurrencyName + "\" (dimType=" + toCurrency.getName() + ").");
				toCurrency.createDimensionAlias(toCurrencyName, newDimension.getLabel(), newDimension.getDescription(), newDimension);
			}
		
			return newDimension;
		}
		catch (OLAPException ex) {
			//	Attempt to cleanup failed dimension and associated aliases
			DimensionsCoreActivator.logError(this, "An error occurred initializing the dimension: " + dimensionDetails.getName(), ex);
			
			// Cleanup failure is only logged, so the caller always receives the original exception
			// rather than the cleanup one.
			try {
				dimType.removeDimension(newDimension, true);
			}
			catch (OLAPException ex2) {
				DimensionsCoreActivator.logError(this, "An error occurred trying to remove uninitialized dimension: " + dimensionDetails.getName(), ex2);
			}
			
			throw ex;
		}
	}

	private DimensionInterface onCreateDimension(DimensionType dimType, String code, String name, String description, LocaleID localeId)
			throws OLAPException {
		DimensionDTO dimDTO = new DimensionDTO();
		
		dimDTO.setLocaleID(localeId);
		dimDTO.setCode(code);
		dimDTO.setName(name);
		dimDTO.setDescription(description);
		
		return dimType.createDimension(dimDTO);
	}
	
	private MemberInterface getALLMember(DimensionInterface dimension) throws OLAPException {
		MemberInterface allMember = OLAPUtilities.getMember(dimension, "ALL");
		if (allMember == null) {
			Locale currentLocale = DimensionsMode.getCurrentDataLocale();
			allMember = ((MutableDimensionInterface)dimension).createMember("ALL", Resources.ALLMember_name_txt(currentLocale), Resources.ALLMember_description_txt(currentLocale));
		}
		
		return allMember;
	}
	
	
	private MemberInterface getEXTMember(DimensionInterface dimension) throws OLAPException {
		MemberInterface extMember = OLAPUtilities.getMember(dimension, "EXT");
		if (extMember == null) {
			Locale currentLocale = DimensionsMode.getCurrentDataLocale();
			extMember = ((MutableDimensionInterface)dimension).createMember("EXT", Resources.EXTMember_name_txt(currentLocale), Resources.EXTMember_description_txt(currentLocale));
		}
		
		return extMember;
	}
	
	/**
	 * 	Retrieves a unique dimension alias code for creating a dimension alias.
	 */
	private static String getUniqueDimensionAliasCode(String dimName, DimensionType aliasDimType,
			@SuppressWarnings("unused") MetadataInterface metadata) throws OLAPException {
		// Candidates are tried in order: "<dim>_<aliasType>", then the alias type name, then the
		// dimension name; a random unique name is used only when none yields a result.
		int maxLen = DimensionDTO.getMaxCodeLen();
		String[] candidateCodes = new String[] {
				dimName + "_" + aliasDimType.getName(),
				aliasDimType.getName(),
				dimName
		};
		
		Set<String> activeCodes = InternalDimensionUtils.getActiveDimensionCodes();
		String name;
		for (String candidate : candidateCodes) {
			// A null result means no unique variant of this candidate fits within maxLen, so the
			// next candidate is tried.
			name = StringUtil.getUniqueName(candidate, activeCodes, maxLen);
			if (name != null)
				return name;
		}
		
		return StringUtil.getRandomUniqueName(activeCodes, maxLen);
	}
	
	
	public static boolean getAllowsExport(DimensionInterface dimension) {
		DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
		// Source and rate-type dimensions allow neither export nor load; the two methods apply the
		// same rule.
		return !dimType.isSource() && !dimType.isRateType();
	}
	
	public static boolean getAllowsLoad(DimensionInterface dimension) {
		DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
		return !dimType.isSource() && !dimType.isRateType();
	}
	
	
	/**
	 * Checks various rules to determine if the specified parent member can have children assigned to it.
	 */
	public static boolean getAllowsChildren(HierarchyInterface hierarchy, MemberInterface parent) {
		// A missing hierarchy is taken from the parent; if that lookup fails, children are
		// refused.
		if (hierarchy == null && parent != null) {
		    try {
				hierarchy = OLAPUtilities.getHierarchy(parent);
			}
			catch (OLAPException ex) {
				DimensionsCoreActivator.logError(FinancialEditingRules.class, ex);
				return false;
			}
		}
		
		if (hierarchy == null)
			return false;
		
		if (parent != null) {
			try {
				// The parent is looked up again by id within the hierarchy; if that fails the
				// parent becomes null, and the method then returns false.
				parent = OLAPUtilities.getMember(hierarchy, OLAPUtilities.getId(parent));
			}
			catch (OLAPException ex) {
				DimensionsCoreActivator.logError(FinancialEditingRules.class, ex);
				parent = null;
			}
		}
		
		DimensionType dimType = OLAPUtilities.getDimensionType(hierarchy);
		
		// A null parent or a dimension with flat hierarchies never allows children here.
		if (parent != null && !isHierarchiesFlat(dimType)) {
			if (dimType.isAccount()) {
				//	Complex exchange rate types and non-additive accounts cannot have children
				ExchangeRateType xrType;
				try {
					xrType = ExchangeRateType.getExchangeRateType(parent);
				}
				catch (OLAPException ex) {
					DimensionsCoreActivator.logError(FinancialEditingRules.class, ex);
					return false;
				}
				
				if (xrType.isComplex())
					return false;
				
				AccountType pAcctType;
				try {
					pAcctType = AccountType.getAccountType(parent);
				}
				catch (OLAPException ex) {
					DimensionsCoreActivator.logError(FinancialEditingRules.class, ex);
					return false;
				}
				
				// On an account dimension, only a parent that is additive and whose exchange rate
				// type is not complex may have children.
				return pAcctType.isAdditive();
			}
			else if (dimType.isTime()) {
				//	Time members need at least one valid child period type
				PeriodTypeName[] periodTypes;
				try {
					periodTypes = TimeMemberProperties.getChildPeriodTypes(hierarchy, parent);
				}
				catch (OLAPException ex) {
					DimensionsCoreActivator.logError(FinancialEditingRules.class, ex);
					return false;
				}
				
				// A time parent needs at least one child period type; null or empty means no
				// children.
				return periodTypes != null && periodTypes.length > 0;
			}
			
			// Any other dimension type with a parent and non-flat hierarchies allows children.
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Checks various rules to determine if the specified member can be a valid child to the specified parent
	 */
	public static boolean isValidAsChild(HierarchyInterface hierarchy, MemberInterface parent, MemberInterface child) throws OLAPException {
		// Hierarchy and parent are resolved first; a null parent then means the child would be a
		// top member of the hierarchy.
		hierarchy = FMSOLAPUtilities.getHierarchy(hierarchy, parent);
		parent = FMSOLAPUtilities.getMember(hierarchy, parent);
		
		if (hierarchy == null && parent == null)
			return false;
		
		if (parent != null && !getAllowsChildren(hierarchy, parent)) {
			return false;
		}
		
		MetadataEntityInterface parentEntity = (parent != null) ? parent : hierarchy;
		
		DimensionType pDimType = OLAPUtilities.getDimensionType(parentEntity);
		DimensionType cDimType = OLAPUtilities.getDimensionType(child);
		
		// Parent and child must share a dimension type; the reference check comes first and equals
		// is used only when it fails.
		if (pDimType != cDimType &&
				!pDimType.equals(cDimType)) {
			return false;
		}
		
		if (parent != null && (isHierarchiesFlat(pDimType)))
			return false;
		
		if (pDimType.isAccount()) {
			// Any account whose dimension type matches is valid as a top member; under a parent,
			// the parent's account type decides which child account types are allowed.
			if (parent == null)
				return true;
			
			AccountType pAcctType = AccountType.getAccountType(parent);
		
			if (pAcctType != null)
				return pAcctType.isValidAsChild(AccountType.getAccountType(child));
			else
				return false;
		}
		else if (pDimType.isTime()) {
			return isValidAsChildTime(hierarchy, parent, child);
        }

		return true;
	}
	
	
	private static boolean isValidAsChildTime(
			HierarchyInterface hierarchy, MemberInterface parent, MemberInterface child)
			throws OLAPException {
		PeriodTypeName childPTN = TimeMemberProperties.getPeriodType(child);
		
		if (childPTN == null)
			throw new OLAPException("Unable to determine period type for child: " + child);
		
		int childCardinality = childPTN.getCardinality();
		// A period type with cardinality 0 can never be placed in a time hierarchy.
		if (childCardinality == 0)
			return false;
			
		if (parent != null) {
			PeriodTypeName parentPTN = TimeMemberProperties.getPeriodType(parent);
			int parentCardinality = parentPTN.getCardinality();
			if (parentCardinality == 0)
				return false;
			
			//	Ensure parent is "higher" time wise then the child
			if (parentCardinality <= childCardinality)
				return false;
		}
		
		//	Ensure all children of the specified parent are of the same period type
		MemberInterface[] children = FMSOLAPUtilities.getChildren(hierarchy, parent);
		if (children != null && children.length > 0) {
			int cnt = children.length;
			for (int i = 0; i < cnt; i++) {
				PeriodTypeName topMemberPTN = TimeMemberProperties.getPeriodType(children[i]);
				
				// Period types are compared by reference, so every existing sibling must have the
				// child's exact period type.
				if (topMemberPTN != childPTN)
					return false;
			}
		}
		
		return true;
	}
	
	
	/**
	 * Checks various rules to determine if the specified member can be a valid child to the specified parent.
	 * This method is the same as isValidAsChild() with the addition of checking that the specified member
	 * belongs to the same dimension and does not already exist in the hierarchy.
	 * Note: This method should only be used for 'ADD' operations.
	 */
	public static boolean isValidAsChildAdd(HierarchyInterface hierarchy, MemberInterface parent, MemberInterface child,
			boolean checkDescendants) throws OLAPException {
		return isValidAsChildAdd(hierarchy, parent, child, checkDescendants, true);
	}
	
	/**
	 * Checks various rules to determine if the specified member can be a valid child to the specified parent.
	 * This method is the same as isValidAsChild() with the addition of ensuring that the specified member
	 * does not already exist in the hierarchy.
	 * Note: This method should only be used for 'COPY' operations.
	 */
	public static boolean isValidAsChildCopy(HierarchyInterface hierarchy, MemberInterface parent,
			MemberInterface child, boolean checkDescendants) throws OLAPException {
		return isValidAsChildAdd(hierarchy, parent, child, checkDescendants, false);
	}

	private static boolean isValidAsChildAdd(HierarchyInterface hierarchy, MemberInterface parent, MemberInterface child,
			boolean checkDescendants, boolean checkDimension) throws OLAPException {
		if (!isValidAsChild(hierarchy, parent, child))
			return false;
		
		// The dimension check is only done for adds; a copy may come from a different dimension of
		// the same type.
		if (checkDimension) {
			MetadataEntityInterface parentEntity = (parent!=null) ? parent : hierarchy;
			DimensionInterface pDim = OLAPUtilities.getDimension(parentEntity);
			DimensionInterface cDim = OLAPUtilities.getDimension(child);
			if (pDim != cDim &&
					!pDim.equals(cDim)) {
				return false;
			}
		}
		
		// A member already in the hierarchy is refused; checkDescendants is passed through to
		// decide how far the search goes.
		if (FMSOLAPUtilities.containsMember(hierarchy, child, checkDescendants))
			return false;
		
		return true;
	}
	
	/**
	 * Checks various rules to determine if the specified member can be a valid child to the specified parent.
	 * This method is the same as isValidAsChild() with the addition of checking that the parent
	 * (if specified) is not a descendant of the member to be moved.
	 * Note: This method should only be used for 'MOVE' operations in the same dimension.
	 */
	public static boolean isValidAsChildMove(HierarchyInterface hierarchy, MemberInterface parent, MemberInterface child,
			@SuppressWarnings("unused") boolean checkDescendants) throws OLAPException {
		if (!isValidAsChild(hierarchy, parent, child)) {
			return false;
		}
		
		// Moving to the top level cannot create a cycle, so only the general checks apply.
		if (parent == null)
			return true;
		
		//	Don't allow members to be descended from themselves in a hierarchy, i.e. don't allow move into their own subtree.
		if (FMSOLAPUtilities.isDescendant(hierarchy, child, parent))
			return false;
		
		return true;
	}
	
	
	public static boolean isHierarchiesFlat(DimensionType dimType) {
		return DimensionCoreUtils.isHierarchiesFlat(dimType);
	}
	
	
	public static MemberInterface addTopMember(HierarchyInterface hierarchy, int index, MemberInterface topMember) throws OLAPException {
		// Wraps the single member and returns the one member added.
		return addTopMembers(hierarchy, index, Collections.singletonList(topMember)).get(0);
	}
	
	public static List<MemberInterface> addTopMembers(HierarchyInterface hierarchy, int index, List<MemberInterface> topMembers)
			throws OLAPException {
		return addTopMembers(hierarchy, index, new MemberTree(topMembers.toArray(new MemberInterface[topMembers.size()])));
	}

	/** Adding a top member to an organizational hierarchy results in a null parent member.
	 *  These members should be attached to the ALL member of that hierarchy so they can be
	 *  properly persisted in the FMS model.
	 */
	public static List<MemberInterface> addTopMembers(HierarchyInterface hierarchy,
			int index, MemberTree topMembers) throws OLAPException {
		DimensionType dimType = OLAPUtilities.getDimensionType(hierarchy); 
		// In a valid organization or trader hierarchy, top members are attached under the ALL
		// member, so they get a real parent instead of null.
		if (dimType != null &&
				(dimType.isOrganization() || dimType.isTrader())
				&& FMSOLAPUtilities.isValidHierarchy(hierarchy)) {
			MemberInterface allMember = InternalDimensionUtils.getALLOrganization(hierarchy.getDimension());
			
			if (allMember == null)
				throw new OLAPException("Unable to find an ALL member.");
			
			// The ALL member is looked up again within this hierarchy so the children are added in
			// this hierarchy.
			allMember = OLAPUtilities.getMember(hierarchy, OLAPUtilities.getId(allMember));
			
			MemberInterface[] members = OLAPUtilities.addChildren(allMember, index, topMembers);
			
			return Arrays.asList(members);
		}
		else {
			MemberInterface[] members = OLAPUtilities.addTopMembers(hierarchy, index, topMembers);
			
			return Arrays.asList(members);
		}
	}
}
