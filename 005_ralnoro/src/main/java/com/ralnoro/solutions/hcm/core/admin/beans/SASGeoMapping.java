/*
 * Holds one mapping entry: an int level number and level name, paired with a map name, a map level
 * name, a default value and a link field. It extends Container and exposes each field through
 * final accessors that store and return values unchanged. toString prints all six fields for
 * diagnostics.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

public class SASGeoMapping extends Container {

  /**
   * Stream version id for Java serialization when the class is serializable through Container;
   * changing it breaks reading back earlier serialized instances.
   */
  private static final long serialVersionUID = -8722706666354115572L;

  private int levelNo;
  private String levelName;
  private String mapName;
  private String mapLevelName;
  private String mapDefaultValue;
  private String linkField;

  /**
   * Every accessor in this class is final, so a subclass cannot change how these fields are read
   * or written.
   */
  public final int getLevelNo() {
    return levelNo;
  }

  public final void setLevelNo(int levelNo) {
    this.levelNo = levelNo;
  }

  public final String getLevelName() {
    return levelName;
  }

  public final void setLevelName(String levelName) {
    this.levelName = levelName;
  }

  public final String getMapName() {
    return mapName;
  }

  public final void setMapName(String mapName) {
    this.mapName = mapName;
  }

  public final String getMapLevelName() {
    return mapLevelName;
  }

  public final void setMapLevelName(String mapLevelName) {
    this.mapLevelName = mapLevelName;
  }

  public final String getMapDefaultValue() {
    return mapDefaultValue;
  }

  public final void setMapDefaultValue(String mapDefaultValue) {
    this.mapDefaultValue = mapDefaultValue;
  }

  public final String getLinkField() {
    return linkField;
  }

  public final void setLinkField(String linkField) {
    this.linkField = linkField;
  }

  /**
   * Writes a header and then one labelled line per field in declaration order, separated by
   * HcmCoreUtil.getLineSeparator() with none after the last. An object with only levelNo 2 set
   * prints "  Level No : 2", and the remaining String fields each print as "null".
   */
  public String toString() {

    StringBuilder buffer = new StringBuilder("SASGeoMapping :");
    buffer.append(HcmCoreUtil.getLineSeparator());
    buffer.append("  Level No : ");
    buffer.append(this.levelNo);
    buffer.append(HcmCoreUtil.getLineSeparator());
    buffer.append("  Level Name : ");
    buffer.append(this.levelName);
    buffer.append(HcmCoreUtil.getLineSeparator());
    buffer.append("  Map Name : ");
    buffer.append(this.mapName);
    buffer.append(HcmCoreUtil.getLineSeparator());
    buffer.append("  Map Level Name : ");
    buffer.append(this.mapLevelName);
    buffer.append(HcmCoreUtil.getLineSeparator());
    buffer.append("  Map Default Value : ");
    buffer.append(this.mapDefaultValue);
    buffer.append(HcmCoreUtil.getLineSeparator());
    buffer.append("  Link Field : ");
    buffer.append(this.linkField);
    return buffer.toString();

  }
}
