/*
 * Builds org chart tree models, attaches employee rows from a measure source table as leaf nodes,
 * computes per-node statistics, rolls them up the tree, and loads, saves and deletes the chart's
 * document properties and XML files. A model starts either from HierarchyService or from stored
 * XML. includeEmployeesInOrgModel then queries the measure source and AddEmpNodes hangs each
 * employee under the department node named by its hierarchy column. getNeededStats turns the
 * configured measures into raw statistic keys and replaces the shared statLookup field, which
 * callers copy into the model, so it must run before each setStatLookUp call. addStatsToNode fills
 * each node's NODE_STAT map from its EMP_DATA, and rollUpStats sums child values into _TOTAL keys
 * before deriving mean, sum, count and headcount.
 */
package com.ralnoro.solutions.hcm.core.orgchart.businessobjects;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.documents.XMLDocumentReader;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMException;
import com.ralnoro.solutions.hcm.core.exceptions.ItemNotFoundException;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.orgchart.helper.OrgXMLToObjectConvertor;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgActionList;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.orgchart.operations.HierarchyMappingOperation;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.solutions.hcm.core.services.ODCSXMLService;
import com.ralnoro.solutions.hcm.core.services.OMRService;
import com.ralnoro.solutions.hcm.core.services.XMLService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.FormatsUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.dom4j.DocumentException;

  /**
   * <p>
   * OrgChatBo provides operations over Org Model.
   * </p>  
   */

  public class OrgChartBO
  {
//Start ---- Constants

    /**
     * The Constant logger.
     *
     * @see com.ralnoro.services.logging.LoggerInterface
     * 
     */
    private static final LoggerInterface logger =
        HcmCoreUtil.getLogger("com.ralnoro.solutions.hcm.core.orgchart.businessobjects.OrgChartBO");
	
	/**
	 * The hierarchy column.
	 */
	private String hierarchyColumn = null;  
    /**
     * Lookup from measure names to statistic names.
     */
	private HashMap statLookup = null;

    /** The Constant MEAN_INDICATOR. */
    public static final String MEAN_INDICATOR = "MN";

    /** The Constant SUM_INDICATOR. */
    public static final String SUM_INDICATOR = "S";

    /** The Constant MIN_INDICATOR. */
    public static final String MIN_INDICATOR = "MIN";

    /** The Constant MAX_INDICATOR. */
    public static final String MAX_INDICATOR = "MAX";

    /** The Constant NMISS_INDICATOR. */
    public static final String NMISS_INDICATOR = "NM";

    /** The Constant HEADCOUNT_INDICATOR. */
    public static final String HEADCOUNT_INDICATOR = "HCNT";

    /** The Constant N_INDICATOR. */
    public static final String N_INDICATOR = "N";

    /** The Constant MEAN_STRING. */
    public static final String MEAN_STRING = "MEAN";

    /** The Constant SUM_STRING. */
    public static final String SUM_STRING = "SUM";

    /** The Constant MIN_STRING. */
    public static final String MIN_STRING = "MIN";

    /** The Constant MAX_STRING. */
    public static final String MAX_STRING = "MAX";

    /** The Constant NMISS_STRING. */
    public static final String NMISS_STRING = "NMISS";

    /** The Constant N_STRING. */
    public static final String N_STRING = "N";

    /** The Constant ONE_STRING. */
    public static final String ONE_STRING = "1";

    /** The Constant N_ONE_STRING. */
    public static final String N_ONE_STRING = "N1";

    /** The Constant NM_ONE_STRING. */
    public static final String NM_ONE_STRING = "NM1";

    /** The Constant N_ONE_TOTAL_STRING. */
    public static final String N_ONE_TOTAL_STRING = "N1_TOTAL";

    /** The Constant NM_ONE_TOTAL_STRING. */
    public static final String NM_ONE_TOTAL_STRING = "NM1_TOTAL";

    /** The Constant TOTAL_STRING. */
    public static final String TOTAL_STRING = "_TOTAL";

    /** The Constant EMPTY_STRING. */
    public static final String EMPTY_STRING = "";

    /** The Constant STAT_DELIMITER. */
    public static final String STAT_DELIMITER = "!";

    /** The Constant COLUMN_TYPE. */
    public static final String COLUMN_TYPE = "COLUMN";

    /** The Constant WEBOUT_STREAM. */
    public static final String WEBOUT_STREAM = "_WEBOUT";

    /** The Constant ROW_TAG. */
    public static final String ROW_TAG = "row";

    /** The Constant PROCSUM_TAG. */
    public static final String PROCSUM_TAG = "PROCSUM";
    
    /** The Constant AND_STR. */
    public static final String AND_STR = " AND ";

    /** The Constant EQUAL_STRING. */
    public static final String EQUAL_STRING = " = ";

    /** The Constant COLON_STRING. */
    public static final String COLON_STRING = " : ";

    /** The Constant COMMA_STRING. */
    public static final String COMMA_STRING = ", ";

    /** The Constant SLASH_STRING. */
    public static final String SLASH_STRING = "/";

    /** The Constant START_PAREN. */
    public static final String START_PAREN = "(";

    /** The Constant END_PAREN. */
    public static final String END_PAREN = ")";

    /** The Constant ZERO_STRING. */
    public static final String ZERO_STRING = "0";
    
    /** The Constant HCM resourch manager module name. */
    public static final String HCM_MODULE_ORGCHART = "Org";

    /** The Constant HCM resourch manager type doc or projects name. */
    public static final int HCM_TYPE_DOCUMENT  = 1;
    
    /** The Constant ORG_DOCUMENT_PROPERTY_HIERARCHY_RK. */
    public static final String ORG_DOCUMENT_PROPERTY_HIERARCHY_RK = "HierarchyRK";

    /** The Constant ORG_DOCUMENT_PROPERTY_HIERARCHY_DESC. */
    public static final String ORG_DOCUMENT_PROPERTY_HIERARCHY_DESC = "HierarchyDesc";

    /** The Constant ORG_DOCUMENT_PROPERTY_IS_STATIC. */
    public static final String ORG_DOCUMENT_PROPERTY_IS_STATIC = "IsStatic";

    /** The Constant ORG_DOCUMENT_PROPERTY_IS_STATIC_DEFAULT_VALUE. */
    public static final String ORG_DOCUMENT_PROPERTY_IS_STATIC_DEFAULT_VALUE = "false";

    /** The Constant ORG_COPYTO. */
    public static final String ORG_COPYTO = "copyto";

    /** The Constant ORG_DOCUMENT_PROPERTY_GUID. */
    public static final String ORG_DOCUMENT_PROPERTY_GUID = "GUID";

    /** The Constant NODE_STAT. */
    public static final String  NODE_STAT   = "NODESTAT";

    /** The Constant EMP_DATA. */
    public static final String  EMP_DATA    = "EMPDATA";
    
    /** The Constant DOT_STRING. */
    public static final String DOT_STRING     = ".";
    
    /** The Constant DASH_STRING. */
    public static final String DASH_STRING       = " - ";

    /** The hcm hierarchy. */
    public static String HCM_HIERARCHY             = "ODCS";

    /** The org dimension. */
    public static String ORG_DIMENSION             = "ORG";
    
    /** The Constant MEMBER_CODE. */
    public static final String  MEMBER_CODE = "CODE";
    
    /** Org Chart support version from hcm administration perspectives. */
    public static final String ORG_CHART_VERSION_SUPPORT = "4.2";

    /** Org Chart Current version . */
    public static final String ORG_CHART_CURRENT_VERSION = "4.3";
    /** Org Chart BROWSE Default version . */
    public static final String ORG_CHART_BROWSE_DEFAULT  = "Default";
    
    /** The Constant HCM_DATA. */
    public static final String  HCM_DATA = "HCMDATA.";
    
    /** The Constant ORG_DOCUMENT_PROPERTY_HIDE_EMPLOYEE. */
    public static final String ORG_DOCUMENT_PROPERTY_HIDE_EMPLOYEE = "HideEmployee";
    
    /** The Constant ORGANIZATIONANALYSIS. */
    public static String ORGANIZATIONANALYSIS      = "OrganizationAnalysis";

    /** The Constant BLANK_STRING. */
    public static final String BLANK_STRING =" ";
    /**
     * Also the prefix of statistic keys for non-numeric columns, such as CHAR1 and CHAR1_TOTAL in
     * calculateCHAR. Columns whose data-dictionary type equals it, ignoring case, keep their raw
     * string values instead of being parsed to Double.
     */
    public static final String CHAR_INDICATOR = "CHAR";
    /** The Constant DEFAULT_ISMODIFIEDFLAG_VALUE. */
    public static final String DEFAULT_ISMODIFIEDFLAG_VALUE = "false";
    /**
     * Pairs each statistic's long name with its short key prefix, in the order N, NMISS, SUM,
     * MEAN, MAX, MIN. Each row is {long name, indicator}, for example {"MEAN", "MN"}.
     */
    public static final String statisticArray[][] = {
                                                  {
                                                    N_STRING,
                                                    N_INDICATOR
                                                    },
                                                 {
                                                   NMISS_STRING,
                                                   NMISS_INDICATOR
                                                   },
                                                  {
                                                    SUM_STRING,
                                                    SUM_INDICATOR
                                                    },
                                                  {
                                                    MEAN_STRING,
                                                    MEAN_INDICATOR
                                                    },
                                                  {
                                                    MAX_STRING,
                                                    MAX_INDICATOR
                                                    },
                                                  {
                                                    MIN_STRING,
                                                    MIN_INDICATOR
                                                    }
                                                  };
    //End ---- Constants

   // Start ---- Hierarchy Services

    /**
     * Returns all the hierarchies from HCM Database. This will return map which will
     * be key-value based on HierarchyCode.
     * @return A map of the HierarchyDTO objects.
     * @throws HCMCoreException the hCM core exception
     */
    public Map<String,HierarchyDTO> getHierarchies() throws HCMCoreException
    {
      // Passes the service's map straight back, with no filtering or copying here.
      Map<String,HierarchyDTO> hierarchyMap   =   HierarchyService.getHierarchies();
      return hierarchyMap;
    }
    
    /**
     * Returns all the info tables mapped to the hierarchy. This will return map which will
     * be key-value based on info table name.
     * @param hierarchyCode the hierarchy code or hierarchy RK.
     * @param locale : The locale.
     * @return A map of the info table names.
     * @throws HCMCoreException  hcmCoreException
     * @throws HCMConfigurationException   config Exceptionn
     */
    public Map<String,String> getInfoTables( String hierarchyCode,
                                             Locale locale )
                                     throws HCMCoreException,
                                     HCMConfigurationException
    {

      // Declared as a HashMap because validateTables below takes its second argument as a HashMap
      // and the value is cast to that type.
      Map<String, String> tables            = new HashMap<String, String>();
      HierarchyMappingOperation hierarchyMappingOperation = new HierarchyMappingOperation();
      // A null list means the hierarchy code has no mappings and is reported as a configuration
      // error. An empty list passes this check and produces an empty result.
      List<HierarchyMapping> hierarchyMappings = hierarchyMappingOperation.getUniqueInfoTableNames(hierarchyCode);
        if (hierarchyMappings == null)
        {
            HCMConfigurationException configException =
            new HCMConfigurationException( RB.formatString("OrgChart.hierMapping.hierarchyRKNotFound.txt",
                                                           ORG_DOCUMENT_PROPERTY_HIERARCHY_RK,
                                                           EQUAL_STRING,
                                                           hierarchyCode ));
            throw configException;
        }
        // The data dictionary is needed to turn table names into descriptions. Without it the call
        // fails, and the locale's language code is put into the message.
        Map tableMetadataMap = DataDictionaryService.getTablesMetaData();
        if (tableMetadataMap == null)
        {
          HCMConfigurationException configException =
              new HCMConfigurationException(RB.formatString("OrgChart.NoDictionaryTable.locale.fmt.txt",
          locale.getLanguage()));
          throw configException;
        }
        if(hierarchyMappings != null)
        {
          // Only the keys matter at this stage. The empty values are placeholders that
          // validateTables replaces, and repeated info table names collapse into one key.
          for (HierarchyMapping hierarchy : hierarchyMappings) {
            tables.put(hierarchy.getInfoTableName(), "");
          }
        }
        // Swaps each placeholder for the dictionary description, or for the table name when the
        // description is blank. Example: key "emp_info" with a dictionary entry under "EMP_INFO"
        // described as "Employee Info" becomes "emp_info" -> "Employee Info".
        tables = this.validateTables( tableMetadataMap, (HashMap) tables );
      return tables;
    }

    /**
     * Purpose: This method is used to validate that tables that is already
     * mapped with information table are not get hidden.
     * @param tableMetadataMap
     *           table map
     * @param hierarchyMap
     *           hierarchy map
     * @return table map
     */
    public Map<String, String> validateTables( Map tableMetadataMap,
                                                     HashMap hierarchyMap )
    {
      Iterator tables            = null;
      TableMetaBean tableMetaBean = null;
      // A new map is filled, so the caller's hierarchyMap is only read, never changed.
      HashMap<String,String> tablesmap          = new HashMap<String, String>();
      // A null hierarchyMap gives an empty result map, not null.
      if( hierarchyMap != null )
      {
        tables = hierarchyMap.keySet().iterator();
        while( tables.hasNext() )
        {
          String table = ( String ) tables.next();
          if( tableMetadataMap != null )
          {
            // The lookup key is upper-cased and trimmed, so dictionary keys are expected in upper
            // case. The result map keeps the table name as the caller spelled it.
            tableMetaBean =
                ( TableMetaBean ) tableMetadataMap.get( table.toUpperCase()
                    .trim() );
          }
          if( tableMetaBean != null )
          {
            // A description that is null or only whitespace falls back to the metadata name.
            tablesmap.put( table, tableMetaBean.getDescription() != null
                && !EMPTY_STRING.equals(tableMetaBean.getDescription().trim()) ? 
                      tableMetaBean.getDescription() : tableMetaBean.getName() );
          }
        }
      }
      return tablesmap;
    }
    // End ---- Hierarchy Services


    /**
    * Refreshes the statistics of the org model without saving it to the disk.
    * @param orgModel the org model
    * @param orgProperty the org property
    * @param locale : The locale.
    * @param hideFlag the hide flag
    * @param secDTO the sec dto
    * @throws HCMCoreException : api exception during the use of the webservice.
    * @throws HCMConfigurationException the hCM configuration exception
    */
    public void refreshOrgStats( OrgModel orgModel,
                                 OrgProperty orgProperty,
                                 Locale locale,
                                 boolean hideFlag,
                                 SecurityDTO secDTO ) throws HCMCoreException,
                                                             HCMConfigurationException
    {
      // When hideFlag is false, children whose node type is "E##" are stripped from the whole tree
      // before the employee rows are read and attached again.
      if( !hideFlag )
      {
        removeEmployeeNodes( (TreeNode)orgModel.getRoot() );
      }

      // Reloads the employee leaves and gives every hierarchy node a fresh user object holding its
      // NODE_STAT map.
      includeEmployeesInOrgModel( orgModel, orgProperty, locale, secDTO );
        // Department pruning runs only after the employees are attached, so a department is
        // dropped only if it is still childless once the employees are in place.
        if ( !orgProperty.isDepartmentNodeChecked() )
        {
          removeDepartmentNodes( (TreeNode)orgModel.getRoot() );
        }
                
    }
    
    /**
     * <p>
     * This method is used to get information from Measure source and then add these statistics values to the 
     * specified node.
     * </p>
     *
     * @param orgModel     The org model.
     * @param orgProperty  The org property
     * @param locale       The locale
     * @param secDTO       The sec DTO
     * @throws HCMCoreException      api exception during the use of the webservice.
     * @throws HCMConfigurationException  orgDocumentConfigException
     */
    private void includeEmployeesInOrgModel( OrgModel orgModel, OrgProperty orgProperty, Locale locale,SecurityDTO secDTO )
                                                               throws HCMCoreException, HCMConfigurationException                                 
    {

      TreeNode rootNode             = (TreeNode)orgModel.getRoot();

      // The enumeration is walked to the end before AddEmpNodes adds any children, so it only
      // visits the hierarchy nodes already in the model.
      Enumeration       enumeration = rootNode.depthFirstEnumeration();          
      Object            tempObj     = null;
      TreeNode          thisNode    = null;

      SecureConnection connection = null;

      String            measureSource         = orgProperty.getMeasureSource(); 
      // Strips the library prefix, for example "HCMDATA.EMP_INFO" becomes "EMP_INFO". With no dot,
      // indexOf gives -1, so substring(0) leaves the name unchanged.
      measureSource = measureSource.substring( measureSource.indexOf( DOT_STRING )+1);
      StringBuffer      filterBuff            = new StringBuffer( EMPTY_STRING );

      // Table metadata is keyed by the upper-cased, trimmed table name. A measure source missing
      // from the metadata table stops the load with a configuration error.
      Map tableMetadataMap = DataDictionaryService.getTableMetadata( measureSource );
      TableMetaBean tableMetaBean = null;
      if (tableMetadataMap != null)
      {
        tableMetaBean = (TableMetaBean)tableMetadataMap.get( measureSource.trim().toUpperCase() );
      }
      if (tableMetaBean == null)
      {
        HCMConfigurationException configException = new HCMConfigurationException(
                                            RB.formatString("OrgChart.metaTable.MeasureSourceNotDefined.txt",
                        measureSource,
                        PersistenceConstants.SASMetaTableConstants.HCM_META_TABLE_TABLE.toString(),
                        locale.getLanguage()) );
        throw configException;
      }

      // Maps column name to display label. Its keys become the select list of the employee query
      // through getColumnsModel.
      HashMap                   colMap  = new HashMap();
      String[] analysisColumns = orgProperty.getAnalysisColumns();
      ColMetaBean             colMetaBean = null;
      // add analysis columns
      if( analysisColumns != null )
      {
        int analColSize = analysisColumns.length;
        for( int i = 0; i < analColSize; i++ )
        {
          // Analysis columns missing from the dictionary are skipped without error. For found
          // columns, a blank label falls back to the column name.
          colMetaBean =
            DataDictionaryService.getColumnMetaData( measureSource,
                                                     analysisColumns[ i ].trim() );
          if( colMetaBean != null )
          {
            colMap.put( colMetaBean.getName().toUpperCase(), colMetaBean.getLabel() != null
                && !"".equals( colMetaBean.getLabel().trim() ) ? colMetaBean.getLabel() : 
                                   colMetaBean.getName() );
          }
        }
      }
      // EMPLOYEE_ID is mandatory. If the column is absent or hidden the load fails, because
      // AddEmpNodes uses it as the leaf node name.
      ColMetaBean colEmployeeIdBean = DataDictionaryService.getColumnMetaData( measureSource,
                                             "EMPLOYEE_ID" );
      if( colEmployeeIdBean != null )
      {
        // A hidden column counts as unusable, so it raises an error rather than being silently
        // left out.
        if( colEmployeeIdBean.isIshidden() )
        {
          HCMConfigurationException configException = new HCMConfigurationException(
                        RB.formatString("OrgChart.measureSource.ColumnHidden.fmt.txt",
                "EMPLOYEE_ID",
                measureSource ) );
          throw configException ;

        }
       // The label comes from the resource bundle, not from the dictionary, so the display text of
       // the id column is fixed by localisation.
       colMap.put( "EMPLOYEE_ID",
                    RB.get( "OrgChart.Description.EmployeeID.txt" ) );
       // Reuses the variable for EMPLOYEE_NAME. That column is optional and is added only when it
       // exists and is not hidden.
       colEmployeeIdBean = DataDictionaryService.getColumnMetaData( measureSource,
                                                "EMPLOYEE_NAME" );
       if( colEmployeeIdBean != null && !colEmployeeIdBean.isIshidden() )
       {
         colMap.put( "EMPLOYEE_NAME",
                       RB.get( "OrgChart.Description.EmployeeName.txt" ));
       }
      }else
      {
          HCMConfigurationException configException = new HCMConfigurationException(
                        RB.formatString("OrgChart.measureSource.ColumnNotFound.fmt.txt",
                "EMPLOYEE_ID",
                measureSource ) );
          throw configException;
      }
      // The hierarchy link column is required and must be visible, because AddEmpNodes uses its
      // value to pick each employee's parent department.
      ColMetaBean colHeirarchyColumnBean = DataDictionaryService.getColumnMetaData( measureSource,
                                                               orgProperty.getHierarchyColumn() );
      if( colHeirarchyColumnBean != null )
      {
        if( colHeirarchyColumnBean.isIshidden() )
        {
          HCMConfigurationException configException = new HCMConfigurationException(
                        RB.formatString("OrgChart.measureSource.ColumnHidden.fmt.txt",
                orgProperty.getHierarchyColumn(),
                measureSource ) );
          throw configException ;

        }
        // The key keeps the spelling returned by getHierarchyColumn, while the other keys are
        // upper-cased. getColumnsModel upper-cases every key anyway when it builds the select
        // list.
        colMap.put( orgProperty.getHierarchyColumn(), DataDictionaryService.getColumnMetaData( measureSource,
                                                       orgProperty.getHierarchyColumn() ).getLabel() );
      }else
      {
        HCMConfigurationException configException = new HCMConfigurationException(
                      RB.formatString("OrgChart.measureSource.ColumnNotFound.fmt.txt",
              orgProperty.getHierarchyColumn(),
              measureSource ) );      throw configException;
      }

      // Converts the collected columns into the attribute array that defines the query's columns.
      AttributeModel[] attrsInfo        = getColumnsModel( colMap );
      ResultSet employeeSuperSet  = null;

      String datasrcName = orgProperty.getMeasureSource();
      int indx  = datasrcName.indexOf( DOT_STRING );  
      if (indx < 0 ) datasrcName = ConfigurationUtility.getPropertyValue("DBConnJNDI") + DOT_STRING + datasrcName;
      else      datasrcName = ConfigurationUtility.getPropertyValue("DBConnJNDI") 
                                   + DOT_STRING + datasrcName.substring(indx + 1);

      // The connection is opened before the try block. Both the failure path and the normal path
      // below close it.
      ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
      connection = factory.getSecureConnection();
      try
      {
        // Records whether a _lastrec condition was written, so the following join knows something
        // precedes the EMPLOYEE_ID guard.
        boolean lastrecflag = false;
        // A status condition is added only when exactly one of active and inactive is selected.
        // When both or neither are selected, no status filter applies.
        if (orgProperty.isActiveEmployeeSelected() && !orgProperty.isInActiveEmployeeSelected())
        {
          String colName  = ConfigurationUtility.getPropertyValue( "Employee_Status_Cd_Column" );
          // The configured status column defaults to EMPLOYEE_STATUS_CD and the value defaults to
          // "A" when the properties are missing or blank.
          if (colName == null || colName.trim().equals("")) colName = "EMPLOYEE_STATUS_CD";

          String colValue  = ConfigurationUtility.getPropertyValue( "Employee_Status_Cd_Value" );
          if (colValue == null || colValue.trim().equals("")) colValue = "A";
          if (colValue != null ) colValue = colValue.trim();
          if (colName != null ) colName = colName.trim();

          // The status condition is written only if the status column exists in the measure
          // source. Otherwise no status filter applies.
          if (DataDictionaryService.getColumnMetaData( measureSource, colName) != null)
          {
            filterBuff.append( colName );
            filterBuff.append( EQUAL_STRING );
            filterBuff.append( '\'' );
            filterBuff.append( colValue );
            filterBuff.append( '\'' );

          }
        }

        // The inactive case uses the same column and value as the active case, but with "!=" so
        // every status other than the configured one matches.
        if (orgProperty.isInActiveEmployeeSelected() && !orgProperty.isActiveEmployeeSelected())
        {
          String colName  = ConfigurationUtility.getPropertyValue( "Employee_Status_Cd_Column" );
          if (colName == null || colName.trim().equals("")) colName = "EMPLOYEE_STATUS_CD";

          String colValue  = ConfigurationUtility.getPropertyValue( "Employee_Status_Cd_Value" );
          if (colValue == null || colValue.trim().equals("")) colValue = "A";
          if (colValue != null ) colValue = colValue.trim();
          if (colName != null ) colName = colName.trim();

          if (DataDictionaryService.getColumnMetaData( measureSource, colName) != null)
          {
            if (orgProperty.isActiveEmployeeSelected() && !HcmCoreUtil.isEmpty( filterBuff.toString() ))
                      filterBuff.append( " OR " );
            filterBuff.append( colName );
            filterBuff.append( " != " );
            filterBuff.append( '\'' );
            filterBuff.append( colValue );
            filterBuff.append( '\'' );

          }
        }
        // When the table has a _lastrec column, only rows flagged 'Y' are kept.
        if( DataDictionaryService.getColumnMetaData(measureSource, "_lastrec" ) != null)
        {
          // An AND is written only when one status condition is already in the buffer.
          if ((orgProperty.isActiveEmployeeSelected() ^ orgProperty.isInActiveEmployeeSelected()) && !HcmCoreUtil.isEmpty( filterBuff.toString() ))
            filterBuff.append( " AND " );

          filterBuff.append(" _lastrec = ");
          filterBuff.append( '\'' );
          filterBuff.append( 'Y' );
          filterBuff.append( '\'' );
          lastrecflag = true;
        }

        // Example with only active selected and both optional columns present: EMPLOYEE_STATUS_CD
        // = 'A' AND  _lastrec = 'Y' AND  (EMPLOYEE_ID != '.' AND EMPLOYEE_ID IS NOT null AND
        // EMPLOYEE_ID != ' ') . With no optional condition written, the filter is only the
        // parenthesised guard.
        if ((orgProperty.isActiveEmployeeSelected() || orgProperty.isInActiveEmployeeSelected() || lastrecflag) && !HcmCoreUtil.isEmpty( filterBuff.toString() ))
            filterBuff.append( " AND " );


        // Condition on EMPLOYEE_ID against a dot, null and a blank value

        filterBuff.append( " (" );
        // Rows whose EMPLOYEE_ID is ".", null or a single blank are excluded, so every remaining
        // row can name a leaf node.
        filterBuff.append( "EMPLOYEE_ID" );
        filterBuff.append( " != " );
        filterBuff.append( "'." );
        filterBuff.append( '\'' );
        filterBuff.append( " AND " );
        filterBuff.append( "EMPLOYEE_ID" );
        filterBuff.append( " IS NOT " );
        filterBuff.append( "null" );
        filterBuff.append( " AND " );
        filterBuff.append( "EMPLOYEE_ID" );
        filterBuff.append( " != " );
        filterBuff.append( "' " );
        filterBuff.append( '\'' );        
        filterBuff.append( ") " );

        
        // Logs the complete where-clause at debug level before the query runs.
        logger.debug("This is query to fetch Employees in OrgChartBO @includeEmployeesInOrgModel" + filterBuff);

        // The filter goes in as a where-clause over the columns in attrsInfo. The security DTO is
        // passed along with the shared connection.
        employeeSuperSet = JDBCUtility.getSecureUnformattedResultSet(orgProperty.getMeasureSource(),
                                           attrsInfo,
                                           filterBuff.toString(),
                                           null,connection, secDTO );
        HashMap analysisMap = new HashMap();
        ArrayList     statNeededList = null;
        if (orgProperty.getAnalysisColumns() != null )
        {
          // getNeededStats fills analysisMap as a side effect and replaces the statLookup field.
          // Both are used below and in AddEmpNodes.
          statNeededList = getNeededStats(orgProperty,analysisMap);        
        }
        // If there are no analysis columns, getNeededStats is skipped and whatever statLookup held
        // before, possibly null, is copied into the model.
        orgModel.setStatLookUp(statLookup);

        HashMap deptMap = new HashMap();
         while( enumeration.hasMoreElements() )
         {
            tempObj  = enumeration.nextElement();
            thisNode = (TreeNode)tempObj;

            HashMap nodeMap = null;   
            // Hierarchy nodes carry no EMP_DATA, so addStatsToNode gives them NaN for every needed
            // statistic. Their real values come later from rollUpStats.
            if (statNeededList != null )
            {
              nodeMap = addStatsToNode(thisNode,analysisMap,
                                         statNeededList,orgProperty.getMeasureSource());
            }

            // The node's previous user object is replaced by a new map holding only NODE_STAT,
            // which is null when no statistics are needed.
            HashMap userObject = new HashMap();
            thisNode.setUserObject(userObject);
            userObject.put(NODE_STAT, nodeMap);
            thisNode.setUserObject(userObject);
            // Department lookup by trimmed node name. If two nodes share a name, the one visited
            // later replaces the earlier one as the target for employees.
            deptMap.put(thisNode.getName().trim(),thisNode);

         }
         // Employees are attached only after the walk, so the department map and the node
         // statistics are complete before any leaf is added.
         AddEmpNodes( orgProperty, deptMap, colMap, employeeSuperSet, analysisMap, statNeededList );

      }
      catch (Throwable e)
      {
        // On any failure the result set is closed first. The nested finally makes sure the
        // connection is closed even if closing the result set throws.
        try
        {
          if (employeeSuperSet != null)employeeSuperSet.close();
        }
        catch (SQLException e1)
        {
          logger.error("Exception :" +e1 + " while closing resultSet in @OrgChartBO.includeEmployeesInOrgModel()");
        }
        finally
        {
          if(connection != null)
          {
            connection.close();
          }
        }
        // Rethrows the original throwable after cleanup, so callers see the real cause.
        throw e;
      }
      // The success path repeats the same ordered cleanup: result set first, then connection.
      try
      {
        if (employeeSuperSet != null)employeeSuperSet.close();
      }
      catch (SQLException e)
      {
        logger.error("Exception :" +e + " while closing resultSet in @OrgChartBO.includeEmployeesInOrgModel()");
      }
      finally
      {
        if(connection != null)
        {
          connection.close();
        }
      }
    }

    /**
     * This method used to get column model for hierarchy and statistic column
     * names and label.
     *
     * @param colMap      The Hash Map
     * @return Array of Attribute Chart Model
     */
    private AttributeModel[] getColumnsModel( HashMap colMap )
    {
      // A null map gives a null array, not an empty one.
      if( colMap == null )
      {
        return null;
      }
      // The array has one slot per map entry and is filled in HashMap iteration order, so the
      // column order is not the order the entries were put in.
      AttributeModel[] attrsInfo = new AttributeModel[colMap.size()];
      Iterator iterator = colMap.keySet().iterator();
      int count = 0;
      while( iterator.hasNext() )
      {
        String colName = (String)iterator.next();
        String colDesc = (String)colMap.get(colName);
        // Column names are upper-cased here, which is why the keys in colMap may use any case.
        attrsInfo[count] =
        new AttributeModel( colName.toUpperCase(), colDesc, 2 );
        count++;
      }
      return attrsInfo;
    }
    
    /**
     * <p>
     * This method is used to get the neeeded statics.
     * </p>  
     * @param orgProperty
     * @param analysisMap
     * @return the needed stats
     */
    private  ArrayList getNeededStats(OrgProperty orgProperty,HashMap analysisMap)
    {
      // Builds the list of raw statistics that must be computed per node, with no duplicates, and
      // rebuilds statLookup from scratch on every call.
      ArrayList     neededList = new ArrayList();
      statLookup = new HashMap();

      ArrayList analColumsList = new ArrayList();
      String[]  analysisColumns = orgProperty.getAnalysisColumns();
      // The position in this list gives each analysis column its 1-based number, used as the
      // suffix of statistic keys.
      for (int i = 0; i < analysisColumns.length; i++)
      {
        analColumsList.add(analysisColumns[i]);
      }

      String[]  measures = orgProperty.getMeasures();
      for( int i = 0; i < measures.length; i++ )
      {
        String curStat = measures[ i ];
        String analVar = null;
        String analVarNum = null;
        // A measure is either "STAT!COLUMN" or a bare name. Example with analysis columns [AGE,
        // SALARY] and measures [MN!SALARY, HCNT]: statLookup gets MN!SALARY->MN2 and HCNT->HCNT,
        // analysisMap gets 2->SALARY and HCNT->HCNT, and the needed list is [S2, N2, N1, NM1].
        int delimit = curStat.indexOf(STAT_DELIMITER); 
        if (delimit > -1)
        {
          analVar  = curStat.substring(delimit+1);
          // A column missing from the analysis list gives indexOf -1, so its number becomes "0".
          analVarNum = Integer.toString( analColumsList.indexOf(analVar) + 1 );
          String statName = curStat.substring(0,delimit);
          // Maps the measure as configured to the numbered key its value will be stored under, for
          // example "MN!SALARY" -> "MN2".
          statLookup.put(curStat,statName+analVarNum);
          curStat = curStat.substring(0,delimit);
          // analysisMap is keyed by the column number, which lets addStatsToNode find the column
          // from a key such as "S2".
          analysisMap.put(analVarNum,analVar);
        }
        else 
        {
          // A bare measure maps to itself in both lookups.
          statLookup.put(curStat,curStat);
          analysisMap.put(curStat,curStat);
        }


        // Headcount is never fetched directly. It needs the count N1 and the missing count NM1,
        // which calculateHeadcount adds together.
        if (curStat.equalsIgnoreCase(HEADCOUNT_INDICATOR))
        {
          if (!neededList.contains(N_ONE_STRING)) neededList.add(N_ONE_STRING);
          if (!neededList.contains(NM_ONE_STRING)) neededList.add(NM_ONE_STRING);
        }
        else if (curStat.equalsIgnoreCase(MEAN_INDICATOR))
        {
          // Mean is derived rather than collected: the sum and the count are gathered, and
          // calculateMean divides them after roll-up.
          String sumStat = SUM_INDICATOR + analVarNum;
          if (!neededList.contains(sumStat)) neededList.add(sumStat);
          String countStat = N_INDICATOR + analVarNum;
          if (!neededList.contains(countStat)) neededList.add(countStat);
        }
        else 
        {
          // Other statistics, such as MIN or MAX, are collected under their own numbered key, for
          // example MAX2.
          String statName = curStat + analVarNum;
          if (!neededList.contains(statName)) neededList.add(statName);
        }


      }

      // The list order fixes the index of each statistic in the value lists built by getValues and
      // in rollUpStats.
      return neededList;
    }
    
    /**
     * <p>
     * This method is used to add the stats to nodes.
     * </p>
     * 
     * @param thisNode    The current node.
     * @param statMap     The stats map.
     * @param statOrder   The stats Order.
     * @param measureSource  The measure Source
     * @return the node map.
     * @throws HCMCoreException     api exception during the use of the webservice.
     */
    private HashMap addStatsToNode(TreeNode thisNode,
                                       HashMap statMap,
                                       ArrayList statOrder , 
                                       String measureSource)
                                                throws HCMCoreException
    {
      // Reuses the node's existing user map when there is one. Otherwise it attaches a new map
      // holding an empty NODE_STAT map.
      HashMap nodeMap = (HashMap) thisNode.getUserObject();

      HashMap empData = null;
      HashMap          nodeStat = null;
      if (nodeMap == null)                          
      {
        nodeMap = new HashMap();
        nodeStat = new HashMap();
        nodeMap.put(NODE_STAT,nodeStat);
        thisNode.setUserObject(nodeMap);
      } else
      {
        // An existing NODE_STAT map is cleared and refilled in place, so stale statistics from an
        // earlier run do not survive.
        nodeStat = (HashMap) nodeMap.get(NODE_STAT);        
        // When the map has no NODE_STAT, a new map is used but is not stored back in the user map.
        // Callers that need it must store the returned map themselves.
        if (nodeStat == null) nodeStat = new HashMap();
        nodeStat.clear();

        empData  = (HashMap) nodeMap.get(EMP_DATA);
      }

      // Every key in statOrder gets a value, so the returned map always has one entry per needed
      // statistic.
      int size = statOrder.size();
      Double curStat = null;
      for (int i  = 0; i < size; i++)
      {
        // Each statistic starts as NaN, so any branch that finds no data leaves it missing.
        curStat = new Double (Double.NaN);
        String statName = (String)statOrder.get(i);
        // Strips the statistic prefix to get the column number, for example "S2" -> "2".
        // analysisMap then turns that into the column name, here "SALARY".
        String analysisNum = extractAnalysisNum(statName);
        String analysisCol = (String)statMap.get(analysisNum);
        
        // Nodes without employee data, that is hierarchy nodes, get NaN for every statistic.
        if (empData == null) 
        {
          curStat = new Double (Double.NaN);

        } else
        {
          // A number with no entry in analysisMap leaves the statistic NaN.
          if (analysisCol == null) 
          {
            curStat = new Double (Double.NaN);

          } else { 
            ColMetaBean colBean = DataDictionaryService.getColumnMetaData(measureSource, 
                                                                          analysisCol);
            // Character and date columns are not aggregated as numbers: N-type statistics become
            // 1, NM-type become NaN, and any other statistic stores the raw value.
            if (colBean != null && 
                (colBean.getType().equalsIgnoreCase(CHAR_INDICATOR) 
                    || colBean.getType().equalsIgnoreCase("DATE") )) 
            {
                // non numeric columns keep their raw value, counts become 1 or NaN
                boolean statFlag = true;
                // NM must be tested before N, because "NM1" also starts with "N".
                if (statName.startsWith(NMISS_INDICATOR)) 
                {
                  curStat = new Double (Double.NaN);
                  statFlag = false;
                }
                else if (statName.startsWith(N_INDICATOR)) 
                {
                  // Each employee with a character or date column counts as 1 towards N, whether
                  // or not a value is present.
                  curStat = new Double (1);
                  statFlag = false;
                }
    
               // Non-count statistics on character or date columns store the employee's raw value,
               // for example a string.
               if (statFlag) {
                  nodeStat.put(statName, empData.get(analysisCol.trim()));
                  continue;
               } else 
               {
                nodeStat.put(statName,curStat);
                continue;
               }
            }

            // Numeric columns reach here as Double, parsed by formatValue in AddEmpNodes, and that
            // value becomes the statistic.
            Object obj = empData.get(analysisCol.trim());          
            if (obj instanceof Double)
            {
              curStat = (Double) empData.get(analysisCol.trim()); 
            }  else
            {
              // A value that is not a Double is stored raw. For non-character columns the
              // statistic stays NaN and the code falls through, so the put at the end overwrites
              // this raw value.
              nodeStat.put(statName, empData.get(analysisCol.trim()));
              // For character or date columns the raw value is kept and the loop moves on without
              // the count conversion below.
              if  (colBean != null && (colBean.getType().equalsIgnoreCase(CHAR_INDICATOR) 
                   || colBean.getType().equalsIgnoreCase("DATE"))) continue;
            }
          }

          // Turns presence into counts. Example: SALARY 5000 gives S2=5000 and N2=1, while a
          // missing SALARY gives S2=NaN, N2=NaN and NM2=1. Summed across employees, N and NM
          // become the present and missing counts.
          if (curStat.isNaN())
          {
            if (statName.startsWith(NMISS_INDICATOR)) curStat = new Double (1);
            else if (statName.startsWith(N_INDICATOR))  curStat = new Double (Double.NaN);

          } else {
            // A present value means not missing, so NM becomes NaN, which counts as 0 in roll-up,
            // and N becomes 1.
            if (statName.startsWith(NMISS_INDICATOR)) curStat = new Double (Double.NaN);
            else if (statName.startsWith(N_INDICATOR))  curStat = new Double (1);
          }
        }
        // MIN, MAX and SUM statistics keep the employee's own value.
        nodeStat.put(statName,curStat);
      }

      // Returns the map that was filled. For reused maps it is the same instance held under
      // NODE_STAT.
      return nodeStat;

    }

    /**
     * Returns the analysis column number used when looking up the analysis 
     * variable.
     *
     * @param stat        The statistic.
     * @return            The analysis column number
     */
    private String extractAnalysisNum(String stat)
    {
      String anaVarNum = null;      
      // Prefixes are tested longest or most specific first. NM is tested before N so that "NM1"
      // gives "1" and not "M1". A key matching no prefix, such as "HCNT", gives null.
      if( stat.startsWith( MEAN_INDICATOR ) )
      {
        anaVarNum = stat.substring( MEAN_INDICATOR.length() );
      } else if( stat.startsWith( MIN_INDICATOR ) )
      {
        anaVarNum = stat.substring( MIN_INDICATOR.length() );
      } else if( stat.startsWith( MAX_INDICATOR ) )
      {
        anaVarNum = stat.substring( MAX_INDICATOR.length() );
      } else if( stat.startsWith( NMISS_INDICATOR ) )
      {
        anaVarNum = stat.substring( NMISS_INDICATOR.length() );
      } else if( stat.startsWith( SUM_INDICATOR ) )
      {
        anaVarNum = stat.substring( SUM_INDICATOR.length() );
      }else if( stat.startsWith( N_INDICATOR ) )
      {
        // Handles plain count keys such as "N2" -> "2". It is reached only after the NM test above
        // has failed.
        anaVarNum = stat.substring( N_INDICATOR.length() );
      }else if( stat.startsWith( CHAR_INDICATOR ) )
      {
        anaVarNum = stat.substring( CHAR_INDICATOR.length() );
      }
      // May return null, which then finds nothing in analysisMap.
      return anaVarNum;
    }    
   
    /**
     * This method is used to to add employee node in the Org Hierarchy at specific node.
     * @param orgProperty the org property
     * @param deptMap the dept map
     * @param colMap the col map
     * @param employeeSuperSet the employee super set
     * @param analysisMap the analysis map
     * @param statNeededList the stat needed list
     * @throws HCMCoreException api exception during the use of the webservice.
     */
    private void AddEmpNodes( OrgProperty orgProperty, HashMap deptMap,HashMap colMap,
                              ResultSet employeeSuperSet,HashMap analysisMap,
                              ArrayList statNeededList ) throws  HCMCoreException
    {
      // add employeeIds as nodes one by one
      try
      {
        // The node name, description and department are declared outside the row loop and are
        // assigned per row from the matching columns.
        String nodeName = EMPTY_STRING;
        String nodeDesc = EMPTY_STRING;
        String colVal   = null;
        String colName  = null;
        String deptName = EMPTY_STRING;
        String statValue = null;
        // Columns are read by their position in the result metadata. A blank column name falls
        // back to the column label.
        ResultSetMetaData rsm = employeeSuperSet.getMetaData();
        int count = rsm.getColumnCount();
        int counter = 0;
        // Employees with a null department are attached under a configurable unassigned
        // department, which defaults to "UNASSIGNED".
        String unassignedNode = ConfigurationUtility.getPropertyValue( "org_Unassigned" );
        if (unassignedNode == null || unassignedNode.trim().equals(""))
        {
          unassignedNode = "UNASSIGNED";
        }
        else
        {
          unassignedNode = unassignedNode.trim();
        }
        HashMap empData = null;
        ColMetaBean colbean = null;
        TreeTableNode rootNode;
        boolean blnEmpNamePresent = false;
        int cnt = 0;
        // Each row becomes one employee leaf, unless its department is not in the tree.
        while( employeeSuperSet.next() )
        {

          // A fresh map per row holds that employee's column values, keyed by upper-cased column
          // name.
          empData = new HashMap();
          blnEmpNamePresent = false;
          counter = 0;
          cnt++;
          for( int i = 0; i < count; i++ )
          {
            counter = i + 1;
            colName = rsm.getColumnName( counter );
            // Some drivers report a blank name for computed columns, so the label is used as the
            // key instead.
            if (colName == null || colName.trim().equals(""))        colName = rsm.getColumnLabel(counter);
            // The value is read by name before the name is upper-cased.
            colVal = employeeSuperSet.getString( colName );
            if (colName == null) colName = EMPTY_STRING;
            // Upper-casing here means the hierarchy column matches only when getHierarchyColumn
            // returns the same upper-case spelling.
            colName = colName.toUpperCase();
            if( colName
                .equals( "EMPLOYEE_ID" ) )
            {
              nodeName = colVal;
              empData.put(colName, nodeName);
            } else if( colName
                .equals( "EMPLOYEE_NAME" ) )
            {
              blnEmpNamePresent = true;
              nodeDesc = colVal;
              empData.put(colName, nodeDesc);
            }
            else if( colName.equals( orgProperty.getHierarchyColumn() ) )
            {
              // The department code drives parent selection below.
              deptName = colVal;
              empData.put(colName, deptName);
            }
            // The typed value stored below replaces the string stored above for the same key, so
            // EMP_DATA ends up with typed values for every column.
            if (colVal != null)   statValue = colVal;
            else statValue = null;
            // Character and date columns keep the string. Other columns are parsed to Double, and
            // an unparsable value becomes NaN, as does a null value.
            if (statValue != null )
            {
              colbean = DataDictionaryService.getColumnMetaData( orgProperty.getMeasureSource(),
                                                               colName.trim());
              if (colbean != null && (colbean.getType().equalsIgnoreCase(CHAR_INDICATOR) 
                                  || colbean.getType().equalsIgnoreCase("DATE"))) empData.put(colName,statValue);
              else empData.put(colName,formatValue(statValue.trim()));

            }else empData.put(colName,new Double(Double.NaN));
          }           // for metadata columns

          // The node text is the trimmed employee name when the name column is present and not
          // null. Otherwise it falls back to the trimmed employee id.
          if( blnEmpNamePresent && nodeDesc != null )
          {
            if ( nodeDesc != null ) nodeDesc = nodeDesc.trim();
          } else
          {
            if ( nodeName != null ) nodeName = nodeName.trim();
            nodeDesc = nodeName;
          }

          // A null department sends the employee to the unassigned department.
          if( deptName == null )
          {
              if (unassignedNode == null || unassignedNode.trim().equals(""))
              {
                unassignedNode = "UNASSIGNED";
              }
              deptName = unassignedNode;
          }
          // The department code is turned into node-id form with getNodeIdByDeptId, so deptMap
          // keys must already be in that form.
          deptName = HcmCoreUtil.getNodeIdByDeptId(deptName.trim());
          // Looks up the department node by that id.
          rootNode = (TreeTableNode)deptMap.get(deptName);
          //if not in dept map skip
          if ( rootNode == null ) continue;
          // The parent's object data must be a HashMap. Its MGRNAME is copied onto the employee
          // node below.
          HashMap rootNodeMap = (HashMap) rootNode.getObjectData();
          // The employee id is converted with getNodeIdByEmployeeId. The result is the node name
          // and is embedded in the click URL.
          nodeName = HcmCoreUtil.getNodeIdByEmployeeId(nodeName);
          // The description fills name, text and title, so the node shows the employee name where
          // one exists.
          TreeTableNode empNode = new TreeTableNode( nodeName, nodeDesc );
          empNode.setNodeText( nodeDesc );
          empNode.setTitle( nodeDesc );
          HashMap nameDesc = new HashMap();
          nameDesc.put("NAME",nodeDesc);  
          nameDesc.put("DESC",nodeDesc);
          nameDesc.put("MGRNAME", rootNodeMap.get("MGRNAME"));
          empNode.setObjectData(nameDesc);
          // The leaf image comes from the property, under a fixed image folder.
          empNode.setDefaultImage( orgProperty.getEmployeeNodeImage() );
          empNode.setImageLocation( "images/hierarchyImages/" );
          empNode.setURL( "javascript:setTreeNode('" + nodeName + "')" );
          
          if( rootNode != null )
          {
            rootNode.add( empNode );
          }
          // EMP_DATA must be in the user object before addStatsToNode runs, because that method
          // reads the employee values from it.
          HashMap userObject = new HashMap();
          userObject.put(EMP_DATA, empData);
          empNode.setUserObject(userObject);
          HashMap nodeMap = null;
          // Statistics are computed per employee only when needed statistics were determined, that
          // is when analysis columns exist.
          if (statNeededList != null )
          {
            nodeMap = addStatsToNode(empNode, analysisMap,
                                         statNeededList,orgProperty.getMeasureSource());
          }
          // NODE_STAT is stored explicitly because addStatsToNode returns the map and does not
          // store it here.
          userObject.put(NODE_STAT, nodeMap);
          empNode.setUserObject(userObject);
        } // while next
      }
      catch( SQLException e )
      {
        // SQL failures are wrapped in the core exception with the cause kept.
        HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @OrgChartBO.AddEmpNodes()");
        hcmCoreEx.initCause(e);
        throw hcmCoreEx;
      }
    }
    
    /**
     * This method used to to return a Object with Double Type.
     * @param statValue the stat value
     * @return the double
     */
    private Double formatValue( String statValue )
    {
      Double outValue = null;
      try
      {
        // Parses the string as a double, for example "52" -> 52.0.
        outValue = new Double( statValue );
      }
      catch( Exception exception )
      {
        logger.debug("Exception @orgChartBO.formatValue"+ exception.getMessage());
        // Any parse failure, for example "abc", gives NaN, which the statistics treat as a missing
        // value.
        outValue = new Double( Double.NaN );
      }
      return outValue;
    }

   
    // Start ----  OrgStoreing and Retreval of properties

      
    /**
     * This method is used save the edit made to Org Model in datasets and also updates the propertybags.
     * and invokes the saveOrgProperty method.
     * @param orgProperty the org property
     * @param orgModel the org model
     * @param davService the dav service
     * @throws HCMCoreException the hCM core exception
     */
    public void saveXMLOrgModel( OrgProperty orgProperty, 
                               OrgModel orgModel,
                               DAVContentServiceInterface davService )throws 
                               HCMCoreException {

     // The XML is written from the tree first. The property is then marked modified and saved.
     XMLService.prepareXMLFromTreeModel(orgProperty, orgModel,davService);
     // Marks the document as edited before its properties are written.
     orgProperty.setIsModified("true");
     // Persists the property after the XML write succeeded.
     saveOrgProperty(orgProperty);
    }
    
     /**
      * <p>
      * This method is used to save the OrgProperty Document.
      * </p>  
      * @param orgProperty the org property
      * @throws HCMCoreException the hCM core exception
      */
    public void saveOrgProperty( OrgProperty orgProperty )
                                                 throws HCMCoreException
    {
      // Collects upper-cased property names for changed fields. Each array-valued field is joined
      // with spaces.
      HashMap<String, Object> propertyMap = new HashMap<String, Object>();

      // Each optional entry is added only when its modified flag is set, so unchanged fields are
      // left out.
      if( orgProperty.isAnalysisColumnsModified() )
      {
        propertyMap.put( "AnalysisColumns".toUpperCase(),
                         createStringFromArray( orgProperty.getAnalysisColumns() ) );
      }

      if( orgProperty.isDataXMLModified() )
      {
        propertyMap.put( "DataXML".toUpperCase(),
                                         orgProperty.getDataXML() );
      }

      if( orgProperty.isGroupingColumnsModified() )
      {
        propertyMap.put( "GroupingColumns".toUpperCase(),
                          createStringFromArray( orgProperty.getGroupingColumns() ) );
      }

      if( orgProperty.isGroupingSelectionsModified() )
      {
        propertyMap.put( "GroupingSelections".toUpperCase(), 
                                  createStringFromArray( orgProperty.getGroupingSelections() ) );
      }

      if( orgProperty.isHierarchyCodeModified() )
      {
        propertyMap.put( "HierarchyCode".toUpperCase(), 
                                   orgProperty.getHierarchyCode() );
      }

      if( orgProperty.isMeasuresModified() )
      {
        propertyMap.put( "Measures".toUpperCase(), 
                             createStringFromArray( orgProperty.getMeasures() ) );
      }
      if( orgProperty.isMeasureSourceModified() )
      {
        propertyMap.put( "MeasureSource".toUpperCase(), 
                                 orgProperty.getMeasureSource() );
      }
      if( orgProperty.isModifiedModified() )
      {
        propertyMap.put( "IsModified".toUpperCase(), 
                                  orgProperty.getIsModified() );
      }
      if( orgProperty.isNodeAttributesModified() )
      {
        propertyMap.put( "NodeAttributes".toUpperCase(), 
                              createStringFromArray( orgProperty.getNodeAttributes() ) );
      }
      if( orgProperty.isViewXMLModified() )
      {
        propertyMap.put( "ViewXML".toUpperCase(), 
                                  orgProperty.getViewXML() );
      }

      if( orgProperty.isScoreCardProjectModified() )
      {
        propertyMap.put( "ScoreCardProject".toUpperCase(), 
                                    orgProperty.getScoreCardProject() );
      }
      if( orgProperty.isSameHierarchyModified() )
      {
        propertyMap.put( "isSameHierarchy".toUpperCase(), 
                                     orgProperty.getIsSameHierarchy() );
      }

      // The employee status selections and the display settings below are put on every save, not
      // only when changed.
      propertyMap.put("activeEmployee".toUpperCase(),
                      orgProperty.isActiveEmployeeSelected()
              );        
      propertyMap.put("inActiveEmployee".toUpperCase(),
                      orgProperty.isInActiveEmployeeSelected()
              );        

      // These keys keep mixed case, unlike the upper-cased keys above.
      propertyMap.put( "rollOverFields", 
                               orgProperty.getHashRollover() );
      propertyMap.put( "displayFields", 
                               orgProperty.getHashDisplay() );
      propertyMap.put( "displayFormat", 
                               orgProperty.getDisplayFormat() );        
      propertyMap.put( "hierarchyDescription", 
                               orgProperty.getOrgName() );
      // The static flag uses the shared document property name "IsStatic".
      propertyMap.put( ORG_DOCUMENT_PROPERTY_IS_STATIC, orgProperty.getIsStatic() );
      propertyMap.put( "isEmployeeNodeChecked".toUpperCase(), 
                           orgProperty.isEmployeeNodeChecked() );

      propertyMap.put( "docId",
                               orgProperty.getOrgGUId() );
      // true makes saveNewOrg update the existing document instead of creating a new one.
      boolean isExist = true;
      // The whole OrgProperty is written through the XML document reader.
      saveNewOrg( orgProperty, isExist );
      // reset runs only after the save has returned, so the save sees the current values.
      orgProperty.reset();
    }

    /**
     * This method is used to create String from Array.
     *
     * @param strArray            array of strings
     * @return array string
     */
    private String createStringFromArray( String[] strArray )
    {
      // Joins the elements with single spaces, for example [AGE, SALARY] -> "AGE SALARY". A null
      // array gives "".
      StringBuffer strBuff = new StringBuffer();
      if( strArray != null )
      {
        for( int i = 0; i < strArray.length; i++ )
        {
          strBuff.append( strArray[ i ] );
          strBuff.append( " " );
        }
      }
      // trim removes the trailing separator. Elements that themselves contain spaces cannot be
      // told apart after joining.
      return strBuff.toString().trim();
    }
   
    /**
     * <p>
     * This method is used to refresh the Org Model.
     * </p>  
     *
     * @param orgProperty the org property
     * @param orgModel the org model
     * @param actionList the action list
     * @param sessionContext the session context
     * @throws HCMCoreException the hCM core exception
     * @throws HCMConfigurationException the hCM configuration exception
     */
    public void refreshOrgModel( OrgProperty orgProperty, 
                                 OrgModel orgModel, OrgActionList actionList,
                                 SessionContextInterface sessionContext ) throws 
                                                                            HCMCoreException,
                                                                            HCMConfigurationException
    {
      
      // Rebuilds the needed statistics, which also refreshes the shared statLookup.
      TreeNode rootNode = (TreeNode)orgModel.getRoot();
      HashMap statMap = new HashMap();
      // statMap is filled here but only the needed list is used later in this method.
      ArrayList  statNeededList = getNeededStats(orgProperty, statMap);
      // After a hierarchy change, statistics are re-applied only when the headcount count N1 is
      // among those needed.
      if ( actionList.isHierarchyModified() )
      {
        if (statNeededList.contains("N1")) applyStatsToOrgModel(orgProperty, orgModel, sessionContext);
      }      
      else if ( actionList.isMeasuresModified() )
      {
        // A measure change always re-applies statistics to every node.
        applyStatsToOrgModel(orgProperty, orgModel, sessionContext);
      }
     // Employees are hidden when the employee node option is off. rollUpStats removes them only
     // after their values have been counted.
     boolean hideFlag = !orgProperty.isEmployeeNodeChecked();
      // The roll-up runs in both cases, so the totals and derived measures are recomputed for the
      // whole tree.
      rollUpStats( rootNode, statNeededList, orgProperty,hideFlag );
    }

    /**
     * <p>
     * This method is used to apply Stats to the org model .
     * </p>  
     *
     * @param orgProperty the org property
     * @param orgModel the org model
     * @param sessionContext the session context
     * @throws HCMCoreException the hCM core exception
     * @throws HCMConfigurationException the hCM configuration exception
     */
    public void applyStatsToOrgModel( OrgProperty orgProperty, 
                                      OrgModel orgModel, SessionContextInterface sessionContext )
                                                                    throws HCMCoreException,
                                                                           HCMConfigurationException
    {
      // Must run first: it may replace the property's hierarchy code and measure source, which the
      // null checks and statistics below rely on.
      setHierarchyColumn(orgProperty,sessionContext);
      // Without measures or a measure source there is nothing to compute, so the model is left
      // unchanged.
      if (orgProperty.getMeasures() == null) return;
      if (orgProperty.getMeasureSource() == null) return;

      TreeNode rootNode   = (TreeNode)orgModel.getRoot();
      HashMap statMap     = new HashMap();
      // Rebuilds the needed list and the analysis map, and replaces statLookup.
      ArrayList statNeededList = getNeededStats(orgProperty, statMap);
      addStatsToHierarchy( rootNode, statMap, statNeededList, orgProperty.getMeasureSource());
      // Publishes the freshly built lookup to the model after the statistics are stored.
      orgModel.setStatLookUp(statLookup);
    }
   
    /**
     * This method sets the hierarchy column of the org property, falling back to the
     * default hierarchy mapping when none is cached.
     *
     * @param orgProperty            The org property
     * @param sessionContext         The session context
     * @throws HCMCoreException            hcm core exception
     * @throws HCMConfigurationException      hcm configuration exception
     */
    private void setHierarchyColumn( OrgProperty orgProperty,
                                     SessionContextInterface sessionContext)
                                                             throws HCMCoreException,
                                                                    HCMConfigurationException
    {

      // Resolves the link column for the hierarchy. When no cached mapping exists, it falls back
      // to a default mapping and saves the corrected code and measure source to the document.
      String   hierarchyCode        = orgProperty.getHierarchyCode();
      CacheManager cacheManager     = CacheManager.getCacheManager();
      HierarchyDTO hierarchyDTO    = null;

      String measureSource = orgProperty.getMeasureSource();
      int dot = measureSource.indexOf(DOT_STRING);
      // Cache key format is "<hierarchyCode> - <table>". Example: "ORG1" with "HCMDATA.EMP_INFO"
      // gives "ORG1 - EMP_INFO".
      String MapHierarchy = hierarchyCode  + DASH_STRING + measureSource.substring(dot + 1);
      // Looked up in the "HCM_HIERARCHY_MAPPING" cache region.
      HierarchyMapping hierMapping = (HierarchyMapping)cacheManager.getCacheObject(MapHierarchy,true,
             "HCM_HIERARCHY_MAPPING");

      // On a cache miss the property is repaired from a default association.
      if( hierMapping == null )
      {
        // An unknown code leads to the default hierarchy. A known code leads to that hierarchy's
        // default association table.
        hierarchyDTO = HierarchyService.getHierarchyDTO(hierarchyCode);

        if( hierarchyDTO == null )
        {
          // Falls back to the default hierarchy when the configured code has no hierarchy.
          hierarchyDTO = HierarchyService.getDefaultHierarchy();
          if( hierarchyDTO != null )
          {
            // The mapping is looked up only when a default hierarchy exists. Otherwise it stays
            // null and the error below is raised.
            hierMapping= HierarchyService.getDefaultAssocTable( hierarchyDTO.getHierarchyCode() );
          }
          // Neither the code nor a default hierarchy gave a mapping, so the chart cannot be
          // linked.
          if( hierMapping == null )
          {
            HCMConfigurationException configException = new HCMConfigurationException(
                                                    RB.formatString("OrgChart.hierMapping.DefaultNotFound.fmt.txt",
                       PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_MAPPING_TABLE.toString(),
                       "HierarchyCode",
                       hierarchyCode,
                       "HierarchyCode",
                       (( hierarchyDTO != null ) ? hierarchyDTO.getHierarchyCode() : "" ) ) );
            throw configException;
          }
          // hierarchyDTO is non-null here, because the mapping can only be set when it is. The new
          // measure source is "HCMDATA." plus the info table name.
          measureSource = HCM_DATA + hierMapping.getInfoTableName();
          // The corrected code, description and measure source are written to the stored document
          // through OMRService.
          HashMap modifyMap = new HashMap();
          modifyMap.put("HierarchyCode".toUpperCase(),
                        hierarchyDTO.getHierarchyCode());
          modifyMap.put("HierarchyDesc".toUpperCase(),
                        hierarchyDTO.getHierarchyDesc());
          modifyMap.put("MeasureSource".toUpperCase(), measureSource);
          try
          {
            // The empty map passed before the modify map holds no entries.
            OMRService.modifyDocument( sessionContext, orgProperty.getOrgGUId(), 
                                       new HashMap(), modifyMap);
          }
          catch( ItemNotFoundException e )
          {
            // A document that cannot be found is wrapped as a core exception with the cause kept.
            HCMCoreException hcmCoreEx = new HCMCoreException("ItemNotFoundException @OrgChartBO.setHierarchyColumn()");
            hcmCoreEx.initCause(e);
            throw hcmCoreEx;
          }
          // The in-memory property is updated to match what was written to the document.
          orgProperty.setHierarchyCode(hierarchyDTO.getHierarchyCode());
          orgProperty.setHierarchyDescription(hierarchyDTO.getHierarchyDesc());
          orgProperty.setMeasureSource(measureSource);
          // The link field of the chosen mapping becomes both the shared hierarchyColumn field and
          // the property's hierarchy column.
          hierarchyColumn = hierMapping.getInfoTableLinkField();
          orgProperty.setHierarchyColumn(hierarchyColumn);
          orgProperty.setOrgChartInfo("true");
        }
        else
        {
          // The hierarchy exists but has no cached mapping for this table, so its default
          // association table is used.
          hierMapping = HierarchyService.getDefaultAssocTable( hierarchyDTO.getHierarchyCode() );
          if( hierMapping == null )
          {
            HCMConfigurationException configException = new HCMConfigurationException(
                                                       RB.formatString("OrgChart.hierMapping.Default.fmt.txt",
                       PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_MAPPING_TABLE.toString(),
                       "HierarchyCode",
                       hierarchyDTO.getHierarchyCode() ) );
            throw configException;
          }
          // Same repair as the default-hierarchy path, but with the code's own hierarchy.
          measureSource = HCM_DATA + hierMapping.getInfoTableName();
          HashMap modifyMap = new HashMap();
          modifyMap.put("HierarchyCode".toUpperCase(),
                        hierarchyDTO.getHierarchyCode());
          modifyMap.put("HierarchyDesc".toUpperCase(),
                        hierarchyDTO.getHierarchyDesc());
          modifyMap.put("MeasureSource".toUpperCase(), measureSource);
          try
          {
            OMRService.modifyDocument( sessionContext, orgProperty.getOrgGUId(), 
                                       new HashMap(), modifyMap);
          }
          catch( ItemNotFoundException e )
          {
            HCMCoreException hcmCoreEx = new HCMCoreException("ItemNotFoundException @OrgChartBO.setHierarchyColumn()");
            hcmCoreEx.initCause(e);
            throw hcmCoreEx;
          }
          orgProperty.setHierarchyCode(hierarchyDTO.getHierarchyCode());
          orgProperty.setHierarchyDescription(hierarchyDTO.getHierarchyDesc());
          orgProperty.setMeasureSource(measureSource);
          hierarchyColumn = hierMapping.getInfoTableLinkField();
          orgProperty.setHierarchyColumn(hierarchyColumn);
          orgProperty.setOrgChartInfo("true");
        }
      }
      else
      {
        // Cache hit: only the link column is taken. The code and measure source are left
        // unchanged.
        hierarchyColumn = hierMapping.getInfoTableLinkField();
        orgProperty.setHierarchyColumn(hierarchyColumn);
        hierarchyDTO = HierarchyService.getHierarchyDTO(hierarchyCode);
      }
    }

    /**
     * Update stats for each hierarchyNode.
     *
     * @param thisNode the this node
     * @param statMap the stat map
     * @param statOrder the stat order
     * @param measureSource the measure source
     * @throws HCMCoreException api exception during the use of the webservice.
     */
    private void addStatsToHierarchy( TreeNode thisNode,
                                      HashMap statMap,
                                      ArrayList statOrder, String measureSource ) throws
                                                                                  HCMCoreException
    {

      // Add to nodeMap
      addStatsToNode(thisNode, statMap, statOrder, measureSource);

      // Adds statistics to this node, then recurses into sub-departments. Leaf children get their
      // statistics map stored back explicitly.
      int childCount = thisNode.getChildCount();
      for( int i = 0; i < childCount; i++ )
      {
        // Recurse on non-leaf children
        TreeNode childNode = (TreeNode)thisNode.getChildAt( i );

        // Non-leaf children are handled recursively, so every level gets its statistics before any
        // roll-up.
        if( !childNode.isLeaf() )
        {
          addStatsToHierarchy( childNode, statMap,
                                         statOrder,measureSource );
        } else 
        {
          // Leaf nodes are employee nodes

         HashMap nodeMapNew = (HashMap) childNode.getUserObject();
         // The returned map is put back under NODE_STAT, because addStatsToNode may return a map
         // that is not attached.
         HashMap nodeStatNew = addStatsToNode(childNode, statMap, statOrder,measureSource);
         nodeMapNew.put(NODE_STAT, nodeStatNew);
         childNode.setUserObject(nodeMapNew);

        }
      }
    }
    
    /**
     * <p>
     * This method is used to calculate the CHAR(non numeric values).
     * </p> 
     *
     * @param nodeMap  The Map contaning name value pair.
     * @param curStat   current stat
     * @param orgProperty  The org property
     */
    private void calculateCHAR( HashMap nodeMap, String curStat, OrgProperty orgProperty)
    {
      // Formats the CHAR statistic for display: takes CHARn_TOTAL, or else CHARn, and writes it
      // back to CHARn as a string.
      ArrayList analColumsList = new ArrayList();
      String[]  analysisColumns = orgProperty.getAnalysisColumns();
      for (int i = 0; i < analysisColumns.length; i++)
      {
        analColumsList.add(analysisColumns[i]);
      }
      String analVarNum = null;
      String analVar = null;
      int delimit = curStat.indexOf(STAT_DELIMITER); 
      // For "CHAR!COLUMN" the number is the column's 1-based position in the analysis list, or "0"
      // if the column is not listed.
      if (delimit > -1)
      {
        analVarNum = Integer.toString( analColumsList.indexOf(curStat.substring(delimit+1)) + 1 );
        analVar  = curStat.substring(delimit+1);
      }
      else
      {
        // A bare measure is taken to refer to analysis column 1.
        analVarNum = "1";
      }
    
      String  countStat = null;
      // A rolled-up total takes precedence over the node's own value, and a Double is turned into
      // its string form.
      if (nodeMap.get(CHAR_INDICATOR + analVarNum + TOTAL_STRING)  instanceof Double)
      {
        countStat = ((Double)nodeMap.get(CHAR_INDICATOR + analVarNum + TOTAL_STRING)).toString();
      }else 
      {
        countStat = (String)nodeMap.get(CHAR_INDICATOR + analVarNum + TOTAL_STRING);
      }

      // Without a total, the node's own value is used.
      if (countStat == null)
      {
        if (nodeMap.get(CHAR_INDICATOR + analVarNum)  instanceof Double)
        {
          countStat = ((Double)nodeMap.get(CHAR_INDICATOR + analVarNum)).toString();
        }else 
        {
          countStat = (String)nodeMap.get(CHAR_INDICATOR + analVarNum);
        }
      }
    
      
      // Neither key exists, so nothing is written.
      if ( countStat == null ) return;

      String countName = CHAR_INDICATOR+analVarNum;
      // The text "NaN" is shown as an empty string.
      if (Double.toString(Double.NaN).equals(countStat)) countStat = EMPTY_STRING;
      nodeMap.put(countName,countStat);
      
    }
    
    /**
     * This method used to roll up stats in the Hierarchy map.
     *
     * @param thisNode                 node
     * @param statNeededList           The statics Needed
     * @param orgProperty              The org property
     * @param hideEmployee             The hide employee
     *
     * @return                        The roll up
     * @throws HCMCoreException        api exception during the use of the webservice.
     */
    private ArrayList rollUpStats(TreeNode thisNode,
                                  ArrayList statNeededList, 
                                  OrgProperty orgProperty,
                                  boolean hideEmployee )
                                    throws HCMCoreException
    {
    
     // Add this node's values to roll up
      HashMap userMap = (HashMap) thisNode.getUserObject();

      // Expects every visited node to hold a HashMap user object with a NODE_STAT map, as produced
      // by includeEmployeesInOrgModel or addStatsToHierarchy.
      HashMap nodeMap = (HashMap) userMap.get(NODE_STAT);
      
      // This node's own values are the starting totals, in statNeededList order.
      ArrayList statValues = getValues(nodeMap, statNeededList, 
                                              orgProperty.getMeasureSource());
      
     // Children are walked from last to first so that removing a hidden employee by index does not
     // shift the children still to be visited.
     String[]     measures   = orgProperty.getMeasures();
      // Process children
      for( int i = thisNode.getChildCount() - 1; i >= 0; i-- )
      {
        // ArrayList used in rollup
        ArrayList childValues;
        // Recurse on non-leaf children
        TreeNode childNode = (TreeNode)thisNode.getChildAt( i );
    
        // A sub-department returns its subtree totals, which are added into this node's totals.
        if( !childNode.isLeaf() )
        {
          childValues = rollUpStats( childNode, statNeededList,
                                         orgProperty,hideEmployee );
        } else
        {
         // Leaf children have their derived measures computed first, so they show a mean, sum,
         // count or headcount of their own.
         HashMap childMap = (HashMap) childNode.getUserObject();
         HashMap childStatMap = (HashMap)childMap.get(NODE_STAT);
         String curStat;
         // Measure prefixes are tested in a fixed order. HCNT and CHAR come before N, and MN
         // before S, so each measure matches only its own calculation.
         for(int j = 0; j < measures.length; j++)
         {
           curStat = measures[j];
           if(curStat.startsWith(HEADCOUNT_INDICATOR))
           {
             calculateHeadcount(childStatMap);
           }else if (curStat.startsWith(CHAR_INDICATOR))
           {
             calculateCHAR(childStatMap,curStat,orgProperty);
           }else if(curStat.startsWith(MEAN_INDICATOR))
           {
             calculateMean(childStatMap,curStat,orgProperty);
           }else if(curStat.startsWith(SUM_INDICATOR))
           {
             calculateSum(childStatMap,curStat,orgProperty);

           }else if(curStat.startsWith(N_INDICATOR))
           {
             calculateCount(childStatMap,curStat,orgProperty);
           } 

         }
         // The leaf's values, in statNeededList order, are used for the roll-up below.
         childValues = getValues(childStatMap, statNeededList, 
                                              orgProperty.getMeasureSource());
        }
    
        // Roll up computations
        String curStat;
        // Index j lines up statNeededList, this node's statValues and the child's values.
        int size = statNeededList.size();
        for( int j = 0; j < size; j++ )
        {
          curStat = (String)statNeededList.get( j );
    
          // Compute minimum value
          boolean isMin = curStat.startsWith( MIN_INDICATOR );
          boolean isMax = curStat.startsWith( MAX_INDICATOR );
          // CHAR values are not rolled up.
          boolean IsCharColumn = (curStat.startsWith( CHAR_INDICATOR ));
          if (IsCharColumn) continue;
          // MIN and MAX are compared, not summed.
          if( isMin || isMax )
          {

            // A missing parent value is treated as NaN, so the first valid child value is taken.
            Double parentValue = (Double)nodeMap.get(curStat);
            if (parentValue == null) parentValue = new Double(Double.NaN);
            // A missing or NaN child value falls back to the parent value, so it cannot change the
            // result.
            Double childValue = (Double)childValues.get( j );

            // a missing child value falls back to the parent value
            if (childValue == null || childValue.isNaN()) childValue = parentValue;

            // compareTo orders Double values numerically. It is only consulted when the child
            // value is not NaN.
            int results = 0;
            if (childValue != null) results = childValue.compareTo(parentValue);
            //If valid update the parents value
                
            if (childValue != null && !childValue.isNaN())
            {
              // Example: parent MIN2 NaN and children 40 then 55. The first valid child sets 40,
              // and 55 does not lower it.
              if (isMin)
              {
                if (results < 0 || parentValue.isNaN()){
                  Double newMin = new Double(childValue.doubleValue());
                  statValues.set(j, newMin);
                  nodeMap.put(curStat, newMin);
                }
              }else if (isMax)
                {
                  // The same rule for the maximum. The node map and statValues are updated
                  // together, so the parent sees the new extreme.
                  if (results > 0 || parentValue.isNaN()) {
                    Double newMax = new Double(childValue.doubleValue());
                    statValues.set(j, newMax);
                    nodeMap.put(curStat, newMax);
                  }
                }
            }

         } 
          else {
            // Sums counts and sums. NaN or null on either side counts as 0. Example: the parent's
            // own N2 is NaN, giving 0, and children 1, 1 and NaN give 2.
            Double curTotal = (Double)statValues.get( j );
            if ( !isMin && !isMax)
            {
              // The guard is always true here, because MIN and MAX took the other branch.
              if( curTotal == null || curTotal.isNaN() ) curTotal = new Double(0);
            }
            Double curChildTotal = (Double)childValues.get( j );
            if( curChildTotal == null ) curChildTotal = new Double(Double.NaN);
            // A missing child value adds nothing.
            if (curChildTotal.isNaN()) curChildTotal = new Double(0) ;
            // Accumulates in statValues only. The _TOTAL keys are written after all children are
            // done.
            statValues.set( j, new Double( curTotal.doubleValue()
                                               + curChildTotal.doubleValue() ) );    
          }

        }

        // Hidden employees are removed only after their values were added, so they still count in
        // the parent's totals.
        if( hideEmployee)
        {
          // Children of node type "E##" are removed unless the document's IsStatic value parses as
          // true. Boolean.parseBoolean treats null as false.
          if((HcmCoreUtil.getNodeType(childNode.getName())).equals("E##") 
                   && !Boolean.parseBoolean(orgProperty.getIsStatic()))
          {
            // The index is looked up again and checked, so the removal is skipped if the child is
            // no longer attached.
            int index = thisNode.getIndex(childNode);
          if(index > -1)
            thisNode.remove(index);
          }
        }

       }
      
      // Set child totals on each parent
      int listSize = statNeededList.size();   
      // Writes the subtree totals as "<stat>_TOTAL", for example N2_TOTAL. MIN and MAX have no
      // total keys.
      for (int i = 0; i < listSize; i++)
      {
        String curStat = (String)statNeededList.get( i );
        // An existing _TOTAL key is kept, not overwritten. addStatsToNode clears NODE_STAT before
        // a fresh run.
        if ( !curStat.startsWith( MIN_INDICATOR ) && 
                       !curStat.startsWith( MAX_INDICATOR ) && !nodeMap.containsKey(curStat + TOTAL_STRING))
          nodeMap.put(curStat + TOTAL_STRING,statValues.get(i));
      }

      // Derived measures are computed from the totals just written.
      for (int i = 0; i < measures.length; i++)
      {
        String curStat = measures[i];

        if(curStat.startsWith(MEAN_INDICATOR))
        {
          calculateMean(nodeMap,curStat,orgProperty);
        }else if(curStat.startsWith(HEADCOUNT_INDICATOR))
        {
          calculateHeadcount(nodeMap);
        }else if(curStat.startsWith(SUM_INDICATOR))
        {
          calculateSum(nodeMap,curStat,orgProperty);
        }else if(curStat.startsWith(N_INDICATOR))
        {
          calculateCount(nodeMap,curStat,orgProperty);
        }else if (curStat.startsWith(CHAR_INDICATOR))
        {
          calculateCHAR(nodeMap,curStat,orgProperty);
        } 

      }
        
      // Returns this subtree's totals and extremes to the parent level.
      return statValues;
    }
    
    /**
     * <p>
     * This method is used to calculate the mean .
     * </p>  
     * @param nodeMap The Map contaning name value pair. 
     * @param curStat The currentstat.
     * @param orgProperty The org property.
     */
    private void calculateMean(HashMap nodeMap ,String curStat, OrgProperty orgProperty)
    {
      // Mean is the rolled-up sum divided by the rolled-up count. The result is written under MNn.
      ArrayList analColumsList = new ArrayList();
      String[]  analysisColumns = orgProperty.getAnalysisColumns();
      for (int i = 0; i < analysisColumns.length; i++)
      {
        analColumsList.add(analysisColumns[i]);
      }
      Double meanStat;
      String analVarNum = null;
      // "MN!COLUMN" gives the column's 1-based position, with "0" when the column is not listed. A
      // bare measure means column 1.
      int delimit = curStat.indexOf(STAT_DELIMITER); 
      if (delimit > -1)
      {
        analVarNum = Integer.toString( analColumsList.indexOf(curStat.substring(delimit+1)) + 1 );
      }
      else
      {
        analVarNum = "1";
      }

      // Totals take precedence. The node's own count and sum are used only when no total exists.
      Double countStat = (Double)nodeMap.get(N_INDICATOR + analVarNum + TOTAL_STRING);
      if (countStat == null) countStat = (Double)nodeMap.get(N_INDICATOR+analVarNum);

      // The sum follows the same total-first rule as the count.
      Double sumStat =  (Double)nodeMap.get(SUM_INDICATOR + analVarNum + TOTAL_STRING);
      if (sumStat == null) sumStat = (Double)nodeMap.get(SUM_INDICATOR+analVarNum);

      if (countStat == null) countStat = new Double(Double.NaN);
      if (sumStat == null) sumStat = new Double(Double.NaN);

      // A missing or NaN sum or count leaves any existing mean untouched.
      if (countStat.isNaN() || sumStat.isNaN()) return;

      double sumValue = sumStat.doubleValue();
      double countVal = countStat.doubleValue();
      // A zero count also writes nothing, so the division below never divides by zero.
      if (countVal == 0.0) return;
      // Example: S2_TOTAL 150000 and N2_TOTAL 3 give MN2 = 50000.
      double meanValue1 = sumValue / countVal;
      meanStat = new Double(meanValue1);
      if (meanStat.isNaN()) meanStat = new Double(0) ;

      String meanName = MEAN_INDICATOR + analVarNum;
      // Stored under the numbered key, for example MN2, which statLookup maps back from
      // "MN!SALARY".
      nodeMap.put(meanName ,meanStat);

    }


    /**
     * <p>
     * This method is used to calculate the count .
     * </p> 
     * @param nodeMap The Map contaning name value pair.
     * @param curStat The currnet stat.
     * @param orgProperty The org property.
     */
    private void calculateCount(HashMap nodeMap,String curStat, OrgProperty orgProperty)
    {
      ArrayList analColumsList = new ArrayList();
      String[]  analysisColumns = orgProperty.getAnalysisColumns();
      for (int i = 0; i < analysisColumns.length; i++)
      {
        analColumsList.add(analysisColumns[i]);
      }
      String analVarNum = null;
      int delimit = curStat.indexOf(STAT_DELIMITER); 
      if (delimit > -1)
      {
        analVarNum = Integer.toString( analColumsList.indexOf(curStat.substring(delimit+1)) + 1 );
      }
      else
      {
        analVarNum = "1";
      }

      // Copies the total count into the plain Nn key for display. It falls back to Nn itself when
      // there is no total.
      Double  countStat = (Double)nodeMap.get(N_INDICATOR + analVarNum + TOTAL_STRING);
      if (countStat == null) countStat = (Double)nodeMap.get(N_INDICATOR+analVarNum);

      // A missing, NaN or zero count writes nothing, so the existing Nn value remains.
      if (countStat == null || countStat.isNaN() || countStat.doubleValue() == 0 ) return;

      // After roll-up, Nn holds the subtree's count of employees with a value.
      String countName = N_INDICATOR+analVarNum;
      nodeMap.put(countName,countStat);
      
    }
    
    /**
     * <p>
     * This method is used to calculate the sum .
     * </p> 
     *  @param nodeMap The Map contaning name value pair.
     *  @param curStat The currnet stat.
     *  @param orgProperty The org property.
     */
    private void calculateSum(HashMap nodeMap,String curStat, OrgProperty orgProperty)
    {
      ArrayList analColumsList = new ArrayList();
      String[]  analysisColumns = orgProperty.getAnalysisColumns();
      for (int i = 0; i < analysisColumns.length; i++)
      {
        analColumsList.add(analysisColumns[i]);
      }
      String analVarNum = null;
      int delimit = curStat.indexOf(STAT_DELIMITER); 
      if (delimit > -1)
      {
        analVarNum = Integer.toString( analColumsList.indexOf(curStat.substring(delimit+1)) + 1 );
      }
      else
      {
        analVarNum = "1";
      }
    
      // Copies the total sum into the plain Sn key, using the same total-first rule.
      Double sumStat = (Double)nodeMap.get(SUM_INDICATOR + analVarNum + TOTAL_STRING);
      if (sumStat == null) sumStat = (Double)nodeMap.get(SUM_INDICATOR+analVarNum);

      // A missing, NaN or zero sum writes nothing.
      if (sumStat == null || sumStat.isNaN() || sumStat.doubleValue() == 0 ) return;

      String sumName = SUM_INDICATOR+analVarNum;
      nodeMap.put(sumName,sumStat);
      
    }

    /**
     * <p>
     * This method is used to calculate the HeadCount .
     * </p>  
     * @param nodeMap The Map contaning name value pair
     */
    private void calculateHeadcount(HashMap nodeMap)
    {

      // Headcount adds employees with a value (N1) and employees without one (NM1). Totals take
      // precedence over the node's own values.
      Double countStat = (Double)nodeMap.get(N_ONE_TOTAL_STRING);
      if (countStat == null) countStat = (Double)nodeMap.get(N_STRING+ONE_STRING);

      // The missing count follows the same total-first rule.
      Double nmissStat = (Double)nodeMap.get(NM_ONE_TOTAL_STRING);
      if (nmissStat == null)  nmissStat = (Double)nodeMap.get(NMISS_INDICATOR+ONE_STRING);


      if (countStat == null) countStat = new Double(Double.NaN);
      if (nmissStat == null) nmissStat = new Double(Double.NaN);

      // Both parts missing means no employees below, so no HCNT is written.
      if (countStat.isNaN() && nmissStat.isNaN()) return;

      double hcntValue = Double.NaN;
          // Example: N1_TOTAL 8 and NM1_TOTAL 2 give HCNT 10.
          if (!countStat.isNaN() && !nmissStat.isNaN())
          {
                  hcntValue  = countStat + nmissStat;
          }
          else if (!countStat.isNaN() && nmissStat.isNaN())
          {
             if ( countStat.isNaN() || nmissStat.isNaN())
             {
               hcntValue = countStat;
             }
          }
           else {
                  // With only the missing count present, it is the headcount on its own.
                  hcntValue = nmissStat;
           }

          Double hcntStat = new Double(hcntValue);
          // HCNT is stored under the bare key, matching the bare HCNT entry in statLookup.
          nodeMap.put(HEADCOUNT_INDICATOR,hcntStat);
    }
    /**
     * This method used to get a value in a array list.
     *
     * @param thisMap              The This map
     * @param statNeededList       The stat needed list
     * @param measureSource        The measure source
     * @return                     The values
     */
    private ArrayList getValues(HashMap thisMap,ArrayList statNeededList,String measureSource)
    {
      // Returns one entry per needed statistic, in list order. Missing keys give null.
      ArrayList             values = new ArrayList();
      String curStat;
      int delimit;
      String columnName;
      int size = statNeededList.size();
      for( int i = 0; i < size; i++ )
      {
        // Double values are copied into new Double objects. Other values, such as strings from
        // character columns, are added as they are.
        if (thisMap.get(statNeededList.get( i))!=null)
        {
          columnName = null;
          curStat = (String)statNeededList.get(i);
          delimit = curStat.indexOf(STAT_DELIMITER);
          columnName = curStat.substring(delimit+1) ; 

          if(thisMap.get(statNeededList.get( i)) instanceof Double)
          {
            Double value = (Double)thisMap.get(statNeededList.get( i));
            values.add(new Double(value.doubleValue()));
          }
          else
          {
            values.add( thisMap.get(statNeededList.get( i)));
          }
        }
        else
        {
          // The key is absent or null, so null is added to keep the indexes aligned.
          values.add( thisMap.get(statNeededList.get( i)));

        }
        
      } 
      // rollUpStats reads this list by index j and casts the entries to Double.
      return values;
    }   


    //End ---- OrgStoreing and Retreval of properties


    //Start ---- Org Properties Preference and lovs

    /**
     * This method used to get column meta data .
     *
     * @param tableId              The id of table
     * @return                     The table columns
     * @throws HCMCoreException    api exception during the use of the webservice.
     */
    public HashMap getTableColumns(String tableId) throws HCMCoreException{
        // The service result must be an ArrayList, or the cast throws ClassCastException.
        // loadColumnMap turns it into the returned map.
        ArrayList columnsList = (ArrayList)DataDictionaryService.getColumnsMetaData(tableId);
        HashMap  colData = HcmCoreUtil.loadColumnMap(columnsList);
        return colData;
      }  
    /**
     * Gets analysis columns.
     * This method will return analysis columns.
     * @param tableId table id to support this hidden column
     * @return analysis columns.
     * @throws HCMCoreException for buisness exception during the operation.
     */
    public HashMap getAnalysisAndNonHiddenTableColumns(String tableId) throws HCMCoreException{
        // Calls getColumnsMetadata, a different service method from getColumnsMetaData above
        // although the names differ only in case.
        ArrayList columnsList = (ArrayList)DataDictionaryService.getColumnsMetadata(tableId);
        HashMap  colData = HcmCoreUtil.loadColumnMap(columnsList);
        return colData;
      }

    /**
     *  Returns the projects of the dimension and Hierarchy.
     *  This always returns an empty list.
     *
     * @param hierarchyCode the hierarchy code.
     * @return An empty list.
     */

    public List getProjectsForDimensionAndHierarchy( String hierarchyCode )
    {
      // A new ArrayList is returned on each call.
      List result = new ArrayList();
      return result;
    }    
        
        /**
         * The method will return default property for org Chart will measures,
         * dimension,organization rk and property for display in cube gui.
         * used maps.
         * @param hierarchyCode hierarchy code
         * @param infoTableName info table name
         * @return default OrgProperty
         * @throws HCMConfigurationException the hCM configuration exception 
         */
        public OrgProperty getDefaultOrgProperty( String hierarchyCode, String infoTableName) throws HCMConfigurationException 
        {
          // Debug state is read once and reused for both log statements.
          boolean debugEnabled = logger.isDebugEnabled();

          if(debugEnabled)
          {
            logger.debug("getDefaultOrgProperty : IN");
          }

          //create the organization model and return it.
          OrgProperty defaultOrgProperty = new OrgProperty();
          CacheManager cacheManager = CacheManager.getCacheManager();

          //Measure set
          String defaultMeasures=ConfigurationUtility.getPropertyValue("org_Measures");
          // Defaults to measure HCNT when org_Measures is unset or blank.
          if(defaultMeasures ==null || "".equals(defaultMeasures.trim())){
            defaultMeasures = "HCNT";
          }
          // The whole configured string becomes a single array element. It is not split on spaces.
          String measures[] = {defaultMeasures};
          defaultOrgProperty.setMeasures(measures);
          
          //analysis columns set.
          String orgAnalysisCols=ConfigurationUtility.getPropertyValue("org_Analysis_Cols");
          // Defaults to analysis column AGE when org_Analysis_Cols is unset or blank.
          if(orgAnalysisCols ==null || "".equals(orgAnalysisCols.trim())){
            orgAnalysisCols = "AGE";
          }
          // Also stored as one element, without splitting.
          String analysisCols[] = {orgAnalysisCols};
          defaultOrgProperty.setAnalysisColumns(analysisCols);
          
          // New properties start as not modified and not static, both "false".
          defaultOrgProperty.setIsModified(DEFAULT_ISMODIFIEDFLAG_VALUE);
          defaultOrgProperty.setIsStatic(ORG_DOCUMENT_PROPERTY_IS_STATIC_DEFAULT_VALUE);

          // Node attributes set
          DefaultProperty propertyObj= (DefaultProperty)cacheManager.getCacheObject("Org - NodeAttributes",true,"HCM_DEFAULT_PROPERTY");

          // Node attributes come from the cached "Org - NodeAttributes" default. Without it they
          // stay unset and the check at the end throws if getNodeAttributes returns null.
          if(propertyObj != null){

            // The upper-cased default becomes the only node attribute. A null default becomes "".
            String nodeAttribute  = (propertyObj.getDefaultValue()!=null)?propertyObj.getDefaultValue().toUpperCase():"";
            String[] nodeAttributes = {nodeAttribute};
            defaultOrgProperty.setNodeAttributes( nodeAttributes);
            Integer defaultVal = new Integer(0);
            // The node attribute is shown with display setting 0.
            Map<String,Integer> hashDisplayColumn = new HashMap<String,Integer>();
            hashDisplayColumn .put(nodeAttribute , defaultVal);
            defaultOrgProperty.setHashDisplay(hashDisplayColumn);
            // The rollover shows EMPLOYEE_NAME with setting 0.
            Map<String,Integer> hashRolloverColumn = new HashMap<String,Integer>();
            hashRolloverColumn.put( "EMPLOYEE_NAME" , defaultVal);
            defaultOrgProperty.setHashRollover(hashRolloverColumn);

          }// end if propertyObj != null

          //Measure source and hierarchy mapping.
          int index = infoTableName.indexOf(DOT_STRING); 
          // The table name after the library prefix, used in the mapping cache key. With no dot
          // the whole name is used.
          String table = infoTableName.substring(index+1);
          // When the code resolves, the description and code are taken from the hierarchy record.
          HierarchyDTO hierarchyDTO = HierarchyService.getHierarchyDTO(hierarchyCode);

          if(hierarchyDTO != null ){
              defaultOrgProperty.setHierarchyDescription(hierarchyDTO.getHierarchyDesc());
              defaultOrgProperty.setHierarchyCode(hierarchyDTO.getHierarchyCode());
              // The resolved code replaces the argument, so the cache lookup below uses the
              // hierarchy's own code.
              hierarchyCode = hierarchyDTO.getHierarchyCode();
              if(hierarchyDTO.getHierarchyDesc()!=null && !(hierarchyDTO.getHierarchyDesc().trim().equalsIgnoreCase(" "))){
                defaultOrgProperty.setHierarchyDescription(hierarchyDTO.getHierarchyDesc());
              }else {
                defaultOrgProperty.setHierarchyDescription(hierarchyDTO.getHierarchyCode());
              }
          }

        //Ensure that infoTable name is qualified with library name.

          String qualifiedMeasureSource = infoTableName;
          // An unqualified info table name is prefixed with the configured HCMLibName, for example
          // "EMP_INFO" becomes "<HCMLibName>.EMP_INFO".
          String iLibName = ConfigurationUtility.getPropertyValue("HCMLibName");            
          // Names that already contain a dot are used as given.
          if(infoTableName.indexOf(DOT_STRING)<0)
          {
            qualifiedMeasureSource = iLibName+DOT_STRING+infoTableName;
          }

          defaultOrgProperty.setMeasureSource(qualifiedMeasureSource);
          // The mapping for "<code> - <table>" must be cached. Without it the chart has no
          // hierarchy link column and the call fails.
          HierarchyMapping hierarchyMapping = (HierarchyMapping)cacheManager.getCacheObject(hierarchyCode + DASH_STRING + table, true, "HCM_HIERARCHY_MAPPING");
          if(hierarchyMapping ==null){
            throw new HCMConfigurationException(RB.formatString( "OrgChart.hierMapping.hierarchyCodeNotFound.fmt.txt",
                                               PersistenceConstants
                                                    .SASHierarchyMappingConstants
                                                    .HIERARCHY_MAPPING_TABLE
                                                    .toString(),
                                               PersistenceConstants
                                                    .SASHierarchyMappingConstants
                                                    .HIERARCHY_CODE
                                                    .toString(),
                                               hierarchyCode ,
                                               "HIERARCHY",
                                               infoTableName) );
          }
          // The mapping's link field names the measure source column that holds each employee's
          // department.
          defaultOrgProperty.setHierarchyColumn(hierarchyMapping.getInfoTableLinkField());

          if (debugEnabled) {
            logger.debug("OUT " + defaultOrgProperty.toString());
          }
          //validate find property object.
          if( defaultOrgProperty.getMeasures() == null ){
            // Measures must be set. They are set above, so this check guards later edits to this
            // method.
            throw new HCMConfigurationException(RB.formatString("OrgChart.defaultproperty.Config.txt","Measures"));
          }else if( (defaultOrgProperty.getIsModified() == null 
                                || "".equals(defaultOrgProperty.getIsModified().trim()))
               || !("true".equalsIgnoreCase(defaultOrgProperty.getIsModified().trim()) ||
                                "false".equalsIgnoreCase(defaultOrgProperty.getIsModified().trim()) ) ){
            // IsModified must be exactly "true" or "false", ignoring case and surrounding spaces.
            throw new HCMConfigurationException(RB.formatString("OrgChart.defaultproperty.Config.txt","IsModified"));
          }else if( defaultOrgProperty.getNodeAttributes() == null ){
            throw new HCMConfigurationException(RB.formatString("OrgChart.defaultproperty.Config.txt","NodeAttributes"));
          }          
          
          // New charts use the "oneline" display format.
          defaultOrgProperty.setDisplayFormat("oneline");

          return defaultOrgProperty;
        }
        
        /**
         * This method used to create file in FM of type DAV
         */
        public void createDefaultXMLOrgModel(OrgProperty orgProperty,OrgModel orgModel,
                                             DAVContentServiceInterface davService) 
        {

          // Only writes the XML. Unlike saveXMLOrgModel it does not mark the property modified or
          // save it.
          XMLService.prepareXMLFromTreeModel(orgProperty, orgModel,davService);
         }
 
        /**
         * This method is used to get the OrgModel from employee measure source.
         * It create the model from SDM dataset. In this model it adds the hierarchy
         * values as the intermediate nodes. Then it uses the employee id value to add as the
         * leaf node in the model.
         * @param orgProperty the org property
         * @param locale : The locale.
         * @param secDTO the sec dto
         * @param columnList : columnList.
         * @return : orgModel
         * @throws HCMCoreException the hCM core exception
         * @throws HCMConfigurationException the hCM configuration exception
         */
        public OrgModel getSDMOrgModel( OrgProperty orgProperty, 
                                        Locale locale, SecurityDTO secDTO, List<String> columnList ) 
                                                                        throws HCMCoreException,
                                                                               HCMConfigurationException
        {
          // Builds a model from the hierarchy and the employee measure source. It requires a
          // visible EMPLOYEE_ID column and drops an empty unassigned department.
          String measureSource = orgProperty.getMeasureSource();
          boolean empIDExists = false;
          boolean empNameExists = false;
         
          // Library prefix stripped, as in includeEmployeesInOrgModel.
          measureSource=measureSource.substring(measureSource.indexOf(DOT_STRING)+1); 
          // Without a given column list, the authorized columns including hidden ones are read for
          // the security DTO, so hidden columns are still found.
          if(columnList ==null)
          {
            columnList = DataDictionaryService.getOrderedAuthorizedColumnsIncludingHidden( measureSource.toUpperCase(), secDTO );
          } 
         // The scan stops early once both EMPLOYEE_ID and EMPLOYEE_NAME have been seen. Matching
         // ignores case.
         for(String col:columnList)
         {
           if("EMPLOYEE_ID".equalsIgnoreCase(col))
              {
                empIDExists=true;
                if(empNameExists)
                {
                  break;
                }
              }
              if("EMPLOYEE_NAME".equalsIgnoreCase(col))
              {
                empNameExists=true;
                if(empIDExists)
                {
                  break;
                }
          }
         }

          // EMPLOYEE_ID must exist and be visible. EMPLOYEE_NAME is optional.
          if(empIDExists)
          {
            ColMetaBean colEmployeeIdBean = DataDictionaryService.getColumnMetaData( measureSource.toUpperCase(), 
                                                                                    "EMPLOYEE_ID" );
            // Hidden id columns are rejected even though the column list includes hidden columns.
            if( colEmployeeIdBean.isIshidden() ){
              HCMConfigurationException configException = new HCMConfigurationException(
                                                     RB.formatString("OrgChart.measureSource.ColumnHidden.fmt.txt",
                                                                     "EMPLOYEE_ID",
                                                                     measureSource ) );
              throw configException ;
            }
           }else{
            HCMConfigurationException configException = new HCMConfigurationException( RB.formatString("OrgChart.measureSource.ColumnNotFound.fmt.txt",
                                             "EMPLOYEE_ID",
                                             measureSource ) );
            throw configException;
          }
          OrgModel orgmodel = null;

          // The service builds the department tree. A null model is passed back to the caller
          // unchanged.
          orgmodel = HierarchyService.getOrgModel( orgProperty, null );
          if( orgmodel == null )
          {
            return orgmodel;
          }
          // Employees are attached before pruning, so departments that received employees survive.
          includeEmployeesInOrgModel( orgmodel,  orgProperty,  locale, secDTO);
          // Childless departments are removed only when department nodes are not wanted.
          if ( !orgProperty.isDepartmentNodeChecked() )
          removeDepartmentNodes( (TreeNode)orgmodel.getRoot() );
          // The unassigned department name defaults to "UNASSIGNED", as in AddEmpNodes, so the
          // same node is found.
          String unassignedNodeName = ConfigurationUtility.getPropertyValue( "org_Unassigned" );
          if (unassignedNodeName == null || unassignedNodeName.trim().equals("")){
            unassignedNodeName = "UNASSIGNED";
          }

          // trimming unassigned node
          TreeNode unAssigned = walkTree( orgmodel, (TreeNode)orgmodel.getRoot(), 
                                          HcmCoreUtil.getNodeIdByDeptId(unassignedNodeName));
          // The unassigned department is removed only when no employee was attached to it.
          if( unAssigned != null && unAssigned.getChildCount() <= 0 )
          {
            // The node is removed through its parent by index.
            TreeNode parentNode = (TreeNode)unAssigned.getParent();
            int index = parentNode.getIndex( unAssigned );
            parentNode.remove( index );
          }
              
          return orgmodel;
        }
        
        
        /**
         * Walk tree.
         *
         * @param model the model
         * @param o the o
         * @param nodeId the node id
         * @return the tree node
         */
        private static TreeNode walkTree(OrgModel model,TreeNode o,String nodeId)
        {
          // Depth-first search for a node whose name equals nodeId, ignoring case. Returns null
          // when there is no match.
          int cc = model.getChildCount(o);
          TreeNode childNode = null;
          TreeNode foundNode = null;
          // The start node itself may be the match.
          if(o.getName().equalsIgnoreCase(nodeId))
          {
            return o;
          }
          // Direct children are compared by name before any deeper search.
          for(int i=0;i<cc;i++)
          {
            childNode = (TreeNode)model.getChild(o,i);
            // A matching direct child ends the loop.
            if(childNode.getName().equalsIgnoreCase(nodeId))
            {
              foundNode=childNode;
              break;
            }
            else
            {
              // Only non-leaf children are searched deeper.
              if(!model.isLeaf(childNode))
              {
                // Once a subtree search has succeeded, no later subtree is searched.
                if(foundNode!=null)
                  return foundNode;
                foundNode = walkTree(model,childNode,nodeId);


              }
            }
          }
          // Holds the match from the last subtree searched, or null.
          return foundNode;
      }

        /**
         * This method used to get Orgmodel from DAV.
         * @param orgProperty the org property
         * @param reportPath the report path
         * @param davService the dav service
         * @return the xML org model
         * @throws HCMCoreException the hCM core exception
         */
        public OrgModel getXMLOrgModel(OrgProperty orgProperty,String reportPath,
                                       DAVContentServiceInterface davService) throws HCMCoreException
        {

         // Loads the stored tree from XML and restores the statistic lookup for it.
         OrgModel           orgmodel     = ODCSXMLService.getTreeModelFromXML( reportPath, davService );
          // Called only to rebuild statLookup. The analysis map is discarded. It requires non-null
          // measures and analysis columns.
          getNeededStats(orgProperty,new HashMap());
          orgmodel.setStatLookUp(statLookup);
          // Childless departments are dropped when department nodes are not wanted.
          if ( !orgProperty.isDepartmentNodeChecked() )
          removeDepartmentNodes( (TreeNode)orgmodel.getRoot() );
          
          return orgmodel;
        }
        
        /**
         * <p>
         * This method is return get the Org Model .
         * </p>
         *
         * @param orgProperty The org property
         * @param locale      The Locale
         * @param secDTO      The sec DTO
         * @return The orgModel
         * @throws HCMCoreException           api exception during the use of the webservice.
         * @throws HCMConfigurationException config Exceptionn
         */
        public OrgModel getOrgModel(OrgProperty orgProperty, Locale locale,
                                    SecurityDTO secDTO) throws HCMCoreException, HCMConfigurationException {
 
          OrgModel orgModel = null;
         
          // Picks the model source from the two display options. Both on: full model with
          // employees. Both off: full model, then employees removed. Only departments on: the
          // hierarchy alone.
          if((( orgProperty.isEmployeeNodeChecked() )==(orgProperty.isDepartmentNodeChecked() )))
          {
          orgModel = getSDMOrgModel(orgProperty, locale,secDTO,  null);
          // Both options off: getSDMOrgModel has already dropped childless departments, and now
          // the employees are removed too.
          if ( !orgProperty.isEmployeeNodeChecked() ) removeEmployeeNodes( (TreeNode)orgModel.getRoot() );
                    
          }
          else if(!orgProperty.isEmployeeNodeChecked()){
              // Departments only: the hierarchy model is used with no employee query.
              orgModel = HierarchyService.getOrgModel(orgProperty, null);
              String unassignedNodeName = ConfigurationUtility.getPropertyValue( "org_Unassigned" );
              if (unassignedNodeName == null || unassignedNodeName.trim().equals("")){
                unassignedNodeName = "UNASSIGNED";
              }

              // trimming unassigned node
              TreeNode unAssigned = walkTree(orgModel, (TreeNode)orgModel.getRoot(), 
                                              HcmCoreUtil.getNodeIdByDeptId(unassignedNodeName));
                                          // Same trimming as getSDMOrgModel. The unassigned node
                                          // goes when it has no children.
                                          if( unAssigned != null && unAssigned.getChildCount() <= 0 )
                                          {
                                              TreeNode parentNode = (TreeNode)unAssigned.getParent();
                                                  int index = parentNode.getIndex(unAssigned);
                                                  parentNode.remove(index);
                                          }
          }else
          {
              // Employees only: the full model with employees, where getSDMOrgModel drops the
              // departments left childless.
              orgModel = getSDMOrgModel(orgProperty, locale,secDTO, null);
          }
          return orgModel;
         
        }  
        
        
        /**
         * Gets the info table link field.
         *
         * @param hierarchyCode the hierarchy code
         * @param infoTableName the info table name
         * @return the info table link field
         */
        public String getInfoTableLinkField(String hierarchyCode,String infoTableName){
          // Uses the same "<code> - <table>" cache key as setHierarchyColumn. The table name is
          // used as given, with no library stripping.
          CacheManager cacheManager = CacheManager.getCacheManager();
          // Returns null when no mapping is cached.
          HierarchyMapping hierarchyMapping = (HierarchyMapping)cacheManager.getCacheObject(hierarchyCode + DASH_STRING + infoTableName, true, "HCM_HIERARCHY_MAPPING");
          if(hierarchyMapping ==null){
              return null;
          }else{
              return hierarchyMapping.getInfoTableLinkField();
          }
        }

        /**
         * Builds the rollover HTML table with the rollover columns of the given employee.
         *
         * @param securityDTO the security dto
         * @param hollOverNode the employee id of the node
         * @param orgProperty the org property
         * @param locale the locale
         * @return the HTML of the node data
         * @throws HCMCoreException the hCM core exception
         */
        public String getNodeData(SecurityDTO securityDTO,String hollOverNode, OrgProperty orgProperty, Locale locale) throws HCMCoreException
        {
         // Builds one HTML table of rollover columns per matching row of the measure source.
         StringBuilder resultHTML = new StringBuilder();
         String measureSource=orgProperty.getMeasureSource();
         // Metadata is checked against the unqualified table name.
         measureSource = measureSource.substring(measureSource.indexOf(DOT_STRING)+1);
         
         String datasrcName = orgProperty.getMeasureSource();
         int indx  = datasrcName.indexOf(DOT_STRING);  
         if (indx < 0 ) datasrcName = ConfigurationUtility.getPropertyValue("DBConnJNDI") + DOT_STRING + datasrcName;
         else      datasrcName = ConfigurationUtility.getPropertyValue("DBConnJNDI") 
                                  + DOT_STRING + datasrcName.substring(indx + 1);
         SecureConnection connection = null;
         ResultSet resultSet = null;
         try
         {
         // A measure source missing from the metadata table is reported as a configuration error,
         // which the catch below wraps.
         Map tableMetadataMap = DataDictionaryService.getTableMetadata( measureSource );
         TableMetaBean tableMetaBean = null;
         if (tableMetadataMap != null)
         {
           tableMetaBean = (TableMetaBean)tableMetadataMap.get( measureSource.trim().toUpperCase() );
         }
         // The connection is only opened after this check, so the check can fail without leaving a
         // connection to close.
         if (tableMetaBean == null)
         {
           HCMConfigurationException configException = new HCMConfigurationException(
                                               RB.formatString("OrgChart.metaTable.MeasureSourceNotDefined.txt",
                           measureSource,
                           PersistenceConstants.SASMetaTableConstants.HCM_META_TABLE_TABLE.toString(),
                           locale.getLanguage()) );
           throw configException;
         }
         // The finally block below closes the connection opened here.
         ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
         connection = factory.getSecureConnection();
         StringBuilder            filterBuff  = new StringBuilder();
         HashMap                 colMap      = new HashMap();
         ColMetaBean             colMetaBean = null;
         // The rollover map's keys are the columns to show. Its values control the styling of each
         // value.
         Map<String,Integer> hashRollover = orgProperty.getHashRollover();
         if (hashRollover != null)
         {
             Set rolloverColumnSet = hashRollover.keySet();
             Iterator<String> itrColumn = rolloverColumnSet.iterator();
             String columnName;
             while (itrColumn.hasNext()) 
             {
                columnName = itrColumn.next();
                // A key of "NONE" is skipped and not shown.
                if (!"NONE".equals(columnName))
                {
                  colMetaBean =
                  DataDictionaryService.getColumnMetaData(orgProperty.getMeasureSource(),
                                               columnName.trim());
                  // The key keeps its original case. getColumnsModel upper-cases it for the query,
                  // and JDBC column lookup by name ignores case.
                  colMap.put(columnName, colMetaBean.getLabel());
                }
             }
         }
         // Only the rollover columns are selected.
         AttributeModel[] attrsInfo = getColumnsModel( colMap );

         // The filter starts with the id, so every later condition is joined with AND.
         filterBuff.append("EMPLOYEE_ID");
         filterBuff.append( EQUAL_STRING );
         filterBuff.append( '\'' );
         // quotes are doubled so the employee id stays a single literal
         filterBuff.append( hollOverNode == null ? null : hollOverNode.replace( "'", "''" ) );
         filterBuff.append( '\'' );
         // The status filter follows the same rules as includeEmployeesInOrgModel: only when
         // exactly one of active and inactive is selected, with EMPLOYEE_STATUS_CD and "A" as
         // defaults.
         if (orgProperty.isActiveEmployeeSelected() && !orgProperty.isInActiveEmployeeSelected())
         {
           String colName  = ConfigurationUtility.getPropertyValue( "Employee_Status_Cd_Column" );
           if (colName == null || colName.trim().equals("")) colName = "EMPLOYEE_STATUS_CD";

           String colValue  = ConfigurationUtility.getPropertyValue( "Employee_Status_Cd_Value" );
           if (colValue == null || colValue.trim().equals("")) colValue = "A";
           if (colValue != null) colValue = colValue.trim();
           if (colName != null) colName = colName.trim();

           if (DataDictionaryService.getColumnMetaData( measureSource, colName) != null)
           {
             // The id condition is already present, so an AND is always written here.
             if (!HcmCoreUtil.isEmpty( filterBuff.toString() )) filterBuff.append( AND_STR );
                     filterBuff.append( colName );
                     filterBuff.append( " = " );
                     filterBuff.append( '\'' );
                     filterBuff.append( colValue );
                     filterBuff.append( '\'' );
           }
         }
         // The inactive case excludes the configured status value.
         if (orgProperty.isInActiveEmployeeSelected() && !orgProperty.isActiveEmployeeSelected())
         {
           String colName  = ConfigurationUtility.getPropertyValue( "Employee_Status_Cd_Column" );
           if (colName == null || colName.trim().equals("")) colName = "EMPLOYEE_STATUS_CD";

           String colValue  = ConfigurationUtility.getPropertyValue( "Employee_Status_Cd_Value" );
           if (colValue == null || colValue.trim().equals("")) colValue = "A";
           if (colValue != null) colValue = colValue.trim();
           if (colName != null) colName = colName.trim();

           if (DataDictionaryService.getColumnMetaData( measureSource, colName) != null)
           {
             if (!HcmCoreUtil.isEmpty( filterBuff.toString() )) filterBuff.append( AND_STR );
                     filterBuff.append( colName );
                     filterBuff.append( " != " );
                     filterBuff.append( '\'' );
                     filterBuff.append( colValue );
                     filterBuff.append( '\'' );
           }
         }

         // Only the latest record is used when a _lastrec column exists.
         if( DataDictionaryService.getColumnMetaData( measureSource, "_lastrec" ) != null )
         {
           if( !HcmCoreUtil.isEmpty( filterBuff.toString() ) )
           {
             filterBuff.append( AND_STR ); 
           }
           filterBuff.append( " _lastrec = " );
           filterBuff.append( '\'' );
           filterBuff.append( 'Y' );
           filterBuff.append( '\'' );
         }
         // Runs the filtered query with the same security DTO passed in by the caller.
         resultSet = JDBCUtility.getSecureUnformattedResultSet(orgProperty.getMeasureSource(),
                                           attrsInfo,
                                           filterBuff.toString(),
                                           null,connection, securityDTO );
         String formattedValue;
        
         // Each matching row adds its own table, so duplicate ids produce repeated tables.
         while(resultSet.next())
         {
            
            // Rows follow HashMap key order, not the order of the rollover map.
            Iterator itr = colMap.keySet().iterator();
            // With no rollover columns nothing is emitted, not even an empty table.
            if (colMap.size() > 0)
            {
              resultHTML.append("<table>");
              int displayBitArr[] = new int[3];
              while (itr.hasNext())
              {
                 String col    = (String)itr.next();
                 // Read by name, which ignores case in JDBC.
                 String value  = resultSet.getString(col);
                 //Formatting the value
                 formattedValue = value;
                 // The raw value is formatted according to the column's format in the measure
                 // source.
                 formattedValue =  FormatsUtility.formatSingleValue(orgProperty.getMeasureSource(), col, value);
                 resultHTML.append("<tr>");
                 resultHTML.append("<td>");
                 resultHTML.append(colMap.get(col));
                 resultHTML.append(':');
                 resultHTML.append("</td>");
                 resultHTML.append("<td>");
                 // Empty values leave an empty cell with no style markup.
                 if (!HcmCoreUtil.isEmpty( formattedValue ))
                 {
                   // The integer stored for the column in the rollover map selects the start and
                   // end style markup.
                   displayBitArr = HcmCoreUtil.getDisplayBitValue( hashRollover.get(col).intValue() );
                   StringBuilder startStyle = HcmCoreUtil.applyStartStyle( displayBitArr );
                   resultHTML.append(startStyle);
                   resultHTML.append(formattedValue);
                   StringBuilder endStyle = HcmCoreUtil.applyEndStyle( displayBitArr );
                   resultHTML.append(endStyle);
                 }
                 resultHTML.append("</td>");
                 resultHTML.append("</tr>");
              }
              // Each table holds one label and value row per rollover column.
              resultHTML.append("</table>");
            }

         }

         }catch(HCMException e)
         {
           // Service errors are rethrown as core exceptions with the cause kept.
           HCMCoreException hcmCoreEx = new HCMCoreException(e.getMessage());
           hcmCoreEx.initCause( e );
           throw hcmCoreEx;
         }
         catch( SQLException e )
         {
           // SQL errors are wrapped with a fixed message.
           HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @OrgChartHollOverAction.getNodeData()");
           hcmCoreEx.initCause( e );
           throw hcmCoreEx;
         }
         finally
         {
          // The result set is closed before the connection. A failure there is only logged.
          try
          {
            if(resultSet != null)resultSet.close();
          }
          catch (SQLException e)
          {
            logger.error("Exception :" +e + " while closing resultSet in @OrgChartHollOverAction.getNodeData()");
          }
          finally
          {
            // A failure while closing the connection is rethrown as a new core exception.
            if(connection != null)
            {
              try
              {
                connection.close();
              }
              catch( HCMCoreException e )
              {
                HCMCoreException hcmCoreEx = new HCMCoreException(e.getMessage());
                hcmCoreEx.initCause( e );
                throw hcmCoreEx;
              }
            }
          }
         }
         return resultHTML.toString();
       }
      
      /**
       * This method is used to save new organization as dav file as well as its metadata as properties in Doc (or copy).
       *
       *  @param orgProperty   : OrgProperty object based on attributes in DOC
       *  @param isExist: boolean, flag whether this document already exist
       * @throws HCMCoreException the hCM core exception
       */
      public void saveNewOrg(OrgProperty orgProperty, boolean isExist) throws HCMCoreException
      {

      //set updated date
       Date             date                 = new Date();
       // The update stamp uses day, three-letter month, four-digit year, then time, formatted in
       // the default locale.
       SimpleDateFormat sdm                  = new SimpleDateFormat( "ddMMMyyyy:HH:mm:ss" );
       String           strDate              = sdm.format( date );
       orgProperty.setUpdateDate(strDate);

      XMLDocumentReader<OrgProperty> xmlDocumentReader = new XMLDocumentReader<OrgProperty>();
      OrgXMLToObjectConvertor orgXMLToObjectConvertor = new OrgXMLToObjectConvertor();
      // An existing document is updated in place. Otherwise a new one is created with name,
      // description and creator.
      if( isExist ){
          //update doc attributes
          xmlDocumentReader.saveEditedUserObject(orgProperty.getOrgGUId(), orgXMLToObjectConvertor, orgProperty);
      }else {
          //create a new Doc
          xmlDocumentReader.saveNewUserObject(orgProperty.getOrgGUId(), orgProperty.getOrgName(),
                  orgProperty.getOrgDesc(), orgXMLToObjectConvertor,orgProperty.getCreatedBy(), orgProperty);

      }
    }
      
     /**
      * This method is used to get org document properties.
      * 
      * @param docId docid
      * @return OrgProperty orgProperty object contains properties of the document
      * @throws HCMCoreException hcmCoreException 
      * @throws HCMConfigurationException the HCM configuration exception
      */
      public OrgProperty getOrgDccumentProperties(String docId) throws HCMCoreException, HCMConfigurationException
      {
        // Reads the stored properties and refreshes the hierarchy description from the current
        // hierarchy record.
        OrgXMLToObjectConvertor orgXMLToObjectConvertor = new OrgXMLToObjectConvertor();
        OrgProperty orgProperty = null;
        try
        {
          // The document is parsed into an OrgProperty through the converter.
          orgProperty =
          new XMLDocumentReader<OrgProperty>().readUserObject( docId, orgXMLToObjectConvertor );
        }
        catch( DocumentException e )
        {
          HCMCoreException hcmCoreEx = new HCMCoreException("DocumentException @OrgChartBO.getOrgDccumentProperties()");
          hcmCoreEx.initCause(e);
          throw hcmCoreEx;
        }
        //now fix the Hierarchy description
        HierarchyDTO hierarchyDTO = HierarchyService.getHierarchyDTO(orgProperty.getHierarchyCode());
        // When the hierarchy no longer exists, the stored description is kept.
        if(hierarchyDTO != null ){
          orgProperty.setHierarchyDescription(hierarchyDTO.getHierarchyDesc());
        }
        return orgProperty;
      }

      /**
      * <p>
      * Removes the employee nodes from the Model.
      * </p>
      *
      * @param thisNode
      *          The tree node
      */
     private static void removeEmployeeNodes( TreeNode thisNode )
     {
       // Bottom-up removal of children of node type "E##" at every depth.
       int index;
       // Process children -- leaf is employee only----
       for( int i = thisNode.getChildCount() - 1; i >= 0; i-- )
       {
         // Recurse on non-leaf children
         TreeNode childNode = (TreeNode)thisNode.getChildAt( i );
         // Sub-trees are cleaned before their own node is checked.
         if( !childNode.isLeaf() )
         {
           removeEmployeeNodes( childNode );
         }
         // Walking children in reverse keeps the remaining indexes valid after a removal.
         if((HcmCoreUtil.getNodeType(childNode.getName())).equals("E##"))
         {
           index = thisNode.getIndex( childNode );
           if( index > -1 )
           {
             thisNode.remove( index );
           }
         }
       }
     }
     
     /**
      * This method is used to delete Org XML from DAV.
      * @param docID id of the document
      * @param davService dav service
      * @throws HCMConfigurationException config exception
      * @throws HCMCoreException dav exception
      */
     public void deleteDAVOrgXML(String docID, DAVContentServiceInterface davService) throws HCMConfigurationException,HCMCoreException
     {
       String dataXMLFileName = null;
       String viewXMLFileName = null;
       // Both XML paths come from the stored properties. A missing path is skipped.
       OrgProperty orgProperty = getOrgDccumentProperties(docID);
       if(orgProperty != null)
       {
         dataXMLFileName = orgProperty.getDataXML();
         viewXMLFileName = orgProperty.getViewXML();
        }
       // Each stored path is split at its last slash, for example "/Org/xml/data.xml" gives path
       // "/Org/xml" and file "data.xml".
       if(dataXMLFileName != null)
       {
         String filename1 = dataXMLFileName;
         // The path must contain a slash. With none, substring(0, -1) throws.
         int indx = filename1.lastIndexOf( SLASH_STRING );
         String file = filename1.substring( indx + 1 );
         String path = filename1.substring( 0, indx );
         ContentDTO contentdto = new ContentDTO();
         contentdto.setFileName( file );
         contentdto.setPath( path );
         contentdto.setType( "PLAIN_TEXT" );
         contentdto.setDocType( "text/xml" );

         // Deleting only existing content keeps a missing file from failing the call.
         if( davService.contentExists( contentdto ) )
         {
           davService.delete( contentdto );
         }

       }
       // The view XML is deleted in the same way.
       if(viewXMLFileName != null)
       {
         String filename1 = viewXMLFileName;
         int indx = filename1.lastIndexOf( SLASH_STRING );
         String file = filename1.substring( indx + 1 );
         String path = filename1.substring( 0, indx );
         ContentDTO contentdto = new ContentDTO();
         contentdto.setFileName( file );
         contentdto.setPath( path );
         contentdto.setType( "PLAIN_TEXT" );
         contentdto.setDocType( "text/xml" );

         if( davService.contentExists( contentdto ) )
         {
           davService.delete( contentdto );
         }

       }

     }

    
     /**
        * <p>
        * Removes the department nodes from the Model.
        * <p>
        *
        * @param thisNode The tree node
        */
       private static void removeDepartmentNodes( TreeNode thisNode ){
           // Recurses first, then removes "D##" children that are left with no children. Example:
           // D1 containing only an empty D2 loses D2, then D1 itself is removed.
           int index = 0;
           // Process children --- If the dept doesnt have any child node, remove the department node--
           for( int i = thisNode.getChildCount() - 1; i >= 0; i-- )
           {
               // Recurse on children
               TreeNode childNode = (TreeNode)thisNode.getChildAt( i );
               if( childNode.getChildCount() >= 0 )
               {
                  removeDepartmentNodes( childNode );
               }
               // The node type is compared ignoring case. Only departments that are empty after
               // their own sub-trees were pruned are removed.
               if((HcmCoreUtil.getNodeType(childNode.getName())).equalsIgnoreCase("D##") && childNode.getChildCount() == 0 )
               {
                   index = thisNode.getIndex( childNode );
                   if( index > -1 )
                   {
                       thisNode.remove( index );
                   }
               }
           } 
       }

  }
