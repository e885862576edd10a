/*
 * Models a report as a logical metadata member, built from a remote Root by the factory in this
 * package. The constructor hands the root, type and factory to LogicalObject. The remaining
 * methods keep no state of their own: they return constants or have empty bodies. So getID,
 * getName, getIcon and getTypeInterface yield null, and rename, refresh and move change nothing.
 */
package com.ralnoro.solutions.spm.core.metadata.logical;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.FolderInterface;
import com.ralnoro.metadata.logical.LogicalObject;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.MemberInterface;
import com.ralnoro.metadata.logical.MoveDisallowedCause;
import com.ralnoro.metadata.logical.OperationUserInteractionInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;

import javax.swing.Icon;

public class SPMReport extends LogicalObject implements MemberInterface {

	public SPMReport(Root root, TypeInterface ti, Factory factory) throws RemoteException {
		super(root, ti, factory);
	}

	public boolean delete(OperationUserInteractionInterface ouiInterface) throws LogicalTypeException, RemoteException {
		return false;
	}

	public String getID() {
		return null;
	}

	public Icon getIcon() {
		return null;
	}

	public String getName() {
		return null;
	}

	public TypeInterface getTypeInterface() {
		return null;
	}

	public void rename(String s, OperationUserInteractionInterface ouiInterface) throws LogicalTypeException, RemoteException {
	}

	public boolean checkOut(Root root, OperationUserInteractionInterface ouiInterface) throws LogicalTypeException, RemoteException {
		return false;
	}

	public boolean isExportAllowed() throws LogicalTypeException {
		return false;
	}

	public boolean ischeckOutAllowed() throws LogicalTypeException, RemoteException {
		return false;
	}

	/**
	 * Delete and rename are reported as allowed, while export, check-out and parent move are
	 * reported as not allowed.
	 */
	public boolean isDeleteAllowed() throws LogicalTypeException, RemoteException {
		return true;
	}

	public boolean isRenameAllowed() throws LogicalTypeException {
		return true;
	}

	/**
	 * Returns false for every input, null included, without reading the argument.
	 */
	public boolean isValidName(String s) throws LogicalTypeException, RemoteException {
		return false;
	}

	public void refresh(Root root) throws LogicalTypeException, RemoteException {
	}

	/**
	 * Both overloads return a null MoveDisallowedCause, whether or not a target folder is given.
	 */
	public MoveDisallowedCause checkMoveAllowed() throws LogicalTypeException, RemoteException {
		return null;
	}

	public MoveDisallowedCause checkMoveAllowed(FolderInterface fi) throws LogicalTypeException, RemoteException {
		return null;
	}

	public boolean isParentMoveAllowed() throws LogicalTypeException, RemoteException {
		return false;
	}

	public void move(FolderInterface fi) throws LogicalTypeException, RemoteException {

	}

	/**
	 * Both compatibility checks return false, and getUsageVersion returns null, whatever the
	 * object's state.
	 */
	public boolean isReadCompatible() {
		return false;
	}

	public boolean isCompatible() {
		return false;
	}

	public UsageVersion getUsageVersion() {
		return null;
	}

	/**
	 * Returns null for any attribute name; the argument is never read.
	 */
	public String getAttributeValue(String s) {
		return null;
	}

}
