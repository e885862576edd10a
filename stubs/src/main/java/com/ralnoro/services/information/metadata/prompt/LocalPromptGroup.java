// Stand-in for a metadata server prompt group: prompt definitions given in the application context.
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;

import java.util.ArrayList;
import java.util.List;

public class LocalPromptGroup implements OMRPromptGroupInterface, PromptGroupInterface {
    private List<PromptDefinitionInterface> definitions = new ArrayList<PromptDefinitionInterface>();
    private boolean hidden;

    public void setDefinitions(List<PromptDefinitionInterface> definitions) {
        this.definitions = new ArrayList<PromptDefinitionInterface>(definitions);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public PromptGroupInterface getPromptGroup() {
        return this;
    }

    public boolean isPromptGroupHidden() {
        return hidden;
    }

    public List getPromptDefinitionsAndSubgroups() {
        return new ArrayList<PromptDefinitionInterface>(definitions);
    }

    public PromptDefinitionInterface getPromptDefinition(String name, boolean searchSubgroups) {
        for (PromptDefinitionInterface d : definitions) {
            if (d.getPromptName().equals(name)) {
                return d;
            }
        }
        return null;
    }

    public void removePromptDefinition(PromptDefinitionInterface definition) {
        definitions.remove(definition);
    }
}
