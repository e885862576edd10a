/*
 * Declares remote writes on dimension members: copying, creating, updating and deleting them, and
 * setting or removing property values, some of these over a period. Members are addressed by a
 * DimensionID plus MemberIDs. Create and update carry full MemberDTO state and return MemberDTO
 * arrays.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;

public interface MemberManagerInterfaceRemote {
	
	public final static String SPRING_SERVICE_KEY = "odcs.memberManagerHttpService";

	/**
	 * Copies between dimensions by id, driven by CopyOptions, and returns nothing. The overload
	 * below takes source DTOs instead and returns MemberDTOs.
	 */
	public void copyMembers(
		DimensionID sourceDimensionId,
		MemberID[] sourceMemberIds,
		DimensionID targetDimensionId,
		CopyOptions options);

	public MemberDTO[] copyMembers(
		DimensionID targetDimensionId,
		MemberID[] targetMemberIds,
		MemberDTO[] sourceMembers);

	/**
	 * Property values come as a two-dimensional array beside the member DTOs.
	 */
	public MemberDTO[] createMembers(
		DimensionID dimensionId, 
		MemberDTO[] members,
		MemberPropertyValueDTO[][] propertyValues,
		CreateOptions options);
	
	// variant taking an explicit start timestamp
	public MemberDTO[] createMembers(
		long timestampStart,
		DimensionID dimensionId, 
		MemberDTO[] members,
		MemberPropertyValueDTO[][] propertyValues,
		CreateOptions options);
	
	public MemberDTO[] updateMembers(
		MemberDTO[] members,
		UpdateOptions options);

	public void deleteMembers(
		DimensionID dimensionId,
		MemberID[] memberIds,
		DeleteOptions options);

	public void setPropertyValue(
		DimensionID dimensionId,
		MemberPropertyValueDTO[] propValues);

	/**
	 * Takes a single property value and returns an array of MemberPropertyValueDTO.
	 */
	public MemberPropertyValueDTO[] deletePropertyValuePeriod(
		MemberPropertyValueDTO property
		);

	public void setPropertyValuePeriod(MemberPropertyValueDTO property);
	
	/**
	 * Changes only the localizations of one member, which is addressed by dimension id and member
	 * id rather than by DTO.
	 */
	public void updateMember(DimensionID dimensionId, MemberID memberId, Localization[] localizations, UpdateOptions options);

}
