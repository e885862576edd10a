/*
 * Builds a combined bar and line chart for a set of record ids, following the same steps as the
 * plain bar assembler. It composes and runs a SELECT limited to the ids under the caller's
 * security context, wraps the rows in a BarLineChartTableDataModel, maps the HCMBIPVariable arrays
 * onto classification and analysis variables, then builds and styles the BarLineChart. The roles
 * differ from the plain bar chart: the model's subgroup supplies the chart's category, the
 * response array feeds the bars and the category array feeds the line. A category column holding
 * only nulls swaps in a placeholder model with a message.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.businessobjects;

import com.ralnoro.graphics.components.AnalysisVariable;
import com.ralnoro.graphics.components.AnalysisVariableList;
import com.ralnoro.graphics.components.ClassificationVariable;
import com.ralnoro.graphics.components.ClassificationVariableList;
import com.ralnoro.graphics.components.GraphConstants;
import com.ralnoro.graphics.components.MessageModel;
import com.ralnoro.graphics.components.barlinechart.BarLineChartModel;
import com.ralnoro.graphics.components.barlinechart.BarLineChartTableDataModel;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.html.BarLineChart;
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

import java.awt.Dimension;
import java.util.List;
import java.util.Locale;

import javax.swing.table.TableModel;

/**
 * 
 * BarLine chart assembling using BIP graph components
 */
public class HCMBIPBarLineAssembler {

