// Stand-in for the designer's Options property tab over a prompt model (the designer's prompt editors are not here: it lists no prompts).
package com.ralnoro.wadmin.visuals.common;

public class OptionsTab extends com.ralnoro.workspace.WAPropertyTab {
    private final com.ralnoro.etl.models.prompts.IPromptModel m_model;
    public OptionsTab(com.ralnoro.etl.models.prompts.IPromptModel model, String helpMapID, boolean showRequiredCheckbox) {
        m_model = model;
        setName("Options");
        setHelpTopic(helpMapID);
    }
    public com.ralnoro.etl.models.prompts.IPromptModel getPromptModel() { return m_model; }
}
