package com.ralnoro.solutions.spm.core.persistence.batch.cell;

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

public class BatchCellFormulaMethods {
	private static Logger logger = Logger.getLogger(BatchCellFormulaMethods.class.getName());

	//
	//-----------------------------------------------------------------------------------
	//

	/**
	 * Test the formula cache table: clears it, stores test entries and reads
	 * one of them back.
	 * 
	 * @param operationsBroker
	 */
	public static void testTable(OperationsObjectBroker operationsBroker){
		// The whole table is wiped first and then filled with 10000 rows whose scorecard ids run
		// from "SC0" to "SC9999"; only scorecard SC1 with formula id "1" is read back.
		try {
			SpmThreadBasedTransaction.begin();
			operationsBroker.getFormulaCacheOperation().deleteAll();
			SpmThreadBasedTransaction.commit();
			SpmThreadBasedTransaction.begin();
			for (int i=0; i<10000; i++){
				FormulaCache formulaCache = new FormulaCache();
				formulaCache.setScorecardId("SC"+i);
				formulaCache.setFormulaText("c = a + "+i);
				formulaCache.setFormulaId(""+i);
				operationsBroker.getFormulaCacheOperation().store(formulaCache);
			}
			List formulaCacheResults = operationsBroker.getFormulaCacheOperation().getFormulaText("SC1", "1");
			logger.debug("result="+formulaCacheResults.size());
			SpmThreadBasedTransaction.commit();
		} catch (Exception e){
			logger.error(e);
		}
	}

	/**
	 * Get the cached formula text from the database table.
	 * <p>
	 * If the entry is not in the table, then create the formula text and save it.
	 * 
	 * @param formulaId
	 * @param entityKey
	 * @param cultureId
	 * @param projectId
	 * @param containerId
	 * @param elementTypeId
	 * @param operationsBroker
	 * @return formula text, or null on error
	 */
	public static String getFormulaText(
			String formulaId,
			String entityKey,
			String cultureId,
			String projectId,
			String containerId,
			String elementTypeId,
			OperationsObjectBroker operationsBroker){
		String formulaText = null;
		try {
			// The cache is keyed by scorecard (containerId) and formula id, so the same formula id
			// can have different text in different containers.
			List formulaCacheResults = operationsBroker.getFormulaCacheOperation().getFormulaText(containerId, formulaId);
			if (formulaCacheResults.isEmpty()){
				FormulaIdToNameTranslator translator =
					new FormulaIdToNameTranslator(
							entityKey,
							cultureId,
							projectId,
							containerId,
							elementTypeId);
				DelegateFormula delegate = new DelegateFormula(translator);
				formulaText = delegate.getHumanReadableVersion(formulaId);
				FormulaCache formulaCache = new FormulaCache();
				formulaCache.setScorecardId(containerId);
				formulaCache.setFormulaText(formulaText);
				formulaCache.setFormulaId(formulaId);
				// This stores in its own transaction, unlike compileFormula, which stores inside
				// whatever transaction the caller has open.
				SpmThreadBasedTransaction.begin();
				operationsBroker.getFormulaCacheOperation().store(formulaCache);
				SpmThreadBasedTransaction.commit();
			} else {
				FormulaCache formulaCache = (FormulaCache) formulaCacheResults.get(0);
				formulaText = formulaCache.getFormulaText();
			}
		} catch (Exception e){
		// log the error and roll back; the formula text stays null
			String emsg = RB.getString("bmf.emsg.cell.error.formula.temp.table.save.txt");
			logger.error(emsg, e);
			// The rollback also runs when the failure happened before begin, for example in the
			// lookup or the translation step.
			SpmThreadBasedTransaction.rollback();
		}
		return formulaText;
	} // getFormulaText

