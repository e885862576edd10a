package com.ralnoro.solutions.itms.models.transformation.sar;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

/**
 *  Transformation type for the SAR staging transformation.
 */
public class SARTransformationType extends AbstractStagingTransformationType
{
  /**
   * Must match the key passed by SARTransformationModel to its superclass.
   */
  public static final String ADAPTER_KEY         = "SAR"; //$NON-NLS-1$

  /**
   * This constructor calls its parent constructor with the "TYPE" for this adapter type
   */
  public SARTransformationType()
  {
    // Registers this type under the SAR adapter key.
    super(ADAPTER_KEY);
  }

}
