// Stand-in for the prompt framework's number prompt definition.
package com.ralnoro.prompts.definitions;

public class DoubleDefinition extends PromptDefinition {
    private boolean allowUserValues;

    public void setAllowUserValues(boolean allowUserValues) {
        this.allowUserValues = allowUserValues;
    }

    public boolean isAllowUserValues() {
        return allowUserValues;
    }
}
