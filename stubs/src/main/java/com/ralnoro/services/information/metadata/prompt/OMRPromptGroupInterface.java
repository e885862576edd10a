// Stand-in for the metadata server's stored prompt group.
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.prompts.groups.PromptGroupInterface;

public interface OMRPromptGroupInterface {
    PromptGroupInterface getPromptGroup() throws Exception;
}
