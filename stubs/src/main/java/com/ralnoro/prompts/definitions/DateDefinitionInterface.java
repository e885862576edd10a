// Stand-in for the prompt framework's date prompt definition.
package com.ralnoro.prompts.definitions;

import com.ralnoro.util.DateTypes;

public interface DateDefinitionInterface extends PromptDefinitionInterface {
    DateTypes getDateType();
}
