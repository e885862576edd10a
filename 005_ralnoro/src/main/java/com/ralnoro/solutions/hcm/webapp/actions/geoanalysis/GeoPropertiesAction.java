/*
 * Prepares the map setup dialog for a geographic analysis held in the session. On first use it
 * builds a map from each available statistic key to its localized label, caches it in the session,
 * and builds the statistics combo from it on every request. It also loads the authorized columns
 * of the container's response table. Only when geo_command is PROCEED does it build the dialog
 * models: either the container's already selected measures, with their variables at the start map
 * level, or empty models. It also builds the column selectors and column models it stores in the
 * session. A GeoAnalysisException sends the request to the error view instead.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.form.html.OrderedCheckBoxList;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisBroker;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * Action Class to show User Defined properties / Map Setup Section
 *
 */
public class GeoPropertiesAction extends HCMBaseAction {
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(GeoPropertiesAction.class.getName());
	
	@Override
	@SuppressWarnings({ "unchecked" })
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse res)
			throws HCMCoreException {

		ActionForward forward = null;
		Locale locale = HcmWebUtil.getHCMLocale(request);
		HttpSession session = request.getSession();
		
		try{
		
			//Retrieve container from session
			GeographicAnalysisContainer geoContainer = null; 
			
				geoContainer = (GeographicAnalysisContainer) session.getAttribute("geomappanel");
				
			SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
			
			Map<String,String> bipComponentStatisticsList = null;
			
			// The command decides whether the dialog models below are built; any value other than
			// PROCEED skips them.
			String command = request.getParameter("geo_command");
			
			// Getting the available measures, cached in the session
			bipComponentStatisticsList = (LinkedHashMap<String, String>) session
					.getAttribute("geocomponentsatisticslist");
			// The map is cached under "geocomponentsatisticslist", so the broker is asked once per
			// session. If the broker returns null, null is stored and the broker is asked again on
			// the next request.
			if (bipComponentStatisticsList == null) {
				String[] statisticsList = null;
				statisticsList = GeoAnalysisBroker
						.getAvailableStatisticsForGeo();
				if (statisticsList != null) {
					bipComponentStatisticsList = new LinkedHashMap<String,String>(statisticsList.length);
					for (int index = 0; index < statisticsList.length; index++) {
						// Keys are upper-cased, and each label comes from a resource key built
						// around that name. For example, statistic "sum" gives key "SUM" and label
						// key "GeographicAnalysis.field.statistics.value.SUM.txt". LinkedHashMap
						// keeps the broker's order for the combo.
						bipComponentStatisticsList
						.put(statisticsList[index].toUpperCase(),
								RB.getString(
										"GeographicAnalysis.field.statistics.value."
												+ statisticsList[index]
														.toUpperCase() + ".txt",
												locale));
					}
				}
				session.setAttribute("geocomponentsatisticslist",
						bipComponentStatisticsList);
			}
			
			//Retriving measures to be showed in the combo with label and values
				DefaultComboBoxModel statisticsComboModel = HCMGeoWebUtil
						.populateStatisticsComboModel(bipComponentStatisticsList);
				// The combo model is rebuilt from the cached map on every request, not only on
				// PROCEED.
				request.setAttribute("geostatisticscombomodel",
						statisticsComboModel);
			
			// These stay null unless the PROCEED branch runs, so avlLevelOchkbox is set to null
			// for any other command.
			OrderedCheckBoxList orderedCheckBoxList = null;
			DefaultComboBoxModel selectedStatisticsModel = null;
			DefaultComboBoxModel selectedStatisticsModelDesc = null;
			
			//Retriving all the possible metacolumns
			List<ColMetaBean> metaColumnBeanList = DataDictionaryService
					.getOrderedAuthorizedColumns(
							geoContainer.getResponseTableName(),
							securityDTO);
			
			// Kept across requests under hierachyLevelMapKey. This action only creates it empty
			// when it is missing and stores it back; it adds no entries.
			Map<String, ArrayList> hierachyLevelMap = null;
			
			// Executing only on dialog lauch is not cancel else stmts
			if ("PROCEED".equals(command)) {
				String tableName = null;
				tableName = geoContainer.getResponseTableName();
				
				hierachyLevelMap = (HashMap<String, ArrayList>) session
						.getAttribute("hierachyLevelMapKey");
				
				if (hierachyLevelMap == null) {
					hierachyLevelMap = new HashMap<String, ArrayList>();
				}
				
				/**
				 *Fetching column details from the data dictionary service 
				 */
				DefaultComboBoxModel[] analysisModelHolder = HCMGeoWebUtil
						.getGeoAnalysisListModel(tableName, securityDTO);
				// Index 0 is stored as goeanalysiscolumns and index 1 as goeanalysiscolumns_des.
				DefaultComboBoxModel model = analysisModelHolder[0];
				DefaultComboBoxModel model_Lable = analysisModelHolder[1];
				
				// Always empty here; it is stored in the session as availableLevelsModel.
				DefaultComboBoxModel avalableLevelsComboBoxModel = new DefaultComboBoxModel();
				
				
				//Populating pre-selected measures in case of edit
				String[] selectedStatistics = geoContainer.getSelectedMeasures();	
					
				// Non-null selected measures mean the container already has a setup, so the dialog
				// starts from those measures and their labels.
				if (selectedStatistics != null) {
					selectedStatisticsModel = new DefaultComboBoxModel(
						selectedStatistics);
					selectedStatisticsModelDesc = new DefaultComboBoxModel(
						geoContainer.getSelectedMeasuresLabel());
					
					// populates the selected statistics combo with selected
					// values
					orderedCheckBoxList = HCMGeoWebUtil
							.populateMultiAnalaisy(selectedStatistics,geoContainer.getSelectedMeasuresLabel());
					//setting pre-selected measures along with its respective variables
					Map<String, HCMBIPVariable[]> analysisHolder = null;
					analysisHolder = geoContainer.getAnalysisBIPVariableHolder();
					
					if (analysisHolder != null) {
						// Only variables stored under the start map level are pre-selected, looked
						// up by its string form; for example, level 2 is looked up as "2". Other
						// levels are ignored here.
						int startMapLevel = geoContainer.getStartMaplevel();
						
						DefaultListModel selModel = new DefaultListModel();
						if (analysisHolder.containsKey(String
								.valueOf(startMapLevel))) {
							HCMBIPVariable[] variableList = analysisHolder
									.get(String.valueOf(startMapLevel));
							if (variableList != null) {
								int len = variableList.length;
								for (int i = 0; i < len; i++) {
									JavaScriptNode node = new JavaScriptNode();
									node.setText(variableList[i].getLabel());
									// The node value joins the variable name and statistics name
									// with "::". For example, name "HEADCOUNT" with statistic
									// "SUM" gives "HEADCOUNT::SUM".
									node
											.setValue(variableList[i].getName()
													+ "::"
													+ variableList[i]
															.getStatisticsName());
									selModel.addElement(node);
								}
							}
						}
						// The selection is replaced even when no variables matched the level,
						// which leaves it empty.
						orderedCheckBoxList.setSelectedItems(selModel);
					}
				} else {
					// With no saved measures, the dialog gets empty models and a new checkbox list
					// with id ocblId and an empty list model.
					selectedStatisticsModel = new DefaultComboBoxModel();
					selectedStatisticsModelDesc = new DefaultComboBoxModel();
					orderedCheckBoxList = new OrderedCheckBoxList();
					orderedCheckBoxList.setId("ocblId");
					orderedCheckBoxList.setModel(new DefaultListModel());
				}
				
				//Getting search able columns from the container and the columns in the data dictionary service to set the values in the dual list selector
				session.setAttribute("geoSearchableColumnDualListSelector",
						HCMGeoWebUtil.getGeoSelectedSearchableColumnDualListSelector(
								geoContainer, metaColumnBeanList, locale));
				
				session.setAttribute(
						"modifyGeoDisplayColumnDualListSelector",
						HCMGeoWebUtil.getSelectedDisplayColumnDualListSelector(
								geoContainer, metaColumnBeanList, locale));
				session.setAttribute("availableLevelsModel",
						avalableLevelsComboBoxModel);
				session.setAttribute("goeanalysiscolumns", model);
				session.setAttribute("goeanalysiscolumns_des", model_Lable);
				request.setAttribute("selectedStatisticsModelAttr",
						selectedStatisticsModel);
				request.setAttribute("selectedStatisticsModelDescAttr",
						selectedStatisticsModelDesc);
				session.setAttribute("hierachyLevelMapKey", hierachyLevelMap);
			}
			// The container is written back under the same session key on every successful pass,
			// whether or not it changed.
			session.setAttribute("geomappanel", geoContainer);
			request.setAttribute("avlLevelOchkbox", orderedCheckBoxList);
			VisualsHelper
					.setPageTitle(RB.get("GeographicPropertiesAction.title.txt",
							locale),request);
			forward = StrutsHelper.forwardDialog(mapping, request);
		
		}catch(GeoAnalysisException geoException){
			
			logger.debug("geoException  =>"+geoException);
			// Only GeoAnalysisException is caught here. The message, the logon path as the
			// redirect target and the invalidate flag are set before forwarding to hcmerror; any
			// other exception propagates to the caller.
			request.setAttribute("HcmErrorKey", geoException.getMessage());
			//If an error occurs then remove the session object and allow them to log back in...basically, logout
			request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("/HCMLogon").getPath());
			request.setAttribute("INVALIDATE_HCM_SESSION", true);
			forward = StrutsHelper.forward(mapping, "hcmerror");
		}
		return forward;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		return new RequestTypeDTO(HCMObjectSecurityKey.GeoConstants.MAP_GEOOPTION.toString());
	}
}
