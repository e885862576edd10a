// Stand-in for the maker platform class com.ralnoro.prompts.groups.PromptGroupInterface (members the project calls only).
package com.ralnoro.prompts.groups;

public interface PromptGroupInterface {
}
