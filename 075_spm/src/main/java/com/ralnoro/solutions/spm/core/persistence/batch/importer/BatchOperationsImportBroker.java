/*
 * Runs one stored import definition against a project. It loads the import row by id and has its
 * XML parsed into an importer bean. It then imports hierarchy data and measure data, each only
 * when the datasource has data, through a registered or unregistered path chosen per datasource.
 * Per-run state is held in the data bean: a fresh values-control bean takes the date pattern and
 * parser, and the cache bean takes the overwrite flags, the resolved element type, the current
 * period type and the start and end periods. Failures caught during the run flag the data bean for
 * error, are written to the output file and surface as SPMException or SPMOutOfMemoryException.
 * The other public methods pass preview, column, worksheet and URL/id conversion requests to
 * helper classes.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.importer;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDatasetInfoBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterDatasourceBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchValuesControlBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchImporterException;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.config.BatchDataImporterConfigIO;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.hierarchy.BatchImportHierarchy;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.measures.BatchImportMeasures;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.spreadsheet.BatchSpreadsheetUtilityMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchImportSBIPUrlMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchImporterUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Importer;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

public class BatchOperationsImportBroker
{
	/**
	 * Log4j logger for the class; processImportData reports caught failures both here and to the
	 * run's output file.
	 */
	static private Logger								logger					= Logger
																						.getLogger(BatchOperationsImportBroker.class.getName());
	/**
	 * Resource key whose localized text replaces the name in the not-found messages when the
	 * configured element type or periodicity name is blank, so the message never shows an empty
	 * name.
	 */
	private static final String							BLANK_VALUE				= "bmf.emsg.blank.value.txt";
	private static final String							LINE_1					= "1";
	/**
	 * Resource key for the error raised when no date format is configured and raw data is not in
	 * use.
	 */
	private static final String							EMSG_NO_DATE_FORMAT		= "bmf.emsg.import.date.format.missing.txt";

	/*
	 * processImportData - This method runs the import.
	 * 
	 * param my table id
	 * param owner
	 * param dataBean
	 * param operationsBroker
	 * param errorBroker
	 * throws SPMException
	 */
	static public void processImportData(final String myTableId, final String owner, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException
	{
		// Set only by the out-of-memory and generic catches; a BatchImporterException reports its
		// own message instead.
		String emsg = null;
		BatchCacheBean cacheBean = dataBean.getCacheBean();
		final String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
		final String templateId = dataBean.getTemplateArg().getTemplate().getId();
		final String projectId = dataBean.getProjectArg().getProject().getId();

		// A new values-control bean is created before anything reads it; setDateFormat later
		// stores the pattern and parser on it, and the start and end period checks read them back.
		dataBean.setValuesControlBean(new BatchValuesControlBean());
		BatchCacheManager.clearCache(cacheBean);
		try
		{
			// The importer bean holds only the stored row's id, names, owner, status and XML at
			// this point; parseImportData must run next to fill in the hierarchy and measure
			// datasource settings tested below.
			final BatchImporterBean iBean = getImportConfigData(myTableId, cultureId, dataBean, operationsBroker, errorBroker);
			BatchDataImporterConfigIO.parseImportData(iBean, cultureId, dataBean, operationsBroker, errorBroker);
			BatchImporterDatasourceBean hierarchyData = iBean.getHierarchyData();
			// Hierarchy and measures are each optional; an import with neither does nothing beyond
			// loading and parsing its config.
			if (hierarchyData.isGotData())
			{
				//
				// Prepare the duplicate check before processing the hierarchy
				//
				prepareDuplicateCheck(iBean.getDupCheck(), projectId, operationsBroker);
				if (hierarchyData.isRegistered())
				{
					BatchImportHierarchy.processHierarchyData(iBean, owner, templateId, projectId, cultureId, dataBean, operationsBroker, errorBroker);
				}
				else
				{
					BatchImportHierarchy.processHierarchyDataUnregistered(iBean, owner, templateId, projectId, cultureId, dataBean, operationsBroker,
							errorBroker);
				}
			}
			BatchImporterDatasourceBean measuresdata = iBean.getMeasuresData();
			if (measuresdata.isGotData())
			{
				// Order matters here: the date format must be set before validateGlobalSettings,
				// because caching the start and end periods reads the pattern and parser from the
				// values-control bean.
				setDateFormat(iBean, dataBean);
				setOverwrites(iBean, cacheBean);
				validateGlobalSettings(iBean, templateId, cultureId, dataBean, operationsBroker, errorBroker);
				// Column definitions are pre-cached only when no metric attribute column is
				// mapped.
				if (!iBean.isMetricAttributeColumnMapped())
				{
					BatchImporterUtil.precacheColumnDefinitions(iBean, templateId, cultureId, cacheBean, operationsBroker);
				}
				if (measuresdata.isRegistered())
				{
					BatchImportMeasures.processMeasureData(iBean, owner, templateId, projectId, cultureId, dataBean, operationsBroker, errorBroker);
				}
				else
				{
					BatchImportMeasures.processMeasureDataUnregistered(iBean, owner, templateId, projectId, cultureId, dataBean, operationsBroker,
							errorBroker);
				}
			}
		}
		catch (OutOfMemoryError oome)
		{
			// OutOfMemoryError is an Error rather than an Exception, so it needs its own catch; it
			// is reported like other failures but rethrown as SPMOutOfMemoryException.
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
					RB.getString("bmf.object.input.file.import.txt"), LINE_1);
			BatchOperationsUtil.flagForError(dataBean);
			logger.error(emsg, oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			throw new SPMOutOfMemoryException(emsg);
		}
		catch (BatchImporterException bie)
		{
			// The BatchImporterException message goes to the output file as is; the rethrown
			// SPMException carries no message, so the details exist only in the output file and
			// the log.
			logger.error(bie);
			BatchOperationsUtil.flagForError(dataBean);
			BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
			throw new SPMException();
		}
		catch (Exception e)
		{
			// Anything else thrown from the steps above, such as a failure reading scorecards in
			// prepareDuplicateCheck, gets the generic unexpected-processing message, and the cause
			// itself goes only to the log.
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
					RB.getString("bmf.object.input.file.import.txt"), LINE_1);
			BatchOperationsUtil.flagForError(dataBean);
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			throw new SPMException(emsg);
		}
	}

	/**
	 * Direct delegate to BatchImportSBIPUrlMethods; the user context is passed through unchanged.
	 */
	static public String convertEntityIdToSBIPUrl(final String entityId, final UserContextInterface userCtxt) throws SPMException
	{
		return (BatchImportSBIPUrlMethods.convertIdToSBIP(entityId, userCtxt));
	}

	/**
	 * Inverse of convertEntityIdToSBIPUrl, also a direct delegate.
	 */
	static public String convertSBIPUrlToEntityId(final String url, final UserContextInterface userCtxt) throws SPMException
	{
		return (BatchImportSBIPUrlMethods.convertSBIPToId(url, userCtxt));
	}

	/**
	 * Chooses the preview routine by whether the datasource is registered; includeRowData, rows
	 * and locale are passed through unchanged.
	 */
	static public BatchDatasetInfoBean previewTable(SessionContextInterface sessionContextInterface, BatchImporterDatasourceBean dsBean, boolean includeRowData,
			int rows, Locale locale) throws SPMException
	{
		BatchDatasetInfoBean infoBean;
		if (dsBean.isRegistered())
		{
			infoBean = BatchImportPreview.previewRegisteredTable(sessionContextInterface, dsBean, includeRowData, rows, locale);
		}
		else
		{
			infoBean = BatchImportPreview.previewUnregisteredTable(sessionContextInterface, dsBean, includeRowData, rows, locale);
		}
		return (infoBean);
	}

	/**
	 * Same registered/unregistered dispatch as previewTable, for the named column.
	 */
	static public BatchDatasetInfoBean getUniqueDataForColumn(String column, SessionContextInterface sessionContextInterface,
			BatchImporterDatasourceBean dsBean, Locale locale) throws SPMException
	{
		BatchDatasetInfoBean infoBean;
		if (dsBean.isRegistered())
		{
			infoBean = BatchImportPreview.getUniqueDataForColumn(dsBean, column, sessionContextInterface, locale);
		}
		else
		{
			infoBean = BatchImportPreview.getUniqueDataForColumnUnregistered(dsBean, column, sessionContextInterface, locale);
		}
		return (infoBean);
	}

	static public BatchDatasetInfoBean getListOfWorksheets(SessionContextInterface sessionContextInterface, BatchImporterDatasourceBean dsBean)
			throws SPMException
	{
		// Worksheet listing goes to the spreadsheet helper with no check on whether the datasource
		// is registered.
		BatchDatasetInfoBean infoBean = BatchSpreadsheetUtilityMethods.getListOfWorksheets(sessionContextInterface, dsBean);
		return (infoBean);
	}

	/*
	 * setDateFormat - This method sets the date format and creates the simple date format.
	 * 
	 * @param iBean
	 * @param dataBean
	 * @throws BatchImporterException
	 */
	static private void setDateFormat(BatchImporterBean iBean, BatchDataBean dataBean) throws BatchImporterException
	{
		// Raw data always uses MM/dd/yyyy and overwrites any configured format, so the blank check
		// below can only fail when raw data is off.
		if (iBean.isUsingRawData())
		{
			iBean.setDateFormatString("MM/dd/yyyy");
		}
		String formatString = iBean.getDateFormatString();
		if (Utility.isBlank(formatString))
		{
			throw new BatchImporterException(RB.getString(EMSG_NO_DATE_FORMAT));
		}
		// An invalid pattern makes the SimpleDateFormat constructor throw
		// IllegalArgumentException, which is not a BatchImporterException and so reaches the
		// generic catch in processImportData.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString);
		// Non-lenient parsing rejects out-of-range dates: with MM/dd/yyyy, "13/40/2020" fails
		// instead of rolling over into a later month and year.
		simpleDateFormat.setLenient(false);
		// Pattern and parser are stored together so later steps take both from the values-control
		// bean.
		dataBean.getValuesControlBean().setDatePattern(formatString);
		dataBean.getValuesControlBean().setSdf(simpleDateFormat);
	}

	/*
	 * setOverwrites - This method sets the overwrite if has value and the overwrite if has formula flags in the cache bean.
	 * 
	 * @param iBean
	 * @param cacheBean
	 */
	static private void setOverwrites(BatchImporterBean iBean, BatchCacheBean cacheBean)
	{
		// The importer's manual-cell flag becomes the cache's has-value overwrite flag and its
		// formula-cell flag the has-formula overwrite flag.
		cacheBean.setOverwriteIfHasValue(iBean.isOverwriteManualCell());
		cacheBean.setOverwriteIfHasFormula(iBean.isOverwriteFormulaCell());
	}

	/*
	 * validateGlobalSettings - This method validates the global settings of the import configuration.
	 * 
	 * @param iBean
	 * @param templateId
	 * @param cultureId
	 * @param dataBean
	 * @param operationsBroker
	 * throws BatchImporterException
	 */
	static private void validateGlobalSettings(BatchImporterBean iBean, String templateId, String cultureId, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchImporterException
	{
		// Element type and periodicity are checked only when set globally; the start and end
		// period checks run on every call.
		BatchCacheBean cacheBean = dataBean.getCacheBean();
		// element type
		if (!iBean.isElementTypeIsMappedToColumn())
		{
			// A column-mapped element type is not checked here.
			validateGlobalElementType(iBean, templateId, cultureId, dataBean, operationsBroker);
		}
		// periodicity
		if (!iBean.isPeriodicityIsMappedToColumn())
		{
			// Periodicity runs before the period checks because they pass
			// cacheBean.getCurrentPeriodType(), which this call sets; when periodicity is
			// column-mapped, those checks use whatever period type the cache already holds.
			validateGlobalPeriodicity(iBean, dataBean, operationsBroker);
		}
		// start period
		validateGlobalStartPeriod(iBean, dataBean, cacheBean, errorBroker);
		// end period
		validateGlobalEndPeriod(iBean, dataBean, cacheBean, errorBroker);
	}

	/*
	 * validateGlobalElementType - This method sets the element type. The element type is required either as a global setting or in the Element Type column in the measurements tab.
	 * 
	 * @param iBean
	 * @param templateId
	 * @param cultureId
	 * @param dataBean
	 * @param operationsBroker
	 * @throws BatchImporterException
	 */
	static private void validateGlobalElementType(BatchImporterBean iBean, String templateId, String cultureId, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker) throws BatchImporterException
	{
		String elementTypeName = iBean.getElementTypeName();
		try
		{
			// A blank name still raises the not-found message, with the localized blank
			// placeholder shown as the name.
			if (Utility.isBlank(elementTypeName))
			{
				elementTypeName = RB.getString(BLANK_VALUE);
				throw new SPMException(BatchOperationsUtil.generateErrorMsg("bmf.emsg.etype.notfound.fmt.txt", elementTypeName));
			}
			else
			{
				List elementTypes = dataBean.getElementTypes(operationsBroker, templateId, cultureId);
				// The name is matched as a label in the given culture against the template's
				// element types; null means no match.
				String elementTypeId = BatchBrokerUtilElement.getElementTypeIdFromLabel(elementTypeName, elementTypes, cultureId);
				if (elementTypeId == null)
				{
					throw new SPMException(BatchOperationsUtil.generateErrorMsg("bmf.emsg.etype.notfound.fmt.txt", elementTypeName));
				}
				else
				{
					// Stores name to id in the cache's element type table, so the id can later be
					// found there by name.
					dataBean.getCacheBean().getElementTypeTable().put(elementTypeName, elementTypeId);
				}
			}
		}
		catch (Exception e)
		{
			// Both not-found cases and any lookup failure end here and are rethrown as a
			// BatchImporterException carrying the importer's id, display name and the original
			// message.
			logger.error(e);
			throw new BatchImporterException(iBean.getId(), iBean.getDisplayName(), e.getMessage());
		}
	}

	/*
	 * validateGlobalPeriodicity - This method sets the period type. The period type is required either as a global setting or in the Period Type column in the measurements tab.
	 * 
	 * @param iBean
	 * @param dataBean
	 * @param operationsBroker
	 * @throws BatchImporterException
	 */
	static private void validateGlobalPeriodicity(BatchImporterBean iBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker)
			throws BatchImporterException
	{
		String periodTypeName = iBean.getPeriodicityName();
		try
		{
			if (Utility.isBlank(periodTypeName))
			{
				// As with element type, a blank periodicity name is reported as not found under
				// the blank placeholder.
				periodTypeName = RB.getString(BLANK_VALUE);
				throw new SPMException(BatchOperationsUtil.generateErrorMsg("bmf.emsg.period.type.not.found.fmt", periodTypeName));
			}
			else
			{
				// The name is resolved through BatchPeriodUtil with the cache bean; null means no
				// period type of that name.
				PeriodType periodType = BatchPeriodUtil.getPeriodTypeFromName(periodTypeName, dataBean.getCacheBean());
				if (periodType == null)
				{
					throw new SPMException(BatchOperationsUtil.generateErrorMsg("bmf.emsg.period.type.not.found.fmt", periodTypeName));
				}
				else
				{
					// The resolved type becomes the cache's current period type, which the start
					// and end period checks then pass on.
					dataBean.getCacheBean().setCurrentPeriodType(periodType);
				}
			}
		}
		catch (Exception e)
		{
			logger.error(e);
			// Failures are rethrown the same way as in validateGlobalElementType.
			throw new BatchImporterException(iBean.getId(), iBean.getDisplayName(), e.getMessage());
		}
	}

	/*
	 * validateGlobalStartPeriod - This method validates the global start period. If no global value is used and no Period Start column
	 * is mapped, the default start period on the 15th of the month is used.
	 * 
	 * @param iBean
	 * @param dataBean
	 * @param cacheBean
	 * @param errorBroker
	 * throws BatchImporterException
	 */
	static private void validateGlobalStartPeriod(BatchImporterBean iBean, BatchDataBean dataBean, BatchCacheBean cacheBean,
			BatchOperationsErrorBroker errorBroker) throws BatchImporterException
	{
		// A global value is parsed with the run's pattern and parser and cached as the start
		// period for the current period type.
		if (iBean.isUsingGlobalStartPeriodValue())
		{
			try
			{
				BatchCacheManager.cacheDateTimeStartPeriod(iBean.getMeasuresElementStartPeriodValue(), dataBean.getValuesControlBean().getDatePattern(),
						dataBean.getValuesControlBean().getSdf(), cacheBean, cacheBean.getCurrentPeriodType(),
						"bmf.object.input.file.import.txt", "bmf.header.period.start.txt", errorBroker);
			}
			catch (BatchIgnoreExceptionException bie)
			{
				// Only BatchIgnoreExceptionException is converted here; it becomes a
				// BatchImporterException with the same message, so processImportData reports it as
				// an importer error.
				logger.error(bie);
				throw new BatchImporterException(bie.getMessage());
			}
		}
		else if (Utility.isBlank(iBean.getMeasuresElementStartPeriodColumn()))
		{
			try
			{
				// With neither a global value nor a mapped start column, the fixed string "15"
				// goes through the same caching call in place of a configured value; when a start
				// column is mapped, nothing is cached here.
				BatchCacheManager.cacheDateTimeStartPeriod("15", dataBean.getValuesControlBean().getDatePattern(),
						dataBean.getValuesControlBean().getSdf(), cacheBean, cacheBean.getCurrentPeriodType(),
						"bmf.object.input.file.import.txt", "bmf.header.period.start.txt", errorBroker);
			}
			catch (BatchIgnoreExceptionException bie)
			{
				logger.error(bie);
				throw new BatchImporterException(bie.getMessage());
			}
		}
	}

	/*
	 * validateGlobalEndPeriod - This method validates the global end period. If no global value is used and no Period Start column
	 * is mapped, the default end period on the 15th of the month is used.
	 * 
	 * @param iBean
	 * @param dataBean
	 * @param cacheBean
	 * @param errorBroker
	 * throws BatchImporterException
	 */
	static private void validateGlobalEndPeriod(BatchImporterBean iBean, BatchDataBean dataBean, BatchCacheBean cacheBean,
			BatchOperationsErrorBroker errorBroker) throws BatchImporterException
	{
		if (iBean.isUsingGlobalEndPeriodValue())
		{
			try
			{
				// Same handling as the start period, using the end period value and the end-period
				// header key.
				BatchCacheManager.cacheDateTimeEndPeriod(iBean.getMeasuresElementEndPeriodValue(), dataBean.getValuesControlBean().getDatePattern(),
						dataBean.getValuesControlBean().getSdf(), cacheBean, cacheBean.getCurrentPeriodType(),
						"bmf.object.input.file.import.txt", "bmf.header.period.end.txt", errorBroker);
			}
			catch (BatchIgnoreExceptionException bie)
			{
				logger.error(bie);
				throw new BatchImporterException(bie.getMessage());
			}
		}
		else if (Utility.isBlank(iBean.getMeasuresElementStartPeriodColumn()))
		{
			try
			{
				// The fallback passes the fixed string "15" as for the start period.
				BatchCacheManager.cacheDateTimeEndPeriod("15", dataBean.getValuesControlBean().getDatePattern(),
						dataBean.getValuesControlBean().getSdf(), cacheBean, cacheBean.getCurrentPeriodType(),
						"bmf.object.input.file.import.txt", "bmf.header.period.end.txt", errorBroker);
			}
			catch (BatchIgnoreExceptionException bie)
			{
				// Converted the same way as in validateGlobalStartPeriod.
				logger.error(bie);
				throw new BatchImporterException(bie.getMessage());
			}
		}
	}

	/*
	 * getImportConfigData - This method retrieves the import entry from the database and copies its settings and XML config data into an import bean.
	 * 
	 * @param importTableId
	 * @param cultureId
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @return import bean
	 * throws BatchImporterException
	 */
	static private BatchImporterBean getImportConfigData(String importTableId, String cultureId, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchImporterException
	{
		final BatchImporterBean iBean = new BatchImporterBean();
		Importer importEntry;
		try
		{
			// On a database error the cause goes only to the log; the exception carries the import
			// id and a generic database reason.
			importEntry = operationsBroker.getImportTableOperation().getImportEntryForId(importTableId);
		}
		catch (Exception e)
		{
			logger.error(e);
			throw new BatchImporterException(importTableId, RB.get("bmf.emsg.import.reason.database.fmt"));
		}
		// A missing row is a separate error that names the requested id.
		if (importEntry == null)
		{
			String emsg = RB.formatString("bmf.emsg.import.entry.not.found.fmt", importTableId);
			logger.error(emsg);
			throw new BatchImporterException(importTableId, emsg);
		}
		iBean.setId(importTableId);
		iBean.setProjectId(importEntry.getProjectId());
		// The display name is taken for the culture passed in, which processImportData supplies as
		// the template's default culture.
		iBean.setDisplayName(importEntry.getNameForCultureId(cultureId));
		iBean.setLastRun(importEntry.getLastRun());
		iBean.setOwner(importEntry.getSecurityOwnerId());
		iBean.setStatus(importEntry.getStatus());
		// The config XML is stored unparsed; processImportData has it parsed right after this
		// returns.
		iBean.setXml(importEntry.getConfigData());
		return (iBean);
	}

	/**
	 * Public access to getImportConfigData; the returned bean has the stored fields and raw XML
	 * only, with nothing parsed.
	 */
	static public BatchImporterBean testGetImportData(String importTableId, String cultureId, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchImporterException
	{
		final BatchImporterBean iBean = getImportConfigData(importTableId, cultureId, dataBean, operationsBroker, errorBroker);
		return iBean;
	}

	/**
	 * Adds the code of each project scorecard that has one to the importer's duplicate list, and
	 * processImportData calls it before hierarchy processing. Null codes are skipped and existing
	 * entries are kept, so codes are appended to whatever the list already holds. Broker failures
	 * are thrown as they are and reach the generic catch in processImportData.
	 */
	private static void prepareDuplicateCheck(ArrayList<String> duplicateCheck, String projectId, OperationsObjectBroker operationsBroker) throws Exception
	{
		List scorecards = operationsBroker.getScorecardLiteOperation().getAllScorecardsForProjectId(projectId);

		Iterator iter = scorecards.iterator();
		while (iter.hasNext())
		{
			Scorecard scorecard = (Scorecard) iter.next();
			String code = scorecard.getScorecardCode();
			if (code != null)
				duplicateCheck.add(code);
		}
		
		scorecards = null;
	}
	
	/**
	 * Identical to testGetImportData; both return the unparsed importer bean from
	 * getImportConfigData.
	 */
	static public BatchImporterBean testGetImportConfigData(String importTableId, String cultureId, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchImporterException
	{
		final BatchImporterBean iBean = getImportConfigData(importTableId, cultureId, dataBean, operationsBroker, errorBroker);
		return iBean;
	}
}