	/**
	 * Debug output below is guarded by isDebugEnabled, so the model dump and the query text are
	 * only built when debug logging is on.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMBIPBarLineAssembler.class.getName());

	/**
	 * Method to create BarLine chart model
	 */
	public HCMBIPGraphDTO createBarLineChart(HCMBIPGraphVariableModel hcmBIPGraphModel, int[] id_list,
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		
		// Stays null when id_list or the variable model is null; that path logs and returns a DTO
		// whose graph is null, without throwing.
		BarLineChart barLineChart = null;

		BarLineChartTableDataModel barLineChartDataModel = null;
		
		TableModel responseDataModel=null;
		if (id_list!=null && hcmBIPGraphModel!=null) {
			
			StringBuilder response_data_query = null;
			if (logger.isDebugEnabled()) {
				// Logs the whole variable model through its string form.
				logger.debug("bipModel is" + hcmBIPGraphModel);
			}
			List<String> columnList = hcmBIPGraphModel.getAllBIPVariableColumns();
			// A null or empty column list leaves the data model unbuilt, which ends in the
			// GeoAnalysisException below.
			if (columnList != null && columnList.size() > 0) {
				response_data_query = new StringBuilder("SELECT  ");
				response_data_query.append(HCMBIPGraphUtil.getBIPcolumnsForQuery(columnList,hcmBIPGraphModel.getDataSource()));
				response_data_query.append(" FROM ").append(hcmBIPGraphModel.getDataSource());
				/* Append search data */
				HCMBIPGraphUtil.appendSeachQuery(id_list, response_data_query);
				if (logger.isDebugEnabled()) {
					logger.debug("response_data_query=" + response_data_query);
				}
				// The raw TableModel is kept because the null-category check later reads its
				// column names and values directly.
				responseDataModel = new GeoDefaultTableModel(response_data_query.toString(),securityDTO);
				barLineChartDataModel = new BarLineChartTableDataModel(responseDataModel);
			}
			if (barLineChartDataModel== null) {
				if (logger.isDebugEnabled()) {
					logger.debug("data model is null");
				}
				// The message text is read from the resource bundle for the caller's locale.
				throw new GeoAnalysisException(RB.getString("BIPGraph.model.error.txt", locale));
			}
			
			HCMBIPVariable categoryVariable;
			/* set category/Group variable of data */
			if (hcmBIPGraphModel.getSubGroup()!=null) {
				// The first subgroup entry, not the model's category, becomes the chart's category
				// here; the category array is used further down as the line response.
				categoryVariable = hcmBIPGraphModel.getSubGroup()[0];
				barLineChartDataModel.setCategoryVariable(new ClassificationVariable(categoryVariable.getName(),
						categoryVariable.getFormat(), null,categoryVariable.getLabel(), 10401));				
			}
		
			
			/* get bar response variable */
			HCMBIPVariable[] responseVariable = hcmBIPGraphModel.getResponse();
			
			AnalysisVariableList analysisList = null;
			AnalysisVariable[] variableList = null;

			if (responseVariable!=null) {
				int count = responseVariable.length;
				variableList = new AnalysisVariable[count];
				for (int i = 0; i < count; i++) {
					// Each bar response becomes an analysis variable whose statistic is
					// GeoUtil.replaceStatistics applied to its statistics name, keeping the input
					// order.
					variableList[i] = new AnalysisVariable(responseVariable[i].getName(), 
							responseVariable[i].getFormat(),null,responseVariable[i].getLabel(),
							GeoUtil.replaceStatistics(responseVariable[i].getStatisticsName()));
				}
				// set list of available response variable
				analysisList = new AnalysisVariableList(variableList);
				barLineChartDataModel.setBarResponseVariable(analysisList);
			}
			
			/* get line chart response variable */
			/*Line chart will use category variable. since bar line chart input having
			 * 2 response one for bar chart and one for line chart*/
						
			HCMBIPVariable[] lineResponseVariable = hcmBIPGraphModel.getCategory();
			
			AnalysisVariableList barLineanalysisList = null;
			AnalysisVariable[] barLineVariableList = null;

			if (lineResponseVariable!=null) {
				int count = lineResponseVariable.length;
				barLineVariableList = new AnalysisVariable[count];
				for (int i = 0; i < count; i++) {
					// Every category entry is turned into a line response in the same way as a bar
					// response, so two category variables give two entries in the line response
					// list.
					barLineVariableList[i] = new AnalysisVariable(lineResponseVariable[i].getName(),
							lineResponseVariable[i].getFormat(),null,lineResponseVariable[i].getLabel(),
							GeoUtil.replaceStatistics(lineResponseVariable[i].getStatisticsName()));						
				}
				// set list of available response variable
				barLineanalysisList = new AnalysisVariableList(barLineVariableList);			
				barLineChartDataModel.setLineResponseVariable(barLineanalysisList);
			}
			HCMBIPVariable[] horizontalVariable = hcmBIPGraphModel.getHorizontal();
			ClassificationVariableList horizontalClassificationList = null;
			ClassificationVariable[] horizontalVariableList = null; 

			if (horizontalVariable!=null) {
				int count = horizontalVariable.length;
				horizontalVariableList = new ClassificationVariable[count];
				for (int i = 0; i < count; i++) {
					horizontalVariableList[i] = new ClassificationVariable(horizontalVariable[i].getName()
							,horizontalVariable[i].getFormat(),null,
							horizontalVariable[i].getLabel(), 10401);						
				}
				// set list of available horizontal variable
				horizontalClassificationList = new ClassificationVariableList(horizontalVariableList);			
				// Horizontal variables become the column classification; the vertical ones below
				// become the row classification.
				barLineChartDataModel.setColumnVariable(horizontalClassificationList);
			}
			
			HCMBIPVariable[] verticalVariable = hcmBIPGraphModel.getVertical();
			ClassificationVariableList verticalClassificationList = null;
			ClassificationVariable[] verticalVariableList = null; 

			if (verticalVariable!=null) {
				int count = verticalVariable.length;
				verticalVariableList = new ClassificationVariable[count];
				for (int i = 0; i < count; i++) {
					verticalVariableList[i] = new ClassificationVariable(verticalVariable[i].getName(),
							verticalVariable[i].getFormat(),null,
							verticalVariable[i].getLabel(), 10401);						
				}
				// set list of available vertical variable
				verticalClassificationList = new ClassificationVariableList(verticalVariableList);			
				barLineChartDataModel.setRowVariable(verticalClassificationList);
			}
			barLineChart = new BarLineChart(barLineChartDataModel);
			if (logger.isDebugEnabled()) {
				logger.debug("Barlinechart created successfully....");
			}
			
			BarLineChartModel graphModel = barLineChart.getGraphModel();
			WRSGraphStyle wrsStyle = new WRSGraphStyle(12302);	
			barLineChart.applyGraphStyle(wrsStyle);
			// The skin is read from the same style object after it has been applied, so the chart
			// and its graph model are styled from one WRSGraphStyle. Unlike the plain bar chart,
			// no bar width is set here.
			graphModel.setSkin(wrsStyle.getSkin());
			graphModel.getResponseAxisModel().setAdjustValueMagnitudeEnabled(true);
			graphModel.getResponse2AxisModel().setAdjustValueMagnitudeEnabled(true);
			graphModel.setDimension(10100);
			barLineChart.setBorderWidth(1);
			barLineChart.setMinimumSize(new Dimension(350,150));
			// Size bounds run from 350x150 to 1200x900; the 450x450 size set in the null-category
			// branch lies inside them.
			barLineChart.setMaximumSize(new Dimension(1200,900));
			
			barLineChart.getGraphModel().setCustomOptions(GraphConstants.CUSTOM_OPTION_ZERO_DATA_VALUES_MESSAGE_ENABLED);
			barLineChart.getGraphModel().setCustomOptions(GraphConstants.CUSTOM_OPTION_NULL_MODEL_MESSAGE_ENABLED);
			
			/*
			 * Show message explicitly when the category column is all null
			 */
			int listSize = columnList.size();
			
			// Keyed on the subgroup, which matches the variable used as the chart's category
			// above; responseDataModel is non-null whenever the data model exists.
			if (hcmBIPGraphModel.getSubGroup()!=null && responseDataModel!=null) {
				int categoryColumnIndex=-1;
				HCMBIPVariable categoryVar = hcmBIPGraphModel.getSubGroup()[0];
				
				// Scans the first columnList.size() result columns by case-insensitive name. The
				// last match wins, and with no match the index stays -1 and is passed on as is.
				for (int i=0 ;i<listSize;i++) {
					if(responseDataModel.getColumnName(i).equalsIgnoreCase(categoryVar.getName())) {
						categoryColumnIndex=i;
					}
				}
				// The subgroup column's metadata is looked up by data source and column name and
				// given, together with the raw rows, to GeoUtil.checkCategoryDataStatus.
				ColMetaBean metaCol = DataDictionaryService.getColumnMetaData(hcmBIPGraphModel.getDataSource(),categoryVar.getName() );
				
				/* Check if category column returns all null values */
				boolean isCategoryNull = GeoUtil.checkCategoryDataStatus(responseDataModel,categoryColumnIndex,metaCol);
				
				if (isCategoryNull) {
					/* create dummy model */
					HCMBIPVariable responseVar = null;
					// The first bar response names the dummy response column; a placeholder name
					// is used when no bar response exists.
					String responseName = "DUMMY_RESPONSE";
					// With bar responses named a and b, for example, the dummy response column is
					// named a.
					if(responseVariable!=null && responseVariable.length>0) {
						responseVar = responseVariable[0];
						responseName = responseVar.getName();
					}
					// The dummy model replaces the chart's data model, and only a category and a
					// bar response are then set on it with blank labels; no line response is set.
					BarLineChartTableDataModel barLineChartTableDataModel = new BarLineChartTableDataModel(
						new DummyDataModel(categoryVar.getName(),responseName));
					barLineChart.setDataModel(barLineChartTableDataModel);
					barLineChartTableDataModel.setCategoryVariable(new ClassificationVariable(categoryVar.getName(),
						 null, null," ",10400));
					barLineChartTableDataModel.setBarResponseVariable(new AnalysisVariable(responseName,
						null, null," ", 10512));
					
					// The message is set only when the chart provides a message model. Its text
					// comes from BIPGraph.column.null.txt, formatted with the subgroup variable's
					// label.
					MessageModel messageModel = barLineChart.getMessageModel();
					if (messageModel != null) {
					    messageModel.setMessageType(0);
					    messageModel.setTitle(RB.getString("BIPGraph.header.error.txt", locale));
					    messageModel.setMessage(new String[] { RB.formatString("BIPGraph.column.null.txt",
						locale, categoryVar.getLabel())});						
					}
					barLineChart.setSize(450,450);
					
				}
			}
		
		}else {
			
			if (logger.isDebugEnabled()) {
				logger.debug("id_list is empty");
			}
		}
 		// Reached on every path that does not throw; the graph is null when the input check at the
 		// top failed.
 		HCMBIPGraphDTO hcmBIPGraphDTO =  new HCMBIPGraphDTO();
		hcmBIPGraphDTO.setBaseGraph(barLineChart);
		return hcmBIPGraphDTO;
	}
	
	
}
