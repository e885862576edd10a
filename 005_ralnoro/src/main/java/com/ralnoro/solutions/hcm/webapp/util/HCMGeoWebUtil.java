/*
 * Helpers for the geographic analysis web actions: they read column metadata from
 * DataDictionaryService to fill search models, to label BIP analysis variables and measures, and
 * to build Swing list and combo models and tbeans widgets for the edit screens. Several methods
 * write their results back into a shared GeographicAnalysisContainer (link-field values, BIP
 * variable holders, measure labels, drill data, bread crumb HTML), and later steps read what
 * earlier ones stored. Per-level maps are keyed by String.valueOf of the integer level. Analysis
 * and measure entries use the "column::statistic" form. The class also builds HTML fragments for
 * bread crumbs and tooltips, and doubles quotes in values used in SQL where clauses.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.form.html.OrderedCheckBoxList;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoDrillDownData;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoSearchModel;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;

/**
 * This is a helper class that do some common functions which are used by vizualized geographic analysis actions.
 */
public abstract class HCMGeoWebUtil {
    /**
     * Shared logger. setAttributes uses it to record skipped undefined columns, hidden columns and
     * how each column's format flag was decided.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMGeoWebUtil.class);

    /**
     * Resolves the link, key and email attributes against the data dictionary for the model's data
     * source. For each one it copies the label, falling back to the column name when the label is
     * null or empty. It maps the type as DATE to 1, NUM to 2, CURRENCY to 4 and anything else to
     * 0. Returns true and flags the model with a localized error when the link or key column is
     * missing. Returns false once both resolve. The email column is optional.
     */
    private static boolean setSearchData(SearchModel metadataModel) throws HCMCoreException {
        String attrDataSource = metadataModel.getDataSourceName();
        AttributeModel linkAttrModel = metadataModel.getLinkAttribute();
        ColMetaBean columnMD = null;
        // The link attribute is checked first, so a missing link column returns before the key
        // column is ever looked up.
        columnMD = DataDictionaryService.getColumnMetaData(attrDataSource, linkAttrModel.getName());
        if (null == columnMD) {
            metadataModel.setExceptionFlag(true);
            metadataModel.setExceptionMessage(RB.get("GeneralSearch.configerror.LinkAttributeNotDefined.txt"));
            // This early return leaves the key and email attribute models exactly as the caller
            // built them, unresolved.
            return true;
        } else {
            if (null != columnMD.getLabel() && !"".equals(columnMD.getLabel())) {
                linkAttrModel.setLabel(columnMD.getLabel());
            } else {
                linkAttrModel.setLabel(columnMD.getName());
            }

            // A null metadata type fails every equalsIgnoreCase test and lands on 0. So does any
            // unrecognized type string, such as CHAR.
            if ("DATE".equalsIgnoreCase(columnMD.getType())) {
                linkAttrModel.setType(1);
            } else if ("NUM".equalsIgnoreCase(columnMD.getType())) {
                linkAttrModel.setType(2);
            } else if ("CURRENCY".equalsIgnoreCase(columnMD.getType())) {
                linkAttrModel.setType(4);
            } else {
                linkAttrModel.setType(0);
            }

            metadataModel.setLinkAttribute(linkAttrModel);
        }

        // The key attribute is required in the same way as the link attribute, but it reports its
        // own localized error key.
        AttributeModel keyAttrModel = metadataModel.getKeyAttribute();
        columnMD = DataDictionaryService.getColumnMetaData(attrDataSource, keyAttrModel.getName());

        if (null == columnMD) {
            metadataModel.setExceptionFlag(true);
            metadataModel.setExceptionMessage(RB.get("GeneralSearch.configerror.KeyAttributeNotValid.txt"));
            return true;
        } else {
            if (null != columnMD.getLabel() && !"".equals(columnMD.getLabel())) {
                keyAttrModel.setLabel(columnMD.getLabel());
            } else {
                keyAttrModel.setLabel(columnMD.getName());
            }

            if ("DATE".equalsIgnoreCase(columnMD.getType())) {
                keyAttrModel.setType(1);
            } else if ("NUM".equalsIgnoreCase(columnMD.getType())) {
                keyAttrModel.setType(2);
            } else if ("CURRENCY".equalsIgnoreCase(columnMD.getType())) {
                keyAttrModel.setType(4);
            } else {
                keyAttrModel.setType(0);
            }

            metadataModel.setKeyAttribute(keyAttrModel);
        }

        // The email lookup has no error branch. When the column is undefined, the email model
        // keeps the name-as-label and type 0 that getSearchModel gave it.
        AttributeModel emailModel = metadataModel.getEmailColumn();
        columnMD = DataDictionaryService.getColumnMetaData(attrDataSource, emailModel.getName());

        if (null != columnMD) {
            if (null != columnMD.getLabel() && !"".equals(columnMD.getLabel())) {
                emailModel.setLabel(columnMD.getLabel());
            } else {
                emailModel.setLabel(columnMD.getName());
            }

            if ("DATE".equalsIgnoreCase(columnMD.getType())) {
                emailModel.setType(1);
            } else if ("NUM".equalsIgnoreCase(columnMD.getType())) {
                emailModel.setType(2);
            } else if ("CURRENCY".equalsIgnoreCase(columnMD.getType())) {
                emailModel.setType(4);
            } else {
                emailModel.setType(0);
            }

            metadataModel.setEmailColumn(emailModel);
        }
        // Reached only after both the link and key columns resolved.
        return false;
    }

