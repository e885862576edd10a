/*
 * Resolves each hierarchy of a vcube into parallel arrays holding its dimension type, dimension,
 * internal key, hierarchy, role, locator, default member and relationship tree, all filled once by
 * the constructor from metadata helpers. A position in these arrays is the fact tuple index. Four
 * int-keyed maps translate a dimension, dimension type, hierarchy or role into that index. Keyed
 * lookups first map the key to the index and then read the array at it, returning null or -1 when
 * the key is absent, while the FactIndex methods read the arrays directly. The protected copy
 * constructor lets a subclass share the same arrays and maps instead of rebuilding them.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.HierarchyHelper;
import com.ralnoro.solutions.odcs.metadata.RelationshipTreeHelper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains arrays of information from a VCubeDTO
 *
 * Invariant: hier is unique within vcube
 */
//note - treat info as if it will never be modified
public class VCubeInfo {

  /**
   * Source of the hierarchy list, kept so getVCubeDTO and toString can reach the original DTO and
   * its id.
   */
  protected final VCubeDTO vcubeDTO;

  /**
   * Key to fact tuple index maps, built from HashMaps at the end of the constructor; when a key
   * occurs at more than one position, HashMap.put keeps the last index, so lookups by that key see
   * the later position.
   */
  protected final FastIntMap dimToIndex;
  protected final FastIntMap dimTypeToIndex;
  protected final FastIntMap hierToIndex;
  protected final FastIntMap roleToIndex;

  /**
   * Parallel arrays whose length is the vcube's hierarchy count; entry i of each describes the
   * hierarchy at fact tuple index i. The ID arrays hold the wrapper objects and the matching Ids
   * arrays hold their intValue, so callers can take either form without converting.
   */
  protected final DimensionTypeID[] dimTypeIDs;
  protected final int[] dimTypeIds;
  protected final DimensionID[] dimIDs;
  protected final int[] dimIds;
  protected final int[] dimInternalIds;
  protected final HierarchyID[] hierIDs;
  protected final int[] hierIds;
  protected final int[] roles;
  /**
   * One locator per position, built from that hierarchy's as-of date and used for every metadata
   * lookup made for that position.
   */
  protected final Locator[] locators;
  /**
   * Dimension type code to dimension type id as Integer; only types whose metadata lookup returned
   * non-null get an entry.
   */
  protected final Map dimTypeCodeToID;

  /**
   * Relationship tree per position, fetched by hierarchy id; a missing tree makes the constructor
   * throw, so no slot is left null.
   */
  protected final FastRelationshipTree[] frts;

  /**
   * Default member per position in object and int form; the constructor throws rather than store a
   * null default.
   */
  protected final MemberID[] defaulMemberIDs;
  protected final int[] defaulMemberIds;

  /**
   * True when more than one position has role 0; role lookups then reject role 0 through
   * checkRole, since roleToIndex can hold only one index for that role.
   */
  protected final boolean hasMultipleOtherRoles;

  protected static final String MULTIPLE_ROLE_OTHER_MSG = "can't lookup info by role Other since more than one dim of DimType Other defined in vcube";

