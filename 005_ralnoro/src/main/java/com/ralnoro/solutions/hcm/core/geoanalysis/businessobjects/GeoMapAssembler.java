/*
 * Builds the map chart for one geographic-analysis level by turning the settings in a
 * GeographicAnalysisContainer into SQL text, table models and chart settings. generateMap drives
 * the whole flow. It checks the map link columns, then builds a spatial query over the map table
 * and a response query over the response table, alone or joined to the map reference table on
 * EMPLOYEE_ID. It then checks the response link columns, adds an id filter and wraps both result
 * sets in a map data model. Classification, tooltip, annotation, colour and drill-down link
 * settings are added last. The container is read throughout and written only when a tolerated
 * link-field error occurs, and the id list set on the assembler limits the response rows of each
 * later map.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.businessobjects;

import com.ralnoro.actionprovider.Area;
import com.ralnoro.actionprovider.HttpAction;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.entities.AttributeDescriptorInterface;
import com.ralnoro.graphics.components.AnalysisVariable;
import com.ralnoro.graphics.components.CategorizationModel;
import com.ralnoro.graphics.components.ClassificationVariable;
import com.ralnoro.graphics.components.ClassificationVariableList;
import com.ralnoro.graphics.components.FillStyle;
import com.ralnoro.graphics.components.Variable;
import com.ralnoro.graphics.components.VariableList;
import com.ralnoro.graphics.components.mapchart.MapChartModel;
import com.ralnoro.graphics.components.mapchart.MapChartTableDataModel;
import com.ralnoro.graphics.components.mapchart.SpatialDataModel;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.html.MapChart;
import com.ralnoro.solutions.hcm.core.bipgraph.common.WRSGraphStyle;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoDefaultTableModel;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoDrillDownData;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.geoanalysis.util.GeoUtil;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * Holds no result between calls; each generateMap call rebuilds every query and model from the
 * current container state and id list.
 */
