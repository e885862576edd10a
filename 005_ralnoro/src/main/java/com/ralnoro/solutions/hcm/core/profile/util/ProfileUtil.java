/*
 * Static helpers behind the employee profile viewer. They build the viewer model from profile
 * metadata and extra tables, and fetch one employee's rows from an information map. For that
 * fetch, a query is built from every query-usable data item, an equality filter on the unique key
 * is appended, the query is run and the rows are copied into a Swing table model. An information
 * map is resolved from its id through the info map table, a document search, the metadata server
 * and the map factory, so getInfoMap is called before getInfoMapTableModel. Other helpers read one
 * data source row into a column map and delete settings kept per document. The static logger is
 * the only shared state.
 */
package com.ralnoro.solutions.hcm.core.profile.util;

import com.ralnoro.iquery.dataretrieval.DataRetrievalException;
import com.ralnoro.iquery.dataretrieval.QueryConnector;
import com.ralnoro.iquery.dataretrieval.RetrievalPolicy;
import com.ralnoro.iquery.execution2.ExecutionException;
import com.ralnoro.iquery.execution2.ResultSetInterface;
import com.ralnoro.iquery.intelligentquery.IntelligentQueryException;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.InvalidIDException;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.DataItemReference;
import com.ralnoro.iquery.metadata.business.DataSelection;
import com.ralnoro.iquery.metadata.business.DataSelectionFactory;
import com.ralnoro.iquery.metadata.business.FilterItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.InformationMapFactory;
import com.ralnoro.iquery.metadata.business.MapFolder;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.iquery.metadata.business.SelectedItem;
import com.ralnoro.iquery.metadata.expr.ComparisonOperator;
import com.ralnoro.iquery.metadata.expr.ConstantExpression;
import com.ralnoro.iquery.metadata.expr.ExpressionInterface;
import com.ralnoro.iquery.metadata.expr.relational.SimpleConditionalExpression_Comparison;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASInfoMapOperation;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.common.operations.SASDocPropertiesOperation;
import com.ralnoro.solutions.hcm.core.common.operations.UserModuleSettingOperations;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.metadata.EmployeeProfileInterface;
import com.ralnoro.solutions.hcm.core.profile.brokers.ProfileDocumentMetadataBroker;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.models.AdditionalTablesModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileCategoryModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerModel;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * This Helper is a utility for Profile related functionality.
 * 
 */
public class ProfileUtil {

  /**
   * Single logger shared by every helper below.
   */
  private static final LoggerInterface logger = HcmCoreUtil.getLogger(ProfileUtil.class.getName());

  /**
   * Loads the profile's metadata model and its additional tables through the broker, moves the
   * default category to the front and combines the parts. The resulting model's document id is set
   * to profileId; docId is only passed on to the two broker calls.
   */
  public static ProfileViewerModel getViewerModel(String profileId, String userId, String docId,
      SecurityDTO securityDTO, Locale locale) throws HCMCoreException, HCMConfigurationException {
    logger.debug("profile id is:" + profileId);

    ProfileDocumentMetadataModel profileMetadataModel = ProfileDocumentMetadataBroker
        .getProfileDocumentMetadataModel(profileId, userId, docId, locale);

    AttributeModel uniquekeyAttribute = profileMetadataModel.getKeyAttribute();

    ProfileAttributeModel[] headerAttributes = profileMetadataModel.getHeaderAttributes();
    ProfileCategoryModel[] categories = profileMetadataModel.getCategories();
    // Reordered before the viewer model is built, so the model receives the categories with the
    // default one first.
    categories = ProfileUtil.reArrangeCategories(categories);
    AdditionalTablesModel additionalTablesModel =
        ProfileDocumentMetadataBroker.getAdditionalTablesModel(userId, profileId, docId,
            securityDTO);

    ProfileTableModel[] tables = additionalTablesModel.getAdditionalTables();

    String datasrcName = profileMetadataModel.getDataSourceName();
    ProfileViewerModel profileViewerModel =
        new ProfileViewerModel(uniquekeyAttribute, categories, headerAttributes, datasrcName,
            tables);
    profileViewerModel.setDocumentId(profileId);
    return profileViewerModel;
  }

  // Re-arranges the categories with the default category listed first.
  public static ProfileCategoryModel[] reArrangeCategories(ProfileCategoryModel[] categories) {
    // The output array has the input's length, so each non-default category keeps a slot after the
    // default one.
    ProfileCategoryModel[] updatedCategoryModelArr = new ProfileCategoryModel[categories.length];
    ProfileCategoryModel defaultCategoryModel = null;

    for (ProfileCategoryModel categoryModel : categories) {
      String categoryType = categoryModel.getType();
      // Trimming lets a padded type such as " 1" count as default. The loop does not break, so if
      // several categories have type "1", the last one becomes the default.
      if (categoryType.trim().equals("1")) {
        defaultCategoryModel = categoryModel;
      }
    }

    if (defaultCategoryModel != null) {
      updatedCategoryModelArr[0] = defaultCategoryModel;

      // cnt is incremented before each store, so the remaining categories fill slots 1, 2, … in
      // their original order. Example: names A, B, C with types 0, 1, 0 give [B, A, C].
      int cnt = 0;
      for (ProfileCategoryModel categoryModel : categories) {
        // Matching is by name, not by identity, so every category whose name equals the default's
        // name is left out of slots 1 onward.
        if (!categoryModel.getName().equals(defaultCategoryModel.getName())) {
          cnt++;
          updatedCategoryModelArr[cnt] = categoryModel;
        }
      }

    } else {
      // With no default category, the caller gets back the same array it passed in, not a new one.
      updatedCategoryModelArr = categories;
    }

    return updatedCategoryModelArr;
  }

