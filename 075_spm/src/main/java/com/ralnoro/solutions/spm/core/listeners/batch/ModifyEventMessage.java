/*
 * Modify request that carries everything the base input message reads, plus a template name and a
 * diagrams file path from the templatename and diagrams properties.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import java.util.Map;

public class ModifyEventMessage extends BaseInputEventMessage {
    
	private static final long serialVersionUID = 1L;
	private String templateName;
	private String diagramsFilePath;
	
	/**
	 * The base constructor reads the eight input paths first. The diagrams path is read only here;
	 * the create message does not read it.
	 */
	public ModifyEventMessage (Map eventProps) {
		super (eventProps);
		this.templateName = this.getMapValue("templatename", eventProps);
		this.diagramsFilePath = this.getMapValue("diagrams", eventProps);
	}

	/**
	 * @return the templateName
	 */
	public String getTemplateName() {
		return this.templateName;
	}

	/**
	 * @param templateName the templateName to set
	 */
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	/**
	 * @return the diagramsFilePath
	 */
	public String getDiagramsFilePath() {
		return this.diagramsFilePath;
	}

	/**
	 * @param diagramsFilePath the diagramsFilePath to set
	 */
	public void setDiagramsFilePath(String diagramsFilePath) {
		this.diagramsFilePath = diagramsFilePath;
	}


}
