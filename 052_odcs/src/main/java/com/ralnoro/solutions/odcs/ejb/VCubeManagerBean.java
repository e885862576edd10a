/*
 * Creates, updates and deletes VCubes and sets their property values, checking authorization first
 * on each call. Before anything is written, each incoming VCubeDTO is validated. That validation
 * also fills in a default hierarchy, dimension type and role on its hierarchy DTOs, and the write
 * steps rely on those filled values. The write path turns the DTO into a cube entity, an NLS row,
 * FactSet links, hierarchy rows and rate-group rows, and stores each through its own factory.
 * addInternalDims appends the PRate, XRate, frequency and to-currency hierarchy rows, and writes
 * any generated defaults back into the DTO so the caller sees them. The factories, DTO mills,
 * getTimestamp and the authorize methods are not declared here, so they are inherited.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeNLS;
import com.ralnoro.solutions.odcs.data.VCubePRateGroup;
import com.ralnoro.solutions.odcs.data.VCubePropertyValue;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroup;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.CurrencyUtil;
import com.ralnoro.solutions.odcs.util.DimensionTypeUtil;
import com.ralnoro.solutions.odcs.util.DimensionUtil;
import com.ralnoro.solutions.odcs.util.FrequencyUtil;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.ToCurrencyUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every public method calls an authorize method with the "odcs/vcube" resource and VCUBE_ROLES
 * before doing any other work.
 */
public class VCubeManagerBean extends AbstractStatelessSessionBean {

    /*--------------------------------------------------------------------

    p r i v a t e    m e t h o d s

    --------------------------------------------------------------------*/
    private int validate(VCubeHierarchyDTO hierDTO) {
        // All lookups in this method use this one asof. Rejecting a future asof keeps every lookup
        // at or before the present time.
        Timestamp asof = getTimestamp(hierDTO.getAsof());
        if (asof.after(Now.getTimestamp())) {
            throw new IllegalArgumentException("the asof \"" + asof + "\" is in the future (now=\"" + Now.getTimestamp() + "\")");
        }
        
        // The dimension is resolved at the DTO's asof, so the hierarchy, type and role checks
        // below all compare values from the same moment.
        Dimension dim = dimFactory.get(hierDTO.getDimensionID(), asof);
        
        // A missing hierarchy is replaced by the dimension's default hierarchy, and the DTO itself
        // is changed. Later steps, such as addInternalDims and the DTO mill, can then read a
        // concrete hierarchy id.
        if (hierDTO.getHierarchyID() == null) {
            int hierId = DimensionUtil.getDefaultHierarchyId(dim, asof);
            hierDTO.setHierarchyID(new HierarchyID(hierId));
        } else {
            Hierarchy hier = hierFactory.get(hierDTO.getHierarchyID(), asof);
            // Internal dimension ids are compared, so a hierarchy given by the caller must belong
            // to the named dimension.
            if (dim.getIntDimId() != hier.getIntDimId()) {
                throw new IllegalArgumentException("hier " + hierDTO.getHierarchyID() + " is not in dim " + hierDTO.getDimensionID());
            }
        }
        
        // Same pattern as the hierarchy: a null dimension type is filled from the dimension, and a
        // given one must match it exactly.
        if (hierDTO.getDimensionType() == null) {
            hierDTO.setDimensionType(new DimensionTypeID(dim.getDimTypeId()));
        } else {
            if (hierDTO.getDimensionType().intValue() != dim.getDimTypeId()) {
                throw new IllegalArgumentException("dim " + dim.getId() + " is not in dim type " + hierDTO.getDimensionType());
            }
        }
        
        
        DimensionType dimType = dtFactory.get(hierDTO.getDimensionType(), asof);
        // A role of 0 means unset and is filled from the dimension type. Any other value must
        // equal the type's role, or an IllegalArgumentException without a message is thrown.
        if (hierDTO.getRole() == 0) {
            hierDTO.setRole(dimType.getRole());
        } else {
            if (hierDTO.getRole() != dimType.getRole()) {
                throw new IllegalArgumentException();
            }
        }
        
        // The caller collects this dimension type id per hierarchy and uses it for the FactSet and
        // rate-group checks.
        return dim.getDimTypeId();
    }

