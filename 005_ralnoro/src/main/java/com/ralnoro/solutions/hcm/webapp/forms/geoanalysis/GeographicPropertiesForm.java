package com.ralnoro.solutions.hcm.webapp.forms.geoanalysis;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisDocumentBroker;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;

import org.apache.struts.action.ActionForm;

/**
 * 
 * GeographicPropertiesForm
 * 
 *         Holds geographic analysis properties, along with get/set methods, and
 *         defines format of messages whenever validation of data fails
 */
public class GeographicPropertiesForm extends ActionForm {

    /** Logger */
    private static final Logger logger = Logger.getLogger(GeographicPropertiesForm.class);

    /** Resource key of message when list needs to be constructed */
    private final String RB_KEY_LIST = "GeographicPropertiesForm.error.listfields.fmt.txt";

    /** Resource key of message when text entry is required */
    private final String RB_KEY_TEXT = "GeographicPropertiesForm.error.textentry.fmt.txt";

    /** Resource key of message for errors on legend level */
    private final String RB_KEY_LEGEND_LEVEL = "GeographicPropertiesForm.error.legend.level.fmt.txt";

    /** Geographic analysis details */
    private String geoTable = null;

    private String legendLabel = null;

    private String legendLevels = null;

    private String[] selectedMeasures = null;

    private String[] map = null;

    private String[] link = null;

    private Object[] displayFields = null;

    private SessionContextInterface sessionContext = null;

    private boolean includeHeadcount = false;

    /** Variables for overlay functionality */
    private String tableDesc = "";

    private String geoName = null;

    private String geoDesc = null;

    private String treeId = null;

    private String level = null;

    private String outputType = null;

    private String selectedMode = null;

    private String nextLevel = null;

    private String selection = null;

    private String linkVar = null;

    private String selectDesc = null;

    private String[] selectedRegionsCode = null;

    private String[] selectedRegionsDesc = null;

    /**
     * Method to get delimited string with '~' character as delimeter
     * 
     * @return String - Array of string delimited based on '~'
     */
    public String delimitedSelectedRegionsCode() {
        // The "~"-joined text is built on demand from the array stored by the setter; nothing is
        // cached.
        return HcmWebUtil.getDelimitedString(selectedRegionsCode, "~");
    }

    /**
     * Method to set delimited string containing array values
     * 
     * @param selectedRegionsCode - String array, to be converted into
     *        delimited string
     */
    public void setSelectedRegionsCode(String[] selectedRegionsCode) {
        this.selectedRegionsCode = selectedRegionsCode;
    }

    /**
     * Method to get delimited string with '~' character as delimeter
     * 
     * @return String - Array of string delimited based on '~'
     */
    public String delimitedSelectedRegionsDesc() {
        // Same rule as for the region codes: the descriptions are joined with "~" each time this
        // is called.
        return HcmWebUtil.getDelimitedString(selectedRegionsDesc, "~");
    }

    /**
     * Method to set delimited string containing array values
     * 
     * @param selectedRegionsDesc - String array, to be converted into
     *        delimited string
     */
    public void setSelectedRegionsDesc(String[] selectedRegionsDesc) {
        this.selectedRegionsDesc = selectedRegionsDesc;
    }

    /**
     * Constructor for GeographicPropertiesForm
     * 
     * @param sessionContext - SessionContextInterface Object
     */
    public GeographicPropertiesForm(SessionContextInterface sessionContext) {
        this.sessionContext = sessionContext;
    }

    public String getLinkVar() {
        return linkVar;
    }