    /**
     * Builds or refills a SearchModel from a GeoSearchModel. The table becomes the data source,
     * and the search and display columns become ProfileAttributeModels through setAttributes. The
     * link, email and key column names come from configuration properties, are trimmed and
     * upper-cased, and are then resolved by setSearchData. A null metadataModel creates a fresh
     * model; otherwise the given model is modified in place and returned.
     */
    public static SearchModel getSearchModel(SearchModel metadataModel, GeoSearchModel geoSearchModel)
            throws HCMCoreException {
        SearchModel iMetadataModel = metadataModel;
        if (iMetadataModel == null) {
            iMetadataModel = new SearchModel();
        }

        // Must be set first, because setAttributes and setSearchData both read the data source
        // name from the model to look up metadata.
        iMetadataModel.setDataSourceName(geoSearchModel.getTableName());

        String[] columnNames = geoSearchModel.getColumnName();
        // A null column list becomes an empty array, so setAttributes loops zero times and stores
        // an empty attribute array rather than failing.
        if (columnNames == null) {
            columnNames = new String[0];
        }

        iMetadataModel.setSearchAttributes(setAttributes(iMetadataModel, columnNames));

        String[] displayColumnNames = geoSearchModel.getDisplayColumns();
        if (displayColumnNames == null) {
            displayColumnNames = new String[0];
        }

        iMetadataModel.setSummaryTableAttributes(setAttributes(iMetadataModel, displayColumnNames));
        // The summary table is fixed at 10 display rows regardless of the GeoSearchModel.
        iMetadataModel.setDisplayrows(10);

        // When the property is absent, linkAttr stays null and the AttributeModel below is built
        // with a null name and label.
        String linkAttr = ConfigurationUtility.getPropertyValue("search_linkField");
        if (linkAttr != null) {
            linkAttr = linkAttr.trim().toUpperCase();
        }
        // Type 0 and the name-as-label are initial values; setSearchData replaces both when the
        // column is found in the data dictionary.
        AttributeModel linkAttrModel = new AttributeModel(linkAttr, linkAttr, 0);
        iMetadataModel.setLinkAttribute(linkAttrModel);

        String emailColumn = ConfigurationUtility.getPropertyValue("search_emailColumn");
        if (emailColumn != null) {
            emailColumn = emailColumn.trim().toUpperCase();
        }
        AttributeModel emailColumnModel = new AttributeModel(emailColumn, emailColumn, 0);
        iMetadataModel.setEmailColumn(emailColumnModel);

        String keyAttr = ConfigurationUtility.getPropertyValue("search_keyAttribute");
        if (keyAttr != null) {
            keyAttr = keyAttr.trim().toUpperCase();
        }
        AttributeModel keyAttrModel = new AttributeModel(keyAttr, keyAttr, 0);
        iMetadataModel.setKeyAttribute(keyAttrModel);

        // Runs after all three attribute models are set, since it reads them. Its boolean result
        // is dropped here, so a missing link or key column reaches callers only through the
        // model's exception flag and message.
        setSearchData(iMetadataModel);

        iMetadataModel.setActive(geoSearchModel.isActive());

        iMetadataModel.setInActive(geoSearchModel.isInActive());

        return iMetadataModel;
    }

    /**
     * Maps a column type name to its numeric attribute type.
     * 
     * @param colType
     *            the column type name
     * @return the numeric attribute type, 0 for unknown types
     */
    public static int getType(String colType) {
        // CHAR and unrecognized names both give 0, and matching ignores case. For example, "num"
        // gives 2 and "Date" gives 1. A null colType matches nothing and returns 0.
        if ("CHAR".equalsIgnoreCase(colType)) {
            return 0;
        } else if ("NUM".equalsIgnoreCase(colType)) {
            return 2;
        } else if ("CURRENCY".equalsIgnoreCase(colType)) {
            return 4;
        } else if ("DATE".equalsIgnoreCase(colType)) {
            return 1;
        }
        return 0;
    }

    /**
     * Builds the attribute models for the given columns, skipping undefined and hidden columns.
     * 
     * @param metadataModel
     *            the search model holding the data source name
     * @param searchColumns
     *            the column names
     * @return the attribute models
     * @throws HCMCoreException
     */
    public static ProfileAttributeModel[] setAttributes(SearchModel metadataModel, String[] searchColumns)
            throws HCMCoreException {
        ArrayList<ProfileAttributeModel> summaryAttrModels = new ArrayList<ProfileAttributeModel>();
        // getTableMetadata returns a map, and the entry is fetched under the same data source
        // name. A missing entry leaves tableMetadata null, which turns the table-level format flag
        // off below.
        TableMetaBean tableMetadata = DataDictionaryService.getTableMetadata(
                metadataModel.getDataSourceName()).get(metadataModel.getDataSourceName());
        // A column's format is used only when both the table and the column allow it. For example,
        // table true and column false gives false. With no table metadata, every column gets
        // false.
        boolean useFormatForTable = tableMetadata != null && tableMetadata.getUseFormat();
        String attrDataSource = metadataModel.getDataSourceName();
        for (int i = 0; i < searchColumns.length; i++) {
            int type = 0;
            String summaryAttributeName = searchColumns[i];
            ColMetaBean columnMD = DataDictionaryService.getColumnMetaData(attrDataSource, summaryAttributeName);
            // Undefined columns are logged at info level and dropped. The result can therefore be
            // shorter than searchColumns, and its indexes need not match the input positions.
            if (null == columnMD) {
                logger.info(RB.formatString("GeographicAnalysis.field.analysis.column.notdefined",
                        summaryAttributeName, attrDataSource));
                continue;
            } else if (!columnMD.isIshidden()) {
                String label = null;
                if (null != columnMD.getLabel() && !"".equals(columnMD.getLabel())) {
                    label = columnMD.getLabel();
                } else {
                    label = columnMD.getName();
                }

                // A null or empty metadata type leaves type at its default of 0. Otherwise getType
                // maps it.
                if (null != columnMD.getType() && !"".equals(columnMD.getType())) {
                    type = getType(columnMD.getType());
                }

                // The model keeps the requested column name, not the metadata name, together with
                // the resolved label and type.
                ProfileAttributeModel attrModel = new ProfileAttributeModel(summaryAttributeName, label, type, "", "");
                attrModel.setFormat(columnMD.getFormat());
                logger.debug("Search attribute:" + attrModel.getName());
                logger.debug("In BO, useFormatForTable:" + useFormatForTable);
                logger.debug("ColumnMD for this search attribute:" + columnMD);
                boolean useFormatForColumn = columnMD.getUseFormat();
                logger.debug("In BO, useFormatForColumn:" + useFormatForColumn);
                attrModel.setUseFormat(useFormatForTable && useFormatForColumn);
                logger.debug("Finally setting:" + attrModel.getUseFormat());
                summaryAttrModels.add(attrModel);
            } else {
                logger.debug("Since column " + summaryAttributeName + " is hidden, not adding to summary");
            }
        }
        // Copies the kept models into an array in the same relative order as the input columns.
        int size = summaryAttrModels.size();
        ProfileAttributeModel[] attributeArray = new ProfileAttributeModel[size];
        for (int i = 0; i < size; i++) {
            attributeArray[i] = summaryAttrModels.get(i);
        }
        return attributeArray;
    }

    /**
     * This method returns the dropdown model and its description model as an array.
     * 
     * @param tablename
     * @param securityDTO
     * @return model and its corresponding description model as an array.
     * @throws HCMCoreException
     */
    public static DefaultComboBoxModel[] getGeoAnalysisListModel(String tablename, SecurityDTO securityDTO)
            throws HCMCoreException {
        // Returns a two-slot array: slot 0 holds column names and slot 1 holds display labels, at
        // matching indexes. When the data dictionary returns a null list, the array itself is
        // still returned, but both slots stay null.
        DefaultComboBoxModel geoAnalysisModel = null;
        DefaultComboBoxModel geoAnalysisModelDescription = null;
        DefaultComboBoxModel[] analysisDefaultComboBoxModelHolder = new DefaultComboBoxModel[2];
        List<ColMetaBean> list = DataDictionaryService.getAnalysisColumns(tablename, securityDTO, null, null);
        if (list != null) {
            ColMetaBean columnMD = null;
            int count = list.size();
            Iterator<ColMetaBean> items = list.listIterator();
            String[] analysisColumnNames = new String[count];
            String[] analysisColumnLabels = new String[count];
            String label = null;
            int i = 0;
            while (items.hasNext()) {
                columnMD = items.next();
                // A null entry still advances i. This leaves a null at that index in both arrays,
                // so names and labels stay aligned position by position.
                if (columnMD != null) {
                    analysisColumnNames[i] = columnMD.getName();
                    label = columnMD.getLabel();
                    // The label falls back to the column name when it is null or empty. For
                    // example, EMP_ID with label "" shows as "EMP_ID".
                    analysisColumnLabels[i] = (label != null && !label.equals("")) ? label : analysisColumnNames[i];
                }
                i++;
            }
            geoAnalysisModel = new DefaultComboBoxModel(analysisColumnNames);
            geoAnalysisModelDescription = new DefaultComboBoxModel(analysisColumnLabels);
            analysisDefaultComboBoxModelHolder[0] = geoAnalysisModel;
            analysisDefaultComboBoxModelHolder[1] = geoAnalysisModelDescription;
        }
        return analysisDefaultComboBoxModelHolder;
    }

