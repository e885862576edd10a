/*
 * Copies one dimension's contents into another on the server through Metadata.copyDimensionDTO,
 * passing both dimensions' alias arrays. It then re-reads the destination from the server to
 * refresh local state. commit runs the copy first, then updateMembers, then updateHierarchies, and
 * both of those fetch data again from the server.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.storage.olap.OLAPException;

import java.util.HashMap;
import java.util.Map;

class CopyDimensionAction implements OLAPAction {

	private Dimension _dstDim;

	private Dimension _srcDim;

	private Dimension[] _dstAliases;

	private Dimension[] _srcAliases;

	CopyDimensionAction(Dimension dstDim, Dimension srcDim,
			Dimension[] dstAliases, Dimension[] srcAliases) {
		_dstDim = dstDim;
		_srcDim = srcDim;
		_dstAliases = dstAliases;
		_srcAliases = srcAliases;
	}

	public void commit() throws OLAPException {
		Metadata metadata = (Metadata) _dstDim.getMetadata();	
		metadata.copyDimensionDTO(_dstDim, _srcDim, _dstAliases, _srcAliases);
		
		updateMembers(metadata, _dstDim);
		updateHierarchies(metadata, _dstDim);		 
	}

	/**
	 * Runs only when the dimension already has local hierarchies. Each server DTO is matched by
	 * its code to a local hierarchy name and handed to CreateOLAPEntityAction.updateHierarchy,
	 * which also refreshes same-named hierarchies in the dimension's aliases.
	 */
	private void updateHierarchies(Metadata metadata, Dimension dimension)
			throws OLAPException {
		Hierarchy[] hiers = (Hierarchy[]) dimension.getHierarchies();
		if (hiers != null && hiers.length > 0) {
			HierarchyDTO[] hierDTOs = metadata.getHierarchiesFromServer(dimension);
			int n = hierDTOs.length;
			for (int i = 0; i < n; ++i) {			
				Hierarchy hier = dimension.getHierarchyByName(hierDTOs[i].getCode());				
				CreateOLAPEntityAction.updateHierarchy(hier, hierDTOs[i]);
			}
		}
	}

	/**
	 * Indexes local members by name, fetches the server's member DTOs, and matches each DTO's code
	 * to a name to set the member ID and DTO. For example, local members A and B with a server DTO
	 * of code B and ID 7 give B the ID 7. A code with no local match leaves mem null, so getMember
	 * throws a NullPointerException.
	 */
	private void updateMembers(Metadata metadata, Dimension dimension) throws OLAPException {
		com.ralnoro.storage.olap.MemberInterface[] members = dimension.getMembers();
		// With no local members the method returns without contacting the server.
		if (members != null && members.length > 0) {
			Map map = new HashMap(members.length);
			int i, n = members.length;
			for (i = 0; i < n; ++i) {
				map.put(members[i].getName(), members[i]);				
			}
			MemberDTO[] dtos = metadata.getMembersFromServer(dimension);

			DimensionMember mem;
			for (i = 0, n = dtos.length; i < n; ++i) {
				mem = (DimensionMember) map.get(dtos[i].getCode());
				Member m = mem.getMember();
				m.getMemId().setMemberID(dtos[i].getID());
				m.setDTO(dtos[i]);
			}
		}
	}

	public void rollback() throws OLAPException {
		System.out
				.println("CopyDimensionAction.rollback() is not implemented yet.");
	}

	private void updateDimension(Dimension dimension, DimensionDTO dimDTO) {
		dimension.setDTO(dimDTO);
	}
}
