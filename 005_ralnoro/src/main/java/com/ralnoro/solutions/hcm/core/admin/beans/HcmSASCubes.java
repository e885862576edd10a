/*
 * Carries one cube definition: an int id, the name of the base table, a cube name and description,
 * a user-defined flag, dimension and measure text, macro code, a long security code, a SQL build
 * date and a metadata id. It extends Container and adds only field access and a text rendering.
 * Values go in through setters and come out through getters unchanged, with no defaults,
 * validation or links between fields, so callers may set them in any order. toString joins the
 * fields into labelled lines for diagnostic output.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

public class HcmSASCubes extends Container {

    /**
     * Fixed stream version id for Java serialization when the class is serializable through
     * Container; changing it breaks reading back earlier serialized instances.
     */
    private static final long serialVersionUID = 6025780678570727641L;

    private int cubeId;
    private String baseTableName;
    private String cubeName;
    private String cubeDesc;
    /**
     * Plain int flag with no range check, so any value is kept and printed as given.
     */
    private int userDefined;
    /**
     * Dimensions and measure statistics are each a single String; any list structure inside them
     * is left to the code that reads them.
     */
    private String dimensions;
    private String measureStats;
    private String macroCode;
    /**
     * A long, unlike the int id, and stored and printed as a plain number.
     */
    private long securityCode;
    private java.sql.Date buildDate;
    private String metadataId;


    public String getBaseTableName() {
        return baseTableName;
    }

    public void setBaseTableName(String baseTableName) {
        this.baseTableName = baseTableName;
    }

    public java.sql.Date getBuildDate() {
        return buildDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that same Date
     * object show through getBuildDate and toString.
     */
    public void setBuildDate(java.sql.Date buildDate) {
        this.buildDate = buildDate;
    }

    public String getCubeDesc() {
        return cubeDesc;
    }

    public void setCubeDesc(String cubeDesc) {
        this.cubeDesc = cubeDesc;
    }

    public int getCubeId() {
        return cubeId;
    }

    public void setCubeId(int cubeId) {
        this.cubeId = cubeId;
    }

    public String getCubeName() {
        return cubeName;
    }

    public void setCubeName(String cubeName) {
        this.cubeName = cubeName;
    }

    public String getDimensions() {
        return dimensions;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public String getMacroCode() {
        return macroCode;
    }

    public void setMacroCode(String macroCode) {
        this.macroCode = macroCode;
    }

    public String getMeasureStats() {
        return measureStats;
    }

    public void setMeasureStats(String measureStats) {
        this.measureStats = measureStats;
    }

    public long getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(long securityCode) {
        this.securityCode = securityCode;
    }

    public int getUserDefined() {
        return userDefined;
    }

    public void setUserDefined(int userDefined) {
        this.userDefined = userDefined;
    }

    public String getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }

    /**
     * Builds a header line, then labelled lines from cube id through build date in declaration
     * order, joined by HcmCoreUtil.getLineSeparator() with no trailing separator. Null Strings
     * print as "null", and a java.sql.Date prints in its yyyy-mm-dd form, for example "  Build
     * Date : 2020-01-31".
     */
    public String toString() {

        StringBuilder buffer = new StringBuilder("HcmSASCubes :");
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Cube Id : ");
        buffer.append(this.cubeId);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Base Table Name : ");
        buffer.append(this.baseTableName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Cube Name : ");
        buffer.append(this.cubeName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Cube Descripton : ");
        buffer.append(this.cubeDesc);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  User Defined : ");
        buffer.append(this.userDefined);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Dimensions : ");
        buffer.append(this.dimensions);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Measure Stats : ");
        buffer.append(this.measureStats);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Macro Code : ");
        buffer.append(this.macroCode);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Security Code : ");
        buffer.append(this.securityCode);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Build Date : ");
        buffer.append(this.buildDate);
        buffer.append(this.metadataId);
        return buffer.toString();

    }
}