    /**
     * This method reads the values of the response table's link fields from the request parameters and stores them
     * into the container, keyed by map link field and by response link field.
     * 
     * @param requestParams
     *            the request parameters
     * @param geoContainer
     *            the <code>GeographicAnalysisContainer</code>
     */
    public static void parseLinkFields(Map<String, String> requestParams, GeographicAnalysisContainer geoContainer) {
        // Both maps are LinkedHashMaps, so they keep the configured field order for later
        // iteration.
        Map<String, String> mapLinkFieldRequestParamValue = new LinkedHashMap<String, String>();
        Map<String, String> responseLinkFieldRequestParamValue = new LinkedHashMap<String, String>();
        String[] mapLinkFields = geoContainer.getMapLinkFields();
        String[] responseLinkFields = geoContainer.getResponseLinkFields();
        // The loop length comes from mapLinkFields, and the two arrays are paired by index, so
        // responseLinkFields must be at least as long. For example, map field STATE paired with
        // response field WORK_STATE, with request WORK_STATE=CA, stores STATE→CA and
        // WORK_STATE→CA.
        int len = mapLinkFields.length;
        String paramValue = null;
        for (int i = 0; i < len; i++) {
            // A parameter absent from the request yields null, which is stored as the value under
            // both keys.
            paramValue = requestParams.get(responseLinkFields[i]);
            mapLinkFieldRequestParamValue.put(mapLinkFields[i], paramValue);
            responseLinkFieldRequestParamValue.put(responseLinkFields[i], paramValue);
        }
        // Replaces any maps the container held before instead of merging into them.
        geoContainer.setMapLinkFieldRequestParamValue(mapLinkFieldRequestParamValue);
        geoContainer.setResponseLinkFieldRequestParamValue(responseLinkFieldRequestParamValue);
    }

    /**
     * This method returns the ocbl for the column label and the value.
     * 
     * @param analysis
     *            analysis columns names
     * @param analysisDesc
     *            analysis columns as labels
     * @return OrderedCheckBoxList with labels and name value pair.
     */
    public static OrderedCheckBoxList populateMultiAnalaisy(String[] analysis, String[] analysisDesc) {
        // Each node shows analysisDesc[i] and submits analysis[i]. analysisDesc must be at least
        // as long as analysis; a null analysis array throws NullPointerException.
        DefaultListModel model = new DefaultListModel();
        int size = analysis.length;
        for (int i = 0; i < size; i++) {
            JavaScriptNode node = new JavaScriptNode();
            node.setText(analysisDesc[i]);
            node.setValue(analysis[i]);
            model.addElement(node);
        }
        OrderedCheckBoxList ocbl = new OrderedCheckBoxList();
        // Every list built here gets the same fixed id.
        ocbl.setId("ocblId");
        ocbl.setMultipleSelections(true);
        ocbl.setModel(model);
        return ocbl;
    }

