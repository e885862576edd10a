/*
 * Builds a batch event message for a test event, adding the template name taken from the
 * "templatename" map entry to the fields the base input message reads.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import java.util.Map;

/**
 * This class creates an event message from a test event.
 * 
 */
public class TestEventMessage extends BaseInputEventMessage {
    
    private String templateName;

    public TestEventMessage(Map eventProps) {
        super(eventProps);
        // Runs after the base constructor has already processed the same property map.
        templateName = getMapValue("templatename", eventProps);
    }

    public String getTemplateName() {
        return templateName;
    }
    
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

}
