/*
 * Builds the Swing table and combo-box models that the admin web pages render, each from data
 * fetched through AdminDataBroker, DataDictionaryService or a secure database query. Most public
 * builders follow one path: they collect localized header labels through RB, call a private row
 * builder that turns each bean into a Vector<String> of cell texts, and load both vectors into a
 * DefaultTableModel. Several then wrap that model in a SortableTableModelAdapter with a
 * locale-specific collator. Integer flag fields become cell text through
 * booleanIntToStringConverter. The class keeps no state, so calls need no particular order.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.nls.collator.SASStringComparator;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMFormats;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASCubes;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.FormatsUtility;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Holder of static model builders only; each call fetches fresh data and returns a new model, so
 * nothing is cached between requests.
 */
public final class HcmWebDataTableUtil
{
    /**
     * Private and empty so the class cannot be instantiated; every member is static.
     */
    private HcmWebDataTableUtil()
    {
    }

    /**
     * Nine headers, the first two blank, matching the nine cells per row built by
     * getTablesRowVector. The blank headers sit over the table id and an empty placeholder cell.
     * Unlike most builders here, the model is returned without a sorting wrapper.
     */
    public static TableModel getTablesTableModel(Locale locale)
            throws HCMCoreException
    {
        String[] columns = {"", "", RB.getString("Admin.Data.tablemodel.tablename.txt",locale),
                                RB.getString("Admin.Data.tablemodel.tablelabel.txt", locale)
                                , RB.getString("Admin.Data.tablemodel.useasmastertable.txt",locale),
                                RB.getString("Admin.Data.tablemodel.useashistorytable.txt",locale),
                                RB.getString("Admin.Data.tablemodel.useasmaptable.txt",locale),
                                RB.getString("Admin.Data.tablemodel.useformat.txt", locale),RB.getString("Admin.Data.tablemodel.hidetable.txt",locale)};
        
        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
        Vector<Vector<String>> rowVector = getTablesRowVector();
        // The row and column counts given here are only a starting size: setDataVector below
        // replaces both the data and the column identifiers, so the final shape comes from the two
        // vectors.
        DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(),columnVector.size());

        tablesTableModel.setDataVector(rowVector, columnVector);

