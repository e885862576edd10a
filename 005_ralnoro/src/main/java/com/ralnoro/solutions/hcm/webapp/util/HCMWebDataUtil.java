/*
 * Static helpers behind the data administration pages. They pass tree and grid requests to
 * HCMWebDataTreeUtil and HcmWebDataTableUtil, and read and write table, column, metric, format,
 * hierarchy and info map records through AdminDataBroker. They also turn edited grid rows back
 * into HcmMetaTable and HcmMetaColumn beans, whose changes the isUpdated methods detect. The
 * larger methods build SAS statements as text, submit them through
 * HcmWebUtil.submitSASCodeAsyncWithWait, and delete database rows again when the run reports
 * SASERRORS. Every generated fragment after the opening %let refers to the &_tablenm macro
 * variable, so that %let must come first, and the metadata deletes run before the inserts that
 * recreate the rows. The only shared state lives in the HTTP session: the HCMSecurityDTO that
 * several methods read, the cached action provider, and the admin table models that cleanUpSession
 * removes.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.actionprovider.HttpAction;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.IdFilter;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.dataexplorer.OMRUtils;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.util.Names;
import com.ralnoro.servlet.commands.jdbc.export.ExportToExcelXMLCommand;
import com.ralnoro.servlet.tbeans.menus.menubar.html.SimpleMenuBar;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.beans.GeneralVO;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMFormats;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.etljob.DynamicETLJob;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmAllTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASInfoMapOperation;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.dto.GenericNameValueVO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.sasexecution.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.security.authorization.util.AuthorizationUtil;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.MetadataUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HCMAdminCoreNullDTOUtil;
import com.ralnoro.solutions.hcm.core.util.HCMHelper;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.admin.dto.HierarchyMappingAddDTO;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.menu.helper.SecuredHyperLinkHelper;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * Util class for building Data Administration and returning either table models
 * or data objects.
 * 
 */
public final class HCMWebDataUtil {

    private HCMWebDataUtil() {
        //Do not instantiate Util Class.
    }

    /**
     * Session attribute key under which getActionProviderSupport caches one HttpActionProvider per
     * session; the same text is also given to the provider as its name.
     */
    private static final String ACTION_PROVIDER = "sas_actionProvider";

    /**
     * Shared by all methods; generated code blocks are logged at debug level before they are
     * returned or submitted.
     */
    private static final LoggerInterface logger =
                HcmCoreUtil.getLogger(HCMWebDataUtil.class);

    /**
     * Returns the HCM data tree model.
     * 
     * @return DefaultTreeModel containing the data tree.
     * @throws HCMCoreException
     *             for HCM Related Exception
     */
    public static DefaultTreeModel getHCMDataTreeModel(final Locale locale)
                throws HCMCoreException {
        // Forwards the locale unchanged; the tree and its labels are built by HCMWebDataTreeUtil.
        return HCMWebDataTreeUtil.getHCMDataTreeModel(locale);
    }

    /**
     * This method is used to walk the TreeNode Model and find the active node
     * from the selectedNode ID.
     * 
     * @param dataTreeModel
     *            - Current TreeModel.
     * @param node
     *            - Current Node Model
     * @param selectedNodeId
     *            - selected node ID
     * @return Returns the selected Node of the TreeModel
     */
    public static TreeNode walkTree(final TreeModel dataTreeModel,
                final TreeNode node, final String selectedNodeId) {
        // Forwards all three arguments to HCMWebDataTreeUtil.walkTree and returns its result
        // unchanged.
        return HCMWebDataTreeUtil.walkTree(dataTreeModel, node, selectedNodeId);
    }

    /**
     * Get's the Tables TableModel.
     * 
     * @return TableModel containing table data.
     * @throws HCMCoreException
     */
    public static TableModel getTablesTableModel(final Locale locale)
                throws HCMCoreException {
        // Each table-model getter from here on passes the caller's locale to HcmWebDataTableUtil
        // and adds no logic of its own, so changes to grid columns or labels belong in that class.
        return HcmWebDataTableUtil.getTablesTableModel(locale);
    }

    /**
     * Returns the Hierarchy Details Table Model.
     * 
     * @param hierarchy
     *            - selected Hierararchy Table
     * @return - TableModel containing hierarchy table information.
     * @throws HCMCoreException
     */
    public static TableModel getHierarchiesMappingsDetailTableModel(
                final String hierarchy, final Locale locale)
                throws HCMCoreException {
        return HcmWebDataTableUtil.getHierarchiesMappingsDetailTableModel(
                    hierarchy, locale);
    }

    /**
     * Returns the Formats Table Model.
     * 
     * @return TableModel containing Formats information.
     * @throws HCMCoreException
     */
    public static TableModel getFormatsTableModel(final Locale locale)
                throws HCMCoreException {
        return HcmWebDataTableUtil.getFormatsTableModel(locale);
    }

    /**
     * This is the Map Hierarchies Table Model.
     * 
     * @return TableModel containing Map(Maping) hierachies info.
     * @throws HCMCoreException
     */
    public static TableModel getMapHierarchiesTableModel(final Locale locale)
                throws HCMCoreException {
        return HcmWebDataTableUtil.getMapHierarchiesTableModel(locale);
    }

    /**
     * Returns the Table Details Table Model.
     * 
     * @param selectedTableNode
     *            - TreeNode after which the information will be displayed.
     * @return TableModel containing Table Details Information.
     * @throws HCMCoreException
     */
    public static TableModel getTableDetailsModel(
                final String selectedTableNode, final Locale locale)
                throws HCMCoreException {
        return HcmWebDataTableUtil.getTableDetailsModel(selectedTableNode,
                    locale);
    }

    /**
     * Returns the DefaultTableModel containing cube information.
     * 
     * @return DefaultTableModel containing cube information.
     * @throws HCMCoreException
     */
    public static DefaultTableModel getCubeTableModel(final Locale locale)
                throws HCMCoreException {
        return HcmWebDataTableUtil.getCubeTableModel(locale);
    }

    /**
     * Gets the InfoMap details table model.
     * 
     * @return TableModel with InfoMap details.
     * @throws HCMCoreException
     */
    public static TableModel getInfoMapTableModel(final Locale locale)
                throws HCMCoreException {
        return HcmWebDataTableUtil.getInfoMapTableModel(locale);
    }

    /**
     * 
     * @param tableName
     * @param columnList
     * @return
     * @throws HCMCoreException
     * @throws HCMConfigurationException
     */
    public static TableModel getGenericTableModel(final String tableName,
                final List<String> columnList, final SecurityDTO securityDTO,
                final Locale locale) throws HCMCoreException,
                HCMConfigurationException {
        // No checks are made here; the column list and the SecurityDTO go to HcmWebDataTableUtil
        // unchanged.
        return HcmWebDataTableUtil.getGenericTableModel(tableName, columnList,
                    securityDTO, locale);
    }

    /**
     * Returns List of HCMMetaTable objects.
     * 
     * @return List of HCMMetaTable objects.
     * @throws HCMCoreException
     *             for HCM Related Exception
     */
    public static List<HcmMetaTable> getTablesList() throws HCMCoreException {
        // The list getters and metric methods that follow pass straight through to
        // AdminDataBroker, and broker failures reach the caller as HCMCoreException.
        return AdminDataBroker.getHCMMetaTables();
    }

    /**
     * Returns List of HierarchyDTO objects.
     * 
     * @return List of HierarchyDTO objects.
     * @throws HCMCoreException
     *             for HCM Related Exception
     */
    public static List<HierarchyDTO> getHierarchiesList()
                throws HCMCoreException {
        return AdminDataBroker.getHierarchiesList();
    }

    /**
     * Returns List of HcmMetaColumn objects for the given table.
     * 
     * @param tableName
     *            - the table whose columns are returned.
     * @return List of HcmMetaColumn objects.
     * @throws HCMCoreException
     *             for HCM Related Exception
     */
    public static List<HcmMetaColumn> getLinkFieldList(final String tableName)
                throws HCMCoreException {
        return AdminDataBroker.getTableDetailsList(tableName);
    }

    /**
     * 
     * @param category
     * @return
     * @throws HCMCoreException
     */
    public static List<HCMMetrics> getHCMMetrics(final String category)
                throws HCMCoreException {
        return AdminDataBroker.getMetricValues(category);
    }

    /**
     * 
     * @param hm
     * @param update
     * @throws HCMCoreException
     */
    public static void saveHCMMetrics(final HCMMetrics hm, final boolean update)
                throws HCMCoreException {
        AdminDataBroker.saveMetric(hm, update);
    }

    /**
     * 
     * @param metricId
     * @throws HCMCoreException
     */
    public static void deleteHCMMetrics(final String metricId)
                throws HCMCoreException {
        AdminDataBroker.deleteMetricById(metricId);
    }

    /**
     * 
     * @param metricId
     * @return
     * @throws HCMCoreException
     */
    public static HCMMetrics getHCMMetric(final String metricId)
                throws HCMCoreException {
        return AdminDataBroker.getMetricById(metricId);
    }

    /**
     * Returns the HcmMetaTable for that tableId
     * 
     * @param tableId
     *            - tableId for which table details is required
     * @return - HcmMetaTable id details
     * @throws HCMCoreException
     *             - HCM Related Exceptions
     */
    public static HcmMetaTable getTableFromTableId(final String tableId)
                throws HCMCoreException {
        return AdminDataBroker.getTableFromTableId(tableId);
    }

    /**
     * 
     * @param hierarchyMapping
     * @throws HCMCoreException
     */
    public static void addNewMappingInDB(final HierarchyMapping hierarchyMapping)
                throws HCMCoreException {
        AdminDataBroker.addNewMappingInDB(hierarchyMapping);

    }

    /**
     * 
     * @param hierarchyMapping
     * @throws HCMCoreException
     */
    public static List<HierarchyMapping> getDefaultInformationSourceForHierarchy(
                final String hierarchyMapping) throws HCMCoreException {
        // The broker's list is changed in place below, so it must be a mutable list.
        final List<HierarchyMapping> hierarchyMappingList = AdminDataBroker
                    .getDefaultInformationSourceForHierarchy(hierarchyMapping);

        // An empty result is replaced by one placeholder from HCMAdminCoreNullDTOUtil. Callers
        // therefore always receive at least one element and can read index 0 without a size check.
        if (hierarchyMappingList.size() == 0) {
            hierarchyMappingList.add(HCMAdminCoreNullDTOUtil
                        .getNullHierarchyMappingDTO());
        }

        // Debug trace of each mapping; what appears depends on HierarchyMapping.toString.
        for (HierarchyMapping hierMap : hierarchyMappingList) {
            logger.debug("hierMapping: " + hierMap);
        }

        return hierarchyMappingList;
    }

    /**
     * 
     * @param hierarchyMapping
     * @throws HCMCoreException
     */
    public static void resetDefaultMappingsForHierarchy(
                final String hierarchyMapping) throws HCMCoreException {
        AdminDataBroker.resetDefaultMappingsForHierarchy(hierarchyMapping);

    }

    /**
     * 
     * @param hierarchyMapping
     * @param infoTableName
     * @throws HCMCoreException
     */
    public static void setDefaultMappingForHierarchy(
                final String hierarchyMapping, final String infoTableName)
                throws HCMCoreException {
        AdminDataBroker.setDefaultMappingForHierarchy(hierarchyMapping,
                    infoTableName);
    }

    /**
     * 
     * @param hierarchyMapping
     * @param employeeImageName
     * @param departmentImageName
     * @throws HCMCoreException
     */
    public static void setDefaultImageForHierarchy(
                final String hierarchyMapping, final String employeeImageName,
                final String departmentImageName) throws HCMCoreException {
        AdminDataBroker.setDefaultImageForHierarchy(hierarchyMapping,
                    employeeImageName, departmentImageName);
    }

