// Stand-in for the prompt framework's error for a value that its prompt definition does not accept.
package com.ralnoro.prompts;

public class InvalidPromptValueException extends Exception {
    private static final long serialVersionUID = 1L;

    public InvalidPromptValueException(String message) {
        super(message);
    }
}
