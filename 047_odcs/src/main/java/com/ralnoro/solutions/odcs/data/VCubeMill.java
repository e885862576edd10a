/*
 * Converts between the stored cube records and the client-side VCubeDTO. The stored records are
 * VCube, VCubeNLS and the join rows for hierarchies, fact sets, exchange-rate groups and PRate
 * groups. Single-cube methods handle the core fields and localized texts, while toDTOs assembles
 * many DTOs at once from arrays of associate lists that must be parallel to the cube list. Methods
 * that turn a DTO into join rows stamp every row with the DTO's cube id, and the reverse hierarchy
 * and rate conversions leave it out. Hierarchy rows are split by their dimension type's role
 * between dedicated DTO slots and the general hierarchy array.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ObjectMill for assembling VCubes.
 *
 */
public final class VCubeMill
    extends BaseEntityMill<VCube, VCubeNLS, VCubeDTO>
{
    public VCubeMill()
    {
        super(VCubeDTO.class, VCube.class, VCubeNLS.class);
    }

    /** Convert DTO to List of NLS entities, one entity for each localization.
     */
    public List<VCubeNLS> toNLSEntities(int cubeId, Localization[] l10ns)
    {
        // Returns one NLS row per localization, in the same order and all for cubeId; the list
        // from Arrays.asList is fixed-size, so entries cannot be added or removed.
        VCubeNLS[] a = new VCubeNLS[l10ns.length];
        for (int i=0; i<l10ns.length; i++)
            a[i] = toNLSEntity(cubeId, l10ns[i]);
        return Arrays.asList(a);
    }

    private VCubeNLS toNLSEntity(int id, Localization l10n)
    {
        // The locale id is unboxed with intValue, so a localization whose locale id is null throws
        // NullPointerException here.
        return new VCubeNLS(id,
                            l10n.getLocaleId().intValue(),
                            l10n.getName(),
                            l10n.getDescription(),
                            l10n.getRevision());
    }

    protected VCubeDTO toDTO(VCube entity)
    {
        // A null entity yields a null DTO, which toDTOs then skips.
        if (entity == null)
            return null;
        VCube vCube = entity;
        VCubeDTO dto = new VCubeDTO();
        dto.setID(new VCubeID(vCube.id));
        dto.setCode(vCube.code);
        dto.setFormulaProfile(vCube.formulaProfile);
        // A fact set id of zero or less means there is no POC fact set, and the DTO field stays
        // unset.
        if (vCube.pocFactSetId > 0)
            dto.setPOCFactSet(new FactSetID(vCube.pocFactSetId));
        return dto;
    }

    public VCubeDTO toDTO(VCube entity, VCubeNLS nls)
    {
        VCubeDTO dto = toDTO(entity);
        // Localized fields from nls are added through the base class after the core fields are
        // copied.
        updateDTO(entity, nls, dto);
        return dto;
    }

    public VCube toEntity(VCubeDTO dto)
    {
	VCube vCube = new VCube();
        VCubeDTO vCubeDTO = dto;
	// Base-class fields are copied before the cube's own fields.
	updateEntity(vCubeDTO, vCube);
        vCube.id = BaseEntityID.toInt(vCubeDTO.getID());
	vCube.code = vCubeDTO.getCode();
        vCube.pocFactSetId = BaseEntityID.toInt(vCubeDTO.getPOCFactSet());
        vCube.formulaProfile = vCubeDTO.getFormulaProfile();
	return(vCube);
    }
    
    /** Assembles a batch of VCubeDTOs from a batch of associate collections.
     *  This is conceived as a "bulk" or "batch" transform.
     */
    public VCubeDTO[] toDTOs(
        List<VCube> cubes,
        VCubeNLS[] nlss,
        List<VCubeHierarchy>[] hiers,
        List<DimensionType>[] dts,
        List<VCubeFactSet>[] factSets,
        List<VCubeXRateGroup>[] xrates,
        List<VCubePRateGroup>[] prates)
    {
        // Every argument array is indexed by the cube's position in cubes, so nlss[i], hiers[i]
        // and the others must belong to cubes.get(i); when the DTO is null, those associates are
        // left unused.
        VCubeDTO[] dtos = new VCubeDTO[cubes.size()];
        for (int i=0; i<dtos.length; i++) {
            dtos[i] = toDTO(cubes.get(i), nlss[i]);
            if (dtos[i] != null) {
                toVCubeHierarchyDTOs(dtos[i], hiers[i], dts[i]);
                dtos[i].setFactSetIDs(toFactSetIds(factSets[i]));
                dtos[i].setExchangeRates(toVCubeXRateDTOs(xrates[i]));
                dtos[i].setPRates(toVCubePRateDTOs(prates[i]));
            }
        }
        return dtos;
    }

    /** Constructs a VCubeFactSet Entity (join) list from a VCubeDTO.
     */
    public VCubeFactSet[] toVCubeFactSets(VCubeDTO dto)
    {
        // Builds one join row per fact set id, each carrying the DTO's cube id; a DTO whose fact
        // set array is null throws NullPointerException at fsIds.length.
        int vcubeId = dto.getID().intValue();
        FactSetID[] fsIds = dto.getFactSetIDs();
        VCubeFactSet[] es = new VCubeFactSet[fsIds.length];
        for (int i=0; i<fsIds.length; i++)
            es[i] = new VCubeFactSet(vcubeId, fsIds[i].intValue());
        return es;
    }

    public FactSetID[] toFactSetIds(List<VCubeFactSet> es)
    {
        // Fills an array sized to the list, converting each join row with
        // VCubeFactSet.toFactSetIdTransform.
        FactSetID[] ids = new FactSetID[es.size()];
        CollectionUtil.toArray(
            es, VCubeFactSet.toFactSetIdTransform, ids);
        return ids;
    }

    public List<VCubeHierarchy> toVCubeHierarchies(VCubeDTO dto)
    {
        int vcubeId = dto.getID().intValue();
        VCubeHierarchyDTO[] ds = dto.getHierarchies();
        // The ordinal is the DTO array position, so hierarchies [A, B, C] become ordinals 0, 1 and
        // 2; only getHierarchies() is read, so the dedicated rate, exchange-rate and frequency
        // slots do not become rows here.
        ArrayList<VCubeHierarchy> es = new ArrayList<VCubeHierarchy>(ds.length+4);
        for (int i=0; i<ds.length; i++)
            es.add(toEntity(vcubeId, i, ds[i]));
        return es;
    }

    public VCubeHierarchy toEntity(int vcubeId, int ordinal, VCubeHierarchyDTO dto)
    {
        // Each id is unboxed with intValue, so the DTO must carry dimension type, dimension and
        // hierarchy ids.
        return new VCubeHierarchy(vcubeId,
                                  ordinal,
                                  dto.getDimensionType().intValue(),
                                  dto.getDimensionID().intValue(),
                                  dto.getHierarchyID().intValue(),
                                  dto.getAsof());
    }

    public void toVCubeHierarchyDTOs(
        VCubeDTO dto,
        List<VCubeHierarchy> es,
        List<DimensionType> dts)
    {
        // es and dts are parallel lists: dts.get(i) is the dimension type of es.get(i).
        ArrayList list = new ArrayList(es.size());
        for (int i=0; i<es.size(); i++) {
            VCubeHierarchy e = es.get(i);
            DimensionType dt = dts.get(i);
            // Some roles have a dedicated slot on the DTO; role 16 is skipped.
            if (dt.role == DimensionTypeRole.RATE_TYPE)
                dto.setPRateHierarchy(toVCubeHierarchyDTO(e, dt.role));
            else if (dt.role == DimensionTypeRole.XRATE_TYPE)
                dto.setExchangeRateHierarchy(toVCubeHierarchyDTO(e, dt.role));
            else if (dt.role == DimensionTypeRole.FREQUENCY)
                dto.setFrequencyHierarchy(toVCubeHierarchyDTO(e, dt.role));
            else if (dt.role == DimensionTypeRole.TO_CURRENCY)
                continue;
            else
                list.add(toVCubeHierarchyDTO(e, dt.getRole()));
        }
        // Only rows whose role has no dedicated slot and is not TO_CURRENCY reach the array, in
        // their original order; if two rows share a dedicated role, the later one overwrites the
        // earlier.
        VCubeHierarchyDTO[] vhds = new VCubeHierarchyDTO[list.size()];
        list.toArray(vhds);
        dto.setHierarchies(vhds);
    }

    public VCubeHierarchyDTO toVCubeHierarchyDTO(VCubeHierarchy e, int role)
    {
        // Copies the dimension, hierarchy and as-of time, then adds dimension type and role; the
        // cube id and ordinal are not carried over.
        VCubeHierarchyDTO dto = new VCubeHierarchyDTO(
            new DimensionID(e.dimensionId),
            new HierarchyID(e.hierarchyId),
            e.asOf);
        dto.setDimensionType(new DimensionTypeID(e.getDimTypeId()));
        dto.setRole(role);
        return dto;
    }

    public VCubeXRateGroup[] toVCubeXRateGroups(VCubeDTO dto)
    {
        int vcubeId = dto.getID().intValue();
        VCubeExchangeRateDTO[] ds = dto.getExchangeRates();
        // A null or empty rate list returns the shared zero-length EMPTY_ARRAY, not a new array.
        if (ds == null || ds.length == 0)
            return VCubeXRateGroup.EMPTY_ARRAY;
        VCubeXRateGroup[] es = new VCubeXRateGroup[ds.length];
        for (int i=0; i<es.length; i++) {
            VCubeExchangeRateDTO d = ds[i];
            es[i] = new VCubeXRateGroup();
            // Every group row takes the cube id from the DTO, not from the rate entry.
            es[i].vcubeId = vcubeId;
            es[i].analysisMbrId = d.getAnalysisMember().intValue();
            es[i].rateGroupId = d.getExchangeRateGroupId().intValue();
        }
        return es;
    }

    public VCubeExchangeRateDTO[] toVCubeXRateDTOs(List<VCubeXRateGroup> es)
    {
        // Builds one DTO per row in list order, dropping the row's vcubeId.
        VCubeExchangeRateDTO[] dtos = new VCubeExchangeRateDTO[es.size()];
        for (int i=0; i<dtos.length; i++) {
            VCubeXRateGroup e = es.get(i);
            dtos[i] = new VCubeExchangeRateDTO(
                new MemberID(e.analysisMbrId),
                new ExchangeRateGroupID(e.rateGroupId));
        }
        return dtos;
    }

    /**
     * Mirrors toVCubeXRateGroups for PRate groups: null or empty input gives the shared
     * EMPTY_ARRAY, and each row takes the DTO's cube id.
     */
    public VCubePRateGroup[] toVCubePRateGroups(VCubeDTO dto)
    {
        int vcubeId = dto.getID().intValue();
        VCubePRateDTO[] ds = dto.getPRates();
        if (ds == null || ds.length == 0)
            return VCubePRateGroup.EMPTY_ARRAY;
        VCubePRateGroup[] es = new VCubePRateGroup[ds.length];
        for (int i=0; i<es.length; i++) {
            VCubePRateDTO d = ds[i];
            es[i] = new VCubePRateGroup();
            es[i].vcubeId = vcubeId;
            es[i].analysisMbrId = d.getAnalysisMember().intValue();
            es[i].rateGroupId = d.getPRateGroupId().intValue();
        }
        return es;
    }

    /**
     * Mirrors toVCubeXRateDTOs, producing PRate DTOs in list order without the cube id.
     */
    public VCubePRateDTO[] toVCubePRateDTOs(List<VCubePRateGroup> es)
    {
        VCubePRateDTO[] dtos = new VCubePRateDTO[es.size()];
        for (int i=0; i<dtos.length; i++) {
            VCubePRateGroup e = es.get(i);
            dtos[i] = new VCubePRateDTO(
                new MemberID(e.analysisMbrId),
                new PRateGroupID(e.rateGroupId));
        }
        return dtos;
    }
}
