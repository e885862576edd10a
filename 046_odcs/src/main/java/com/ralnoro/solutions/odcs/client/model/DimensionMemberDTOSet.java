/*
 * Serializable holder pairing one DimensionDTO with an array of MemberDTOs, filled through setters
 * after the no-argument constructor.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

/**
 * Pairs a dimension with a set of its members.
 */
public class DimensionMemberDTOSet implements Serializable {

	private DimensionDTO dim;
	private MemberDTO[] mbrs;
	
	public DimensionMemberDTOSet() {
	    // empty
	}
	
	public DimensionDTO getDimensionDTO() {
		return dim;
	}
	
	public void setDimensionDTO(DimensionDTO dto) {
		dim = dto;
	}
	
	/**
	 * Returns the stored array reference as set, or null until setMemberDTOs is called.
	 */
	public MemberDTO[] getMemberDTOs() { 
		return mbrs;
	}
	
	public void setMemberDTOs(MemberDTO[] dtos) { 
		mbrs = dtos;
	}
}
