package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.dto.ActionDTO;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

public interface AdminInterfaceRemote {
    /**
     * Key under which the client looks up this remote service.
     */
    String SPRING_SERVICE_KEY = "odcs.adminHttpService";

    /**
     * Returns the timestamp from the backend.
     * 
     */  
    Timestamp getTimestamp();
    /**
     * Returns the date/time from the backend.
     * 
     */  
    Date getDateTime();
    /**
     * Adds actions to the source directory.
     * 
     * @param actionDTOs the action DTOs to create
     */  
    ActionDTO[] createAction(ActionDTO[] actionDTOs)
        throws SASSolutionsException, RemoteException;
    /**
     * Updates actions in the source directory.
     * 
     * @param actionDTOs the action DTOs to update
     */  
    ActionDTO[] updateAction(ActionDTO[] actionDTOs)
        throws SecurityDataException, RemoteException;
    /**
     * Removes actions from the source directory
     * 
     * @param actionDTOs the action DTOs to delete
     */  
    void removeAction(ActionDTO[] actionDTOs)
        throws SecurityDataException, RemoteException;
    /**
     * Clears the provider action cache.
     * 
     */  
    void clearActionCache();
    /**
     * Sets the specified system property to the specified value.
     * 
     * @param key the property name
     * @param value the property value
     */  
    boolean setProperty(String key, String value);
}
