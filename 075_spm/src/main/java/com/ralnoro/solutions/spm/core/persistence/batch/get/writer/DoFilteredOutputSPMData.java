/*
 * Writes a filtered export of a project's scorecards, elements, attributes, cells and cell formats
 * to CSV writers taken from the output broker. outputFilteredData parses an optional filter file
 * into a BatchFilterBean and stores it on the output bean. It then builds the list of scorecards
 * to include and walks the scorecard tree depth-first, starting from the project's immediate
 * scorecards. When the filter covers all periods and all period types, only scorecard membership
 * is checked. Otherwise the period type and matching time periods are stored on the cache and
 * output beans first, and each container's elements are kept only if their from/to periods fit the
 * user's date range and periodicity. The output bean carries shared state (filter bean, cache
 * bean, brokers) that later steps read back, so the order of the set calls matters.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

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
import com.ralnoro.solutions.spm.core.persistence.batch.get.filter.BatchFilterFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsDebug;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * All members are static; the only shared state is the logger and the debug date format.
 */
public class DoFilteredOutputSPMData {
	private static Logger logger = Logger.getLogger(DoFilteredOutputSPMData.class
			.getName());
	/**
	 * Resource-bundle keys, resolved through RB or BatchOperationsDebug rather than shown as
	 * written.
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
	
	/**
	 * Keys handed to BatchOutputFileException when a scorecard row cannot be written.
	 */
	private static final String SCORECARD_FILE = "bmf.object.output.file.scorecard.txt";
	private static final String OBJ_SCORECARD = "bmf.object.type.scorecard.txt";
	
	
	/**
	 * Used only to format dates in debug messages.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");


	
	
	/**
	 * The filter bean must be set on outputBean before getScorecardList and the later filters run,
	 * because they read it back from there. Any exception, including a missing filter file or an
	 * unknown scorecard id, is logged and rethrown as an SPMException that carries only its
	 * message. The finally block closes the broker's files on success and on failure alike.
	 */
	public static void outputFilteredData(String filterFileString, BatchOutputSPMDataBean outputBean, Template template) throws SPMException {
		String[] headers = DoOutputUtil.getDataBuffer();
		outputBean.setHeaders(headers);
		BatchDataBean dataBean = outputBean.getDataBean();
		String projectId = outputBean.getProject().getId();
		String cultureId = outputBean.getTemplate().getDefaultCultureId();
		OperationsObjectBroker operationsBroker = outputBean.getOperationsBroker();
		List filteredScorecards = null;
		List scorecards = null;
		
		try {
			// Headers are written before the filter is parsed, so a filter error is raised after
			// the header rows have already gone out.
			CSVWriter[] writers = getWriters(outputBean.getOutputBroker());
			writeHeaders(writers, headers);
			BatchFilterBean filterBean = processFilterFile(filterFileString, outputBean);
			outputBean.setFilterBean(filterBean);
			//1.Get a list of all scorecards to be output.
			if (filterBean.isScorecardFilter()) {
				filteredScorecards = getScorecardList(dataBean, operationsBroker, outputBean);
			} else {
				filteredScorecards = operationsBroker.getScorecardLiteOperation().getAllScorecardsForProjectId(projectId);				
			}	
			//2. Get a list of only the immediate children scorecards
			
			scorecards = operationsBroker.getScorecardLiteOperation().getImmediateScorecardsForProjectId(projectId);
		
			//3.  Loop through the top level scorecards.  If the scorecard is in the list from #1
			//	a.  Output the scorecard data
			//	b.  Output the element and cell data for the scorecard
			//4.  Get any child containers found under the scorecard
			//	a.  If child is a scorecard and it's in the list from #1, output. 
			boolean isAllFilteringDone = false;
			// The membership-only walk is taken only when both period checks are off. For example,
			// all periods combined with one periodicity still goes through the date-range path, so
			// elements are filtered by period type.
			if ((filterBean.isAllPeriods()) && (filterBean.isAllPeriodTypes())) {
				isAllFilteringDone = true;
			}
			if (isAllFilteringDone ) {
				filterOnlyByScorecardList(scorecards, filteredScorecards, template, outputBean, writers, operationsBroker);
			}
			else {
				filterScorecardsByDateRange(scorecards, filteredScorecards, outputBean, writers, cultureId, operationsBroker);
			}

		} catch (Exception e) {
			logger.error(e);
			throw new SPMException(e.getMessage());
		} finally {
			outputBean.getOutputBroker().closeFiles();
			filteredScorecards= null;
			scorecards = null;
		}

	}

