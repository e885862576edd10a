// Stand-in for the prompt framework's error for a prompt without a value.
package com.ralnoro.prompts;

public class PromptValueNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public PromptValueNotFoundException(String message) {
        super(message);
    }
}
