package com.ralnoro.solutions.itms.logical.ittemplatetable;

import com.ralnoro.metadata.logical.BaseLogicalObject;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.MemberInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.File;

import java.rmi.RemoteException;

/**
 * This class implements the behavior of an ITTemplateTable logical object. Basic
 * behavior is implemented in BaseLogicalObject.
 * 
 **/
public class ITTemplateTableLogicalObject extends BaseLogicalObject implements MemberInterface {

	public ITTemplateTableLogicalObject(File mdo, TypeInterface type, Factory factory) throws RemoteException {
		super(mdo, type, factory);
	}

	/**
	 * is delete allowed on this object
	 **/
	@Override
	public boolean isDeleteAllowed() throws LogicalTypeException, RemoteException {
		// Deletion is always allowed, whatever the object's state.
		return true;
	}

	/**
	 * Objects of this type cannot be renamed.
	 * 
	 * @return false
	 **/
	public boolean isRenameAllowed() throws LogicalTypeException {
		// Always false, so this type can never be renamed, whatever the object's state.
		return false;
	}
}