  /***
   * Internal helper method
   * 
   */
  private static DefaultTableModel getInfoMapDefaultTableModel(InformationMap infoMap,
      String uniqueKey, String uniqueKeyValue) throws HCMCoreException {

    // The query selects every query-usable item of the map and carries the map's usable detail
    // filters.
    DataSelection infoMapQuery = createSampleQuery(infoMap);

    logger.debug("In getInfoMapDefaultTableModel @ ProfileUtil infoMapQuery =" + infoMapQuery);

    // add employee filter to the query

    infoMapQuery = addEmployeeFilter(infoMapQuery, uniqueKey, uniqueKeyValue);

    logger.debug("In getInfoMapDefaultTableModel @ ProfileUtil after adding employee filetr "
        + "infoMapQuery =" + infoMapQuery);

    // addEmployeeFilter returns null when the unique key item, the filter item or the query is
    // missing. That case is treated as "no data" rather than as an error.
    if (infoMapQuery == null) {
      logger.debug("In getInfoMapDefaultTableModel @ ProfileUtil infoMapQuery is null");
      return null;
    }
    logger.debug("In getInfoMapDefaultTableModel @ ProfileUtil infoMapQuery is "
        + "NOT null " + infoMapQuery);

    ResultSetInterface infoMapResultSetInterface = runTheQuery(infoMapQuery);
    logger.debug("In getInfoMapDefaultTableModel @ ProfileUtil after getting "
        + "infoMapResultSetInterface =" + infoMapResultSetInterface);

    ResultSet infoMapResultSet = null;
    try {

      if (infoMapResultSetInterface != null) {
        // The execution layer's result is used as a plain JDBC ResultSet from here on.
        infoMapResultSet = (ResultSet) infoMapResultSetInterface.getResultSet();
        logger.debug("In getInfoMapDefaultTableModel @ ProfileUtil "
            + "after getting infoMapResultSet =" + infoMapResultSet);
      }

    } catch (ExecutionException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException(
              "ExecutionException @ProfileUtil.getInfoMapDefaultTableModel()", e);
      logger.error("ExecutionException @ProfileUtil.getInfoMapDefaultTableModel()", e);
      throw hcmCoreEx;

    }

    if (infoMapResultSet == null) {
      logger.debug("In getInfoMapDefaultTableModel @ ProfileUtil infoMapResultSet is null");
      return null;
    }
    logger.debug("In getInfoMapDefaultTableModel @ ProfileUtil infoMapResultSet is "
        + "NOT null");

    try {
      ResultSetMetaData md = infoMapResultSet.getMetaData();

      logger.debug("In getInfoMapDefaultTableModel @ ProfileUtil infoMapResultSet metadata " + md);
      Vector<String> rowVector = null;
      Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
      Vector<String> columnLabelVector = new Vector<String>();

      // When no metadata is available, the model returned has no columns and no rows.
      if (md != null) {
        int columnCount = md.getColumnCount();

        // JDBC columns are 1-based, so both loops run from 1 to columnCount inclusive.
        for (int i = 1; i <= columnCount; i++) {
          columnLabelVector.add(md.getColumnLabel(i));
        }

        while (infoMapResultSet.next()) {
          rowVector = new Vector<String>();

          for (int i = 1; i <= columnCount; i++) {
            // Every value is read with getString, so numbers and dates reach the table model as
            // text.
            rowVector.add(infoMapResultSet.getString(i));
          }

          dataVector.add(rowVector);
        }
      }

      DefaultTableModel infoMapTableModel = new DefaultTableModel();
      // Rows and column labels are set together, so each row vector lines up with the label vector
      // by position.
      infoMapTableModel.setDataVector(dataVector, columnLabelVector);
      logger.debug("In getInfoMapDefaultTableModel @ ProfileUtil before returning  "
          + "infoMapTableModel " + infoMapTableModel);
      return infoMapTableModel;

    } catch (SQLException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException(
              "SQLException while getting data from Resultset "
                  + "@ProfileUtil.getInfoMapDefaultTableModel()", e);
      logger.error("SQLException while getting data from Resultset "
          + "@ProfileUtil.getInfoMapDefaultTableModel()", e);
      throw hcmCoreEx;
    } finally {
      try {
        // Runs on both the normal and the error path. If closing throws, that HCMCoreException is
        // what leaves the method, in place of anything thrown by the try block.
        infoMapResultSet.close();
      } catch (SQLException e) {
        HCMCoreException hcmCoreEx =
            new HCMCoreException(
                "SQLException while closing Resultset " + "@ProfileUtil.getInfoMapDefaultTableModel()",
                e);
        logger.error("SQLException @ProfileUtil.getInfoMapDefaultTableModel()", e);
        throw hcmCoreEx;
      }
    }

  }

