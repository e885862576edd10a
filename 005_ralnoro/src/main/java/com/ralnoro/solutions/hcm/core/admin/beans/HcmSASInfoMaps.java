/*
 * Holds one information map record: an int id, a type, a source name, a name and description, a
 * long security code, a SQL build date, a code string and a metadata id. It extends Container, and
 * every setter stores its argument unchanged for the matching getter, with no validation, so any
 * call order works. toString renders a subset of the fields as labelled lines for diagnostics.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

public class HcmSASInfoMaps extends Container {

    /**
     * Stream version id for Java serialization when the class is serializable through Container;
     * changing it stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 6701198507222171660L;

    private int infoMapId;
    private String infoMapType;
    private String sourceName;
    private String infoMapName;
    private String infoMapDesc;
    /**
     * A long value, stored and printed as a plain number.
     */
    private long securityCode;
    private java.sql.Date buildDate;
    /**
     * infoMapCode and metadataId are reached only through their accessors and do not appear in the
     * toString output.
     */
    private String infoMapCode;
    private String metadataId;
    

    public String getInfoMapCode() {
        return infoMapCode;
    }

    public void setInfoMapCode(String code) {
        infoMapCode = code;
    }

    public String getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(String id) {
        metadataId = id;
    }

    public java.sql.Date getBuildDate() {
        return buildDate;
    }

    /**
     * Stores the caller's Date reference itself, so later changes to that Date object are seen
     * through getBuildDate.
     */
    public void setBuildDate(java.sql.Date buildDate) {
        this.buildDate = buildDate;
    }

    public String getInfoMapDesc() {
        return infoMapDesc;
    }

    public void setInfoMapDesc(String infoMapDesc) {
        this.infoMapDesc = infoMapDesc;
    }

    public int getInfoMapId() {
        return infoMapId;
    }

    public void setInfoMapId(int infoMapId) {
        this.infoMapId = infoMapId;
    }

    public String getInfoMapName() {
        return infoMapName;
    }

    public void setInfoMapName(String infoMapName) {
        this.infoMapName = infoMapName;
    }

    public String getInfoMapType() {
        return infoMapType;
    }

    public void setInfoMapType(String infoMapType) {
        this.infoMapType = infoMapType;
    }

    public long getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(long securityCode) {
        this.securityCode = securityCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Writes a header and then seven labelled lines, from InfoMap Id through Build Date, joined by
     * HcmCoreUtil.getLineSeparator() with no trailing separator. Null Strings print as "null", and
     * the java.sql.Date prints in yyyy-mm-dd form.
     */
    public String toString() {

        StringBuilder buffer = new StringBuilder("HcmSASInfoMaps :");
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  InfoMap Id : ");
        buffer.append(this.infoMapId);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  InfoMap Type : ");
        buffer.append(this.infoMapType);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Source Name : ");
        buffer.append(this.sourceName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  InfoMap Name : ");
        buffer.append(this.infoMapName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  InfoMap Description : ");
        buffer.append(this.infoMapDesc);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Security Code : ");
        buffer.append(this.securityCode);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("  Build Date : ");
        buffer.append(this.buildDate);
        return buffer.toString();

    }
}
