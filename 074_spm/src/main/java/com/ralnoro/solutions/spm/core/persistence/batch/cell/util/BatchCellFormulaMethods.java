package com.ralnoro.solutions.spm.core.persistence.batch.cell.util;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.EnumResultType;
import com.ralnoro.solutions.spm.core.formula.Formula;
import com.ralnoro.solutions.spm.core.formula.FormulaIdToNameTranslator;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.FormulaCache;

import java.util.List;

import org.apache.log4j.Logger;

/**
 *  Contains the formula related methods used during processing of a batch contribution driver job.
 */
public class BatchCellFormulaMethods {

    private static Logger logger = Logger.getLogger(BatchCellFormulaMethods.class.getName());

    /**
     * Translates a formula id to formula text.
     *
     * @param formulaId - the formula id to translate.
     * @param entityKey - the entity key that owns the scorecard.
     * @param cultureId - the culture id associated with the entity.
     * @param projectId - the project id associated with the scorecard.
     * @param containerId - the container id associated with the scorecard.
     * @param operationsBroker - OperationsObjectBroker instance for the request.
     *
     * @return A string instance with the formula text for the formula id.
     */
    public static String getFormulaText(String formulaId, String entityKey, String cultureId, String projectId,
            String containerId, String elementTypeId,
            OperationsObjectBroker operationsBroker) {
        // Stays null when any step below fails, so callers must accept a null formula text rather
        // than an exception.
        String formulaText = null;

        try {
            // The cache is keyed by container and formula id; only the first matching row is read,
            // so duplicate rows for the same pair are tolerated but never reconciled.
            List formulaCacheResults = operationsBroker.getFormulaCacheOperation().getFormulaText(containerId, formulaId);

            // On a cache miss the id is translated into human readable text and then stored, so
            // later lookups for the same container and id skip the translation.
            if (formulaCacheResults.isEmpty()) {
                FormulaIdToNameTranslator translator = new FormulaIdToNameTranslator(entityKey, cultureId, projectId, containerId, elementTypeId);
                DelegateFormula delegate = new DelegateFormula(translator);

                formulaText = delegate.getHumanReadableVersion(formulaId);

                //save the formula in the cache for future calls
                FormulaCache formulaCache = new FormulaCache();
                formulaCache.setScorecardId(containerId);
                formulaCache.setFormulaText(formulaText);
                formulaCache.setFormulaId(formulaId);
                // The store runs inside its own thread based transaction; if translation or store
                // throws, the catch block below rolls it back instead of leaving it open.
                SpmThreadBasedTransaction.begin();
                operationsBroker.getFormulaCacheOperation().store(formulaCache);
                SpmThreadBasedTransaction.commit();

            } else {
                FormulaCache formulaCache = (FormulaCache) formulaCacheResults.get(0);
                formulaText = formulaCache.getFormulaText();
            }

        } catch (Exception e) {
            //log and roll back instead of throwing
            String emsg = RB.getString("bmf.emsg.cell.error.formula.temp.table.save.txt");
            logger.error(emsg, e);
            // Rollback runs even when the failure happened before begin was called, for example in
            // the cache lookup or the translation.
            SpmThreadBasedTransaction.rollback();
        }

        return formulaText;

    }

