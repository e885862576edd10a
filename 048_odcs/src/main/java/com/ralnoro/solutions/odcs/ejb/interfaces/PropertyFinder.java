/*
 * Declares remote read access to property definitions, either all of them or selected by id array
 * or by code array, each call taking a Locator and SecurityDTO.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface PropertyFinder extends EJBObject {
    /**
     * A literal null first argument is ambiguous between this overload and the String[] form
     * below, so callers must pass a typed array.
     */
    public PropertyDTO[] findProperties( PropertyID[] propIds,
                                         Locator locator,
                                         SecurityDTO security )
       throws RemoteException;

    public PropertyDTO[] getProperties( Locator locator,
                                        SecurityDTO security )
       throws RemoteException;

    public PropertyDTO[] findProperties( String[] propCodes,
                                         Locator locator,
                                         SecurityDTO security )

       throws RemoteException;
}
