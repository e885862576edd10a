package com.ralnoro.solutions.spm.core.projectsync;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;

/**
 * An exception that is thrown when something goes wrong while synchronizing a
 * project with its underlying dimension and hierarchy.
 */
public class ExceptionProjectSync extends ExceptionCoreBaseUnchecked {

    /**
     * Unchecked, so callers of the sync code need not declare it; the message is passed through
     * unchanged.
     */
    public ExceptionProjectSync(String errorMsg) {
        super(errorMsg);
    }

    public ExceptionProjectSync(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
    }

    public ExceptionProjectSync(Throwable cause) {
        super(cause);
    }
}
