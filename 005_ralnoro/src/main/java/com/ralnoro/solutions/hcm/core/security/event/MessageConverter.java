/*
 * Passes each broker message through unchanged, so the delegate receives the original
 * MessageInterface object.
 */
package com.ralnoro.solutions.hcm.core.security.event;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface;

public class MessageConverter implements EventMessageConverterInterface{
    public Object convert(MessageInterface message) {
        return message;
      }
}
