package com.ralnoro.solutions.hcm.core.exceptions;

/**
 * Checked exception that forms a singly linked chain through the next field.
 */
public class HCMException extends Exception {

    private static final long serialVersionUID = 1L;
    private HCMException next;

    /**
     * @param msg the exception message
     */
    public HCMException(String msg) {
        super(msg);
    }

    /**
     * Appends the given exception to the end of the chain.
     */
    public synchronized void setNextException(HCMException hcmexception) {
        // Synchronization guards only this object's lock, so other heads sharing a tail are not
        // covered.
        HCMException hcmException = this;
        while (hcmException.next != null) {
            hcmException = hcmException.next;
        }
        hcmException.next = hcmexception;
    }

    /**
     * @return the next exception
     */
    public HCMException getNextException() {
        return this.next;
    }
}
