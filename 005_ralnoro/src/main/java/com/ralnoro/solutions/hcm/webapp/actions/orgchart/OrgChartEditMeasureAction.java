/*
 * Runs the org chart "edit measures" dialog. A request with no command loads the org property's
 * current measures into an available list and a selected list, ADD and REMOVE rebuild the selected
 * list from the posted measure string, and save or cancel end the dialog and forward to the chart
 * view. Measures travel as space-separated tokens of the form stat!column (CHAR is used as the
 * stat for character and date columns), plus an optional HCNT token for headcount. Helper methods
 * pass the column map, statistics map and list models through request attributes, so the helper
 * that sets an attribute must run before the code that reads it. Session attributes such as
 * orgchanged and the org property and model tie the steps of one dialog together until
 * removeFromSession clears them.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgActionList;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.OrgChartUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action for the measures dialog. ServicesDelegate is dereferenced on every request, so it
 * must be set before executeSpecific runs.
 */
public class OrgChartEditMeasureAction extends HCMBaseAction {

	/**
	 * Command values are compared ignoring case, so "add" and "Add" both match.
	 */
	private static final String ADD_STRING = "ADD";

	private static final String REMOVE_STRING = "REMOVE";

	/**
	 * Request parameter whose presence alone means the headcount box is ticked; its value is never
	 * read.
	 */
	private static final String CHECKBOX = "CHECKBOX";

