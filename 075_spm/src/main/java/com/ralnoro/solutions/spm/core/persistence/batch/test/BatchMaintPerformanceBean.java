/*
 * Carries the settings and shared collections that the batch performance run hands to each
 * creation step as a single object. The test driver fills the scalar fields after its database
 * lookups. It then passes the same instance to each step in turn, so the two maps and the buffer
 * are state shared across steps. The maps have no setters, so callers read and fill them through
 * the returned references.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.test;

import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.util.HashMap;

public class BatchMaintPerformanceBean {
    private String entityKey;
    private String cultureId;
    private String projectId;
    private String scorecardName;
    private String elementName;
    private String elementTypeId;
    private int formula;

    /**
     * Supplied by the caller; the test driver passes one buffer created with capacity 1000.
     */
    private StringBuffer sb;
    private OperationsObjectBroker operationsBroker;

    private HashMap scorecardMap;
    private HashMap elementMap;

    /**
     * Sizes the maps up front from the expected counts: 1000 scorecards of 10 elements give
     * capacities 1000 and 10000. A negative count, or a product that overflows int, makes HashMap
     * throw IllegalArgumentException.
     */
    public BatchMaintPerformanceBean(int scorecards, int elements) {
        scorecardMap = new HashMap(scorecards);
        elementMap = new HashMap((scorecards) * (elements));
    }

    public String getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }

    public String getCultureId() {
        return cultureId;
    }

    public void setCultureId(String cultureId) {
        this.cultureId = cultureId;
    }

    public int getFormula() {
        return formula;
    }

    public void setFormula(int formula) {
        this.formula = formula;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getScorecardName() {
        return scorecardName;
    }

    public void setScorecardName(String scorecardName) {
        this.scorecardName = scorecardName;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public StringBuffer getSb() {
        return sb;
    }

    public void setSb(StringBuffer sb) {
        this.sb = sb;
    }

    public OperationsObjectBroker getOperationsBroker() {
        return operationsBroker;
    }

    public void setOperationsBroker(OperationsObjectBroker operationsBroker) {
        this.operationsBroker = operationsBroker;
    }

    public HashMap getScorecardMap() {
        return scorecardMap;
    }

    public HashMap getElementMap() {
        return elementMap;
    }

    public String getElementTypeId() {
        return elementTypeId;
    }

    public void setElementTypeId(String elementTypeId) {
        this.elementTypeId = elementTypeId;
    }
}