  /**
   * Walks the hierarchies in the order getHierarchies() returns them, so fact tuple index i is
   * position i of that array. It throws IllegalStateException when a dimension, default member or
   * relationship tree can't be found. A finished instance therefore has every array slot filled.
   * With an empty hierarchy array all arrays have length zero and every keyed lookup returns null
   * or -1.
   */
  public VCubeInfo(
    final VCubeDTO vcubeDTO) throws SQLException
  {

    this.vcubeDTO = vcubeDTO;

    // Boxed maps collected during the loop and converted to FastIntMaps after it, so each final
    // map field is assigned exactly once.
    Map dimTypeToIndexMap = new HashMap();
    Map dimToIndexMap = new HashMap();
    Map hierToIndexMap = new HashMap();
    Map roleToIndexMap = new HashMap();

    VCubeHierarchyDTO[] vcubeHiers = vcubeDTO.getHierarchies();
    int len = vcubeHiers.length;

    dimTypeIDs = new DimensionTypeID[len];
    dimTypeIds = new int[len];

    dimIDs = new DimensionID[len];
    dimIds = new int[len];
    dimInternalIds = new int[len];

    hierIDs = new HierarchyID[len];
    hierIds = new int[len];

    roles = new int[len];

    locators = new Locator[len];

    frts = new FastRelationshipTree[len];

    defaulMemberIDs = new MemberID[len];
    defaulMemberIds = new int[len];

    dimTypeCodeToID = new HashMap();

    //prefetch some metadata
    int numOther = 0;

    for (int i = 0; i < len; i++) {

      VCubeHierarchyDTO vcubeHier = vcubeHiers[i];

      HierarchyID hierID = vcubeHier.getHierarchyID();
      DimensionID dimID = vcubeHier.getDimensionID();
      // The same locator is reused for the dimension, default member, tree and dimension type
      // lookups below, so all of them are resolved against this hierarchy's as-of date.
      Locator loc = new Locator(vcubeHier.getAsOfDate(), null);
      Dimension dim = DimensionHelper.getDimension(dimID.intValue(), loc);
      if (dim == null) throw new IllegalStateException("can't find dim " + dimID);
      // The dimension type comes from the loaded dimension record, not from the DTO, which is why
      // the dimension must be fetched and null-checked first.
      DimensionTypeID dimTypeID = new DimensionTypeID(dim.getDimensionTypeRecordKey());
      int role = vcubeHier.getRole();

      //set arrays
      dimTypeIDs[i] = dimTypeID;
      dimTypeIds[i] = dimTypeID.intValue();

      dimIDs[i] = dimID;
      dimIds[i] = dimID.intValue();
      // The internal record key is stored only in int form and is reachable by dimension key or by
      // the toString output.
      dimInternalIds[i] = dim.getInternalRecordKey();

      hierIDs[i] = hierID;
      hierIds[i] = hierID.intValue();

      // numOther counts positions with role 0; for example, two Other hierarchies give 2, which
      // later sets hasMultipleOtherRoles.
      roles[i] = role;
      //role 0 is Other
      if (role == 0) numOther++;

      locators[i] = loc;

      // Looked up with the DTO's own hierarchy and dimension ids and this position's locator.
      MemberID defaultMemberID = HierarchyHelper.getHierarchyDefaultMember(vcubeHier.getHierarchyID(),
        vcubeHier.getDimensionID(),
        loc);

      if (defaultMemberID == null) throw new IllegalStateException("can't find default member for hier " +
          hierID);
      defaulMemberIDs[i] = defaultMemberID;
      defaulMemberIds[i] = defaultMemberID.intValue();

      FastRelationshipTree frt = RelationshipTreeHelper.getTree(
        hierID.intValue(),
        loc);
      if (frt == null) throw new IllegalStateException("can't find frt for hier " + hierID);
      frts[i] = frt;

      //add to maps
      Integer index = new Integer(i);
      // Each key maps to the same boxed index i. Example: with hierarchies for dims 5 and 9 in
      // that order, dimToIndex holds 5 -> 0 and 9 -> 1, and getHierForDim(9) reads hierIds[1].
      dimToIndexMap.put(dimID.toInteger(), index);
      dimTypeToIndexMap.put(dimTypeID.toInteger(), index);
      hierToIndexMap.put(hierID.toInteger(), index);
      Integer roleInt = new Integer(role);
      // Every role is put, including role 0; when several positions share a role only the last
      // index remains, and for role 0 that case is rejected at lookup time by checkRole.
      roleToIndexMap.put(roleInt, index);

      //cache code to dimType id mappings
      DimensionType dimType = DimensionTypeHelper.getDimensionType(dimTypeID.intValue(), loc);
      // A dimension type that can't be found is skipped instead of thrown, so getDimTypeId returns
      // null for its code.
      if (dimType != null) dimTypeCodeToID.put(dimType.getCode(), dimTypeID.toInteger());
    }

    // Set after the loop, once every role has been counted.
    hasMultipleOtherRoles = (numOther > 1);

    // The final lookup maps are built only after all positions are known, from the complete boxed
    // maps.
    dimTypeToIndex = FastIntMap.create(dimTypeToIndexMap);
    dimToIndex = FastIntMap.create(dimToIndexMap);
    hierToIndex = FastIntMap.create(hierToIndexMap);
    roleToIndex = FastIntMap.create(roleToIndexMap);

  }

