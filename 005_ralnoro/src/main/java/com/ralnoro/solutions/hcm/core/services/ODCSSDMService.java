/*
 * Reads organization hierarchies from OLAP metadata, which is opened with a security DTO built
 * from a security id, and returns them as a list, as maps, as DTOs or as a UI tree. getOrgModel
 * finds a hierarchy by its numeric id through getSDMHierarchies, picks a named member or the top
 * member, and recursively converts that member's descendants into TreeTableNode objects, leaving
 * out nodes that match filterNodes. getDefaultHierarchy combines the OLAP default hierarchy with
 * keys read from the HCM.SDMHIERARCHYLIST table inside the thread-bound transaction. All members
 * are static, and filterNodes is a public mutable array that is read on every tree build. Most
 * checked failures are wrapped in HCMCoreException with the original exception set as its cause.
 */
package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.orgchart.domain.Hierarchy;
import com.ralnoro.solutions.hcm.core.persistence.HcmThreadBasedTransaction;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.naming.NamingException;

public class ODCSSDMService {

    public static final String className = "com.ralnoro.solutions.hcm.core.services.ODCSSDMService";
    private static final Logger logger = Logger.getLogger(ODCSSDMService.class);

    //Department ids whose nodes are left out of the built tree
    public static String[] filterNodes = {"EXT"};
    
    /**
     * Returns null when no hierarchy has the given id: getHierarchy then returns null, both member
     * lookups return null for a null hierarchy, and buildTree returns null for a null member. A
     * hierarchyRK of 0 throws instead of returning null.
     */
    public static TreeNode getOrgModel(int hierarchyRK, String memberName, String securityId)
            throws HCMCoreException {
        TreeNode payload = null;
        HierarchyInterface hi = null;
        MemberInterface mi = null;
        TreeNode nextLevelNode = null;
        try {
            hi = getHierarchy(hierarchyRK, securityId);
            mi = null;
            // A null memberName selects the hierarchy's top member. A name that matches no member
            // gives a null member, so the method returns null.
            if (memberName != null) {
                mi = getMember(hi, memberName);
            } else {
                mi = getTopMember(hi);
            }
            nextLevelNode = buildTree(mi);

            //An "ALL" root is replaced by its first child.
            if (nextLevelNode != null && nextLevelNode.getText().equalsIgnoreCase("ALL")) {
                // Only the first child is kept, so any other children of an ALL root are not part
                // of the result.
                nextLevelNode = (TreeNode) nextLevelNode.getFirstChild();
            }
            payload = nextLevelNode;
        } catch (HCMCoreException hce) {
            throw hce;
        }
        return payload;
    }

    /**
     * Flattens the hierarchies of every dimension of the organization dimension type into one
     * Vector of HierarchyInterface, in dimension order and then hierarchy order. Each OLAP step
     * wraps its failure with the same message, so only the attached cause shows which call failed.
     */
    public static Vector getSDMHierarchies(String securityId)
            throws HCMCoreException {
        SecurityDTO securityDTO = null;
        Vector allHierForOrg = new Vector();
        MetadataInterface metadata = null;
        SecurityManagementDelegate delegate;
        delegate = new SecurityManagementDelegate();
        try {
            // The security DTO is created from the id before any metadata access, and each of the
            // three remote failure kinds is wrapped separately.
            securityDTO = delegate.createSecurityDTO(securityId);
        } catch (ClientException ce) {
            HCMCoreException hce = new HCMCoreException("ClientException @ODCSSDMService.getSDMHierarchies()");
            hce.initCause(ce);
            throw hce;
        } catch (ServerException se) {
            HCMCoreException hce = new HCMCoreException("ServerException @ODCSSDMService.getSDMHierarchies()");
            hce.initCause(se);
            throw hce;
        } catch (RemoteException re) {
            HCMCoreException hce = new HCMCoreException("RemoteException @ODCSSDMService.getSDMHierarchies()");
            hce.initCause(re);
            throw hce;
        }

        try {
            // Metadata is created for the JVM default locale, so descriptions depend on the
            // server's locale and not on the caller's.
            metadata = OLAPUtilities.createMetadata(securityDTO, new Locator(null, Locale.getDefault()));
        } catch (OLAPException olape) {
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getSDMHierarchies()");
            hce.initCause(olape);
            throw hce;
        }

        DimensionType orgDimType = null;

        try {
            orgDimType = DimensionType.getOrganization(metadata);
        } catch (OLAPException olape) {
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getSDMHierarchies()");
            hce.initCause(olape);
            throw hce;
        }

        DimensionInterface[] dims = null;
        HierarchyInterface[] hiers = null;

        try {
            dims = orgDimType.getDimensions();
        } catch (OLAPException olape) {
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getSDMHierarchies()");
            hce.initCause(olape);
            throw hce;
        }

        for (int k = 0; k < dims.length; k++) {
            try {
                // hiers is reassigned for each dimension, and its entries are appended before the
                // next dimension is read.
                hiers = dims[k].getHierarchies();
            } catch (OLAPException olape) {
                HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getSDMHierarchies()");
                hce.initCause(olape);
                throw hce;
            }
            for (int i = 0; i < hiers.length; i++) {
                allHierForOrg.add(hiers[i]);
            }
        }
        return allHierForOrg;
    }

