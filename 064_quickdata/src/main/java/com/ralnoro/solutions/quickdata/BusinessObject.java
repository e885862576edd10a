package com.ralnoro.solutions.quickdata;

import com.ralnoro.solutions.quickdata.util.JDBCUtility;
import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.QuickDataException;
import com.ralnoro.solutions.quickdata.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelInterface;
import com.ralnoro.solutions.quickdata.viewer.MenuCommandProcessor;
import com.ralnoro.solutions.quickdata.viewer.Model;
import com.ralnoro.solutions.services.util.SASServicesFactory;

import java.sql.SQLException;

import javax.swing.table.TableModel;

/** 
 * This class is the "Business Object" that manages the management 
 * of the Data Model and the control of moving Data Model 
 * Attributes within the Filter, Summary Table, and Viewer objects.
 * 
 * On the client side:
 * 
 * 1) If Hierarchy Browser is defined (getHierarchyModel() != null)
 *      then create an instance of the Hierarchy Browser using the 
 *      hierarchyModel and hierarchyCommandProcessor objects.
 * 
 * 2) If Hierarchy Browser is NOT defined, 
 *      Create an instance of the Filter object using 
 *      searchModel and searchCommandProcessor objects.
 * 
 * 3) Create an instance of the Summary Table object using the 
 *     tableModal and tableCommandProcessor objects.
 * 
 * 4) Create an instance of the Viewer object using the 
 *     viewerModal and viewerCommandProcessor objects.
 * 
 * On the server side, the following methods are used to initialize 
 * the objects required for rendering the Data Model:
 * 
 *  getSearchModel()
 *  getSearchCommandProcessor()
 *  getHierarchyModel()
 *  getHierarchyCommandProcessor()
 *  getTableModel()
 *  getTableCommandProcessor()
 *  getViewerModel()
 *  getViewerMenuCommandProcessor()
 *
 * The following diagram illustrates the relationship between the
 * components of the Data Model.
 *
 *<table border="0" cellpadding="2" cellspacing="2" width="10"
 *       align="center" bgcolor="#CCCCFF">
 *<tr>
 *  <td><p align="center"><font color="black"><b>QuickData Model</b></font></p>
 *  <p>&nbsp;</p>
 *  <p align="center"><font size="-1" color="black">QuickDataBusinessObject,
 *     QuickDataBusinessService, QuickDataDocument</font> </p>
 *  <p align="center">&nbsp;</p>
 *  </td>
 *</tr>
 *  <tr>
 *   <td>
 *     <table border="0" cellpadding="2" cellspacing="2" width="100%"
 *            align="center" bgcolor="#CCCCFF">
 *             <tr>
 *              <td width="25%">
 *                <p align="center"><font color="black"><b>
 *                QuickData Viewer</b></font></p>
 *                <p>&nbsp;</p>
 *                <p align="center"><font size="-1" color="black"> 
 *                QuickDataViewerModel, QuickDataViewerView,
 *                 Quick DataViewerAction</font>
 *                </p>
 *                <p align="center">&nbsp;</p>
 *               </td>
 *              <td width="25%">
 *                <p align="center"><font color="black"><b>
 *                QuickData Summary Table</b></font></p>
 *                <p>&nbsp;</p>
 *                <p align="center"><font size="-1" color="black"> 
 *                QuickDataSummaryTableModel, QuickDataSummaryTableView,
 *                QuickDataSummaryTableAction</font>
 *                </p>
 *                <p align="center">&nbsp;</p>
 *               </td>
 *              <td colspan="2" width="50%">
 *                <p align="center"><b><font color="black">QuickData Filter or Hierarchy Browser</font></b></p>
 *                <p align="center">&nbsp;
 *                </p>
 *                <table border="0" cellpadding="2" cellspacing="2" width="100%" align="center" bgcolor="#CCCCFF">
 *                <tr>
 *                  <td width="50%"> 
 *                <p align="center"><font color="black">QuickData Filter</font></p>
 *                <p align="center">&nbsp;</p>
 *                <p align="center"><font size="-1" color="black"> 
 *                QuickDataFilterModel, QuickDataFilterView
 *                </font>
 *                </p>
 *                <p align="center">&nbsp;</p>
 *                  </td>
 *                 <td width="50%"> 
 *                <p align="center"><b><font color="black">QuickData Hierarchy</font></b></p>
 *                <p>&nbsp;</p>
 *                <p align="center"><font size="-1" color="black"> 
 *                QuickDataHierarchyModel, QuickDataHierarchyView
 *                </font></p>
 *                <p align="center">&nbsp;</p>
 *                  </td>
 *                </tr>
 *                </table>
 *              </td>
 *            </tr>
 *          </table>
 *        </td>
 *      </tr>
 *  </table>
 *
 *
 */
