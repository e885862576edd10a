/*
 * Holds one immutable dimension record for ETL: code, name, description, locale, edit and
 * visibility flags, created and retired stamps, and an optional alias record of the same type. The
 * nine-argument constructor passes a null alias to the ten-argument one, so every instance is
 * built by the second. affirmValid hands selected fields to ObjectUtil checks, and compareTo
 * orders records by code and then by created stamp. aliasDimTypeId is the one field that can
 * change after construction, through its setter.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.util.ObjectUtil;

public class ETLDimensionDTO extends DTO implements Comparable {

  private final String code;
  private final String name;
  private final String desc;
  private final int localeId;
  private final boolean editable;
  private final boolean editablePast;
  private final boolean hidden;
  private final long created;
  private final long retired;
  /**
   * Another dimension record that this one is an alias of; it is null when the nine-argument
   * constructor is used.
   */
  private final ETLDimensionDTO alias; 
  
  /**
   * Not final and set by neither constructor, so it stays 0 until setAliasDimTypeId is called.
   */
  private int aliasDimTypeId;
  
  public ETLDimensionDTO(String code,
                         String name,
                         String desc,
                         int localeId,
                         boolean editable,
                         boolean editablePast,
                         boolean hidden,
                         long created,
                         long retired) {
    this(code,name,desc,localeId,editable,editablePast,hidden,created,retired,null);
  }
  public ETLDimensionDTO(String code,
                         String name,
                         String desc,
                         int localeId,
                         boolean editable,
                         boolean editablePast,
                         boolean hidden,
                         long created,
                         long retired,
                         ETLDimensionDTO alias) {
    this.code = code;
    this.created = created;
    this.desc = desc;
    this.editable = editable;
    this.editablePast = editablePast;
    this.hidden = hidden;
    this.localeId = localeId;
    this.name = name;
    this.retired = retired;
    this.alias =alias;
  }

  /**
   * Only code, created and retired go to ObjectUtil, each under its field name; name, desc,
   * localeId, the flags and alias are never passed.
   */
  public void affirmValid() {
    ObjectUtil.affirmNotNull("code",code);
    ObjectUtil.affirmNotZero("created",created); 
    ObjectUtil.affirmNotZero("retired",retired);
  }

  /**
   * @return the aliasDimTypeId
   */
  public int getAliasDimTypeId() {
    return aliasDimTypeId;
  }
  /**
   * @param aliasDimId the aliasDimTypeId to set
   */
  public void setAliasDimTypeId(int aliasDimId) {
    this.aliasDimTypeId = aliasDimId;
  }
  /**
   * @return the code
   */
  public String getCode() {
    return code;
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
   * @return the editable
   */
  public boolean isEditable() {
    return editable;
  }
  /**
   * @return the editablePast
   */
  public boolean isEditablePast() {
    return editablePast;
  }
  /**
   * @return the hidden
   */
  public boolean isHidden() {
    return hidden;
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
   * @return the alias
   */
  public ETLDimensionDTO getAlias() {
    return alias;
    
  }
  
  /**
   * Casting means any other type throws ClassCastException, and a null argument or a null code
   * throws NullPointerException. Codes order as String.compareTo does, and created decides only
   * when codes are equal, e.g. created 100 against 250 gives -150 and returns -1.
   */
  public int compareTo(Object obj) {
    ETLDimensionDTO o = (ETLDimensionDTO) obj;
    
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
