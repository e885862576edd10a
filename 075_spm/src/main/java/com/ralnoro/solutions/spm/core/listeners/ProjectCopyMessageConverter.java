package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.svcs.events.sasbroker.EventMessageConversionException;
import com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface;

import java.util.Map;

/**
 * This adapter receives an event on the SAS Broker and translates it into the
 * corresponding ProjectCopyEventMessage.
 */
public class ProjectCopyMessageConverter implements EventMessageConverterInterface {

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
        // Any map without the required project keys is rejected inside the ProjectCopyEventMessage
        // constructor.
        Object eventMsg = null;
        Map eventProps = message.getProperties();
        // A message with no properties cannot describe a copy, so it is refused before
        // construction.
        if (eventProps == null || eventProps.isEmpty()) {
            throw new EventMessageConversionException(EMSG_NO_PROPERTIES);
        }
        eventMsg = new ProjectCopyEventMessage(eventProps);

        return eventMsg;

    }
}
