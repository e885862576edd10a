package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

/**
 * The primary interface to perform various validation functions.
 * 
 * @see ValidateOptions
 * @see ValidationResult
 */
public interface ValidatorInterfaceRemote {

    /**
     * Key under which the validator HTTP service is looked up in the Spring context; it must match
     * the registered bean name.
     */
    public static final String SPRING_SERVICE_KEY = "odcs.validatorHttpService";

    /*---- VCube dimension hierarchy rollup validations ----*/

    /**
     * Validate the rollup integrity of hierarchies of a VCube dimension.
     * 
     * @param dimension
     *            -- the DimensionID to validate
     * @param hierarchies
     *            -- the HierarchyIDs to validate
     * @param opts
     *            -- ValidateOptions to control the operation and contents of ValidationResult
     * @return -- The ValidationResult which may hold ValidationIssues.
     * 
     * @see ValidationResult
     */
    public ValidationResult validate(DimensionID dimension, HierarchyID[] hierarchies, ValidateOptions opts);

    /**
     * Code-based counterpart of the ID-based validate; hierarchies are given by code rather than
     * HierarchyID.
     */
    public ValidationResult validate(String vcubeCode, String[] hierarchyCodes, ValidateOptions opts);
    
    /**
     * Validate the rollup integrity of all the hierarchies of a VCube dimension.
     * 
     * @param dimension
     *            -- the DimensionID to validate
     * @param opts
     *            -- ValidateOptions to control the operation and contents of ValidationResult
     * @return -- The ValidationResult which may hold ValidationIssues.
     * 
     * @see ValidationResult
     */
    public ValidationResult validate(final DimensionID dimension, final ValidateOptions opts);    

    /**
     * Validate the rollup integrity of all the hierarchies of a VCube dimension.
     * 
     * @param dimensionCode
     *            -- the code of the Dimension to validate
     * @param opts
     *            -- ValidateOptions to control the operation and contents of ValidationResult
     * @return -- The ValidationResult which may hold ValidationIssues.
     * 
     * @see ValidationResult
     */
    public ValidationResult validate(final String dimensionCode, final ValidateOptions opts);
}
