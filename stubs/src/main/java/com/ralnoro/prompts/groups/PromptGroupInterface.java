// Stand-in for the prompt framework's group of prompts.
package com.ralnoro.prompts.groups;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

import java.util.List;

public interface PromptGroupInterface {
    boolean isPromptGroupHidden();

    List getPromptDefinitionsAndSubgroups();

    PromptDefinitionInterface getPromptDefinition(String name, boolean searchSubgroups);

    void removePromptDefinition(PromptDefinitionInterface definition);
}