  /***
   * Adds filter on the unique key column items which would be used to run queries on information
   * map (to retrieve information for that particular employee)
   */
  private static DataSelection addEmployeeFilter(DataSelection query, String uniqueKey,
      String uniqueKeyValue) throws HCMCoreException {

    // Returns the same query with an equality filter added, or null when the query is null or any
    // step fails. The key item is found by parsing each selected item's expression text, and the
    // filter compares that item with uniqueKeyValue as a constant.
    logger.debug("In addEmployeeFilter @ ProfileUtil query =" + query + " uniqueKey =" + uniqueKey
        + " uniqueKeyValue =" + uniqueKeyValue);

    // building the filter here.. filter on the unique key
    // Create a Filter Item

    FilterItem employeeFilter = null;

    try {

      if (query != null) {
        employeeFilter = query.newFilterItem();
        logger.debug("In addEmployeeFilter @ ProfileUtil after creating "
            + "new filteritem");
      }

    } catch (MetadataException e) {
      logger.error("MetadataException while creating new filterItem @"
          + "ProfileUtil.addEmployeeFilter()", e);
    }

    // Fallback type for the constant on the right side. It is replaced by the matched item's own
    // expression type once that item is found.
    int expressionType = 3;
    String dataItemID = "";
    if (query != null) {
      List<SelectedItem> listBussQuery = query.getSelectedItems();

      DataItem filterDataItem = null;
      for (SelectedItem bussQuery : listBussQuery) {
        if (bussQuery == null)
          continue;
        DataItem temp = bussQuery.getItem();

        if (temp == null)
          continue;

        logger.debug("In addEmployeeFilter @ ProfileUtil temp =" + temp.getDescription()
            + " uniqueKey =" + uniqueKey);
        ExpressionInterface dataItemExpression = temp.getExpression();
        // The expression's text form is what gets parsed; an item without an expression compares
        // as "".
        String dataItemId = dataItemExpression != null ? dataItemExpression.toString() : "";
        // The id is the text between the first "." and the first ">>". Example: "<<Emp.EMPLID>>"
        // has "." at index 5 and ">>" at 12, giving substring(6, 12) = "EMPLID". Text without a
        // "." is compared whole.
        int endIndexOfExpr = dataItemId.indexOf(">>");
        int indexOfExpr = dataItemId.indexOf(".");
        // If the text has a "." but no ">>", the id runs from after the "." to the end of the
        // text.
        if (indexOfExpr != -1) {
          dataItemId = dataItemId.substring(indexOfExpr + 1,
              endIndexOfExpr != -1 ? endIndexOfExpr : dataItemId.length());
        }
        // The comparison ignores case, so "emplid" matches a uniqueKey of "EMPLID".
        if (dataItemId.equalsIgnoreCase(uniqueKey)) {
          try {
            logger.debug("In addEmployeeFilter @ ProfileUtil before getting " + "dataItemId");
            // The lookup below uses the data item's ID, not the parsed text.
            dataItemID = bussQuery.getItem().getID();

            // get the expression type here itself, from the matched dataItemExpression.
            expressionType = dataItemExpression.getExpressionType();
            logger.debug("In addEmployeeFilter @ ProfileUtil after getting "
                + "dataItemId " + dataItemID);

          } catch (InvalidIDException e) {
            logger.error("InvalidIDException @ProfileUtil.addEmployeeFilter()", e);
          }
          // Stops at the first matching item, even when reading its ID failed.
          break;
        }
      }

      logger.debug("In addEmployeeFilter @ ProfileUtil before calling getDataItemByID()");
      // If no item matched, dataItemID is still "", and the lookup is expected to find no
      // DataItem.
      filterDataItem = getDataItemByID(query, dataItemID);
      logger.debug("In addEmployeeFilter @ ProfileUtil after calling getDataItemByID()");

      // Without the key data item no filter can be built, so the method gives up and returns null.
      if (filterDataItem == null) {
        logger
            .debug("In addEmployeeFilter @ ProfileUtil after calling "
                + "getDataItemByID() employeeID is null");
        return null;
      }

      // Construct the right side of the expression
      ConstantExpression constantExpr = new ConstantExpression();
      // The constant carries the same expression type as the matched key item, so both sides of
      // the comparison share one type.
      constantExpr.setExpressionType(expressionType);
      constantExpr.setValue(uniqueKeyValue);

      // Set the left and right side expressions on the expression and the
      // operator
      SimpleConditionalExpression_Comparison simpleCondExpr =
          new SimpleConditionalExpression_Comparison();
      // The filter reads: key data item equals the constant uniqueKeyValue.
      simpleCondExpr.setLeftExpression(filterDataItem);
      simpleCondExpr.setComparisonOperator(ComparisonOperator.COMPARE_EQ);
      simpleCondExpr.setRightExpression(constantExpr);

      // Set the created expression on the filter item
      // Add the filter to the query

      try {

        // employeeFilter is null only when newFilterItem threw earlier.
        if (employeeFilter == null) {
          return null;
        } else {
          employeeFilter.setExpression(simpleCondExpr);
        }

        if (query == null) {
          return null;
        } else {
          // The filter is first registered as a business item of the query, then appended to the
          // query's filter list below.
          query.addBusinessItem(employeeFilter);

        }
        logger.debug("In addEmployeeFilter @ ProfileUtil after adding employeeFilter "
            + "as businessItem to query.. query =" + query);

        List filters = query.getFilters();
        // If the query has no filter list, the new filter stays only a business item and the
        // filter list is not set.
        if (filters != null) {
          filters.add(employeeFilter);
          query.setFilters(filters);
        }
        logger.debug("In addEmployeeFilter @ ProfileUtil before returning query =" + query);
        return query;

      } catch (MetadataException e) {
        logger.error("MetadataException while adding filteritem to query @"
            + "ProfileUtil.addEmployeeFilter()", e);
        // A metadata failure here is logged and turned into null, not thrown.
        return null;
      }
    }
    return null;
  }