public class GeoMapAssembler {
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeoMapAssembler.class);
    /**
     * Read once per instance, so the debug logging done here follows the log level in force when
     * the assembler was created.
     */
    private boolean debugOn = logger.isDebugEnabled();
    /**
     * Shared by every method as the source of table names, link fields, colours and levels;
     * generateMap also writes an error code and message back into it.
     */
    private GeographicAnalysisContainer geoContainer;
    /**
     * Row ids handed to GeoUtil.appendSearchId when the response query is built; the setter can
     * replace them between generateMap calls.
     */
    private int[] id_list;

    public GeoMapAssembler(GeographicAnalysisContainer geoContainer,
            int[] id_list) {
        // Both arguments are stored by reference, so later changes the caller makes to the
        // container or the array are seen by this assembler.
        this.geoContainer = geoContainer;
        this.id_list = id_list;
    }

    /**
     * Runs the whole assembly in a fixed order: spatial validation, spatial query, response query,
     * response validation, id filter, then the models and chart. A later step relies on values an
     * earlier one produced, such as the table chosen for the authorized columns or the where
     * buffer used for annotation.
     */
    public MapChart generateMap(int level, GeoDrillDownData drilledData,
            boolean isBreadCrumb, SecurityDTO securityDTO, Locale locale)
            throws HCMCoreException {
        TableModel spatialTableDataModel = null;
        TableModel responseTableDataModel = null;
        VariableList linkFieldVariableList = null;
        Variable[] toolTipData = null;
        // Stays 0 unless response link validation fails with the tolerated code 1; a non-zero
        // value stops the id filter from being added.
        int error_code = 0;
        // validate spatial link field
        validateSpatialLinkFields(locale);
        // generate spatial query
        String spatial_data_query = generateSpatialDataQuery(drilledData);
        if (debugOn) {
            logger.debug("spatial_data_query=" + spatial_data_query);
        }
        // spatial table for the current level
        spatialTableDataModel = GeoUtil.createTableModel(spatial_data_query);
        // generate response query
        StringBuilder response_data_query = generateResponseDataQuery(
                drilledData, securityDTO, locale);
        // Adds the container's extra condition with the right connector, found by looking for "
        // WHERE " with its spaces. For example, "SELECT  T.A FROM T WHERE T.A='x'" gets " AND "
        // plus the condition, while a query with no where clause gets " WHERE " instead. Both
        // inner branches append " AND ", so an existing AND does not change the result.
        if (response_data_query!=null && geoContainer.getActiveAND_lastRecQuery()!=null) {
            if (response_data_query.indexOf(" WHERE ")!=-1) {
                if (response_data_query.indexOf(" AND ") == -1) {
                    response_data_query.append(" AND ");
                } else {
                    response_data_query.append(" AND ");
                }
            } else {
                response_data_query.append(" WHERE ");
            }
            response_data_query.append(geoContainer.getActiveAND_lastRecQuery());
        }
        Map<String,ColMetaBean> metaColumnBeanMap=null;
        // Picks the same table that generateResponseDataQuery reads its link columns from: the
        // response table when it holds the map link columns itself, and the map reference table
        // otherwise.
        String table=(geoContainer.isMapLinkFieldColumnPresent()) ? 
                geoContainer.getResponseTableName() :
                geoContainer.getMapReferenceTable();
        // This authorized-column map feeds both the response link validation and the
        // classification variables; when it is null, the validation is skipped and no
        // classification variables are built.
        metaColumnBeanMap = DataDictionaryService.getAuthorizedColumnsMap(
                table,
                securityDTO);
        // validate link fields of response table
        try
        {
            if (metaColumnBeanMap != null) {
                validateResponseLinkFields(
                        metaColumnBeanMap,
                        locale);
            }
        }
        catch(GeoAnalysisException geoEx)
        {
            // Only code 1 is tolerated: a link field is missing from the authorized columns, but
            // the map reference table metadata still knows it. That case is recorded in the
            // container and the query builder is handed to GeoUtil.attachEmptyRecordQuery, so the
            // map is still drawn; every other code is rethrown.
            if(geoEx.getErrorCode()!=1)throw geoEx;
            error_code=geoEx.getErrorCode();
            geoContainer.setErrorCode(geoEx.getErrorCode());
            geoContainer.setErrorMsg(geoEx.getMessage());
            GeoUtil.attachEmptyRecordQuery(table, response_data_query);
        }
        StringBuilder whereBuff=null;
        // whereBuff stays null after a tolerated error, which also keeps setAnnotatedMap from
        // adding its HCM_UNIQ_ID condition.
        if(error_code==0){
            whereBuff=GeoUtil.appendSearchId(response_data_query,id_list,geoContainer);
        }
        if (debugOn) {
            logger.debug("response_data_query=" + response_data_query);
        }

        // Built from the finished query text, so every append above must happen before this point.
        responseTableDataModel = new GeoDefaultTableModel(
                response_data_query.toString(), securityDTO);

        // The spatial side is keyed by the map link fields, while the classification variables
        // below come from the response link fields; the two lists pair up the map areas with the
        // response rows.
        linkFieldVariableList = new VariableList(
                geoContainer.getMapLinkFields());

        SpatialDataModel spatialData = new SpatialDataModel(
                spatialTableDataModel, linkFieldVariableList);

        MapChartTableDataModel mapData = new MapChartTableDataModel(
                responseTableDataModel, spatialData);
        ClassificationVariableList classificationList = new ClassificationVariableList(
                generateClassificationVariable(metaColumnBeanMap));

        mapData.setIdentificationVariable(classificationList);
        // set annotation
        if (drilledData.isAnnotatedTablePresent()&&!geoContainer.isZeroSearchResult()) {
            setAnnotatedMap(mapData, drilledData,whereBuff);
        }

        // Null when the container has no analysis variables, and then no data tip is set.
        toolTipData = generateAnalysisVariable();
        if (toolTipData != null) {
            mapData.setDataTipVariable(toolTipData);
        }
        MapChart mapChart = null;
        // Any exception from building the chart, including a bad colour string passed to
        // Color.decode, is logged and turned into a GeoAnalysisException. Its message names the
        // map table and response table descriptions, which stay empty strings when no table
        // metadata map is returned, and the original exception is kept as the cause.
        try {
            mapChart = createMapChart(mapData);
        } catch (Exception exp) {
            if(exp.getMessage()!=null)
            logger.error(exp.getMessage());
            TableMetaBean tableMetaBean = null;
            String mapTableLable = "";
            String responseTableLable = "";
            Map<String, TableMetaBean> tableMetaBeanMap = DataDictionaryService
                    .getTablesMetaData();
            if (tableMetaBeanMap != null) {
                tableMetaBean = tableMetaBeanMap.get(geoContainer
                        .getMapTableName());
                mapTableLable = tableMetaBean.getDescription();
                tableMetaBean = tableMetaBeanMap.get(table);
                responseTableLable = tableMetaBean.getDescription();
            }
            throw new GeoAnalysisException(RB.formatString(
                    "GeographicAnalysis.linkfieldmismach.fmt.txt", locale,
                    mapTableLable, responseTableLable), exp);
        }
        // Built here only for the colour variable set below.
        CategorizationModel categorizationModel = CategorizationModel
                .newCategorizationModel(
                        12000,
                        0);
        // A chart for a BIP graph gets a border and never gets drill-down links; other charts get
        // links only while drill-down is enabled and the last level has not been reached.
        if (geoContainer.isFromBIPGraph()) {
            mapChart.setBorderWidth(1);
        } else if (geoContainer.isDrillDownEnabled()&&!geoContainer.isMaxLevel()) {
            addReportLinking(mapChart, isBreadCrumb);
        }
        // Set after createMapChart, on the same mapData instance the chart was built from.
        mapData.setColorVariable(new AnalysisVariable(null, null, null,
                geoContainer.getLegendName(),
                10502,
                categorizationModel, null));
        return mapChart;
    }

    /**
     * Selects every column of the map table. The drill-down spatial clause is appended as it
     * stands with no separator, so it has to carry its own leading space and keyword.
     */
    private String generateSpatialDataQuery(GeoDrillDownData drilledData) {
        StringBuilder query = new StringBuilder();
        query.append("SELECT  ").append('*').append(
                " FROM ").append(geoContainer.getMapTableName());
        if (drilledData.getDrillDownSpatialWhereClause() != null) {
            query.append(drilledData.getDrillDownSpatialWhereClause());  
        }        
        return query.toString();
    }
    
    /**
     * Returns a builder rather than a String so that generateMap can go on appending conditions
     * and the id filter to the same text.
     */
    private StringBuilder generateResponseDataQuery(
            GeoDrillDownData drilledData, SecurityDTO securityDTO,
            Locale locale) throws HCMCoreException {
        StringBuilder listOfLinkColumns = null;
        String listOfAllColumns = null;
        StringBuilder responseQuery = new StringBuilder();
        // Without link columns in the response table and without a reference table, there is
        // nothing to read the link values from, so the query cannot be built.
        if (!geoContainer.isMapLinkFieldColumnPresent()&&
                geoContainer.getMapReferenceTable() == null){
            logger.debug("Geographic Analysis 'Map Reference table' is not available or is restricted.");
            throw new GeoAnalysisException(RB.getString("GeographicAnalysis.mapreference.notpresent.txt", locale));
        }
        if (geoContainer.getResponseTableName().equalsIgnoreCase(geoContainer.getMapReferenceTable())
                || geoContainer.isMapLinkFieldColumnPresent()) {
            // Response table is the reference table or holds the link fields
            // itself
            listOfLinkColumns = getResponseLinkFieldColumns(false);
            // Null only when the container has no response link fields at all; an empty array
            // gives an empty list instead.
            if (listOfLinkColumns == null) {
                logger.error("Link fields are null for "
                        + geoContainer.getResponseTableName());
                throw new GeoAnalysisException(
                        RB.formatString(
                                "hcmconfig.geographic.omr.linkfield.notfound.fmt.txt",
                                locale, geoContainer
                                        .getResponseTableNameDescription(), ""));
            }
            listOfAllColumns = appendStatisticsResponseColumns(false,
                    listOfLinkColumns);
            responseQuery.append("SELECT  ").append(
                    listOfAllColumns);
            responseQuery.append(" FROM ").append(
                    geoContainer.getResponseTableName());
            if (drilledData.getDrillDownResponseWhereClause() != null) {
                responseQuery.append(drilledData
                        .getDrillDownResponseWhereClause());
            }
        } else {
            // When response table and table has linkfield in reference table
            // are not same
            if (debugOn) {
                logger.debug("Applying join...");
            }
            // Join form: the link columns are qualified with the reference table, while the
            // analysis columns stay qualified with the response table. For example: "SELECT
            // REF.COUNTRY,EMP.SALARY FROM REF JOIN EMP ON REF.EMPLOYEE_ID=EMP.EMPLOYEE_ID".
            listOfLinkColumns = getResponseLinkFieldColumns(true);
            if (listOfLinkColumns != null) {
                listOfAllColumns = appendStatisticsResponseColumns(false,
                        listOfLinkColumns);
            }
            responseQuery.append("SELECT  ").append(
                    listOfAllColumns);
            responseQuery.append(" FROM ").append(
                    geoContainer.getMapReferenceTable()).append(
                    " JOIN ").append(
                    geoContainer.getResponseTableName()).append(
                    " ON ").append(
                    geoContainer.getMapReferenceTable()).append(
                    '.').append("EMPLOYEE_ID").append(
                    '=').append(
                    geoContainer.getResponseTableName()).append(
                    '.').append("EMPLOYEE_ID");
            // The same drill-down response clause is used in both forms and appended verbatim
            // after the FROM or JOIN part.
            if (drilledData.getDrillDownResponseWhereClause() != null) {
                responseQuery.append(drilledData
                        .getDrillDownResponseWhereClause());
            }
        }
        return responseQuery;
    }

    /**
     * Builds the comma separated list of table qualified response link field
     * columns.
     * 
     * @param isJoin qualify with the map reference table instead of the
     *            response table
     * @return the column list, or null if there are no link fields
     */
    private StringBuilder getResponseLinkFieldColumns(boolean isJoin) {
        StringBuilder sb = null;
        String[] linkFields = this.geoContainer.getResponseLinkFields();
        String refTableName=null;
        if(isJoin)
            refTableName=geoContainer.getMapReferenceTable();
        else
            refTableName=geoContainer.getResponseTableName();
        if (linkFields != null) {
            sb = new StringBuilder();
            int count = linkFields.length;
            for (int i = 0; i < count; i++) {
                // Puts a comma before every field except the first, so ["A","B"] with table T
                // gives "T.A,T.B".
                if (i != 0) {
                    sb.append(',');
                }
                sb.append(refTableName).append(
                        '.').append(linkFields[i]);
            }
        }
        return sb;
    }

    /**
     * Append the statistics response column
     * 
     * @param isJoin
     * @param query
     * @return
     */
    private String appendStatisticsResponseColumns(boolean isJoin,
            StringBuilder query) {
        // Appends to the caller's builder, so the link column list passed in is changed as well as
        // returned as text. Each analysis variable adds ",RESPONSE_TABLE.NAME", always qualified
        // with the response table.
        HCMBIPVariable[] analysisBIPVariableList = geoContainer
                .getAnalysisBIPVariableList();
        if (analysisBIPVariableList != null) {
            int count = analysisBIPVariableList.length;
            for (int i = 0; i < count; i++) {
                query.append(',').append(
                        geoContainer.getResponseTableName()).append(
                        '.').append(
                        analysisBIPVariableList[i].getName());
            }
        }
        return query.toString();
    }

    private MapChart createMapChart(MapChartTableDataModel mapData) {
        // Statistics are switched on before the chart is built from the model.
        mapData.setStatisticEnabled(true);
        MapChart mapChart = new MapChart(mapData);
        MapChartModel chartModel = mapChart.getGraphModel();
        chartModel.setEmptyPolicy(10201);
        // add graph style
        WRSGraphStyle wrsStyle = new WRSGraphStyle(12302);
        FillStyle backgroundFillStyle = wrsStyle.getBackgroundFillStyle();
        backgroundFillStyle.setFillType(20000);
        backgroundFillStyle.setSolidFillColor(Color.white);
        wrsStyle.setBackgroundFillStyle(backgroundFillStyle);
        mapChart.applyGraphStyle(wrsStyle);

        // set the start and end colors
        String startColor = geoContainer.getStartColor();
        String endColor = geoContainer.getEndColor();

        // Colours are parsed with Color.decode, which accepts forms such as "#336699" or
        // "0x336699". An empty or null setting leaves the default colour in place.
        if (startColor != null && !"".equals(startColor)) {
            chartModel.getDataElementStyles().setContinuousFillTwoColorStartColor(
                    Color.decode(geoContainer.getStartColor()));
        }
        if (endColor != null && !"".equals(endColor)) {
            // The end colour also becomes the solid fill of the first data element fill style, not
            // only the end of the two-colour range.
            chartModel.getDataElementStyles().getFillStyles()[0]
                    .setSolidFillColor(Color.decode(geoContainer.getEndColor()));
            chartModel.getDataElementStyles().setContinuousFillTwoColorEndColor(
                    Color.decode(geoContainer.getEndColor()));
        }
        // Both size bounds keep a 4:3 ratio, 600x450 up to 1200x900.
        mapChart.setMinimumSize(new Dimension(600, 450));
        mapChart.setMaximumSize(new Dimension(1200, 900));
        return mapChart;
    }

    /**
     * Adds a drill down link to the next map level on the data areas.
     * 
     * @param mapChart
     * @param isBreadCrumb
     */
    private void addReportLinking(MapChart mapChart, boolean isBreadCrumb) {
        // Attaches one URL action to the data areas of this chart so that clicking an area
        // requests the next map level.
        HttpActionProvider actionProvider = new HttpActionProvider();
        mapChart.setActionProvider(actionProvider);
        mapChart.setAllActionsVisible(true);

        actionProvider.setName("mapChartAP");
        HttpAction httpAction = new HttpAction();
        httpAction.setActionType("URLAction");
        int currentLevel = geoContainer.getCurrentMaplevel();
        StringBuilder url = new StringBuilder("GeoAnalysis.do");
        url.append('?').append("level");
        // Increments only the local copy, so the container's current level is unchanged. With
        // level 2 and isBreadCrumb false, the base is
        // "GeoAnalysis.do?level=3&geo_command=PROCEED&fromDrill=Y&drillType=Y".
        url.append('=').append(++currentLevel);
        url.append('&');
        url.append("geo_command");
        url.append('=').append("PROCEED");
        url.append('&');
        url.append("fromDrill");
        url.append('=').append('Y');
        if (!isBreadCrumb) {
            url.append('&');
            url.append("drillType");
            url.append('=').append("Y");
        }
        httpAction.setURLBase(url.toString());
        // The "%areaValue" text is stored under "Name" as it stands.
        httpAction.putValue("Name", "%areaValue");
        httpAction.setExternal(true);
        // set attribute for passing the parameter
        AttributeDescriptorInterface adi = null;
        // Each response link field is registered as an action attribute with a null value and the
        // CUSTOM supplemental property set to TRUE. The container must return a non-null array
        // here, because the for-each loop needs one.
        for (String drillDown_link : geoContainer.getResponseLinkFields()) {
            httpAction.putValue(drillDown_link, null);
            adi = httpAction.getAttributeDescriptor(drillDown_link);
            adi.setSupplementalProperty("CUSTOM", Boolean.TRUE);
        }
        ArrayList<MapChart> viewers = new ArrayList<MapChart>();
        viewers.add(mapChart);
        // The action is bound only to the data value area, and only for this single chart.
        actionProvider.setAction(httpAction, viewers, new Area(
                "DATA_VALUE_AREA"));
    }

    /**
     * Returns one slot per response link field, or null when the authorized map or the link fields
     * are null. Metadata comes from the authorized map first and from the reference table metadata
     * second. A slot stays null when neither source knows the column, and the label falls back to
     * the column name when it is null or empty.
     */
    private ClassificationVariable[] generateClassificationVariable(
            Map<String, ColMetaBean> metaColumnBeanMap) throws HCMCoreException {
        ClassificationVariable[] classificationVariables = null;
        ColMetaBean columnMD = null;
        String label = null;
        String[] linkFields=geoContainer.getResponseLinkFields();
        if (metaColumnBeanMap != null&&linkFields!=null) {
            
            int len = linkFields.length;
            classificationVariables = new ClassificationVariable[len];
            for (int i = 0; i < len; i++) {
                if (metaColumnBeanMap.containsKey(linkFields[i])) {
                    columnMD = metaColumnBeanMap.get(linkFields[i]);
                } else {
                    columnMD = DataDictionaryService.getColumnMetaData(
                            geoContainer.getMapReferenceTable(),
                            linkFields[i]);
                    if (columnMD == null && logger.isDebugEnabled())
                        logger.debug("link field" + linkFields[i]
                                + " not authorized");
                }
                if (columnMD != null) {
                    label = (columnMD.getLabel() == null || columnMD
                            .getLabel().equals("")) ? columnMD.getName()
                            : columnMD.getLabel();
                    classificationVariables[i] = new ClassificationVariable(
                            columnMD.getName(),
                            columnMD.getFormat(),
                            null, label, 10400);
                }
            }
        }
        return classificationVariables;
    }

    /**
     * The array length equals the number of analysis variables; an entry whose name is null stays
     * null. The statistics name is passed through GeoUtil.replaceStatistics before it goes into
     * the variable.
     */
    private Variable[] generateAnalysisVariable() {
        HCMBIPVariable[] analysisBIPVariableList = null;
        Variable[] variableList = null;
        analysisBIPVariableList = geoContainer.getAnalysisBIPVariableList();
        if (analysisBIPVariableList != null) {
            int len = analysisBIPVariableList.length;
            variableList = new Variable[len];

            for (int i = 0; i < len; i++) {
                if(analysisBIPVariableList[i].getName() != null )
                variableList[i] = new AnalysisVariable(analysisBIPVariableList[i]
                        .getName(), analysisBIPVariableList[i].getFormat(),
                        null,analysisBIPVariableList[i].getLabel(),GeoUtil
                        .replaceStatistics(analysisBIPVariableList[i]
                                .getStatisticsName()));
            }
        }
        return variableList;
    }

    /**
     * Builds a where clause for the annotation table from the drilled values stored for the
     * current level, one equality per map link field that has a value, with single quotes doubled.
     * With values COUNTRY=US and STATE=D'X and table T_ANNO, the result is " WHERE
     * T_ANNO.COUNTRY='US' AND T_ANNO.STATE='D''X'". It returns null when no values exist for the
     * level or there are no link fields.
     */
    public StringBuilder generateAnnotatedQuery(String annotatedTableName) {
        // Creates where for the link_fields
        Map<String, Map<String, String>> linkFieldHolder = geoContainer
                .getLinkFieldsWithDrilledValues();
        StringBuilder whereClauseAnnoQuery = null;
        if (linkFieldHolder != null) {
            Map<String, String> linkFieldsWithDrilledValues = linkFieldHolder
                    .get(String.valueOf(geoContainer.getCurrentMaplevel()));
            String[] linkFields = geoContainer.getMapLinkFields();
            String linkParamValue = null;

            if (linkFieldsWithDrilledValues != null && linkFields != null) {
                whereClauseAnnoQuery = new StringBuilder(
                        " WHERE ");
                int count = linkFields.length;
                for (int k = 0; k < count; k++) {
                    linkParamValue = linkFieldsWithDrilledValues
                            .get(linkFields[k]);
                    if(k==0){
                        if(linkParamValue!=null){
                            whereClauseAnnoQuery.append(annotatedTableName).append(
                                    '.').append(linkFields[k])
                                    .append("='").append(
                                            linkParamValue.replace("'", "''")).append(
                                            '\'');
                        }
                    }else{
                        if(linkParamValue!=null){
                            whereClauseAnnoQuery.append(" AND ").append(annotatedTableName).append(
                                    '.').append(linkFields[k])
                                    .append("='").append(
                                            linkParamValue.replace("'", "''")).append(
                                            '\'');
                        }
                    }
                }
                if (logger.isDebugEnabled()){
                    logger.debug("anno whereclause query is "
                            + whereClauseAnnoQuery.toString());
                }
            }
        }
        return whereClauseAnnoQuery;

    }

    /**
     * @param mapData
     * @param drilledData
     * @param whereInBuff
     */
    public void setAnnotatedMap(MapChartTableDataModel mapData,
            GeoDrillDownData drilledData,StringBuilder whereInBuff) throws HCMCoreException {
        StringBuilder whereTableBuff=new StringBuilder();
        TableModel annotationModel = null;
        // With map table geo_states, this gives the annotation table name GEO_STATES_ANNO.
        String annotatedTableName = (geoContainer.getMapTableName() + "_ANNO")
                .toUpperCase();
        StringBuilder annoQuery = new StringBuilder();
        annoQuery.append("SELECT  ").append('*')
                .append(" FROM ").append(
                        annotatedTableName);
        // The drill-down annotation clause is appended only when one is set.
        if (drilledData.getDrillDownAnnotatedWhereClause() != null) {
            // Appended verbatim, so the clause must carry its own leading space and keyword.
            annoQuery.append(drilledData
                    .getDrillDownAnnotatedWhereClause());
        }
        if(whereInBuff!=null){
            // The text from whereInBuff follows directly after " TABLE.HCM_UNIQ_ID ", so it must
            // complete the condition that starts at that column name.
            whereTableBuff.append(' ').append(annotatedTableName).append('.').append("HCM_UNIQ_ID ");
            // Uses the same connector choice as generateMap: " AND " when a " WHERE " is already
            // present, " WHERE " otherwise.
            if(annoQuery.indexOf(" WHERE ")!=-1){
                if(annoQuery.indexOf(" AND ")==-1)
                    annoQuery.append(" AND ");
                else
                    annoQuery.append(" AND ");
            }
            else{
                annoQuery.append(" WHERE ");
            }
            annoQuery.append(whereTableBuff).append(whereInBuff);
        }
        if (debugOn)
            logger
                    .debug("Annotated query for the level is "
                            + annoQuery.toString());
        annotationModel = GeoUtil.createTableModel(annoQuery
                .toString());
        // Replaces the model inside the annotation holder that mapData already owns, rather than
        // setting a new holder.
        mapData.getAnnotationModel().setModel(annotationModel);
    }
    
    /**
     * validates the link fields with reference table or the response table
     * 
     * @throws HCMCoreException
     */
    private void validateResponseLinkFields(
            Map<String, ColMetaBean> metaColumnBeanMap, Locale locale)
            throws HCMCoreException {
        String[] linkFields = geoContainer.getResponseLinkFields();
        ColMetaBean colMetaBean = null;
        String tableName = null;
        // When the response table holds the link columns itself, only its presence is checked.
        // Otherwise the reference table must exist and both tables must expose EMPLOYEE_ID,
        // because the join built in generateResponseDataQuery uses that column.
        if (this.geoContainer.isMapLinkFieldColumnPresent()) {
            tableName = this.geoContainer.getResponseTableName();
            if (tableName == null){
                logger.debug("Geographic Analysis 'Information table' is not available or is restricted.");
                throw new GeoAnalysisException(RB.getString("GeographicAnalysis.responseTable.notpresent.txt", locale));
            }
        } else {
            tableName = this.geoContainer.getMapReferenceTable();
            if (tableName == null){
                logger.debug("Geographic Analysis 'Map Reference table' is not available or is restricted.");
                throw new GeoAnalysisException(RB.getString("GeographicAnalysis.mapreference.notpresent.txt", locale));
            }
            colMetaBean = DataDictionaryService.getColumnMetaData(
                    this.geoContainer.getResponseTableName(),
                    "EMPLOYEE_ID");
            if (colMetaBean == null) {
                logger.debug("Link field "+"EMPLOYEE_ID"+"is not present or is not permitted in response table "
                        + geoContainer.getResponseTableName());
                throw new GeoAnalysisException(RB.formatString(
                        "GeographicAnalysis.linkField.notpresent.response.txt",
                        locale, "EMPLOYEE_ID", geoContainer
                                .getResponseTableName()));
            }
            colMetaBean = DataDictionaryService.getColumnMetaData(
                    tableName,
                    "EMPLOYEE_ID");
            if (colMetaBean == null) {
                logger.debug("Link field "+"EMPLOYEE_ID"+"is not present or is not permitted in response table "+tableName);
                throw new GeoAnalysisException(RB.formatString("GeographicAnalysis.linkField.notpresent.response.txt", locale, "EMPLOYEE_ID", tableName));
            }
        }
        // Stops at the first link field that is missing from the authorized column map or has no
        // name. The error code is 1 when the reference table metadata still knows the field and 2
        // when it does not, and generateMap tolerates only code 1.
        for (String linkFieldVar : linkFields) {
            colMetaBean = metaColumnBeanMap.get(linkFieldVar);
            if (colMetaBean == null||colMetaBean.getName()==null) {// check link fields
                logger.debug("Link field " + linkFieldVar
                        + "is not present or is not permitted in response table "
                        + tableName);
                
                GeoAnalysisException geoException = new GeoAnalysisException(RB
                        .formatString(
                                "GeographicAnalysis.linkField.notpresent.response.txt",
                                locale, linkFieldVar, tableName));
                colMetaBean = DataDictionaryService.getColumnMetaData(
                        geoContainer.getMapReferenceTable(), linkFieldVar);
                geoException.setErrorCode(1);
                if (colMetaBean == null) {
                    geoException
                            .setErrorCode(2);
                }
                throw geoException;
            }
        }

    }

    /**
     * validates the spatial link fields against the map table
     * 
     * @throws HCMCoreException
     */
    private void validateSpatialLinkFields(Locale locale)
            throws HCMCoreException {
        String[] linkFields = this.geoContainer.getMapLinkFields();
        ColMetaBean colMetaBean = null;
        String tableName = this.geoContainer.getMapTableName();
        // Checks each map link field against the map table metadata and throws for the first one
        // with no metadata or no column name.
        for (String linkFieldVar : linkFields) {
            colMetaBean = DataDictionaryService.getColumnMetaData(tableName,
                    linkFieldVar);
            if (colMetaBean == null||colMetaBean.getName()==null) {// check link fields
                logger.debug("Link field " + linkFieldVar
                        + "is not present in map table" + tableName);
                throw new GeoAnalysisException(RB.formatString(
                        "GeographicAnalysis.linkField.notpresent.map.txt",
                        locale, linkFieldVar, tableName));
            }
        }

    }

    /**
     * @return the id_list
     */
    public int[] getId_list() {
        // Returns the stored array itself, so changes made to it affect later generateMap calls.
        return id_list;
    }

    /**
     * @param id_list
     *            the id_list to set
     */
    public void setId_list(int[] id_list) {
        // Takes effect on the next generateMap call, when the response query's id filter is built
        // from this array.
        this.id_list = id_list;
    }
}
