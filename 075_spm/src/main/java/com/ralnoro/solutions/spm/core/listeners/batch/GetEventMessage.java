/*
 * Get request that holds a template name and a filter file path, read from the templatename and
 * filterfile properties. Unlike the create and modify messages, it carries none of the input file
 * paths.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import java.util.Map;

public class GetEventMessage extends BaseEventMessage {
    
	private static final long serialVersionUID = 1L;
	private String filterFile;
	private String templateName;
	
	public GetEventMessage (Map eventProps) {
		super (eventProps);
		this.templateName = this.getMapValue("templatename", eventProps);
		this.filterFile = this.getMapValue("filterfile", eventProps);

	}

	public String getFilterFile() {
		return this.filterFile;
	}

	public void setFilterFile(String filterFile) {
		this.filterFile = filterFile;
	}
	
	public String getTemplateName() {
		return this.templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

}
