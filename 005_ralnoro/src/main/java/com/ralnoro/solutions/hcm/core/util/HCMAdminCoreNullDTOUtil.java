/*
 * Builds placeholder DTOs for UI screens: empty strings for text fields and fixed values such as
 * source type 1, id -1, "no" and 0 for the rest. Each call returns a new instance, so callers may
 * change it freely.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;

/**
 * This is a internal class that produces dummy/null DTOs to be populated into UI Screens
 */

public class HCMAdminCoreNullDTOUtil {

   /**
    * Private constructor; the class offers only static factory methods.
    */
   private HCMAdminCoreNullDTOUtil() {
   }

   public static HierarchyMapping getNullHierarchyMappingDTO() {
      HierarchyMapping hierarchyMapping = new HierarchyMapping();
      hierarchyMapping.setHierarchyCode("");
      // Source type is set to 1 instead of being left at the bean's default.
      hierarchyMapping.setSrcType(1);
      hierarchyMapping.setInfoTableName("");
      hierarchyMapping.setInfoTableLinkField("");
      hierarchyMapping.setIsDefaultAssocTable("no");
      return hierarchyMapping;
   }

   public static HcmMetaTable getNullMetaTableDTO() {
      HcmMetaTable hcmMetaTable = new HcmMetaTable();
      // The placeholder table gets the id -1 rather than the field's default.
      hcmMetaTable.setId(-1);
      hcmMetaTable.setHcmTableName("");
      hcmMetaTable.setDescription("");
      return hcmMetaTable;
   }

   public static EmployeeProfile getNullEmployeeProfile() {
      EmployeeProfile employeeProfile = new EmployeeProfile();
      employeeProfile.setProfileId("");
      employeeProfile.setProfileName("");
	  employeeProfile.setDescription("");
      employeeProfile.setDataSource("");
      employeeProfile.setKeyAttr("");
      employeeProfile.setLinkAttr("");
	  // The placeholder profile is marked as not default with 0.
	  employeeProfile.setIsDefault(0);
      return employeeProfile;
   }
}
