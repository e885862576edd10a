package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IComplexPersistableObject;
import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IDocument;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.Role;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.DirectoryImpl;
import com.ralnoro.metadata.remote.impl.DocumentImpl;
import com.ralnoro.metadata.remote.impl.ServerComponentImpl;
import com.ralnoro.metadata.remote.impl.TreeImpl;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.metadata.Folder;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.OMRSASLibrary;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.workspace.PropertyHandler;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Provide utility methods for ITMS data model objects.
 */
public class ITMSDataUtil
{


  /**
   * Foundation master repository name
   *
   */
  public static final String FOUNDATION = "Foundation"; 


  public static String TOKENIZER_DELIMITER_SPACE = " ";
  public static String INVALID_CHARS_IN_NAME_WITH_SPACE = " \n\t*?\"'|\\/[]$&><(){}:;`~%^@#!+=";
  public static String INVALID_CHARS_IN_NAME =            "\n\t*?\"'|\\/[]$&><(){}:;`~%^@#!+=";
  public static String INVALID_CHARS_IN_NAME_FOR_TOKENIZER = "\n \t * ? \" ' | \\ / [ ] $ & > < ( ) { } : ; ` ~ % ^ @ # ! + = \"";
  public static String INVALID_CHARS_IN_NAME_FOR_MSG =         "* ? \" ' | \\ / [ ] $ & > < ( ) { } : ; ` ~ % ^ @ # ! + =";
  /**
   * Includes '.', so decimals pass; VALID_NUMBER_ONLY is the digits-only variant.
   */
  public static String VALID_NUMBER =                     "0123456789.";
  public static String VALID_NUMBER_ONLY = "0123456789";
  public static String INVALID_CHARS_IN_URL =             "\n\t";
  public static String INVALID_CHARS_IN_URL_FOR_TOKENIZER = "\n \t"; 

  public static String PRODUCT_RELEASE_VERSION = "ITMS Release Version";
  
  
  public static String SHARED_APPLICATIONS = "Shared Applications 9.3";
  public static String REGISTERED_SAS_APPLICATION = "Registered SAS Application";
  public static String CONNECTION_URI = "Connection URI";
  
  
  
  private static final WAdminResource bundle = WAdminResource.getBundle(ITMSDataUtil.class)
  ;  

  /**
   * Get invalid charaters message based on given argument
   * @param withSpace : boolean
   * @return mgs : String
   */
  public static String getInvalidCharsMsg() { return getInvalidCharsMsg(false); }

  public static int getASWConfigLevel(String level) { return ModelsUtils.getASWConfigLevel(level); }

  public static String getInvalidCharsMsg(boolean withSpace) {
    // Both messages show the same character list; only the message text differs.
    if (withSpace)
      return bundle.formatString("ITMSDataUtil.InvalidCharsInNameWithSpace.msg.fmt", INVALID_CHARS_IN_NAME_FOR_MSG);    
    else
      return bundle.formatString("ITMSDataUtil.InvalidCharsInName.msg.fmt", INVALID_CHARS_IN_NAME_FOR_MSG);
  }
  
  /**
   * Ensure name string does not contain invalid characters that will cause issues
   * with out current OMR objects.
   *
   * @param name   the name to be checked
   * @return       false if the name contains any invalid characters, true otherwise.
   */
  public static boolean containInvalidChars(String name, String invalidCharsForTokenizer, String tokenizerDelimiter, boolean checkForSpace) {

    // Check Name for spaces (Names for now will not have any spaces!)
    if (checkForSpace && name.indexOf(' ') != -1 )
        return false;
    
    // ... and check the name and description for the other rude characters...
    StringTokenizer invalidCharsTokenizer = new StringTokenizer(invalidCharsForTokenizer, tokenizerDelimiter);

    // Each token is matched as a substring of name; with the space-separated list, the tokens are
    // single characters such as "*" and "?".
    while (invalidCharsTokenizer.hasMoreElements()) {
      String token = invalidCharsTokenizer.nextToken();
      if ((name.indexOf(token) != -1) ) {
        // A hit returns false: true means the name contains none of the listed characters.
        return false;
      }
    }

    // An empty name, or a list that yields no tokens, passes.
    return true;
  }
  
  /**
   * Derive from the Repository name the FQID for update and save operations. 
   * 
   * If repository name is not provided Foundation is assumed.
   * 
   * @param aRepository Name of the desired repository resolved as an FQID;
   * @return String containing the FQID for the named repository
   * @throws RemoteException
   * @throws MdException
   */
  public static String getRepositoryFQID(String aRepository)
    throws RemoteException, MdException {
    String reposId = null;

    // A null repository name means Foundation; the match below is case-sensitive.
    aRepository = (aRepository != null) ? aRepository : FOUNDATION;
    List reposList = Workspace.getMdFactory().getOMIUtil().getRepositories();
    Iterator iter = reposList.iterator();
    while (iter.hasNext())
    {
      CMetadata repository = (CMetadata) iter.next();
      // No break, so if several repositories share the name, the last one in the list wins; null
      // is returned when none match.
      if (repository.getName().equals(aRepository))
      {
        reposId = repository.getFQID();
      }
    }
    
    return reposId;
  }

  /**
   * Get the root folder from the MetadataStore
   * 
   * @param store
   * @return the root folder from the metadata store
   * @throws RemoteException
   * @throws MdException
   */
  public static SoftwareComponent getRootFolder(MdObjectStore store, String reposFQId) throws RemoteException, MdException 
  {
    return getRootFolder(Workspace.getMdFactory(), store, reposFQId);
  }
  
  
  
