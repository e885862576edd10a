/*
 * Looks up vcubes by id, by code or in full, and builds DTOs for them. For each vcube it gathers
 * localized text, fact-set references, hierarchies, two rate-group lists and the dimension type of
 * each hierarchy, then passes them all to vcubeDTOMill. The factories and mills come from
 * AbstractStatelessSessionBean. The SecurityDTO argument is only passed to ObjectUtil.touch and
 * never used to filter results.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionNLS;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeNLS;
import com.ralnoro.solutions.odcs.data.VCubePropertyValue;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VCubeFinderBean extends AbstractStatelessSessionBean {

    /**
     * Builds one holder per requested id, in the same order as the ids. It expects
     * vcubeHierFactory.find to return one hierarchy list per id. Within a holder, dims[j] and
     * hiers[j] both come from the j-th VCubeHierarchy, so the two arrays stay index-aligned.
     */
    public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vcubeIDs, Locator locator, SecurityDTO secDTO) {
        ObjectUtil.touch(secDTO);
        ArrayList[] vCubeHiers = vcubeHierFactory.find(Arrays.asList(vcubeIDs));
        VCubeComponentDTOHolder[] vCubeHiersDTOHolders = new VCubeComponentDTOHolder[vcubeIDs.length];
        // A single id object of each kind is reused for every lookup, with setId called before
        // each use.
        DimensionID dimID = new DimensionID();
        HierarchyID hierID = new HierarchyID();
        // Every dimension and hierarchy here is read as of this one timestamp. getDimTypes instead
        // uses each hierarchy's own as-of time.
        Timestamp now = Now.getTimestamp();
        // These locale ids select which NLS rows dimNLSFactory and hierNLSFactory return.
        LocaleID[] categoryLocaleIDs = LocatorUtil.getLocaleIds(locator);
        for (int i = 0; i < vCubeHiers.length; i++) {
            vCubeHiersDTOHolders[i] = new VCubeComponentDTOHolder();
            ArrayList vCubeHier = vCubeHiers[i];
            DimensionDTO[] dims = new DimensionDTO[vCubeHier.size()];
            HierarchyDTO[] hiers = new HierarchyDTO[vCubeHier.size()];
            vCubeHiersDTOHolders[i].setDimensionDTOs(dims);
            vCubeHiersDTOHolders[i].setHierarchyDTOs(hiers);
            for (int j = 0; j < vCubeHier.size(); j++) {
                VCubeHierarchy vcuHier = (VCubeHierarchy) vCubeHier.get(j);
                dimID.setId(vcuHier.getDimensionId());
                Dimension dim = (Dimension) dimFactory.get(dimID, now);
                DimensionNLS dimNLS = (DimensionNLS) dimNLSFactory.find(dimID, categoryLocaleIDs, now);
                dims[j] = (DimensionDTO) dimDTOMill.toDTO(dim, dimNLS);
                hierID.setId(vcuHier.getHierarchyId());
                Hierarchy hier = (Hierarchy) hierFactory.get(hierID, now);
                HierarchyNLS hierNLS = (HierarchyNLS) hierNLSFactory.find(hierID, categoryLocaleIDs, now);
                hiers[j] = (HierarchyDTO) hierDTOMill.toDTO(hier, hierNLS);
            }
        }

        return vCubeHiersDTOHolders;
    }

    /**
     * The same ids list is passed to each factory. The per-vcube arrays each factory returns are
     * handed to toDTOs together with the vcubes.
     */
    public VCubeDTO[] findVCubes(VCubeID[] vcubeIDs, Locator locator, SecurityDTO secDTO) {
        ObjectUtil.touch(secDTO);
        // Lookup all vcubes
        List ids = Arrays.asList(vcubeIDs);
        VCube[] vcubes = vcubeFactory.findById(ids);
        VCubeNLS[] nlss = (VCubeNLS[]) vcubeNLSFactory.find(vcubeIDs, LocatorUtil.getLocaleIds(locator));

        // Lookup fact sets for vcubes
        ArrayList[] factSetRefs = vcubeFactSetFactory.find(ids);

        // Lookup Hierarchies for vcubes
        ArrayList[] vCubeHiers = vcubeHierFactory.find(ids);

        ArrayList[] xRateGroupGroups = vcubeXRateGroupFactory.find(ids);

        ArrayList[] pRateGroupGroups = vcubePRateGroupFactory.find(ids);

        // Dimension types are resolved from the hierarchy lists just loaded, so the shape of this
        // result matches vCubeHiers.
        ArrayList[] dimTypeHierGroups = getDimTypes(vCubeHiers);

        return (VCubeDTO[]) vcubeDTOMill.toDTOs(Arrays.asList(vcubes), nlss, vCubeHiers, dimTypeHierGroups, factSetRefs, xRateGroupGroups,
            pRateGroupGroups);
    }

    // Resolves the dimension type of each vcube hierarchy as of that hierarchy's timestamp
    private ArrayList[] getDimTypes(ArrayList[] vCubeHiers) {
        // The outer index follows the vcubes and the inner index follows their hierarchies. For
        // example, hierarchy lists [[h1, h2], []] give [[type(h1), type(h2)], []]. For each
        // hierarchy, the dimension is fetched as of that hierarchy's timestamp, and its type is
        // then fetched at the same moment.
        ArrayList[] dimTypeHiers = new ArrayList[vCubeHiers.length];
        DimensionID dimID = new DimensionID();
        DimensionTypeID dtID = new DimensionTypeID();
        for (int i = 0; i < vCubeHiers.length; i++) {
            ArrayList vCubeHier = vCubeHiers[i];
            dimTypeHiers[i] = new ArrayList(vCubeHier.size());
            for (int j = 0; j < vCubeHier.size(); j++) {
                VCubeHierarchy vcuHier = (VCubeHierarchy) vCubeHier.get(j);
                dimID.setId(vcuHier.getDimensionId());
                Timestamp asOf = getTimestamp(vcuHier.getAsOf());
                Dimension dim = (Dimension) dimFactory.get(dimID, asOf);
                dtID.setId(dim.getDimTypeId());
                dimTypeHiers[i].add(dtFactory.get(dtID, asOf));
            }
        }

        return dimTypeHiers;
    }

    /**
     * After the code lookup, the found vcube list, not the codes, keys every later factory call.
     * The result follows whatever findByCode returns.
     */
    public VCubeDTO[] findVCubes(String[] vcubeCodes, Locator locator, SecurityDTO secDTO) {
        ObjectUtil.touch(secDTO);
        // Lookup all vcubes
        List vcubes = vcubeFactory.findByCode(Arrays.asList(vcubeCodes));

        VCubeNLS[] nlss = (VCubeNLS[]) vcubeNLSFactory.find(vcubes, LocatorUtil.getLocaleIds(locator));

        // Lookup fact sets for vcubes
        ArrayList[] factSetRefs = vcubeFactSetFactory.find(vcubes);

        // Lookup Hierarchies for vcubes
        ArrayList[] vCubeHiers = vcubeHierFactory.find(vcubes);

        ArrayList[] xRateGroupGroups = vcubeXRateGroupFactory.find(vcubes);

        ArrayList[] pRateGroupGroups = vcubePRateGroupFactory.find(vcubes);

        ArrayList[] dimTypeHiers = getDimTypes(vCubeHiers);

        return (VCubeDTO[]) vcubeDTOMill.toDTOs(vcubes, nlss, vCubeHiers, dimTypeHiers, factSetRefs, xRateGroupGroups,
            pRateGroupGroups);
    }

    /**
     * This works like the other finders but starts from every vcube that vcubeFactory.find
     * returns.
     */
    public VCubeDTO[] getVCubes(Locator locator, SecurityDTO secDTO) {
        ObjectUtil.touch(secDTO);
        // Lookup all vcubes
        ArrayList al = vcubeFactory.find();
        VCubeNLS[] nlss = (VCubeNLS[]) vcubeNLSFactory.find(al, LocatorUtil.getLocaleIds(locator));

        // Lookup fact sets for vcubes
        ArrayList[] factSetRefs = vcubeFactSetFactory.find(al);

        // Lookup Hierarchies for vcubes
        ArrayList[] vCubeHiers = vcubeHierFactory.find(al);

        ArrayList[] xRateGroupGroups = vcubeXRateGroupFactory.find(al);

        ArrayList[] pRateGroupGroups = vcubePRateGroupFactory.find(al);

        ArrayList[] dimTypeHiers = getDimTypes(vCubeHiers);

        return (VCubeDTO[]) vcubeDTOMill.toDTOs(al, nlss, vCubeHiers, dimTypeHiers, factSetRefs, xRateGroupGroups,
            pRateGroupGroups);
    }

    /**
     * Returns the property values of one vcube as DTOs. The values are looked up in the locales
     * that the locator gives.
     */
    public VCubePropertyValueDTO[] getPropertyValues(VCubeID vcubeID, Locator locator, SecurityDTO secDTO) {
        ObjectUtil.touch(secDTO);
        vcubeFactory.get(vcubeID);
        VCubePropertyValue[] vcpvs = (VCubePropertyValue[]) vcpvFactory.find(vcubeID, LocatorUtil.getLocaleIds(locator));
        return (VCubePropertyValueDTO[]) vcpvDTOMill.toDTOs(vcpvs);
    }
}