    /**
     * vcubeDimTypeIds must be sorted ascending for binarySearch. Example: with a cube of {3,5,9},
     * a FactSet of {5,9,3} passes, {5,9} fails on the count, and {3,5,7} fails on 7.
     */
    private void validate(FactSetID fsID, int[] vcubeDimTypeIds) {
        int[] factSetDimTypeIds = factSetDimTypeFactory.find(fsID);
        if (factSetDimTypeIds.length != vcubeDimTypeIds.length) {
            throw new IllegalArgumentException("FactSet " + fsID + " is inappropriate, the VCube has " + vcubeDimTypeIds.length + " DimTypes but the FactSet has " + factSetDimTypeIds.length);
        }

        for (int i = 0; i < factSetDimTypeIds.length; i += 1) {
            if (Arrays.binarySearch(vcubeDimTypeIds, factSetDimTypeIds[i]) < 0) {
                throw new IllegalArgumentException("FactSet " + fsID + " is inappropriate, DimType " + factSetDimTypeIds[i] + " is not in the VCube (sorted DimTypes: " + ArrayUtil.toString(vcubeDimTypeIds, ",") + ")");
            }
        }
    }

    private void validate(VCubePRateDTO vcubePRateDTO, int[] vcubeDimTypeIds, int[] analysisMemberIds) {
        // analysisMemberIds must be sorted ascending, because membership is tested with
        // binarySearch.
        int analysisMbrId = vcubePRateDTO.getAnalysisMember().intValue();
        if (Arrays.binarySearch(analysisMemberIds, analysisMbrId) < 0) {
            throw new IllegalArgumentException("the analysis mbrId " + analysisMbrId + " isn't in the analysis hierarchy");
        }
        
        int[] prg_dimTypeIds = prateGroupPrecedenceFactory.getDimTypeIds(vcubePRateDTO.getPRateGroupId());
        // The loop starts at index 1, so the first entry of the group's dimension type list is
        // never checked against the cube.
        for (int i = 1; i < prg_dimTypeIds.length; i += 1) {
            if (Arrays.binarySearch(vcubeDimTypeIds, prg_dimTypeIds[i]) < 0) {
                throw new IllegalArgumentException("PRateGroup " + vcubePRateDTO.getPRateGroupId() + " is inappropriate, DimType " + prg_dimTypeIds[i] + " is not in the VCube (sorted DimTypes: " + ArrayUtil.toString(vcubeDimTypeIds, ",") + ")");
            }
        }
    }
    /**
     * Works like the PRate check, but with one more index excluded from the cube check.
     */
    private void validate(VCubeExchangeRateDTO vcubeXRateDTO, int[] vcubeDimTypeIds, int[] analysisMemberIds) {
        int analysisMbrId = vcubeXRateDTO.getAnalysisMember().intValue();
        if (Arrays.binarySearch(analysisMemberIds, analysisMbrId) < 0) {
            throw new IllegalArgumentException("the analysis mbrId " + analysisMbrId + " isn't in the analysis hierarchy");
        }
        
        int[] xrg_dimTypeIds = xrateGroupPrecedenceFactory.getDimTypeIds(vcubeXRateDTO.getExchangeRateGroupId());
        // Indexes 0 and 2 are skipped. Example: for a list of length 4, only the entries at
        // indexes 1 and 3 must be in the cube.
        for (int i = 1; i < xrg_dimTypeIds.length; i += 1) {
            if (i == 2) { // the DimType at index 2 is not required to be in the VCube
                continue;
            }
            if (Arrays.binarySearch(vcubeDimTypeIds, xrg_dimTypeIds[i]) < 0) {
                throw new IllegalArgumentException("ExchangeRateGroup " + vcubeXRateDTO.getExchangeRateGroupId() + " is inappropriate, DimType " + xrg_dimTypeIds[i] + " is not in the VCube (sorted DimTypes: " + ArrayUtil.toString(vcubeDimTypeIds, ",") + ")");
            }
        }
    }

