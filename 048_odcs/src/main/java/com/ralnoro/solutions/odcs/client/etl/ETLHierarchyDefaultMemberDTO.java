/*
 * Holds one immutable record that ties a dimension id and a hierarchy id to a member id, with
 * created and retired stamps. affirmValid sends all five fields to ObjectUtil.affirmNotZero, and
 * compareTo orders records by dimension id, then hierarchy id, then created stamp.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.util.ObjectUtil;

public class ETLHierarchyDefaultMemberDTO extends DTO implements Comparable {

  private final int dimId;
  private final int hierId;
  private final int mbrId;
  private final long created;
  private final long retired;

  public ETLHierarchyDefaultMemberDTO(int _dimId,
                                      int _hierId,
                                      int _mbrId,
                                      long _created,
                                      long _retired) {
    this.dimId = _dimId;
    this.hierId = _hierId;
    this.mbrId = _mbrId;
    this.created = _created;
    this.retired = _retired;
  }

  public void affirmValid() {
    ObjectUtil.affirmNotZero("dimId", dimId);
    ObjectUtil.affirmNotZero("hierId", hierId);
    ObjectUtil.affirmNotZero("mbrId", mbrId);    
    ObjectUtil.affirmNotZero("created", created);
    ObjectUtil.affirmNotZero("retired", retired);
  }

  /**
   * @return the dimId
   */
  public int getDimId() {
    return dimId;
  }

  /**
   * @return the hierId
   */
  public int getHierId() {
    return hierId;
  }

  /**
   * @return the mbrId
   */
  public int getMbrId() {
    return mbrId;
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
   * The id steps return the raw difference rather than -1 or 1, e.g. dimId 7 against 4 returns 3.
   * mbrId is never compared, so records with equal dimId, hierId and created compare as 0 whatever
   * their member.
   */
  public int compareTo(Object obj) {
    ETLHierarchyDefaultMemberDTO o = (ETLHierarchyDefaultMemberDTO) obj;

    int aint = dimId - o.dimId;

    if (aint != 0) {
      return aint;
    }

    aint = hierId - o.hierId;
    
    if (aint != 0) {
      return aint;
    }
    
    // Reached only when both ids match; created 100 against 400 gives -300 and returns -1.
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