  /**
   * Internal helper method. Looks up the brief information map at the given path.
   */
  private static BriefInformationMap findBriefMap(PathUrl fullPath,
      MetadataServerInterface metadataServer) throws HCMCoreException {
    // Returns null when no metadata server is given. Otherwise it looks up the object at the path
    // and casts it to a brief map. Service and remote failures are rethrown as HCMCoreException.
    BriefInformationMap map;

    try {

      logger.debug("In findBriefMap @ ProfileUtil fullPath =" + fullPath);

      if (metadataServer == null) {
        return null;
      }
      MetadataInterface mi = metadataServer.getObjectByPath(fullPath);

      logger.debug("In findBriefMap @ ProfileUtil mi =" + mi);
      map = (BriefInformationMap) mi;
      return map;

    } catch (ServiceException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException("ServiceException @ProfileUtil.findBriefMap()", e);
      logger.error("MetadataException @ProfileUtil.findBriefMap()", e);
      throw hcmCoreEx;
    } catch (RemoteException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException("RemoteException @ProfileUtil.findBriefMap()", e);
      logger.error("RemoteException @ProfileUtil.findBriefMap()", e);
      throw hcmCoreEx;
    }
  }

  /**
   * Internal helper method
   */
  private static DataSelection createSampleQuery(InformationMap map) throws HCMCoreException {
    // Builds a selection on the map in which each usable data item is both a business item and a
    // result column. The sort precedence follows the order in which items were collected, and the
    // map's usable detail filters are set on it. Returns null if the factory gives no selection.
    DataSelection query = DataSelectionFactory.newDataSelection(map);

    logger.debug("In createSampleQuery @ ProfileUtil query =" + query);

    List dataItemsToUseInSample = getDataItemsUsableInQueries(map);

    try {
      if (dataItemsToUseInSample != null) {

        for (Iterator it = dataItemsToUseInSample.iterator(); it.hasNext();) {
          DataItem dataItemFromMap = (DataItem) it.next();
          logger.debug("In createSampleQuery @ ProfileUtil dataItemFromMap =" + dataItemFromMap);

          if (query != null) {
            // One reference per map item is used both as the business item and as the COLUMN
            // result item, so the two stay in step.
            DataItemReference dataItemWithOverrides = query.newDataItemReference(dataItemFromMap);
            query.addBusinessItem(dataItemWithOverrides);
            logger.debug("In createSampleQuery @ ProfileUtil After adding businessitem"
                + " for dataItemFromMap =" + dataItemFromMap);

            query.addResultItem(dataItemWithOverrides, Role.COLUMN);
            logger.debug("In createSampleQuery @ ProfileUtil After adding resultitem "
                + "for dataItemFromMap =" + dataItemFromMap);
          }
        }
      }

      logger.debug("In createSampleQuery @ ProfileUtil before setting sort order");
      if (query != null) {
        // The sort precedence is the collected item list itself, so rows sort by items in folder
        // traversal order.
        query.setSortOrderPrecedence(dataItemsToUseInSample);
        logger.debug("In createSampleQuery @ ProfileUtil after setting sort order");
      } else {
        return null;
      }

      // Add detail filters by setting the filter list on the query modle
      List filtersToUseInSample = getFiltersUsableInDetailQueries(map);
      // Replaces the query's filter list. addEmployeeFilter later appends the employee filter to
      // this same list.
      query.setFilters(filtersToUseInSample);
      logger.debug("In createSampleQuery @ ProfileUtil after setting filters");
      return query;

    } catch (MetadataException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException("MetadataException @ProfileUtil.createSampleQuery()", e);
      logger.error("MetadataException @ProfileUtil.createSampleQuery()", e);
      throw hcmCoreEx;
    }
  }

  /**
   * Internal helper method to retrieve the comprehensive data item list.
   */
  private static List getDataItemsUsableInQueries(InformationMap map) throws HCMCoreException {
    MapFolder folder = null;

    try {

      logger.debug("In getDataItemsUsableInQueries. Now getting the root map folder");
      // Collection starts at the map's root folder, with a fresh list that getDataItems fills.
      folder = map.getRootMapFolder();

      List dataItems = new ArrayList();
      return getDataItems(folder, dataItems);

    } catch (MetadataException e) {
      e.printStackTrace();
      HCMCoreException hcmCoreEx =
          new HCMCoreException("MetadataException @ProfileUtil." + "getDataItemsUsableInQueries()",
              e);
      logger.error("MetadataException @ProfileUtil.getDataItemsUsableInQueries()", e);
      throw hcmCoreEx;
    }

  }

  /***
   * Internal helper method
   * 
   * For infoMaps with dataItems which are modified into constants, we need to check in infoMap
   * structure only.
   */
  private static List getDataItems(MapFolder folder, List totalDataItems) {
    logger.debug("Start of method getDataItems.. folder =" + folder);
    // Walks depth-first: a folder's own usable items are added before those of its subfolders.
    // Example: root items [a usable, b not], subfolder items [c usable] give [a, c]. Null entries
    // are skipped, and the accumulator passed in is also the return value.
    List dataItems = folder.getItems();
    if (dataItems != null) {
      if (!dataItems.isEmpty()) {
        ListIterator it = dataItems.listIterator();
        while (it.hasNext()) {
          DataItem dataItem = (DataItem) it.next();
          if (dataItem != null) {
            // Unusable items are removed from the list obtained from getItems, through its
            // iterator, as well as being left out of the result.
            if (!dataItem.isUsableInQuery())
              it.remove();
            else {
              totalDataItems.add(dataItem);
            }
          }
        }
        logger.debug("In dataItems if block dataItems =" + dataItems + " for folder =" + folder);
      }
    }
    logger.debug("totalDataItems =" + totalDataItems);

    List folderList = folder.getSubfolders();

    if ((folderList == null) || (folderList.isEmpty())) {
      logger.debug("Subfolder list is NULL for folder =" + folder);
      return totalDataItems;
    } else {
      logger.debug("Subfolder list is NOT NULL for folder =" + folder);
    }
    for (Iterator itFolderList = folderList.iterator(); itFolderList.hasNext();) {
      MapFolder subFolder = (MapFolder) itFolderList.next();
      logger.debug("SubFolder name =" + subFolder);
      // The recursive result is ignored because each call appends into the same totalDataItems
      // list.
      getDataItems(subFolder, totalDataItems);
    }

    return totalDataItems;
  }

