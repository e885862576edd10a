// Stand-in for the prompt framework's integer prompt definition.
package com.ralnoro.prompts.definitions;

import com.ralnoro.prompts.InvalidPromptValueException;

public class IntegerDefinition extends PromptDefinition {
    private int minimum = Integer.MIN_VALUE;
    private int maximum = Integer.MAX_VALUE;

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    @Override
    public void validate(Object value) throws InvalidPromptValueException {
        int v = ((Number) value).intValue();
        if (v < minimum || v > maximum) {
            throw new InvalidPromptValueException(getPromptName() + ": " + v + " not in " + minimum + ".." + maximum);
        }
    }
}
