/*
 * Builds a line chart from the variables of an HCMBIPGraphVariableModel. It forms a SELECT over
 * the model's data source, restricted by the id list, and loads the rows into a table model. It
 * then maps the category, response, subgroup, horizontal and vertical variables onto a
 * LineChartTableDataModel and styles the resulting chart. The styling helpers share the model's
 * DataElementStyles: two ensure-methods grow the marker and line-style arrays to three entries,
 * and the setters then write the first three slots, so the marker setter must run before the
 * interpolation setter. If the category column is judged null, the chart shows a placeholder data
 * model and an error message, and the chart is returned wrapped in an HCMBIPGraphDTO.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.businessobjects;

import com.ralnoro.graphics.components.AnalysisVariable;
import com.ralnoro.graphics.components.AnalysisVariableList;
import com.ralnoro.graphics.components.ClassificationVariable;
import com.ralnoro.graphics.components.ClassificationVariableList;
import com.ralnoro.graphics.components.DataElementStyles;
import com.ralnoro.graphics.components.GraphConstants;
import com.ralnoro.graphics.components.MarkerStyle;
import com.ralnoro.graphics.components.MessageModel;
import com.ralnoro.graphics.components.StrokeLineStyle;
import com.ralnoro.graphics.components.linechart.LineChartModel;
import com.ralnoro.graphics.components.linechart.LineChartTableDataModel;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.html.LineChart;
import com.ralnoro.solutions.hcm.core.bipgraph.common.WRSGraphStyle;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.DummyDataModel;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoDefaultTableModel;
import com.ralnoro.solutions.hcm.core.geoanalysis.util.GeoUtil;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.util.List;
import java.util.Locale;

import javax.swing.table.TableModel;

public class HCMBIPLineAssembler {

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMBIPLineAssembler.class.getName());
    /**
     * Number of marker styles that the marker helpers guarantee and fill; the setters index slots
     * 0 to 2 directly, so this must stay at least 3.
     */
    private static final int MAX_NOS_MARKERS = 3;
    /**
     * Number of line styles that the line helpers guarantee and fill; like the marker count, it
     * must stay at least 3 because slots 0 to 2 are written without further checks.
     */
    private static final int MAX_NOS_LINE_STYLES = 3;
    /**
     * extract the data for BIPGraph Variables and to create the LINE chart
     * model.
     *
     * @param hcmBIPGraphModel
     * @param id_list
     * @param securityDTO
     * @param locale
     * @return
     * @throws HCMCoreException
     */
    public HCMBIPGraphDTO createLineChart(HCMBIPGraphVariableModel hcmBIPGraphModel, int[] id_list, SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
        // lineChart stays null unless both id_list and the model are non-null; in that case no
        // exception is thrown and the returned DTO simply carries a null base graph.
        LineChart lineChart = null;
        LineChartTableDataModel lineChartTableDataModel = null;
        TableModel responseDataModel = null;
        if (id_list != null && hcmBIPGraphModel != null) {
            StringBuilder response_data_query = null;
            if (logger.isDebugEnabled()) {
                logger.debug("bipModel is" + hcmBIPGraphModel);
            }
            // The columns of all BIP variables form the select list; a null or empty list leaves
            // the chart data model null, which is turned into a GeoAnalysisException just below.
            List<String> columnList = hcmBIPGraphModel.getAllBIPVariableColumns();
            if (columnList != null && columnList.size() > 0) {
                response_data_query = new StringBuilder("SELECT  ");
                response_data_query.append(HCMBIPGraphUtil.getBIPcolumnsForQuery(columnList, hcmBIPGraphModel.getDataSource()));
                response_data_query.append(" FROM ").append(hcmBIPGraphModel.getDataSource());
                // HCMBIPGraphUtil turns the id list into the search restriction and appends it
                // after the FROM clause, so the text reads SELECT, the columns, FROM, the source,
                // then that clause.
                HCMBIPGraphUtil.appendSeachQuery(id_list, response_data_query);
                if (logger.isDebugEnabled()) {
                    logger.debug("response_data_query=" + response_data_query);
                }
                // The query runs with the caller's SecurityDTO when the table model is built;
                // responseDataModel is kept in its own variable because the null-category check
                // further down reads its columns directly.
                responseDataModel = new GeoDefaultTableModel(response_data_query.toString(), securityDTO);
                lineChartTableDataModel = new LineChartTableDataModel(responseDataModel);
            }
            if (lineChartTableDataModel == null) {
                if (logger.isDebugEnabled()) {
                    logger.debug("data model is null");
                }
                throw new GeoAnalysisException(RB.getString("BIPGraph.model.error.txt", locale));
            }
            // Only the first category variable is used and any further entries are ignored; the
            // subgroup below follows the same rule.
            if (hcmBIPGraphModel.getCategory() != null) {
                HCMBIPVariable categoryVariable = hcmBIPGraphModel.getCategory()[0];
                lineChartTableDataModel.setCategoryVariable(new ClassificationVariable(categoryVariable.getName(),
                categoryVariable.getFormat(), null, categoryVariable.getLabel(), 10401));
            }

            HCMBIPVariable[] responseVariable = hcmBIPGraphModel.getResponse();
            AnalysisVariableList analysisList = null;
            AnalysisVariable[] variableList = null;

            // Each response variable becomes an AnalysisVariable whose statistic name is passed
            // through GeoUtil.replaceStatistics; an empty array still calls the setter, with an
            // empty list.
            if (responseVariable != null) {
                int count = responseVariable.length;
                variableList = new AnalysisVariable[count];
                for (int i = 0; i < count; i++) {
                    variableList[i] = new AnalysisVariable(responseVariable[i].getName(),
                    responseVariable[i].getFormat(), null, responseVariable[i].getLabel(),
                    GeoUtil.replaceStatistics(responseVariable[i].getStatisticsName()));
                }
                analysisList = new AnalysisVariableList(variableList);
                lineChartTableDataModel.setResponseVariable(analysisList);
            }

            if (hcmBIPGraphModel.getSubGroup() != null) {
                HCMBIPVariable subGroupVariable = hcmBIPGraphModel.getSubGroup()[0];
                lineChartTableDataModel.setSubgroupVariable(new ClassificationVariable(subGroupVariable.getName(),
                subGroupVariable.getFormat(), null, hcmBIPGraphModel.getSubGroup()[0].getLabel(), 10401));
            }

            // Horizontal variables become the chart's column variables and vertical ones its row
            // variables, one ClassificationVariable each, in array order.
            HCMBIPVariable[] horizontalVariable = hcmBIPGraphModel.getHorizontal();
            ClassificationVariableList horizontalClassificationList = null;
            ClassificationVariable[] horizontalVariableList = null;
            if (horizontalVariable != null) {
                int count = horizontalVariable.length;
                horizontalVariableList = new ClassificationVariable[count];
                for (int i = 0; i < count; i++) {

                    horizontalVariableList[i] = new ClassificationVariable(horizontalVariable[i].getName(),
                    horizontalVariable[i].getFormat(), null, horizontalVariable[i].getLabel(), 10401);
                }
                horizontalClassificationList = new ClassificationVariableList(horizontalVariableList);
                lineChartTableDataModel.setColumnVariable(horizontalClassificationList);
            }

            HCMBIPVariable[] verticalVariable = hcmBIPGraphModel.getVertical();
            ClassificationVariableList verticalClassificationList = null;
            ClassificationVariable[] verticalVariableList = null;
            if (verticalVariable != null) {
                int count = verticalVariable.length;
                verticalVariableList = new ClassificationVariable[count];
                for (int i = 0; i < count; i++) {
                    verticalVariableList[i] = new ClassificationVariable(verticalVariable[i].getName(),
                    verticalVariable[i].getFormat(), null, verticalVariable[i].getLabel(), 10401);
                }
                verticalClassificationList = new ClassificationVariableList(verticalVariableList);
                lineChartTableDataModel.setRowVariable(verticalClassificationList);
            }
            // plotting line chart
            lineChart = new LineChart(lineChartTableDataModel);

            if (logger.isDebugEnabled()) {
                logger.debug("LineChart created successfully....");
            }
            LineChartModel graphModel = lineChart.getGraphModel();
            // The skin put on the graph model below comes from this same style instance, so the
            // style applied to the chart and the model's skin agree.
            WRSGraphStyle wrsStyle = new WRSGraphStyle(12302);
            lineChart.applyGraphStyle(wrsStyle);

            // apply model changes
            if (graphModel != null) {
                graphModel.setSkin(wrsStyle.getSkin());
                graphModel.getLegendModel().setVisible(true);
                graphModel.getResponseAxisModel().setAdjustValueMagnitudeEnabled(true);
                graphModel.getResponse2AxisModel().setAdjustValueMagnitudeEnabled(true);
                graphModel.getResponseAxisModel().getGridLineStyle().setVisibilityPolicy(10201);

                // color the lines, select markers, select stroke for first
                // three lines
                setTheFirstThreeLineColors(graphModel);
                // Markers must be grown to three here, before setTheFirstThreeLineInterpolations
                // runs, because that method indexes marker slots 0 to 2 without growing the array;
                // keep this call ahead of it.
                setTheFirstThreeMarkersToCircleSquareTriangle(graphModel);
                // This grows the line style array to at least three. The color call above has
                // already ensured at least three line styles.
                setTheFirstThreeLineStylesStrokes(graphModel);
                setTheFirstThreeLineInterpolations(graphModel);

            }
            // Border, size bounds and custom options are set outside the graphModel null check,
            // and the model is fetched again from the chart for the option calls.
            lineChart.setBorderWidth(1);
            lineChart.setMinimumSize(new Dimension(350, 150));
            lineChart.setMaximumSize(new Dimension(1200, 900));
            lineChart.getGraphModel().setCustomOptions(GraphConstants.CUSTOM_OPTION_ZERO_DATA_VALUES_MESSAGE_ENABLED);
            lineChart.getGraphModel().setCustomOptions(GraphConstants.CUSTOM_OPTION_NULL_MODEL_MESSAGE_ENABLED);

            // columnList is non-null here because a null or empty list would already have thrown;
            // its size bounds the column scan, so the result must have at least that many columns.
            int listSize = columnList.size();
            if (hcmBIPGraphModel.getCategory() != null && responseDataModel != null) {
                int categoryColumnIndex = -1;
                HCMBIPVariable categoryVar = hcmBIPGraphModel.getCategory()[0];
                // Case-insensitive linear scan; if several columns match, the last one wins, and
                // if none match, the index is still -1 when it is passed to
                // GeoUtil.checkCategoryDataStatus.
                for (int i = 0; i < listSize; i++) {
                    if (responseDataModel.getColumnName(i).equalsIgnoreCase(categoryVar.getName())) {
                        categoryColumnIndex = i;
                    }
                }
                // The data dictionary's metadata for the category column is passed along with the
                // data to decide whether the category data counts as null.
                ColMetaBean metaCol = DataDictionaryService.getColumnMetaData(hcmBIPGraphModel.getDataSource(), categoryVar.getName());
                boolean isCategoryNull = GeoUtil.checkCategoryDataStatus(responseDataModel, categoryColumnIndex, metaCol);
                if (isCategoryNull) {
                    HCMBIPVariable responseVar=null;
                    // The placeholder needs a response name, so with no response variables the
                    // real data model stays on the chart and only the message below is set.
                    if(responseVariable!=null && responseVariable.length>0){
                    responseVar = responseVariable[0];
                    }
                    if (responseVar != null) {
                    // A DummyDataModel built from the category name and the first response name
                    // replaces the chart's data model; its variables get a single-space label and
                    // no format.
                    LineChartTableDataModel lineChartTableDummyDataModel = new LineChartTableDataModel(
                    new DummyDataModel(categoryVar.getName(), responseVar.getName()));
                    lineChart.setDataModel(lineChartTableDummyDataModel);
                    lineChartTableDummyDataModel.setCategoryVariable(new ClassificationVariable(categoryVar.getName(), null, null, " ", 10400));
                    lineChartTableDummyDataModel.setResponseVariable(new AnalysisVariable(responseVar.getName(), null, null, " ", 10512));
                    }

                    // When present, the message model gets a localized title and a one-line
                    // message formatted from the category variable's label, both through RB.
                    MessageModel messageModel = lineChart.getMessageModel();
                    if (messageModel != null) {
                        messageModel.setMessageType(0);
                        messageModel.setTitle(RB.getString("BIPGraph.header.error.txt", locale));
                        messageModel.setMessage(new String[]{RB.formatString("BIPGraph.column.null.txt", locale, categoryVar.getLabel())});

                    }
                    // This fixed 450 by 450 size is set only in the null-category case; otherwise
                    // the chart keeps only the minimum and maximum bounds set above.
                    lineChart.setSize(450, 450);
                }
            }
        } else if (logger.isDebugEnabled()) {
            logger.debug("id_list is empty");
        }
        // The DTO is created on every path that does not throw, so callers must cope with a null
        // base graph.
        HCMBIPGraphDTO hcmBIPGraphDTO = new HCMBIPGraphDTO();
        hcmBIPGraphDTO.setBaseGraph(lineChart);
        return hcmBIPGraphDTO;
    }

    /**
     * This method sets the first three markers for lines to
     * CIRCLE,SQUARE,TRIANGLE
     *
     * @param lineChartModel
     */
    private void setTheFirstThreeMarkersToCircleSquareTriangle(LineChartModel lineChartModel) {

        // ensure at least 3 marker style objects
        ensureMinimumMarkerStyleSize(lineChartModel.getDataElementStyles(), MAX_NOS_MARKERS);

        // Read again after the ensure call, because growing replaces the array held by
        // DataElementStyles with a new one.
        MarkerStyle[] markerStyles = lineChartModel.getDataElementStyles().getMarkerStyles();
        if (markerStyles != null) {
            // Symbol codes for slots 0, 1 and 2; any marker past the third keeps whatever symbol
            // it already had.
            markerStyles[0].setSymbol(16);
            markerStyles[1].setSymbol(19);
            markerStyles[2].setSymbol(18);
        }
    }

    /**
     * this method ensures there are at least minSize markerStyles objects in the
     * dataElementStyles object
     *
     * @param dataElementStyles
     * @param minSize
     */
    private void ensureMinimumMarkerStyleSize(DataElementStyles dataElementStyles, int minSize) {
        MarkerStyle[] markerStyles = dataElementStyles.getMarkerStyles();
        // Arrays already at minSize or longer are left untouched, so existing styles, including
        // any past the third, are kept.
        if (markerStyles.length < minSize) {
            // Example: a length-1 array with minSize 3 yields a new array of 3, where slot 0 is
            // the copied original and slots 1 and 2 get fresh MarkerStyle objects, so no slot is
            // null.
            MarkerStyle[] newMarkerStyles = new MarkerStyle[minSize];
            System.arraycopy(markerStyles, 0, newMarkerStyles, 0, markerStyles.length);

            for (int ii = markerStyles.length; ii < newMarkerStyles.length; ii++) {
                newMarkerStyles[ii] = new MarkerStyle();
            }

            // The grown array must be written back through the setter; otherwise later
            // getMarkerStyles calls would still return the short array.
            dataElementStyles.setMarkerStyles(newMarkerStyles);
        }

    }

    /**
     * this method sets the SAS/GRAPH line style of the first three line
     * style strokes
     *
     * @param lineChartModel
     */
    private void setTheFirstThreeLineStylesStrokes(LineChartModel lineChartModel) {

        // ensure at least 3 line style objects
        ensureMinimumLineStyleSize(lineChartModel.getDataElementStyles(), MAX_NOS_LINE_STYLES);

        // Read after the ensure call for the same reason as the markers: growing swaps in a new
        // array.
        StrokeLineStyle[] strokeLineStyles = lineChartModel.getDataElementStyles().getLineStyles();
        if (strokeLineStyles != null) {
            // Pattern codes for slots 0 to 2, written onto the same StrokeLineStyle objects whose
            // colors setTheFirstThreeLineColors already set.
            strokeLineStyles[0].setSASGraphLineStyle(30002);
            strokeLineStyles[1].setSASGraphLineStyle(30010);
            strokeLineStyles[2].setSASGraphLineStyle(30019);
        }
    }

    /**
     * this method ensures there are at least minSize lineStyles
     * objects in the dataElementStyles object
     *
     * @param dataElementStyles
     * @param minSize
     */
    private void ensureMinimumLineStyleSize(DataElementStyles dataElementStyles, int minSize) {
        // Same growth rule as the marker helper: a shorter array is copied into a new one of
        // minSize, padded with new StrokeLineStyle objects and set back; a longer one is
        // untouched.
        StrokeLineStyle[] strokeLineStyles = dataElementStyles.getLineStyles();

        if (strokeLineStyles.length < minSize) {
            StrokeLineStyle[] newStrokeLineStyles = new StrokeLineStyle[minSize];
            System.arraycopy(strokeLineStyles, 0, newStrokeLineStyles, 0, strokeLineStyles.length);

            for (int ii = strokeLineStyles.length; ii < newStrokeLineStyles.length; ii++) {
                newStrokeLineStyles[ii] = new StrokeLineStyle();
            }
            dataElementStyles.setLineStyles(newStrokeLineStyles);
        }

    }

    /**
     * Colors the first 3 lines.
     */
    private void setTheFirstThreeLineColors(LineChartModel lineChartModel) {
        // This is the first style setter called, so this ensure call is the one that actually
        // grows the line-style array; the stroke setter's own ensure call later finds three
        // entries.
        ensureMinimumLineStyleSize(lineChartModel.getDataElementStyles(), MAX_NOS_LINE_STYLES);
        StrokeLineStyle[] strokeLineStyles = lineChartModel.getDataElementStyles().getLineStyles();
        if (strokeLineStyles != null) {
            // Colors are given as packed RGB ints for slots 0 to 2; any lines past the third keep
            // their existing colors.
            strokeLineStyles[0].setColor(new Color(0x7f5d67));
            strokeLineStyles[1].setColor(new Color(0xd6be65));
            strokeLineStyles[2].setColor(new Color(0xc95a5a));
        }
    }

    /**
     * This method sets the interpolation of the first three lines
     * 
     * @param lineChartModel
     */
    private void setTheFirstThreeLineInterpolations(LineChartModel lineChartModel) {
        // There is no ensure call here: this relies on
        // setTheFirstThreeMarkersToCircleSquareTriangle having run first on the same model, so
        // that marker slots 0 to 2 exist.
        MarkerStyle[] markerStyles = lineChartModel.getDataElementStyles().getMarkerStyles();
        // All three slots get the same interpolation code; any marker past the third keeps its
        // existing interpolation.
        markerStyles[0].setInterpolation(40006);
        markerStyles[1].setInterpolation(40006);
        markerStyles[2].setInterpolation(40006);
    }
}
