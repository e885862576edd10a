/*
 * Holds one immutable dimension-type record for ETL: code, name, description, locale, an int role,
 * and created and retired stamps, all set once by the constructor. affirmValid passes code, role
 * and the stamps to ObjectUtil, and compareTo orders by code, then created.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.util.ObjectUtil;

public class ETLDimensionTypeDTO extends DTO implements Comparable {
  
  private final String code;
  private final String name;
  private final String desc;
  private final int localeId;
  private final int role;
  private final long created;
  private final long retired;

  public ETLDimensionTypeDTO(String _code,
          String _name,
          String _desc,
          int _localeId,
          int _role,
          long _created,
          long _retired) {
    this.code = _code;
    this.created = _created;
    this.desc = _desc;
    this.localeId = _localeId;
    this.role = _role;
    this.name = _name;
    this.retired = _retired;
  }

  /**
   * role goes to the same affirmNotZero call as the stamps, while name, desc and localeId are
   * never passed.
   */
  public void affirmValid() {
    ObjectUtil.affirmNotNull("code", code);
    ObjectUtil.affirmNotZero("role", role);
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
   * @return the role
   */
  public int getRole() {
    return role;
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
   * A record of another type throws ClassCastException. When codes match, created decides: 500
   * against 500 gives along 0 and returns 0, so two records that differ only in name, role or
   * retired compare as equal.
   */
  public int compareTo(Object obj) {
    ETLDimensionTypeDTO o = (ETLDimensionTypeDTO) obj;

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