public class BusinessObject {

  /**
   *
   * Constant value indicating the name associated with this class. 
   *
   */
  public static final String className = "com.ralnoro.solutions.quickdata.QuickDataBusinessObject";


  /**
   *
   * This flag enables the use of the filter object.
   * 
   */
  public static final String FILTER_MODE = "filter";


  /**
   *
   * This flag enables the use of the hierarchy object.
   * 
   */
  public static final String HIERARCHY_MODE = "hierarchy";


  /**
   *
   * The class attribute defining the default Search Mode for this object.
   *
   * @see #getDefaultSearchMode()
   *
   * @see #FILTER_MODE
   *
   * @see #HIERARCHY_MODE
   *
   */
  private static final String DEFAULT_SEARCH_MODE = FILTER_MODE;



  /* **************************************************** */
  /*                                                      */
  /* Methods to support Quick Data Filter  Object      */
  /*                                                      */
  /* **************************************************** */


  /**
   * Retrieves the Default Enabled Search Mode for 
   * this object.  This method returns FILTER_MODE by default, 
   * but this should be overriden if needed. 
   * 
   * To support various search modes, the override should record 
   * the value of search mode in the super class and there should 
   * also be a method that updates the searchMode value from the 
   * GUI.
   *
   * @see #FILTER_MODE
   *
   * @see #HIERARCHY_MODE
   *
   * @return the default searchMode
   */
  public String getDefaultSearchMode() {
    // Fixed at FILTER_MODE; nothing in this class switches to HIERARCHY_MODE.
    return DEFAULT_SEARCH_MODE;
  }


  /**
   * Generates a QuickData Filter Object's Model.
   *
   * This method identifies the search attributes 
   * used in the filter object, sets any any attribute information
   * needed and creates and returns a QuickDataFilterModel 
   * object containing this content.. 
   * 
   * @param quickDataMetadata a quickDataMetadata object that has been initialized and loaded with meta data information
   * 
   * @return a FilterModel object
   *
   * @throws QuickDataException
   * 
   */
  public FilterModel getSearchModel(Metadata quickDataMetadata, String entityKey, String documentID) 
      throws QuickDataException{

    // The search attributes depend on both the entity key and the document ID, so the same
    // metadata can give different filters per user or document.
    ProfileAttributeModel[] attrsInfo = quickDataMetadata.getSearchAttributes(entityKey,documentID);
      
    // filter HTML generator (on server side)  
    FilterModel qdFilterModel = new FilterModel(attrsInfo);
    // The document ID is carried on the model so the command processor can tell which document the
    // filter belongs to.
    qdFilterModel.setDocumentId(documentID);

    return qdFilterModel;
  }


  /**
   * Generates a QuickData Filter Object's Command Processor.
   *
   * This method identifies the Command Processor to
   * be used in the processing of the filter object. 
   * 
   * @return a TransformationBeanCommandProcessorInterface object
   *
   */
  public TransformationBeanCommandProcessorInterface getSearchCommandProcessor() {
    // A new processor is created on every call; no instance is shared between callers.
    TransformationBeanCommandProcessorInterface cmdProc = new FilterCommandProcessor();
    return cmdProc;
  }


