/*
 * Declares the write operations for fact sets and facts as a Java RMI remote interface. Each
 * method takes a SecurityDTO last and may throw RemoteException. Create, copy, update and delete
 * calls take the matching options type. The two id-remapping methods take none.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FactManager extends Remote{

	public void importFacts( FactSetID factSetID, String file, CreateOptions options, SecurityDTO security )
		throws RemoteException;

	/**
	 * deleteFacts has four overloads, told apart by what follows the FactSetID: a String file, a
	 * MemberID[] with start and count, a FactDTO[], or only the options. A null in the second
	 * place matches both the String and the FactDTO[] form, so it needs a cast.
	 */
	public void deleteFacts( FactSetID factSetID, String file, DeleteOptions options, SecurityDTO security )
		throws RemoteException;

	/**
	 * This is the only deleteFacts overload that returns a value, an int. Its start and count ints
	 * sit between the member list and the options.
	 */
	public int deleteFacts( FactSetID factSetID, MemberID[] memberIDList, int start, int count, DeleteOptions options, SecurityDTO security )
		throws RemoteException;

	public FactDTO[] createFacts( FactSetID factSetID, FactDTO[] factDTOList, CreateOptions options, SecurityDTO security )
		throws RemoteException;
	
	public FactSetDTO[] createFactSets( FactSetDTO[] factSetDTOList, CreateOptions options,  SecurityDTO security )
		throws RemoteException;
	
	public void copyFacts( FactSetID source, FactSetID target, CopyOptions options, SecurityDTO security )
		throws RemoteException;
	
	public FactSetDTO[] updateFactSets( FactSetDTO[] factSetDTOList, UpdateOptions options, SecurityDTO security )
		throws RemoteException;

	public void setFacts( FactSetID factSetID, FactDTO[] DTOs, UpdateOptions options, SecurityDTO security )
		throws RemoteException;
		
	/**
	 * The brackets after the names, as in int oldObjectIDList[], are C-style syntax. Both
	 * parameters are plain int[] arrays.
	 */
	public void updateFactObjectIds( FactSetID factSetID, int dimensionTypeID,
		int oldObjectIDList[], int newObjectIDList[], SecurityDTO security )
		throws RemoteException;

	/**
	 * Same shape as updateFactObjectIds, with an extra memberTypeID int before the two arrays.
	 */
	public void updateFactMemberIds( FactSetID factSetID, int dimensionTypeID, int memberTypeID,
		int oldMemberIDList[], int newMemberIDList[], SecurityDTO security )
		throws RemoteException;
	
	public void deleteFacts( FactSetID factSetID, FactDTO[] DTOs, DeleteOptions options, SecurityDTO security )
		throws RemoteException;
		
	public void deleteFacts( FactSetID factSetID, DeleteOptions options,  SecurityDTO security )
		throws RemoteException;
	
	public void deleteFactSets( FactSetID[] factSetIDs, DeleteOptions options, SecurityDTO security )
		throws RemoteException;

}
