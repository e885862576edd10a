/*
 * Static helpers behind the org chart web screens. They build Swing table, combo and list models
 * that other helpers store in HTTP session attributes, turn measure codes into localized column
 * labels, and check info-table columns through DataDictionaryService. They also search and
 * rearrange an OrgModel tree and build the HTML label of a node. walkTree is the shared search
 * that both expandNode and updateOrgModel rely on. Node data maps use the keys NAME, DESC and
 * MGRNAME; updateOrgModel writes them and getNodeAttributeText and getNodeDesc read them. The
 * class keeps no state of its own; everything lives in the arguments, the OrgProperty and the
 * session.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.orgchart.operations.HierarchyMappingOperation;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.forms.orgchart.OrgChartForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.table.DefaultTableModel;

public class OrgChartUtil {

	/**
	 * Measure code for head count; getPrintableMeasures always places it first in the label array,
	 * ahead of all other selections.
	 */
	private final static String HEADCOUNT_INDICATOR = "HCNT";
	/**
	 * Prefix of resource-bundle keys built as prefix + code + ".txt", so the code HCNT gives the
	 * key OrgChart.HCNT.txt.
	 */
	private final static String RB_KEY = "OrgChart.";
	/**
	 * Format key for the label of a numeric measure, filled with the column label and the
	 * localized statistic name.
	 */
	private final static String RB_KEY_COL_LABEL = "OrgChart.view.columnlabels.measures.fmt.txt";
	private final static String RB_KEY_COL_LABEL_CHAR = "OrgChart.view.columnlabels.Charmeasures.fmt.txt";
	/**
	 * Separates the statistic from the column inside a measure code; "SUM!SALARY" splits into
	 * statistic SUM and column SALARY.
	 */
	private final static String STAT_DELIMITER = "!";
	
	/**
	 * Minimum number of rows in the tree display table; shorter tables are padded with NONE rows.
	 */
	private final static int NO_OF_DISPLAY_FIELDS = 2;
	/**
	 * Minimum number of rows in the rollover table; shorter tables are padded with NONE rows.
	 */
	private final static int NO_OF_ROLLOVER_FIELDS = 3;
    /**
     * Returns the persistence names of the hierarchy mapping, default property, meta column and
     * meta table tables, in that fixed order, as a new array on each call.
     */
    public static String [] getOrgChartTables() {

        // Prepare string array of all tables' persistence name.
        String[] tables = {
              PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_MAPPING_TABLE.toString(),
              PersistenceConstants.SASDefaultPropertyConstants.DEFAULT_PROPERTIES_TABLE.toString(),
              PersistenceConstants.SASMetaColumnConstants.HCM_META_COLUMN__TABLE.toString(),
              PersistenceConstants.SASMetaTableConstants.HCM_META_TABLE_TABLE.toString()
        };

        return tables;
    }

    /**
     * Checks that the info table link field of the hierarchy mapping
     * exists as a column of the selected info table.
     * 
     * @param orgChartForm
     * @param securityDTO
     * @throws HCMCoreException 
     * @throws HCMConfigurationException if the column is not found
     */
    public static void ValidateColumn(OrgChartForm orgChartForm, SecurityDTO securityDTO) throws HCMCoreException, HCMConfigurationException {
    	
    	// The mapping is looked up through HierarchyService first; the operation below is only
    	// queried when that returns null.
    	HierarchyMapping hierarchyMapping = null;
    	hierarchyMapping = HierarchyService.getHierMappingDTO(orgChartForm.getHierarchy(), orgChartForm.getInfoTable());
    	if(hierarchyMapping == null) {
    		HierarchyMappingOperation hierarchyMappingOperation = new HierarchyMappingOperation();
    		// The argument 1 is passed through to the operation unchanged; this method gives it no
    		// meaning of its own.
    		hierarchyMapping = hierarchyMappingOperation.getHierarchyMapping(orgChartForm.getHierarchy(),1,orgChartForm.getInfoTable());
    	}
    	
    	ColMetaBean colMetaBean = null;
    	if(hierarchyMapping != null) {
    		// The link field named by the mapping must be a column known to the data dictionary
    		// for the selected info table.
    		colMetaBean = DataDictionaryService.getColumnMetaData(orgChartForm.getInfoTable(), hierarchyMapping.getInfoTableLinkField());
    	}
    	// A missing mapping and a missing column both end here, because colMetaBean stays null in
    	// either case. The message then receives a null field name when no mapping exists, plus
    	// the info table and the meta column table name.
    	if (colMetaBean == null) {
    		throw new HCMConfigurationException(
    				RB.formatString(
    						"Hcm.Common.column.notfound.fmt.txt",
    						hierarchyMapping != null ? hierarchyMapping.getInfoTableLinkField() : null, orgChartForm
    								.getInfoTable(),
    								PersistenceConstants.SASMetaColumnConstants.HCM_META_COLUMN__TABLE.toString()));
    	}
    	
    }    
    /**
     * THis method is used to expand the tree node.
     * All the parents of the specified tree node
     * will be expanded
     */
    public static void expandNode(OrgModel model, String nodeId){

  	   	// Search starts at the model root. An id that matches no node leaves the tree unchanged.
  	   	TreeNode node = walkTree(model, (TreeNode)model.getRoot(), nodeId);
  	   	if (node != null){
  		   	// Only the ancestors are expanded, not the node itself, so the node becomes visible
  		   	// without its own children opening.
  		   	javax.swing.tree.TreeNode parentNode = node.getParent();
	  	   	while (parentNode != null){
	  	   		// Ancestors that are plain Swing nodes are skipped, but the walk still continues
	  	   		// up through them to the root.
	  	   		if (parentNode instanceof TreeNode){
	  	   			((TreeNode)parentNode).setExpanded(true);    			
	  	   		}
   		   		parentNode = parentNode.getParent();
	  	   	}
  	   	}    	    	
    }
    /*
     * This method is used to walk the tree.
     * This method will return the node with the specified id,
     * or null if it is not found.
     */
    public static TreeNode walkTree(OrgModel model, TreeNode o, String nodeId){
   	 
   	 // Depth-first search that compares names ignoring case. The start node is tested first, then
   	 // each child in index order.
   	 int cc=model.getChildCount(o);
   	 TreeNode childNode = null;
   	 TreeNode foundNode = null;   	 
   	 if(o.getName().equalsIgnoreCase(nodeId)){
   		 return o;
   	 }else   	 
   		 for(int i=0;i<cc;i++){
   			 childNode = (TreeNode)model.getChild(o,i);   			 
   			 // A child whose name matches ends the loop at once, and that child is returned.
   			 if(childNode.getName().equalsIgnoreCase(nodeId)){
   				 foundNode = childNode;
   				 break;
   			 }
   			if(!model.isLeaf(childNode)){
   	   		 	// When a match came back from an earlier sibling's subtree, it is returned before
   	   		 	// any further subtree is searched.
   	   		 	if(foundNode != null)   	   		 	
   	   		 		return foundNode;   	   		 		
   	   		 	// Recursion only happens while nothing has been found yet, so a result from an
   	   		 	// earlier subtree is never overwritten by a null from a later one.
   	   		 	foundNode = walkTree(model,childNode, nodeId);   		 
   			}   		 		   		 						 
   		 }
   	 // Null when neither the start node nor any descendant matched.
   	 return foundNode;
    }
    
    public static Vector<String> getStatSelections(OrgProperty orgProperty){
        
        // Stays null unless a measure source is set, so callers get null rather than an empty
        // vector when no source exists.
        Vector<String> statSelections = null;
        
        String measureSource = orgProperty.getMeasureSource();
        Vector<String> measuresList = new Vector<String>();
        
        String[] measures = orgProperty.getMeasures();
        
        for(int i=0; i < measures.length; i++) {
            measuresList.add(measures[i]);
        }
        // The measures are copied in their stored order; an empty source string discards the copy.
        if (!measureSource.equals("")) {
            statSelections = measuresList;
        }
        
        return statSelections;
    }
    
    public static String[] getPrintableMeasures(OrgProperty orgProperty, Locale locale, Vector<String> statSelections, Map<String,String>  colMap){
        
        // statNameMap is passed as null, so getPrintableStat builds a fresh lookup map for each
        // measure.
        String[] printableMeasures = null;
        Map<String,String> statNameMap = null;
        
         int indx=0;
         
        // The array has one slot more than there are selections, or a single slot when there are
        // none. Example: ["SUM!SALARY", "HCNT"] gives length 3, filled as [HCNT label, SUM label,
        // null].
        printableMeasures = new String[statSelections != null ? statSelections.size()+1 : 1];
        
        if(statSelections != null) {
            // Head count is matched exactly here, but it is excluded below by prefix, so any code
            // starting with HCNT never appears after position 0.
            if (statSelections.contains(HEADCOUNT_INDICATOR)) {
                printableMeasures[indx] = getPrintableStat(HEADCOUNT_INDICATOR, locale, statNameMap,colMap);
                indx++;
            }

            int size = statSelections.size();
            for(int i=0; i<size; i++) {
                String thisStat = statSelections.get(i);
                // The remaining codes keep their selection order and fill the slots after the head
                // count label.
                if( ! thisStat.startsWith(HEADCOUNT_INDICATOR) ) {
                    printableMeasures[indx]=getPrintableStat(thisStat, locale, statNameMap,colMap);
                    indx++;
                }
            }
        }
        return printableMeasures;

    }
    
    /**
     * Turns one measure code into a display label. Codes with the delimiter become formatted
     * column labels; codes without it become a plain bundle lookup.
     */
    private static String getPrintableStat(String curStat, Locale locale, Map<String,String> statNameMap,Map<String,String>  colMap ) {
        if (statNameMap == null) {
            statNameMap = new HashMap<String,String>();
        }

        // A label already stored in the map is returned without another bundle lookup.
        String str = statNameMap.get(curStat);

        if( str != null ) {
            return str;
        }

        String analVar = null;
        String statName = null;
        
        // Only the first delimiter counts; everything after it is treated as the column name.
        int delimit = curStat.indexOf(STAT_DELIMITER);
        
        if( delimit > -1 ) {
            analVar = curStat.substring(delimit+1);
            // The column name is replaced by its display label from colMap only when that label is
            // present and not blank. Otherwise the raw column name is shown.
            if (colMap.get(analVar) != null && !colMap.get(analVar).trim().equals("")){
            	analVar = colMap.get(analVar);
            }
            // A blank statistic part leaves the label null, for example for "!SALARY".
            statName = curStat.substring(0, delimit);
            if (!statName.trim().equals("")){
            	// CHAR and DATE statistics use their own format key and take no localized
            	// statistic name.
            	if(statName.equals("CHAR") || statName.equals("DATE")){
            		str = RB.formatString(RB_KEY_COL_LABEL_CHAR, locale, analVar, locale);
            	}else{
            		// Example: "SUM!SALARY" with colMap SALARY -> "Salary" formats the column
            		// label key with "Salary" and the text of OrgChart.SUM.txt.
            		str = RB.formatString(RB_KEY_COL_LABEL, locale, analVar, RB.get(RB_KEY+statName+".txt", locale));
            	}
            }
                
        } else if(!curStat.trim().equals("")){
            // A code without the delimiter is looked up directly, so HCNT reads OrgChart.HCNT.txt.
            // A blank code yields null.
            str = RB.get(RB_KEY+curStat+".txt", locale);
        }
        
        // Null labels are stored as well, so a repeated blank code finds its entry in the map
        // again.
        statNameMap.put(curStat, str);
        return str;
    }
    
    /**
     * Table model for the node attribute options. It has four localized columns (Display, Bold,
     * Italic, Parentheses) and one row per configured attribute.
     */
    public static DefaultTableModel getTreeDisplayModel(OrgProperty orgProperty, Locale locale ){
        
        String[] columns = { 
                RB.getString("OrgChart.Options.TreeDisplay.Display.txt", locale),
                RB.getString("OrgChart.Options.TreeDisplay.Bold.txt", locale),
                RB.getString("OrgChart.Options.TreeDisplay.Italic.txt", locale),
                RB.getString("OrgChart.Options.TreeDisplay.Parentheses.txt", locale)
                            };
        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
        
        Vector<Vector<String>> rowVector = getTreeDisplayRowVector(orgProperty);

        
        // The constructor only sizes the model; setDataVector then replaces both rows and headers
        // with the vectors built here.
        DefaultTableModel treeDisplayModel = new DefaultTableModel(rowVector.size(), columnVector.size());
        
        treeDisplayModel.setDataVector(rowVector, columnVector);

        return treeDisplayModel;
    }
    
    /**
     * Builds one row per hashDisplay entry: the key followed by three flag strings decoded from
     * its integer format value. Rows follow the map's key iteration order.
     */
    private static Vector<Vector<String>> getTreeDisplayRowVector(OrgProperty orgProperty){
        
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        Vector<String> rowDataVector = null;

        // The map comes straight from the OrgProperty; it is neither copied nor changed here.
        Map<String,Integer> hashDisplay = orgProperty.getHashDisplay();

        int hashDisplayColumnSize = 0;
        
        if(hashDisplay!=null && hashDisplay.size() >0){
            Set<String> displayKeys = hashDisplay.keySet();
            
            Iterator<String> itrDisplayKeys = displayKeys.iterator();

            hashDisplayColumnSize = hashDisplay.size();   
            
            while (itrDisplayKeys.hasNext()) {

                String displayKey = itrDisplayKeys.next();
                
                rowDataVector = new Vector<String>();
                
                rowDataVector.add(displayKey);

                // Each map value is decoded into per-flag bits by HcmCoreUtil. The bits are used
                // in their returned order for the Bold, Italic and Parentheses columns.
                int[] displayBitArr = HcmCoreUtil.getDisplayBitValue(hashDisplay.get(displayKey));

                int len = displayBitArr.length;
                
                // Short bit arrays are padded with leading zeros so the flags line up with the
                // last columns. Example: bits [1,0] give the row [key, 0, 1, 0] as converted
                // strings.
                if(len < 3){
                    for(int j=0; j < (3-len);j++){
                        rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                    }
                }
                
                for(int i=0; i< len; i++){
                    rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(displayBitArr[i]));
                }
                
                //Adding in Vector of Rows
                rowVector.add(rowDataVector);

            }
            
            // Pads the table with NONE rows up to NO_OF_DISPLAY_FIELDS. Example: one configured
            // entry gives i running from 2 to 2, so exactly one NONE row is added.
            if(hashDisplayColumnSize < NO_OF_DISPLAY_FIELDS){
                
                for(int i=hashDisplayColumnSize + 1; i<= NO_OF_DISPLAY_FIELDS; i++){
                    
                    rowDataVector = new Vector<String>();
                    
                    rowDataVector.add("NONE");
                    
                    rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                    rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                    rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                    
                    rowVector.add(rowDataVector);

                }
                
            }
            
        }else{
            
            // An absent or empty map yields exactly NO_OF_DISPLAY_FIELDS rows, each NONE with all
            // flags off.
            for(int i=0; i< NO_OF_DISPLAY_FIELDS; i++){
                
                rowDataVector = new Vector<String>();
                
                rowDataVector.add("NONE");
                
                rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                
                rowVector.add(rowDataVector);
                
            }
        }
        
        return rowVector;
    }
        
    
    /**
     * Options for a node attribute slot. Their values NONE, NAME, DESCRIPTION and MGRNM are the
     * keys that getNodeAttributeText recognizes.
     */
    public static DefaultComboBoxModel getDisplayModel(Locale locale) {
        DefaultComboBoxModel displayColumnModel = new DefaultComboBoxModel();
        
        JavaScriptNode displayColumnNode  = new JavaScriptNode();

        String key =  "NONE";
        String value = RB.getString("OrgChart.None.txt", locale);
        displayColumnNode.setText(value);
        displayColumnNode.setValue(key);
        displayColumnModel.addElement(displayColumnNode);
        
        displayColumnNode  = new JavaScriptNode();

        key =  "NAME";
        value = RB.getString("OrgChart.name.txt",locale);
        displayColumnNode.setText(value);
        displayColumnNode.setValue(key);
        displayColumnModel.addElement(displayColumnNode);
        
        displayColumnNode  = new JavaScriptNode();
        key = "DESCRIPTION";
        value = RB.getString("OrgChart.description.txt",locale);
        displayColumnNode.setText(value);
        displayColumnNode.setValue(key);
        displayColumnModel.addElement(displayColumnNode);
        
        displayColumnNode  = new JavaScriptNode();
        key = "MGRNM";
        value = RB.getString("OrgChart.mgrname.txt",locale);
        displayColumnNode.setText(value);
        displayColumnNode.setValue(key);
        displayColumnModel.addElement(displayColumnNode);
        
        return displayColumnModel;
    }    
    
    /**
     * Rollover table model; the four headers are empty strings, and the rows come from the
     * rollover map.
     */
    public static DefaultTableModel getTreeDisplayColumnModel(OrgProperty orgProperty){
        
        String[] columns = {
                "", 
                "", 
                "", 
                ""};
        
        Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
        
        // Rows use the same layout as the display table but are padded to NO_OF_ROLLOVER_FIELDS
        // instead.
        Vector<Vector<String>> rowVector = getTreeDisplayColumn_RowVector(orgProperty);
        
        DefaultTableModel treeDisplayColumnModel = new DefaultTableModel(rowVector.size(), columnVector.size());
        
        treeDisplayColumnModel.setDataVector(rowVector, columnVector);
        
        return treeDisplayColumnModel;
    }

    
    private static Vector<Vector<String>> getTreeDisplayColumn_RowVector(OrgProperty orgProperty){
        
        Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
        
        Vector<String> rowDataVector = null;
        
        // Each entry maps a column key to an integer that is decoded into display bits exactly
        // like the display map.
        Map<String,Integer> hashRollover = orgProperty.getHashRollover();
        
        int hashRolloverSize = 0;
        
        // A null or empty map falls through to the branch that produces three NONE rows.
        if(hashRollover!=null && hashRollover.size() >0 ){
            
            hashRolloverSize = hashRollover.size();
            Set<String> rolloverKeys = hashRollover.keySet();
            
            Iterator<String> itrRolloverKeys = rolloverKeys.iterator();
            
            while (itrRolloverKeys.hasNext()) {
                
                String rolloverKey= itrRolloverKeys.next();
                
                rowDataVector = new Vector<String>();
                
                rowDataVector.add(rolloverKey);
                
                int[] rolloverBitArr = HcmCoreUtil.getDisplayBitValue(hashRollover.get(rolloverKey));
                
                int len = rolloverBitArr.length;
                
                // Leading zero padding keeps three flag cells when fewer bits are decoded,
                // matching the display table.
                if(len < 3){
                    for(int j=0; j < (3-len);j++){
                        rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                    }
                }
                
                for(int i=0;i<len;i++){
                    rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(rolloverBitArr[i]));
                }
                
                //Adding in Vector of Rows
                rowVector.add(rowDataVector);
                
            }
            
            // Example: two rollover entries give i running from 3 to 3, which adds a single NONE
            // row to reach three.
            if(hashRolloverSize < NO_OF_ROLLOVER_FIELDS){
                
                for(int i=hashRolloverSize + 1; i<= NO_OF_ROLLOVER_FIELDS; i++){
                    
                    rowDataVector = new Vector<String>();
                    
                    rowDataVector.add("NONE");
                    
                    rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                    rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                    rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                    rowVector.add(rowDataVector);
                    
                }
            }
            
        }else{
            
            for(int i=0; i< NO_OF_ROLLOVER_FIELDS; i++){
                
                rowDataVector = new Vector<String>();
                
                rowDataVector.add("NONE");
                
                rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                rowDataVector.add(HcmWebUtil.booleanIntToStringConverter(0));
                
                rowVector.add(rowDataVector);
            }
        }
        
        return rowVector;
        
    }    
    
    /**
     * Choices for rollover columns: NONE first, then each listed column of the table that has
     * metadata and is not hidden, in list order.
     */
    private static DefaultComboBoxModel getDisplayRolloverColumnModel(String measureSource,
            SecurityDTO securityDTO, Locale locale, List<String> columnList)
    throws HCMCoreException {

        DefaultComboBoxModel displayRolloverColumnModel = new DefaultComboBoxModel();
        JavaScriptNode displayRolloverColumnNode = new JavaScriptNode();
        displayRolloverColumnNode.setText(RB.getString("OrgChart.None.txt", locale));
        displayRolloverColumnNode.setValue("NONE");
        displayRolloverColumnModel.addElement(displayRolloverColumnNode);

        ColMetaBean colMetaBean = null;
        String key = null;
        String value = null;
        for (String col : columnList) {
            // The table name is upper-cased before the lookup, while each column name is passed as
            // listed.
            colMetaBean = DataDictionaryService.getColumnMetaData(measureSource.toUpperCase(), col);

            // Columns unknown to the data dictionary are dropped silently, just like hidden ones.
            if( colMetaBean == null || colMetaBean.isIshidden() ) {
                continue;
            }

            displayRolloverColumnNode = new JavaScriptNode();

            // The option value is the upper-cased column name, so it matches the upper-cased keys
            // used elsewhere.
            key = colMetaBean.getName().toUpperCase();
            // The text falls back to the column name when the label is null or blank.
            value = (colMetaBean.getLabel() != null && ! "".equals(colMetaBean.getLabel().trim())) ? colMetaBean.getLabel():colMetaBean.getName();

            displayRolloverColumnNode.setText(value);
            displayRolloverColumnNode.setValue(key);
            displayRolloverColumnModel.addElement(displayRolloverColumnNode);
        }        

        return displayRolloverColumnModel;
    }
    
    /**
     * Strips a library prefix at the first dot. "HCMLIB.EMP_INFO" gives "EMP_INFO" and "A.B.C"
     * gives "B.C"; a name without a dot is returned unchanged.
     */
    public static String getInfoTableName(String measureSource){
        String infoTableName = null;
        int position = measureSource.indexOf(".");
        if (position != -1){
        infoTableName = measureSource.substring(position+1);
        return(infoTableName);
        }else{
            infoTableName = measureSource;
            return(measureSource);
        }
            
    }

    /**
     * Two display format choices. Their values "oneline" and "multipleline" are what
     * getNodeAttributeText compares, ignoring case, against the stored display format.
     */
    public static DefaultListModel getTreeDisplayRadioBoxModel(Locale locale) {
        
        DefaultListModel model = new DefaultListModel();
        JavaScriptNode oneLineNode = new JavaScriptNode();
        oneLineNode.setText(RB.getString("OrgChart.Options.TreeDisplay.OneLine.txt", locale));
        oneLineNode.setValue("oneline");
        
        JavaScriptNode multipleLineNode  = new JavaScriptNode();
        multipleLineNode.setText(RB.getString("OrgChart.Options.TreeDisplay.MultipleLine.txt", locale));
        multipleLineNode.setValue("multipleline");
        
        model.addElement(oneLineNode);
        model.addElement(multipleLineNode);
        
        return model;
       
    }    

    public static void setDisplayRadioBoxModel(OrgProperty orgProperty, HttpSession session, Locale locale) {
        
        //Setting Tree Display RadioBox Models
        DefaultListModel treeDisplayRadioBoxModel = (DefaultListModel) session.getAttribute("treeDisplayRadioModel");
        
        // The model is rebuilt and stored on every call, so the session always holds one in the
        // current locale.
        treeDisplayRadioBoxModel = OrgChartUtil.getTreeDisplayRadioBoxModel(locale);
        session.setAttribute("treeDisplayRadioModel", treeDisplayRadioBoxModel);
        
    }
    
    /**
     * Refreshes the rollover table model on each call. The rollover column choices are built only
     * when the session does not hold them yet.
     */
    public static void setTreeDisplayRolloverColumnModel(OrgProperty orgProperty, HttpServletRequest request, 
            SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
        // Setting TreeDisplayColumn Table Model
        HttpSession session = request.getSession();
        DefaultTableModel treeDisplayColumnModel = (DefaultTableModel) session.getAttribute("treeDisplayColumnModel");
        DefaultComboBoxModel displayRolloverColumnModel = (DefaultComboBoxModel) session.getAttribute("displayRolloverColumnModel");
        // The table model is rebuilt from the OrgProperty every time, replacing any earlier
        // session value.
        treeDisplayColumnModel = getTreeDisplayColumnModel(orgProperty);
        session.setAttribute("treeDisplayColumnModel", treeDisplayColumnModel);
        
        List<String> columnList = null;
        // Once "displayRolloverColumnModel" is present, later calls neither rebuild it nor reread
        // the column list.
        if (displayRolloverColumnModel == null) {
            // An authorized column list cached in the session is reused; only when it is absent is
            // it loaded for the upper-cased measure source.
            columnList = (List<String>) session.getAttribute("OrgChart_AuthorizedColumnsList");
            if (columnList == null){
                columnList = DataDictionaryService.getOrderedAuthorizedColumnsIncludingHidden(orgProperty.getMeasureSource().toUpperCase(), securityDTO);  
            }
            session.setAttribute("OrgChart_AuthorizedColumnsList", columnList);
            // Registers the cached list for cache refresh, so it is not kept stale in the session.
            HCMSessionHelper.subscribeSessionAttributeForRefreshCache("OrgChart_AuthorizedColumnsList", request);
            // The choices are built for the table name without its library prefix.
            session.setAttribute("displayRolloverColumnModel", 
                    OrgChartUtil.getDisplayRolloverColumnModel(OrgChartUtil.getInfoTableName(orgProperty.getMeasureSource()), securityDTO, locale,columnList));
        }
    }
    
    /**
     * Rebuilds "treeDisplayModel" on every call, but creates "displayColumnModel" only when the
     * session lacks it.
     */
    public static void setTreeDisplayColumnModel(OrgProperty orgProperty, HttpSession session, Locale locale) {

        DefaultTableModel treeDisplayModel = (DefaultTableModel) session.getAttribute("treeDisplayModel");
        
        treeDisplayModel = getTreeDisplayModel(orgProperty, locale);
        session.setAttribute("treeDisplayModel", treeDisplayModel);
        
        DefaultComboBoxModel displayModel = (DefaultComboBoxModel) session.getAttribute("displayColumnModel");
        if(displayModel == null){
            session.setAttribute("displayColumnModel", getDisplayModel(locale));
        }

    }
    

    /**
     * Info table choices for a hierarchy: text is the broker's description, value is the table
     * key. Only keys contained in authorizedTableList are added, in the map's key order.
     */
    public static DefaultComboBoxModel getInfoTableComboBoxModel(String hierarchy, Locale locale, List<String> authorizedTableList) throws HCMCoreException, HCMConfigurationException{

        Map<String,String> infoTableMap = OrgChartBroker.Infotables(hierarchy, locale);
        Iterator<String> iterator = infoTableMap.keySet().iterator();
        DefaultComboBoxModel infoTableModel = new DefaultComboBoxModel();
        while (iterator.hasNext()) {
            
            String key = iterator.next();
            String value = infoTableMap.get(key);
            
            // Tables outside the authorized list are left out without any error, which may leave
            // the model empty.
            if(authorizedTableList.contains(key)){
            
                JavaScriptNode infoTableNode = new JavaScriptNode();
                infoTableNode.setText(value);
                infoTableNode.setValue(key);
                infoTableModel.addElement(infoTableNode);
            }
        }
        
        return infoTableModel;
    }
    
    /**
     * Returns true, if <employee_status_cd> column exists in the auth list. Else, returns false
     * @param infoTable
     * @return boolean
     */
    public static boolean getEmployeeStatusFlag(String infoTable,SecurityDTO securityDTO) throws HCMCoreException{
        //read the status column name from the hcm property file
        
        String empStatusCol = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
        // The configured name is trimmed and upper-cased before use. A blank value stays an empty
        // name here, while checkActiveInactiveForHidden falls back to the default on blank.
        if( empStatusCol != null ) {
            empStatusCol = empStatusCol.trim().toUpperCase();
        } else {
            empStatusCol = "EMPLOYEE_STATUS_CD";
        }
        
        // Only columns authorized for the given security context count toward the result.
        return isColumnExist(infoTable, empStatusCol, securityDTO);
    }   


    /**
     * Compares names ignoring case against the authorized columns only. A null column name throws
     * NullPointerException.
     */
    private static boolean isColumnExist(String infoTable, String empStatusCol, SecurityDTO securityDTO) throws HCMCoreException{

        // An empty authorized list makes the method return false.
        List<ColMetaBean> colList = DataDictionaryService.getOrderedAuthorizedColumns(infoTable,securityDTO);

        //check if col exist in list
        Iterator<ColMetaBean> colsIterator = colList.iterator();
        ColMetaBean columnMetaBean = null;
        while(colsIterator.hasNext()){
            columnMetaBean = colsIterator.next();
            if(empStatusCol.equalsIgnoreCase(columnMetaBean.getName())){
                return true;
            }
        }
        return false;
    }
    

    /**
     * Same name check as the overload above, but across all ordered columns of the table, with no
     * authorization filter.
     */
    private static boolean isColumnExist(String infoTable,String empStatusCol) throws HCMCoreException{

        List<ColMetaBean> colList = DataDictionaryService.getOrderedColumns(infoTable);

        //check if col exist in list
        Iterator<ColMetaBean> colsIterator = colList.iterator();
        ColMetaBean columnMetaBean = null;
        while (colsIterator.hasNext()) {
            columnMetaBean = colsIterator.next();
            if (empStatusCol.equalsIgnoreCase(columnMetaBean.getName())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns true, if <_LASTREC> column exists in the info table. Else, returns false.
     * @param infoTable
     * @return boolean
     */
    public static boolean getCurrentEmployeeStatus(String infoTable) throws HCMCoreException{
                
        // The comparison ignores case, so "_lastrec" matches a column named _LASTREC.
        return isColumnExist(infoTable, "_lastrec");
    }
    
    /**
     * Moves nodes inside the given model and marks the changes; the same model instance is
     * returned. Ids in each argument are separated by semicolons, and source and target ids are
     * paired by position. Example: "E##101;D20" with "D30;D30" moves both nodes under D30.
     */
    public static OrgModel updateOrgModel(OrgModel modifiedOrgModel, String sourceNodeIds, String sourceParentNodeIds, String targetNodeIds ) {
        
        
        String[] sourceNodeArr = sourceNodeIds.split(";");
        String[] targetNodeArr = targetNodeIds.split(";");
        String[] sourceParentNodeArr = sourceParentNodeIds.split(";");
        // The targets need at least as many entries as the sources, because targetNodeArr is
        // indexed by the same counter.
        int noOfMovedNodes = sourceNodeArr.length;
        
         for(int i=0; i<noOfMovedNodes; i++){
             // delete the node from the tree..
             TreeTableNode cutNode = (TreeTableNode) walkTree(modifiedOrgModel, (TreeNode)modifiedOrgModel.getRoot(), sourceNodeArr[i]);
             // Each source id must resolve to a node that has a parent, because the cast and
             // remove below act on that parent.
             TreeTableNode parentCutNode = (TreeTableNode) cutNode.getParent();
             int index = parentCutNode.getIndex(cutNode);
             // The node is detached before its former ancestors are marked, so parentCutNode
             // starts the marking at the old parent.
             parentCutNode.remove(index);
             
             // mark the node as moved and its former ancestors as modified
             cutNode.setIsModified(1);
             // Marks the old parent and every ancestor up to the root with flag 2 and the modified
             // image; the moved node itself gets flag 1.
             while(parentCutNode != null) {
                 parentCutNode.setIsModified(2);
                 parentCutNode.setDefaultImage("MODIFY_ORG.gif");
                 parentCutNode = (TreeTableNode) parentCutNode.getParent();
             }
             
             // Names prefixed with E## get the moved-employee image; every other name gets the
             // moved-organization image.
             if(cutNode.getName().startsWith("E##")){
                 cutNode.setDefaultImage("MOVED_EMP.gif");
             }else{
                 cutNode.setDefaultImage("MOVED_ORG.gif");
             }

             // The target is searched after the removal, so the search runs over the tree as it is
             // without the cut subtree.
             TreeTableNode pasteParentNode= (TreeTableNode) walkTree(modifiedOrgModel, (TreeNode)modifiedOrgModel.getRoot(), targetNodeArr[i]);              
             
             // Object data is a map keyed NAME, DESC and MGRNAME, the same keys that
             // getNodeAttributeText reads.
             HashMap nameDescOld = (HashMap) cutNode.getObjectData();
             
             // A new map is built rather than the old one edited: NAME and DESC are carried over,
             // and MGRNAME is taken from the new parent.
             HashMap<String, String> nameDescModified = new HashMap<String, String>();
             nameDescModified.put("NAME", (String)nameDescOld.get("NAME"));
             nameDescModified.put("DESC", (String)nameDescOld.get("DESC"));
             
             HashMap<String, String> nameDescParent = (HashMap) pasteParentNode.getObjectData();
             nameDescModified.put("MGRNAME", nameDescParent.get("MGRNAME"));

             cutNode.setObjectData(nameDescModified);
             
             // Adding the node under the new parent happens before the marking, and the marking
             // then starts from that new parent.
             pasteParentNode.add(cutNode);
             // The new parent and all its ancestors get flag 2 and the modified image, just like
             // the old parent's chain.
             while(pasteParentNode != null) {
                 pasteParentNode.setIsModified(2);
                 pasteParentNode.setDefaultImage("MODIFY_ORG.gif");
                 pasteParentNode = (TreeTableNode) pasteParentNode.getParent();
             }
            
         }
         
         // Each listed former parent and its ancestors are marked again. Ids that match no node
         // are skipped, because walkTree then returns null and the loop does not run.
         for (String nodeId : sourceParentNodeArr) {
             System.out.println("parentNode: "+nodeId);
             TreeTableNode parentNode = (TreeTableNode) walkTree(modifiedOrgModel, (TreeNode) modifiedOrgModel.getRoot(), nodeId);
             
             while (parentNode != null) {
                 parentNode.setIsModified(2);
                 parentNode.setDefaultImage("MODIFY_ORG.gif");
                 parentNode = (TreeTableNode) parentNode.getParent();
             }
         }        
         return modifiedOrgModel;
    }
    
    /**
     * Text is "description - code" and value is the code. For example, description Sales with code
     * S01 shows "Sales - S01". The map's key is only used to fetch each DTO.
     */
    public static DefaultComboBoxModel getHierarchyComboBoxModel(Map<String,HierarchyDTO> hierarchyMap){
        
        DefaultComboBoxModel hierarchyModel = new DefaultComboBoxModel();
        
        Iterator<String> iterator = hierarchyMap.keySet().iterator();
        while (iterator.hasNext()) {
            JavaScriptNode hierarchyNode = new JavaScriptNode();
            String hier = iterator.next();
            HierarchyDTO hierarchy = hierarchyMap.get(hier);
            String key = hierarchy.getHierarchyCode();
            String value = hierarchy.getHierarchyDesc() + " - " + hierarchy.getHierarchyCode();
            
            hierarchyNode.setText(value);
            hierarchyNode.setValue(key);
            hierarchyModel.addElement(hierarchyNode);
        }
        
        return hierarchyModel;
    }
    
    /**
     * Creates a new document with the following properties:
     * 1. "Org Name", "Org Description" are retrieved from the OrgChartForm Object.
     * 2. The default properties are retrieved from OrgChartBroker.getDefaultOrgProperty()
     * 3. Active Employee, Inactive Employees, Employee Node and Department Node flags
     *    are taken from the OrgChartForm Object
     * 4. unique data and view xml file paths under "/OrgChart/"
    Pseudo Code:
    ==========
    - Get the "InfoTable Name" from OrgChartForm object
    - Call OrgChartBroker.getDefaultOrgProperty() method which returns the "DefaultOrgProperty" object.
    - Set unique data and view xml file paths
    - Get values of "Org Name", "Org Description" from the OrgChartForm object
    - Set values of "Org Name"(OrgName), "Org Description" in the OrgProperty object
    - Set the values of "ActiveEmployees", "InActiveEmployees" in the the OrgProperty object
    - Set the values for "EmployeeNodeChecked" and "DepartmentNodeChecked"
     * fields in the OrgProperty object
     *
     * @param orgChartForm the org chart form
     * @return the org property
     * @throws HCMConfigurationException the hCM configuration exception
     * @throws HCMCoreException the HCM core exception
     */
    public static OrgProperty createNewDocument(OrgChartForm orgChartForm) throws HCMConfigurationException, HCMCoreException {
        // - Get the "InfoTable Name" from OrgChartForm object
        String measureSource = orgChartForm.getInfoTable();
        // Names without a dot get the configured library as a prefix, so "EMP_INFO" becomes
        // "<library>.EMP_INFO". Names that already contain a dot are kept as given.
        String iLibName = ConfigurationUtility.getPropertyValue("HCMLibName");
        if( measureSource != null && measureSource.indexOf(".") < 0) {
            measureSource = iLibName + "." + measureSource;
        }
        // - Call OrgChartBroker.getDefaultOrgProperty() method which returns the "DefaultOrgProperty" object
        OrgProperty newOrgProperty = null;
        // Any failure from the broker is rethrown as one of the two declared exception types.
        try {
            newOrgProperty = OrgChartBroker.getDefaultOrgProperty(orgChartForm.getHierarchy(), measureSource);
        } catch (Exception e) {
            // The class is compared exactly, so only HCMConfigurationException itself is rebuilt,
            // and from its message alone. Subclasses and all other exceptions are wrapped in
            // HCMCoreException with the cause kept.
            if(e.getClass() == HCMConfigurationException.class ) {
                throw new HCMConfigurationException(e.getMessage());
            }else {
                HCMCoreException hcmCoreEx = new HCMCoreException( "Exception @OrgChartUtil.createNewDocument()", e);
                throw hcmCoreEx;
            }
        }
        // - Set unique data and view xml file paths
        newOrgProperty.setDataXML("/OrgChart/"+ HcmCoreUtil.uniqueFileName("xml","data",null) );
        newOrgProperty.setViewXML("/OrgChart/"+ HcmCoreUtil.uniqueFileName("xml","view",null) );
        // - Get values of "Org Name", "Org Description" from the OrgChartForm object
        // - Set values of "Org Name"(OrgName), "Org Description" in the OrgProperty object
        newOrgProperty.setOrgName(orgChartForm.getOrgName());
        newOrgProperty.setOrgDesc(orgChartForm.getOrgDesc());
        // The four form flags are copied into the property as Boolean objects.
        newOrgProperty.setActiveEmployeeSelected( new Boolean(orgChartForm.getActiveEmployee()) );
        newOrgProperty.setInActiveEmployeeSelected( new Boolean(orgChartForm.getInActiveEmployee()) );
        newOrgProperty.setEmployeeNodeChecked( new Boolean(orgChartForm.getEmployeeNodeChecked()) );
        newOrgProperty.setDepartmentNodeChecked( new Boolean(orgChartForm.getDepartmentNodeChecked()) );
        
        return newOrgProperty;
    }// createNewDocument ends here
    
    /**
     * Reads the table's description from the cached data dictionary. Returns null when the table
     * dictionary is not cached.
     */
    public static String getInfoTableDescription(String infoTable) {
        CacheManager cacheManager = CacheManager.getCacheManager();
        if (cacheManager.isPresent("TABLEDICTIONARY", "DATADICTIONARY")) {
            Map<String, TableMetaBean> tableMap = (Map<String, TableMetaBean>) cacheManager
                    .getCacheObject("TABLEDICTIONARY", true, "DATADICTIONARY");

            // The lookup uses infoTable exactly as passed, with no upper-casing or prefix
            // stripping.
            TableMetaBean tableMeta = tableMap.get(infoTable);
            return tableMeta.getDescription();
        }
        return null;
        
    }
    
    public static boolean checkActiveInactiveForHidden(String infoTableName) throws HCMCoreException{
        //reading the column name 'Employee_Status_Cd_Column' from the configuration. If not present then use
        //'EMPLOYEE_STATUS_CD'. Returns true if the column exists and is not hidden.
        String colName = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
        // Unlike getEmployeeStatusFlag, a blank configured name also falls back to the default,
        // and the name is not upper-cased.
        if( colName == null || colName.trim().equals("") ){
            colName = "EMPLOYEE_STATUS_CD";
        }
        
        // Returns true only when the column has metadata and is not hidden; authorization is not
        // checked here.
        ColMetaBean beanEmployeeStatus = DataDictionaryService.getColumnMetaData(infoTableName, colName);
        if(beanEmployeeStatus != null && !beanEmployeeStatus.isIshidden()){	
            return true;
        }
        return false;
    }
    
	/**
	 * Builds the HTML label of an org chart node from the configured node attributes (NAME, MGRNM,
	 * DESCRIPTION, NONE) in their configured order. Each value is HTML-escaped and wrapped in the
	 * styles given by its display bits. For example, attributes {NAME, DESCRIPTION} in one-line
	 * mode with both values present give name + ", &nbsp;" + description.
	 */
	public static String getNodeAttributeText(OrgProperty orgProperty, HashMap nameDesc){
		
		StringBuilder stringBuilder = new StringBuilder();
				
		String[] nodeAttributes = orgProperty.getNodeAttributes();
		
		// Attributes go on separate <br> lines only for the "multipleline" format; any other or
		// missing format gives one line.
		boolean multiLine = false;
		
		//retrieving display format
		String displayFormat = orgProperty.getDisplayFormat();
		if( displayFormat != null && displayFormat.equalsIgnoreCase("multipleline") ){
			multiLine = true;
		}
		
		Map<String,Integer> hashDisplay = orgProperty.getHashDisplay(); 
								
		// When hashDisplay is null the array stays all zeros. The start and end styles then
		// receive no flags set for any attribute.
		int[] displayBitArr= new int[3];
		
		int noneCnt= 0;
		boolean isNodeAttrExist = false;
		
		for( int i=0; i< nodeAttributes.length; i++ ){
			
			if( hashDisplay!=null ){
				
				// An attribute missing from hashDisplay uses format value 0, which decodes to no
				// styling.
				int formatVal = (hashDisplay.get(nodeAttributes[i]) != null) ? hashDisplay.get(nodeAttributes[i]): 0;
				
				displayBitArr = HcmCoreUtil.getDisplayBitValue(formatVal);
			}
			
			if( nodeAttributes[i].trim().equalsIgnoreCase("NAME")){
				
				// Appending "" turns a missing value into the text "null", which the next check
				// treats as absent.
				String name = nameDesc.get("NAME")+"";
				
				if(!HcmCoreUtil.isEmpty(name) && !"null".equalsIgnoreCase(name)){
					
					// No separator comes before the first slot. Otherwise, on one line: ", &nbsp;"
					// when an earlier value was printed and not every earlier slot was NONE, and "
					// &nbsp;" in the other cases. Example: {NONE, NAME} gives " &nbsp;" before the
					// name.
					if( i > 0 ){
						if(multiLine){
							stringBuilder.append("<br>");
						}else if(noneCnt != i && isNodeAttrExist){
							stringBuilder.append(", &nbsp;");
						}else{
							stringBuilder.append(" &nbsp;");
						}
					}
				
					
					// The style markup from HcmCoreUtil wraps only the escaped value, never the
					// separator.
					StringBuilder startStyle = HcmCoreUtil.applyStartStyle(displayBitArr);
					stringBuilder.append(startStyle);
					
					stringBuilder.append(escapeHtml(name));
					
					StringBuilder endStyle = HcmCoreUtil.applyEndStyle(displayBitArr);
					stringBuilder.append(endStyle);
					
					// Only printed values set this flag, so a missing NAME does not make a later
					// attribute use the comma separator.
					isNodeAttrExist = true;
				}
			}
			
			//Display Manager Name
			if( nodeAttributes[i].trim().equalsIgnoreCase("MGRNM")){
				
				// The manager name is read from the MGRNAME key, which updateOrgModel copies from
				// the new parent node.
				String mgrName = nameDesc.get("MGRNAME")+"";
				
				if(!HcmCoreUtil.isEmpty(mgrName) && !"null".equalsIgnoreCase(mgrName)){
					
					if( i > 0 ){
						if(multiLine){
							stringBuilder.append("<br>");
						}else if(noneCnt != i && isNodeAttrExist){
							stringBuilder.append(", &nbsp;");
						}else{
							stringBuilder.append(" &nbsp;");
						}
					}
				
					
					StringBuilder startStyle = HcmCoreUtil.applyStartStyle(displayBitArr);
					stringBuilder.append(startStyle);
					
					stringBuilder.append(escapeHtml(mgrName));
					
					StringBuilder endStyle = HcmCoreUtil.applyEndStyle(displayBitArr);
					stringBuilder.append(endStyle);
					
					isNodeAttrExist = true;
				}
			}
			
			if( nodeAttributes[i].trim().equalsIgnoreCase("DESCRIPTION")){
				
				// Description follows the same rules as NAME and MGRNM: separator, style, escaping
				// and the "null" check.
				String desc = nameDesc.get("DESC")+"";
				
				if(!HcmCoreUtil.isEmpty(desc) && !"null".equalsIgnoreCase(desc)){
					
					if( i > 0 ){
						if(multiLine){
							stringBuilder.append("<br>");
						}else if(noneCnt != i && isNodeAttrExist){
							stringBuilder.append(", &nbsp;");
						}else{
							stringBuilder.append(" &nbsp;");
						}
					}
				
					
					StringBuilder startStyle = HcmCoreUtil.applyStartStyle(displayBitArr);
					stringBuilder.append(startStyle);
					
					stringBuilder.append(escapeHtml(desc));
					
					StringBuilder endStyle = HcmCoreUtil.applyEndStyle(displayBitArr);
					stringBuilder.append(endStyle);
					
					isNodeAttrExist = true;
				}
			}
			
			// noneCnt counts the NONE slots seen so far and is compared against i when the next
			// separator is chosen.
			if( nodeAttributes[i].trim().equalsIgnoreCase("NONE")){
				noneCnt++;
			} 
			
		}
		
		// The description is prepared in advance for the fallback below. A value of "null" counts
		// as absent and gives an empty string.
		String desc = "";
		if(nameDesc.get("DESC") != null && !"null".equalsIgnoreCase(nameDesc.get("DESC")+"")){
			desc += (String) nameDesc.get("DESC");
		}
		
		// When every slot is NONE or no value was printed, the label is replaced by the escaped
		// description alone, which may be empty. Example: {NONE, NONE} shows only the description.
		if(noneCnt == nodeAttributes.length || !isNodeAttrExist){
			stringBuilder = new StringBuilder(escapeHtml(desc));
		}

		return stringBuilder.toString();
		
	}
	
	/**
	 * Escapes the five characters that are special in HTML text and attributes; every other
	 * character is copied unchanged. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 * Throws on null text.
	 */
	private static String escapeHtml(String text){
		// The buffer starts at the input length and grows whenever an entity lengthens the text.
		StringBuilder escaped = new StringBuilder(text.length());
		for( int i = 0; i < text.length(); i++ ){
			char c = text.charAt(i);
			switch( c ){
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	/**
	 * Returns the DESC value as plain text, without HTML escaping. It gives "" when the value is
	 * missing or is the text "null", the same rule getNodeAttributeText uses for its fallback.
	 */
	public static String getNodeDesc(HashMap nameDesc){
		String desc = "";
		if(nameDesc.get("DESC") != null && !"null".equalsIgnoreCase(nameDesc.get("DESC")+"")){
			desc += (String) nameDesc.get("DESC");
		}
		return desc;
	}

}
