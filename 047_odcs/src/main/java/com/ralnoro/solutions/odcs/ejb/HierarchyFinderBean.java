package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.FilterOptions;
import com.ralnoro.solutions.odcs.client.HierarchyFilter;
import com.ralnoro.solutions.odcs.client.MemberIDFilter;
import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.OutputOptions;
import com.ralnoro.solutions.odcs.client.PropertyFilter;
import com.ralnoro.solutions.odcs.client.finance.MemberSelectionRuleTreeFactory;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyParticipantsTree;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRule;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRuleType;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMemberMill;
import com.ralnoro.solutions.odcs.data.HierarchyMill;
import com.ralnoro.solutions.odcs.data.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.MemberSelectionRuleFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinderInterface;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton service: each public call joins or starts a transaction that times out after
 * 600 seconds and rolls back on any Exception, checked exceptions included.
 */
@Scope("singleton")
@Service("odcs.hierarchyFinderService")
@Transactional(propagation=Propagation.REQUIRED, timeout=600, rollbackFor=Exception.class)
public class HierarchyFinderBean extends ODCSBaseBean implements HierarchyFinderInterface {

    private static final long serialVersionUID = 0x01L;

    /**
     * Sentinel meaning "no selected ancestor has given a value yet", so the first selected member
     * on a path is never compared with anything and never flagged.
     */
    private static final Object UNSET_VALUE = new Object();
    /**
     * Stands in for a missing property value so that it can be stored in the value sets and
     * compared with equals; Object identity equality makes every member with no value match every
     * other member with no value.
     */
    private static final Object NULL_VALUE = new Object();

    /**
     * Used only by getTreeAndMembers to load the member DTOs that are attached to the tree nodes.
     */
    @Autowired
    private MemberFinderInterface memberFinder;

    public HierarchyFinderBean() {
		super();
	}

	/**
	 * Counts the direct children of parentMemberId in this hierarchy that pass the filter. When
	 * parentMemberId is null, the parent set holds a single null entry, and that set is passed to
	 * MemberFactory as the parent scope.
	 */
	public int getChildCount(HierarchyID hierId, MemberID parentMemberId,
      FilterOptions filter, Timestamp asOf)
  {
    // Unlike the sibling methods, this check is given a null locator instead of one built from
    // asOf.
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, null);
    if (filter != null) {
      // Every property a filter tests must be readable. Otherwise the check fails before any query
      // runs.
      PropertyFilter[] propFilters = filter.getPropertyFilters();
      for (int i = 0; propFilters != null && i < propFilters.length; i++) {
        SecurityChecker.checkPropertyAccessible(
            propFilters[i].getPropertyId(), SecurityChecker.READ_PERMISSION);
      }
    }

    HierarchyFactory hierFactory = HierarchyFactory.getInstance();
    int intDimId = hierFactory.getIntDimId(hierId);
    HierarchyFilter[] hierFilters = new HierarchyFilter[1];
    hierFilters[0] = new HierarchyFilter(hierId);
    // The timestamp is resolved only after the security checks, so the checks here run with no
    // time context at all.
    asOf = this.getTimestamp(asOf);
    Set<Integer> parentMbrs = new HashSet<Integer>();
    if (parentMemberId != null)
      parentMbrs.add(parentMemberId.toInteger());
    else
      parentMbrs.add(null);
    // The parent scope is keyed by the hierarchy's integer id, so the parent restriction applies
    // only to membership in this hierarchy.
    Map<Integer, Set<Integer>> parentMbrScope =
      new HashMap<Integer, Set<Integer>>();
    parentMbrScope.put(hierId.toInteger(), parentMbrs);

