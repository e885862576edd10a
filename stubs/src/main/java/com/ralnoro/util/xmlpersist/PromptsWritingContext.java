// Stand-in for the platform's context of one prompt XML write: the group written and the options of the write.
package com.ralnoro.util.xmlpersist;

import com.ralnoro.prompts.groups.PromptGroupInterface;

import java.util.HashMap;
import java.util.Map;

public class PromptsWritingContext {
    private final PromptGroupInterface group;
    private Map<String, String> optionsMap = new HashMap<String, String>();

    public PromptsWritingContext(PromptGroupInterface group, Map<String, String> optionsMap) {
        this.group = group;
        if (optionsMap != null) {
            this.optionsMap = optionsMap;
        }
    }

    public PromptGroupInterface getPromptGroup() {
        return group;
    }

    public void setOptionsMap(Map<String, String> optionsMap) {
        this.optionsMap = optionsMap;
    }

    public Map<String, String> getOptionsMap() {
        return optionsMap;
    }
}
