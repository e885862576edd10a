/*
 * Builds a scatter plot chart from a BIP graph variable model. It turns the model's columns and
 * data source into a SELECT restricted by the id list, loads the result into a table model and
 * wraps that in a ScatterPlotTableDataModel. It then maps the category, response, subgroup,
 * horizontal and vertical variables onto the x, y, group, column and row variables. Finally it
 * creates the ScatterPlot and styles it with WRSGraphStyle, axis settings, a border and size
 * limits. The chart, or null when the inputs are missing, is returned inside an HCMBIPGraphDTO.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.businessobjects;

import com.ralnoro.graphics.components.ClassificationVariable;
import com.ralnoro.graphics.components.ClassificationVariableList;
import com.ralnoro.graphics.components.PlotVariable;
import com.ralnoro.graphics.components.scatterplot.ScatterPlotModel;
import com.ralnoro.graphics.components.scatterplot.ScatterPlotTableDataModel;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.html.ScatterPlot;
import com.ralnoro.solutions.hcm.core.bipgraph.common.WRSGraphStyle;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoDefaultTableModel;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.awt.Dimension;
import java.util.List;
import java.util.Locale;

import javax.swing.table.TableModel;

/**
 * Builds a scatter plot graph from the BIP graph variable model.
 * 
 * 
 */