    /**
     * This method creates the <code>DualListSelector</code>for geographic searchable fields and set displays and
     * then it returns the <code>DualListSelector</code>.
     * 
     * @param geoContainer
     *            the <code>GeographicAnalysisContainer</code>
     * @param metaColumnBeanList
     *            List&lt;ColMetaBean&gt; all the aud columns
     * @param locale
     *            the <code>Locale</code> of the user
     * @return the dialog for available searchable fields
     */
    public static DualListSelector getGeoSelectedSearchableColumnDualListSelector(
            GeographicAnalysisContainer geoContainer, List<ColMetaBean> metaColumnBeanList, Locale locale)
            throws HCMCoreException {
        // Builds two sides. The target side lists the container's selected searchable columns in
        // their saved order, resolved against the response table. The source side lists every
        // column in metaColumnBeanList that is not already selected, compared without regard to
        // case. Each side has a parallel description model holding labels at matching indexes, so
        // a column never shows on both sides.
        DefaultListModel model = new DefaultListModel();
        DefaultListModel descriptionModel = new DefaultListModel();
        DefaultListModel targetModel = new DefaultListModel();
        DefaultListModel targetDescriptionModel = new DefaultListModel();
        boolean found = false;
        ColMetaBean metaColumnBean = null;
        String label = null;
        int count = (metaColumnBeanList != null) ? metaColumnBeanList.size() : 0;

        // Selected names are upper-cased before lookup. A selected name the dictionary cannot
        // resolve is left off the target side, but it still hides a same-named column from the
        // source side below.
        if (geoContainer.getSelectedSearchableColumnms() != null) {
            for (String selectedColumns : geoContainer.getSelectedSearchableColumnms()) {
                if (selectedColumns != null) {
                    metaColumnBean = DataDictionaryService.getColumnMetaData(geoContainer.getResponseTableName(),
                            selectedColumns.toUpperCase());
                    if (metaColumnBean != null) {
                        String columnName = metaColumnBean.getName();
                        // Only a null label falls back to the column name here; an empty label is
                        // shown as empty.
                        label = (metaColumnBean.getLabel() != null) ? metaColumnBean.getLabel() : columnName;
                        targetModel.addElement(columnName);
                        targetDescriptionModel.addElement(label);
                    }
                }
            }
        }
        for (int k = 0; k < count; k++) {
            found = false;
            if (metaColumnBeanList != null) {
                metaColumnBean = metaColumnBeanList.get(k);
                if (metaColumnBean != null) {
                    String columnName = metaColumnBean.getName();
                    label = (metaColumnBean.getLabel() != null) ? metaColumnBean.getLabel() : columnName;

                    // A plain nested scan, so the work grows with the number of columns times the
                    // number of selections.
                    if (geoContainer.getSelectedSearchableColumnms() != null) {
                        for (String selectedColumns : geoContainer.getSelectedSearchableColumnms()) {
                            if (columnName.equalsIgnoreCase(selectedColumns)) {
                                found = true;
                                break;
                            }
                        }
                        // Skips columns already on the target side so that they are not offered
                        // twice.
                        if (found) {
                            continue;
                        }
                    }

                    model.addElement(columnName);
                    descriptionModel.addElement(label);

                }
            }
        }
        DualListSelector dualListSelector = new DualListSelector();
        dualListSelector.setId("geoSearchableColumnDualListSelector");
        dualListSelector.setModel(model);
        dualListSelector.setDescriptionModel(descriptionModel);
        dualListSelector.setTargetModel(targetModel);
        dualListSelector.setTargetDescriptionModel(targetDescriptionModel);
        // Binds the selector to the FORM_editgeo form.
        dualListSelector.setFormObject(new Form("FORM_editgeo"));
        dualListSelector.setMultipleSelections(true);
        String sourceDisplayColumnLabel = RB.getString("ProfileOptions.ColumnsSection.SourceLabel.txt", locale);
        String targetDisplayColumnLabel = RB.getString("ProfileOptions.ColumnsSection.TargetLabel.txt", locale);
        // The selector's child widgets are fetched by fixed component keys and cast, so those keys
        // must name a Label and Buttons of these types. Both captions are localized with the
        // user's locale.
        Label sourceLabel = (Label) dualListSelector.getComponent("DUALSELECTOR_SOURCE_LABEL");
        Label targetLabel = (Label) dualListSelector.getComponent("DUALSELECTOR_TARGET_LABEL");
        sourceLabel.setText(sourceDisplayColumnLabel);
        targetLabel.setText(targetDisplayColumnLabel);
        // Each of the six move buttons below gets an image path, a localized title and is made
        // visible, in the same pattern.
        Button moveToTargetButton = (Button) dualListSelector
                .getComponent("DUALSELECTOR_RIGHT_BUTTON");
        moveToTargetButton.setImage("images/arrow-right.gif");
        moveToTargetButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveToTarget.txt", locale));
        moveToTargetButton.setVisible(true);
        Button moveToSourceButton = (Button) dualListSelector.getComponent("DUALSELECTOR_LEFT_BUTTON");
        moveToSourceButton.setImage("images/arrow-left.gif");
        moveToSourceButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveToSource.txt", locale));
        moveToSourceButton.setVisible(true);
        Button moveAllToTargetButton = (Button) dualListSelector
                .getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON");
        moveAllToTargetButton.setImage("images/ArrowRightAddAll.gif");
        moveAllToTargetButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveAllToTarget.txt", locale));
        moveAllToTargetButton.setVisible(true);
        Button moveAllToSourceButton = (Button) dualListSelector
                .getComponent("DUALSELECTOR_LEFT_ALL_BUTTON");
        moveAllToSourceButton.setImage("images/ArrowLeftAddAll.gif");
        moveAllToSourceButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveAllToSource.txt", locale));
        moveAllToSourceButton.setVisible(true);
        Button downButton = (Button) dualListSelector.getComponent("DUALSELECTOR_DOWN_BUTTON");
        downButton.setImage("images/ArrowDownSelector.gif");
        downButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveDown.txt", locale));
        downButton.setVisible(true);
        Button upButton = (Button) dualListSelector.getComponent("DUALSELECTOR_UP_BUTTON");
        upButton.setImage("images/ArrowUpSelector.gif");
        upButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveUp.txt", locale));
        upButton.setVisible(true);
        // Turns off the selector's own submit button.
        dualListSelector.setSubmitButtonVisible(false);
        return dualListSelector;
    }

    /**
     * This method creates the <code>DualListSelector</code>for geographic display fields and set displays and then it
     * returns the <code>DualListSelector</code>.
     * 
     * @param geoContainer
     *            the <code>GeographicAnalysisContainer</code>
     * @param metaColumnBeanList
     *            List&lt;ColMetaBean&gt; all the aud columns
     * @param locale
     *            the <code>Locale</code> of the user
     * @return the dialog for available fields for display
     */
    public static DualListSelector getSelectedDisplayColumnDualListSelector(GeographicAnalysisContainer geoContainer,
            List<ColMetaBean> metaColumnBeanList, Locale locale) throws HCMCoreException {
        // Same algorithm as the searchable-column selector. It uses the container's selected
        // display columns, resolved against the response table, and gets its own component id.
        DefaultListModel model = new DefaultListModel();
        DefaultListModel descriptionModel = new DefaultListModel();
        DefaultListModel targetModel = new DefaultListModel();
        DefaultListModel targetDescriptionModel = new DefaultListModel();
        boolean found = false;
        ColMetaBean metaColumnBean = null;
        String label = null;
        int count = (metaColumnBeanList != null) ? metaColumnBeanList.size() : 0;

        // Like the searchable version, a selected name unknown to the dictionary is left off the
        // target side but still hides a matching column from the source side.
        if (geoContainer.getSelectedDisplyColumnms() != null) {
            for (String selectedColumns : geoContainer.getSelectedDisplyColumnms()) {
                if (selectedColumns != null) {
                    metaColumnBean = DataDictionaryService.getColumnMetaData(geoContainer.getResponseTableName(),
                            selectedColumns.toUpperCase());
                    if (metaColumnBean != null) {
                        String columnName = metaColumnBean.getName();
                        label = (metaColumnBean.getLabel() != null) ? metaColumnBean.getLabel() : columnName;
                        targetModel.addElement(columnName);
                        targetDescriptionModel.addElement(label);
                    }
                }
            }
        }
        for (int k = 0; k < count; k++) {
            found = false;
            if (metaColumnBeanList != null) {
                metaColumnBean = metaColumnBeanList.get(k);
                if (metaColumnBean != null) {
                    String columnName = metaColumnBean.getName();
                    label = (metaColumnBean.getLabel() != null) ? metaColumnBean.getLabel() : columnName;

                    if (geoContainer.getSelectedDisplyColumnms() != null) {
                        for (String selectedColumns : geoContainer.getSelectedDisplyColumnms()) {
                            if (columnName.equalsIgnoreCase(selectedColumns)) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            continue;
                        }
                    }

                    model.addElement(columnName);
                    descriptionModel.addElement(label);

                }
            }
        }
        DualListSelector dualListSelector = new DualListSelector();
        // Only this id and the selection source differ from
        // getGeoSelectedSearchableColumnDualListSelector; the widget setup below is identical.
        dualListSelector.setId("modifyGeoDisplayColumnDualListSelector");
        dualListSelector.setModel(model);
        dualListSelector.setDescriptionModel(descriptionModel);
        dualListSelector.setTargetModel(targetModel);
        dualListSelector.setTargetDescriptionModel(targetDescriptionModel);
        dualListSelector.setFormObject(new Form("FORM_editgeo"));
        dualListSelector.setMultipleSelections(true);
        String sourceDisplayColumnLabel = RB.getString("ProfileOptions.ColumnsSection.SourceLabel.txt", locale);
        String targetDisplayColumnLabel = RB.getString("ProfileOptions.ColumnsSection.TargetLabel.txt", locale);
        Label sourceLabel = (Label) dualListSelector.getComponent("DUALSELECTOR_SOURCE_LABEL");
        Label targetLabel = (Label) dualListSelector.getComponent("DUALSELECTOR_TARGET_LABEL");
        sourceLabel.setText(sourceDisplayColumnLabel);
        targetLabel.setText(targetDisplayColumnLabel);
        Button moveToTargetButton = (Button) dualListSelector
                .getComponent("DUALSELECTOR_RIGHT_BUTTON");
        moveToTargetButton.setImage("images/arrow-right.gif");
        moveToTargetButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveToTarget.txt", locale));
        moveToTargetButton.setVisible(true);
        Button moveToSourceButton = (Button) dualListSelector.getComponent("DUALSELECTOR_LEFT_BUTTON");
        moveToSourceButton.setImage("images/arrow-left.gif");
        moveToSourceButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveToSource.txt", locale));
        moveToSourceButton.setVisible(true);
        Button moveAllToTargetButton = (Button) dualListSelector
                .getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON");
        moveAllToTargetButton.setImage("images/ArrowRightAddAll.gif");
        moveAllToTargetButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveAllToTarget.txt", locale));
        moveAllToTargetButton.setVisible(true);
        Button moveAllToSourceButton = (Button) dualListSelector
                .getComponent("DUALSELECTOR_LEFT_ALL_BUTTON");
        moveAllToSourceButton.setImage("images/ArrowLeftAddAll.gif");
        moveAllToSourceButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveAllToSource.txt", locale));
        moveAllToSourceButton.setVisible(true);
        Button downButton = (Button) dualListSelector.getComponent("DUALSELECTOR_DOWN_BUTTON");
        downButton.setImage("images/ArrowDownSelector.gif");
        downButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveDown.txt", locale));
        downButton.setVisible(true);
        Button upButton = (Button) dualListSelector.getComponent("DUALSELECTOR_UP_BUTTON");
        upButton.setImage("images/ArrowUpSelector.gif");
        upButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveUp.txt", locale));
        upButton.setVisible(true);
        dualListSelector.setSubmitButtonVisible(false);
        return dualListSelector;
    }

