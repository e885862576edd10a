/*
 * Gives each added container, element, element type and metric attribute id a zero-based sequence
 * number, with a separate map and counter for each kind, and also holds an int result type. Each
 * add call stores the current counter value and then increments it, so ids get 0, 1, 2 in call
 * order.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import java.util.HashMap;

/**
 * Maps object ids to the order in which they were added
 */
public class BatchDataMapBean {

    private HashMap containerMap;

    private HashMap elementMap;

    private HashMap elementTypeMap;

    private HashMap metricAttrMap;

    private int resultType;

    private int coCounter;

    private int elCounter;

    private int elementTypeCounter;

    private int metricAttributeCounter;

    public BatchDataMapBean(int rt) {
        this.resultType = rt;
        this.containerMap = new HashMap();
        this.elementMap = new HashMap();
        this.elementTypeMap = new HashMap();
        this.metricAttrMap = new HashMap();
        metricAttributeCounter = 0;
        elementTypeCounter = 0;
        this.elCounter = 0;
        this.coCounter = 0;
    }

    public void addElementType(String etId) {
        // Re-adding an existing id replaces its number and still advances the counter: adding "a",
        // "b", "a" leaves a mapped to 2 and b to 1.
        elementTypeMap.put(etId, new Integer(elementTypeCounter++));
    }

    public void addMetricAttribute(String maId) {
        metricAttrMap.put(maId, new Integer(metricAttributeCounter++));
    }

    public void addContainer(String containerId) {
        containerMap.put(containerId, new Integer(coCounter++));
    }

    public void addElement(String elementId) {
        elementMap.put(elementId, new Integer(elCounter++));
    }

    public HashMap getElementMap() {
        return this.elementMap;
    }

    /**
     * Replacing the map leaves elCounter unchanged, so later addElement calls continue from the
     * old count.
     */
    public void setElementMap(HashMap elementMap) {
        this.elementMap = elementMap;
    }

    public int getResultType() {
        return this.resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public HashMap getContainerMap() {
        return this.containerMap;
    }

    public void setContainerMap(HashMap containerMap) {
        this.containerMap = containerMap;
    }

    public int getElCounter() {
        return this.elCounter;
    }

    public void setElCounter(int elCounter) {
        this.elCounter = elCounter;
    }

    public int getCoCounter() {
        return this.coCounter;
    }

    /**
     * Lowering the counter lets a later addContainer reuse a number another id already holds.
     */
    public void setCoCounter(int coCounter) {
        this.coCounter = coCounter;
    }
}
