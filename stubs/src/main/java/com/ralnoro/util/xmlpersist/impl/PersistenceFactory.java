// Stand-in for the platform's factory of prompt XML writing contexts.
package com.ralnoro.util.xmlpersist.impl;

import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;

import java.util.Map;

public final class PersistenceFactory {
    private PersistenceFactory() {
    }

    public static PromptsWritingContext newWritingContext(PromptGroupInterface group, Map<String, String> options) {
        return new PromptsWritingContext(group, options);
    }
}