  /**
  * Constructor for QueryInfo subclass. Does not copy info.
  */
  protected VCubeInfo(VCubeInfo vcubeInfo) {

    // Copies references only, so the subclass shares every array and map with vcubeInfo; a change
    // through one would show in both, which is why they are treated as read-only.
    this.vcubeDTO = vcubeInfo.vcubeDTO;

    this.dimTypeToIndex = vcubeInfo.dimTypeToIndex;
    this.dimToIndex = vcubeInfo.dimToIndex;
    this.hierToIndex = vcubeInfo.hierToIndex;
    this.roleToIndex = vcubeInfo.roleToIndex;

    this.dimTypeIDs = vcubeInfo.dimTypeIDs;
    this.dimTypeIds = vcubeInfo.dimTypeIds;

    this.dimIDs = vcubeInfo.dimIDs;
    this.dimIds = vcubeInfo.dimIds;
    this.dimInternalIds = vcubeInfo.dimInternalIds;

    this.hierIDs = vcubeInfo.hierIDs;
    this.hierIds = vcubeInfo.hierIds;

    this.roles = vcubeInfo.roles;
    this.locators = vcubeInfo.locators;

    this.frts = vcubeInfo.frts;

    this.defaulMemberIDs = vcubeInfo.defaulMemberIDs;
    this.defaulMemberIds = vcubeInfo.defaulMemberIds;

    this.dimTypeCodeToID = vcubeInfo.dimTypeCodeToID;

    this.hasMultipleOtherRoles = vcubeInfo.hasMultipleOtherRoles;
  }

  /**
   * Returns null when no dimension type with that code was cached by the constructor.
   */
  public Integer getDimTypeId(String dimTypeCode) {
    return (Integer) dimTypeCodeToID.get(dimTypeCode);
  }

  public DimensionTypeID getDimTypeIDForHier(int hier) {
    // Hierarchy-keyed lookups return null for object results or -1 for int results when the
    // hierarchy is not part of this vcube.
    Integer index = (Integer) hierToIndex.get(hier);
    return index != null ? dimTypeIDs[index.intValue()] : null;
  }

  public int getDimTypeForHier(int hier) {
    Integer index = (Integer) hierToIndex.get(hier);
    return index != null ? dimTypeIds[index.intValue()] : -1;
  }

  public DimensionID getDimIDForHier(int hier) {
    Integer index = (Integer) hierToIndex.get(hier);
    return index != null ? dimIDs[index.intValue()] : null;
  }

  public int getDimForHier(int hier) {
    Integer index = (Integer) hierToIndex.get(hier);
    return index != null ? dimIds[index.intValue()] : -1;
  }

  public int getRoleForHier(int hier) {
    Integer index = (Integer) hierToIndex.get(hier);
    return index != null ? roles[index.intValue()] : -1;
  }

  public Locator getLocatorForHier(int hier) {
    Integer index = (Integer) hierToIndex.get(hier);
    return index != null ? locators[index.intValue()] : null;
  }

  /**
   * Returns fact tuple index via hier
   */
  public int getFactIndexForHier(int hier) {
    // The index itself is the result; for the third hierarchy of the vcube this returns 2.
    Integer index = (Integer) hierToIndex.get(hier);
    return index != null ? index.intValue() : -1;
  }

  public MemberID getDefaultMemberIDForHier(int hier) {
    Integer index = (Integer) hierToIndex.get(hier);
    return index != null ? defaulMemberIDs[index.intValue()] : null;
  }

  public int getDefaultMemberForHier(int hier) {
    Integer index = (Integer) hierToIndex.get(hier);
    return index != null ? defaulMemberIds[index.intValue()] : -1;
  }

  public FastRelationshipTree getFRTForHier(int hier) {
    Integer index = (Integer) hierToIndex.get(hier);
    return index != null ? frts[index.intValue()] : null;
  }

  /**
   * Dimension-keyed lookups follow the same pattern through dimToIndex, with null or -1 for an
   * unknown dimension.
   */
  public DimensionTypeID getDimTypeIDForDim(int dim) {
    Integer index = (Integer) dimToIndex.get(dim);
    return index != null ? dimTypeIDs[index.intValue()] : null;
  }

