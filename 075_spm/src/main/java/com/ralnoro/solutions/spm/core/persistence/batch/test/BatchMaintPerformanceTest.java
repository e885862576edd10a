/*
 * Drives a timed batch load of test data. It looks up a template and project by name, then finds
 * the element type, attributes, column definitions and monthly periods they need. It then creates
 * scorecards, elements, attributes and cells through BatchMaintPerformanceUtil, with one
 * BatchMaintPerformanceBean carrying the lookup results and shared maps through every step. The
 * constants set the data shape, such as 1000 scorecards of 10 elements each, and the names that
 * lookups must match.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.test;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchBrokerUtilProject;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchBrokerUtilTemplate;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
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
    private static Logger logger = Logger
            .getLogger(BatchMaintPerformanceTest.class.getName());

    private static final String WHILE_TEMPLATE = "while getting Template";
    private static final String WHILE_PROJECT = "while getting Project";

    public static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

    public static final int SCORECARDS = 1000;
    public static final String SCORECARD_NAME = "Scorecard";
    public static Integer MEMBER_ID = new Integer(0);

    public static final int ELEMENTS = 10;
    public static final String ELEMENT_NAME = "Element";
    public static final String ELEMENT_DESC = "Element Description";
    public static final String ELEMENTYPE_NAME = "ScorecardET";

    /**
     * Count of attribute kinds; the four index constants below run from 0 to 3, one per kind.
     */
    public static final int ATTRIBUTES = 4;

    public static final int TEXT_IDX = 0;
    public static final int EMAIL_IDX = 1;
    public static final int URL_IDX = 2;
    public static final int DATE_IDX = 3;

    public static final String ATTR_TEXT_NAME = "MyText";
    public static final String ATTR_TEXT_VALUE = "Some text";

    public static final String ATTR_DATE_NAME = "MyDate";
    public static final String ATTR_DATE_VALUE = "05/15/2009";

    public static final String ATTR_EMAIL_NAME = "MyEmail";
    public static final String ATTR_EMAIL_VALUE = "test.user@mail.example";

    public static final String ATTR_URL_NAME = "MyLink";
    public static final String ATTR_URL_VALUE = "www.yahoo.com";

    public static final int FORMULA_NONE = 0;
    public static final int FORMULA_CONST = 1;
    public static final int FORMULA_CALLBACK = 2;

    public static final int CELLS = 2;
    public static Double CELL_VALUE = new Double(9.99);

    /**
     * Compared with equals against each period type's name, so case and spelling must match
     * exactly.
     */
    public static final String PERIOD_TYPE = "Month";

    public static final String OWNER = "demouser";

    public static final String FOOMETRIC1 = "FooMetric1";
    public static final String FOOMETRIC2 = "FooMetric2";


    public static final String[] dateValues = { "JAN2009", "FEB2009",
            "MAR2009", "APR2009", "MAY2009", "JUN2009", "JUL2009", "AUG2009",
            "SEP2009", "OCT2009", "NOV2009", "DEC2009" };

    /**
     * Returns nothing, so success shows only through the log and console output. The formula
     * argument is stored unchanged in the bean for the creation steps to read.
     */
    public static void testCoreCreate(String entityKey, Locale locale,
            SessionContextInterface sci, String templateName,
            String projectName, int formula) {
        long elapsedTime = 0;
        StopWatch stopWatch = null;
        PeriodType monthPeriodType = null;

        StringBuffer sb = new StringBuffer(1000);

        List attributes;
        List columnDefinitions;
        List periods;

        new ArrayList(1000);
        new ArrayList(10000);

        BatchMaintPerformanceBean pBean = new BatchMaintPerformanceBean(
                SCORECARDS, ELEMENTS);
        pBean.setEntityKey(entityKey);
        pBean.setFormula(formula);
        pBean.setSb(sb);
        try {
            BatchDataBean dataBean = new BatchDataBean(entityKey, locale);
            stopWatch = new StopWatch();

            // Started before the broker and all lookups, so the reported time covers the template,
            // project, element type, attribute, column definition and period lookups as well as
            // the creation steps.
            stopWatch.start();

            OperationsObjectBroker operationsBroker = new OperationsObjectBroker(
                    entityKey, locale, sci);

            Template template = BatchBrokerUtilTemplate
                    .getTemplateFromDatabaseByName(operationsBroker,
                            templateName, true, WHILE_TEMPLATE);

            Project project = BatchBrokerUtilProject
                    .getProjectFromDatabaseByName(operationsBroker,
                            projectName, template, dataBean, true, WHILE_PROJECT);

            String projectId = project.getId();
            // The template's default culture is used for every later name match, both for the
            // element type and for the two metric columns.
            String cultureId = template.getDefaultCultureId();
            pBean.setCultureId(cultureId);
            pBean.setProjectId(projectId);
            pBean.setOperationsBroker(operationsBroker);

            // Throws if the template has no element type named ScorecardET, which lands in the
            // catch below before anything is created.
            String elementTypeId = getElementTypeId(operationsBroker, template
                    .getId(), cultureId);
            pBean.setElementTypeId(elementTypeId);

            attributes = operationsBroker.getAttributeOperation()
                    .getAttributesForElementType(elementTypeId);
            columnDefinitions = operationsBroker.getColumnDefinitionOperation()
                    .getColumnDefsForTemplateId(template.getId());

            TimePeriods tps = BatchOperationsUtil.getTimePeriods(entityKey,
                    projectId, dataBean);

            List periodTypes = tps.getPeriodTypes(locale);

            boolean found = false;
            // Stops at the first period type named Month, so later duplicates are ignored; for a
            // list of Week, Month, Quarter the loop ends after i = 1.
            for (int i = 0; ((i < periodTypes.size()) && (!found)); ++i) {
                PeriodType pt = (PeriodType) periodTypes.get(i);

                if (pt.getName().equals(BatchMaintPerformanceTest.PERIOD_TYPE)) {
                    found = true;
                    monthPeriodType = pt;
                }
            }
            // Caught by the enclosing catch, so a missing Month period type ends the run with a
            // log entry and nothing created.
            if (!found) {
                throw new Exception("Cannot find MONTH period type");
            }
            periods = tps.getTimePeriods(monthPeriodType);

            // Resolves the two metric columns by name in the default culture; their ids go to the
            // cell step along with the full column list and the monthly periods.
            String fooMetric1 = BatchMaintPerformanceUtil.getColumnDefId(
                    FOOMETRIC1, columnDefinitions, cultureId);
            String fooMetric2 = BatchMaintPerformanceUtil.getColumnDefId(
                    FOOMETRIC2, columnDefinitions, cultureId);

            System.out.println("Start test");

            // The steps run in this fixed sequence and each receives the same pBean, so whatever
            // one step puts into the bean's maps or buffer is visible to the steps after it; a
            // failure in any step skips the rest and the timing output.
            BatchMaintPerformanceUtil.createScorecards(pBean);

            logger.info("Scorecards complete...");

            BatchMaintPerformanceUtil.createElements(elementTypeId, pBean);

            logger.info("Elements complete...");

            BatchMaintPerformanceUtil.createAttributes(attributes, pBean);

            logger.info("Attributes complete...");

            BatchMaintPerformanceUtil.createCells(fooMetric1, fooMetric2,
                    columnDefinitions, periods, monthPeriodType, pBean);

            logger.info("Cells complete...");

            // Reached only when every step succeeds; a failed run reports no elapsed time.
            stopWatch.stop();

            elapsedTime = stopWatch.getElapsedTime();

            logger.info("Elapsed time=" + elapsedTime);
            System.out.println("Elapsed time=" + elapsedTime);

        } catch (Throwable th) {
            // Catches Throwable, including errors, and does not rethrow, so the caller returns
            // normally either way; the throwable is passed as the log message object.
            logger.error(th);
        }
    }

    /**
     * Scans the template's element types for the first whose name in the given culture matches
     * ScorecardET ignoring case, and returns its id; an empty list or no match throws.
     */
    private static String getElementTypeId(
            OperationsObjectBroker operationsBroker, String templateId,
            String cultureId) throws Exception {
        ElementType elementType = null;
        List eTypes = BatchOperationsUtil.getElementTypes(operationsBroker,
                templateId, cultureId);

        boolean found = false;
        Iterator iter = eTypes.iterator();
        // The found test keeps elementType pointing at the matching entry; without it the loop
        // would move past the match and return the last element type's id.
        while (iter.hasNext() && !found) {
            elementType = (ElementType) iter.next();
            if (elementType.getNameForCultureId(cultureId)
                    .equalsIgnoreCase(ELEMENTYPE_NAME)) {
                found = true;
            }
        }
        if (!found) {
            throw new Exception("Cannot find ScorecardET ELement Type");
        }

        return elementType.getId();
    }
}
