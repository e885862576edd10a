// Stand-in for the prompt framework's prompt values: the definitions of a prompt group and the values set for them, written as XML.
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.services.information.metadata.prompt.LocalPromptDefinition;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.impl.AbstractPersistence;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PromptValues extends AbstractPersistence implements PromptValuesInterface {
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

    public void setPromptValue(PromptDefinitionInterface definition, Object value) throws InvalidPromptValueException {
        if (definition instanceof PromptDefinition) {
            ((PromptDefinition) definition).validate(value);
        }
        values.put(definition, value);
    }

    /** The group, then one Value element a value set (a date as its milliseconds). */
    @Override
    public Element write(Document doc, PromptsWritingContext context) {
        Element root = doc.createElement("PromptValues");
        if (group instanceof AbstractPersistence) {
            try {
                root.appendChild(((AbstractPersistence) group).write(doc, context));
            } catch (java.util.prefs.BackingStoreException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Map.Entry<PromptDefinitionInterface, Object> e : values.entrySet()) {
            Element value = doc.createElement("Value");
            value.setAttribute("name", e.getKey().getPromptName());
            Object v = e.getValue();
            value.setTextContent(v instanceof Date ? String.valueOf(((Date) v).getTime()) : String.valueOf(v));
            root.appendChild(value);
        }
        return root;
    }
}
