package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.spring.ApplicationContextProvider;

import org.springframework.context.ApplicationContext;

/**
 *  This abstract class provides a common base for services that perform
 *  computational operations.
 */
public abstract class ComputationServiceBase {
        
    /**
     * Retrieve the application context.
     * @return application context
     */
    public ApplicationContext getApplicationContext() {
        return ApplicationContextProvider.getContext();
    }

    /**
     * Validate an object is not null.
     *
     * @param obj the object to validate
     * @param theClass the class whose name is used in the error message
     */
    protected void validate(Object obj, Class theClass) {
        // The error message uses the class name, for example "Invalid object: java.lang.String".
        validate(obj, theClass.getName());
    }

    /**
     * Validate an object is not null.
     *
     * @param obj the object to validate
     * @param message the error message if the object is null
     */
    protected void validate(Object obj, String message) {
        if (obj == null) {
            // This is an unchecked exception, so callers are not forced to declare or catch it.
            throw new RuntimeException("Invalid object: " + message);
        }
    }

    /**
     * The API error message of the code, filled with the arguments.
     */
    public Message getApiErrorMessage(int errorCode, Object... arguments) {
        return ComputationServerEngine.getInstance().getMessageService().getApiErrorMessage(errorCode, arguments);
    }

    /**
     * The server message of the key, filled with the arguments.
     */
    public String getServerMessage(String messageKey, Object... arguments) {
        return ComputationServerEngine.getInstance().getMessageService().getServerMessage(messageKey, arguments);
    }
}
