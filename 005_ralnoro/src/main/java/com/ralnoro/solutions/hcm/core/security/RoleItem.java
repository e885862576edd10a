/*
 * Maps a category number and a role name to one of the integer constants declared here, through
 * the single static lookup getRoleItem; the class holds no state, so calls can come in any order.
 */
package com.ralnoro.solutions.hcm.core.security;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

public class RoleItem {

    /**
     * Several constants share a value, such as all three employee ones at 31, so a returned number
     * alone cannot tell which role produced it.
     */
    public static final int EMP_HCMADMIN = 31;
    public static final int EMP_ANALYST = 31;
    public static final int EMP_HCMUSER = 31;
    
    public static final int ORG_HCMADMIN = 511;
    public static final int ORG_ANALYST = 511;
    public static final int ORG_HCMUSER = 370;
    
    public static final int GEO_HCMADMIN = 31;
    public static final int GEO_ANALYST = 31;
    public static final int GEO_HCMUSER = 23;
    
    
    public static final String HCMAdmin = "HCM Administrator";
    public static final String Analyst = "Analyst";
    public static final String HCMUser = "HCM User";
    
    /**
     * Role names match case-insensitively, so getRoleItem(1, "hcm user") returns ORG_HCMUSER, 370.
     * An unknown role name yields 0. A null roleName with category 0, 1 or 2 raises
     * NullPointerException from equalsIgnoreCase.
     */
    public static int getRoleItem(int category, String roleName) throws HCMCoreException  {
        
        int roleItem = 0;
        switch (category) {
            
        case 0: // Employee
            
            if (roleName.equalsIgnoreCase(HCMAdmin)) {
                roleItem = RoleItem.EMP_HCMADMIN;
            } else if (roleName.equalsIgnoreCase(Analyst)) {
                roleItem = RoleItem.EMP_ANALYST;
            } else if (roleName.equalsIgnoreCase(HCMUser)) {
                roleItem = RoleItem.EMP_HCMUSER;
            }
            
            break;
        case 1: // Org
            
            if (roleName.equalsIgnoreCase(HCMAdmin)) {
                roleItem = RoleItem.ORG_HCMADMIN;
            } else if (roleName.equalsIgnoreCase(Analyst)) {
                roleItem = RoleItem.ORG_ANALYST;
            } else if (roleName.equalsIgnoreCase(HCMUser)) {
                roleItem = RoleItem.ORG_HCMUSER;
            }
            
            break;
        case 2: // Geo
            
            if (roleName.equalsIgnoreCase(HCMAdmin)) {
                roleItem = RoleItem.GEO_HCMADMIN;
            } else if (roleName.equalsIgnoreCase(Analyst)) {
                roleItem = RoleItem.GEO_ANALYST;
            } else if (roleName.equalsIgnoreCase(HCMUser)) {
                roleItem = RoleItem.GEO_HCMUSER;
            }
            
            break;
        // Categories other than 0, 1 and 2 end up here and leave roleItem at 0.
        default:
        }
        return roleItem;
    }
    
}
