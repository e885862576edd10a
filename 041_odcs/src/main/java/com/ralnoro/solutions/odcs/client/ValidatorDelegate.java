package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.services.Validator;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Delegate helper object for Validation.  Construct the delegate
 * before using.  Use its methods to attempt to validate data.
 * Throws exception if an error occurs.
 */
public final class ValidatorDelegate
{
   /**
    * Construct using default security information.
    */
   public ValidatorDelegate()
   {
      this( null );
   }
   
   /**
    * Construct using the supplied security information.
    * 
    * @param   secDTO null, or security information for added authorization.
    */
   public ValidatorDelegate( SecurityDTO secDTO )
   {
      this.security = secDTO;
   }

   //------------------------------------------------------------------------
   // VALIDATE DIMENSION PRIORITIES
   //------------------------------------------------------------------------

   /**
    * Validate priorities for a collection of Hierarchy information.  
    * The collection must contain HierarchyID objects.
    * Return ValidationResult detailing any violations.
    * @param   dim   Determines the dimension being validated.
    * @param   hiers Identifies the hierarchies being validated.
    * @param   options Can be null.
    * @return  ValidationResult Return object detailing validation results.
    * @see #validate(String,String[],ValidateOptions,SecurityDTO)
    */
   public ValidationResult validate(
      DimensionID dim, Collection hiers, ValidateOptions options )
    {
      return validate( dim, hiers, options, security );
    }
   
   /**
    * Validate priorities for a collection of Hierarchy information.  
    * The collection must contain HierarchyID objects.
    * Return ValidationResult detailing any violations.
    * @param   dim   Determines the dimension being validated.
    * @param   hiers Identifies the hierarchies being validated.
    * @param   options Can be null.
    * @param   secDTO        Can be null.
    * @return  ValidationResult Return object detailing validation results.
    * @see #validate(String,String[],ValidateOptions,SecurityDTO)
    */
    public ValidationResult validate(
      DimensionID dim, Collection hiers, ValidateOptions options, SecurityDTO secDTO )
    {
      try {
         // load the hierarchy IDs into an array.
         HierarchyID[] hierIDs = 
            (HierarchyID[]) hiers.toArray( new HierarchyID[ hiers.size() ] );

         // Every remote failure is rethrown as the unchecked ODCSRuntimeException, so callers need
         // no RemoteException handling.
         return getEJB().validate( dim, hierIDs, options, secDTO );
      }
      catch( RemoteException re )
      {
         throw new ODCSRuntimeException( re );
      }
    }

   /**
    * Validate the codes, objects, and structure of a dimension's priorities
    * list.
    * Returns results in a ValidationResult.
    * @param   dimCode  Used to specify the dimension being validated.
    * @param   hierCodes  Identifies the Hierarchy codes being validated.
    * @param   options Can be null.
    * @return  ValidationResult Return object detailing validation results.
    * @see #validate(String,String[],ValidateOptions,SecurityDTO)
    */
    public ValidationResult validate(
      String dimCode, String[] hierCodes, ValidateOptions options )
    {
      return validate( dimCode, hierCodes, options, security );
    }
   
   /**
    * Validate the codes, objects, and structure of a dimension's priorities
    * list.
    * Returns results in a ValidationResult.
    * @param   dimCode  Used to specify the dimension being validated.
    * @param   hierCodes  Identifies the Hierarchy codes being validated.
    * @param   options Can be null.
    * @param   secDTO        Can be null.
    * @return  ValidationResult Return object detailing validation results.
    */
    public ValidationResult validate(
      String dimCode, String[] hierCodes, ValidateOptions options, SecurityDTO secDTO )
    {
      try {
         // Codes are passed through unchecked; argument checking is left to the validator service.
         return getEJB().validate( dimCode, hierCodes, options, secDTO );
      }
      catch( RemoteException re )
      {
         throw new ODCSRuntimeException( re );
      }
    }
   
   /**
    * Validate the objects and structure of a dimension's priorities
    * list.
    * Returns results in a ValidationResult.
    * @param   dim  Used to specify the dimension being validated.
    * @param   options  Validation options.
    * @return  ValidationResult Return object detailing validation results.
    * @see #validate(DimensionID,ValidateOptions,SecurityDTO)
    */
    public ValidationResult validate(
      DimensionID dim, ValidateOptions options )
    {
      return validate( dim, options, security );
    }

    /**
    * Validate the objects and structure of a dimension's priorities
    * list.
    * Returns results in a ValidationResult.
    * @param   dim  Used to specify the dimension being validated.
    * @param   options  Validation options.
    * @param   secDTO        Can be null.
    * @return  ValidationResult Return object detailing validation results.
    * @see #validate(DimensionID,ValidateOptions)
    */
    public ValidationResult validate(
      DimensionID dim, ValidateOptions options, SecurityDTO secDTO )
    {
      try {
         return getEJB().validate( dim, options, secDTO );
      }
      catch( RemoteException re )
      {
         throw new ODCSRuntimeException( re );
      }
    }

   /**
    * Validate the objects and structure of a dimension's priorities
    * list.
    * Returns results in a ValidationResult.
    * @param   dimCode  Used to specify the dimension being validated.
    * @param   options  Validation options.
    * @return  ValidationResult Return object detailing validation results.
    */
    public ValidationResult validate(
      String dimCode, ValidateOptions options )
    {
      return validate( dimCode, options, security );
    }
   
   /**
    * Validate the objects and structure of a dimension's priorities
    * list.
    * Returns results in a ValidationResult.
    * @param   dimCode  Used to specify the dimension being validated.
    * @param   options  Validation options.
    * @param   secDTO        Can be null.
    * @return  ValidationResult Return object detailing validation results.
    */
    public ValidationResult validate(
      String dimCode, ValidateOptions options, SecurityDTO secDTO )
    {
      try {
         return getEJB().validate( dimCode, options, secDTO );
      }
      catch( RemoteException re )
      {
         throw new ODCSRuntimeException( re );
      }
    }
  
  /**
   * Turns a missing class into NoClassDefFoundError so the lazy lookup needs no checked-exception
   * handling.
   */
  static Class loadClass(String s){
    try{
      return Class.forName(s);
    }catch(ClassNotFoundException cnf){
      throw new java.lang.NoClassDefFoundError(cnf.getMessage());
    }
  }
  /**
   * Looked up lazily and reused by this delegate; security is fixed at construction and may be
   * null.
   */
  private Validator ejb;
  private final SecurityDTO security; 
  // Lazily looks up the validator service.
  private Validator getEJB()
  {
    // Not synchronized, so two threads on first use may both look up the service; either result is
    // then kept.
    if (ejb == null)
    ejb = (Validator)ServicesUtils.getService((validatorClass == null) ? validatorClass = loadClass("com.ralnoro.solutions.odcs.client.services.Validator") : validatorClass);
    
    return ejb;
  }
  /**
   * Shared across all ValidatorDelegate instances so the class is resolved by name at most once
   * once it is set.
   */
  static Class validatorClass = null;
}
