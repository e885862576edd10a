/*
 * Builds a pie chart for a BIP graph from the model's columns, read out of its data source and
 * filtered by an id list. createPieChart queries the data into a table model and wraps it in a
 * PieChartTableDataModel. It maps the model's category, response, subgroup, horizontal and
 * vertical variables onto the chart's category, response, subgroup, column and row roles. It then
 * styles the chart, and when the category column has no usable data it swaps in a dummy model with
 * a message naming the category. The chart is returned inside an HCMBIPGraphDTO whose base graph
 * is null when the id list or the model is null.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.businessobjects;

import com.ralnoro.graphics.components.AnalysisVariable;
import com.ralnoro.graphics.components.AnalysisVariableList;
import com.ralnoro.graphics.components.ClassificationVariable;
import com.ralnoro.graphics.components.ClassificationVariableList;
import com.ralnoro.graphics.components.GraphConstants;
import com.ralnoro.graphics.components.MessageModel;
import com.ralnoro.graphics.components.piechart.PieChartModel;
import com.ralnoro.graphics.components.piechart.PieChartTableDataModel;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.html.PieChart;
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
 * <code>HCMBIPPieAssembler</code> class use to create pie graph
 */


public class HCMBIPPieAssembler {
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMBIPPieAssembler.class.getName());
		
	/**
	 * Return HCMBIPGraphDTO object which contain pie graph object to be displayed
	 * 
	 * @param hcmBIPGraphModel
	 *            {@link HCMBIPGraphVariableModel}object which contains
	 *            HCMBIPVariable list
	 * @param id_list
	 *            which contains id for filtering data
	 * @param securityDTO the security DTO
	 * @param locale the locale
	 * 
	 * @return {@link HCMBIPGraphDTO} object which contains pie graph
	 * 
	 * @throws HCMCoreException
	 * 
	 */
	public HCMBIPGraphDTO createPieChart(HCMBIPGraphVariableModel hcmBIPGraphModel, int[] id_list, final SecurityDTO securityDTO, final Locale locale) throws HCMCoreException {
		PieChart pieChart=null;
		PieChartTableDataModel pieChartTableDataModel=null;
		TableModel responseDataModel=null;
		// Both inputs are required. If either is null nothing is queried and the returned DTO
		// carries a null chart.
		if(id_list!=null && hcmBIPGraphModel!=null) {
			StringBuilder response_data_query=null;
			if(logger.isDebugEnabled())
				logger.debug("bipModel is"+hcmBIPGraphModel);
			List<String> columnList= hcmBIPGraphModel.getAllBIPVariableColumns();
			// The select list is built from every BIP variable column, formatted for the data
			// source by HCMBIPGraphUtil. The same id-list filter used for map charts is then
			// appended.
			if(columnList!=null && columnList.size()>0) {
				response_data_query=new StringBuilder("SELECT  ");
				response_data_query.append(HCMBIPGraphUtil.getBIPcolumnsForQuery(columnList, hcmBIPGraphModel.getDataSource()));
				response_data_query.append(" FROM ").append(hcmBIPGraphModel.getDataSource());
				HCMBIPGraphUtil.appendSeachQuery(id_list, response_data_query);
				if(logger.isDebugEnabled())
					logger.debug("response_data_query="+response_data_query);
				// The table model is built from the query text and the security DTO. It also
				// serves the category data check further down.
				responseDataModel= new GeoDefaultTableModel(response_data_query.toString(),securityDTO);
				pieChartTableDataModel= new PieChartTableDataModel(responseDataModel);
			}
			// With no columns there is no data model, so a localized GeoAnalysisException is
			// thrown instead of drawing an empty chart. Past this point the column list is known
			// to be non-null and non-empty.
			if(pieChartTableDataModel==null){
				if(logger.isDebugEnabled())
					logger.debug("data model is null");
				throw new GeoAnalysisException(RB.getString("BIPGraph.model.error.txt", locale));
			}
			// Only the first category variable is used, and a null first entry leaves the category
			// unset.
			HCMBIPVariable categoryVariable =hcmBIPGraphModel.getCategory()[0];
			if(categoryVariable!=null) {
			pieChartTableDataModel.setCategoryVariable(new ClassificationVariable(categoryVariable.getName(),categoryVariable.getFormat(),null,categoryVariable.getLabel(),10401));
			}
			HCMBIPVariable[] responseVariable=hcmBIPGraphModel.getResponse();
			AnalysisVariableList analysisList=null;
			AnalysisVariable[] variableList=null;
			if(responseVariable!=null){
				int count=responseVariable.length;
				variableList=new AnalysisVariable[count];
				// Each response variable becomes an AnalysisVariable. Its statistic name is passed
				// through GeoUtil.replaceStatistics before the chart receives it.
				for(int i=0;i<count;i++){
					variableList[i]=new AnalysisVariable(responseVariable[i].getName(),responseVariable[i].getFormat(),null,responseVariable[i].getLabel(),GeoUtil.replaceStatistics(responseVariable[i].getStatisticsName()));
				}
				analysisList= new AnalysisVariableList(variableList);
				pieChartTableDataModel.setResponseVariable(analysisList);
			}
			//the subGroup
			if(hcmBIPGraphModel.getSubGroup()!=null) {
				HCMBIPVariable subGroupVariable =hcmBIPGraphModel.getSubGroup()[0];
				pieChartTableDataModel.setSubgroupVariable(new ClassificationVariable(subGroupVariable.getName(),subGroupVariable.getFormat(),null,hcmBIPGraphModel.getSubGroup()[0].getLabel(),10401));
			}
			//horizontal
			HCMBIPVariable[] horizontalVariable =hcmBIPGraphModel.getHorizontal();
			ClassificationVariableList horizontalClassificationList=null;
			ClassificationVariable[] horizontalVariableList=null;
			// Horizontal variables become the chart's column variables and vertical ones its row
			// variables, each kept in the model's order.
			if(horizontalVariable!=null) {
				int count=horizontalVariable.length;
				horizontalVariableList=new ClassificationVariable[count];
				for(int i=0;i<count;i++){
					horizontalVariableList[i]=new ClassificationVariable(horizontalVariable[i].getName(),horizontalVariable[i].getFormat(),null,horizontalVariable[i].getLabel(),10401);
				}
				horizontalClassificationList=new ClassificationVariableList(horizontalVariableList);
				pieChartTableDataModel.setColumnVariable(horizontalClassificationList);
			}
			//vertical
			HCMBIPVariable[] verticalVariable =hcmBIPGraphModel.getVertical();
			ClassificationVariableList verticalClassificationList=null;
			ClassificationVariable[] verticalVariableList=null;
			if(verticalVariable!=null) {
				int count=verticalVariable.length;
				verticalVariableList=new ClassificationVariable[count];
				for(int i=0;i<count;i++){
					verticalVariableList[i]=new ClassificationVariable(verticalVariable[i].getName(),verticalVariable[i].getFormat(),null,verticalVariable[i].getLabel(),10401);
				}
				verticalClassificationList=new ClassificationVariableList(verticalVariableList);
				pieChartTableDataModel.setRowVariable(verticalClassificationList);
			}
			// The chart is created only after all variables are set on its data model.
			pieChart= new PieChart(pieChartTableDataModel);
			if (logger.isDebugEnabled())
				logger.debug("PieChart created successfully....");
			PieChartModel pieModel=pieChart.getGraphModel();
			// After the style is applied, its skin is also set directly on the graph model.
			WRSGraphStyle wrsStyle= new WRSGraphStyle(12302);
			pieChart.applyGraphStyle(wrsStyle);
			pieModel.setSkin(wrsStyle.getSkin());
			pieModel.setSliceOrder(10402);
			pieModel.setOutsideSliceLabelContent(10608);
			pieModel.setOutsideSliceLabelPlacement(10200);
			pieModel.setOutsideSliceLabelContent(10612);
			pieChart.getGraphModel().getLegendModel().setVisible(true);
			pieChart.setBorderWidth(1);
			pieChart.setMinimumSize(new Dimension(350, 150));
			pieChart.setMaximumSize(new Dimension(1200 , 900));
			pieChart.getGraphModel().setCustomOptions(GraphConstants.CUSTOM_OPTION_ZERO_DATA_VALUES_MESSAGE_ENABLED);
			pieChart.getGraphModel().setCustomOptions(GraphConstants.CUSTOM_OPTION_NULL_MODEL_MESSAGE_ENABLED);
		    // columnList cannot be null here, because a null or empty list already threw above.
		    int listSize=columnList.size();	
			if(hcmBIPGraphModel.getCategory()!=null && responseDataModel!=null) {
				int categoryColumnIndex=-1;
				HCMBIPVariable categoryVar =hcmBIPGraphModel.getCategory()[0];
				// Scans the queried columns for the category name, ignoring case. The last match
				// wins, and the index stays -1 when nothing matches; that index is then handed to
				// checkCategoryDataStatus.
				for(int i=0;i<listSize;i++){
					if(responseDataModel.getColumnName(i).equalsIgnoreCase(categoryVar.getName())){
					  categoryColumnIndex=i;
				   }
				}
				//Get MetaData For Category
				ColMetaBean metaCol=DataDictionaryService.getColumnMetaData(hcmBIPGraphModel.getDataSource(),categoryVar.getName());
				boolean isCategoryNull=GeoUtil.checkCategoryDataStatus(responseDataModel, categoryColumnIndex, metaCol);
				// When the category has no usable data, the real data is replaced by a dummy model
				// with blank labels, and a message names the category. The dummy model is only
				// built when there is at least one response variable.
				if(isCategoryNull) {
					HCMBIPVariable responseVar=null;
					if(responseVariable!=null && responseVariable.length>0)
					responseVar=responseVariable[0];
					if(responseVar!=null) {
					PieChartTableDataModel pieChartTableDummyDataModel= new PieChartTableDataModel(new DummyDataModel(categoryVar.getName(), responseVar.getName()));
					pieChart.setDataModel(pieChartTableDummyDataModel);
					pieChartTableDummyDataModel.setCategoryVariable(new ClassificationVariable(categoryVar.getName(),null,null," ",10400));
					pieChartTableDummyDataModel.setResponseVariable(new AnalysisVariable(responseVar.getName(),null,null," ",10512));
					}
					// The message is set only when the chart provides a message model. It gets
					// type 0, a localized title and a text filled with the category label.
					MessageModel messageModel = pieChart.getMessageModel();
					if(messageModel != null) {
				    messageModel.setMessageType(0);
					messageModel.setTitle(RB.getString("BIPGraph.header.error.txt", locale));
					messageModel.setMessage(new String[] { RB.formatString("BIPGraph.column.null.txt", locale, categoryVar.getLabel()) });
				     }
					// set chart size
					pieChart.setSize(450, 450); 
			      }
			}
		}
		else{
			if(logger.isDebugEnabled())
				logger.debug("id_list is empty");
		}
		HCMBIPGraphDTO hcmBIPGraphDTO=new HCMBIPGraphDTO();
		hcmBIPGraphDTO.setBaseGraph(pieChart);
		return hcmBIPGraphDTO;
	}
	
}