public class HCMBIPScatterPlotAssembler {
	/* The logger */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMBIPScatterPlotAssembler.class.getName());

	/**
	 * Returns a DTO whose base graph is null when id_list or the model is null. Otherwise the DTO
	 * holds a styled chart, or the method throws GeoAnalysisException when the model has no
	 * columns. Only element 0 of the category, response and subgroup arrays is used.
	 */
	@SuppressWarnings("unchecked")
	public HCMBIPGraphDTO createScatterPlotChart(
			HCMBIPGraphVariableModel hcmBIPGraphModel, int[] id_list,
			SecurityDTO securityDTO, Locale locale)
			throws HCMCoreException {

		/* Intializing the service variables */
		ScatterPlot scatterPlotChart = null;
		ScatterPlotTableDataModel scatterPlotTableDataModel = null;
		
		/* variables declaration */
		HCMBIPVariable[] horizontalVariable;
		HCMBIPVariable[] verticalVariable;
		StringBuilder response_data_query = null;

		// An empty id_list array still passes this check and is handed to appendSeachQuery
		// unchanged.
		if (id_list != null && hcmBIPGraphModel != null) {

			if (logger.isDebugEnabled()) {
				logger.debug("bipModel is" + hcmBIPGraphModel);
			}
			// The loop body runs at most once; break works as an early exit, so a null or empty
			// column list leaves scatterPlotTableDataModel null for the check below.
			for (;;) {
				List<String> columnList = hcmBIPGraphModel
						.getAllBIPVariableColumns();
				if (columnList == null || columnList.size() <= 0)
					break;
				// The query takes the shape SELECT <columns> FROM <data source>, followed by the
				// clause that appendSeachQuery adds from id_list.
				response_data_query = new StringBuilder("SELECT  ");
				response_data_query.append(HCMBIPGraphUtil.getBIPcolumnsForQuery(
						columnList, hcmBIPGraphModel.getDataSource()));
				response_data_query.append(" FROM ").append(
						hcmBIPGraphModel.getDataSource());
				HCMBIPGraphUtil.appendSeachQuery(id_list, response_data_query);
	

				if (logger.isDebugEnabled()) {
					logger.debug("response_data_query=" + response_data_query);
				}

				// The table model is built from the finished query text together with the caller's
				// securityDTO.
				TableModel responseData = new GeoDefaultTableModel(
						response_data_query.toString(), securityDTO);
								
				scatterPlotTableDataModel = new ScatterPlotTableDataModel(
						responseData);
				break;
			}
			
			// The model can only be null here when the loop broke on a missing or empty column
			// list; the error text is looked up for the caller's locale.
			if(scatterPlotTableDataModel == null){
				if(logger.isDebugEnabled()){
					logger.debug("data model is null");
				}
				throw new GeoAnalysisException(RB.getString("BIPGraph.model.error.txt", locale));
			}
						
			ClassificationVariableList horizontalClassificationList = null;
			ClassificationVariable[] horizontalVariableList = null;
			
			/* Response X-axis Variable */
			if(hcmBIPGraphModel.getCategory()!=null){
				// A non-null but empty category array throws ArrayIndexOutOfBoundsException here;
				// the same holds for the response and subgroup arrays below.
				HCMBIPVariable respnseXVariable = hcmBIPGraphModel.getCategory()[0];;
				
				scatterPlotTableDataModel.setXVariable(new PlotVariable(respnseXVariable.getName(),
						respnseXVariable.getFormat(), null, respnseXVariable.getLabel()));
			}
			
			/* Response Y-axis Variable */
			if(hcmBIPGraphModel.getResponse()!=null){
				HCMBIPVariable respnseYVariable = hcmBIPGraphModel.getResponse()[0];
				
				scatterPlotTableDataModel.setYVariable(new PlotVariable(respnseYVariable.getName(),
						respnseYVariable.getFormat(), null, respnseYVariable.getLabel()));
			}
			/* The subgroup if it exists needs to be set */
			if (hcmBIPGraphModel.getSubGroup() != null ) {
				HCMBIPVariable subGroupVariable = hcmBIPGraphModel.getSubGroup()[0];
				// The subgroup becomes the group variable and receives the same 10401 argument as
				// the horizontal and vertical classification variables.
				scatterPlotTableDataModel.setGroupVariable(new ClassificationVariable(subGroupVariable.getName(),
						subGroupVariable.getFormat(), null, hcmBIPGraphModel.getSubGroup()[0].getLabel(), 10401));
			}
			
			/* Horizontal Variable List */
			horizontalVariable = hcmBIPGraphModel.getHorizontal();
			// Each horizontal variable becomes one ClassificationVariable in the same order; for
			// example, two horizontal variables give a two-entry list, which becomes the column
			// variable.
			if (horizontalVariable != null) {
				int count = horizontalVariable.length;
				horizontalVariableList = new ClassificationVariable[count];

				for (int i = 0; i < count; i++) {
					horizontalVariableList[i] = new ClassificationVariable(
							horizontalVariable[i].getName(),
							horizontalVariable[i].getFormat(), null,
							horizontalVariable[i].getLabel(), 10401);
				}
				horizontalClassificationList = new ClassificationVariableList(
						horizontalVariableList);
				scatterPlotTableDataModel.setColumnVariable(horizontalClassificationList);

			}

			ClassificationVariableList verticalClassificationList = null;
			ClassificationVariable[] verticalVariableList = null;

			/* Vertical Variable List */
			verticalVariable = hcmBIPGraphModel.getVertical();
			// The vertical variables are mapped the same way as the horizontal ones, but the
			// resulting list becomes the row variable.
			if (verticalVariable != null) {
				int count = verticalVariable.length;
				verticalVariableList = new ClassificationVariable[count];

				for (int i = 0; i < count; i++) {
					verticalVariableList[i] = new ClassificationVariable(
							verticalVariable[i].getName(),
							verticalVariable[i].getFormat(), null,
							verticalVariable[i].getLabel(), 10401);
				}
				verticalClassificationList = new ClassificationVariableList(
						verticalVariableList);
				scatterPlotTableDataModel.setRowVariable(verticalClassificationList);
			}
		
			// The chart is created only after all variables are set on the data model, so it is
			// built from the complete mapping.
			scatterPlotChart = new ScatterPlot(
					scatterPlotTableDataModel);
			
			if (logger.isDebugEnabled()) {
				logger.debug("Scatterplot created successfully....");
			}
			
			/* Apply the graph style, axis settings and size limits */
			ScatterPlotModel graphModel = scatterPlotChart.getGraphModel();
			// WRSGraphStyle keeps 12302 only if GraphConstants.SKIN accepts it and otherwise uses
			// 12301; with either skin, every marker uses symbol 16.
			WRSGraphStyle wrsStyle = new WRSGraphStyle(12302);
			scatterPlotChart.applyGraphStyle(wrsStyle);
			// When the chart exposes no graph model, the skin and axis magnitude settings are
			// skipped, but the border and size limits are still applied.
			if (graphModel != null) {
				graphModel.setSkin(wrsStyle.getSkin());
				graphModel.getYAxisModel().setAdjustValueMagnitudeEnabled(true);
				graphModel.getXAxisModel().setAdjustValueMagnitudeEnabled(true);
			}
			
			scatterPlotChart.setBorderWidth(1);
			scatterPlotChart.setMinimumSize(new Dimension(350, 150));
			scatterPlotChart.setMaximumSize(new Dimension(1200, 900));

		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("id_list is empty");
			}

		}

		

		// The DTO is built on both branches, so callers always receive a non-null DTO, though its
		// base graph may be null.
		HCMBIPGraphDTO hcmBIPGraphDTO = new HCMBIPGraphDTO();
		hcmBIPGraphDTO.setBaseGraph(scatterPlotChart);
		return hcmBIPGraphDTO;

	}
	

}
