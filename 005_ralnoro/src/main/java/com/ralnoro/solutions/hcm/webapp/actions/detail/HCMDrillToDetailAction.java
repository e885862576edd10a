/*
 * Answers a drill-to-detail request for one clicked cell. It reads the clicked item and row from a
 * payload in the request, resolves the information map in the metadata repository, queries every
 * usable data item, and keeps only the rows that match the clicked value (relational maps) or the
 * row's crossing values (OLAP maps). Matching rows become an HTML-escaped table model, with key
 * and link columns moved first and wrapped in profile-viewer anchors, stored in the session as
 * "drill_to_detail_table". Failures store an empty table there instead. The helpers share instance
 * fields, so crossingValues, internalRSIds, baseTableName, uniqueAttr and linkAttr must be filled
 * before getDrillToTable reads them.
 */
package com.ralnoro.solutions.hcm.webapp.actions.detail;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.iquery.IQueryServicesException;
import com.ralnoro.iquery.dataretrieval.QueryConnector;
import com.ralnoro.iquery.dataretrieval.RetrievalPolicy;
import com.ralnoro.iquery.execution2.ResultSetInterface;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.DataItemActionType;
import com.ralnoro.iquery.metadata.business.DataItemReference;
import com.ralnoro.iquery.metadata.business.DataSelection;
import com.ralnoro.iquery.metadata.business.DataSelectionFactory;
import com.ralnoro.iquery.metadata.business.FilterItem;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.InformationMapFactory;
import com.ralnoro.iquery.metadata.business.Role;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaTableOperation;
import com.ralnoro.solutions.hcm.core.caching.common.CacheLoader;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Keeps per-request state in instance fields rather than locals, which is why executeSpecific is
 * synchronized on the action instance.
 */
public class HCMDrillToDetailAction extends HCMBaseAction {

    /**
     * Provides the session context at the start of every request, so it must be injected before
     * executeSpecific runs.
     */
    private WebappServicesFacadeInterface ServicesDelegate;

    /**
     * Used both to search the repository for the OLAP transformation and attached to the session's
     * SecurityDTO on every request.
     */
    private InformationServiceInterface infoService;

    /**
     * @param ServicesDelegate
     *            The servicesDelegate to set.
     */
    public void setServicesDelegate(WebappServicesFacadeInterface ServicesDelegate) {
        this.ServicesDelegate = ServicesDelegate;
    }