    /**
     * Builds a map from the string form of each hierarchy's numeric id to its DTO; for example, a
     * hierarchy with id 42 is stored under the key "42". If two dimensions hold hierarchies with
     * the same id, the later one replaces the earlier one.
     */
    public static Map SDMHierarchiesDTO(String securityId) throws HCMCoreException {
        SecurityDTO securityDTO = null;
        HashMap allHierForOrg = new HashMap();
        MetadataInterface metadata = null;
        SecurityManagementDelegate delegate;
        delegate = new SecurityManagementDelegate();
        try {
            securityDTO = delegate.createSecurityDTO(securityId);
        } catch (ClientException ce) {
            HCMCoreException hce = new HCMCoreException("ClientException @ODCSSDMService.SDMHierarchiesDTO()");
            hce.initCause(ce);
            throw hce;
        } catch (ServerException se) {
            HCMCoreException hce = new HCMCoreException("ServerException @ODCSSDMService.SDMHierarchiesDTO()");
            hce.initCause(se);
            throw hce;
        } catch (RemoteException re) {
            HCMCoreException hce = new HCMCoreException("RemoteException @ODCSSDMService.SDMHierarchiesDTO()");
            hce.initCause(re);
            throw hce;
        }

        try {
            metadata = OLAPUtilities.createMetadata(securityDTO, new Locator(null, Locale.getDefault()));
        } catch (OLAPException olape) {
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.SDMHierarchiesDTO()");
            hce.initCause(olape);
            throw hce;
        }
        DimensionType orgDimType = null;
        try {
            orgDimType = DimensionType.getOrganization(metadata);
        } catch (OLAPException olape) {
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.SDMHierarchiesDTO()");
            hce.initCause(olape);
            throw hce;
        }
        DimensionInterface[] dims = null;
        HierarchyInterface[] hiers = null;
        try {
            dims = orgDimType.getDimensions();
        } catch (OLAPException olape) {
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.SDMHierarchiesDTO()");
            hce.initCause(olape);
            throw hce;
        }
        for (int k = 0; k < dims.length; k++) {
            try {
                hiers = dims[k].getHierarchies();
            } catch (OLAPException olape) {
                HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.SDMHierarchiesDTO()");
                hce.initCause(olape);
                throw hce;
            }
            for (int i = 0; i < hiers.length; i++) {
                HierarchyDTO hierDTO = OLAPUtilities.getDTO(hiers[i]);
                String key = String.valueOf(hierDTO.getID().getId());
                allHierForOrg.put(key, hierDTO);
            }
        }
        return allHierForOrg;
    }

