/*
 * Generates bulk performance-test data through the persistence operations held by a
 * BatchMaintPerformanceBean: scorecards, ten elements per scorecard, four attributes per element,
 * and cells for two columns across each period named in BatchMaintPerformanceTest.dateValues. The
 * bean carries the shared state. createScorecard fills its scorecard map, createElements iterates
 * that map and fills the element map, and createAttributes and createCells iterate the element
 * map, so they must run in that order. Each bulk method wraps all its stores in one thread-based
 * transaction, rolling back and throwing a generic Exception on any Throwable. Names are built in
 * the bean's single StringBuffer, which is reset before each use.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.test;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.EnumResultType;
import com.ralnoro.solutions.spm.core.formula.FormulaIdToNameTranslator;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.FormulaCache;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeDateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeLinkEmailOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeTextOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.FormulaCacheOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchMaintPerformanceUtil {

	private static Logger logger = Logger
			.getLogger(BatchMaintPerformanceUtil.class.getName());

	/**
	 * Constant formula texts are assigned by period index: indices 0-3 use the first, 4-7 the
	 * second and every later index the third. The same split is applied in createCells and
	 * createCellsForPeriods so cached lookups match.
	 */
	private static final String FORMULA_CONSTANT1 = "3.0";
	private static final String FORMULA_CONSTANT2 = "4.0";
	private static final String FORMULA_CONSTANT3 = "5.0";
	private static final String FORMULA_CALLBACK1 = "[ELE='MyProject|";
	private static final String FORMULA_CALLBACK2 = "|ScorecardET|";
	private static final String FORMULA_CALLBACK3 = "'][COL='FooMetric1'][PER=current('PER')] * 5 + 1";

	/**
	 * Runs in two passes. The first makes sure each scorecard has a FormulaCache row for every
	 * constant formula text, validating the text through DelegateFormula to get its id. It runs
	 * regardless of the bean's formula mode, and its failures are only logged, so cell creation
	 * still proceeds. The second pass stores one cell per period for each element and each of the
	 * two columns, all in one transaction. With 12 date values, every element yields 2 × 12 = 24
	 * cells.
	 */
	public static void createCells(String fooMetric1, String fooMetric2,
			List columnDefinitions, List periods, PeriodType monthPeriodType,
			BatchMaintPerformanceBean pBean) throws Exception {

		int k = 0;

		Collection keys = pBean.getElementMap().keySet();

		ElementColumnOperation cellOperation = pBean.getOperationsBroker()
				.getElementColumnOperation();

		FormulaCacheOperation cacheOperation = pBean.getOperationsBroker()
				.getFormulaCacheOperation();

		// Precompile the constant formulas into the formula cache
		try {
			Iterator iter = keys.iterator();

			while (iter.hasNext()) {
				String elementId = (String) iter.next();

				// Do 2 columns
				for (int j = 0; j < 2; j++) {

					for (int i = 0; i < BatchMaintPerformanceTest.dateValues.length; i++) {

						String formString;

						if (i >= 0 && i < 4) {
							formString = FORMULA_CONSTANT1;
						} else if (i >= 4 && i < 8) {
							formString = FORMULA_CONSTANT2;
						} else {
							formString = FORMULA_CONSTANT3;
						}

						BatchMaintPerformanceElementBean eBean = (BatchMaintPerformanceElementBean) pBean
								.getElementMap().get(elementId);

						// The lookup is keyed by scorecard id and formula text; only when it
						// returns nothing is the text validated and a new cache entry stored.
						List fcs = cacheOperation.getFormulaId(eBean
								.getScorecardid(), formString);

						if (fcs.isEmpty()) {

							FormulaIdToNameTranslator translator = new FormulaIdToNameTranslator(
									pBean.getEntityKey(), pBean.getCultureId(),
									pBean.getProjectId(), eBean
											.getScorecardid(), pBean
											.getElementTypeId());

							DelegateFormula delegate = new DelegateFormula(
									translator);

							String formulaId = delegate.validate(null,
									formString, EnumResultType.NUMERIC);

							FormulaCache formulaCache = new FormulaCache();
							formulaCache.setFormulaId(formulaId);
							formulaCache.setFormulaText(formString);
							formulaCache.setScorecardId(eBean.getScorecardid());

							// Each new cache entry gets its own begin and commit, so entries
							// committed before a later failure stay stored; the catch below rolls
							// back only the transaction in progress.
							SpmThreadBasedTransaction.begin();
							cacheOperation.store(formulaCache);
							SpmThreadBasedTransaction.commit();

						}

					}

				}
			}

		} catch (Exception e) {
			// Precompile errors are logged and swallowed. Cells created in formula mode 1 then
			// find no cache entry and are stored without a formula.
			SpmThreadBasedTransaction.rollback();
			logger.error("Precompile failed", e);
		}

		try {
			// One transaction covers every cell of every element, so any failure rolls all of them
			// back.
			SpmThreadBasedTransaction.begin();
			Iterator iter = keys.iterator();

			while (iter.hasNext()) {
				String elementId = (String) iter.next();

				// Do 2 columns
				for (int j = 0; j < 2; j++) {

					String columnId;

					if (j == 0) {
						columnId = fooMetric1;
					} else {
						columnId = fooMetric2;
					}

					createCellsForPeriods(elementId, columnId, periods,
							monthPeriodType, cellOperation, pBean,
							cacheOperation);

					// k advances only when debug logging is enabled, since the increment sits
					// inside the log call.
					if (logger.isDebugEnabled()) {
						logger.debug("Finished Cell=" + k++);
					}
				}
			}
			SpmThreadBasedTransaction.commit();

		} catch (Throwable th) {
			SpmThreadBasedTransaction.rollback();
			throw new Exception("Error creating Cells");
		}

	}

	/**
	 * Stores four attributes per element (text, email link, URL link and date, in that order),
	 * looking up each attribute definition by its culture-specific name. All stores share one
	 * transaction, so a missing attribute name rolls back every attribute written so far.
	 */
	public static void createAttributes(List attributes,
			BatchMaintPerformanceBean pBean) throws Exception {

		String cultureId = pBean.getCultureId();

		Collection keys = pBean.getElementMap().keySet();

		ElementAttributeTextOperation textOperation = pBean
				.getOperationsBroker().getElementAttributeTextOperation();

		ElementAttributeLinkEmailOperation linkOperation = pBean
				.getOperationsBroker().getElementAttributeEmailOperation();

		ElementAttributeDateOperation dateOperation = pBean.getOperationsBroker()
				.getElementAttributeDateOperation();

		try {
			SpmThreadBasedTransaction.begin();

			Iterator iter = keys.iterator();

			while (iter.hasNext()) {
				String elementId = (String) iter.next();

				// Do 4 attributes
				for (int j = 0; j < 4; j++) {

					// Cases 0 to 2 map to text, email and URL; default catches j == 3 for the date
					// attribute.
					switch (j) {

					case 0:
						createTextAttribute(attributes, elementId, cultureId,
								textOperation);
						break;

					case 1:
						createEmailAttribute(attributes, elementId, cultureId,
								linkOperation);
						break;

					case 2:

						createURLAttribute(attributes, elementId, cultureId,
								linkOperation);
						break;

					default:
						createDateAttribute(attributes, elementId, cultureId,
								dateOperation);

						break;
					}

					if (logger.isDebugEnabled()) {
						logger.debug("Finished Attribute=" + j);
					}
				}

			}
			SpmThreadBasedTransaction.commit();
		} catch (Throwable th) {
			SpmThreadBasedTransaction.rollback();
			throw new Exception("Error creating Attributes");
		}

	}

	/**
	 * Stores ten elements for every scorecard id in the bean's scorecard map, so createScorecards
	 * must run first. Each createElement call also registers the element in the element map used
	 * by later steps. After one createScorecards run on an empty map that is 1000 × 10 = 10,000
	 * elements, hence 40,000 attribute rows later.
	 */
	public static void createElements(String elementTypeId,
			BatchMaintPerformanceBean pBean) throws Exception {

		StringBuffer sb = pBean.getSb();

		String cultureId = pBean.getCultureId();

		Collection keys = pBean.getScorecardMap().keySet();

		int k = keys.size();

		ElementOperation elementOperation = pBean.getOperationsBroker()
				.getElementOperation();

		try {
			SpmThreadBasedTransaction.begin();

			Iterator iter = keys.iterator();
			while (iter.hasNext()) {
				String scorecardId = (String) iter.next();

				// 10 elements per scorecard
				for (int j = 0; j < 10; j++) {
					Element element = createElement(scorecardId, j,
							elementTypeId, pBean);

					elementOperation.store(element);

					if (logger.isDebugEnabled()) {
						logger.debug("Finished Element=" + j);
					}
				}
			}
			SpmThreadBasedTransaction.commit();
		} catch (Throwable th) {
			SpmThreadBasedTransaction.rollback();
			throw new Exception("Error creating Elements");
		}

	}

	/**
	 * Creates exactly 1000 scorecards named Scorecard0 to Scorecard999 under the bean's project,
	 * storing them in one transaction; a failure on any of them rolls back all.
	 */
	public static void createScorecards(BatchMaintPerformanceBean pBean)
			throws Exception {

		String projectId = pBean.getProjectId();

		try {

			ScorecardOperation scOperation = pBean.getOperationsBroker()
					.getScorecardOp();
			SpmThreadBasedTransaction.begin();

			// Create 1000 scorecards
			for (int i = 0; i < 1000; i++) {

				// Create scorecard
				Scorecard scorecard = createScorecard(projectId, i, pBean);

				// store scorecard
				scOperation.store(scorecard);

				if (logger.isDebugEnabled()) {
					logger.debug("Finished Scorecard=" + i);
				}
			}

			SpmThreadBasedTransaction.commit();

		} catch (Throwable th) {

			SpmThreadBasedTransaction.rollback();

			throw new Exception("Error creating Scorecards");

		}

	}

	/**
	 * Builds an unsaved top-level scorecard with a fresh GUID and records the id-to-name pair in
	 * the bean's scorecard map. The shared StringBuffer is cleared first, and toString is taken
	 * for both the name and the map value before another call reuses the buffer.
	 */
	public static Scorecard createScorecard(String projectId, int idx,
			BatchMaintPerformanceBean pBean) {

		Scorecard scorecard = new Scorecard();
		scorecard.setId(GUID.newGUID());

		pBean.getSb().setLength(0);
		pBean.getSb().append("Scorecard").append(idx);

		scorecard.setName(pBean.getSb().toString(), pBean.getCultureId());

		pBean.getScorecardMap().put(scorecard.getId(), pBean.getSb().toString());

		scorecard.setProjectId(projectId);
		scorecard.setSecurityOwnerId("sasdemo");
		scorecard.setMemberId(BatchMaintPerformanceTest.MEMBER_ID);
		scorecard.setLevel(0);
		scorecard.setSecurityUseType("C");
		scorecard.setParentScorecardId("");
		return scorecard;
	}

	/**
	 * Returns the id of the first column definition whose name in the given culture matches
	 * ignoring case, scanning the list in order. It throws when there is no match, including for
	 * an empty list.
	 */
	public static String getColumnDefId(String name, List columnDefs,
			String cultureId) throws Exception {

		boolean found = false;
		String id = null;

		Iterator iter = columnDefs.iterator();

		while (iter.hasNext() && !found) {
			ColumnDefinition colDef = (ColumnDefinition) iter.next();

			String cName = colDef.getName(cultureId);

			if (name.equalsIgnoreCase(cName)) {
				found = true;
				id = colDef.getId();
			}

		}

		if (!found) {
			throw new Exception("Column Def name=" + name + " not found");
		}

		return id;
	}

	/**
	 * Builds an unsaved element in the given scorecard with a fresh GUID and the name Element plus
	 * idx, so names repeat across scorecards while ids stay unique. The element is registered in
	 * the element map with its name and scorecard id, which createCells later uses to find the
	 * scorecard for formula lookups.
	 */
	public static Element createElement(String scorecardId, int idx,
			String elementTypeId, BatchMaintPerformanceBean pBean) {

		Element element = new Element();
		element.setId(GUID.newGUID());

		pBean.getSb().setLength(0);
		pBean.getSb().append("Element").append(
				idx);

		element.setName(pBean.getSb().toString(), pBean.getCultureId());

		element
				.setDescription("Element Description",
						pBean.getCultureId());

		BatchMaintPerformanceElementBean eBean = new BatchMaintPerformanceElementBean(
				pBean.getSb().toString(), scorecardId);

		pBean.getElementMap().put(element.getId(), eBean);

		// assume month
		element.setPeriodType("Month");
		// assume no periods for to/from
		element.setFromPeriodId(null);
		element.setToPeriodId(null);

		element.setElementTypeId(elementTypeId);

		element.setSecurityOwnerId("sasdemo");

		element.setSecurityUseType("C");

		element.setLevel(0);

		element.setContainerId(scorecardId);

		// The element links to itself
		element.setLinkId(element.getId());

		return element;
	}

	/**
	 * Stores one text value for the element under the attribute named MyText in the given culture;
	 * the culture id is also set on the value itself.
	 */
	public static void createTextAttribute(List attributes, String elementId,
			String cultureId, ElementAttributeTextOperation textOperation)
			throws Exception {

		String attributeId = getAttributeIdForName(attributes,
				"MyText", cultureId);

		ElementAttributeText eaText = new ElementAttributeText();
		eaText.setAttributeId(attributeId);
		eaText.setElementId(elementId);
		eaText.setCultureId(cultureId);
		eaText.setValue("Some text");
		// store attribute
		textOperation.store(eaText);
	}

	/**
	 * Unlike getColumnDefId, matching here is case-sensitive. The loop stops with attribute
	 * pointing at the first match, whose id is returned; with no match, or an empty list, it
	 * throws.
	 */
	public static String getAttributeIdForName(List attributes, String name,
			String cultureId) throws Exception {

		boolean found = false;
		Attribute attribute = null;

		Iterator iter = attributes.iterator();
		while (iter.hasNext() && !found) {
			attribute = (Attribute) iter.next();

			String attrName = attribute.getNameForCultureId(cultureId);

			if (attrName.equals(name)) {
				found = true;
			}
		}

		if (!found) {
			throw new Exception("Did not find Attribute name=" + name);
		}

		return attribute.getId();
	}

	/**
	 * Email and URL attributes share the link/email operation and value type; only the attribute
	 * name and value differ. Neither sets a culture id on the value, unlike the text attribute.
	 */
	private static void createEmailAttribute(List attributes, String elementId,
			String cultureId, ElementAttributeLinkEmailOperation linkOperation)
			throws Exception {

		String attributeId = getAttributeIdForName(attributes,
				"MyEmail", cultureId);

		ElementAttributeLinkEmail eaLinkEmail = new ElementAttributeLinkEmail();

		eaLinkEmail.setAttributeId(attributeId);
		eaLinkEmail.setElementId(elementId);
		eaLinkEmail
				.setValue("someone@mail.example");
		linkOperation.store(eaLinkEmail);

	}

	private static void createURLAttribute(List attributes, String elementId,
			String cultureId, ElementAttributeLinkEmailOperation linkOperation)
			throws Exception {

		String attributeId = getAttributeIdForName(attributes,
				"MyLink", cultureId);

		ElementAttributeLinkEmail eaLinkEmail = new ElementAttributeLinkEmail();

		eaLinkEmail.setAttributeId(attributeId);
		eaLinkEmail.setElementId(elementId);
		eaLinkEmail.setValue("www.yahoo.com");
		linkOperation.store(eaLinkEmail);

	}

	/**
	 * Parses a fixed date string with the test's shared date format, then converts it through the
	 * calendar's milliseconds into a Timestamp. A parse error propagates and, via
	 * createAttributes, rolls back the whole batch.
	 */
	private static void createDateAttribute(List attributes, String elementId,
			String cultureId, ElementAttributeDateOperation dateOperation)
			throws Exception {
		Date dateValue = null;
		GregorianCalendar gDate = new GregorianCalendar();

		String attributeId = getAttributeIdForName(attributes,
				"MyDate", cultureId);

		ElementAttributeDate eaDate = new ElementAttributeDate();
		eaDate.setAttributeId(attributeId);
		eaDate.setElementId(elementId);

		dateValue = BatchMaintPerformanceTest.sdf
				.parse("05/15/2009");
		gDate.setTime(dateValue);
		long timeValue = gDate.getTimeInMillis();

		eaDate.setValue(new Timestamp(timeValue));

		dateOperation.store(eaDate);
	}

	/**
	 * For each period name in the test's date values, finds the matching TimePeriod by
	 * case-insensitive name and stores one cell with zeroed, not-explicit threshold fields. The
	 * bean's formula mode selects the cell content: 0 stores the constant cell value, 1 attaches
	 * the cached formula id for the period's constant text, and 2 leaves both unset.
	 */
	public static void createCellsForPeriods(String elementId, String columnId,
			List periods, PeriodType pt,
			ElementColumnOperation cellOperation, BatchMaintPerformanceBean pBean, FormulaCacheOperation cacheOperation)
			throws Exception {

		TimePeriod timePeriod = null;

		for (int i = 0; i < BatchMaintPerformanceTest.dateValues.length; i++) {
			String period = BatchMaintPerformanceTest.dateValues[i];

			ElementColumn elementColumn = new ElementColumn();

			boolean found = false;
			// This is a linear scan per period. timePeriod keeps the last element examined, which
			// is the match when found is true. A missing name throws and, through createCells,
			// rolls back all cells.
			Iterator iter = periods.iterator();
			while (iter.hasNext() && !found) {
				timePeriod = (TimePeriod) iter.next();

				if (timePeriod.getName().equalsIgnoreCase(period)) {
					found = true;
				}
			}

			if (!found) {
				throw new Exception("Cannot find period name=" + period);
			}
			elementColumn.setPeriodId(timePeriod.getId());

			elementColumn.setColumnId(columnId);
			elementColumn
					.setThreshold(0.0);

			elementColumn
					.setThresholdType("");
			elementColumn
					.setThresholdOperator(0);
			elementColumn
					.setThresholdExplicitlySet(false);

			elementColumn.setElementId(elementId);

			if (pBean.getFormula() == 0) {
				elementColumn.setValue(BatchMaintPerformanceTest.CELL_VALUE);
			} else if (pBean.getFormula() == 1) {
				String formString;
				
				// The index split mirrors the precompile pass in createCells. For example, i = 5
				// selects the second constant, so the lookup below finds the entry created there.
				if (i >= 0 && i < 4) {
					formString = FORMULA_CONSTANT1;
				} else if (i >= 4 && i < 8) {
					formString = FORMULA_CONSTANT2;
				} else {
					formString = FORMULA_CONSTANT3;
				}

				BatchMaintPerformanceElementBean eBean = (BatchMaintPerformanceElementBean) pBean
						.getElementMap().get(elementId);

				List fcs = cacheOperation.getFormulaId(eBean
						.getScorecardid(), formString);

				
				// Only the first cached entry is used. If none exists, the error is logged and the
				// cell is still stored, without a formula.
				if (!fcs.isEmpty()) {
					FormulaCache formulaCache = (FormulaCache) fcs.get(0);
					elementColumn.setFormula(formulaCache.getFormulaId());
					elementColumn.setFormulaExplicitlySet(true);
				} else {
					logger.error("Did not find formula");
				}
			} else if (pBean.getFormula() == 2) {
			}

			cellOperation.store(elementColumn);

		}

	}

}
