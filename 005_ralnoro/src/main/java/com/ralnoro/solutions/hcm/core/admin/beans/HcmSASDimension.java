/*
 * Describes one level of a dimension: the int id of its table, the dimension's name, label and
 * type, a level name, and an int level order. It extends Container, and its accessors store and
 * return values unchanged with no checks or defaults beyond Java's own. toString prints all six
 * fields for diagnostics.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

public class HcmSASDimension extends Container {

    /**
     * Stream version id for Java serialization when the class is serializable through Container;
     * changing it stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 6025780678570727641L;

    private int tableId;
    private String dimensionName;
    private String dimensionLabel;
    private String dimensionType;
    private String levelName;
    /**
     * Unchecked int position, so negative or repeated values are accepted, and an unset order
     * reads as 0.
     */
    private int levelOrder;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public String getDimensionLabel() {
        return dimensionLabel;
    }

    public void setDimensionLabel(String dimensionLabel) {
        this.dimensionLabel = dimensionLabel;
    }

    public String getDimensionType() {
        return dimensionType;
    }

    public void setDimensionType(String dimensionType) {
        this.dimensionType = dimensionType;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLevelOrder() {
        return levelOrder;
    }

    public void setLevelOrder(int levelOrder) {
        this.levelOrder = levelOrder;
    }

    /**
     * Writes a header line and then one labelled line per field in declaration order, separated by
     * HcmCoreUtil.getLineSeparator(). For example, tableId 3 with no level name set gives "  Table
     * Id : 3", then "  Level Name : null", then "  Level Order : 0" as the last line, with no
     * separator after it.
     */
    public String toString() {

        StringBuilder buffer = new StringBuilder("HcmSASDimension :");
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Table Id : ");
        buffer.append(this.tableId);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Dimension Name : ");
        buffer.append(this.dimensionName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Dimension Label : ");
        buffer.append(this.dimensionLabel);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Dimension Type : ");
        buffer.append(this.dimensionType);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Level Name : ");
        buffer.append(this.levelName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Level Order : ");
        buffer.append(this.levelOrder);
        return buffer.toString();

    }
}
