/*
 * Static parameter tables for CONTACTInterface, with one int array per method. Each array is named
 * after its method, and the arrays follow the interface's declaration order from saveValues
 * through setMasterId. An array's length is the method's parameter count and each entry is 1, so
 * every getter here has an empty array and every setter has one entry. Only submitLogEntry and
 * loadKeepOpen take two. The class holds constants only and has no methods.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Reflective information for CONTACTInterface.
 * @exclude
 */
public class CONTACTInterfaceSCLClassInfo 
{ 
   /**
    * Empty outer array. The interface's properties are reached through the getter and setter
    * methods, so none are listed here as attributes.
    */
   public static final String[][] attributes = 
      {  
      };

   /**
    * First in the table because saveValues is the first method the interface declares. It has one
    * entry, for returnOnVersionMismatch.
    */
   public static final int[] method_saveValues_parameters = 
      {  
         1, 
      };

   /**
    * Empty because putInContract takes no parameters. A zero-length array marks a call with no
    * arguments, not a missing entry.
    */
   public static final int[] method_putInContract_parameters = 
      {  
      };

   public static final int[] method_getIsInCatalog_parameters = 
      {  
      };

   public static final int[] method_setIsInCatalog_parameters = 
      {  
         1, 
      };

   /**
    * From here the getter and setter tables alternate: empty for each get and one entry for each
    * set. They match the String property pairs Name1 to Name4, Title, Department, Address1 to
    * Address4, City, the code fields, Phone, Pager, Fax, Email and the flags.
    */
   public static final int[] method_getName1_parameters = 
      {  
      };

   public static final int[] method_setName1_parameters = 
      {  
         1, 
      };

   public static final int[] method_getName2_parameters = 
      {  
      };

   public static final int[] method_setName2_parameters = 
      {  
         1, 
      };

   public static final int[] method_getName3_parameters = 
      {  
      };

   public static final int[] method_setName3_parameters = 
      {  
         1, 
      };

   public static final int[] method_getName4_parameters = 
      {  
      };

   public static final int[] method_setName4_parameters = 
      {  
         1, 
      };

   public static final int[] method_getTitle_parameters = 
      {  
      };

   public static final int[] method_setTitle_parameters = 
      {  
         1, 
      };

   public static final int[] method_getDepartment_parameters = 
      {  
      };

   public static final int[] method_setDepartment_parameters = 
      {  
         1, 
      };

   public static final int[] method_getAddress1_parameters = 
      {  
      };

   public static final int[] method_setAddress1_parameters = 
      {  
         1, 
      };

   public static final int[] method_getAddress2_parameters = 
      {  
      };

   public static final int[] method_setAddress2_parameters = 
      {  
         1, 
      };

   public static final int[] method_getAddress3_parameters = 
      {  
      };

   public static final int[] method_setAddress3_parameters = 
      {  
         1, 
      };

   public static final int[] method_getAddress4_parameters = 
      {  
      };

   public static final int[] method_setAddress4_parameters = 
      {  
         1, 
      };

   /**
    * The order follows the interface, with City after Address4. A new property added to the
    * interface needs its get and set arrays added here under the same naming pattern.
    */
   public static final int[] method_getCity_parameters = 
      {  
      };

   public static final int[] method_setCity_parameters = 
      {  
         1, 
      };

   public static final int[] method_getCountycd_parameters = 
      {  
      };

   public static final int[] method_setCountycd_parameters = 
      {  
         1, 
      };

   public static final int[] method_getStatecd_parameters = 
      {  
      };

   public static final int[] method_setStatecd_parameters = 
      {  
         1, 
      };

   public static final int[] method_getCountrycd_parameters = 
      {  
      };

   public static final int[] method_setCountrycd_parameters = 
      {  
         1, 
      };

   public static final int[] method_getPostalcd_parameters = 
      {  
      };

   public static final int[] method_setPostalcd_parameters = 
      {  
         1, 
      };

   public static final int[] method_getPhone_parameters = 
      {  
      };

   public static final int[] method_setPhone_parameters = 
      {  
         1, 
      };

   public static final int[] method_getPager_parameters = 
      {  
      };

   public static final int[] method_setPager_parameters = 
      {  
         1, 
      };

