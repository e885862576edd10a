package com.ralnoro.solutions.spm.core.persistence.batch.get.filter;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFilterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFilterDateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardFilterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGenericException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.DoOutputUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.OutputElementData;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.OutputScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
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

/**
 * Writes the scorecards and elements a filter file allows to the output files held by the output
 * bean's broker. All methods are static and keep no per-call state in fields.
 */
public class DoFilteredOutputSPMData {
	private static Logger logger=Logger.getLogger(DoFilteredOutputSPMData.class.getName());

	private static final String SCORECARDS = "bmf.object.type.scorecards.txt";
	
	
	/**
	 * Shared formatter used only to render dates in debug log messages.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	/**
	 * Outputs just the information which is allowed by the filter file:
	 * Scorecards and their Elements 
	 *
	 */

	
	/**
	 * Processes scorecards with filter data
	 * <p>
	 * Two cases here:
	 * <ol>
	 * <li> Only the scorecards need to be filtered. In this case, just iterate over the scorecards and process the list
	 * <li> User must filter scorecards and element data is according to date range.
	 * </ol>
	 * @param filterFileString
	 * @param outputBean
	 * @param template
	 * @throws UnsupportedEncodingException
	 * @throws BatchOperationsGetException 
	 */
	public static void outputFilteredData(String filterFileString, BatchOutputSPMDataBean outputBean, Template template) 	throws UnsupportedEncodingException, BatchOperationsGetException {

		List filteredScorecards;
		List scorecards;
		
		String[] headers = DoOutputUtil.getDataBuffer();
		outputBean.setHeaders(headers);
		BatchDataBean dataBean=outputBean.getDataBean();

		final String projectId = outputBean.getProject().getId();
		final String cultureId = outputBean.getTemplate().getDefaultCultureId();
		final boolean displayShort = outputBean.isDisplayShort();
		final OperationsObjectBroker operationsBroker = outputBean.getOperationsBroker();
		BatchFilterBean filterBean;
		try {
			// The filter bean must be stored on the output bean before getScorecardList runs,
			// because that method reads the filter back from the output bean rather than taking it
			// as a parameter.
			filterBean = processFilterFile(filterFileString, outputBean);
			outputBean.setFilterBean(filterBean);
			//get scorecards list first thing: either the filtered ones or all scorecards of the project
			if (filterBean.isScorecardFilter()){
				filteredScorecards = getScorecardList(dataBean, operationsBroker, outputBean);
			} else {
				// With no scorecard filter, every scorecard of the project counts as listed, so
				// membership checks later always pass.
				filteredScorecards = operationsBroker.getScorecardLiteOperation().getAllScorecardsForProjectId(projectId);
			}
			// Traversal always starts from the project's immediate scorecards and recurses into
			// children. The filtered list is used only for membership tests, never as the list to
			// walk.
			scorecards = operationsBroker.getScorecardLiteOperation().getImmediateScorecardsForProjectId(projectId);
			
			boolean isAllFilteringDone = false;
			// Date filtering is skipped only when the filter allows both all periods and all
			// period types. If either is restricted, the date-range path handles both the date and
			// the periodicity checks.
			if ( filterBean.isAllPeriods() && filterBean.isAllPeriodTypes() ) { 
				isAllFilteringDone = true;
			}

			if (isAllFilteringDone){
				if ( filterBean.isIncludeProjectElements() ){
					filterForProjectElements(filterBean, cultureId, dataBean.getCacheBean().getTps(), template,
							outputBean, displayShort, operationsBroker);
				}
				filterOnlyByScorecardList(scorecards, filteredScorecards, template, outputBean,
						displayShort, operationsBroker);
			} else {
				filterScorecardsByDateRange(scorecards, filteredScorecards, outputBean,
						cultureId, displayShort, operationsBroker);
			}
		} catch (UnsupportedEncodingException uce) {
			// Each rethrow keeps only the message, so the original stack trace is not carried
			// upward. Unexpected exceptions are logged here before being wrapped.
			throw new UnsupportedEncodingException( uce.getMessage() );
		} catch (BatchOperationsGetException bge) {
			throw new BatchOperationsGetException( bge.getMessage() );
		} catch (Exception e) {
			logger.error(e);
			throw new BatchOperationsGetException( e.getMessage() );
		} finally {
			// Output files are closed whether processing succeeded or failed, so partial output is
			// flushed and released on every path.
			outputBean.getOutputBroker().closeFiles();
			filteredScorecards = null;
			scorecards = null;
		}
	}

