// Stand-in for the maker's listener that copies prompt value changes into the transformation model.
package com.ralnoro.etl.models.prompts.impl;

public class BaseDataTransformValueChangedListener implements com.ralnoro.etl.models.prompts.IPromptValueChangeListener {
    protected com.ralnoro.etl.models.prompts.IPromptModel m_model;
    protected com.ralnoro.etl.models.IObject m_transformModel;
    private boolean m_listening = true;
    public BaseDataTransformValueChangedListener(com.ralnoro.etl.models.IObject transformModel, com.ralnoro.etl.models.prompts.IPromptModel promptModel) {
        m_transformModel = transformModel;
        m_model = promptModel;
    }
    public com.ralnoro.etl.models.IObject getOwner() { return m_transformModel; }
    public boolean isListeningForChanges() { return m_listening; }
    public void setListeningForChanges(boolean b) { m_listening = b; }
    public void promptValueChanged(com.ralnoro.prompts.PromptValueChangeEventInterface ev) { }
}