    /**
     * Changes the DTO as it goes, because every hierarchy DTO gets its defaults filled. Fails with
     * an IllegalArgumentException on the first check that does not hold.
     */
    private void validate(VCubeDTO vcDTO) {
        FactSetID[] fsIDs = vcDTO.getFactSetIDs();
        // The FactSets are fetched before any hierarchy is checked. The returned value is not kept
        // here.
        factSetFactory.get(fsIDs);
        
        VCubeHierarchyDTO analysisHierarchy = null;
        VCubeHierarchyDTO[] vchierDTOs = vcDTO.getHierarchies();
        int[] vchierDimTypeIds = new int[vchierDTOs.length];
        // Each regular hierarchy is validated and its dimension type recorded. If more than one
        // has the analysis dimension type, the last one becomes analysisHierarchy.
        for (int i = 0; i < vchierDTOs.length; i += 1) {
            vchierDimTypeIds[i] = validate(vchierDTOs[i]);
            
            if (vchierDimTypeIds[i] == AnalysisUtil.getDimTypeId().intValue()) {
                analysisHierarchy = vchierDTOs[i];
            }
        }

        // The rate and frequency hierarchies are validated the same way, which fills the ids
        // addInternalDims reads later. Their dimension types are not added to vchierDimTypeIds, so
        // the FactSet and rate-group checks see only the regular hierarchies.
        if (vcDTO.getExchangeRateHierarchy() != null) {
            validate(vcDTO.getExchangeRateHierarchy());
        }
        if (vcDTO.getPRateHierarchy() != null) {
            validate(vcDTO.getPRateHierarchy());
        }
        if (vcDTO.getFrequencyHierarchy() != null) {
            validate(vcDTO.getFrequencyHierarchy());
        }

        // now validate that the FactSets have proper DimTypes
        Arrays.sort(vchierDimTypeIds);
        fsIDs = vcDTO.getFactSetIDs();
        for (int i = 0; i < fsIDs.length; i += 1) {
            // Relies on the sort just above, because validate(FactSetID, int[]) uses binarySearch.
            validate(fsIDs[i], vchierDimTypeIds);
        }

        // Stays empty when there is no analysis hierarchy. That is harmless, because any rate
        // assignment then throws before these ids are consulted.
        int[] analysisMbrIds = new int[0];
        if (analysisHierarchy != null) {
            Timestamp asof = getTimestamp(analysisHierarchy.getAsof());
            // Member ids are read at the analysis hierarchy's own asof and sorted for the
            // binarySearch in the rate checks.
            analysisMbrIds = hierMbrFactory.getMemberIds(analysisHierarchy.getHierarchyID(), asof);
            Arrays.sort(analysisMbrIds);
        }
        
        VCubeExchangeRateDTO[] vcubeXRateDTOs = vcDTO.getExchangeRates();
        // A null or empty rate array skips the check, so a cube without an analysis hierarchy is
        // accepted when it has no rates.
        if (vcubeXRateDTOs != null && vcubeXRateDTOs.length > 0) {
            if (analysisHierarchy == null) {
                throw new IllegalArgumentException("one or more XRateGroups are assigned, but there is no ANALYSIS dimension in the cube");
            }
            // for each Rate in the VCubeDTO, validate it...
            for (int i = 0; i < vcubeXRateDTOs.length; i += 1) {
                validate(vcubeXRateDTOs[i], vchierDimTypeIds, analysisMbrIds);
            }
        }
        
        VCubePRateDTO[] vcubePRateDTOs = vcDTO.getPRates();
        if (vcubePRateDTOs != null && vcubePRateDTOs.length > 0) {
            if (analysisHierarchy == null) {
                throw new IllegalArgumentException("one or more PRateGroups are assigned, but there is no ANALYSIS dimension in the cube");
            }
            // for each Rate in the VCubeDTO, validate it...
            for (int i = 0; i < vcubePRateDTOs.length; i += 1) {
                validate(vcubePRateDTOs[i], vchierDimTypeIds, analysisMbrIds);
            }
        }
        
        // The POC FactSet is only looked up when one is set.
        if (vcDTO.getPOCFactSet() != null) {
            factSetFactory.get(vcDTO.getPOCFactSet());
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    public VCubeDTO[] createVCubes(VCubeDTO[] vcDTOs, CreateOptions options, SecurityDTO sec) {
        // Authorization happens before any validation or write, so a refused caller changes
        // nothing.
        authorizeCreate(sec, "odcs/vcube", VCUBE_ROLES);
        
        for (int i = 0; i < vcDTOs.length; i += 1) {
            VCubeDTO vcDTO = vcDTOs[i];
            // Validation runs per cube inside the loop, so cubes earlier in the array are already
            // written when a later one fails.
            validate(vcDTO);
            
            VCube vcube = (VCube)vcubeDTOMill.toEntity(vcDTOs[i]);
            // The factory assigns the id and revision that are read back just below.
            vcubeFactory.create(Collections.singleton(vcube), sec);
            
            // The id must be in the DTO before the NLS, FactSet and hierarchy steps.
            // addInternalDims reads vcDTO.getID().
            vcDTO.setID(new VCubeID(vcube.getId()));
            vcDTO.setRevision(vcube.getRevision());
            
            VCubeNLS nls = (VCubeNLS)vcubeDTOMill.toNLSEntity(vcDTO);
            vcubeNLSFactory.create(nls);
            
            vcDTO.setNLSRevision(nls.getRevision());
            vcDTO.setLocaleID(new LocaleID(nls.getLocaleId()));
            
            
            VCubeFactSet[] vcubefacts = vcubeDTOMill.toVCubeFactSets(vcDTO);
            vcubeFactSetFactory.create(vcubefacts);
            
            // The mill supplies only the caller's hierarchies. addInternalDims appends the
            // internal ones before they are stored together.
            ArrayList svcHiers = vcubeDTOMill.toVCubeHierarchies(vcDTO);
            addInternalDims(svcHiers, vcDTO);
            
            vcubeHierFactory.create(svcHiers);
            
            VCubeXRateGroup[] svcXRateGroups = vcubeDTOMill.toVCubeXRateGroups(vcDTO);
            vcubeXRateGroupFactory.create(svcXRateGroups);
            
            VCubePRateGroup[] svcPRateGroups = vcubeDTOMill.toVCubePRateGroups(vcDTO);
            vcubePRateGroupFactory.create(svcPRateGroups);
        }
        
        // A null options object still returns the DTOs; only an explicit false from returnDTOs
        // gives null. The array returned is the input array, now carrying ids, revisions and
        // filled defaults.
        if (options != null && options.returnDTOs() == false) {
            return null;
        }
        return vcDTOs;
    }
    
    /**
     * Appends internal hierarchy rows to svcHiers, each at position svcHiers.size() when it is
     * added. Example: with 4 caller hierarchies, PRate gets 4, XRate 5, frequency 6 and, if a
     * currency hierarchy exists, to-currency 7.
     */
    private void addInternalDims(ArrayList svcHiers, VCubeDTO vcDTO) {
        VCubeHierarchy currencyDim = null;
        
        // check if they are trying to provide their own
        for (int i = 0; i < svcHiers.size(); i += 1) {
            // A caller may supply a currency hierarchy, and the last one found is remembered.
            // Supplying a to-currency, PRate type, XRate type or frequency hierarchy in the list
            // throws an IllegalArgumentException.
            VCubeHierarchy vcDim = (VCubeHierarchy)svcHiers.get(i);
            
            int dimTypeId = vcDim.getDimTypeId();
            if (dimTypeId == CurrencyUtil.getDimTypeId().intValue()) {
                currencyDim = vcDim;
            } else if (dimTypeId == ToCurrencyUtil.getDimTypeId().intValue()) {
                if (true) { throw new IllegalArgumentException(); }
            } else if (dimTypeId == PRateTypeUtil.getDimTypeId().intValue()) {
                if (true) { throw new IllegalArgumentException(); }
            } else if (dimTypeId == XRateTypeUtil.getDimTypeId().intValue()) {
                if (true) { throw new IllegalArgumentException(); }
            } else if (dimTypeId == FrequencyUtil.getDimTypeId().intValue()) {
                if (true) { throw new IllegalArgumentException(); }
            }
        }
        
        // add the defaults...
        Timestamp asof = Now.getTimestamp();
        
        // Requires the DTO id to be set already. createVCubes sets it just after the cube is
        // created.
        int vcubeId = vcDTO.getID().intValue();

        VCubeHierarchyDTO prateDimDTO = vcDTO.getPRateHierarchy();
        if (prateDimDTO == null) {
            // With no PRate hierarchy given, the default dimension for the type and its default
            // hierarchy as of now are used, and the row's asof is null. The generated DTO is
            // stored back on vcDTO.
            Dimension dim = DimensionTypeUtil.getDefaultDimension(PRateTypeUtil.getDimTypeId(), asof);
            int hierId = DimensionUtil.getDefaultHierarchyId(dim, asof);
            VCubeHierarchy vcDim = new VCubeHierarchy(vcubeId, svcHiers.size(), PRateTypeUtil.getDimTypeId().intValue(),  dim.getId(), hierId, null);
            svcHiers.add(vcDim);
            
            prateDimDTO = vcubeDTOMill.toVCubeHierarchyDTO(vcDim, 15);
            vcDTO.setPRateHierarchy(prateDimDTO);
        } else {
            // Reads ids that validate already filled in, so none of them is null at this point.
            VCubeHierarchy vcDim = new VCubeHierarchy(vcubeId, svcHiers.size(), prateDimDTO.getDimensionType().intValue(), prateDimDTO.getDimensionID().intValue(), prateDimDTO.getHierarchyID().intValue(), null);
            svcHiers.add(vcDim);
        }
    
        VCubeHierarchyDTO xrateDimDTO = vcDTO.getExchangeRateHierarchy();
        if (xrateDimDTO == null) {
            // Same default-or-given handling as PRate, applied to the exchange-rate hierarchy.
            Dimension dim = DimensionTypeUtil.getDefaultDimension(XRateTypeUtil.getDimTypeId(), asof);
            int hierId = DimensionUtil.getDefaultHierarchyId(dim, asof);
            VCubeHierarchy vcDim = new VCubeHierarchy(vcubeId, svcHiers.size(), XRateTypeUtil.getDimTypeId().intValue(),  dim.getId(), hierId, null);
            svcHiers.add(vcDim);
            
            xrateDimDTO = vcubeDTOMill.toVCubeHierarchyDTO(vcDim, 17);
            vcDTO.setExchangeRateHierarchy(xrateDimDTO);
        } else {
            VCubeHierarchy vcDim = new VCubeHierarchy(vcubeId, svcHiers.size(), xrateDimDTO.getDimensionType().intValue(), xrateDimDTO.getDimensionID().intValue(), xrateDimDTO.getHierarchyID().intValue(), null);
            svcHiers.add(vcDim);
        }
    
        VCubeHierarchyDTO freqDimDTO = vcDTO.getFrequencyHierarchy();
        if (freqDimDTO == null) {
            // Same default-or-given handling, applied to the frequency hierarchy.
            Dimension dim = DimensionTypeUtil.getDefaultDimension(FrequencyUtil.getDimTypeId(), asof);
            int hierId = DimensionUtil.getDefaultHierarchyId(dim, asof);
            VCubeHierarchy vcDim = new VCubeHierarchy(vcubeId, svcHiers.size(), FrequencyUtil.getDimTypeId().intValue(),  dim.getId(), hierId, null);
            svcHiers.add(vcDim);
            
            freqDimDTO = vcubeDTOMill.toVCubeHierarchyDTO(vcDim, 18);
            vcDTO.setFrequencyHierarchy(freqDimDTO);
        } else {
            VCubeHierarchy vcDim = new VCubeHierarchy(vcubeId, svcHiers.size(), freqDimDTO.getDimensionType().intValue(), freqDimDTO.getDimensionID().intValue(), freqDimDTO.getHierarchyID().intValue(), null);
            svcHiers.add(vcDim);
        }
    
        // A currency hierarchy always gets a matching to-currency row, and it is the last row
        // appended.
        if (currencyDim != null) {
            Timestamp currencyAsof = getTimestamp(currencyDim.getAsof());
            
            // now create a To_Currency dimension to match.
            int del_ToCurr_DimType = ToCurrencyUtil.getDimTypeId().intValue();
            
            // The alias lookup uses the currency dimension's internal id at the currency row's
            // asof. Exactly one to-currency alias must exist, otherwise an IllegalStateException
            // is thrown.
            int intCurrencyDimId = dimFactory.getIntDimId(new DimensionID(currencyDim.getDimensionId()), currencyAsof);
            ArrayList tc = dimFactory.findAliases(del_ToCurr_DimType, intCurrencyDimId, currencyAsof);
            if (tc.size() == 0) {
                throw new IllegalStateException("the CURRENCY Dimension " + currencyDim.getDimensionId() + " has no TO_CURRENCY alias");
            }
            if (tc.size() > 1) {
                throw new IllegalStateException("the CURRENCY Dimension " + currencyDim.getDimensionId() + " has more than one TO_CURRENCY alias");
            }
            Dimension toCurrDim = (Dimension)tc.get(0);
                
            // The to-currency row reuses the currency row's hierarchy id and asof, with the alias
            // dimension in place of the currency dimension.
            VCubeHierarchy vcDim = new VCubeHierarchy(vcubeId, svcHiers.size(), del_ToCurr_DimType, toCurrDim.getId(), currencyDim.getHierarchyId(), currencyDim.getAsof());
            svcHiers.add(vcDim);
        }
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    public VCubeDTO[] updateVCubes(VCubeDTO[] vcDTOs, UpdateOptions options, SecurityDTO sec) {
        // Follows the same steps as createVCubes, but each factory updates by the cube id already
        // in the DTO instead of creating. The locale is not reassigned.
        authorizeUpdate(sec, "odcs/vcube", VCUBE_ROLES);
        
        for (int i = 0; i < vcDTOs.length; i += 1) {
            VCubeDTO vcDTO = vcDTOs[i];
            validate(vcDTO);
            
            VCube vcube = (VCube)vcubeDTOMill.toEntity(vcDTOs[i]);
            vcubeFactory.update(vcube, sec);
        
            // The revisions that the factories change are copied back, so the returned DTOs hold
            // the stored revisions.
            vcDTO.setRevision(vcube.getRevision());
            
            VCubeNLS nls = (VCubeNLS)vcubeDTOMill.toNLSEntity(vcDTO);
            vcubeNLSFactory.update(nls, sec);
            
            vcDTO.setNLSRevision(nls.getRevision());
            
            VCubeFactSet[] vcubefacts = vcubeDTOMill.toVCubeFactSets(vcDTO);
            // The whole FactSet list is passed with the cube id, and the same holds for the
            // hierarchy and rate-group updates below.
            vcubeFactSetFactory.update(vcDTO.getID(), vcubefacts, sec);
            
            ArrayList svcHiers = vcubeDTOMill.toVCubeHierarchies(vcDTO);
            // Internal hierarchies are rebuilt on every update, so the stored hierarchy list
            // always includes them.
            addInternalDims(svcHiers, vcDTO);
            vcubeHierFactory.update(vcDTO.getID(), svcHiers, sec);
            
            VCubeXRateGroup[] svcXRateGroups = vcubeDTOMill.toVCubeXRateGroups(vcDTO);
            vcubeXRateGroupFactory.update(vcDTO.getID(), svcXRateGroups, sec);
            
            VCubePRateGroup[] svcPRateGroups = vcubeDTOMill.toVCubePRateGroups(vcDTO);
            vcubePRateGroupFactory.update(vcDTO.getID(), svcPRateGroups, sec);
        }
        
        if (options != null && options.returnDTOs() == false) {
            return null;
        }
        return vcDTOs;
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    public void deleteVCubes(VCubeID[] vcIDs, DeleteOptions options, SecurityDTO sec) {
        // options is only touched here and has no effect on the deletion.
        ObjectUtil.touch(options);

        authorizeDelete(sec, "odcs/vcube", VCUBE_ROLES);
        
        List vcIDList = Arrays.asList(vcIDs);
        // Only the cube deletion receives sec. The NLS, property value, FactSet, hierarchy and
        // rate-group rows are then removed by the same id list.
        vcubeFactory.delete(vcIDList, sec);
        vcubeNLSFactory.deleteById(vcIDList);
        vcpvFactory.deleteByVCube(vcIDList);
        vcubeFactSetFactory.deleteById(vcIDList);
        vcubeHierFactory.deleteById(vcIDList);
        vcubeXRateGroupFactory.deleteById(vcIDList);
        vcubePRateGroupFactory.deleteById(vcIDList);
    }

    /**
     * Replaces the property values of one cube, subject to the same update authorization as
     * updateVCubes.
     */
    public void setPropertyValues(VCubeID vcID, PropertyValueDTO[] pvDTOs, SecurityDTO sec) {
        authorizeUpdate(sec, "odcs/vcube", VCUBE_ROLES);
        
        // Every value is checked before any is converted or stored, so one invalid value rejects
        // the whole batch with an IllegalArgumentException and writes nothing.
        for (int i = 0; i < pvDTOs.length; i += 1) {
            PropertyValueDTO pvDTO = pvDTOs[i];
            if (propFactory.get(pvDTO.getPropertyID()).isValidValue(pvDTO.getPropertyValue()) == false) {
                throw new IllegalArgumentException();
            }
        }
        
        VCubePropertyValue[] pvs = (VCubePropertyValue[])vcpvDTOMill.toEntities(pvDTOs);
        
        // All converted values are stored together through vcpvFactory.set.
        vcpvFactory.set(vcID, pvs, sec);
    }
}
