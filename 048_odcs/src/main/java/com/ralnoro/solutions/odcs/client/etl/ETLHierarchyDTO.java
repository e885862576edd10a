/*
 * Holds one immutable hierarchy record for ETL: code, name, description, locale, a hidden flag,
 * and created and retired stamps, all fixed at construction. affirmValid hands code and the two
 * stamps to ObjectUtil checks, and compareTo sorts records by code and then by created stamp.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.util.ObjectUtil;

public class ETLHierarchyDTO extends DTO implements Comparable {

  private final String code;
  private final String name;
  private final String desc;
  private final int localeId;
  private final boolean hidden;
  private final long created;
  private final long retired;

  public ETLHierarchyDTO(String _code,
                         String _name,
                         String _desc,
                         int _localeId,
                         boolean _hidden,
                         long _created,
                         long _retired) {
    this.code = _code;
    this.created = _created;
    this.desc = _desc;
    this.localeId = _localeId;
    this.hidden = _hidden;
    this.name = _name;
    this.retired = _retired;
  }

  /**
   * name, desc, localeId and hidden are never passed here, so a null name or a localeId of 0 has
   * no effect on this method.
   */
  public void affirmValid() {
    ObjectUtil.affirmNotNull("code", code);
    ObjectUtil.affirmNotZero("created", created);
    ObjectUtil.affirmNotZero("retired", retired);
  }

  /**
   * @return the code
   */
  public String getCode() {
    return code;
  }

  /**
   * @return the hidden
   */
  public boolean isHidden() {
    return hidden;
  }
  
  /**
   * @return the created
   */
  public long getCreated() {
    return created;
  }

  /**
   * @return the desc
   */
  public String getDesc() {
    return desc;
  }

  /**
   * @return the localeId
   */
  public int getLocaleId() {
    return localeId;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @return the retired
   */
  public long getRetired() {
    return retired;
  }

  /**
   * A null argument or a null code throws NullPointerException. For equal codes the sign of
   * created minus o.created decides: 300 against 200 gives 100 and returns 1.
   */
  public int compareTo(Object obj) {
    ETLHierarchyDTO o = (ETLHierarchyDTO) obj;

    int aint = code.compareTo(o.code);

    if (aint != 0) {
      return aint;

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
