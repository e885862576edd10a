/*
 * Turns parsed batch cell records into ElementColumn rows and saves or deletes them through the
 * element-column operation of an OperationsObjectBroker. Each row holds one element's value,
 * formula, text, link, range and threshold for a column and period. createCells, and the add
 * branch of modifyCells, build a fresh row from the current element and period in the
 * BatchCacheBean, while the modify and delete branches first fetch the existing row through
 * BatchBrokerUtilCell. buildCellForImport serves data imports: it merges a value, text and link
 * into the existing or a new row, stores only when something changed, and honours the cache's
 * overwrite options. Storage failures are logged and surfaced as BatchIgnoreExceptionException
 * tied to the error broker's current line number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cell;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.util.BatchCellFormulaMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Holds only static methods; all per-run state reaches it through the cache, data and broker
 * arguments.
 */
public class BatchOperationsCellBuilder {
    private static Logger logger = Logger.getLogger(BatchOperationsCellBuilder.class.getName());
    /**
     * Resource key for the cell object-type label; it is passed into each wrapped exception and
     * resolved with RB.getString in buildCellForImport.
     */
    private static final String CELL = "bmf.object.type.cell.txt";

    /**
     * Creates a new cell row without checking for an existing one: createCellCommon fills keys,
     * link, range, threshold and text, then the cell type adds a value or formula before a single
     * store call. Unlike buildCellForImport, it opens no SpmThreadBasedTransaction itself.
     */
    public static void createCells(
            String entityKey,
            BatchCellBean bBean,
            BatchCacheBean cacheBean,
            String projectId,
            String templateId,
            String cultureId,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {
        // The row returned here is not yet saved; the switch below completes it first.
        ElementColumn elementColumn =
                createCellCommon(
                        bBean,
                        cacheBean,
                        dataBean,
                        projectId,
                        cultureId,
                        operationsBroker,
                        errorBroker);

        // Type 1 copies the parsed double and type 2 compiles the formula text; any other type
        // stores the row with neither value nor formula set.
        switch (bBean.getCellType()) {
            case 1: // value
                elementColumn.setValue(bBean.getDoubleValue());
                break;
            case 2: // formula
                // The formula's element comes from the data bean's cache, whereas createCellCommon
                // took the element id from the cacheBean argument.
                Element element = dataBean.getCacheBean().getCurrentElement();
                // compileFormula returns a formula id, and that id, not the formula text, is what
                // the row keeps; the error broker's current line number is passed along as well.
                String formulaId =
                        BatchCellFormulaMethods.compileFormula(
                                element.getContainerId(),
                                bBean.getValueString(),
                                projectId,
                                cultureId,
                                entityKey,
                                element.getId(), // element Key
                                element.getElementTypeId(),
                                errorBroker.getCurrentLineNumber(),
                                operationsBroker);
                elementColumn.setFormula(formulaId);
                elementColumn.setFormulaExplicitlySet(true);
                break;
        }
        try {
            operationsBroker.getElementColumnOperation().store(elementColumn);
        } catch (Exception e) {
            logger.error(e);
            try {
                // The create exception is thrown and caught at once, so what leaves this method is
                // a BatchIgnoreExceptionException carrying its message, built from the cell label,
                // the element, column and period keys joined by concatKeys, and the header key.
                throw new BatchObjectCreateException(
                        CELL,
                        BatchOperationsUtil.concatKeys(
                                elementColumn.getElementId(),
                                elementColumn.getColumnId(),
                                elementColumn.getPeriodId()),
                        "bmf.header.cell.element.column.txt",
                        errorBroker.getCurrentLineNumber());
            } catch (BatchObjectCreateException boce) {
                logger.error(boce);
                throw new BatchIgnoreExceptionException(boce.getMessage());
            }
        }
    }

    /**
     * Dispatches on the record's operation code: 1 modifies, 2 deletes and 3 adds a cell; any
     * other code does nothing. modifyCell takes cultureId before projectId while deleteCell and
     * addCell take projectId first, so keep the argument order when editing these calls.
     */
    public static void modifyCells(
            String entityKey,
            BatchCellBean bBean,
            BatchCacheBean cacheBean,
            String projectId,
            String templateId,
            String cultureId,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {

        switch (bBean.getOperationCode()) {
            case 1: // modify
                modifyCell(
                        bBean,
                        cacheBean,
                        dataBean,
                        operationsBroker,
                        cultureId,
                        projectId,
                        entityKey,
                        errorBroker);
                break;
            case 2: // delete
                deleteCell(
                        bBean,
                        cacheBean,
                        dataBean,
                        operationsBroker,
                        projectId,
                        cultureId,
                        errorBroker);
                break;
            case 3: // add
                addCell(
                        bBean,
                        cacheBean,
                        dataBean,
                        operationsBroker,
                        projectId,
                        cultureId,
                        entityKey,
                        errorBroker);
                break;
        }
    }

    /**
     * Merges one imported cell into the store. The row for the element, column and current date
     * period is fetched or created, then value, text and link are applied separately, each helper
     * reporting whether it changed anything. The row is stored inside its own
     * SpmThreadBasedTransaction only when it is new or at least one helper changed it, so
     * re-importing identical data writes nothing.
     */
    public static void buildCellForImport(
            Double value,
            String text,
            String linkId,
            BatchElementBean eBean,
            String colDefName,
            boolean isDeleteValue,
            boolean isDeleteText,
            BatchCacheBean cacheBean,
            String dataFileType,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException {

        // Change flags; doStore also becomes true when the row is new, and the catch block reads
        // it to decide on rollback.
        boolean doLinkStore = false;
        boolean doTextStore = false;
        boolean doValueStore = false;
        boolean doStore = false;
        ColumnDefinition columnDefinition =
                cacheBean.getColumnTable().get(colDefName);

        // The element id, the column definition's id and the period id together key the row.
        String elementId = eBean.getId();
        String columnId = columnDefinition.getId();
        // The period comes from getCurrentDatePeriod, not from getCurrentPeriod1 as in
        // createCellCommon.
        String periodId = cacheBean.getCurrentDatePeriod().getPeriod().getId();
        try {
            // Null from this lookup means no row exists yet for the key triple.
            ElementColumn elementColumn =
                    operationsBroker
                            .getElementColumnOperation()
                            .getElementColumnFor(elementId, columnId, periodId);
            boolean isNewCell = false;
            // A fresh row is keyed here and is always stored, even when no value, text or link is
            // supplied.
            if (elementColumn == null) {
                elementColumn = new ElementColumn();
                elementColumn.setElementId(elementId);
                elementColumn.setColumnId(columnId);
                elementColumn.setPeriodId(periodId);
                isNewCell = true;
                doStore = true;
            }
            // All three setters run in turn, so each field is updated whether or not an earlier
            // one already forced a store.
            doValueStore =
                    setCellValue(elementColumn, value, isNewCell, isDeleteValue, cacheBean);
            doTextStore = setCellText(elementColumn, text, isDeleteText);
            doLinkStore = setCellLink(elementColumn, linkId);
            // Folds the flags: for an existing row whose value is unchanged (false) but whose link
            // moves from one id to another (true), the row is still stored.
            if (doStore || doValueStore || doTextStore || doLinkStore) doStore = true;
            if (doStore) {
                // The store is wrapped in begin and commit here; the create, modify, delete and
                // add paths call the broker without doing so.
                SpmThreadBasedTransaction.begin();
                operationsBroker.getElementColumnOperation().store(elementColumn);
                SpmThreadBasedTransaction.commit();
            }
        } catch (Exception e) {
            logger.error(e);
            // Rollback is attempted only when doStore is set; when no store was wanted, begin was
            // never called.
            if (doStore) {
                SpmThreadBasedTransaction.rollback();
            }
            // Every failure is reported with the same formatted message built from the three ids,
            // plus the data file type, current line and localized cell label; the original
            // exception is only logged.
            String emsg =
                    BatchOperationsUtil.generateErrorMsg(
                            "bmf.emsg.cell.error.fmt.txt", elementId, columnId, periodId);
            throw new BatchIgnoreExceptionException(
                    dataFileType, errorBroker.getCurrentLineNumber(), RB.getString(CELL), emsg);
        }
    }

    /**
     * A null linkId leaves the link untouched, so this path can set or replace a link but never
     * clear one. Example: with current "L1", linkId "L1" returns false, while linkId "L2" replaces
     * it and returns true.
     */
    private static boolean setCellLink(ElementColumn elementColumn, String linkId) {
        boolean doStore = false;
        if (linkId == null) return doStore;
        String currentLinkId = elementColumn.getLinkId();
        if (currentLinkId == null) {
            elementColumn.setLinkId(linkId);
            doStore = true;
        } else {
            if (!currentLinkId.equals(linkId)) {
                elementColumn.setLinkId(linkId);
                doStore = true;
            }
        }
        return doStore;
    }

    /**
     * Returns true only when the row's text actually changed. With isDeleteText the text argument
     * is ignored and a non-blank current text is cleared to null; otherwise the incoming text is
     * written when the current text is blank or differs.
     */
    private static boolean setCellText(
            ElementColumn elementColumn, String text, boolean isDeleteText) {
        boolean doStore = false;
        // Null text without a delete flag means the import carried no text, so nothing changes.
        if (text == null && !isDeleteText) return doStore;
        String currentText = elementColumn.getMetricTextValue();
        boolean isCurrentBlank = Utility.isBlank(currentText);
        if (isDeleteText) {
            if (!isCurrentBlank) {
                elementColumn.setMetricTextValue(null);
                doStore = true;
            }
        } else {
            // A blank current text is overwritten by any non-null text, even a blank one, and
            // counts as a change.
            if (isCurrentBlank) {
                elementColumn.setMetricTextValue(text);
                doStore = true;
            } else {
                // Plain equals: "abc" against "abc" leaves the row unchanged, while "abc" against
                // "ABC" stores.
                if (!currentText.equals(text)) {
                    elementColumn.setMetricTextValue(text);
                    doStore = true;
                }
            }
        }
        return doStore;
    }

    /**
     * A new row always reports a change. For an existing row the presence of a formula picks the
     * rule: without one, setManualBasedCell applies the overwrite-if-has-value option; with one,
     * setFormulaBasedCell applies overwrite-if-has-formula.
     */
    private static boolean setCellValue(
            ElementColumn elementColumn,
            Double value,
            boolean isNewCell,
            boolean isDeleteValue,
            BatchCacheBean cacheBean) {
        boolean doStore = false;
        if (isNewCell) {
            if (isDeleteValue) {
                elementColumn.setValue(null);
            } else {
                // A null value on a new row without delete leaves the value unset, but the row is
                // still stored.
                if (value != null) elementColumn.setValue(value);
            }
            doStore = true;
        } else {
            // A blank formula marks a manually entered cell.
            if (Utility.isBlank(elementColumn.getFormula())) {
                doStore = setManualBasedCell(elementColumn, value, isDeleteValue, cacheBean);
            } else {
                doStore = setFormulaBasedCell(elementColumn, value, cacheBean);
            }
        }
        return doStore;
    }

    /**
     * Returns true only when the value actually changed; deleting an already empty value reports
     * no change.
     */
    private static boolean setManualBasedCell(
            ElementColumn elementColumn,
            Double value,
            boolean isDeleteValue,
            BatchCacheBean cacheBean) {
        boolean doStore = false;
        // Null value without delete means the import carried no value for this cell.
        if (value == null && !isDeleteValue) return doStore;
        // Unless the overwrite-value option is on, a manual cell that already has a value is left
        // untouched, even when a delete was requested.
        Double currentValue = elementColumn.getValue();
        if (cacheBean.isOverwriteIfHasValue() || currentValue == null) {
            if (isDeleteValue) {
                if (currentValue != null) {
                    elementColumn.setValue(null);
                    doStore = true;
                }
            } else {
                if (currentValue == null) {
                    elementColumn.setValue(value);
                    doStore = true;
                } else {
                    // Double.compareTo decides equality: 5.0 against 5.0 is no change, while 5.0
                    // against 7.5 with overwrite on stores 7.5. compareTo also treats 0.0 and -0.0
                    // as different and NaN as equal to itself.
                    if (currentValue.compareTo(value) != 0) {
                        elementColumn.setValue(value);
                        doStore = true;
                    }
                }
            }
        }
        return doStore;
    }

    /**
     * A formula cell ignores delete requests and takes an imported value only when
     * overwrite-if-has-formula is on. The formula stays on the row, and the value is marked as a
     * user override.
     */
    private static boolean setFormulaBasedCell(
            ElementColumn elementColumn, Double value, BatchCacheBean cacheBean) {
        boolean doStore = false;
        if (value == null) return doStore;
        // Example: current 3.0, incoming 4.0, option on: the value becomes 4.0, the override flag
        // is set and true is returned; with the option off nothing changes.
        if (cacheBean.isOverwriteIfHasFormula()) {
            Double currentValue = elementColumn.getValue();
            if (currentValue == null) {
                elementColumn.setValue(value);
                // The override flag is set together with the value each time, here and when a
                // differing value is replaced below.
                elementColumn.setUserOverrideValue(true);
                doStore = true;
            } else {
                if (currentValue.compareTo(value) != 0) {
                    elementColumn.setValue(value);
                    elementColumn.setUserOverrideValue(true);
                    doStore = true;
                }
            }
        }
        return doStore;
    }

    /**
     * Builds an unsaved row for the cache's current element id, its first current period and the
     * column named by the record's ma name. Link, range, threshold and non-blank text come from
     * the record; value and formula are left for the caller.
     */
    private static ElementColumn createCellCommon(
            BatchCellBean bBean,
            BatchCacheBean cacheBean,
            BatchDataBean dataBean,
            String projectId,
            String cultureId,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {

        final BatchLinkBean linkBean = null;

        ElementColumn elementColumn = new ElementColumn();
        elementColumn.setElementId(cacheBean.getCurrentElementId());
        elementColumn.setPeriodId(cacheBean.getCurrentPeriod1().getId());

        ColumnDefinition currentColumnDefinition =
                cacheBean.getColumnTable().get(bBean.getMaName());
        elementColumn.setColumnId(currentColumnDefinition.getId());
        // The link is copied as the record gives it, with no lookup.
        elementColumn.setLinkId(bBean.getNamedLinkString());
        // deleteRange wins over hasRange; with neither flag the row gets no range, since it is
        // new.
        if (bBean.isDeleteRange()) {
            elementColumn.setRangeId(null);
            elementColumn.setRangeExplicitlySet(false);
        } else {
            if (bBean.isHasRange()) {
                // The range name is mapped to its id through the cache's range table.
                elementColumn.setRangeId(cacheBean.getRangeTable().get(bBean.getRangeName()));
                elementColumn.setRangeExplicitlySet(true);
            }
        }

        handleGlobalThreshold(bBean, elementColumn);
        String cellText = bBean.getCellText();
        // Blank text is skipped, so a blank text field leaves no text on the row.
        if (!Utility.isBlank(cellText)) elementColumn.setMetricTextValue(cellText);

        return elementColumn;
    }

    /**
     * Maps the record's threshold interval type onto the row. Type 1 keeps a numeric threshold
     * from the record; types 2 to 4 zero the threshold and take the interval id instead; 0 and any
     * unknown type reset type, operator and threshold. Every branch clears thresholdExplicitlySet.
     */
    private static void handleGlobalThreshold(BatchCellBean bBean, ElementColumn elementColumn) {
        switch (bBean.getTgIntervalType()) {
            // This branch sets no interval id, so on a fetched row in modifyCell any interval id
            // already present stays.
            case 1: // VALUE
                elementColumn.setThresholdType("value");
                elementColumn.setThresholdOperator(bBean.getTgOperator());
                elementColumn.setThreshold(bBean.getTgThresholdValue());
                elementColumn.setThresholdExplicitlySet(false);
                break;
            case 2: // LABEL
                elementColumn.setThresholdType("label");
                elementColumn.setThresholdOperator(bBean.getTgOperator());
                elementColumn.setThreshold(0.0);
                elementColumn.setThresholdIntervalId(bBean.getIntervalId());
                elementColumn.setThresholdExplicitlySet(false);
                break;
            case 3: // GRADE
                elementColumn.setThresholdType("grade");
                elementColumn.setThresholdOperator(bBean.getTgOperator());
                elementColumn.setThreshold(0.0);
                elementColumn.setThresholdIntervalId(bBean.getIntervalId());
                elementColumn.setThresholdExplicitlySet(false);
                break;
            case 4:
                elementColumn.setThresholdType("normalizedvalue");
                elementColumn.setThresholdOperator(bBean.getTgOperator());
                elementColumn.setThreshold(0.0);
                elementColumn.setThresholdIntervalId(bBean.getIntervalId());
                elementColumn.setThresholdExplicitlySet(false);
                break;
            // Here too the interval id is left as it was.
            case 0:
            default:
                elementColumn.setThreshold(0.0);
                elementColumn.setThresholdType("");
                elementColumn.setThresholdOperator(0);
                elementColumn.setThresholdExplicitlySet(false);
                break;
        }
    }

    /**
     * Fetches the existing row for the current element and the named column through
     * BatchBrokerUtilCell, then deletes it; a failure is wrapped like the store failures, using
     * BatchObjectDeleteException's message.
     */
    private static void deleteCell(
            BatchCellBean bBean,
            BatchCacheBean cacheBean,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            String projectId,
            String cultureId,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {

        Element element = cacheBean.getCurrentElement();
        ColumnDefinition currentColumnDefinition =
                cacheBean.getColumnTable().get(bBean.getMaName());

        ElementColumn elementColumn =
                BatchBrokerUtilCell.getElementColumn(
                        element,
                        currentColumnDefinition.getId(),
                        dataBean,
                        bBean,
                        operationsBroker,
                        cultureId,
                        projectId,
                        errorBroker);
        try {
            operationsBroker.getElementColumnOperation().delete(elementColumn);
        } catch (Exception e) {
            logger.error(e);
            try {
                throw new BatchObjectDeleteException(
                        CELL,
                        BatchOperationsUtil.concatKeys(
                                elementColumn.getElementId(),
                                elementColumn.getColumnId(),
                                elementColumn.getPeriodId()),
                        "bmf.header.cell.element.column.txt",
                        errorBroker.getCurrentLineNumber());
            } catch (BatchObjectDeleteException bode) {
                logger.error(bode);
                throw new BatchIgnoreExceptionException(bode.getMessage());
            }
        }
    }

    /**
     * Rewrites a fetched row from the record with no change detection or overwrite options. It
     * sets value or formula by cell type, then link, range, threshold and text, followed by a
     * single store.
     */
    private static void modifyCell(
            BatchCellBean bBean,
            BatchCacheBean cacheBean,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            String cultureId,
            String projectId,
            String entityKey,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {

        // The element comes from the cacheBean argument here, while addCell reads it through
        // dataBean.getCacheBean().
        Element element = cacheBean.getCurrentElement();
        ColumnDefinition currentColumnDefinition =
                cacheBean.getColumnTable().get(bBean.getMaName());

        String formulaId;

        ElementColumn elementColumn =
                BatchBrokerUtilCell.getElementColumn(
                        element,
                        currentColumnDefinition.getId(),
                        dataBean,
                        bBean,
                        operationsBroker,
                        cultureId,
                        projectId,
                        errorBroker);
        switch (bBean.getCellType()) {
            case 1: // value
                // Type 1 either clears the value or sets the parsed double; any formula already on
                // the row is not touched here.
                if (bBean.isDeleteValue()) {
                    elementColumn.setValue(null);
                } else {
                    elementColumn.setValue(bBean.getDoubleValue());
                }
                break;
            case 2: // formula
                // checkFormulaUse runs on the fetched row before the new formula is compiled, so
                // anything it raises stops the modify before any store.
                BatchCellFormulaMethods.checkFormulaUse(
                        elementColumn, entityKey, operationsBroker);
                formulaId =
                        BatchCellFormulaMethods.compileFormula(
                                element.getContainerId(),
                                bBean.getValueString(),
                                projectId,
                                cultureId,
                                entityKey,
                                element.getId(), // element Key
                                element.getElementTypeId(),
                                errorBroker.getCurrentLineNumber(),
                                operationsBroker);
                elementColumn.setFormula(formulaId);
                elementColumn.setFormulaExplicitlySet(true);
                break;
        }
        // The link is replaced by the record's link every time, unlike buildCellForImport, which
        // keeps the current link when none is given.
        elementColumn.setLinkId(bBean.getNamedLinkString());
        // Same range rules as createCellCommon, but here a record with neither flag keeps the
        // fetched row's range.
        if (bBean.isDeleteRange()) {
            elementColumn.setRangeId(null);
            elementColumn.setRangeExplicitlySet(false);
        } else {
            if (bBean.isHasRange()) {
                elementColumn.setRangeId(cacheBean.getRangeTable().get(bBean.getRangeName()));
                elementColumn.setRangeExplicitlySet(true);
            }
        }

        handleGlobalThreshold(bBean, elementColumn);

        // Delete text clears it; otherwise only non-blank text replaces it, so a blank text field
        // keeps the existing text.
        if (bBean.isDeleteText()) {
            elementColumn.setMetricTextValue(null);
        } else {
            String cellText = bBean.getCellText();
            if (!Utility.isBlank(cellText)) elementColumn.setMetricTextValue(cellText);
        }

        try {
            operationsBroker.getElementColumnOperation().store(elementColumn);
        } catch (Exception e) {
            logger.error(e);
            // Wrapped into BatchIgnoreExceptionException like the other paths, carrying the modify
            // exception's message.
            try {
                throw new BatchObjectModifyException(
                        CELL,
                        BatchOperationsUtil.concatKeys(
                                elementColumn.getElementId(),
                                elementColumn.getColumnId(),
                                elementColumn.getPeriodId()),
                        "bmf.header.cell.element.column.txt",
                        errorBroker.getCurrentLineNumber());
            } catch (BatchObjectModifyException bome) {
                throw new BatchIgnoreExceptionException(bome.getMessage());
            }
        }
    }

    /**
     * Same steps as createCells: a new row from createCellCommon, then value or formula by cell
     * type and one store. Only the wrapped exception on failure differs, since it comes from
     * BatchObjectAddException.
     */
    private static void addCell(
            BatchCellBean bBean,
            BatchCacheBean cacheBean,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            String projectId,
            String cultureId,
            String entityKey,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {

        String formulaId;
        ElementColumn elementColumn =
                createCellCommon(
                        bBean,
                        cacheBean,
                        dataBean,
                        projectId,
                        cultureId,
                        operationsBroker,
                        errorBroker);
        Element element = dataBean.getCacheBean().getCurrentElement();
        // Types other than 1 and 2 leave both value and formula unset.
        switch (bBean.getCellType()) {
            case 1: // value
                elementColumn.setValue(bBean.getDoubleValue());
                break;
            case 2: // formula
                formulaId =
                        BatchCellFormulaMethods.compileFormula(
                                element.getContainerId(),
                                bBean.getValueString(),
                                projectId,
                                cultureId,
                                entityKey,
                                element.getId(), // element Key
                                element.getElementTypeId(),
                                errorBroker.getCurrentLineNumber(),
                                operationsBroker);
                elementColumn.setFormula(formulaId);
                elementColumn.setFormulaExplicitlySet(true);
                break;
        }
        try {
            operationsBroker.getElementColumnOperation().store(elementColumn);
        } catch (Exception e) {
            logger.error(e);
            try {
                throw new BatchObjectAddException(
                        CELL,
                        BatchOperationsUtil.concatKeys(
                                elementColumn.getElementId(),
                                elementColumn.getColumnId(),
                                elementColumn.getPeriodId()),
                        "bmf.header.cell.element.column.txt",
                        errorBroker.getCurrentLineNumber());
            } catch (BatchObjectAddException boae) {
                logger.error(boae);
                throw new BatchIgnoreExceptionException(boae.getMessage());
            }
        }
    }
}
