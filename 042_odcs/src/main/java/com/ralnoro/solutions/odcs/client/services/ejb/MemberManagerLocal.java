/*
 * Declares the local EJB view for changing members: copying between dimensions, creating, updating
 * and deleting them, defining a whole dimension, loading ETL members and writing property values
 * and localizations. Every method takes a SecurityContext, and the create, delete and define calls
 * take an options object that goes with them.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.svcs.authentication.client.SecurityContext;

public interface MemberManagerLocal extends javax.ejb.EJBLocalObject {

  /**
   * Takes both a source and a target DimensionID, with the member IDs drawn from the source.
   */
  public void copyMembers(com.ralnoro.solutions.odcs.client.model.DimensionID sourceDimensionID, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs, com.ralnoro.solutions.odcs.client.model.DimensionID targetDimensionID, com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Member DTOs travel with a parallel two-level array of property values; this overload names the
   * dimension by DimensionID.
   */
  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] createMembers(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.MemberDTO[] members, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] propertyValues, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Same as the overload above, but takes data-layer DimensionType and Dimension objects instead
   * of a DimensionID.
   */
  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] createMembers(com.ralnoro.solutions.odcs.data.DimensionType dimensionType, com.ralnoro.solutions.odcs.data.Dimension dimension, com.ralnoro.solutions.odcs.client.model.MemberDTO[] members, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] propertyValues, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Takes no DimensionID, so the members to update are identified only through the DTOs
   * themselves.
   */
  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] updateMembers(com.ralnoro.solutions.odcs.client.model.MemberDTO[] members, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public void deleteMembers(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Uses raw Integer ids for the dimension and data model rather than the DimensionID type used
   * elsewhere.
   */
  public void defineDimension(Integer dimensionId, Integer datamodelId, com.ralnoro.solutions.odcs.client.model.MemberDTO[] members, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] propertyValues, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

	/**
	 * The only method here that returns a value other than DTOs; its result is an ObjObjMap.
	 */
	public ObjObjMap etl(Integer dimensionId, Integer datamodelId, ETLMember[] etlMembers, SecurityContext securityContext);

  public void setPropertyValue(DimensionID dimensionID, MemberPropertyValueDTO[] propertyValues, SecurityContext securityContext);

  /**
   * Changes one member's localizations, unlike the array-based methods above.
   */
  public void updateMember(DimensionID dimensionID, MemberID memberID, Localization[] localizations, UpdateOptions updateOptions, SecurityContext securityContext);

}
