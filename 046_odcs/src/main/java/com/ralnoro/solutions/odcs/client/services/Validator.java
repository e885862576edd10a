package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Validation methods.
 */
public interface Validator extends java.rmi.Remote
{

  // Dimension validations
  /** 
   * Validate a dimension.
   *
   * @param aDimensionName The dimension to validate.
   * @param aValidateOptions Options used during validation.
   * @param aSecurityContext The security context for this call.
   * @return A ValidationResult object with any failures.
   */
  public ValidationResult validate( String aDimensionName,
      ValidateOptions aValidateOptions, SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;

  /**
   * Validate a dimension.
   *
   * @param aDimensionID The dimension to validate.
   * @param aValidateOptions Options used during validation.
   * @param aSecurityContext The security context for this call.
   * @return A ValidationResult with any failures.
   */
  public ValidationResult validate( DimensionID aDimensionID, 
      ValidateOptions aValidateOptions, SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;



  // Hierarchy validations
  /** 
   * Validate a dimension's hierarchies.
   *
   * @param aDimensionName The dimension's hierarchies that should be validated.
   * @param aHierarchyNames The hierarchies that should be validated.
   * @param aValidateOptions Options used during validation.
   * @param aSecurityContext The security context for this call.
   * @return A ValidationResult with any failures.
   */
  public ValidationResult validate( String aDimensionName, 
      String[] aHierarchyNames,
      ValidateOptions aValidateOptions, SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;

  /** 
   * Validate a dimension's hierarchies.
   *
   * @param aDimensionID The dimension's hierarchies that should be validated.
   * @param aHierarchyIDs The hierarchies that should be validated.
   * @param aValidateOptions Options used during validation.
   * @param aSecurityContext The security context for this call.
   * @return A ValidationResult with any failures.
   */
  public ValidationResult validate( DimensionID aDimensionID, 
      HierarchyID[] aHierarchyIDs,
      ValidateOptions aValidateOptions,
      SecurityContext aSecurityContext )
    throws java.rmi.RemoteException;
}
