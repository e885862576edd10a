/*
 * Pairs an element name with a scorecard id; the constructor stores both as given, with no null or
 * empty checks, and the setters replace either one later.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.test;

public class BatchMaintPerformanceElementBean {
    private String elementName;
    private String scorecardid;

    public BatchMaintPerformanceElementBean(String ename, String scid) {
        this.elementName = ename;
        this.scorecardid = scid;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String name) {
        this.elementName = name;
    }

    public String getScorecardid() {
        return scorecardid;
    }

    public void setScorecardid(String id) {
        this.scorecardid = id;
    }
}