    return MemberFactory.getInstance().countMembers(
        intDimId, hierFilters, parentMbrScope, true, filter, asOf);
  }

  /**
   * Returns, as MemberID objects, the direct children of parentMemberId that pass the filter,
   * shaped by the output options. A null parent is passed on as a null entry in the parent scope,
   * the same way getChildCount does it.
   */
  public MemberID[] getChildren(HierarchyID hierId, MemberID parentMemberId,
      FilterOptions filter, OutputOptions output, Timestamp asOf)
  {
    // The Locator is built from the caller's raw asOf, before getTimestamp resolves it.
    Locator loc = new Locator(asOf);
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    if (filter != null) {
      PropertyFilter[] propFilters = filter.getPropertyFilters();
      for (int i = 0; propFilters != null && i < propFilters.length; i++) {
        SecurityChecker.checkPropertyAccessible(
            propFilters[i].getPropertyId(), SecurityChecker.READ_PERMISSION);
      }
    }

    HierarchyFactory hierFactory = HierarchyFactory.getInstance();
    int intDimId = hierFactory.getIntDimId(hierId);
    HierarchyFilter[] hierFilters = new HierarchyFilter[1];
    hierFilters[0] = new HierarchyFilter(hierId);
    Set<Integer> parentMbrs = new HashSet<Integer>();
    if (parentMemberId != null)
      parentMbrs.add(parentMemberId.toInteger());
    else
      parentMbrs.add(null);
    Map<Integer, Set<Integer>> parentMbrScope =
      new HashMap<Integer, Set<Integer>>();
    parentMbrScope.put(hierId.toInteger(), parentMbrs);
    asOf = this.getTimestamp(asOf);

    // The member-scope argument is null and the parent scope carries the restriction;
    // getPathToRoot uses the other slot.
    int[] mbrIds = MemberFactory.getInstance().findMemberIds(
        intDimId, hierFilters, null, parentMbrScope, filter, null,
        output, asOf);
    MemberID[] memberIDs = new MemberID[mbrIds.length];
    for (int i = 0; i < mbrIds.length; i++) {
      memberIDs[i] = new MemberID(mbrIds[i]);
    }
    return memberIDs;
  }

  /**
   * Returns the filtered children of parentMemberId in rank order, with the sign of each id
   * telling whether that child still has filtered descendants. Example: children 10, 20, 30 at
   * ranks 0, 1 and 2, the filter selects 10 and 30, and only 30 has a selected child; the result
   * is [-10, 30]. A positive id means the child has at least one selected child of its own, a
   * negative id means it has none, and children the filter rejects are left out.
   */
  public int[] getChildIds(HierarchyID hierId, MemberID parentMemberId,
      FilterOptions filter, OutputOptions output, Timestamp asOf)
  {
    Locator loc = new Locator(asOf);
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    if (filter != null) {
      PropertyFilter[] propFilters = filter.getPropertyFilters();
      for (int i = 0; propFilters != null && i < propFilters.length; i++) {
        SecurityChecker.checkPropertyAccessible(
            propFilters[i].getPropertyId(), SecurityChecker.READ_PERMISSION);
      }
    }

    HierarchyFactory hierFactory = HierarchyFactory.getInstance();
    int intDimId = hierFactory.getIntDimId(hierId);
    HierarchyFilter[] hierFilters = new HierarchyFilter[1];
    hierFilters[0] = new HierarchyFilter(hierId);
    Set<Integer> parentMbrs = new HashSet<Integer>();
    if (parentMemberId != null)
      parentMbrs.add(parentMemberId.toInteger());
    else
      parentMbrs.add(null);
    Map<Integer, Set<Integer>> parentMbrScope =
      new HashMap<Integer, Set<Integer>>();
    parentMbrScope.put(hierId.toInteger(), parentMbrs);
    asOf = this.getTimestamp(asOf);

    // find the child direct descendants selected both hier and MemberIdFilter
    int[] fChildIds = MemberFactory.getInstance().findMemberIds(
        intDimId, hierFilters, null, parentMbrScope, filter, null,
        output, asOf);
    // put child ids into parentMbrScope
    parentMbrs.clear();
    // The parent scope is reused, so the second query looks one level further down, under the
    // selected children only.
    for (int childId: fChildIds)
      parentMbrs.add(new Integer(childId));

    // clear out the member scope before the second query
    if (filter != null)
      filter.setMemberScope(null);

    // find the descendants selected by hier and then scope them down
    // by the direct child members just selected
    int[] fGCIds = MemberFactory.getInstance().findMemberIds(
        intDimId, hierFilters, null, parentMbrScope, filter, null,
        output, asOf);

    // The parents of the selected grandchildren are exactly the selected children that have
    // selected descendants. They can only be taken from fChildIds, because those formed the parent
    // scope.
    HierarchyMemberFactory hmFactory = HierarchyMemberFactory.getInstance();
    List<Integer> fNonLeafChildIds = hmFactory.getParentIds(
        hierId, fGCIds, asOf);
    // Both lists are sorted here because the rank loop below looks them up with binary search.
    Collections.sort(fNonLeafChildIds);
    // The unfiltered child list supplies each child's rank, so the output follows hierarchy order
    // rather than the order of the query results.
    List<HierarchyMember> childHierMbrs = hmFactory.getChildren(
        hierId, parentMemberId, asOf);
    Arrays.sort(fChildIds);

    // make the returned child member id array
    int[] idsByRank = new int[childHierMbrs.size()];
    Iterator<HierarchyMember> childHierMbrsItr = childHierMbrs.iterator();
    while (childHierMbrsItr.hasNext()) {
      HierarchyMember hMbr = childHierMbrsItr.next();
      // An id left at 0 marks a child that neither the filter nor its descendants selected. The
      // compaction step then drops it.
      int id = 0;
      int mbrId = hMbr.getId();
      // child has its own descendants
      if (Collections.binarySearch(fNonLeafChildIds, new Integer(mbrId)) >= 0)
        id = mbrId;
      // child has no descendants
      else if (Arrays.binarySearch(fChildIds, mbrId) >= 0)
        id = -mbrId;
      // child is filtered cause neither itself nor descendants selected.
      idsByRank[hMbr.getRank()] = id;
    }

    // Eliminate entries with zero value off the idsByRank list.
    int mbrIdx = 0;
    // The compacted array is sized by fChildIds. Every non-zero entry, positive or negative, comes
    // from a member of fChildIds, so with distinct ranks it is filled exactly.
    int[] fMbrIds = new int[fChildIds.length];
    for (int i = 0; i < idsByRank.length; i++) {
      if (idsByRank[i] != 0)
        fMbrIds[mbrIdx++] = idsByRank[i];
    }

    return fMbrIds;
  }

  /**
   * Creates the hierarchy from the specified members and their ancestors,
   * and returns the path to the root for each specified member ID.  The
   * returned map will have the specified memberIds as the keys into the
   * map, and the returned value from the map will be an array of member
   * IDs from the parent up to the root.  The specified member ID is not
   * returned in the array of member IDs.  If a filter is given, only
   * ancestors selected by the filter are returned.
   */
  public Map<MemberID, MemberID[]> getPathToRoot(HierarchyID hierId,
      MemberID[] memberIds, FilterOptions filter, Timestamp asOf)
  {
    // Only the hierarchy is checked up front. Property permissions are checked later, and only
    // when a non-empty filter is given.
    Locator loc = new Locator(asOf);
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    asOf = this.getTimestamp(asOf);

    // Holds only the upward paths of the requested members. It is not the whole hierarchy tree.
    FastRelationshipTree frt = new FastRelationshipTree();
    // Collects every member visited on the way up, the requested members included. It serves both
    // to stop repeated walks and as the member scope for the optional filter query.
    Set<Integer> parentMbrs = new HashSet<Integer>();

    // process hierarchy to include the upward path for each hierarchy member
    HierarchyMemberFactory hmFactory = HierarchyMemberFactory.getInstance();
    // Climbs from each requested member to a root, adding each edge to frt. If a second member
    // shares ancestors with an earlier one, its walk stops at the first member already visited,
    // because the rest of the path is already in frt.
    for (MemberID mbrId : memberIds) {
      MemberID parentMbrId = mbrId;
      while (parentMbrId != null) {
        HierarchyMember hierMember = hmFactory.get(hierId, parentMbrId, asOf);
        if (parentMbrs.contains(hierMember.getId()))
          break;   // done processing this path, as already ran across

        parentMbrs.add(hierMember.getId());
        // A root is added with no parent. The result loop below stops when getParent returns -1
        // above such a node.
        if (hierMember.isRoot()) {
          parentMbrId = null;
          frt.addChild(hierMember.getId());
        } else {
          int parentId = hierMember.getParentId();
          parentMbrId = new MemberID(parentId);

          // hierarchy member must have been a child at time = asOf to exist
          // in the filtered list.
          frt.addChild(hierMember.getId(), parentId);
        }
      }
    }

    int[] filteredMbrIds = null;
    // A filter only removes ancestors from the output; it never shortens the climb. Visited
    // members are sent as the member scope, and the matches are sorted for binary search.
    if (filter != null && !filter.isEmpty()) {
      PropertyFilter[] propFilters = filter.getPropertyFilters();
      for (int i = 0; propFilters != null && i < propFilters.length; i++) {
        if (propFilters[i].getPropertyId() != null) {
          SecurityChecker.checkPropertyAccessible(
              propFilters[i].getPropertyId(), SecurityChecker.READ_PERMISSION);
        }
      }

      HierarchyFactory hierFactory = HierarchyFactory.getInstance();
      int intDimId = hierFactory.getIntDimId(hierId);
      HierarchyFilter[] hierFilters = new HierarchyFilter[1];
      hierFilters[0] = new HierarchyFilter(hierId);
      Map<Integer, Set<Integer>> mbrScope = new HashMap<Integer, Set<Integer>>();
      mbrScope.put(hierId.toInteger(), parentMbrs);
      filteredMbrIds = MemberFactory.getInstance().findMemberIds(intDimId,
          hierFilters, mbrScope, null, filter, null, null, asOf);
      Arrays.sort(filteredMbrIds);
    }

    Map<MemberID, MemberID[]> pathMbrIdMap =
      new HashMap<MemberID, MemberID[]>();
    // Climbs frt for each requested member and keeps an ancestor only if there is no filter or the
    // ancestor passed it. Example: path 5 -> 3 -> 1 with only 1 selected gives 5 -> [1]. Duplicate
    // requested ids collapse into a single map key.
    for (MemberID mbrID : memberIds) {
      List<MemberID> pathToRoot = new ArrayList<MemberID>();
      int parentId = frt.getParent(mbrID.getId());
      while (parentId != -1) {
        if (filteredMbrIds == null ||
            Arrays.binarySearch(filteredMbrIds, parentId) >= 0)
          pathToRoot.add(new MemberID(parentId));
        parentId = frt.getParent(parentId);
      }
      MemberID[] pathMbrIds = pathToRoot.toArray(
          new MemberID[pathToRoot.size()]);
      pathMbrIdMap.put(mbrID, pathMbrIds);
    }
    return pathMbrIdMap;
  }

  /**
   * Method getSiblings. Returns the siblings of the node specified by
   * the hierId and memberId show by the filter and output criteria.
   */
  public MemberID[] getSiblings(HierarchyID hierId, MemberID memberId,
      FilterOptions filter, OutputOptions output, Timestamp asOf)
  {
    // Siblings come from asking for the children of the member's parent. The result therefore
    // includes the member itself whenever it passes the filter.
    Locator loc = new Locator(asOf);
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    if (filter != null) {
      PropertyFilter[] propFilters = filter.getPropertyFilters();
      for (int i = 0; propFilters != null && i < propFilters.length; i++) {
        SecurityChecker.checkPropertyAccessible(
            propFilters[i].getPropertyId(), SecurityChecker.READ_PERMISSION);
      }
    }
    asOf = this.getTimestamp(asOf);
    if (memberId != null) {
      HierarchyMember hierMember = HierarchyMemberFactory.getInstance().get(
          hierId, memberId, asOf);
      MemberID parentMemberId = null;
      // A parent id of 0 or less is treated as having no parent, so a root's siblings are the
      // members returned for a null parent.
      if (hierMember.getParentId() > 0)
        parentMemberId = new MemberID(hierMember.getParentId());
      // The already-resolved timestamp is passed on, and getChildren repeats the security checks
      // with it.
      return this.getChildren(hierId, parentMemberId, filter, output, asOf);
    } else
      throw new IllegalArgumentException("Null memberId invalid");
  }

	/**
	 * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getTree(com.ralnoro.solutions.odcs.client.model.HierarchyID, java.util.Set, com.ralnoro.solutions.odcs.client.PropertyFilter, boolean, com.ralnoro.solutions.odcs.client.MemberIDFilter, java.sql.Timestamp)
	 */
	public HierarchyTree getTree(HierarchyID hierId,
			Set<MemberSelectionRule> mbrSelRules, PropertyFilter propFilter,
      boolean includeEmptyValue, MemberIDFilter mbrIdFilter, Timestamp asOf)
  {
		// With a property filter, the tree is cut down to the members that pass both the selection
		// rules and the property filter. Without one, the rules and the id filter are applied by
		// the private getTree overload.
		Locator loc = new Locator(asOf);
		SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
		asOf = this.getTimestamp(asOf);
		// The hierarchy's full relationship tree at asOf. Every branch below trims or scopes this
		// tree.
		FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asOf);
    HierarchyFilter hierFilter = new HierarchyFilter(hierId, mbrSelRules);

    // here the only thing needs provided by hier filter is a selected
    // member id list to be used to set the scope of further member filtering
    if (propFilter != null && propFilter.getPropertyId() != null) {
      SecurityChecker.checkPropertyAccessible(propFilter.getPropertyId(),
          SecurityChecker.READ_PERMISSION);
      HierarchyFactory hierFactory = HierarchyFactory.getInstance();
      int intDimId = hierFactory.getIntDimId(hierId);

      Map<Integer, Collection<Integer>> hierMbrScopeMap =
        new HashMap<Integer, Collection<Integer>>();
      // The ids the selection rules select. A null result adds no scope entry, so the property
      // query below is not narrowed by the rules.
      Collection<Integer> hierMbrScope = hierTreeFactory.getMemberIds(
          tree, hierFilter);
      if (hierMbrScope != null)
        hierMbrScopeMap.put(hierId.toInteger(), hierMbrScope);

      // find filtered member id list
      int[] mbrIds = MemberFactory.getInstance().findMemberIds(intDimId,
          hierFilter, hierMbrScopeMap, propFilter, includeEmptyValue,
          mbrIdFilter, null, asOf);

      // from the filtered list, make a member rules list and then trim the
      // whole hierarchy tree with this rule
      Set<MemberSelectionRule> selRules = new HashSet<MemberSelectionRule>();
      // Each match becomes an INCLUDE_SELF rule. Trimming with these rules keeps the matched
      // members along with whatever the trim keeps to connect them.
      for (int mbrId : mbrIds) {
        MemberSelectionRule selRule = new MemberSelectionRule(
            new MemberID(mbrId), MemberSelectionRuleType.INCLUDE_SELF);
        selRules.add(selRule);
      }
      return MemberSelectionRuleTreeFactory.getInstance().getTrimmedTree(
          selRules, tree);
    }

    // no member property filter to impact whole hierarchy trimming.
    return this.getTree(tree, hierFilter, mbrIdFilter);
  }

  public HierarchyTree getTree(HierarchyFilter hierFilter,
    FilterOptions filter, Timestamp asOf)
  {
    // Here the timestamp is resolved before the Locator is built, unlike most other methods in the
    // class.
    asOf = this.getTimestamp(asOf);
    HierarchyID hierId = hierFilter.getHierarchyId();
    Locator loc = new Locator(asOf);
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asOf);

    // With no filter criteria the tree is still narrowed by the hierarchy filter's rules, and by
    // the filter's member scope when a non-null filter carries one.
    if (filter == null || filter.isEmpty()) {
      MemberIDFilter idFilter = null;
      if (filter != null)
        idFilter = filter.getMemberScope();
      return getTree(tree, hierFilter, idFilter);
    }

    // if not null, filterOptions'contain either propertyFilter or memberIdList
    // or both
    // this method use the most restricted filter criteria to find the filtered
    // members and dump them to relationship tree.
    PropertyFilter[] propFilters = filter.getPropertyFilters();
    for (int i = 0; propFilters != null && i < propFilters.length; i++) {
      SecurityChecker.checkPropertyAccessible(
        propFilters[i].getPropertyId(), SecurityChecker.READ_PERMISSION);
    }

    // if hierFilter scope no candidate, then the result must be empty
    Collection<Integer> hierMbrScope = hierTreeFactory.getMemberIds(
        tree, hierFilter);
    if (hierMbrScope != null && hierMbrScope.isEmpty())
      return new HierarchyTree(new FastRelationshipTree());

    HierarchyFactory hierFactory = HierarchyFactory.getInstance();
    int intDimId = hierFactory.getIntDimId(hierId);
    Map<Integer, Collection<Integer>> hierMbrScopeMap =
      new HashMap<Integer, Collection<Integer>>();
    if (hierMbrScope != null)
      hierMbrScopeMap.put(hierId.toInteger(), hierMbrScope);

    HierarchyFilter[] hierFilters = {hierFilter};
    // The member scope goes in the member-scope slot, and the whole FilterOptions, with its
    // property filters and member list, goes to the query.
    int[] mbrIds = MemberFactory.getInstance().findMemberIds(intDimId,
      hierFilters, hierMbrScopeMap, null, filter, null, null, asOf);

    Set<MemberSelectionRule> selRules = new HashSet<MemberSelectionRule>();
    for (int mbrId : mbrIds) {
      MemberSelectionRule selRule = new MemberSelectionRule(
        new MemberID(mbrId), MemberSelectionRuleType.INCLUDE_SELF);
      selRules.add(selRule);
    }
    return MemberSelectionRuleTreeFactory.getInstance(
      ).getTrimmedTree(selRules, tree);
  }

  /**
   * Builds the tree straight from the stored child/parent rows instead of asking hierTreeFactory.
   * Permission is checked inside getHierarchyMembers.
   */
  @Override
  public HierarchyTree getTree(HierarchyID hierId, Locator loc) {
    ChildParentDTO[] cpDTOs = this.getHierarchyMembers(hierId, loc);
    // order by parent member, then by child ordinal
    Comparator<ChildParentDTO> comparator = new Comparator<ChildParentDTO>() {
      @Override
      public int compare(ChildParentDTO cp1, ChildParentDTO cp2) {
        int cp1ParentMemberId = cp1.getParentMemberID().intValue();
        int cp2ParentMemberId = cp2.getParentMemberID().intValue();

        // for root child with parentId default to self's Id
        if (cp1.getChildMemberID().intValue() == cp1ParentMemberId)
          cp1ParentMemberId = 0;
        if (cp2.getChildMemberID().intValue() == cp2ParentMemberId)
          cp2ParentMemberId = 0;

        if (cp1ParentMemberId < cp2ParentMemberId)
          return -1;
        else if (cp1ParentMemberId > cp2ParentMemberId)
          return 1;
        return cp1.getChildNumber() - cp2.getChildNumber();
      }
    };
    List<ChildParentDTO> list = Arrays.asList(cpDTOs);
    TreeSet<ChildParentDTO> hms = new TreeSet<ChildParentDTO>(comparator);
    // TreeSet keeps only one of any two rows the comparator calls equal. A smaller set therefore
    // means two rows share the same parent and ordinal, and the hierarchy is rejected rather than
    // silently losing a member.
    hms.addAll(list);
    if (list.size() != hms.size()) throw new ODCSRuntimeException(
      "Duplicate entries in hierarchy " + hierId +
      " for parent member/child ordinal pairs");

    FastRelationshipTree frt = new FastRelationshipTree();
    // Next build relationship tree in parent, then child ordinal order
    for (ChildParentDTO cpDTO : hms) {
      frt.addChildAt(cpDTO.getChildMemberID().intValue(),
          cpDTO.getParentMemberID().intValue(), -1);
    }
    return new HierarchyTree(frt);
  }

  /**
   * Applies the hierarchy filter's rules, and the optional member-id scope, to an already built
   * tree. Scoping is applied first and trimming second.
   */
  private HierarchyTree getTree(FastRelationshipTree tree,
      HierarchyFilter hierFilter, MemberIDFilter idFilter)
  {
    Set<MemberSelectionRule> mbrSelRules = hierFilter.getMemberSelectionRules();
    // When the root is filtered, the rules are replaced by one INCLUDE_SELF rule per id they
    // select. A null selection leaves the rules null, and the whole, possibly scoped, tree is
    // returned.
    if (hierFilter.isRootFiltered()) {
  		Collection<Integer> hierMbrScope = hierTreeFactory.getMemberIds(
        tree, hierFilter);
      if (hierMbrScope != null) {
        Set<MemberSelectionRule> selRules = new HashSet<MemberSelectionRule>();
      	for (Integer mbrId: hierMbrScope) {
        	MemberSelectionRule selRule = new MemberSelectionRule(
            new MemberID(mbrId.intValue()),
        	  MemberSelectionRuleType.INCLUDE_SELF);
        	selRules.add(selRule);
      	}
        mbrSelRules = selRules;
      } else
        mbrSelRules = null;
    }

    if (idFilter != null)
      tree = idFilter.scopeTree(tree);

    if (mbrSelRules == null)
      return new HierarchyTree(tree);

    return MemberSelectionRuleTreeFactory.getInstance().getTrimmedTree(
      mbrSelRules, tree);
  }

	/**
	 * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getTreeAndMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator)
	 */
	public HierarchyTree getTreeAndMembers(HierarchyID hierId, Locator loc) {
		// Attaches each member DTO to its tree node as node data, keyed by member id.
		HierarchyTree hierTree = getTree(hierId, loc);
		MemberDTO[] dtos = memberFinder.getMembers(hierId, loc);
		FastRelationshipTree frt = hierTree.getTree();
		// This check runs only when Java assertions are enabled. It expects the member finder to
		// return exactly one DTO per tree node.
		assert(frt.size() == dtos.length);
		for (int i = 0; i < dtos.length; i++) {
			MemberDTO mbr = dtos[i];
			frt.setData(mbr.getID().intValue(), mbr);
		}
		return hierTree;
	}

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#
   *                getInvalidPropertyValueMembers
   */
  @SuppressWarnings("unchecked")
  public Set<MemberID> getInvalidPropertyValueMembers(HierarchyID hierId,
      MemberIDFilter mbrIdFilter, PropertyFilter propFilter,
      boolean includeEmptyPropValue, Locator loc)
  {
    // propFilter must not be null; its property id is read here without a guard.
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    SecurityChecker.checkPropertyAccessible(
        propFilter.getPropertyId(), SecurityChecker.READ_PERMISSION);

    // retrieve the filtered (memberIds) list...
    Timestamp asOf = LocatorUtil.getTimestamp(loc);
    HierarchyFactory hierFactory = HierarchyFactory.getInstance();
    int hierIntDimId = hierFactory.getIntDimId(hierId, asOf);
    HierarchyFilter hierFilter = new HierarchyFilter(hierId);
    // The members to compare come from the id and property filters, over the hierarchy's whole
    // dimension. No hierarchy scope is applied.
    int[] mbrIds = MemberFactory.getInstance().findMemberIds(hierIntDimId,
        hierFilter, null, propFilter, includeEmptyPropValue, mbrIdFilter,
        null, asOf);
    if (mbrIds == null)
      return null;

    // create a set for quick containment lookup of the filtered mbr Id list...
    // create a MemberID[] for lookup of properties on the filtered mbr Ids...
    Set<Integer> mbrIdSet = new HashSet<Integer>();
    MemberID[] mbrIDs = new MemberID[mbrIds.length];
    int i = 0;
    for (int id: mbrIds) {
      mbrIDs[i++] = new MemberID(id);
      mbrIdSet.add(id);
    }
    // use MemberPropertyValueFactory to retrieve list of property values for
    // the filtered mbr Ids...
    PropertyID[] propIds = new PropertyID[] {propFilter.getPropertyId()};
    // Property values are fetched only for the filtered members. Selected members with no stored
    // value later compare as NULL_VALUE.
    List<MemberPropertyValue> mpvs =
      MemberPropertyValueFactory.getInstance().find(
        Integer.valueOf(hierIntDimId), mbrIDs, propIds, asOf, null);

    // create a map to hold the property values as (mbrId, value)...
    Map<Integer, Object> mpvMap = new HashMap<Integer, Object>();
    Iterator<MemberPropertyValue> mpvIter = mpvs.iterator();
    while (mpvIter.hasNext()) {
      MemberPropertyValue mpv = mpvIter.next();
      // One value is kept per member id; if a member has several rows, the last one read wins.
      mpvMap.put(mpv.getMbrId(), mpv.getValue());
    }

    // retrieve the hierarchy tree for this date...
    FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asOf);

    // process the hierarchy tree from the root with the filtered set and
    // mapped values...
    Set<MemberID> invalidMbrIds = new HashSet<MemberID>();
    // Each root starts a separate walk with fresh value sets, so values never carry over from one
    // root's tree to another's.
    List<Integer> rootIds = tree.getRootList();
    Iterator<Integer> rootIter = rootIds.iterator();
    while (rootIter.hasNext()) {
      Integer rootId = rootIter.next();
      // container to hold the property values from an ancestors path...
      Set<Object> ancestorValues = new HashSet<Object>();
      Object propValue = UNSET_VALUE;
      // A selected root seeds the ancestor set and prevValue. When processTree reaches the root,
      // its value equals prevValue, so the root itself is never flagged. An unselected root leaves
      // prevValue UNSET_VALUE.
      if (mbrIdSet.contains(rootId)) {   // was the root documented as selected?
        propValue = mpvMap.get(rootId);
        if (propValue == null)
          propValue = NULL_VALUE;
        ancestorValues.add(propValue);   // add value if selected
      }
      // separate container to hold invalid property values o/this ancestor...
      Set<Object> invalidPropValues = new HashSet<Object>();
      // process the tree with these articulated values...
      processTree(mbrIdSet, tree, mpvMap, ancestorValues, invalidPropValues,
          propValue, rootId, invalidMbrIds);
    }
    return invalidMbrIds;
  }

  /**
   * Depth-first walk. Members outside the filtered set are passed through: their values are
   * ignored, and prevValue and the sets go on to their children unchanged. Recursion depth equals
   * the tree depth.
   */
  private void processTree(Set<Integer> filteredMbrIds, FastRelationshipTree frt,
      Map<Integer, Object> mbrPropMap, Set<Object> ancestorValues,
      Set<Object> invalidPropValues, Object prevValue, Integer mbrId,
      Set<MemberID> invalidMbrIds)
  {
    // if member was contained in the filtered set compare...
    if (filteredMbrIds.contains(mbrId)) {

      Object currValue = mbrPropMap.get(mbrId);
      if (currValue == null)
        currValue = NULL_VALUE;

      // A value already flagged higher up on this path flags this member no matter what prevValue
      // is.
      boolean invalidValue = invalidPropValues.contains(currValue);
      // if a previous value was set compare...
      if (prevValue != UNSET_VALUE) {
        // A member is flagged when its value is already flagged, or when it differs from the
        // nearest selected ancestor's value but matches a value seen further up.
        if (invalidValue || (!prevValue.equals(currValue) &&
            ancestorValues.contains(currValue))) {
          if (!invalidValue)
            invalidPropValues.add(currValue);
          invalidMbrIds.add(new MemberID(mbrId.intValue()));
        }
      }
      prevValue = currValue;
      ancestorValues.add(currValue);   // add value if selected      
    }

    List childList = frt.getChildrenList(mbrId);
    Iterator childIter = childList.iterator();
    while (childIter.hasNext()) {
      Integer childId = (Integer)childIter.next();
      // copy of the ancestor values for this subtree...
      Set<Object> subTreeAncestorValues = new HashSet<Object>(ancestorValues);
      // separate container to hold invalid property values o/this ancestor...
      Set<Object> subTreeInvalidPropValues = new HashSet<Object>(invalidPropValues);
      processTree(filteredMbrIds, frt, mbrPropMap, subTreeAncestorValues,
          subTreeInvalidPropValues, prevValue, childId, invalidMbrIds);
    }
  }

  /* (non-Javadoc)
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#containsMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID[], com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public boolean containsMembers(HierarchyID hierId, MemberID[] mbrIds,
      Locator loc)
  {
    // True only when every element of the returned array is true. Both the one-element
    // {true}/{false} form and the per-member form give the right answer this way.
    boolean[] containsMbrIds = containsMemberIds(hierId, mbrIds, loc);
    boolean contains = true;
    for (boolean containMbrId: containsMbrIds) {
      if (!containMbrId) {
        contains = false;
        break;
      }
    }
    return contains;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#containsMemberIds(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID[], com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public boolean[] containsMemberIds(HierarchyID hierId, MemberID[] mbrIds,
      Locator loc)
  {
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);

    Timestamp asof = LocatorUtil.getTimestamp(loc);

    // Loads the hierarchy membership rows that exist at the timestamp for the requested ids. The
    // map is keyed by each row's child id.
    List<HierarchyMember> hms = hierMbrFactory.getHierarchyMembers(
        hierId, mbrIds, asof);
    HashMap map = CollectionUtil.toMap(hms, HierarchyMember.childIdTransform);

    boolean[] contains = new boolean[mbrIds.length];
    // The array's shape depends on the result. It is a single {true} when the map size equals the
    // request count, per-member flags when only some are found, and a single {false} when none
    // are. An empty request gives {true}, since the counts match at zero.
    if (map.size() == contains.length)
      contains = new boolean[] {true};
    else if (!map.isEmpty()) {
      for (int i = 0; i < mbrIds.length; i++)
        contains[i] = map.containsKey(mbrIds[i]);
    } else
      contains = new boolean[] {false};

    return contains;
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public HierarchyDTO getHierarchy(HierarchyID hierId, Locator loc) {
    // Goes through getHierarchies, so a missing or unreadable hierarchy raises
    // NotFoundRuntimeException instead of returning null.
    return getHierarchies(new HierarchyID[] { hierId }, loc)[0];
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getHierarchies(com.ralnoro.solutions.odcs.client.model.HierarchyID[], com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public HierarchyDTO[] getHierarchies(HierarchyID[] hierIds, Locator loc) {

    // Null arrays and null elements are rejected before any lookup. The whole flag is true here.
    ObjectUtil.affirmNotNull("hierIds", hierIds);
    ArrayUtil.affirmNoNulls("hierIds", hierIds);
    HierarchyDTO[] dtos = findHierarchies(hierIds, true, loc);
    // A null DTO at position x is reported with the id at the same position, which relies on the
    // DTO array lining up with hierIds.
    int x = ArrayUtil.indexOfNull(dtos);
    if (x >= 0)
      throw new NotFoundRuntimeException(hierIds[x].toString());
    return dtos;
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.
   *           HierarchyFinderInterface#findHierarchies
   */
  public HierarchyDTO[] findHierarchies(HierarchyID[] hierIds, Locator loc) {
    return findHierarchies(hierIds, false, loc);
  }

  /**
   * Helper method for getHierarchies(HierarchyID[], Locator) and
   * findHierarchies(HierarchyID[], Locator).
   */
  public HierarchyDTO[] findHierarchies(HierarchyID[] hierIds, boolean whole,
      Locator loc)
  {
    // The readable subset is computed first. The entities and localized names are then loaded for
    // every requested id, and the unreadable DTOs are removed at the end.
    HierarchyID[] filter = SecurityChecker.getAccessibleHierarchies(hierIds,
        SecurityChecker.READ_PERMISSION, whole, loc);

    Timestamp asof = LocatorUtil.getTimestamp(loc);
    Hierarchy[] hiers = HierarchyFactory.getInstance().find(hierIds, asof);

    HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
    HierarchyNLS[] nlss = (HierarchyNLS[])hnf.find(hierIds,
        LocatorUtil.getLocaleIds(loc), asof);

    BaseEntityDTO[] dtos = new HierarchyMill().toDTOs(hiers, nlss);
    return (HierarchyDTO[])SecurityChecker.filter(dtos, filter);
  }

  /**
   * Looks hierarchies up by code within one dimension. A code with no match stays as a null entry,
   * while a hierarchy that is found but not readable is dropped rather than replaced.
   */
  private HierarchyDTO[] findHierarchies(int intDimId, String[] codes, boolean whole, Locator loc) {
    Timestamp asof = LocatorUtil.getTimestamp(loc);

    HierarchyFactory hf = HierarchyFactory.getInstance();
    Hierarchy[] hiersArray = hf.find(new Integer(intDimId), codes, asof);
    List<Hierarchy> hiers = Arrays.asList(hiersArray);
    List<HierarchyID> hierIdList = new ArrayList<HierarchyID>(hiers.size());
    Iterator<Hierarchy> itr = hiers.iterator();
    while (itr.hasNext()) {
      Hierarchy hier = itr.next();
      if (hier != null)
        hierIdList.add(new HierarchyID(hier.getId()));
    }

    // Only the non-null hierarchies are sent to the permission check, because the null
    // placeholders have no id.
    HierarchyID[] hierIds = hierIdList.toArray(
        new HierarchyID[hierIdList.size()]);
    HierarchyID[] filteredIds = SecurityChecker.getAccessibleHierarchies(
        hierIds, SecurityChecker.READ_PERMISSION, whole, loc);
    Set<HierarchyID> filterIdSet = new HashSet<HierarchyID>();
    for (int i = 0; i < filteredIds.length; i++)
      filterIdSet.add(filteredIds[i]);
    HierarchyID hierId = null;
    Hierarchy hier = null;
    List<Hierarchy> filteredHiers = new ArrayList<Hierarchy>();
    for (int i = 0; i < hiers.size(); i++) {
      hier = hiers.get(i);
      if (hier != null) {
        hierId = new HierarchyID(hier.getId());
        if (filterIdSet.contains(hierId))
          filteredHiers.add(hier);
      } else
        filteredHiers.add(null);
    }

    HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
    HierarchyNLS[] nlss = (HierarchyNLS[])hnf.find(filteredHiers, LocatorUtil.getLocaleIds(loc), asof);

    return new HierarchyMill().toDTOs(filteredHiers, nlss);
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#findHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, java.lang.String[], com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public HierarchyDTO[] findHierarchies(DimensionID dimId, String[] codes,
      Locator loc)
  {
    return findHierarchies(dimId, codes, false, loc);
  }

  // same as above, with the whole flag passed on to the security check
  public HierarchyDTO[] findHierarchies(DimensionID dimId, String[] codes,
      boolean whole, Locator loc)
  {
    // The dimension is resolved at the locator's timestamp before the codes are looked up in it.
    DimensionFactory df = DimensionFactory.getInstance();
    Dimension dim = df.get(dimId, LocatorUtil.getTimestamp(loc));
    return findHierarchies(dim.getIntDimId(), codes, whole, loc);
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#havePermission(com.ralnoro.solutions.odcs.client.model.HierarchyID[], int, com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public boolean[] havePermission(HierarchyID[] hierIds, int permissionType,
      Locator loc)
  {
    // One flag per requested id, for any permission type. The whole flag is always false here.
    HierarchyID[] returnedIds = SecurityChecker.getAccessibleHierarchies(
        hierIds, permissionType, false, loc);
    return SecurityChecker.areObjectsEnabled(hierIds, returnedIds);
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public HierarchyDTO[] getHierarchies(DimensionID dimId, Locator loc) {

    // The dimension is checked directly, so the private overload is told to skip its own
    // per-dimension checks.
    SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);
    DimensionFactory df = DimensionFactory.getInstance();
    Dimension dim = df.get(dimId, LocatorUtil.getTimestamp(loc));
    return getHierarchies(dim.getIntDimId(), false, loc);
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getHierarchies(int, com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public HierarchyDTO[] getHierarchies(int intDimId, Locator loc) {
    // Only an integer dimension id is known here, so the private overload checks every DimensionID
    // that maps to it.
    return getHierarchies(intDimId, true, loc);
  }

  // if checkDimSec is false, the dimension permission is not checked here.
  private HierarchyDTO[] getHierarchies(int intDimId, boolean checkDimSec,
      Locator loc)
  {
    Timestamp asof = LocatorUtil.getTimestamp(loc);

    // Several DimensionIDs can map to the same integer id. Each one must be readable at the
    // timestamp, or the call fails.
    if (checkDimSec) {
      DimensionFactory df = DimensionFactory.getInstance();
      List<DimensionID> dimIds = df.getDimIds(intDimId, asof);
      for (DimensionID dimId : dimIds)
        SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION,
            loc);
    }

    // Every hierarchy of the dimension at the timestamp. Unreadable ones are silently left out of
    // the result rather than raising an error.
    List<Hierarchy> hiers = HierarchyFactory.getInstance().find(
        new Integer(intDimId), asof);
    HierarchyID[] hierIds = new HierarchyID[hiers.size()];
    for (int i = 0; i < hierIds.length; i++) {
      hierIds[i] = new HierarchyID(hiers.get(i).getId());
    }

    HierarchyID[] filteredIds = SecurityChecker.getAccessibleHierarchies(
        hierIds, SecurityChecker.READ_PERMISSION, true, loc);
    Set<HierarchyID> filterIdSet = new HashSet<HierarchyID>();
    for (int i = 0; i < filteredIds.length; i++)
      filterIdSet.add(filteredIds[i]);
    HierarchyID hierId = null;
    List filteredHiers = new ArrayList();
    for (Hierarchy hier : hiers) {
      hierId = new HierarchyID(hier.getId());
      if (filterIdSet.contains(hierId))
        filteredHiers.add(hier);
    }

    HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
    HierarchyNLS[] nlss = (HierarchyNLS[])hnf.find(filteredHiers, LocatorUtil.getLocaleIds(loc), asof);

    return new HierarchyMill().toDTOs(filteredHiers, nlss);
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#
   *  getHierarchies(com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public HierarchyDTO[] getHierarchies(Locator loc) {
    // Lists every hierarchy present at the timestamp, keeping only those the caller can read. The
    // permission check here uses the overload without a whole flag.
    Timestamp asof = LocatorUtil.getTimestamp(loc);

    List hiers = HierarchyFactory.getInstance().find(asof);
    HierarchyID[] hierIds = new HierarchyID[hiers.size()];
    for (int i = 0; i < hierIds.length; i++) {
      hierIds[i] = new HierarchyID(((Hierarchy)hiers.get(i)).getId());
    }

    HierarchyID[] filteredIds = SecurityChecker.getAccessibleHierarchies(
        hierIds, SecurityChecker.READ_PERMISSION, loc);
    Set<HierarchyID> filterIdSet = new HashSet<HierarchyID>();
    for (int i = 0; i < filteredIds.length; i++)
      filterIdSet.add(filteredIds[i]);
    HierarchyID hierId = null;
    Hierarchy hier = null;
    List<Hierarchy> filteredHiers = new ArrayList<Hierarchy>();
    for (int i = 0; i < hiers.size(); i++) {
      hier = (Hierarchy)hiers.get(i);
      hierId = new HierarchyID(hier.getId());
      if (filterIdSet.contains(hierId))
        filteredHiers.add(hier);
    }

    HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
    HierarchyNLS[] nlss = (HierarchyNLS[])hnf.find(filteredHiers, LocatorUtil.getLocaleIds(loc), asof);

    return new HierarchyMill().toDTOs(filteredHiers, nlss);
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getDepthCount(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public int getDepthCount(HierarchyID hierId, Locator loc) {
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    Timestamp asof = LocatorUtil.getTimestamp(loc);
    FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asof);
    // The maximum number of levels in the hierarchy's relationship tree at the timestamp, with -1
    // as the argument to getMaximumNumberOfLevels.
    int maxLevel = tree.getMaximumNumberOfLevels(-1);
    return maxLevel;
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator).
   */
  @Override
  public MemberID getDefaultMember(DimensionID dimId, HierarchyID hierId,
      Locator loc)
  {
    // Both the dimension and the hierarchy must be readable. Null is returned when no default
    // member is stored for the pair.
    SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    HierarchyDefaultMember dflt = dfltMbrFactory.find(
        dimId, hierId, LocatorUtil.getTimestamp(loc));
    return (dflt == null ? null : new MemberID(dflt.getDefaultMemberId()));
  }

  // these calls do 1 call to check the permission for all the hierarchies.
  public List<MemberID> getDefaultMembers(DimensionID dimId,
      HierarchyID[] hierIds, Locator loc)
  {
    // Hierarchy permissions are checked in a single call for all ids, while defaults are still
    // looked up one at a time. The list keeps the order of hierIds and holds null where a
    // hierarchy has no default.
    SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.READ_PERMISSION, loc);
    SecurityChecker.checkAccessibleHierarchies(
        hierIds, SecurityChecker.READ_PERMISSION, loc);

    Timestamp asOf = LocatorUtil.getTimestamp(loc);
    List<MemberID> defaultMbrList = new ArrayList<MemberID>(hierIds.length);
    for (int i = 0; i < hierIds.length; i++) {
      HierarchyDefaultMember dflt = dfltMbrFactory.find(dimId,
          hierIds[i], asOf);
      MemberID mbrId = (dflt == null ? null :
        new MemberID(dflt.getDefaultMemberId()));
      defaultMbrList.add(mbrId);
    }
    return defaultMbrList;
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getHierarchyMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public ChildParentDTO[] getHierarchyMembers(HierarchyID hierId, Locator loc) {
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    Timestamp asof = LocatorUtil.getTimestamp(loc);
    // Raw membership rows at the timestamp, converted to child/parent DTOs. getTree(HierarchyID,
    // Locator) builds its tree from these.
    HierarchyMember[] hms = hierMbrFactory.find(hierId, asof);
    return new HierarchyMemberMill().toDTOs(hms);
  }

  /**
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getMemberDepths(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID[], com.ralnoro.solutions.odcs.client.model.Locator)
   */
  public int[] getMemberDepths(HierarchyID hierId, MemberID[] mbrIds,
      Locator loc)
  {
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    Timestamp asof = LocatorUtil.getTimestamp(loc);
    FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asof);
    // Depths come from the hierarchy tree's levels and are returned in the order of the requested
    // ids.
    int[] depths = new int[mbrIds.length];
    for (int i = 0; i < mbrIds.length; i++) {
      depths[i] = tree.getLevel(mbrIds[i].intValue());
    }
    return depths;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getLocalizations(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.model.LocaleID[])
   */
  public Localization[] getLocalizations(HierarchyID hierId,
      LocaleID[] localeIds)
  {
    // Checked with a null locator, since this lookup has no timestamp.
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, null);
    HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
    List list = hnf.findNLSs(hierId, localeIds);
    return new HierarchyMill().toLocalizations(list);
  }

  /* (non-Javadoc)
   * @see com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinderInterface#getHierarchyParticipantsTree(com.ralnoro.solutions.odcs.client.model.HierarchyID, com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule, java.sql.Timestamp)
   */
  public HierarchyParticipantsTree getHierarchyParticipantsTree(
      HierarchyID hierId, MemberSelectionHierarchyRule hierRule,
      Timestamp asOf)
  {
    Locator loc = new Locator(asOf);
    SecurityChecker.checkHierarchyAccessible(hierId, SecurityChecker.READ_PERMISSION, loc);
    asOf = this.getTimestamp(asOf);
    FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, asOf);
    
    // Builds the participants tree from the hierarchy rule applied to the full relationship tree
    // at the resolved timestamp.
    HierarchyParticipantsTree hpTree = MemberSelectionRuleFactory.getInstance(
        ).getHierarchyParticipantsTree(hierRule, tree, hierId, asOf);
    return hpTree;
  }

}