  /**
   * Internal helper method to get list of filters used for detail queries.
   */
  private static List getFiltersUsableInDetailQueries(InformationMap map) {

    // Filter items of the map are fetched with argument 0, and those not usable in a query are
    // removed through the iterator. A null result is returned unchanged.
    List filters = map.getObjects(0, FilterItem.class);
    if (filters != null) {
      ListIterator it = filters.listIterator();
      while (it.hasNext()) {
        FilterItem filter = (FilterItem) it.next();
        if (!filter.isUsableInQuery())
          it.remove();
      }
    }

    return filters;
  }

  /**
   * Runs query and gets resultset
   * 
   */
  private static ResultSetInterface runTheQuery(DataSelection query) throws HCMCoreException {
    logger.debug("In runTheQuery @ ProfileUtil query " + query);
    ResultSetInterface rsi = null;
    // A new connector with retrieval policy 0 is created for each call. The single query is run as
    // a one-element batch, and its result is picked out of the returned map by the query's ID.
    RetrievalPolicy policy = new RetrievalPolicy();
    policy.setPolicyValue(0);
    QueryConnector qc = new QueryConnector();
    qc.setRetrievalPolicy(policy);
    logger.debug("In runTheQuery @ ProfileUtil after setting retrieval policy");

    try {
      // Only used for debug output; a failure to render the physical query is logged and ignored.
      logger.debug("Physical Query =" + qc.getPhysicalQuery(query));
    } catch (IntelligentQueryException e1) {
      logger.debug("Error while printing physical query");
    }

    List<DataSelection> selections = new ArrayList<DataSelection>();
    selections.add(query);
    Map results = null;
    try {
      logger.debug("In runTheQuery @ ProfileUtil before calling retrieveQueryResultMap "
          + selections);
      for (DataSelection dataSelection : selections) {
        logger.debug("DataSelection =" + dataSelection);
      }
      results = qc.retrieveQueryResultMap(selections);
      logger.debug("In runTheQuery @ ProfileUtil after calling retrieveQueryResultMap "
          + "results " + results);
    } catch (DataRetrievalException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException(
              "DataRetrievalException @ProfileUtil.runTheQuery()", e);
      logger.debug("DataRetrievalException @ProfileUtil.runTheQuery()");
      logger.error("DataRetrievalException @ProfileUtil.runTheQuery()", e);
      throw hcmCoreEx;
    }

    logger.debug("In runTheQuery @ ProfileUtil  query.getID()" + query.getID());

    // The result map is keyed by selection ID, so this returns null if the connector has no entry
    // for this query.
    rsi = (ResultSetInterface) results.get(query.getID());
    logger.debug("In runTheQuery @ ProfileUtil before returning rsi");
    return rsi;
  }

  /**
   * Internal helper method
   * 
   * @throws HCMCoreException
   */
  private static DataItem getDataItemByID(BusinessModel model, String id) throws HCMCoreException {
    Object businessItem;
    DataItem dataItem = null;
    try {

      logger.debug("In getDataItemByID @ ProfileUtil before calling "
          + "getBusinessItemByID() for id " + id);
      // Wraps lookup failures in HCMCoreException. Anything found that is not a DataItem, null
      // included, gives a null return.
      businessItem = model.getBusinessItemByID(id);
      logger.debug("In getDataItemByID @ ProfileUtil after calling "
          + "getBusinessItemByID() for id " + id + " businessItem =" + businessItem);
    } catch (MetadataException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException("MetadataException @ProfileUtil." + "getDataItemByID()", e);
      logger.error("MetadataException @ProfileUtil.getDataItemByID()", e);
      throw hcmCoreEx;
    }
    if (businessItem instanceof DataItem) {
      dataItem = (DataItem) businessItem;
      logger.debug("In getDataItemByID @ ProfileUtil businessItem is instance "
          + "of DataItem dataItem" + dataItem);
    }
    return dataItem;
  }

  /**
   * Helper method to return the Information Map description from the table
   * 
   * @param infoMapName
   * @return the description, the name if no description is set, or null if the map is not found
   * @throws HCMCoreException
   */
  public static String getInfoMapDescByInfoMapName(String infoMapName) throws HCMCoreException {

    // Fetches the whole info map list with argument "0" and scans it for an exact, case-sensitive
    // name match. Example: a matching row with description "" returns infoMapName itself; no
    // matching row returns null.
    List<HcmSASInfoMaps> hcmInfoMapList =
        new HcmSASInfoMapOperation().getInfoMapsList("0");
    for (HcmSASInfoMaps hcmSASInfoMap : hcmInfoMapList) {
      if (infoMapName.equals(hcmSASInfoMap.getInfoMapName())) {
        String infoMapDesc = hcmSASInfoMap.getInfoMapDesc();
        if ((infoMapDesc != null) && !infoMapDesc.equals("")) {
          return infoMapDesc;
        } else {
          return infoMapName;
        }
      }
    }
    return null;
  }

