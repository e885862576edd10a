/*
 * Holds the working state of one batch import run: flags, ids, the locale, lookup lists, and the
 * element, scorecard and period data holders. Most members are plain accessors that store and
 * return references without copying. Four getters build fixed format lookups on their first call
 * and return that same instance afterwards: cell format types, colors, alignments and text styles.
 * Column definitions and element types are loaded through BatchOperationsUtil on first request and
 * then cached. Period lookups use a TimePeriods taken from the cache bean, or else built once from
 * the entity key and project argument and kept in periodData.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.persistence.batch.element.util.BatchElementData;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.period.BatchPeriodData;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bean that stores references to various data objects required by Batch Import
 */
public class BatchDataBean {

    // indexes of some of the cell format columns
    public static final int    CF_ALIGN      = 0;
    public static final int    CF_FORMATTYPE = 1;
    public static final int    CF_COLOR      = 2;

    // database values for various cell format colors
    public static final String CFCOLORS_DEFAULT = "0";
    /**
     * Each color key equals its index in getFormatColors, so CFCOLORS_RED "3" is entry 3 and is
     * paired with the name "Red".
     */
    public static final String CFCOLORS_BLACK   = "1";
    public static final String CFCOLORS_WHITE   = "2";
    public static final String CFCOLORS_RED     = "3";
    public static final String CFCOLORS_ORANGE  = "4";
    public static final String CFCOLORS_YELLOW  = "5";
    public static final String CFCOLORS_GREEN   = "6";
    public static final String CFCOLORS_BLUE    = "7";
    public static final String CFCOLORS_INDIGO  = "8";
    public static final String CFCOLORS_VIOLET  = "9";

    // database values for cell format alignment
    public static final String CFALIGN_LEFT     = "0";
    /**
     * These keys are the same strings as CELL_FORMAT_ALIGN_*_DB, so in each getFormatAlignment
     * entry the key and the database value match.
     */
    public static final String CFALIGN_CENTER   = "1";
    public static final String CFALIGN_RIGHT    = "2";

    // display values for various text styles. these display values are hardcoded so that they uniquely identify
    // each text style.
    private static final String CELL_FORMAT_TEXTSTYLE_BOLD      = "Bold";
    private static final String CELL_FORMAT_TEXTSTYLE_ITALIC    = "Italic";
    private static final String CELL_FORMAT_TEXTSTYLE_UNDERLINE = "Underline";
    private static final String CELL_FORMAT_TEXTSTYLE_STRIKEOUT = "Strikeout";
    private static final String CELL_FORMAT_TEXTSTYLE_WRAP      = "Wrap text";

    // database and display values for various cell format alignments
    private final static String CELL_FORMAT_ALIGN_LEFT_DB       = "0";
    private final static String CELL_FORMAT_ALIGN_LEFT_DISP     = "Left";
    private final static String CELL_FORMAT_ALIGN_CENTER_DB     = "1";
    private final static String CELL_FORMAT_ALIGN_CENTER_DISP   = "Center";
    private final static String CELL_FORMAT_ALIGN_RIGHT_DB      = "2";
    private final static String CELL_FORMAT_ALIGN_RIGHT_DISP    = "Right";

    // database values for various cell format color names
    private static final String CELL_FORMAT_COLOR_DEFAULT_DB     = "Default";
    private static final String CELL_FORMAT_COLOR_BLACK_DB       = "Black";
    private static final String CELL_FORMAT_COLOR_WHITE_DB       = "White";
    private static final String CELL_FORMAT_COLOR_RED_DB         = "Red";
    private static final String CELL_FORMAT_COLOR_ORANGE_DB      = "Orange";
    private static final String CELL_FORMAT_COLOR_YELLOW_DB      = "Yellow";
    private static final String CELL_FORMAT_COLOR_GREEN_DB       = "Green";
    private static final String CELL_FORMAT_COLOR_BLUE_DB        = "Blue";
    private static final String CELL_FORMAT_COLOR_INDIGO_DB      = "Indigo";
    private static final String CELL_FORMAT_COLOR_VIOLET_DB      = "Violet";

