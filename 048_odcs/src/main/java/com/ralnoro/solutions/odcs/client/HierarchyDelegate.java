package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.interfaces.HierarchyFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.HierarchyManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyParticipantsTree;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRule;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class HierarchyDelegate extends ODCSBaseDelegate
{
    private final Locator locator;
    private HierarchyManagerInterfaceRemote mngr;
    private HierarchyFinderInterfaceRemote fndr;

    /**
     * Create a new HierarchyDelegate without a Locator. Methods that take no Locator
     * argument are called with a null locator.
     * To set up a delegate with a locator, use the HierarchyDelegate(Locator) constructor.
     */
    @SuppressWarnings("deprecation")
    public HierarchyDelegate()
    {
        // The locator field is final, so a delegate built with this constructor always uses a null
        // locator for its locator-less overloads.
        this(null);
    }

    /**
     * Create a HierarchyDelegate with a specific locator. The locator is used by all
     * methods that take no Locator argument.
     *
     * @param loc the locator to perform operations at, may be null.
     *
     * @deprecated
     *     Use the no-arg constructor and provide the Locator or Timestamp arguments
     *     to the individual methods.
     *
     * @see #HierarchyDelegate()
     */
    @Deprecated
    public HierarchyDelegate(Locator loc)
    {
        this.locator = loc;
    }

    public Locator getLocator()
    {
        return this.locator;
    }

    private HierarchyManagerInterfaceRemote getMngr()
    {
        // The remote bean is looked up lazily. The current field value is passed in so getBean can
        // reuse an existing bean. The field is reassigned without synchronization.
        this.mngr = (HierarchyManagerInterfaceRemote)getBean(this.mngr, "odcs.hierarchyManagerHttpService");
        return this.mngr;
    }

    private HierarchyFinderInterfaceRemote getFinder()
    {
        // Lazy lookup of the finder bean, the same pattern as getMngr.
        this.fndr = (HierarchyFinderInterfaceRemote)getBean(this.fndr, "odcs.hierarchyFinderHttpService");
        return this.fndr;
    }

    /**
     * @deprecated Use containsMemberIds(HierarchyID, MemberID[], Locator)
     *     instead.
     */
    @Deprecated
    public boolean containsMembers(HierarchyID hierId, MemberID[] mbrIds)
    {
        return containsMembers(hierId, mbrIds, this.locator);
    }

    /**
     * @deprecated Use containsMemberIds(HierarchyID, MemberID[], Locator)
     *     instead.
     */
    @Deprecated
    public boolean containsMembers(HierarchyID hierId, MemberID[] mbrIds, Locator loc)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        ObjectUtil.affirmNotNull("mbrIds", mbrIds);
        ArrayUtil.affirmNoNulls("mbrIds", mbrIds);

        // The finder returns one flag per input ID, in the same order as the input.
        boolean[] containsMbrIds = getFinder().containsMemberIds(hierId, mbrIds, loc);

        boolean contains = true;
        // The result is true only when every member is present. An empty mbrIds array leaves the
        // result true.
        for (boolean containMbrId : containsMbrIds)
        {
            if (!containMbrId)
            {
                contains = false;
                break;
            }
        }

        return contains;
    }

    /**
     * @deprecated Use containsMemberIds(HierarchyID, MemberID[], Locator)
     *     instead.
     */
    @Deprecated
    public boolean containsMembers(HierarchyID hierId, Collection mbrIds)
    {
        return containsMembers(hierId, mbrIds, this.locator);
    }

    /**
     * @deprecated Use containsMemberIds(HierarchyID, MemberID[], Locator)
     *     instead.
     */
    @Deprecated
    public boolean containsMembers(HierarchyID hierId, Collection mbrIds, Locator loc)
    {
        // A Collection holding anything other than MemberID makes toArray throw
        // ArrayStoreException. Null elements are rejected afterwards by affirmNoNulls.
        MemberID[] ids = new MemberID[mbrIds.size()];
        mbrIds.toArray(ids);
        return containsMembers(hierId, ids, loc);
    }

    /**
     * Returns an array of true if at the same array position in mbrIds the specified member
     * belongs to the indicated hierarchy. If not, the array contains false at the same array
     * position.
     *
     * @param hierId the HierarchyID of the hierarchy to check. may not be null.
     * @param mbrIds the MemberIDs to check. may not be null or contain null entries.
     * @return an array of boolean values
     */
    public boolean[] containsMemberIds(HierarchyID hierId, MemberID[] mbrIds)
    {
        return containsMemberIds(hierId, mbrIds, this.locator);
    }

    /**
     * Returns an array of true if at the same array position in mbrIds the specified member
     * belongs to the indicated hierarchy. If not, the array contains false at the same array
     * position.
     *
     * @param hierId the HierarchyID of the hierarchy to check. may not be null.
     * @param mbrIds the MemberIDs to check. may not be null or contain null entries.
     * @param loc the Locator to determine what working or frozen hierarchy to look in.
     * @return an array of boolean values
     *
     * @see #containsMemberIds(HierarchyID, MemberID[])
     */
    public boolean[] containsMemberIds(HierarchyID hierId, MemberID[] mbrIds, Locator loc)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        ObjectUtil.affirmNotNull("mbrIds", mbrIds);
        ArrayUtil.affirmNoNulls("mbrIds", mbrIds);

        return getFinder().containsMemberIds(hierId, mbrIds, loc);
    }

    public boolean[] containsMemberIds(HierarchyID hierId, Collection mbrIds)
    {
        return containsMemberIds(hierId, mbrIds, this.locator);
    }

    public boolean[] containsMemberIds(HierarchyID hierId, Collection mbrIds, Locator loc)
    {
        // A Collection holding anything other than MemberID makes toArray throw
        // ArrayStoreException.
        MemberID[] ids = new MemberID[mbrIds.size()];
        mbrIds.toArray(ids);
        return containsMemberIds(hierId, ids, loc);
    }

    /**
     * get multiple hierarchies
     * @return the matching hierarchies from the repository
     *
     * @exception NotFoundRuntimeException if a hierarchy has no matching ID
     */
    public HierarchyDTO[] getHierarchies(HierarchyID[] hierIds, Locator loc)
    {
        ObjectUtil.affirmNotNull("hierIds", hierIds);
        ArrayUtil.affirmNoNulls("hierIds", hierIds);

        // Ensure none of the found hierarchies returned will be null
        HierarchyDTO[] dtos = getFinder().findHierarchies(hierIds, true, loc);
        // The lookup returns null at the index of each ID it cannot find. The exception names the
        // first such ID.
        int x = ArrayUtil.indexOfNull(dtos);
        if (x >= 0)
            throw new NotFoundRuntimeException(hierIds[x].toString());

        return dtos;
    }

    /**
     * get the depth count for a hierarchy
     * @param hierId the hierarchy the member is in.  depth count is per-hierarchy.
     * @return the number of levels in the hierarchy
     */
    public int getDepthCount(HierarchyID hierId)
    {
        return getDepthCount(hierId, this.locator);
    }

    /**
     * get the depth count for a hierarchy
     * @param hierId the hierarchy the member is in.  depth count is per-hierarchy.
     * @param loc identifies working or frozen hierarchy.
     * @return the number of levels in the hierarchy
     */
    public int getDepthCount(HierarchyID hierId, Locator loc)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);

        return getFinder().getDepthCount(hierId, loc);
    }

    /**
     * Returns the member IDs for those members that have properties that do not fully match
     * their parent hierarchies based on propFilter.
     *
     * @param hierId                The identifier of the hierarchy.
     * @param mbrIdFilter           A member ID filter to restrict the nodes that are checked for invalid properties.
     * @param propFilter            The property filter, dictating the property values to validate across the hierarchy.
     * @param includeEmptyPropValue Whether empty property values are included in the check.
     * @return                      A set of member IDs with some property violation.
     */
     public Set<MemberID> getInvalidPropertyValueMembers(HierarchyID hierId,
                                                         MemberIDFilter mbrIdFilter,
                                                         PropertyFilter propFilter,
                                                         boolean includeEmptyPropValue)
     {
         return getInvalidPropertyValueMembers(hierId, mbrIdFilter, propFilter, includeEmptyPropValue, this.locator);
     }

    /**
     * Returns the member IDs for those members that have properties that do not fully match
     * their parent hierarchies based on propFilter.
     *
     * @param hierId                The identifier of the hierarchy.
     * @param mbrIdFilter           A member ID filter to restrict the nodes that are checked for invalid properties.
     * @param propFilter            The property filter, dictating the property values to validate across the hierarchy.
     * @param includeEmptyPropValue Whether empty property values are included in the check.
     * @param loc                   Identifies working or frozen hierarchy.
     * @return                      A set of member IDs with some property violation.
     */
    public Set<MemberID> getInvalidPropertyValueMembers(HierarchyID hierId,
                                                        MemberIDFilter mbrIdFilter,
                                                        PropertyFilter propFilter,
                                                        boolean includeEmptyPropValue,
                                                        Locator loc)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getInvalidPropertyValueMembers(hierId, mbrIdFilter, propFilter, includeEmptyPropValue, loc);
    }

    /**
     * find multiple hierarchies
     * @return the hierarchies with matching IDs
     *
     * @see #findHierarchies(HierarchyID[], Locator)
     */
    public HierarchyDTO[] findHierarchies(HierarchyID[] hierIds)
    {
        return findHierarchies(hierIds, this.locator);
    }

    public HierarchyDTO findHierarchy(HierarchyID hierId, Locator loc)
    {
        // The result is the single entry of a one-element lookup, so it is null when the hierarchy
        // is not found.
        return findHierarchies(new HierarchyID[] { hierId }, loc)[0];
    }

    public HierarchyDTO findHierarchy(HierarchyID hierId)
    {
        return findHierarchy(hierId, this.locator);
    }

    /**
     * find multiple hierarchies
     * any hierarchy not found is null in the result
     * @param hierIds the hierIDs to find
     * @return the hierarchies with a matching ID, or null entries
     */
    public HierarchyDTO[] findHierarchies(HierarchyID[] hierIds, Locator loc)
    {
        ObjectUtil.affirmNotNull("hierIds", hierIds);
        ArrayUtil.affirmNoNulls("hierIds", hierIds);

        return getFinder().findHierarchies(hierIds, loc);
    }

    /**
     * returns whether the current user has a particular kind of permission on a set of named hierarchies.
     * @param hierIds the hierarchies to inquire about
     * @param permissionType the permission type
     * @param loc the locator identifying the working or frozen hierarchy
     * @return array of true or false, corresponding to hierIds argument contents
     */
    public boolean[] havePermission(HierarchyID[] hierIds, int permissionType, Locator loc)
    {
        // Arguments are passed to the finder without any local checks.
        return getFinder().havePermission(hierIds, permissionType, loc);
    }

    /**
     * @param hierId the identity of the hierarchy to retrieve
     * @return the HierarchyDTO associated with the specified hierarchy ID
     *
     * @exception NotFoundRuntimeException if a hierarchy could not be found with the ID
     */
    public HierarchyDTO getHierarchy(HierarchyID hierId)
    {
        return getHierarchy(hierId, this.locator);
    }

    /**
     * @param hierId the identity of the hierarchy to retrieve
     * @return the HierarchyDTO associated with the specified hierarchy ID
     *
     * @exception NotFoundRuntimeException if a hierarchy could not be found with the ID
     */
    public HierarchyDTO getHierarchy(HierarchyID hierId, Locator loc)
    {
        // getHierarchies throws when the ID is not found, so the returned value is never null.
        return getHierarchies(new HierarchyID[] { hierId }, loc)[0];
    }

    /**
     * get all hierarchies
     * @return all hierarchies
     */
    public HierarchyDTO[] getHierarchies()
    {
        return getHierarchies(this.locator);
    }

    /**
     * get all hierarchies
     * @return all hierarchies
     */
    public HierarchyDTO[] getHierarchies(Locator loc)
    {
        return getFinder().getHierarchies(loc);
    }

    /**
     * get hierarchies by Code
     * @param dimId the id of the dimension to look in
     * @param codes the codes to find hierarchies with
     * @return the hierarchies with a matching code or null
     */
    public HierarchyDTO[] findHierarchies(DimensionID dimId, String[] codes)
    {
        return findHierarchies(dimId, codes, this.locator);
    }

    /**
     * get hierarchies by Code
     * @param dimId the id of the dimension to look in
     * @param codes the codes to find hierarchies with
     * @return the hierarchies with a matching code or null
     */
    public HierarchyDTO[] findHierarchies(DimensionID dimId, String[] codes, Locator loc)
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("codes", codes);
        ArrayUtil.affirmNoNulls("codes", codes);

        return getFinder().findHierarchies(dimId, codes, loc);
    }

    /**
     * get a hierarchy by Code
     * @param dimId the id of the dimension to look in
     * @param code the code to find a hierarchy with
     * @return the hierarchy with a matching code
     *
     * @exception NotFoundRuntimeException if no hierarchy is found
     * @see #findHierarchies(DimensionID, String[])
     */
    public HierarchyDTO getHierarchy(DimensionID dimId, String code)
    {
        return getHierarchy(dimId, code, this.locator);
    }

    /**
     * get a hierarchy by Code
     * @param dimId the id of the dimension to look in
     * @param code the code to find a hierarchy with
     * @return the hierarchy with a matching code
     *
     * @exception NotFoundRuntimeException if no hierarchy is found
     * @see #findHierarchies(DimensionID, String[], Locator)
     */
    public HierarchyDTO getHierarchy(DimensionID dimId, String code, Locator loc)
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        // This uses the finder overload with the extra true argument, followed by an explicit null
        // check. A null code is not rejected here.
        HierarchyDTO hier = getFinder().findHierarchies(dimId, new String[] { code }, true, loc)[0];
        // A missing code becomes NotFoundRuntimeException. This differs from findHierarchy, which
        // returns null for the same case.
        if (hier == null)
            throw new NotFoundRuntimeException(code);
        return hier;
    }

    /**
     * Finds a hierarchy by Code
     * @param dimId the id of the dimension to look in
     * @param code the code to find a hierarchy with
     * @return the hierarchy with a matching code, or null if not found
     */
    public HierarchyDTO findHierarchy(DimensionID dimId, String code)
    {
        return findHierarchy(dimId, code, this.locator);
    }

    /**
     * Finds a hierarchy by Code
     * @param dimId the id of the dimension to look in
     * @param code the code to find a hierarchy with
     * @return the hierarchy with a matching code, or null if not found
     */
    public HierarchyDTO findHierarchy(DimensionID dimId, String code, Locator loc)
    {
        // The result is null when no hierarchy in the dimension has the code. A null code is
        // rejected by affirmNoNulls.
        return findHierarchies(dimId, new String[] { code }, loc)[0];
    }

    /**
     * get hierarchies in a Dimension
     * @param dimId the id of the dimension to look in
     * @return the hierarchies in the dimension
     */
    public HierarchyDTO[] getHierarchies(DimensionID dimId)
    {
        return getHierarchies(dimId, this.locator);
    }

    /**
     * get hierarchies in a Dimension
     * @param dimId the id of the dimension to look in
     * @return the hierarchies in the dimension
     */
    public HierarchyDTO[] getHierarchies(DimensionID dimId, Locator loc)
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        return getFinder().getHierarchies(dimId, loc);
    }

    /**
     * create a hierarchy
     * @param dimId the dimension to put the hierarchy in
     * @param dto the hierarchy to create in the repository
     * @param cps the ChildParentDTO's that provide relationships between members in the hierarchy
     * @param dfltMbrId the member ID for the default member of the hierarchy
     * @return the HierarchyDTO created in the repository
     */
    public HierarchyDTO createHierarchy(DimensionID dimId, HierarchyDTO dto, ChildParentDTO[] cps, MemberID dfltMbrId,
            CreateOptions options)
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("dto", dto);
        // cps is checked for null elements, but the array itself is not checked for null at this
        // point.
        ArrayUtil.affirmNoNulls("cps", cps);
        return getMngr().createHierarchy(dimId, dto, cps, dfltMbrId, options);
    }

    /**
     * copy a hierarchy
     * @param srcHierId - the source hierarchy to be copied.
     * @param dto - the HierarchyDTO for the hierarchy to be created
     * @return the HierarchyDTO created in the repository
     */
    public HierarchyDTO copyHierarchy(HierarchyID srcHierId, HierarchyDTO dto, CopyOptions options)
    {
        ObjectUtil.affirmNotNull("srcHierId", srcHierId);
        ObjectUtil.affirmNotNull("dto", dto);
        return getMngr().copyHierarchy(srcHierId, dto, options);
    }

    /**
     * update a hierarchy.
     * to update membership, deletes, inserts, etc, see MemberDelegate.
     * @return the hierarchy as saved in the repository
     */
    public HierarchyDTO updateHierarchy(HierarchyDTO dto, UpdateOptions options)
    {
        ObjectUtil.affirmNotNull("dto", dto);
        return getMngr().updateHierarchy(dto, options);
    }

    /**
     * delete a hierarchy
     * @param hierId the identity of the hierarchy to delete
     */
    public void deleteHierarchy(HierarchyID hierId, DeleteOptions options)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        getMngr().deleteHierarchy(hierId, options);
    }

    /**
     * Removes the relationships for all non-root nodes in a hierarchy
     *
     * @param hierId - the identity of the hierarchy members will be removed from
     * @param options - options specified for this delete
     */
    public void removeHierarchyMembers(HierarchyID hierId, DeleteOptions options)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        getMngr().removeHierarchyMembers(hierId, options);
    }

    /**
     * set the member to display on the hierarchy root node
     * @param dimId the dimension that hierarchy is in
     * @param hierId the hierarchy that the default member applies to
     * @param mbrId the default member, may not be null
     */
    public void setDefaultMember(DimensionID dimId, HierarchyID hierId, MemberID mbrId)
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("hierId", hierId);
        ObjectUtil.affirmNotNull("mbrId", mbrId);
        
        getMngr().setDefaultMember(dimId, hierId, mbrId);
    }

    /**
     * get the default member for a hierarchy
     *
     * @param dimId
     * @param hierId
     *      the hierarchy to get the default member for
     * @return the memberId which is the default member, or null if no default is defined
     */
    public MemberID getDefaultMember(DimensionID dimId, HierarchyID hierId)
    {
        return getDefaultMember(dimId, hierId, this.locator);
    }

    /**
     * get the default member for a hierarchy
     *
     * @param dimId
     * @param hierId
     *      the hierarchy to get the default member for
     * @param loc
     *      current, or frozen locator to determine which version
     *      of hierarchy to get the default member for.
     *
     * @return the memberId which is the default member, or null if no default is defined
     */
    public MemberID getDefaultMember(DimensionID dimId, HierarchyID hierId, Locator loc)
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getDefaultMember(dimId, hierId, loc);
    }

    /**
     * Retrieve the default members for an indexed array of hierarchies
     * @param hierIds - hierarchies to retrieve default members for
     * @return a list of the default members for each of the provided hierarchies
     */
    public List<MemberID> getDefaultMembers(DimensionID dimId, HierarchyID[] hierIds)
    {
        return getDefaultMembers(dimId, hierIds, this.locator);
    }

    /**
     * Retrieve the default members for an indexed array of hierarchies
     * @param hierIds - hierarchies to retrieve default members for
     * @param loc current, or frozen locator to determine which version of hierarchies to get from
     * @return a list of the default members for each of the provided hierarchies
     */
    public List<MemberID> getDefaultMembers(DimensionID dimId, HierarchyID[] hierIds, Locator loc)
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("hierIds", hierIds);
        return getFinder().getDefaultMembers(dimId, hierIds, loc);
    }

    /**
     * get the hierarchy as a tree
     * @param hierId the id of the hierarchy to get
     * @return the tree of member relationships in the hierarchy
     */
    public HierarchyTree getTree(HierarchyID hierId)
    {
        return getTree(hierId, this.locator);
    }

    /**
     * get the hierarchy as a tree
     * @param hierId the id of the hierarchy to get
     * @param loc the specific version of the hierarchy to get
     * @return the tree of member relationships in the hierarchy
     */
    public HierarchyTree getTree(HierarchyID hierId, Locator loc)
    {

        // get (directed) edges from server

        ChildParentDTO[] cpDTOs = getMembers(hierId, loc);

        // Orders relationship rows by parent ID, then by child number within that parent. A row
        // whose child equals its parent is a root and sorts under parent 0, so roots come before
        // every other row. This relies on real member IDs being greater than 0; a member with a
        // negative ID would sort ahead of the roots.
        Comparator comparator = new Comparator()
        {
            public int compare(Object o1, Object o2)
            {

                ChildParentDTO cp1 = (ChildParentDTO)o1;
                ChildParentDTO cp2 = (ChildParentDTO)o2;

                int cp1ParentMemberId = (cp1.getParentMemberID()).intValue();
                int cp2ParentMemberId = (cp2.getParentMemberID()).intValue();

                if ((cp1.getChildMemberID()).intValue() == cp1ParentMemberId)
                {
                    cp1ParentMemberId = 0;
                }
                if ((cp2.getChildMemberID()).intValue() == cp2ParentMemberId)
                {
                    cp2ParentMemberId = 0;
                }

                if (cp1ParentMemberId < cp2ParentMemberId)
                {
                    return -1;
                }
                if (cp1ParentMemberId > cp2ParentMemberId)
                {
                    return 1;
                }

                // Child number breaks ties between rows with the same parent. Two rows with the
                // same parent and the same child number compare as equal, and the TreeSet keeps
                // only one of them. Two roots that share a child number also collide, because both
                // sort under parent 0. The subtraction can overflow only if child numbers are
                // spread across nearly the whole int range.
                return cp1.getChildNumber() - cp2.getChildNumber();
            }
        };

        //
        // build hierarchy entries collection and ensure it is unique!
        //

        List list = Arrays.asList(cpDTOs);

        // The TreeSet serves two purposes. It sorts the rows so that parents are added to the tree
        // before their children. It also drops rows the comparator treats as equal. For example,
        // if the server returns 5 rows and two of them share parent 7 and child number 2, the set
        // holds only 4.
        TreeSet hms = new TreeSet(comparator);
        hms.addAll(list);
        // A size difference means at least two rows had the same parent and child number. The
        // method fails here instead of building a tree that silently lost a child. An empty
        // hierarchy passes this check and produces an empty tree.
        if (list.size() != hms.size())
        {
            throw new ODCSRuntimeException("Duplicate entries in hierarchy " + hierId
                    + " for parent member/child ordinal" + " pairs");
        }

        //
        // convert
        //

        FastRelationshipTree frt = new FastRelationshipTree();

        // Rows are added in sorted order: roots first, then the children of each parent in
        // ascending parent ID and child number. The -1 position is passed with every row, so the
        // sort order alone decides sibling order.
        Iterator itr = hms.iterator();
        while (itr.hasNext())
        {
            ChildParentDTO cpDTO = (ChildParentDTO)itr.next();
            frt.addChildAt(cpDTO.getChildMemberID().intValue(), cpDTO.getParentMemberID().intValue(), -1);
        }

        return new HierarchyTree(frt);
    }

    /**
     * get the hierarchy as a tree including members
     * @param hierId the id of the hierarchy to get
     * @return the tree of member relationships in the hierarchy
     *
     * @see #getTree(HierarchyID)
     */
    public HierarchyTree getTreeAndMembers(HierarchyID hierId)
    {
        return getTreeAndMembers(hierId, this.locator);
    }

    /**
     * get the hierarchy as a tree including members
     * @param hierId the id of the hierarchy to get
     * @param loc the specific version of the hierarchy to get
     * @return the tree of member relationships in the hierarchy
     *
     * @see #getTree(HierarchyID, Locator)
     */
    public HierarchyTree getTreeAndMembers(HierarchyID hierId, Locator loc)
    {
        // The relationship tree is built first, including its duplicate check. Member data is
        // attached afterwards, keyed by integer member ID.
        HierarchyTree hierTree = getTree(hierId, loc);

        // retrieve members
        MemberDelegate mbrDelegate = new MemberDelegate();
        // This makes a separate call to the server for the member rows, using the same locator.
        // Between this call and the tree fetch, the two results can differ if the hierarchy
        // changes.
        MemberDTO[] dtos = mbrDelegate.getMembers(hierId, loc);

        FastRelationshipTree frt = hierTree.getTree();
        // The tree is expected to hold exactly one node per member. The assert only runs when
        // assertions are enabled. Without them, a mismatch is not caught here.
        assert frt.size() == dtos.length;

        // copy member data into relationship tree
        for (int i = 0; i < dtos.length; i++)
        {
            MemberDTO mbr = dtos[i];
            frt.setData(mbr.getID().intValue(), mbr);
        }

        return hierTree;
    }


    /**
     * add a set of new membership relationships
     * @param hierId the id of the hierarchy
     * @param cps     the new set of relationship entries to be added
     */
    public void addMembers(HierarchyID hierId, Collection cps)
    {
        ChildParentDTO[] dtos = new ChildParentDTO[cps.size()];
        cps.toArray(dtos);
        addMembers(hierId, dtos);
    }

    /**
     * add a set of new membership relationships
     * @param hierId the id of the hierarchy
     * @param dtos     the new set of relationship entries to be added
     */
    public void addMembers(HierarchyID hierId, ChildParentDTO[] dtos)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        ObjectUtil.affirmNotNull("dtos", dtos);
        ArrayUtil.affirmNoNulls("dtos", dtos);
        getMngr().addMembers(hierId, dtos);
    }

    /**
     * add a new membership relationship
     * @param hierId the id of the hierarchy
     * @param dto     the new entry to be added
     */
    public void addMember(HierarchyID hierId, ChildParentDTO dto)
    {
        addMembers(hierId, new ChildParentDTO[] { dto });
    }

    /**
     * move members to this hierarchy, as specified
     * @param hierId the hierarchy id to move members to
     * @param dtos the ChildParent records representing the moved member relationships
     */
    public void moveMembers(HierarchyID hierId, ChildParentDTO[] dtos)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        ObjectUtil.affirmNotNull("dtos", dtos);
        ArrayUtil.affirmNoNulls("dtos", dtos);
        getMngr().moveMembers(hierId, dtos);
    }

    /**
     * get the members for a hierarchy
     * @param hierId the hierarchy to get members for
     * @return array of ChildParentDto's consisting of all nodes in the hierarchy
     */
    public ChildParentDTO[] getMembers(HierarchyID hierId)
    {
        return getMembers(hierId, this.locator);
    }

    /**
     * get the members for a hierarchy
     * @param hierId the hierarchy to get members for
     * @param loc the locator for the version we're interested in
     * @return array of ChildParentDto's consisting of all nodes in the hierarchy
     */
    public ChildParentDTO[] getMembers(HierarchyID hierId, Locator loc)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getHierarchyMembers(hierId, loc);
    }

    /**
     * Get the depth of the specified members. The depth of the root is 0.
     * @param hierId the ID of the hierarchy
     * @param mbrIds the array of nodes to find the depths of
     * @return array of depths of indicated nodes
     */
    public int[] getMemberDepths(HierarchyID hierId, MemberID[] mbrIds)
    {
        return getMemberDepths(hierId, mbrIds, locator);
    }

    /**
     * Get the depth of the specified members. The depth of the root is 0.
     * @param hierId the ID of the hierarchy
     * @param mbrIds the array of nodes to find the depths of
     * @param loc a locator pointing to the appropriate version
     * @return array of depths of indicated nodes
     */
    public int[] getMemberDepths(HierarchyID hierId, MemberID[] mbrIds, Locator loc)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        ObjectUtil.affirmNotNull("mbrIds", mbrIds);

        return getFinder().getMemberDepths(hierId, mbrIds, loc);
    }

    /**
     * move members to this hierarchy, as specified
     * @param hierId the hierarchy id to move members to
     * @param dtos a collection of the ChildParent records representing the moved member relationships
     */
    public void moveMembers(HierarchyID hierId, Collection dtos)
    {
        // A Collection holding anything other than ChildParentDTO makes toArray throw
        // ArrayStoreException.
        ChildParentDTO[] cps = (ChildParentDTO[])dtos.toArray(new ChildParentDTO[dtos.size()]);
        moveMembers(hierId, cps);
    }

    /**
     * move members to this hierarchy, as specified
     * @param hierId the hierarchy id to move members to
     * @param dto a ChildParent record representing the moved member relationship
     */
    public void moveMember(HierarchyID hierId, ChildParentDTO dto)
    {
        moveMembers(hierId, new ChildParentDTO[] { dto });
    }

    /**
     * Removes memberIds and all childIds of each memberId
     * @param hierId hierarchy of Ids
     * @param mbrIds array of MemberIDs to remove
     * @param options not used
     */
    public void removeMembersAndDescendants(HierarchyID hierId, MemberID[] mbrIds, DeleteOptions options)
    {
        // options is accepted but not passed to the manager. The touch call only marks it as
        // referenced.
        ObjectUtil.touch(options);

        ObjectUtil.affirmNotNull("hierId", hierId);
        ObjectUtil.affirmNotNull("mbrIds", mbrIds);
        ArrayUtil.affirmNoNulls("mbrIds", mbrIds);

        getMngr().removeMembersAndDescendants(hierId, mbrIds);
    }

    /**
     * Removes memberIds and all childIds of each memberId
     * @param hierId hierarchy of Ids
     * @param mbrIds Collection of Ids to remove
     */
    public void removeMembersAndDescendants(HierarchyID hierId, Collection mbrIds, DeleteOptions options)
    {
        // A Collection holding anything other than MemberID makes toArray throw
        // ArrayStoreException.
        MemberID[] ids = (MemberID[])mbrIds.toArray(new MemberID[mbrIds.size()]);

        removeMembersAndDescendants(hierId,ids, options);
    }

    /**
     * Removes memberId and all childIds of the memberId
     * @param hierId hierarchy of Id
     * @param mbrId Id to remove
     */
    public void removeMemberAndDescendants(HierarchyID hierId, MemberID mbrId, DeleteOptions options)
    {
        removeMembersAndDescendants(hierId, new MemberID[] { mbrId }, options);
    }

    public Localization[] getLocalizations(HierarchyID hierId, LocaleID[] localeIds)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getLocalizations(hierId, localeIds);
    }

    public void updateHierarchy(HierarchyID hierId, Localization[] l10ns, UpdateOptions opts)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        // l10ns must be non-empty and free of null entries before the update is sent.
        ArrayUtil.affirmNoNulls("l10ns", l10ns);
        ArrayUtil.affirmNotEmpty("l10ns", l10ns);
        getMngr().updateHierarchy(hierId, l10ns, opts);
    }

    /**
     * get a hierarchy as a tree with a partial set of relations
     * @param hierId - the hierarchy relationship tree to filter
     * @param rootMemberId - the root member that we will filter the tree relative to
     * @param filter - the filter options for which relationships to return
     * @param asOf - time of tree to return
     * @return HierarchyTree representation of filter results
     *
     * @see HierarchyID
     * @see MemberID
     * @see Timestamp
     * @see FilterOptions
     * @deprecated Use getTree(HierarchyFilter, FilterOptions, Timestamp).
     * @see #getTree(HierarchyFilter, FilterOptions, Timestamp)
     */
    @Deprecated
    public HierarchyTree getTree(HierarchyID hierId,
                                 MemberID rootMemberId,
                                 FilterOptions filter,
                                 Timestamp asOf)
    {
        // Wraps the single root in a HierarchyFilter. hierId is not checked for null here.
        HierarchyFilter hierFilter = new HierarchyFilter(hierId, rootMemberId);
        return this.getTree(hierFilter, filter, asOf);
    }

    /**
     * get a hierarchy as a tree with a partial set of relations
     * using a hierarchy filter for multiple roots.
     *
     * @param hierFilter - the hierarchy filter specifying roots and the hierarchy
     * @param filter - the filter options for which relationships to return
     * @param asOf - time of tree to return
     *
     * @see HierarchyFilter
     * @see Timestamp
     * @see FilterOptions
     * @return HierarchyTree representation of filter results
     */
    public HierarchyTree getTree(HierarchyFilter hierFilter, FilterOptions filter, Timestamp asOf)
    {
        ObjectUtil.affirmNotNull("hierFilter", hierFilter);
        return getFinder().getTree(hierFilter, filter, asOf);
    }

    /**
     * @deprecated Use getTree(HierarchyID, Set[MemberSelectionRule],
     * PropertyFilter, boolean, MemberIDFilter, Timestamp)
     */
    @Deprecated
    public HierarchyTree getTree(HierarchyID hierId,
                                 Set<MemberSelectionRule> mbrSelRules,
                                 FilterOptions filter,
                                 Timestamp asOf)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        // Builds a filter from the selection rules and delegates to the HierarchyFilter path.
        HierarchyFilter hierFilter = new HierarchyFilter(hierId, mbrSelRules);
        return getFinder().getTree(hierFilter, filter, asOf);
    }

    /**
     * @deprecated Use getTree(HierarchyID, Set[MemberSelectionRule],
     * PropertyFilter, boolean, MemberIDFilter, Timestamp)
     */
    @Deprecated
    public HierarchyTree getTree(HierarchyID hierId,
                                 Set<MemberSelectionRule> mbrSelRules,
                                 PropertyFilter propFilter,
                                 boolean includeEmptyValue,
                                 Timestamp asOf)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        // The null argument is the member ID filter, so this overload applies no member ID
        // filtering.
        return getFinder().getTree(hierId,
                                    mbrSelRules,
                                    propFilter,
                                    includeEmptyValue,
                                    null,
                                    asOf);
    }

    /**
     * get a hierarchy as a tree with member ids if provided.
     * @param hierId the hierarchy id
     * @param mbrSelRules the member selection rules
     * @param propFilter the properties filter
     * @param includeEmptyValue whether empty property values are included
     * @param mbrIdFilter memberId filter for member ids
     * @param asOf  the timestamp asOf
     *
     * @return the HierarchyTree with only the nodes that intersect with the mbrSelRules
     */
     public HierarchyTree getTree(HierarchyID hierId,
                                   Set<MemberSelectionRule> mbrSelRules,
                                   PropertyFilter propFilter,
                                   boolean includeEmptyValue,
                                   MemberIDFilter mbrIdFilter,
                                    Timestamp asOf)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getTree(hierId, mbrSelRules, propFilter, includeEmptyValue, mbrIdFilter, asOf);
    }

    /**
     * get the child count of a member
     * @param hierId the hierarchy the member is in
     * @param parentMbrId the member to get the children count for
     * @param filter to apply
     * @param asOf the time of the data to return
     *
     * @see HierarchyID
     * @see MemberID
     * @see FilterOptions
     * @return the number of children that the specified member has, 0 if none
     */
    public int getChildCount(HierarchyID hierId, MemberID parentMbrId, FilterOptions filter, Timestamp asOf)
    {
        return getFinder().getChildCount(hierId, parentMbrId, filter, asOf);
    }

    /**
     * get the children of a member
     * @param hierId the hierarchy to return member info from
     * @param parentMbrId the member to retrieve children for
     * @param filter to apply
     * @param output options to apply.
     * @param asOf the time of the data to return
     *
     * @see HierarchyID
     * @see MemberID
     * @see FilterOptions
     * @see OutputOptions
     * @see Timestamp
     * @return array of children for the requested parent member, or empty array
     */
    public MemberID[] getChildren(HierarchyID hierId,
                                                MemberID parentMbrId,
                                                FilterOptions filter,
                                                OutputOptions output,
                                                Timestamp asOf)
    {
        return getFinder().getChildren(hierId, parentMbrId, filter, output, asOf);
    }

    /**
     * get the child ids of a member
     * @param hierId the hierarchy to return member info from
     * @param parentMbrId the member to retrieve children for
     * @param filter to apply
     * @param output options to apply.
     * @param asOf the time of the data to return
     *
     * @see HierarchyID
     * @see MemberID
     * @see FilterOptions
     * @see OutputOptions
     * @see Timestamp
     * @return array of child ids for the requested parent member, or empty array
     */
    public int[] getChildIds(HierarchyID hierId,
                                                MemberID parentMbrId,
                                                FilterOptions filter,
                                                OutputOptions output,
                                                Timestamp asOf)
    {
        return getFinder().getChildIds(hierId, parentMbrId, filter, output, asOf);
    }

    /**
     * Get a path of members from a root member of a hierarchy up to the member identified by the memberId
     * @param hierId the hierarchy being searched
     * @param memberId the member at the end of the path to be returned
     * @param filter optional filter criteria
     * @param asOf an optional timestamp for the request
     *
     * @see HierarchyID
     * @see MemberID
     * @see FilterOptions
     * @see Timestamp
     * @return an array of MemberIDs comprising the path to the argument memberId or null
     */
    public MemberID[] getPathToRoot(HierarchyID hierId,
                                                        MemberID  memberId,
                                                        FilterOptions filter,
                                                        Timestamp asOf)
    {
        // The single ID is wrapped in an array. The return value is looked up in the resulting map
        // by that ID and is null when the map has no entry for it.
        Map<MemberID,MemberID[]> pathMap = getPathToRoot(hierId, new MemberID[] { memberId }, filter, asOf);
        return pathMap.get(memberId);
    }

    /**
     * Get the paths of members from a root member of a hierarchy up to the members identified by the memberIds
     * @param hierId the hierarchy being searched
     * @param memberIds the members at the end of the paths to be returned
     * @param filter optional filter criteria
     * @param asOf an optional timestamp for the request
     *
     * @see HierarchyID
     * @see MemberID
     * @see FilterOptions
     * @see Timestamp
     * @return a map from each memberId to the array of MemberIDs comprising its path
     */
    public Map<MemberID, MemberID[]> getPathToRoot(HierarchyID hierId,
                                                        MemberID[] memberIds,
                                                        FilterOptions filter,
                                                        Timestamp asOf)
    {
        return getFinder().getPathToRoot(hierId, memberIds, filter, asOf);
    }

    /**
     * get the siblings of a member
     * @param hierId the hierarchy to return member info from
     * @param memberId the member to return sibling info on
     * @param filter to apply
     * @param output options to apply.
     * @param asOf the time of the data to return
     *
     * @see HierarchyID
     * @see MemberID
     * @see FilterOptions
     * @see OutputOptions
     * @see Timestamp
     * @return array of sibling MemberIDs for the argument hierarchy and memberId
     */
    public MemberID[] getSiblings(HierarchyID hierId,
                                                MemberID memberId,
                                                FilterOptions filter,
                                                OutputOptions output,
                                                Timestamp asOf)
    {
        return getFinder().getSiblings(hierId, memberId, filter, output, asOf);
    }

    public HierarchyParticipantsTree getHierarchyParticipantsTree(HierarchyID hierId,
                                                                  MemberSelectionHierarchyRule hierRule)
    {
        // With no locator, the lookup passes a null timestamp. Otherwise it uses the locator's
        // timestamp.
        if (locator == null)
            return getHierarchyParticipantsTree(hierId, hierRule, null);

        return getHierarchyParticipantsTree(hierId, hierRule, locator.getTimestamp());
    }

    public HierarchyParticipantsTree getHierarchyParticipantsTree(HierarchyID hierId,
                                                                  MemberSelectionHierarchyRule hierRule,
                                                                  Timestamp asOf)
    {
        ObjectUtil.affirmNotNull("hierId", hierId);
        return getFinder().getHierarchyParticipantsTree(hierId, hierRule, asOf);
    }
}
