/*
 * Creates or updates one Element record from a parsed batch row and stores it in its own
 * thread-bound transaction. buildElement branches on whether the bean is GUID-based. If it is not,
 * buildNewElement creates a new element with a fresh GUID, name, type, owner, level and container.
 * If it is, rebuildElement loads the stored element by the bean's id and overwrites only its type,
 * period type and period range. Both paths share setElementPeriods, which takes the from/to period
 * ids from the cache bean according to the timeFlag variant. A failure inside either store block
 * is logged, rolled back and rethrown as BatchIgnoreExceptionException carrying the current
 * data-file line.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.element;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;

import org.apache.log4j.Logger;

public class BatchOperationsElementBuilder {
    /**
     * Used only to log the caught exception before the transaction is rolled back.
     */
    private static Logger logger = Logger.getLogger(BatchOperationsElementBuilder.class.getName());
    /**
     * Builder variant: build element with periods
     */
    public static final int BUILD_WITH_PERIODS = 1;
    /**
     * Builder variant: build element with dates
     */
    public static final int BUILD_WITH_DATES = 2;

    /**
     * Resource-bundle key resolved through RB; it becomes the column text of the
     * BatchIgnoreExceptionException thrown on a failed store.
     */
    private static final String ELEMENT = "bmf.object.type.element.txt";

    /**
     * Dispatches on eBean.isGuidBased(). timeFlag is expected to be BUILD_WITH_PERIODS or
     * BUILD_WITH_DATES; setElementPeriods treats any value other than BUILD_WITH_PERIODS as the
     * dates variant.
     */
    public static void buildElement(BatchElementBean eBean, String scorecardId, String projectId, String cultureId,
            String elementType, String owner, BatchCacheBean cacheBean, boolean isSettingPeriods, String dataFileType,
            int timeFlag, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException {
        if (!eBean.isGuidBased()) {
            buildNewElement(eBean, scorecardId, projectId, cultureId, elementType, owner, cacheBean, isSettingPeriods,
                    dataFileType, timeFlag, operationsBroker, errorBroker);
        } else {
            rebuildElement(eBean, scorecardId, projectId, cultureId, elementType, owner, cacheBean, isSettingPeriods,
                    dataFileType, timeFlag, operationsBroker, errorBroker);
        }
    }

    private static void buildNewElement(BatchElementBean eBean, String scorecardId, String projectId, String cultureId,
            String elementType, String owner, BatchCacheBean cacheBean, boolean isSettingPeriods, String dataFileType,
            int timeFlag, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException {
        Element element = new Element();
        String id = GUID.newGUID();
        element.setId(id);
        // The new id is written back and the bean is then marked GUID-based. A later buildElement
        // call with the same bean therefore takes the rebuildElement path and loads this element
        // by id.
        eBean.setId(id);

        // Assign name
        eBean.setGuidBased(true);
        element.setName(eBean.getElementName(), cultureId);
        element.setDescription(" ", cultureId);
        // The steps before the try block are not guarded. A null current period type, for example,
        // throws its exception directly to the caller instead of producing a
        // BatchIgnoreExceptionException.
        element.setPeriodType(cacheBean.getCurrentPeriodType().getId());
        setElementPeriods(isSettingPeriods, cacheBean, element, timeFlag);
        element.setElementTypeId(cacheBean.getElementTypeTable().get(elementType));
        // set the creator of the record to be the security owner
        element.setSecurityOwnerId(owner);
        element.setSecurityUseType("C");
        // assign the level
        element.setLevel(0);
        // assign the container: if one is passed in, use it. Otherwise, use the
        // project as the container
        if (scorecardId != null) {
            // scorecardId takes precedence whenever it is non-null. For example, scorecardId null
            // and projectId "P" gives container "P".
            element.setContainerId(scorecardId);
        } else {
            element.setContainerId(projectId);
        }
        // replace link id with id
        element.setLinkId(id);
        // save the new element
        try {
            // Order matters: begin, store, commit. On any exception the store is rolled back and
            // the caller receives an ignorable exception formatted from the element name and
            // scorecardId, which may be null.
            SpmThreadBasedTransaction.begin();
            operationsBroker.getElementOperation().store(element);
            SpmThreadBasedTransaction.commit();
        } catch (Exception e) {
            logger.error(e);

            SpmThreadBasedTransaction.rollback();

            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.element.error.fmt.txt", eBean.getElementName(),
                    scorecardId);
            // The line number is read from errorBroker when the exception is thrown, so it refers
            // to the row currently being processed.
            throw new BatchIgnoreExceptionException(dataFileType, errorBroker.getCurrentLineNumber(),
                    RB.getString(ELEMENT), emsg);
        }
    }

    private static void rebuildElement(BatchElementBean eBean, String scorecardId, String projectId, String cultureId,
            String elementType, String owner, BatchCacheBean cacheBean, boolean isSettingPeriods, String dataFileType,
            int timeFlag, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException {
        try {
            // The lookup sits inside the try block, so a failed lookup is also reported as
            // BatchIgnoreExceptionException. If null is returned, the next line throws and is
            // caught the same way. Name, description, owner, container and link id keep their
            // stored values.
            Element element = operationsBroker.getElementOperation().getElementWithId(eBean.getId());
            element.setElementTypeId(cacheBean.getElementTypeTable().get(elementType));
            element.setPeriodType(cacheBean.getCurrentPeriodType().getId());
            setElementPeriods(isSettingPeriods, cacheBean, element, timeFlag);
            // The transaction covers only the store, after all in-memory changes are made.
            SpmThreadBasedTransaction.begin();
            operationsBroker.getElementOperation().store(element);
            SpmThreadBasedTransaction.commit();
        } catch (Exception e) {
            logger.error(e);

            SpmThreadBasedTransaction.rollback();

            String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.element.error.fmt.txt", eBean.getElementName(),
                    scorecardId);
            throw new BatchIgnoreExceptionException(dataFileType, errorBroker.getCurrentLineNumber(),
                    RB.getString(ELEMENT), emsg);
        }
    }

    // Sets the from/to periods for either the period or the date
    // containment case.
    private static void setElementPeriods(boolean isSettingPeriods, BatchCacheBean cacheBean, Element element,
            int timeFlag) {
        // When isSettingPeriods is false, both ends are cleared. Otherwise each end is decided
        // separately: a floating end becomes null, and a fixed end takes its id from
        // period1/period2 or from the date start/end period. Example: period1 floating, period2
        // fixed, BUILD_WITH_DATES gives from = null and to = the current date end period's period
        // id.
        if (isSettingPeriods) {
            if (cacheBean.isPeriod1Float()) {
                element.setFromPeriodId(null);
            } else {
                String id;
                // Any timeFlag other than BUILD_WITH_PERIODS, including an unexpected value, falls
                // through to the date-based branch.
                if (timeFlag == BatchOperationsElementBuilder.BUILD_WITH_PERIODS) {
                    id = cacheBean.getCurrentPeriod1().getId();
                } else {
                    id = cacheBean.getCurrentDateStartPeriod().getPeriod().getId();

                }
                element.setFromPeriodId(id);
            }
            if (cacheBean.isPeriod2Float()) {
                element.setToPeriodId(null);
            } else {
                String id;
                if (timeFlag == BatchOperationsElementBuilder.BUILD_WITH_PERIODS) {
                    id = cacheBean.getCurrentPeriod2().getId();
                } else {
                    id = cacheBean.getCurrentDateEndPeriod().getPeriod().getId();

                }
                element.setToPeriodId(id);
            }
        } else {
            // Without period setting, any range previously stored on a rebuilt element is removed.
            element.setFromPeriodId(null);
            element.setToPeriodId(null);
        }

    }
}