   public static final int[] method_getFax_parameters = 
      {  
      };

   public static final int[] method_setFax_parameters = 
      {  
         1, 
      };

   public static final int[] method_getEmail_parameters = 
      {  
      };

   public static final int[] method_setEmail_parameters = 
      {  
         1, 
      };

   /**
    * The flag properties are Strings in the interface, so setCustomerFlag takes one argument and
    * gets one entry, like any other setter.
    */
   public static final int[] method_getCustomerFlag_parameters = 
      {  
      };

   public static final int[] method_setCustomerFlag_parameters = 
      {  
         1, 
      };

   public static final int[] method_getProviderFlag_parameters = 
      {  
      };

   public static final int[] method_setProviderFlag_parameters = 
      {  
         1, 
      };

   public static final int[] method_getServiceComponentFlag_parameters = 
      {  
      };

   public static final int[] method_setServiceComponentFlag_parameters = 
      {  
         1, 
      };

   /**
    * A call with no arguments. The duplicated proxy comes back as the return value, which these
    * tables do not describe, since they record parameters only.
    */
   public static final int[] method_duplicateToContractDomain_parameters = 
      {  
      };

   public static final int[] method_delete_parameters = 
      {  
      };

   public static final int[] method_getName_parameters = 
      {  
      };

   public static final int[] method_setName_parameters = 
      {  
         1, 
      };

   public static final int[] method_getNotes_parameters = 
      {  
      };

   public static final int[] method_setNotes_parameters = 
      {  
         1, 
      };

   /**
    * Two entries, one for logEntry and one for category. The entry value is 1 for both, even
    * though the two parameters play different roles.
    */
   public static final int[] method_submitLogEntry_parameters = 
      {  
         1,
         1, 
      };

   public static final int[] method_list_parameters = 
      {  
      };

   public static final int[] method_getURLs_parameters = 
      {  
      };

   public static final int[] method_addURL_parameters = 
      {  
         1, 
      };

   public static final int[] method_removeURL_parameters = 
      {  
         1, 
      };

   public static final int[] method_clearURLs_parameters = 
      {  
      };

   /**
    * duplicate sits after clearURLs and before load here, which is its place in this interface.
    * That place differs from its position in the folder tables.
    */
   public static final int[] method_duplicate_parameters = 
      {  
      };

   public static final int[] method_load_parameters = 
      {  
         1, 
      };

   /**
    * Two entries, for id and suppressNotFound, both doubles. The value 1 is the same for double,
    * String and Object parameters throughout this class.
    */
   public static final int[] method_loadKeepOpen_parameters = 
      {  
         1,
         1, 
      };

   public static final int[] method_getParent_parameters = 
      {  
      };

   public static final int[] method_addParent_parameters = 
      {  
         1, 
      };

   public static final int[] method_removeParent_parameters = 
      {  
         1, 
      };

   public static final int[] method_getID_parameters = 
      {  
      };

   public static final int[] method_refresh_parameters = 
      {  
      };

   public static final int[] method_refreshParents_parameters = 
      {  
      };

   public static final int[] method_getModuser_parameters = 
      {  
      };

   /**
    * One entry, for suppressAuditLogWriting. The save and forceSave calls after it take no
    * arguments, so they get empty arrays.
    */
   public static final int[] method_saveWithAuditLogFlag_parameters = 
      {  
         1, 
      };

   public static final int[] method_save_parameters = 
      {  
      };

   public static final int[] method_forceSave_parameters = 
      {  
      };

   public static final int[] method_getDeleteFlag_parameters = 
      {  
      };

   public static final int[] method_getCreated_parameters = 
      {  
      };

   public static final int[] method_getModified_parameters = 
      {  
      };

   public static final int[] method_getDeleted_parameters = 
      {  
      };

   public static final int[] method_getSasSupplied_parameters = 
      {  
      };

   public static final int[] method_setSasSupplied_parameters = 
      {  
         1, 
      };

   public static final int[] method_getUpdateCount_parameters = 
      {  
      };

   public static final int[] method_getMasterId_parameters = 
      {  
      };

   /**
    * The last table, matching the interface's final method setMasterId and its single double
    * parameter.
    */
   public static final int[] method_setMasterId_parameters = 
      {  
         1, 
      };

}
