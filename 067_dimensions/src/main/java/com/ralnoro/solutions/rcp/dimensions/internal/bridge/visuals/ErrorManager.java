package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Manager class for object related error handling
 */
public class ErrorManager {

    /**
     * Map for collecting error messages.
     */
    private Map errMsgMap;
    /**
     * Map for collecting error severity for the error messages.
     */
    private Map errSeverityMap;
    /**
     * Map for collecting error exceptions for the error messages.
     */
    private Map errExceptionMap;
    /**
     * Stack for collecting error identifiers. Just the last one
     * added will be shown as the current error.
     */
    private Stack errStack;

    /**
     * List of change listeners which are notified
     * if the error stack has changed due to adding or removing
     * of errors.
     */
    private EventListenerList listenerList;

    /**
     * Constructor for the class initializing internal maps
     * and stack.
     */
    public ErrorManager() {
        // Starts with an empty message map of its own.
        this(new HashMap());
    }

    /**
     * Constructor for the class initializing internal maps
     * and stack.
     * @param errorMsgMap the map which all the error messages
     * will be added to.
     */
    public ErrorManager(Map errorMsgMap) {
        errMsgMap = errorMsgMap;
        errSeverityMap = new HashMap();
        errExceptionMap = new HashMap();
        listenerList = new EventListenerList();
        errStack = new Stack();
    }

    
    /**
     * Adds a change listener to the list.
     * @param l a ChangeListener
     */
    public void addChangeListener(ChangeListener l) {
        listenerList.add(ChangeListener.class, l);
    }

    /**
     * Removes a change listener from the list.
     * @param l a ChangeListener
     */
    public void removeChangeListener(ChangeListener l) {
        listenerList.remove(ChangeListener.class, l);
    }

    /**
     * Fires the change event to every registered listener.
     */
    protected void fireChangeEvent() {
        // The event is created lazily, so no object is allocated when there are no listeners; all
        // listeners receive the same instance.
        ChangeEvent evt = null;
        EventListener[] listeners = listenerList.getListeners(ChangeListener.class);
        for (int i = 0; i < listeners.length; i++) {
            if (evt == null) {
                evt = new ChangeEvent(this);
            }

            ((ChangeListener) listeners[i]).stateChanged(evt);
        }
    }

    /**
     * Removes all the error identifiers from the queue.
     */
    public void clearErrorIds() {
        // Severities and messages are kept; only the stack and exceptions are cleared. No event
        // fires when the stack was already empty.
        if (!errStack.isEmpty()) {
            errStack.clear();
            errExceptionMap.clear();
            fireChangeEvent();
        }
    }

    /**
     * Removes the given error identifier from the error stack.
     * Returns the current error identifier after the removal,
     * or <code>null</code> if no error identifier is left.
     * @param errID the error identifier
     */
    public Object removeErrorId(Object errID) {
        return removeErrorId(errID, false);
    }

    /**
     * Removes the given error identifier from the error stack.
     * Returns the current error identifier after the removal,
     * or <code>null</code> if no error identifier is left.
     * @param errID the error identifier
     * @param fireEvent if true the change event will be fired
     */
    public Object removeErrorId(Object errID, boolean fireEvent) {
        // Passing fireEvent true forces the event even when the id was not on the stack.
        boolean fireChangeEvent = fireEvent;
        // Remove the error id from the stack list
        if (errStack.remove(errID)) {
            errExceptionMap.remove(errID);
            fireChangeEvent = true;
        }

        if (fireChangeEvent) {
            fireChangeEvent();
        }

        // all error identifiers removed?
        if (errStack.isEmpty()) {
            return null;
        }

        // return last error identifier
        return errStack.peek();
    }

    /**
     * Adds an error identifier to the error stack. A change event
     * is fired if the identifier was not yet known.
     * @param errID the error identifier
     */
    public void addErrorId(Object errID) {
        addErrorId(errID, null, false);
    }

    /**
     * Adds an error identifier to the error stack. A change event
     * is fired if the identifier was not yet known.
     * @param errID the error identifier
     * @param exception the optional exception causing the error
     */
    public void addErrorId(Object errID, Throwable exception) {
        addErrorId(errID, exception, false);
    }