  /* **************************************************** */
  /*                                                      */
  /* Methods to support Hierarchy Object                  */
  /*                                                      */
  /* **************************************************** */


  /**
   * This method returns null to indicate a HTML Hierarchy Object 
   * is  not available.  Overriding this value and returning a HTMLHierarchyModel 
   * allows for rendering the tree browser on user desktops.
   *
   * @return a TransformationBeanModelInterface object
   *
   */
  public TransformationBeanModelInterface getHierarchyModel() {
    // A null result is what tells the client that no hierarchy browser is available, so it falls
    // back to the filter.
    return null;
  }


  /**
   * This method returns null to indicate a HTML Hierarchy Object's
   * command processor is not available.  Overriding this value and 
   * returning a Command Class for a HTMLHierarchyModel 
   * allows for rendering the tree browser on user desktops.
   *
   * @return a TransformationBeanCommandProcessorInterface object
   *
   */
  public TransformationBeanCommandProcessorInterface getHierarchyCommandProcessor() {
    // Must stay consistent with getHierarchyModel: both return null here, and an override of one
    // needs the other.
    return null;
  }


  /* **************************************************** */
  /*                                                      */
  /* Methods to support Summary Table Object           */
  /*                                                      */
  /* **************************************************** */


  /**
   * Generates a QuickData Summary Table Model object.
   *
   * This method identifies the attribute
   * used to appear in the summary table object. This method should 
   * be overridden if a HTMLHierarchy object will be used instead
   * of a Filter object (i.e. via getFilterModel() or getHierarchyModel() 
   * or both)
   * 
   * @param quickDataMetadata a quickDataMetadata object that has been initialized and loaded with meta data information
   *
   * @param entityKey a String representing the Id of the current user (provided by GridWorks) 
   *
   * @param documentID a String representing the value of the unique key
   *
   * @param searchModel a SearchModelInterface object with the where clause specifications for SQL query
   *
   * @throws QuickDataException
   *
   * @return a SummaryTableModel object, or null if no table model is available
   */
  public SummaryTableModel getTableFromSearchModel(Metadata quickDataMetadata, String entityKey, String documentID, SearchModelInterface searchModel) 
        throws QuickDataException {
      
    // get the where clause
    String where = searchModel.getWhere();

    // get the unique key associated with this Business Software Component
    ProfileAttributeModel uniqueKey = quickDataMetadata.getUniqueKeyAttribute(entityKey,documentID);

    // get the link key where applicable (regardless of hierarchy browser usage)
    ProfileAttributeModel linkAttr  = quickDataMetadata.getSummaryTableLinkAttribute(entityKey,documentID);

    // get the summary table TableModel
    TableModel tableModel = this.getTableModel(quickDataMetadata,entityKey,documentID,where);

    // using this SummaryTableModel to populate and render the table
    SummaryTableModel qdSummaryTableModel = new SummaryTableModel(tableModel,uniqueKey,linkAttr);
    // The summary table model is fully built and reset even when the table model turns out to be
    // null; that null check only happens afterwards.
    qdSummaryTableModel.setDocumentId(documentID);
    qdSummaryTableModel.resetTableViewer();
    
    // A where clause that is null or empty both count as no filter applied.
    if (where != null && where.length() > 0)
      qdSummaryTableModel.setWhereApplied(true);
    else
      qdSummaryTableModel.setWhereApplied(false);

    // A null TableModel makes the whole result null, as the return doc says; callers must check
    // for null before rendering.
    if (tableModel == null)
      qdSummaryTableModel = null;

    return qdSummaryTableModel;
  }


  /**
   * Generates a QuickData Summary Table's Command Processor.
   *
   * This method identifies the Command Processor to
   * be used in the processing of the summary table object. 
   * 
   * @return a TransformationBeanCommandProcessorInterface object
   *
   */
  public TransformationBeanCommandProcessorInterface getTableCommandProcessor() {
    TransformationBeanCommandProcessorInterface cmdProc = new SummaryTableCommandProcessor();
    return cmdProc;
  }