    /**
     * 
     * @param value
     * @return
     */
    public static int checkBoxValueExtractor(final String value) {

        // Maps an HTML checkbox request parameter to a flag. Browsers omit unchecked boxes, so
        // null gives 0 and any present value, even an empty string, gives 1. Example: "on" gives
        // 1, null gives 0.
        int i = 0;

        if (value == null) {
            i = 0;
        } else {
            i = 1;
        }

        return i;
    }

    /**
     * 
     * @return
     * @throws HCMCoreException
     */
    public static SimpleMenuBar getFormatsDropDownMenu(
                final HttpServletRequest request,
                final HttpServletResponse response) throws HCMCoreException {
        // The menu is looked up by a fixed resource key and secured for the current request, and
        // the request and response are then attached to the returned bar. The three menu getters
        // here and getCubesDropDownMenu differ only in that key.
        final SimpleMenuBar mb1 = HCMMenuHelper.getSecuredContextMenu(
                    "AdminDataTabFormatContextMenu", request);

        mb1.setRequest(request);
        mb1.setResponse(response);
        return mb1;
    }

    /**
     * 
     * @return
     * @throws HCMCoreException
     */
    public static SimpleMenuBar getTablesDropDownMenu(
                final HttpServletRequest request,
                final HttpServletResponse response) throws HCMCoreException {
        final SimpleMenuBar mb1 = HCMMenuHelper.getSecuredContextMenu(
                    "AdminDataTabTableContextMenu", request);
        mb1.setRequest(request);
        mb1.setResponse(response);
        return mb1;
    }

    /**
     * 
     * @return
     * @throws HCMCoreException
     */
    public static SimpleMenuBar getTableDetailsDropDownMenu(
                final HttpServletRequest request,
                final HttpServletResponse response) throws HCMCoreException {
        final SimpleMenuBar mb1 = HCMMenuHelper.getSecuredContextMenu(
                    "AdminDataTabTableDetailsContextMenu", request);
        mb1.setRequest(request);
        mb1.setResponse(response);
        return mb1;
    }

    /**
     * Gets the file types based on the OS will be displayed in the combo box.
     * 
     * @return List<GeneralVO> Array of File Type.
     * 
     */
    public static List<GeneralVO> getFileTypeListBasedOnOS(
                final HttpServletRequest request) {

        // The list order is the order of the combo box entries. On a host whose name contains WIN
        // the result holds 16 entries; elsewhere it holds 6: CSV, TAB, DLM, DBF, JMP and
        // SASDATASET.
        final List<GeneralVO> fileTypeList = new ArrayList<GeneralVO>();
        // The host name is upper-cased with Locale.US so the WIN test does not depend on the
        // default locale; under a Turkish default, for example, upper-casing "Windows" would not
        // yield "WIN".
        String osname = System.getProperty("os.name").toUpperCase(Locale.US);
        if (osname == null) {
            osname = "";
        }
        logger.debug("getFileTypeListBasedOnOS osname: " + osname);
        // A substring test: any os.name that contains WIN after upper-casing, such as "Windows
        // Server", takes this branch.
        if (osname.indexOf("WIN") != -1) {
            // The trimmed OSVersion property picks the codes. "TRUE" in any case selects EXCELCS
            // and ACCESSCS for the newer formats, which getSASCodeForExternalSource later extends
            // with the configured server host and port. Any other value selects the plain EXCEL
            // and ACCESS codes.
            String os_version = ConfigurationUtility.getPropertyValue("OSVersion");
            os_version = HcmCoreUtil.removeLeadingAndTrailingSpaces(os_version);
            if ("TRUE".equalsIgnoreCase(os_version)) {
                // Two entries may share a code; here the 2007 and 97 labels both use EXCELCS. Only
                // the localized label tells them apart, while the import code depends only on the
                // code.
                fileTypeList.add(getGeneralVO("EXCELCS", RB.getString(
                            "Admin.Data.combobox.excel2007.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("EXCELCS", RB.getString(
                            "Admin.Data.combobox.excel97.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("EXCEL5", RB.getString(
                            "Admin.Data.combobox.excel5.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("EXCEL4", RB.getString(
                            "Admin.Data.combobox.excel4.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("ACCESSCS", RB.getString(
                            "Admin.Data.combobox.access2007.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("ACCESSCS", RB.getString(
                            "Admin.Data.combobox.access2000.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("ACCESSCS", RB.getString(
                            "Admin.Data.combobox.access97.txt",
                            HcmWebUtil.getHCMLocale(request))));
            } else {
                // Without the OSVersion flag, the two newest spreadsheet labels share EXCEL and
                // the access97 label gets its own ACCESS97 code. getSASCodeForExternalSource
                // treats ACCESS and ACCESS97 alike as database imports.
                fileTypeList.add(getGeneralVO("EXCEL", RB.getString(
                            "Admin.Data.combobox.excel2007.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("EXCEL", RB.getString(
                            "Admin.Data.combobox.excel97.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("EXCEL5", RB.getString(
                            "Admin.Data.combobox.excel5.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("EXCEL4", RB.getString(
                            "Admin.Data.combobox.excel4.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("ACCESS", RB.getString(
                            "Admin.Data.combobox.access2007.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("ACCESS", RB.getString(
                            "Admin.Data.combobox.access2000.txt",
                            HcmWebUtil.getHCMLocale(request))));

                fileTypeList.add(getGeneralVO("ACCESS97", RB.getString(
                            "Admin.Data.combobox.access97.txt",
                            HcmWebUtil.getHCMLocale(request))));
            }

        }

        // The entries from here on are offered on every host, whatever the WIN test above found.
        fileTypeList.add(getGeneralVO("CSV", RB.getString(
                    "Admin.Data.combobox.csv.txt",
                    HcmWebUtil.getHCMLocale(request))));

        fileTypeList.add(getGeneralVO("TAB", RB.getString(
                    "Admin.Data.combobox.tsv.txt",
                    HcmWebUtil.getHCMLocale(request))));

        fileTypeList.add(getGeneralVO("DLM", RB.getString(
                    "Admin.Data.combobox.delimited.txt",
                    HcmWebUtil.getHCMLocale(request))));

        fileTypeList.add(getGeneralVO("DBF", RB.getString(
                    "Admin.Data.combobox.dbase.txt",
                    HcmWebUtil.getHCMLocale(request))));

        fileTypeList.add(getGeneralVO("JMP", RB.getString(
                    "Admin.Data.combobox.jmp.txt",
                    HcmWebUtil.getHCMLocale(request))));

        // The WK1 to WK3 codes are added only when the host name contains WIN, after the common
        // delimited types.
        if (osname.indexOf("WIN") != -1) {
            fileTypeList.add(getGeneralVO("WK1", RB.getString(
                        "Admin.Data.combobox.wrkbook1.txt",
                        HcmWebUtil.getHCMLocale(request))));

            fileTypeList.add(getGeneralVO("WK2", RB.getString(
                        "Admin.Data.combobox.wrkbook2.txt",
                        HcmWebUtil.getHCMLocale(request))));

            fileTypeList.add(getGeneralVO("WK3", RB.getString(
                        "Admin.Data.combobox.wrkbook3.txt",
                        HcmWebUtil.getHCMLocale(request))));
        }

        // SASDATASET is always last; getSASCodeForExternalSource copies that type with a data step
        // instead of PROC IMPORT.
        fileTypeList.add(getGeneralVO("SASDATASET", RB.getString(
                    "Admin.Data.combobox.sasdataset.txt",
                    HcmWebUtil.getHCMLocale(request))));

        return fileTypeList;
    }

    /**
     * The name becomes the entry's code and the description its visible label.
     */
    private static GeneralVO getGeneralVO(final String name,
                final String description) {
        return new GeneralVO(name, description);
    }

    /**
     * 
     * @param dataTreeModel
     */
    public static void collapseTree(final DefaultTreeModel dataTreeModel) {
        // Only the root's direct children are collapsed; deeper nodes keep their expanded flag.
        // Each child must be a TreeNode, or the cast fails with ClassCastException.
        final int count = dataTreeModel.getChildCount(dataTreeModel.getRoot());
        TreeNode childNode = null;
        for (int i = 0; i < count; i++) {
            childNode = (TreeNode) dataTreeModel.getChild(dataTreeModel
                        .getRoot(), i);
            childNode.setExpanded(false);
        }
    }

    /**
     * 
     * @param tableModel
     * @return
     */
    public static Map<String, HcmMetaTable> convertTableModelToHashMap(
                final DefaultTableModel tableModel) {
        // Rebuilds HcmMetaTable beans from the rows of a tables grid, keyed by each row's raw id
        // text. Cell layout: 0 is the id, 2 the name, 3 the description, and 4 to 8 the master,
        // history, geo, format and hidden flags. Cell 1 is not read.
        final Map<String, HcmMetaTable> hashMap =
                    new HashMap<String, HcmMetaTable>();
        HcmMetaTable hcmMetaTable = null;
        // The raw Vector is cast to rows of String. Every cell read below must hold a String, or
        // the reads fail with ClassCastException.
        final Vector<Vector<String>> dataVector = (Vector) tableModel.getDataVector();
        for (final Vector<String> vector : dataVector) {
            hcmMetaTable = new HcmMetaTable();
            // Rows with nine or fewer cells are skipped entirely and never appear in the map.
            if (vector.size() > 8) {
                // parseInt on cell 0 throws NumberFormatException for a non-numeric id, which
                // aborts the whole conversion.
                hcmMetaTable.setId(Integer.parseInt(vector.get(0)));
                hcmMetaTable.setHcmTableName(vector.get(2));
                hcmMetaTable.setDescription(vector.get(3));
                // Flags arrive as the text produced by checkBoxStringValueExtractor;
                // stringToBooleanInt turns "checked" into 1 and anything else into 0.
                hcmMetaTable.setIsMaster(HCMWebDataUtil.stringToBooleanInt(vector
                            .get(4)));
                hcmMetaTable.setIsHistory(HCMWebDataUtil.stringToBooleanInt(vector
                            .get(5)));
                hcmMetaTable.setIsGeoTable(HCMWebDataUtil.stringToBooleanInt(vector
                            .get(6)));
                hcmMetaTable.setUseFormat(HCMWebDataUtil.stringToBooleanInt(vector
                            .get(7)));
                hcmMetaTable.setIsHidden(HCMWebDataUtil.stringToBooleanInt(vector
                            .get(8)));
                // The grid holds no build order, so every rebuilt bean gets 1.
                hcmMetaTable.setBldOrder(1);
                // Keyed by the id text, not the parsed int; when two rows share an id, only the
                // last one is kept.
                hashMap.put(vector.get(0), hcmMetaTable);
            }

        }
        return hashMap;
    }

