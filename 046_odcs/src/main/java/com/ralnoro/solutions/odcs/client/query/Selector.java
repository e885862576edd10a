package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

/**
 * All the members of a given hierarchy on a given dimension for a given set of members. If no
 * members are specified, the default is "All members". If no hierarchy is specified, the default is
 * the default hierarchy of the dimension.
 * 
 * <p>
 * For dynamic queries, you must identify the Dimension and Hierarchy for which this set of members
 * applies. The selector order in the Selectors[] list determines the order in the result. If there
 * are multiple selectors for a given dimension, this means that the members of the dimension are
 * cloned and cannot aggregate with one another.
 * </p>
 * 
 * @rowId query_mrdbxml_select_data
 * @rowId is_selector_default
 * @rowId is_selector_canonical_index
 */
public final class Selector implements Serializable {

  /** @rowId dimension_id_values */
  private DimensionID dimensionId;
  /**
   * May stay null; toString checks for null before appending it.
   */
  private HierarchyID hierarchyId;
  /** @rowId member_id_values */
  private MemberID[] memberIds = MemberID.EMPTY_ARRAY;
  /**
   * Never null: starts as the shared empty array, and setExcludedMemberIDs swaps a null argument
   * for that array.
   */
  private MemberID[] excludedMemberIDs = MemberID.EMPTY_ARRAY;
  /** @rowId is_selector_default */
  private boolean defaultSelector;

  /**
   * Defaults to false, so invalid member IDs are not ignored unless a caller turns this on.
   */
  private boolean ignoreInvalidMembers;

  /**
   * Axes may refer to the same dimension. If they have the same dimension, you must specify the
   * same hierarchy. Each axis refers to one set of members of one aggregation hierarchy on one
   * dimension. The position in the Selectors[] array determines the axis order. If there are
   * multiple Selectors for a dimension, the members on the different axes cannot be combined in the
   * normal manner, and are kept distinct.
   * 
   * @rowId is_selector_canonical_index
   */
  private transient int canonicalIndex = -1;

  /**
   * An ordered list of ordinal members. Members relative to the order of the members in this array
   * may be referenced by using a negative member ID.
   */
  private MemberID[] orderedMemberIds = MemberID.EMPTY_ARRAY;

  /**
   * Get the sizes of the dimensions.
   * 
   * @param axes a <code>Selector</code> <code>array</code> value
   * @return an <code>int</code> <code>array</code> value
   */
  public static final int[] getMemberSizes(final Selector[] axes) {
    // One entry per selector, in the same order as axes. For example, selectors holding 3 and 5
    // members give {3, 5}. A null array or null element throws NullPointerException.
    final int[] members = new int[axes.length];
    for (int index = 0; index < axes.length; index++) {
      // Selectors built with the no-argument or two-argument constructor still hold the shared
      // empty array here, so their size is 0.
      members[index] = axes[index].getMemberIDs().length;
    }

    // Returns a new array, so callers may change it without affecting any selector.
    return (members);
  }

  /** Constructor */
  public Selector() {
    super();
  }

  /**
   * Constructor
   * 
   * @param dimensionId <code>DimensionID</code>
   * @param hierarchyId <code>HierarchyID</code>
   */
  public Selector(final DimensionID dimensionId, final HierarchyID hierarchyId) {
    super();
    // Throws IllegalArgumentException on a null dimension, so a selector built here always has
    // one; the hierarchy may still be null.
    setDimensionID(dimensionId);
    setHierarchyID(hierarchyId);
  }

  /**
   * Constructor
   * 
   * @param dimensionId <code>DimensionID</code>
   * @param hierarchyId <code>HierarchyID</code>
   * @param memberIds <code>MemberID[]</code>
   */
  public Selector(final DimensionID dimensionId, final HierarchyID hierarchyId,
      final MemberID[] memberIds) {
    super();
    setDimensionID(dimensionId);
    setHierarchyID(hierarchyId);
    // Setting members last means a null or empty array fails after dimension and hierarchy are
    // set, but the half-built object is never returned.
    setMemberIDs(memberIds);
  }

  /**
   * Get the HierarchyID
   * 
   * @return a <code>HierarchyID</code> value
   * @rowId query_mrdbxml_hierarchy_data
   */
  public HierarchyID getHierarchyID() {
    return (hierarchyId);
  }

  /**
   * Set the HierarchyID
   * 
   * @param hierarchyId a <code>HierarchyID</code> value
   */
  public void setHierarchyID(final HierarchyID hierarchyId) {
    this.hierarchyId = hierarchyId;
  }

  /**
   * Get the Member IDs
   * 
   * @return a <code>MemberID[]</code> value
   * @rowId query_mrdbxml_hierarchy_member
   */
  public MemberID[] getMemberIDs() {
    return (memberIds);
  }

