// Stand-in for the maker platform class com.ralnoro.prompts.definitions.PromptDefinitionInterface (members the project calls only).
package com.ralnoro.prompts.definitions;

public interface PromptDefinitionInterface {
    public default java.lang.String getPromptName() { return null; }
}