  /**
   * Get the root folder from the MetadataStore
   * 
   * @param mdFact
   * @param store
   * @return the root folder from the metadata store
   * @throws RemoteException
   * @throws MdException
   */
  public static SoftwareComponent getRootFolder(MdFactory mdFact, MdObjectStore store, String reposFQId) throws RemoteException, MdException 
  {
    SoftwareComponent rootFolder = null;

    StringBuffer buf = new StringBuffer();
    buf.append("<");
    buf.append("XMLSELECT");
    buf.append(" Search=\"@ClassIdentifier='");
    buf.append("E5F27790-2149-11D6-8828-AA0004006D06");
    buf.append("'\"/>");
    buf.append("<TEMPLATES><SoftwareComponent Id=\"\" Name=\"\" ClassIdentifier=\"\" Desc=\"\"></SoftwareComponent>");
    buf.append("</TEMPLATES>");
    String sOptions = buf.toString();

    List found =
      mdFact.getOMIUtil().getMetadataObjectsSubset(
                                                   store,
                                                   reposFQId,
                                                   "SoftwareComponent",
                                                   8588,
                                                   sOptions);

    // Only the first hit is used; the result is null when nothing matches.
    if (found.size() > 0)
    {
      rootFolder = (SoftwareComponent) found.get(0);
    }

    return rootFolder;
  }
  
  
  /**
   * Get the shared server's URI value
   * 
   * @param store
   * @return
   * @throws RemoteException
   * @throws MdException
   */
  public static String getSharedAppURI(MdFactory mdFact, MdObjectStore store, String reposFQId) throws RemoteException, MdException {
    String uri = null;
    
    SoftwareComponent sc = getSharedAppsSC(mdFact, store, reposFQId);
    
    if(sc != null){
      AssociationList dcl = sc.getDeployedComponents();
      if(dcl != null && dcl.size() > 0) {
        for(int i = 0; i < dcl.size(); i++) {
          Object dco = dcl.get(i);
          if(dco instanceof DeployedComponent){
            DeployedComponent dc = (DeployedComponent)dco;
            // Only the deployed component with this exact name is inspected.
            if(REGISTERED_SAS_APPLICATION.equals(dc.getName()))
            {
              AssociationList scl = dc.getSourceConnections();
              if(scl != null && scl.size() > 0) {
                for(int j = 0; j < scl.size(); j++) {
                  Object sco = scl.get(j);
                  if(sco instanceof TCPIPConnection){
                    TCPIPConnection tcp = (TCPIPConnection) sco;
                    if(ITMSDataUtil.CONNECTION_URI.equals(tcp.getName())) 
                    {
                      uri = tcp.getCommunicationProtocol() + "://" + tcp.getHostName() + ":" + tcp.getPort();
                      return uri;                      
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    
    return uri;
  }

  /**
   * Get the shared app's software component from the MetadataStore
   * 
   * @param mdFact
   * @param store
   * @return the shared app's software component from the metadata store
   * @throws RemoteException
   * @throws MdException
   */
  public static SoftwareComponent getSharedAppsSC(MdFactory mdFact, MdObjectStore store, String reposFQId) throws RemoteException, MdException 
  {
    SoftwareComponent rootFolder = null;

    StringBuffer buf = new StringBuffer();
    buf.append("<");
    buf.append("XMLSELECT");
    buf.append(" Search=\"@ProductName='");
    buf.append(SHARED_APPLICATIONS);
    buf.append("'\"/>");
    buf.append("<TEMPLATES><SoftwareComponent Id=\"\" Name=\"\" ClassIdentifier=\"\" Desc=\"\"><DeployedComponents/></SoftwareComponent>");
    buf.append("<DeployedComponent><SourceConnections/></DeployedComponent>");
    buf.append("<TCPIPConnection HostName=\"\" Port=\"\" Service=\"\" CommunicationProtocol=\"\" />");
    buf.append("</TEMPLATES>");
    String sOptions = buf.toString();

    List found =
      mdFact.getOMIUtil().getMetadataObjectsSubset(
                                                   store,
                                                   reposFQId,
                                                   "SoftwareComponent",
                                                   8588,
                                                   sOptions);

    // Only the first matching software component is returned, or null.
    if (found.size() > 0)
    {
      rootFolder = (SoftwareComponent) found.get(0);
    }

    return rootFolder;
  }


  /**
   * Get the release property from the metadata. 
   * 
   * @param mdFact
   * @param store
   * @return the property with the ITMS release version
   * @throws RemoteException
   * @throws MdException
   */
  public static Property getITMSReleaseVersion(MdFactory mdFact, MdObjectStore store, String reposFQId) throws RemoteException, MdException 
  {
    Property release = null;

    StringBuffer buf = new StringBuffer();
    buf.append("<");
    buf.append("XMLSELECT");
    buf.append(" Search=\"@Name='");
    buf.append(ITMSDataUtil.PRODUCT_RELEASE_VERSION);
    buf.append("'\"/>");
    buf.append("<TEMPLATES><Property Id=\"\" Name=\"\" DefaultValue=\"\"></Property>");
    buf.append("</TEMPLATES>");
    String sOptions = buf.toString();

    List found =
      mdFact.getOMIUtil().getMetadataObjectsSubset(
                                                   store,
                                                   reposFQId,
                                                   "Property",
                                                   8588,
                                                   sOptions);

    // The first Property named PRODUCT_RELEASE_VERSION in the repository is taken, whatever object
    // owns it.
    if (found.size() > 0)
    {
      release = (Property) found.get(0);
    }

    return release;
  }

  /**
   * force the supplied string to a unique value by appending suffix
   * if needed.
   * For example, if "Profit" label exists on aTable, return "Profit01"
   * @param aTable ITable to search for the supplied string
   * @param aColumnDesc
   * @return
   */
  public static String ensureNonDuplicateLabel(ITable aTable, String aColumnDesc) {
    // The first check uses the label as given, but the suffixed trials use the trimmed text: an
    // existing " Profit " yields "Profit01".
    if ( ! isDuplicateLabel(aTable, aColumnDesc) ) {
      return aColumnDesc;
    }

    boolean isDup = true; 
    // The suffix is always two digits, 01 to 09 and then 10 to 98; at most 98 candidates are
    // tried.
    for (int i=1; i<99 && isDup; i++) {
      String suffix = Integer.toString(i);
      if (i<10) {
        suffix = "0" + suffix;
      }
      String trialLabel = aColumnDesc.trim() + suffix;
      isDup = isDuplicateLabel(aTable, trialLabel);
      if ( ! isDup ) {
        return trialLabel;
      }
    }
    
    // When all 98 candidates are taken, the original label comes back unchanged, so it is still a
    // duplicate.
    return aColumnDesc;
  }
  
  public static boolean isDuplicateLabel(ITable aTable, String aLabel) {
    boolean duplicateFound = false;
    
    IColumn[] existingColumns = aTable.getColumns();
    for (int i=0; i<existingColumns.length; i++) {
      // Only ITMSColumn descriptions count as labels; other column types are never matched, and
      // the comparison is case-sensitive.
      if (existingColumns[i] instanceof ITMSColumn) {
        String thisDesc = ((ITMSColumn)existingColumns[i]).getDescription();
        if (aLabel.equals(thisDesc)) {
          duplicateFound = true;
          break;
        }
      }
    }

    return duplicateFound;
  }

  

  public static TextStore createTextStore(OMRAdapter omr, String aName, String aReposID)
  throws RemoteException {
    // Only the name is checked here; omr and aReposID go straight to the factory.
    if (aName == null) {
      throw new IllegalArgumentException("Text store name can not be null");
    }
    
    MdObjectStore aStore = omr.getOMRStore();
    return (TextStore) omr.getOMRFactory()
    .createComplexMetadataObject(aStore, aName, "TextStore",
        aReposID);
  }

  
  public static void getAllTargetColumns(Column source, List targets) throws RemoteException, MdException
  {
    AssociationList sourceFeatureMaps = source.getSourceFeatureMaps();
    
    for (int i=0; i<sourceFeatureMaps.size(); i++ )
    {
      // Every source feature map is cast to FeatureMap and every feature target to Column; other
      // types throw ClassCastException.
      FeatureMap sourceMap = (FeatureMap)sourceFeatureMaps.get(i);
      
      AssociationList featureTargets = sourceMap.getFeatureTargets();
      
      for (int j=0; j<featureTargets.size(); j++)
      {
        Column col = (Column)featureTargets.get(j);
        // The contains check stops cycles between feature maps and keeps each column once. Columns
        // already in targets before the call are neither re-added nor descended into.
        if (!targets.contains(col))
        {
          targets.add(col);
          // Depth-first: a target's own targets follow it in the list, before its siblings.
          getAllTargetColumns(col, targets);
        }
      }      
    }
  }
  
  
  /**
   * Searches for a given formula name in OMR and returns the ITFormula object with that name
   * 
   * @param aFormulaName -Name of the ITFormula to be searched
   * @param aBaseModel - The BaseModel context to use for OMR access
   * @return - returns the found ITFormula object with the given name. In case of no match, it returns null.
   * @throws MdException
   * @throws RemoteException
   */
  public static ITFormula searchFormulaByName(String aFormulaName, IModel aBaseModel) throws MdException, RemoteException {
    ITFormula aFormula = null;
    
    //Validations
    if(aFormulaName == null) {
      throw new IllegalArgumentException("Can not search for null formula name. The name should not null");
    } 
    if(aFormulaName.length() == 0) {
      throw new IllegalArgumentException("Can not search for empty formula name. The name should have atleast one charector");
    }
    if (aBaseModel == null) {
      throw new IllegalArgumentException("BaseModel instance is a required argument here. It can not be null");
    } 

    MdObjectStore mdObjectStore = null;

    try { 
      String sOptions =
        "<" + "XMLSELECT" + " " + "search" + "=\"*[@PublicType='" 
        + "ITFormula" + "'" + " and @" + "Name"
        + "='" + aFormulaName + "']\"/>";
      
      MdFactory mdFactory = Workspace.getMdFactory();
      OMRAdapter omr = new OMRAdapter(aBaseModel, mdFactory, "LoadFormula");
      mdObjectStore = omr.getOMRStore();

      List objects =
        mdFactory.getOMIUtil().getMetadataObjectsSubset(mdObjectStore,
            Workspace.getMdFactory().getOMIUtil().getFoundationReposID(), "Document",
            8584, sOptions);
        
      // Only the first matching document is loaded.
      if (!objects.isEmpty()) {      
        Root mdoRoot = (Root) objects.get(0);

        if (mdoRoot instanceof Document) {
          Document  mdoDocument   = (Document)  mdoRoot;
          TextStore mdoTextStore = null;
          
          //get the document notes with it
          AssociationList mdoNotes = mdoDocument.getNotes();          
          if (mdoNotes.size() > 0) {
            // The first note is taken as the formula's TextStore; a document with no notes is
            // rejected just below.
            mdoTextStore = (TextStore) mdoNotes.get(0);
          }
          
          if (mdoTextStore == null) {
            throw new MdException("A invalid formula found without stored text");
          }
          String aStoredText = mdoTextStore.getStoredText();
          // A formula counts as supplied when its text store carries the keyword "Supplied".
          boolean bIsSupplied = isKeywordExist(mdoTextStore, "Supplied");
          aFormula = new ITFormula(mdoRoot.getId(), aBaseModel);
          
          aFormula.setStoredText(aStoredText);
          aFormula.setSupplied(bIsSupplied);
          aFormula.loadFromOMR(omr);
        }
      }
    } finally {
      // The store is disposed on every path, including when an exception is thrown.
      if (mdObjectStore != null) {
        mdObjectStore.dispose();
      }
    }

    return aFormula ;
  }

  /**
   * Searches for a given formula in a given location in OMR. Searches the whole tree below the specified tree,
   * accepting the hit with the shortest folder path in case of multiple hits.
   *
   * @param formulaName -Name of the ITFormula to be searched
   * @param baseModel - The BaseModel context to use for OMR access
   * @param formulaLocation - Location in the Business Intelligencefolder tree in "/folder/folder/formula" format. If
   * null, the ITMS Shared Formulas folder is used.
   * @return - returns the found ITFormula object with the given name. In case of no match, it returns null. In case
   * of multiple hits, the one with the shortest folder path is returned.
   * @throws MdException
   * @throws RemoteException
   */
  public static ITFormula searchFormula(String formulaName,
                                        IModel baseModel,
                                        String formulaLocation)
    throws MdException, RemoteException {

    ITFormula aFormula = null;

    //Validations
    if (formulaName == null || formulaName.length() == 0) {
      throw new IllegalArgumentException("Can not search for null or empty formula name. The name should not empty and non null");
    }
    if (baseModel == null) {
      throw new IllegalArgumentException("BaseModel instance is a required argument here. It can not be null");
    }
    
    Root      mdoRoot         = null;
    MdFactory mdFactory       = null;
    OMRAdapter omr            = null;
    MdObjectStore mdObjectStore = null;
    try {
      // If user did not specify a tree location obtain and use ITMS Shared Formulas
      if (formulaLocation == null) {
        // The lookup runs before mdObjectStore is assigned below, so it receives a null store.
        Tree itFormulasTree =
          getITMSTreeByType(mdObjectStore,
              Workspace.getMdFactory().getOMIUtil().getFoundationReposID(),
              "ITMS:SharedITFormulas", false);
        if (itFormulasTree != null) {
          formulaLocation = ITMSDataUtil.getCompleteTreePath(itFormulasTree, new StringBuffer()).toString();
        }
      }

      String sOptions =
        "<" + "XMLSELECT" + " " + "search" + "=\"Document[@PublicType='" + 
        "ITFormula" + "'" + " and @" + "Name"
        + "='" + formulaName + "']\"/>";
      
      mdFactory = Workspace.getMdFactory();
      omr       = new OMRAdapter(baseModel, mdFactory, "LoadFormula");
      mdObjectStore = omr.getOMRStore();
      
      List objects =
         mdFactory.getOMIUtil().getMetadataObjectsSubset(mdObjectStore,
              Workspace.getMdFactory().getOMIUtil().getFoundationReposID(), "Document",
              8584, sOptions);


      if (objects.size() > 0) {
        // Map from the split folder path of each found formula to the formula itself.
        Map foundPaths = new HashMap(objects.size());
        Iterator iterator = objects.iterator();

        while (iterator.hasNext()){
          Root foundDocument = (Root)iterator.next();
          String path = "";
          try{
            // Only the first parent tree of each document is used to build its path.
            path = ITMSDataUtil.getCompleteTreePath((Tree)foundDocument.getTrees().get(0), new StringBuffer()).toString();
          } catch (Exception e) {
            // Means object does not have a parent tree. Discard.
             path = "";
          }
          // Only formulas whose folder path starts with formulaLocation are kept; a document with
          // no parent tree gets path "" and passes only when formulaLocation is itself empty.
          if (formulaLocation == null || path.startsWith(formulaLocation)) {
            // Keys are String[] arrays, which hash by identity, so two formulas with the same path
            // stay as separate entries. "/A/B/F".split("/") gives ["", "A", "B", "F"], length 4,
            // and the sort below ranks paths by that segment count.
            foundPaths.put(path.split("/"), foundDocument);
          }
        }
        
        // Sorting to find the closest in case of multiple hits. Number of items should be very small hence
        // simple bubble sort.
        Object[] paths = foundPaths.keySet().toArray();
        int length = paths.length;

        // Ascending bubble sort by segment count, so paths[0] is the shallowest hit. Ties keep
        // whatever order the HashMap key set gave them.
        for(int i=0; i<length-1; i++)
        {
          for(int j=0; j<length-1-i; j++)
          {
            if(((String[])paths[j+1]).length < ((String[])paths[j]).length)
            {
              String[] bubble = (String[])paths[j];
              paths[j] = paths[j+1];
              paths[j+1] = bubble;
            }
          }
        } 
        if (paths.length > 0) {
          String[] shortestPath = (String[])paths[0];
          mdoRoot = (Root)foundPaths.get(shortestPath);
        }
      }

      if (mdoRoot != null && mdoRoot.getCMetadataType().equals("Document")) {
        Document mdoDocument = (Document)mdoRoot;
        aFormula = (ITFormula)omr.acquireObjectUsingTemplate(mdoDocument);
      }
    } finally {
      // The store is disposed before the adapter it came from; both run even when the search
      // throws.
      if (mdObjectStore != null) {
        mdObjectStore.dispose();
      }
      if (omr != null) {
        omr.dispose();
      }
    }

    return aFormula ;
  }


  /**
   * Recursively traverses a tree up to the top, returns the path to the tree
   *
   * @param object - The tree to search the path
   * @param originalPath - Beware that correct input should be a new empty stringbuffer!
   * @return - String containing the full path.
   * @throws RemoteException
   * @throws MdException
   */
  public static StringBuffer getCompleteTreePath(Tree object, StringBuffer originalPath)
    throws RemoteException, MdException {
      if(object != null) {
        Tree tree = object;
        // Each level is prepended, so leaf C under B under A yields "/A/B/C". The caller must pass
        // an empty buffer, because any existing text stays at the end.
        originalPath.insert(0, "/");
        originalPath.insert(1, tree.getName());
        // The recursion climbs until getParentTree returns null.
        return getCompleteTreePath(tree.getParentTree(), originalPath);
      } else {
        return originalPath;
      } 
  }


  /**
   * Get the ITDataMart default tree (My Folder or ITDataMart Folder,...) for the Model
   *
   * @param store
   *                metadata object store
   * @param itmsTreeType
   *                type of default location (i.e. My Folder or ITDataMart Folder, CI Reports folder, ...)
   * @return Tree object returned as the default location tree object
   * @throws ServiceException
   * @throws RemoteException
   */
  
  public static Tree getDefaultLocationFor(MdObjectStore store, String itmsTreeType)
    throws RemoteException, ServiceException, MdException {
    String m_sContainerID = getRepositoryFQID(FOUNDATION);
    Tree mdoITDataMartTree = getITMSTreeByType(store ,m_sContainerID, itmsTreeType, false);
    // When no tree of that type exists in Foundation, the caller's My Folder is used; that can
    // itself be null.
    if(mdoITDataMartTree == null) {
      mdoITDataMartTree = getMyFolderLocation(store);
    }
    return mdoITDataMartTree;
  }

  public static Tree getDefaultLocationFor(OMRAdapter aOmr, String itmsTreeType)
  throws RemoteException, ServiceException, MdException {
    return getDefaultLocationFor(aOmr.getOMRStore(), itmsTreeType);
  }
  
  /**
   * Get the MyFolder folder location for ITDataMart or Adapter objects
   *
   * @param store
   *                metadata object store
   * @return Tree object returned as the MyFolder location tree object
   */

  
  public static Tree getMyFolderLocation(MdObjectStore store) {
    Tree myFolderTree = null;

    try {
      UserContextInterface userContext = Workspace.getWorkspace().getSessionContext().getUserContext();
      OMIServer omiServer = (OMIServer)userContext.getAuthServer();
      FolderInterface myFolder = omiServer.getHomeFolder(null, UserFolderType.MYFOLDER, null);
      // The tree object is built on the home folder's identifier, and its contents are then loaded
      // at all depths.
      myFolderTree = (Tree)Workspace.getMdFactory().createComplexMetadataObject(store, myFolder.getName(), "Tree", myFolder.getIdentifier());
      Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(myFolderTree, null, null, "", 8);        
    } catch(NullPointerException ex) {
      ex.printStackTrace();
    } catch(IllegalStateException e) {
      e.printStackTrace();
    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (ServiceException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }

    return myFolderTree;
  }
  
  public static Tree getMyFolderLocation(OMRAdapter aOmr) {
    return getMyFolderLocation( aOmr.getOMRStore() );
  }
  
  /**
   * Create an ITMS Tree object (sub folder under Tree). (Requires supplying the store).
   *
   * @param aStore
   *                  owning store for the tree object
   * @param sName
   *                  name for the new tree object
   * @param aParent
   *                  parent tree of the new tree object
   * @param sType
   *                  tree type (i.e. Foundation, Adapter, schedule, itdatamart,...)
   * @return the created tree object
   */
  public static Tree createITMSTreeObject(MdObjectStore aStore, String sName, Tree aParent, String sType)
    throws MdException, RemoteException {
    return createITMSTreeObject(Workspace.getMdFactory(), aStore, sName, aParent, sType);
  }

  /**
   * Create a Tree object (sub folder under Tree). (Requires supplying the store).
   *
   * @param aStore owning store for the tree object
   * @param sName name for the new tree object
   * @param aParent parent tree of the new tree object
   * @return the created tree object
   */
  public static Tree createTreeObject(MdObjectStore aStore, String sName, Tree aParent)
    throws MdException, RemoteException {
      return createTreeObject(Workspace.getMdFactory(), aStore, sName, aParent);
  }

  /**
   * Create an ITMS Tree object (sub folder under Tree). Prefer to use the <code>createITMSTreeObject</code>
   * variant that uses the OMRAdapter version directly.
   *
   * @param aFactory   an MdFactory to use for the creation.
   * @param aStore     owning store for the tree object
   * @param sName      name for the new tree object
   * @param aParent    parent tree of the new tree object
   * @param sType      tree type (i.e. Foundation, Adapter, schedule, itdatamart,...)
   *                   and subsequent lists.
   * @return           the created tree object. 
   */
  public static Tree createITMSTreeObject(MdFactory aFactory, MdObjectStore aStore, String sName, Tree aParent, String sType)
    throws MdException, RemoteException{
    // The tree is created first so that the type extension can be attached to it.
    Tree mdoTree = createTreeObject(aFactory, aStore, sName, aParent);
    setITMSTreeType(aFactory, aStore, mdoTree, sType);
    return mdoTree;
  }
  
  /**
   * Create an ITMS Tree object (sub folder under Tree). Prefer to use the <code>createITMSTreeObject</code>
   * variant that uses the OMRAdapter version directly.
   *
   * @param aFactory   an MdFactory to use for the creation.
   * @param aStore     owning store for the tree object
   * @param sName      name for the new tree object
   * @param aParent    parent tree of the new tree object
   * @return           the created tree object. 
   */
  public static Tree createTreeObject(MdFactory aFactory, MdObjectStore aStore, String sName, Tree aParent )
    throws MdException, RemoteException {
 
    String reposFQId = getRepositoryFQID(FOUNDATION);
    // Keeps only the part of the FQID after its first '.'; "X.Y" gives "Y". With no '.', indexOf
    // returns -1 and the whole string is kept.
    String reposId = reposFQId.substring(reposFQId.indexOf('.') + 1, reposFQId.length());
    Tree mdoTree =
        (Tree) aFactory.createComplexMetadataObject(aStore, sName, "Tree", reposId);

    mdoTree.setTreeType("BIP Folder");
    mdoTree.setPublicType("Folder");
    mdoTree.setUsageVersion(Folder.CURRENT_VERSION.encode());
    
    mdoTree.setName(sName);
    
    if (aParent != null)
    {
      // Adding to the parent's subtrees is what places the new tree in the folder hierarchy;
      // without a parent it stays unattached.
      aParent.getSubTrees().add(mdoTree);
    }

    return mdoTree;
  }
  
  /**
   * Create an ITMS Tree as a sub folder under an existing Tree.
   *
   * @param aOmr    the omr adapter to use for the acquisition.
   * @param aModel  the model to use for multi-object store object callback. 
   * @param aObjID     the object id for the tree in the omr adapter.
   * @param sName      name for the new tree object
   * @param sType      tree type (i.e. Foundation, Adapter, schedule, itdatamart,...)
   *                   and subsequent lists.
   * @return           the created tree object. 
   */
  public static Tree createITMSTreeObject(OMRAdapter aOmr, IModel aModel, String aObjID, String sName, String sType)
  throws MdException, RemoteException {
    Tree mdoTree = createTreeObject(aOmr, aModel, aObjID, sName);
    
    // The type extension is created only for a new id; an existing tree keeps its current
    // extensions untouched.
    if (aModel.isNewObjectID(aObjID)) {
      // The new extension's id is derived from the tree's id through the model.
      String aExtID = aModel.createIDForNewObject(mdoTree.getId()) ;
      setITMSTreeType( aOmr, mdoTree, sType, aExtID) ;
    }
    
    return mdoTree;
  }

  /**
   * Find or create an object of metadata type Tree with associated id.
   *
   * @param aOmr     the omr adapter to use for the acquisition.
   * @param aModel   the model to use for multi-object store object callback. 
   * @param aObjID   the object id for the tree in the adapter omr adapter.
   * @param sName    name to use for new tree object 
   * @return           the Tree object. New or existing.
   */
  public static Tree createTreeObject(OMRAdapter aOmr, IModel aModel, String aObjID, String sName)
  throws MdException, RemoteException {
    Tree mdoTree = (Tree) aOmr.acquireOMRObject(aObjID, "Tree" );

    // Only a tree the model reports as new gets its folder attributes and name; an acquired
    // existing tree is returned as loaded.
    if (aModel.isNewObjectID(aObjID)) {
      mdoTree.setTreeType("BIP Folder");
      mdoTree.setPublicType("Folder");
      mdoTree.setUsageVersion(Folder.CURRENT_VERSION.encode());
      mdoTree.setName(sName);
    }
    
    return mdoTree;
  }

  /**
   * Thin wrapper for createFolderObject that also sets the ITMS tree type
   * @param omr
   * @param model
   * @param sID
   * @param aType
   * @return  the new folder
   * @throws MdException
   * @throws RemoteException
   */
  public static IFolder createITMSFolderObject( OMRAdapter omr, IModel model, String sID, String aType)
    throws MdException, RemoteException {
    
    IFolder folder = createFolderObject(omr, model, sID, aType);
    // As with trees, only a new folder receives the type extension; its id is derived from the
    // Foundation FQID.
    if (model.isNewObjectID(sID)) {
      String aExtID = model.createIDForNewObject(getRepositoryFQID(FOUNDATION)) ;
      setITMSTreeType(omr, (Tree)omr.acquireOMRObject(folder), aType, aExtID) ;    
    }
    return folder;
  }
  
  /**
   * Create an IFolder using the provided information. The actual 
   * object type created depends on the omr adapter create method,
   * and thus is not defined here. Currently the new folder will be
   * a Tree object.
   * @param omr
   * @param model
   * @param sID
   * @param aType
   * @return the new folder
   * @throws MdException
   * @throws RemoteException
   */
  public static IFolder createFolderObject( OMRAdapter omr, IModel model, String sID, String aType )
    throws MdException, RemoteException {
    BaseFolder folder = new BaseFolder( sID, model);
    if (model.isNewObjectID(sID)) {
      Tree mdoTree = (Tree) omr.acquireOMRObject(folder);
      // The folder's name is the type string itself.
      mdoTree.setName(aType);
      mdoTree.setTreeType("BIP Folder");
      mdoTree.setPublicType("Folder");
      mdoTree.setUsageVersion(Folder.CURRENT_VERSION.encode());
    }
    return folder;
  }

  /**
   * Get the ITMS Tree
   *
   * @param store
   *                metadata object store
   * @param reposFQId
   *                repository fully qualified id
   * @param treeType
   *                ITMS tree type
   * @return the Tree type tree found in the metadata repository
   * @throws RemoteException
   * @throws MdException
   */
  public static Tree getTree(MdObjectStore store, String reposFQId,
                             String treeType) throws RemoteException, MdException 
  {
    return getTree(Workspace.getMdFactory(), store, reposFQId, treeType);
  }
  
  /**
   * Get the ITMS Tree
   *
   * @param mdFact
   *                the metadata foctory to use for the search
   * @param store
   *                metadata object store
   * @param reposFQId
   *                repository fully qualified id
   * @param treeType
   *                ITMS tree type
   * @return the Tree type tree found in the metadata repository
   * @throws RemoteException
   * @throws MdException
   */
  public static Tree getTree(MdFactory mdFact, MdObjectStore store, String reposFQId,
                             String treeType) throws RemoteException, MdException 
  {
    Tree mdoTree = null;
    StringBuffer buf = new StringBuffer();
    buf.append("<");
    buf.append("XMLSELECT");
    // Trees are matched on an Extension named ITMSTreeType whose value equals treeType; the first
    // hit is returned, or null.
    buf.append(" Search=\"Tree[Extensions/Extension[@name='");
    buf.append("ITMSTreeType");
    buf.append("' and @value='");
    buf.append(treeType);
    buf.append("']]\"/>");
    String sOptions = buf.toString();

    List found =
      mdFact.getOMIUtil().getMetadataObjectsSubset(store, reposFQId, "Tree",
           8584,
                                                   sOptions);

    if (found.size() > 0)
    {
      mdoTree = (Tree) found.get(0);
    }

    return mdoTree;
  }

  /**
   * Get the the adapter's Tree for the given adapterKey
   *
   * @param store
   *                metadata object store
   * @param reposFQId
   *                repository fully qualified id
   * @param adapterKey
   *                adapter's unique identifier key
   * @param getAssociatedObjects
   *                get all sub objects along with the ITMS Tree
   * @return Tree for the given adapter key
   * @throws RemoteException
   * @throws MdException
   */
  public static Tree getAdapterTree(MdObjectStore store, String reposFQId,
                                    String adapterKey, boolean getAssociatedObjects)
                                    throws MdException, RemoteException
  {
    Tree tree = null;
    StringBuffer buf = new StringBuffer();
    buf.append("<");
    buf.append("XMLSELECT");
    buf.append(" Search=\"Tree[Extensions/Extension[@name='");
    buf.append("ITMSTreeType");
    buf.append("' and @value='");
    buf.append("ITMS:Adapter");
    // Both the adapter type and the adapter key must match on the same tree.
    buf.append("']]");
    buf.append("[Extensions/Extension[@name='");
    buf.append("ITMSAdapterKey");
    buf.append("' and @value='");
    buf.append(adapterKey);
    buf.append("']]\"/>");
    buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
    if (getAssociatedObjects)
    {
      buf.append("<Extensions/><SubTrees/><Members/>");
    }
    buf.append("</Tree>");
    buf.append("</TEMPLATES>");
    String sOptions = buf.toString();

    List found =
      Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(store, reposFQId, "Tree",
                                   8588,
                                   sOptions);

    if (found.size() > 0)
    {
      tree = (Tree) found.get(0);
    }

    return tree;
  }

  /**
   * Get the the adapter's adapter key for the given tree name
   *
   * @param store
   *                metadata object store
   * @param reposFQId
   *                repository fully qualified id
   * @param adapterName
   *                name of the adapter tree
   * @param getAssociatedObjects
   *                get all sub objects along with the ITMS Tree
   * @return adapter key for the given adapter tree
   * @throws RemoteException
   * @throws MdException
   */
  public static String getAdapterKeyForAdapterName(MdObjectStore store, String reposFQId,
                                                   String adapterName, boolean getAssociatedObjects)
                                                   throws MdException, RemoteException
  {
    Tree tree = null;
    StringBuffer buf = new StringBuffer();
    buf.append("<");
    buf.append("XMLSELECT");
    buf.append(" Search=\"*[@Name='");
    buf.append(adapterName);
    buf.append("']");
    buf.append("[Extensions/Extension[@name='");
    buf.append("ITMSTreeType");
    buf.append("' and @value='");
    buf.append("ITMS:Adapter");
    buf.append("']]\"/>");
    buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
    if (getAssociatedObjects)
    {
      buf.append("<Extensions/><SubTrees/><Members/>");
    }
    buf.append("</Tree>");
    buf.append("</TEMPLATES>");
    String sOptions = buf.toString();

    List found =
      Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(store, reposFQId, "Tree",
                                   8588,
                                   sOptions);

    if (found.size() > 0)
    {
      tree = (Tree) found.get(0);
      // get the adapter key
      return getExtensionValue(tree, "ITMSAdapterKey");
    }
    return null;
    }

  /**
   * Get the list of Adapters
   *
   * @param store
   *                metadata store
   * @param reposFQId
   *                repository fully qualified id
   * @param itmsTreeType
   *                tree type that will contain the list of adapters
   * @param getAssociatedObjects
   *                get all sub objects along with the ITMS Tree
   * @return list of Adapters found for the given metadata repository
   * @throws MdException
   * @throws RemoteException
   */
  public static List getAdapters(MdObjectStore store, String reposFQId,
                                 String itmsTreeType, boolean getAssociatedObjects)
                                 throws MdException, RemoteException
  {
    Tree adaptersTree = getITMSTreeByType(store, reposFQId, itmsTreeType, getAssociatedObjects);
    // The tree of itmsTreeType must exist; a null result from the lookup fails at this call.
    AssociationList subTrees = adaptersTree.getSubTrees();
    int iSize = subTrees.size();
    ArrayList adapterTrees = new ArrayList(iSize);
    for (int i=0; i< iSize;i++) {
      adapterTrees.add((Tree) subTrees.get(i));
    }
    return adapterTrees;
  }

  /**
   * Get the ITMS Tree
   *
   * @param store
   *                metadata object store
   * @param reposFQId
   *                repository fully qualified id
   * @param itmsTreeType
   *                ITMS tree type
   * @param getAssociatedObjects
   *                get all sub objects along with the ITMS Tree
   * @return the Tree type tree found in the metadata repository
   * @throws RemoteException
   * @throws MdException
   */
  public static Tree getITMSTreeByType(MdObjectStore store, String reposFQId, String itmsTreeType,
                                       boolean getAssociatedObjects)
                                       throws MdException, RemoteException
  {
    Tree tree = null;
    StringBuffer buf = new StringBuffer();
    buf.append("<");
    buf.append("XMLSELECT");
    buf.append(" Search=\"Tree[Extensions/Extension[@name='");
    buf.append("ITMSTreeType");
    buf.append("' and @value='");
    buf.append(itmsTreeType);
    buf.append("']]\"/>");
    buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
    if (getAssociatedObjects)
    {
      // Extensions, subtrees and members are fetched only when asked for; otherwise the tree
      // carries just its listed attributes.
      buf.append("<Extensions/><SubTrees/><Members/>");
    }
    buf.append("</Tree>");
    buf.append("</TEMPLATES>");
    String sOptions = buf.toString();

    List found =
      Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(store, reposFQId, "Tree",
                                  8588,
                                  sOptions);

    if (found.size() > 0)
    {
      tree = (Tree) found.get(0);
    }

    return tree;
  }

  /**
   * Get the ITMS Tree
   *
   * @param store
   *                metadata object store
   * @param reposFQId
   *                repository fully qualified id
   * @param itmsTreeType
   *                ITMS tree type
   * @return the Tree type tree found in the metadata repository
   * @throws RemoteException
   * @throws MdException
   */
  public static Tree getITMSTreeByType(MdObjectStore store, String reposFQId,
                                       String itmsTreeType)
                                       throws MdException, RemoteException
  {
    return getITMSTreeByType(store, reposFQId, itmsTreeType, false);
  }

  /**
   * Get list of ServerComponent objects that are HTTP Servers
   *
   * @param store
   *                metadata object store
   * @return list of content servers found in the metadata repository
   * @throws MdException
   * @throws RemoteException
   */
  public static List getContentServers(MdObjectStore store)
    throws MdException, RemoteException {
    String sOptions = "<XMLSelect search=\"*[@ProductName='Http Server' and @ClassIdentifier='"
      + "DAC0D7F0-10DA-11D6-8816-AA0004006D06"
      + "']\"/> <TEMPLATES><ServerComponent><DataPackages><Directory/></DataPackages></ServerComponent></TEMPLATES>";
    
    String reposFQId = getRepositoryFQID(FOUNDATION);
    
    List foundCS =
      Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(store, reposFQId,
                                                            "ServerComponent",
                                                           8588,
                                                                           sOptions);

    return foundCS;
  }

  /**
   * Determines if the current default content server has the ITRM default Directory path
   *
   * @param serverComponentImpl
   *                server to check the directory listing for
   * @return boolean indicating if the server has the appropriate directory path
   * @throws java.rmi.RemoteException
   * @throws com.ralnoro.metadata.remote.MdException
   */
  public static boolean containsDefaultDirectoryPath( ServerComponentImpl serverComponentImpl ) 
  throws RemoteException, MdException {
    if (serverComponentImpl != null)
    {
      AssociationList dataPackages = serverComponentImpl.getDataPackages();
      int dataPackagesSize = dataPackages.size();
      for (int i =0; i < dataPackagesSize; i++)
      {
        DirectoryImpl directoryImpl =
          (DirectoryImpl) dataPackages.get(i);
        String directoryName = directoryImpl.getDirectoryName();
        // The prefix is matched case-sensitively, and every data package is cast to DirectoryImpl.
        if ( directoryName.startsWith("/SASContentServer/repository/default/sasdav/ITRM") )
        {
          return true;
        }
      }
    } // end if
    return false;
  }
  
  


  /**
   * Get list of ServerContext objects
   *
   * @param store
   *                metadata object store
   * @return list of serverContexts found in the metadata repository
   * @throws MdException
   * @throws RemoteException
   */
  public static List getServerContexts(MdObjectStore store) throws MdException, RemoteException 
  {
    String sOptions = "<TEMPLATES><ServerContext><ComputeTasks/><DataPackages/></ServerContext></TEMPLATES>";
    String reposFQId = getRepositoryFQID(FOUNDATION);
    
    List found = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(store, reposFQId,
                                                                      "ServerContext",
                                                               8460,
                                                                               sOptions);
    return found;
  }

  /**
   * Gets the server context that should be used as the default for invocations (i.e. ITRM run). The server context
   * is determined by attempting to find a server context whose name matches an application server.  If no server context
   * is found, search begins first with
   * 1) "SASITRM", 2) "SASApp", and finally "SASMain"
   *
   * @param store metadata store
   *
   * @return the default server context for invocations based on application server or null (if one cannot be resolved)
   */
  public static ServerContext getDefaultServerContext(MdObjectStore store) throws MdException, RemoteException {

    // get the default logical application server name.
    ServerContext def = null;
    // The lookup order is the workspace's default application server, then SASITRM, then SASApp,
    // then SASMain. Each step refetches every server context, so up to four queries run.
    String defName = WsAppServer.getDefaultAppServerName();
    if (defName != null)
    {
      def = getServerContext(store, defName);
    }

    // if server context could not be resolved above, attempt with "SASITRM".
    if (def == null)
    {
      defName = "SASITRM";
      def = getServerContext(store, defName);
    }

    // if server context could not be resolved above, attempt with "SASApp".
    if (def == null)
    {
      defName = "SASApp";
      def = getServerContext(store, defName);
    }

    // if server context could not be resolved above, attempt with "SASMain".
    if (def == null)
    {
      defName = "SASMain";
      def = getServerContext(store, defName);
    }

    return def;
  }

  /**
   * Gets the server context whose name equals serverName
   *
   * @param store metadata store
   * @param serverName name of server context to attempt to find
   *
   * @return the named ServerContext or null if the name cannot be resolved
   */
  public static ServerContext getServerContext(MdObjectStore store, String serverName) throws MdException, RemoteException {

    List l = getServerContexts(store);
    if (l != null && l.size() > 0) {
      for (int i = 0; i < l.size(); i++) {
        ServerContext sc = (ServerContext) l.get(i);
        // The name match is exact and case-sensitive; the first context with that name wins.
        if (sc.getName().equals(serverName)) {
          return sc;
        }
      }
    }

    return null;
  }

  /**
   * Add the Keyword to the complexMetadata Object against the given name and returns boolean.
   *
   * @param mdoRoot
   *                complexMetadata Object of type Root
   * @param aName
   *                Name of the keyword
   * @return returns true if keyword added successfully against the mdo root.
   * @throws RemoteException
   * @throws MdException
   */
  public static boolean addKeywordTo(MdObjectStore aStore, Root mdoRoot, String aName)
                              throws RemoteException, MdException {
    
    Keyword keyword = null;
    
    // The call is refused only when both arguments are null.
    if (mdoRoot == null && aName == null) {
      throw new IllegalArgumentException(
              "Input argument can not be null: mdoRoot -"  
              + mdoRoot + " aName " + aName);
    }

    AssociationList mdoKeywords = mdoRoot.getKeywords(false);
    Iterator iterator = mdoKeywords.iterator();

    while (iterator.hasNext()) {
      Keyword mdoKeyword = (Keyword) iterator.next();

      // Keyword names compare case-sensitively; an existing one makes this return false and
      // nothing is added.
      if (mdoKeyword.getName().equals(aName)) {
        return false;
      }
    }

    MdFactory factory = Workspace.getMdFactory();
    // The keyword is created in the same repository as the object it tags.
    keyword = (Keyword) factory.
                createComplexMetadataObject(aStore, aName, "Keyword", mdoRoot.getRepositoryID());
    mdoKeywords.add(keyword);
    return true;
  }

  public static boolean addKeywordTo(OMRAdapter aOmr, Root mdoRoot, String aName)
  throws RemoteException, MdException {
    
    Keyword keyword = null;
        
    // The call is refused only when all three arguments are null.
    if (aOmr == null && mdoRoot == null && aName == null) {
      throw new IllegalArgumentException(
              "Input argument can not be null: aOmr-" + aOmr 
              + " mdoRoot -"  
              + mdoRoot + " aName " + aName);
    }

    AssociationList mdoKeywords = mdoRoot.getKeywords(false);
    Iterator iterator = mdoKeywords.iterator();

    while (iterator.hasNext()) {
      Keyword mdoKeyword = (Keyword) iterator.next();

      if (mdoKeyword.getName().equals(aName)) {
        return false;
      }
    }
    
    MdObjectStore aStore = aOmr.getOMRStore();
    keyword = (Keyword) aOmr.getOMRFactory().
                createComplexMetadataObject(aStore, aName, "Keyword", mdoRoot.getRepositoryID());
    mdoKeywords.add(keyword);
    return true;
  }
    
  /**
   * Check if a keyword exists against the complexMetadata Object with the given name and returns boolean.
   *
   * @param mdoRoot
   *                complexMetadata Object of type Root
   * @param sKeywordName
   *                keyword name
   * @return boolean
   * @throws RemoteException
   * @throws MdException
   */
  public static boolean isKeywordExist(Root mdoRoot, String sKeywordName)
                                throws RemoteException, MdException
  {
    AssociationList mdoKeywords = mdoRoot.getKeywords();
    Iterator iterator = mdoKeywords.iterator();
    while ( iterator.hasNext() )
    {
      Keyword mdoKeyword = (Keyword) iterator.next();
      // Case-sensitive exact name match.
      if (mdoKeyword.getName().equals(sKeywordName))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Get a SAS Library complexMetadata Object
   *
   * @param aStore
   *                MdObjectStore to search within
   * @param factory
   *                MdFactory factory that is performing the operation
   * @param name
   *                logical name of the SAS library
   * @param libraryID
   *                id of the SAS library
   * @param aPath
   *                external path of the SAS library
   * @param aLibref
   *                libref for the SAS library
   * @param akeyword
   *                keyword to be associated with the library so it can be easily searched
   * @param sEngine
   *                engine to load the library
   * @param server
   *                DeployedComponent server used to load the library
   * @return SASLibrary object
   * @throws RemoteException
   * @throws MdException
   */
  public static SASLibrary getSASLibrary(MdObjectStore aStore,
                                         MdFactory factory,
                                         String name,
                                         String libraryID,
                                         String aPath,
                                         String aLibref,
                                         String akeyword,
                                         String sEngine,
                                         ServerContext server)
                                         throws RemoteException, MdException
  {
    String reposFQId = getRepositoryFQID(FOUNDATION);
    // Same FQID reduction; the Directory, and the library when no libraryID is given, are created
    // with this id.
    String reposId = reposFQId.substring(reposFQId.indexOf('.') + 1, reposFQId.length());
    
    Directory mdoDirectory = (Directory)factory.createComplexMetadataObject(
      aStore,
      "Directory",
      "Directory",
      reposId);
   
    mdoDirectory.setName("Directory");
    mdoDirectory.setDirectoryName(aPath);

    if (libraryID == null)
    {
      libraryID = reposId;
    }
    
    // The libref is used as the initial object name; the logical name, when non-null, replaces it
    // below.
    SASLibrary mdoSASLibrary = (SASLibrary)factory.createComplexMetadataObject(
        aStore, 
        aLibref, 
        "SASLibrary", 
        libraryID);

    mdoSASLibrary.setPublicType("Library");
    mdoSASLibrary.setUsageVersion(OMRSASLibrary.CURRENT_VERSION.encode());
    
    // The Directory holding aPath becomes a using package of the library, so the path travels with
    // it.
    mdoSASLibrary.getUsingPackages().add(mdoDirectory);
            
    


    if (name != null)
    {
      mdoSASLibrary.setName(name);
    }
    if (aLibref != null)
    {
      mdoSASLibrary.setLibref(aLibref);
    }

    if (sEngine != null)
    {
      mdoSASLibrary.setEngine(sEngine);
    }

    if (server != null)
    {
      AssociationList mdoDeployedComponents = mdoSASLibrary.getDeployedComponents();
      mdoDeployedComponents.add(server);
    }

    if (akeyword != null)
    {
      // Passes the store, so the keyword is created in mdoSASLibrary's own repository; a keyword
      // with the same name is not added twice.
      addKeywordTo(aStore, mdoSASLibrary, akeyword);
    }

    return mdoSASLibrary;
  }

  /**
   * Get a SAS Library complexMetadata Object
   *
   * @param aStore
   *                MdObjectStore to search within
   * @param name
   *                logical name of the SAS library
   * @param libraryID
   *                id of the SAS library
   * @param aPath
   *                external path of the SAS library
   * @param aLibref
   *                libref for the SAS library
   * @param akeyword
   *                keyword to be associated with the library so it can be easily searched
   * @param sEngine
   *                engine to load the library
   * @param server
   *                DeployedComponent server used to load the library
   * @return SASLibrary object
   * @throws RemoteException
   * @throws MdException
   */
  public static SASLibrary getSASLibrary(MdObjectStore aStore,
                                         String name,
                                         String libraryID,
                                         String aPath,
                                         String aLibref,
                                         String akeyword,
                                         String sEngine,
                                         ServerContext server)
                                         throws RemoteException, MdException
  {
    return getSASLibrary(aStore, 
                         Workspace.getMdFactory(),
                         name, 
                         libraryID, 
                         aPath, 
                         aLibref, 
                         akeyword,
                         sEngine,
                         server);
  }

  /**
   * Create a SASLibrary object from given information.
   *
   * @param omr the omr adapter to use for the acquisition (along with aStore).
   * @param name logical name of library
   * @param aLibref libref of library
   * @param aPath library location path
   * @param aKeyword keyword for library
   * @param server deployed component which is the server
   *
   * @return SASLibrary object
   *
   * @throws RemoteException
   * @throws MdException
   */
  public static SASLibrary createSASLibrary(OMRAdapter omr,
                                            String name,
                                            String aLibref,
                                            String aPath,
                                            String aKeyword,
                                            ServerContext server)
                                            throws MdException, RemoteException 
  {
    MdObjectStore aStore = omr.getOMRStore();
    SASLibrary sLib = getSASLibrary(aStore, name, null, aPath, aLibref, aKeyword, null,
                                    server);
    return sLib;
  }

  /**
   * Create a SASLibrary object from given information.
   *
   * @param omr the omr adapter to use for the acquisition (along with aStore).
   * @param name logical name of library
   * @param aLibref libref of library
   * @param aPath library location path
   * @param aKeyword keyword for library
   * @param server deployed component which is the server
   * @param tree ITMS tree to associate with library
   *
   * @return SASLibrary object
   *
   * @throws RemoteException
   * @throws MdException
   */
  public static SASLibrary createSASLibrary(OMRAdapter omr,
                                            String name,
                                            String aLibref,
                                            String aPath,
                                            String aKeyword,
                                            ServerContext server,
                                            Tree tree)
                                            throws MdException, RemoteException {
    SASLibrary sLib = createSASLibrary(omr, name, aLibref, aPath, aKeyword, server);
    if (tree != null) {
      AssociationList libT = sLib.getTrees();
      libT.add(tree);
      // The list is written back through the setter after the add.
      sLib.setTrees(libT);
    }
    return sLib;
  }

  /**
   * Create a Base Model Library object from given information.
   *
   * @param omr the omr adapter to use for the acquisition (along with aStore).
   * @param model the model owning the new library
   * @param name logical name of library
   * @param aLibref libref of library
   * @param aPath library location path
   * @param aKeyword keyword for library
   * @param server deployed component which is the server
   * @param folder ITMS folder to associate with library
   *
   * @return BaseLibrary object
   *
   * @throws RemoteException
   * @throws MdException
   */
  public static BaseLibrary createBaseLibrary(OMRAdapter omr,
                                              BaseModel model,
                                              String name,
                                              String aLibref,
                                              String aPath,
                                              String aKeyword,
                                              ServerContext server,
                                              IFolder folder)
                                              throws MdException, RemoteException {
    Tree t = null;
    if (folder != null) {
      t = (Tree) omr.acquireOMRObject(folder);
    } 
    SASLibrary sLib = createSASLibrary(omr, name, aLibref, aPath, aKeyword, server, t);
    
    // These two setters repeat what getSASLibrary set, immediately before the library is
    // persisted.
    sLib.setPublicType("Library");
    sLib.setUsageVersion(OMRSASLibrary.CURRENT_VERSION.encode());
    // Persisting must happen before BaseLibrary is built, because loadFromOMR below reads the
    // library by its id.
    sLib.updateMetadataAll();
    
    BaseLibrary bLib = new BaseLibrary(sLib.getId(), model);
    bLib.loadFromOMR(omr);
    return bLib;
  }
  
  /**
   * Create a staging Base Model Library object from given information,
   * using the server of the given data mart.
   *
   * @param omr the omr adapter to use for the acquisition (along with aStore).
   * @param name logical name of library
   * @param aLibref libref of library
   * @param aPath library location path
   * @param dm data mart whose server and model are used
   * @param folder ITMS folder to associate with library
   *
   * @return BaseLibrary object
   *
   * @throws RemoteException
   * @throws MdException
   */
  public static BaseLibrary createStagingLibrary(OMRAdapter omr,
                                              String name,
                                              String aLibref,
                                              String aPath,
                                              ITDataMart dm,
                                              IFolder folder)
                                              throws MdException, RemoteException {
    ServerContext sc = null;
    
    IServer is = dm.getServer();
    if (is != null) {
      sc = (ServerContext) omr.acquireOMRObject(is);
    }
    
    // The keyword "StageLibrary" tags the library for later keyword searches; the aggregation
    // variants use "AggregationLibrary" instead.
    return createBaseLibrary(omr, (BaseModel) dm.getModel(), name, aLibref, aPath, "StageLibrary", sc, folder);
  }

  /**
   * Create an aggregation Base Model Library object from given information,
   * using the server of the given data mart.
   *
   * @param omr the omr adapter to use for the acquisition (along with aStore).
   * @param name logical name of library
   * @param aLibref libref of library
   * @param aPath library location path
   * @param dm data mart whose server and model are used
   * @param folder ITMS folder to associate with library
   *
   * @return BaseLibrary object
   *
   * @throws RemoteException
   * @throws MdException
   */
  public static BaseLibrary createAggregationLibrary(OMRAdapter omr,
                                              String name,
                                              String aLibref,
                                              String aPath,
                                              ITDataMart dm,
                                              IFolder folder)
                                              throws MdException, RemoteException {
    ServerContext sc = null;
    
    IServer is = dm.getServer();
    if (is != null) {
      sc = (ServerContext) omr.acquireOMRObject(is);
    }
    
    return createBaseLibrary(omr, (BaseModel) dm.getModel(), name, aLibref, aPath, "AggregationLibrary", sc, folder);
  }
  
  public static BaseLibrary createDefaultStagingLibrary(OMRAdapter omr,
                                                 String name,
                                                 String aLibref,
                                                 String os,
                                                 ITDataMart dm,
                                                 IFolder folder)
  throws MdException, RemoteException {
    ServerContext sc = null;

    IServer is = dm.getServer();
    if (is != null) {
      sc = (ServerContext) omr.acquireOMRObject(is);
    }

    String defRoot = dm.getDefaultRootPath();
    // The path is the data mart's default root plus "stg", assembled by LibraryUtil for the given
    // os.
    String newPath = LibraryUtil.assemblePath(defRoot, "stg", os);
    return createBaseLibrary(omr, (BaseModel) dm.getModel(), name, aLibref, newPath, "StageLibrary", sc, folder);
  }

  public static BaseLibrary createDefaultAggregationLibrary(OMRAdapter omr,
                                                            String name,
                                                            String aLibref,
                                                            String os,
                                                            ITDataMart dm,
                                                            IFolder folder)
  throws MdException, RemoteException {
    ServerContext sc = null;

    IServer is = dm.getServer();
    if (is != null) {
      sc = (ServerContext) omr.acquireOMRObject(is);
    }

    String defRoot = dm.getDefaultRootPath();
    // Same as the staging variant, with "agg" as the subfolder.
    String newPath = LibraryUtil.assemblePath(defRoot, "agg", os);
    return createBaseLibrary(omr, (BaseModel) dm.getModel(), name, aLibref, newPath, "AggregationLibrary", sc, folder);
  }
  
  /**
   * Returns the ITMS treeType from extensions
   *
   * @param aTree
   *                Tree object that has the ITMS treeType extension attached to it
   * @return the ITMS treeType from extension
   * @throws MdException
   * @throws RemoteException
   */
  public static String getITMSTreeType(Tree aTree) throws MdException, RemoteException
  {
    String type = null;
    List extensions = aTree.getExtensions();
    int extSize = extensions.size();
    for ( int i = 0; i < extSize; i++)
    {
      Extension extension = (Extension)extensions.get(i);
      // Extension names compare case-insensitively; the first match wins and its value is returned
      // untrimmed.
      if (extension.getName().equalsIgnoreCase("ITMSTreeType"))
      {
        type = extension.getValue();
        break;
      }
    }
    return type;
  }

  /**
   * Returns the value of the extension of the given extensionName for the supplied tree
   * for example, if supplied a tree and the name of "ITMSTreeType", this method
   * will return the value of the ITMS treeType extension attached to the supplied
   * tree instance.
   *
   * @param aTree
   *                Tree object that will be queried for its extensions.
   * @param extensionName
   *                String representing the extension for which a value is desired
   * @return String the value of the extension property for the supplied object
   * @throws MdException
   * @throws RemoteException
   */
  public static String getExtensionValue( Tree aTree, String extensionName )
  throws MdException, RemoteException {
    String value = null;
    List extensions = aTree.getExtensions();
    int extSize = extensions.size();
    for ( int i = 0; i < extSize; i++)
    {
      Extension extension = (Extension)extensions.get(i);
      if (extension.getName().equalsIgnoreCase(extensionName))
      {
        value = extension.getValue();
        if (value != null) {
          // Unlike getITMSTreeType, the value here is trimmed.
          value = value.trim();
        }
        break;
      }
    }
    return value;
  }
  
  /**
   * Set the ITMS treeType to extension with the defined aFactory (uses create object method)
   *
   * @param aFactory
   *                an MdFactory to use for the creation.
   * @param aStore
   *                owning store for the tree object
   * @param aTree
   *                Tree object
   * @param aTreeType
   *                ITMS tree type String
   * @throws MdException
   * @throws RemoteException
   */
  public static void setITMSTreeType(MdFactory aFactory, MdObjectStore aStore, Tree aTree, String aTreeType)
    throws MdException, RemoteException
  {
    List extensions = aTree.getExtensions();
    String reposFQId = getRepositoryFQID(FOUNDATION);
    // Same FQID-to-repository-id reduction as in createTreeObject: the text after the first '.'.
    String reposId = reposFQId.substring(reposFQId.indexOf('.') + 1, reposFQId.length());
    Extension mdoExtension =  (Extension)aFactory.
        createComplexMetadataObject( aStore, "ITMSTreeType", "Extension", reposId);
    mdoExtension.setValue( aTreeType);
    extensions.add(mdoExtension);
  }

  /**
   * Set the ITMS treeType to extension with the defined aFactory (uses acquire object method)
   *
   * @param aOmr
   *                an OMRAdapter to use for the acquisition. Also uses the store associated with that adapter.
   * @param aTree
   *                the tree to be updated.
   * @param aTreeType
   *                ITMS tree type String
   * @param aExtID
   *                The ID for the extension object to be updated and made part of the collection of extension
   *                objects for the object being updated.
   * @throws MdException
   * @throws RemoteException
   */
  public static void setITMSTreeType(OMRAdapter aOmr, Tree aTree, String aTreeType, String aExtID)
  throws MdException, RemoteException {
    // The extension list is read without a server refresh, so unsaved additions on aTree are kept.
    List extensions = aTree.getExtensions(false);
    Extension extension = 
      (Extension) aOmr.acquireOMRObject( aExtID, "Extension" );
    // The acquired extension is renamed and revalued even if it already existed under another
    // name.
    extension.setName("ITMSTreeType");
    extension.setValue(aTreeType);
    extensions.add(extension);
  }

  /**
   * Get the tree of the ITDataMart that the given root object belongs to
   *
   * @param factory
   *                the metadata factory to use
   * @param store
   *                metadata store
   * @param root
   *                object whose ITDataMart tree is searched
   * @return Tree object returned as the IT DataMart tree object
   * @throws RemoteException
   * @throws MdException
   */
  public static Tree getITDataMartTreeFor(MdFactory factory, MdStore store, Root root)
    throws RemoteException, MdException 
    {
      List trees = null;

      String metadataType = root.getCMetadataType();

      // Walks upward: a tree whose first group has public type ITDataMart marks the data mart, and
      // the tree above it is reloaded and returned.
      if (metadataType.equalsIgnoreCase("Tree"))
      {
        Tree treeObj = (Tree)root;
        List groups = treeObj.getGroups();

        if (groups.size() > 0)
        {
          Group group = (Group) groups.get(0);

          if (group.getPublicType().equalsIgnoreCase("ITDataMart"))
          {
            Tree foundTree = treeObj.getParentTree();
            return getTreeFor(factory, store, foundTree);
          }
          trees = treeObj.getParentTrees();
        }
        else
        {
          // A tree that does not mark a data mart climbs on through its parents.
          trees = treeObj.getParentTrees();
        }
      }
      else
      {
        // Any other object starts the climb from its first owning tree.
        trees = root.getTrees();
      }

      Iterator iterator = trees.iterator();
      // Only the first parent is followed; reaching an object with no parents returns null.
      if (iterator.hasNext())
      {
        Root subRoot = (Root) iterator.next();
        return getITDataMartTreeFor(factory, store, subRoot);
      }

      return null;
    }

  public static Tree getITDataMartTreeFor(MdStore store, Root root) 
    throws RemoteException, MdException {
    return getITDataMartTreeFor(Workspace.getMdFactory(), store, root);
  }
  
  /**
   * Retrieves ITDataMart object for given OMRObjectId and type. OMRObjectId and type must be properly supplied to get properly objects
   * back.
   *
   * @param omr - Is used from ModelImpl
   * @param rootId - OMRObjectID of some Root object
   * @param rootType - OMRType of some Root object.
   * @return ITDataMart object to which the root belongs
   * @throws RemoteException
   * @throws MdException
   */
  public static ITDataMart getITDataMartFor(OMRAdapter omr,
                                            String rootId,
                                            String rootType)
                                            throws RemoteException, MdException {
    Root mdoRoot = omr.acquireOMRObject(rootId, rootType);
    
    if (mdoRoot == null) {
      throw new IllegalArgumentException("No object is found with give ID " + rootId
                + "/*I18nOK:EMS*/ and type " + rootType);
    } else {
      Tree mdoDataMart = getITDataMartTreeFor(Workspace.getMdFactory(), omr.getOMRStore(), mdoRoot);
    
      if (mdoDataMart != null) {      
        // The first member of the data mart tree is taken to be the data mart's Group.
        List mdoGroups = mdoDataMart.getMembers();
        if (mdoGroups.size() > 0) {
          Group mdoGroup = (Group) mdoGroups.get(0);
          return (ITDataMart) omr.acquireObjectUsingTemplate(mdoGroup);
        }
        
      }
      return null;
    }
  }
  
  /**
   * @param omr - Is used from ModelImpl
   * @param baseObject - The object to which the ITDataMart object is searched for
   * @return - the ITDatamart object where the object is belonging to. 
   * @throws RemoteException
   * @throws MdException
   */
  public static ITDataMart getITDataMartFor(OMRAdapter omr, IComplexPersistableObject baseObject)
  throws RemoteException, MdException {
    return ITMSDataUtil.getITDataMartFor(omr, baseObject.getID(), baseObject.getOMRType());
  }


  /**
   * Reloads the given tree together with its parent tree and groups.
   */
  private static Tree getTreeFor(MdFactory factory, MdStore store, Root root)
    throws RemoteException, MdException 
  {
    String template = "<Templates><Tree><ParentTree/><Groups/></Tree></Templates>";

    // Reloads the tree with its parent tree and groups, so the caller can keep walking upward.
    return (Tree) factory.getOMIUtil().getMetadataAllDepths(root, new ArrayList(), new ArrayList(),
                                                 template, 9);
  }

  /**
   * Get all template tables based on given on list of template table names that belong to an adapter and category
   *
   * @param omr
   *                adapter object store
   * @param templateNames
   *                list of template table names
   * @param adapterKey
   *                the adapter's unique key
   * @param model
   *                IModel object needed to create the ITTemplateTable object
   * @return list of template tables found in the metadata repository
   * @throws RemoteException
   * @throws MdException
   */
  public static List getTemplateTables(List templateNames, String adapterKey, IModel model) throws RemoteException, MdException
  {
    return getTemplateTables(new OMRAdapter((BaseModel) model, Workspace.getMdFactory(), ITMSDataUtil.class.getName()), templateNames, adapterKey, model);
  }

  public static List getTemplateTables(OMRAdapter omr, List templateNames, String adapterKey, IModel model) throws RemoteException, MdException
  {
    List mdoTemplateTables = new ArrayList();
    List foundTemplateTables = new ArrayList();

    MdObjectStore store = omr.getOMRStore();
    
    String reposFQId = getRepositoryFQID(FOUNDATION);

    Tree adapterTree = getAdapterTree(store, reposFQId, adapterKey, true);
    List adapterSubTrees = adapterTree.getSubTrees();
    for (Iterator iterator = adapterSubTrees.iterator(); iterator.hasNext();)
    {
      Tree adapterSubTree = (Tree) iterator.next();
      String adapterSubTreeType = getExtensionValue(adapterSubTree, "ITMSTreeType");
      // Only subtrees typed ITMS:ITTemplateTables are searched, and each subtree must carry that
      // extension, since the value is not null-checked.
      if (adapterSubTreeType.equalsIgnoreCase("ITMS:ITTemplateTables"))
      {
        List domainCategories = adapterSubTree.getSubTrees();
        for (Iterator categoryIterator = domainCategories.iterator(); categoryIterator.hasNext();)
        {
          Tree domainCategory = (Tree) categoryIterator.next();
          List templateTables = domainCategory.getMembers();
          for (Iterator templateTableIterator = templateTables.iterator(); templateTableIterator.hasNext();)
          {
            Object o = templateTableIterator.next();
            if (o instanceof File)
            {
              File templateTable = (File) o;
              String templateTableName = templateTable.getName();
              // Only File members whose names appear in templateNames are kept; the name match is
              // exact.
              if (templateNames.contains(templateTableName))
              {
                mdoTemplateTables.add(templateTable);
              }
            }
          }
        }
      }
    }

    for (Iterator mdoTemplateTableIterator = mdoTemplateTables.iterator(); mdoTemplateTableIterator.hasNext();)
    {
      File mdoTemplateTable = (File) mdoTemplateTableIterator.next();
      foundTemplateTables.add(omr.acquireObjectUsingTemplate(mdoTemplateTable));
    }

    return foundTemplateTables;
  }

  /**
   * Get the ITRM Adapter jar file name. (The adapter tree associated with the given adapter key is used in determining
   * the ITRM adapter's jar file name.)
   *
   * @param store
   *                metadata object store
   * @param reposFQId
   *                repository fully qualified id
   * @param adapterKey
   *                adapter's unique identifier key
   * @param getAssociatedObjects
   *                get all sub objects along with the ITMS Tree
   * @return jar file name for the given adapter key
   * @throws RemoteException
   * @throws MdException
   */
  public static String getITRMAdapterJarName(MdObjectStore store, String reposFQId,
                                             String adapterKey, boolean getAssociatedObjects)
                                             throws MdException, RemoteException
  {
    Tree tree = null;
    String jarName = null;
    StringBuffer buf = new StringBuffer();
    buf.append("<");
    buf.append("XMLSELECT");
    buf.append(" Search=\"Tree[Extensions/Extension[@name='");
    buf.append("ITMSTreeType");
    buf.append("' and @value='");
    buf.append("ITMS:Adapter");
    buf.append("']]");
    buf.append("[Extensions/Extension[@name='");
    buf.append("ITMSAdapterKey");
    buf.append("' and @value='");
    buf.append(adapterKey);
    buf.append("']]\"/>");
    buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
    if (getAssociatedObjects)
    {
      buf.append("<SubTrees/><Members/><Extensions/>");
    }
    buf.append("</Tree>");
    buf.append("</TEMPLATES>");
    String sOptions = buf.toString();

    List found =
      Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(store, reposFQId, "Tree",
                                   8588,
                                   sOptions);

    if (found.size() > 0)
    {
      tree = (Tree) found.get(0);
    }

    // get the adapter jar name from the adapter tree's extensions.
    if (tree != null)
    {
      List extensions = tree.getExtensions(false);
      int iSize = extensions.size();
      for (int i=0; i < iSize; i++)
      {
        Extension ext = (Extension) extensions.get(i);
        // No break, so when several ITRMAdapterJar extensions exist, the last one wins.
        if (ext.getName().equalsIgnoreCase("ITRMAdapterJar"))
        {
          jarName = ext.getValue();
        }
      }
    }
    return jarName;
  }

  /**
   * Loads all resources of a given type based on a name and additional criteria
   *
   * For example:
   *
   * ITMSDataUtil.loadInstancesByName(Workspace.getWorkspace().getMetadataStore(),
   *                                         "myLibrary",
   *                                         SASLibrary.getTypeName(),
   *                                         "and @Libref='myLibref'");
   *
   * @param store The metadata store
   * @param metadataName the metadata name of the resource
   * @param metadataType the metadata type of the resource
   * @param moreDetail a string that expands the xmlselect search to include
   *                   more search criteria (e.g. liblabel)
   *
   * @return a List of loaded resources
   *
   * @throws com.ralnoro.metadata.remote.MdException if errors like resource name does not exist
   * @throws java.rmi.RemoteException
   */
  public static List loadInstancesByName(MdObjectStore store, String metadataName,
                                         String metadataType, String moreDetail )
                                          throws MdException, RemoteException
  {
    //assumes Foundation repository
    StringBuffer buf = new StringBuffer();
    buf.append("<XMLSELECT Search=\"@Name='");
    buf.append(metadataName);
    // moreDetail must not be null. When it is non-empty, it is appended after the closed name
    // literal: "and @Libref='y'" gives @Name='x' and @Libref='y'.
    if (moreDetail.length() > 0)
    {
      buf.append("'");
      buf.append(" and ");
      buf.append(moreDetail);
      buf.append("\"/>");
    }
    else
      buf.append("'\"/>");

    String sOptions = buf.toString();

    List found = null;
    try
    {
      MdFactory factory = Workspace.getMdFactory();
      MdOMIUtil mdOMIUtil = factory.getOMIUtil();
      String reposId = mdOMIUtil.getFoundationReposID();
      found = mdOMIUtil.getMetadataObjectsSubset(store, reposId,
                                                 metadataType,
                                                 8585,
                                                 sOptions);
    }
    catch(RemoteException re)
    {
        re.printStackTrace();
    }

    return found;
  }

  /**
   * Query all resources of a type
   *
   * For example to find all Tables, pass the type name of Table.getTypeName()...
   *
   * @param store
   * @param metadataType The type to return all instances for
   * @return a List of all resources of that type
   * @throws com.ralnoro.metadata.remote.MdException
   * @throws java.rmi.RemoteException
   */
  public static List loadInstancesByType(MdObjectStore store, String metadataType)
                                          throws MdException, RemoteException
  {
    List found = null;
    try
    {
      MdFactory factory = Workspace.getMdFactory();
      MdOMIUtil mdOMIUtil = factory.getOMIUtil();
      String reposId = mdOMIUtil.getFoundationReposID();
      // An empty options string means no search filter, so every instance of the type in
      // Foundation is returned; null comes back on failure.
      found = mdOMIUtil.getMetadataObjectsSubset(store, reposId,
                                             metadataType,
                                             8457,
                                             "");
    }
    catch(RemoteException re)
    {
        re.printStackTrace();
    }
    catch(MdException me)
    {
        me.printStackTrace();
    }

    return found;
  }

  
  /**
   * Loads all resources of a given type based on a name and additional criteria
   *
   * For example:
   *
   * ITMSDataUtil.complexLoadInstancesByName(Workspace.getWorkspace().getMetadataStore(),
   *                                         "myLibrary",
   *                                         SASLibrary.getTypeName(),
   *                                         "");
   *
   * @param store The metadata store
   * @param metadataName the metadata name of the resource
   * @param metadataType the metadata type of the resource
   * @param moreDetail a string that expands the xmlselect search to include
   *                   more search criteria (e.g. liblabel)
   *
   * @return a List of loaded resources
   *
   * @throws com.ralnoro.metadata.remote.MdException if errors like resource name does not exist
   * @throws java.rmi.RemoteException
   */
  public static List complexLoadInstancesByName(MdObjectStore store, String metadataName, 
                                                String metadataType, String moreDetail )
                                                 throws MdException, RemoteException
  {
    StringBuffer buf = new StringBuffer();
    buf.append("<XMLSELECT Search=\"*[@Name='");
    buf.append(metadataName);

    if (moreDetail.length() > 0)
    {
      buf.append("']");
      // Here moreDetail follows the closed predicate, so it should be its own bracketed predicate,
      // for example "[@Libref='y']".
      buf.append(moreDetail);
      buf.append("\"/>");
    }
    else
      buf.append("'\"/>");

    String sOptions = buf.toString();

    List found = null;
    try
    {
      MdFactory factory = Workspace.getMdFactory();
      MdOMIUtil mdOMIUtil = factory.getOMIUtil();
      String reposId = mdOMIUtil.getFoundationReposID();
      found = mdOMIUtil.getMetadataObjectsSubset(store, reposId,
                                                 metadataType,
                                                 8585,
                                                 sOptions);
    }
    catch(RemoteException re)
    {
        re.printStackTrace();
    }
    catch(MdException me)
    {
        me.printStackTrace();
    }

    return found;
  }

  /**
   * Search for the report definition on the search tree name and public type,
   * once the report definition document is found we compare the SBIP Url for the match
   *
   * @param omr - Is used from ModelImpl
   * @param searchTree tree to search recursively to find the desired report definition document
   * @param reportDefinitionName name of the report definition document to search for
   * @param matchSBIPUrl SBIP location Url to match on the final calculated report definition document
   * @return compatible document that looks like a report definition.
   */
  public static IDocument searchReportDefinition(OMRAdapter omr,
                                                 Tree searchTree,
                                                 String reportDefinitionName,
                                                 String matchSBIPUrl) {

    try {
      // Members of this tree are checked before any subtree, and the subtrees are searched
      // depth-first in list order.
      AssociationList members = searchTree.getMembers();

      // first check in current members collection, if document is found return it, otherwise keep searching
      IDocument foundDocument = findReportDefinitionDocument(omr, members, reportDefinitionName, matchSBIPUrl);

      if (foundDocument != null) return foundDocument;

      AssociationList subTrees = searchTree.getSubTrees();
      int iSize = subTrees.size();
      for (int i=0; i < iSize; i++) {
        Object treeObj = subTrees.get(i);
        // Only TreeImpl children are descended into.
        if (treeObj instanceof TreeImpl) {
          TreeImpl childTree = (TreeImpl)treeObj;
          IDocument searchDocument = searchReportDefinition(omr, childTree, reportDefinitionName, matchSBIPUrl);
          if (searchDocument != null) {
            return searchDocument;
          }
        }
      }
      return null;

    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }

    return null;
  }


  /**
   * Find the desired report definition document by name and public type,
   * once the report definition document is found we compare the SBIP Url for the match
   *
   * @param omr - Is used from ModelImpl
   * @param members list of objects to search in for the report definition document
   * @param reportDefinitionName name of the report definition document to search for
   * @param matchSBIPUrl SBIP location Url to match on the final calculated report definition document
   * @return compatible document that looks like a report definition.
   */
  private static IDocument findReportDefinitionDocument(OMRAdapter omr, AssociationList members,
                                                        String reportDefinitionName,
                                                        String matchSBIPUrl) {

    try {
      int iSize = members.size();
      for (int i=0; i < iSize; i++) {
        Object memberObj = members.get(i);
        if (memberObj instanceof DocumentImpl) {
          DocumentImpl documentImpl = (DocumentImpl)memberObj;
          // Public type and name must both match exactly before the document is acquired.
          if (documentImpl.getPublicType().equals("ITReportDefinition")
            && documentImpl.getName().equals(reportDefinitionName)) {
            IDocument iDocument = (IDocument)omr.acquireObjectUsingTemplate(documentImpl);
            // The SBIP URL only has to contain matchSBIPUrl, not equal it.
            if (iDocument.getSBIPUrl(false).contains(matchSBIPUrl)) {
              return iDocument;
            }
          }
        }
      }
      return null;

    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }

    return null;
  }


  /**
   * Loads a Root document for given MetadataID utilizing a OMRAdapter 
   * The object is referenced by ID and Type.
   * 
   * @param model - ITMS Model object which is needed as callback object for OMRAdapter
   * @param omr - OMRAdapter object to load the root
   * @param metadataId - Id of the Root object to load
   * @param metadataType - The type of the Root object
   * @return - returns the loaded Root object for the searched ID and type
   * @throws MdException
   * @throws RemoteException
   */
  public static Root loadOMRObjectById (IModel model, OMRAdapter omr, String metadataId,
                                        String metadataType)
                                    throws MdException, RemoteException {
    Root dObject = null;

    String sTemplate = model.getObjectFactory().getLoadFromOMRTemplate();
    int fFlags = 524620;

    dObject   =
      (Root) omr
          .getOMRFactory()
          .getOMIUtil()
          .getMetadataAllDepths(omr.getOMRStore(), metadataType,
                                metadataId, null, null, sTemplate,
                                fFlags);
    
    return dObject;
  }

  /**
   * fetch all the staged tables belonging to IT DataMart
   * fetch all the subFolders belonging to the IT DataMart
   * also fetch from the external trees under the IT DataMart Folder
   *
   * @param omr OMRAdapter object
   * @param itDataMartID - ID of the IT DataMart Object
   *
   * @throws MdException
   * @throws RemoteException
   */

  public static ArrayList fetchStagedTablesForITDataMart(OMRAdapter omr, String itDataMartID)
                                          throws MdException, RemoteException
    {
      Group mdo_Group = (Group) omr.acquireOMRObject(itDataMartID, "Group");
      ITDataMart itDataMart = (ITDataMart) omr.acquireObjectUsingTemplate(mdo_Group);
      IFolder iITDMfolder = itDataMart.getFolder();
      Tree mdoTree = (Tree) omr.acquireOMRObject(iITDMfolder);
      StringBuffer buf = new StringBuffer();
      buf.append(
      "<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
      buf.append("<Extensions/><SubTrees/><Members/>");
      buf.append("</Tree>");
      buf.append(
      "<PhysicalTable><Roles/><PropertySets><SetProperties/></PropertySets></PhysicalTable>");
      buf.append("</TEMPLATES>");
      String sTemplate = buf.toString();
      // The whole folder hierarchy, with table roles and properties, is loaded in one call; the
      // walk below then reads it without further queries.
      mdoTree = (Tree) Workspace.getMdFactory().getOMIUtil()
                  .getMetadataAllDepths(mdoTree, null,
                                        null,
                                        sTemplate,
                                        8460,
                                        true );

      ArrayList stagedTableList = new ArrayList();
      getStagedTableList(omr, stagedTableList, mdoTree);

      return stagedTableList;
    }

  /**
   * Get only the staged table from the members list and store it in list
   */
  private static void getStagedTableList(OMRAdapter omr, ArrayList stagedTableList, Tree tree) {

    try {
      AssociationList subTrees = tree.getSubTrees();
      AssociationList members = tree.getMembers();

      // Staged tables directly in this folder come before those in its subfolders.
      addStagedTableToList(omr, stagedTableList, members);

      int iSize = subTrees.size();
      for (int i=0; i < iSize; i++) {
        Object treeObj = subTrees.get(i);
        if (treeObj instanceof TreeImpl) {
          TreeImpl childTree = (TreeImpl)treeObj;
          getStagedTableList(omr, stagedTableList, childTree);
        }
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }

  }

  /**
   * Get all the staged tables from a tree and store it in a list
   */
  private static void addStagedTableToList(OMRAdapter omr, ArrayList stagedTableList, AssociationList members)
      throws RemoteException, MdException {
    int iSize = members.size();
    for (int i=0; i < iSize; i++) {
      Object memberObj = members.get(i);
      if (memberObj instanceof PhysicalTable) {
        PhysicalTable physicalTable = (PhysicalTable)memberObj;
        if ( isStagedTable(physicalTable) ) {
          stagedTableList.add(physicalTable);
        }
      }
    }
  }

  /**
   * Check whether the physcialTable is a staged table i.e having a role
   * with Context -'ITMSContext' and Object Role - 'StagedTableRole'
   */
  public static boolean isStagedTable(PhysicalTable physicalTable) 
    throws RemoteException, MdException {
    AssociationList roles = physicalTable.getRoles();

    if (roles != null && !roles.isEmpty()) {
      for (Iterator iterator = roles.iterator(); iterator.hasNext();) {
        Role role = (Role) iterator.next();

        // Both the context and the object role compare case-insensitively.
        if (role.getContext().equalsIgnoreCase(
            "ITMSContext")
            && role.getObjectRole().equalsIgnoreCase(
                "StagedTableRole")) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Get the staged tables for the adapter from a list
   *
   * @param stagedTablesInITDM - List of all the staged tables in IT DM
   * @param   adapterKey - Key of the adapter
   * @return  stagedTables for the given adapter
   */
  public static ArrayList getStagedTablesForAdapter(ArrayList stagedTablesInITDM, String adapterKey) {

    int iSize = stagedTablesInITDM.size();
    ArrayList stagedTablesForAdapter = new ArrayList(iSize);
    try {
      for (int i=0; i < iSize; i++) {

        PhysicalTable physicalTable = (PhysicalTable) stagedTablesInITDM.get(i);
        PropertyHandler ptPropertyHandler = new PropertyHandler(physicalTable, "OPTIONS", true);
        // A table with no AdapterKey option yields "", which matches only an empty adapterKey.
        String ptAdapterKey = ptPropertyHandler.getSpecificOptionValue("AdapterKey", "");
        if (ptAdapterKey.equals(adapterKey))
        {
          stagedTablesForAdapter.add(physicalTable);
        }
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }
    return stagedTablesForAdapter;
  }

  /**
   * Get all the Jobs in the specified Data Mart Folder
   *
   * @param itDataMartID - Id of the ITDataMart
   * @return jobsList - List of the Jobs in the Data Mart
   */
  public static ArrayList fetchAllJobsForITDataMart(OMRAdapter omr, String itDataMartID) 
                                   throws MdException, RemoteException
    {
      Group mdo_Group = (Group) omr.acquireOMRObject(itDataMartID, "Group");
      ITDataMart itDataMart = (ITDataMart) omr.acquireObjectUsingTemplate(mdo_Group);
      IFolder root = itDataMart.getFolder();
      return fetchAllJobsForFolder(omr, root);
    }

  public static ArrayList fetchAllJobsForFolder(OMRAdapter omr, String folderID)
    throws MdException, RemoteException {
    Tree t = (Tree) omr.acquireOMRObject(folderID, "Tree");
    IFolder folder = (IFolder) omr.acquireObjectUsingTemplate(t);
    return fetchAllJobsForFolder(omr, folder);
  }

  /**
   * Get all the Jobs in the specified Folder
   *
   * @param rootFolder The root folder that we travel recursively down
   * @return jobsList - List of the Jobs in the Data Mart
   */

  public static ArrayList fetchAllJobsForFolder(OMRAdapter omr, IFolder rootFolder)
      throws MdException, RemoteException {
    Tree mdoTree = (Tree) omr.acquireOMRObject(rootFolder);

    StringBuffer buf = new StringBuffer();
    buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
    buf.append("<SubTrees/><Members/>");
    buf.append("</Tree>");
    buf.append("<Job></Job>");
    buf.append("</TEMPLATES>");
    String sTemplate = buf.toString();
    // One deep load fetches every subtree and job member before the in-memory walk.
    mdoTree = (Tree) Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(mdoTree, null, null,
        sTemplate, 8460, true);

    ArrayList jobsList = new ArrayList();

    getJobsList(omr, jobsList, mdoTree);

    return jobsList;
  }

  /**
   * Get only the jobs from the jobslist and store it in a List
   */
  private static void getJobsList(OMRAdapter omr, ArrayList jobsList, Tree tree) {
    try {
      AssociationList subTrees = tree.getSubTrees();
      AssociationList members = tree.getMembers();

      int iSize = members.size();
      for (int i=0; i < iSize; i++) {
        Object memberObj = members.get(i);
        // Only Job members are collected; tables and other members are skipped.
        if (memberObj instanceof Job) {
          Job job = (Job)memberObj;
          jobsList.add(job);
        }
      }

      int iSize1 = subTrees.size();
      for (int i=0; i < iSize1; i++) {
        Object treeObj = subTrees.get(i);
        if (treeObj instanceof TreeImpl) {
          TreeImpl childTree = (TreeImpl)treeObj;
          getJobsList(omr, jobsList, childTree);
        }
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }

  }

  /**
   * Get all the tables of the ITDataMart with the specified ID
   *
   * @param itDataMartID - ID of the ITDataMart
   *
   * @throws MdException
   * @throws RemoteException
   */
  public static ArrayList fetchAllTablesForITDataMart(OMRAdapter omr, String itDataMartID)
                                          throws MdException, RemoteException
    {
      Group mdo_Group = (Group) omr.acquireOMRObject(itDataMartID, "Group");
      ITDataMart itDataMart = (ITDataMart) omr.acquireObjectUsingTemplate(mdo_Group);

      return fetchAllTablesForITDataMart(omr, itDataMart);

    }
  
  public static ArrayList fetchAllTablesForITDataMart(OMRAdapter omr, ITDataMart itDataMart)
  throws MdException, RemoteException {
    IFolder iITDMfolder = itDataMart.getFolder();

    Tree mdoTree = (Tree) omr.acquireOMRObject(iITDMfolder);
    StringBuffer buf = new StringBuffer();
    buf.append(
    "<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
    buf.append("<Extensions/><SubTrees/><Members/>");
    buf.append("</Tree>");
    buf.append(
    "<PhysicalTable><Roles/></PhysicalTable>");
    buf.append("</TEMPLATES>");
    String sTemplate = buf.toString();
    // Same single deep load as for staged tables, but every PhysicalTable is kept, staged or not.
    mdoTree = (Tree) Workspace.getMdFactory().getOMIUtil()
                .getMetadataAllDepths(mdoTree, null,
                                      null,
                                      sTemplate,
                                      8460,
                                      true  );

    ArrayList tablesList = new ArrayList();
    getTablesList(omr, tablesList, mdoTree);
    return tablesList;
  }

  /**
   * Get only the tables in the tree and store it in List.
   */
  private static void getTablesList(OMRAdapter omr, ArrayList tablesList, Tree tree) {

    try {
      AssociationList subTrees = tree.getSubTrees();
      AssociationList members = tree.getMembers();

      int iSize = members.size();
      for (int i=0; i < iSize; i++) {
        Object memberObj = members.get(i);
        if (memberObj instanceof PhysicalTable) {
          PhysicalTable physicalTable = (PhysicalTable)memberObj;
          tablesList.add(physicalTable);
        }
      }

      int iSize1 = subTrees.size();
      for (int i=0; i < iSize1; i++) {
        Object treeObj = subTrees.get(i);
        if (treeObj instanceof TreeImpl) {
          TreeImpl childTree = (TreeImpl)treeObj;
          getTablesList(omr, tablesList, childTree);
        }
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }

  }

  /**
   * Get all the SAS libraries for ITDataMart
   * @param omr
   * @param itDataMart - the ITDataMart
   * @return library list
   * @throws MdException
   * @throws RemoteException
   */
  public static ArrayList fetchAllLibrariesForITDataMart(OMRAdapter omr, ITDataMart itDataMart)
  throws MdException, RemoteException
  {
    IFolder iITDMfolder = itDataMart.getFolder();

    Tree mdoTree = (Tree) omr.acquireOMRObject(iITDMfolder);
    StringBuffer buf = new StringBuffer();
    buf.append(
    "<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
    buf.append("<Extensions/><SubTrees/><Members/>");
    buf.append("</Tree>");
    buf.append(
    "<SASLibrary><Roles/></SASLibrary>");
    buf.append("</TEMPLATES>");
    String sTemplate = buf.toString();
    // Same single deep load; only SASLibrary members are collected below.
    mdoTree = (Tree) Workspace.getMdFactory().getOMIUtil()
                .getMetadataAllDepths(mdoTree, null,
                                      null,
                                      sTemplate,
                                      8460,
                                      true  );

    ArrayList libraryList = new ArrayList();
    getLibraryList(omr, libraryList, mdoTree);
    return libraryList;
  }

  private static void getLibraryList(OMRAdapter omr, ArrayList libraryList, Tree tree) {

    try {
      AssociationList subTrees = tree.getSubTrees();
      AssociationList members = tree.getMembers();

      int iSize = members.size();
      for (int i=0; i < iSize; i++) {
        Object memberObj = members.get(i);
        if (memberObj instanceof SASLibrary) {
          SASLibrary library = (SASLibrary)memberObj;
          libraryList.add(library);
        }
      }

      int iSize1 = subTrees.size();
      for (int i=0; i < iSize1; i++) {
        Object treeObj = subTrees.get(i);
        if (treeObj instanceof TreeImpl) {
          TreeImpl childTree = (TreeImpl)treeObj;
          getLibraryList(omr, libraryList, childTree);
        }
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }

  }
  
  /**
   * Get all staged tables based on given on a template table name for a given adapter
   *
   * @param store
   *                metadata object store
   * @param reposFQId
   *                repository fully qualified id
   * @param adapterKey
   *                adapter's unique identifier key
   * @param templateTable
   *                this property must belong to all staged tables created from the template table
   * @return list of staged tables found in the metadata repository
   * @throws RemoteException
   * @throws MdException
   */
  public static List getStagedTablesForTemplateTable(MdObjectStore store, String reposFQId,
                                             String adapterKey, String templateTable)
                                             throws MdException, RemoteException
  {
    StringBuffer buf = new StringBuffer();
    // Both property conditions must hold on the same table: its TemplateTable and its AdapterKey.
    buf.append("<XMLSELECT Search=\"PhysicalTable[PropertySets/PropertySet/SetProperties/Property[@name='");
    buf.append("TemplateTable");
    buf.append("' and @DefaultValue='");
    buf.append(templateTable);
    buf.append("']]");
    buf.append("[PropertySets/PropertySet/SetProperties/Property[@name='");
    buf.append("AdapterKey");
    buf.append("' and @DefaultValue='");
    buf.append(adapterKey);
    buf.append("']]\"/>");
    buf.append("<TEMPLATES><PhysicalTable Id=\"\" Name=\"\" PublicType=\"\" Desc=\"\">");
    buf.append("</PhysicalTable>");
    buf.append("</TEMPLATES>");
    String sOptions = buf.toString();

    List foundStagedTables =
      Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(store, reposFQId,
                                                          "PhysicalTable",
                                                          8588,
                                                          sOptions);

    return foundStagedTables;
  }


  /**
   * Query and return all jobs (from all repositories)
   *
   * @param mdFact
   * @param store
   * @return
   * @throws RemoteException
   * @throws MdException
   */
  public static List getAllJobs(MdFactory mdFact, MdObjectStore store) throws RemoteException, MdException {
    ArrayList result = new ArrayList();

    List reps = mdFact.getOMIUtil().getRepositories();
    if(reps != null && reps.size()>0) {
      StringBuffer buf = new StringBuffer();
      buf.append("<TEMPLATES><Job Id=\"\" Name=\"\"></Job>");
      buf.append("</TEMPLATES>");
      String sOptions = buf.toString();

      // Every repository is queried in turn, and the results are concatenated in repository order.
      for(int i=0; i<reps.size(); i++) {
        String reposFQId = ((CMetadata)reps.get(i)).getFQID();
        List found = mdFact.getOMIUtil().getMetadataObjectsSubset(store, reposFQId,
                                                          "Job",
                                                          8460,
                                                          sOptions);
        result.addAll(found);
      }
    }

    return result;
  }


  /**
   * Query and return all jobs (from all repositories)
   *
   * @param omr
   * @return
   * @throws RemoteException
   * @throws MdException
   */
  public static List getAllJobs(OMRAdapter omr) throws RemoteException, MdException {
    return ITMSDataUtil.getAllJobs(omr.getOMRFactory(), omr.getOMRStore());
  }


  /**
   * Returns a suffix which resulted in unique job name
   *
   * @param omr
   * @return String suffix
   * @throws RemoteException
   * @throws MdException
   */
  public static String getUniqueJobSuffix(OMRAdapter omr)
    throws RemoteException, MdException {
    String suffix="";

    List jobs  = ITMSDataUtil.getAllJobs (omr);

    // With no jobs at all, any random suffix is accepted without checking.
    if(jobs==null || jobs.size()==0) {
      return ModelsUtils.getRandomSuffix();
    }

    boolean foundDup = false;

    do{
      foundDup = false;
      suffix   = ModelsUtils.getRandomSuffix();

      for (int i=0; i<jobs.size() && foundDup == false; i++) {
        String thisJob = ((CMetadata)jobs.get(i)).getName();
        // A suffix is rejected if any existing job name ends with it, and a fresh one is drawn
        // until none does.
        if(thisJob.endsWith(suffix)) {
          foundDup = true;
        }
      }
    } while(foundDup == true);

    return suffix;
  }

  /**
   * returns the Directory for the given directory name
   *
   * @param mdFact
   * @param store
   * @param server
   * @param directoryName
   * @return
   * @throws RemoteException
   * @throws MdException
   */
  public static Directory getDirectoryByDirectoryName(MdFactory mdFact, MdObjectStore store, ServerContext server, String directoryName)
                                                      throws RemoteException, MdException
  {
    Directory foundDir = null;

    AssociationList dp = server.getDataPackages(true);

    if(dp!=null && dp.size()>0) {
    	Object[] dpa = dp.toArray();

      for (int i=0; i< dpa.length; i++)
      {
      	if(dpa[i] instanceof Directory)
      	{
	        String tPath = ((Directory)dpa[i]).getDirectoryName();
	        // The directory name must match exactly, and the first such Directory is returned, or
	        // null.
	        if (directoryName.equals(tPath))
	        {
	          foundDir = (Directory)dpa[i];
	          return foundDir;
	        }
        }
      }
    }

    return foundDir;
  }

 /**
  * Get a random table name with the prefix specified.
  *
  * @param prefix             The prefix for the table to be created
  * @return randomSASTableName The new random SAS table name
  */
 public static String getRandomTableName(String prefix)
 {
   String randomSASTableName = null;
   String randomNumber;

   // Random numbers are drawn until the prefixed name is unused among PhysicalTable objects.
   do
   {
     // get random number
     randomNumber = WsMetadataNameUtil.getRandomInt() + "";
     randomSASTableName = prefix + randomNumber;
   }
   while (!WsMetadataNameUtil.isNameUnique("PhysicalTable", randomSASTableName));

   return randomSASTableName;
 }
}
