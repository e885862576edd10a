/*
 * Writes a project's scorecards, elements, attributes, cells and cell formats to batch CSV files,
 * limited by an optional filter file. outputFilteredData opens the writers, writes a header row to
 * each file, parses the filter into a BatchFilterBean and stores it on the output bean. It then
 * picks the scorecards to write: those the filter names, or every scorecard of the project. Next
 * it walks the scorecard tree depth-first, starting at the top-level scorecards, and writes each
 * scorecard found in that list. When the filter limits periods or periodicity, elements are kept
 * only if their from/to periods fit the user date range and the chosen period type. Later steps
 * read the filter bean and the cache bean's current period type, so both must be set before the
 * walk.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.filter;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchAttributeFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFilterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFilterDateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardFilterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.BatchCellFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchCellFormatFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchElementFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataOutputException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGenericException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOutputFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.DoOutputUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.OutputElementData;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.OutputScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsDebug;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class DoFilteredOutputSPMData {
	private static Logger logger = Logger.getLogger(DoFilteredOutputSPMData.class.getName());
	/**
	 * These are resource-bundle keys, not literal text; they are resolved through RB or passed to
	 * exception constructors that take keys.
	 */
	private static final String IMSG_GETTING_SCORECARD = "bmf.imsg.filter.getting.scorecard.txt";
	private static String EMSG_WHILE = "bmf.imsg.while.filter.txt";
	private static String IMSG_PERIOD_TYPES = "bmf.imsg.period.types.list.txt";
	private static String EMSG_FILTER_FILE_NOT_FOUND = "bmf.emsg.filter.file.not.found.txt";
	private static String EMSG_TIME_PERIOD_MISSING = "bmf.emsg.filter.time.period.missing.txt";
	private static String EMSG_SCORECARD_LIST_REASON = "bmf.emsg.list.scorecards.txt";
	private static final String IMSG_USER_START = "bmf.imsg.filter.user.start.date.txt";
	private static final String IMSG_USER_END = "bmf.imsg.filter.user.end.date.txt";
	private static final String IMSG_USER_PERIOD = "bmf.imsg.filter.user.periodicity.txt";
	private static final String IMSG_ALL_PERIODS = "bmf.imsg.filter.user.periodicity.all.txt";
	private static final String IMSG_ELEMENT_START = "bmf.imsg.filter.element.start.date.txt";
	private static final String IMSG_ELEMENT_END = "bmf.imsg.filter.element.end.date.txt";
	private static final String IMSG_FLOAT = "bmf.imsg.float.txt";
	private static final String IMSG_SCORECARD_NOT_FOUND_IN_FILTER = "bmf.imsg.filter.scorecard.not.found.in.filter.list.txt";
	private static final String SCORECARD_FILE = "bmf.object.output.file.scorecard.txt";
	private static final String OBJ_SCORECARD = "bmf.object.type.scorecard.txt";

	/**
	 * This formatter only renders dates for debug log lines, as month/day/year.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

	/**
	 * 
	 * @param filterFileString
	 *            possible empty string.
	 * @param outputBean
	 *            - the output bean
	 * @param template
	 *            - the template
	 * @throws UnsupportedEncodingException
	 * @throws SPMException
	 */
	public static void outputFilteredData(
			String filterFileString,
			BatchOutputSPMDataBean outputBean,
			Template template) throws UnsupportedEncodingException,
			SPMException {

		// The headers are stored on the output bean before anything is written, so the writer
		// helpers can read them from it.
		String[] headers = DoOutputUtil.getDataBuffer();
		outputBean.setHeaders(headers);
		BatchDataBean dataBean = outputBean.getDataBean();
		String projectId = outputBean.getProject().getId();
		String cultureId = outputBean.getTemplate().getDefaultCultureId();
		boolean displayShort = outputBean.isDisplayShort();
		OperationsObjectBroker operationsBroker = outputBean
				.getOperationsBroker();
		List filteredScorecards;
		List scorecards;

		try {
			// The writers come from the singleton file broker and use the data bean's input
			// encoding; the finally block closes them whatever happens.
			CSVWriter[] writers = getWriters(BatchOutputFileBroker.getInstance(), outputBean.getDataBean().getInputEncoding());
			writeHeaders(writers, headers);
			// Read the filter file

			BatchFilterBean filterBean = processFilterFile(
					filterFileString, outputBean);
			// The filter bean must be stored first: getScorecardList reads the scorecard GUIDs
			// from outputBean.getFilterBean(), and so do the date-range steps.
			outputBean.setFilterBean(filterBean);
			// With a scorecard filter, only the named scorecards are written. Otherwise every
			// scorecard of the project qualifies, so the tree walk writes all of them.
			if (filterBean.isScorecardFilter()) {
				filteredScorecards = getScorecardList(dataBean, operationsBroker, outputBean);
			}
			else {
				filteredScorecards = operationsBroker.getScorecardLiteOperation().getAllScorecardsForProjectId(projectId);
			}

			// Get the top-level scorecards of the project.
			scorecards = operationsBroker.getScorecardLiteOperation().getImmediateScorecardsForProjectId(projectId);
			// Date filtering is skipped only when the filter allows both all periods and all
			// period types. For example, a filter with a date range but any periodicity still goes
			// through filterScorecardsByDateRange.
			boolean isAllFilteringDone = false;
			if (filterBean.isAllPeriods() && filterBean.isAllPeriodTypes()) {
				isAllFilteringDone = true;
			}
			if (isAllFilteringDone) {
				filterOnlyByScorecardList(scorecards, filteredScorecards, template, outputBean, writers, displayShort, operationsBroker);
			}
			else {
				filterScorecardsByDateRange(scorecards, filteredScorecards, outputBean, writers, cultureId, displayShort, operationsBroker);
			}
		} catch (UnsupportedEncodingException uce) {
			// This keeps the encoding failure as its own exception type, so callers can tell it
			// apart from the SPMException that every other failure becomes.
			throw new UnsupportedEncodingException(uce.getMessage());
		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e.getMessage());
		} finally {
			// All broker output files are closed on both the success path and the failure path.
			BatchOutputFileBroker.getInstance().closeFiles();
			filteredScorecards = null;
			scorecards = null;
		}
	}

	/**
	 * Starts a depth-first walk at each top-level scorecard. The filtered list decides only which
	 * scorecards are written, not which are visited, so a listed child under an unlisted parent is
	 * still output.
	 */
	private static void filterOnlyByScorecardList(List scorecards,
			List filteredScorecards, Template template,
			BatchOutputSPMDataBean outputBean, CSVWriter[] writers,
			boolean displayShort, OperationsObjectBroker operationsBroker)
			throws BatchOutputFileException, BatchObjectNotFoundException,
			Exception {
		Iterator iter = scorecards.iterator();
		while (iter.hasNext()) {
			Scorecard scorecard = (Scorecard)iter.next();
			processScorecard(scorecard, filteredScorecards, outputBean, writers, template, operationsBroker);
		}
	}
	/**
	 * Writes one scorecard row and then all elements of its container, with no date or period
	 * checks. Any failure while writing the scorecard row becomes a BatchOutputFileException
	 * naming the scorecard file. The method then recurses into the children whether or not this
	 * scorecard was written, so output order is parent before children.
	 */
	private static void processScorecard(Scorecard scorecard, 
										 List filteredScorecards,
										 BatchOutputSPMDataBean outputBean,
										 CSVWriter[] writers,
										 Template template, 
										 OperationsObjectBroker operationsBroker) throws BatchOutputFileException, BatchObjectNotFoundException, Exception {
		String scorecardId = scorecard.getId();
		String cultureId = template.getDefaultCultureId();
		// Membership is decided by exact id match against the filtered list; a blank id never
		// matches.
		if (isScorecardInList(scorecardId, filteredScorecards)) {
			try {
				OutputScorecardData.outputScorecardData(scorecard, outputBean, writers[0], template, cultureId, 
					outputBean.isDisplayShort(), operationsBroker);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new BatchOutputFileException(SCORECARD_FILE,
												   OBJ_SCORECARD);
			}
			// Elements are loaded through BatchBrokerUtilElement, which takes a message key used
			// to describe the step if loading fails.
			List eData = BatchBrokerUtilElement.getElementsForContainer(operationsBroker,
																						scorecardId,
																						"bmf.imsg.while.elements.txt");
			OutputElementData.outputForContainer(outputBean,
												 scorecardId, 
												 scorecard.getName(cultureId), 
												 writers, eData,
												 outputBean.getDataBean().getCacheBean(),
												 outputBean.isDisplayShort(),
												 operationsBroker);
		}
		
		// See if there are child scorecards
		List childScorecards = operationsBroker.getScorecardLiteOperation().getImmediateChildScorecardsForScorecardId(scorecardId);
		// Each child is visited the same way, so the whole subtree is reached even when this
		// scorecard was skipped.
		Iterator iter = childScorecards.iterator();
		while (iter.hasNext()) {
			Scorecard childScorecard = (Scorecard)iter.next();
			processScorecard(childScorecard, filteredScorecards, outputBean, writers, template, operationsBroker);
		}
	}
	/**
	 * getPeriodType must run first: besides returning the type, it sets the cache bean's current
	 * period type, which getValidElements reads. The time periods for the user range are stored on
	 * the output bean for the element writers. Project-level elements, when requested, are written
	 * before any scorecard.
	 */
	private static void filterScorecardsByDateRange(List scorecards,
			List filteredScorecards, BatchOutputSPMDataBean outputBean,
			CSVWriter[] writers, String cultureId,
			boolean displayShort, OperationsObjectBroker operationsBroker) throws SPMException, IOException, Exception {
		Template template = outputBean.getTemplate();
		BatchFilterBean filterBean = outputBean.getFilterBean();
		TimePeriods tps;
		tps = outputBean.getDataBean().getCacheBean().getTps();
		PeriodType periodType = getPeriodType(filterBean, outputBean);
		outputBean.setTimePeriodsForDateRange(getTimePeriodsForDateRange(tps, filterBean, periodType));
		
		
		// Project-level elements belong to the project id itself, not to any scorecard, so the
		// tree walk below never reaches them.
		if (filterBean.isIncludeProjectElements()) {
			filterForProjectElements(filterBean, cultureId, tps, template,
					outputBean, writers, displayShort, operationsBroker);
		}
		Iterator iter = scorecards.iterator();
		while (iter.hasNext()) {
			Scorecard scorecard = (Scorecard)iter.next();
			processScorecardDateRange(scorecard, 
									  filteredScorecards, 
									  outputBean, 
									  writers, 
									  template, 
									  cultureId, 
									  tps,
									  displayShort, operationsBroker);
		}
	}
	/**
	 * Works like processScorecard, except that elements are loaded straight from the element
	 * operation and passed through getValidElements. The scorecard row is written even when none
	 * of its elements survive. Exceptions from the writers propagate without wrapping.
	 */
	private static void processScorecardDateRange(Scorecard scorecard, 
			 List filteredScorecards,
			 BatchOutputSPMDataBean outputBean,
			 CSVWriter[] writers,
			 Template template, 
			 String cultureId,
			 TimePeriods tps,
			 boolean displayShort, OperationsObjectBroker operationsBroker) throws Exception
	{
		String scorecardId = scorecard.getId();
		if (isScorecardInList(scorecardId, filteredScorecards)) {
			OutputScorecardData.outputScorecardData(scorecard, outputBean,
					writers[0],template, cultureId, displayShort, operationsBroker);
			List elements = operationsBroker.getElementOperation().getElementsForContainerId(scorecardId);
			// With no elements at all, only the scorecard row is written for this container.
			if ((elements != null && !elements.isEmpty())) {
				List elementsToKeep = getValidElements(elements, tps, outputBean);
				// outputForContainer is called only when at least one element passed the filter.
				if ((!elementsToKeep.isEmpty()) && (elementsToKeep.size() > 0)) {
					OutputElementData.outputForContainer(
							outputBean,
							scorecardId,
							scorecard.getName(cultureId), 
							writers, elementsToKeep,
							outputBean.getDataBean().getCacheBean(),
							displayShort,
							operationsBroker);
				}
			}
		}
		
		// See if there are child scorecards
		List childScorecards = operationsBroker.getScorecardLiteOperation().getImmediateChildScorecardsForScorecardId(scorecardId);
		Iterator iter = childScorecards.iterator();
		while (iter.hasNext()) {
			Scorecard childScorecard = (Scorecard)iter.next();
			processScorecardDateRange(childScorecard, filteredScorecards, outputBean, writers, template, cultureId, tps, displayShort, operationsBroker);
		}

	}
	/**
	 * Applies the same element filtering to elements whose container is the project, and writes
	 * them under the project's name in the given culture.
	 */
	private static void filterForProjectElements(
			BatchFilterBean filterBean,
			String cultureId,
			 TimePeriods tps,
			Template template, 
			BatchOutputSPMDataBean outputBean, CSVWriter[] writers,
			boolean displayShort, OperationsObjectBroker operationsBroker) throws SPMException, IOException, Exception {
		String projectId = outputBean.getProject().getId();
		List projectElements = operationsBroker.getElementOperation().getElementsForContainerId(projectId);
		List elementsToKeep = getValidElements(projectElements, tps, outputBean);
		if (elementsToKeep != null && !elementsToKeep.isEmpty()) {
			OutputElementData.outputForContainer(outputBean,
					projectId,
					outputBean.getProject().getName(cultureId), 
					writers, elementsToKeep,
					outputBean.getDataBean().getCacheBean(),
					displayShort,
					operationsBroker);
		}
	}
	/**
	 * An unset from or to date in the filter is passed on as null, and so is periodType when all
	 * period types are allowed. How nulls are handled is up to TimePeriods.getTimePeriods.
	 */
	private static List getTimePeriodsForDateRange(
			TimePeriods tps,
			BatchFilterBean filterBean, 
			PeriodType periodType) {
		Date end = null;
		Date start = null;
		GregorianCalendar cal = filterBean.getFdDate(); 
		if (cal != null) {
			start = cal.getTime();
		}
		cal = filterBean.getTdDate();
		if (cal != null) {
			end = cal.getTime();
		}
		List timePeriodsForDateRange = tps.getTimePeriods(start, end, periodType);
		return timePeriodsForDateRange;
	}
	/**
	 * Returns the elements that pass the filter, in input order. When the periodicity is
	 * restricted, an element is dropped if its period type differs from the current period type id
	 * (case-insensitive). An element whose from or to period id does not resolve is logged and
	 * dropped. All remaining elements go through isValidElementForFilter.
	 */
	private static List getValidElements(List elementsForContainer,
										 TimePeriods tps,
										 BatchOutputSPMDataBean outputBean) {
		BatchFilterBean filterBean = outputBean.getFilterBean();
		BatchFilterDateBean filterDateBean = new BatchFilterDateBean();
		List validElements = new ArrayList();
		boolean isAllPeriodTypes = filterBean.isAllPeriodTypes();
		String periodTypeName = filterBean.getPeriodicity();
		String periodTypeId;
		
		if (!isAllPeriodTypes) {
			// This relies on getPeriodType having already set the current period type on the cache
			// bean; when all types are allowed, that value is null and is not read.
			periodTypeId = outputBean.getDataBean().getCacheBean().getCurrentPeriodType().getId();
		}
		else {
			periodTypeId = null;
		}
		
		Iterator iter = elementsForContainer.iterator();
		while (iter.hasNext()) {
			Element element = (Element)iter.next();
			if (!isAllPeriodTypes) {
				// The element's period type is compared with the period type id, not with the
				// periodicity name from the filter.
				if (!element.getPeriodType().equalsIgnoreCase(periodTypeId)) {
					continue;
				}
			}

			filterDateBean = getElementPeriods(element, tps);
			
			// An unresolved period id drops only this element, with an error line naming the id;
			// the rest of the list is still processed.
			if (filterDateBean.isMissingTimePeriod()) {
				StringBuffer sb = new StringBuffer(100);
				sb.append(RB.getString(EMSG_TIME_PERIOD_MISSING)).append(" ");
				sb.append(filterDateBean.getMissingValue());
				logger.error(sb.toString());
				continue;
			}
			if (isValidElementForFilter(filterBean, filterDateBean, periodTypeName, isAllPeriodTypes)) {
				validElements.add(element);
			}
		}
		return validElements;
	}
	private static boolean isValidElementForFilter(
			BatchFilterBean filterBean,
			BatchFilterDateBean filterDateBean, 
			String periodTypeName, boolean isAllPeriodTypes) 
	{
		boolean okSoFar = true;
		// The debug block only logs the user bounds and periodicity; it does not change the
		// result.
		boolean debug = logger.isDebugEnabled();
		GregorianCalendar userStart = filterBean.getFdDate();
		GregorianCalendar userEnd = filterBean.getTdDate();
		String userPeriodType = filterBean.getPeriodicity();
		if (debug) {
			String value;
			if (userStart != null) {
				value = sdf.format(userStart.getTime());
			}
			else {
				// A null user bound is logged as "Float", meaning that side of the user range is
				// open.
				value = "Float";
			}
			logger.debug(BatchOperationsDebug.getInfoMessage(
					IMSG_USER_START, 
					true, 
					value, 
					false));
			if (userEnd != null) {
				value = sdf.format(userEnd.getTime());
			}
			else {
				value = "Float";
			}

			logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_USER_END, true, value, false));
			
			if (isAllPeriodTypes) {
				logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_USER_PERIOD, 
						true, 
						IMSG_ALL_PERIODS,
						true));
			}
			else {
				logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_USER_PERIOD, true, userPeriodType, false));
			}
		}

		// If the filter covers all periods, or the element has neither a from nor a to period, the
		// date checks are skipped and only periodicity is tested. Periodicity passes when all
		// types are allowed, when the names match, or when the user periodicity is "Multiyear" in
		// any case.
		if (filterBean.isAllPeriods() || filterDateBean.isAllPeriods()) {
			// Take any periodicity the user picked
			if (isAllPeriodTypes || userPeriodType.equalsIgnoreCase(periodTypeName)) {
				return true;
			}
			//We need to be careful here about Multiyear periodicity
			else if (userPeriodType.equalsIgnoreCase("Multiyear")) {
				return true;
			}
			else {
				return false;
			}
		}

		// A null element bound means that side of the element range is open.
		GregorianCalendar elementStart = filterDateBean.getGFromStart();
		GregorianCalendar elementEnd = filterDateBean.getGToEnd();

		if (debug) {
			if (elementStart != null) {
				String value = sdf.format(elementStart.getTime());
				logger.debug(BatchOperationsDebug.getInfoMessage(
						IMSG_ELEMENT_START, 
						true, 
						value, 
						false));
			}
			else {
				logger.debug(BatchOperationsDebug.getInfoMessage(
										IMSG_ELEMENT_START, 
										true, 
										IMSG_FLOAT, 
										true));
			}
			if (elementEnd != null) {
				String value = sdf.format(elementEnd.getTime());
				logger.debug(BatchOperationsDebug.getInfoMessage(
										IMSG_ELEMENT_END, 
										true, 
										value, 
										false));
			}
			else {
				logger.debug(BatchOperationsDebug.getInfoMessage(
										IMSG_ELEMENT_END, 
										true, 
										IMSG_FLOAT, 
										true));
			}
		}
		// Both user bounds are set, so a closed-range overlap test applies. The float-start and
		// float-end checks below run only when their user bound is null.
		if (userStart != null && userEnd != null) {
			okSoFar = isNonFloatUserDateRange(userStart, userEnd, elementStart, elementEnd);
		}
		
		if (!okSoFar) {
			return false;
		}

		// Lets see if we have a float start
		if (userStart == null)	{
			// A null user start means only the user end date constrains the element.
			okSoFar = isFloatStartUserDateRange(userEnd, elementStart, elementEnd);
		}
		
		if (!okSoFar) {
			return false;
		}
		
		// See if we have a floating end
		if (userEnd == null) {
			// Can the end fall within the range
			okSoFar = isFloatEndUserDateRange(userStart, elementStart, elementEnd);
		}
		
		if (!okSoFar) {
			return false;
		}
		if (okSoFar) {
			// Last check after the dates pass. As called from getValidElements, periodTypeName is
			// the filter's own periodicity, the same value as userPeriodType.
			if (isAllPeriodTypes) {
				return true;  
			}
			else if (userPeriodType.equalsIgnoreCase(periodTypeName)) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}
	/**
	 * The user start is given and the end is open. For an element bounded on both sides, the user
	 * start must lie within it, ends included. For example, element days 10 to 30 accepts a user
	 * start of 10, 20 or 30, but not 5 or 31. An element with no start always passes. An element
	 * with no end needs a user start on or after the element start.
	 */
	private static boolean isFloatEndUserDateRange(
			GregorianCalendar userStart,
			GregorianCalendar elementStart,
			GregorianCalendar elementEnd) {
		if (elementStart != null && elementEnd != null) {
			if (userStart.equals(elementStart) || userStart.equals(elementEnd)) {
				return true;
			}
			if (userStart.after(elementStart) && userStart.before(elementEnd)) {
				return true;
			}
		}
		else {
			if (elementStart == null) {
				return true;
			}
			else if (elementEnd == null) {
				if (userStart.equals(elementStart) || userStart.after(elementStart)) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * The user end is given and the start is open. For an element bounded on both sides, the user
	 * end must lie within it, ends included. An element with no start needs a user end on or
	 * before the element end. An element with no end always passes.
	 */
	private static boolean isFloatStartUserDateRange(GregorianCalendar userEnd,
													 GregorianCalendar elementStart,
													 GregorianCalendar elementEnd) {
		if (elementStart != null && elementEnd != null) {
			if (userEnd.equals(elementStart) || userEnd.equals(elementEnd)) {
				return true;
			}
			if (userEnd.after(elementStart) && userEnd.before(elementEnd)) {
				return true;
			}

		}
		else {
			if (elementStart == null) {
				if (userEnd.equals(elementEnd) || userEnd.before(elementEnd)) {
					return true;
				}
			}
			else if (elementEnd == null) {
				return true;
			}
		}
		return false;
	}
	/**
	 * got1 and got2 must both hold. For a bounded element they reduce to userStart <= elementEnd
	 * and userEnd >= elementStart, the inclusive overlap test. For example, user 10–20 and element
	 * 15–30 give 10 <= 30 and 20 >= 15, so true; user 1–5 against 15–30 fails because 5 < 15. A
	 * null element bound makes its side pass.
	 */
	private static boolean isNonFloatUserDateRange(
			GregorianCalendar userStart,
			GregorianCalendar userEnd,
			GregorianCalendar elementStart,
			GregorianCalendar elementEnd) {
		
		boolean got2 = false;
		boolean got1 = false;


		// First of all the user date range needs to overlap with existing range
		if (elementStart == null) {
			// OK we will allow this one.
			got1 = true;
		}
		else if (elementEnd == null) {
			// Make sure that the user end date is After or equal to the in progress start date
			if (userEnd.equals(elementStart) || userEnd.after(elementStart)) {
				got1 = true;
			}
		}
		else {
			// Both dates are defined.
			// Make sure that the user start date is before the in progress end date
			if (userStart.equals(elementEnd) || userStart.before(elementEnd)) {
				got1 = true;
			}
		}

		if (elementEnd == null) {
			got2 = true;
		}
		else if (elementStart == null) {
			// Check the user start date
			if (userStart.equals(elementEnd) || userStart.before(elementEnd)) {
				got2 = true;
			}
		}
		else {
			if (userEnd.equals(elementStart) || userEnd.after(elementStart)) {
				got2 = true;
			}
		}
		
		if (got1 && got2) {
			return true;
		}

		return false;
	}


	/**
	 * Turns the element's from/to period ids into calendar bounds through tps. If both ids are
	 * null, the element is flagged all-periods. A single null id leaves that bound null, which the
	 * range checks treat as open. If an id does not resolve, the element is flagged missing and
	 * the id is recorded; when both fail, the to id is the one kept, because it is set last.
	 */
	private static BatchFilterDateBean getElementPeriods(Element element,
														 TimePeriods tps) {
		BatchFilterDateBean filterDateBean = new BatchFilterDateBean();

		String fromString = element.getFromPeriodId();
		String toString = element.getToPeriodId();

		if (fromString == null && toString == null) {
			// Must be able to pass through the any filter
			filterDateBean.setAllPeriods(true);
		}
		else {
			if (fromString != null) {
				TimePeriod timePeriod = tps.getTimePeriod(fromString);
				if (timePeriod == null) {
					filterDateBean.setMissingTimePeriod(true);
					filterDateBean.setMissingValue(fromString);
				}
				else {
					filterDateBean.setGFromStart(getStartGDate(tps, timePeriod));
				}
			}

			if (toString != null) {
				TimePeriod timePeriod = tps.getTimePeriod(toString);
				if (timePeriod == null) {
					filterDateBean.setMissingTimePeriod(true);
					filterDateBean.setMissingValue(toString);
				}
				else {
					filterDateBean.setGToEnd(getEndGDate(tps, timePeriod));
				}
			}
		}
		return filterDateBean;
	}

	/**
	 * Get start date as a GregorianCalendar object
	 * @param tps - collection of time periods
	 * @param timePeriod - time period
	 * @return - GregorianCalendar object with start date set for time period
	 */
	private static GregorianCalendar getStartGDate(
			TimePeriods tps, TimePeriod timePeriod) {
		Date start = tps.getStartDate(timePeriod);
		GregorianCalendar gStart = BatchPeriodUtil.getGregorianDate(start);
		return gStart;
	}

	/**
	 * Get end date as a GregorianCalendar object 
	 * @param tps - collection of time periods
	 * @param timePeriod - time period
	 * @return - GregorianCalendar object with end date set for time period
	 */
	private static GregorianCalendar getEndGDate(
			TimePeriods tps, TimePeriod timePeriod) {
		Date end = tps.getEndDate(timePeriod);
		GregorianCalendar gEnd = BatchPeriodUtil.getGregorianDate(end);
		return gEnd;
	}

	/**
	 * A blank path returns a BatchFilterBean with its default settings. A path that does not exist
	 * is logged and thrown as an SPMException with the path in the message. Otherwise the parser
	 * fills the filter bean from the file and is also given the output bean.
	 */
	private static BatchFilterBean processFilterFile(
			String filterFileString, BatchOutputSPMDataBean outputBean) throws SPMException {
		BatchFilterBean filterBean = new BatchFilterBean();
		if (!Utility.isBlank(filterFileString)) {
			File filterFile = new File(filterFileString);
			if (!filterFile.exists()) {
				Object args[] = new Object[1];
				args[0] = filterFileString;
				String emsg = RB.formatString(EMSG_FILTER_FILE_NOT_FOUND, args);
				logger.error(emsg);
				throw new SPMException(emsg);
			}
			BatchFilterFileIO.parseFilterData(filterFile,  outputBean, filterBean);
		}
		return filterBean;
	}
	/**
	 * Loads all project scorecards once, then looks up each filter GUID in filter order by exact
	 * id, taking the first match. One unknown id throws BatchObjectNotFoundException carrying that
	 * filter line's number, which aborts the whole output. A GUID listed twice adds the same
	 * scorecard twice, which does not change membership checks.
	 */
	private static List getScorecardList(BatchDataBean dataBean, 
										 OperationsObjectBroker operationsBroker,
										 BatchOutputSPMDataBean outputBean)
											 throws BatchObjectNotFoundException, 
											 BatchOperationsGenericException 
	{
		Scorecard scorecard = null;
		boolean debug = logger.isDebugEnabled();
		List scorecards = new ArrayList();
		List allScorecards = null;
		
		try {
			allScorecards = 
						operationsBroker.getScorecardLiteOperation().getAllScorecardsForProjectId(outputBean.getProject().getId());	
		}
		catch (Exception e) {
			// A failure while listing scorecards is logged with its original cause and rethrown as
			// a generic exception built from message keys.
			logger.error(e);
			throw new BatchOperationsGenericException(EMSG_SCORECARD_LIST_REASON, EMSG_WHILE);
		}
		
		Iterator iter = outputBean.getFilterBean().getScorecardGUIDs().iterator();
		while (iter.hasNext()) {
			BatchScorecardFilterBean sfBean = (BatchScorecardFilterBean)iter.next();
			String scorecardId = sfBean.getScorecardId();
			if (debug) {
				logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_GETTING_SCORECARD, true, scorecardId, false));
			}
			Iterator iter2 = allScorecards.iterator();
			boolean found = false;
			while (iter2.hasNext() && !found) {
				scorecard = (Scorecard)iter2.next();
				if (scorecard.getId().equals(scorecardId)) {
					found = true;
					scorecards.add(scorecard);
				}
			}
			
			if (!found) {
				throw new BatchObjectNotFoundException("bmf.object.input.file.filter.txt", "bmf.header.scorecard.id.txt", EMSG_WHILE, sfBean.getLineNumber()); 
			}
		}
		allScorecards = null;
		return scorecards;
	}

	private static CSVWriter[] getWriters(BatchOutputFileBroker outputBroker,
			String encoding) throws UnsupportedEncodingException, BatchOutputFileException, BatchDataOutputException {
		// The writers sit in fixed slots: 0 for scorecards, 1 for elements, 2 for attributes, 3
		// for cells and 6 for cell formats. The other slots stay null here, and writeHeaders and
		// the scorecard writer index the same slots.
		CSVWriter[] writers = new CSVWriter[8];
		writers[0] = outputBroker.getScorecardWriter(encoding);
		writers[1] = outputBroker.getElementWriter(encoding);
		writers[2] = outputBroker.getAttributeWriter(encoding);
		writers[3] = outputBroker.getCellWriter(encoding);
		writers[6] = outputBroker.getCellFormatWriter(encoding);
		return writers;
	}

	/**
	 * Writes one header row to each open file, using the same slot numbers as getWriters.
	 */
	private static void writeHeaders(CSVWriter[] writers, String[] headers) throws IOException
	{
		BatchScorecardFileIO.writeScorecardHeader(writers[0], false);
		BatchElementFileIO.writeElementHeader(writers[1], false);
		BatchAttributeFileIO.writeAttributeHeader(writers[2], false);
		BatchCellFileIO.writeCellHeader(writers[3], false);
		BatchCellFormatFileIO.writeCellFormatHeader(writers[6], false);

	}
	/**
	 * With all period types allowed, this returns null and clears the cache bean's current period
	 * type. Otherwise it resolves the filter periodicity name through the cache and stores the
	 * result as the current period type for getValidElements. An unknown name throws
	 * BatchObjectNotFoundException before any element is filtered.
	 */
	private static PeriodType getPeriodType(BatchFilterBean filterBean,
			 BatchOutputSPMDataBean outputBean) throws BatchObjectNotFoundException, BatchOperationsInitException, IOException, SPMException {
		BatchCacheBean cacheBean = outputBean.getDataBean().getCacheBean();
		PeriodType periodType;
		if (filterBean.isAllPeriodTypes()) {
			periodType = null;
			cacheBean.setCurrentPeriodType(null);
		}
		else {
			periodType = BatchPeriodUtil.getPeriodTypeFromName(filterBean.getPeriodicity(), cacheBean);
			if (periodType == null) {
				throw new BatchObjectNotFoundException("bmf.header.periodicity.txt",
					 					   IMSG_PERIOD_TYPES, 
					 					   EMSG_WHILE);
			}
			
			cacheBean.setCurrentPeriodType(periodType);
		}
		return periodType;
	}
	/**
	 * A linear scan by exact id. A blank id returns false without logging. Each miss logs one info
	 * line, so during the tree walk every unlisted scorecard produces a message.
	 */
	private static boolean isScorecardInList(String scorecardId, List scorecards) {
		if (Utility.isBlank(scorecardId)) {
			return false;
		}
		
		Iterator iter = scorecards.iterator();
		boolean found = false;
		while (iter.hasNext() && !found) {
			Scorecard scorecard = (Scorecard)iter.next();
			if (scorecard.getId().equals(scorecardId)) {
				found = true;
			}
		}
		if (!found && logger.isInfoEnabled()) {
			Object[] args = new Object[1];
			args[0] = scorecardId;
			logger.info(RB.formatString(IMSG_SCORECARD_NOT_FOUND_IN_FILTER, args));
		}
		return found;
	}
}
