package com.ralnoro.solutions.events;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.events.broker.flowengine.ResponseHandlerInterface;

import java.rmi.RemoteException;

/**
 * The base of the solutions' event listeners: the event broker hands each event that a listener
 * is registered for to its processEvent.
 */
public abstract class BaseEventListener {

    protected BaseEventListener() throws RemoteException {
    }

    public abstract void processEvent(MessageInterface event, ResponseHandlerInterface rh);
}
