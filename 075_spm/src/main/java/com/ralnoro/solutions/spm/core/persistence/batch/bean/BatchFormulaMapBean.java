/*
 * Pairs a container id with a formula map held as a single string; unlike the other batch beans,
 * it extends nothing.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

public class BatchFormulaMapBean {

	private String containerId;
	private String formulaMap;

	public String getContainerId() {
		return containerId;
	}

	public void setContainerId(String containerId) {
		this.containerId = containerId;
	}

	public String getFormulaMap() {
		return formulaMap;
	}

	public void setFormulaMap(String formulaMap) {
		this.formulaMap = formulaMap;
	}
}