    /**
     * 
     * This method creates the combo box model for master table.
     * 
     * @param masterTableList
     *            Map&lt;String,String&gt;
     * @return masterTableComboBoxModel the <code>DefaultComboBoxModel</code> table name and their corresponding label
     *         as key value pair
     */
    public static DefaultComboBoxModel getMasterTableComboBoxModel(Map<String, String> masterTableList) {
        // Returns null for a null map. Otherwise each entry becomes a node whose text is the map
        // value (the label) and whose value is the key (the table name), in the map's iteration
        // order.
        DefaultComboBoxModel masterTableComboBoxModel = null;
        if (masterTableList != null) {
            masterTableComboBoxModel = new DefaultComboBoxModel();
            String _key = null;
            for (Map.Entry<String, String> items : masterTableList.entrySet()) {
                _key = items.getKey();
                JavaScriptNode masterTabelNode = new JavaScriptNode();
                masterTabelNode.setText(items.getValue());
                // Concatenating with "" turns a null key into the text "null" rather than a null
                // value.
                masterTabelNode.setValue(_key + "");
                masterTableComboBoxModel.addElement(masterTabelNode);
            }
        }
        return masterTableComboBoxModel;
    }

    /**
     * This method returns a combo box model of the given BIP component statistics values.
     * 
     * @param bipComponentStatisticsList
     *            statistics values as keys and their labels as values
     * @return DefaultComboBoxModel
     */
    public static DefaultComboBoxModel populateStatisticsComboModel(Map<String, String> bipComponentStatisticsList) {
        // Returns null for a null map. Otherwise each node submits the statistic key and shows its
        // label, in the map's iteration order.
        DefaultComboBoxModel statiscticsComboBoxModel = null;
        if (bipComponentStatisticsList != null) {
            statiscticsComboBoxModel = new DefaultComboBoxModel();
            for (Map.Entry<String, String> entry : bipComponentStatisticsList.entrySet()) {
                JavaScriptNode statNode = new JavaScriptNode();
                statNode.setValue(entry.getKey());
                statNode.setText(entry.getValue());
                statiscticsComboBoxModel.addElement(statNode);
            }
        }
        return statiscticsComboBoxModel;
    }