	/**
	 * Prefix for resource bundle keys; for example, "OrgChart." + "MN.txt" gives the label for the
	 * MN statistic.
	 */
	private static final String RB_KEY = "OrgChart.";

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgChartEditMeasureAction.class);

	private WebappServicesFacadeInterface ServicesDelegate;

	/**
	 * Static, so the last value passed to setDavContentService is shared by every instance; it is
	 * used only when the XML org model is saved.
	 */
	private static DAVContentServiceInterface davService;

    public void setServicesDelegate(WebappServicesFacadeInterface s) {
		this.ServicesDelegate = s;
	}

	public void setDavContentService(DAVContentServiceInterface ds) {
		davService = ds;
	}

	/**
	 * Dispatches on the "command" parameter. Save and cancel return the orgchartview forward.
	 * Every other path, including an unknown command, falls through to the dialog forward at the
	 * end.
	 */
	public ActionForward executeSpecific( ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response )
			throws HCMCoreException, SASServicesException, RemoteException, HCMConfigurationException {
		ActionForward af = null;
		HttpSession session = request.getSession();

		NavigationUtility.clearBackToLink(request);
		SessionContextInterface sessionContext = ServicesDelegate.getSessionContext(request);
		Locale locale = HcmWebUtil.getHCMLocale(request);
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
    	// Posted selection such as "N!SALARY CHAR!DEPT"; the save branch reads it again and may
    	// prefix it with HCNT.
    	String measuresList = request.getParameter("measuresList");
		String selectedStat = request.getParameter("selectedStat");
		// Falls back to a request attribute when the parameter is missing or empty, so the
		// statistic survives an internal forward.
		if (selectedStat==null || "".equals(selectedStat))  {
			selectedStat = (String) request.getAttribute("selectedStat");
		}
		OrgProperty orgProperty = (OrgProperty) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
		String docId = request.getParameter("DOCUMENT_ID");
		if(docId == null) {
			docId = (String) session.getAttribute("DOCUMENT_ID");
		}

		String cmd = request.getParameter("command");
		// Only the no-command branch fills this vector.
		Vector statSelections = new Vector();
		if(cmd != null && cmd.length() > 0) {
			if(cmd.equalsIgnoreCase(ADD_STRING)) {
				// Request attributes do not survive between requests. When nothing earlier in this
				// request set the column map, the statistics map, the combo model and the
				// available list are rebuilt here, because addColsMap and statMeasures are
				// dereferenced below.
				if(request.getAttribute("measurecolumnsmap") == null) {
					if(request.getParameter(CHECKBOX) == null) {
						request.setAttribute("HCNT","false");
					} else {
						request.setAttribute("HCNT","true");
					}
					getMeasuresComboBoxModel(request);
					String selectedStatistics = request.getParameter("orgmeasurestatsname");
					request.setAttribute("selectestat", selectedStatistics);
					int availColDescSize = setAvailbleColumns(orgProperty, request, sessionContext);
					request.setAttribute("COLUMN_SIZE", availColDescSize);
				}
				// Columns arrive either as repeated "measurecolumns" values or as one
				// space-separated "selectedColumnsArr" string.
				String addCols[] = request.getParameterValues("measurecolumns");
				if (addCols == null) {
					String selectedCols = request.getParameter("selectedColumnsArr");
					if (selectedCols != null) {
						addCols = selectedCols.trim().split(" ");
					}
				}
				HashMap addColsMap = (HashMap) request.getAttribute("measurecolumnsmap");
				HashMap statMeasures = (HashMap) request.getAttribute("orgmeasurestatsmap");
				// The existing selection is parsed first, so new columns are appended after the
				// current entries in LinkedHashMap insertion order.
				LinkedHashMap selectedColsMap = getSelectedMeasuresHashMap(measuresList,addColsMap,statMeasures,locale);
				if (selectedColsMap == null) {
					selectedColsMap = new LinkedHashMap();
				}
				DefaultListModel selectedModel = (DefaultListModel) request.getAttribute("selectedListModel");
				if (selectedColsMap != null && selectedColsMap.size() > 0){
				}else{
					selectedColsMap = new LinkedHashMap();
				}
				if (selectedModel == null ) {
					selectedModel = new DefaultListModel();
				}
				// An empty-valued node is the placeholder that keeps an empty list visible. The
				// first one found is removed before real nodes are added, so it never sits beside
				// them.
				JavaScriptNode blankNode = new JavaScriptNode();
				blankNode.setText("");
				blankNode.setValue("");

				int pos=-1;
				for (int j = 0; j < selectedModel.size(); j++) {
					JavaScriptNode jsnode = (JavaScriptNode) selectedModel.get(j);
					if((jsnode).getValue().equals(blankNode.getValue())){
						pos=j;
						break;
					}
				}
				if (pos>-1)
					selectedModel.removeElementAt(pos);

				if (addCols != null && addCols.length >0){
        			// Each requested name is matched case-insensitively against the available
        			// column keys; names with no match are skipped, and the loop stops at the
        			// first match.
        			for (int i = 0; i < addCols.length; i++){
        				Iterator colsIterator = addColsMap.keySet().iterator();
        				int count = 0;
        				while ( colsIterator.hasNext()){
        					StringBuffer colkeyBuff = new StringBuffer();
        					String colKey = (String) colsIterator.next();
        					String colDesc = (String) addColsMap.get(colKey);
        					if(addCols[i].equalsIgnoreCase(colKey)){
        						String statKey = selectedStat;
        						String stat = (String) statMeasures.get(statKey);
        						// Character and date columns always take the CHAR stat. For
        						// example, with selectedStat "MN", numeric SALARY becomes key
        						// "MN!SALARY" with a label formatted from its description and the
        						// MN label, while character DEPT becomes "CHAR!DEPT" with the
        						// character format.
        						ColMetaBean colBean =  DataDictionaryService.getColumnMetaData(orgProperty.getMeasureSource(), colKey);
        						if (colBean != null && ( (colBean.getType()).equalsIgnoreCase("CHAR") ||
        								(colBean.getType()).equalsIgnoreCase("DATE") ) ) {
        							colkeyBuff.append("CHAR");
        							colkeyBuff.append("!");
        							colkeyBuff.append(colKey);
        							statKey = "CHAR";
        							stat = RB.getString(RB_KEY + "CHAR.txt" , locale);
                            } else {
                            	colkeyBuff.append(statKey);
                                colkeyBuff.append("!");
                                colkeyBuff.append(colKey);
                            }

        						if("CHAR".equals(statKey)) {
        							colDesc = RB.formatString("OrgChart.view.columnlabels.Charmeasures.fmt.txt",colDesc,locale);
        						} else {
        							colDesc = RB.formatString("OrgChart.view.columnlabels.measures.fmt.txt",colDesc,stat,locale);
        						}
        						colKey = colkeyBuff.toString();
        						selectedColsMap.put(colKey,colDesc);
        						count ++;

        						String charImage = "TypeCharacter.gif";
        						String numImage = "TypeNumeric.gif";

        						JavaScriptNode node1 = new JavaScriptNode();
        						node1.setText(colDesc);
        						node1.setValue(colKey);
        						// Only type exactly "CHAR" gets the character icon, so DATE
        						// columns show the numeric icon even though their key is
        						// CHAR-prefixed.
        						if(colBean != null && colBean.getType().equals("CHAR")) {
        							node1.setImage(charImage);
        						}
        						else {
        							node1.setImage(numImage);
        						}//if
        						// Nodes are compared by value, so adding the same stat and column
        						// twice leaves one node; the map put simply overwrites the same
        						// key.
        						boolean exists = false;
        						for (int j = 0; j < selectedModel.size(); j++) {
        							JavaScriptNode jsnode = (JavaScriptNode) selectedModel.get(j);
        							if((jsnode).getValue().equals(node1.getValue())){
        								exists = true;
        								break;
        							}
        						}

        						if(!exists){
        							selectedModel.addElement(node1);
        						}
        						break;
        					}//if
        				}// while
        				request.setAttribute("selectedListModel",selectedModel);
          			}
				}
				// The checkbox state is echoed back so the ticked headcount box survives the
				// redisplay.
				if(request.getParameter(CHECKBOX) == null) {
					request.setAttribute("HCNT","false");
				} else {
					request.setAttribute("HCNT","true");
				}
				String selectedStatistics = request.getParameter("orgmeasurestatsname");
				request.setAttribute("selectestat", selectedStatistics);
				// Update the selectedcolumns pass back to Request scope only.
				request.setAttribute("selectedcolumnsmap", selectedColsMap);

				// Tells the save branch that the lists were edited, even when the posted
				// "modified" flag is not true.
				session.setAttribute("orgchanged", "true");

			}else if(cmd.equalsIgnoreCase(REMOVE_STRING)) {
				if(request.getAttribute("measurecolumnsmap") == null) {
					if(request.getParameter(CHECKBOX) == null) {
						request.setAttribute("HCNT","false");
					} else {
						request.setAttribute("HCNT","true");
					}
					getMeasuresComboBoxModel(request);
					String selectedStatistics = request.getParameter("orgmeasurestatsname");
					request.setAttribute("selectestat", selectedStatistics);
					int availColDescSize = setAvailbleColumns(orgProperty, request, sessionContext);
					request.setAttribute("COLUMN_SIZE", availColDescSize);
				}
				String removeCols[] = null;
				// Removal keys are full tokens such as "MN!SALARY", separated by spaces.
				String removeList = request.getParameter("selectedHigColumnsArr");
				if (removeList != null){
					removeCols = removeList.split(" ");
				}
				HashMap addColsMap = (HashMap) request.getAttribute("measurecolumnsmap");
				HashMap statMeasures = (HashMap) request.getAttribute("orgmeasurestatsmap");
				LinkedHashMap selectedColsMap = getSelectedMeasuresHashMap(measuresList,addColsMap,statMeasures,locale);
            	if ((selectedColsMap == null) || (selectedColsMap.size()<=0)) {
            		selectedColsMap = new LinkedHashMap();
        		}

            	DefaultListModel selectedModel = (DefaultListModel) request.getAttribute("selectedListModel");
            	if (selectedModel == null ) {
            		selectedModel = new DefaultListModel();
            	}

				if (removeCols != null && removeCols.length >0){
        			for (int i = 0; i < removeCols.length; i++){
        				// Map removal uses the exact key, so case must match the stored token.
        				selectedColsMap.remove(removeCols[i]);
        				JavaScriptNode node1 = new JavaScriptNode();
    					node1.setText(removeCols[i]);
    					node1.setValue(removeCols[i]);
    					// Whatever JavaScriptNode equality does, the loop after this removes the
    					// first remaining node whose value equals the key.
    					selectedModel.removeElement(node1);
        				int pos=-1;
        				for (int j = 0; j < selectedModel.size(); j++) {
        					JavaScriptNode jsnode = (JavaScriptNode) selectedModel.get(j);
        					if((jsnode).getValue().equals(node1.getValue())){
        						pos=j;
        						break;
        					}
        				}
        				if (pos>-1)
        					selectedModel.removeElementAt(pos);
        			}
        			// Re-adds the blank placeholder when the last node is removed, matching the
        			// initial load's behaviour for an empty selection.
        			if(selectedModel.size()==0) {
        				JavaScriptNode node1 = new JavaScriptNode();
    					node1.setText("");
    					node1.setValue("");
    					selectedModel.addElement(node1);
        			}
        			request.setAttribute("selectedListModel",selectedModel);
				}
				if(request.getParameter(CHECKBOX) == null) {
					request.setAttribute("HCNT","false");
				} else {
					request.setAttribute("HCNT","true");
				}
				String selectedStatistics = request.getParameter("orgmeasurestatsname");
				request.setAttribute("selectestat", selectedStatistics);
				// Update the selectedcolumns pass back to Request scope.
				request.setAttribute("selectedcolumnsmap", selectedColsMap);
				session.setAttribute("orgchanged", "true");
			}else if(cmd.equalsIgnoreCase("save")){
				// When the checkbox is ticked, HCNT is prefixed; for example, "N!SALARY" becomes
				// "HCNT N!SALARY".
				measuresList = request.getParameter("measuresList");
				if(request.getParameter(CHECKBOX) != null) {
					measuresList = "HCNT " + measuresList;
				}
				// A null orgchanged means nothing in this dialog set it. The models are rebuilt
				// and the flag is set to "false" so the later string check on orgchanged has a
				// value.
				if(session.getAttribute("orgchanged") == null) {
					getMeasuresComboBoxModel(request);
					int availColDescSize = setAvailbleColumns(orgProperty, request, sessionContext);
					request.setAttribute("COLUMN_SIZE", availColDescSize);
					session.setAttribute("orgchanged", "false");
				}
				// Nothing is saved, and refreshmodel is not set, unless the document permission
				// map has a WriteMetadata value that parses to true.
				HashMap<String, String> docPerm  =  (HashMap<String, String>) session.getAttribute("DOCUMENT_OMR_PERMISSIONS");
				 if(docPerm.get("WriteMetadata")!=null){
					if(Boolean.parseBoolean(docPerm.get("WriteMetadata"))){
						// Saves when the posted "modified" flag is true or when ADD/REMOVE marked
						// the session as changed.
						if(request.getParameter("modified").equalsIgnoreCase("true") || ((String)session.getAttribute("orgchanged")).equalsIgnoreCase("true")){
							String[] selectedMeasures = measuresList.trim().split(" ");
							orgProperty.setMeasures(selectedMeasures);
							// Derives the distinct analysis columns from the measures. For
							// example, "HCNT N!SALARY MAX!SALARY CHAR!DEPT" builds " SALARY DEPT "
							// and yields ["SALARY","DEPT"].
							StringBuffer analysisBuff = new StringBuffer();
							analysisBuff.append(" ");
							if (selectedMeasures != null) {
								for(int i=0; i<selectedMeasures.length; i++) {
									if( !(selectedMeasures[i].trim().equalsIgnoreCase("HCNT")) ) {
										// The buffer starts with a space and each entry ends with
										// one, so searching for " COL " matches whole names only.
										// A token without "!" is used whole, because indexOf
										// returns -1 and the substring starts at 0.
										if((analysisBuff.indexOf(" "+selectedMeasures[i].substring(selectedMeasures[i].indexOf("!")+1).trim()+" "))<0) {
											analysisBuff.append((selectedMeasures[i].substring(selectedMeasures[i].indexOf("!")+1)).trim());
											analysisBuff.append(" ");
										}
									}
								}
							}
							// When only HCNT was chosen, the analysis columns become an empty
							// array rather than an array holding one empty string.
							if((analysisBuff.toString().trim()).equalsIgnoreCase("")) {
								String str[]= new String[0];
								orgProperty.setAnalysisColumns(str);
							}
							else {
								String[] analysisColumn = analysisBuff.toString().trim().split(" ");
								orgProperty.setAnalysisColumns(analysisColumn);
							}//else
			                OrgChartBroker.saveOrgProperty(orgProperty);
							OrgModel orgModel = (OrgModel) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
							OrgActionList orgActionList = new OrgActionList(false,true,false);
							// Statistics are recomputed on the session model with hideFlag true
							// whenever employee nodes are not checked.
							boolean hideFlag = orgProperty.isEmployeeNodeChecked() ? false : true;
							OrgChartBroker.refreshOrgStats(orgModel, orgProperty, locale, hideFlag, securityDTO);
							// modifiedList maps a moved node's key to the keys of its new parents;
							// these pending moves are re-applied to the refreshed model.
							Map<String,List<String>> lstMap = (HashMap<String, List<String>>)session.getAttribute("modifiedList");
							if(lstMap != null){
								Iterator itr = lstMap.keySet().iterator();
								while(itr.hasNext()){
									String key = (String)itr.next();
									TreeTableNode cutNode = (TreeTableNode)OrgChartUtil.walkTree(orgModel, (TreeNode)orgModel.getRoot(), key);
									
									if( cutNode != null){
										// The icon is chosen from the node name's E## prefix,
										// while detaching below depends on the map key's prefix.
										if(cutNode.getName().startsWith("E##"))
											cutNode.setDefaultImage("MOVED_EMP.gif");
										else
											cutNode.setDefaultImage("MOVED_ORG.gif");
										// Moved employees are detached and re-attached under their new parents.
										if(key.startsWith("E##")) {
											TreeTableNode parentCutNode = (TreeTableNode)cutNode.getParent();
											int index = parentCutNode.getIndex(cutNode);
											parentCutNode.remove(index);
											cutNode.setIsModified(1);
											
											// Every ancestor of the old position is marked with
											// level 2 and the MODIFY_ORG icon, while the moved
											// node itself gets level 1.
											while(parentCutNode != null){
												parentCutNode.setIsModified(2);
												parentCutNode.setDefaultImage("MODIFY_ORG.gif");
												parentCutNode = (TreeTableNode)parentCutNode.getParent();
											}
											
											if(lstMap.get(key) != null){
												for(int i = 0; i<lstMap.get(key).size(); i++){
													TreeTableNode pasteParentNode = (TreeTableNode)OrgChartUtil.walkTree(orgModel, (TreeNode)orgModel.getRoot(), lstMap.get(key).get(i));
													// The node's object data is rebuilt with only NAME
													// and DESC from the node and MGRNAME from the new
													// parent; any other keys are dropped.
													HashMap nameDescOld = (HashMap) cutNode.getObjectData();
											         
													HashMap<String,String> nameDescModified = new HashMap<String,String>();
													nameDescModified.put("NAME", (String) nameDescOld.get("NAME"));
													nameDescModified.put("DESC", (String) nameDescOld.get("DESC"));
													
													HashMap<String,String> nameDescParent = (HashMap<String,String>)pasteParentNode.getObjectData();
													nameDescModified.put("MGRNAME",nameDescParent.get("MGRNAME"));
													cutNode.setObjectData(nameDescModified);
													pasteParentNode.add(cutNode);
													// Each ancestor of the new position, up to the root,
													// is marked modified in the same way as the old
													// chain.
													while(pasteParentNode != null){
														pasteParentNode.setIsModified(2);
														pasteParentNode.setDefaultImage("MODIFY_ORG.gif");
														pasteParentNode = (TreeTableNode)pasteParentNode.getParent();
													}
													
												}//for
											}//if
										}//if
									}
								}
							}
							// The model is refreshed before the check, and the XML model is
							// written only when the property reports isModified "true".
							OrgChartBroker.refreshOrgModel(sessionContext, orgProperty, orgModel, orgActionList);
							//now is a good time to save model.
							if(orgProperty.getIsModified().equalsIgnoreCase("true")) {
								OrgChartBroker.saveXMLOrgModel(orgProperty, orgModel, davService);
							}
							// Only the analysis view is flagged for a refresh.
							if("analysis".equals(session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.viewtype"))){
								session.setAttribute("RefreshView", "true");
							}
							session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel", orgModel);

							// Documents are looked up by the org GUID. Only the first match has
							// its timestamp updated and gets an update alert, and the alert result
							// is only logged.
							List<MetadataInterface> documentList = null;
				        	SessionContextInterface sci = securityDTO.getSci();
				            documentList = HcmCoreUtil.getHCMDocumentsByURI(sci,securityDTO.getInfoService(),orgProperty.getOrgGUId());

							MetadataInterface mi = null;
							String documentName = orgProperty.getOrgName();
							if(documentList != null && ( documentList != null && documentList.size() > 0)) {
								mi = documentList.get(0);
								HcmWebUtil.updateTimeStamp(mi);
							}

							logger.info("Saved modfied settings successfully for OrgChart : "+documentName);
							
							if(mi != null ) {
								boolean alertSent = HcmWebUtil.sendUpdateEventAlert(request, mi);
								if(alertSent == true) {
									logger.info("Successfully sent refresh alert for "+documentName);
								}//if
								else {
									logger.info("Could not send refresh alert for "+documentName);
								}//else
							}//if
						}
						//ensure that we refresh the view.
						request.setAttribute("refreshmodel","true");
					}	
				 }
				// Session cleanup runs after save whether or not anything was written.
				removeFromSession(session);
				af = StrutsHelper.forward(mapping, "orgchartview");
			}else if(cmd.equalsIgnoreCase("cancel")){
				removeFromSession(session);
				af = StrutsHelper.forward(mapping, "orgchartview");
			}
		}else {
			// No command means the dialog is opening: the lists are loaded from the saved org
			// property.
			getMeasuresComboBoxModel(request);
			statSelections = OrgChartUtil.getStatSelections(orgProperty);
			request.setAttribute("HCNT","false");
			// HCNT is taken out of the vector before setSelectedColumns, so headcount appears as
			// the checkbox rather than a list entry.
			if( statSelections.contains("HCNT")) {
				statSelections.remove("HCNT");
				request.setAttribute("HCNT","true");
			}
			int availColDescSize = setAvailbleColumns(orgProperty, request, sessionContext);
			int selColDescSize = setSelectedColumns(orgProperty,request,locale,statSelections);
			session.setAttribute("orgchanged", "false");
			// Uses the wider of the two lists' longest labels; for example, 18 and 25 give 25.
			request.setAttribute("COLUMN_SIZE", (availColDescSize > selColDescSize) ? availColDescSize : selColDescSize);
		}



		// These attributes are set on every path. Any path that has not chosen a forward by now
		// redisplays the dialog.
		String headcountLabel = RB.getStringResource("OrgChart", ".CheckBox.txt",  locale);
		request.setAttribute("headcountlabel", headcountLabel);
		VisualsHelper.setPageTitle(RB.getString(RB_KEY + "MeasuresTitle.txt", locale), request);

		if (af == null)
			af = StrutsHelper.forwardDialog(mapping, request);
		return af;
	}

	/**
	 * Turns a measure string into an ordered map from token to display label, using the available
	 * column map and the statistics map. HCNT tokens and tokens whose column is not available are
	 * dropped, and an empty string returns null.
	 */
	private LinkedHashMap getSelectedMeasuresHashMap( String measuresList,HashMap addColsMap, HashMap statMeasures,Locale locale ){
		if(("").equals(measuresList))
			return null;
		String selectedMeasures[] = measuresList.trim().split(" ");
		LinkedHashMap selectedColsMap = new LinkedHashMap();
		if(selectedMeasures != null && selectedMeasures.length >= 0){
			for(int i=0; i<selectedMeasures.length; i++) {
				// Tokens split on "!" into stat code and column, so "MN!SALARY" gives stat MN and
				// column SALARY. An empty token from doubled spaces yields no tokens and keeps the
				// whole empty string as the column.
				StringTokenizer objST = new StringTokenizer(selectedMeasures[i],"!");
				String strMeasure = null;
				String statKey = null;
				if( !(selectedMeasures[i].equalsIgnoreCase("HCNT")) ) {
					if (objST.countTokens() > 0) {
						statKey = objST.nextToken();
						strMeasure = objST.nextToken();
					} else {
						strMeasure = selectedMeasures[i];
					}

					Iterator colsIterator = addColsMap.keySet().iterator();
					int count = 0;
					while ( colsIterator.hasNext()){
						String colKey = (String) colsIterator.next();
						String colDesc = (String) addColsMap.get(colKey);
						// The column match ignores case. A CHAR stat uses the character label
						// format with the column description only; other stats also insert the
						// statistic's label.
						if(strMeasure.equalsIgnoreCase(colKey)){
							String stat = (String) statMeasures.get(statKey);
							if(statKey != null && statKey.equals("CHAR")) {
								colDesc = RB.formatString("OrgChart.view.columnlabels.Charmeasures.fmt.txt",colDesc,locale);
							} else {
								colDesc = RB.formatString("OrgChart.view.columnlabels.measures.fmt.txt",colDesc,stat,locale);
							}
							// The stored key is the original trimmed token, so the stat prefix is
							// kept and matches the values in the list model.
							colKey = selectedMeasures[i].trim();
							selectedColsMap.put(colKey,colDesc);
							count ++;
							break;
						}//if
					}//while
				}//if
			}//for
		}//if
		else {
			return null;
		}
		return selectedColsMap;
	}


	/**
	 * Clears the dialog's session state so the next opening starts from the saved property.
	 */
	private static void removeFromSession(HttpSession session){
        session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders");
		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columtypes");
        session.removeAttribute("VISITED_NODE_MAP");
        session.removeAttribute("selectedcolumnsmap");
		session.removeAttribute("measurecolumnsmap");
		session.removeAttribute("orgmeasurestatsmap");
		session.removeAttribute("selectedtable");
		session.removeAttribute("orgchanged");
		session.removeAttribute("ttable");
	}


    /** This method will set the Selected(chosen) columns and the selected list model
    	to request scope from the selected Measures.

	*/
private static int setSelectedColumns(OrgProperty orgProperty, HttpServletRequest request, Locale locale, Vector statSelections) throws  HCMCoreException {
    	// Builds the selected map and list model from the saved measures and returns the longest
    	// label among entries that get a node.
    	LinkedHashMap selectedColumns = new LinkedHashMap();
    	HashMap columnsMap = (HashMap) request.getAttribute("measurecolumnsmap");
    	// The printable labels are read by the same index as statSelections, so both must come
    	// from the same vector.
    	String[] orgPrintableMeasures = OrgChartUtil.getPrintableMeasures(orgProperty,locale,statSelections,columnsMap);
    	String orgMeasures[] = new String[statSelections.size()];
		int size = statSelections.size();
		int colDescsize = 0;
		DefaultListModel selectedModel = new DefaultListModel();


		String charImage = "TypeCharacter.gif";
		String numImage = "TypeNumeric.gif";

    	for(int j=0; j < size; j++){
    		orgMeasures[j] = statSelections.get(j).toString();
    		selectedColumns.put(orgMeasures[j],orgPrintableMeasures[j]);

    		// Only tokens containing "!" get a list node and count toward the width, but every
    		// token goes into the map.
    		int delimit = orgMeasures[j].indexOf("!");
    		String analVar = null;
    		if(delimit > -1) {
    			analVar = orgMeasures[j].substring(delimit + 1);
    		}
    		if(analVar != null){
    			if(colDescsize < (orgPrintableMeasures[j]).length()){
    				colDescsize = (orgPrintableMeasures[j]).length();
    			}
    			JavaScriptNode node1 = new JavaScriptNode();
    			node1.setText(orgPrintableMeasures[j]);
    			node1.setValue(orgMeasures[j]);
    			// The column type is looked up from the part after "!", so "CHAR!DEPT" checks
    			// DEPT.
    			ColMetaBean colBean =  DataDictionaryService.getColumnMetaData(orgProperty.getMeasureSource(), analVar);
    			if(colBean != null && colBean.getType().equals("CHAR")) {
    				node1.setImage(charImage);
    			}
    			else {
    				node1.setImage(numImage);
    			}
    			selectedModel.addElement(node1);
    		}//if
    	}//for

		// When there are no saved measures, the blank placeholder is the list's only entry.
		if(size == 0) {
		JavaScriptNode node1 = new JavaScriptNode();
			node1.setText("");
			node1.setValue("");
			selectedModel.addElement(node1);
		}

    	request.setAttribute("selectedcolumnsmap",selectedColumns);
    	request.setAttribute("selectedListModel",selectedModel);
    	return colDescsize;
	}

    /**
     * Builds the available column map, the type map and the list model for the measure source, and
     * returns the longest column label.
     */
    private static int setAvailbleColumns(OrgProperty orgProperty, HttpServletRequest request, SessionContextInterface sessionContext) throws  RemoteException, HCMCoreException {

    	String  selectedTable = orgProperty.getMeasureSource();
    	HttpSession session = request.getSession();
    	String sessionTable = (String)sessionContext.getAttribute("selectedtable");
    	SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
    	if(sessionTable != null) {
    		sessionTable = sessionTable.trim();
    	}
    	else {
    		sessionTable = "";
    	}

    	// A source such as "LIB.TABLE" becomes "TABLE"; with no dot, indexOf returns -1 and the
    	// whole string is kept.
    	int dot = selectedTable.indexOf(".");
        selectedTable = selectedTable.substring(dot +1 );
        Map tableMetadataMap = DataDictionaryService.getTableMetadata(selectedTable.trim());
    	TableMetaBean tableMetaBean = (TableMetaBean) tableMetadataMap.get(selectedTable.trim());
        session.setAttribute("selectedtable",selectedTable.trim());
        // Shows the table description when it is non-blank, otherwise the table name.
        request.setAttribute("selectedtabledesc",((tableMetaBean.getDescription() != null && !"".equals(tableMetaBean.getDescription().trim()))? tableMetaBean.getDescription(): tableMetaBean.getName()));

		// The authorized column list is cached in session per measure source and is not
		// cleared by removeFromSession.
		String measureSource = orgProperty.getMeasureSource().toUpperCase();
		// The authorized column list is reloaded only when the cache is empty or was filled for a
		// different upper-cased source.
		List<String> columnList = (List) session.getAttribute("OrgChart_AuthorizedColumnsList");
		if(columnList == null || !measureSource.equals(session.getAttribute("OrgChart_AuthorizedColumnsTable"))) {
			columnList = DataDictionaryService.getOrderedAuthorizedColumnsIncludingHidden(measureSource,securityDTO);
			session.setAttribute("OrgChart_AuthorizedColumnsList", columnList);
			session.setAttribute("OrgChart_AuthorizedColumnsTable", measureSource);
		}
        HashMap<String,String> colMap = new HashMap<String,String>();
        HashMap<String,String> colTypeMap = new HashMap<String,String>();
		int colDescsize = 0;

    	DefaultListModel availableModel = new DefaultListModel();

    	String charImage = "TypeCharacter.gif";
    	String numImage = "TypeNumeric.gif";

		for (String col: columnList) {
		       ColMetaBean colBean = DataDictionaryService.getColumnMetaData(orgProperty.getMeasureSource().toUpperCase(), col);
			   // Only columns marked as analysis columns and not hidden are offered. The label is
			   // used when it is non-empty, otherwise the column name.
			   if(colBean.isIsanalysis() && !colBean.isIshidden()) {
					String colLabel = colBean.getLabel();
					String columnName = colBean.getName();
					String columnDesc;
					if(colLabel != null && !(colLabel.equals(""))){
						columnDesc = colLabel;
					}else{
						columnDesc = columnName;
					}
					// Tracks the longest description; for example, labels "Salary" and "Annual
					// Bonus" give 12.
					if(colDescsize < columnDesc.length()){
						colDescsize = columnDesc.length();
					}//if
					colMap.put(columnName,columnDesc);
				    colTypeMap.put(columnName,colBean.getType());

    				JavaScriptNode node1 = new JavaScriptNode();
    				node1.setText(columnDesc);
    				node1.setValue(columnName);
    				if(colBean != null && colBean.getType().equals("CHAR")) {
    					node1.setImage(charImage);
    				}
    				else {
    					node1.setImage(numImage);
    				}
    				availableModel.addElement(node1);
		   }

		}
		request.setAttribute("measurecolumnsmap", colMap);
		request.setAttribute("measurecolumnstypemap", colTypeMap);
		request.setAttribute("availableListModel", availableModel);
		return colDescsize;
	}

    /**
     * Puts the five statistic codes and their localized labels into the request as a lookup map
     * and as a combo model. ADD and save read the map to label measures.
     */
    private static void getMeasuresComboBoxModel(HttpServletRequest request) throws HCMCoreException {

		HashMap  orgStats = new HashMap();
    	Locale locale = HcmWebUtil.getHCMLocale(request);
		orgStats.put("N", RB.getString(RB_KEY + "N.txt", locale));
		orgStats.put("S", RB.getString(RB_KEY + "S.txt", locale));
		orgStats.put("MN", RB.getString(RB_KEY + "MN.txt", locale));
		orgStats.put("MIN", RB.getString(RB_KEY + "MIN.txt", locale));
		orgStats.put("MAX", RB.getString(RB_KEY + "MAX.txt", locale));
        DefaultComboBoxModel analysisModel = new DefaultComboBoxModel();

		// The combo follows HashMap iteration, so its order is not the order of the put calls.
		Iterator iterator = orgStats.keySet().iterator();
		while (iterator.hasNext()) {
			JavaScriptNode statNode = new JavaScriptNode();
			String anal = (String)iterator.next();
			String desc = (String)orgStats.get(anal);
			statNode.setText(desc);
			statNode.setValue(anal);
			analysisModel.addElement(statNode);
		}
    	request.getSession();
    	request.setAttribute("orgmeasurestatsmap",orgStats);
		// Set the Available Measures combobox also from here
		request.setAttribute("orgmeasurestatsname",analysisModel);

	}
    /**
     * Returns the security key for the edit measures action.
     */
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
				    							  HttpServletRequest request, HttpServletResponse response){
		return new RequestTypeDTO(HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_EDIT_MEASURES.toString());
	}

}
