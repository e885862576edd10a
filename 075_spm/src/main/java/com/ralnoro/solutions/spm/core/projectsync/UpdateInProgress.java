package com.ralnoro.solutions.spm.core.projectsync;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;

/**
 * An exception is thrown when someone (somewhere...) is already updating a
 * project.
 */
public class UpdateInProgress extends ExceptionCoreBaseUnchecked {

    /**
     * Unchecked; thrown when the project's synchronization lock cannot be obtained.
     */
    public UpdateInProgress(String errorMsg) {
        super(errorMsg);
    }

    public UpdateInProgress(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
    }

    public UpdateInProgress(Throwable cause) {
        super(cause);
    }
}
