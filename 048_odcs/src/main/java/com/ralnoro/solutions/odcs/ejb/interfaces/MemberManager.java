/*
 * Declares the remote write operations on dimension members. It covers bulk loading from ETLMember
 * and ETLMemberPropertyValue arrays, copying members between dimensions, creating, updating and
 * deleting members, and setting property values. Every operation except setPropertyValue takes an
 * options object from the client package. Every method ends with a SecurityDTO. Each method
 * declares RemoteException because the interface extends EJBObject.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLMemberPropertyValue;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface MemberManager extends EJBObject
{
    /**
     * Loads members under CreateOptions but returns void. Unlike createMembers, it hands no
     * MemberDTO array back to the caller.
     */
    public void etlMembers( DimensionID         dimension,
                            ETLMember        [] members,
                            CreateOptions       options,
                            SecurityDTO         security )

       throws RemoteException;

    /**
     * Loads property values in bulk for one dimension, also under CreateOptions and also with no
     * result.
     */
    public void etlPropertyValues( DimensionID                dimension,
                                   ETLMemberPropertyValue  [] propertyValues,
                                   CreateOptions              options,
                                   SecurityDTO                security )

       throws RemoteException;

    /**
     * The only method here that names two dimensions, a source and a target, with CopyOptions
     * governing the copy.
     */
    public void copyMembers( DimensionID         sourceDimension,
                             MemberID         [] members,
                             DimensionID         targetDimension,
                             CopyOptions         options,
                             SecurityDTO         security )

       throws RemoteException;

    /**
     * Takes members together with a two-dimensional array of property values and returns a
     * MemberDTO array.
     */
    public MemberDTO[] createMembers( DimensionID            dimension,
                                      MemberDTO           [] members,
                                      MemberPropertyValueDTO [][] propertyValues,
                                      CreateOptions          options,
                                      SecurityDTO            security )

       throws RemoteException;

    /**
     * Takes no DimensionID, so the MemberDTO entries are the only input that identifies what is
     * updated.
     */
    public MemberDTO[] updateMembers( MemberDTO           [] members,
                                      UpdateOptions          options,
                                      SecurityDTO            security )

       throws RemoteException;

    /**
     * Deletes by MemberID rather than by DTO, within the named dimension.
     */
    public void deleteMembers( DimensionID       dimension,
                               MemberID       [] members,
                               DeleteOptions     options,
                               SecurityDTO       security )

       throws RemoteException;

    /**
     * The only write method here without an options argument.
     */
    public void setPropertyValue( DimensionID           dimension,
                                  MemberPropertyValueDTO  [] properties,
                                  SecurityDTO               security )

       throws RemoteException;
}
