/*
 * Handles a test event by reading the template and project names from the message and passing both
 * to the broker's testModel operation.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOperationsBroker;

/**
 * This class implements the message delegate for the Test event.
 * 
 */
public class TestEventMessageDelegate extends BaseEventMessageDelegate {

    @Override
    public void handleEventMessage(BaseEventMessage message, BatchOperationsBroker broker) {        

        // Any message that is not a TestEventMessage fails here with a ClassCastException.
        TestEventMessage testMessage = (TestEventMessage) message;
        String templateName = testMessage.getTemplateName();
        String projectName = testMessage.getProjectName();
        testMessage.getEntityKey();
                    
        broker.testModel(templateName, projectName);
    }
}
