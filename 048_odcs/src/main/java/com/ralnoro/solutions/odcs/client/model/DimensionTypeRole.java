/*
 * Defines integer codes for dimension type roles and a fixed, read-only map from each code to its
 * display name. getRoleName looks a code up directly, while getRole scans the map for a
 * case-insensitive name match. Codes 2 and 13 are unused.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Dimension Type Role
 * 
 *
 */
public final class DimensionTypeRole
{

    public static final int ACCOUNT = 1;

    public static final int ANALYSIS = 3;

    public static final int COST_CTR = 4;

    public static final int CURRENCY = 5;

    public static final int EXT_ORG = 6;

    public static final int INT_ORG = 7;

    public static final int ITEM_CAT = 8;

    public static final int MEASURE = 9;

    public static final int PROFIT_CTR = 10;

    public static final int TIME = 11;

    public static final int TRADER = 12;

    public static final int SOURCE = 14;

    public static final int RATE_TYPE = 15;

    public static final int TO_CURRENCY = 16;

    public static final int XRATE_TYPE = 17;

    public static final int FREQUENCY = 18;
    
    /**
     * MAX_SINGLETON_ROLE (19) has no entry in roleToName, so getRoleName(19) returns null.
     */
    public static final int MAX_SINGLETON_ROLE = 19;
    
    public static final int OTHER = 99;
    

    /**
     * ORG shares code 7 with INT_ORG, so getRoleName(ORG) returns "INTORG", and getRole("ORG")
     * finds nothing.
     */
    public static final int ORG = INT_ORG;

    public static final Map roleToName;
    static
    {
        Map tempRoleToName= new HashMap();

        // Maps each role code to its role name
        tempRoleToName.put(new Integer(ACCOUNT), "ACCOUNT");
        tempRoleToName.put(new Integer(ANALYSIS), "ANALYSIS");
        tempRoleToName.put(new Integer(COST_CTR), "COSTCTR");
        tempRoleToName.put(new Integer(CURRENCY), "CURRENCY");
        tempRoleToName.put(new Integer(EXT_ORG), "EXTORG");
        tempRoleToName.put(new Integer(INT_ORG), "INTORG");
        tempRoleToName.put(new Integer(ITEM_CAT), "ITEMCAT");
        tempRoleToName.put(new Integer(MEASURE), "Measure");
        tempRoleToName.put(new Integer(PROFIT_CTR), "PROFITCTR");
        tempRoleToName.put(new Integer(TIME), "TIME");
        tempRoleToName.put(new Integer(TRADER), "TRADER");
        tempRoleToName.put(new Integer(SOURCE), "SOURCE");
        tempRoleToName.put(new Integer(RATE_TYPE), "RATE_TYPE");
        tempRoleToName.put(new Integer(TO_CURRENCY), "TO_CURRENCY");
        tempRoleToName.put(new Integer(XRATE_TYPE), "XRATE_TYPE");
        tempRoleToName.put(new Integer(FREQUENCY), "FREQUENCY");
        tempRoleToName.put(new Integer(OTHER), "Other");

        // Only the unmodifiable wrapper is published, so callers cannot add or change entries; a
        // put on it throws UnsupportedOperationException.
        roleToName = Collections.unmodifiableMap(tempRoleToName);
    }
    
    /**
     * Return role name
     * @param role - role code
     * @return the role name, or null if the role code is unknown
     */
    public static String getRoleName(int role)
    {
        // Boxes the code so it matches the Integer keys. An unmapped code such as 2 returns null.
        return (String)roleToName.get(new Integer(role));
    }
    
    public static Integer getRole(String roleName)
    {
        // A linear scan over every key, ignoring case. For example, getRole("measure") returns 9.
        // The stored names are distinct even when case is ignored, so HashMap order never changes
        // the result. A null roleName throws NullPointerException at the first comparison.
        Iterator iter = roleToName.keySet().iterator();
        while( iter.hasNext() ) {
            Integer key = (Integer)iter.next();
            if( roleName.equalsIgnoreCase((String)roleToName.get(key)) ) {
                return key;    
            }
        }
        // Also reached for near-miss spellings: "COST_CTR" gives null because the stored name is
        // "COSTCTR".
        return null;
    }

}