    /**
     * Adds an error identifier to the error stack.
     * 
     * @param errID the error identifier
     * @param fireEvent if true the change event will be fired
     */
    public void addErrorId(Object errID, boolean fireEvent) {
        addErrorId(errID, null, fireEvent);
    }

    /**
     * Adds an error identifier to the error stack.
     * 
     * @param errID the error identifier
     * @param exception the optional exception causing the error
     * @param fireEvent if true the change event will be fired
     */
    public void addErrorId(Object errID, Throwable exception, boolean fireEvent) {
        boolean fireChangeEvent = fireEvent;
        // Ids already on the stack are neither pushed again nor moved to the top, and their stored
        // exception is not replaced.
        if (errStack.search(errID) == -1) {
            errStack.push(errID);
            if (exception != null) {
                errExceptionMap.put(errID, exception);
            }
            fireChangeEvent = true;
        }

        if (fireChangeEvent) {
            fireChangeEvent();
        }
    }

    /**
     * Sets the error severity for the error. The severity will be kept inside
     * the internal severity map.
     *
     * @param errId the error identifier
     * @param severity the error severity
     */
    public void setErrorSeverity(Object errId, int severity) {
        // ignore invalid error severities
        if (severity != 2 && severity != 1) {
            // Only severities 1 and 2 are stored; any other value is silently dropped and the
            // previous severity stays.
            return;
        }
        // set the severity for errId
        errSeverityMap.put(errId, new Integer(severity));
    }

    /**
     * Returns the error severity of the given errId.
     *
     * @param errId the errId to get the severity for
     *
     * @return The severity of the given errId. If no severity is set it will return 2
     */
    public int getErrorSeverity(Object errId) {
        Object severity = errSeverityMap.get(errId);
        if (severity instanceof Integer) {
            Integer severityId = (Integer) severity;
            return severityId.intValue();
        }
        // Ids with no stored severity report 2.
        return 2;
    }

    /**
     * Checks if the error stack is empty.
     * @return true if the error stack is empty, otherwise false.
     */
    public boolean isEmpty() {
        return errStack.isEmpty();
    }

    /**
     * Returns the identifier for the current error message.
     *
     * @return the identifier for the current error message
     */
    public Object getCurrentErrorId() {
        if (!errStack.isEmpty()) {
            return errStack.peek();
        }
        return null;
    }

    /**
     * Returns a list of all the error ids known by this error manager.
     *
     * @return A list of all the error ids known by this error manager.
     */
    public List getErrorStack() {
        // Read-only view over the live stack, so later adds and removes show through it; the last
        // element is the current error.
        return Collections.unmodifiableList(errStack);
    }

    /**
     * Returns the exception for the given error identifier.
     *
     * @param errorID the error identifier
     *
     * @return the associated exception for the given error identifier
     */
    public Throwable getException(Object errorID) {
        return (Throwable) errExceptionMap.get(errorID);
    }

    /**
     * Returns the error message for the given error message identifier.
     *
     * @param errorID the error message identifier
     *
     * @return the error message or <code>null</code>
     */
    public String getErrorMessage(Object errorID) {
        // Goes through getErrorMap so a null map is created on first use.
        Object errMsg = getErrorMap().get(errorID);
        if (errMsg != null) {
            // MessageInterface values build the text from the id; any other value is shown through
            // toString.
            if (errMsg instanceof MessageInterface) {
                return ((MessageInterface)errMsg).getMessage(errorID);
            } else {
                return errMsg.toString();
            }
        }
        return null;
    }

    /**
     * Creates the error map for error identifiers.
     * 
     * @return the error map for error identifiers.
     */
    protected Map createErrorMap() {
        return new HashMap();
    }

    /**
     * Returns the error map which will be filled with error identifiers.
     * 
     * @return the error map.
     */
    public Map getErrorMap() {
        if(errMsgMap == null) {
            errMsgMap = createErrorMap();
        }
        return errMsgMap;
    }

    /**
     * Sets the error map for error identifiers.
     * @param errMap the error map.
     */
    public void setErrorMap(Map errMap) {
        errMsgMap = errMap;
    }
}