  /**
   * Returns a the default table model for an information map.
   * 
   * @param infoMap
   * @param uniqueKey
   * @param uniqueKeyValue
   * @return the table model, or null if no data could be retrieved
   * @throws HCMCoreException
   */
  public static DefaultTableModel getInfoMapTableModel(InformationMap infoMap, String uniqueKey,
      String uniqueKeyValue) throws HCMCoreException {
    logger.debug("In getInfoMapTableModel @ ProfileUtil infoMap =" + infoMap + " uniqueKey ="
        + uniqueKey + " uniqueKeyValue=" + uniqueKeyValue);

    // Built from the map's data for one employee; null means the query or its result was
    // unavailable.
    DefaultTableModel infoMapTableModel =
        getInfoMapDefaultTableModel(infoMap, uniqueKey, uniqueKeyValue);

    if (infoMapTableModel == null) {
      logger.debug("In getInfoMapTableModel @ ProfileUtil infoMapTableModel is null");
      return null;
    }
    logger.debug("In getInfoMapTableModel @ ProfileUtil infoMapTableModel is NOT null");

    int columnCount = infoMapTableModel.getColumnCount();
    // DefaultTableModel.getDataVector returns the model's own vector, so the new model shares the
    // same row data.
    Vector<Vector<String>> dataVector = (Vector) infoMapTableModel.getDataVector();
    String columnName;

    Vector<String> columnLabelVector = new Vector<String>();
    String[] columnLabelArr = new String[columnCount];

    // Column names are gathered twice, as a vector and as an array, because HcmDefaultTableModel
    // takes both.
    for (int i = 0; i < columnCount; i++) {
      columnName = infoMapTableModel.getColumnName(i);
      columnLabelVector.add(columnName);
      columnLabelArr[i] = columnName;
    }
    return new HcmDefaultTableModel(dataVector, columnLabelVector, columnLabelArr, null);

  }

  /**
   * Public helper method that returns an Information Map for the given Information Map Id.
   * 
   * @param sessionContext
   * @param infoMapId
   * @param infoService
   * @return InformationMap
   * @throws HCMCoreException
   */
  public static InformationMap getInfoMap(SessionContextInterface sessionContext, String infoMapId,
      InformationServiceInterface infoService) throws HCMCoreException {

    logger.debug("In getInfoMap @ ProfileUtil categoryId " + infoMapId);

    // The path is null when no document matches the map's metadata id; it is still passed to
    // findBriefMap.
    PathUrl infoMapPath = getInfoMapDocumentPath(sessionContext, infoMapId, infoService);

    IntelligentQueryMetadataServiceInterface iqMetatDataService = null;
    try {
      // A new metadata service is created on each call, before the user context is read.
      iqMetatDataService = IntelligentQueryMetadataServiceFactory.newService();
    } catch (MetadataException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException("MetadataException @ProfileUtil.getInfoMap()", e);
      logger.error("MetadataException @ProfileUtil.getInfoMap()", e);
      throw hcmCoreEx;
    }

    UserContextInterface userContext = null;
    MetadataServerInterface metadataServer = null;
    try {
      userContext = sessionContext.getUserContext();
    } catch (IllegalStateException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException("IllegalStateException @ProfileUtil.getInfoMap()", e);
      logger.error("IllegalStateException @ProfileUtil.getInfoMap()", e);
      throw hcmCoreEx;
    } catch (RemoteException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException("RemoteException while getting User Context "
              + "@ProfileUtil.getInfoMap()", e);
      logger.error("RemoteException while getting User Context @ProfileUtil.getInfoMap()", e);
      throw hcmCoreEx;
    }
    try {
      // The user's auth server is used as the metadata server for the path lookup.
      metadataServer = (MetadataServerInterface) userContext.getAuthServer();
    } catch (ServiceException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException("ServiceException while getting Authserver "
              + "@ProfileUtil.getInfoMap()", e);
      logger.error("ServiceException while getting Authserver @ProfileUtil.getInfoMap()", e);
      throw hcmCoreEx;
    } catch (RemoteException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException("RemoteException while getting "
              + "Authserver @ProfileUtil.getInfoMap()", e);
      logger.error("RemoteException while getting Authserver @ProfileUtil.getInfoMap()", e);
      throw hcmCoreEx;
    }

    BriefInformationMap briefMap = findBriefMap(infoMapPath, metadataServer);

    if (briefMap == null) {
      logger.debug("In getInfoMap @ ProfileUtil briefMap is null");
      // No brief map means nothing to expand, so the caller gets null instead of an exception.
      return null;
    }

    // The brief map is expanded into a full InformationMap in the caller's session.
    return getFullMap(sessionContext, briefMap, iqMetatDataService);
  }

  /**
   * Internal helper method
   * 
   * @param iqMetatDataService
   **/
  private static InformationMap getFullMap(SessionContextInterface sessionContext,
      BriefInformationMap briefMap,
      IntelligentQueryMetadataServiceInterface iqMetatDataService)
      throws HCMCoreException {
    logger.debug("In getFullMap @ ProfileUtil briefMap " + briefMap);
    InformationMap map;
    try {
      // The factory builds the full map from the session, the metadata service and the brief map.
      // A MetadataException is logged and rethrown as HCMCoreException.
      map =
          InformationMapFactory.getInstance().newInformationMap(sessionContext, iqMetatDataService,
              briefMap);
    } catch (MetadataException e) {
      HCMCoreException hcmCoreEx =
          new HCMCoreException("MetadataException @ProfileUtil.getFullMap()", e);
      logger.error("MetadataException @ProfileUtil.getFullMap()", e);
      throw hcmCoreEx;
    }

    return map;
  }

