package com.ralnoro.solutions.itms.models.transformation.hpovrep;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

/**
 * Transformation type for the HPOVR Staging transformation
 *
 * @see HPOVREPTransformationModel
 */
public class HPOVREPTransformationType extends AbstractStagingTransformationType {

    /**
     * The unique adapter key associated with this type
     */
    public final static String ADAPTER_KEY="HPOVREP";

    /**
     * Public constructor, invoke the super class constructor with
     * the adapter key
     */
    public HPOVREPTransformationType() {
        // The key passed here must stay equal to the adapter key the model passes to its
        // superclass.
        super(ADAPTER_KEY);
    }
}