	/**
	 * Case 1: Without any date range filtering, the filtering is done strictly on the scorecard list. 
	 * <p>
	 * Scorecards are processed if they are in the filter list. If they are processed, then, for each scorecard,
	 * all elements for the scorecard are processed. Note that there are no date range criteria, so all are
	 * accepted. Child scorecards are handled recursively.
	 * 
	 * @param scorecards
	 * @param filteredScorecards 
	 * @param template
	 * @param outputBean
	 * @param displayShort
	 * @param operationsBroker
	 * @throws BatchOperationsGetException
	 */
	private static void filterOnlyByScorecardList(List scorecards, List filteredScorecards, Template template, 
			BatchOutputSPMDataBean outputBean, 
			boolean displayShort, 
			OperationsObjectBroker operationsBroker) throws BatchOperationsGetException{ 
		
		BatchOutputFileBroker outputBroker = outputBean.getOutputBroker();
		
		// Each top-level scorecard is walked depth-first. Output order therefore follows the tree,
		// not the order of scorecards in the filter file.
		Iterator iter = scorecards.iterator();
		while ( iter.hasNext() ){
			Scorecard scorecard = (Scorecard) iter.next();
			processScorecard(scorecard, filteredScorecards, outputBean, template, outputBroker,
					operationsBroker);
		}
	}

	/**
	 * Outputs the scorecard and its elements if it is in the filter list, then recurses into its children.
	 * @param scorecard
	 * @param filteredScorecards
	 * @param outputBean
	 * @param template
	 * @param outputBroker
	 * @param operationsBroker
	 * @throws BatchOperationsGetException
	 */
	private static void processScorecard(Scorecard scorecard, List filteredScorecards, BatchOutputSPMDataBean outputBean, 
			Template template, BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker) 
	throws BatchOperationsGetException {
		String scorecardId = scorecard.getId();
		String cultureId = template.getDefaultCultureId();
		// Only a listed scorecard is written with its elements. Its children are still visited
		// below even when it is not listed, so a listed child under an unlisted parent is still
		// output.
		if ( isScorecardInList(scorecardId, filteredScorecards ) ) { 
			try {
				CSVWriter scorecardWriter = OutputScorecardData.openScorecardOutputFile(outputBean, outputBroker );
				OutputScorecardData.writeScorecardHeader(outputBean, scorecardWriter);
				OutputScorecardData.outputScorecardData(scorecard, outputBean, scorecardWriter, 
						template, cultureId, outputBean.isDisplayShort(), operationsBroker );
			} catch (Exception e) {
				logger.error(e);
				// Unlike the catch blocks further down, this passes the resource key itself rather
				// than the text looked up through RB.
				throw new BatchOperationsGetException( "bmf.emsg.get.error.outputfile.scorecard.txt" );
			}
			// Element output runs after the scorecard's try block, so a failure here is reported
			// with the element error message rather than the scorecard one.
			processElements(scorecard, cultureId, outputBean, outputBroker, operationsBroker);
		}
		try {
			List childScorecards = operationsBroker.getScorecardLiteOperation().getImmediateChildScorecardsForScorecardId( scorecardId );
			Iterator iter = childScorecards.iterator();
			while ( iter.hasNext() ){
				Scorecard childScorecard = (Scorecard) iter.next();
				processScorecard(childScorecard, filteredScorecards, outputBean, template, outputBroker, operationsBroker);
			}
		} catch (BatchOperationsGetException bge) {
			throw new BatchOperationsGetException( bge.getMessage() );
		} catch (Exception e) {
			logger.error(e);
			throw new BatchOperationsGetException( RB.getString("bmf.emsg.get.error.outputfile.scorecard.txt") );
		}
	}

