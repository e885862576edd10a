package com.ralnoro.solutions.spm.core.persistence.domain.input;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * The InputFormUser maps an InputForm to a user
 * 
 */
public class InputFormUser extends PersistentObject {

	public InputFormUser() {
		super();
	}

	private String inputFormId;
	private String userId;
	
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
	 * @return Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * Both ids are kept, so the copy maps the same form to the same user until the caller changes
	 * them.
	 */
	public InputFormUser copy() throws Exception {
		InputFormUser target = (InputFormUser) this.deepClone();
		target.setInputFormId(getInputFormId());
		target.setUserId(getUserId());
		return target;
	}



}
