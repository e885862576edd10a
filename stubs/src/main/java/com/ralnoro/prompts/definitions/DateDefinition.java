// Stand-in for the prompt framework's date prompt definition.
package com.ralnoro.prompts.definitions;

import com.ralnoro.util.DateTypes;

public class DateDefinition extends PromptDefinition implements DateDefinitionInterface {
    private DateTypes dateType = DateTypes.DATE;

    public void setDateType(DateTypes dateType) {
        this.dateType = dateType;
    }

    public DateTypes getDateType() {
        return dateType;
    }
}
