/*
 * Drives the geographic-properties dialog of the geographic analysis wizard as a Struts action. It
 * checks authorization, reads a "command" parameter, and keeps combo box models in the HTTP
 * session between round trips for tables, analysis columns, statistics, maps, per-level link
 * fields and display fields. On the first visit the session-held GeographicPropertiesForm is
 * filled from the GeographicAnalysisContext found under "geoContext"; on later requests it is
 * filled from request parameters. The command then edits that state: ADD and REMOVE change the
 * selected measures, MAPLEVEL_n rebuilds one level's link fields, table resets the measures, save
 * validates and leaves, and cancel leaves at once. Both save and cancel call removeFromSession, so
 * the next opening of the dialog rebuilds its caches from the broker.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisDocumentBroker;
import com.ralnoro.solutions.hcm.core.security.SecurityManager;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.geoanalysis.GeographicPropertiesForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.GeographicAnalysisContext;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Implementation of <strong>Action </strong> that handles Geographic Analysis Wizard Selections
 * 
 */

public class GeographicPropertiesAction extends HCMBaseAction
{
	final private static Logger logger = Logger.getLogger(GeographicPropertiesAction.class);
	/**
	 * Prefix for this action's message keys, e.g. RB_KEY + "title.txt" gives
	 * "GeographicPropertiesAction.title.txt".
	 */
	final private static String RB_KEY = "GeographicPropertiesAction.";
	/**
	 * Key whose text is prepended to every map description in the maps combo, together with the
	 * "MAPS." prefix on the keys.
	 */
	final private static String PREFIX_MAPS_KEY = "GeographicAnalysis.section.level.map.prefix.txt";
	/**
	 * Sentinel key placed at index 0 of the maps model; a level set to it gets no link fields and
	 * its display fields are dropped.
	 */
	public static final String NO_SELECTION = "NO_SELECTION";
	public static final String RB_KEY_EDIT_PROPERTIES_TITLE = RB_KEY
			+ "title.txt";
	/**
	 * Value a ticked "checkbox" parameter carries; it is compared case-insensitively, and an
	 * unticked box sends no parameter at all.
	 */
	static public final String HEADCOUNT_SELECTED = "on";
	