        return tablesTableModel;
    }

    /**
     * Produces one row per meta table, in the order the broker returns them; an empty list yields
     * a model with headers and no rows.
     */
    private static Vector<Vector<String>> getTablesRowVector ()
            throws HCMCoreException
    {
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        List<HcmMetaTable> hcmMetaTableList = AdminDataBroker.getHCMMetaTables();
        for (HcmMetaTable hcmMetaTable : hcmMetaTableList)
        {
            Vector<String> rowDataVector = new Vector<String>();
            
            // Appending an empty string turns the numeric id into text, because every cell in
            // these vectors must be a String.
            rowDataVector.add(hcmMetaTable.getId() + "");
            rowDataVector.add("");
            rowDataVector.add(hcmMetaTable.getHcmTableName());
            rowDataVector.add(hcmMetaTable.getDescription());
            // Each flag cell is "checked" for any non-zero value and empty for zero, e.g.
            // getIsMaster() returning 1 gives "checked".
            rowDataVector.add(booleanIntToStringConverter(hcmMetaTable.getIsMaster()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaTable.getIsHistory()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaTable.getIsGeoTable()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaTable.getUseFormat()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaTable.getIsHidden()));
            rowVector.add(rowDataVector);
        }
        return rowVector;
    }

    /**
     * Four columns, the last with a blank header matching the empty fourth cell that the row
     * builder appends. The result is sortable with locale-aware string ordering.
     */
    public static TableModel getHierarchiesMappingsDetailTableModel(String hierarchy, Locale locale)
            throws HCMCoreException
    {
        String[] columns = {RB.getString("Admin.Data.tablemodel.sourcetype.txt",locale),
                                RB.getString("Admin.Data.tablemodel.sourcename.txt",locale),
                                RB.getString("Admin.Data.tablemodel.linkfield.txt", locale),
                                ""};
        
        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
        Vector<Vector<String>> rowVector = getHierarchiesMappingsDetailRowsVector(hierarchy, locale);
        DefaultTableModel hierarchiesMappingsTableModel = new DefaultTableModel(rowVector.size(),columnVector.size());

        hierarchiesMappingsTableModel.setDataVector(rowVector, columnVector);

        // The adapter wraps the plain model so rows can be sorted, and the collator built from the
        // locale makes text comparisons follow that locale's rules instead of raw character codes.
        SortableTableModelAdapter tableModel = new SortableTableModelAdapter(hierarchiesMappingsTableModel);
        SASStringComparator collator = SASCollatorFactory.createCollator(locale);
        tableModel.setDefaultComparator(collator);
        return tableModel;
    }

    /**
     * Builds the mapping rows for one hierarchy code, one row per mapping the broker returns for
     * it.
     */
    private static Vector<Vector<String>> getHierarchiesMappingsDetailRowsVector (String hierarchy, Locale locale)
            throws HCMCoreException
    {
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        List<HierarchyMapping> hierarchyMappingList = AdminDataBroker.getHirarchiesMappingsDetails(hierarchy);
        for (HierarchyMapping hierarchyMapping : hierarchyMappingList)
        {
            Vector<String> rowDataVector = new Vector<String>();
            // The localized label is the default. It is replaced only when the source type, read
            // as text, is not "1". For example, a type of 1 shows the label from the bundle, while
            // a type of 2 shows the literal "2".
            String sourceType = RB.getString("Admin.Data.hierarchy.source.type.txt",locale);
            if(!(hierarchyMapping.getSrcType() + "").equals("1"))
            {
                sourceType = hierarchyMapping.getSrcType() + "";
            }
            rowDataVector.add(sourceType);
            rowDataVector.add(hierarchyMapping.getInfoTableName());
            rowDataVector.add(hierarchyMapping.getInfoTableLinkField());
            rowDataVector.add("");
            rowVector.add(rowDataVector);
        }

        return rowVector;
    }

    /**
     * Four columns, the first two blank, matching the two empty placeholder cells at the start of
     * every format row. The model is wrapped for sorting with a locale collator.
     */
    public static TableModel getFormatsTableModel(Locale locale)
            throws HCMCoreException
    {
        String[] columns = {"","",RB.getString("Admin.Data.tablemodel.formatname.txt",locale),
                                RB.getString("Admin.Data.tablemodel.description.txt", locale)};
        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
        Vector<Vector<String>> rowVector = getFormatsRowsVector();
        DefaultTableModel formatsTableModel = new DefaultTableModel(rowVector.size(), columnVector.size());
        formatsTableModel.setDataVector(rowVector, columnVector);
        SortableTableModelAdapter tableModel = new SortableTableModelAdapter(formatsTableModel);
        SASStringComparator collator = SASCollatorFactory.createCollator(locale);
        tableModel.setDefaultComparator(collator);
        return tableModel;
    }

    /**
     * One row per format. The description column is filled from getFormatValue, not from a
     * separate description field.
     */
    private static Vector<Vector<String>> getFormatsRowsVector ()
            throws HCMCoreException
    {
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        List<HCMFormats> formatsList = AdminDataBroker.getFormatsList();
        for (HCMFormats formats : formatsList)
        {
            Vector<String> rowDataVector = new Vector<String>();
            rowDataVector.add("");
            rowDataVector.add("");
            rowDataVector.add(formats.getFormatName());
            // The format value lands under the header labelled as description in
            // getFormatsTableModel.
            rowDataVector.add(formats.getFormatValue());
            rowVector.add(rowDataVector);
        }

        return rowVector;
    }

    /**
     * Two columns, hierarchy code and description, wrapped for locale-aware sorting like the other
     * sortable builders.
     */
    public static TableModel getMapHierarchiesTableModel(Locale locale)
            throws HCMCoreException
    {
        String[] columns = {RB.getString("Admin.Data.tablemodel.hierarchyname.txt",locale),
        		                RB.getString("Admin.Data.tablemodel.description.txt", locale)};

        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
        Vector<Vector<String>> rowVector = getHierarchiesRowsVector();
        DefaultTableModel hierarchiesTableModel = new DefaultTableModel(rowVector.size(), columnVector.size());
        hierarchiesTableModel.setDataVector(rowVector, columnVector);
        SortableTableModelAdapter tableModel = new SortableTableModelAdapter(hierarchiesTableModel);
        SASStringComparator collator = SASCollatorFactory.createCollator(locale);
        tableModel.setDefaultComparator(collator);
        return tableModel;
    }

    /**
     * One row per hierarchy the broker reports as unique. Each row costs one more broker call to
     * look up its description.
     */
    private static Vector<Vector<String>> getHierarchiesRowsVector ()
            throws HCMCoreException
    {
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        List<HierarchyMapping> hierarchiesList = AdminDataBroker.getUniqueHierarchies();
        for (HierarchyMapping hierarchyMapping : hierarchiesList)
        {
            Vector<String> rowDataVector = new Vector<String>();
            rowDataVector.add(hierarchyMapping.getHierarchyCode());
            // The description comes from a second lookup keyed by the hierarchy code. A null
            // result from getWrkGrpHierarchyForHierarchy would throw a NullPointerException here
            // and abort the whole model.
            rowDataVector.add(AdminDataBroker.getWrkGrpHierarchyForHierarchy(hierarchyMapping.getHierarchyCode()).getHierarchyDesc());
            rowVector.add(rowDataVector);
        }

        return rowVector;
    }

    /**
     * Eighteen headers, the first two blank. Their positions must stay aligned with the eighteen
     * cells added per column in getTableDetailRowsVector. The first blank header sits over the
     * column id and the second over its data type.
     */
    public static TableModel getTableDetailsModel(String selectedTableNode, Locale locale)
            throws HCMCoreException
    {
        String[] columns = {"", "",RB.getString("Admin.Data.tablemodel.columnname.txt",locale),
                                    RB.getString("Admin.Data.tablemodel.columnlabel.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.format.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.issearchable.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.symbol.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.useformat.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.analysiscolumn.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.hidecolumn.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.count.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.min.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.max.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.sum.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.numbermissing.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.unassignedsumsg.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.avg.txt", locale),
                                    RB.getString("Admin.Data.tablemodel.range.txt", locale)};
        
        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);

        // The selected table node string is passed unchanged to the broker to pick which table's
        // columns are listed.
        Vector<Vector<String>> rowVector = getTableDetailRowsVector(selectedTableNode);
        DefaultTableModel tableDetailsTableModel = new DefaultTableModel(rowVector.size(), columnVector.size());
        tableDetailsTableModel.setDataVector(rowVector, columnVector);

        return tableDetailsTableModel;
    }

    /**
     * One row per meta column of the selected table. Text fields and integer flags are interleaved
     * in a fixed order that matches the header array in getTableDetailsModel.
     */
    private static Vector<Vector<String>> getTableDetailRowsVector (String selectedTableNode)
            throws HCMCoreException
    {
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        List<HcmMetaColumn> hcmMetaColumnList = AdminDataBroker.getTableDetailsList(selectedTableNode);
        for (HcmMetaColumn hcmMetaColumn : hcmMetaColumnList)
        {
            Vector<String> rowDataVector = new Vector<String>();
            rowDataVector.add(hcmMetaColumn.getId() + "");
            rowDataVector.add(hcmMetaColumn.getDataType());
            rowDataVector.add(hcmMetaColumn.getHcmColumnName());
            rowDataVector.add(hcmMetaColumn.getColumnLabel());
            // Format and symbol are the only cells passed through HcmWebUtil.replaceNullWithSpace;
            // the name and label cells are added exactly as returned.
            rowDataVector.add(HcmWebUtil.replaceNullWithSpace(hcmMetaColumn.getFormat()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getIsSearchable()));
            rowDataVector.add(HcmWebUtil.replaceNullWithSpace(hcmMetaColumn.getSymbolCd()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getUseFormat()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getIsAnalysis()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getIsHidden()));
            // The statistic flags from here on follow the same "checked"/empty rule, in the same
            // order as the count through range headers.
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatCount()));

            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatMin()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatMax()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatSum()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getNMiss()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getUss()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatAvg()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatRange()));
            
            rowVector.add(rowDataVector);
        }

        return rowVector;
    }

    /**
     * Returns the concrete DefaultTableModel type without a sorting wrapper. Four columns, the
     * first two blank, matching the cube id and empty cells.
     */
    public static DefaultTableModel getCubeTableModel(Locale locale)
            throws HCMCoreException
    {
        String[] columns = {"", "", RB.getString("Admin.Data.tablemodel.cubename.txt",locale),
                                    RB.getString("Admin.Data.tablemodel.description.txt", locale)};
        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);

        Vector<Vector<String>> rowVector = getCubesRowsVector();
        DefaultTableModel cubeTableModel = new DefaultTableModel(rowVector.size(), columnVector.size());
        cubeTableModel.setDataVector(rowVector, columnVector);
        return cubeTableModel;
    }

    /**
     * One row per cube: the id as text, an empty placeholder, then the cube name and description.
     */
    private static Vector<Vector<String>> getCubesRowsVector ()
            throws HCMCoreException
    {
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        List<HcmSASCubes> hcmCubeList = AdminDataBroker.getCubesList();
        for (HcmSASCubes hcmSASCubes : hcmCubeList)
        {
            Vector<String> rowDataVector = new Vector<String>();
            rowDataVector.add(hcmSASCubes.getCubeId() + "");
            rowDataVector.add("");
            rowDataVector.add(hcmSASCubes.getCubeName());
            rowDataVector.add(hcmSASCubes.getCubeDesc());
            rowVector.add(rowDataVector);
        }
        return rowVector;
    }

    /**
     * Builds an HTML-oriented model. The cells hold markup, and blank headers are the "&nbsp;"
     * entity so they render as empty cells in an HTML table. The last three columns carry metadata
     * id, info map id and type, under blank headers, for use by the page rather than for display.
     */
    public static TableModel getInfoMapTableModel(Locale locale) throws HCMCoreException
    {
        Vector<String> columnNames = new Vector<String>();

        columnNames.add(0,"&nbsp;");
        columnNames.add(1,"&nbsp;");
        columnNames.add(2, RB.getString("hcm.admin.imap.table.name.field.txt", locale));
        columnNames.add(3, RB.getString("hcm.admin.imap.table.description.field.txt", locale));
        columnNames.add(4, RB.getString("hcm.admin.imap.table.soruce.field.txt", locale));
        columnNames.add(5, RB.getString("hcm.admin.imap.table.code.field.txt", locale));
        columnNames.add(6,"&nbsp;");
        columnNames.add(7,"&nbsp;");
        columnNames.add(8,"&nbsp;");

        Vector<Vector<String>> rowData = new Vector<Vector<String>>();
        List<HcmSASInfoMaps> mapList = AdminDataBroker.getInfoMapsList();

        // An index loop is used because the row position i is written into the action link and
        // image name, tying each row's menu to its position in the list.
        for (int i = 0; i < mapList.size(); i++)
        {
            HcmSASInfoMaps map = mapList.get(i);
            String mapType = map.getInfoMapType();
            Vector <String> singleRow = new Vector<String>();
            String mapId = Integer.toString(map.getInfoMapId());
            // For example, the row at index 2 gets a link calling showPopupMenu('action_menu_2')
            // and an image named action_menu_2, so each row opens its own menu.
            singleRow.add(0, "<a href=\"javascript:showPopupMenu('action_menu_" + i + "')\">" + "<img src='images/actions.gif' border=0 name='action_menu_" + i + "' /></A>");
            // Type "0" gets the info-map icon and any other value gets the cube icon. A null type
            // would throw a NullPointerException on this call.
            if(mapType.equals("0"))
            {
                singleRow.add(1, "<img src='images/imap.gif' border=0>");
            }
            else
            {
                singleRow.add(1, "<img src='images/cube.gif' border=0>");
            }
            singleRow.add(2, map.getInfoMapName());
            singleRow.add(3, map.getInfoMapDesc());
            singleRow.add(4, map.getSourceName());
            singleRow.add(5, map.getInfoMapCode());
            singleRow.add(6, map.getMetadataId());
            singleRow.add(7, mapId);
            singleRow.add(8, mapType);
            rowData.add(singleRow);
        }

        // This constructor takes the data and column vectors directly, so no separate sizing or
        // setDataVector step is needed.
        TableModel defaultTableModel = new DefaultTableModel(rowData, columnNames);
        return defaultTableModel;
    }

    /**
     * Builds a plain SELECT from the given column names and table name, then runs it through the
     * secured path. For example, columns [NAME, DEPT] and table EMP give "SELECT NAME, DEPT FROM
     * EMP". An empty column list yields "SELECT  FROM EMP". The result is wrapped for locale-aware
     * sorting.
     */
    public static TableModel getGenericTableModel (String tableName, List<String> columnList, SecurityDTO securityDTO, Locale locale)
            throws HCMCoreException, HCMConfigurationException
    {
        StringBuilder queryBuilder = new StringBuilder();

        queryBuilder.append("SELECT ");
        String[] columns = new String[columnList.size()];
        for (int i=0; i < columns.length; i++)
        {
            columns[i] = columnList.get(i);
            queryBuilder.append(columnList.get(i));
            // A separator is appended after every column except the last, so the list has no
            // trailing comma.
            if(i != columns.length-1)
            {
                queryBuilder.append(", ");
            }
        }
        queryBuilder.append(" FROM ");
        queryBuilder.append(tableName);
        SortableTableModelAdapter tableModel = new SortableTableModelAdapter(getSecuredFormattedTableModel(queryBuilder.toString(), tableName, securityDTO));
        SASStringComparator collator = SASCollatorFactory.createCollator(locale);
        tableModel.setDefaultComparator(collator);
        return tableModel;
    }

    /**
     * Runs the query with the caller's SecurityDTO and hands the result set to FormatsUtility,
     * which builds the model for the named table. The result set is closed before the connection.
     */
    private static TableModel getSecuredFormattedTableModel(String query, String tableName, SecurityDTO securityDTO) throws HCMCoreException, HCMConfigurationException
    {
        TableModel tableModel = null;
        SecureConnection connection = null;
        ResultSet rs = null;
        try
        {
            connection = ConnectionFactoryImpl.getInstance().getSecureConnection();
            // The security context is passed with the query, so the secure connection decides what
            // rows the caller may see.
            rs = connection.executeSecure(query,securityDTO);
            tableModel = FormatsUtility.getFormattedTableModel(rs,tableName);
        }
        finally
        {
            try
            {
                // A failure while closing the result set is rethrown as HCMCoreException with the
                // SQLException as its cause.
                if (rs != null)
                {
                    rs.close();
                }
            }
            catch (SQLException e)
            {
                HCMCoreException hcmCoreEx = new HCMCoreException("SQLException"+"@GeoDefaultTableModel.GeoDefaultTableModel()"+
                                                                  " while closing resultSet in GeoDefaultTableModel", e);
                throw hcmCoreEx;
            }
            finally
            {
                connection.close();
            }
        }
        return tableModel;
    }

    /**
     * Maps an integer flag to cell text: any non-zero value, e.g. 1 or -1, gives "checked", and 0
     * gives an empty string. Every flag column in these models uses it.
     */
    public static String booleanIntToStringConverter (int i)
    {
        String string = "";
        if(i!=0)
        {
            string = "checked";
        }

        return string;
    }

    /**
     * Ten headers for the measure picker. The first, labelled include, sits over the column id
     * cell, and the rest follow the label and statistic flags in order. Rows come from the
     * broker-backed, filtered builder.
     */
    public static DefaultTableModel getCubeMeasureColumnModel(String selectedTableNode, Locale locale) throws HCMCoreException
    {
        String[] columns = {RB.getString("Admin.NewCube.include.txt",locale),
                                RB.getString("Admin.NewCube.columnlabel.txt", locale),
                                RB.getString("Admin.NewCube.count.txt", locale),
                                RB.getString("Admin.NewCube.min.txt", locale),
                                RB.getString("Admin.NewCube.max.txt", locale),
                                RB.getString("Admin.NewCube.sum.txt", locale),
                                RB.getString("Admin.NewCube.numbermissing.txt", locale),
                                RB.getString("Admin.NewCube.unassignedsumsg.txt", locale),
                                RB.getString("Admin.NewCube.avg.txt", locale),
                                RB.getString("Admin.NewCube.range.txt", locale)};

        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
        Vector<Vector<String>> rowVector = getCubeMeasuresColumnRowsVector(selectedTableNode);
        DefaultTableModel cubeMeasureColumnModel = new DefaultTableModel(rowVector.size(), columnVector.size());
        cubeMeasureColumnModel.setDataVector(rowVector, columnVector);
        return cubeMeasureColumnModel;
    }
    /**
     * Same ten-column layout as the other overload, but the rows come from a list the caller
     * already holds. They are not refetched or filtered, so the method does no broker call and
     * declares no checked exception.
     */
    public static DefaultTableModel getCubeMeasureColumnModel(List<HcmMetaColumn> selectedColMeasures, Locale locale)
    {
        String[] columns = {RB.getString("Admin.NewCube.include.txt",locale),
                                RB.getString("Admin.NewCube.columnlabel.txt", locale),
                                RB.getString("Admin.NewCube.count.txt", locale),
                                RB.getString("Admin.NewCube.min.txt", locale),
                                RB.getString("Admin.NewCube.max.txt", locale),
                                RB.getString("Admin.NewCube.sum.txt", locale),
                                RB.getString("Admin.NewCube.numbermissing.txt", locale),
                                RB.getString("Admin.NewCube.unassignedsumsg.txt", locale),
                                RB.getString("Admin.NewCube.avg.txt", locale),
                                RB.getString("Admin.NewCube.range.txt", locale)};

        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
        Vector<Vector<String>> rowVector = getCubeMeasuresColumnRowsVector(selectedColMeasures);
        DefaultTableModel cubeMeasureColumnModel = new DefaultTableModel(rowVector.size(), columnVector.size());
        cubeMeasureColumnModel.setDataVector(rowVector, columnVector);
        return cubeMeasureColumnModel;
    }
    /**
     * Builds a combo-box model listing only the tables the SecurityDTO is authorized for. Each
     * entry shows the table description and carries the table id as its value. Entries follow the
     * iteration order of the returned map.
     */
    public static DefaultComboBoxModel getDataSourceComboBoxModel(Locale locale, SecurityDTO securityDTO) throws HCMCoreException
    {
        Map<String, TableMetaBean> dataSourceMap = DataDictionaryService.getAuthorizedTables(securityDTO);
        Iterator<String> iterator = dataSourceMap.keySet().iterator();
        DefaultComboBoxModel dataSourceModel = new DefaultComboBoxModel();
        while (iterator.hasNext())
        {
            String key = iterator.next();
            TableMetaBean tableMetaBean = dataSourceMap.get(key);
            JavaScriptNode dataSourceNode = new JavaScriptNode();
            dataSourceNode.setText(tableMetaBean.getDescription());
            // The id is stored as a string because the node's value is text.
            dataSourceNode.setValue(String.valueOf(tableMetaBean.getId()));
            dataSourceModel.addElement(dataSourceNode);
        }
        return dataSourceModel;
    }
    /**
     * Fetches the analysis columns of the selected table and keeps only those fit to be cube
     * measures. Each kept column yields the same ten cells as the overload below.
     */
    private static Vector<Vector<String>> getCubeMeasuresColumnRowsVector (String selectedTableNode) throws HCMCoreException
    {
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        List<HcmMetaColumn> hcmMetaColumnList = AdminDataBroker.getAnalysisColumnListForTable(selectedTableNode);
        for (HcmMetaColumn hcmMetaColumn : hcmMetaColumnList)
        {
        	// Character and hidden columns cannot be cube measures
        	if(((hcmMetaColumn.getDataType() == null) || (!hcmMetaColumn.getDataType().equalsIgnoreCase("CHAR"))) && (hcmMetaColumn.getIsHidden() != 1))
        	{
	            Vector<String> rowDataVector = new Vector<String>();
	            rowDataVector.add(String.valueOf(hcmMetaColumn.getId()));
	            rowDataVector.add(hcmMetaColumn.getColumnLabel());
	            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatCount()));
	            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatMin()));
	            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatMax()));
	            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatSum()));
	            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getNMiss()));
	            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getUss()));
	            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatAvg()));
	            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatRange()));
	            rowVector.add(rowDataVector);
        	}
        }

        return rowVector;
    }
    /**
     * Takes the caller's list as it is, with no type or hidden filtering. An empty list gives a
     * model with headers and no rows.
     */
    private static Vector<Vector<String>> getCubeMeasuresColumnRowsVector (List<HcmMetaColumn> hcmMetaColumnList)
    {
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        for (HcmMetaColumn hcmMetaColumn : hcmMetaColumnList)
        {
            Vector<String> rowDataVector = new Vector<String>();
            rowDataVector.add(String.valueOf(hcmMetaColumn.getId()));
            rowDataVector.add(hcmMetaColumn.getColumnLabel());
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatCount()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatMin()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatMax()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatSum()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getNMiss()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getUss()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatAvg()));
            rowDataVector.add(booleanIntToStringConverter(hcmMetaColumn.getStatRange()));
            rowVector.add(rowDataVector);
        }
        return rowVector;
    }
}
