/*
 * Validates metric attribute rows from a batch setup input before they are created or modified.
 * Each public additional-validation entry point runs the shared checks, then the version-based
 * hook for the data bean's input version, and then appends the setup bean to the caller's list.
 * Later duplicate reference-number checks search that same list, so a row is only compared with
 * rows accepted before it. A failed identity check is logged and rethrown as
 * BatchIgnoreExceptionException, which skips the rest of that row's checks and keeps its bean out
 * of the list. The formatting checks are delegated to BatchAttributeValidation, using the setup
 * input-file message key.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchReferenceNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.BatchBrokerUtilSetup;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.BatchAttributeValidation;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchMetricAttributeValidate
{
	/**
	 * Shared by both identity checks to record the specific reference-number or GUID exception
	 * before it is replaced by a BatchIgnoreExceptionException.
	 */
	private static Logger logger =
	                   Logger.getLogger (BatchMetricAttributeValidate.class.getName ());

	/**
	 *  Additional validations on a newly created metric attribute.
	 */
	public static void additionalValidationCreate (BatchSetupBean setupBean,
	                                               String [] currencyCodes,
	                                               ArrayList <BatchSetupBean> setupBeans,
	                                               OperationsObjectBroker operationsBroker,
	                                               BatchDataBean dataBean,
	                                               BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException
	{
		// The metric attribute carried by the setup bean is what gets validated, but the whole
		// setup bean is what gets stored.
		BatchMetricAttributeBean mBean = setupBean.getMetricAttrBean ();

		// setupBeans is searched here for duplicate reference numbers before this row is added to
		// it.
		validationCreate (mBean, currencyCodes, setupBeans, operationsBroker, dataBean, errorBroker);

		// Runs after the shared checks. At present it returns without doing anything for every
		// version.
		validateMetricAttrCreateVersionBased (mBean, dataBean.getVersionIn ());
		// Reached only if no check threw, so a rejected row never counts as a duplicate for later
		// rows.
		setupBeans.add (setupBean);
	}

	/**
	 *  Additional validations on a metric attribute to be modified.
	 */
	public static void additionalValidationModify (BatchSetupBean setupBean,
	                                               String [] currencyCodes,
	                                               List columnDefinitions,
	                                               ArrayList <BatchSetupBean> metricAttributeBeans,
	                                               OperationsObjectBroker operationsBroker,
	                                               BatchDataBean dataBean,
	                                               BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException
	{
		// The same flow as the create path, but the list passed in holds the metric attribute
		// beans already accepted for modification.
		BatchMetricAttributeBean mBean = setupBean.getMetricAttrBean ();
		
		validationModify (mBean, currencyCodes, columnDefinitions, metricAttributeBeans, operationsBroker,
		                  dataBean, errorBroker);

		// At present this returns without doing anything for every version.
		validateMetricAttrModifyVersionBased (mBean, dataBean.getVersionIn ());
		// As on the create path, the bean is added only after every check has passed.
		metricAttributeBeans.add (setupBean);
	}

	/**
	 *  Validates the metric attribute to be modified.
	 */
	public static void validationModify (BatchMetricAttributeBean mBean,
	                                     String [] currencyCodes,
	                                     List columnDefinitions,
	                                     ArrayList <BatchSetupBean> metricAttributeBeans,
	                                     OperationsObjectBroker operationsBroker,
	                                     BatchDataBean dataBean,
	                                     BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException
	{
		// When the operation code is 3, the attribute is identified by reference number unless the
		// bean is GUID-based, and in that case neither identity check runs. Every other operation
		// code requires the id to be a valid GUID.
		if (mBean.getOperationCode () == 3)
		{
			if (!mBean.isGuidBased ())
			{
				validateMetricAttributeRefnum (mBean, metricAttributeBeans, errorBroker);
			}
		}
		else
		{
			validateMetricAttrGUID (mBean, errorBroker);
		}
		
		// These seven formatting checks mirror validationCreate call for call and in the same
		// order, so a change to one path should be made to both.
		BatchAttributeValidation.validateFormatType (mBean,
		                                             "bmf.object.input.file.setup.txt",
		                                             "bmf.object.type.metric.attribute.txt",
		                                             dataBean, errorBroker);
		
		BatchAttributeValidation.validateFormat (mBean, currencyCodes,
		                                         "bmf.object.input.file.setup.txt", errorBroker);
		
		BatchAttributeValidation.validateFormatTextColor (mBean,
		                                                  "bmf.object.input.file.setup.txt",
		                                                  dataBean, errorBroker);
		
		BatchAttributeValidation.validateFormatBackgroundColor (mBean,
		                                                        "bmf.object.input.file.setup.txt",
		                                                        dataBean, errorBroker);
		
		BatchAttributeValidation.validateAlignment (mBean,
		                                            "bmf.object.input.file.setup.txt",
		                                            dataBean, errorBroker);
		
		BatchAttributeValidation.validateTextStyle (mBean,
		                                            "bmf.object.input.file.setup.txt",
		                                            dataBean, errorBroker);
		
		BatchAttributeValidation.validateWidth (mBean,
		                                        "bmf.object.input.file.setup.txt",
		                                        errorBroker);
	}

	/**
	 * Does nothing when isAGUID accepts the id. Otherwise it builds a BatchInvalidGUIDException
	 * tied to the current input line, logs it, and aborts the row.
	 */
	private static void validateMetricAttrGUID (BatchMetricAttributeBean mBean, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException
	{
		if (!BatchOperationsUtil.isAGUID (mBean.getId ()))
		{
			try
			{
				// The error broker's current line number ties the failure to the input row being
				// processed.
				throw new BatchInvalidGUIDException ("bmf.object.input.file.setup.txt", mBean.getId (), errorBroker.getCurrentLineNumber ());
			}
			catch (BatchInvalidGUIDException bige)
			{
				logger.error (bige);
				// Unlike the reference-number path, the ignore exception carries the GUID
				// exception's message along with it.
				throw new BatchIgnoreExceptionException (bige.getMessage ());
			}
		}
	}

	/**
	 * Create always checks the reference number and never the GUID, whatever the operation code or
	 * GUID flag.
	 */
	private static void validationCreate (BatchMetricAttributeBean mBean,
                                          String [] currencyCodes,
                                          ArrayList <BatchSetupBean> metricAttributeBeans,
                                          OperationsObjectBroker operationsBroker,
                                          BatchDataBean dataBean,
                                          BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException
	{
		// A duplicate throws at this point, so none of the formatting checks below run for that
		// row.
		validateMetricAttributeRefnum (mBean, metricAttributeBeans, errorBroker);

		BatchAttributeValidation.validateFormatType (mBean,
		                                             "bmf.object.input.file.setup.txt",
		                                             "bmf.object.type.metric.attribute.txt",
		                                             dataBean, errorBroker);
	
		BatchAttributeValidation.validateFormat (mBean, currencyCodes,
		                                         "bmf.object.input.file.setup.txt", errorBroker);
	
		BatchAttributeValidation.validateFormatTextColor (mBean,
		                                                  "bmf.object.input.file.setup.txt",
		                                                  dataBean, errorBroker);
	
		BatchAttributeValidation.validateFormatBackgroundColor (mBean,
		                                                        "bmf.object.input.file.setup.txt",
		                                                        dataBean, errorBroker);
		BatchAttributeValidation.validateAlignment (mBean,
		                                            "bmf.object.input.file.setup.txt",
		                                            dataBean, errorBroker);
		
		BatchAttributeValidation.validateTextStyle (mBean,
		                                            "bmf.object.input.file.setup.txt",
		                                            dataBean, errorBroker);
		
		BatchAttributeValidation.validateWidth (mBean,
		                                        "bmf.object.input.file.setup.txt",
		                                        errorBroker);
	}

	/**
	 * The switch has only a default branch, so every version returns at once. Version-specific
	 * checks would go in as added cases.
	 */
	private static void validateMetricAttrCreateVersionBased (BatchMetricAttributeBean mBean, int versionIn)
	{
		// no version-based validations yet
		switch (versionIn)
		{
			default :
				return;
		}
	}

	/**
	 * This is the modify counterpart of the create hook and also returns for every version.
	 */
	private static void validateMetricAttrModifyVersionBased (BatchMetricAttributeBean mBean, int versionIn)
	{
		// no version-based validations yet
		switch (versionIn)
		{
			default :
				return;
		}
	}

	/**
	 * Rejects a row whose reference number already appears among the beans in the list. For
	 * example, if a row with reference number R was accepted earlier, a later row with R throws
	 * here. The list is a raw ArrayList of setup beans.
	 */
	private static void validateMetricAttributeRefnum (BatchMetricAttributeBean mBean,
	                                                   ArrayList setupBeans,
	                                                   BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException
	{
		// Only beans already added by the entry points are compared, so the first occurrence of a
		// reference number always passes.
		if (BatchBrokerUtilSetup.isDuplicateSetupRefNumber (mBean.getRefNumber (), setupBeans))
		{
			try
			{
				throw new BatchReferenceNumberException (mBean.getRefNumber (),
				                                         "bmf.object.input.file.setup.txt",
				                                         errorBroker.getCurrentLineNumber ());
			}
			catch (BatchReferenceNumberException brne)
			{
				logger.error (brne);
				// Thrown without a message, so the reference number and line number survive only
				// in the log entry written just above.
				throw new BatchIgnoreExceptionException ();
			}
		}
	}
}
