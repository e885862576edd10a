/*
 * Declares the read-only lookups for fact sets and their facts as a Java RMI remote interface.
 * Every method may throw RemoteException and takes a SecurityDTO as its last argument.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FactFinder extends Remote
{
	public int countFacts( FactSetID factSetID, MemberID[] keys, SecurityDTO security )
		throws RemoteException; 

	public FactSetDTO[] findFactSets( String[] codes, Locator locator, SecurityDTO security )
		throws RemoteException; 

	/**
	 * Overloads the String[] form above. A bare null first argument matches both forms and will
	 * not compile, so cast it to String[] or FactSetID[].
	 */
	public FactSetDTO[] findFactSets( FactSetID[] factSetIDList, Locator locator, SecurityDTO security )
		throws RemoteException; 

	public FactSetDTO[] getFactSets( Locator locator, SecurityDTO security )
		throws RemoteException;

	public FactDTO[] getFacts( FactSetID factSetID, SecurityDTO security)
		throws RemoteException; 

	public FactDTO[] findFacts( FactSetID factSetID, MemberID[] keys, SecurityDTO security)
		throws RemoteException; 

	/**
	 * This overload differs from the MemberID[] one only in its int second parameter. A null
	 * literal cannot be an int, so passing null there selects the MemberID[] overload.
	 */
	public FactDTO[] findFacts( FactSetID factSetID, int dimensionTypeID, SecurityDTO security)
		throws RemoteException; 

	/**
	 * Adds start and count ints to the keyed lookup. The next overload takes the same pair with no
	 * keys.
	 */
	public FactDTO[] findFacts( FactSetID factSetID, MemberID[] keys, int start, int count, SecurityDTO security)
		throws RemoteException; 

	public FactDTO[] findFacts( FactSetID factSetID, int start, int count, SecurityDTO security)
		throws RemoteException; 

}
