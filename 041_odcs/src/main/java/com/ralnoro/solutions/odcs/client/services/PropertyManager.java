/*
 * Declares Java RMI write calls for properties: an etl pass over ETLProperty arrays with
 * ETLOptions, plus create, update and delete. Each takes a SecurityDTO last.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PropertyManager extends Remote
{

	/**
	 * Takes and returns ETLProperty arrays under ETLOptions, not the CreateOptions or
	 * UpdateOptions used by the other writes.
	 */
	public ETLProperty[] etl( ETLProperty[] etlPropertyList, ETLOptions options, SecurityDTO security )
		throws RemoteException;

	public PropertyDTO[] createProperties( PropertyDTO[] propertyDTOList, CreateOptions options, SecurityDTO security )
		throws RemoteException ;

	public PropertyDTO[] updateProperties( PropertyDTO[] propertyDTOList, UpdateOptions options, SecurityDTO security )
		throws RemoteException ;

	public void deleteProperties( PropertyID[] IDList, DeleteOptions options, SecurityDTO security )
		throws RemoteException;

}