	/**
	 * Visits each top-level scorecard in list order; processScorecard recurses into its
	 * descendants.
	 */
	private static void filterOnlyByScorecardList(List scorecards, List filteredScorecards, Template template, BatchOutputSPMDataBean outputBean, CSVWriter[] writers, OperationsObjectBroker operationsBroker) throws BatchOutputFileException, BatchObjectNotFoundException, Exception {
		Iterator iter = scorecards.iterator();
		while (iter.hasNext()) {
			Scorecard scorecard = (Scorecard)iter.next();
			processScorecard(scorecard, filteredScorecards, outputBean, writers, template, operationsBroker);
		}
	}

	/**
	 * Depth-first: a listed scorecard's row and its elements are written before its children are
	 * visited. Children are visited whether or not the parent is listed, so a listed scorecard
	 * under an unlisted one is still output. Elements are not filtered by period here.
	 */
	private static void processScorecard(Scorecard scorecard, List filteredScorecards, BatchOutputSPMDataBean outputBean, CSVWriter[] writers, Template template, OperationsObjectBroker operationsBroker) throws BatchOutputFileException, BatchObjectNotFoundException, Exception {
		String scorecardId = scorecard.getId();
		String cultureId = template.getDefaultCultureId();
		if (isScorecardInList(scorecardId, filteredScorecards)) {
			// A failure while writing the scorecard row is logged with its cause and replaced by a
			// BatchOutputFileException that names the scorecard file and object type.
			try {
				
				DoOutputUtil.outputScorecardData(scorecard, outputBean, writers[0], template, cultureId, operationsBroker);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new BatchOutputFileException(SCORECARD_FILE, OBJ_SCORECARD);
			}
			List eData = BatchBrokerUtilElement.getElementsForContainer(operationsBroker, scorecardId, "bmf.imsg.while.elements.txt");
			DoOutputUtil.outputElementDataForContainer(outputBean, scorecardId, scorecard.getName(cultureId), writers, eData, outputBean.getDataBean().getCacheBean(), operationsBroker);
		}
		List childScorecards = operationsBroker.getScorecardLiteOperation().getImmediateChildScorecardsForScorecardId(scorecardId);
		Iterator iter = childScorecards.iterator();
		while (iter.hasNext()) {
			Scorecard childScorecard = (Scorecard)iter.next();
			processScorecard(childScorecard, filteredScorecards, outputBean, writers, template, operationsBroker);
		}		
	}

	/**
	 * Sets the cache's current period type and the output bean's time periods for the range before
	 * any element is checked, since getValidElements reads the current period type from the cache.
	 * When requested, project-level elements are written before any scorecard.
	 */
	private static void filterScorecardsByDateRange(List scorecards, List filteredScorecards, BatchOutputSPMDataBean outputBean, CSVWriter[] writers, String cultureId, OperationsObjectBroker operationsBroker) throws SPMException, IOException, Exception {
		Template template = outputBean.getTemplate();
		BatchFilterBean filterBean = outputBean.getFilterBean();
		TimePeriods tps = outputBean.getDataBean().getCacheBean().getTps();
		PeriodType periodType = getPeriodType(filterBean, outputBean);
		outputBean.setTimePeriodsForDateRange(getTimePeriodsForDateRange(tps, filterBean, periodType));
	
		if (filterBean.isIncludeProjectElements()) {
			filterForProjectElements(filterBean, cultureId, tps, template, outputBean, writers, operationsBroker);			
		}
		Iterator iter = scorecards.iterator();
		while (iter.hasNext()) {
			Scorecard scorecard = (Scorecard)iter.next();
			processScorecardDateRange(scorecard, filteredScorecards, outputBean, writers, template, cultureId, tps, operationsBroker);
		}					
	}