    // key values for the various types of cell formats
    public static final String CF_CURRENT      = "0";
    /**
     * getCellFormatTypes uses every key except CF_CURRENT, so key "1" (General) sits at index 0
     * and key "6" (Best) at index 5; a key is not a list index here.
     */
    public static final String CF_GENERAL      = "1";
    public static final String CF_CURRENCY     = "2";
    public static final String CF_NUMBER       = "3";
    public static final String CF_PERCENT      = "4";
    public static final String CF_DATE         = "5";
    public static final String CF_BEST         = "6";

    // database values for various cell format types
    private static final String CELL_FORMAT_GENERAL_DB           = "General";
    private static final String CELL_FORMAT_CURRENCY_DB          = "Currency";
    private static final String CELL_FORMAT_NUMBER_DB            = "Number";
    private static final String CELL_FORMAT_PERCENTAGE_DB        = "Percentage";
    private static final String CELL_FORMAT_DATE_DB              = "Date";
    private static final String CELL_FORMAT_BEST_DB              = "SAS BEST";

    /**
     * The constructor sets all of these flags to false, so nothing is permitted or enabled until a
     * caller sets it.
     */
    private boolean                 modPermissionsScorecard;
    private boolean                 modPermissionsElement;
    private boolean                 dimensionalProject;
    private boolean                 gotProject;
    private boolean                 modPermissionsProject;
    private boolean                 migrate;
    private boolean                 quickEntry;
    private boolean                 localLogAppend;
    private boolean                 localLogAttach;
    private boolean                 importMode;

    // batch input encoding, default is UTF-8
    private String                  entityKey;
    /**
     * Starts as "UTF-8" from the constructor; setInputEncoding stores any string without checking
     * it.
     */
    private String                  inputEncoding;
    private String                  currentElementTypeId;
    private String                  importTableId;

    /**
     * attributeData, tempCreatedElements, setupData and cellFormatData are not set in the
     * constructor, so their getters return null until a setter runs.
     */
    private ArrayList               attributeData;

    private ArrayList               tempCreatedElements;

    private ArrayList               setupData;

    private ArrayList               cellFormatData;

    /**
     * The constructor creates this as an empty list, so getLinks returns null only after
     * setLinks(null).
     */
    private ArrayList<BatchLinkBean> links;

    private Map                     spmUsers;
    private BatchElementData        elementData;
    private BatchScorecardData      scorecardData;
    private BatchPeriodData         periodData;
    /**
     * Not set in the constructor, so it reads 0 until setVersionIn is called.
     */
    private int                     versionIn;

    /**
     * cellFormats, formatColors, formatAlignment and textStyles stay null until their getters
     * build them; a null value here means "build on next get".
     */
    private ArrayList               cellFormats;
    private ArrayList               formatColors;
    private ArrayList               formatAlignment;
    private BatchTextStyleBean[]    textStyles;
    private List                    ranges;
    private List                    scorecards;
    private List                    elementTypes;
    /**
     * Filled by the first getColumnDefinitions call and reused by later calls.
     */
    private List                    columnDefinitions;
    private List                    dimensionTypes;
    private List                    timeDimensions;
    private List                    currentAttributes;
    private Locale                  locale;
    private BatchTemplateBean       templateArg;
    private BatchProjectBean        projectArg;
    /**
     * Created with the bean and handed out by reference, so every caller of getUtilBuffer works on
     * one builder.
     */
    private StringBuilder           utilBuffer;
    /**
     * Starts at 0 from the constructor and changes only through setRC.
     */
    private int                     rc;
    private String[]                invalidFolderCharacters;
    /**
     * Created in the constructor; when it holds a TimePeriods, getTimePeriods uses that instead of
     * building one.
     */
    private BatchCacheBean          cacheBean;
    private BatchValuesControlBean  valuesControlBean;

    /**
     * Starts as an empty list from the constructor, so getSavedRanges does not return null unless
     * setSavedRanges(null) was called.
     */
    private ArrayList<BatchRangeBean>  savedRanges;