  /**
   * Employee Profile Header Attribute list retrieval from metadata
   * 
   * @param profileViewerModel
   * @return Map<String, String> key-label, value: value for the label
   * @throws HCMCoreException
   */
  public static Map<String, String> getHeaderAttributes(ProfileViewerModel profileViewerModel,
      SecurityDTO securityDTO, Map<String, String> resultMap) throws HCMCoreException,
      HCMConfigurationException {
    // The viewer model resolves its header attributes against resultMap and the user's security.
    ProfileAttributeModel[] headerAttributes =
        profileViewerModel.getHeaderAttributes(resultMap, securityDTO);
    // LinkedHashMap keeps the attributes' order. If two attributes share a label, the later value
    // replaces the earlier one but keeps the first position.
    Map<String, String> profileViewerHeaderMap = new LinkedHashMap<String, String>();

    for (ProfileAttributeModel headerAttribute : headerAttributes) {
      profileViewerHeaderMap.put(headerAttribute.getLabel(), headerAttribute.getValue().toString());
    }
    return profileViewerHeaderMap;
  }

  /**
   * Creates a map of attribute names and values from the data source
   * 
   * @param dataSourceName
   * @return Map
   * @throws HCMCoreException
   */
  public static Map<String, String> getDataSourceResultMap(AttributeModel uniquekeyAttribute,
      SecurityDTO securityDTO, String dataSourceName) throws HCMCoreException,
      HCMConfigurationException {
    ResultSet rsDataSource = null;
    SecureConnection connection = null;
    Map<String, String> resultMap = new HashMap<String, String>();
    // An empty data source name skips all work and returns an empty map.
    if (!HcmCoreUtil.isEmpty(dataSourceName)) {
      String filter = null;
      // The user's authorized tables are keyed by trimmed table name; a table missing from that
      // map means no access, and a configuration exception is thrown.
      Map<String, TableMetaBean> tableMetadataMap =
          DataDictionaryService.getAuthorizedTables(securityDTO);
      TableMetaBean tableMetaBean = tableMetadataMap.get(dataSourceName.trim());
      if (tableMetaBean == null) {
        throw new HCMConfigurationException("User does not have access to "
            + dataSourceName.trim() + " table");
      }
      // On history tables that have a _lastrec column, the filter keeps only rows flagged 'Y'.
      if (tableMetaBean.isHistory()
          && DataDictionaryService.getColumnMetaData(dataSourceName, "_lastrec") != null) {
        filter = "_lastrec = 'Y'";
      }
      ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
      try {
        connection = factory.getSecureConnection();
        // The result set is fetched for the unique key attribute over a secure connection, with
        // the optional _lastrec filter.
        rsDataSource =
            JDBCUtility.getSecureUnformattedResultSet(dataSourceName, null, filter,
                uniquekeyAttribute, connection, securityDTO);
        if (rsDataSource != null) {
          // Moves to the first row only, so any further rows are ignored.
          rsDataSource.next();
          // JDBC getRow gives 0 when there is no current row, so an empty result maps every column
          // to "" instead of reading values.
          int rowCount = rsDataSource.getRow();
          ResultSetMetaData resultSetMD = rsDataSource.getMetaData();
          int colCount = resultSetMD.getColumnCount();
          for (int i = 1; i <= colCount; i++) {
            String colName = resultSetMD.getColumnName(i);
            String value = "";
            if (rowCount >= 1) {
              value = rsDataSource.getString(i);
            }
            // Column names become keys of a HashMap: their order is not kept, and a repeated name
            // keeps the last value.
            resultMap.put(colName, value);
          }
        }
      } catch (SQLException e) {
        HCMCoreException hcmCoreEx =
            new HCMCoreException("SQLException " + "@ProfileUtil.getDataSourceResultMap()", e);
        logger.error("SQLException @ProfileUtil.getDataSourceResultMap()", e);
        throw hcmCoreEx;
      } finally {
        try {
          if (rsDataSource != null) {
            rsDataSource.close();
          }
        } catch (SQLException e) {
          HCMCoreException hcmCoreEx =
              new HCMCoreException("SQLException " + "@ProfileUtil.getDataSourceResultMap()", e);
          logger.error("SQLException while closing resultset "
              + "@ProfileUtil.getDataSourceResultMap()", e);
          throw hcmCoreEx;
        } finally {
          // Nested in an inner finally, so the connection is closed even when closing the result
          // set throws.
          if (connection != null)
            connection.close();
        }
      }
    }
    return resultMap;
  }

  /**
   * Public helper method that returns a Document list. It searches the documents for the given id
   * and returns them.
   * 
   * @param sci
   * @param infoService
   * @param id
   * @return List<Object>
   */
  public static List<Object> getHCMDocumentsById(SessionContextInterface sci,
      InformationServiceInterface infoService, String id) {
    // Searches with an "Id" filter using argument 0. Remote and service failures are only logged,
    // and in that case the empty list created here is returned.
    List<Object> hcmObjects = new ArrayList<Object>();
    try {
      Filter filter = new Filter("Id", 0, id);
      UserContextInterface user = sci.getUserContext();
      hcmObjects = infoService.search(user, filter);
    } catch (RemoteException e) {
      logger.error("RemoteException @HCMContentUtility.getHCMDocuments()", e);
    } catch (ServiceException e) {
      logger.error("ServiceException @HCMContentUtility.getHCMDocuments()", e);
    }
    return hcmObjects;
  }

