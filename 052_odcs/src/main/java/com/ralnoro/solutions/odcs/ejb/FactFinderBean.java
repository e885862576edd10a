package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.FactSetNLS;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Looks up FactSets and Facts.
 */
public class FactFinderBean extends AbstractStatelessSessionBean
{
    /**
     * Finds the FactSets with the given codes.
     */
    public FactSetDTO[] findFactSets(String[] factSetCodes, Locator locator, SecurityDTO securityDTO)
    {
        // The security argument is only touched here; no filtering by it happens in this class,
        // and the same holds for every method below.
        ObjectUtil.touch(securityDTO);
        // Arrays.asList throws NullPointerException on a null codes array.
        List factSets = factSetFactory.findByCode(Arrays.asList(factSetCodes));
        // NLS rows are looked up by the found FactSets, not by the requested codes, so unknown
        // codes simply yield no entry.
        FactSetNLS[] factSetNLSs = (FactSetNLS[]) factSetNLSFactory.find(factSets, LocatorUtil.getLocaleIds(locator));
        // toDTOs pairs FactSets with their NLS rows; the result order follows the factory's list.
        FactSetDTO[] factSetDTOs = (FactSetDTO[]) factSetDTOMill.toDTOs(factSets, factSetNLSs);
        // Dimension ids are fetched in a second pass and attached after the DTOs exist, since
        // setDependentObjects needs both arrays.
        int[][] dimensionIds = factSetDimTypeFactory.find(factSets);
        factSetDTOMill.setDependentObjects(factSetDTOs, dimensionIds);
        return factSetDTOs;
    }

    /**
     * Finds the FactSets with the given factSetIds.
     */
    public FactSetDTO[] findFactSets(FactSetID[] factSetIds, Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        List factSets = factSetFactory.find(Arrays.asList(factSetIds));
        // Unlike the code-based lookup, NLS rows and dimension ids here are keyed by the requested
        // ids, so an id with no FactSet can make these arrays disagree with the factSets list.
        FactSetNLS[] factSetNLSs = (FactSetNLS[]) factSetNLSFactory.find(factSetIds, LocatorUtil.getLocaleIds(locator));
        FactSetDTO[] factSetDTOs = (FactSetDTO[]) factSetDTOMill.toDTOs(factSets, factSetNLSs);
        int[][] dimensionIds = factSetDimTypeFactory.find(Arrays.asList(factSetIds));
        factSetDTOMill.setDependentObjects(factSetDTOs, dimensionIds);
        return factSetDTOs;
    }

    /**
     * Returns all FactSets.
     */
    public FactSetDTO[] getFactSets(Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        // Unfiltered: loads every FactSet, so the cost grows with their total number.
        ArrayList factSets = factSetFactory.find();
        FactSetNLS[] factSetNLSs = (FactSetNLS[]) factSetNLSFactory.find(factSets, LocatorUtil.getLocaleIds(locator));
        FactSetDTO[] factSetDTOs = (FactSetDTO[]) factSetDTOMill.toDTOs(factSets, factSetNLSs);
        int[][] dimensionIds = factSetDimTypeFactory.find(factSets);
        factSetDTOMill.setDependentObjects(factSetDTOs, dimensionIds);
        return factSetDTOs;
    }

    /**
     * @return All the Facts in the FactSet.
     */
    public FactDTO[] getFacts(FactSetID factSetID, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        ArrayList facts = factFactory.get(factSetID);
        return (FactDTO[]) factDTOMill.toDTOs(facts);
    }

    /**
     * Finds the Facts in a FactSet whose dimension member path matches the
     * given dimensionPath arg.
     */
    public FactDTO[] findFacts(FactSetID factSetID, MemberID[] dimensionPath,
        SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        // Unlike the paged variant below, this overload and the index lookups pass the raw int id
        // to the factory.
        ArrayList facts = factFactory.find(factSetID.intValue(), dimensionPath);
        return (FactDTO[]) factDTOMill.toDTOs(facts);
    }

    /**
     * Finds the Facts with the given index in a FactSet
     */
    public FactDTO[] findFacts(FactSetID factSetID, int index, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        ArrayList facts = factFactory.find(factSetID.intValue(), index);
        return (FactDTO[]) factDTOMill.toDTOs(facts);
    }

    /**
     * Finds the Facts in a FactSet whose dimension member path matches the
     * given dimensionPath arg.
     */
    public FactDTO[] findFacts(FactSetID factSetID, MemberID[] dimensionPath, 
        int offset, int length, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        // offset and length page through the matches; countFacts with the same path gives the
        // total for paging.
        ArrayList facts = factFactory.find(factSetID, dimensionPath, offset, length);
        return (FactDTO[]) factDTOMill.toDTOs(facts);
    }

    /**
     * Finds the Facts starting at the given index in a FactSet
     */
    public FactDTO[] findFacts(FactSetID factSetID, int factIndex, int length,
        SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        ArrayList facts = factFactory.find(factSetID.intValue(), factIndex, length);
        return (FactDTO[]) factDTOMill.toDTOs(facts);
    }

    /**
     * @return the number of facts that match the dimensionPath.
     */
    public int countFacts(FactSetID factSetID, MemberID[] dimensionPath,
        SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        return factFactory.count(factSetID, dimensionPath);
    }

}
