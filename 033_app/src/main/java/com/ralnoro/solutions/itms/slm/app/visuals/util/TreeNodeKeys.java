/*
 * Holds the TYPE strings of the fixed folder nodes and a table of which child types each fixed
 * folder may hold. isValidFixedNodeChild reads the TYPE attribute of both entities. It accepts the
 * child only when the child's type is the item type or the matching folder type for the parent's
 * key, for example SERVICE or SERVICEFOLDER under SERVICES. Every other pair gives false,
 * including any parent that is not a fixed folder.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.entities.Entity;

/**
 * Static constants for use as keys to identify Fixed Folder TreeNodes.
 */
public final class TreeNodeKeys {
    public static final String SERVICES_NODE 		 = "SERVICES";
    public static final String COMPONENTS_NODE 		 = "COMPONENTS";
    public static final String CONTRACTS_NODE 	 	 = "CONTRACTS";
    public static final String AGREEMENTS_NODE 		 = "AGREEMENTS";
    public static final String RANGESETS_NODE 		 = "RANGESETS";
    public static final String CUSTOMERS_NODE 		 = "CUSTOMERS";
    public static final String PROVIDERS_NODE 		 = "PROVIDERS";
    /**
     * No rule in isValidFixedNodeChild uses this key, so a TIMES parent accepts no child.
     */
    public static final String TIMES_NODE 			 = "TIMES";
    public static final String CONTACTS_NODE 		 = "CONTACTS";
    /**
     * Its children are ITRMCONNECTION and ITRMCONNECTIONFOLDER, not names built from the key.
     */
    public static final String SERVERS_NODE 		 = "SERVERS";
    public static final String SOURCEPDBS_NODE 	 	 = "SOURCEPDBS";
    public static final String CONTRACTPDBS_NODE 	 = "CONTRACTPDBS";

    /**
     * Matrix of allowed TreeNodes, based on the parent type.
     * @param parent The parent node.
     * @param child The child to be compared to the parent.
     * @return true or false
     */
    public static boolean isValidFixedNodeChild(Entity parent, Entity child){
          // Both TYPE values must be Strings or the cast throws. A null parent type throws on the
          // first equals. A null child type throws only when the parent type matches one of the
          // keys, because && evaluates the child test after the parent test.
          String parentType = (String) parent.getAttribute("TYPE");
          String childType  = (String) child.getAttribute("TYPE");

          // Matching is exact and case-sensitive, so a parent TYPE of lowercase services matches
          // no key.
          if (parentType.equals(TreeNodeKeys.SERVICES_NODE)
          && (childType.equals("SERVICE")
          || childType.equals("SERVICEFOLDER")))
            return true;

          else if (parentType.equals(TreeNodeKeys.COMPONENTS_NODE)
          && (childType.equals("COMPONENT")
          || childType.equals("COMPONENTFOLDER")))
            return true;

          else if (parentType.equals(TreeNodeKeys.CONTRACTS_NODE)
          && (childType.equals("CONTRACT")
          || childType.equals("CONTRACTFOLDER")))
            return true;

          else if (parentType.equals(TreeNodeKeys.AGREEMENTS_NODE)
          && (childType.equals("AGREEMENT")
          || childType.equals("AGREEMENTFOLDER")))
            return true;

          else if (parentType.equals(TreeNodeKeys.RANGESETS_NODE)
          && (childType.equals("RANGESET")
          || childType.equals("RANGESETFOLDER")))
            return true;

          else if (parentType.equals(TreeNodeKeys.CUSTOMERS_NODE)
          && (childType.equals("CUSTOMER")
          || childType.equals("CUSTOMERFOLDER")))
            return true;

          else if (parentType.equals(TreeNodeKeys.PROVIDERS_NODE)
          && (childType.equals("PROVIDER")
          || childType.equals("PROVIDERFOLDER")))
            return true;

          else if (parentType.equals(TreeNodeKeys.CONTACTS_NODE)
          && (childType.equals("CONTACT")
          || childType.equals("CONTACTFOLDER")))
            return true;

          else if (parentType.equals(TreeNodeKeys.SERVERS_NODE)
          && (childType.equals("ITRMCONNECTION")
          || childType.equals("ITRMCONNECTIONFOLDER")))
            return true;

          else if (parentType.equals(TreeNodeKeys.SOURCEPDBS_NODE)
          && (childType.equals("SOURCEPDB")
          || childType.equals("SOURCEPDBFOLDER")))
            return true;

          else if (parentType.equals(TreeNodeKeys.CONTRACTPDBS_NODE)
          && (childType.equals("CONTRACTPDB")
          || childType.equals("CONTRACTPDBFOLDER")))
            return true;

          else
            return false;
    }

}
