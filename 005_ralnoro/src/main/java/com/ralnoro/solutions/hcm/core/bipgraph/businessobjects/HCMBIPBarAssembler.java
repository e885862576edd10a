/*
 * Builds a bar chart for a set of record ids. It composes a SELECT over the model's data source
 * with the model's variable columns, limits it to the ids, runs it through a GeoDefaultTableModel
 * under the caller's security context, and wraps the rows in a BarChartTableDataModel. Category,
 * response, subgroup, column and row variables are then mapped from the HCMBIPVariable arrays onto
 * the library's classification and analysis variables before the BarChart is built and styled.
 * When the category column holds only nulls, the chart is switched to a placeholder model that
 * shows an explanatory message. The chart is returned inside an HCMBIPGraphDTO.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.businessobjects;

import com.ralnoro.graphics.components.AnalysisVariable;
import com.ralnoro.graphics.components.AnalysisVariableList;
import com.ralnoro.graphics.components.ClassificationVariable;
import com.ralnoro.graphics.components.ClassificationVariableList;
import com.ralnoro.graphics.components.GraphConstants;
import com.ralnoro.graphics.components.MessageModel;
import com.ralnoro.graphics.components.barchart.BarChartModel;
import com.ralnoro.graphics.components.barchart.BarChartTableDataModel;
import com.ralnoro.measures.BaseLength;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.html.BarChart;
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
 *  Assembling BarChart using BIP graph library of components
 */
