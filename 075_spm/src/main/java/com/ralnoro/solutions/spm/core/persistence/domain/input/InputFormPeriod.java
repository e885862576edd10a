package com.ralnoro.solutions.spm.core.persistence.domain.input;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * The InputFormPeriod allows specification of a time period for the InputForm
 * 
 */
public class InputFormPeriod extends PersistentObject {

	public InputFormPeriod() {
		super();
	}

	private String inputFormId;
	/**
	 * Period counts are not validated, so negative values are stored as given.
	 */
	private int numberPastPeriods;
	private int numberFuturePeriods;
	private boolean inBetweenPastPeriods;
	private boolean inBetweenFuturePeriods;
	/**
	 * @return Returns the inBetweenFuturePeriods.
	 */
	public boolean isInBetweenFuturePeriods() {
		return inBetweenFuturePeriods;
	}
	/**
	 * @param inBetweenFuturePeriods The inBetweenFuturePeriods to set.
	 */
	public void setInBetweenFuturePeriods(boolean inBetweenFuturePeriods) {
		this.inBetweenFuturePeriods = inBetweenFuturePeriods;
	}
	/**
	 * @return Returns the inBetweenPastPeriods.
	 */
	public boolean isInBetweenPastPeriods() {
		return inBetweenPastPeriods;
	}
	/**
	 * @param inBetweenPastPeriods The inBetweenPastPeriods to set.
	 */
	public void setInBetweenPastPeriods(boolean inBetweenPastPeriods) {
		this.inBetweenPastPeriods = inBetweenPastPeriods;
	}
	/**
	 * @return Returns the inputFormId.
	 */
	public String getInputFormId() {
		return inputFormId;
	}
	/**
	 * @param inputFormId The inputFormId to set.
	 */
	public void setInputFormId(String inputFormId) {
		this.inputFormId = inputFormId;
	}
	/**
	 * @return Returns the numberFuturePeriods.
	 */
	public int getNumberFuturePeriods() {
		return numberFuturePeriods;
	}
	/**
	 * @param numberFuturePeriods The numberFuturePeriods to set.
	 */
	public void setNumberFuturePeriods(int numberFuturePeriods) {
		this.numberFuturePeriods = numberFuturePeriods;
	}
	/**
	 * @return Returns the numberPastPeriods.
	 */
	public int getNumberPastPeriods() {
		return numberPastPeriods;
	}
	/**
	 * @param numberPastPeriods The numberPastPeriods to set.
	 */
	public void setNumberPastPeriods(int numberPastPeriods) {
		this.numberPastPeriods = numberPastPeriods;
	}
	
	
	/**
	 * The copy keeps the same inputFormId. The counts and flags are set again from this instance
	 * after deepClone.
	 */
	public InputFormPeriod copy() throws Exception {
		InputFormPeriod target = (InputFormPeriod) this.deepClone();
		target.setInputFormId(getInputFormId());
		target.setNumberPastPeriods(getNumberPastPeriods());
		target.setInBetweenPastPeriods(isInBetweenPastPeriods());
		target.setNumberFuturePeriods(getNumberFuturePeriods());
		target.setInBetweenFuturePeriods(isInBetweenFuturePeriods());
		return target;
	}



	
	
}