	/**
	 * Follows the same depth-first walk as processScorecard, but a listed scorecard's elements
	 * pass through getValidElements, and element output is skipped when none survive. Unlike
	 * processScorecard, exceptions from writing the scorecard row propagate unwrapped.
	 */
	private static void processScorecardDateRange(Scorecard scorecard, List filteredScorecards, BatchOutputSPMDataBean outputBean, CSVWriter[] writers, Template template, String cultureId, TimePeriods tps, OperationsObjectBroker operationsBroker) throws Exception {
		String scorecardId = scorecard.getId();
		if (isScorecardInList(scorecardId, filteredScorecards)) {
			DoOutputUtil.outputScorecardData(scorecard, outputBean, writers[0], template, cultureId, operationsBroker);
			List elements = operationsBroker.getElementOperation().getElementsForContainerId(scorecardId);
			if ((elements != null) && (!elements.isEmpty())) {
				List elementsToKeep = getValidElements(elements,  tps, outputBean);
				if ((!elementsToKeep.isEmpty()) && (elementsToKeep.size() > 0)) {
					DoOutputUtil.outputElementDataForContainer(outputBean, scorecardId, scorecard.getName(cultureId), writers, elementsToKeep, outputBean.getDataBean().getCacheBean(), operationsBroker);
				}					
			}
		}
		
		List childScorecards = operationsBroker.getScorecardLiteOperation().getImmediateChildScorecardsForScorecardId(scorecardId);
		Iterator iter = childScorecards.iterator();
		while (iter.hasNext()) {
			Scorecard childScorecard = (Scorecard)iter.next();
			processScorecardDateRange(childScorecard, filteredScorecards, outputBean, writers, template, cultureId, tps, operationsBroker);
		}		
	}

	/**
	 * Handles elements whose container is the project itself; they are written under the project's
	 * id and its name in the given culture.
	 */
	private static void filterForProjectElements(BatchFilterBean filterBean, String cultureId, TimePeriods tps, Template template, BatchOutputSPMDataBean outputBean, CSVWriter[] writers, OperationsObjectBroker operationsBroker) throws SPMException, IOException, Exception {
		String projectId = outputBean.getProject().getId();
		List projectElements = operationsBroker.getElementOperation().getElementsForContainerId(projectId);
		List elementsToKeep = getValidElements(projectElements, tps, outputBean);
		if ((elementsToKeep != null) && (!elementsToKeep.isEmpty())) {
			DoOutputUtil.outputElementDataForContainer(outputBean, projectId, outputBean.getProject().getName(cultureId), writers, elementsToKeep, outputBean.getDataBean().getCacheBean(), operationsBroker);
		}					
	}

