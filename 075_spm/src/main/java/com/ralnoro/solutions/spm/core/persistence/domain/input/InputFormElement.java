package com.ralnoro.solutions.spm.core.persistence.domain.input;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * Links an element to a container within one input form, by id.
 */
public class InputFormElement extends PersistentObject {

	public InputFormElement() {
		super();
	}

	private String inputFormId;
	private String containerId;
	private String elementId;
	/**
	 * @return Returns the containerId.
	 */
	public String getContainerId() {
		return containerId;
	}
	/**
	 * @param containerId The containerId to set.
	 */
	public void setContainerId(String containerId) {
		this.containerId = containerId;
	}
	/**
	 * @return Returns the elementId.
	 */
	public String getElementId() {
		return elementId;
	}
	/**
	 * @param elementId The elementId to set.
	 */
	public void setElementId(String elementId) {
		this.elementId = elementId;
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
	 * All three ids stay the same, so callers must re-point inputFormId when copying into another
	 * form.
	 */
	public InputFormElement copy() throws Exception {
		InputFormElement target = (InputFormElement) this.deepClone();
		target.setInputFormId(getInputFormId());
		target.setContainerId(getContainerId());
		target.setElementId(getElementId());
		return target;
	}
	
	

}
