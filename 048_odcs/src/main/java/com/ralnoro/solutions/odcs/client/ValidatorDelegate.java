/*
 * Every overload forwards one dimension, given by ID or by code and optionally limited to some
 * hierarchies, together with the options to a remote validator. getBean supplies that validator
 * under "odcs.validatorHttpService", and the overload returns the validator's ValidationResult.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.ValidatorInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

import java.util.Collection;

/**
 * Interface to the ODCS Validator Bean.
 * 
 */
public class ValidatorDelegate extends ODCSBaseDelegate {
  /**
   * Starts as null and is replaced by getBean's result on every call to getValidator.
   */
  private ValidatorInterfaceRemote validator;
  
  public ValidationResult validate(final DimensionID dimensionID,
                                   final Collection<HierarchyID> hierarchyIDs, ValidateOptions options) {
    // Copies the collection into an array of its size because the remote call takes HierarchyID[].
    // A null collection throws NullPointerException here, before any remote call is made.
    final HierarchyID[] a = hierarchyIDs.toArray(new HierarchyID[hierarchyIDs.size()]);
    return getValidator().validate(dimensionID, a, options);
  }
  public ValidationResult validate(final String dimensionCode,
                                   final String[] hierarchyCodes, ValidateOptions options) {
    // The hierarchy codes are passed on unchecked, whereas the ID variant needs a non-null
    // collection.
    return getValidator().validate(dimensionCode, hierarchyCodes, options);
  }
  public ValidationResult validate(final DimensionID id, ValidateOptions options) {
    return getValidator().validate(id, options);
  }
  public ValidationResult validate(final String dimensionCode, ValidateOptions options) {
    return getValidator().validate(dimensionCode, options);
  }

  private ValidatorInterfaceRemote getValidator() {
    validator = (ValidatorInterfaceRemote) getBean(validator, "odcs.validatorHttpService");
    return validator;
  }
}