	/**
	 * @param scorecard
	 * @param cultureId
	 * @param outputBean
	 * @param outputBroker
	 * @param operationsBroker
	 * @throws BatchOperationsGetException
	 */
	private static void processElements(Scorecard scorecard, String cultureId, BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker) 	throws BatchOperationsGetException {

		String scorecardId = scorecard.getId();
		try {
			//Processing Elements. Note that to process all elements, begin with the Scorecard and recurse down the tree
			List eData = BatchBrokerUtilElement.getElementsForContainer(operationsBroker, scorecardId, "bmf.imsg.while.elements.txt");
			// When a scorecard has no elements, no element file is opened and no header is written
			// for it.
			if ( eData != null && !eData.isEmpty() ){
				CSVWriter elementWriter = OutputElementData.openElementOutputFile(outputBean, outputBroker);
				OutputElementData.writeElementHeader(outputBean, elementWriter);
				OutputElementData.outputForContainer(outputBean, scorecardId, scorecard.getName(cultureId), elementWriter, eData,
						outputBean.getDataBean().getCacheBean(), outputBean.isDisplayShort(), operationsBroker );
			}
		} catch (BatchOperationsGetException bge) {
			throw new BatchOperationsGetException( bge.getMessage() );
		} catch (Exception e) {
			logger.error(e);
			throw new BatchOperationsGetException( RB.getString("bmf.emsg.get.error.outputfile.element.txt") );
		}
	}

	/**
	 * For each scorecard provided, output it if it is in the filter list, together with those of its elements
	 * that match the user's date range and periodicity
	 * 
	 * @param scorecards
	 * @param filteredScorecards
	 * @param outputBean
	 * @param cultureId
	 * @param displayShort
	 * @param operationsBroker
	 * @throws SPMException
	 * @throws IOException
	 * @throws Exception
	 */
	private static void filterScorecardsByDateRange(List scorecards, List filteredScorecards,
			BatchOutputSPMDataBean outputBean, 
			String cultureId, boolean displayShort, OperationsObjectBroker operationsBroker) 
	throws SPMException, IOException, Exception {

			try {
			Template template = outputBean.getTemplate();
			BatchFilterBean filterBean = outputBean.getFilterBean();
			TimePeriods tps = outputBean.getDataBean().getCacheBean().getTps();
			
			// getPeriodType must run before any element is validated. It stores the current period
			// type on the cache bean, and getValidElements reads it back from there.
			PeriodType periodType = getPeriodType(filterBean, outputBean);
			// A null from or to date in the filter is passed on as null, leaving that end of the
			// range open.
			outputBean.setTimePeriodsForDateRange(getTimePeriodsForDateRange(tps, filterBean, periodType));
			
			// Project-level elements are written before any scorecard's elements, so they come
			// first in the element output.
			if ( filterBean.isIncludeProjectElements() ){
				filterForProjectElements(filterBean, cultureId, tps, template, outputBean,
						displayShort, operationsBroker);
			}
			
			Iterator iter = scorecards.iterator();
			while ( iter.hasNext() ){
				Scorecard scorecard = (Scorecard) iter.next();
				processScorecardDateRange(scorecard, filteredScorecards, outputBean, template,
						cultureId, tps, displayShort, operationsBroker);
			}
		} catch (BatchOperationsGetException bge) {
			throw new BatchOperationsGetException( bge.getMessage() );
		} catch (Exception e) {
			logger.error(e);
			throw new BatchOperationsGetException( e.getMessage() );
		} 
	}

