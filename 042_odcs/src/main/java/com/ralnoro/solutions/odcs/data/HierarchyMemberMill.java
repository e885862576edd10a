/*
 * Converts between ChildParentDTO objects and HierarchyMember entities, and builds members from
 * ETL records. A DTO whose parent equals its child stands for a root and becomes parentId 0; going
 * back, a root's parent is written as its own child id. The MemberIdFactory is created on the
 * first toDTOs call and reused afterward.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMember;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.util.ObjObjMap;

public final class HierarchyMemberMill extends VersionedMill
{

    public HierarchyMemberMill()
    {
        // Registers the DTO and entity classes with the base mill.
        super(com.ralnoro.solutions.odcs.client.model.ChildParentDTO.class, com.ralnoro.solutions.odcs.data.HierarchyMember.class);
        mbrIds = null;
    }

    protected Entity toEntity(Object dto)
    {
        ChildParentDTO cpDTO = (ChildParentDTO)dto;
        HierarchyMember hm = new HierarchyMember();
        // Copies the inherited versioned fields before the hierarchy-specific ones.
        toEntity(cpDTO, hm);
        hm.childId = cpDTO.getChildMemberID().intValue();
        hm.parentId = BaseEntityID.toInt(cpDTO.getParentMemberID());
        // A self-parented child is a root: child 12 with parent 12 is stored with parentId 0.
        if(hm.parentId == hm.childId)
            hm.parentId = 0;
        hm.rank = cpDTO.getChildNumber();
        return hm;
    }

    public ChildParentDTO[] toDTOs(HierarchyMember hms[])
    {
        if(mbrIds == null)
            mbrIds = new MemberIdFactory();
        ChildParentDTO rv[] = new ChildParentDTO[hms.length];
        for(int i = 0; i < hms.length; i++)
        {
            HierarchyMember hm = hms[i];
            MemberID childId = mbrIds.get(hm.childId);
            // Reverses the root rule, so a member with parentId 0 is sent with its own id as
            // parent.
            MemberID parentId = hm.parentId != 0 ? mbrIds.get(hm.parentId) : childId;
            rv[i] = new ChildParentDTO(childId, parentId, hm.rank);
            rv[i].setRevision(hm.revision);
        }

        return rv;
    }

    public Object toDTO(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    public HierarchyMember toEntity(int hierId, ChildParentDTO dto)
    {
        HierarchyMember hm = (HierarchyMember)toEntity(((Object) (dto)));
        // The DTO conversion leaves hierId unset, so it is filled from the argument here.
        hm.hierId = hierId;
        return hm;
    }

    public HierarchyMember[] toHierarchyMembers(int hierId, ETLHierarchyMember dtos[], ObjObjMap mbrsByCode)
    {
        HierarchyMember hms[] = new HierarchyMember[dtos.length];
        for(int i = 0; i < dtos.length; i++)
        {
            ETLHierarchyMember dto = dtos[i];
            // Child and parent codes are resolved to member ids through mbrsByCode.
            int childId = ((Member)mbrsByCode.get(dto.getChild())).id;
            int parentId = 0;
            // A null parent or one equal to the child leaves parentId 0, marking a root; new
            // members start at revision 0.
            if(dto.getParent() != null)
            {
                parentId = ((Member)mbrsByCode.get(dto.getParent())).id;
                if(parentId == childId)
                    parentId = 0;
            }
            hms[i] = new HierarchyMember(hierId, childId, parentId, dto.getOrdinal(), 0);
        }

        return hms;
    }

    public HierarchyMember[] toEntities(int hierId, ChildParentDTO dtos[])
    {
        HierarchyMember hms[] = new HierarchyMember[dtos.length];
        for(int i = 0; i < dtos.length; i++)
            hms[i] = toEntity(hierId, dtos[i]);

        return hms;
    }

    private MemberIdFactory mbrIds;
}
