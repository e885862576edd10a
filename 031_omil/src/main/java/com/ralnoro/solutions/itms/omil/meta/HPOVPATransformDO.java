/*
 * Staging-loader transform that differs from its parent only in stamping new instances with the
 * HPOVPAStagingLoader transform role; the wrapping constructors keep whatever role is stored.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;

public class HPOVPATransformDO extends StagingTransformDO
{
  public HPOVPATransformDO()
  {
    super();

    ((ClassifierMap)persisted).setTransformRole( TRANSFORMROLE );
  }

  public HPOVPATransformDO( ClassifierMap persisted  )
  {
    super( persisted );
  }

  public HPOVPATransformDO( CMetadata persisted  )
  {
    super( persisted );
  }

  public static final String TRANSFORMROLE = "HPOVPAStagingLoader";
}
