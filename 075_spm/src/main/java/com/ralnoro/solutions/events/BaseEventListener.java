/*
 * Adapts the broker's string callback to the typed one that subclasses implement: eventOccurred
 * wraps the raw event text in a BrokerMessage and passes it to processEvent.
 */
package com.ralnoro.solutions.events;

import com.ralnoro.services.events.broker.BrokerMessage;
import com.ralnoro.services.events.broker.ListenerInterface;
import com.ralnoro.services.events.broker.MessageBodyConversionException;
import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.events.broker.flowengine.ResponseHandlerInterface;

import java.rmi.RemoteException;

/**
 * The base of the solutions' event listeners: registered with the event broker, a listener gets
 * each event of the names it is registered for in its processEvent.
 */
public abstract class BaseEventListener implements ListenerInterface {

    protected BaseEventListener() throws RemoteException {
    }

    public abstract void processEvent(MessageInterface event, ResponseHandlerInterface rh);

    public void eventOccurred(String event) throws RemoteException {
        try {
            // No response handler is given, so processEvent sees null for rh on this path.
            processEvent(new BrokerMessage(event), null);
        } catch (MessageBodyConversionException e) {
            // A conversion failure leaves as the RemoteException that the method declares, with
            // the original as its cause.
            throw new RemoteException(e.getMessage(), e);
        }
    }
}
