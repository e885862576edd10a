/*
 * Wraps a transformation metadata object and forwards role, active, user-defined, source and
 * target accessors to it by casting the persisted field to AbstractTransformation. Each call
 * therefore expects persisted to hold such a transformation; the CMetadata constructor stores its
 * argument in obj instead. getServer treats the first compute location as the server.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AbstractTransformation;
import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.ServerContext;

/**
 * ExecutableDO is a wrapper around an AbstractTransformation.
 * 
 */

public class ExecutableDO extends DataObject
{
  public ExecutableDO()
  {
  }

  public ExecutableDO( AbstractTransformation persisted )
  {
    super();
    this.persisted = persisted;
  }

  public ExecutableDO( CMetadata obj )
  {
    this.obj = obj;
  }

  public void setTransformRole( String role ) throws MdException
  {
    ( ( AbstractTransformation )persisted).setTransformRole( role );
  }

  public String getTransformRole() throws MdException
  {
    return( ( AbstractTransformation )persisted).getTransformRole();
  }

  /**
   * Returns the stored integer flag as it is, not as a boolean.
   */
  public int isActive() throws MdException
  {
    return( ( AbstractTransformation )persisted).getIsActive();
  }

  public void setIsActive( int value ) throws MdException
  {
    ( ( AbstractTransformation )persisted).setIsActive( value );
  }

  public int isUserDefined() throws MdException
  {
    return( ( AbstractTransformation )persisted).getIsUserDefined();
  }

  public void setUserDefined( int value ) throws MdException
  {
    ( ( AbstractTransformation )persisted).setIsUserDefined( value );
  }

  public AssociationList getTransformationSources() throws MdException
  {
    return( ( AbstractTransformation )persisted).getTransformationSources();
  }

  /**
   * Replaces the transformation's source association list with the one given.
   */
  public void setTransformationSources( AssociationList list )
  {
    ( ( AbstractTransformation )persisted).setTransformationSources( list );
  }

  public AssociationList getTransformationTargets() throws MdException
  {
    return( ( AbstractTransformation )persisted).getTransformationTargets();
  }

  public void setTransformationTargets( AssociationList list )
  {
    ( ( AbstractTransformation )persisted).setTransformationTargets( list );
  }

  public ServerContext getServer() throws MdException
  {
    ServerContext server = null;

    // Only the first compute location is used and cast to ServerContext; with an empty list the
    // method returns null.
    AssociationList clocs = ( ( AbstractTransformation )persisted).getComputeLocations();
    if (clocs.size() > 0)
      server = (ServerContext)clocs.get(0);

    return( server );
  }
}
