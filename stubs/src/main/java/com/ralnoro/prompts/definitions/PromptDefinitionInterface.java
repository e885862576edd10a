// Stand-in for the prompt framework's prompt definition.
package com.ralnoro.prompts.definitions;

public interface PromptDefinitionInterface {
    String getPromptName();

    boolean isHidden();

    Object getDefaultValue();

    boolean isDefaultValueSet();
}
