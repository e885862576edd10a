/*
 * Answers read-only queries about hierarchies, their members, default members and relationship
 * trees. Each query reads its Timestamp from the Locator, so every lookup returns data as of that
 * point in time. Entity rows come from inherited factory fields, are paired with the matching
 * locale-specific NLS rows, and a DTO mill turns the pair into client DTOs. The DimensionID
 * overloads resolve the dimension's integer id and delegate to the integer overloads. The
 * SecurityDTO is handed to ObjectUtil.touch and is otherwise not consulted.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class HierarchyFinderBean
    extends AbstractStatelessSessionBean
{

    /**
     * Indexes the hierarchy's members at the timestamp into a map, then checks every requested id
     * against it. It returns false at the first miss and true for an empty array. For example,
     * with children {1,2,3} and members [2,5], 2 is found, then 5 misses and the method returns
     * false.
     */
    public boolean containsMembers(HierarchyID hierKey, MemberID[] members,
            Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        // The map's keys come from HierarchyMember.childIdTransform, so members[i] must compare
        // equal to those keys for containsKey to match.
        HashMap found = (HashMap) ArrayUtil.toMap(
                hierMbrFactory.find(hierKey, timestamp),
                HierarchyMember.childIdTransform);
        for (int i = 0; i < members.length; ++i)
        {
            if (!found.containsKey(members[i]))
            {
                return false;
            }
        }
        return true;
    }

    public HierarchyDTO[] findHierarchies(HierarchyID[] hierarchyIDs,
            Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        Hierarchy[] hierarchies =
            hierFactory.find(hierarchyIDs, timestamp);
        // The NLS rows are looked up by the same ids and the Locator's locale ids, so the mill can
        // pair each hierarchy with its translations.
        HierarchyNLS[] hierarchiesNLS =
            (HierarchyNLS[])hierNLSFactory.find(hierarchyIDs,
            LocatorUtil.getLocaleIds(locator), timestamp);
        return (HierarchyDTO[]) hierDTOMill.toDTOs(hierarchies, hierarchiesNLS);
    }

    /**
     * Finds hierarchies by name within one dimension. Unlike the id-based overload, the NLS lookup
     * is keyed by the hierarchies actually found, so names that match nothing add no NLS rows.
     */
    public HierarchyDTO[] findHierarchies(int intDimId, String[] hierNames,
            Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        Hierarchy[] hierarchies = hierFactory.find(new Integer(intDimId),
                hierNames, timestamp);
        HierarchyNLS[] hierarchiesNLS = (HierarchyNLS[])hierNLSFactory.find(
                hierarchies, LocatorUtil.getLocaleIds(locator), timestamp);
        return (HierarchyDTO[]) hierDTOMill.toDTOs(hierarchies, hierarchiesNLS);
    }

    /**
     * Has no touch call of its own; the delegate it calls performs it.
     */
    public HierarchyDTO[] findHierarchies(DimensionID dimKey,
            String[] hierNames, Locator locator, SecurityDTO securityDTO)
    {
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        // The dimension is resolved at the same timestamp as the later queries, so the integer id
        // and the hierarchies belong to the same point in time.
        Dimension dimension = dimFactory.get(dimKey, timestamp);
        return findHierarchies(dimension.getIntDimId(), hierNames,
                locator, securityDTO);
    }
    
    public HierarchyDTO[] getHierarchies(DimensionID dimKey,
            Locator locator, SecurityDTO securityDTO)
    {
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        Dimension dimension = dimFactory.get(dimKey, timestamp);
        return getHierarchies(new Integer(dimension.getIntDimId()), 
                locator, securityDTO);
    }
    /**
     * Returns every hierarchy of the dimension with the given integer id.
     */
    public HierarchyDTO[] getHierarchies(Integer intDimId, Locator locator, SecurityDTO securityDTO) 
    {
        ObjectUtil.touch(securityDTO);
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        ArrayList hierarchies = hierFactory.find(intDimId, timestamp);
        HierarchyNLS[] hierarchiesNLS = (HierarchyNLS[])hierNLSFactory.find(
                hierarchies, LocatorUtil.getLocaleIds(locator), timestamp);
        return (HierarchyDTO[]) hierDTOMill.toDTOs(hierarchies, hierarchiesNLS);
    }

    /**
     * Returns every hierarchy at the timestamp, across all dimensions.
     */
    public HierarchyDTO[] getHierarchies(Locator locator, SecurityDTO securityDTO) 
    {
        ObjectUtil.touch(securityDTO);
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        ArrayList hierarchies = hierFactory.find(timestamp);
        HierarchyNLS[] hierarchiesNLS = (HierarchyNLS[])hierNLSFactory.find(
                hierarchies, LocatorUtil.getLocaleIds(locator), timestamp);
        return (HierarchyDTO[]) hierDTOMill.toDTOs(hierarchies, hierarchiesNLS);
    }

    
    public MemberID getDefaultMember(DimensionID dimKey, HierarchyID hierKey, 
            Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        HierarchyDefaultMember dfltMbr = dfltMbrFactory.find(dimKey, hierKey, 
                timestamp);
        // Returns null when no default member is recorded for the dimension and hierarchy pair.
        return (dfltMbr == null ? null : new MemberID(dfltMbr.getDefaultMemberId()));
    }
    
    public FastRelationshipTree getTree(HierarchyID hierKey, Locator locator,
            SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        return hierTreeFactory.getFRT(hierKey, false, timestamp);
    }
    
    /**
     * Builds the relationship tree, then loads the hierarchy's members and their NLS rows, and
     * stores each member DTO as the data of its tree node.
     */
    public FastRelationshipTree getTreeAndMembers(HierarchyID hierKey, Locator locator,
            SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        FastRelationshipTree tree = hierTreeFactory.getFRT(hierKey, false, timestamp);
        HierarchyMember[] hierMbrs = hierMbrFactory.find(hierKey, timestamp);
        // The members and NLS rows are fetched under the hierarchy's own dimension id.
        Integer intDimId = new Integer(hierFactory.getIntDimId(hierKey, timestamp));
        Member[] mbrs = mbrFactory.get(intDimId, hierMbrs, timestamp);
        MemberNLS[] nls = mbrNLSFactory.find(intDimId, Arrays.asList(hierMbrs), 
                LocatorUtil.getLocaleIds(locator), timestamp);
        MemberDTO[] dtos = (MemberDTO[]) mbrDTOMill.toDTOs(mbrs, nls);
        // This check runs only when assertions are enabled; otherwise a count mismatch goes
        // undetected.
        assert(tree.size() == dtos.length);
        // Attach each member DTO to its node in the tree, keyed by member id
        for (int i = 0; i < dtos.length; ++i) {
            MemberDTO mbr = dtos[i];
            // The node key is the member id's integer value, so it must match the keys the tree
            // was built with.
            tree.setData(mbr.getID().intValue(), mbr);
        }
        return tree;
    }

    public ChildParentDTO[] getHierarchyMembers(HierarchyID hierKey,
            Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
        Timestamp timestamp = LocatorUtil.getTimestamp(locator);
        HierarchyMember[] hierMbrs = hierMbrFactory.find(hierKey, timestamp);
        return (ChildParentDTO[]) hierMbrDTOMill.toDTOs(hierMbrs);
    }

    static Class hierarchyFinderBeanClass;

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so callers need not
     * catch it.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        } catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
