/*
 * Turns a broker message into a ScorecardCopyEventMessage. A null or empty property map is
 * rejected with EventMessageConversionException.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.svcs.events.sasbroker.EventMessageConversionException;
import com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface;

import java.util.Map;

import org.apache.log4j.Logger;

public class ScorecardCopyMessageConverter implements EventMessageConverterInterface {
    private static final Logger logger = Logger.getLogger(ScorecardCopyMessageConverter.class);
    private static final String EMSG_NO_PROPERTIES = "No Properties passed in...aborting";

    public Object convert(MessageInterface incomingMessage) {
        Map eventProps = incomingMessage.getProperties();
        if (eventProps == null || eventProps.isEmpty()) {
            throw new EventMessageConversionException(EMSG_NO_PROPERTIES);
        }
        // The constructor checks that the scorecard id, scorecard name and destination id are
        // present, and throws the same exception if any is missing.
        ScorecardCopyEventMessage newMessage = new ScorecardCopyEventMessage(eventProps);
        return newMessage;
    }
}
