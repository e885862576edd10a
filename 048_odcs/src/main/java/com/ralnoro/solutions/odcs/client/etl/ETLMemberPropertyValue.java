/*
 * Holds one immutable property value for a member, keyed by member id, property id and locale id,
 * with an untyped value and created and retired stamps. affirmValid hands the stamps, mbrId and
 * propId to ObjectUtil.affirmNotZero, and compareTo sorts by member, property, locale, then
 * created.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.util.ObjectUtil;

public class ETLMemberPropertyValue extends DTO implements Comparable {

  private final int mbrId;
  private final int propId;
  private final int localeId;
  /**
   * Typed as Object and never inspected in this class, so any value, null included, is stored and
   * returned as given.
   */
  private final Object val;
  private final long created;
  private final long retired;

  public ETLMemberPropertyValue(int _mbrId,
                                int _propId,
                                int _localeId,
                                Object _val,
                                long _created,
                                long _retired) {
    this.created = _created;
    this.localeId = _localeId;
    this.mbrId = _mbrId;
    this.propId = _propId;
    this.retired = _retired;
    this.val = _val;
  }

  /**
   * localeId and val are never passed, so a locale of 0 or a null value goes through this method.
   */
  public void affirmValid() {
    ObjectUtil.affirmNotZero("created", created);
    ObjectUtil.affirmNotZero("retired", retired);
    ObjectUtil.affirmNotZero("mbrId", mbrId);
    ObjectUtil.affirmNotZero("propId", propId);
  }

  /**
   * @return the created
   */
  public long getCreated() {
    return created;
  }

  /**
   * @return the localeId
   */
  public int getLocaleId() {
    return localeId;
  }

  /**
   * @return the mbrId
   */
  public int getMbrId() {
    return mbrId;
  }

  /**
   * @return the propId
   */
  public int getPropId() {
    return propId;
  }

  /**
   * @return the retired
   */
  public long getRetired() {
    return retired;
  }

  /**
   * @return the val
   */
  public Object getVal() {
    return val;
  }

  /**
   * Each key returns -1 or 1 at its first difference, e.g. mbrId 5 against 5 and then propId 2
   * against 3 returns -1 before locale or created are read. val is never compared, so two entries
   * that differ only in value compare as 0.
   */
  public int compareTo(Object obj) {
    ETLMemberPropertyValue o = (ETLMemberPropertyValue) obj;

    if (mbrId < o.mbrId) {
      return -1;
    } else if (mbrId > o.mbrId) {
      return 1;
    }

    if (propId < o.propId) {
      return -1;
    } else if (propId > o.propId) {
      return 1;
    }
    if (localeId < o.localeId) {
      return -1;
    } else if (localeId > o.localeId) {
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
