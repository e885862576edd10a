/*
 * Holds one immutable parent-child link for ETL, with an ordinal and created and retired stamps.
 * affirmValid passes childId and the stamps to ObjectUtil, while compareTo orders links by child
 * id, then created stamp.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.util.ObjectUtil;

public class ETLHierarchyMemberDTO extends DTO implements Comparable {

  private final int childId;
  private final int parentId;
  private final int ordinal;
  private final long created;
  private final long retired;

  public ETLHierarchyMemberDTO(int _childId,
                               int _parentId,
                               int _ordinal,
                               long _created,
                               long _retired) {
    this.childId = _childId;
    this.parentId = _parentId;
    this.ordinal = _ordinal;
    this.created = _created;
    this.retired = _retired;
  }

  /**
   * parentId and ordinal are never passed, so a parent or ordinal of 0 goes through this method.
   */
  public void affirmValid() {
    ObjectUtil.affirmNotZero("childId", childId);
    ObjectUtil.affirmNotZero("created", created);
    ObjectUtil.affirmNotZero("retired", retired);
  }

  /**
   * @return the childId
   */
  public int getChildId() {
    return childId;
  }

  /**
   * @return the parentId
   */
  public int getParentId() {
    return parentId;
  }

  /**
   * @return the ordinal
   */
  public int getOrdinal() {
    return ordinal;
  }

  /**
   * @return the created
   */
  public long getCreated() {
    return created;
  }

  /**
   * @return the retired
   */
  public long getRetired() {
    return retired;
  }

  /**
   * Child ids are compared with < and >, giving -1 or 1. parentId and ordinal take no part, so two
   * links for one child with the same created stamp compare as 0 even under different parents.
   */
  public int compareTo(Object obj) {
    ETLHierarchyMemberDTO o = (ETLHierarchyMemberDTO) obj;

    if (childId < o.childId) {
      return -1;
    } else if (childId > o.childId) {
      return 1;
    }

    long along = created - o.created;

    if (along == 0) {
      return 0;
    } else if (along < 0) {
      return -1;
    } else {
      return 1;
    }
  }
}
