/*
 * Holds one metadata record for a table: an int id, a table name and description, four int flag
 * fields, a format setting, a build order and a build date kept as text. It extends
 * PersistentObject and adds only plain field access plus a text rendering. Each setter stores its
 * argument unchanged and each getter returns it, with no validation or cross-field rules, so
 * fields can be filled in any order. toString lists every field as a labelled line for logging or
 * debugging.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.PersistentObject;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

public class HcmMetaTable extends PersistentObject {

    /**
     * Fixed stream version id for Java serialization, which applies when the class is serializable
     * through its superclass; changing it stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 2847915975847528842L;

    private int id;
    private String hcmTableName;
    private String description;
    /**
     * The is* fields and useFormat are plain ints rather than booleans, and no setter limits them
     * to 0 or 1, so any int is stored and printed exactly as given.
     */
    private int isMaster;
    private int isHistory;
    private int isHidden;
    private int isGeoTable;
    private int useFormat;
    private int bldOrder;
    /**
     * Unlike the SAS beans in this package, the build date here is a String, so its format is
     * whatever the caller supplies and nothing parses or checks it.
     */
    private String buildDate;

    public int getBldOrder() {
        return bldOrder;
    }

    public void setBldOrder(int bldOrder) {
        this.bldOrder = bldOrder;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHcmTableName() {
        return hcmTableName;
    }

    public void setHcmTableName(String hcmTableName) {
        this.hcmTableName = hcmTableName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    public int getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(int isMaster) {
        this.isMaster = isMaster;
    }

    public int getUseFormat() {
        return useFormat;
    }

    public void setUseFormat(int useFormat) {
        this.useFormat = useFormat;
    }

    public int getIsGeoTable() {
        return isGeoTable;
    }

    public void setIsGeoTable(int isGeoTable) {
        this.isGeoTable = isGeoTable;
    }

    /**
     * Starts with a header, then writes one "  Label : value" line per field in declaration order,
     * separated by HcmCoreUtil.getLineSeparator() with no separator after the last line. A null
     * String prints as "null" and an unset int as 0, so a freshly constructed object shows "  Id :
     * 0" and "  HCM Table Name : null".
     */
    public String toString() {

        StringBuilder buffer = new StringBuilder("HcmMetaTable :");
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Id : ");
        buffer.append(this.id);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  HCM Table Name : ");
        buffer.append(this.hcmTableName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Description : ");
        buffer.append(this.description);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Is Master : ");
        buffer.append(this.isMaster);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Is History : ");
        buffer.append(this.isHistory);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Is Hidden : ");
        buffer.append(this.isHidden);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Is Geo Table : ");
        buffer.append(this.isGeoTable);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Use Format : ");
        buffer.append(this.useFormat);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Build Order : ");
        buffer.append(this.bldOrder);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Build Date : ");
        buffer.append(this.buildDate);
        return buffer.toString();

    }
}