    /**
     * Walks levels from start to end inclusive. For each stored variable it rewrites the label as
     * "columnLabel(statistic)" and copies the column format. Column metadata comes first from
     * metaColumnBeanMap, then from the dictionary for the response table. Variables whose column
     * is found in neither are left unchanged. For example, SALARY with statistic "average" and
     * label "Salary" becomes "Salary(" plus the localized text for key ...value.AVERAGE.txt plus
     * ")".
     */
    public static void setFormatNDescriptionForSelectedAnalysis(GeographicAnalysisContainer geoContainer,
            Map<String, ColMetaBean> metaColumnBeanMap, Locale locale) throws HCMCoreException {
        ColMetaBean columnMetaBean = null;
        Map<String, HCMBIPVariable[]> analysisHolder = geoContainer.getAnalysisBIPVariableHolder();
        int mapStarLevel = geoContainer.getStartMaplevel();
        int mapEndLevel = geoContainer.getEndMaplevel();
        String eachMeasuresLabel = null;
        if (analysisHolder != null) {
            // Levels are looked up by their decimal string; a level with no entry in the holder is
            // skipped.
            for (int level = mapStarLevel; level <= mapEndLevel; level++) {
                if (analysisHolder.containsKey(String.valueOf(level))) {
                    HCMBIPVariable[] geoAnalysisVariableList = (analysisHolder.get(String.valueOf(level)));
                    int count = geoAnalysisVariableList.length;
                    for (int i = 0; i < count; i++) {
                        HCMBIPVariable bipvariable = geoAnalysisVariableList[i];
                        // metaColumnBeanMap must not be null, since get is called on it directly.
                        columnMetaBean = metaColumnBeanMap.get(bipvariable.getName());
                        if (columnMetaBean == null) {
                            columnMetaBean = DataDictionaryService.getColumnMetaData(
                                    geoContainer.getResponseTableName(), bipvariable.getName());
                        }
                        if (columnMetaBean != null) {
                            // The statistic name is upper-cased before it forms the resource key,
                            // so stored names such as "average" and "AVERAGE" resolve to the same
                            // text.
                            eachMeasuresLabel = RB.getString("GeographicAnalysis.field.statistics.value."
                                    + bipvariable.getStatisticsName().toUpperCase() + ".txt",
                                    locale);
                            // When the column label is null or empty, the variable's own name is
                            // used before the parenthesized statistic.
                            bipvariable.setLabel((columnMetaBean.getLabel() == null || "".equals(columnMetaBean.getLabel())) ? bipvariable
                                    .getName()
                                    + "("
                                    + eachMeasuresLabel
                                    + ")"
                                    : columnMetaBean.getLabel() + "(" + eachMeasuresLabel + ")");
                            bipvariable.setFormat(columnMetaBean.getFormat());
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new holder from hierachyLevelMap for levels start to end inclusive and replaces the
     * container's holder with it. Earlier contents are discarded, and levels missing from the map
     * are absent. The authorized columns for the response table are fetched once and shared by all
     * levels.
     */
    public static void saveAnalaysis(GeographicAnalysisContainer geocontainer,
            Map<String, String[]> hierachyLevelMap, SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
        int startLevel = geocontainer.getStartMaplevel();
        int endLevel = geocontainer.getEndMaplevel();
        String[] analysisColumnsArray = null;
        Map<String, ColMetaBean> metaColumnBeanMap = DataDictionaryService.getAuthorizedColumnsMap(
                geocontainer.getResponseTableName(), securityDTO);
        HashMap<String, HCMBIPVariable[]> analysisHolder = new HashMap<String, HCMBIPVariable[]>();
        for (int curLevel = startLevel; curLevel <= endLevel; curLevel++) {
            if (hierachyLevelMap.containsKey(String.valueOf(curLevel))) {
                analysisColumnsArray = hierachyLevelMap.get(String.valueOf(curLevel));
                // A level mapped to a null array, or an authorized-columns map that is null,
                // stores null for that level.
                analysisHolder.put(String.valueOf(curLevel),
                        getAnalysisBIPVariableList(metaColumnBeanMap, analysisColumnsArray, geocontainer
                                .getResponseTableName(), locale));
            }

        }
        geocontainer.setAnalysisBIPVariableHolder(analysisHolder);
    }

    /**
     * This method sets the label,format, and statistics name as key values into <code>HCMBIPVariable</code>
     * 
     * @param columnMetaBeanMap
     *            the <code>Map</code> audited column as key and its <code>ColMetaBean</code> as values
     * @param analysisColumns
     *            the authorized analysis columns as array in the format column::statisticsname, example BIRTH_DT::AVERAGE
     *            ,BIRTH_DT::MIN, BIRTH_DT::MAX, BIRTH_DT::NO_STATS
     * @param tablename
     *            the response table name
     * @param locale
     *            the <code>Locale</code> of the user
     * @return the <code>HCMBIPVariable[]</code>
     */
    private static HCMBIPVariable[] getAnalysisBIPVariableList(Map<String, ColMetaBean> columnMetaBeanMap,
            String[] analysisColumns, String tablename, Locale locale) throws HCMCoreException {
        // Returns null when either the analysis columns or the metadata map is null. Otherwise it
        // returns one variable per entry, in input order.
        HCMBIPVariable[] variableList = null;
        String format = null;
        String columnLabel = null;
        ColMetaBean colMetaBean = null;
        if (analysisColumns != null && columnMetaBeanMap != null) {
            int no_of_columns = analysisColumns.length;
            variableList = new HCMBIPVariable[no_of_columns];
            for (int indx = 0; indx < no_of_columns; indx++) {
                // Each entry must contain "::". Without it, indexOf returns -1 and substring(0,
                // -1) throws StringIndexOutOfBoundsException. For example, BIRTH_DT::AVERAGE gives
                // column BIRTH_DT.
                String column = analysisColumns[indx].substring(0, analysisColumns[indx]
                        .indexOf("::"));
                // A column missing from the authorized map is still accepted if the dictionary
                // knows it. Only a column unknown to both raises PermissionDeniedException with a
                // localized message naming the column.
                colMetaBean = columnMetaBeanMap.get(column);
                if (colMetaBean == null) {
                    colMetaBean = DataDictionaryService.getColumnMetaData(tablename, column);
                    if (colMetaBean == null) {
                        throw new PermissionDeniedException(RB.formatString("BIPGraph.column.unknown.txt", locale,
                                column));
                    }
                }
                format = colMetaBean.getFormat();
                // get the label of the column.
                columnLabel = (colMetaBean.getLabel() != null && !colMetaBean.getLabel().equals("")) ? colMetaBean
                        .getLabel() : colMetaBean.getName();
                // The statistic is everything after the first "::", for example AVERAGE. It is
                // used as-is, case included, in the resource key.
                String statistics = analysisColumns[indx].substring(analysisColumns[indx]
                        .indexOf("::")
                        + 2, analysisColumns[indx].length());
                // There is no space before the parenthesis. For example, BIRTH_DT labelled "Birth
                // Date" with AVERAGE becomes "Birth Date(" plus the localized ...value.AVERAGE.txt
                // text plus ")".
                String label = columnLabel
                        + "("
                        + RB.get("GeographicAnalysis.field.statistics.value." + statistics
                                + ".txt", locale) + ")";
                // screen label should be column name + (statistics name)
                variableList[indx] = new HCMBIPVariable(column, label);
                variableList[indx].setFormat(format);
                variableList[indx].setStatisticsName(statistics);
            }
        }
        return variableList;
    }

    /**
     * @param geoContainer
     *            the <code>GeographicAnalysisContainer</code>
     * @param metaColumnBeanMap
     *            Map&lt;String,ColMetaBean&gt; audited columns.
     * @param securityDTO
     *            the <code>SecurityDTO</code>
     * @param locale
     *            the <code>Locale</code> of the user
     * @throws HCMCoreException
     */
    public static void setColumnLabels(GeographicAnalysisContainer geoContainer,
            Map<String, ColMetaBean> metaColumnBeanMap, SecurityDTO securityDTO, Locale locale)
            throws HCMCoreException {
        // assuming the selected measures contain authorized columns.
        if (geoContainer.getSelectedMeasures() != null) {
            // Stores labels at the same indexes as the selected measures. A null metaColumnBeanMap
            // makes getMeasuresColumnLabel return null.
            geoContainer.setSelectedMeasuresLabel(getMeasuresColumnLabel(metaColumnBeanMap, geoContainer
                    .getSelectedMeasures(), geoContainer.getResponseTableName(), locale));
        } else {
            // reset the label.
            geoContainer.setSelectedMeasuresLabel(null);
        }
    }

    /**
     * This method sets the label for the column and assigning it into a string array of columns.
     * 
     * @param columnMetaBeanMap
     *            the <code>Map</code> audited column as key and its <code>ColMetaBean</code> as values
     * @param measures
     *            authorized measures selected columns as array in the format column::statisticsname, example
     *            BIRTH_DT::AVERAGE ,BIRTH_DT::MIN, BIRTH_DT::MAX, BIRTH_DT::NO_STATS
     * @return the <code>String[]</code>
     */
    private static String[] getMeasuresColumnLabel(Map<String, ColMetaBean> columnMetaBeanMap, String[] measures,
            String tablename, Locale locale) throws HCMCoreException {
        // Uses the same "column::statistic" parsing, column lookup and label rule as
        // getAnalysisBIPVariableList, but returns only the label strings. Returns null when either
        // input is null, and throws PermissionDeniedException for a column unknown to both
        // sources.
        String[] measuresLabel = null;
        String statistics = null;
        ColMetaBean colMetaBean = null;
        if (measures != null && columnMetaBeanMap != null) {
            int no_of_columns = measures.length;
            measuresLabel = new String[no_of_columns];
            for (int indx = 0; indx < no_of_columns; indx++) {
                // As in getAnalysisBIPVariableList, a measure without "::" throws
                // StringIndexOutOfBoundsException.
                String column = measures[indx].substring(0, measures[indx]
                        .indexOf("::"));
                colMetaBean = columnMetaBeanMap.get(column);
                if (colMetaBean == null) {
                    colMetaBean = DataDictionaryService.getColumnMetaData(tablename, column);
                    if (colMetaBean == null) {
                        throw new PermissionDeniedException(RB.formatString("BIPGraph.column.unknown.txt", locale,
                                column));
                    }
                }
                // get the label of the column.
                String columnLabel = (colMetaBean.getLabel() != null && !colMetaBean.getLabel().equals("")) ? colMetaBean
                        .getLabel()
                        : colMetaBean.getName();
                statistics = measures[indx].substring(measures[indx]
                        .indexOf("::")
                        + 2, measures[indx].length());
                String label = columnLabel
                        + "("
                        + RB.get("GeographicAnalysis.field.statistics.value." + statistics
                                + ".txt", locale) + ")";
                // screen label should be column name + (statistics name)
                measuresLabel[indx] = label;
            }
        }
        return measuresLabel;
    }

    /**
     * This method sets the seurity warning messages in the response page
     * 
     * @param hcmBIPGraphVariableModel
     *            the <code>HCMBIPGraphVariableModel</code>
     * @param messages
     *            the <code>Messages</code>
     * @param locale
     *            the <code>Locale</code> of the user
     */
    public static void setMessages(HCMBIPGraphVariableModel hcmBIPGraphVariableModel, Messages messages, Locale locale) {
        // A null model or null message list adds nothing. Otherwise each message is added as info,
        // followed by a single localized note about unauthorized columns when at least one message
        // exists. messages must be non-null.
        if (hcmBIPGraphVariableModel != null) {
            List<String> messageList = hcmBIPGraphVariableModel.getMessageList();
            if (messageList != null) {
                for (String var : messageList) {
                    messages.addInfo(var);
                }
                if (messageList.size() > 0) {
                    messages.addInfo(RB.getString("BIPGraph.column.unauthorized.notes.txt", locale));
                }
            }
        }
    }

    /**
     * This method creates the bread crumb link for geographical analysis.
     * 
     * @param level
     *            current drilled level
     * @param geoContainer
     *            the <code>GeographicAnalysisContainer</code>
     * @param sas_geoTableInfo
     *            Map&lt;String,GeomappingTableBean&gt; the <code>Map</code> containing drill level as key and its
     *            <code>GeomappingTableBean</code>as value
     * @param locale
     *            the <code>Locale</code> of the user
     */
    public static void createBreadCrumb(int level, GeographicAnalysisContainer geoContainer,
            Map<String, GeomappingTableBean> sas_geoTableInfo, Locale locale) {
        // Builds an HTML row of links for levels from start up to level minus one. Each link
        // requests GeoTableAction for that level, and a red >> separator follows each link. The
        // row ends with the map legend as plain text. Missing drill data for those earlier levels
        // is filled with mock entries, and drill data above level up to the end level is removed.
        // For example, with start 1, level 3 and end 4, you get links for 1 and 2, then the
        // legend, and level 4's drill data is dropped.
        Map<String, GeoDrillDownData> drilledDataHolder = geoContainer.getDrilledDataHolder();
        StringBuilder breadCrumbUrl = new StringBuilder(
                "<table border='0' nowrap><tr>");
        // When level is at or below the start level, no links are produced and only the legend
        // cell appears.
        for (int i = geoContainer.getStartMaplevel(); i < level; i++) {
            GeomappingTableBean geomappingTableBean = sas_geoTableInfo.get(String.valueOf(i));
            // levels without drill data get a placeholder filled with the default filter values.
            GeoDrillDownData geoDrillDownData = drilledDataHolder.get(String.valueOf(i));
            if(geoDrillDownData == null) {
                geoDrillDownData = new GeoDrillDownData();
                // The placeholder's drilled link fields are the level's default filter values from
                // its mapping bean.
                geoDrillDownData.setDrilledLinkFieldMap(geomappingTableBean. getResponse_default_filter_fieldValues());
                // mark the placeholder as a mock drill level.
                geoDrillDownData.setMockDrillLevel(true);
                // Storing the placeholder means later drill steps find data for every level
                // already passed.
                drilledDataHolder.put(String.valueOf(i), geoDrillDownData);
                //save into the container
                geoContainer.setDrilledDataHolder(drilledDataHolder);
            }
            if (i != level) {
                breadCrumbUrl.append("<td nowrap><a href='").append(
                        "GeoTableAction.do?outputType=geomap");
                breadCrumbUrl.append("&level=");
                breadCrumbUrl.append(i);
                breadCrumbUrl.append('&');
                breadCrumbUrl.append("geo_command");
                breadCrumbUrl.append("=PROCEED'><b><u><font face='Verdana'>");
                if (geomappingTableBean != null) {
                    breadCrumbUrl.append(geomappingTableBean.getLevel_name());
                }
                breadCrumbUrl.append("</font></u></b></a></td>");
            }
            // The separator follows every link, so the last link is also followed by >> before the
            // legend.
            breadCrumbUrl.append("<td valign='top'><font color='#FF0000'><b>&gt;&gt;</b></font></td>");
        }
        int _size = geoContainer.getEndMaplevel();
        breadCrumbUrl.append("<td><font color='#747170' face='Verdana'><b>");
        // The current level is shown as bold text, not as a link.
        breadCrumbUrl.append(geoContainer.getMapLegend());
        breadCrumbUrl.append("</b></font></td>");

        // Removing deeper levels means that returning to a shallower level discards drill
        // selections made below it. The drilled-data holder must be non-null.
        for (int i = level + 1; i <= _size; i++) {
            (geoContainer.getDrilledDataHolder()).remove(String.valueOf(i));
        }
        breadCrumbUrl.append("</tr></table>");
        // Closes the crumb table, then also closes a cell, row and table that must already be open
        // around the insertion point, and opens a new full-width table cell for the content that
        // follows.
        breadCrumbUrl.append("</td></tr></table><table width='100%' border='0'><tr><td>");
        geoContainer.setBreadCrumbUrl(breadCrumbUrl.toString());
    }

    /**
     * This method creates the bread crumb link for geographical table.
     * 
     * @param level
     *            current drilled level
     * @param geoContainer
     *            the <code>GeographicAnalysisContainer</code>
     * @param sas_geoTableInfo
     *            Map&lt;String,GeomappingTableBean&gt; the <code>Map</code> containing drill level as key and its
     *            <code>GeomappingTableBean</code>as value
     * @param locale
     *            the <code>Locale</code> of the user
     */
    public static void createTableBreadCrumb(int level, GeographicAnalysisContainer geoContainer,
            Map<String, GeomappingTableBean> sas_geoTableInfo, Locale locale) {
        // Builds the same structure as createBreadCrumb, with three differences. Links request
        // table output with breadCrumbType=tableBreadCrumb. The result goes to the container's
        // table bread crumb field. No mock drill entries are created for earlier levels, though
        // drill data above level is still removed.
        StringBuilder breadCrumbUrl = new StringBuilder(
                "<table border='0' nowrap><tr>");
        for (int i = geoContainer.getStartMaplevel(); i < level; i++) {
            GeomappingTableBean geomappingTableBean = sas_geoTableInfo.get(String.valueOf(i));
            if (i != level) {
                breadCrumbUrl.append("<td nowrap><a href='").append(
                        "GeoTableAction.do?outputType=table&breadCrumbType=tableBreadCrumb");
                breadCrumbUrl.append("&level=");
                breadCrumbUrl.append(i);
                breadCrumbUrl.append('&');
                breadCrumbUrl.append("geo_command");
                breadCrumbUrl.append("=PROCEED'><b><u><font face='Verdana'>");
                if (geomappingTableBean != null) {
                    breadCrumbUrl.append(geomappingTableBean.getLevel_name());
                }
                breadCrumbUrl.append("</font></u></b></a></td>");
            }
            breadCrumbUrl.append("<td valign='top'><font color='#FF0000'><b>&gt;&gt;</b></font></td>");
        }
        int _size = geoContainer.getEndMaplevel();
        breadCrumbUrl.append("<td><font color='#747170' face='Verdana'><b>");
        breadCrumbUrl.append(geoContainer.getMapLegend());
        breadCrumbUrl.append("</b></font></td>");

        // The container's drilled-data holder must be non-null, because remove is called on it
        // directly.
        for (int i = level + 1; i <= _size; i++) {
            (geoContainer.getDrilledDataHolder()).remove(String.valueOf(i));
        }
        breadCrumbUrl.append("</tr></table>");
        breadCrumbUrl.append("</td></tr></table><table width='100%' border='0'><tr><td>");
        geoContainer.setBreadCrumbTableUrl(breadCrumbUrl.toString());
    }

    /**
     * This method prepares the tool tip values. Displays label and value as name value pair.
     * 
     * @param tableId
     *            the id of the tool tip table
     * @param dataTipValueList
     *            the data tip values
     * @param dataTipLabelList
     *            the data tip labels
     * @param categoryLabelList
     *            the category labels
     * @param categoryList
     *            the category values
     * @param responseTitle
     *            the response label
     * @param responseValue
     *            the response value
     * @return the tool tip HTML table
     */
    public static String getToolTipCode(String tableId, List<String> dataTipValueList, List<String> dataTipLabelList,
            List<String> categoryLabelList, List<String> categoryList, String responseTitle, String responseValue) {
        // Builds a hidden, absolutely positioned table with one label/value row per entry:
        // category rows first, then the response row, then data-tip rows. Every label and value
        // goes through escapeHtml. The tableId is inserted unescaped.
        StringBuilder sb = new StringBuilder();
        sb.append("<table id='");
        sb.append(tableId);
        sb.append("' cellpadding='0' cellspacing='0' border='0'");
        sb.append("class='GeoDetail' style='position:absolute; display:none;'>");
        if (categoryList != null && categoryLabelList != null) {
            // The row count comes from the labels list, so categoryList must be at least as long
            // as categoryLabelList.
            int count = categoryLabelList.size();
            for (int i = 0; i < count; i++) {
                sb.append("<tr><td class='GeoLabel'>&nbsp;");
                sb.append(escapeHtml(categoryLabelList.get(i)));
                sb.append(":&nbsp;</td>");
                sb.append("<td class='GeoData'>&nbsp;");
                sb.append(escapeHtml(categoryList.get(i)));
                sb.append("&nbsp;</td></tr>");
            }
        }
        // The response row appears only when both the title and the value are non-null.
        if (responseTitle != null && responseValue != null) {
            sb.append("<tr><td class='GeoLabel'>&nbsp;");
            sb.append(escapeHtml(responseTitle));
            sb.append(":&nbsp;</td>");
            sb.append("<td class='GeoData'>&nbsp;");
            sb.append(escapeHtml(responseValue));
            sb.append("&nbsp;</td></tr>");
        }
        if (dataTipValueList != null && dataTipLabelList != null) {
            // The row count comes from the values list, so dataTipLabelList must be at least as
            // long. For example, labels [Headcount] and values ["12"] produce one row showing
            // "Headcount:" and "12".
            int size = dataTipValueList.size();
            for (int i = 0; i < size; i++) {
                sb.append("<tr><td class='GeoLabel'>&nbsp;");
                sb.append(escapeHtml(dataTipLabelList.get(i)));
                sb.append(":&nbsp;</td>");
                sb.append("<td class='GeoData'>&nbsp;");
                sb.append(escapeHtml(dataTipValueList.get(i)));
                sb.append("&nbsp;</td></tr>");
            }
        }
        sb.append("</table>");
        return sb.toString();
    }

    /**
     * Escapes the five HTML-sensitive characters, for example a<b & 'c' becomes a&lt;b &amp;
     * &#39;c&#39;. A null input returns null, which StringBuilder.append then writes as the text
     * "null".
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        // Sized to the input length; the builder grows as entities lengthen the output.
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
            case '&': out.append("&amp;"); break;
            case '<': out.append("&lt;"); break;
            case '>': out.append("&gt;"); break;
            case '"': out.append("&quot;"); break;
            case '\'': out.append("&#39;"); break;
            default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * This method scans the searchValue for special character in it & if it finds then doubles it, so that it can fit
     * into sql query.
     * 
     * @param whereClauseValue
     *            where clause value
     * @return String
     */
    public static String HandleSpecialCharacters(String whereClauseValue) {
        // Null and empty values are returned unchanged.
        if (whereClauseValue != null && whereClauseValue.length() > 0) {
            // if the whereClauseValue contains quotes, we need to add another
            // quote
            if (whereClauseValue.indexOf("'") >= 0) {
                // Each single quote becomes two single quotes. For example, O'Brien becomes
                // O''Brien.
                whereClauseValue = whereClauseValue.replaceAll("'", "''");
            }
            // If the whereClauseValue ends with the escape char, we need to
            // store additional escape
            // char so that the intended char is used in sql statement
            int length = whereClauseValue.length();
            // Only the final character is checked, and the length is re-read after quote doubling.
            // A value ending in a backslash gets one more backslash, so "C:\" becomes "C:\\",
            // while "a\b" is unchanged.
            if (whereClauseValue.charAt(length - 1) == '\\') {
                whereClauseValue = whereClauseValue + "\\";
            }
        }
        return whereClauseValue;
    }
}