	/**
	 * Get the cached formula id from the database table.
	 * <p>
	 * If the entry is not in the table, then compile the formula text and save it.
	 * 
	 * @param containerId
	 * @param formulaText
	 * @param projectId
	 * @param cultureId
	 * @param entityKey
	 * @param elementId
	 * @param elementTypeId
	 * @param lineNumber
	 * @param operationsBroker
	 * @return formulaId or null
	 * @throws BatchIgnoreExceptionException
	 */
	public static String compileFormula(
			String containerId,
			String formulaText,
			String projectId,
			String cultureId,
			String entityKey,
			String elementId,
			String elementTypeId,
			int lineNumber,
			OperationsObjectBroker operationsBroker)
	throws BatchIgnoreExceptionException{
		String formulaId = null;
		try {
			// The reverse lookup uses the exact formula text, so text that differs only by
			// whitespace or case is compiled again and cached as a new entry.
			List formulaCacheResults = operationsBroker.getFormulaCacheOperation().getFormulaId(containerId, formulaText);
			if (formulaCacheResults.isEmpty()){
				//
				// Call the formula module to compile the string with no transaction support
				//
				formulaId =
					compileWithoutTransaction(
					formulaText,
					lineNumber,
					entityKey,
					cultureId,
					projectId,
					containerId,
					elementId,
					elementTypeId);
				//
				// Save the formula text in the formula cache for reuse within this scorecard context
				//
				FormulaCache formulaCache = new FormulaCache();
				formulaCache.setScorecardId(containerId);
				formulaCache.setFormulaText(formulaText);
				formulaCache.setFormulaId(formulaId);
				// Stored without its own begin or commit, so it relies on the caller's
				// transaction.
				operationsBroker.getFormulaCacheOperation().store(formulaCache);
			} else {
				FormulaCache formulaCache = (FormulaCache) formulaCacheResults.get(0);
				formulaId = formulaCache.getFormulaId();
			}
			return formulaId;
		} catch (SPMException spe){
			logger.error(spe.getMessage(), spe);
			throw new BatchIgnoreExceptionException(spe.getMessage());
		} catch (Exception e){
			String emsg = createErrorMessage("bmf.emsg.cell.error.formula.compile.fmt", Integer.toString(lineNumber), formulaText);
			logger.error(emsg, e);
			throw new BatchIgnoreExceptionException(emsg);
		}
	} // compileFormula

	/**
	 * Delete a single formula.  If no other element column is using
	 * the formula, then delete the formula.
	 * <p>
	 * Errors are only logged at debug level.
	 * 
	 * @param elementColumn
	 * @param entityKey
	 * @param operationsBroker
	 */
	public static void checkFormulaUse(ElementColumn elementColumn, String entityKey, OperationsObjectBroker operationsBroker){
		String formulaId = elementColumn.getFormula();
		if (formulaId != null){
			try {
				int formulaUseCount = operationsBroker.getElementColumnOperation().formulaUseCount(formulaId);
				// The formula is deleted only when this column is its sole user; a count of 0 or 2
				// or more leaves it in place.
				if (formulaUseCount == 1){
					// only used here so delete it
					Formula formula = new Formula(entityKey);
					formula.delete(formulaId);
				}
			} catch (Exception e){
				logger.debug(BatchOperationsUtil.generateErrorMsg("bmf.emsg.cell.error.formula.delete.fmt", formulaId));
			}
		}
	} // checkFormulaUse

	//
	//-----------------------------------------------------------------------------------
	//

	/**
	 * Compile a formula construct without transaction support.
	 * 
	 * @param formulaText
	 * @param lineNumber
	 * @param entityKey
	 * @param cultureId
	 * @param projectId
	 * @param containerId
	 * @param elementId
	 * @param elementTypeId
	 * @return valid formulaId
	 * @throws BatchIgnoreExceptionException
	 */
	private static String compileWithoutTransaction(
			String formulaText,
			int lineNumber,
			String entityKey,
			String cultureId,
			String projectId,
			String containerId,
			String elementId,
			String elementTypeId)
	throws BatchIgnoreExceptionException {
		String formulaId = null;
		try {
			//
			// Create a temporary formula and validate it, which compiles the formula.
			//
			FormulaIdToNameTranslator translator =
				new FormulaIdToNameTranslator(
						entityKey,
						cultureId,
						projectId,
						containerId,
						elementId,
						elementTypeId);
			DelegateFormula delegate = new DelegateFormula(translator);
			// validate compiles the formula with a null existing id and a NUMERIC result type; the
			// id it returns is the one cached by the caller.
			formulaId = delegate.validate(null, formulaText, EnumResultType.NUMERIC);
			return formulaId;
		} catch (Exception e) {
			logger.error(e);
			String emsg =
				createErrorMessage(
					"bmf.emsg.cell.error.formula.compile.fmt",
					Integer.toString(lineNumber),
					formulaText);
			throw new BatchIgnoreExceptionException(emsg);
		}
	} // compileWithoutTransaction

	/**
	 * Create error message.
	 * 
	 * @param key
	 * @param arg1
	 * @param arg2
	 * @return message
	 */
	private static String createErrorMessage(String key, String arg1, String arg2){
		// The keys used with this helper take exactly two arguments: the line number and the
		// formula text.
		Object[] args = new Object[2];
		args[0] = arg1;
		args[1] = arg2;
		return RB.formatString(key, args);
	}
}