  /**
   * Helper method that returns the Path Url of Information Map.
   * 
   * @param sessionContext
   * @param infoMapId
   * @param infoService
   * @return PathUrl of the first matching document, or null if none is found
   * @throws HCMCoreException
   */
  public static PathUrl getInfoMapDocumentPath(SessionContextInterface sessionContext,
      String infoMapId, InformationServiceInterface infoService) throws HCMCoreException {

    logger.debug("In getInfoMapDocumentPath @ ProfileUtil infoMapName =" + infoMapId);

    // Reads the info map row by id, takes its metadata id, searches documents with it and returns
    // the path of the first document found, or null.
    HcmSASInfoMaps hcmInfoMap = new HcmSASInfoMapOperation().getIMAPById(infoMapId);

    String docId = hcmInfoMap.getMetadataId();
    logger.debug("In getInfoMapDocumentPath @ ProfileUtil docId =" + docId);

    List<Object> documentList = getHCMDocumentsById(sessionContext, infoService, docId);

    PathUrl docPath = null;
    Iterator documentIterator = documentList.iterator();
    // Only the first document is used when the search returns several.
    if (documentIterator.hasNext()) {
      Object document = documentIterator.next();
      // The search result is cast to MetadataInterface to read its path.
      MetadataInterface infoMap = (MetadataInterface) document;
      try {
        docPath = infoMap.getPathUrl();
        logger.debug("In getInfoMapDocumentPath @ ProfileUtil docPath =" + docPath);

      } catch (ServiceException e) {
        HCMCoreException hcmCoreEx =
            new HCMCoreException("ServiceException @HcmWebUtil.getDocumentId()", e);
        throw hcmCoreEx;
      } catch (RemoteException e) {
        HCMCoreException hcmCoreEx =
            new HCMCoreException("RemoteException @HcmWebUtil.getDocumentId()", e);
        throw hcmCoreEx;
      }

    }

    return docPath;
  }

  /**
   * Delete the document properties and user module settings for a particular document
   * 
   * @param docId
   * @throws HCMCoreException
   */
  public static void deleteEmployeeProfileCallback(String docId) throws HCMCoreException {
    // The document properties are deleted first; if that throws, the user module settings are not
    // deleted.
    new SASDocPropertiesOperation().deleteDocumentByDocumentId(docId);
    new UserModuleSettingOperations().deleteComponentsForDocument(docId);
  }

  /**
   * Delete the profile attribute user module setting for the document which is going to be modified
   * for its data source
   * 
   * @param profileName
   * @throws HCMCoreException
   */
  public static void deleteProfileAttributeForModifiedDataSourceCallback(String profileName,
      List<MetadataInterface> documentList) throws HCMCoreException {
    // Every document whose name equals profileName exactly has its user module settings deleted. A
    // remote or service error stops the loop, and deletions already done stay done.
    for (MetadataInterface document : documentList) {
      try {
        if (document.getName().equals(profileName)) {
          // The document id comes from the employee profile view of the document.
          String docId = ((EmployeeProfileInterface) document).getDocumentId();
          new UserModuleSettingOperations().deleteComponentsForDocument(docId);
        }
      } catch (RemoteException e) {
        logger.warn("RemoteException while getting document ID.", e);
        throw new HCMCoreException("RemoteException while getting document ID.", e);
      } catch (ServiceException e) {
        logger.warn("ServiceException while getting document ID.", e);
        throw new HCMCoreException("ServiceException while getting document ID.", e);
      }
    }
  }

  /**
   * Helper method to get default search hierarchy for a profile
   * 
   * @param profileId
   * @return the default hierarchy of the cached profile
   */
  public static String getDefaultHierarchy(String profileId) {
    // Reads the cached profile from the employee profile metadata cache region and returns its
    // default hierarchy.
    Profile profile =
        (Profile) CacheManager.getCacheManager().getCacheObject(profileId, true,
            "HCM_EMPLOYEE_PROFILE_METADATA");
    return profile.getDefaultHierarchy();
  }

  /**
   * Returns Information Map Name based on the specified Information Map Id
   * 
   * @param infoMapId
   * @return String
   * @throws HCMCoreException
   */
  public static String getInfoMapDescByInfoMapId(String infoMapId) throws HCMCoreException {
    // Returns the info map's name, not its description, and falls back to the id when the name is
    // empty.
    HcmSASInfoMaps hcmSASInfoMap = new HcmSASInfoMapOperation().getIMAPById(infoMapId);

    String infoMapName = hcmSASInfoMap.getInfoMapName();
    if (!HcmCoreUtil.isEmpty(infoMapName)) {
      return infoMapName;
    } else {
      return infoMapId;
    }
  }

  /**
   * Returns Information Map based on the specified Information Map Id
   * 
   * @param infoMapId
   * @return HcmSASInfoMaps
   * @throws HCMCoreException
   */
  public static HcmSASInfoMaps getInfoMapByInfoMapId(String infoMapId) throws HCMCoreException {
    // Thin wrapper over the info map operation's lookup by id.
    return new HcmSASInfoMapOperation().getIMAPById(infoMapId);
  }

  /**
   * Returns Information Map that the user has access for a specified Information Map Id
   * 
   * @param infoMapId
   * @param securityDTO
   * @return HcmSASInfoMaps
   * @throws HCMCoreException
   */
  public static HcmSASInfoMaps getAuthorizedInfoMap(String infoMapId, SecurityDTO securityDTO)
      throws HCMCoreException {
    // A map not found by id gives null. Otherwise the user's authorized maps are checked, so null
    // also means the user has no access.
    HcmSASInfoMaps hcmSASInfoMap = ProfileUtil.getInfoMapByInfoMapId(infoMapId);
    if (hcmSASInfoMap != null) {
      Map<String, HcmSASInfoMaps> hcmInfoMap_Map = HcmCoreUtil.getAuthorizedInfoMaps(securityDTO);
      // Appending "" turns the map's id into the string key used by the authorized map.
      return hcmInfoMap_Map.get(hcmSASInfoMap.getInfoMapId() + "");
    }
    return null;
  }
}
