// Stand-in for the prompt framework's prompt values: the definitions of a prompt group and the values set for them.
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.services.information.metadata.prompt.LocalPromptDefinition;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class PromptValues implements PromptValuesInterface {
    private final PromptGroupInterface group;
    private final Map<PromptDefinitionInterface, Object> values = new LinkedHashMap<PromptDefinitionInterface, Object>();

    /** Values start at the defaults of definitions that have one (LocalPromptDefinition). */
    public PromptValues(PromptGroupInterface group) {
        this.group = group;
        if (group != null) {
            for (Object o : group.getPromptDefinitionsAndSubgroups()) {
                if (o instanceof LocalPromptDefinition && ((LocalPromptDefinition) o).getDefaultValue() != null) {
                    values.put((PromptDefinitionInterface) o, ((LocalPromptDefinition) o).getDefaultValue());
                }
            }
        }
    }

    public PromptGroupInterface getPromptGroup() {
        return group;
    }

    public Map getPromptValues() {
        return new LinkedHashMap<PromptDefinitionInterface, Object>(values);
    }

    public Object getPromptValue(PromptDefinitionInterface definition) throws PromptValueNotFoundException {
        if (!values.containsKey(definition)) {
            throw new PromptValueNotFoundException(definition.getPromptName());
        }
        return values.get(definition);
    }

    public Date getPromptValueAsDate(PromptDefinitionInterface definition) throws PromptValueNotFoundException {
        return (Date) getPromptValue(definition);
    }

    public PromptDefinitionInterface getPromptDefinition(String name, boolean searchSubgroups) {
        return group == null ? null : group.getPromptDefinition(name, searchSubgroups);
    }

    public void setPromptValue(PromptDefinitionInterface definition, Object value) {
        values.put(definition, value);
    }
}
