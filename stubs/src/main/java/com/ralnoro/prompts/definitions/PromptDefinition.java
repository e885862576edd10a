// Stand-in for the prompt framework's base prompt definition: id, name, description, default value, value list.
package com.ralnoro.prompts.definitions;

import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.storage.valueprovider.StaticValueProvider;

import java.util.Locale;

public abstract class PromptDefinition implements PromptDefinitionInterface {
    private String promptID;
    private String promptName;
    private String promptDescription;
    private int minimumValueCount;
    private Object defaultValue;
    private StaticValueProvider valueProvider;

    public String getPromptID() {
        return promptID;
    }

    public void setPromptID(String promptID) {
        this.promptID = promptID;
    }

    public String getPromptName() {
        return promptName;
    }

    public void setPromptName(String promptName) {
        this.promptName = promptName;
    }

    public void setPromptDescription(String description, Locale locale) {
        this.promptDescription = description;
    }

    public String getPromptDescription() {
        return promptDescription;
    }

    public boolean isHidden() {
        return false;
    }

    public void setMinimumValueCount(int minimumValueCount) {
        this.minimumValueCount = minimumValueCount;
    }

    public int getMinimumValueCount() {
        return minimumValueCount;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public boolean isDefaultValueSet() {
        return defaultValue != null;
    }

    public void setValueProvider(StaticValueProvider valueProvider) {
        this.valueProvider = valueProvider;
    }

    public StaticValueProvider getValueProvider() {
        return valueProvider;
    }

    /** Refuses a value this definition does not accept; the base accepts any. */
    public void validate(Object value) throws InvalidPromptValueException {
    }
}