    /**
     * Maps each hierarchy name to its description. Unlike the sibling methods, failures in
     * metadata creation and dimension or hierarchy lookup propagate as OLAPException rather than
     * being wrapped; only the security delegate failures become HCMCoreException.
     */
    public static HashMap SDMHierarchiesMap(String securityId) throws OLAPException, NamingException, HCMCoreException {

        HashMap allHierForOrg = new HashMap();
        MetadataInterface smd = null;
        SecurityManagementDelegate delegate;
        delegate = new SecurityManagementDelegate();
        SecurityDTO securityDTO = null;
        try {
            securityDTO = delegate.createSecurityDTO(securityId);
        } catch (ClientException ce) {
            HCMCoreException hce = new HCMCoreException("ClientException @ODCSSDMService.SDMHierarchiesMap()");
            hce.initCause(ce);
            throw hce;
        } catch (ServerException se) {
            HCMCoreException hce = new HCMCoreException("ServerException @ODCSSDMService.SDMHierarchiesMap()");
            hce.initCause(se);
            throw hce;
        } catch (RemoteException re) {
            HCMCoreException hce = new HCMCoreException("RemoteException @ODCSSDMService.SDMHierarchiesMap()");
            hce.initCause(re);
            throw hce;
        }
        smd = OLAPUtilities.createMetadata(securityDTO, new Locator(null, Locale.getDefault()));
        DimensionType orgDimType = DimensionType.getOrganization(smd);
        DimensionInterface[] dims = orgDimType.getDimensions();
        for (int k = 0; k < dims.length; k++) {
            HierarchyInterface[] hiers = dims[k].getHierarchies();
            for (int i = 0; i < hiers.length; i++) {
                // Names are the keys, so when two dimensions share a hierarchy name, the
                // description from the later dimension is kept.
                allHierForOrg.put(hiers[i].getName(), hiers[i].getDescription());
            }
        }
        return allHierForOrg;
    }

    /**
     * @return HierarchyDTO
     */
    public static HierarchyDTO getDefaultHierarchy(String securityId) throws HCMCoreException {
        // Takes the default hierarchy from the OLAP metadata and then overwrites its id and
        // dimension internal id with the values stored in the database table.
        SecurityDTO securityDTO = null;
        if (logger.isDebugEnabled()) {
            logger.debug("Entered ODCSSDMService.getDefaultHierarchy");
        }
        MetadataInterface metadata = null;
        DimensionType orgDimType = null;
        SecurityManagementDelegate delegate;
        delegate = new SecurityManagementDelegate();
        try {
            securityDTO = delegate.createSecurityDTO(securityId);
        } catch (ClientException ce) {
            HCMCoreException hce = new HCMCoreException("ClientException @ODCSSDMService.getDefaultHierarchy()");
            hce.initCause(ce);
            throw hce;
        } catch (ServerException se) {
            HCMCoreException hce = new HCMCoreException("ServerException @ODCSSDMService.getDefaultHierarchy()");
            hce.initCause(se);
            throw hce;
        } catch (RemoteException re) {
            HCMCoreException hce = new HCMCoreException("RemoteException @ODCSSDMService.getDefaultHierarchy()");
            hce.initCause(re);
            throw hce;
        }
        try {
            metadata = OLAPUtilities.createMetadata(securityDTO, new Locator(null, Locale.getDefault()));
        } catch (OLAPException olape) {
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getDefaultHierarchy()");
            hce.initCause(olape);
            throw hce;
        }
        try {
            orgDimType = DimensionType.getOrganization(metadata);
        } catch (OLAPException olape) {
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getDefaultHierarchy()");
            hce.initCause(olape);
            throw hce;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Org:" + orgDimType);
        }
        DimensionInterface[] dims = null;
        HierarchyInterface hierInterface = null;
        HierarchyDTO hierDTO = null;
        try {
            dims = orgDimType.getDimensions();
        } catch (OLAPException olape) {
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getDefaultHierarchy()");
            hce.initCause(olape);
            throw hce;
        }
        // hierInterface is overwritten for each non-null dimension, so the default hierarchy of
        // the last non-null dimension wins. For dimensions [A, B], B's default is used, and if B
        // returns null, a default found on A is discarded.
        for (int k = 0; k < dims.length; k++) {
            if (logger.isDebugEnabled()) {
                logger.debug("dims[" + k + "]=" + dims[k]);
            }
            if (dims[k] != null) {
                try {
                    hierInterface = dims[k].getDefaultHierarchy();
                } catch (OLAPException olape) {
                    HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getDefaultHierarchy()");
                    hce.initCause(olape);
                    throw hce;
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("Found hierInterface:" + hierInterface);
                }
            }
        }
        if (hierInterface != null) {
            hierDTO = OLAPUtilities.getDTO(hierInterface);
        }
        // Covers both the case where no dimension yielded a default hierarchy and the case where
        // the conversion to a DTO gave null.
        if (hierDTO == null) {
            throw new HCMCoreException("No default hierarchy found @ODCSSDMService.getDefaultHierarchy()");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("returning hierarchyDTO:" + hierDTO);
        }
        //The hierarchy and dimension keys come from the metadata table
        Hierarchy hierarchy = getDefaultHierarchy();
        // hierDTO is not null here; a missing default hierarchy was reported above.
        hierDTO.setID(new HierarchyID(hierarchy.getHierarchy_RK()));
        // The dimension internal id also comes from the table, so the returned DTO mixes OLAP
        // descriptive data with keys stored in the database.
        hierDTO.setDimInternalId(hierarchy.getDim_internal_rk());

        return hierDTO;
    }

