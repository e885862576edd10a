package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.svcs.events.sasbroker.EventMessageConversionException;
import com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * ProjectUpdateMessageConverter
 *
 * Converts the projectid, projectType and scientitykey properties of an<br>
 * incoming broadcast message into a ProjectUpdateEventMessage.<br><br>
 */
public class ProjectUpdateMessageConverter implements EventMessageConverterInterface {

    // log4j Logger and constants
    private static final Logger logger = Logger.getLogger(ProjectUpdateMessageConverter.class);
    private static final String EMSG_NO_PROPERTIES = "No Properties passed in...aborting";    

    /**
     * Converts incoming MessageInterface to a form usable by the
     * Event System Message sender.  Looks for the parameters
     * projectid, projectType and scientitykey in the message properties.
     *
     * @param incomingMessage - incoming message from portal broadcast mechanism
     * @return ProjectUpdateEventMessage - a serializable, converted output token
     * @throws EventMessageConversionException
     */
    public Object convert(MessageInterface incomingMessage) {
        // Project update should have properties injected by portal broadcast
        Map eventProps = incomingMessage.getProperties();
        // An empty map is rejected the same as a missing one, so a message with no properties
        // never reaches the key lookups below.
        if (eventProps == null || eventProps.isEmpty()) {
            throw new EventMessageConversionException(EMSG_NO_PROPERTIES);
        }        
        // Keys are case sensitive: "projectid" and "scientitykey" are lower case but "projectType"
        // is mixed case. A value that is not a String fails here with a ClassCastException.
        String projectId = (String) eventProps.get("projectid");
        String scEntityKey = (String) eventProps.get("scientitykey");
        String projectType = (String) eventProps.get("projectType");
        // All three values are required; an empty string passes this check, and only the entity
        // key is trimmed afterwards.
        if (projectId == null || projectType == null || scEntityKey == null) {
           throw new EventMessageConversionException("Project update parameters not specified");
        }
        // trim the passed in key
        scEntityKey = scEntityKey.trim();
        // DEBUG LOGGING
    	logger.debug("Event parameters: ");
    	logger.debug("Project Id: " + projectId);
    	logger.debug("Project Type: " + projectType);
    	logger.debug("ScEntity Key: " + scEntityKey);        
        // Argument order is entity key, project id, project type, which differs from the order the
        // values are read above.
        ProjectUpdateEventMessage newMessage = new ProjectUpdateEventMessage(scEntityKey, projectId, projectType);        
        return newMessage;
    }
}
