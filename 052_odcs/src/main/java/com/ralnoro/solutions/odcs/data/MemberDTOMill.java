/*
 * Converts members in both directions between Member entities and MemberDTO objects, and builds
 * members and their localized MemberNLS rows from ETL records. Single instance. The base-class
 * overloads handle the shared DTO and NLS fields, and this class adds the member-specific ones.
 * ETL conversion happens in two steps: toMembers first, then toMemberNLSs, which takes the same
 * ETL array and the resulting members in matching order.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

public final class MemberDTOMill
	extends SlowlyChangingBaseEntityDTOMill
{
	private static final MemberDTOMill singleton = new MemberDTOMill();

	static Class classMemberDTO;
	static Class classMember;
	static Class classMemberNLS;

	public static MemberDTOMill getInstance()
    { return singleton; }

	private MemberDTOMill()
	{
		// The DTO, entity and NLS classes are each loaded by name once and cached in their static
		// fields.
		super(
			classMemberDTO == null ? (classMemberDTO = classForName("com.ralnoro.solutions.odcs.client.model.MemberDTO")) : classMemberDTO,
			classMember == null ? (classMember = classForName("com.ralnoro.solutions.odcs.data.Member")) : classMember,
			classMemberNLS == null ? (classMemberNLS = classForName("com.ralnoro.solutions.odcs.data.MemberNLS")) : classMemberNLS);
	}
	
	protected Object toDTO(Object eo)
	{
		// A null entity yields a null DTO.
		if (eo == null) {return null;}
		
		Member e = (Member)eo;
		MemberDTO dto = new MemberDTO();

		dto.setID(new MemberID(e.id));
		dto.setDimIntId(e.intDimId);
		dto.setCode(e.code);
		dto.setHidden(e.hidden);
		dto.setCustom(e.custom);
		dto.setType(e.type);

		return dto;
	}
	
	public BaseEntityDTO toDTO(Object eo, SlowlyChangingNLSEntity p)
	{
		// The member fields are filled first; the overload below then adds the localized fields
		// from p.
		MemberDTO dto = (MemberDTO)toDTO(eo);
		Member e = (Member)eo;
		
		toDTO(e, p, dto);

		return dto;
	}
	
	public Entity toEntity(Object dtoObject)
	{
		Member e = new Member();
		MemberDTO dto = (MemberDTO)dtoObject; 
		
		// The inherited overload runs first, and the member fields then overwrite whatever it set.
		toEntity(dto, e);

		e.id = BaseEntityID.toInt(dto.getID());
		e.intDimId = dto.getDimIntId();
		e.code = dto.getCode();
		e.hidden = dto.isHidden();
		e.custom = dto.isCustom();
		e.type = dto.getType();
	
		return e;
	}

	/**
	 *	Converts ETLMember to Member's
	 *
	 *	@param intDimTypeId
	 *	@param intDimId
	 *	@param etlMembers
	 *	
	 *	@return Member[] 
	 */

	public Member[] toMembers(int intDimTypeId, int intDimId, ETLMember[] etlMembers)
	{
		Member[] mbrArray = new Member[etlMembers.length];

		for (int xdx=0; xdx < etlMembers.length; xdx++)
		{
			ETLMember etlMember = etlMembers[xdx];

			// Id 0 and revision 1 mark a new member, and custom is forced to true for every ETL
			// member.
			mbrArray[xdx] = new Member(
				intDimTypeId, intDimId, 0, 1, etlMember.getCode(), 
				etlMember.getType(), etlMember.isHidden(), true,
                etlMember.getCreated(), etlMember.getRetired());
		}

		return mbrArray;
	}

	/**
	 *	Converts ETLMember to MemberNLS's
	 *
	 *	@param anEntities	- Member's created from ETLMember's
	 *	@param etlMembers	- ETLMember's that contain key Member data
	 *	
	 *	@return MemberNLS[] 
	 */

	public MemberNLS[] toMemberNLSs(ETLMember[] etlMembers, Member[] anEntities)
	{
		MemberNLS[] nlsArray = new MemberNLS[etlMembers.length];

		for (int xdx = 0; xdx < etlMembers.length; xdx++)
		{
			ETLMember etlMember = etlMembers[xdx];

			// Pairs records by index, so anEntities must be at least as long as etlMembers and in
			// the same order. Each NLS row takes its dimension and member id from the entity at
			// the same index.
			MemberNLS memberNLS = new MemberNLS(
				anEntities[xdx].intDimId, anEntities[xdx].id, etlMember.getName(),
				etlMember.getDesc(), getLocaleId(etlMember.getLocaleId()), 1,
				etlMember.getCreated(), etlMember.getRetired());

			nlsArray[xdx] = memberNLS;
		}

		return nlsArray;	
	}

	protected void toNLSEntity(BaseEntityDTO dtoObject, SlowlyChangingNLSEntity eoForUpdating) 
	{
		super.toNLSEntity(dtoObject, eoForUpdating);
		
		MemberDTO dto = (MemberDTO)dtoObject;
		MemberNLS e = (MemberNLS)eoForUpdating;
		
		// Carries the dimension id from the DTO onto the NLS entity after the base fields are set.
		e.intDimId = dto.getDimIntId();
	}
		
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