    /** Creates new BatchDataBean */
    public BatchDataBean(String entityKey, Locale locale) {
        // entityKey and locale have no setters, so they stay as given for the bean's life;
        // entityKey goes into any TimePeriods this bean builds, and locale is the fallback in
        // getPeriodTypeForName.
        this.entityKey      = entityKey;
        this.locale         = locale;
        dimensionalProject  = false;
        modPermissionsElement = false;
        modPermissionsScorecard = false;
        modPermissionsProject   = false;
        migrate             = false;
        gotProject          = false;
        dimensionTypes        = null;
        timeDimensions      = null;
        templateArg         = null;
        projectArg          = null;
        // 256 is only the starting capacity; the builder grows as text is appended.
        utilBuffer          = new StringBuilder(256);
        cellFormats         = null;
        formatColors        = null;
        formatAlignment     = null;
        textStyles          = null;
        rc                  = 0;
        // Stores a reference to the constants array, not a copy.
        invalidFolderCharacters = BatchOperationsConstants.INVALID_FOLDER_CHARACTERS;
        cacheBean           = new BatchCacheBean();

        // These holders start non-null, so their getters return usable objects right away;
        // periodData also keeps the TimePeriods that getTimePeriods builds.
        scorecardData       = new BatchScorecardData();
        elementData         = new BatchElementData();
        periodData          = new BatchPeriodData();

        savedRanges         = new ArrayList<BatchRangeBean>();

        links               = new ArrayList<BatchLinkBean>();

        // default quick entry mode is false.
        quickEntry = false;

        // quickEntry above and the three flags below all begin false, with UTF-8 as the starting
        // encoding.
        inputEncoding = "UTF-8";
        localLogAppend = false;
        localLogAttach = false;
        importMode = false;

    }

    public ArrayList getAttributeData() {
        return attributeData;
    }

    public void setAttributeData(ArrayList attributeData) {
        this.attributeData = attributeData;
    }

    public BatchElementData getElementData() {
        return elementData;
    }

    public void setElementData(BatchElementData elementData) {
        this.elementData = elementData;
    }

    public BatchScorecardData getScorecardData() {
        return scorecardData;
    }

    public void setScorecardData(BatchScorecardData scorecardData) {
        this.scorecardData = scorecardData;
    }


    public boolean isModPermissionsElement() {
        return modPermissionsElement;
    }

    public void setModPermissionsElement(boolean modPermissionsElement) {
        this.modPermissionsElement = modPermissionsElement;
    }

    public boolean isModPermissionsScorecard() {
        return modPermissionsScorecard;
    }

    public void setModPermissionsScorecard(boolean modPermissionsScorecard) {
        this.modPermissionsScorecard = modPermissionsScorecard;
    }

    public boolean isModPermissionsProject() {
        return modPermissionsProject;
    }

    public void setModPermissionsProject(boolean modPermissionsProject) {
        this.modPermissionsProject = modPermissionsProject;
    }

    public List getRanges() {
        return ranges;
    }

    public void setRanges(List ranges) {
        this.ranges = ranges;
    }

    public boolean isDimensionalProject() {
        return dimensionalProject;
    }

    public void setDimensionalProject(boolean dimensionalProject) {
        this.dimensionalProject = dimensionalProject;
    }

    public List getScorecards() {
        return scorecards;
    }

    public void setScorecards(List scorecards) {
        this.scorecards = scorecards;
    }

    /**
     * Loads only while the field is null, so later calls return the first result and ignore their
     * template and language arguments. setColumnDefinitions(null) makes the next call load again,
     * and so does a null result from the loader. If the loader throws, the exception reaches the
     * caller and the field keeps its old value.
     */
    public List getColumnDefinitions(OperationsObjectBroker operationsBroker, String templateId, String languageId)
    throws BatchObjectNotFoundException, BatchOperationsInitException {
        // lazy initialization
        if(columnDefinitions == null)
            columnDefinitions = BatchOperationsUtil.getColumnDefinitions(operationsBroker, templateId, languageId);

        return columnDefinitions;
    }

    public void setColumnDefinitions(List columnDefinitions) {
        this.columnDefinitions = columnDefinitions;
    }

