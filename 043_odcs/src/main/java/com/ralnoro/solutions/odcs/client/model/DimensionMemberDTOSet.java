package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

/**
 * Aggregates a DimensionDTO together with a group of corresponding MemberDTOs.
 */
public class DimensionMemberDTOSet implements Serializable {

    /**
     * Pairs one dimension with its members. Both arrays are stored and returned as given, with no
     * copy, so changes by the caller show through.
     */
    private DimensionDTO dim;
    private MemberDTO[] mbrs;

    /**
     * 
     * @return DimensionDTO
     */
    public DimensionDTO getDimensionDTO() {
        return dim;
    }

    /**
     * 
     * @param dim
     */
    public void setDimensionDTO(final DimensionDTO dim) {
        this.dim = dim;
    }

    /**
     * 
     * @return MemberDTO[]
     */
    public MemberDTO[] getMemberDTOs() {
        return mbrs;
    }

    /**
     * 
     * @param mbrs
     */
    public void setMemberDTOs(final MemberDTO[] mbrs) {
        this.mbrs = mbrs;
    }

}
