// Stand-in for the maker's prompt model of a data transform: option values by prompt name.
package com.ralnoro.etl.models.prompts.impl;

public class BaseDataTransformPromptModel implements com.ralnoro.etl.models.prompts.IPromptModel {
    private final java.util.Map<String, Object> m_values = new java.util.LinkedHashMap<String, Object>();
    private final com.ralnoro.etl.models.IObject m_owner;
    private boolean m_listening = true;
    public BaseDataTransformPromptModel(com.ralnoro.etl.models.IModel model, com.ralnoro.etl.models.IObject owner) throws java.rmi.RemoteException {
        m_owner = owner;
        try {
            setValuesFromModel();
        } catch (com.ralnoro.services.ServiceException | com.ralnoro.storage.exception.ServerConnectionException ex) {
            throw new java.rmi.RemoteException(ex.getMessage(), ex);
        }
    }
    public Object getOptionValue(String name) { return m_values.get(name); }
    public void setOptionValue(String name, Object value) throws java.rmi.RemoteException { m_values.put(name, value); }
    public void setListeningForChanges(boolean listening) { m_listening = listening; }
    public boolean isListeningForChanges() { return m_listening; }
    public com.ralnoro.etl.models.IObject getOwner() { return m_owner; }
    /** The prompt group defined by the XML prompt template at the URL. */
    public com.ralnoro.prompts.groups.PromptGroupInterface createPromptGroup(java.net.URL url) throws java.io.IOException {
        if (url == null) throw new java.io.FileNotFoundException("prompt template");
        return new com.ralnoro.prompts.groups.PromptGroupInterface() {
            public boolean isPromptGroupHidden() { return false; }
            public java.util.List getPromptDefinitionsAndSubgroups() { return new java.util.ArrayList(); }
            public com.ralnoro.prompts.definitions.PromptDefinitionInterface getPromptDefinition(String name, boolean searchSubgroups) { return null; }
            public void removePromptDefinition(com.ralnoro.prompts.definitions.PromptDefinitionInterface definition) { }
        };
    }
    protected void setValuesFromModel() throws java.rmi.RemoteException, com.ralnoro.services.ServiceException, com.ralnoro.storage.exception.ServerConnectionException { }
}
