/*
 * Holds the dimension-type rules for a financial data view. These rules say which types each list
 * or filter hides, which types need a new hierarchy initialised, which types disallow users on
 * members or the rollup property, and which members may be deleted. initializeLists must run
 * first, because every rule list starts null and the filter getters and predicates read them. Two
 * of the filters are built on first use and then reused, while the formula filters are rebuilt on
 * each call. initializeHierarchy gives organization and trader hierarchies an ALL top member with
 * an EXT child, and for organizations makes that ALL member the default of the matching trader
 * hierarchy.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import com.ralnoro.solutions.app.visuals.util.CompoundFilter;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.MutableHierarchyInterface;
import com.ralnoro.solutions.odcs.client.olap.MutableMemberInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.core.filters.HideOrgMembersFilter;
import com.ralnoro.solutions.rcp.dimensions.core.filters.VisibleMetadataEntityFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FinancialDataView {

  /**
   * Currency, to-currency and frequency, hidden by the inner part of
   * getFormulaTextDimensionTypesFilter.
   */
  private List<DimensionType>     _hiddenFormulaTextDimTypes;

  /**
   * Types hidden from the dimensions pane through getDimensionsFilter and
   * handleMetadataEventInDimensionsPane.
   */
  private List<DimensionType>     _hiddenDimensionTypes;
  /**
   * Created on the first call to its getter and reused after that; null until then.
   */
  private FilterInterface         _dimTypeFilter;
  private FilterInterface         _dimensionsFilter;

  /**
   * Only to-currency is hidden from the list returned by getVisibleDimensionTypes.
   */
  private List<DimensionType>     _hiddenDimensionTypesFromDimTypesTab;

  private List<DimensionType>     _hiddenFormulaScopeDimTypes;
  /**
   * Organization and trader, the same two types that initializeHierarchy acts on.
   */
  private List<DimensionType>     _initRequiredForNewHierarchy;
  private List<DimensionType>     _usersForMembersNotAllowedDimensionTypes;
  /**
   * Types whose members may not carry the rollup property.
   */
  private List<DimensionType>     _noRollupDimensions;


  /**
   * Fills every rule list from DimensionCoreUtils type lookups, with initial capacities equal to
   * the number of types added. Calling it again replaces each list with a new instance.
   */
  public void initializeLists() throws OLAPException {
    _hiddenFormulaTextDimTypes = new ArrayList<>(3);
    _hiddenFormulaTextDimTypes.add(DimensionCoreUtils.getCurrencyDimensionType());
    _hiddenFormulaTextDimTypes.add(DimensionCoreUtils.getToCurrencyDimensionType());
    _hiddenFormulaTextDimTypes.add(DimensionCoreUtils.getFrequencyDimensionType());

    _hiddenDimensionTypes = new ArrayList<>(2);
    _hiddenDimensionTypes.add(DimensionCoreUtils.getToCurrencyDimensionType());
    _hiddenDimensionTypes.add(DimensionCoreUtils.getTraderDimensionType());

    _hiddenDimensionTypesFromDimTypesTab = new ArrayList<>(1);
    _hiddenDimensionTypesFromDimTypesTab.add(DimensionCoreUtils.getToCurrencyDimensionType());

    _initRequiredForNewHierarchy = new ArrayList<>(2);
    _initRequiredForNewHierarchy.add(DimensionCoreUtils.getInternalOrganizationDimensionType());
    _initRequiredForNewHierarchy.add(DimensionCoreUtils.getTraderDimensionType());

    _usersForMembersNotAllowedDimensionTypes = new ArrayList<>(7);
    _usersForMembersNotAllowedDimensionTypes.add(DimensionCoreUtils.getAnalysisDimensionType());
    _usersForMembersNotAllowedDimensionTypes.add(DimensionCoreUtils.getCurrencyDimensionType());
    _usersForMembersNotAllowedDimensionTypes.add(DimensionCoreUtils.getFrequencyDimensionType());
    _usersForMembersNotAllowedDimensionTypes.add(DimensionCoreUtils.getSourceDimensionType());
    _usersForMembersNotAllowedDimensionTypes.add(DimensionCoreUtils.getTimeDimensionType());
    _usersForMembersNotAllowedDimensionTypes.add(DimensionCoreUtils.getToCurrencyDimensionType());
    _usersForMembersNotAllowedDimensionTypes.add(DimensionCoreUtils.getTraderDimensionType());

    _noRollupDimensions = new ArrayList<>(4);
    _noRollupDimensions.add(DimensionCoreUtils.getSourceDimensionType());
    _noRollupDimensions.add(DimensionCoreUtils.getAnalysisDimensionType());
    _noRollupDimensions.add(DimensionCoreUtils.getCurrencyDimensionType());
    _noRollupDimensions.add(DimensionCoreUtils.getToCurrencyDimensionType());

    _hiddenFormulaScopeDimTypes = new ArrayList<>(4);
    _hiddenFormulaScopeDimTypes.add(DimensionCoreUtils.getCurrencyDimensionType());
    _hiddenFormulaScopeDimTypes.add(DimensionCoreUtils.getToCurrencyDimensionType());
    _hiddenFormulaScopeDimTypes.add(DimensionCoreUtils.getExchangeRateTypeDimensionType());
    _hiddenFormulaScopeDimTypes.add(DimensionCoreUtils.getFrequencyDimensionType());
  }

  /**
   * Builds a two-part filter: an anonymous check that accepts metadata entities of a rate type,
   * and an inner compound of the visibility filter and the formula-text hide list. A new filter is
   * built on every call.
   */
  public FilterInterface getFormulaTextDimensionTypesFilter() throws OLAPException {
    CompoundFilter filter = new CompoundFilter(1);
    FilterInterface autoAcceptRateType = new FilterInterface() {
      public boolean isMatch(Object item) {
        // Items that are not metadata entities are rejected; for entities, the isRateType result
        // of their dimension type decides.
        if (item instanceof MetadataEntityInterface) {
          return OLAPUtilities.getDimensionType((MetadataEntityInterface) item).isRateType();
        }
        return false;
      }
    };
    filter.add(autoAcceptRateType);
    CompoundFilter innerFilter = new CompoundFilter();
    innerFilter.add(BridgeUtils.toFilter(new VisibleMetadataEntityFilter()));
    innerFilter.add(new DV_DimensionTypesToHideFilter(_hiddenFormulaTextDimTypes));
    filter.add(innerFilter);
    return filter;
  }

  /**
   * Reads the dimension types of the current metadata and keeps those the cached type filter
   * passes. A null or empty type array yields a new empty list rather than null.
   */
  public final List<DimensionType> getVisibleDimensionTypes() throws OLAPException {
    DimensionType[] dimTypeArray = OLAPUtilities.getDimensionTypes(DimensionsCore
        .getCurrentMetadata());
    if (dimTypeArray == null || dimTypeArray.length == 0) {
      return new ArrayList<>(0);
    }
    return Util.filter(dimTypeArray, getVisibleDimensionTypesFilter());
  }

  public final FilterInterface getVisibleDimensionTypesFilter() {
    if (_dimTypeFilter == null) {
      _dimTypeFilter = new DV_DimensionTypesToHideFilter(_hiddenDimensionTypesFromDimTypesTab);
    }
    return _dimTypeFilter;
  }

  public final FilterInterface getDimensionsFilter() {
    if (_dimensionsFilter == null) {
      _dimensionsFilter = new DV_VisibleDimensionsFilter(_hiddenDimensionTypes);
    }
    return _dimensionsFilter;
  }

  /**
   * Decides whether a metadata change concerns the dimensions pane by running the dimension type
   * of the changed entity through the dimensions filter, which is built from
   * _hiddenDimensionTypes.
   */
  public final boolean handleMetadataEventInDimensionsPane(MetadataChangedEvent event) {
    MetadataEntityInterface entity = event.getEntity();
    DimensionType dimType = OLAPUtilities.getDimensionType(entity);
    return getDimensionsFilter().isMatch(dimType);
  }

  /**
   * Looks up the member coded ALL and creates it when absent. Creation needs the dimension to be a
   * MutableDimensionInterface, otherwise the cast throws ClassCastException.
   */
  private MemberInterface getALLMember(DimensionInterface dimension) throws OLAPException {
    MemberInterface allMember = OLAPUtilities.getMember(dimension, "ALL");
    if (allMember == null) {
      allMember = ((MutableDimensionInterface) dimension).createMember("ALL", "All",
          "All Trader Organizations");
    }
    return allMember;
  }

  /**
   * Uses the same lookup-or-create steps for the member coded EXT.
   */
  private MemberInterface getEXTMember(DimensionInterface dimension) throws OLAPException {
    MemberInterface allMember = OLAPUtilities.getMember(dimension, "EXT");
    if (allMember == null) {
      allMember = ((MutableDimensionInterface) dimension).createMember("EXT", "External",
          "External");
    }
    return allMember;
  }

  /**
   * Acts only on organization and trader hierarchies; any other type, or a null type, returns
   * without changes.
   */
  public void initializeHierarchy(HierarchyInterface hierarchy) throws OLAPException {
    DimensionType dimType = OLAPUtilities.getDimensionType(hierarchy);
    if (dimType == null) {
      return;
    }

    if (dimType.isOrganization() || dimType.isTrader()) {

      DimensionInterface dimension = OLAPUtilities.getDimension(hierarchy);

      // InternalDimensionUtils is asked first, and the code-based lookup or creation in
      // getALLMember is only the fallback.
      MemberInterface allMember = InternalDimensionUtils.getALLOrganization(dimension);
      if (allMember == null) {
        DimensionsCoreActivator.logDebug(this, "Adding ALL member to dimension \""
            + dimension.getName() + "\".");

        allMember = getALLMember(dimension);
      }
      DimensionsCoreActivator.logDebug(this, "Adding ALL member to hierarchy \""
          + hierarchy.getName() + "\".");
      // The member returned here replaces allMember; EXT is added under it, and its id is later
      // used for the trader default.
      allMember = OLAPUtilities.addTopMember(hierarchy, -1, allMember);

      // EXT is resolved like ALL: the utility lookup first, then getEXTMember.
      MemberInterface extMember = InternalDimensionUtils.getEXTOrganization(dimension);
      if (extMember == null) {
        DimensionsCoreActivator.logDebug(this, "Adding EXT member to dimension \""
            + dimension.getName() + "\".");

        extMember = getEXTMember(dimension);
      }
      DimensionsCoreActivator.logDebug(this, "Adding EXT member to hierarchy \""
          + hierarchy.getName() + "\".");

      ((MutableMemberInterface) allMember).addChild(-1, extMember);

      // For organization hierarchies, the trader alias's hierarchy with the same id also gets this
      // ALL member as its default.
      if (dimType.isOrganization()) {
        DimensionInterface[] aliases = OLAPUtilities.getDimensionAliases(dimension);
        if (aliases != null) {
          DimensionInterface traderDim = null;
          int cnt = aliases.length;
          // Only the first alias with a trader type is used; when no trader alias exists, nothing
          // more is done.
          for (int i = 0; i < cnt; i++) {
            DimensionType aliasDimType = OLAPUtilities.getDimensionType(aliases[i]);
            if (aliasDimType.isTrader()) {
              traderDim = aliases[i];
              break;
            }
          }
          if (traderDim != null) {
            // The trader metadata is refreshed before the hierarchy and member are looked up by
            // the ids of the organization hierarchy and its ALL member.
            OLAPUtilities.refresh(traderDim.getMetadata());
            HierarchyInterface traderHier = OLAPUtilities.getHierarchy(traderDim, OLAPUtilities
                .getId(hierarchy));
            MemberInterface traderAll = OLAPUtilities.getMember(traderHier, OLAPUtilities
                .getId(allMember));
            ((MutableHierarchyInterface) traderHier).setDefaultMember(traderAll);
          }

        }
      }
    }
  }

  public final boolean isInitRequiredForNewHierarchy(DimensionType dimType) {
    // ArrayList.contains, so a null type gives false.
    return (_initRequiredForNewHierarchy.contains(dimType));
  }

  public final boolean isUsersForMembersAllowed(DimensionType dimType) {
    // Negated membership: any type not in the list, including null, is allowed.
    return (!_usersForMembersNotAllowedDimensionTypes.contains(dimType));
  }

  /**
   * Resolves the member's dimension type and applies the type rule.
   */
  public final boolean isUsersForMembersAllowed(MemberInterface member) {
    return (isUsersForMembersAllowed(OLAPUtilities.getDimensionType(member)));
  }

  public final boolean isRollupPropertyAllowed(DimensionType dimType) {
    return !_noRollupDimensions.contains(dimType);
  }

  public final boolean isRollupPropertyAllowed(MemberInterface member) {
    return isRollupPropertyAllowed(OLAPUtilities.getDimensionType(member));
  }

  /**
   * Every hierarchy is reported deletable; the argument is not inspected.
   */
  public final boolean isDeletable(HierarchyInterface hierarchy) {
    return true;
  }

  public final boolean isDeletable(MemberInterface member) {
    // Members of the source dimension are the only ones not deletable.
    return !OLAPUtilities.getDimensionType(member).isSource();
  }

  public final boolean isFormulaBehaviorSelectorVisible(DimensionType dimType) {
    // Only account dimensions show the formula behavior selector.
    return dimType.isAccount();
  }

  /**
   * Unlike the two cached getters, this builds a new filter on every call.
   */
  public final FilterInterface getFormulaScopeDimensionTypesFilter() {
    return new DV_DimensionTypesToHideFilter(_hiddenFormulaScopeDimTypes);
  }

  /**
   * Filters the dimension's members by visibility; for organization dimensions,
   * HideOrgMembersFilter is passed to Util.filter as well.
   */
  public final List<MemberInterface> getVisibleMembers(DimensionInterface dimension)
      throws OLAPException {
    MemberInterface[] members = dimension.getMembers();
    List<MemberInterface> list = new ArrayList<>();
    if (members != null && members.length > 0) {
      list.addAll(Arrays.asList(members));
    }
    FilterInterface filter = BridgeUtils.toFilter(new VisibleMetadataEntityFilter());

    if (OLAPUtilities.getDimensionType(dimension).isOrganization()) {
      FilterInterface orgFilter = BridgeUtils.toFilter(new HideOrgMembersFilter());
      return (List<MemberInterface>) Util.filter(members, new FilterInterface[] { filter,
          orgFilter });

    } else {
      return (List<MemberInterface>) Util.filter(members, filter);
    }
  }
}