    /**
     * Runs inside the thread-based transaction: it begins the transaction, reads the table,
     * commits on success, and rolls back on any Throwable before wrapping it. If the table has no
     * rows, the Hierarchy is returned with whatever values its constructor set.
     */
    private static Hierarchy getDefaultHierarchy() throws HCMCoreException {

        HcmThreadBasedTransaction.begin();
        Connection conn = HcmThreadBasedTransaction.getConnection();
        Hierarchy hierarchy = new Hierarchy();
        // Locking on the connection object serializes this read among threads that share the same
        // Connection instance.
        synchronized (conn) {
            try {
                Statement stmt = null;
                String sql = null;
                boolean isResultSetReturned = false;

                stmt = conn.createStatement();
                sql = "SELECT HIERARCHY_RK,DIMENSION_RK FROM HCM.SDMHIERARCHYLIST";
                try {
                    isResultSetReturned = stmt.execute(sql);
                } catch (SQLException sqle) {
                    // This configuration exception is thrown inside the outer try, so the
                    // catch-all below wraps it as the cause of a generic HCMCoreException rather
                    // than letting it escape unchanged.
                    throw new HCMConfigurationException(RB.formatString("OrgChart.sdmhierarchylist.ColumnNotFound.fmt.txt",
                            "SdmHierarchyList"));
                }
                if (isResultSetReturned) {
                    ResultSet rs = stmt.getResultSet();
                    // Each row overwrites both fields, so when several rows exist, the values from
                    // the last row read are kept. The query has no ORDER BY, so that row is not
                    // defined by the SQL.
                    while (rs.next()) {
                        hierarchy.setHierarchy_RK(rs.getInt("HIERARCHY_RK"));
                        hierarchy.setDim_internal_rk(rs.getInt("DIMENSION_RK"));
                    }
                }
                HcmThreadBasedTransaction.commit();
            } catch (Throwable t) {
                HcmThreadBasedTransaction.rollback();
                HCMCoreException hce = new HCMCoreException("Exception @ODCSSDMService.getDefaultHierarchy()");
                hce.initCause(t);
                throw hce;
            }
        }
        return hierarchy;
    }

    public static HierarchyDTO getHierarchyDTO(HierarchyInterface hInt) throws HCMCoreException {
        HierarchyDTO hierarchy = OLAPUtilities.getDTO(hInt);
        return hierarchy;
    }

    /**
     * Rejects an id of 0, then scans every organization hierarchy and converts each one to a DTO
     * to compare its numeric id. It returns the first match, or null when none matches. Each call
     * rebuilds the security DTO and metadata through getSDMHierarchies.
     */
    public static HierarchyInterface getHierarchy(int hierarchyRK, String securityId)
            throws HCMCoreException {
        HierarchyDTO hierarchy = null;
        if (hierarchyRK == 0) {
            throw new HCMCoreException("OLAPException @ODCSSDMService.getMember()," + "Provide value for hierarchyRK");
        }
        Iterator itr = getSDMHierarchies(securityId).iterator();
        while (itr.hasNext()) {
            HierarchyInterface hierInterface = (HierarchyInterface) itr.next();
            hierarchy = OLAPUtilities.getDTO(hierInterface);
            if (hierarchy.getID().getId() == hierarchyRK) {
                return hierInterface;
            }
        }
        return null;
    }

