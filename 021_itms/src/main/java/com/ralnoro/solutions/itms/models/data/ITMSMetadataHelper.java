package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.information.metadata.Folder;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;

/**
 * Utility class to comtrol SAS metadata tree structure related to ITMS solution.
 * 
 */
public class ITMSMetadataHelper {
    
    public static String m_sServerName="localhost";
    public static String m_sServerPort="8561";
    public static String m_sServerUser="sasadm@saspw";
    public static String m_sServerPass="<password>";

    private static MdFactory mdFact = null;
    
    public static final String PRODUCTS = "Products";
    public static final String IT_RESOURCE_MANAGEMENT_TREE = "IT Resource Management";
    public static final String ADAPTERS_TREE = "Adapters";
    public static final String FORMULAS_TREE = "Formulas";
    public static final String TEMPLATE_TABLES_TREE = "Template Tables";
    public static final String REPORT_DEFINITIONS_TREE = "Report Definitions";

    public static final String IT_RESOURCE_MANAGEMENT_TREE_TYPE = "ITMS:ITResourceManagement";
    public static final String ADAPTERS_TREE_TYPE = "ITMS:Adapters";
    public static final String FORMULAS_TREE_TYPE = "ITMS:Formulas";

    public static final String ADAPTER_TREE_TYPE = "ITMS:AdapterRoot";
    public static final String FORMULA_TREE_TYPE = "ITMS:FormulaRoot";
    public static final String TEMPLATE_TABLES_TREE_TYPE = "ITMS:TemplateTablesRoot";
    public static final String REPORT_DEFINITIONS_TREE_TYPE = "ITMS:ReportDefinitionsRoot";
    
    public static final String DOMAIN_CATEGORY_SUBFOLDER_TREE_TYPE = "ITMS:DomainCategorySubfolder";
    public static final String REPORT_GROUP_SUBFOLDER_TREE_TYPE = "ITMS:ReportGroupSubfolder";
    
    public static final String ITMSTREETYPE = "ITMSTreeType";
    public static final String VARCHARTYPE = "VARCHAR";
    
