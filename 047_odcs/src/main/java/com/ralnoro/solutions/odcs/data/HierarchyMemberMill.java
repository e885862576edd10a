/*
 * Converts between HierarchyMember entities and ChildParentDTO transfer objects, and builds
 * members from ETL records. A DTO marks a root by naming the child as its own parent, while an
 * entity uses parentId 0, and each direction translates between the two forms. Conversion to DTOs
 * is offered only for arrays, because the single-entity toDTO throws.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMember;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.util.ObjObjMap;

public final class HierarchyMemberMill extends
		VersionedMill<HierarchyMember, ChildParentDTO> {

	/**
	 * Created on the first toDTOs call and reused for later calls.
	 */
	private MemberIdFactory mbrIds = null;

	public HierarchyMemberMill() {
		super(ChildParentDTO.class, HierarchyMember.class);
	}

	/**
	 * hierId is left unset here; toEntity(int, ChildParentDTO) fills it. Example: a child 5 with
	 * parent 5 becomes parentId 0, a root.
	 */
	protected HierarchyMember toEntity(ChildParentDTO dto) {
		ChildParentDTO cpDTO = dto;

		HierarchyMember hm = new HierarchyMember();

		this.updateEntity(cpDTO, hm);

		hm.childId = cpDTO.getChildMemberID().intValue();
		hm.parentId = BaseEntityID.toInt(cpDTO.getParentMemberID());

		if (hm.parentId == hm.childId) {
			hm.parentId = 0;
		}

		hm.rank = cpDTO.getChildNumber();
		return hm;
	}

	public ChildParentDTO[] toDTOs(HierarchyMember[] hms) {
		if (this.mbrIds == null) {
			this.mbrIds = new MemberIdFactory();
		}

		ChildParentDTO[] rv = new ChildParentDTO[hms.length];
		for (int i = 0; i < hms.length; ++i) {
			HierarchyMember hm = hms[i];

			MemberID childId = this.mbrIds.get(hm.childId);
			// A root is written back with itself as parent, the reverse of the mapping in
			// toEntity.
			MemberID parentId = (hm.parentId == 0) ? childId : this.mbrIds
					.get(hm.parentId);

			rv[i] = new ChildParentDTO(childId, parentId, hm.rank);
			rv[i].setRevision(hm.revision);
		}

		return rv;
	}

	public ChildParentDTO toDTO(HierarchyMember e) {
		throw new UnsupportedOperationException();
	}

	public HierarchyMember toEntity(int hierId, ChildParentDTO dto) {
		HierarchyMember hm = this.toEntity(dto);
		hm.hierId = hierId;
		return hm;
	}

	public HierarchyMember[] toHierarchyMembers(int hierId,
			ETLHierarchyMember[] dtos, ObjObjMap mbrsByCode) {
		HierarchyMember[] hms = new HierarchyMember[dtos.length];

		for (int i = 0; i < dtos.length; ++i) {
			ETLHierarchyMember dto = dtos[i];

			// Every child code, and every non-null parent code, must be a key in mbrsByCode,
			// because a missing code reaches .id on null.
			int childId = ((Member) mbrsByCode.get(dto.getChild())).id;

			int parentId = 0;
			if (dto.getParent() != null) {
				parentId = ((Member) mbrsByCode.get(dto.getParent())).id;
				if (parentId == childId)
					parentId = 0;
			}

			// ETL-built members start at revision 0 with both validity times set to 0.
			hms[i] = new HierarchyMember(hierId, childId, parentId,
					dto.getOrdinal(), 0);
		}

		return hms;
	}

	public HierarchyMember[] toEntities(int hierId, ChildParentDTO[] dtos) {
		HierarchyMember[] hms = new HierarchyMember[dtos.length];

		for (int i = 0; i < dtos.length; ++i) {
			hms[i] = this.toEntity(hierId, dtos[i]);
		}

		return hms;
	}

}
