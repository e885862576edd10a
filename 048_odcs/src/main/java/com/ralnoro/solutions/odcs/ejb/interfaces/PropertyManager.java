/*
 * Declares remote create, update and delete for property definitions. Each method takes its
 * matching client options object and a SecurityDTO, and declares RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface PropertyManager extends EJBObject
{
    /**
     * Creation and update both take and return PropertyDTO arrays.
     */
    public PropertyDTO[] createProperties( PropertyDTO    [] properties,
                                           CreateOptions     options,
                                           SecurityDTO       security )
       throws RemoteException;

    public PropertyDTO[] updateProperties( PropertyDTO    [] properties,
                                           UpdateOptions     options,
                                           SecurityDTO       security )
       throws RemoteException;

    /**
     * Deletion works by PropertyID array, not by DTO, and returns nothing.
     */
    public void deleteProperties( PropertyID    [] propertyIds,
                                  DeleteOptions    options,
                                  SecurityDTO      security )
       throws RemoteException;
}