  public int getDimTypeForDim(int dim) {
    Integer index = (Integer) dimToIndex.get(dim);
    return index != null ? dimTypeIds[index.intValue()] : -1;
  }

  public int getDimInternalForDim(int dim) {
    Integer index = (Integer) dimToIndex.get(dim);
    return index != null ? dimInternalIds[index.intValue()] : -1;
  }

  public HierarchyID getHierIDForDim(int dim) {
    Integer index = (Integer) dimToIndex.get(dim);
    return index != null ? hierIDs[index.intValue()] : null;
  }

  public int getHierForDim(int dim) {
    Integer index = (Integer) dimToIndex.get(dim);
    return index != null ? hierIds[index.intValue()] : -1;
  }

  public int getRoleForDim(int dim) {
    Integer index = (Integer) dimToIndex.get(dim);
    return index != null ? roles[index.intValue()] : -1;
  }

  public Locator getLocatorForDim(int dim) {
    Integer index = (Integer) dimToIndex.get(dim);
    return index != null ? locators[index.intValue()] : null;
  }

  /**
   * Returns fact tuple index
   */
  public int getFactIndexForDim(int dim) {
    Integer index = (Integer) dimToIndex.get(dim);
    return index != null ? index.intValue() : -1;
  }

  public FastRelationshipTree getFRTForDim(int dim) {
    Integer index = (Integer) dimToIndex.get(dim);
    return index != null ? frts[index.intValue()] : null;
  }

  /**
   * If two positions share a dimension type, these dimension-type lookups return values from the
   * later position, since that index overwrote the earlier one.
   */
  public DimensionID getDimIDForDimType(int dimTypeId) {
    Integer index = (Integer) dimTypeToIndex.get(dimTypeId);
    return index != null ? dimIDs[index.intValue()] : null;
  }

  public int getDimForDimType(int dimTypeId) {
    Integer index = (Integer) dimTypeToIndex.get(dimTypeId);
    return index != null ? dimIds[index.intValue()] : -1;
  }

  public HierarchyID getHierIDForDimType(int dimTypeId) {
    Integer index = (Integer) dimTypeToIndex.get(dimTypeId);
    return index != null ? hierIDs[index.intValue()] : null;
  }

  public int getHierForDimType(int dimTypeId) {
    Integer index = (Integer) dimTypeToIndex.get(dimTypeId);
    return index != null ? hierIds[index.intValue()] : -1;
  }

  public int getRoleForDimType(int dimTypeId) {
    Integer index = (Integer) dimTypeToIndex.get(dimTypeId);
    return index != null ? roles[index.intValue()] : -1;
  }

  public Locator getLocatorForDimType(int dimTypeId) {
    Integer index = (Integer) dimTypeToIndex.get(dimTypeId);
    return index != null ? locators[index.intValue()] : null;
  }

  /**
   * Returns fact tuple index
   */
  public int getFactIndexForDimType(int dimTypeId) {
    Integer index = (Integer) dimTypeToIndex.get(dimTypeId);
    return index != null ? index.intValue() : -1;
  }

  /**
   * Role lookups call checkRole first, so role 0 throws IllegalStateException when more than one
   * Other hierarchy exists, rather than returning one of them.
   */
  public DimensionTypeID getDimTypeIDForRole(int role) {
    checkRole(role);
    Integer index = (Integer) roleToIndex.get(role);
    return index != null ? dimTypeIDs[index.intValue()] : null;
  }

  public int getDimTypeForRole(int role) {
    checkRole(role);
    Integer index = (Integer) roleToIndex.get(role);
    return index != null ? dimTypeIds[index.intValue()] : -1;
  }

  public DimensionID getDimIDForRole(int role) {
    checkRole(role);
    Integer index = (Integer) roleToIndex.get(role);
    return index != null ? dimIDs[index.intValue()] : null;
  }

  public int getDimForRole(int role) {
    checkRole(role);
    Integer index = (Integer) roleToIndex.get(role);
    return index != null ? dimIds[index.intValue()] : -1;
  }

  public HierarchyID getHierIDForRole(int role) {
    checkRole(role);
    Integer index = (Integer) roleToIndex.get(role);
    return index != null ? hierIDs[index.intValue()] : null;
  }

