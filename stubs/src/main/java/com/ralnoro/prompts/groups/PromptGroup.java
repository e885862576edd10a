// Stand-in for the prompt framework's group of prompt definitions, written as XML.
package com.ralnoro.prompts.groups;

import com.ralnoro.prompts.definitions.DateDefinition;
import com.ralnoro.prompts.definitions.PromptDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.impl.AbstractPersistence;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PromptGroup extends AbstractPersistence implements PromptGroupInterface {
    private final List<PromptDefinitionInterface> definitions = new ArrayList<PromptDefinitionInterface>();
    private String label;
    private String description;

    public void setPromptGroupLabel(String label, Locale locale) {
        this.label = label;
    }

    public void setPromptGroupDescription(String description, Locale locale) {
        this.description = description;
    }

    public void addPromptDefinition(PromptDefinitionInterface definition) {
        definitions.add(definition);
    }

    public boolean isPromptGroupHidden() {
        return false;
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

    /** One Prompt element a definition: its kind (class name), id, name and date type. */
    @Override
    public Element write(Document doc, PromptsWritingContext context) {
        Element group = doc.createElement("PromptGroup");
        group.setAttribute("label", label == null ? "" : label);
        group.setAttribute("description", description == null ? "" : description);
        for (PromptDefinitionInterface d : definitions) {
            Element prompt = doc.createElement("Prompt");
            prompt.setAttribute("type", d.getClass().getSimpleName());
            prompt.setAttribute("name", d.getPromptName());
            if (d instanceof PromptDefinition) {
                prompt.setAttribute("id", ((PromptDefinition) d).getPromptID());
            }
            if (d instanceof DateDefinition) {
                prompt.setAttribute("dateType", ((DateDefinition) d).getDateType().name());
            }
            group.appendChild(prompt);
        }
        return group;
    }
}