	/**
	 * Runs the whole dialog cycle per request: security check, command decoding, session cache
	 * lookup or build, form refresh, command handling, and then a forward to cancel, save,
	 * securityerror or the dialog itself.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		boolean debugging = logger.isDebugEnabled();
		SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
		HttpSession session = request.getSession();
		Locale locale = ServicesDelegate.getUserLocale(request);
		try {
    		// Any exception from the authorization check is handled like a denial: both paths set
    		// HcmErrorKey and forward to securityerror, so nothing below runs for a caller who is
    		// not authorized.
    		if (!SecurityManager.authorize(sci, 2, 4)){
    			request.setAttribute("HcmErrorKey",RB.getString(RB_KEY+"security.options.txt", locale));
        		return StrutsHelper.forward(mapping, "securityerror");
    		}	
    	} catch (Exception exp){
    		request.setAttribute("HcmErrorKey",RB.getString("Security.exception.txt", locale));
    		return StrutsHelper.forward(mapping, "securityerror");
    	}		
		String command = request.getParameter("command");		
		// The request attribute geographicConfiguration discards the command and forces the
		// first-visit path. The session attribute of the same name is only used further down, to
		// decide whether the stored document is validated.
		String notEdit = (String) request.getAttribute("geographicConfiguration");	
		String isSessionEdit = (String) session.getAttribute("geographicConfiguration");
		
		if( notEdit != null){
			command = null;
		}
		
		// A missing command means the dialog is being opened; isFirstTime then decides throughout
		// whether values come from geoContext or from the request.
		boolean isFirstTime = false   ;   
		if(command == null)
		{
			command = "";
			isFirstTime = true;
		}
		if (debugging) {logger.debug("command : " + command);}
		// geoContext must already be in the session. maxLevelCount sizes the map, link and display
		// arrays and bounds the per-level loop and the cleanup.
		GeographicAnalysisContext geoContext = (GeographicAnalysisContext) session.getAttribute("geoContext");
		int maxLevelCount = geoContext.getMaxLevelCount();
		
		HashMap geoColumnsAnalysis_hm = null;
		HashMap columnsMap_hm = null;
		
		// The form lives in the session across round trips and is only reset by init() on the
		// first visit, so edits made on earlier requests persist.
		GeographicPropertiesForm geoForm = (GeographicPropertiesForm) 
			session.getAttribute("geographicForm");
		if(geoForm == null){
			geoForm = new GeographicPropertiesForm(sci);
			session.setAttribute("geographicForm", geoForm);
		}
		
		if(isFirstTime)
			geoForm.init();
		
		
		// sync geoForm with request params
		HcmWebUtil.populateGeoUserState(request, geoForm);	
		
		
		// scd and sdes are parallel "~"-separated lists of codes and descriptions; e.g. "A~B" with
		// "Alpha~Beta" assigns ["A","B"] and ["Alpha","Beta"]. sdes is split whenever scd is
		// non-blank, so both must arrive together.
		String scd = request.getParameter("scd");
		String sdes = request.getParameter("sdes");
	
		
		if (scd != null && !"".equals(scd.trim())){
			String[] codes = scd.split("~");
			String[] descs = sdes.split("~");
			geoContext.assignSelectedCodes(codes);
			geoContext.assignSelectedDesc(descs);
		} 
		
		
		// The form's region selections are always refreshed from the context, so they reflect the
		// assignment above or one made on an earlier request.
		geoForm.setSelectedRegionsCode(geoContext.getWhereList());
		geoForm.setSelectedRegionsDesc(geoContext.getWhereDescription()); 
		
		// Cancel drops every cached model before forwarding, so reopening the dialog starts from
		// broker data again.
		if ("cancel".equalsIgnoreCase(command)) {
			removeFromSession(session, maxLevelCount);
			return StrutsHelper.forward(mapping, "cancel");
		}
		
		VisualsHelper.setPageTitle(RB.getString(RB_KEY_EDIT_PROPERTIES_TITLE,locale), request);
		VisualsHelper.setTitleAddOn(geoContext.getGeoName(), request);
		
		DefaultComboBoxModel geoTables_model = null;
		DefaultComboBoxModel tablesDesc_El_model = null;
		
	
        // Table keys and table descriptions are two parallel models that are built together once
        // per session: index i of one pairs with index i of the other.
        geoTables_model = (DefaultComboBoxModel)session.getAttribute("geoTables");
        tablesDesc_El_model =  (DefaultComboBoxModel)session.getAttribute("tablesDesc");
        
            if(geoTables_model == null){
        	
        	HashMap geoTables_hm = (HashMap)GeoAnalysisDocumentBroker.getAllTables(sci, locale);
        	
        	geoTables_model = new DefaultComboBoxModel();
        	tablesDesc_El_model = new DefaultComboBoxModel();
			populateComboModel(geoTables_hm, geoTables_model,
					tablesDesc_El_model, null,null);
			
			session.setAttribute("geoTables", geoTables_model);
            session.setAttribute("tablesDesc", tablesDesc_El_model);
        }
        
        
		
		// On later requests the geoTables parameter wins even when it is null; the index check
		// below then falls back to the first table.
		if(request.getParameter("geoTables") == null && isFirstTime){ 

			/*
			 * first time: take the table from the context, defaulting to the first available table.
			 */
			geoForm.setGeoTable(geoContext.getGeoTable().toUpperCase());
			// An empty table name in the context stays "" after upper-casing and is replaced by
			// the first table, if any exist.
			if((geoForm.getGeoTable() == null || ("").equals(geoForm.getGeoTable())) && geoTables_model.getSize() > 0)
			{
				geoForm.setGeoTable((String)geoTables_model.getElementAt(0));
			}
			
					

		}else{
			geoForm.setGeoTable(request.getParameter("geoTables"));
		} 
		
		// Because the models are parallel, the key's index picks its description, and a null
		// description shows the key itself. A table not found among the keys, e.g. a null name, is
		// replaced by the first table.
		int index = geoTables_model.getIndexOf(geoForm.getGeoTable());
		
		if(index > -1){
			String geoTableDesc = (String)tablesDesc_El_model.getElementAt(index);
			geoForm.setTableDesc((geoTableDesc == null) ? geoForm.getGeoTable() : geoTableDesc);
		} else if(geoTables_model.getSize() > 0 ){
			geoForm.setGeoTable((String)geoTables_model.getElementAt(0));
			String geoTableDesc = (String)tablesDesc_El_model.getElementAt(0);
			geoForm.setTableDesc((geoTableDesc == null) ? geoForm.getGeoTable() : geoTableDesc);
		}
		
		/*
		 * populate Columns available for current Table.
		 */
		
		DefaultComboBoxModel columnKeys_model = null;
		DefaultComboBoxModel columns_model = null;
		
		// Per-table analysis column models are cached in this session map under keys such as
		// "EMP_columnKeys" and "EMP_columns" for table EMP.
		geoColumnsAnalysis_hm = (HashMap)session.getAttribute("geocolumnsanalysis");
		if(geoColumnsAnalysis_hm == null){
			geoColumnsAnalysis_hm = new HashMap();
			session.setAttribute("geocolumnsanalysis", geoColumnsAnalysis_hm);
		}  
				
		
		columnKeys_model = (DefaultComboBoxModel)geoColumnsAnalysis_hm.get(geoForm.getGeoTable() + "_" + "columnKeys");
		columns_model = (DefaultComboBoxModel)geoColumnsAnalysis_hm.get(geoForm.getGeoTable() + "_" + "columns");
		
		// columnsMap caches the full column metadata per table. A null broker result is stored as
		// an empty map, so the table is not queried again during this session.
		columnsMap_hm = (HashMap)session.getAttribute("columnsMap");
		if(columnsMap_hm == null){
			columnsMap_hm = new HashMap();
			session.setAttribute("columnsMap", columnsMap_hm);
		} 
		
		LinkedHashMap allColumns_examine_hm = (LinkedHashMap)columnsMap_hm.get(geoForm.getGeoTable());
		
		if(allColumns_examine_hm == null){
			allColumns_examine_hm = (LinkedHashMap)GeoAnalysisDocumentBroker.getAllColumnsInTable(sci, locale, geoForm.getGeoTable());
			if(allColumns_examine_hm == null)
				allColumns_examine_hm = new LinkedHashMap();
			columnsMap_hm.put(geoForm.getGeoTable(), allColumns_examine_hm);
		} 
		
		
		/*
		 *  populate ComboBoxes.
		 */
		if(!"save".equalsIgnoreCase(command) && (columnKeys_model == null || columns_model == null) ){
			// The models are built only when they are not cached and the command is not save. The
			// broker map is keyed by column with a nested map holding "LABEL", and its insertion
			// order keeps key i and label i aligned in the two arrays.
			LinkedHashMap analysisFields_hm = (LinkedHashMap)GeoAnalysisDocumentBroker.getAnalysisFields(sci, locale, geoForm.getGeoTable());
			String[] columnKeys = new String[analysisFields_hm.keySet().size()];
			String[] columnNames = new String[analysisFields_hm.keySet().size()];
			
			int i = 0;			
			for(Iterator it = analysisFields_hm.keySet().iterator(); it.hasNext();){
				String key = (String)it.next();
				HashMap cur_hm = (HashMap)analysisFields_hm.get(key);
				columnKeys[i] = key;
				columnNames[i] = (String)cur_hm.get("LABEL");
				i++;
			}
			columnKeys_model = new DefaultComboBoxModel(columnKeys);
			columns_model = new DefaultComboBoxModel(columnNames);
			
			geoColumnsAnalysis_hm.put(geoForm.getGeoTable() + "_" + "columnKeys", columnKeys_model);
			geoColumnsAnalysis_hm.put(geoForm.getGeoTable() + "_" + "columns", columns_model);
			
			// New column models for a table invalidate any measure selection built against the old
			// ones.
			session.removeAttribute("selectedcolumnsmap");
			session.removeAttribute("selectedcolumns");
			session.removeAttribute("selectedcolumnsdisplay");
		}
		
		/*
		 * Fall back to empty models.
		 */
		if(columnKeys_model == null){
			// Only reached on a save with nothing cached for this table; empty models replace null
			// so the getIndexOf and getElementAt calls below still work.
			columns_model = new DefaultComboBoxModel();
			columnKeys_model = new DefaultComboBoxModel();
		}
		
		// The current table's models are published under fixed names, replacing whatever an
		// earlier table left there.
		session.setAttribute("columnKeys", columnKeys_model);
		session.setAttribute("columns", columns_model);
		
		
		boolean isNewTable = false;
		// A table switch empties the selected measures, and isNewTable also forces each level's
		// link fields to be rebuilt in the loop below.
		if ("table".equalsIgnoreCase(command)) {
			
			isNewTable = true;
			/*
			 * as a result of switching table, measures must be synchronized.
			 */
			session.setAttribute("selectedcolumns", new DefaultComboBoxModel(new String[] {}));
			session.setAttribute("selectedcolumnsdisplay", new DefaultComboBoxModel(new String[] {}));
		}
		
		
		
		/*
		 *  Populate Statistical Functions. 
		 */
		HashMap statistics_hm = (HashMap)session.getAttribute("statisticsMap");
		if(statistics_hm == null){
			// Built once per session: each available statistic, upper-cased, maps to the text for
			// "GeographicAnalysis.field.statistics.value.<NAME>.txt"; e.g. "mean" gives key MEAN
			// and that key's text.
			ArrayList availableStatList = GeoAnalysisDocumentBroker.availableStatistics();
			statistics_hm = new HashMap();
			String[] statList = new String[availableStatList.size()];
			availableStatList.toArray(statList);
			
			String i18text = null;
			for(int i = 0; i < statList.length; i++){
				i18text = RB.getString(
						"GeographicAnalysis.field.statistics.value." +
						statList[i].toUpperCase() + ".txt", locale);
				statistics_hm.put(statList[i].toUpperCase(), i18text);
			}
			
			session.setAttribute("statisticsMap", statistics_hm);
		}		
		
		/*
		 * Populate Statistics Models to be associated with the ComboBox <sas:list>
		 */
		DefaultComboBoxModel statisticsKeys_model = (DefaultComboBoxModel)session.getAttribute("statisticsKeys");
		DefaultComboBoxModel statistics_model =  (DefaultComboBoxModel)session.getAttribute("statistics");
		
			
		// Only the keys model is tested because both models are always created and stored
		// together.
		if(statisticsKeys_model == null){			
			statisticsKeys_model = new DefaultComboBoxModel();
			statistics_model = new DefaultComboBoxModel();
			
			populateComboModel(statistics_hm,
							   statisticsKeys_model, 
							   statistics_model, 
							   null, 
							   null);

			
			session.setAttribute("statisticsKeys", statisticsKeys_model);
			session.setAttribute("statistics", statistics_model);
			
		}
		
		/***
		 * retrieve values if it is the first time, otherwise take them from the request
		 ***/
		if(isFirstTime){
			geoForm.setLegendLabel(geoContext.getGeoLegendLabel());
			geoForm.setLegendLevels(geoContext.getGeoLegendLevels());
			geoForm.setIncludeHeadcount(geoContext.isHeadCount());
		} else {
			geoForm.setLegendLabel(request.getParameter("legendLabel"));
			geoForm.setLegendLevels(request.getParameter("geoLegendNumber"));
			// An unticked checkbox sends no parameter, so null compares false and headcount is
			// switched off.
			if(HEADCOUNT_SELECTED.equalsIgnoreCase(request.getParameter("checkbox")))
				geoForm.setIncludeHeadcount(true);
			else
				geoForm.setIncludeHeadcount(false);
		}
		
		
		
		if(isFirstTime){
			// Stored measures have the form field + delimiter + statistic; with "-" as delimiter,
			// "SALARY-MEAN" gives fieldName SALARY and fName MEAN.
			String[] sdds = geoContext.getGeoMeasures();
			String[] selectedColumns_Vals = null;
			String[] selectedColumns_Display = null;
			if(sdds != null){
				selectedColumns_Vals = new String[sdds.length];
				selectedColumns_Display = new String[sdds.length];
				for(int i = 0; i < sdds.length; i++){
					
					// Each stored measure must contain the delimiter, since substring(0, -1) would
					// throw.
					String fieldName = sdds[i].substring(0,sdds[i].indexOf(geoContext.getVarStatDelimiter()));
					
					selectedColumns_Vals[i] = sdds[i];
										
					String displayName = "";
					String fName = sdds[i].substring(sdds[i].indexOf(geoContext.getVarStatDelimiter()) + 1);
					// A field that is among the table's analysis columns is shown with its label
					// and the statistic text. Otherwise the label comes from the full column
					// metadata, or the upper-cased name when there is none, and the invalid
					// display format is used.
					if(columnKeys_model.getIndexOf(fieldName) > -1) {
						displayName = RB.formatString("GeographicAnalysis.field.analysis.selected.display.fmt.txt",
														locale,
														(String)columns_model.getElementAt(columnKeys_model.getIndexOf(fieldName)),
														statistics_hm.get(fName));
					} else {
						
						String examine_cd = fieldName.toUpperCase();
						HashMap examine_tmp = (HashMap)allColumns_examine_hm.get(fieldName.toUpperCase());
						
						if(examine_tmp != null){
							examine_cd = (String)examine_tmp.get("LABEL");
						}
						
						displayName= RB.formatString("GeographicAnalysis.field.analysis.selected.display.invalid.fmt.txt",
													 locale,
													 examine_cd,
													 statistics_hm.get(fName));
						
						// The "*" prefix marks a measure whose field is not an analysis column;
						// populateMeasuresModel strips it before lookup but keeps it in the stored
						// value.
						selectedColumns_Vals[i] = "*" + selectedColumns_Vals[i];
					}
				
					selectedColumns_Display[i] = displayName;
				}
			}
			// With no stored measures the page still gets two empty, non-null models.
			if(selectedColumns_Vals == null)
			{
				selectedColumns_Vals = new String[]{};
				selectedColumns_Display = new String[]{};
			}
			
			session.setAttribute("selectedcolumns", new DefaultComboBoxModel(selectedColumns_Vals));
			session.setAttribute("selectedcolumnsdisplay", new DefaultComboBoxModel(selectedColumns_Display));
			
		}
		
		
		/*
		 * add for measures here		
		 */
		
		if(command.equalsIgnoreCase("ADD")){
			if(debugging) logger.debug("Adding column");
			// ADD merges the current space-separated measuresList with each chosen column paired
			// with the single chosen statistic. The LinkedHashMap keeps order and skips
			// duplicates: list "A-SUM", columns [A,B] and SUM with "-" as delimiter give A-SUM,
			// B-SUM.
			String[] selectedColumns = request.getParameterValues("columns");
		    String measuresList = request.getParameter("measuresList");
			
			LinkedHashMap selectedColumns_lhm = getSelectedMeasuresMap(measuresList);
			
			String selectedStat = request.getParameter("statistics");
			
			DefaultComboBoxModel selectedColumns_model = null;
			DefaultComboBoxModel selectedColumnsDisplay_model = null;
			
			if(debugging) logger.debug("selectedColumns : ADD -- ORIGINAL " + measuresList);
			
			// With no column chosen the session models are kept as they are.
			if(selectedColumns != null){
				if(selectedColumns_lhm == null)
					selectedColumns_lhm = new LinkedHashMap();
				
				selectedColumns_model = new DefaultComboBoxModel();
				selectedColumnsDisplay_model = new DefaultComboBoxModel();
				if(debugging) logger.debug(" selectedStat : " + selectedStat);
				
				for(int i = 0; i < selectedColumns.length; i++){
					String cmplTag = selectedColumns[i] + geoContext.getVarStatDelimiter() + selectedStat;
					if(!(selectedColumns_lhm.containsKey(cmplTag)))
					{
						selectedColumns_lhm.put(cmplTag,cmplTag);
						if(debugging) logger.debug("Added varStatkey : " + cmplTag);
						
					} 
				}
				
				// Both models are rebuilt from scratch from the merged map, so display and value
				// lists stay index-aligned.
				populateMeasuresModel(
						selectedColumns_lhm, 
						columns_model,
						statistics_hm,
						columnKeys_model,
						selectedColumns_model,
						selectedColumnsDisplay_model,
						locale,
						allColumns_examine_hm);
			} else {
				selectedColumns_model = (DefaultComboBoxModel) session.getAttribute("selectedcolumns");		 
				selectedColumnsDisplay_model = (DefaultComboBoxModel) session.getAttribute("selectedcolumnsdisplay");

			}
			if(debugging) logger.debug("selectedColumns : ADD -- MODIFIED " + selectedColumns_lhm);
			// Remove then set replaces the session entries with the rebuilt or kept models.
			session.removeAttribute("selectedcolumns");
			session.removeAttribute("selectedcolumnsdisplay");
			session.setAttribute("selectedcolumns", selectedColumns_model);
			session.setAttribute("selectedcolumnsdisplay", selectedColumnsDisplay_model);
		}
		
		/*
		 * remove for measures here 
		 */
		if(command.equalsIgnoreCase("REMOVE")){
			// REMOVE deletes the values chosen in the selected list from the measuresList map;
			// keys must match exactly, including any "*" prefix. With nothing chosen, the session
			// models are kept.
			String[] selectedColums = request.getParameterValues("selectedcolumns");
			String selectedColums_filenm = request.getParameter("measuresList");
			if(debugging) logger.debug("MeasuresColumns : REMOVE -- Original " + selectedColums_filenm);
			
			LinkedHashMap selectedColumns_lhm = getSelectedMeasuresMap(selectedColums_filenm);
			
			DefaultComboBoxModel selectedColumns_model = 
				(DefaultComboBoxModel) session.getAttribute("selectedcolumns");
			DefaultComboBoxModel selectedColumnsDisplay_model = (DefaultComboBoxModel) session.getAttribute("selectedcolumnsdisplay");
			
			StringBuffer filenm_buff = new StringBuffer("");
			if(selectedColums != null && selectedColums.length > 0){
				/*
				 *  rebuild the selected Columns_model according to the selected columns to remove.
				 */
				
				selectedColumns_model = new DefaultComboBoxModel();
				selectedColumnsDisplay_model = new DefaultComboBoxModel();
				
				for(int i = 0; i < selectedColums.length; i++){
					if(selectedColumns_lhm.containsKey(selectedColums[i])){
						selectedColumns_lhm.remove(selectedColums[i]);
					}
				}
				
				populateMeasuresModel(
										selectedColumns_lhm, 
										columns_model,
										statistics_hm,
										columnKeys_model,
										selectedColumns_model,
										selectedColumnsDisplay_model,
										locale,
										allColumns_examine_hm);
			
			}
			
			if(debugging) logger.debug("MeasuresColumns : REMOVE -- MODIFIED " + filenm_buff.toString());
	
			session.removeAttribute("selectedcolumns");
			session.removeAttribute("selectedcolumnsdisplay");
			session.setAttribute("selectedcolumns", selectedColumns_model);
			session.setAttribute("selectedcolumnsdisplay", selectedColumnsDisplay_model);			
		}
		
		
		
		/*
		 * Builds up Lists for Text Fields for Mapping Levels. 
		 */
		
		if(command.startsWith("MAPLEVEL_")){
			
			String mapLevel = command;
			// The level number is the text after the first underscore: "MAPLEVEL_2" reads the
			// MAPLEVEL_2 parameter and stores link models under LINK_2 and LINK_2_DESC.
			String mapLevelNum = mapLevel.substring(mapLevel.indexOf("_") + 1);
			String mapLevelValue = request.getParameter("MAPLEVEL_" + mapLevelNum);
			
			DefaultComboBoxModel linkfld_model = new DefaultComboBoxModel();
			DefaultComboBoxModel linkfldDesc_model = new DefaultComboBoxModel();
			populateCommonLinkFieldsModel(sci, session, locale, allColumns_examine_hm, mapLevelValue, linkfld_model, linkfldDesc_model);
			
			session.setAttribute("LINK_" + mapLevelNum, linkfld_model);  
			session.setAttribute("LINK_" + mapLevelNum + "_DESC", linkfldDesc_model);
		}

		/*
		 * Form Beans initialization
		 * 
		 */
		DefaultComboBoxModel geoMapsKeys_model = (DefaultComboBoxModel)session.getAttribute("geoMapsKeys");
		// Built once per session: NO_SELECTION with a blank description sits at index 0, and each
		// map follows with the "MAPS." key prefix and the PREFIX_MAPS_KEY text before its
		// description.
		DefaultComboBoxModel geoMapsDesc_model = (DefaultComboBoxModel)session.getAttribute("geoMapsDesc");
				
		if(geoMapsKeys_model == null){
			HashMap geoMaps_hm = (HashMap)GeoAnalysisDocumentBroker.getAllMapsTables(sci);
			
			geoMapsKeys_model = new DefaultComboBoxModel();
			geoMapsDesc_model = new DefaultComboBoxModel();
			
			geoMapsKeys_model.insertElementAt(NO_SELECTION, 0);
			geoMapsDesc_model.insertElementAt(" ", 0);
			
			populateComboModel(geoMaps_hm,
					   		   geoMapsKeys_model, 
							   geoMapsDesc_model, 
							   RB.get(PREFIX_MAPS_KEY, locale),
							   "MAPS.");

			session.setAttribute("geoMapsKeys", geoMapsKeys_model);
			session.setAttribute("geoMapsDesc", geoMapsDesc_model);
		}
		
		// Display-field list models are cached per table under keys such as "EMP_hcmdisplayKeys".
		HashMap displayFields_hm_ = (HashMap)session.getAttribute("geocolumnsdisplay");
		if(displayFields_hm_ == null){
			displayFields_hm_ = new HashMap();
			session.setAttribute("geocolumnsdisplay", displayFields_hm_);
		}
		
		DefaultComboBoxModel hcmDisplayKeys_model = 
			(DefaultComboBoxModel)displayFields_hm_.get(geoForm.getGeoTable() + "_" + "hcmdisplayKeys");
		if(hcmDisplayKeys_model == null){
			LinkedHashMap displayFields_hm = 
				(LinkedHashMap)GeoAnalysisDocumentBroker.getDisplayFields(sci, locale, geoForm.getGeoTable());
			hcmDisplayKeys_model = new DefaultComboBoxModel();
			populateListModel(
					displayFields_hm, 
					hcmDisplayKeys_model,
					null);
			displayFields_hm_.put(geoForm.getGeoTable() + "_" + "hcmdisplayKeys", hcmDisplayKeys_model);
		}
		session.setAttribute("hcmdisplayKeys", hcmDisplayKeys_model);
		
		
		// extracting levels[] parameters from request.
		if(geoForm.getMap() == null)
			geoForm.setMap(new String[maxLevelCount]);
		
		// The arrays are created once with maxLevelCount slots; level i, numbered from 1, is
		// stored at index i-1.
		if(geoForm.getLink() == null)
			geoForm.setLink(new String[maxLevelCount]);
		
		if(geoForm.getDisplayFields() == null)
			geoForm.setDisplayFields(new Object[maxLevelCount]);
		
		String mapLevelValue = null;
		String linkValue = null;
		String[] displayFields = null;
		
		// For each level a request value wins; on the first visit a missing one falls back to the
		// document properties, and a blank map becomes NO_SELECTION with its display fields
		// cleared.
		for(int i = 1; i < maxLevelCount + 1; i++){
			mapLevelValue = request.getParameter("MAPLEVEL_" + i);
			linkValue = request.getParameter("LINK_" + i);
			displayFields = request.getParameterValues("DISPLAYFIELDS_" + i);
			
			// on the first visit missing request values are taken from the document properties.
			if(mapLevelValue == null && isFirstTime){
				mapLevelValue = 
					(String) geoContext.getDocumentProperties().get("MAPLEVEL_" + i);
				if(mapLevelValue == null || "".equals(mapLevelValue.trim())){
					mapLevelValue = NO_SELECTION;
					displayFields = null;
				}
			}
			geoForm.getMap()[i-1] = mapLevelValue;
			
			
			// A level with a real map but no cached link model sets isNewTable. It is not reset
			// per level, so it also forces rebuilds for every later level in this loop.
			if((DefaultComboBoxModel) session.getAttribute("LINK_" + i) == null)
			{
				if( mapLevelValue != null && ! ( mapLevelValue.equalsIgnoreCase(NO_SELECTION)))
				{
					isNewTable=true;
				}
			} if(isFirstTime || isNewTable){
				/*
				 * rebuild the link field lists for this level.
				 */
				DefaultComboBoxModel linkfld_model = new DefaultComboBoxModel();
				DefaultComboBoxModel linkfldDesc_model = new DefaultComboBoxModel();
				// Link fields are filled only when the upper-cased map value is a key of the maps
				// model; otherwise the level gets empty link models.
				if(geoMapsKeys_model.getIndexOf(mapLevelValue.toUpperCase()) > -1)
				{
					populateCommonLinkFieldsModel(sci, session, locale, 
					allColumns_examine_hm, mapLevelValue, linkfld_model, linkfldDesc_model);
				}
				
				session.setAttribute("LINK_" + i, linkfld_model);
				session.setAttribute("LINK_" + i + "_DESC", linkfldDesc_model);
			}
				
			
			// The first visit falls back to the stored link property, and "" when there is none.
			if(linkValue == null && isFirstTime){
				linkValue = 
					(String) geoContext.getDocumentProperties().get("LINK_" + i);
				if(linkValue == null)
					linkValue = "";
			}
			
			geoForm.getLink()[i-1] = linkValue;
			
			
			// A NO_SELECTION level drops any submitted display fields. On the first visit missing
			// ones come from the stored property, split on spaces.
			if(NO_SELECTION.equals(mapLevelValue))
				displayFields = null;
			if(displayFields == null && isFirstTime){
				if((String) geoContext.getDocumentProperties().get("DISPLAYFIELDS_" + i) != null 
						&& !"".equals(((String) geoContext.getDocumentProperties().get("DISPLAYFIELDS_" + i)).trim())){
					displayFields = 
						((String) geoContext.getDocumentProperties().get("DISPLAYFIELDS_" + i)).split(" ");
				}
			}
			geoForm.getDisplayFields()[i-1] = HcmWebUtil.getDelimitedString(displayFields, ",");
		}
		
		/*
		 * extracting list of selected Columns transforming it into String[]
		 */
        String selectedMeasuresBuff = request.getParameter("measuresList");

		// measuresList is space-separated; a missing or empty value gives null rather than an
		// empty array.
		String[] selectedCols = null;
		if(selectedMeasuresBuff != null && selectedMeasuresBuff.length() > 0)
		{
			selectedCols = selectedMeasuresBuff.split(" ");
		}
		else 
		{
			selectedCols = null;
		}
	    geoForm.setSelectedMeasures(selectedCols);
	    
	    if(debugging) logger.debug("Properties : " + geoForm.toString());
		
	    // The page reads the level count as a string along with the form and the report path.
	    request.setAttribute("levelCount", String.valueOf(maxLevelCount));
	    request.setAttribute("geoDavReportPath", (String) session.getAttribute("geoDavReportPath"));
	    
	    request.setAttribute("geoproperties", geoForm);
	    
	    Messages msgs = VisualsHelper.getMessages(request);
	    // The stored document is validated only when opened in session-edit mode without the
	    // request override. An HCMConfigurationException with a positive error code becomes page
	    // messages; any other is rethrown.
	    if(notEdit == null &&  isSessionEdit != null && isFirstTime ){
	    try{
	    	   GeoAnalysisDocumentBroker.validateDocumentData(sci, locale, geoContext.getDocumentProperties());
	      	}catch(HCMConfigurationException exp){
	    	   	  if(exp.getErrorCode()>0){
	    	   		  HcmWebUtil.populateGeoConfigError(msgs, locale, exp);
	    	   		  VisualsHelper.saveMessages(request, msgs);	
	    	   	  }else
					throw exp;      		
	      	}
	    }
		
		// A valid save clears the caches and forwards to save; an invalid one keeps every cache
		// and redisplays the dialog with messages pointed at geographicProperties.
		if("save".equalsIgnoreCase(command)) {
			if(geoForm.validateFields(msgs, locale, geoMapsKeys_model, geoMapsDesc_model, allColumns_examine_hm)){
				if (debugging) {logger.debug("SAVE EXIT ---> " + geoForm);}
				removeFromSession(session, maxLevelCount);
				return StrutsHelper.forward(mapping, "save");
			} else {
	    		VisualsHelper.saveMessages(request,msgs);
	    		request.setAttribute("MESSAGE_STOP", null);
	    		request.setAttribute("MESSAGE_LOC", "geographicProperties");  
	    	}
		}

		if (debugging) {logger.debug("NORMAL EXIT");}
		// Every other command ends here, redisplaying the dialog with the refreshed session
		// models.
		return StrutsHelper.forwardDialog(mapping, request);
	}

	/**
	 * Splits a space-separated measures string into an insertion-ordered map with each entry as
	 * both key and value, so duplicates collapse: "A-SUM B-MEAN A-SUM" gives {A-SUM, B-MEAN}. Null
	 * input returns null, and an empty string yields a single empty key.
	 */
	private LinkedHashMap getSelectedMeasuresMap(String selectedColummsFileNames)
	{
		String[] sdds = null;
		if(selectedColummsFileNames != null){
			sdds = selectedColummsFileNames.trim().split(" ");
		}	
		LinkedHashMap selectedColumns_lhm = null;
		if(sdds != null){
			selectedColumns_lhm = new LinkedHashMap();
			for(int i = 0; i < sdds.length; i++){
				selectedColumns_lhm.put(sdds[i],sdds[i]);
			}			
		}
		return selectedColumns_lhm;
	}
	
	
	/*
	 * This method populates measures based on analysis selections with the format, 
	 * i.e. selectedMeasues : [field-description, stat-description].
	 */
	private void populateMeasuresModel(LinkedHashMap filesList,
			                           DefaultComboBoxModel columns_model,
									   HashMap statistics_hm,
									   DefaultComboBoxModel columnKeys_model, 
									   DefaultComboBoxModel selectedColumns_model, 
									   DefaultComboBoxModel selectedColumnsDisplay_model,
									   Locale locale,
									   HashMap allColumnsMeta_hm){
		
		
		// A null map leaves both models unchanged. Each identifier splits at its first hyphen, and
		// one with no hyphen after its first character is skipped: "*SALARY-MEAN" looks up SALARY
		// with MEAN. Both models grow in step, so index i of the display matches index i of the
		// value.
		if(filesList != null){
			String textDisplay = "";
			String identifier = "";
			int indexDelimiter = 0;
			
			for(Iterator it = filesList.keySet().iterator(); it.hasNext();){
				identifier = (String)it.next();
				indexDelimiter = identifier.indexOf("-");
				if(indexDelimiter > 0){
					/*
					 * Value to query should be withot * from beginning
					 */
					String varString = identifier.substring(0,indexDelimiter);
					if(varString.startsWith("*")){
						varString = varString.substring(1);
					}
					
					String fName = identifier.substring(indexDelimiter + 1);
					// Analysis columns show their label; other fields fall back to the metadata
					// label or to the raw name, using the invalid format.
					if(columnKeys_model.getIndexOf(varString) > -1) {
						textDisplay = RB.formatString("GeographicAnalysis.field.analysis.selected.display.fmt.txt",
								locale,
								(String)columns_model.getElementAt(columnKeys_model.getIndexOf(varString)),
								statistics_hm.get(fName));
					} else {
						String examine_cd = varString;
						// The metadata map may be null, in which case the raw field name is shown.
						if(allColumnsMeta_hm != null){
							HashMap examine_tmp = (HashMap)allColumnsMeta_hm.get(varString.toUpperCase());
							if(examine_tmp != null){
								examine_cd = (String)examine_tmp.get("LABEL");
							}
						}
						
						textDisplay= RB.formatString("GeographicAnalysis.field.analysis.selected.display.invalid.fmt.txt",
													 locale,
													 examine_cd,
													 statistics_hm.get(fName));
					}
					selectedColumns_model.addElement(identifier);
					selectedColumnsDisplay_model.addElement(textDisplay);
				}
			}
		}
	}		
	
	/*
	 * This method populates ComboBox Models based on labels and KEY names.
	 * Used for the tables, statistics and maps models. 
	 */
	
	private void populateComboModel(HashMap columns_hm, 
									DefaultComboBoxModel element_model,
									DefaultComboBoxModel value_model,
									String valuePrefix,
									String elementPrefix){
		
		// Appends to the models without clearing them, which keeps the maps model's NO_SELECTION
		// row first. Order follows the map's iteration. Both prefixes are applied only when the
		// value prefix is non-null: {"WORLD":"World"} with "Map: " and "MAPS." gives MAPS.WORLD
		// and "Map: World".
		String curEl = null;
		String curVal = null;
		
		for(Iterator it = columns_hm.keySet().iterator(); it.hasNext();){
			curEl = (String)it.next();
			curVal = (String)columns_hm.get(curEl);
			if(valuePrefix != null){
				curVal = valuePrefix + curVal;
				curEl = elementPrefix + curEl;
			}
			element_model.addElement(curEl);
			value_model.addElement(curVal);
		}		
	}
	
	/*
	 * This method populates FORM list component, i.e. <sas:list> based on labels and KEY names.
	 * Used for the display fields model.
	 */
	
	private void populateListModel(HashMap columns_hm, 
								   DefaultComboBoxModel element_model,
								   String valuePrefix){
		
		// Each entry becomes a JavaScriptNode whose name and value are the key and whose text is
		// the description; a non-null prefix goes on both key and description.
		String curEl = null;
		String curVal = null;
		for(Iterator it = columns_hm.keySet().iterator(); it.hasNext();){
			curEl = (String)it.next();
			curVal = (String)columns_hm.get(curEl);
			if(valuePrefix != null){
				curVal = valuePrefix + curVal;
				curEl = valuePrefix + curEl;
			}
			JavaScriptNode javascriptnode = new JavaScriptNode();
			javascriptnode.setName(curEl);
			javascriptnode.setText(curVal);
			javascriptnode.setValue(curEl);
			element_model.addElement(javascriptnode);
		}		
	}
	
	/*
	 * This method populates the link fields of a Mapping Level: the map table columns that also exist in the analysis table.
	 */
	
	private void populateCommonLinkFieldsModel(SessionContextInterface sci,
											   HttpSession session,
											   Locale locale,
											   HashMap allColumns_hm,
											   String mapTable,
											   DefaultComboBoxModel element_model,
											   DefaultComboBoxModel value_model) throws Exception{
		// Mapping Level columns metadata, cached in the session per map table.
		HashMap linkfld_ses = (HashMap) session.getAttribute("MAPLEVEL_");
		// The per-map metadata cache is created in the session even when the method returns early
		// below.
		if(linkfld_ses == null){
			linkfld_ses = new HashMap();
			session.setAttribute("MAPLEVEL_", linkfld_ses);
		}
		
		String mapName = mapTable;
		
		// NO_SELECTION, null or a blank map name leaves both models empty.
		if(NO_SELECTION.equals(mapName) || mapName == null || ("").equals(mapName.trim()))
		{
			return;
		}
				
		
		// Map column metadata is fetched from the broker once per map name and then reused from
		// the session.
		HashMap linkfld_hm = (HashMap) linkfld_ses.get(mapName);
		
		/*
		 * Getting all fields for the selected map and populating the combo box
		 */
		
		if(linkfld_hm == null){
			linkfld_hm = (HashMap) GeoAnalysisDocumentBroker.getAllMapsColumnsInTable(sci,mapName);
			linkfld_ses.put(mapName, linkfld_hm);
		}
		
		
		HashMap linkfld_tmp = null;
		
		/*
		 *  populating both ComboBox lists based on the analysis table columns.
		 */
		
		for(Iterator it = linkfld_hm.keySet().iterator(); it.hasNext();)
		{	
			String linkfld_el_key  = (String) it.next();
			// Only map columns that are also keys of the analysis table metadata are offered; the
			// description comes from "DESC", or from the key when there is no metadata.
			if(allColumns_hm.containsKey(linkfld_el_key))
			{
				element_model.addElement(linkfld_el_key);
				linkfld_tmp = (HashMap) linkfld_hm.get(linkfld_el_key);
				if(linkfld_tmp != null)	
					value_model.addElement(linkfld_tmp.get("DESC"));
				else 
					value_model.addElement(linkfld_el_key);
			}
		}

	}
	
	/**
	 * Removes the cached models this action builds, including link models for levels 1 to
	 * maxLevelCount; geographicForm and statisticsMap stay in the session.
	 */
	private void removeFromSession(HttpSession session, int maxLevelCount) {
		session.removeAttribute("geoTables");
		session.removeAttribute("tablesDesc");
		
		
		HashMap tmp_hm = (HashMap) session.getAttribute("geocolumnsanalysis");
		if(tmp_hm != null){
			// The nested maps are cleared before removal, so any other holder of the same map
			// reference also sees it empty.
			tmp_hm.clear();
		}
		session.removeAttribute("geocolumnsanalysis");
		
		tmp_hm = (HashMap) session.getAttribute("columnsMap");
		if(tmp_hm != null){
			tmp_hm.clear();
		}
		session.removeAttribute("columnsMap");
		
		session.removeAttribute("columnKeys");
		session.removeAttribute("columns");
		
		
		session.removeAttribute("selectedcolumnsmap");
		session.removeAttribute("selectedcolumns");
		session.removeAttribute("selectedcolumnsdisplay");
		
		
		session.removeAttribute("statisticsKeys");
		session.removeAttribute("statistics");
		
		
		// link models are stored per level, numbered from 1
		for(int indexCache = 1; indexCache <= maxLevelCount; indexCache++){
			session.removeAttribute("LINK_" + indexCache);
			session.removeAttribute("LINK_" + indexCache + "_DESC");
		}
		
		session.removeAttribute("geoMapsKeys");
		session.removeAttribute("geoMapsDesc");
		
		tmp_hm = (HashMap) session.getAttribute("geocolumnsdisplay"); 
		if(tmp_hm != null){
			tmp_hm.clear();
		}
		session.removeAttribute("geocolumnsdisplay");
		
		tmp_hm = (HashMap) session.getAttribute("MAPLEVEL_"); 
		if(tmp_hm != null){
			tmp_hm.clear();
		}
		session.removeAttribute("MAPLEVEL_");
		
		session.removeAttribute("hcmdisplayKeys");
	}
}
