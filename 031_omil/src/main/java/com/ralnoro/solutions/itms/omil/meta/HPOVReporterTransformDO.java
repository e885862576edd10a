/*
 * Staging-loader transform for a reporter source: new instances get the HPOVReporterStagingLoader
 * role, a presummarization duration in minutes is kept as an INTEGER ITMS attribute, and the input
 * library is the SASLibrary among the map's source specifications.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.SASLibrary;

public class HPOVReporterTransformDO extends StagingTransformDO
{
  public HPOVReporterTransformDO()
  {
    super();

    ((ClassifierMap)persisted).setTransformRole( TRANSFORMROLE );
  }

  public HPOVReporterTransformDO( ClassifierMap persisted  )
  {
    super( persisted );
  }

  public HPOVReporterTransformDO( CMetadata persisted  )
  {
    super( persisted );
  }

  public void setPresummarizationDuration( int minutes ) throws MdException
  {
    setITMSAttribute( PRESUMMARIZATIONDURATION, Integer.toString( minutes ), "INTEGER" );
  }
  
  public int getPresummarizationDuration() throws MdException
  {
    // An unset attribute reads as 0 minutes; a stored value that is not an integer makes parseInt
    // throw NumberFormatException.
    int    duration  = 0;
    String dVal      = getITMSAttribute( PRESUMMARIZATIONDURATION );
    
    if (dVal != null)
      duration = Integer.parseInt( dVal );
    
    return( duration );
  }
  
  public SASLibrary getInputLibrary() throws MdException
  {
    SASLibrary  lib   = null;
    AssociationList list  = ((ClassifierMap)persisted).getSourceSpecifications();
    int              size  = list.size();
    Object           obj   = null;
    
    // Scans the whole list, so when several libraries are present the last one wins; non-library
    // specifications are ignored, and null means none.
    for (int i = 0; i < size; ++i)
    {
      obj = list.get( i );
      if (obj instanceof SASLibrary)
        lib = (SASLibrary)obj;
    }

    return( lib );
  }
  
  public void setInputLibrary( SASLibrary lib ) throws MdException
  {
    AssociationList list  = ((ClassifierMap)persisted).getSourceSpecifications();
    int              size  = list.size();
    Object           obj   = null;

    // Walk backwards so removals do not shift the elements still to be checked.
    for (int i = size - 1; i >= 0; --i)
    {
      obj = list.get( i );
      if (obj instanceof SASLibrary)
        list.removeElementAt( i );
    }

    // With every earlier library removed, the new one is appended, so one library remains and
    // other specifications keep their order.
    list.add( lib );
    ((ClassifierMap)persisted).setSourceSpecifications( list );
  }

  public static final String TRANSFORMROLE = "HPOVReporterStagingLoader";
  public static final String PRESUMMARIZATIONDURATION = "PresummarizationDuration";
}