public class HCMBIPBarAssembler {
	/**
	 * Every debug call below is guarded by isDebugEnabled, so message strings, including the full
	 * query text, are only built when debug logging is on.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMBIPBarAssembler.class.getName());

	/**
	 * Method to create BarChart
	 */
	public HCMBIPGraphDTO createBarChart(HCMBIPGraphVariableModel hcmBIPGraphModel, int[] id_list,
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		
		// Stays null when id_list or the variable model is null; that path only logs and returns a
		// DTO whose graph is null, without throwing.
		BarChart barChart = null;
		TableModel responseDataModel = null;
		BarChartTableDataModel barChartDataModel = null;

		/* If search returns any data */
		if (id_list!=null && hcmBIPGraphModel!=null) {

			StringBuilder response_data_query = null;
			// A null or empty column list leaves both the query and the data model unbuilt, which
			// ends in the GeoAnalysisException below.
			List<String> columnList = hcmBIPGraphModel.getAllBIPVariableColumns();
			if (columnList != null && columnList.size() > 0) {
				response_data_query = new StringBuilder("SELECT  ");
				response_data_query.append(HCMBIPGraphUtil.getBIPcolumnsForQuery(columnList,hcmBIPGraphModel.getDataSource()));
				// The FROM clause reuses the same data source name that was used to format the
				// column list, and the id restriction is appended after it.
				response_data_query.append(" FROM ").append(hcmBIPGraphModel.getDataSource());
				/* Append search data */
				HCMBIPGraphUtil.appendSeachQuery(id_list, response_data_query);
				if (logger.isDebugEnabled()) {
					logger.debug("response_data_query=" + response_data_query);
				}
				// The raw TableModel is kept in its own variable because the null-category check
				// further down reads its column names and values directly.
				responseDataModel = new GeoDefaultTableModel(response_data_query.toString(), securityDTO);
				barChartDataModel = new BarChartTableDataModel(responseDataModel);

			}
			/* Check if model contains data */
			if (barChartDataModel == null) {
				if (logger.isDebugEnabled()) {
					logger.debug("barChartDataModel model is null");
				}
				// The message text is read from the resource bundle for the caller's locale.
				throw new GeoAnalysisException(RB.getString("BIPGraph.model.error.txt", locale));
			}

			HCMBIPVariable categoryVariable;
			/* Set category/Group variable of data */
			if (hcmBIPGraphModel.getCategory() != null) {
				// Only the first category entry is used; its name, format and label pass through
				// unchanged.
				categoryVariable = hcmBIPGraphModel.getCategory()[0];
				barChartDataModel.setCategoryVariable(new ClassificationVariable(categoryVariable.getName(),
						categoryVariable.getFormat(), null, categoryVariable.getLabel(), 10401));
			}

			/*
			 * Set Response variable. Possible value of response can be
			 * multiple. AnalysisVariable has label, format, tooltip.
			 */
			
			HCMBIPVariable[] responseVariable = hcmBIPGraphModel.getResponse();
			
			AnalysisVariableList analysisList = null;
			AnalysisVariable[] variableList = null;

			if (responseVariable != null) {
				int count = responseVariable.length;
				
				variableList = new AnalysisVariable[count];
				for (int i = 0; i < count; i++) {
					// Each response becomes an analysis variable whose statistic is
					// GeoUtil.replaceStatistics applied to its statistics name; three responses
					// give three entries in the same order.
					variableList[i] = new AnalysisVariable(responseVariable[i].getName(),
							responseVariable[i].getFormat(), null, responseVariable[i].getLabel(),
							GeoUtil.replaceStatistics(responseVariable[i].getStatisticsName()));
				}
				// Set list of available response variable
				analysisList = new AnalysisVariableList(variableList);
				barChartDataModel.setResponseVariable(analysisList);
			}

			/*
			 * Set SubGroup variable of data
			 */
			if (hcmBIPGraphModel.getSubGroup() != null) {
				// As with the category, only the first subgroup entry is used.
				HCMBIPVariable subGroupVariable = hcmBIPGraphModel.getSubGroup()[0];
				barChartDataModel.setSubgroupVariable(new ClassificationVariable(subGroupVariable.getName(), subGroupVariable.getFormat(),
						null,  hcmBIPGraphModel.getSubGroup()[0].getLabel(), 10401));
			}

			HCMBIPVariable[] horizontalVariable = hcmBIPGraphModel.getHorizontal();
			ClassificationVariableList horizontalClassificationList = null;
			ClassificationVariable[] horizontalVariableList = null;

			if (horizontalVariable != null) {
				int count = horizontalVariable.length;
				horizontalVariableList = new ClassificationVariable[count];
				for (int i = 0; i < count; i++) {
					horizontalVariableList[i] = new ClassificationVariable(horizontalVariable[i].getName(),
							horizontalVariable[i].getFormat(), null, horizontalVariable[i].getLabel(),
							10401);
				}
				// Set list of available horizontal variable
				horizontalClassificationList = new ClassificationVariableList(horizontalVariableList);
				// Horizontal variables become the column classification and the vertical ones
				// below become the row classification, each keeping its input order.
				barChartDataModel.setColumnVariable(horizontalClassificationList);
			}

			HCMBIPVariable[] verticalVariable = hcmBIPGraphModel.getVertical();
			ClassificationVariableList verticalClassificationList = null;
			ClassificationVariable[] verticalVariableList = null;

			if (verticalVariable != null) {
				int count = verticalVariable.length;
				verticalVariableList = new ClassificationVariable[count];
				for (int i = 0; i < count; i++) {
					verticalVariableList[i] = new ClassificationVariable(verticalVariable[i].getName(), verticalVariable[i].getFormat(),
							null, verticalVariable[i].getLabel(), 10401);
				}
				// Set list of available vertical variable
				verticalClassificationList = new ClassificationVariableList(verticalVariableList);
				barChartDataModel.setRowVariable(verticalClassificationList);
			}
			/* Create the chart from the data model */
			barChart = new BarChart(barChartDataModel);
			if (logger.isDebugEnabled()) {
				logger.debug("Barchart created successfully....");
			}
			BarChartModel graphModel = barChart.getGraphModel();
			/* Apply WRS graph style from BIP graph library */
			WRSGraphStyle wrsStyle = new WRSGraphStyle(12302);

			barChart.applyGraphStyle(wrsStyle);
			// The skin is read from the same style object after it has been applied to the chart,
			// so the chart and its graph model are styled from one WRSGraphStyle.
			graphModel.setSkin(wrsStyle.getSkin());
			graphModel.getResponseAxisModel().setAdjustValueMagnitudeEnabled(true);
			graphModel.getResponse2AxisModel().setAdjustValueMagnitudeEnabled(true);
			/* Give extra width to bars */
			graphModel.setGrowBarWidthEnabled(true);
			graphModel.setBarWidth(new BaseLength("0.15in"));
			graphModel.setDimension(10100);
			barChart.setBorderWidth(1);
			barChart.setMinimumSize(new Dimension(350, 150));
			// Size bounds run from 350x150 to 1200x900; the 380x380 size set in the null-category
			// branch lies inside them.
			barChart.setMaximumSize(new Dimension(1200, 900));
			/* Show message if no data is returned */
			barChart.getGraphModel().setCustomOptions(GraphConstants.CUSTOM_OPTION_ZERO_DATA_VALUES_MESSAGE_ENABLED);
			barChart.getGraphModel().setCustomOptions(GraphConstants.CUSTOM_OPTION_NULL_MODEL_MESSAGE_ENABLED);
			
			/* Show message explicitly when the category column is all null */
			int listSize = columnList.size();
			
			// The check runs only when a category is set; responseDataModel is non-null whenever
			// the data model exists, because the two are created together.
			if (hcmBIPGraphModel.getCategory() != null && responseDataModel != null) {
				int categoryColumnIndex = -1;
				HCMBIPVariable categoryVar = hcmBIPGraphModel.getCategory()[0];
				
				// Scans the first columnList.size() result columns by case-insensitive name. If
				// several columns match, the last one wins; if none match, the index stays -1 and
				// is passed on as is.
				for (int i = 0; i < listSize; i++) {
					if (responseDataModel.getColumnName(i).equalsIgnoreCase(categoryVar.getName())) {
						categoryColumnIndex = i;
					}
				}
				// The category's column metadata is looked up by data source and column name and
				// given, together with the raw rows, to GeoUtil.checkCategoryDataStatus.
				ColMetaBean metaCol = DataDictionaryService.getColumnMetaData(hcmBIPGraphModel.getDataSource(),categoryVar.getName() );
				
				/* Check if category column returns all null values */
				boolean isCategoryNull = GeoUtil.checkCategoryDataStatus(responseDataModel, categoryColumnIndex, metaCol);
				
				if (isCategoryNull) {
					/* create dummy model */
					HCMBIPVariable responseVar = null;
					// responseVar stays null when there is no response variable, and the dummy
					// model below then uses a placeholder response column name.
					if (responseVariable != null && responseVariable.length > 0) {
						responseVar = responseVariable[0];
					}
					String responseName = (responseVar != null) ? responseVar.getName() : "response";
					// The dummy model holds only the category column and one response column. It
					// replaces the chart's data model first, and the category and response
					// variables are then set on it with blank labels.
					BarChartTableDataModel barChartTableDataModel = new BarChartTableDataModel(new DummyDataModel(
							categoryVar.getName(), responseName));
					barChart.setDataModel(barChartTableDataModel);
					barChartTableDataModel.setCategoryVariable(new ClassificationVariable(
							categoryVar.getName(), null, null, " ", 10400));
					barChartTableDataModel.setResponseVariable(new AnalysisVariable(responseName, 
						null, null, " ", 10512));
					
					// The message is set only when the chart provides a message model. Its text
					// comes from BIPGraph.column.null.txt, formatted with the category's label as
					// the argument.
					MessageModel messageModel = barChart.getMessageModel();
					if (messageModel != null) {
						messageModel.setMessageType(0);
						messageModel.setTitle(RB.getString("BIPGraph.header.error.txt", locale));
						messageModel.setMessage(new String[] { RB.formatString("BIPGraph.column.null.txt", locale,
								categoryVar.getLabel()) });
					}
					barChart.setSize(380, 380);

				}
			}
			
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("id_list is empty");
			}
		}
		// Reached on every path that does not throw; the graph is null when the input check at the
		// top failed.
		HCMBIPGraphDTO hcmBIPGraphDTO = new HCMBIPGraphDTO();
		hcmBIPGraphDTO.setBaseGraph(barChart);
		return hcmBIPGraphDTO;
	}
	
}
