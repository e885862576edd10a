// Stand-in for the maker platform class com.ralnoro.prompts.PromptValueChangeEventInterface (members the project calls only).
package com.ralnoro.prompts;

public interface PromptValueChangeEventInterface {
    public default com.ralnoro.prompts.definitions.PromptDefinitionInterface getPromptDefinition() { return null; }
}
