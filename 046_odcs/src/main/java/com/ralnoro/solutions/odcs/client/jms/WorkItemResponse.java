/*
 * Carries the result of a unit of work back to the sender. It is keyed by the request's object id
 * and holds a status code and, on failure, the exception. logFormat turns the status code into a
 * readable label. Handlers receive the whole object and read the status, the error message or the
 * exception from it.
 */
package com.ralnoro.solutions.odcs.client.jms;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

import java.io.Serializable;

public class WorkItemResponse implements ObjectIdentityInterface, Serializable {

    /**
     * These are public and static but not final, so any code can reassign them. logFormat compares
     * against their current values.
     */
    public static int STATUS_COMPLETE = 1;
    public static int STATUS_ERROR = 0;

    //
    // Private Variables
    //
    private String objectId;
    private int status;
    private String objectTypeName;
    private Exception exception;

    //
    // Constructors
    //

    public WorkItemResponse() {
    }

    /**
     * 
     * @param objectId
     * @param status
     */
    public WorkItemResponse(String objectId, int status) {
        // Neither this constructor nor any setter assigns objectTypeName.
        this.objectId = objectId;
        this.status = status;
    }

    //
    // Public Methods
    //

    /**
     * @param exception
     *            The exception to set.
     */
    public void setException(Exception exception) {
        this.exception = exception;
    }

    /**
     * @return Returns the exception.
     */
    public Exception getException() {
        return exception;
    }

    /**
     * Returns an empty string rather than null when no exception is attached. If an exception is
     * attached, its own message is returned, which may itself be null.
     */
    public String getErrorMessage() {
        return exception != null ? exception.getMessage() : "";
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectTypeName() {
        return objectTypeName;
    }

    /**
     * @return Returns the status.
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status
     *            The status to set.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @param objectId
     *            The objectId to set.
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public String toString() {
        return "ObjectID: " + objectId + ", Status: " + status;
    }

    /**
     * Produces output such as "[abc, Status=COMPLETE]". Any code other than 1 or 0, for example 5,
     * prints UNKNOWN.
     */
    public String logFormat() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("[");
        buffer.append(getObjectId());
        buffer.append(", Status=");
        // The local variable hides the field, but it holds the same value because it is read
        // through getStatus.
        int status = getStatus();
        if (status == STATUS_COMPLETE) {
            buffer.append("COMPLETE");
        } else if (status == STATUS_ERROR) {
            buffer.append("ERROR");
        } else {
            buffer.append("UNKNOWN");
        }
        buffer.append("]");
        return buffer.toString();
    }
}