  public int getHierForRole(int role) {
    checkRole(role);
    Integer index = (Integer) roleToIndex.get(role);
    return index != null ? hierIds[index.intValue()] : -1;
  }

  public Locator getLocatorForRole(int role) {
    checkRole(role);
    Integer index = (Integer) roleToIndex.get(role);
    return index != null ? locators[index.intValue()] : null;
  }

  /**
   * Returns fact tuple index
   */
  public int getFactIndexForRole(int role) {
    checkRole(role);
    Integer index = (Integer) roleToIndex.get(role);
    return index != null ? index.intValue() : -1;
  }

  /**
   * Only role 0 is checked; other roles pass even when shared, and role 0 passes when at most one
   * position has it.
   */
  protected void checkRole(int role) {
    if (role == 0 && hasMultipleOtherRoles) throw new IllegalStateException(MULTIPLE_ROLE_OTHER_MSG);
  }

  /**
   * Fact index accessors do no bounds check; an index outside 0 to getFactTupleSize() - 1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public DimensionTypeID getDimTypeIDForFactIndex(int index) {
    return dimTypeIDs[index];
  }

  public int getDimTypeForFactIndex(int index) {
    return dimTypeIds[index];
  }

  public DimensionID getDimIDForFactIndex(int index) {
    return dimIDs[index];
  }

  public int getDimForFactIndex(int index) {
    return dimIds[index];
  }

  public int getHierForFactIndex(int index) {
    return hierIds[index];
  }

  public HierarchyID getHierIDForFactIndex(int index) {

    return hierIDs[index];
  }

  public int getRoleForFactIndex(int index) {
    return roles[index];
  }

  public Locator getLocatorForFactIndex(int index) {
    return locators[index];
  }

  public MemberID getDefaultMemberIDForFactIndex(int index) {
    return defaulMemberIDs[index];
  }

  public int getDefaultMemberForFactIndex(int index) {
    return defaulMemberIds[index];
  }

  public FastRelationshipTree getFRTForFactIndex(int index) {
    return frts[index];
  }

  /**
   * Return array - do not modify
   */
  public int[] getDimTypeIds() {
    // Returns the internal array itself, so a caller's write would change what every lookup
    // returns.
    return dimTypeIds;
  }

  /**
   * Return array - do not modify
   */
  public DimensionTypeID[] getDimTypeIDs() {
    return dimTypeIDs;
  }

  /**
   * Return array - do not modify
   */
  public DimensionID[] getDimIDs() {
    return dimIDs;
  }

  /**
   * Return array - do not modify
   */
  public int[] getDimIds() {
    return dimIds;
  }

  /**
   * Return array - do not modify
   */
  public int[] getDimInternalIds() { return dimInternalIds; }

  /**
   * Return array - do not modify
   */
  public HierarchyID[] getHierIDs() {
    return hierIDs;
  }

  /**
   * Return array - do not modify
   */
  public int[] getHierIds() {
    return hierIds;
  }

  /**
   * Return array - do not modify
   */
  public Locator[] getLocators() {
    return locators;
  }

  /**
   * Return array - do not modify
   */
  public int[] getRoles() {
    return roles;
  }

  /**
   * Returns the internal array itself, like the other array getters, so the same do-not-modify
   * rule applies.
   */
  public FastRelationshipTree[] getFRTs() {
    return frts;
  }

  public VCubeDTO getVCubeDTO() {
    return vcubeDTO;
  }

  /**
   * Equals the hierarchy count, since every parallel array was created with that length.
   */
  public int getFactTupleSize() {
    return dimIds.length;
  }

  /**
   * Writes one header line with the vcube id followed by one line per fact index, listing that
   * position's ids, role, default member and locator.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("Vcube id " + vcubeDTO.getID() + "\n");
    for (int i = 0; i < dimTypeIds.length; i++) {
      buf.append(" dimType " + dimTypeIds[i]);
      buf.append(" role " + roles[i]);
      buf.append(" dim " + dimIds[i]);
      buf.append(" dimInternal " + dimInternalIds[i]);
      buf.append(" hier " + hierIds[i]);
      buf.append(" defMem " + defaulMemberIds[i]);
      buf.append(" loc " + locators[i]);
      buf.append("\n");
    }
    return buf.toString();
  }
}
