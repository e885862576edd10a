// Stand-in for the prompt framework's set of prompt values of a task.
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;

import java.util.Date;
import java.util.Map;

public interface PromptValuesInterface {
    Map getPromptValues();

    PromptGroupInterface getPromptGroup();

    Object getPromptValue(PromptDefinitionInterface definition) throws PromptValueNotFoundException;

    Date getPromptValueAsDate(PromptDefinitionInterface definition) throws PromptValueNotFoundException;

    PromptDefinitionInterface getPromptDefinition(String name, boolean searchSubgroups);

    void setPromptValue(PromptDefinitionInterface definition, Object value) throws Exception;
}