    /**
     * Compiles a formula and saves the results in the formula cache.
     *
     * @param containerId - the container id that owns the formula cache.
     * @param formulaText - the formula text to compile.
     * @param projectId - the project id associated with the scorecard.
     * @param cultureId - the culture id associated with the entity.
     * @param entityKey - the entity key that owns the scorecard.
     * @param operationsBroker - a OperationsObjectBroker instance used to access data.
     *      
     * @return String the formula id of the compiled formula.
     */
    public static String compileFormula(String containerId, String formulaText, String projectId, String cultureId, String entityKey, String elementId, String elementTypeId, int lineNumber,
            OperationsObjectBroker operationsBroker) throws BatchIgnoreExceptionException {
        // Either a formula id is returned or a BatchIgnoreExceptionException is thrown; null is
        // only returned if the compile step itself yields null.
        String formulaId = null;
        try {
            // The reverse lookup is keyed by container and the exact formula text, so text
            // differing only in spacing or case compiles and caches separately.
            List formulaCacheResults = operationsBroker.getFormulaCacheOperation().getFormulaId(containerId, formulaText);

            if (formulaCacheResults.isEmpty()) {
                formulaId = compileWithoutTransaction(formulaText, lineNumber, entityKey, cultureId, projectId, containerId, elementId, elementTypeId);

                //save the formula in the cache for future calls
                FormulaCache formulaCache = new FormulaCache();
                formulaCache.setScorecardId(containerId);
                formulaCache.setFormulaText(formulaText);
                formulaCache.setFormulaId(formulaId);
                // Unlike getFormulaText, no transaction is begun here; the store relies on
                // whatever transaction the caller already holds.
                operationsBroker.getFormulaCacheOperation().store(formulaCache);

            } else {
                FormulaCache formulaCache = (FormulaCache) formulaCacheResults.get(0);
                formulaId = formulaCache.getFormulaId();
            }
        } catch (SPMException spe) {
            logger.error(spe.getMessage(), spe);
            throw new BatchIgnoreExceptionException(spe.getMessage());
        } catch (Exception e) {
            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.cell.error.formula.compile.fmt", Integer.toString(lineNumber), formulaText);
            logger.error(emsg, e);
            throw new BatchIgnoreExceptionException(emsg);
        }

        return formulaId;
    }

    /**
     * Checks to see if the formula is used by any other element, if not
     * then the formula is deleted.
     *
     * @param elementColumn
     * @param entityKey
     * @param operationsBroker 
     */
    public static void checkFormulaUse(ElementColumn elementColumn, String entityKey,
            OperationsObjectBroker operationsBroker) {
        // A null formula id means the column has no formula, and nothing is counted or deleted.
        String formulaId = elementColumn.getFormula();
        if (formulaId != null) {
            try {
                int formulaUseCount = operationsBroker.getElementColumnOperation().formulaUseCount(formulaId);
                // A count of exactly one is taken to be this column's own use, so the formula is
                // deleted only when no other column shares it; zero or more than one leaves it in
                // place.
                if (formulaUseCount == 1) {
                    Formula formula = new Formula(entityKey);
                    formula.delete(formulaId);
                }
            } catch (Exception e) {
                // Failures are logged at debug level only and swallowed, so a formula that cannot
                // be deleted never stops the batch line.
                logger.debug(BatchOperationsUtil.generateErrorMsg(
                        "bmf.emsg.cell.error.formula.delete.fmt", formulaId));
            }
        }
    }

    /**
     * This method will compile a formula.
     *
     * @param formulaText the text to compile
     * @param lineNumber the line number
     * @param entityKey the entity key
     * @param cultureId the culture id
     * @param projectId the project id that owns the scorecard.
     * @param containerId the scorecard to which the formula will be used .
     *
     * @return String the id of the complied formula
     */
    private static String compileWithoutTransaction(String formulaText, int lineNumber, String entityKey, String cultureId, String projectId, String containerId, String elementId, String elementTypeId) throws BatchIgnoreExceptionException {
        String formulaId = null;
        try {
            FormulaIdToNameTranslator translator = new FormulaIdToNameTranslator(entityKey, cultureId, projectId, containerId, elementId, elementTypeId);
            DelegateFormula delegate = new DelegateFormula(translator);
            // Validation is done against a numeric result type, and the returned value is used as
            // the formula id; any failure becomes a compile error naming the batch line number.
            formulaId = delegate.validate(null, formulaText, EnumResultType.NUMERIC);
        } catch (Exception e) {
            logger.error(e);
            throw new BatchIgnoreExceptionException(BatchOperationsUtil.generateErrorMsg("bmf.emsg.cell.error.formula.compile.fmt", Integer.toString(lineNumber), formulaText));
        }
        return formulaId;
    }
}