    public void setLinkVar(String linkVar) {
        this.linkVar = linkVar;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getSelectDesc() {
        return selectDesc;
    }

    public void setSelectDesc(String selectDesc) {
        this.selectDesc = selectDesc;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getOutputType() {
        return outputType;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    public String getSelectedMode() {
        return selectedMode;
    }

    public void setSelectedMode(String selectedMode) {
        this.selectedMode = selectedMode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTableDesc() {
        return tableDesc;
    }

    public void setTableDesc(String tableDesc) {
        this.tableDesc = tableDesc;
    }

    public Object[] getDisplayFields() {
        return displayFields;
    }

    public String[] getSelectedMeasures() {
        return selectedMeasures;
    }

    public String getLegendLabel() {
        return legendLabel;
    }

    public String getLegendLevels() {
        return legendLevels;
    }

    public String getGeoTable() {
        return geoTable;
    }

    public String[] getLink() {
        return link;
    }

    public String[] getMap() {
        return map;
    }

    public String getGeoName() {
        return geoName;
    }

    public String getGeoDesc() {
        return geoDesc;
    }

    public String getTreeId() {
        return treeId;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public void setGeoDesc(String geoDesc) {
        this.geoDesc = geoDesc;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public void setDisplayFields(Object[] displayFields) {
        this.displayFields = displayFields;
    }

    public void setSelectedMeasures(String[] selectedMeasures) {
        this.selectedMeasures = selectedMeasures;
    }

    public void setLegendLabel(String legendLabel) {
        this.legendLabel = legendLabel;
    }

    public void setLegendLevels(String legendLevels) {
        this.legendLevels = legendLevels;
    }

    public void setGeoTable(String geoTable) {
        this.geoTable = geoTable;
    }

    public void setLink(String[] link) {
        this.link = link;
    }

    public void setMap(String[] map) {
        this.map = map;
    }

    /**
     * Method to validate all the entered geographic analysis properties
     * 
     * @param messages
     * @param locale
     * @param names
     * @param values
     * @param columns
     * @return true if all validations are succesful, false otherwise
     * @throws Exception
     */
    public boolean validateFields(Messages messages, Locale locale, DefaultComboBoxModel names, DefaultComboBoxModel values,
    		HashMap columns) throws Exception {

        // The flag is read once so that each debug message below is built only when debug logging
        // is on.
        final boolean debugEnabled = logger.isDebugEnabled();

        if (debugEnabled) {
            logger.debug("validateFields");
        }
        boolean validFields = true;

        // Validation for Legend Label
        if ((this.getLegendLabel() == null) || "".equals(this.getLegendLabel().trim())) {
            validFields = false;
            messages
                    .addError(RB.formatString(RB_KEY_TEXT, locale, RB.getString("GeographicAnalysis.field.legend.label.txt",
                            locale)));
        }

        // Validation for Legend Levels
        try {
            // NumberFormat.parse stops at the first character it cannot read, so "3abc" passes
            // with only the leading 3 read; only text with no leading integer raises
            // ParseException. A null legendLevels throws NullPointerException, which is not caught
            // here and leaves the method.
            NumberFormat.getIntegerInstance(locale).parse(this.getLegendLevels().trim());
        } catch (ParseException pe) {
            validFields = false;
            messages.addError(RB.formatString(RB_KEY_LEGEND_LEVEL, locale, RB.getString(
                    "GeographicAnalysis.field.legend.levels.txt", locale)));
        }

        // Validation for Measures Table
        if (this.getGeoTable() == null) {
            validFields = false;
            messages
                    .addError(RB.formatString(RB_KEY_LIST, locale, RB.getString("GeographicAnalysis.field.table.txt", locale)));
        }

        // Validation for Analysis Fields
        if (this.getSelectedMeasures() == null && this.isIncludeHeadcount() == false) {
            validFields = false;
            messages.addError(RB.formatString(RB_KEY_LIST, locale, RB.getString(
                    "GeographicAnalysis.field.analysis.selected.headcount.fmt.txt", locale)));
        }

        // Generate error messages if if analysis fields table is not part of
        // dataset
    	if (this.getSelectedMeasures() != null) {
            
            // Look for measures that are not analysis measures
    		
    		String[] measuresArray = this.getSelectedMeasures();
    		StringBuffer buffMeasuresNotAnalysis = new StringBuffer();
    		StringBuffer buffMeasuresNotFound = new StringBuffer();
            HashMap addedMeasuresHM = new HashMap();
            
            String measureName = null;
            
            for (int i = 0; i < measuresArray.length; i++) {
                // An entry starting with "*" carries no name of its own; it is reported under
                // measureName, the name taken from the most recent entry without "*". If the very
                // first entry starts with "*", measureName is still null and the calls below throw
                // NullPointerException.
                if (measuresArray[i].startsWith("*")) {
                
                	// Build buffer of measures skipped
                    if (!addedMeasuresHM.containsKey(measureName)) {
                        addedMeasuresHM.put(measureName, measureName);
                        // A separator goes into both buffers even though only one of them receives
                        // the name below, so one buffer can end up with a leading ", ".
                        if (buffMeasuresNotAnalysis.length() > 0)
                        	buffMeasuresNotAnalysis.append(", ");
                        if (buffMeasuresNotFound.length() > 0)
                        	buffMeasuresNotFound.append(", ");
                        
                        HashMap metaColumnsMap = (HashMap)columns.get(measureName.toUpperCase());
                        
                        if (metaColumnsMap != null) {
                        	buffMeasuresNotAnalysis.append(metaColumnsMap.get("LABEL"));
                        }
                        else {
                        	buffMeasuresNotFound.append(measureName);
                        }

                    }
                }
                else {
                	
                	// Entries without "*" must contain "-"; the name is the text before the first
                	// one, e.g. "SALARY-SUM" gives "SALARY". Without a "-", indexOf returns -1 and
                	// substring throws StringIndexOutOfBoundsException.
                	measureName = measuresArray[i].substring(0, measuresArray[i].indexOf("-")); 
                	
                	// Is this measure present in the table associated
                	HashMap metaColumnsMap = (HashMap)columns.get(measureName.toUpperCase());
                	
                	if (metaColumnsMap == null) {
                		// No separator is added on this path, so two names missing in a row run
                		// together in the message text.
                		buffMeasuresNotFound.append(measureName);
                	}
               	}
            }

            if (buffMeasuresNotAnalysis.length() > 0) {
            	validFields = false;
            	messages.addError(RB.formatString("hcmconfig.geographic.column.notanalysis.fmt.txt", locale, buffMeasuresNotAnalysis.toString(), this.getTableDesc()));
            }
            if (buffMeasuresNotFound.length() > 0) {
            	validFields = false;
            	messages.addError(RB.formatString("hcmconfig.hcmmetacolumn.column.notfound.fmt.txt", locale, buffMeasuresNotFound.toString(), this.getTableDesc()));
            }

    	}
        
        // Map and Link
        boolean isDataInLevel = false;
        boolean isMapSelected = false;
        boolean isLinkSelected = false;
        ArrayList errorDetailsList = new ArrayList();
        int errorIndex = 0;
        String linkError = null;
        // Levels are walked from last to first. isDataInLevel is never reset inside the loop, so
        // once any lower-numbered level has been seen with data it stays true. That lets the check
        // at the end of each pass flag an empty level lying below a level that has data. The loop
        // expects getMap() and getLink() to be non-null and getLink() to be at least as long as
        // getMap(); otherwise it throws.
        for (int i = this.getMap().length; i > 0; i--) {
            isMapSelected = false;
            isLinkSelected = false;

            // If user has not selected something from list for map and link
            isMapSelected = "NO_SELECTION".equals(this.getMap()[i - 1]) ? false : true;
            if (isMapSelected == true) {
                isDataInLevel = true;
            }

            if (this.getLink()[i - 1] != null) {
                isDataInLevel = true;
                isLinkSelected = true;
                // If the link selected is not part of the measures selected
                // for analysis then we generate a validation error
                HashMap column = (HashMap) columns.get(this.getLink()[i - 1].toUpperCase());

                if (column == null) {
                    // Determine user friendly name of the map
                    String mapId = this.getMap()[i - 1].trim();

                    int indx = names.getIndexOf(this.getMap()[i - 1].trim());
                    if (indx > -1) {
                        mapId = (String) values.getElementAt(indx);
                    }
                    linkError = RB.formatString("GeographicPropertiesForm.error.link.invalid.fmt.txt", locale, RB.formatString(
                            "GeographicAnalysis.section.levels.label.fmt.txt", locale, String.valueOf(i)), RB.getString(
                            "GeographicAnalysis.section.level.linkFields.label.txt", locale), this.getTableDesc(), mapId);
                    // Inserting at errorIndex amounts to appending, because errorIndex always
                    // equals the list size. The list is read back in reverse further down.
                    errorDetailsList.add(errorIndex++, linkError);

                }
            } else if (isMapSelected == true) {

                // Determine user friendly name of the map
                String mapId = this.getMap()[i - 1].trim();

                int indx = names.getIndexOf(this.getMap()[i - 1].trim());
                if (indx > -1) {
                    mapId = (String) values.getElementAt(indx);
                }
                linkError = RB.formatString("GeographicPropertiesForm.error.textentry.link.common.fmt.txt", locale, RB.formatString(
                        "GeographicAnalysis.section.levels.label.fmt.txt", locale, String.valueOf(i)), RB.getString(
                        "GeographicAnalysis.section.level.linkFields.label.txt", locale), this.getTableDesc(), mapId);
                errorDetailsList.add(errorIndex++, linkError);
            }

            // A level without map and link below a level that has data
            if ((isDataInLevel == true) && (isMapSelected == false) && (isLinkSelected == false)) {
                // This level has neither map nor link, yet a level already visited (a
                // higher-numbered one) has data. An empty top level on its own is reported below
                // instead.
                String mapLinkError = RB.formatString(RB_KEY_TEXT, locale, RB.formatString(
                        "GeographicAnalysis.section.levels.label.fmt.txt", locale, String.valueOf(i)));
                errorDetailsList.add(errorIndex++, mapLinkError);
                validFields = false;
            }
        }

        // Reaching here with no data means no level had a map or a link; one general message
        // replaces the per-level ones.
        if (isDataInLevel == false) {
            String levelLabelMsg = RB.formatString(RB_KEY_TEXT, locale, RB.formatString(
                    "GeographicAnalysis.section.levels.label.fmt.txt", locale, ""));
            messages.addError(levelLabelMsg);
            validFields = false;
        }

        // If errors while validating Link
        if (errorDetailsList.size() > 0) {
            validFields = false;
            // The errors were collected from the highest level down, so reading them backward
            // reports them in level order: level 1 first.
            for (int i = --errorIndex; i >= 0; i--) {
                String tmpLinkError = (String) errorDetailsList.get(i);
                messages.addError(tmpLinkError);
            }
        }

        if (debugEnabled) {
            logger.debug("validateFields : foundDataInLevel = " + isDataInLevel + " isValid = " + validFields);
        }

        return validFields;
    }

    /**
     * Additional form validations for Save operation for a new Analysis
     * 
     * @param sessionCtx
     * @param messages
     * @param locale
     * @return true if validations are successful, false otherwise
     * @throws Exception
     */
    public boolean validateFields(SessionContextInterface sessionCtx, Messages messages, Locale locale) throws Exception {

        // As in the other overload, the flag is read once and reused for both debug messages.
        final boolean debugEnabled = logger.isDebugEnabled();

        if (debugEnabled) {
            logger.debug("validateFields");
        }

        boolean validFields = true;
        int errorIndex = 0;

        // Validation for Analysis Name
        // Type text field must be entered
        if ((this.getGeoName() == null) || "".equals(this.getGeoName().trim())) {
            validFields = false;
            messages.addError(RB.formatString(RB_KEY_TEXT, locale, RB.getString("GeographicAnalysis.field.name.txt", locale)));
        }

        // Name must be unique
        if (GeoAnalysisDocumentBroker.isDocumentNameUnique(sessionContext, this.getGeoName()) == false) {
            validFields = false;
            messages.addError(RB.formatString("GeographicAnalysis.field.name.duplicate.fmt.txt", locale, this.getGeoName()));
        }

        // Validation for folder location needs to be saved
        if ((this.getTreeId() == null) || "".equals(this.getTreeId().trim())) {
            validFields = false;
            messages.addError(RB.getString("GeographicAnalysis.field.folder.save.txt", locale));
        }

        if (debugEnabled) {
            logger.debug("validateFields : isValid =" + validFields);
        }

        return validFields;
    }

    /**
     * To string Method
     * 
     * @return Input Data of the form
     */
    public String toString() {

        StringBuffer sb = new StringBuffer("");

        // The output spans several lines and is meant for logging the form's input, not for
        // display.
        sb.append("\n\n GeographicPropertiesForm Data : BEGIN \n\n");
        sb.append(" geoTable : ").append(this.getGeoTable()).append("\n");
        sb.append(" legendLabel : ").append(this.getLegendLabel()).append("\n");
        sb.append(" legendLevels : ").append(this.getLegendLevels()).append("\n");
        sb.append(" IsHeadcount : ").append(this.isIncludeHeadcount()).append("\n");
        sb.append(" GeoAnalysisFields : ");
        sb.append("\t").append(HcmWebUtil.getDelimitedString(this.getSelectedMeasures(), ",")).append("\n");
        sb.append(" MAP : ");
        sb.append("\t").append(HcmWebUtil.getDelimitedString(this.getMap(), ",")).append("\n");
        sb.append(" LINK : ");
        sb.append("\t").append(HcmWebUtil.getDelimitedString(this.getLink(), ",")).append("\n");
        sb.append(" Display : ");
        if (this.getDisplayFields() != null) {
            for (int i = 0; i < this.getDisplayFields().length; i++) {
                // Each display field is cast to String, so a non-String element throws
                // ClassCastException while the text is being built.
                String str = (String) getDisplayFields()[i];
                sb.append(" \n\tDisplayFields : [").append(i).append("]");
                sb.append(" \t").append(str);
            }
        }
        sb.append(" Display : \n");
        sb.append("\n\n GeographicPropertiesForm Data : END \n\n");

        return sb.toString();
    }

    /**
     * To string Method
     * 
     * @return User state data of the form
     */
    public String toStringUserState() {

        StringBuffer sb = new StringBuffer("");

        // This covers only the overlay navigation state, kept apart from the analysis properties
        // that toString prints.
        sb.append("User State : BEGIN ");
        sb.append(" Level : ").append(this.getLevel()).append("\t");
        sb.append(" OutputType : ").append(this.getOutputType()).append("\t");
        sb.append(" SelectedMode : ").append(this.getSelectedMode()).append("\t\n");
        sb.append(" Selection : ").append(this.getSelection()).append("\t");
        sb.append(" SelectDesc : ").append(this.getSelectDesc()).append("\t");
        sb.append(" LinkVar : ").append(this.getLinkVar()).append("\t");
        sb.append(" NextLevel : ").append(this.getNextLevel());

        return sb.toString();
    }

    public boolean isIncludeHeadcount() {
        return includeHeadcount;
    }

    public void setIncludeHeadcount(boolean headcount) {
        this.includeHeadcount = headcount;
    }

    /**
     * This resets the analysis and user-state fields to their starting values, with tableDesc back
     * to "" rather than null. The fields nextLevel, selection, linkVar, selectDesc, legend region
     * arrays and sessionContext are left as they are.
     */
    public void init() {

        geoTable = null;

        legendLabel = null;

        legendLevels = null;

        selectedMeasures = null;

        map = null;

        link = null;

        displayFields = null;

        level = null;

        includeHeadcount = false;

        tableDesc = ""; // table show to user

        geoName = null; // Analysis name

        geoDesc = null; // Analysis description

        treeId = null; // Analysis save location

        // **** Overlay link information

        level = null; // Level being created

        outputType = null; // Output Type currently selected

        selectedMode = null; // Mode selected by user (Multi/single)

    }
}