    /**
     * Returns the first member whose name equals memberName exactly (case-sensitive), or null. A
     * null hierarchy returns null without touching OLAP.
     */
    private static MemberInterface getMember(HierarchyInterface hierInt, String memberName)
            throws HCMCoreException {
        if (hierInt == null) {
            return null;
        }
        MemberInterface[] allMembers;
        try {
            allMembers = hierInt.getMembers();
        } catch (OLAPException olape) {
            // An OLAP failure rolls back the thread's transaction before it is wrapped, unlike the
            // other OLAP lookups in this class.
            HcmThreadBasedTransaction.rollback();
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getMember()");
            hce.initCause(olape);
            throw hce;
        }
        for (int i = 0; i < allMembers.length; i++) {
            try {
                if (allMembers[i].getName().equals(memberName)) {
                    return allMembers[i];
                }
            } catch (OLAPException olape) {
                HcmThreadBasedTransaction.rollback();
                HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getMember()");
                hce.initCause(olape);
                throw hce;
            }
        }
        return null;
    }

    private static MemberInterface getTopMember(HierarchyInterface hierInt)
            throws HCMCoreException {
        if (hierInt == null) {
            return null;
        }
        try {
            return hierInt.getTopMember();
        } catch (OLAPException olape) {
            HCMCoreException hce = new HCMCoreException("OLAPException @ODCSSDMService.getTopMember()");
            hce.initCause(olape);
            throw hce;
        }
    }

    /**
     * The root node is built directly and never passed through filterNode, so filtering applies
     * only to descendants.
     */
    private static TreeNode buildTree(MemberInterface mi) {
        TreeNode payload = null;
        if (mi == null) {
            return null;
        }
        payload = buildNode(mi);
        buildTree(payload, mi);
        return payload;
    }

    /**
     * Depth-first: each child is converted to a node, attached unless it is filtered, and then
     * expanded with its own children.
     */
    private static void buildTree(TreeNode node, MemberInterface mi) {
        try {
            MemberInterface[] children = mi.getChildren();
            for (int i = 0; i < children.length; i++) {
                MemberInterface oNode = children[i];
                TreeTableNode newNode = buildNode(oNode);
                // A filtered node is still built and its subtree is still expanded, but that
                // subtree hangs off a node that is never attached, so the whole branch is left out
                // of the result.
                if (!filterNode(newNode)) {
                    node.add(newNode);
                }
                // Checking the child count skips the recursive call for leaf members.
                int cc = oNode.getChildCount();
                if (cc > 0) {
                    buildTree(newNode, oNode);
                }
            }
        } catch (Throwable t) {
            // Runtime exceptions are rethrown as they are, and checked ones are wrapped in
            // RuntimeException. getOrgModel does not catch either, so tree-building failures reach
            // callers outside the declared HCMCoreException.
            throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException("Exception @ODCSSDMService.buildTree()", t);
        }
    }

    /**
     * Converts each filter entry with the same getNodeIdByDeptId call that buildNode applies to
     * member names, then compares the result with node.getName() ignoring case. A null filterNodes
     * array filters nothing.
     */
    private static boolean filterNode(TreeNode node) {
        if (filterNodes != null) {
            for (int i = 0; i < filterNodes.length; i++) {
                String compare = HcmCoreUtil.getNodeIdByDeptId(filterNodes[i]);
                if (node.getName().equalsIgnoreCase(compare)) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Creates a node whose id is derived from the member name and whose text and title are the
     * member description. It also stores NAME, DESC and MGRNAME in the node's object data.
     */
    private static TreeTableNode buildNode(MemberInterface mi) {
        TreeTableNode node = null;
        String newNodeId = null;
        String mgr = "";
        try {
            String name = mi.getName();
            String desc = mi.getDescription();
            String label = mi.getLabel();
            HashMap attrs = new HashMap();
            attrs.put("NAME", name);
            newNodeId = HcmCoreUtil.getNodeIdByDeptId(name);
            node = new TreeTableNode(newNodeId, desc);
            // The id is placed inside double quotes in a JavaScript call; for a node id X, the URL
            // is javascript:setTreeNode("X").
            node.setURL("javascript:setTreeNode(\"" + newNodeId + "\")");
            node.setDefaultImage("orgImg.gif");
            node.setTitle(desc);
            node.setNodeText(desc);

            attrs.put("DESC", desc);
            // MGRNAME is always set to the empty string here.
            attrs.put("MGRNAME", mgr);
            node.setObjectData(attrs);
        } catch (Exception e) {
        }
        // Because every exception is swallowed, the result is null if the failure happens before
        // the node is constructed, and only partly populated if it happens afterwards.
        return node;
    }
}