    /**
     * @param infoService
     *            The infoService to set.
     */
    public void setInformationService(InformationServiceInterface infoService) {
        this.infoService = infoService;
    }


    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMDrillToDetailAction.class);
    /**
     * A new service is created on every query build in executeSpecific; it is never reused across
     * requests.
     */
    private IntelligentQueryMetadataServiceInterface _iqService;
    /**
     * True only when the map is OLAP and its base table matches a registered info map; it switches
     * both the filter label format and the row-filtering mode in getDrillToTable.
     */
    private boolean isOlap;
    /**
     * Replaced by the payload's "selectedrowdata" map; its keys are bracketed member paths that
     * setupCrossingValues parses.
     */
    private HashMap<String, String> selectedRowData;
    /**
     * Maps a column label to the clicked member value; filled only by setupCrossingValues and
     * matched against data item descriptions.
     */
    private HashMap<String, String> crossingValues;
    /**
     * Maps a data item's result set ID to the value that OLAP rows must match; getDrillToTable
     * checks column names against its keys.
     */
    private HashMap<String, String> internalRSIds;
    /**
     * Set only by setupLinkValues and not reset at the start of executeSpecific, so an earlier
     * request's value stays until a later lookup overwrites it; linkAttr behaves the same way.
     */
    private String uniqueAttr = null;
    private String linkAttr = null;
    /**
     * Reset per request; the OLAP branch or getBaseTableNameForMap fills it, and setupLinkValues
     * uses it to find the table's meta columns.
     */
    private String baseTableName = null;
    /**
     * Request attribute holding the map of the requested operation, including the payload and the
     * back URL.
     */
    public static final String KEY_CURRENT_SESSION_REQUEST = "saspfs_sessionrequest";
    private final static String PAYLOAD_KEY = "DirectiveActionPayload";

    /**
     * Builds the session prerequisites, then either fills the drill table from the payload or
     * stores an empty one; the banner title and forward are set on every path.
     */
    @Override
	public synchronized ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        // Per-request state is kept in instance fields and reset here. Requests on the same action
        // instance are serialized so they do not overwrite each other's values.
        HttpSession session = request.getSession();
        // Fresh maps every call so values from a previous drill cannot leak into this request's
        // filters.
        selectedRowData = new HashMap<String, String>();
        crossingValues = new HashMap<String, String>();
        internalRSIds = new HashMap<String, String>();
        isOlap = false;
        baseTableName = null;

        if (logger.isDebugEnabled()) {
            logger.debug("Starting HCMDrillToDetailAction Processing");
        }
        SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
        // Records the cache refresh timestamp only the first time a session reaches this action.
        if (session.getAttribute("CACHE_REFRESH_TIMESTAMP") == null) {
            session.setAttribute("CACHE_REFRESH_TIMESTAMP", CacheLoader.getCacheRefreshTimestamp());
        }
        List<String> sessionAttributeListForRefreshCache = (List<String>) session
                .getAttribute("HCMSessionAttributeListForRefreshCache");
        // Created empty and stored once, so later reads of this attribute always find a list.
        if (sessionAttributeListForRefreshCache == null) {
            sessionAttributeListForRefreshCache = new ArrayList<String>();
            session.setAttribute("HCMSessionAttributeListForRefreshCache",
                    sessionAttributeListForRefreshCache);
        }
        SecurityDTO dto = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        // The security DTO is built once per session and cached.
        if (dto == null) {
            dto = ConnectionFactoryImpl.getInstance().getSecurityDTO(sci);
            dto.setInfoService(infoService);
            session.setAttribute("HCMSecurityDTO", dto);
        }
        // Reattached on every request so the cached DTO uses this action's current information
        // service.
        dto.setInfoService(infoService);
        HCMCacheDTO hcmCacheDTO = (HCMCacheDTO) session.getAttribute("HCMSessionCacheDTO");
        if (hcmCacheDTO == null) {
            hcmCacheDTO = HcmCoreUtil.populateHCMCacheDTO(dto);
            session.setAttribute("HCMSessionCacheDTO", hcmCacheDTO);      
        }
        Map requestedOperation = (Map) request.getAttribute(KEY_CURRENT_SESSION_REQUEST);
        HttpActionProvider actionProvider = (HttpActionProvider) session.getAttribute("drillActionProvider");
        // A missing hcmdrillaction parameter marks a fresh drill rather than a callback through
        // the action provider, so stale drill table attributes are removed.
        String actionProviderRequest = request.getParameter("hcmdrillaction");
        if (actionProviderRequest == null) {
            actionProviderRequest = "";
            session.removeAttribute("drillTableComposite");
            session.removeAttribute("drillTableView");
        }

        // On the first request a provider is created whose controller URL points back here with
        // hcmdrillaction=true; on later requests it executes the incoming command against the
        // response writer.
        if (actionProvider == null) {
            actionProvider = new HttpActionProvider();
            actionProvider.setLocale(request.getLocale());
            actionProvider.setControllerURL("HCMDrillToDetail.do?hcmdrillaction=true");
            actionProvider.setName("drillActionProvider");
            session.setAttribute("drillActionProvider", actionProvider);
        } else {
            actionProvider.executeCommand(request, response, response.getWriter());
        }
        // Only a non-empty operation map is processed; anything else yields an empty table.
        if (requestedOperation != null && requestedOperation.size() != 0) {
            Map<String, Object> payload = (Map<String, Object>) requestedOperation.get(PAYLOAD_KEY);
            if (logger.isDebugEnabled()) {
                logger.debug("Drill to detail payload : " + payload);
            }
            String backUrl = (String) requestedOperation.get("saspfs_request_backurl");
            // Stored so the detail page can link back to where the drill started.
            if (backUrl != null) {
                session.setAttribute("DRILL_BACK_LINK", backUrl);
            }
            if (payload != null) {
                String imapPath = (String) payload.get("infomapPathUrl");
                String selectedItem = "";
                try {
                    // A non-String value throws a ClassCastException that is logged, leaving
                    // selectedItem as an empty string.
                    selectedItem = (String) payload.get("selecteditem");
                } catch (Exception e) {
                    logger.debug(e);
                }
                // The payload must contain "selectedrowdata"; it is read before any try block, so
                // a missing entry ends executeSpecific with an exception.
                selectedRowData = (HashMap<String, String>) payload.get("selectedrowdata");
                Object selectedColumn = payload.get("selecteditem");
                Object selectedValue = selectedRowData.get(selectedColumn);

                // When the row has no entry for the selected column, the payload's separate
                // "selectedval" is used.
                if (selectedValue == null) {
                    selectedValue = payload.get("selectedval");
                }
                BriefInformationMap briefMap = findBriefMap(imapPath, sci);

                if (briefMap == null) {
                    logger.error("Information map could not be found : " + imapPath);
                } else {
                    try {
                        String type = briefMap.getType();
                        // OLAP CUBE
                        if (type.equals("InformationMap.OLAP")) {
                            Transformation transform = (Transformation) briefMap.getRepositoryEntity();
                            AssociationList assList = transform.getTransformationSources();
                            Cube cube = (Cube) assList.get(0);
                            AssociationList classifiers = cube.getTargetClassifierMaps();
                            ClassifierMap map = (ClassifierMap) classifiers.get(0);
                            AssociationList sources = map.getClassifierSources();
                            PhysicalTable baseTable = (PhysicalTable) sources.get(0);
                            baseTableName = baseTable.getTableName();
                            List<HcmSASInfoMaps> hcmMaps = AdminDataBroker.getInfoMapsList();
                            HcmSASInfoMaps hcmMap = null;
                            // If no source name matches, hcmMap stays null.
                            for (int i = 0; i < hcmMaps.size(); i++) {
                                if (hcmMaps.get(i).getSourceName().equalsIgnoreCase(baseTableName)) {
                                    hcmMap = hcmMaps.get(i);
                                    break;
                                }

                            }

                            // On a match, the transformation with the registered metadata ID
                            // replaces briefMap, and the row's crossing values are parsed. An
                            // empty search result throws, and the outer catch stores an empty
                            // table.
                            if (hcmMap != null) {
                                String metaid = hcmMap.getMetadataId();
                                List<MetadataInterface> contentObjects = new ArrayList<MetadataInterface>();
                                Filter filter = new Filter("ID", 0, metaid);
                                filter.setType("Transformation");
                                UserContextInterface user = sci.getUserContext();
                                contentObjects = infoService.search(user, filter);
                                briefMap = (BriefInformationMap) contentObjects.get(0);
                                setupCrossingValues(selectedRowData);
                                isOlap = true;

                            }
                        }
                        // Reached for relational maps and for OLAP maps whose table matched no
                        // registered source name; in the OLAP case the name is already set, so
                        // this is skipped.
                        if (baseTableName == null) {
                            baseTableName = getBaseTableNameForMap(briefMap);
                        }

                        _iqService = IntelligentQueryMetadataServiceFactory.newService();

                        InformationMap fullMap = InformationMapFactory.getInstance().newInformationMap(sci, _iqService,
                                briefMap);

                        DataSelection query = DataSelectionFactory.newDataSelection(fullMap);

                        // Every usable data item becomes both a business item and a result column,
                        // so the result holds all of the map's columns.
                        List dataItemsToUseInSample = getDataItemsUsableInQueries(fullMap);
                        // The label starts from a localized prefix; crossing values or the
                        // selected item are appended below.
                        String filter = RB.getString("HCM.Integration.drill.to.detail.filter.txt",
                                HcmWebUtil.getHCMLocale(request));

                        for (Iterator it = dataItemsToUseInSample.iterator(); it.hasNext();) {
                            DataItem dataItemFromMap = (DataItem) it.next();
                            DataItemReference dataItemWithOverrides = query.newDataItemReference(dataItemFromMap);

                            query.addBusinessItem(dataItemWithOverrides);
                            String description = dataItemFromMap.getDescription();
                            // Items whose description matches a crossing label are remembered by
                            // result set ID. With prefix P and one crossing value Gender=F, filter
                            // becomes "P Gender=F |".
                            if (crossingValues.containsKey(description)) {
                                String value = crossingValues.get(description);
                                internalRSIds.put(dataItemWithOverrides.getResultSetID(), value);
                                filter = filter + " " + description + "=" + value + " |";
                            }
                            // Only items that support ascending sort are given that direction.
                            if (dataItemWithOverrides.isActionSupported(DataItemActionType.SORT_ASCENDING)) {
                                dataItemWithOverrides.setSortDirection(DataItemActionType.SORT_ASCENDING);
                            }
                            query.addResultItem(dataItemWithOverrides, Role.COLUMN);

                        }
                        if (isOlap) {

                            // Each crossing value appended a trailing " |". Cutting off the last
                            // character drops the final '|'. If the filter text is empty, this
                            // throws, and the outer catch stores an empty table.
                            session.setAttribute("filter_label", filter.substring(0, filter.length() - 1));
                        } else {
                            // No space is added, so with prefix P, item Department and value Sales
                            // the label is "PDepartment=Sales". An empty or null item clears the
                            // label.
                            if (selectedItem != null && selectedItem.length() > 0) {
                                filter += selectedItem + "=" + selectedValue;
                            } else {
                                filter = "";
                            }
                            session.setAttribute("filter_label", filter);
                        }

                        // Sort precedence follows the data item order returned by the map.
                        query.setSortOrderPrecedence(dataItemsToUseInSample);

                        List filtersToUseInSample = getFiltersUsableInDetailQueries(fullMap);
                        query.setFilters(filtersToUseInSample);

                        try {

                            // The result is cast to a JDBC ResultSet; getDrillToTable reads it as
                            // one.
                            ResultSetInterface results = runTheQuery(query);
                            ResultSet jdbcResultSet = (ResultSet) results.getResultSet();
                            // Must follow the baseTableName assignment above, because
                            // setupLinkValues looks up the table by that name.
                            setupLinkValues();

                            SortableTableModelAdapter stma = getDrillToTable(jdbcResultSet, selectedItem,
                                    selectedValue);

                            request.getSession().setAttribute("drill_to_detail_table", stma);
                        } catch (Exception re) {
                            logger.error(re);
                            setEmptyResultTable(request);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        setEmptyResultTable(request);
                    }

                }
            } else {
                logger.error("Payload is null");
                setEmptyResultTable(request);
            }

        } else {
            setEmptyResultTable(request);
        }

        String bannerLabel = RB.getString("HCM.Integration.drill.to.detail.label.txt", HcmWebUtil.getHCMLocale(request));
        VisualsHelper.setTitleAddOn(bannerLabel, request);
        return StrutsHelper.forward(mapping, request);
    }

    /**
     * Stores a table model with zero columns and zero rows under the same attribute the page
     * reads, so the page renders an empty table.
     */
    private void setEmptyResultTable(HttpServletRequest request) {
        Vector<String> columnNames = new Vector<String>();
        Vector<Vector<String>> rowData = new Vector<Vector<String>>();
        TableModel defaultTableModel = new DefaultTableModel(rowData, columnNames);
        SortableTableModelAdapter stma = new SortableTableModelAdapter(defaultTableModel);
        request.getSession().setAttribute("drill_to_detail_table", stma);

    }

    /**
     * Returns the source name of the first registered map whose info map name equals the map's
     * name, ignoring case, or an empty string when none matches.
     */
    private String getBaseTableNameForMap(BriefInformationMap bMap) throws Exception {
        List<HcmSASInfoMaps> hcmMaps = AdminDataBroker.getInfoMapsList();
        String mapName = bMap.getName();
        HcmSASInfoMaps hcmMap = null;
        for (int i = 0; i < hcmMaps.size(); i++) {
            hcmMap = hcmMaps.get(i);
            if (hcmMap.getInfoMapName().equalsIgnoreCase(mapName)) {
                return hcmMap.getSourceName();
            }
        }
        return "";
    }

    /**
     * For each row entry whose value lacks the substring "All", takes the text between the first
     * "." plus two characters and the last "]". For key "[Dim].[Gender]", indexOf(".") is 5 and
     * lastIndexOf("]") is 13, so substring(7, 13) gives "Gender". The first meta column with that
     * name supplies the label stored with the value. Keys must contain "." and a later "]" or
     * substring throws, and values must be non-null.
     */
    private void setupCrossingValues(HashMap<String, String> rowData) throws Exception {
        Iterator<String> iter = rowData.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            String value = rowData.get(key);
            if (value.indexOf("All") == -1) {
                String column = key.substring(key.indexOf(".") + 2, key.lastIndexOf("]"));
                List<HcmMetaColumn> hcmColumns = AdminDataBroker.getMetaColumnListForColumnName(column);

                if (hcmColumns.size() > 0) {
                    String label = hcmColumns.get(0).getColumnLabel();
                    crossingValues.put(label, value);

                }
            }

        }

    }

    /**
     * Removes unusable filters through the list iterator and returns the same list instance that
     * map.getObjects returned.
     */
    private List getFiltersUsableInDetailQueries(InformationMap map) throws MetadataException {
        List filters = map.getObjects(0, FilterItem.class);
        ListIterator it = filters.listIterator();

        while (it.hasNext()) {
            FilterItem filter = (FilterItem) it.next();
            if (!filter.isUsableInQuery()) {
                it.remove();
            }
        }

        return filters;
    }

    /**
     * Builds the header with link columns first, then converts rows. OLAP rows must match every
     * crossing value. Relational rows must have the clicked column equal to the clicked value.
     * Cells are HTML-escaped, and link cells become anchors whose key is the row's unique
     * attribute value.
     */
    private SortableTableModelAdapter getDrillToTable(ResultSet jrs, String column, Object value) throws SQLException {
        ResultSetMetaData md = jrs.getMetaData();
        Vector<String> columnNames = new Vector<String>();
        int queryColumnIndex = -1;
        List<Integer> olapIndexes = new ArrayList<Integer>();
        int columnCount = md.getColumnCount();
        List<Integer> linkColumns = new ArrayList<Integer>();
        int uniqueAttributeIndex = 0;
        List<String> linkedColumns = new ArrayList<String>();
        List<String> nonLinkedColumns = new ArrayList<String>();

        for (int i = 1; i <= columnCount; i++) {
            // queryColumnIndex ends at the last column whose trimmed label equals the trimmed
            // selected item; if none matches it stays -1, and reading column -1 in the relational
            // branch throws an SQLException.
            String columnLabel = md.getColumnLabel(i).trim();
            if (columnLabel.equals(column.trim())) {
                queryColumnIndex = i;
            }
            // Columns whose name is a result set ID that was recorded for a crossing value must
            // match that value in OLAP mode.
            if (internalRSIds.containsKey(md.getColumnName(i))) {
                olapIndexes.add(i);
            }

            // A label equal to both uniqueAttr and linkAttr is counted once, as the key column.
            // uniqueAttributeIndex stays 0 when no key column exists, and since columns start at
            // 1, links then get an empty key.
            if (columnLabel.equals(uniqueAttr)) {
                linkColumns.add(i);
                uniqueAttributeIndex = i;
                linkedColumns.add(columnLabel);
            } else if (columnLabel.equals(linkAttr)) {
                linkColumns.add(i);
                linkedColumns.add(columnLabel);

            } else {
                nonLinkedColumns.add(columnLabel);
            }

        }

        // Header order must match the cell order built below: linked columns first in result
        // order, then the rest.
        columnNames.addAll(linkedColumns);
        columnNames.addAll(nonLinkedColumns);

        Vector<Vector<String>> rowData = new Vector<Vector<String>>();
        String objectValue;
        // Double and Integer values are turned into text for comparison; any other non-null type
        // must already be a String.
        if (value instanceof Double) {

            objectValue = Double.toString(((Double) value).doubleValue());
        } else if (value instanceof Integer) {

            objectValue = Integer.toString(((Integer) value).intValue());
        } else {
            objectValue = (String) value;
        }

        while (jrs.next()) {
            List<String> linkedRows = new ArrayList<String>();
            String uniqueLinkValue = "";
            if (isOlap) {
                Vector<String> singleRow = new Vector<String>();
                boolean addRow = true;
                for (int i = 1; i <= columnCount; i++) {
                    boolean isIndexFiltered = olapIndexes.contains(i);

                    if (isIndexFiltered) {
                        String indexValue = trimmedString(jrs.getString(i));
                        // The expected value is looked up under "DIR_" plus the column index, so
                        // this relies on column i having that result set ID.
                        String textValue = internalRSIds.get("DIR_" + i).trim();
                        // The first mismatching crossing column drops the row and stops reading
                        // its remaining cells.
                        if (!indexValue.equals(textValue)) {
                            addRow = false;
                            break;
                        }
                    }
                    if (linkColumns.contains(i)) {
                        String linkValue = escapeHtml(trimmedString(jrs.getString(i)));
                        if (i == uniqueAttributeIndex) {
                            uniqueLinkValue = linkValue;
                        }
                        // The key is not yet known while scanning columns, so a placeholder is
                        // inserted and replaced once the whole row has been read.
                        linkedRows.add("<a href=\"ProfileViewer.do?browsePortalBacktoAction=HCMDrillToDetail.do&VIEWKEY=LINK_VALUE_KEY\">"
                                + linkValue + "</a>");

                    } else {
                        singleRow.add(escapeHtml(jrs.getString(i)));
                    }

                }
                if (addRow) {
                    if (linkedRows.size() > 0) {
                        Vector<String> linkedRow = new Vector<String>();
                        for (int i = 0; i < linkedRows.size(); i++) {
                            String link = linkedRows.get(i);
                            // Every anchor in a row gets the unique attribute value. If the key
                            // column holds 1001 and the link column holds Smith, both anchors use
                            // VIEWKEY=1001, with texts 1001 and Smith.
                            link = link.replace("LINK_VALUE_KEY", uniqueLinkValue);
                            linkedRow.add(link);
                        }
                        linkedRow.addAll(singleRow);
                        rowData.add(linkedRow);

                    } else {
                        rowData.add(singleRow);
                    }

                }

            } else {

                String drillRowValue = trimmedString(jrs.getString(queryColumnIndex));
                // Both sides are trimmed, so values differing only in surrounding spaces still
                // match.
                if (drillRowValue.equals(objectValue.trim())) {
                    Vector<String> singleRow = new Vector<String>();
                    for (int i = 1; i <= columnCount; i++) {

                        if (linkColumns.contains(i)) {
                            String linkValue = escapeHtml(trimmedString(jrs.getString(i)));
                            if (i == uniqueAttributeIndex) {
                                uniqueLinkValue = linkValue;
                            }
                            linkedRows.add("<a href=\"ProfileViewer.do?browsePortalBacktoAction=HCMDrillToDetail.do&VIEWKEY=LINK_VALUE_KEY\">"
                                    + linkValue + "</a>");

                        } else {
                            singleRow.add(escapeHtml(jrs.getString(i)));
                        }

                    }

                    if (linkedRows.size() > 0) {
                        Vector<String> linkedRow = new Vector<String>();
                        for (int i = 0; i < linkedRows.size(); i++) {
                            String link = linkedRows.get(i);
                            link = link.replace("LINK_VALUE_KEY", uniqueLinkValue);
                            linkedRow.add(link);
                        }
                        linkedRow.addAll(singleRow);
                        rowData.add(linkedRow);

                    } else {
                        rowData.add(singleRow);
                    }
                }

            }

        }
        TableModel defaultTableModel = new DefaultTableModel(rowData, columnNames);

        return new SortableTableModelAdapter(defaultTableModel);
    }

    /**
     * Replaces the five characters that are special in HTML text and attribute values; null passes
     * through as null, which the table stores as an empty cell value.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Turns a SQL NULL cell into an empty string so comparisons and link text never see null.
     */
    private static String trimmedString(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Reads the link and key attribute column names from the default employee profile and resolves
     * them to the column labels of the first table found for baseTableName. If no table is found,
     * uniqueAttr and linkAttr keep their previous values.
     */
    private void setupLinkValues() throws HCMCoreException {
        EmployeeProfile profile = AdminCustomizeBroker.getDefaultSelectedEmployeeProfile();
        HcmMetaTableOperation to = new HcmMetaTableOperation();
        List<HcmMetaTable> tables = to.getTableIdForTable(baseTableName);
        String columnName;
        if (tables.size() > 0) {
            HcmMetaTable table = tables.get(0);
            int tableId = table.getId();

            String linkAttrField = profile.getLinkAttr();
            String keyAttrField = profile.getKeyAttr();
            List<HcmMetaColumn> tableColumns = AdminDataBroker.getMetaColumnsForTableId(Integer.toString(tableId));

            for (int i = 0; i < tableColumns.size(); i++) {
                HcmMetaColumn column = tableColumns.get(i);
                columnName = column.getHcmColumnName();
                if (linkAttrField.equals(columnName)) {

                    linkAttr = column.getColumnLabel();

                }
                if (keyAttrField.equals(columnName)) {

                    uniqueAttr = column.getColumnLabel();
                }

            }

        }
    }

    /**
     * Runs the single selection with retrieval policy value 0 and returns the result stored under
     * the query's ID, or null if the connector returned none for it.
     */
    private ResultSetInterface runTheQuery(DataSelection query) throws IQueryServicesException {
        RetrievalPolicy policy = new RetrievalPolicy();
        policy.setPolicyValue(0);
        QueryConnector qc = new QueryConnector();
        qc.setRetrievalPolicy(policy);
        List selections = new ArrayList();
        selections.add(query);
        Map results = qc.retrieveQueryResultMap(selections);

        ResultSetInterface rsi = (ResultSetInterface) results.get(query.getID());

        return rsi;
    }

    /**
     * The repository name comes from the "HCMRepos" configuration property. The path is escaped
     * before lookup, and the returned object is cast directly to a brief map.
     */
    private BriefInformationMap findBriefMap(String absolutePathToMap, SessionContextInterface sci)
            throws ServiceException, RemoteException {
        UserContextInterface uci = sci.getUserContext();
        RepositoryInterface repos = uci.getRepository((ConfigurationUtility.getPropertyValue("HCMRepos")));
        MetadataInterface mi = repos.getObjectByPath(new PathUrl(HcmWebUtil
                .escapeSpecialCharacters(absolutePathToMap)));
        return (BriefInformationMap) mi;
    }

    /**
     * Removes items that cannot be used in queries from the list the map returned and returns that
     * same list.
     */
    private List getDataItemsUsableInQueries(InformationMap map) throws MetadataException {
        List dataItems = map.getObjects(0, DataItem.class);
        ListIterator it = dataItems.listIterator();

        while (it.hasNext()) {
            DataItem dataItem = (DataItem) it.next();
            if (!dataItem.isUsableInQuery()) {
                it.remove();
            }
        }
        return dataItems;
    }

    /**
     * Returns the same request type ID for every request, whatever the mapping, form or request.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {

        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
    }

}
