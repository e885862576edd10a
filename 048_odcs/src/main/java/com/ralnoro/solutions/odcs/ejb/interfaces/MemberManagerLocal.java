/*
 * Declares the local view of member maintenance. It has the same operations as MemberManager,
 * minus RemoteException, plus two entry points that exist only locally. The extra createMembers
 * overload takes server-side Dimension and DimensionType objects from the data package.
 * defineDimension takes plain Integer ids. Neither method appears in the remote MemberManager, so
 * remote clients cannot reach them.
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
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

/**
 * These methods declare no checked exceptions, so container failures reach callers as unchecked
 * EJB exceptions.
 */
public interface MemberManagerLocal extends EJBLocalObject
{
    public void etlMembers( DimensionID         dimension,
                            ETLMember        [] members,
                            CreateOptions       options,
                            SecurityDTO         security );

    public void etlPropertyValues( DimensionID                dimension,
                                   ETLMemberPropertyValue  [] propertyValues,
                                   CreateOptions              options,
                                   SecurityDTO                security );

    public void copyMembers( DimensionID         sourceDimension,
                             MemberID         [] members,
                             DimensionID         targetDimension,
                             CopyOptions         options,
                             SecurityDTO         security );

    public MemberDTO[] createMembers( DimensionID            dimension,
                                      MemberDTO           [] members,
                                      MemberPropertyValueDTO [][] propertyValues,
                                      CreateOptions          options,
                                      SecurityDTO            security );

    /**
     * Accepts data-package DimensionType and Dimension objects directly, instead of a DimensionID.
     * These types appear in no remote signature.
     */
    public MemberDTO[] createMembers( DimensionType            dimensionType,
                                      Dimension                dimension,
                                      MemberDTO           [] members,
                                      MemberPropertyValueDTO [][] propertyValues,
                                      CreateOptions          options,
                                      SecurityDTO            security );

    public MemberDTO[] updateMembers( MemberDTO           [] members,
                                      UpdateOptions          options,
                                      SecurityDTO            security );

	/**
	 * Same delete contract as the remote form: member ids scoped to one dimension, controlled by
	 * DeleteOptions.
	 */
	public void deleteMembers( DimensionID       dimension,
                               MemberID       [] members,
                               DeleteOptions     options,
                               SecurityDTO       security );

    /**
     * Identifies both the dimension type and the dimension by Integer rather than by ID objects.
     * It takes members with the same two-dimensional property-value array shape as createMembers.
     */
    public void defineDimension(  Integer                         dimensionTypeID,
                                  Integer                         dimensionID,
    							  MemberDTO                    [] members,
                                  MemberPropertyValueDTO       [][] propertyValues,
								  CreateOptions                   options,
								  SecurityDTO                     security );

    /**
     * Keeps the remote shape, a dimension, an array of values and security, with no options
     * object.
     */
    public void setPropertyValue( DimensionID                   dimension,
								  MemberPropertyValueDTO     [] properties,
								  SecurityDTO                   security );
}
