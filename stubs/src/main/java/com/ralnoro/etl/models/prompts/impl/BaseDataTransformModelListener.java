// Stand-in for the maker's listener that copies model changes into a prompt model.
package com.ralnoro.etl.models.prompts.impl;

public class BaseDataTransformModelListener implements com.ralnoro.etl.models.IModelListener {
    protected com.ralnoro.etl.models.IObject m_model;
    protected com.ralnoro.etl.models.prompts.IPromptModel m_promptModel;
    public BaseDataTransformModelListener(com.ralnoro.etl.models.IObject modelObject, com.ralnoro.etl.models.prompts.IPromptModel promptModel) {
        m_model = modelObject;
        m_promptModel = promptModel;
    }
    public com.ralnoro.etl.models.IObject getModelObject() { return m_model; }
    public com.ralnoro.etl.models.prompts.IPromptModel getPromptModel() { return m_promptModel; }
    public void modelChanged(com.ralnoro.etl.models.impl.ModelEvent ev) { }
}
