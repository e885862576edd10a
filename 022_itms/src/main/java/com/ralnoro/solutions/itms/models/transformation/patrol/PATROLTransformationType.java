package com.ralnoro.solutions.itms.models.transformation.patrol;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

/**
 * The PATROLTransformationType is the Transformation Role associated with 
 * the PATROLTransformationModel Transformation Class.<br/>
 * The Transformation Role handles the GUI interfaces and is not aware of 
 * the detail metadata of the Transformation Class in the model.<br/>
 */
public class PATROLTransformationType extends AbstractStagingTransformationType {

  /**
   * Key that links this role to the "PATROL" name the model passes to its superclass; the two must
   * stay equal.
   */
  public static final String ADAPTER_KEY = "PATROL";
  
  /**
   * Needs no arguments, since the factory plugin builds one shared instance statically.
   */
  public PATROLTransformationType() {
    super(ADAPTER_KEY);
  }
}
