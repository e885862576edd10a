/*
 * Create request that carries every input file path from the base input message, plus a template
 * name read from the templatename property.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import java.util.Map;

public class CreateEventMessage extends BaseInputEventMessage {
    
	private static final long serialVersionUID = 1L;
	private String templateName;

	
	public CreateEventMessage (Map eventProps) {
		super (eventProps);
		this.templateName = this.getMapValue("templatename", eventProps);

	}

	public String getTemplateName() {
		return this.templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}


}
