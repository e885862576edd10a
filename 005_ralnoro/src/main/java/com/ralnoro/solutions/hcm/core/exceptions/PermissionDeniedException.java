/*
 * Checked HCMCoreException that can carry a denial category, the name of the object denied on, and
 * a list of further PermissionDeniedException instances gathered into one throw.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

import java.util.ArrayList;
import java.util.List;

public class PermissionDeniedException extends HCMCoreException {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null unless the (type, message) constructor is used, since no setter exists.
     */
    private PermissionExcpetionType exceptionType = null;
    /**
     * Starts empty and is never null, so getAllExceptions can be iterated without a check.
     */
    private List<PermissionDeniedException> listOfExceptions = new ArrayList<PermissionDeniedException>();
    private String objectDeniedOn = null;

    public PermissionDeniedException(String msg, Exception exp) {
        super(msg, exp);
    }

    public PermissionDeniedException(String msg) {
        super(msg);
    }

    public PermissionDeniedException(PermissionExcpetionType id, String msg) {
        super(msg);
        this.exceptionType = id;
    }

    public void addAllExceptions(List<PermissionDeniedException> exceptionsList) {
        // A null list is ignored. Entries, duplicates included, are appended in order after those
        // already held.
        if (exceptionsList != null) {
            listOfExceptions.addAll(exceptionsList);
        }
    }

    public static enum PermissionExcpetionType {
        NO_READ_ACCESS, NO_WRITE_ACCESS, SELF_DENY_DISALLOWED,
        PARENT_UPDATE_WITHOUT_SELF_DISALLOWED, GENERIC_ERROR, MULTIPLE_PERMISSION_ERRORS
    }

    public PermissionExcpetionType getExceptionType() {
        return exceptionType;
    }

    /**
     * Returns the internal list itself, so changes made by callers alter this exception's
     * contents.
     */
    public List<PermissionDeniedException> getAllExceptions() {
        return listOfExceptions;
    }

    public void setObjectDeniedOn(String object) {
        this.objectDeniedOn = object;
    }

    public String getObjectDeniedOn() {
        return this.objectDeniedOn;
    }
}
