/*
 * Turns the org chart model and settings kept in the HTTP session into an Excel download.
 * executeSpecific reads both from the session, clones the model and hands the copy to createModel.
 * createModel walks every node breadth-first and calls buildNode, which fills each node's column
 * values, title, text and link markup. The filled copy then goes to HCMExportUtil, which writes it
 * to the response. getStatSelections and getCol are helpers for buildNode, and getAction supplies
 * the security key for the request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMExportUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.OrgChartUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;
import com.ralnoro.util.UncheckedException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Exports the org chart held in the session to Excel.
 *
 */
public final class OrgChartExportAction extends HCMBaseAction {

    /**
     * The only logging here is for the export failure that executeSpecific swallows.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgChartExportAction.class.getName());

    /**  
     * Clones the session org model, fills in the export columns and writes it to the response as Excel.
     */
    @Override
    public ActionForward executeSpecific(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
            throws HCMCoreException, CloneNotSupportedException
    {
        HttpSession session = request.getSession();
        
        // The locale is passed to HCMExportUtil. createModel resolves its own locale from the same
        // request for formatting values.
        Locale locale = HcmWebUtil.getHCMLocale(request);
        
        if(session != null) {
	        OrgModel orgChart = (OrgModel)session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
	        OrgProperty orgProperty = (OrgProperty)session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
	
	        //work on a copy so the session model is left untouched
	        OrgModel exportOrgChart = (OrgModel)orgChart.clone();
	        
	        // createModel rewrites node names, columns, titles, texts and URLs in place, so it
	        // must run before the export reads the tree.
	        createModel(exportOrgChart, orgProperty, request);
	        
	        if(exportOrgChart!=null){
	        	HCMExportUtil exportUtil = new HCMExportUtil(response, locale);
	        	try{
	        		// Any UncheckedException from writing the workbook is logged at info level and
	        		// not rethrown, so the action still returns normally.
	        		exportUtil.exportTreeTableToExcel(exportOrgChart, orgProperty);
	        	}catch(UncheckedException e) {
	        		//Intentionally hiding exception
			    	logger.info("Intentionally Hiding exception. Please refer defect S0563544") ;
			    }
	        	
	        }
        }
        // Returning null sends no Struts forward, because the export has already written the
        // response body.
        return null;
    }
    
    /**
     * Fills every node of the given org model with the column values, titles, texts and URLs
     * used for the export.
     * 
     * @param orgModel model object representing the organization
     * @param orgProperty properties of the org chart
     * @param request HttpServletRequest parameter from the initial post request
     * @throws HCMCoreException
     */
    public void createModel(OrgModel orgModel, OrgProperty orgProperty, HttpServletRequest request) throws HCMCoreException {
        // Fetch orgModel details
        TreeTableNode root = (TreeTableNode)orgModel.getRoot();
 
    	// Number formatting in buildNode uses this locale, which may differ per user.
    	Locale locale = HcmWebUtil.getHCMLocale(request);  
        // colMap holds the column definitions for the selected measure source. It is passed to
        // every buildNode call so HcmCoreUtil.ApplyFormat can find each column's format.
        HashMap colMap = OrgChartBroker.getTableColumns(orgProperty.getMeasureSource());
 
        // iterate breadth-first over orgModel to populate data for export
        Enumeration e = root.breadthFirstEnumeration();
        
        HashMap statLookup = new HashMap();
        ArrayList neededList = new ArrayList();
        ArrayList analColumsList = new ArrayList();

        String[] analysisColumns = orgProperty.getAnalysisColumns();

        if (analysisColumns != null) {
            for (int i = 0; i < analysisColumns.length; i++) {
                analColumsList.add(analysisColumns[i]);
            }
        }

        String[] measures = orgProperty.getMeasures();

        if (measures != null) {
            for (int i = 0; i < measures.length; i++) {

                String curStat = measures[i];
                String analVar = null;
                String analVarNum = null;
                int delimit = curStat.indexOf("!");

                if (delimit > -1) {
                    analVar = curStat.substring(delimit + 1);
                    analVarNum = Integer.toString(analColumsList.indexOf(analVar) + 1);
                    String statName = curStat.substring(0, delimit);
                    statLookup.put(curStat, (statName + analVarNum));

                    //remove analytic variable
                    curStat = curStat.substring(0, delimit);
                } else {
                    statLookup.put(curStat, curStat);
                }

                if ("HCNT".equalsIgnoreCase(curStat)) {
                    if (!neededList.contains("N1")) {
                        neededList.add("N1");
                    }

                    if (!neededList.contains("NM1")) {
                        neededList.add("NM1");
                    }
                } else if ("MN".equalsIgnoreCase(curStat)) {
                    String sumStat = "S" + analVarNum;

                    if (!neededList.contains(sumStat)) {
                        neededList.add(sumStat);
                    }

                    String countStat = "N" + analVarNum;

                    if (!neededList.contains(countStat)) {
                        neededList.add(countStat);
                    }
                } else {
                    String statName = curStat + analVarNum;

                    if (!neededList.contains(statName)) {
                        neededList.add(statName);
                    }
                }
            }
        }
 
        // The enumeration includes the root, so the root node gets columns and link markup like
        // every other node.
        while (e.hasMoreElements()) {
            TreeTableNode child = (TreeTableNode)e.nextElement();
            buildNode(child, orgModel, orgProperty, locale, colMap, request);
        }
        
    }
        
    private static void buildNode(TreeTableNode child, OrgModel orgModel, OrgProperty orgProperty,
            Locale locale, HashMap colMap, HttpServletRequest request) throws HCMCoreException {
        
        HttpSession session = request.getSession();
        
        String[] tableNodeArray = null;
        ArrayList treeTableArrayList = new ArrayList();

        // The selections are recomputed for each node. Each node therefore gets one column per
        // non-blank measure, in the same order, which keeps the exported rows aligned.
        ArrayList statSelections = getStatSelections(orgProperty);

        // The model's lookup maps a selected measure such as "X!Y" to the key under which that
        // statistic is stored in each node's NODESTAT map.
        HashMap statLookup = orgModel.getStatLookUp();

        String curName = child.getName();
        // The unmodified node name is kept so it can be restored as the node name and used as the
        // element id in the link markup.
        String curNodeId = curName;

        boolean empNode = true;
        boolean statFlag = false;

        HashMap nameDesc = (HashMap)child.getObjectData();

        // Only "E##" nodes are counted as single employees for head count. Only "D##" nodes are
        // excluded from string formatting, so names with neither prefix are formatted like
        // employee nodes.
        if (curName.startsWith("E##")) {
            // fetch employee id
            curName = HcmCoreUtil.getEmployeeIdByNodeId(curName);
            statFlag = true;
        } else if (curName.startsWith("D##")) {
            //fetch dept id
            curName = HcmCoreUtil.getDeptIdByNodeId(curName);
            empNode = false;
        }

        HashMap userObject = (HashMap)child.getUserObject();
        
        //fetch statistics
        HashMap nodeMap = (HashMap)userObject.get("NODESTAT");

        if (statSelections != null) {
            int size = statSelections.size();

            for (int i = 0; i < size; i++) {
                String thisStat = (String)statSelections.get(i);
                // Head count bypasses the stat lookup. An employee node always counts as "1", and
                // other nodes read the "HCNT" entry directly.
                if (thisStat.startsWith("HCNT")) {
                    if (statFlag) {
                        treeTableArrayList.add("1");
                    } else {
                        Double dbl = null;

                        Object obj = nodeMap.get("HCNT");

                        if (obj instanceof String) {
                            String value = (String)obj;
                            try {
                                // A non-numeric head count string falls back to 0 instead of
                                // failing the export.
                                dbl = new Double(value);
                            } catch (Exception e) {
                                dbl = new Double(0.0);
                            }
                        }

                        if (obj instanceof Double) {
                            dbl = (Double)obj;
                        }

                        if (dbl == null || dbl.isNaN()) {
                            treeTableArrayList.add("0");
                        } else {
                            // The value is truncated, not rounded: a stored "12.7" becomes Double
                            // 12.7 and is written as "12". A missing entry or NaN gives "0".
                            treeTableArrayList.add(Integer.toString(dbl.intValue()));
                        }
                    }
                } else {
                    String findStat = null;

                    if (statLookup != null) {
                        findStat = (String)statLookup.get(thisStat);
                    }

                    Double dbl = null;

                    String rowValue = null;

                    // When no lookup exists or the measure is not in it, findStat is null, and the
                    // node's value for key null is used.
                    Object obj = nodeMap.get(findStat);

                    // The column name is the analysis variable after "!", for example "SAL!BASE"
                    // gives "BASE". A measure with no "!" gives null.
                    String columnName = getCol(thisStat);

                    if (obj instanceof String) {
                        String value = (String)obj;
                        rowValue = value;
                    }

                    if (obj instanceof Double) {
                        dbl = (Double)obj;
                    }

                    // A missing, non-numeric or NaN value leaves an empty cell, so the column
                    // count stays the same for every node.
                    if (rowValue == null && (dbl == null || dbl.isNaN())) {
                        treeTableArrayList.add("");
                    } else {
                        String Result = "";

                        // The format map is stored in the session on first use and reused by later
                        // nodes and requests. It is handed to ApplyFormat together with colMap.
                        HashMap columnformats = (HashMap)session.getAttribute("ORG_COLUMN_FORMATS");
                        if (columnformats == null) {
                            columnformats = new HashMap();
                            session.setAttribute("ORG_COLUMN_FORMATS", columnformats);
                        }

                        // Measures beginning with "N!" are counts. They are written unformatted,
                        // with numeric values truncated to an integer: 4.0 becomes "4".
                        if (thisStat.startsWith("N!")) {
                            if (rowValue == null && (dbl == null || dbl.isNaN())) {
                                treeTableArrayList.add("");
                            }
                            if (rowValue == null) {
                               treeTableArrayList.add(Integer.toString(dbl.intValue()));
                            } else {
                               treeTableArrayList.add(rowValue);
                            }
                        } else if (rowValue == null) {
                            Result = HcmCoreUtil.ApplyFormat(dbl, colMap, columnName, locale, columnformats, orgProperty.getMeasureSource());
                            treeTableArrayList.add(Result);
                        } else {
                            //apply locale format only for employee
                            if (empNode) {
                                // For a department node Result stays "", so string-valued
                                // statistics show as empty cells on department rows.
                                Result = HcmCoreUtil.ApplyFormat(rowValue, colMap, columnName, locale, columnformats, orgProperty.getMeasureSource());
                            }
                            treeTableArrayList.add(Result);
                        }
                    }
                }
            }
        }

        // Text and title are built from the node's object data, which holds its name and
        // description attributes.
        String nodeAttrText = OrgChartUtil.getNodeAttributeText(orgProperty, nameDesc);

        String desc = OrgChartUtil.getNodeDesc(nameDesc);

        // The list is copied into a String array because setColumns takes an array with one entry
        // per selected measure.
        tableNodeArray = new String[treeTableArrayList.size()];
        tableNodeArray = (String[])treeTableArrayList.toArray(tableNodeArray);
        child.setColumns(tableNodeArray);

        // The original name, prefix included, is restored so that selectNodeId and the link id
        // refer to the full node identifier.
        child.setName(curNodeId);

        child.setTitle(desc);

        child.setText(nodeAttrText);

        child.setDefaultImage(child.getDefaultImage());

        child.setExpanded(child.isExpanded());
        

        HashMap reqParameters = new HashMap();
        HashMap idMap = new HashMap();

        // idMap builds the return link back to OrgChart.do for this node and org chart GUID.
        // reqParameters carries that link as browsePortalBacktoAction, plus the node id and
        // hierarchy code, into Browse.do.
        idMap.put("selectNodeId", child.getName());
        idMap.put("guid", orgProperty.getOrgGUId());

        reqParameters.put("selectNodeId", child.getName());
        reqParameters.put("browsePortalBacktoAction",
            "OrgChart.do?" + FrameworkHelper.appendParms(idMap, new ArrayList()));

        reqParameters.put("browseHierarchyCode", orgProperty.getHierarchyCode());

        /* Need to check permissions before setting the URL */
        if(SecurityUtil.isPermitted("EEPViewEmployeeDetails", request)){

            // The value begins with a closing quote and ends without one, so it only forms valid
            // attributes inside a double-quoted href. Only users permitted to view employee
            // details get the onclick that opens Browse.do. Others get hover handlers only.
            child.setURL("#\" id=\"" + curNodeId +
                "\" onmouseout='FNmouseout()' onmouseover='FNmouse(\"" +
                curNodeId + "\")' onclick='javascript:doAction(\"Browse.do?" +
                FrameworkHelper.appendParms(reqParameters, new ArrayList()) + "\")' target= \"_self");
        }else
            child.setURL("#\" id=\"" + curNodeId +
                "\" onmouseout='FNmouseout()' onmouseover='FNmouse(\"" +
                curNodeId + "\")' target= \"_self");
    }
    
    /**
     * Returns the non-blank measures of the org property, or null when there are none
     * or no measure source is set.
     */
    private static ArrayList getStatSelections(OrgProperty orgProperty) {
        // Returning null rather than an empty list tells buildNode to write no statistic columns
        // at all.
        ArrayList statSelections = null;

        String measureSource = orgProperty.getMeasureSource();
        
        ArrayList measuresList = new ArrayList();
        String[] measures = orgProperty.getMeasures();
        // Blank entries are dropped after trimming, but kept entries are not trimmed. For example,
        // {"HCNT", " ", "SAL!BASE"} gives [HCNT, SAL!BASE].
        for(int i=0;i<measures.length;i++){
        	if(!measures[i].trim().equals("")){
        		measuresList.add(measures[i]);
        	}
        }
        
        // An empty measure source disables all statistics even when measures are chosen.
        if (!measureSource.equals("") && measuresList.size() != 0) {
            statSelections = measuresList;
        }

        return statSelections;
    }    
    
    /**
     * Returns the text after the first "!", for example "N!AGE" gives "AGE". A null input or a
     * measure without "!" gives null.
     */
    private static String getCol(String curStat) {
        String analVar = null;

        if (curStat != null) {
            int delimit = curStat.indexOf("!");

            if (delimit > -1) {
                analVar = curStat.substring(delimit + 1);
            }
        }

        return analVar;
    }
    
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Identifies this request as the org chart Excel export for security checks.
		return new RequestTypeDTO(HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_EXPORT_EXCEL.toString());
	}

}
