/*
 * Converts Hierarchy and HierarchyNLS entities to and from HierarchyDTO, and builds both kinds of
 * entity from ETL hierarchy records. Localizations from the client or from ETL become one
 * HierarchyNLS row per locale, keyed by the hierarchy id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLHierarchy;
import com.ralnoro.solutions.odcs.client.etl.ETLLocalization;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HierarchyMill
		extends
		SlowlyChangingBaseEntityMill<Hierarchy, HierarchyNLS, HierarchyDTO> {

	public HierarchyMill() {
		super(HierarchyDTO.class, Hierarchy.class, HierarchyNLS.class);
	}

	/**
	 * dimId becomes the id of every NLS row; the returned list is a fixed-size Arrays.asList view
	 * over the array.
	 */
	public List<HierarchyNLS> toNLSEntities(int dimId, Localization[] l10ns) {
		HierarchyNLS[] a = new HierarchyNLS[l10ns.length];
		for (int i = 0; i < l10ns.length; ++i) {
			a[i] = toNLSEntity(dimId, l10ns[i]);
		}
		return Arrays.asList(a);
	}

	/**
	 * Keeps the localization's revision and sets both validity times to 0.
	 */
	private HierarchyNLS toNLSEntity(int id, Localization l10n) {
		return new HierarchyNLS(id, l10n.getName(), l10n.getDescription(), l10n
				.getLocaleId().intValue(), l10n.getRevision(), 0L, 0L);
	}

	protected HierarchyDTO toDTO(Hierarchy o) {
		Hierarchy hier = o;
		HierarchyDTO dto = new HierarchyDTO();
		dto.setID(new HierarchyID(hier.id));
		dto.setDimInternalId(hier.intDimId);
		dto.setCode(hier.code);
		dto.setHidden(hier.hidden);
		return dto;
	}

	/**
	 * Base fields are copied by updateEntity first, then the hierarchy-specific fields are set.
	 */
	public Hierarchy toEntity(HierarchyDTO dto) {
		Hierarchy hier = new Hierarchy();
		HierarchyDTO hierDTO = dto;

		this.updateEntity(hierDTO, hier);

		hier.id = BaseEntityID.toInt(hierDTO.getID());
		hier.intDimId = hierDTO.getDimInternalId();
		hier.code = hierDTO.getCode();
		hier.hidden = hierDTO.isHidden();
		return hier;
	}

	/**
	 * A null entity gives a null DTO; otherwise the localized fields from nls are merged in by
	 * updateDTO.
	 */
	public HierarchyDTO toDTO(Hierarchy o, HierarchyNLS nls) {
		if (o == null)
			return null;
		HierarchyDTO dto = this.toDTO(o);
		this.updateDTO(o, nls, dto);
		return dto;
	}

	public Hierarchy[] toHierarchies(int intDimId, ETLHierarchy[] dtos) {
		Hierarchy[] hiers = new Hierarchy[dtos.length];
		for (int i = 0; i < hiers.length; ++i) {
			hiers[i] = new Hierarchy(intDimId, dtos[i]);
		}
		return hiers;
	}

	/**
	 * Pairs hiers[i] with dtos[i] by index, with the loop bounded by hiers, so dtos must be at
	 * least as long. Each NLS row takes whatever hier.id holds at call time, with revision 0, and
	 * a record with null localizations adds nothing.
	 */
	public List<HierarchyNLS> toHierarchyNLSs(Hierarchy[] hiers,
			ETLHierarchy[] dtos) {
		ArrayList<HierarchyNLS> list = new ArrayList<HierarchyNLS>(dtos.length);
		for (int i = 0; i < hiers.length; ++i) {
			ETLHierarchy dto = dtos[i];
			Hierarchy hier = hiers[i];
			ETLLocalization[] l10ns = dto.getLocalizations();
			if (l10ns != null) {
				for (int j = 0; j < l10ns.length; ++j) {
					ETLLocalization l10n = l10ns[j];
					list.add(new HierarchyNLS(hier.id, l10n.getName(), l10n
							.getDescription(), l10n.getLocaleId(), 0, 0L, 0L));
				}
			}
		}
		return list;
	}

}
