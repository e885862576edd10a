/*
 * Serves reporting hierarchies to callers as flat, paged lists of members, each with a parent code
 * and an ordinal among its siblings, and lists the hierarchies that are defined. Each public data
 * call first checks the user token through the injected security helper. It then reads hierarchy
 * definitions from HierarchyService. getHierarchy reads group-manager rows from CWRKGRP and can
 * then add active employees from the workforce base table. One running record count spans both
 * queries, so startIndex and maxCount page over the combined sequence. getHierarchySize gets its
 * count by fetching pages until one comes back short.
 */
package com.ralnoro.solutions.hcm.services.hierarchy;

import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.util.AuthorizationUtil;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.helper.HCMSecurityMemberUtil;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;
import com.ralnoro.solutions.hcm.services.hierarchy.client.EmployeeInfo;
import com.ralnoro.solutions.hcm.services.hierarchy.client.HCMHierarchyService;
import com.ralnoro.solutions.hcm.services.hierarchy.client.HCMHierarchyServiceException;
import com.ralnoro.solutions.hcm.services.hierarchy.client.HierarchyInfo;
import com.ralnoro.solutions.hcm.services.hierarchy.client.HierarchyNotFoundException;
import com.ralnoro.solutions.hcm.webservices.fminteg.SecurityHelper;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.QueryUtil;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HCMHierarchyServiceImpl implements HCMHierarchyService {

// ------------------------------ FIELDS ------------------------------

    private SecurityHelper securityHelper;
    /**
     * Value returned by getServiceName; it stays null until setName is called.
     */
    private String name;

    // --------------------- GETTER / SETTER METHODS ---------------------
    public void setSecurityHelper(SecurityHelper securityHelper) {
        this.securityHelper = securityHelper;
    }

    public void setName(String name) {
        this.name = name;
    }

// ------------------------ INTERFACE METHODS ------------------------

// --------------------- Interface HCMHierarchyService ---------------------
    @Override
    public String getServiceName() {
        return name;
    }

    @Override
    public int getHierarchySize(String userToken, String hierarchyCode,
                                boolean includeEmployees)
            throws HierarchyNotFoundException, HCMHierarchyServiceException {
        // Pages of 100000 are requested from offset totalSize until a page is short. With 250000
        // members the pages hold 100000, 100000 and 50000, giving 250000. With exactly 200000
        // members a third call returns 0 and ends the loop. Each call repeats authorization and
        // both queries.
        int maxXferSize = 100000;
        int totalSize = 0;
        int xferSize = maxXferSize;
        while (xferSize == maxXferSize) {
            xferSize = getHierarchy(userToken, hierarchyCode, totalSize,
                    maxXferSize, includeEmployees).size();
            totalSize += xferSize;
        }
        return totalSize;
    }

    @Override
    public Collection<EmployeeInfo> getHierarchy(String userToken, String hierarchyCode,
                                                 int startIndex, int maxCount,
                                                 boolean includeEmployees)
            throws HierarchyNotFoundException, HCMHierarchyServiceException {
        // Authorization runs before any lookup or connection, so an unauthorized token never
        // reaches the database.
        throwIfNotAuthorized(userToken);
        Collection<EmployeeInfo> members = new ArrayList<EmployeeInfo>();
        // Maps a parent code, with null for roots, to its child codes in the order they were read.
        // It is filled from group rows only when includeEmployees is set. Employee rows then use
        // it to skip duplicates and to continue sibling ordinals.
        Map<String, List<String>> parentToChildrenCodes =
                new HashMap<String, List<String>>();
        Connection con = null;
        ResultSet rs = null;

        try {
            HierarchyDTO hdto =
                    HierarchyService.getHierarchies().get(hierarchyCode);
            if (hdto == null) {
                // An unknown hierarchy code fails here, before a connection is opened.
                throw new HierarchyNotFoundException(hierarchyCode);
            }
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();
            //Query group manager table
            String cwrkgrpQuery = buildCWrkgrpQuery(hierarchyCode);
            rs = JDBCUtility.getSecurityResultSet(cwrkgrpQuery, con);
            // Set when the page fills during the CWRKGRP pass, which stops the employee query from
            // running.
            boolean haveMaxCount = false;
            int recNum = 0;
            if (rs != null) {
                //Calculate the child ordinals within the parent
                // employees based on order records received
                startIndex = Math.max(startIndex, 0);
                int childOrdinal = 0;
                String prevParentCode = null;
                while (rs.next()) {
                    // With startIndex 10 and maxCount 5, rows 1 to 15 are consumed, and reading a
                    // 16th row triggers the break. If exactly 15 rows exist, the loop ends
                    // normally and haveMaxCount stays false. The employee loop then stops at once,
                    // because recNum is already 15.
                    if (recNum >= startIndex + maxCount) {
                        haveMaxCount = true;
                        break;
                    }
                    String employeeId = rs.getString("INTORG");
                    String employeeName = rs.getString("MANAGER_NAME");
                    String descr = rs.getString("GRPDESC");
                    String parentEmployeeId =
                            rs.getString("PARENT_INTORG");
                    //in the table parent can be self
                    if (!Utils.isNullOrEmpty(parentEmployeeId)
                            && parentEmployeeId.equals(employeeId)) {
                        parentEmployeeId = null;
                    }
                    // The ordinal resets whenever the parent changes, which relies on ORDER BY
                    // PARENT_INTORG grouping siblings. Parents A, A, B give ordinals 0, 1, 0. A
                    // null parent always resets, so every root gets ordinal 0.
                    if (prevParentCode == null
                            || parentEmployeeId == null
                            || !parentEmployeeId.equals(prevParentCode)) {
                        prevParentCode = parentEmployeeId;
                        childOrdinal = 0;
                    }
                    if (includeEmployees) {
                        List<String> children =
                                parentToChildrenCodes.get(parentEmployeeId);
                        if (children == null) {
                            children = new ArrayList<String>();
                            parentToChildrenCodes.put(parentEmployeeId, children);
                        }
                        children.add(employeeId);
                    }
                    recNum++;
                    // Rows before startIndex still advance recNum, the ordinals and the children
                    // map, so paging never shifts a member's ordinal. With startIndex 2, the third
                    // row is the first one returned.
                    if (recNum > startIndex) {
                        EmployeeInfo m =
                                new EmployeeInfo(employeeId, employeeName, descr)
                                        .setParentMemberCode(parentEmployeeId)
                                        .setChildOrdinal(childOrdinal);
                        members.add(m);
                    }
                    childOrdinal++;
                }
                // The logged count includes rows that were skipped before startIndex.
                System.out.println("processed " + recNum + " rows from cwrkgrp");
            }
            //Add active employees from the workforce base table
            if (includeEmployees && !haveMaxCount) {
                // Saved so that the log after the employee pass reports only base-table rows.
                int cwrgroupRecords = recNum;
                String baseTableName = QueryUtil.getWorkforceBaseTableName();
                String[] s = HCMSecurityMemberUtil
                        .getEmployeeStatusColumnAndCode();
                // The helper returns the status column at index 0 and the active status value at
                // index 1.
                String statusColumn = s[0];
                String activeStatusValue = s[1];
                String baseTableQuery =
                        buildEmpmastQuery(hdto, baseTableName, statusColumn,
                                activeStatusValue);
                rs = JDBCUtility.getSecurityResultSet(baseTableQuery, con);
                if (rs != null) {
                    // The page limit is checked after rs.next(), so the loop ends as soon as
                    // recNum reaches startIndex + maxCount.
                    while (rs.next() && recNum < startIndex + maxCount) {
                        String employeeId = rs.getString("EMPLOYEE_ID");
                        String employeeName = rs.getString("EMPLOYEE_NAME");
                        String parentEmployeeId =
                                rs.getString(hdto.getSecurityLinkField());
                        if (!Utils.isNullOrEmpty(parentEmployeeId)
                                && parentEmployeeId.equals(employeeId)) {
                            parentEmployeeId = null;
                        }
                        List<String> children =
                                parentToChildrenCodes.get(parentEmployeeId);
                        if (children == null) {
                            children = new ArrayList<String>();
                            parentToChildrenCodes.put(parentEmployeeId, children);
                        }
                        // An employee already listed under the same parent, whether from a group
                        // row or an earlier employee row, is skipped. It does not count toward
                        // recNum.
                        if (children.contains(employeeId)) {
                            continue;
                        }
                        // Ordinals continue after the existing siblings. If parent A already has
                        // two group-row children, the first employee under A gets ordinal 2.
                        int childOrdinal = children.size();
                        children.add(employeeId);
                        recNum++;
                        if (recNum > startIndex) {
                            EmployeeInfo m =
                                    new EmployeeInfo(employeeId, employeeName, "")
                                            .setParentMemberCode(parentEmployeeId)
                                            .setChildOrdinal(childOrdinal++);
                            members.add(m);
                        }
                    }
                    System.out.println("processed " + (recNum - cwrgroupRecords)
                            + " rows from " + baseTableName);
                }
            }
        } catch (SQLException e) {
            // SQL failures and core failures both reach callers as HCMHierarchyServiceException.
            throw new HCMHierarchyServiceException(e);
        } catch (HCMCoreException e) {
            throw new HCMHierarchyServiceException(e);
        } finally {
            // Close failures are swallowed so they cannot replace the returned result or the
            // exception being thrown.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Throwable t) {
                }
            }
            if (con != null) {
                try {
                    con.close();
                } catch (Throwable t) {
                }
            }
        }
        return members;
    }

    /**
     * Selects the id, the name and the hierarchy's link column for active rows whose _lastrec flag
     * is Y, compared case-insensitively. Ordering by the link column groups siblings, in step with
     * the CWRKGRP query.
     */
    private String buildEmpmastQuery(HierarchyDTO hdto, String baseTableName,
                                     String empStatusCol,
                                     String activeStatusValue) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        sb.append("EMPLOYEE_ID");
        sb.append(", ").append("EMPLOYEE_NAME");
        String empMastParentColumn = hdto.getSecurityLinkField();
        sb.append(", ").append(empMastParentColumn);
        sb.append(" FROM ").append(baseTableName);
        sb.append(" WHERE ").append(empStatusCol);
        sb.append("='").append(activeStatusValue).append("'");
        sb.append(" AND UPPER(").append("_lastrec").append(")='Y'");
        sb.append(" ORDER BY ").append(empMastParentColumn);
        return sb.toString();
    }

    private void throwIfNotAuthorized(String userToken)
            throws HCMHierarchyServiceException {
        SecurityDTO securityDTO = null;
        try {
            // Failures to resolve the token are wrapped, and a resolved but unauthorized user gets
            // a service exception with a fixed message.
            securityDTO = securityHelper.getSecurityDTO(userToken);
        } catch (RemoteException e) {
            throw new HCMHierarchyServiceException(e);
        } catch (HCMCoreException e) {
            throw new HCMHierarchyServiceException(e);
        }
        if (!AuthorizationUtil.isUserAuthorized(securityDTO)) {
            throw new HCMHierarchyServiceException("User with the given key" +
                    " is not authorized.");
        }
    }

    /**
     * HIERARCHY_CD is matched case-insensitively against the trimmed, upper-cased code, so " abc "
     * is compared as 'ABC'. Rows are ordered by PARENT_INTORG so that siblings arrive together for
     * the ordinal calculation.
     */
    private static String buildCWrkgrpQuery(String hierCode) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        sb.append("INTORG");
        sb.append(", ").append("PARENT_INTORG");
        sb.append(", ").append("MANAGER_NAME");
        sb.append(", ").append("GRPDESC");
        sb.append(" FROM ").append("CWRKGRP");
        sb.append(" WHERE UPPER(").append("HIERARCHY_CD");
        sb.append(") = '").append(hierCode.trim().toUpperCase()).append("'");
        sb.append(" ORDER BY ").append("PARENT_INTORG");
        return sb.toString();
    }

    @Override
    public Collection<HierarchyInfo> getHierarchies(String userToken)
            throws HCMHierarchyServiceException {
        // Listing hierarchies needs the same authorization as reading members.
        throwIfNotAuthorized(userToken);
        Collection<HierarchyInfo> hiers = new ArrayList<HierarchyInfo>();
        try {
            Map<String, HierarchyDTO> hcmHierarchies = HierarchyService.getHierarchies();
            // One HierarchyInfo is produced per defined hierarchy, in the iteration order of the
            // returned map.
            for (HierarchyDTO dto : hcmHierarchies.values()) {
                hiers.add(new HierarchyInfo(dto.getHierarchyCode(), dto.getHierarchyName(),
                        dto.getHierarchyDesc()));
            }
        } catch (HCMCoreException e) {
            throw new HCMHierarchyServiceException(e);
        }
        return hiers;
    }
}
