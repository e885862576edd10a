/*
 * Builds SPMReport objects for one report type: the constructor passes the type to
 * BaseObjectFactory, and each Root is wrapped in a new report using the inherited _type and
 * _factory.
 */
package com.ralnoro.solutions.spm.core.metadata.logical;

import com.ralnoro.metadata.logical.BaseObjectFactory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TypeDefinition;

import java.rmi.RemoteException;

public class SPMReportObjectFactory extends BaseObjectFactory {

	/**
	 * Initializes object factory and assigns its type.
	 * 
	 * @param t
	 */
	public SPMReportObjectFactory(TypeInterface t) {
		super(t);
	}

	@Override
	public LogicalObjectInterface createItemFromMetadataObject(Root root) throws RemoteException {
		// The Root must be a TypeDefinition; any other Root makes this cast throw
		// ClassCastException.
		return new SPMReport((TypeDefinition) root, _type, _factory);
	}
}
