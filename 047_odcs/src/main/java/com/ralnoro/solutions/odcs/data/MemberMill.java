/*
 * Converts members between the Member entity, its MemberNLS localized records, MemberDTO and ETL
 * input. toDTO and toEntity copy the member fields one by one, and toDTO with an NLS also fills
 * the localized fields through updateDTO. The NLS builders produce name and description records
 * per member and locale, with created and retired times of 0.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLLocalization;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MemberMill extends SlowlyChangingBaseEntityMill<Member, MemberNLS, MemberDTO> {

	public MemberMill() {
		super(MemberDTO.class, Member.class, MemberNLS.class);
	}

	public List<MemberNLS> toNLSEntities(int intDimId, int mbrId, Localization[] l10ns) {
		MemberNLS[] a = new MemberNLS[l10ns.length];
		for (int i = 0; i < l10ns.length; i++) {
			a[i] = toNLSEntity(intDimId, mbrId, l10ns[i]);
		}
		// Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
		// remove entries.
		return Arrays.asList(a);
	}

	private MemberNLS toNLSEntity(int intDimId, int mbrId, Localization l10n) {
		return new MemberNLS(intDimId, mbrId, l10n.getName(), l10n.getDescription(), l10n
						.getLocaleId().intValue(), l10n.getRevision(), 0L, 0L);
	}

	@Override
	protected MemberDTO toDTO(Member entity) {
		if (entity == null) {
			return null;
		}
		Member mbr = entity;
		MemberDTO dto = new MemberDTO();
		dto.setID(new MemberID(mbr.id));
		dto.setDimIntId(mbr.intDimId);
		dto.setCode(mbr.code);
		dto.setHidden(mbr.hidden);
		dto.setCustom(mbr.custom);
		dto.setType(mbr.type);
		return dto;
	}

	@Override
	public MemberDTO toDTO(Member entity, MemberNLS nls) {
		MemberDTO dto = toDTO(entity);
		updateDTO(entity, nls, dto);
		return dto;
	}

	@Override
	public Member toEntity(MemberDTO dto) {
		Member mbr = new Member();
		MemberDTO mbrDTO = dto;
		// The fields assigned after this call take the DTO's values whatever updateEntity set.
		updateEntity(mbrDTO, mbr);
		mbr.id = BaseEntityID.toInt(mbrDTO.getID());
		mbr.intDimId = mbrDTO.getDimIntId();
		mbr.code = mbrDTO.getCode();
		mbr.hidden = mbrDTO.isHidden();
		mbr.custom = mbrDTO.isCustom();
		mbr.type = mbrDTO.getType();
		return mbr;
	}

	public Member[] toMembers(int intDimTypeId, int intDimId, ETLMember[] dtos) {
		Member[] mbrs = new Member[dtos.length];
		for (int i = 0; i < dtos.length; i++) {
			mbrs[i] = new Member(intDimTypeId, intDimId, dtos[i]);
		}
		return mbrs;
	}

	public List<MemberNLS> toMemberNLSs(int intDimId, Member[] mbrs, MemberDTO[] dtos) {
		// Positions match dtos and mbrs, so mbrs must be at least as long as dtos, and a DTO with
		// no locale leaves a null entry in the returned list.
		MemberNLS nlss[] = new MemberNLS[dtos.length];
		for (int i = 0; i < dtos.length; i++) {
			MemberDTO dto = dtos[i];
			if (dto.getLocaleID() == null) {
				// A name or description without a locale id is rejected, and the exception stops
				// the whole conversion.
				if ((dto.getDescription() != null) || (dto.getName() != null)) {
					throw new IllegalArgumentException(
									"LocaleId is required when setting NAME or DESC");
				}
			} else {
				nlss[i] = new MemberNLS(intDimId, mbrs[i].getId(), dto.getName(), dto
								.getDescription(), dto.getLocaleID().intValue(), dto
								.getNLSRevision(), 0L, 0L);
			}
		}
		return Arrays.asList(nlss);
	}

	public List<MemberNLS> toMemberNLSs(Member[] mbrs, ETLMember[] dtos) {
		// Flattens localizations: a member with three localizations adds three records and one
		// with none adds nothing, so the list length can differ from dtos; revision is always 0
		// here.
		ArrayList<MemberNLS> list = new ArrayList<MemberNLS>(dtos.length);
		for (int i = 0; i < dtos.length; i++) {
			ETLMember dto = dtos[i];
			Member mbr = mbrs[i];
			ETLLocalization[] l10ns = dto.getLocalizations();
			if (l10ns != null) {
				for (int j = 0; j < l10ns.length; j++) {
					ETLLocalization l10n = l10ns[j];
					list.add(new MemberNLS(mbr.intDimId, mbr.id, l10n.getName(), l10n
									.getDescription(), l10n.getLocaleId(), 0, 0L, 0L));
				}
			}
		}
		return list;
	}

	@Override
	protected void updateNLSEntity(MemberDTO dto, MemberNLS nls) {
		// Copies the dimension id in addition to the fields the superclass update handles.
		super.updateNLSEntity(dto, nls);
		nls.intDimId = dto.getDimIntId();
	}

}
