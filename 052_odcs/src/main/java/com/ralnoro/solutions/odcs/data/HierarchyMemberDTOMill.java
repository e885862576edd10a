/*
 * Converts hierarchy links in both directions between HierarchyMember entities and ChildParentDTO
 * objects, and builds entities from ETL hierarchy records. Single instance. The DTO form marks a
 * root by making it its own parent. The entity form uses parentId 0, so every conversion
 * translates between the two. The hierarchy id is not read from the DTO and must be supplied by
 * the caller.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

public final class HierarchyMemberDTOMill
	extends VersionedDTOMill
{
	private static final HierarchyMemberDTOMill singleton = new HierarchyMemberDTOMill();

    static Class classChildParentDTO;
    static Class classHierarchyMember;

	public static HierarchyMemberDTOMill getInstance()
    { return singleton; }
   
	private HierarchyMemberDTOMill()
	{
		// Each Class is loaded by name once and cached in its static field; a missing class
		// surfaces as NoClassDefFoundError.
		super(
			  classChildParentDTO == null ? (classChildParentDTO = classForName("com.ralnoro.solutions.odcs.client.model.ChildParentDTO")) : classChildParentDTO,
              classHierarchyMember == null ? (classHierarchyMember = classForName("com.ralnoro.solutions.odcs.data.HierarchyMember")) : classHierarchyMember
		);
	}
	
	protected Entity toEntity(Object dtoObject)
	{
		ChildParentDTO dto = (ChildParentDTO)dtoObject;
		HierarchyMember e = new HierarchyMember();
		
		// The inherited overload is applied first; the link fields are set afterwards.
		toEntity(dto, e);
		
		e.childId = dto.getChildMemberID().intValue(); 
		e.parentId = BaseEntityID.toInt(dto.getParentMemberID()); 
		// For example, child 42 arriving with parent 42 becomes a root with parentId 0.
		if (e.parentId == e.childId)
		{
			// db presents root as a child of self
			
			e.parentId = 0;
		}
		e.ordinal = dto.getChildNumber(); 
		
		return e;
	}
	
	public Object toDTO(Object eo)
	{
		HierarchyMember e = (HierarchyMember)eo;
		ChildParentDTO dto = new ChildParentDTO();
		
		toDTO(e, dto);
		
		dto.setChildMemberID(new MemberID(e.childId));
		// This reverses the root mapping, so a root with childId 42 goes out with parent 42 and a
		// round trip restores parentId 0.
		dto.setParentMemberID(new MemberID((e.parentId == 0) ? e.childId : e.parentId));
		dto.setChildNumber(e.ordinal);
		
		return dto;
	}
	
	public HierarchyMember toEntity(int hierId, ChildParentDTO dto)
	{
		HierarchyMember e = (HierarchyMember)toEntity(dto);
		// ChildParentDTO carries no hierarchy id, so it is set here after conversion.
		e.hierId = hierId;
		return e;
	}
	
	public HierarchyMember[] toEntities(int hierId, ChildParentDTO[] dtos)
	{
		HierarchyMember[] entities = new HierarchyMember[dtos.length];

		for (int i = 0; i < dtos.length; i++)
		{
			entities[i] = toEntity(hierId, dtos[i]);
		}
		
		return entities;		
	}
	
	public HierarchyMember[] toHierarchyMembers(
		int hierId, ETLHierarchyMemberDTO[] etlHMembers)
	{
		HierarchyMember[] hms = new HierarchyMember[etlHMembers.length];
		
		for (int i = 0; i < hms.length; i++)
		{
			ETLHierarchyMemberDTO etlHMember = etlHMembers[i];
			
			int childId = etlHMember.getChildId();
			int parentId = etlHMember.getParentId();
			// ETL records use the same self-parent convention for roots.
			if (parentId == childId) {parentId = 0;}
			
			// The ordinal is set to the child id, so siblings order by member id. Revision starts
			// at 1.
			hms[i] = new HierarchyMember(
				hierId, childId, parentId, childId, 1,
				etlHMember.getCreated(),
				etlHMember.getRetired());
		}
		
		return hms;
	}

	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