	/**
	 * @param scorecard
	 * @param filteredScorecards
	 * @param outputBean
	 * @param template
	 * @param cultureId
	 * @param tps
	 * @param displayShort
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void processScorecardDateRange(Scorecard scorecard, List filteredScorecards, BatchOutputSPMDataBean outputBean,
			Template template, String cultureId, TimePeriods tps, boolean displayShort, OperationsObjectBroker operationsBroker) 
			throws Exception{

		BatchOutputFileBroker outputBroker = outputBean.getOutputBroker();
		String scorecardId = scorecard.getId();

		// Same shape as processScorecard, except that elements are first reduced to those matching
		// the user's dates and periodicity.
		if ( isScorecardInList(scorecardId, filteredScorecards ) ){
			CSVWriter scorecardWriter = OutputScorecardData.openScorecardOutputFile(outputBean, outputBroker );
			OutputScorecardData.writeScorecardHeader(outputBean, scorecardWriter);

			OutputScorecardData.outputScorecardData(scorecard, outputBean, scorecardWriter, 
					template, cultureId, displayShort, operationsBroker );

			List elements = operationsBroker.getElementOperation().getElementsForContainerId(scorecardId);
			if (	elements != null && !elements.isEmpty() ){
					//Here, get ALL the elements for this scorecard and keep only those matching the filter
					List elementsToKeep = getValidElements(elements, tps, outputBean);
					// No element file or header is written for a listed scorecard when none of its
					// elements pass the filter.
					if ( !elementsToKeep.isEmpty() && elementsToKeep.size() > 0 ){
						CSVWriter elementWriter = OutputElementData.openElementOutputFile(outputBean, outputBroker);
						OutputElementData.writeElementHeader(outputBean, elementWriter);
						OutputElementData.outputForContainer(outputBean, scorecardId,scorecard.getName(cultureId), 
								elementWriter, elementsToKeep, outputBean.getDataBean().getCacheBean(), 
								displayShort, operationsBroker );
					}
			}
		}
		//Done with current scorecard, and _all_ elements for the same scorecard. Now do children
		List childScorecards =  operationsBroker.getScorecardLiteOperation().getImmediateChildScorecardsForScorecardId(scorecardId);
		Iterator iter = childScorecards.iterator();
		
		//Handle the same list
		while ( iter.hasNext() ){
			Scorecard childScorecard = (Scorecard) iter.next();
			processScorecardDateRange(childScorecard, filteredScorecards, outputBean, template, 
					cultureId, tps, displayShort, operationsBroker);
		}
	}

	/**
	 * Iterate over all Elements in project and only keep those that match the filter criteria,
	 * then output the kept elements.
	 * @param filterBean 
	 * @param cultureId 
	 * @param tps 
	 * @param template 
	 * @param outputBean 
	 * @param displayShort 
	 * @param operationsBroker 
	 * @throws BatchOperationsGetException 
	 */	
	private static void filterForProjectElements(BatchFilterBean filterBean, String cultureId, TimePeriods tps,
			Template template, BatchOutputSPMDataBean outputBean, boolean displayShort, 
			OperationsObjectBroker operationsBroker) throws BatchOperationsGetException {
		
			try {
			String projectId = outputBean.getProject().getId();
			// Elements attached directly to the project, not to any scorecard, are filtered by the
			// same rules as scorecard elements.
			List projectElements = operationsBroker.getElementOperation().getElementsForContainerId(projectId);
			List elementsToKeep = getValidElements(projectElements, tps, outputBean);
					if (elementsToKeep != null ){
						if ( !elementsToKeep.isEmpty() ){
							CSVWriter elementWriter = 
									OutputElementData.openElementOutputFile(outputBean, outputBean.getOutputBroker());
							OutputElementData.writeElementHeader(outputBean, elementWriter);
							OutputElementData.outputForContainer(outputBean, projectId, outputBean.getProject().getName(cultureId), 
									elementWriter, elementsToKeep, outputBean.getDataBean().getCacheBean(), displayShort, operationsBroker );
						}
					}
		} catch (BatchOperationsGetException bge) {
			throw new BatchOperationsGetException( bge.getMessage() );
		} catch (Exception e) {
			logger.error(e);
			throw new BatchOperationsGetException( RB.getString("bmf.emsg.get.error.outputfile.element.txt") );
		}
	}

	private static List getTimePeriodsForDateRange(TimePeriods tps, BatchFilterBean filterBean, PeriodType periodType) {
		Date endDate;
		Date startDate;
		endDate = null;
		startDate = null;
		GregorianCalendar cal = filterBean.getFdDate();
		if ( cal != null ){ 
			startDate = cal.getTime();
		}
		cal = filterBean.getTdDate();
		if ( cal != null ){
			endDate = cal.getTime();
		}

		// The time periods found for the range are kept on the output bean for later use by the
		// writers. A null period type is passed through when all period types are allowed.
		List timePeriodsForDateRange = tps.getTimePeriods(startDate, endDate, periodType);
		return timePeriodsForDateRange;
	}

	/**
	 * Iterate over list of elements provided. Check to see if each one satisfies the user's criteria. 
	 * @param elementsForContainer
	 * @param tps 
	 * @param outputBean 
	 * @return List of elements matching the user's criteria
	 */
	private static List getValidElements(List elementsForContainer, TimePeriods tps, BatchOutputSPMDataBean outputBean) {
		BatchFilterBean filterBean = outputBean.getFilterBean();
		BatchFilterDateBean filterDateBean = new BatchFilterDateBean();
		List validElements = new ArrayList();
		// When all period types are allowed, periodTypeId stays null and is never compared with an
		// element.
		boolean isAllPeriodTypes = filterBean.isAllPeriodTypes();
		String periodTypeName = filterBean.getPeriodicity();
		String periodTypeId;
		if ( !isAllPeriodTypes ){
			periodTypeId = outputBean.getDataBean().getCacheBean().getCurrentPeriodType().getId();
		} else {
			periodTypeId = null;
		}
		Iterator iter = elementsForContainer.iterator();
		while ( iter.hasNext() ){
			Element element = (Element) iter.next();
			//If we are not in the 'All Period Types' scenario, then only go further if the element has the same period type id
			if ( !isAllPeriodTypes && ( !element.getPeriodType().equalsIgnoreCase(periodTypeId ) ) ){
				//Not in the 'all period types' scenario and this element does not have the id - so ignore
				continue;
			}
			filterDateBean = getElementPeriods(element, tps);
			//Skip the element if there was a time period in the element data which was not in the tps
			//In that case, the data is inconsistent. 
			if (filterDateBean.isMissingTimePeriod()){
				StringBuilder sb = new StringBuilder(100);
				sb.append(RB.getString("bmf.emsg.filter.time.period.missing.txt")).append(" ");
				sb.append(filterDateBean.getMissingValue());
				logger.error( sb.toString() );
				continue;
			}
			if (isValidElementForFilter(filterBean, filterDateBean, periodTypeName, isAllPeriodTypes)){
				validElements.add(element);
			}
		}
		return validElements;
	}

