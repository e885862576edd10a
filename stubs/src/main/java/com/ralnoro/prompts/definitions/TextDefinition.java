// Stand-in for the prompt framework's text prompt definition.
package com.ralnoro.prompts.definitions;

import com.ralnoro.prompts.InvalidPromptValueException;

public class TextDefinition extends PromptDefinition {
    private int displayedLines;
    private int minimumLength;
    private int maximumLength = Integer.MAX_VALUE;

    public void setDisplayedLines(int displayedLines) {
        this.displayedLines = displayedLines;
    }

    public void setMinimumLength(int minimumLength) {
        this.minimumLength = minimumLength;
    }

    public void setMaximumLength(int maximumLength) {
        this.maximumLength = maximumLength;
    }

    @Override
    public void validate(Object value) throws InvalidPromptValueException {
        int length = String.valueOf(value).length();
        if (length < minimumLength || length > maximumLength) {
            throw new InvalidPromptValueException(getPromptName() + ": length " + length + " not in " + minimumLength + ".." + maximumLength);
        }
    }
}
