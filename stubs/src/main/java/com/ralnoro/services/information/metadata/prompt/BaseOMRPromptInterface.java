// Stand-in for the platform's com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface (services.information.metadata.prompt): only the members this program calls.
package com.ralnoro.services.information.metadata.prompt;

public interface BaseOMRPromptInterface {
}
