/*
 * Holds one dimension DTO together with an array of member DTOs as a serializable pair. The
 * setters keep the references they are given, so callers share the arrays they pass in or read
 * back.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

/**
 * DTO for a dimension and its member set.
 *
 */
public class DimensionMemberDTOSet implements Serializable
{
    private static final long serialVersionUID = 1L;

    private DimensionDTO dim;
    
    private MemberDTO[] mbrs;

    public DimensionDTO getDimensionDTO()
    {
        return dim;
    }

    public void setDimensionDTO(DimensionDTO dto)
    {
        this.dim = dto;
    }

    public MemberDTO[] getMemberDTOs()
    {
        return mbrs;
    }

    public void setMemberDTOs(MemberDTO[] dtos)
    {
        this.mbrs = dtos;
    }

}
