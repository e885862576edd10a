package com.ralnoro.solutions.odcs.client;

/**
 * RuntimeException thrown when a referenced revision is no longer
 * the current one.
 */
public final class ObsoleteReferenceException extends RuntimeException {
    /**
     * Extends RuntimeException directly, not ODCSRuntimeException, so handlers that catch
     * ODCSRuntimeException do not catch this.
     */
    public ObsoleteReferenceException() {
        super();
    }

    public ObsoleteReferenceException(String msg) {
        super(msg);
    }

    /**
     * For example, reference 3 and current 5 give: revision '3' is obsolete, the current revision
     * is '5'.
     */
    public ObsoleteReferenceException(int reference, int current) {
        this("revision '" + reference + "' is obsolete, the current revision is '" + current + "'");
    }
}