	/**
	 * Returns true only if the element passes the date checks and the periodicity check. Checks
	 * that do not apply are skipped, and the first failing check ends the test.
	 */
	private static boolean isValidElementForFilter(BatchFilterBean filterBean, BatchFilterDateBean filterDateBean, String periodTypeName, boolean isAllPeriodTypes) {

		//Given the filter data from the user and the element definition, make the decision if the element is valid
		boolean okSoFar = true;
		boolean debug = logger.isDebugEnabled();
		GregorianCalendar userStart = filterBean.getFdDate();
		GregorianCalendar userEnd = filterBean.getTdDate();
		String userPeriodType = filterBean.getPeriodicity();
		String value;
		
		if ( debug ){
			if (userStart  != null){ 
				value = sdf.format(userStart.getTime());
			} else {
				value = "Float";
			}
			if ( logger.isDebugEnabled() ){ 
				logger.debug( BatchOperationsUtil.generateInfoMsg(
						"bmf.imsg.filter.user.start.date.txt", value) );
			}
			if (userEnd  != null){ 
				value = sdf.format(userEnd.getTime());
			} else {
				value = "Float";
			}
			if ( logger.isDebugEnabled() ){ 
				logger.debug( BatchOperationsUtil.generateInfoMsg("bmf.imsg.filter.user.end.date.fmt", value) );
				if (isAllPeriodTypes){
					logger.debug( BatchOperationsUtil.generateInfoMsg("bmf.imsg.filter.user.periodicity.fmt", 
											"bmf.imsg.filter.user.periodicity.all.txt") );
				} else {
					logger.debug( BatchOperationsUtil.generateInfoMsg("bmf.imsg.filter.user.periodicity.fmt", 
							userPeriodType) );
				}
			}
		} //End debugging output

		//Simple check: if user or element is in the all periods case, then no date checks are needed;
		//only the periodicity has to be compared.
		if (filterBean.isAllPeriods() || filterDateBean.isAllPeriods() ){ 
			if (!isAllPeriodTypes ){
					if (userPeriodType.equalsIgnoreCase(periodTypeName)){
						return true; //the periodicity types match
					}
					// The "Multiyear" name given in the filter is accepted at this point even when
					// it differs from periodTypeName.
					if ( userPeriodType.equalsIgnoreCase("Multiyear") ) {
						return true;
					}
					return false;
			} 
			return true; //nothing more to check - this _is_ valid
		} else {
			GregorianCalendar elementStart = filterDateBean.getGFromStart();
			GregorianCalendar elementEnd = filterDateBean.getGToEnd();
			if (debug){
				if ( elementStart != null ){
					value = sdf.format(elementStart.getTime());
					logger.debug( BatchOperationsUtil.generateInfoMsg("bmf.imsg.filter.element.start.date.fmt", 
							value) );
				} else {
					logger.debug( BatchOperationsUtil.generateInfoMsg("bmf.imsg.filter.element.start.date.fmt", 
							"bmf.imsg.float.txt") );
				}
				if ( elementEnd != null ){
					value = sdf.format(elementEnd.getTime());
					logger.debug( BatchOperationsUtil.generateInfoMsg("bmf.imsg.filter.element.end.date.fmt", 
							value) );
				} else {
					logger.debug( BatchOperationsUtil.generateInfoMsg("bmf.imsg.filter.element.end.date.fmt", 
							"bmf.imsg.float.txt") );
				}
			}
			// With both user dates given, the ranges must overlap, inclusive of the endpoints. For
			// example, a user range of Mar 1–Mar 31 overlaps an element range of Mar 15–Apr 15.
			if (userStart != null && userEnd != null){
				//If user values are not floaters, it must be determined if the ranges overlap 
				okSoFar = isNonFloatUserDateRange(userStart, userEnd, elementStart, elementEnd);
			}
			if (okSoFar == false){
				return false;
			}
			
			// The three date tests depend on which user dates are null. Each test that runs must
			// pass before the next one is reached.
			if (userStart == null){
				//Determine if the user's end date lies in the element range
				okSoFar = isFloatStartUserDateRange(userEnd, elementStart, elementEnd); 
			}
			if (okSoFar == false){
				return false;
			}

			if (userEnd == null){ 
				//Determine if the user's start date lies in the element range
				okSoFar = isFloatEndUserDateRange(userStart, elementStart, elementEnd );
			}			
			if (okSoFar == false){
				return false;
			}
			//We have passed all date checks! Now check for the period type. If 'all', we are good
			if (okSoFar){
				if ( isAllPeriodTypes){
						return true;
				} else {
					//If user has specified a periodicity, then compare that with the current object
					if ( userPeriodType.equalsIgnoreCase(periodTypeName) ){
					return true;
				}
			}
		} 
		return false;
	}
	}

