/*
 * Pairs a model ID with a cube name in a mutable holder; the constructor and setters store values
 * unchecked, so either field may be null.
 */
package com.ralnoro.solutions.profitability.webapp.beans;

public class BeanDetailReport {

    // Fields    
     private Integer modelId;
     private String cubeName;

    // Constructors

	public BeanDetailReport(Integer modelId, String cubeName) {
		this.modelId = modelId;
		this.cubeName = cubeName;
	}
	
	public Integer getModelId() {
		return modelId;
	}

	public String getCubeName() {
		return cubeName;
	}

	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}

	public void setCubeName(String cubeName) {
		this.cubeName = cubeName;
	}
}
