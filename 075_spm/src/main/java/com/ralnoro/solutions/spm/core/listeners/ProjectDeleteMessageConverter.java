package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.svcs.events.sasbroker.EventMessageConversionException;
import com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Builds a ProjectDeleteEventMessage from broker event properties, requiring project id, type and
 * entity key.
 */
public class ProjectDeleteMessageConverter implements EventMessageConverterInterface {
    private static final Logger logger = Logger.getLogger(ProjectDeleteMessageConverter.class);
    private static final String EMSG_NO_PROPERTIES = "No Properties passed in...aborting"; //$NON-NLS-1$

    /**
     * Converts a JMS message instance into the corresponding TransferObject. If
     * the conversion is not possible (maybe the parameter is not the class that
     * this implementation can treatment, maybe it can not be converted to that
     * TransferObject) the implementations must throws a
     * com.ralnoro.svcs.events.sasbroker.EventMessageConversionException.
     *
     * @param message
     *            This is the JMS message received by the Broker. It can not be
     *            null.
     * @return This is the JMS message converted into the corresponding
     *         TransferObject. If the message can not be converted the
     *         implementation must throw a exception. Must never be null.
     */
    public Object convert(MessageInterface message) {
        Map eventProps = message.getProperties();
        if (eventProps == null || eventProps.isEmpty()) {
            throw new EventMessageConversionException(EMSG_NO_PROPERTIES);
        }

		// The project id arrives under "guid" and the entity key under
		// "sas_solutions_LocalAppProperties".
		String projectId = (String) eventProps.get("guid");
		String scEntityKey = (String) eventProps.get("sas_solutions_LocalAppProperties");
		String projectType = (String) eventProps.get("type");

		// All three values are required; the event is refused rather than passed on with gaps.
		if (projectId == null || projectType == null || scEntityKey == null) {
			throw new EventMessageConversionException("Project delete parameters not specified");
		}

		// Only the entity key is trimmed; id and type are used exactly as received.
		scEntityKey = scEntityKey.trim();
		
		// Not guarded by isDebugEnabled, so the strings are built even when debug logging is off.
		logger.debug("Event parameters: ");
		logger.debug("Project Id: " + projectId);
		logger.debug("Project Type: " + projectType);
		logger.debug("ScEntity Key: " + scEntityKey);

		ProjectDeleteEventMessage eventMsg  = new ProjectDeleteEventMessage(scEntityKey, projectId, projectType);
		return eventMsg;
    }
}
