/*
 * Checks a parsed batch cell row against the lookup cache before the cell is created or modified,
 * and rejects the row by throwing BatchIgnoreExceptionException with a localized message. The
 * create path runs the common checks and then version-specific ones. The modify path chooses its
 * checks by the row's operation code. The period checks read the current periodicity, period,
 * element and window bounds from BatchCacheBean, so the cache must already be filled for the row.
 * Link checks go to BatchLinkUtil, and threshold checks go to BatchCellThresholdMethods only when
 * a threshold interval type is set.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cell;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.util.BatchCellThresholdMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTimePeriodException;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchLinkUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class BatchCellValidate 
{    
	private static Logger logger = Logger.getLogger(BatchCellValidate.class.getName());
	/**
	 * Message key used when a manual cell (type 1) carries the formula-explicitly-set flag.
	 */
	private static final String EMSG_FORMULA_FLAG = "bmf.emsg.cell.error.formula.explicitly.set.fmt";

	public static void additionalValidationCreate(BatchCellBean bBean, BatchCacheBean cacheBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, String cultureId, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
	{
        // The common checks run first, so a period or link failure rejects the row before the
        // version check is reached.
        validationCreate(bBean, cacheBean, dataBean, operationsBroker, cultureId, errorBroker);
        validateCellCreateVersionBased(bBean, dataBean.getVersionIn(), errorBroker);
	}
	
	public static void additionalValidationModify(BatchCellBean bBean, String cultureId, BatchCacheBean cacheBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
	{
        // Runs the operation-code checks first, then the version-based modify step.
        validationModify(bBean, cultureId, cacheBean, dataBean, operationsBroker, errorBroker);
        validateCellModifyVersionBased(bBean, dataBean.getVersionIn());
	}

	
	public static void validationCreate(BatchCellBean bBean, BatchCacheBean cacheBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, String cultureId, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

		validatePeriodType(bBean, cacheBean, errorBroker);
		validatePeriod(bBean, cacheBean, errorBroker);
		BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.cell.txt", logger);
        // Interval type 0 means the row carries no threshold, so threshold validation is skipped.
        if(bBean.getTgIntervalType() != 0)
        {
            BatchCellThresholdMethods.validateGlobalThreshold(bBean, cultureId, cacheBean, operationsBroker, errorBroker);
        }
	}
	
	public static void validationModify(BatchCellBean bBean, String cultureId, BatchCacheBean cacheBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

		// Code 1 runs every check and handles the text-removal marker. Code 3 runs every check
		// without that marker. Code 2 checks only periodicity and period. Any other code passes
		// with no checks.
		switch (bBean.getOperationCode())
		{
		    case 1:
		    {
		        validatePeriodType(bBean, cacheBean, errorBroker);
		        validatePeriod(bBean, cacheBean, errorBroker);
		        BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.cell.txt", logger);
                if(bBean.getTgIntervalType() != 0)
                {
                    BatchCellThresholdMethods.validateGlobalThreshold(bBean, cultureId, cacheBean, operationsBroker, errorBroker);
                }
                // a cell text of "#" marks the text for removal
                String text = bBean.getCellText();
                // Only the exact single character triggers removal; blank text and any other value
                // leave the delete flag as it was.
                if(!Utility.isBlank(text) && (text.equals("#")))
                {
                    bBean.setDeleteText(true);
                }
		        break;
		    }
		    case 2:
		    {
		        validatePeriodType(bBean, cacheBean, errorBroker);
		        validatePeriod(bBean, cacheBean, errorBroker);
		        break;
		    }
		    case 3:
		    {
		        validatePeriodType(bBean, cacheBean, errorBroker);
		        validatePeriod(bBean, cacheBean, errorBroker);
		        BatchLinkUtil.validateLinkID(bBean, dataBean, "bmf.object.input.file.cell.txt", logger);
                if(bBean.getTgIntervalType() != 0)
                {
                    BatchCellThresholdMethods.validateGlobalThreshold(bBean, cultureId, cacheBean, operationsBroker, errorBroker);
                }
		        break;
		    }
		}
	}

	private static void validateCellCreateVersionBased(BatchCellBean bBean, int versionIn, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
        // Only input version 2 adds the formula-flag check; every other version passes unchanged.
        switch(versionIn)
        {   
            case 2:
            {
                validateFormulaExplicitlySet(bBean, errorBroker);
                break;
            }
        }

    }

    private static void validateCellModifyVersionBased(BatchCellBean bBean, int versionIn)
    {
        switch(versionIn)
        {
        }

    }

    private static void validateFormulaExplicitlySet(BatchCellBean bBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException 
    {
        // A row of cell type 1 may not set the formula-explicitly-set flag. The message names the
        // cell object, the flag column and the current input line number.
        if(bBean.isFormulaExplicitlySet() && bBean.getCellType() == 1)
        {
            String emsg = RB.generateMessage(EMSG_FORMULA_FLAG, RB.getString("bmf.object.input.file.cell.txt"), RB.getString("bmf.header.cell.formula.explicitly.set.txt"), Integer.toString(errorBroker.getCurrentLineNumber()));
            throw new BatchIgnoreExceptionException(emsg);
        }
    }

    private static void validatePeriodType(BatchCellBean bBean, BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
        if(cacheBean.getCurrentPeriodType() == null)
        {
            // The not-found exception is thrown and caught at once so it can be logged, and its
            // message is rethrown as the ignore exception that callers expect.
            try {
                throw new BatchObjectNotFoundException(
                        "bmf.object.input.file.cell.txt",
                        "bmf.header.periodicity.txt", "bmf.imsg.while.validating.cells.txt", errorBroker.getCurrentLineNumber());
            } catch (BatchObjectNotFoundException bonf) {
            	logger.error(bonf);
                throw new BatchIgnoreExceptionException(bonf.getMessage());

            }   
        }
		
    }

    private static void validatePeriod(BatchCellBean bBean, BatchCacheBean cacheBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
        
        // A missing period throws here, so the date tests below always have a period to work with.
        TimePeriod cellPeriod = cacheBean.getCurrentPeriod1();
        if(cellPeriod == null)
        {
            try {
                throw new BatchObjectNotFoundException(
                        "bmf.object.input.file.cell.txt",
                        "bmf.header.period.id.txt", "bmf.imsg.while.validating.cells.txt", errorBroker.getCurrentLineNumber());
            } catch (BatchObjectNotFoundException bonf) {
            	logger.error(bonf);
                throw new BatchIgnoreExceptionException(bonf.getMessage());

            }   
            
        }
        Element element = cacheBean.getCurrentElement();
        String fromId = element.getFromPeriodId();
        String toId = element.getToPeriodId();
        TimePeriods tps = cacheBean.getTps();
        boolean ok = true;
        // The element's from and to ids choose the test. With no bounds any period is accepted.
        // With only a to id, a period starting after the window end is rejected. With only a from
        // id, a period ending before the window start is rejected. With both, the period must
        // overlap the window.
        if(fromId == null && toId == null)
        {
            ok = true;
        }
        else if(fromId == null && toId != null)
        {
            // just test to 
            GregorianCalendar start = BatchPeriodUtil.getGregorianDate(tps.getStartDate(cellPeriod));
            if(start.after(cacheBean.getEndPeriodEnd())){
                ok = false;
            }
        }
        else if(fromId != null && toId == null)
        {
            GregorianCalendar end = BatchPeriodUtil.getGregorianDate(tps.getEndDate(cellPeriod));
            if(end.before(cacheBean.getStartPeriodBegin())){
                ok = false;
            }
        }   
        else {
            // With both bounds, the period passes if its start or its end falls inside the window,
            // ends included. For example, a window from Jan 1 to Dec 31 accepts a period from Dec
            // 1 to Jan 31 by its start. A period that starts before and ends after the window
            // meets neither test and stays rejected.
            ok = false;
            // check to see if start date or end date is within the time period range.
            GregorianCalendar start = BatchPeriodUtil.getGregorianDate(tps.getStartDate(cellPeriod));
            if((start.equals(cacheBean.getStartPeriodBegin()) || start.after(cacheBean.getStartPeriodBegin())) &&
                    (start.equals(cacheBean.getEndPeriodEnd())||start.before(cacheBean.getEndPeriodEnd()))){
                ok = true;
            }
            if(!ok)
            {
                // check end date:
                GregorianCalendar end = BatchPeriodUtil.getGregorianDate(tps.getEndDate(cellPeriod));
                if((end.equals(cacheBean.getStartPeriodBegin()) || end.after(cacheBean.getStartPeriodBegin())) &&
                        (end.equals(cacheBean.getEndPeriodEnd())||end.before(cacheBean.getEndPeriodEnd()))){
                    ok = true;
                }
            }
        }
        // A period outside the element's range is reported against the period id column of the
        // current line and rejects the row.
        if(!ok)
        {
            try {
                throw new BatchTimePeriodException(
                        "bmf.object.input.file.cell.txt",
                        errorBroker.getCurrentLineNumber(), "bmf.header.period.id.txt", "bmf.emsg.cell.error.period.invalid.txt");

            } catch (BatchTimePeriodException bonf) {
            	logger.error(bonf);
                throw new BatchIgnoreExceptionException(bonf.getMessage());

            }   
        }
    }

}
