package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.FactSetNLS;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FactFinderBean extends AbstractStatelessSessionBean {

    public FactFinderBean() {
    }

    public int countFacts(FactSetID setId,MemberID[] mbrIds, SecurityContext sec){
        ObjectUtil.touch(sec);

        return factFactory.count(setId, mbrIds);
    }

    /**
     * ignoreDriverFormulaFact and objectType are passed straight to the factory, which decides how
     * they narrow the count.
     */
    public int countFacts(FactSetID setId, MemberDimensionTypeIdSet[] mbrDimensionTypeIds, Integer objectType, boolean ignoreDriverFormulaFact, SecurityContext sec){
        ObjectUtil.touch(sec);

        return factFactory.count( setId, mbrDimensionTypeIds, objectType, ignoreDriverFormulaFact );
    }

    /**
     * Retrieve fact sets corresponding to the fact set codes (aka mnemonics) provided.
     * @param codes The fact set codes
     * @return fact sets
     *
     */
    public FactSetDTO[] findFactSets(String[] codes, Locator loc, SecurityContext sec){
        ObjectUtil.touch(sec);

        // findForced returns one entry per code, which keeps the NLS, DTO and dimension arrays
        // aligned with the codes given.
        List factSets = factSetFactory.findForced(codes);
        FactSetNLS[] descs =
            (FactSetNLS[])factSetNLSFactory.find(factSets,
                                                 LocatorUtil.getLocaleIds(loc));
        FactSetDTO[] sets = (FactSetDTO[])factSetDTOMill.toDTOs(factSets,descs);
        // Dimension types are attached after the DTOs are built, so setDependentObjects relies on
        // sets and dimTypeIds sharing the order of factSets.
        int[][] dimTypeIds = factSetDimTypeFactory.find(factSets);
        factSetDTOMill.setDependentObjects(sets,dimTypeIds);
        return sets;
    }

    /**
     * Retrieve the fact sets corresponding to the fact set IDs provided.
     * @param factSetIds an array of <code>FactSetID</code>
     * @return fact sets
     */
    public FactSetDTO[] findFactSets(FactSetID[] factSetIds, Locator loc, SecurityContext sec){
        ObjectUtil.touch(sec);

        // Descriptions and dimension types here are looked up by the requested IDs rather than by
        // the fetched sets, so every ID in factSetIds is expected to resolve to a set and keep the
        // same order.
        List factSets = factSetFactory.find(Arrays.asList(factSetIds));
        FactSetNLS[] descs =
            (FactSetNLS[])factSetNLSFactory.find(factSetIds,
                                                 LocatorUtil.getLocaleIds(loc));
        FactSetDTO[] sets = (FactSetDTO[]) factSetDTOMill.toDTOs(factSets, descs);
        int[][] dimTypeIds = factSetDimTypeFactory.find(Arrays.asList(factSetIds));
        factSetDTOMill.setDependentObjects(sets, dimTypeIds);
        return sets;
    }

    /**
     * Retrieve all fact sets.
     * @return fact sets
     */
    public FactSetDTO[] getFactSets(Locator loc, SecurityContext sec){
        ObjectUtil.touch(sec);
        ArrayList factSets = factSetFactory.find();
        FactSetNLS[] descs =
            (FactSetNLS[])factSetNLSFactory.find(factSets,
                                                 LocatorUtil.getLocaleIds(loc));
        FactSetDTO[] sets = (FactSetDTO[])factSetDTOMill.toDTOs(factSets,descs);
        int[][] dimTypeIds = factSetDimTypeFactory.find(factSets);
        factSetDTOMill.setDependentObjects(sets,dimTypeIds);
        return sets;
    }

    /**
     * Retrieve all facts contained in the fact set associated with the fact set ID provided.
     * @param factSetId The fact set ID
     * @return Facts
     */
    public FactDTO[] getFacts(FactSetID factSetId, SecurityContext sec){
        ObjectUtil.touch(sec);

        List facts = factFactory.get(factSetId);
        return (FactDTO[])factDTOMill.toDTOs(facts);

    }
    /**
     * Find facts for the given members.
     * @param setId The fact set ID
     */
    public FactDTO[] findFacts( FactSetID setId, MemberID[] mbrIds, SecurityContext sec){

        ObjectUtil.touch(sec);

        // A null setId throws NullPointerException here before the factory is called.
        List facts = factFactory.find( setId.intValue(), mbrIds );
        return (FactDTO[])factDTOMill.toDTOs(facts);
    }

    /**
     * Find facts corresponding to the fact set ID and object type.
     * @param setId The fact set ID we would like to retrieve
     * @param objTypeId The object type ID
     * @return facts
     */
    public FactDTO[] findFacts( FactSetID setId, int objTypeId, SecurityContext sec ){
        ObjectUtil.touch(sec);

        List facts = factFactory.find( setId.intValue(), objTypeId);
        return (FactDTO[])factDTOMill.toDTOs(facts);
    }

    /**
     * Retrieve the facts of the given members, object type and object in the specified fact set.
     * @param setId The fact set ID
     * @param objTypeId The object type ID
     * @param objId The object ID
     * @return facts
     */
    public FactDTO[] findFacts(FactSetID setId, MemberID[] mbrIds, int objTypeId, int objId, SecurityContext sec){

        ObjectUtil.touch(sec);

        List facts = factFactory.find( setId, mbrIds, objTypeId, objId);
        return (FactDTO[]) factDTOMill.toDTOs( facts );
    }

    /**
     * Retrieve the facts of the given object type and object in the specified fact set.
     * @param setId The fact set ID
     * @param objTypeId The object type ID
     * @param objId The object ID
     * @return facts
     */
    public FactDTO[] findFacts(FactSetID setId, int objTypeId, int objId, SecurityContext sec){
        ObjectUtil.touch(sec);

        List facts = factFactory.find(setId.intValue(), objTypeId, objId);
        return (FactDTO[]) factDTOMill.toDTOs(facts);
    }
}
