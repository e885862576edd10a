/*
 * Times one batch creation run against the database. It loads a template by name and resolves the
 * ScorecardET element type, that type's attributes, the template's column definitions and the
 * Month period type. It then passes one shared performance bean to BatchMaintPerformanceUtil's
 * create methods for scorecards, elements, attributes and cells, in that order. The stopwatch
 * starts before the template lookup, so lookup time is part of the reported figure. Any failure is
 * logged and swallowed, so the caller never learns whether the run completed.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.test;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchBrokerUtilTemplate;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.StopWatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

public class BatchMaintPerformanceTest {
	private static Logger logger =
			Logger.getLogger(BatchMaintPerformanceTest.class.getName());

	private static final String WHILE_TEMPLATE = "while getting Template";
	private static final String WHILE_PROJECT  = "while getting Project";
	/**
	 * The MM/dd/yyyy pattern matches the layout of ATTR_DATE_VALUE.
	 */
	public static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	/**
	 * SCORECARDS and ELEMENTS size the run: both go to the performance bean's constructor in
	 * testCoreCreate.
	 */
	public static final int SCORECARDS = 1000;
	public static final String SCORECARD_NAME = "Scorecard";
	public static Integer MEMBER_ID = new Integer(0);
	public static final int ELEMENTS = 10;
	public static final String ELEMENT_NAME = "Element";
	public static final String ELEMENT_DESC = "Element Description";
	public static final String ELEMENTYPE_NAME = "ScorecardET";
	public static final int ATTRIBUTES = 4;
	/**
	 * TEXT_IDX through DATE_IDX cover positions 0 to 3, one for each of the four attributes
	 * counted by ATTRIBUTES.
	 */
	public static final int TEXT_IDX = 0;
	public static final int EMAIL_IDX = 1;
	public static final int URL_IDX  = 2;
	public static final int DATE_IDX = 3;
	public static final String ATTR_TEXT_NAME = "MyText";
	public static final String ATTR_TEXT_VALUE = "Some text";
	public static final String ATTR_DATE_NAME = "MyDate";
	public static final String ATTR_DATE_VALUE = "05/15/2009";
	public static final String ATTR_EMAIL_NAME = "MyEmail";
	public static final String ATTR_EMAIL_VALUE = "test.user@example.com";
	public static final String ATTR_URL_NAME = "MyLink";
	public static final String ATTR_URL_VALUE = "www.yahoo.com";
	/**
	 * One of these three values is stored in the bean through setFormula. testCoreCreate itself
	 * does not branch on it.
	 */
	public static final int FORMULA_NONE = 0;
	public static final int FORMULA_CONST = 1;
	public static final int FORMULA_CALLBACK = 2;
	public static final int CELLS = 2;
	public static Double CELL_VALUE = new Double(9.99);
	/**
	 * The period lookup in testCoreCreate compares against its own "Month" literal, not this
	 * constant.
	 */
	public static final String PERIOD_TYPE = "Month";
	public static final String OWNER = "sasdemo";
	/**
	 * Both names are turned into column definition ids through
	 * BatchMaintPerformanceUtil.getColumnDefId before the cell step.
	 */
	public static final String FOOMETRIC1 = "FooMetric1";
	public static final String FOOMETRIC2 = "FooMetric2";
	/**
	 * Twelve month labels, January to December 2009.
	 */
	public static final String[] dateValues = {"JAN2009", "FEB2009", "MAR2009", "APR2009",
			"MAY2009", "JUN2009", "JUL2009", "AUG2009", "SEP2009", "OCT2009", "NOV2009",
			"DEC2009"};

	/**
	 * testCoreCreate - this is the top level test method. It divides
	 * the operation into multiple parts. This is the core
	 * create portion (creating the scorecards, elements, attributes, cells)
	 * for a project (test).
	 * @param entityKey
	 * @param locale
	 * @param sci
	 * @param templateName
	 * @param projectName
	 * @param formula one of FORMULA_NONE, FORMULA_CONST, FORMULA_CALLBACK
	 */

	public static void testCoreCreate(String entityKey,
			Locale locale,
			SessionContextInterface sci,
			String templateName,
			String projectName,
			int formula) {
		long                            elapsedTime = 0;
		StopWatch                       stopWatch = null;
		PeriodType                      monthPeriodType = null;
		StringBuffer                    sb = new StringBuffer(1000);
		List                            valuesRecords = new ArrayList(1000);
		List                            attrRecords = new ArrayList(10000);
		// This bean carries the entity key, formula mode, buffer, broker, project id and element
		// type id from here into every create step.
		BatchMaintPerformanceBean       pBean = new BatchMaintPerformanceBean(BatchMaintPerformanceTest.SCORECARDS,
				BatchMaintPerformanceTest.ELEMENTS);

		pBean.setEntityKey(entityKey);
		pBean.setFormula(formula);
		pBean.setSb(sb);

		try {
			BatchDataBean dataBean = new BatchDataBean(entityKey, locale);
			// Timing starts here, before the broker and template lookups, so their cost is
			// included in the elapsed time.
			stopWatch = new StopWatch();
			stopWatch.start();

			OperationsObjectBroker operationsBroker = new OperationsObjectBroker (entityKey, locale, sci);
			Template template = BatchBrokerUtilTemplate.getTemplateFromDatabaseByName(operationsBroker,
					templateName, true, WHILE_TEMPLATE);
			String cultureId = template.getDefaultCultureId();
			// A null project id is passed both to getTimePeriods and to the bean.
			String projectId = null; // In test mode
			pBean.setProjectId(projectId);
			pBean.setOperationsBroker(operationsBroker);

			String elementTypeId = getElementTypeId(operationsBroker,
					template.getId(), cultureId);
			pBean.setElementTypeId(elementTypeId);

			List attributes = operationsBroker.getAttributeOperation().
					getAttributesForElementType(elementTypeId);


			List columnDefinitions = operationsBroker.getColumnDefinitionOperation().
					getColumnDefsForTemplateId(template.getId());

			TimePeriods tps = BatchOperationsUtil.getTimePeriods(entityKey, projectId, dataBean);
			List<PeriodType> periodTypes = tps.getPeriodTypes(locale);
			boolean found = false;

			// The match is exact and case-sensitive on "Month", and the loop stops at the first
			// match.
			for (int i=0; i < periodTypes.size() && !found; i++) {
				PeriodType pt = periodTypes.get(i);
				if (pt.getName().equals("Month")) {
					found = true;
					monthPeriodType = pt;
				}
			}

			// The thrown Exception is caught by the Throwable handler below. The method then
			// returns normally with nothing timed or created.
			if (!found) {
				throw new Exception("Cannot find MONTH period type");
			}

			List periods = tps.getTimePeriods(monthPeriodType);

			String fooMetric1 = BatchMaintPerformanceUtil.getColumnDefId(FOOMETRIC1,
					columnDefinitions, cultureId);
			String fooMetric2 = BatchMaintPerformanceUtil.getColumnDefId(FOOMETRIC2,
					columnDefinitions, cultureId);

			System.out.println("Start test");

			// All four create steps get the same bean, so they share its broker, element type id
			// and string buffer.
			BatchMaintPerformanceUtil.createScorecards(pBean);
			logger.info("Scorecards complete...");

			BatchMaintPerformanceUtil.createElements(elementTypeId, pBean);
			logger.info("Elements complete...");

			BatchMaintPerformanceUtil.createAttributes(attributes, pBean);
			logger.info("Attributes complete...");

			BatchMaintPerformanceUtil.createCells(fooMetric1, fooMetric2,
					columnDefinitions,
					periods, monthPeriodType, pBean);
			logger.info("Cells complete...");

			// The clock is stopped and reported only when every step succeeds. A failure skips the
			// timing output entirely.
			stopWatch.stop();
			elapsedTime = stopWatch.getElapsedTime();
			logger.info("Elapsed time="+elapsedTime);
			System.out.println ("Elapsed time="+elapsedTime);
		}
		catch (Throwable th) {
			// Every failure, including Errors, ends here as one log entry and is not rethrown.
			logger.error(th);
		}
	}

	/**
	 * getElementTypeId - called to find the ScorecardET element type.
	 * @param operationsBroker
	 * @param templateId
	 * @param cultureId
	 * @return String Id of the found element type, if found.
	 * @throws Exception
	 */
	private static String getElementTypeId(OperationsObjectBroker operationsBroker,
			String templateId, String cultureId) throws Exception {
		ElementType elementType = null;

		List<ElementType> eTypes = BatchOperationsUtil.
				getElementTypes(operationsBroker, templateId, cultureId);
		boolean found = false;
		// Types are compared case-insensitively by their name in the template's default culture,
		// and the first match wins.
		Iterator iter = eTypes.iterator();
		while (iter.hasNext() && !found) {
			elementType = (ElementType)iter.next();
			if (elementType.getNameForCultureId(cultureId).equalsIgnoreCase(BatchMaintPerformanceTest.ELEMENTYPE_NAME)) {
				found = true;
			}
		}
		if (!found) {
			throw new Exception("Cannot find "+
					BatchMaintPerformanceTest.ELEMENTYPE_NAME +
					" ELement Type");
		}
		// If the loop ran to the end without a match, the exception above has already been thrown.
		// So elementType here is always the matching type.
		return elementType.getId();

	}
}
