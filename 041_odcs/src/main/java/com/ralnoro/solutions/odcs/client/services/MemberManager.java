/*
 * Declares Java RMI write calls for members: copying, creating with property values, updating,
 * deleting, setting property values and updating localizations. Each method takes a SecurityDTO
 * last and may throw RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface MemberManager extends Remote
{

	/**
	 * Takes a source dimension, the members to copy and a separate target DimensionID.
	 */
	public void copyMembers( DimensionID dimension, MemberID[] memberIDList, DimensionID targetDimensionID, CopyOptions options, SecurityDTO security )
		throws RemoteException;

	/**
	 * Property values come as a two-dimensional MemberPropertyValueDTO array next to the flat
	 * MemberDTO array.
	 */
	public MemberDTO[] createMembers( DimensionID dimensionID, MemberDTO[] memberDTOList, 
		MemberPropertyValueDTO[][] propertyValueDTOList, CreateOptions options, SecurityDTO security )
		throws RemoteException;

	public MemberDTO[] updateMembers( MemberDTO[] memberDTOList, UpdateOptions options, SecurityDTO security )
		throws RemoteException;

	public void deleteMembers( DimensionID dimensionID,	MemberID[] IDList, DeleteOptions options, SecurityDTO security )
		throws RemoteException;

	/**
	 * Unlike the create, update and delete calls, this one takes no options object.
	 */
	public void setPropertyValue( DimensionID dimensionID, MemberPropertyValueDTO[] memberPropertyValueDTOList, SecurityDTO security )
		throws RemoteException;
	
	/**
	 * Updates a single member's Localization list by DimensionID and MemberID and returns void.
	 * updateMembers returns the updated DTO array.
	 */
	public void updateMember( DimensionID dimensionID, MemberID memberID, Localization[] localizationList, UpdateOptions options, SecurityDTO security )
		throws RemoteException;
}