	/**
	 * User has specified a start date and NOT an end date. 
	 * Either the element starts before the start date specified, or the start date lies within the element range
	 * @param userStart the start date the user specified
	 * @param elementStart element start date
	 * @param elementEnd element end date: if not float, userStart should be in range
	 * @return true if the user specified a date within a valid element range, false if not
	 */
	private static boolean isFloatEndUserDateRange(
			GregorianCalendar userStart, GregorianCalendar elementStart,
			GregorianCalendar elementEnd) {
		// Endpoints count as inside the range. With an element range of Jan 1–Dec 31, a user start
		// of Jan 1, Jun 1 or Dec 31 passes, but Jan 2 of the following year fails.
		if (elementStart != null && elementEnd != null){
			if ( !userStart.equals(elementStart) && !userStart.equals(elementEnd) ){
				if ( !(userStart.after(elementStart) && userStart.before(elementEnd) )) {
					return false;
				}
			}
		} else if (elementStart == null){
			// An open element start means the element reaches back indefinitely, so any user start
			// date is accepted.
			return true; //Start of this element's range is float - element is valid
		} else if (elementEnd == null){
			// With an open element end, the user start only has to be on or after the element
			// start.
			if ( userStart.equals(elementStart) || userStart.after(elementStart)){
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * User has specified only an end date, so we perform this test:
	 * return true if the end date the user picks is in the range
	 * @param userEnd end date specified by user
	 * @param elementStart element start date
	 * @param elementEnd element end date
	 * @return boolean true if user end date is okay
	 */
	private static boolean isFloatStartUserDateRange(
			GregorianCalendar userEnd, GregorianCalendar elementStart, GregorianCalendar elementEnd) {
		// Endpoints count as inside the range, as in isFloatEndUserDateRange. The user end date
		// must fall on or between the element's start and end.
		if (elementStart != null && elementEnd != null){
			if ( !userEnd.equals(elementStart) && !userEnd.equals(elementEnd) ){
				if ( !(userEnd.after(elementStart) && userEnd.before(elementEnd) )) {
					return false;
				}
			}
		} else if (elementStart == null){ //End date in Element is in range
			// With an open element start, the user end only has to be on or before the element
			// end. For example, a user end of Jun 30 passes an element ending Jun 30 but fails one
			// ending Jun 29.
			if ( userEnd.equals(elementEnd) || userEnd.before(elementEnd)){
				return true;
			} else {
				return false;
			}
		} else if (elementEnd == null){
				return true;
		}
		return true;
	}

	/**
	 * The user has specified both a start and an end date. 
	 * To be valid, the range specified by the start and end dates within the element
	 * must overlap the range specified by the user.
	 * @param userStart
	 * @param userEnd
	 * @param elementStart
	 * @param elementEnd
	 * @return true if the ranges overlap
	 */
	private static boolean isNonFloatUserDateRange( 
			GregorianCalendar userStart, GregorianCalendar userEnd, GregorianCalendar elementStart, GregorianCalendar elementEnd) {
		boolean got2 = false;
		boolean got1 = false;
		
		//Range overlap checks on the user's start date and on the user's end date
		if ( elementStart == null ){
			got1 = true; //This element has float as start date - everything set
		} else {
			//Element has only a start date
			if ( elementEnd == null ){
				if ( userEnd.equals(elementStart) ||  userEnd.after(elementStart) ) { 	
					got1 = true;
				} 
			} else {
				//Element has both dates
				//If user start date is equal or before element end date, then user start in range
				if ( userStart.equals(elementEnd) || userStart.before(elementEnd) ) { 	
					got1 = true;
				}
			}
		}
		// Example of a failed check: with a user range of Mar 1–Mar 31 and an element range of Apr
		// 1–Apr 30, the user end is before the element start, so got2 stays false.
		if ( elementEnd == null ){
			got2 = true; //This element has float as end date - everything set
		} else {
			//Element has only an end date
			if ( elementStart == null ){
				if ( userStart.equals(elementEnd) || userStart.before(elementEnd) ) { 	
					got2 = true;
				} 
			} else {
				//Element has both dates
				//If user end date is equal or after element start date, user end in range
				if ( userEnd.equals(elementStart) || userEnd.after(elementStart) ) { 	
					got2 = true;
				}
			}
		}
		if (got1 && got2){
			return true;
		} else {
			return false;
		}
}

		/**
		 * Determine the date range of the element from its from and to time periods. 
		 * If neither is set, the element is valid for all periods. 
		 * @param element
		 * @param tps
		 * @return filterDateBean with GregorianCalendars set for start and end date, if found
		 */
		private static BatchFilterDateBean getElementPeriods( Element element, TimePeriods tps ){
			TimePeriod timePeriod;
			BatchFilterDateBean filterDateBean = new BatchFilterDateBean();
			String fromString = element.getFromPeriodId();
			String toString = element.getToPeriodId();
			// An element with neither a from nor a to period is valid for all periods. With only
			// one of them set, the other end of its range stays null and is treated as open.
			if ( fromString == null && toString == null ){
				filterDateBean.setAllPeriods(true);
			} else { //Need to get timeperiod so that we get the GregorianCalendars we need
				if ( fromString != null ){
					timePeriod = tps.getTimePeriod(fromString);
					if (timePeriod == null){
						// If both period ids are missing from tps, the reported missing value is
						// the to id, because it is set last.
						filterDateBean.setMissingTimePeriod(true);
						filterDateBean.setMissingValue(fromString);
					} else {
						// The element's range runs from the start date of its from period to the
						// end date of its to period.
						filterDateBean.setGFromStart(getStartGDate(tps, timePeriod));
					}
				}
				if ( toString != null ){
					timePeriod = tps.getTimePeriod(toString);
					if (timePeriod == null){
						filterDateBean.setMissingTimePeriod(true);
						filterDateBean.setMissingValue(toString);
					} else {
						filterDateBean.setGToEnd(getEndGDate(tps, timePeriod));
					}
				}
			}
			return filterDateBean;
		}
		
		private static GregorianCalendar getStartGDate( TimePeriods tps, TimePeriod timePeriod ){
			Date start = tps.getStartDate(timePeriod);
			GregorianCalendar gStart = BatchPeriodUtil.getGregorianDate(start);
			return gStart; 
		}

		private static GregorianCalendar getEndGDate( TimePeriods tps, TimePeriod timePeriod ){
			Date end = tps.getEndDate(timePeriod);
			GregorianCalendar gEnd = BatchPeriodUtil.getGregorianDate(end);
			return gEnd; 
		}

	
	/**
	 * @param filterFileString
	 * @param outputBean
	 * @return the filter data read from the filter file, or an empty filter if no file was given
	 * @throws BatchOperationsGetException
	 */
	private static BatchFilterBean processFilterFile(String filterFileString,
			BatchOutputSPMDataBean outputBean)
	throws BatchOperationsGetException {
		BatchFilterBean filterBean = new BatchFilterBean();
	
		//Check if the filterFile path is blank. 
		// - Not-blank is the usual case as there will usually be a file
		// - If is is blank, then the user wants to show all scorecards
		if (!Utility.isBlank(filterFileString)){
			File filterFile = new File(filterFileString);
			if (!filterFile.exists()) {
				String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.filter.file.not.found.fmt", filterFileString);
				logger.error(emsg);
				throw new BatchOperationsGetException(emsg);
			}
			BatchFilterFileIO.parseFilterData(filterFile, outputBean, filterBean);
		} 
		return filterBean;
	}
	

	/**
	 * Filter the entire scorecard list to get list of scorecards
	 * NOTE: Make a list only of the ones the user has specified. Basically, filter the list!
	 * 
	 * @param dataBean
	 * @param operationsBroker 
	 * @param outputBean 
	 * @return Only the scorecards the user wants to output
	 * @throws BatchOperationsGenericException 
	 * @throws BatchObjectNotFoundException 
	 */
	private static List getScorecardList(BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOutputSPMDataBean outputBean) 
	throws BatchObjectNotFoundException, BatchOperationsGenericException{
		BatchScorecardFilterBean sfBean;
		Scorecard scorecard = null;
		
		//Get the list of all scorecards of the project, then keep only those in the filter list.
		//The list is not filtered by date.
		boolean debug = logger.isDebugEnabled();
		List scorecards = new ArrayList();
		List allScorecards;
		try {
			allScorecards = operationsBroker.getScorecardLiteOperation().getAllScorecardsForProjectId(outputBean.getProject().getId());
		} catch (Exception e) { 
			logger.error(e);
				throw new BatchOperationsGenericException( 
						BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt", RB.getString(SCORECARDS)), "bmf.imsg.while.filter.txt");
		}
		// Scorecards are returned in the order of the filter file. Every filtered id must exist in
		// the project, otherwise the line number of the bad entry is reported.
		Iterator iter = outputBean.getFilterBean().getScorecardGUIDs().iterator();
		while ( iter.hasNext() ){
			sfBean = (BatchScorecardFilterBean) iter.next();
			String scorecardId = sfBean.getScorecardId();
			if (debug) { 
				logger.debug( BatchOperationsUtil.generateInfoMsg("bmf.imsg.filter.getting.scorecard.fmt", scorecardId) );
			}
			//Get scorecard
			Iterator iter2 = allScorecards.iterator();
			boolean found = false;
			while (iter2.hasNext() && !found ){
				scorecard = (Scorecard) iter2.next();
				if (scorecard.getId().equals(scorecardId)){
					found = true;
					// A scorecard id repeated in the filter file is added once per repetition.
					// This does not affect membership checks.
					scorecards.add(scorecard);
				}
			}
			if (!found){
				throw new BatchObjectNotFoundException ("bmf.object.input.file.filter.txt", "bmf.header.scorecard.id.txt", "bmf.imsg.while.filter.txt", sfBean.getLineNumber());
			}
		}
		allScorecards = null; //Done using the list of all scorecards
		return scorecards;
	}

	private static PeriodType getPeriodType(BatchFilterBean filterBean, BatchOutputSPMDataBean outputBean)
	throws BatchObjectNotFoundException, BatchOperationsInitException, IOException, SPMException {
		BatchCacheBean cacheBean = outputBean.getDataBean().getCacheBean();
		PeriodType periodType;
		
		//Get period type - it is needed later
		if ( filterBean.isAllPeriodTypes() ){
			periodType = null;
			cacheBean.setCurrentPeriodType(null);
		} else {
			periodType = BatchPeriodUtil.getPeriodTypeFromName(filterBean.getPeriodicity(), cacheBean );
			// An unknown periodicity name stops the output instead of silently matching no
			// elements.
			if ( periodType == null ){
				throw new BatchObjectNotFoundException("bmf.header.periodicity.txt", 
						"bmf.imsg.period.types.list.txt", "bmf.imsg.while.filter.txt");
			}
			cacheBean.setCurrentPeriodType(periodType); //Set as current - used when validating elements
		}
		return periodType;
	}

	/**
	 * Look for the first scorecard ID to match the given scorecard ID.
	 * @param scorecardId
	 * @param scorecards
	 * @return true if a scorecard with the given ID is in the list
	 */
	private static boolean isScorecardInList(String scorecardId, List scorecards) {
		
		// A blank id is never found and is not logged. Non-blank ids that are not found are logged
		// at info level.
		if ( Utility.isBlank(scorecardId) ){
			return false;
		}
		Iterator iter = scorecards.iterator();
		boolean found = false;
		while (iter.hasNext() && !found ){
			Scorecard scorecard = (Scorecard) iter.next();
			if (scorecard.getId().equals(scorecardId)){
				found = true;
			}
		}
		if (!found && logger.isInfoEnabled() ){
			logger.info( BatchOperationsUtil.generateInfoMsg("bmf.imsg.filter.scorecard.not.found.in.filter.list.fmt", 
					scorecardId ) );
		}
		return found;
	}
}