    /**
     * Caches like getColumnDefinitions: the first non-null result is kept, and the ids passed to
     * later calls have no effect.
     */
    public List getElementTypes(OperationsObjectBroker operationsBroker, String templateId, String languageId) throws BatchObjectNotFoundException, BatchOperationsInitException {
        // lazy-init. load only if necessary
        if(elementTypes == null)
            elementTypes =  BatchOperationsUtil.getElementTypes(operationsBroker, templateId, languageId);

        return elementTypes;
    }

    public String getEntityKey() {
        return entityKey;
    }

    public Locale getLocale() {
        return locale;
    }

    public ArrayList getTempCreatedElements() {
        return tempCreatedElements;
    }

    public void setTempCreatedElements(ArrayList tempCtreatedElements) {
        this.tempCreatedElements = tempCtreatedElements;
    }

    public boolean isGotProject() {
        return gotProject;
    }

    public void setGotProject(boolean gotProject) {
        this.gotProject = gotProject;
    }

    public List getDimensionTypes() {
        return dimensionTypes;
    }

    public void setDimensionTypes(List dimensionTypes) {
        this.dimensionTypes = dimensionTypes;
    }

    public List getTimeDimensions() {
        return timeDimensions;
    }

    public void setTimeDimensions(List timeDimensions) {
        this.timeDimensions = timeDimensions;
    }

    public ArrayList getSetupData() {
        return setupData;
    }

    public void setSetupData(ArrayList setupData) {
        this.setupData = setupData;
    }

    public BatchProjectBean getProjectArg() {
        return projectArg;
    }

    public void setProjectArg(BatchProjectBean projectArg) {
        this.projectArg = projectArg;
    }

    public BatchTemplateBean getTemplateArg() {
        return templateArg;
    }

    public void setTemplateArg(BatchTemplateBean templateArg) {
        this.templateArg = templateArg;
    }

    /**
     * The same builder is returned every time, so text left in it by one caller is still there for
     * the next unless that caller clears it.
     */
    public StringBuilder getUtilBuffer() {
        return utilBuffer;
    }

    public void setUtilBuffer(StringBuilder utilBuffer) {
        this.utilBuffer = utilBuffer;
    }

    // return code beans
    public int getRC() {
        return rc;
    }

    /**
     * Overwrites the code outright; nothing here combines a new value with an earlier one.
     */
    public void setRC(int rc) {
        this.rc = rc;
    }

    public ArrayList getCellFormatData() {
        return cellFormatData;
    }

    public void setCellFormatData(ArrayList cellFormatData) {
        this.cellFormatData = cellFormatData;
    }

    public boolean isMigrate() {
        return migrate;
    }

    public void setMigrate(boolean migrate) {
        this.migrate = migrate;
    }

    public String[] getInvalidFolderCharacters() {
        return invalidFolderCharacters;
    }

    public void setInvalidFolderCharacters(String[] invalidFolderCharacters) {
        this.invalidFolderCharacters = invalidFolderCharacters;
    }

    public Map getSpmUsers() {
        return spmUsers;
    }

    public void setSpmUsers(Map spmUsers) {
        this.spmUsers = spmUsers;
    }

    public BatchCacheBean getCacheBean() {
        return cacheBean;
    }

