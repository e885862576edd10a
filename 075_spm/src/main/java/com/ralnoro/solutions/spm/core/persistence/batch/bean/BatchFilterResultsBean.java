/*
 * Bundles a scorecard with the element and cell lists found for it by a filter. The constructor
 * and setters store the given references as they are, including nulls, and the lists are untyped.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

import java.util.List;

public class BatchFilterResultsBean {

	Scorecard scorecard;
	List elements;
	List cells;
	
	public BatchFilterResultsBean(Scorecard scorecard, List elements, List cells) {
		this.scorecard = scorecard;
		this.elements = elements;
		this.cells = cells;
	}

	public List getElements() {
		return elements;
	}

	public void setElements(List elements) {
		this.elements = elements;
	}

	public Scorecard getScorecard() {
		return scorecard;
	}

	public void setScorecard(Scorecard scorecard) {
		this.scorecard = scorecard;
	}

	public List getCells() {
		return cells;
	}

	public void setCells(List cells) {
		this.cells = cells;
	}
	
	
}
