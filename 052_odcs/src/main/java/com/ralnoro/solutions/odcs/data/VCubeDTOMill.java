/*
 * Converts VCube entities and their link rows to and from VCubeDTO objects. On the read side,
 * toDTOs builds each cube DTO and then attaches its hierarchies, fact set ids, exchange rate
 * groups and prate groups from per-cube lists that run parallel to the cube list. On the write
 * side, toEntity rebuilds the VCube, and the toVCube methods split a DTO back into link entities
 * tagged with the cube's id. One shared instance is reached through getInstance.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class VCubeDTOMill extends BaseEntityDTOMill {
    /**
     * Created during class initialization, before the three Class fields below; because those
     * fields have no initializers, the values the constructor stores in them are kept afterwards.
     */
    private static final VCubeDTOMill singleton = new VCubeDTOMill();
    static Class vCubeDTOClass;
    static Class vCubeClass;
    static Class vCubeNLSClass;

    public static VCubeDTOMill getInstance() {
        return singleton;
    }

    /**
     * Each Class field is loaded by name the first time and reused afterwards; a missing class
     * surfaces as NoClassDefFoundError from classForName.
     */
    private VCubeDTOMill() {
        super(
                vCubeDTOClass == null ? vCubeDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeDTO") : vCubeDTOClass, //$NON-NLS-1$
                vCubeClass == null ? vCubeClass = classForName("com.ralnoro.solutions.odcs.data.VCube") : vCubeClass, //$NON-NLS-1$
                vCubeNLSClass == null ? vCubeNLSClass = classForName("com.ralnoro.solutions.odcs.data.VCubeNLS") : vCubeNLSClass //$NON-NLS-1$
                        );
    }

    /**
     * Copies id and code; a pocFactSetId of zero or less leaves the DTO's POC fact set unset, so 0
     * means no link. A null entity gives null.
     */
    protected Object toDTO(Object entity) {
        if (entity == null)
            return null;
        VCube e = (VCube) entity;
        VCubeDTO dto = new VCubeDTO();
        dto.setID(new VCubeID(e.id));
        dto.setCode(e.code);
        if (e.pocFactSetId > 0) {
            dto.setPOCFactSet(new FactSetID(e.pocFactSetId));
        }
        return dto;
    }

    /**
     * Builds the base DTO, then passes that same DTO with the NLS row to the three-argument toDTO
     * to fill in the rest.
     */
    public BaseEntityDTO toDTO(Object entity, VersionedNLSEntity vnls) {
        VCubeDTO dto = (VCubeDTO) toDTO(entity);
        toDTO((VCube) entity, vnls, dto);
        return dto;
    }

    /**
     * toEntity(vd, v) runs first, then id, code and pocFactSetId are set from the DTO through
     * BaseEntityID.toInt.
     */
    public Entity toEntity(Object dto) {
        VCube v = new VCube();
        VCubeDTO vd = (VCubeDTO) dto;
        toEntity(vd, v);
        v.id = BaseEntityID.toInt(vd.getID());
        v.code = vd.getCode();
        v.pocFactSetId = BaseEntityID.toInt(vd.getPOCFactSet());
        return v;
    }

    /**
     * All six arrays run parallel to vcubes: index i of each holds the NLS row or the link rows of
     * the i-th cube, so each needs at least vcubes.size() entries in the same order.
     */
    public VCubeDTO[] toDTOs(List vcubes, VCubeNLS[] vcubeNLSs, ArrayList[] hierarchies, ArrayList[] dimTypes,
            ArrayList[] factsets, ArrayList[] xrates, ArrayList[] prates) {
        VCubeDTO[] retVal = new VCubeDTO[vcubes.size()];
        for (int i = 0; i < retVal.length; i++) {
            VCube vcube = (VCube) vcubes.get(i);
            VCubeNLS vcubeNLS = vcubeNLSs[i];
            retVal[i] = (VCubeDTO) toDTO(vcube, vcubeNLS);
            // Links are attached only when a DTO was built; a null cube leaves a null slot in the
            // result.
            if (retVal[i] != null) {
                toVCubeHierarchyDTOs(retVal[i], hierarchies[i], dimTypes[i]);
                retVal[i].setFactSetIDs(toFactSetIds(factsets[i]));
                retVal[i].setExchangeRates(toVCubeXRateDTOs(xrates[i]));
                retVal[i].setPRates(toVCubePRateDTOs(prates[i]));
            }
        }
        return retVal;
    }

    /**
     * Produces one link per fact set id, each carrying the DTO's cube id; cube 2 with fact set ids
     * 5 and 8 gives (2,5) and (2,8).
     */
    public VCubeFactSet[] toVCubeFactSets(VCubeDTO dto) {
        int vid = dto.getID().intValue();
        FactSetID[] fsids = dto.getFactSetIDs();
        VCubeFactSet[] retVal = new VCubeFactSet[fsids.length];
        for (int i = 0; i < fsids.length; i++) {
            retVal[i] = new VCubeFactSet(vid, fsids[i].intValue());
        }
        return retVal;
    }

    /**
     * Maps each VCubeFactSet to its FactSetID in list order, into an array sized to the list.
     */
    public FactSetID[] toFactSetIds(ArrayList factsets) {
        FactSetID[] retVal = new FactSetID[factsets.size()];
        CollectionUtil.toArray(factsets, VCubeFactSet.toFactSetIdTransform, retVal);
        return retVal;
    }

    /**
     * Each hierarchy takes its array position as its sequence, so the first DTO hierarchy becomes
     * sequence 0.
     */
    public ArrayList toVCubeHierarchies(VCubeDTO dto) {
        int vid = dto.getID().intValue();
        VCubeHierarchyDTO[] hiers = dto.getHierarchies();
        ArrayList retVal = new ArrayList(hiers.length + 4);
        for (int i = 0; i < hiers.length; i++) {
            retVal.add(toEntity(vid, i, hiers[i]));
        }
        return retVal;
    }

    public VCubeHierarchy toEntity(int vid, int sequence, VCubeHierarchyDTO dto) {
        return new VCubeHierarchy(vid, sequence, dto.getDimensionType().intValue(), dto.getDimensionID().intValue(),
                dto.getHierarchyID().intValue(), dto.getAsof());
    }

    /**
     * hierarchies and dimTypes are parallel lists. If two rows share one of the single-slot roles,
     * the later row wins. For roles 3, 15, 16 and 4 in that order, the general array gets the role
     * 3 and role 4 entries, and the prate slot gets the second row.
     */
    public void toVCubeHierarchyDTOs(VCubeDTO vcube, ArrayList hierarchies, ArrayList dimTypes) {
        ArrayList dtos = new ArrayList(hierarchies.size());
        for (int i = 0; i < hierarchies.size(); i++) {
            VCubeHierarchy vh = (VCubeHierarchy) hierarchies.get(i);
            DimensionType dt = (DimensionType) dimTypes.get(i);
            // roles 15, 17 and 18 get their own hierarchy slot; role 16 is left out
            if (dt.role == 15) {
                vcube.setPRateHierarchy(toVCubeHierarchyDTO(vh, dt.role));
            } else if (dt.role == 17) {
                vcube.setExchangeRateHierarchy(toVCubeHierarchyDTO(vh, dt.role));
            } else if (dt.role == 18) {
                vcube.setFrequencyHierarchy(toVCubeHierarchyDTO(vh, dt.role));
            } else if (dt.role != 16) {
                dtos.add(toVCubeHierarchyDTO(vh, dt.getRole()));
            }
        }
        // The general array keeps the remaining rows in list order.
        VCubeHierarchyDTO[] hiernodes = new VCubeHierarchyDTO[dtos.size()];
        dtos.toArray(hiernodes);
        vcube.setHierarchies(hiernodes);
    }

    /**
     * The role comes from the caller's dimension type and is not read from the hierarchy row.
     */
    public VCubeHierarchyDTO toVCubeHierarchyDTO(VCubeHierarchy vh, int role) {
        VCubeHierarchyDTO dto = new VCubeHierarchyDTO(new DimensionID(vh.dimensionId), new HierarchyID(vh.hierarchyId),
                vh.asOf);
        dto.setDimensionType(new DimensionTypeID(vh.getDimTypeId()));
        dto.setRole(role);
        return dto;
    }

    /**
     * A null or empty exchange rate list returns the shared EMPTY_ARRAY; otherwise each DTO
     * becomes a group row tagged with the cube id.
     */
    public VCubeXRateGroup[] toVCubeXRateGroups(VCubeDTO vdto) {
        int vcube = vdto.getID().intValue();
        VCubeExchangeRateDTO[] xrates = vdto.getExchangeRates();
        if (xrates == null || xrates.length == 0) {
            return VCubeXRateGroup.EMPTY_ARRAY;
        }
        VCubeXRateGroup[] retVal = new VCubeXRateGroup[xrates.length];
        for (int i = 0; i < retVal.length; i++) {
            VCubeExchangeRateDTO xrate = xrates[i];
            retVal[i] = new VCubeXRateGroup();
            retVal[i].vcubeId = vcube;
            retVal[i].analysisMbrId = xrate.getAnalysisMember().intValue();
            retVal[i].rateGroupId = xrate.getExchangeRateGroupId().intValue();
        }
        return retVal;
    }

    /**
     * Reverses toVCubeXRateGroups for reading; the cube id is not carried into the DTOs.
     */
    public VCubeExchangeRateDTO[] toVCubeXRateDTOs(ArrayList xrates) {
        VCubeExchangeRateDTO[] retVal = new VCubeExchangeRateDTO[xrates.size()];
        for (int i = 0; i < retVal.length; i++) {
            VCubeXRateGroup xrate = (VCubeXRateGroup) xrates.get(i);
            retVal[i] = new VCubeExchangeRateDTO(new MemberID(xrate.analysisMbrId), new ExchangeRateGroupID(
                    xrate.rateGroupId));
        }
        return retVal;
    }

    /**
     * Follows the same pattern as toVCubeXRateGroups, including the shared EMPTY_ARRAY on null or
     * empty input.
     */
    public VCubePRateGroup[] toVCubePRateGroups(VCubeDTO vdto) {
        int vcube = vdto.getID().intValue();
        VCubePRateDTO[] prates = vdto.getPRates();
        if (prates == null || prates.length == 0) {
            return VCubePRateGroup.EMPTY_ARRAY;
        }
        VCubePRateGroup[] retVal = new VCubePRateGroup[prates.length];
        for (int i = 0; i < retVal.length; i++) {
            VCubePRateDTO prate = prates[i];
            retVal[i] = new VCubePRateGroup();
            retVal[i].vcubeId = vcube;
            retVal[i].analysisMbrId = prate.getAnalysisMember().intValue();
            retVal[i].rateGroupId = prate.getPRateGroupId().intValue();
        }
        return retVal;
    }

    /**
     * Reverses toVCubePRateGroups, again without the cube id.
     */
    public VCubePRateDTO[] toVCubePRateDTOs(ArrayList prates) {
        VCubePRateDTO[] retVal = new VCubePRateDTO[prates.size()];
        for (int i = 0; i < retVal.length; i++) {
            VCubePRateGroup prate = (VCubePRateGroup) prates.get(i);
            retVal[i] = new VCubePRateDTO(new MemberID(prate.analysisMbrId), new PRateGroupID(prate.rateGroupId));
        }
        return retVal;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so this can
     * be called inside the constructor's super arguments.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
