// Stand-in for the maker's prompt model: the option values a transformation's property dialog edits.
package com.ralnoro.etl.models.prompts;

public interface IPromptModel {
    public Object getOptionValue(String name);
    public void setOptionValue(String name, Object value) throws java.rmi.RemoteException, com.ralnoro.services.ServiceException, com.ralnoro.storage.exception.ServerConnectionException;
    public void setListeningForChanges(boolean listening);
}