    private static int stringToBooleanInt(final String string) {
        int i = 0;
        // Exact, case-sensitive match: "checked" gives 1, while "Checked", "" or "on" give 0.
        if (string.equals("checked")) {
            i = 1;
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * 
     * @param hcmMetaTable
     * @param description
     * @param isMaster
     * @param isHistory
     * @param isMap
     * @param isFormat
     * @param isHidden
     * @return
     */
    public static boolean isUpdatedRecord(final HcmMetaTable hcmMetaTable,
                final String description, final int isMaster,
                final int isHistory, final int isMap, final int isFormat,
                final int isHidden) {
        // Returns true at the first field that differs, so an unchanged record goes through all
        // six comparisons. equals is called on the stored description, so that value must be
        // non-null.
        if (!hcmMetaTable.getDescription().equals(description)) {
            return true;
        }
        if (hcmMetaTable.getIsMaster() != isMaster) {
            return true;
        }
        if (hcmMetaTable.getIsHistory() != isHistory) {
            return true;
        }
        // isMap is compared against the geo-table flag, getIsGeoTable.
        if (hcmMetaTable.getIsGeoTable() != isMap) {
            return true;
        }
        if (hcmMetaTable.getUseFormat() != isFormat) {
            return true;
        }
        if (hcmMetaTable.getIsHidden() != isHidden) {
            return true;
        }
        return false;
    }

    /**
     * 
     * @param tableModel
     * @return
     */
    public static Map<String, HcmMetaColumn> convertColumnModelToHashMap(
                final DefaultTableModel tableModel, final String tableId) {
        // Rebuilds HcmMetaColumn beans from the rows of a table-details grid for one table. A row
        // with at least 18 cells supplies id, data type, name, label, format, symbol and twelve
        // checkbox flags from cells 0 to 17. Every row, long or short, then gets the same fixed
        // defaults and is stored under its cell 0 text.
        final Map<String, HcmMetaColumn> hashMap =
                    new HashMap<String, HcmMetaColumn>();
        HcmMetaColumn hcmMetaColumn = null;
        final Vector<Vector<String>> dataVector = (Vector) tableModel.getDataVector();
        for (final Vector<String> vector : dataVector) {
            hcmMetaColumn = new HcmMetaColumn();
            // Short rows skip every cell read, the id included, so they are stored with only the
            // defaults below.
            if (vector.size() > 17) {
                hcmMetaColumn.setId(Integer.parseInt(vector.get(0)));
                // tableId must be numeric text, or parseInt throws NumberFormatException; it is
                // parsed again for each row.
                hcmMetaColumn.setTableId(Integer.parseInt(tableId));
                hcmMetaColumn.setDataType(vector.get(1));
                hcmMetaColumn.setHcmColumnName(vector.get(2));
                hcmMetaColumn.setColumnLabel(vector.get(3));
                // Label and description both come from cell 3, so the grid has no separate
                // description column.
                hcmMetaColumn.setDescription(vector.get(3));
                hcmMetaColumn.setFormat(HcmWebUtil
                            .replaceNullWithSpace(vector.get(4)));
                hcmMetaColumn.setIsSearchable(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(5)));
                hcmMetaColumn.setSymbolCd(HcmWebUtil.replaceNullWithSpace(vector
                            .get(6)));
                hcmMetaColumn.setUseFormat(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(7)));
                hcmMetaColumn.setIsAnalysis(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(8)));
                hcmMetaColumn.setIsHidden(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(9)));
                hcmMetaColumn.setStatCount(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(10)));
                hcmMetaColumn.setStatMin(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(11)));
                hcmMetaColumn.setStatMax(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(12)));
                hcmMetaColumn.setStatSum(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(13)));
                hcmMetaColumn.setNMiss(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(14)));
                hcmMetaColumn.setUss(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(15)));
                hcmMetaColumn.setStatAvg(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(16)));
                hcmMetaColumn.setStatRange(HCMWebDataUtil
                            .stringToBooleanInt(vector.get(17)));
            }
            // These values are not edited in the grid: display order 0, lock 0, and the nine
            // further statistics flags all 1.
            hcmMetaColumn.setDisplayOrder(0);
            hcmMetaColumn.setCss(1);
            hcmMetaColumn.setVar(1);
            hcmMetaColumn.setStd(1);
            hcmMetaColumn.setStdErr(1);
            hcmMetaColumn.setCv(1);
            hcmMetaColumn.setT(1);
            hcmMetaColumn.setPrt(1);
            hcmMetaColumn.setLclm(1);
            hcmMetaColumn.setUclm(1);
            hcmMetaColumn.setLockColumn(0);

            // Stored for every row, short ones included; when two rows share an id text, only the
            // last is kept.
            hashMap.put(vector.get(0), hcmMetaColumn);
        }
        return hashMap;
    }

    /**
     * 
     * @param hcmMetaColumn
     * @param columnlable
     * @param format
     * @param isSearchable
     * @param useFormat
     * @param analysisCount
     * @param hideColumn
     * @param count
     * @param min
     * @param max
     * @param sum
     * @param numberMissing
     * @param unAssignedSum
     * @param average
     * @param range
     * @return
     */
    public static boolean isUpdatedDetailRecord(
                final HcmMetaColumn hcmMetaColumn, final String columnlable,
                final String format, final int isSearchable,
                final int useFormat, final int analysisCount,
                final int hideColumn, final int count, final int min,
                final int max, final int sum, final int numberMissing,
                final int unAssignedSum, final int average, final int range) {
        // Same first-difference rule as isUpdatedRecord, over label, format and twelve flags. The
        // parameters follow the grid's cell order, so analysisCount is compared with getIsAnalysis
        // and unAssignedSum with getUss.
        if (!hcmMetaColumn.getColumnLabel().equals(columnlable)) {
            return true;
        }
        // The stored format was set through HcmWebUtil.replaceNullWithSpace in
        // convertColumnModelToHashMap; the value passed here is compared exactly as given.
        if (!hcmMetaColumn.getFormat().equals(format)) {
            return true;
        }
        if (hcmMetaColumn.getIsSearchable() != isSearchable) {
            return true;
        }
        if (hcmMetaColumn.getUseFormat() != useFormat) {
            return true;
        }
        if (hcmMetaColumn.getIsAnalysis() != analysisCount) {
            return true;
        }
        if (hcmMetaColumn.getIsHidden() != hideColumn) {
            return true;
        }
        if (hcmMetaColumn.getStatCount() != count) {
            return true;
        }
        if (hcmMetaColumn.getStatMin() != min) {
            return true;
        }
        if (hcmMetaColumn.getStatMax() != max) {
            return true;
        }
        if (hcmMetaColumn.getStatSum() != sum) {
            return true;
        }
        if (hcmMetaColumn.getNMiss() != numberMissing) {
            return true;
        }
        if (hcmMetaColumn.getUss() != unAssignedSum) {
            return true;
        }
        if (hcmMetaColumn.getStatAvg() != average) {
            return true;
        }
        if (hcmMetaColumn.getStatRange() != range) {
            return true;
        }
        return false;
    }

    /**
     * 
     * @param hierarchyMapping
     * @return
     * @throws HCMCoreException
     */
    public static HierarchyDTO getSelectedEmployeeImage(
                final String hierarchyMapping) throws HCMCoreException {

        // Returns the whole HierarchyDTO that AdminDataBroker.getWrkGrpHierarchyForHierarchy finds
        // for the code.
        return AdminDataBroker.getWrkGrpHierarchyForHierarchy(hierarchyMapping);
    }

    /**
     * 
     * @param columnName
     * @return
     * @throws HCMCoreException
     */
    public static List<HcmMetaColumn> getColumnListForPropogation(
                final String columnName) throws HCMCoreException {
        return AdminDataBroker.getMetaColumnListForColumnName(columnName);
    }

    /**
     * 
     * @param formatName
     * @throws HCMCoreException
     */
    public static void deleteFormats(final String formatName,
                HttpServletRequest request) throws HCMCoreException {
        // The format's type code is read before its database row is deleted, because the catalog
        // call below needs it. formatName must match at least one format, or get(0) throws before
        // anything is deleted.
        final HCMFormats hcmFormats =
                    AdminDataBroker.getFormatsDetailList(formatName).get(0);
        // The database row goes first; a failed catalog update below does not restore it.
        AdminDataBroker.deleteFormats(formatName);
        StringBuffer log = new StringBuffer();
        // The buffer is local and the returned status is ignored, so a catalog failure does not
        // reach the caller.
        updateSASFormatCatalog(formatName, hcmFormats.getTypeCD(), log, request);
    }

    /**
     * This method is used to update SAS Format Catalog.
     * 
     * @param formatName
     *            Name of the format to delete from the catalog.
     * @param type
     *            Type of the format.
     * @param log
     *            String Buffer to capture the Log Messages.
     * @param request
     *            HTTP Servlet Request.
     * @return Status of the operation.
     */
    public static int updateSASFormatCatalog(final String formatName,
                final String type, final StringBuffer log,
                HttpServletRequest request) {
        // Starts as NOSASERRORS and changes only to the run's reported status or, on any
        // exception, to SASERRORS.
        int returnCode = SASCodeSubmissionOperation.NOSASERRORS;
        try {
            // The name is validated before it is spliced into macro text. An invalid name throws
            // IllegalArgumentException, which the catch below turns into SASERRORS instead of
            // passing it on.
            checkSASName(formatName);
            StringBuilder code = new StringBuilder();
            // Builds one macro call; for format GENDER of type C it reads
            // %fmtdel(format=GENDER,type=C,deletecatentry=Y).
            code.append("%fmtdel(format=").append(formatName);
            code.append(",type=").append(type);
            code.append(",deletecatentry=Y").append(")");
            logger.debug("updateSASFormatCatalog code: " + code);
            SASLogReader logReader =
                        HcmWebUtil.submitSASCodeAsyncWithWait(code.toString(),
                                    request);
            // The reader's SASLogDTO supplies both the status code and, below, the log text.
            returnCode = logReader.getSASLogDTO().getStatus();
            // log is optional; passing null skips copying the log text.
            if (log != null) {
                log.append(logReader.getSASLogDTO().getLog());
            }
        } catch (Exception e) {
            // Every exception, including a failed submission or a rejected name, is logged and
            // reported as SASERRORS; nothing is thrown to the caller.
            logger.error("Exception @ updateSASFormatCatalog : " + e);
            returnCode = SASCodeSubmissionOperation.SASERRORS;
        }
        logger.debug("updateSASFormatCatalog returnCode: " + returnCode);
        return returnCode;
    }

    /**
     * 
     * @param tableName
     * @param tableLabel
     * @param isMaster
     * @param isHistory
     * @param isMap
     * @param useFormat
     * @param isHidden
     * @param allowSecurity
     * @param registerTable
     * @param buildInfoMap
     * @throws HCMCoreException
     */
    public static void addExistingTable(final String tableName,
                final String tableLabel, final int isMaster,
                final int isHistory, final int isMap, final int useFormat,
                final int isHidden, final int allowSecurity,
                final int registerTable, final int buildInfoMap,
                final HttpServletRequest request, String sasCode)
                throws HCMCoreException {
        // tableName is checked before any id is fetched or code is built; an invalid name throws
        // IllegalArgumentException.
        checkSASName(tableName);
        // Stays -1 unless an info map is requested, so removeInfoMapFromTable only ever receives
        // an id fetched in this call.
        int mapId = -1;
        final StringBuilder iSasCode = new StringBuilder();
        // The caller's code comes first, so anything it creates, such as an imported table, exists
        // before the metadata steps run.
        iSasCode.append(sasCode);
        iSasCode.append(HcmCoreUtil.getLineSeparator());
        // Defines _tablenm as the upper-cased name, so table emp gives EMP. Every fragment
        // appended after this refers to &_tablenm, so this line must stay ahead of them.
        iSasCode.append("%let _tablenm=%upcase(").append(tableName).append(
                    ");");
        iSasCode.append(HcmCoreUtil.getLineSeparator());
        // The table's existing metadata and row-level security rows are deleted first, so
        // re-adding a table replaces its rows instead of duplicating them.
        iSasCode.append(HCMWebDataUtil.getDeleteSasCode());
        iSasCode.append(HcmCoreUtil.getLineSeparator());
        // A flag counts as on only when it equals 1; any other value, 0 or -1 included, leaves the
        // step out.
        if (registerTable == 1) {
            iSasCode.append(HCMWebDataUtil.getSASCodeForOMRRegistration());
        }
        // The label is used as given here, whereas addExistingTableSASCode upper-cases it.
        iSasCode.append(HCMWebDataUtil.getSASCodeForUpdateDD(tableLabel,
                    isMaster, isHistory, isMap, useFormat, isHidden));
        if (allowSecurity == 1) {
            iSasCode.append(HCMWebDataUtil.getSASCodeForRowLevelSecurity());
        }

        // Collects existing info map rows that already carry the name about to be built; they are
        // looked at again only after a successful run.
        List<HcmSASInfoMaps> targetedInfoMapList = new ArrayList<HcmSASInfoMaps>();
        if (buildInfoMap == 1) {
            // The next IMAP_ID is fetched before the code is built; the generated insert and the
            // failure cleanup both use this id.
            mapId =
                        new HcmAllTableOperation().getNextIdForTable(
                                    "SAS_INFOMAPS", "IMAP_ID");
            // Code and name derive from the id and the table: id 42 and table emp give code CD42
            // and name emp_MAP. Tables use type "0", while buildInfoMapForCube uses "1".
            String mapCode = "CD" + mapId;
            String imapType = "0";
            int securityCode = 0;
            String infoMapName = tableName + "_MAP";
            iSasCode
                        .append(HCMWebDataUtil.getSASCodeForCre8IMAP(mapId,
                                    imapType, tableName.toUpperCase(),
                                    infoMapName, securityCode, mapCode));
            // The whole info map list is fetched and matched on the trimmed new name, ignoring
            // case. Rows that the code about to run adds are not in this snapshot.
            List<HcmSASInfoMaps> infoMapList =
                        AdminDataBroker.getInfoMapsList();
            for (HcmSASInfoMaps hcmSASInfoMaps : infoMapList) {
                if (infoMapName.trim().equalsIgnoreCase(
                            hcmSASInfoMaps.getInfoMapName())) {
                    targetedInfoMapList.add(hcmSASInfoMaps);
                }
            }

        }

        logger.debug("addExistingTable iSasCode: " + iSasCode);

        // The combined code is submitted once; only its overall status decides which branch runs
        // next.
        SASLogReader sasLogReader =
                    HcmWebUtil.submitSASCodeAsyncWithWait(iSasCode.toString(),
                                request);
        // On failure, rows that may be left over are removed: the info map row with the fetched
        // id, and the table's metadata row if it has no columns.
        if (sasLogReader.getSASLogDTO().getStatus() == SASCodeSubmissionOperation.SASERRORS) {
            // SAS CODE failed remove all static tables info created
            if (buildInfoMap == 1) {
                // The row is removed only while it has no metadata id; see removeInfoMapFromTable.
                removeInfoMapFromTable(mapId);
            }
            // Looked up by the upper-cased name, matching the TABLE_NM written from &_tablenm.
            // getTableMetaDataFromTableName never returns null; when nothing matches, its
            // placeholder is what gets passed on.
            final HcmMetaTable hcmMetaTable =
                        HCMWebDataUtil
                                    .getTableMetaDataFromTableName(tableName.toUpperCase());
            if (hcmMetaTable != null) {
                deleteMetaTableInfoOnFailure(hcmMetaTable);
            }
        } else {
            // On success, the same-named info maps found before submission are checked against the
            // metadata server; nothing is checked when none were found.
            if (buildInfoMap == 1 && targetedInfoMapList.size() > 0) {
                {
                    // The session must hold a SecurityDTO under HCMSecurityDTO, since getSci is
                    // called on it directly.
                    HttpSession session = request.getSession();
                    SecurityDTO securityDTO =
                                (SecurityDTO) session
                                            .getAttribute("HCMSecurityDTO");
                    SessionContextInterface sci = securityDTO.getSci();
                    MetadataServerInterface server = null;
                    // Connection failures are only logged; server stays null, the checks below are
                    // skipped, and all rows stay in place.
                    try {
                        server =
                                    (MetadataServerInterface) sci
                                                .getUserContext()
                                                .getAuthServer();
                    } catch (ServiceException e1) {
                        logger.error(
                                    "ServiceException while connecting to server",
                                    e1);
                    } catch (RemoteException e1) {
                        logger.error(
                                    "RemoteException while connecting to server",
                                    e1);
                    } catch (IllegalStateException e1) {
                        logger.error(
                                    "IllegalStateException while connecting to server",
                                    e1);
                    }
                    // Each row's metadata id is counted as a Transformation object; when
                    // getCountNoSecurity finds none, the row is deleted.
                    for (HcmSASInfoMaps hcmSASInfoMaps : targetedInfoMapList) {
                        String metadataid = hcmSASInfoMaps.getMetadataId();
                        Filter filter = new IdFilter(metadataid);
                        filter.setType("Transformation");
                        try {
                            if (server != null) {

                                int count =
                                            server.getCountNoSecurity(filter,
                                                        null);
                                if (count == 0) {
                                    new HcmSASInfoMapOperation()
                                                .delete(hcmSASInfoMaps);
                                }
                            }

                        } catch (ServiceException e) {
                            // Lookup failures are logged, and the loop goes on with the next row.
                            logger.error(
                                        "ServiceException while checking for object",
                                        e);
                        } catch (RemoteException e) {
                            logger.error(
                                        "RemoteException while checking for object",
                                        e);

                        }

                    }
                }
            }
        }

    }

    /**
     * 
     * @param mapId
     * @param imapType
     * @param tableName
     * @param imapName
     * @param securityCode
     * @param mapCode
     * @return
     */
    public static String getSASCodeForCre8IMAP(final int mapId,
                final String imapType, final String tableName,
                final String imapName, final int securityCode,
                final String mapCode) {
        // Joins two pieces: an insert of the info map row, then the %cre8imap macro call that
        // builds the map.
        final StringBuilder sasCode = new StringBuilder();

        // getSASCodeForSASImap takes the name before the description, so the table name passed
        // here lands in IMAP_DESC, while SOURCE_NM comes from &_tablenm.
        sasCode.append(HCMWebDataUtil.getSASCodeForSASImap(mapId, imapType,
                    imapName, tableName, securityCode, mapCode));
        // tableName is upper-cased again here, so callers that pass it unchanged, such as
        // addExistingTableSASCode, still get an upper-case input= value.
        sasCode.append(HCMWebDataUtil.getSASCodeForBuildingInfoMap(tableName
                    .toUpperCase(), imapName, mapCode));

        logger.debug("getSASCodeForCre8IMAP sasCode: " + sasCode);
        return sasCode.toString();
    }

    /**
     * 
     * @param tableLabel
     * @param isMaster
     * @param isHistory
     * @param isMap
     * @param useFormat
     * @param isHidden
     * @return
     */
    private static String getSASCodeForUpdateDD(final String tableLabel,
                final int isMaster, final int isHistory, final int isMap,
                final int useFormat, final int isHidden) {
        // Wraps the metadata-table insert and the column update macro in line separators; both
        // depend on &_tablenm being defined earlier in the same submission.
        final StringBuilder sasCode = new StringBuilder();

        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append(getSASCodeForMetaTable(tableLabel,
                    isMaster, isHistory, isMap, useFormat, isHidden));
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append(getSASCodeForMetaColumns());
        sasCode.append(HcmCoreUtil.getLineSeparator());
        logger.debug("getSASCodeForUpdateDD sasCode: " + sasCode);
        return sasCode.toString();
    }

    /**
     * 
     * @return
     */
    private static String getDeleteSasCode() {
        // Three deletes share one proc sql block. Column rows go first because their subquery
        // finds the table id through the sas_hcmmetatable row that the next statement removes; in
        // the other order, the column rows would be left behind.
        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("proc sql;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append(HCMWebDataUtil.getSASCodeForDeleteMetaColumn());
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append(HCMWebDataUtil.getSASCodeForDeleteMetaTable());
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append(HCMWebDataUtil.getSASCodeForDeleteFromRLSTable());
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("quit;").append(HcmCoreUtil.getLineSeparator());
        return sasCode.toString();
    }

    /**
     * 
     * @return
     */
    private static String getSASCodeForDeleteFromRLSTable() {
        // Matches table_nm through upcase against the already upper-cased &_tablenm. &hcmlib is
        // not defined in this class and must resolve in the session that runs the code.
        final String query =
                    "Delete from &hcmlib..sas_rowlevelsecurity table where upcase(table_nm)=\"&_tablenm\";";
        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(query);
        return sasCode.toString();
    }

    /**
     * 
     * @return
     */
    private static String getSASCodeForDeleteMetaTable() {
        final String query =
                    "Delete from &hcmlib..sas_hcmmetatable where upcase(table_nm)=\"&_tablenm\";";
        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(query);
        return sasCode.toString();
    }

    /**
     * 
     * @return
     */
    private static String getSASCodeForDeleteMetaColumn() {
        // If no metadata table row matches, the subquery returns nothing and no column rows are
        // deleted.
        final String query =
                    "Delete from &hcmlib..sas_hcmmetacolumn where table_id=(Select id from "
                                + "&hcmlib..sas_hcmmetatable where "
                                + "upcase(table_nm)=\"&_tablenm\");";
        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(query);
        return sasCode.toString();
    }

    /**
     * Generates a one-row insert into sas_infomaps. SOURCE_NM always comes from &_tablenm, not
     * from a parameter. Example with id 42 and table EMP: values(42, '0', "&_tablenm", 'EMP_MAP',
     * 'EMP', 0, 'CD42').
     */
    private static String getSASCodeForSASImap(final int mapId,
                final String imapType, final String imapName,
                final String imapDescription, final int securityCode,
                final String mapCode) {
        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("proc sql;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode
                    .append("insert into &hcmlib..sas_infomaps (IMAP_ID, IMAP_TYPE, SOURCE_NM, IMAP_NM, IMAP_DESC, SECURITY_CD, IMAP_CD) values(");
        sasCode.append(mapId);
        sasCode.append(", '");
        sasCode.append(imapType);
        sasCode.append("', \"&_tablenm\", '");
        sasCode.append(imapName);
        sasCode.append("', '");
        sasCode.append(imapDescription);
        sasCode.append("', ");
        sasCode.append(securityCode);
        sasCode.append(", '");
        sasCode.append(mapCode);
        sasCode.append("');");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("quit;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        logger.debug("getSASCodeForSASImap sasCode: " + sasCode);
        return sasCode.toString();
    }

    /**
     * 
     * @return
     * @throws HCMCoreException
     */
    private static String getSASCodeForRowLevelSecurity()
                throws HCMCoreException {
        // Builds one insert per role from AuthorizationUtil.getHCMRoles, each with the fixed
        // values T, R and * in the other columns. Row ids start at the next free RLS_ID and rise
        // by one per role.
        final String queryPart1 =
                    "insert into &hcmlib..sas_rowlevelsecurity "
                                + "(RLS_ID, FILTER_TYPE, IDENTITY_TYPE, ACTOR_NM, TABLE_NM, COLUMN_NM, FILTER_OPERATOR, FILTER_VALUE, DATA_TYPE) values"
                                + " (";
        // Fixed literal pieces; queryPart3 closes each insert and takes the table name from
        // &_tablenm.
        final String queryPart2 = " , 'T', 'R', '";
        final String queryPart3 = "', \"&_tablenm\", '*', '*', '*', '*');";

        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("proc sql;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        // Roles come in the Set's iteration order, so which role receives which id is not fixed.
        final Set<String> hcmRoles = AuthorizationUtil.getHCMRoles();
        // Only the first id is fetched; the rest are counted up locally. Example: next id 10 and
        // three roles give RLS_IDs 10, 11 and 12.
        int rlsId =
                    new HcmAllTableOperation().getNextIdForTable(
                                PersistenceConstants.SASRLSConstants.SAS_ROWLEVELSECURITY
                                            .toString(),
                                PersistenceConstants.SASRLSConstants.RLS_ID
                                            .toString());
        // With no roles, the block still runs proc sql and quit, but with no inserts.
        for (final String hcmRole : hcmRoles) {
            sasCode.append(queryPart1);
            sasCode.append(rlsId).append(queryPart2);
            sasCode.append(hcmRole).append(queryPart3);
            rlsId += 1;
            sasCode.append(HcmCoreUtil.getLineSeparator());
        }

        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("quit;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        logger.debug("getSASCodeForRowLevelSecurity sasCode: " + sasCode);
        return sasCode.toString();
    }

    /**
     * 
     * @param tableLabel
     * @param isMaster
     * @param isHistory
     * @param isMap
     * @param useFormat
     * @param isHidden
     * @return
     */
    private static String getSASCodeForMetaTable(final String tableLabel,
                final int isMaster, final int isHistory, final int isMap,
                final int useFormat, final int isHidden) {
        // Backslashes and single quotes are each doubled before the label goes into a
        // single-quoted literal: Q1 'draft' becomes 'Q1 ''draft'''.
        final String iTableLabel =
                    tableLabel.replace("\\", "\\\\").replace("'", "''");
        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("proc sql;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode
                    .append("insert into &hcmlib..sas_hcmmetatable(TABLE_NM, TABLE_DESC, IS_MASTER, IS_HISTORY, IS_HIDDEN, USE_FMT, IS_GEO_TABLE) "
                                + "values (");
        // TABLE_NM comes from &_tablenm, the upper-cased name, not from a parameter.
        sasCode.append("\"&_tablenm\", '").append(iTableLabel).append("', ");
        // Values follow the column list (master, history, hidden, useFormat, then isMap for
        // IS_GEO_TABLE), not the parameter order.
        sasCode.append(isMaster).append(", ").append(isHistory).append(", ")
                    .append(isHidden).append(", ").append(useFormat)
                    .append(", ").append(isMap).append(");");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("quit;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        logger.debug("getSASCodeForMetaTable sasCode: " + sasCode);
        return sasCode.toString();

    }

    /**
     * 
     * @param hcmMetaTable
     * @throws HCMCoreException
     */
    private static void deleteMetaTableInfoOnFailure(
                final HcmMetaTable hcmMetaTable) throws HCMCoreException {
        // only remove the table entry when no columns are registered for it
        final List<HcmMetaColumn> metaColumnList =
                    AdminDataBroker.getMetaColumnsForTableId(String
                                .valueOf(hcmMetaTable.getId()));
        // A null column list counts the same as an empty one.
        if (metaColumnList == null || metaColumnList.size() == 0) {
            new HcmMetaTableOperation().delete(hcmMetaTable);
        }
    }

    /**
     * 
     * @param tableName
     * @return
     * @throws HCMCoreException
     */
    private static HcmMetaTable getTableMetaDataFromTableName(
                final String tableName) throws HCMCoreException {

        // Never returns null: the result is the first row the broker finds for the name, or the
        // placeholder from HCMAdminCoreNullDTOUtil when none match.
        HcmMetaTable hcmMetaTable = null;
        final List<HcmMetaTable> tableMetaDataList =
                    AdminCustomizeBroker.getTableIdForTable(tableName);

        if (tableMetaDataList != null && tableMetaDataList.size() > 0) {
            hcmMetaTable = tableMetaDataList.get(0);
        } else {
            hcmMetaTable = HCMAdminCoreNullDTOUtil.getNullMetaTableDTO();
        }

        return hcmMetaTable;
    }

    /**
     * 
     * @param mapId
     * @param imapType
     * @param tableName
     * @param infoMapName
     * @param tableDescription
     * @param securityCode
     * @param mapCode
     * @throws HCMCoreException
     */
    private static void saveInfoMapInTable(final int mapId,
                final String imapType, final String tableName,
                final String infoMapName, final String tableDescription,
                final int securityCode, final String mapCode)
                throws HCMCoreException {
        // Saves the info map row for a name, source and type, creating or updating it. An existing
        // row keeps its id, name, source and code, and only its description, security code and
        // build date change.
        final HcmSASInfoMapOperation inforMapOperation =
                    new HcmSASInfoMapOperation();
        HcmSASInfoMaps hcmSASInfoMaps =
                    inforMapOperation.getIMAPByNameSrcType(infoMapName,
                                tableName, imapType);
        // On a lookup miss, a fresh bean is filled entirely from the arguments.
        if (hcmSASInfoMaps == null) {
            hcmSASInfoMaps = new HcmSASInfoMaps();
            hcmSASInfoMaps.setInfoMapId(mapId);
            hcmSASInfoMaps.setInfoMapType(imapType);
            hcmSASInfoMaps.setSourceName(tableName);
            hcmSASInfoMaps.setInfoMapName(infoMapName);
            hcmSASInfoMaps.setInfoMapDesc(tableDescription);
            hcmSASInfoMaps.setBuildDate(new Date(new java.util.Date().getTime()));
            hcmSASInfoMaps.setSecurityCode(securityCode);
            hcmSASInfoMaps.setInfoMapCode(mapCode);
            hcmSASInfoMaps.setStoredInDb(false);
        } else {
            hcmSASInfoMaps.setInfoMapDesc(tableDescription);
            hcmSASInfoMaps.setSecurityCode(securityCode);
            hcmSASInfoMaps.setBuildDate(new Date(new java.util.Date().getTime()));
            hcmSASInfoMaps.setStoredInDb(true);
        }
        // store receives the bean with the StoredInDb flag set above: false for a new bean, true
        // for one that was found.
        new HcmSASInfoMapOperation().store(hcmSASInfoMaps);
    }

    /**
     * 
     * @param tableName
     * @param infoMapName
     * @return
     */
    private static String getSASCodeForBuildingInfoMap(final String tableName,
                final String infoMapName, final String mapCode) {
        // The library name is read from the HCMLibName property on each call and written unquoted
        // after inlib=.
        final String hcmLib =
                    ConfigurationUtility.getPropertyValue("HCMLibName");

        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(HcmCoreUtil.getLineSeparator());
        // Example: library HCM, table EMP, name EMP_MAP and code CD42 give %cre8imap(inlib=HCM,
        // input=EMP, output=EMP_MAP, mapcd=CD42);
        sasCode.append("%cre8imap(inlib=").append(hcmLib).append(", input=")
                    .append(tableName).append(", output=").append(infoMapName);
        sasCode.append(", mapcd=").append(mapCode).append(");");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        logger.debug("getSASCodeForBuildingInfoMap sasCode: " + sasCode);
        return sasCode.toString();
    }

    /**
     * Returns the SAS code that registers the table in OMR.
     * 
     * @return
     */
    private static String getSASCodeForOMRRegistration() {

        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(HcmCoreUtil.getLineSeparator());
        // Refers to &_tablenm, so this must come after the %let that defines it.
        sasCode.append("%reghcm(table=&_tablenm);");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        logger.debug("getSASCodeForOMRRegistration sasCode: " + sasCode);
        return sasCode.toString();
    }

    /**
     * Returns the SAS code that updates the column metadata of the table.
     * 
     * @return
     */
    private static StringBuilder getSASCodeForMetaColumns() {

        // Returns the builder itself rather than a String; getSASCodeForUpdateDD appends it as a
        // CharSequence. Like the other fragments, it depends on &_tablenm.
        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("%updatedd(tablenm=&_tablenm);");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        logger.debug("getSASCodeForMetaColumns sasCode: " + sasCode);
        return sasCode;
    }

    /**
     * 
     * @param fileType
     * @param source
     * @param tableName
     * @param tableLabel
     * @param replaceTable
     * @param isMaster
     * @param isHistory
     * @param isMap
     * @param useFormat
     * @param isHidden
     * @param allowSecurity
     * @param registerTable
     * @param buildInfoMap
     * @param createETLJob
     * @throws HCMCoreException
     */
    public static void addExternalTable(final String fileType,
                final String source, final String tableName,
                final int replaceTable, final String tableLabel,
                final int isMaster, final int isHistory, final int isMap,
                final int useFormat, final int isHidden,
                final int allowSecurity, final int registerTable,
                final int buildInfoMap, final int createETLJob,
                final HttpServletRequest request, String sasCode)
                throws HCMCoreException {
        // The replace text is either empty or REPLACE. getSASCodeForExternalSource adds a
        // duplicate check when it is empty and writes REPLACE after DBMS= otherwise.
        String replace = "";
        if (replaceTable == 1) {
            replace = "REPLACE";
        }
        StringBuilder iSasCode = new StringBuilder();
        iSasCode.append(sasCode);
        // The import code is built once and shared by the ETL job and the immediate run below, so
        // both load from the same source.
        iSasCode.append(getSASCodeForExternalSource(fileType, source,
                    tableName, replace));

        // create ETL JOB..
        if (createETLJob == 1) {
            // The ETL job gets its own full copy: import, %let, deletes, registration, metadata,
            // security and info map steps, in the same order addExistingTable uses.
            final StringBuilder etlSASCode = new StringBuilder();
            etlSASCode.append(iSasCode.toString());
            etlSASCode.append(HcmCoreUtil.getLineSeparator());
            etlSASCode.append("%let _tablenm=%upcase(").append(tableName)
                        .append(");");
            etlSASCode.append(HcmCoreUtil.getLineSeparator());
            etlSASCode.append(getDeleteSasCode());
            etlSASCode.append(HcmCoreUtil.getLineSeparator());

            if (registerTable == 1) {
                etlSASCode.append(HCMWebDataUtil.getSASCodeForOMRRegistration());
            }
            etlSASCode
                        .append(HCMWebDataUtil.getSASCodeForUpdateDD(
                                    tableLabel, isMaster, isHistory, isMap,
                                    useFormat, isHidden));
            if (allowSecurity == 1) {
                etlSASCode
                            .append(HCMWebDataUtil.getSASCodeForRowLevelSecurity());
            }
            if (buildInfoMap == 1) {
                // A separate IMAP_ID is fetched for the job's code; the immediate run in
                // addExistingTable fetches its own, and no info map row is written here.
                final int mapId =
                            new HcmAllTableOperation().getNextIdForTable(
                                        "SAS_INFOMAPS", "IMAP_ID");
                final String mapCode = "CD" + mapId;
                final String imapType = "0";
                final int securityCode = 0;
                etlSASCode
                            .append(HCMWebDataUtil.getSASCodeForCre8IMAP(mapId,
                                        imapType, tableName.toUpperCase(),
                                        tableName + "_MAP", securityCode,
                                        mapCode));

            }
            logger.debug("addExternalTable etlSASCode: " + etlSASCode);
            // The job is created before the table is added. If creation throws HCMCoreException,
            // addExistingTable is never reached and nothing is submitted.
            HCMWebDataUtil.createELTJob(request, etlSASCode.toString(),
                        tableName);
        }
        // Runs the import and metadata steps now, with the import code as the prefix passed in
        // sasCode.
        HCMWebDataUtil.addExistingTable(tableName, tableLabel, isMaster,
                    isHistory, isMap, useFormat, isHidden, allowSecurity,
                    registerTable, buildInfoMap, request, iSasCode.toString());

    }

    /**
     * Create a dynamic ETLJob
     * 
     * @param request
     * @param sasCode
     * @param etlJobName
     * @throws HCMCoreException
     */
    public static void createELTJob(final HttpServletRequest request,
                final String sasCode, final String etlJobName)
                throws HCMCoreException {
        // The session must hold HCMSecurityDTO; its session context is used to resolve the folder.
        final SecurityDTO securityDTO =
                    ((SecurityDTO) request
                                .getSession()
                                .getAttribute("HCMSecurityDTO"));
        FolderInterface fi = null;
        try {
            // The folder path comes from the HCMDefaultETLJobLocation property; the false flag is
            // passed to OMRUtils.getFolderForPath as given.
            fi = OMRUtils.getFolderForPath(securityDTO.getSci(),
                        new PathUrl(ConfigurationUtility
                                    .getPropertyValue("HCMDefaultETLJobLocation")),
                        false);
        } catch (RemoteException e) {
            logger.error(e);
            throw new HCMCoreException("RemoteException while getting Folder Path.", e);//NOPMD
        } catch (ServiceException e) {
            logger.error(e);
            throw new HCMCoreException("ServiceException while getting Folder Path.", e);//NOPMD
        }
        try {
            // A null folder creates no job and throws nothing, so the caller cannot tell a skipped
            // job from a created one.
            if (fi != null) {
                Properties props;
                String host;
                String port;
                String userName;
                String password;

                // Connection settings are read from the environment properties. String.valueOf
                // turns a missing key into the text "null", which is passed on like any other
                // value.
                props = HCMHelper.getEnvironmentProperties();
                host = String.valueOf(props.get("omr_host"));
                port = String.valueOf(props.get("omr_port"));
                userName = String.valueOf(props.get("omr_user"));
                password = String.valueOf(props.get("omr_password"));

                // The job is created in the repository of the resolved folder, identified by
                // fi.getReposId().
                final DynamicETLJob dynamicETLJob =
                            new DynamicETLJob(fi.getReposId(), host, port,
                                        userName, password);
                dynamicETLJob.createETLjob(etlJobName, sasCode);
            }
        } catch (RemoteException e) {
            // RemoteException and MdException from job creation are both logged and rethrown as
            // HCMCoreException with the cause attached.
            logger.error(e);
            throw new HCMCoreException("RemoteException while Creating dynamic ETL job.", e);//NOPMD
        } catch (MdException e) {
            logger.error(e);
            throw new HCMCoreException("MdException while Creating dynamic ETL job.", e);//NOPMD
        }
    }

    /**
     * 
     * @param fileType
     * @param source
     * @param tableName
     * @param replaceTable
     * @return
     */
    private static String getSASCodeForExternalSource(final String fileType,
                final String source, final String tableName,
                final String replaceTable) {
        // Both names are spliced into the code unquoted (the table after &hcmlib.., the type after
        // DBMS=), so both are checked, and an invalid one throws IllegalArgumentException.
        checkSASName(tableName);
        checkSASName(fileType);
        // Printed by the duplicate check when the table already exists; it names the target as
        // &hcmlib..TABLE.
        String msg =
                    "ERROR: Output dataset &hcmlib.." + tableName
                                + " already exists.  Specify the REPLACE option to overwrite it.";
        final StringBuilder sasCode = new StringBuilder();
        // Empty replace text means no overwrite: a data _null_ step aborts the run if the table
        // already exists, so the import below never replaces it.
        if ("".equals(replaceTable)) {
            sasCode.append(HcmCoreUtil.getLineSeparator());
            sasCode.append(getDuplicateCheckSASCode(tableName, msg));
            sasCode.append(HcmCoreUtil.getLineSeparator());
        }
        sasCode.append(HcmCoreUtil.getLineSeparator());
        // SASDATASET copies with a data step, for example data &hcmlib..EMP; set '/d/src'; run;
        // with the source quoted by quoteSASString. No existence check follows this branch.
        if (fileType.equalsIgnoreCase("SASDATASET")) {
            sasCode.append("data &hcmlib..").append(tableName).append("; ");
            sasCode.append(HcmCoreUtil.getLineSeparator());
            sasCode.append("set ").append(quoteSASString(source)).append("; ");
            sasCode.append(HcmCoreUtil.getLineSeparator());
            sasCode.append("run;");
            sasCode.append(HcmCoreUtil.getLineSeparator());
        } else {
            // Every other type goes through PROC IMPORT into &hcmlib. under the given table name.
            sasCode.append("PROC IMPORT OUT=&hcmlib..").append(tableName);
            sasCode.append(HcmCoreUtil.getLineSeparator());
            // ACCESS, ACCESS97 and ACCESSCS read a named table out of a database file: DATATABLE
            // takes the target table name and DATABASE the quoted source path. All other types
            // read the file given in DATAFILE.
            if (!fileType.equalsIgnoreCase("ACCESS")
                        && !fileType.equalsIgnoreCase("ACCESS97")
                        && !fileType.equalsIgnoreCase("ACCESSCS")) {
                sasCode.append("        DATAFILE=").append(quoteSASString(source))
                            .append(" ");
                sasCode.append(HcmCoreUtil.getLineSeparator());
                sasCode.append("        DBMS=").append(fileType).append(" ")
                            .append(replaceTable).append("; ");
                sasCode.append(HcmCoreUtil.getLineSeparator());
            } else {
                // The database table name is written in double quotes and equals the target name,
                // so the source must contain a table of that name.
                sasCode.append("        DATATABLE=\"").append(tableName)
                            .append('"');
                sasCode.append(HcmCoreUtil.getLineSeparator());
                sasCode.append("        DBMS=").append(fileType).append(" ")
                            .append(replaceTable).append("; ");
                sasCode.append(HcmCoreUtil.getLineSeparator());
                sasCode.append("        DATABASE=").append(quoteSASString(source))
                            .append("; ");
                sasCode.append(HcmCoreUtil.getLineSeparator());
            }
            // EXCELCS and ACCESSCS also get SERVER and PORT, read from the PCFilesServerHost and
            // PCFilesServerPort properties.
            if (fileType.equalsIgnoreCase("EXCELCS")
                        || fileType.equalsIgnoreCase("ACCESSCS")) {
                final String pcFilesServerHost =
                            ConfigurationUtility
                                        .getPropertyValue("PCFilesServerHost");
                final String pcFilesServerPort =
                            ConfigurationUtility
                                        .getPropertyValue("PCFilesServerPort");
                sasCode.append("        SERVER=\"").append(pcFilesServerHost)
                            .append('"');
                sasCode.append("; ");
                sasCode.append(HcmCoreUtil.getLineSeparator());
                sasCode.append("        PORT=" + pcFilesServerPort + ";");
                sasCode.append(HcmCoreUtil.getLineSeparator());
            }
            // GETNAMES=YES is added only for CSV, EXCEL, EXCEL4 and EXCEL5; EXCELCS and the
            // database types do not get it.
            if (fileType.equalsIgnoreCase("CSV")
                        || fileType.equalsIgnoreCase("EXCEL")
                        || fileType.equalsIgnoreCase("EXCEL4")
                        || fileType.equalsIgnoreCase("EXCEL5")) {
                sasCode.append("    GETNAMES=YES;");
                sasCode.append(HcmCoreUtil.getLineSeparator());
            }
            // GUESSINGROWS=32767 applies only to the three delimited types: CSV, TAB and DLM.
            if (fileType.equalsIgnoreCase("CSV")
                        || fileType.equalsIgnoreCase("TAB")
                        || fileType.equalsIgnoreCase("DLM")) {
                sasCode.append("    GUESSINGROWS=32767;");
                sasCode.append(HcmCoreUtil.getLineSeparator());
            }

            sasCode.append("RUN;");
            sasCode.append(HcmCoreUtil.getLineSeparator());
            sasCode.append(HcmCoreUtil.getLineSeparator());
            sasCode.append(HcmCoreUtil.getLineSeparator());
            // After the import, a second check aborts with this message if the table was not
            // created. Full example for CSV without replace: duplicate check, then PROC IMPORT
            // OUT=&hcmlib..EMP DATAFILE='/d/e.csv' DBMS=CSV ; GETNAMES=YES; GUESSINGROWS=32767;
            // RUN; then this check.
            msg = "ERROR: Table &hcmlib.." + tableName + " does not exist.";
            sasCode.append(getTableExistsCheckSASCode(tableName, msg));

            sasCode.append(HcmCoreUtil.getLineSeparator());
        }
        logger.debug("getSASCodeForExternalSource sasCode: " + sasCode);
        return sasCode.toString();

    }

    /**
     * Returns the value as a single-quoted SAS string literal.
     * 
     * @param value
     * @return
     */
    private static String quoteSASString(final String value) {
        // Doubles embedded single quotes, so /data/o'k.csv becomes '/data/o''k.csv'. A null value
        // throws NullPointerException.
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Ensures that the given value is a valid SAS name.
     * 
     * @param name
     */
    private static void checkSASName(final String name) {
        // Null is rejected before validation; either failure throws IllegalArgumentException with
        // the name in its message.
        if (name == null || !validateSASName(name)) {
            throw new IllegalArgumentException("Invalid SAS name: " + name);
        }
    }

    /**
     * 
     * @param tableName
     * @param message
     * @return
     */
    private static Object getTableExistsCheckSASCode(final String tableName,
                final String message) {
        // Returns an Object holding a String, which callers append through append(Object).
        // exist(...) eq 0 means the dataset is missing, and abort cancel then ends the run after
        // printing the message.
        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("data _null_;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("if exist(\"&hcmlib..").append(tableName)
                    .append("\") eq 0 then do;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("    put \"").append(message).append("\";");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("abort cancel;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("end;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("RUN;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        return sasCode.toString();
    }

    /**
     * 
     * @param tableName
     * @param message
     * @return
     */
    private static String getDuplicateCheckSASCode(final String tableName,
                final String message) {
        // Mirror of getTableExistsCheckSASCode with the test inverted: this one aborts when the
        // dataset already exists.
        final StringBuilder sasCode = new StringBuilder();

        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("data _null_;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("if exist(\"&hcmlib..").append(tableName)
                    .append("\") then do;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("    put \"").append(message).append("\";");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("abort cancel;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("end;");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("RUN;");
        sasCode.append(HcmCoreUtil.getLineSeparator());

        return sasCode.toString();
    }

    /**
     * Delete the MetaColumn's in the Database.
     * 
     * @param columnId
     * @throws HCMCoreException
     */
    public static void deleteColumn(final String columnId)
                throws HCMCoreException {
        AdminDataBroker.deleteMetaDataColumn(columnId);
    }

    /**
     * Delete the Table registration from OMR and its information from the
     * HCM metadata and row level security tables.
     * 
     * @param tableId
     * @param tableName
     * @param sci
     * @throws HCMCoreException
     *             : Exception thrown for not being able to delete a Table
     * @return : success/failure of the table deletion
     */
    public static boolean deleteTable(final String tableId,
                final String tableName, final SessionContextInterface sci)
                throws HCMCoreException {
        // The set holds only this table; it feeds MetadataUtil.getFilterForTables for the
        // repository search.
        final Set<String> tableSet = new HashSet<String>();
        tableSet.add(tableName);
        // Starts true, so a table that was never registered on the server still has its database
        // rows deleted.
        boolean successfullyDelete = true;
        try {
            final MetadataServerInterface server =
                        (MetadataServerInterface) sci.getUserContext()
                                    .getAuthServer();
            final Filter filter = new Filter();
            // Matches PhysicalTable objects whose Name equals tableName; the 0 argument is passed
            // to FilterComponent as given.
            final FilterComponent fc1 =
                        new FilterComponent("Name",
                                    0, tableName);
            filter.setFilterComponent(fc1);
            filter.setType("PhysicalTable");
            final int count = server.getCountNoSecurity(filter, null);
            // The repository search runs only when the count is positive, and each object it
            // returns is deleted in turn.
            if (count > 0) {
                final RepositoryInterface ri =
                            sci.getUserContext().getRepository(
                                        PersistenceConstants.REPOSITORY_FOUNDATION);
                final List<MetadataInterface> miObjectsForRemainingTables =
                            ri.search(MetadataUtil
                                        .getFilterForTables(tableSet, null));
                // If the count found objects but the search returns none, the delete counts as
                // failed and the database rows are kept.
                if ((miObjectsForRemainingTables != null)
                            && (miObjectsForRemainingTables.size() > 0)) {
                    for (final MetadataInterface table : miObjectsForRemainingTables) {
                        final MetadataInterface mi = table;
                        mi.delete();
                    }
                } else {
                    successfullyDelete = false;
                }
            }
        } catch (ServiceException e) {
            // Any server error marks the delete as failed, and the database rows are kept.
            successfullyDelete = false;
            logger.error(
                        "ServiceException while deleting table registration from OMR.",
                        e);
        } catch (RemoteException e) {
            successfullyDelete = false;
            logger.error(
                        "RemoteException while deleting table registration from OMR.",
                        e);
        } catch (final IllegalStateException e) {
            successfullyDelete = false;
            logger.error(
                        "IllegalStateException while deleting table registration from OMR.",
                        e);
        }
        // Database cleanup runs only after the server side succeeded or had nothing to remove:
        // first the table row, then its column rows, then the row-level security rows by name. A
        // broker failure here throws after server objects may already have been deleted.
        if (successfullyDelete) {
            AdminDataBroker.deleteMetaDataTable(tableId);
            AdminDataBroker.deleteMetaDataTableColumns(tableId);
            AdminDataBroker.deleteRowLevelSecurityForTable(tableName);
        }
        return successfullyDelete;
    }

    /**
     * 
     * @param cubeName
     * @param cubeDescription
     * @param infoMapName
     * @param request
     * @return
     * @throws HCMCoreException
     */
    public static int buildInfoMapForCube(final String cubeName,
                final String cubeDescription, final String infoMapName,
                final HttpServletRequest request, String sascode)
                throws HCMCoreException {
        // Cube info maps use type "1", while tables use "0"; both use the same CD-plus-id code.
        final int mapId =
                    new HcmAllTableOperation().getNextIdForTable("SAS_INFOMAPS",
                                "IMAP_ID");

        final String mapCode = "CD" + mapId;
        final String imapType = "1";
        final int securityCode = 0;
        // Unlike the table path, the row is saved through saveInfoMapInTable before the code runs,
        // with the cube and map names upper-cased.
        HCMWebDataUtil.saveInfoMapInTable(mapId, imapType, cubeName
                    .toUpperCase(), infoMapName.toUpperCase(), cubeDescription,
                    securityCode, mapCode);

        final StringBuilder infoMapsasCode = new StringBuilder();
        infoMapsasCode.append(sascode);
        logger.debug("buildInfoMapForCube infoMapsasCode submitted for " + infoMapName);
        // The caller supplies the whole code; nothing is generated here.
        final SASLogReader sasLogReader =
                    HcmWebUtil.submitSASCodeAsyncWithWait(infoMapsasCode
                                .toString(), request);
        // On failure, the row is removed, but only while it still has no metadata id.
        if (sasLogReader.getSASLogDTO().getStatus() == SASCodeSubmissionOperation.SASERRORS) {
            HCMWebDataUtil.removeInfoMapFromTable(mapId);
        }
        // Returns the status code read from the run's log.
        return sasLogReader.getSASLogDTO().getStatus();
    }

    /**
     * 
     * @param mapId
     * @throws HCMCoreException
     */
    public static void removeInfoMapFromTable(final int mapId)
                throws HCMCoreException {
        // The id is passed as text. A missing row is ignored, and a row with a non-blank metadata
        // id is left in place.
        final HcmSASInfoMaps hcmSASInfoMaps =
                    AdminDataBroker.getIMAPById(mapId + "");
        if (hcmSASInfoMaps != null) {
            if ((hcmSASInfoMaps.getMetadataId() == null)
                        || hcmSASInfoMaps.getMetadataId().trim().equals("")) {
                AdminDataBroker.deleteIMAPById(mapId + "");
            }
        }
    }

    /**
     * 
     * @param tableName
     * @param newTableName
     * @throws HCMCoreException
     */
    public static void copyTable(final String tableName,
                final String newTableName) throws HCMCoreException {
        new HcmAllTableOperation().copyTable(tableName, newTableName);
    }

    /**
     * 
     * @param dataType
     * @return
     * @throws HCMCoreException
     */
    public static List<String> getFormatsList(final String dataType)
                throws HCMCoreException {
        // Keeps formats whose type code equals dataType, ignoring case, and writes each as a
        // format reference: type C gets a leading $, and every name gets a trailing dot. Example:
        // GENDER of type C gives $GENDER., AGEGRP of type N gives AGEGRP..
        final List<String> formatNamesList = new ArrayList<String>();
        final List<HCMFormats> formatsList = AdminDataBroker.getFormatsList();
        for (final HCMFormats formats : formatsList) {
            if (formats.getTypeCD().equalsIgnoreCase(dataType)) {
                if ("C".equalsIgnoreCase(dataType)) {
                    formatNamesList.add("$" + formats.getFormatName() + ".");
                } else {
                    formatNamesList.add(formats.getFormatName() + ".");
                }
            }
        }
        return formatNamesList;
    }

    /**
     * 
     * @param tableName
     * @param tableLabel
     * @param registerTable
     * @param buildInfoMap
     * @param allowSecurity
     * @param isMaster
     * @param isHistory
     * @param isMap
     * @param useFormat
     * @param isHidden
     * @return
     * @throws HCMCoreException
     */
    public static String addExistingTableSASCode(final String tableName,
                final String tableLabel, final int registerTable,
                final int buildInfoMap, final int allowSecurity,
                final int isMaster, final int isHistory, final int isMap,
                final int useFormat, final int isHidden)
                throws HCMCoreException {
        // Builds the metadata code that addExistingTable also builds, but returns it instead of
        // running it and adds no caller prefix.
        checkSASName(tableName);
        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append("%let _tablenm=%upcase(").append(tableName).append(");");
        sasCode.append(HcmCoreUtil.getLineSeparator());
        sasCode.append(HCMWebDataUtil.getDeleteSasCode());
        sasCode.append(HcmCoreUtil.getLineSeparator());
        if (registerTable == 1) {
            sasCode.append(HCMWebDataUtil.getSASCodeForOMRRegistration());
        }
        // The label is upper-cased here, whereas addExistingTable keeps its case.
        sasCode.append(HCMWebDataUtil.getSASCodeForUpdateDD(tableLabel
                    .toUpperCase(), isMaster, isHistory, isMap, useFormat,
                    isHidden));
        if (allowSecurity == 1) {
            sasCode.append(HCMWebDataUtil.getSASCodeForRowLevelSecurity());
        }
        // The id is fetched only to render the code; no info map row lookup or cleanup happens
        // here.
        if (buildInfoMap == 1) {
            final int mapId =
                        new HcmAllTableOperation().getNextIdForTable(
                                    "SAS_INFOMAPS", "IMAP_ID");
            sasCode
                        .append(HCMWebDataUtil
                                    .getSASCodeForCre8IMAP(mapId, "0",
                                                tableName, tableName + "_MAP",
                                                0, "CD" + mapId));
        }
        logger.debug("addExistingTableSASCode sasCode: " + sasCode);
        return sasCode.toString();
    }

    /**
     * 
     * @param fileType
     * @param source
     * @param tableName
     * @param tableLabel
     * @param replaceTable
     * @param registerTable
     * @param buildInfoMap
     * @param allowSecurity
     * @param isMaster
     * @param isHistory
     * @param isMap
     * @param useFormat
     * @param isHidden
     * @return
     * @throws HCMCoreException
     */
    public static String addExternalTableSASCode(final String fileType,
                final String source, final String tableName,
                final String tableLabel, final int replaceTable,
                final int registerTable, final int buildInfoMap,
                final int allowSecurity, final int isMaster,
                final int isHistory, final int isMap, final int useFormat,
                final int isHidden) throws HCMCoreException {
        // Same replace rule as addExternalTable. The result is the import code followed by
        // addExistingTableSASCode, the same order in which addExternalTable submits them.
        String replace = "";
        if (replaceTable == 1) {
            replace = "REPLACE";
        }
        final StringBuilder sasCode = new StringBuilder();
        sasCode.append(HCMWebDataUtil.getSASCodeForExternalSource(fileType,
                    source, tableName, replace));
        sasCode.append(HCMWebDataUtil.addExistingTableSASCode(tableName,
                    tableLabel, registerTable, buildInfoMap, allowSecurity,
                    isMaster, isHistory, isMap, useFormat, isHidden));
        logger.debug("addExternalTableSASCode sasCode: " + sasCode);
        return sasCode.toString();
    }

    /**
     * 
     * @param resourceKey
     * @param template
     * @param request
     * @return
     * @throws HCMCoreException
     */
    public static String getApplyChangesCode(final String resourceKey,
                final String template, final HttpServletRequest request)
                throws HCMCoreException {
        final String generatedTemplate =
                    SecuredHyperLinkHelper.getSecuredHTMLCode(resourceKey,
                                template, request);

        return generatedTemplate;
    }

    /**
     * Copies every remaining row into string vectors, reading columns 1 to columnLength, since
     * JDBC columns are 1-based. The cursor is left at the end and the result set is not closed
     * here, so the caller still owns it. A columnLength above the real column count makes
     * getString fail, reported as HCMCoreException.
     */
    public static Vector<Vector<String>> getDataVectorFromResultSet(
                final ResultSet rs, final int columnLength)
                throws HCMCoreException {
        final Vector<Vector<String>> dataVector =
                    new Vector<Vector<String>>();
        try {
            while (rs.next()) {
                final Vector<String> innerDataVector = new Vector<String>();
                for (int i = 1; i <= columnLength; i++) {
                    innerDataVector.add(rs.getString(i));
                }
                dataVector.add(innerDataVector);
            }
            return dataVector;
        } catch (SQLException e) {
            logger.error(e);
            throw new HCMCoreException("SQL Error", e);//NOPMD
        }
    }

    /**
     * 
     * @param tableModel
     * @param response
     * @return
     * @throws AttributeSetException
     */
    public static boolean exportTableToExcel(final TableModel tableModel,
                final HttpServletResponse response)
                throws AttributeSetException {
        // The command receives the response and the model as attributes; the method returns true
        // whenever no exception is thrown.
        final BaseCommand command = new ExportToExcelXMLCommand();

        command.setAttribute("response", response);
        command.setAttribute("model", tableModel);
        command.execute(response);
        return true;
    }

    /**
     * 
     * @param cubeId
     * @param cubeName
     * @throws HCMCoreException  
     */
    public static void deleteCube(final String cubeId, final String cubeName)
                throws HCMCoreException {
        // Only the id reaches the broker; cubeName is not passed on.
        AdminDataBroker.deleteCube(cubeId);

    }

    public static SimpleMenuBar getCubesDropDownMenu(
                final HttpServletRequest request,
                final HttpServletResponse response) throws HCMCoreException {

        final SimpleMenuBar mb1 = HCMMenuHelper.getSecuredContextMenu(
                    "AdminDataTabCubeContextMenu", request);
        mb1.setRequest(request);
        mb1.setResponse(response);
        return mb1;
    }
/**
 * 
 * @param value
 * @return
 */
    public static String checkBoxStringValueExtractor(final String value) {
        // Counterpart of stringToBooleanInt: a present parameter becomes "checked" and null
        // becomes empty, so the result converts back through the table-model converters.
        String string = "";
        if (value != null) {
            string = "checked";
        }
        return string;
    }

    /**
     * Gets the Action Provider from the HTTP Session. If the Action Provider
     * is null then creates it and stores it in the session.
     * 
     * @param request
     *            HTTP Servlet Request.
     * @param url
     *            URL to use for the Controller.
     * @return Action Provider Support to be used for the Navigation.
     */
    public static HttpActionProvider getActionProviderSupport(
                final HttpServletRequest request, final String url) {
        // Locking on the session object keeps two requests of one session from both creating a
        // provider.
        final HttpSession session = request.getSession();
        HttpActionProvider sas_actionProvider = null;
        synchronized (session) {
            sas_actionProvider =
                        (HttpActionProvider) session
                                    .getAttribute(HCMWebDataUtil.ACTION_PROVIDER);
            // Created once per session with the request's locale and cached under ACTION_PROVIDER;
            // later calls reuse it and do not change its locale.
            if (sas_actionProvider == null) {
                sas_actionProvider = new HttpActionProvider();
                sas_actionProvider.setLocale(HcmWebUtil
                            .getHCMLocale(request));
                sas_actionProvider.setName(HCMWebDataUtil.ACTION_PROVIDER);
                session.setAttribute(HCMWebDataUtil.ACTION_PROVIDER,
                        sas_actionProvider);
            }
            // The controller URL is reset on every call, for a new or a cached provider, so the
            // latest caller's URL wins.
            sas_actionProvider.setControllerURL(url);
        }

        return sas_actionProvider;
    }

    /**
     * Sets the given URL as base of the navigation bar actions and as
     * controller URL.
     * @param sas_actionProvider
     * @param url
     */
    public static void getNavigationSupport(
                HttpActionProvider sas_actionProvider, final String url) {
        // Sets the same URL base on four default navigation actions: page forward and last row in
        // the forward area, page backward and first row in the backward area. Each action must
        // exist in the provider, or setURLBase is called on null.
        HttpAction forwardAction =
                    (HttpAction) sas_actionProvider.getDefaultAction(
                                "NAVIGATIONBAR_SUPPORT",
                                "ROW_SCROLL_FORWARD_AREA",
                                "PAGE_FORWARD_ROWS_ACTION");
        forwardAction.setURLBase(url);
        HttpAction backwardAction =
                    (HttpAction) sas_actionProvider.getDefaultAction(
                                "NAVIGATIONBAR_SUPPORT",
                                "ROW_SCROLL_BACKWARD_AREA",
                                "PAGE_BACKWARD_ROWS_ACTION");
        backwardAction.setURLBase(url);
        HttpAction firstPageAction =
                    (HttpAction) sas_actionProvider.getDefaultAction(
                                "NAVIGATIONBAR_SUPPORT",
                                "ROW_SCROLL_BACKWARD_AREA", "FIRST_ROW_ACTION");
        firstPageAction.setURLBase(url);
        HttpAction lastPageAction =
                    (HttpAction) sas_actionProvider.getDefaultAction(
                                "NAVIGATIONBAR_SUPPORT",
                                "ROW_SCROLL_FORWARD_AREA", "LAST_ROW_ACTION");
        lastPageAction.setURLBase(url);
        sas_actionProvider.setControllerURL(url);
    }

    /**
     * Removes the data administration table models from the session.
     * 
     * @param request
     */
    public static void
                cleanUpSession(final HttpServletRequest request) {
        // Removes the four admin data table models; removing an attribute that is not there has no
        // effect.
        final HttpSession session = request.getSession();
        session
                    .removeAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataFormatTableModel
                                .toString());
        session
                    .removeAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataTableTableModel
                                .toString());
        session
                    .removeAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataTableDetailsTableModel
                                .toString());
        session
                    .removeAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataViewTableTableModel
                                .toString());
    }

    /**
     * 
     * @param hierarchyCode
     * @return
     * @throws HCMCoreException
     */
    public static HierarchyMappingAddDTO
                getAvailableTableListWithFirstTableColumnList(
                            String hierarchyCode) throws HCMCoreException {
        // Prepares the add-mapping form: the tables not yet mapped to the hierarchy, then the
        // columns of the first of them.
        HierarchyMappingAddDTO hierarchyMappingAddDTO =
                    new HierarchyMappingAddDTO();
        hierarchyMappingAddDTO.setHierarchyCode(hierarchyCode);
        List<String> tableList =
                    getTableListFromHierarchyMappings(AdminDataBroker
                                .getHirarchiesMappingsDetails(hierarchyCode));
        List<HcmMetaTable> hcmMetaTableList =
                    AdminDataBroker.getHCMMetaTables();
        List<HcmMetaTable> filteredHcmMetaTableList =
                    new ArrayList<HcmMetaTable>();
        for (HcmMetaTable hcmMetaTable : hcmMetaTableList) {
            // A table is offered only if it is not already mapped, not hidden, and a master or
            // history table. Names are matched exactly, including case.
            if (!tableList.contains(hcmMetaTable.getHcmTableName())
                        && (hcmMetaTable.getIsHidden() == 0)
                        && ((hcmMetaTable.getIsMaster() == 1) || (hcmMetaTable
                                    .getIsHistory() == 1))) {
                filteredHcmMetaTableList.add(hcmMetaTable);
            }
        }

        // With no candidate tables, the selected table is empty and the column list stays empty.
        String firstTable = "";
        if (filteredHcmMetaTableList.size() > 0) {
            firstTable = filteredHcmMetaTableList.get(0).getHcmTableName();
        }
        logger.debug("getAvailableTableListWithFirstTableColumnList firstTable: "
                    + firstTable);
        hierarchyMappingAddDTO.setHcmMetaTableList(filteredHcmMetaTableList);
        hierarchyMappingAddDTO.setSelectedTable(firstTable);
        List<HcmMetaColumn> finalHcmMetaColumnList =
                    new ArrayList<HcmMetaColumn>();
        if (filteredHcmMetaTableList.size() > 0) {
            List<HcmMetaColumn> hcmMetaColumnList =
                        AdminDataBroker
                                    .getMetaColumnsForTableId(String
                                                .valueOf(filteredHcmMetaTableList
                                                            .get(0).getId()));
            if (hcmMetaColumnList != null) {
                for (HcmMetaColumn hcmMetaColumn : hcmMetaColumnList) {
                    // Hidden columns are dropped; a null list from the broker yields no columns.
                    if (hcmMetaColumn.getIsHidden() == 0)
                        finalHcmMetaColumnList.add(hcmMetaColumn);
                }

            }
        }

        hierarchyMappingAddDTO.setHcmMetaColumnList(finalHcmMetaColumnList);
        return hierarchyMappingAddDTO;
    }

    /**
     * 
     * @param hirarchiesMappingsDetails
     * @return
     */
    private static List<String> getTableListFromHierarchyMappings(
                List<HierarchyMapping> hirarchiesMappingsDetails) {
        // Collects each mapping's info table name, keeping duplicates.
        List<String> tableList = new ArrayList<String>();
        for (HierarchyMapping hierarchyMapping : hirarchiesMappingsDetails) {
            tableList.add(hierarchyMapping.getInfoTableName());
        }
        return tableList;
    }

    /**
     * 
     * @param name
     * @return
     */
    public static boolean validateSASName(final String name) {
        // The false flag is passed to Names.validateSASVariableName as given.
        return Names.validateSASVariableName(name, false);
    }

    /**
     * 
     * @param hierarchyDetailsTableModel
     * @return
     * @throws HCMCoreException
     */
    public static boolean isHierarchyTableOrColumnDeleted(
                TableModel hierarchyDetailsTableModel) throws HCMCoreException {
        // In each row, column 1 holds the data source table and column 2 the link field. The
        // method returns true when any pair is no longer found in the metadata.
        List<GenericNameValueVO> hierarchySourceNameLinkFieldList =
                    new ArrayList<GenericNameValueVO>();
        int rowCount = hierarchyDetailsTableModel.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            String dataSource = (String) hierarchyDetailsTableModel.getValueAt(i, 1);
            String linkField = (String) hierarchyDetailsTableModel.getValueAt(i, 2);
            hierarchySourceNameLinkFieldList.add(new GenericNameValueVO(
                        dataSource, linkField));

        }
        // An empty model makes isTableColumnsExists return true, so this returns false.
        return !isTableColumnsExists(hierarchySourceNameLinkFieldList);
    }

    /**
     * 
     * @param hierarchySourceNameLinkFieldList
     * @return
     * @throws HCMCoreException
     */
    private static boolean isTableColumnsExists(
                List<GenericNameValueVO> hierarchySourceNameLinkFieldList)
                throws HCMCoreException {
        // Loads every table and column once, then checks each pair in memory, stopping at the
        // first missing table or column.
        boolean exists = true;
        List<HcmMetaTable> allMetaTableList =
                    AdminDataBroker.getHCMMetaTables();
        List<HcmMetaColumn> allMetaColumnList =
                    AdminDataBroker.getAllHCMMetaColumns();
        Map<String, List<HcmMetaColumn>> allTableColumnsMap =
                    getAllColumnMap(allMetaColumnList);
        // Parallel lists: the id at position i belongs to the name at position i. When two tables
        // share a name, indexOf picks the first.
        List<String> tableNameList = new ArrayList<String>();
        List<String> tableIdList = new ArrayList<String>();
        logger.debug(" Before creating the tableNameList ");
        for (HcmMetaTable hcmMetaTable : allMetaTableList) {
            tableNameList.add(hcmMetaTable.getHcmTableName());
            tableIdList.add(String.valueOf(hcmMetaTable.getId()));
        }
        logger.debug(" Before checking the hierarchySourceNameLinkFieldList ");
        GenericNameValueVO genericNameValueVO = null;
        for (Iterator<GenericNameValueVO> iterator =
                    hierarchySourceNameLinkFieldList.iterator(); iterator
                    .hasNext();) {
            genericNameValueVO = iterator.next();
            // Exact, case-sensitive name match.
            int tableIndex = tableNameList.indexOf(genericNameValueVO.getName());
            if (tableIndex == -1) {
                /*
                 * table doesn't exists hence break
                 */
                exists = false;
                break;
            } else {
                // Check for the column name of the table.
                String tableId = tableIdList.get(tableIndex);
                // A table with no registered columns has no entry in the map. metaColumnList is
                // then an empty list, so the column is reported as missing.
                List<HcmMetaColumn> metaColumnList =
                            getColumnListForTableId(tableId, allTableColumnsMap);
                // Column names are also matched exactly against the link field.
                List<String> columnNameList = new ArrayList<String>();
                for (HcmMetaColumn hcmMetaColumn : metaColumnList) {
                    columnNameList.add(hcmMetaColumn.getHcmColumnName());
                }
                if (!columnNameList.contains(genericNameValueVO.getValue())) {
                    // column name doesn't exists.
                    exists = false;
                    break;
                }
            }

        }

        return exists;
    }

    /**
     * This method creates the Map of table ID and its associated List<HcmMetaColumn> object.
     * @param allMetaColumnList
     * @return
     */
    private static Map<String, List<HcmMetaColumn>>
                getAllColumnMap(List<HcmMetaColumn> allMetaColumnList) {
        // Groups columns by table id as text, with getColumnListForTableId creating each list on
        // first use. Example: columns with table ids 3, 3 and 7 give "3" with two columns and "7"
        // with one.
        Map<String, List<HcmMetaColumn>> allTableColumnMap =
                    new HashMap<String, List<HcmMetaColumn>>();
        logger.debug(" Before creating the allMetaColumnList ");
        List<HcmMetaColumn> metaColumnList = null;
        for (HcmMetaColumn hcmMetaColumn : allMetaColumnList) {
            metaColumnList =
                        getColumnListForTableId(String.valueOf(hcmMetaColumn
                                    .getTableId()), allTableColumnMap);
            metaColumnList.add(hcmMetaColumn);
        }

        return allTableColumnMap;
    }
/**
 * 
 * @param tableId
 * @param allTableColumnMap
 * @return
 */
    private static List<HcmMetaColumn> getColumnListForTableId(
                String tableId,
                Map<String, List<HcmMetaColumn>> allTableColumnMap) {
        // Returns the list for the id, first inserting an empty list when none exists, so a lookup
        // can change the map and never returns null.
        List<HcmMetaColumn> metaColumnList = allTableColumnMap.get(tableId);
        if (metaColumnList == null) {
            allTableColumnMap.put(tableId, new ArrayList<HcmMetaColumn>());
            metaColumnList = allTableColumnMap.get(tableId);
        }
        return metaColumnList;
    }

    /**
     * 
     * @param mapCode
     * @return
     * @throws HCMCoreException
     */
    public static HcmSASInfoMaps getInfoMapFromMapCode(String mapCode) throws HCMCoreException{
        // Returns the first match for the map code, or null when there is none; further matches
        // are ignored.
        List<HcmSASInfoMaps> infoMapList = AdminDataBroker.getInfoMapFromMapCode(mapCode);
        if(infoMapList.size()>0){
            return infoMapList.get(0); 
        }else{
            return null;
        }
    }

}
