package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Exception for errors involving the Setup file/Template command.
 */
public class BatchSetupTemplateException extends BatchOperationsInitException {

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchSetupTemplateException(String message) {
        // Only the message constructor exists, so every setup template failure must supply a
        // finished message.
        super(message);
    }

}