  /* **************************************************** */
  /*                                                      */
  /* Method to get  Summary Table Object             */
  /*                                                      */
  /* **************************************************** */


  /**
   *  This method initializes and gets a TableModel object.
   *  Uses the quickDataMetadata object to get the columns, their
   *  order, attribute labels and types, and associated dataSourceName.   
   *  This object can use a where clause containing sql syntax
   *  to limit the rows populated in the table. The documentID 
   *  provides the value of the uniqueKey.  
   *
   * @param quickDataMetadata The meta data associated with the Quick Data Object
   *
   * @param entityKey The Id of the current user (provided by GridWorks)
   *
   * @param documentID The value of the unique key
   * 
   * @param where The where clause to *get* the query model
   * 
   * @exception QuickDataException a generic exception for this class
   * 
   * @return a TableModel object
   */
  public TableModel getTableModel(Metadata quickDataMetadata, String entityKey, String documentID, String where)
        throws QuickDataException {

    ProfileAttributeModel attrsInfo[] = quickDataMetadata.getSummaryTableAttributes(entityKey,documentID);
      
    // create JDBC to Table Adapter 
    String datasrcName = quickDataMetadata.getDatasourceName(entityKey,documentID);
    try {
        // Wraps the JDBC query as a TableModel. The where clause is passed through unchanged, and
        // getJDBCToTableModelAdapter declares SQLException.
        TableModel tableModel = JDBCUtility.getJDBCToTableModelAdapter(datasrcName,attrsInfo,where,entityKey); 
      return tableModel;
    } catch(SQLException e) {
      // Logs the SQL error before rethrowing, because callers see only the QuickDataException that
      // wraps it.
      SASServicesFactory.logException(e);
      throw new QuickDataException(e);
    }
  }


  /* **************************************************** */
  /*                                                      */
  /* Methods to support Viewer Object                     */
  /*                                                      */
  /* **************************************************** */


  /**
   * This method creates and loads the Quick Data Object (QDO) 
   * associated viewer Model.
   *
   * This method identifies the categories  of 
   * attributes related to the attributes for the summary table object.
   * The method obtains the category information from the meta data 
   * object passed to this method.  Alternatively, 
   * the application can override the getViewerModel to obtain and
   * return meta data information.
   *
   * @param quickDataMetadata  The meta data associated with the Quick Data Object
   *
   * @param entityKey The Id of the current user (provided by GridWorks)
   *
   * @param documentID The value of the unique key
   * 
   * @return a Model object
   *
   * @exception QuickDataException a generic exception 
   */
  public Model getViewerModel(Metadata quickDataMetadata,String entityKey,String documentID)
    throws QuickDataException {

    // All viewer parts are looked up with the same entity key and document ID, so they describe
    // one document for one user.
    ProfileAttributeModel uniquekeyAttribute = quickDataMetadata.getUniqueKeyAttribute(entityKey, documentID);
    AttributeModel headerAttributes[] = quickDataMetadata.getHeaderAttributes(entityKey, documentID);
    CategoryModel categories[]        = quickDataMetadata.getCategories(entityKey, documentID);
    DataModel tables[]            = quickDataMetadata.getAdditionalTables(entityKey, documentID);

    // pass the default datasource name into qdvm
    String datasrcName = quickDataMetadata.getDatasourceName(entityKey, documentID);
    Model qdvm = new Model(uniquekeyAttribute,categories,headerAttributes,datasrcName,tables);
    qdvm.setDocumentId(documentID);
    return qdvm;
  }


  /**
   * This method returns a MenuCommandProcessor
   *
   * @return a TransformationBeanCommandProcessorInterface object
   *
   */
  public TransformationBeanCommandProcessorInterface getViewerMenuCommandProcessor() {
    // A new processor is created on every call.
    TransformationBeanCommandProcessorInterface cmdProc = new MenuCommandProcessor();
    return cmdProc;
  }

} // end of class BusinessObject
