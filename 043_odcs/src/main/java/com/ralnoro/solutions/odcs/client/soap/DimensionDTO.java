/*
 * Converts model-layer dimension records into the SOAP-side DimensionDTO. The array form maps each
 * element through the single form, and the private constructor passes the source record to the
 * base class.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * Contains non-time specific dimension information.
 * 
 * @is4j MappedIs4j
 */
public class DimensionDTO extends BaseEntityDTO implements Serializable {

    /**
     * No args constructor for use in serialization
     * 
     */
    public DimensionDTO() {
    }

    static DimensionDTO[] convert(com.ralnoro.solutions.odcs.client.model.DimensionDTO[] dims) {
        // A null array yields null, not an empty array. A null element inside the array stays null
        // at the same index in the result.
        if (dims==null)
            return null;
        DimensionDTO[] ret=new DimensionDTO[dims.length];
        for(int i=0;i<ret.length;i++) {
            ret[i]=convert(dims[i]);
        }
        return ret;
    }
    static DimensionDTO convert(com.ralnoro.solutions.odcs.client.model.DimensionDTO dim) {
        if (dim==null)
            return null;
        return new DimensionDTO(dim);
    }
    private DimensionDTO(com.ralnoro.solutions.odcs.client.model.DimensionDTO dim) {
        super(dim);
    }
}