	/**
	 * A null filter calendar is passed on as a null bound, and the period type is null when all
	 * period types were requested.
	 */
	private static List getTimePeriodsForDateRange(TimePeriods tps, BatchFilterBean filterBean, PeriodType periodType) {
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
	 * Filters in two stages. When one periodicity is requested, an element whose period type id
	 * differs (ignoring case) from the cache's current period type is dropped. The element's
	 * from/to periods are then resolved to dates and checked against the user range. An element
	 * whose period id is not among the time periods is logged and dropped rather than failing the
	 * run. Input order is kept.
	 */
	private static List getValidElements(List elementsForContainer, TimePeriods tps,  BatchOutputSPMDataBean outputBean) {
		BatchFilterBean filterBean = outputBean.getFilterBean();
		BatchFilterDateBean filterDateBean = new BatchFilterDateBean();
		List validElements = new ArrayList();
		boolean isAllPeriodTypes = filterBean.isAllPeriodTypes();
		String periodTypeName = filterBean.getPeriodicity();
		String periodTypeId = null;
		// getPeriodType set the current period type earlier in filterScorecardsByDateRange; it is
		// read only when a single periodicity is filtered.
		if (!isAllPeriodTypes) {
			periodTypeId = outputBean.getDataBean().getCacheBean().getCurrentPeriodType().getId();
		}
			
		Iterator iter = elementsForContainer.iterator();
		while (iter.hasNext()) {
			Element element = (Element)iter.next();
			//Check the period type first
			if ((!isAllPeriodTypes) && (!element.getPeriodType().equalsIgnoreCase(periodTypeId))) {
				continue;
			}
			filterDateBean = getElementPeriods(element, tps);
			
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
	

	/**
	 * Returns at once when either the filter or the element covers all periods: true if the
	 * periodicity matches, with a Multiyear user periodicity accepted for any element. Otherwise
	 * the user range is checked by a helper chosen by which user dates are null (floating), and a
	 * passing element must still match the periodicity unless all period types were requested.
	 */
	private static boolean isValidElementForFilter(
			BatchFilterBean filterBean,
			BatchFilterDateBean filterDateBean, String periodTypeName, boolean isAllPeriodTypes) {
		boolean debug = logger.isDebugEnabled();
		GregorianCalendar userStart = filterBean.getFdDate();
		GregorianCalendar userEnd = filterBean.getTdDate();
		String userPeriodType = filterBean.getPeriodicity();
		// Debug output only; a null user date is shown as Float.
		if (debug) {
			String value;
			if (userStart != null){
				value = sdf.format(userStart.getTime());
			} 
			else {
				value = "Float";
			}
			logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_USER_START, true, value, false));
			if (userEnd != null){
				value = sdf.format(userEnd.getTime());
			} else {
				value = "Float";
			}
			logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_USER_END, true, value, false));
				
			if (isAllPeriodTypes){
				logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_USER_PERIOD, true, IMSG_ALL_PERIODS, true));					
			}	else{
				logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_USER_PERIOD, true, userPeriodType, false));
			}		
				
		}
		
		boolean okSoFar = true;
		if ((filterBean.isAllPeriods()) || (filterDateBean.isAllPeriods()))  {
			if ((isAllPeriodTypes) || userPeriodType.equalsIgnoreCase(periodTypeName)) {
				return true;
			} else {
				if (userPeriodType.equalsIgnoreCase("Multiyear")) { //NOI18N
					return true;
				} else {
					return false;
				}
			}
		} else {
			GregorianCalendar elementStart = filterDateBean.getGFromStart();
			GregorianCalendar elementEnd = filterDateBean.getGToEnd();
			if (debug) {
				if (elementStart != null){
					String value = sdf.format(elementStart.getTime());
					logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_ELEMENT_START, true, value, false));
				}	else{
					logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_ELEMENT_START, true, IMSG_FLOAT, true));					
				}
				if (elementEnd != null){
					String value = sdf.format(elementEnd.getTime());
					logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_ELEMENT_END, true, value, false));
				}	else{
					logger.debug(BatchOperationsDebug.getInfoMessage(IMSG_ELEMENT_END, true, IMSG_FLOAT, true));					
				}
			}
			// Example: a user range of 01/01 to 03/31 against an element spanning 02/01 to 02/28
			// passes, because the user start is before the element end and the user end is after
			// the element start.
			if ((userStart != null) && (userEnd != null)) {
				//Both are dates
				okSoFar = isNonFloatUserDateRange(userStart, userEnd,
						elementStart, elementEnd);
			}
			if (!okSoFar) {
				return false;
			}
			if (userStart == null) {
				//The user start date floats, so only the user end date is compared
				okSoFar = isFloatStartUserDateRange(userEnd, elementStart, elementEnd);
			}
			if (!okSoFar) {
				return false;
			}
			if (userEnd == null) {
				//The user end date floats, so only the user start date is compared
				okSoFar = isFloatEndUserDateRange(userStart,  elementStart, elementEnd);
			}
			if (!okSoFar) {
				return false;
			}
				
			// Reached only while okSoFar is still true; the remaining test is the periodicity.
			if (okSoFar) {
				if (isAllPeriodTypes) {
					return true;
				} else {
					if (userPeriodType.equalsIgnoreCase(periodTypeName)) {
						return true;
					} else {
						return false;
					}
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * The user end floats, so only userStart is tested. With both element bounds it must fall
	 * within them inclusively: a user start of 03/15 passes an element spanning 03/01 to 03/31,
	 * but 04/01 does not. A missing element start accepts any user start. An open element end
	 * needs the user start on or after the element start.
	 */
	private static boolean isFloatEndUserDateRange(
			GregorianCalendar userStart, GregorianCalendar elementStart,
			GregorianCalendar elementEnd) {
		if ((elementStart != null) && (elementEnd != null)) {
			if ((userStart.equals(elementStart)) ||
					(userStart.equals(elementEnd))) {
				return true;
			}
			if (userStart.after(elementStart) && (userStart.before(elementEnd))) {
				return true;
			}
		} else {
			if (elementStart == null) {
				return true;
			} else {
				if (elementEnd == null) {
					if ((userStart.equals(elementStart)) || (userStart.after(elementStart))) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Mirrors isFloatEndUserDateRange for a floating user start. With both element bounds, userEnd
	 * must lie within them inclusively. With only an element end, it must be on or before that
	 * end. With only an element start, any user end passes.
	 */
	private static boolean isFloatStartUserDateRange(
			GregorianCalendar userEnd, GregorianCalendar elementStart,
			GregorianCalendar elementEnd) {
		if ((elementStart != null) && (elementEnd != null)) {			
			if ((userEnd.equals(elementStart)) ||
					(userEnd.equals(elementEnd))) {
				return true;
			}
			if (userEnd.after(elementStart) &&
					(userEnd.before(elementEnd))) {
				return true;
			}
		} else {
			if (elementStart == null) {
				if ((userEnd.equals(elementEnd)) || (userEnd.before(elementEnd))) {
					return true;
				}
			} else {
				if (elementEnd == null){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Overlap test for a fully dated user range, where a null element bound means open. With both
	 * bounds it needs userStart on or before elementEnd and userEnd on or after elementStart. With
	 * only elementStart, userStart must be on or after it; with only elementEnd, userEnd must be
	 * on or before it. Example: a user range of 02/15 to 05/31 and an element spanning 01/01 to
	 * 03/31 set both flags.
	 */
	private static boolean isNonFloatUserDateRange(
			GregorianCalendar userStart, GregorianCalendar userEnd,
			GregorianCalendar elementStart, GregorianCalendar elementEnd) {
		boolean endOk = false;
		boolean startOk = false;
		if (elementStart == null) {
			startOk = true;
		} else {
			if (elementEnd == null) {
				if ((userStart.equals(elementStart)) ||
						(userStart.after(elementStart))) {
					startOk = true;
				} 				
			} else {
				if ((userStart.equals(elementEnd)) ||
						(userStart.before(elementEnd))) {
					startOk = true;
				}					
			}
		}
		
		if (elementEnd == null) {
			endOk = true;
		} else {
			if (elementStart == null) {
				if ((userEnd.equals(elementEnd)) ||
						(userEnd.before(elementEnd))) {
					endOk = true;
				}
			} else {
				if ((userEnd.equals(elementStart)) ||
						(userEnd.after(elementStart))) {
					endOk = true;
				}
			}
		}
		if (startOk && endOk) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * When both period ids are null, the element is marked as spanning all periods. An id not
	 * found in tps sets the missing flag and value; when both are missing the to id is reported,
	 * since it is set last. Found ids become the start date of the from period and the end date of
	 * the to period.
	 */
	private static BatchFilterDateBean getElementPeriods(Element element,
			TimePeriods tps) {
		BatchFilterDateBean filterDateBean = new BatchFilterDateBean();
		String fromString = element.getFromPeriodId();
		String toString = element.getToPeriodId();
		if ((fromString == null) && (toString == null)) {
			filterDateBean.setAllPeriods(true);
			return filterDateBean;
		} else {
			if (fromString != null) {
				TimePeriod timePeriod = tps.getTimePeriod(fromString);
				if (timePeriod == null) {
					filterDateBean.setMissingTimePeriod(true);
					filterDateBean.setMissingValue(fromString);
				} else {
					filterDateBean.setGFromStart(getStartGDate(tps, timePeriod));
				}
			}
			if (toString != null) {
				TimePeriod timePeriod = tps.getTimePeriod(toString);
				if (timePeriod == null) {
					filterDateBean.setMissingTimePeriod(true);
					filterDateBean.setMissingValue(toString);
				} else {
					filterDateBean.setGToEnd(getEndGDate(tps, timePeriod));
				}
			}					
		}
		return filterDateBean;
	}

	/**
	 * Start date of the period as given by tps, converted to a calendar by DoOutputUtil;
	 * getEndGDate does the same for the end date.
	 */
	private static GregorianCalendar getStartGDate(TimePeriods tps,
			TimePeriod timePeriod) {
		Date start = tps.getStartDate(timePeriod);
		GregorianCalendar gStart = DoOutputUtil.getGregorianDate(start);
		return gStart;
	}
	
	private static GregorianCalendar getEndGDate(TimePeriods tps,
			TimePeriod timePeriod) {
		Date end = tps.getEndDate(timePeriod);
		GregorianCalendar gEnd = DoOutputUtil.getGregorianDate(end);
		return gEnd;
	}

	/**
	 * A blank path returns a fresh BatchFilterBean with its own defaults. A path that does not
	 * exist raises an SPMException whose localized message includes the path. Otherwise
	 * BatchFilterFileIO fills the bean from the file.
	 */
	private static BatchFilterBean processFilterFile(String filterFileString, BatchOutputSPMDataBean outputBean) throws SPMException {
		BatchFilterBean filterBean = new BatchFilterBean();
		//Check for the filter file
		if (!Utility.isBlank(filterFileString)) {
			File filterFile = new File (filterFileString);
			if (!filterFile.exists()) {
				Object[] args = new Object[1];
				args[0] = filterFileString;
				String emsg = RB.formatString(EMSG_FILTER_FILE_NOT_FOUND, args);
				logger.error(emsg);
				throw new SPMException(emsg);
			}
			BatchFilterFileIO.parseFilterData(filterFile, outputBean, filterBean);
		}
		return filterBean;
	}

	/**
	 * Resolves each scorecard id in the filter, in filter order, to a scorecard from the project's
	 * full list by linear search. An id repeated in the filter adds the scorecard again. An id
	 * with no match raises BatchObjectNotFoundException carrying the filter line number, and a
	 * failure loading the project list becomes BatchOperationsGenericException.
	 */
	private static List getScorecardList(BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOutputSPMDataBean outputBean) throws BatchObjectNotFoundException, BatchOperationsGenericException {
		Scorecard scorecard = null;
		boolean debug = logger.isDebugEnabled();
		List scorecards = new ArrayList();
		List allScorecards;
		try {
			allScorecards = operationsBroker.getScorecardLiteOperation().getAllScorecardsForProjectId(outputBean.getProject().getId());
		} catch (Exception e) {
			logger.error(e);   
			throw new BatchOperationsGenericException(EMSG_SCORECARD_LIST_REASON, EMSG_WHILE);
		}
		Iterator iter = outputBean.getFilterBean().getScorecardGUIDs().iterator();
		while (iter.hasNext()) {
			BatchScorecardFilterBean sfBean = (BatchScorecardFilterBean) iter.next();
			String scorecardId = sfBean.getScorecardId();
			
			if (debug) { 
				BatchOperationsDebug.getInfoMessage(IMSG_GETTING_SCORECARD, true, scorecardId, false);
			 }
			Iterator scorecardIter = allScorecards.iterator();
			boolean found = false;
			while (scorecardIter.hasNext() && (!found)) {
				scorecard = (Scorecard)scorecardIter.next();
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

	/**
	 * The slot positions are what the rest of the class relies on: 0 scorecard, 1 element, 2
	 * attribute, 3 cell, 6 cell format. writers[0] is passed alone for scorecard rows, and the
	 * whole array goes to element output.
	 */
	private static CSVWriter[] getWriters(BatchOutputFileBroker outputBroker) throws BatchOutputFileException, BatchDataOutputException {
		CSVWriter[] writers = new CSVWriter[8];
		
		writers[0] = outputBroker.getScorecardWriter();
		writers[1] = outputBroker.getElementWriter();
		writers[2] = outputBroker.getAttributeWriter();
		writers[3] = outputBroker.getCellWriter();
		writers[6] = outputBroker.getCellFormatWriter();
		return writers;
	}
	
	/**
	 * Writes one header row per writer, using the same slot layout as getWriters.
	 */
	private static void writeHeaders(CSVWriter[] writers, String[] headers) throws IOException {
		BatchScorecardFileIO.writeScorecardHeader(writers[0], false);
		BatchElementFileIO.writeElementHeader(writers[1], false);
		BatchAttributeFileIO.writeAttributeHeader(writers[2], false);
		BatchCellFileIO.writeCellHeader(writers[3], false);
		BatchCellFormatFileIO.writeCellFormatHeader(writers[6], false);
	}
	
	
	/**
	 * As a side effect, sets the cache bean's current period type, which is null when all period
	 * types are requested. A periodicity name the cache cannot resolve raises
	 * BatchObjectNotFoundException.
	 */
	private static PeriodType getPeriodType(BatchFilterBean filterBean, BatchOutputSPMDataBean outputBean) throws BatchObjectNotFoundException, BatchOperationsInitException, IOException, SPMException {
		BatchCacheBean cacheBean = outputBean.getDataBean().getCacheBean();
		PeriodType periodType;
		if (filterBean.isAllPeriodTypes()) {
			periodType = null;
			cacheBean.setCurrentPeriodType(null);
		} else {
			periodType = BatchPeriodUtil.getPeriodTypeFromName(filterBean.getPeriodicity(), cacheBean);
			if (periodType == null) {
				throw new BatchObjectNotFoundException("bmf.header.periodicity.txt", IMSG_PERIOD_TYPES, EMSG_WHILE);
			}
			cacheBean.setCurrentPeriodType(periodType);
		}		
		return periodType;
	}

	/**
	 * Checks membership by exact id match, and a blank id is never in the list. Each miss is
	 * logged at info level, so every scorecard outside the filter produces one message.
	 */
	private static boolean isScorecardInList(String scorecardId, List scorecards) {
		if (Utility.isBlank(scorecardId)) return false;
		Iterator iter = scorecards.iterator();
		boolean found = false;
		while (iter.hasNext() && (!found)) {
			Scorecard scorecard = (Scorecard)iter.next();
			if (scorecard.getId().equals(scorecardId)) {
				found = true;
			}
		}
		if (!found) {
			if (logger.isInfoEnabled()) {
				Object args[] = new Object[1];
				args[0] = scorecardId;
				logger.info(RB.formatString(IMSG_SCORECARD_NOT_FOUND_IN_FILTER, args));
			}
		}
		return found;
	}

}