    public void setCacheBean(BatchCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    public BatchPeriodData getPeriodData() {
        return periodData;
    }

    public void setPeriodData(BatchPeriodData periodData) {
        this.periodData = periodData;
    }

    public boolean isQuickEntry() {
        return quickEntry;
    }

    public void setQuickEntry(boolean quickEntry) {
        this.quickEntry = quickEntry;
    }

    public BatchValuesControlBean getValuesControlBean() {
        return valuesControlBean;
    }

    public void setValuesControlBean(BatchValuesControlBean valuesControlBean) {
        this.valuesControlBean = valuesControlBean;
    }

    /**
     * Returns the cell format types, creating them on first use.
     */
    public ArrayList getCellFormatTypes() {
        // lazy loading
        if(cellFormats == null) {
            // The list order follows the call order below: General is at index 0 and SAS BEST at
            // index 5.
            cellFormats = new ArrayList();
            createFormatBean(cellFormats, CF_GENERAL, CELL_FORMAT_GENERAL_DB,   null);
            createFormatBean(cellFormats, CF_CURRENCY, CELL_FORMAT_CURRENCY_DB, null);
            createFormatBean(cellFormats, CF_NUMBER, CELL_FORMAT_NUMBER_DB,     null);
            createFormatBean(cellFormats, CF_PERCENT, CELL_FORMAT_PERCENTAGE_DB,    null);
            createFormatBean(cellFormats, CF_DATE, CELL_FORMAT_DATE_DB,  null);
            createFormatBean(cellFormats, CF_BEST, CELL_FORMAT_BEST_DB,  null);
        }
        return cellFormats;
    }

    public ArrayList getFormatColors() {

        if(formatColors == null) {
            // Ten entries with keys "0" to "9" in order, so each key equals its index.
            formatColors = new ArrayList();
            createFormatBean(formatColors, CFCOLORS_DEFAULT, CELL_FORMAT_COLOR_DEFAULT_DB,  null);
            createFormatBean(formatColors, CFCOLORS_BLACK, CELL_FORMAT_COLOR_BLACK_DB, null);
            createFormatBean(formatColors, CFCOLORS_WHITE, CELL_FORMAT_COLOR_WHITE_DB,  null);
            createFormatBean(formatColors, CFCOLORS_RED, CELL_FORMAT_COLOR_RED_DB, null);
            createFormatBean(formatColors, CFCOLORS_ORANGE, CELL_FORMAT_COLOR_ORANGE_DB,  null);
            createFormatBean(formatColors, CFCOLORS_YELLOW, CELL_FORMAT_COLOR_YELLOW_DB,null);
            createFormatBean(formatColors, CFCOLORS_GREEN, CELL_FORMAT_COLOR_GREEN_DB,  null);
            createFormatBean(formatColors, CFCOLORS_BLUE, CELL_FORMAT_COLOR_BLUE_DB,null);
            createFormatBean(formatColors, CFCOLORS_INDIGO, CELL_FORMAT_COLOR_INDIGO_DB,null);
            createFormatBean(formatColors, CFCOLORS_VIOLET, CELL_FORMAT_COLOR_VIOLET_DB,null);
        }

        return formatColors;
    }

    public ArrayList getFormatAlignment() {
        if(formatAlignment == null) {
            // Three entries: Left, Center, Right, at indexes 0 to 2, each with both a database and
            // a display value.
            formatAlignment = new ArrayList();

            createFormatBean(formatAlignment, CFALIGN_LEFT, CELL_FORMAT_ALIGN_LEFT_DB, CELL_FORMAT_ALIGN_LEFT_DISP);
            createFormatBean(formatAlignment, CFALIGN_CENTER, CELL_FORMAT_ALIGN_CENTER_DB, CELL_FORMAT_ALIGN_CENTER_DISP);
            createFormatBean(formatAlignment, CFALIGN_RIGHT, CELL_FORMAT_ALIGN_RIGHT_DB, CELL_FORMAT_ALIGN_RIGHT_DISP);
        }

        return formatAlignment;

    }

    public BatchTextStyleBean[] getTextStyles() {

        if(textStyles == null) {
            // Built once as five entries; the array itself is returned, so any change a caller
            // makes to its slots is seen by later callers.
            textStyles = new BatchTextStyleBean [5];

            textStyles[0] = new BatchTextStyleBean(CELL_FORMAT_TEXTSTYLE_BOLD, "0");
            textStyles[1] = new BatchTextStyleBean(CELL_FORMAT_TEXTSTYLE_ITALIC, "1");
            textStyles[2] = new BatchTextStyleBean(CELL_FORMAT_TEXTSTYLE_UNDERLINE, "2");
            textStyles[3] = new BatchTextStyleBean(CELL_FORMAT_TEXTSTYLE_STRIKEOUT, "4");
            textStyles[4] = new BatchTextStyleBean(CELL_FORMAT_TEXTSTYLE_WRAP, "4");
        }

        return textStyles;
    }

    /**
     * Appends to the end of the list, so the order of calls fixes the order of entries.
     */
    private void createFormatBean(ArrayList list, String pos, String databaseValue, String displayValue) {
        BatchFormatBean formatBean = new BatchFormatBean(pos, databaseValue, displayValue);
        list.add(formatBean);
    }

    public String getInputEncoding() {
        return inputEncoding;
    }

    public void setInputEncoding(String inputEncoding) {
        this.inputEncoding = inputEncoding;
    }

    public boolean isLocalLogAppend() {
        return localLogAppend;
    }

    public void setLocalLogAppend(boolean localLogAppend) {
        this.localLogAppend = localLogAppend;
    }

    public List getCurrentAttributes() {
        return currentAttributes;
    }

    public void setCurrentAttributes(List currentAttributes) {
        this.currentAttributes = currentAttributes;
    }

    public String getCurrentElementTypeId() {
        return currentElementTypeId;
    }

    public void setCurrentElementTypeId(String currentElementTypeId) {
        this.currentElementTypeId = currentElementTypeId;
    }

    public boolean isLocalLogAttach() {
        return localLogAttach;
    }

    public void setLocalLogAttach(boolean localLogAttach) {
        this.localLogAttach = localLogAttach;
    }

    public boolean isImportMode() {
        return importMode;
    }

    public void setImportMode(boolean importMode) {
        this.importMode = importMode;
    }

    public String getImportTableId() {
        return importTableId;
    }

    public void setImportTableId(String importTableId) {
        this.importTableId = importTableId;
    }

    public ArrayList<BatchRangeBean> getSavedRanges() {
        return savedRanges;
    }

    public void setSavedRanges(ArrayList<BatchRangeBean> savedRanges) {
        this.savedRanges = savedRanges;
    }

    public ArrayList<BatchLinkBean> getLinks() {
        return links;
    }

    public void setLinks(ArrayList<BatchLinkBean> links) {
        this.links = links;
    }

    /** The layout of the input files: 1 for 5.3, 2 for 5.4. */
    public int getVersionIn() {
        return versionIn;
    }

    public void setVersionIn(int versionIn) {
        this.versionIn = versionIn;
    }

    /**
     * The period type of this project's time services with the given name (ignoring case), or
     * null; a blank locale string means this bean's locale.
     */
    public PeriodType getPeriodTypeForName(String name, String localeStr) {
        // A locale string such as "en_US" becomes the tag "en-US" before parsing, because
        // forLanguageTag expects hyphens; when Utility.isBlank accepts the string, the bean's own
        // locale is used.
        Locale loc = Utility.isBlank(localeStr) ? locale : Locale.forLanguageTag(localeStr.replace('_', '-'));
        // Walks the period types in order and returns the first whose name matches, so if two
        // names differ only in case, the earlier one is returned.
        for (Iterator i = getTimePeriods().getPeriodTypes(loc).iterator(); i.hasNext();) {
            PeriodType periodType = (PeriodType) i.next();
            // With a null name, equalsIgnoreCase is false for every type, so the method returns
            // null.
            if (periodType.getName().equalsIgnoreCase(name)) {
                return periodType;
            }
        }
        return null;
    }

    /**
     * The periods of the given type (the locale string is not needed: period ids do not change).
     */
    public List getPeriods(PeriodType periodType, String localeStr) {
        // getTimePeriods runs first, so periodData may be given a freshly built TimePeriods before
        // the periods are read.
        return periodData.getPeriods(getTimePeriods(), periodType);
    }

    // The run's time services: the cache bean's, else made once for the project argument.
    private TimePeriods getTimePeriods() {
        // The cache bean's time services take priority; periodData's copy is used only when the
        // cache bean or its value is null.
        if (cacheBean != null && cacheBean.getTps() != null) {
            return cacheBean.getTps();
        }
        // Built at most once per periodData, and only on this path projectArg must be non-null.
        // Replacing periodData through setPeriodData drops the built instance, so the next call
        // builds a new one.
        if (periodData.getTimePeriods() == null) {
            periodData.setTimePeriods(new TimePeriods(entityKey, projectArg.getProject()));
        }
        return periodData.getTimePeriods();
    }
}