  /**
   * Set the Member IDs<br>
   * ClientProhibited(Column = member_id_values).SetViaParent = [MIN_ELEMENTS:1]
   * 
   * @param memberIds a <code>MemberID[]</code> value
   */
  public void setMemberIDs(final MemberID[] memberIds) {
    // Unlike the excluded and ordered arrays, member IDs reject both null and empty; an empty
    // selection is expressed only by never calling this setter.
    if (memberIds == null) {
      throw new IllegalArgumentException("Member IDs null");
    }

    if (memberIds.length == 0) {
      throw new IllegalArgumentException("Member IDs empty");
    }

    // Stores the caller's array, not a copy, so later changes to that array show up in this
    // selector.
    this.memberIds = memberIds;
  }

  /**
   * Get the DimensionID
   * 
   * @return a <code>DimensionID</code> value
   * @rowId query_mrdbxml_hierarchy_data
   */
  public DimensionID getDimensionID() {
    return (dimensionId);
  }

  /**
   * Set the DimensionID
   * 
   * @param dimensionId a <code>DimensionID</code> value
   */
  public void setDimensionID(final DimensionID dimensionId) {
    // Null is rejected, yet the no-argument constructor leaves dimensionId null until this is
    // called.
    if (dimensionId == null) {
      throw new IllegalArgumentException("Dimension is null");
    }

    this.dimensionId = dimensionId;
  }

  /**
   * Gets the excluded member IDs.
   * 
   * @return a <code>MemberID[]</code> value
   */
  public MemberID[] getExcludedMemberIDs() {
    return (excludedMemberIDs);
  }

  /**
   * Set the excluded member IDs.
   * 
   * @param excludedMemberIds a <code>MemberID[]</code> value
   */
  public void setExcludedMemberIDs(final MemberID[] excludedMemberIds) {
    // Null is turned into the empty array, so getExcludedMemberIDs never returns null.
    MemberID[] ids = excludedMemberIds;
    if (ids == null) {
      ids = MemberID.EMPTY_ARRAY;
    }
    excludedMemberIDs = ids;
  }

  /**
   * Sets the canonicalIndex.
   * 
   * @rowId is_selector_canonical_index
   * @param index The canonicalIndex to set
   */
  public void setCanonicalIndex(final int index) {
    // No range check. The field is transient, so after deserialization it is 0, not the initial
    // -1.
    canonicalIndex = index;
  }

  /**
   * Gets the canonical index
   * 
   * @rowId is_selector_canonical_index
   * @return Returns the canonicalIndex.
   */
  public int getCanonicalIndex() {
    return (canonicalIndex);
  }

  /**
   * Set the default selector.
   * 
   * @rowId is_selector_default
   * @param defaultSelector <code>boolean</code> value
   */
  public void setDefaultSelector(final boolean defaultSelector) {
    this.defaultSelector = defaultSelector;
  }

  /**
   * Is this the default selector.
   * 
   * @rowId is_selector_default
   * @return Returns the defaultSelector.
   */
  public boolean isDefaultSelector() {
    return (defaultSelector);
  }

  /**
   * Get the number of elements in this <code>Selector</code>
   * 
   * @return an <code>int</code> value
   */
  public int size() {
    // Counts only included members; excluded and ordered member IDs are not counted.
    return (getMemberIDs().length);
  }

  /**
   * Gets the ordered member Ids.
   * 
   * @return Returns the orderedMemberIds.
   */
  public MemberID[] getOrderedMemberIds() {
    return (orderedMemberIds);
  }

  /**
   * Sets the ordered member IDs.
   * 
   * @param orderedMemberIds The orderedMemberIds to set.
   */
  public void setOrderedMemberIds(final MemberID[] orderedMemberIds) {
    // Unlike the other array setters, null is stored as given, so getOrderedMemberIds can return
    // null.
    this.orderedMemberIds = orderedMemberIds;
  }

  /**
   * Get a <code>String</code> representation of this <code>Selector</code>
   * 
   * @return a <code>String</code> value
   */
  public String toString() {
    final StringBuffer buffer = new StringBuffer();
    // The dimension can be null only on a selector made with the no-argument constructor whose
    // setter was never called.
    if (getDimensionID() != null) {
      buffer.append(" Dim ").append(getDimensionID());
    }

    if (getHierarchyID() != null) {
      buffer.append(" Hier ").append(getHierarchyID());
    }

    // Leaves out the section when the array is empty, which is the state of a selector whose
    // members were never set.
    if (!Utils.isNullOrEmpty(getMemberIDs())) {
      buffer.append(" Members ");

      buffer.append(Utils.toString(getMemberIDs()));
    }

    if (!Utils.isNullOrEmpty(getExcludedMemberIDs())) {
      buffer.append(" Excluded ");

      buffer.append(Utils.toString(getExcludedMemberIDs()));
    }

    return (buffer.toString());
  }

  /**
   * Checks if invalid members should be ignored.
   * 
   * @return Returns the ignoreInvalidMembers.
   */
  public boolean isIgnoreInvalidMembers() {
    return (ignoreInvalidMembers);
  }

  /**
   * Sets whether invalid members should be ignored. If true and a member ID is invalid then it will
   * be ignored as if it wasn't added to the selector.
   * 
   * @param ignoreInvalidMembers The ignoreInvalidMembers to set.
   */
  public void setIgnoreInvalidMembers(final boolean ignoreInvalidMembers) {
    this.ignoreInvalidMembers = ignoreInvalidMembers;
  }
}