    public static void main(String[] args) {
        // If the factory cannot be created, the exception is printed and mdFact stays null. The
        // next call then fails with a NullPointerException that is not caught.
        if (mdFact == null) {
            try {
                mdFact = new MdFactoryImpl();
            } catch (MdException exp) {
                exp.printStackTrace();
            } catch (RemoteException exp) {
                exp.printStackTrace();
            }
        }
        try {
            
//use makeOMRConnection to connect to metadata server         
        	mdFact.getConnection().makeOMRConnection(m_sServerName, m_sServerPort, m_sServerUser, m_sServerPass);

            ITMSMetadataHelper metadataHelper = new ITMSMetadataHelper();
            metadataHelper.createITMSTreeStructure();       
            
            // Dispose only runs on success. On an exception the connection is left open.
            mdFact.getConnection().dispose();
            mdFact.dispose();
        } catch (MdException e) {
            Throwable t = e.getCause();
            // A CORBA cause means a connection or permission failure on the server. The SAS
            // severity is printed only when one is set.
            if (t != null) {
                String ErrorType = e.getSASMessageSeverity();
                String ErrorMsg = e.getSASMessage();
                if (ErrorType != null) {
                    System.out.println(ErrorType + ": " + ErrorMsg);
                }
                if (t instanceof COMM_FAILURE) {
                    System.out.println(e.getLocalizedMessage());
                } else if (t instanceof NO_PERMISSION) {
                    System.out.println(e.getLocalizedMessage());
                }
            } else {
                System.out.println(e.getLocalizedMessage());
            }
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * It will create folder tree structure as following. 
     *
     * Products
     * Products/IT Resource Management
     * Products/IT Resource Management/Adapters
     * Products/IT Resource Management/Formulas
     * 
     */
    public void createITMSTreeStructure() throws RemoteException, MdException {
        Tree productsTree = ITMSMetadataHelper.getProductsTree();
        MdObjectStore store = mdFact.createObjectStore();
        
        // Folders are created in the repository named "Foundation", the same one getProductsTree
        // searches.
        String foundationReposID = ITMSDataUtil.getRepositoryFQID("Foundation");
        
        // Without a Products folder nothing is created and the caller gets an MdException.
        if (productsTree != null) {

            Tree mdoITResourceManagementTree;
            Tree adaptersTree;
            Tree formulasTree;

            AssociationList productsSubTrees = productsTree.getSubTrees();
            
            //create IT Resource Management folder under Products folder
            mdoITResourceManagementTree = createTopFolder(IT_RESOURCE_MANAGEMENT_TREE, IT_RESOURCE_MANAGEMENT_TREE_TYPE, foundationReposID, store);
            // The IT Resource Management folder must be attached before its own subfolders, so
            // that the whole Products/IT Resource Management/Adapters chain is in the store when
            // it is saved.
            productsSubTrees.add(mdoITResourceManagementTree);

            AssociationList itrmSubTree = mdoITResourceManagementTree.getSubTrees();

            //create "Adapters" folder under "IT Resource Management" folder
            adaptersTree =createTopFolder(ADAPTERS_TREE, ADAPTERS_TREE_TYPE,foundationReposID, store);
            itrmSubTree.add(adaptersTree);
                        
            //create Formulas folder under IT Resource Management folder
            formulasTree = createTopFolder(FORMULAS_TREE, FORMULAS_TREE_TYPE, foundationReposID, store);
            itrmSubTree.add(formulasTree);

            // Store newly added subfolder Products/ IT Resource Management/ Adapters and Products/ IT Resource Management/ Formulas
            store.updatedMetadataAll();
        } else {
            throw new MdException("Could not found " + PRODUCTS + " folder in BIP Server Software components");
        }
    }
    
    /**
     * It will create folder tree structure as following. 
     *
     * Products/IT Resource Management/Adapters/<AdapterName>
     * Products/IT Resource Management/Adapters/<AdapterName>/Template Tables
     * Products/IT Resource Management/Adapters/<AdapterName>/Report Definitions
    * 
    */
   public void createAdapterTreeStructure(String aAdapterName, String aFoundationReposID, MdObjectStore aStore) throws RemoteException, MdException {
       Tree mdoAdaptersTree=null;
       Tree mdoAdapterTree;
       Tree mdoTemplateTableTree;
       Tree mdoReportDefinitionTree;

       
       
       //get Products tree
       Tree productsTree = ITMSMetadataHelper.getProductsTree();
       // Unlike createITMSTreeStructure, a missing Products folder here ends in a
       // NullPointerException, not an MdException.
       List productsSubTrees = productsTree.getSubTrees();

       //get "IT Resource Management" tree
       Iterator iterator = productsSubTrees.iterator();
       Tree aMdoITRMTree;
       while (iterator.hasNext()) {
           aMdoITRMTree = (Tree)iterator.next();
           if (aMdoITRMTree.getName().equalsIgnoreCase(IT_RESOURCE_MANAGEMENT_TREE)) {
               List itrmSubTrees = aMdoITRMTree.getSubTrees();
                      
               //get Adapters Tree
               Iterator itrmSubTreeIterator = itrmSubTrees.iterator();
               Tree aMdoAdaptersTree;
               while (itrmSubTreeIterator.hasNext()) {
                   aMdoAdaptersTree = (Tree)itrmSubTreeIterator.next();
                   // The break only ends the inner loop. The outer loop keeps scanning, so with
                   // several matching folders the last Adapters folder found wins.
                   if (aMdoAdaptersTree.getName().equalsIgnoreCase(ADAPTERS_TREE)) {
                       mdoAdaptersTree = aMdoAdaptersTree;
                       break;
                   }
               }
           }
       }
       
       //throw error if Adapters tree could not found
       if (mdoAdaptersTree==null){
           throw new MdException("Metadata is not seeded properly. Please call createITMSTreeStructure() method before calling this method.");
       }
       
       AssociationList adaptersTree = mdoAdaptersTree.getSubTrees();
       
       //create Adapter folder under Adapters folder
       mdoAdapterTree = createTopFolder(aAdapterName, ADAPTER_TREE_TYPE, aFoundationReposID, aStore);
       // New adapter folders share one tree type, and createTopFolder creates a new tree for each.
       adaptersTree.add(mdoAdapterTree);
       AssociationList adapterTree = mdoAdapterTree.getSubTrees();

       //create Template Tables folder under AdapterName folder
       mdoTemplateTableTree = createTopFolder(TEMPLATE_TABLES_TREE, TEMPLATE_TABLES_TREE_TYPE, aFoundationReposID, aStore);
       adapterTree.add(mdoTemplateTableTree);

       //create Report Definitions folder under AdapterName folder
       mdoReportDefinitionTree = createTopFolder(REPORT_DEFINITIONS_TREE, REPORT_DEFINITIONS_TREE_TYPE, aFoundationReposID, aStore);
       adapterTree.add(mdoReportDefinitionTree);
   }
   
   /**
    * Method to add all physical tables for a Domain Category
    * 
    * @param sAdapterKey
    * @param sDomainCategoryName
    * @param aTemplateTables List of PhysicalTable
    * @throws RemoteException
    * @throws MdException
    */
   public void addDomainCategoryTreeStructure(String sAdapterKey, String sDomainCategoryName, List aTemplateTables, String aFoundationReposID, MdObjectStore aStore) throws RemoteException, MdException {
       // Throws MdException when no adapter folder matches sAdapterKey.
       addDomainCategoryTreeStructure(getAdapterTree(sAdapterKey), sDomainCategoryName, aTemplateTables, aFoundationReposID, aStore);
   }

   /**
    * Method to add all physical tables for a Domain Category
    * 
    * @param aAdapterTree
    * @param sDomainCategoryName
    * @param aTemplateTables List of PhysicalTable
    * @throws RemoteException
    * @throws MdException
    */
   public void addDomainCategoryTreeStructure(Tree aAdapterTree, String sDomainCategoryName, List aTemplateTables, String aFoundationReposID, MdObjectStore aStore) throws RemoteException, MdException {
       Tree mdoDomainCategoryTree;
       
       List adapterSubTree = aAdapterTree.getSubTrees();

       // The domain category folder goes straight under the adapter folder, next to Template
       // Tables, not inside it.
       mdoDomainCategoryTree = createTopFolder(sDomainCategoryName, DOMAIN_CATEGORY_SUBFOLDER_TREE_TYPE, aFoundationReposID, aStore);
       adapterSubTree.add(mdoDomainCategoryTree);
       
       List domainCategoryMemebers = mdoDomainCategoryTree.getMembers();
       PhysicalTable aTable;
       
       // Every element must be a PhysicalTable or a ClassCastException is thrown. An empty list
       // makes a folder with no members.
       Iterator iterator = aTemplateTables.iterator();
       while (iterator.hasNext()) {
           aTable = (PhysicalTable)iterator.next();
           domainCategoryMemebers.add(aTable);
       }
   }

   /**
    * Method to add all report groups
    * 
    * @param aAdapterKey
    * @param sReportGroupName
    * @param aReportDefinitions
    * @throws RemoteException
    * @throws MdException
    */
   public void addReportGroupTreeStructure(String aAdapterKey, String sReportGroupName, List aReportDefinitions, String aFoundationReposID, MdObjectStore aStore) throws RemoteException, MdException {
       addReportGroupTreeStructure(getAdapterTree(aAdapterKey), sReportGroupName, aReportDefinitions, aFoundationReposID, aStore);
   }
   
   /**
    * Method to add all report groups
    * 
    * @param aAdapterTree
    * @param sReportGroupName
    * @param aReportDefinitions
    * @throws RemoteException
    * @throws MdException
    */
   public void addReportGroupTreeStructure(Tree aAdapterTree, String sReportGroupName, List aReportDefinitions, String aFoundationReposID, MdObjectStore aStore) throws RemoteException, MdException {
       Tree mdoReportGroupTree;
       
       List adapterSubTree = aAdapterTree.getSubTrees();

       mdoReportGroupTree = createTopFolder(sReportGroupName, REPORT_GROUP_SUBFOLDER_TREE_TYPE, aFoundationReposID, aStore);
       adapterSubTree.add(mdoReportGroupTree);
       
       List reportGroupMemebers = mdoReportGroupTree.getMembers();
       TextStore aTextStore;
       
       // Every element must be a TextStore. Earlier elements are already added to the members list
       // when a cast fails.
       Iterator iterator = aReportDefinitions.iterator();
       while (iterator.hasNext()) {
           aTextStore = (TextStore)iterator.next();
           reportGroupMemebers.add(aTextStore);
       }
   }

   /**
    * Method to get Adapter tree based on name provided.
    * 
    * @param aAdapterKey Name of the Adpater
    * @return
    * @throws RemoteException
    * @throws MdException
    */
   public Tree getAdapterTree(String aAdapterKey) throws RemoteException, MdException {
       Tree mdoAdapterTree = null;
       
       //get Products tree
       Tree productsTree = ITMSMetadataHelper.getProductsTree();
       // A missing Products folder leads to a NullPointerException here.
       List productsSubTrees = productsTree.getSubTrees();

       //get "IT Resource Management" tree
       Iterator iterator = productsSubTrees.iterator();
       Tree aMdoITRMTree;
       while (iterator.hasNext()) {
           aMdoITRMTree = (Tree)iterator.next();
           if (aMdoITRMTree.getName().equalsIgnoreCase(IT_RESOURCE_MANAGEMENT_TREE)) {
               List itrmSubTrees = aMdoITRMTree.getSubTrees();
                      
               //get Adapters Tree
               Iterator itrmSubTreeIterator = itrmSubTrees.iterator();
               Tree aMdoAdaptersTree;
               while (itrmSubTreeIterator.hasNext()) {
                   aMdoAdaptersTree = (Tree)itrmSubTreeIterator.next();
                   if (aMdoAdaptersTree.getName().equalsIgnoreCase(ADAPTERS_TREE)) {
                       List adaptersSubTree = aMdoAdaptersTree.getSubTrees();
                       
                       //get Adapter Tree
                       Iterator adapterIterator = adaptersSubTree.iterator();
                       Tree aMdoAdapter;
                       while (adapterIterator.hasNext()) {
                           aMdoAdapter = (Tree)adapterIterator.next();
                           // The adapter name is compared ignoring case, so "Foo" and "foo" find
                           // the same folder. The break leaves only the innermost loop, so the
                           // last match across all Adapters folders is kept.
                           if (aMdoAdapter.getName().equalsIgnoreCase(aAdapterKey)) {
                               mdoAdapterTree = aMdoAdapter;
                               break;
                           }
                       }
                   }
               }
           }
       }
       
       //throw error if Adapter tree could not found
       if (mdoAdapterTree==null){
           throw new MdException("Metadata is not seeded properly. Please call createITMSTreeStructure() and createAdapterTreeStructure method before calling this method.");
       }

       return mdoAdapterTree;
   }

   /**
     * It will return Tree object for "Products" folder
     * 
     * @return Tree
     * @throws RemoteException
     * @throws MdException
     */
    public static Tree getProductsTree() throws RemoteException, MdException {
        Tree productsTree = null;
        // Each call creates its own object store from mdFact, which must already be set and
        // connected.
        MdObjectStore store = mdFact.createObjectStore();
 
        String foundationReposID = ITMSDataUtil.getRepositoryFQID("Foundation");
        SoftwareComponent root = ITMSDataUtil.getRootFolder(mdFact, store, foundationReposID);
        List trees = root.getSoftwareTrees();
        // get the root folders
        if (trees.size() == 0) {
            throw new MdException("Could not find BIP Server metadata Software Component");
        }
        Iterator iter = trees.iterator();
        Tree mdoTree;
        while (iter.hasNext()) {
            mdoTree = (Tree) iter.next();
            // The name must match "Products" exactly, case included, while the lookups below
            // ignore case. If nothing matches, null is returned rather than thrown, and callers
            // must handle that.
            if (mdoTree.getName().equals(PRODUCTS)) {
                productsTree = mdoTree;
                break;
            }
        }

        return productsTree;
    }
  
    /**
     * It will create metadata folder for ITMS objects like ITMS:AdapterRoot, ITMS:FormulaRoot, ..etc
     *
     * @param name Name of the foler
     * @param reposFQID Fully qualified repository ID for Products folder
     * @param aStore MDObjectStore to temporary hold metadata objects for update operation
     * @return
     * @throws RemoteException
     * @throws MdException
     */
    public Tree createTopFolder(String name, String aTreeType, String reposFQID, MdObjectStore aStore) throws RemoteException, MdException {
        // For the single top level folder types (IT Resource Management, Adapters, Formulas) an
        // existing tree of the same tree type in the repository is returned as is. Other types
        // always get a new folder.
        Tree mdoTreeObj = null;
        if (IT_RESOURCE_MANAGEMENT_TREE_TYPE.equals(aTreeType) || ADAPTERS_TREE_TYPE.equals(aTreeType) || FORMULAS_TREE_TYPE.equals(aTreeType)) {
            mdoTreeObj = ITMSDataUtil.getTree(mdFact, aStore, reposFQID, aTreeType);
        }
        // Everything after the first '.' is the repository ID used to create new objects, e.g.
        // "A0000001.ABCD1234" gives "ABCD1234". With no '.', indexOf returns -1 and the whole
        // string is used.
        String reposID = reposFQID.substring(reposFQID.indexOf('.') + 1, reposFQID.length());
        AssociationList lExtensions;

        // New objects are only created in aStore and written to the server when the caller calls
        // updatedMetadataAll on that store.
        if (mdoTreeObj == null) {
            mdoTreeObj = (Tree)mdFact.createComplexMetadataObject(aStore, null, name, "Tree", reposID);
            mdoTreeObj.setTreeType("BIP Folder");
            mdoTreeObj.setPublicType("Folder");
            mdoTreeObj.setUsageVersion(Folder.CURRENT_VERSION.encode());
            
            // adding metadata category
            lExtensions = mdoTreeObj.getExtensions();

            // add extension to differentiate BIP Folder type
            Extension itmsExtension = (Extension)mdFact.createComplexMetadataObject(aStore, null, ITMSTREETYPE, "Extension", reposID);
            itmsExtension.setValue(aTreeType);
            itmsExtension.setExtensionType(VARCHARTYPE);
            lExtensions.add(itmsExtension);
            // The extension list is set back on the tree after adding the new extension, so the
            // association is recorded on the new tree.
            mdoTreeObj.setExtensions(lExtensions);
        }
        
        return mdoTreeObj;
    }        
    
}
