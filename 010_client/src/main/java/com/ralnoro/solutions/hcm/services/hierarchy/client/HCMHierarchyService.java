package com.ralnoro.solutions.hcm.services.hierarchy.client;

import java.util.Collection;

/**
 * Get hierarchy service.
 * 
 */
public interface HCMHierarchyService {
    /**
     * The value to be used as the maxMembers parameter to getHierarchy.
     */
    public static final int RECOMMENDED_MAX_MEMBERS = 10000;

    /**
     * Get service name.
     * 
     * @return Service name.
     */
    String getServiceName();

    /**
     * Retrieve all hierarchies currently available from the service.
     * 
     * @return entire collection of hierarchies.
     * @throws HCMHierarchyServiceException
     */
    Collection<HierarchyInfo> getHierarchies(String hierarchyVersionCode)
            throws HCMHierarchyServiceException;

    /**
     * Get the requested hierarchy.
     * 
     * @param hierarchyVersionCode
     *            Hierarchy version code
     * @param rootMemberCode
     *            fully qualified code of the hierarchy node to be used as the
     *            root of the returned tree (or <code>null</code> for the entire
     *            hierarchy) include all children.
     * @param startIndex
     *            On paged hierarchy calls, starting index, zero based for
     *            pages. 0 if no paging request, first page otherwise.
     * @param maxMembers
     *            Maximum count of members requested. 0 if no paging request,
     *            page size otherwise.
     * @param includeChildren
     *            When paging, whether the next level is to be included or not.
     *            When false, only flat list of the "leaf" nodes at the
     *            requested start node, are retrieved. When true, the next level
     *            children information is also included, if the start node has
     *            children (that is, if it is not a leaf node.)
     * @return a collection containing the complete hierarchy rooted at
     *         <code>rootMemberCode</code>
     * @throws HierarchyNotFoundException
     *             Hierarchy node.
     * @throws HCMHierarchyServiceException
     *             Hierarchy service parameter errors.
     */
    Collection<EmployeeInfo> getHierarchy(String hierarchyVersionCode,
            String rootMemberCode, int startIndex, int maxMembers,
            boolean includeChildren) throws HierarchyNotFoundException,
            HCMHierarchyServiceException;

    /**
     * 
     * @param hierarchyVersionCode
     *            Hierarchy version code
     * @param rootMemberCode
     *            fully qualified code of the hierarchy node to be used as the
     *            root of the returned tree (or <code>null</code> for the entire
     *            hierarchy)
     * @param includeChildren
     *            the size returned takes into account whether to include or
     *            exclude the total number of children in the nodes.
     * @return an approximation of the size of the hierarchy.
     * @throws HierarchyNotFoundException
     *             hierarchy nodes not found.
     * 
     * @throws HCMHierarchyServiceException
     *             hierarchy service parameters or validation.
     */
    int getHierarchySize(String hierarchyVersionCode, String rootMemberCode,
            boolean includeChildren) throws HierarchyNotFoundException,
            HCMHierarchyServiceException;
}
