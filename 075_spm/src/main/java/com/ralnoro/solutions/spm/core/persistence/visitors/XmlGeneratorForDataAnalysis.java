/*
 * Builds a data analysis XML document that lists, for each element, its numeric values across the
 * project's time periods between two dates. The public visit writes the wrapper, header fields and
 * one element tag per entry, and calls the private visit for each. That method reads the element's
 * period type, gets the matching periods in the range, reads a column value per period, and writes
 * the usable values. Periods with no column or a null or NaN value are reported on standard output
 * and left out.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.scorecard.ElementInterface;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class XmlGeneratorForDataAnalysis extends XmlGeneratorBase {

	public final static String TAG_DATAANALYSIS_WRAPPER = "DataAnalysisDocument";
	private static final Logger logger = Logger
			.getLogger(XmlGeneratorForDataAnalysis.class);

	/**
	 * Being private, it forces callers to provide an entity key.
	 */
	private XmlGeneratorForDataAnalysis() {
	}

	public XmlGeneratorForDataAnalysis(String entityKey) {
		super(entityKey);

	}

	public void visit(Object[] elements, Date start, Date end, String idForDataAnalysis, String projectId) {
		// Start and end are written as milliseconds since the epoch, and a null date throws
		// NullPointerException here.
		String s = Long.toString(start.getTime());
		String e = Long.toString(end.getTime());
		openTagWithTimeStamp(TAG_DATAANALYSIS_WRAPPER);
		simpleTag("name", "Data Analysis");
		simpleTag("startdate", s);
		simpleTag("enddate", e);
		simpleTag("attributeid", idForDataAnalysis);
		for (int i = 0; i < elements.length; i++) {
			// Every array entry must be an ElementInterface, or the cast throws
			// ClassCastException.
			ElementInterface eop = (ElementInterface)elements[i];
			String id = eop.getId();
			StringBuffer b = new StringBuffer();
			// For id E7 this builds the attribute text id="E7" with a trailing space.
			b.append("id"); b.append("=\""); b.append(id); b.append("\" ");
			openTag("element",b.toString());
			visit(eop, start,end, idForDataAnalysis, projectId);
			closeTag("element");
		}
		
		closeTag(TAG_DATAANALYSIS_WRAPPER);
	}

	private void visit(ElementInterface e, Date start, Date end, String idForDataAnalysis, String projectId) {
	
		// Both operations are created anew for each element, using the session key.
		ElementOperation eop = new ElementOperation(getSessionKey());
		ElementColumnOperation ecop = new ElementColumnOperation(getSessionKey());
		
		Element fromElement = null;
		try {
			TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(getSessionKey());
			String fromId = e.getId();
			
			fromElement = eop.getElementWithId(fromId);
			String fromType = fromElement.getPeriodType();
			// The period type comes from the element itself, so each element can list periods of a
			// different length.
			PeriodType pt = new PeriodType(fromType, "");
			TimePeriods tps = timePeriodUtil.getTimePeriods(projectId);
			List periodList = tps.getTimePeriods(start, end, pt);
			ElementColumn ecfrom;
			ArrayList fromVariables = new ArrayList();
			ArrayList periods = new ArrayList();
			ArrayList periodLabels = new ArrayList();
			for (int j = 0; j < periodList.size(); j++) {
				TimePeriod tp = (TimePeriod)periodList.get(j);
				String periodId = tp.getId();
				ecfrom = ecop.getElementColumnFor(fromId, idForDataAnalysis,
					periodId);
				if (ecfrom == null) {
					System.out.println("Data missing for period: " + tp.getName()
						+ " for element id: " + fromId);
					continue;
				}
		
				Double dfrom = ecfrom.getValue();

				// NaN cannot be written as a usable number, so those periods are skipped.
				if (dfrom == null || dfrom.isNaN()) {
					System.out.println(
						"Value is null or NaN for period: " + tp.getName()
						+ " for element id: " + fromId);
					continue;
				}
				// The three lists stay in step, so index k refers to the same period in each.
				fromVariables.add(dfrom);
				periods.add(periodId);
				periodLabels.add(tp.getName());
			}
			// The values are written only after every period has been read, so a failure while
			// reading leaves no values tag.
			openTag("values");
			for (int k = 0; k < fromVariables.size(); k++) {
				openTag("value");
				Double f = (Double)fromVariables.get(k);
				
				String p = (String)periods.get(k);
				String name = (String)periodLabels.get(k);
				// Double.toString writes 1.5 as "1.5" and 10000000 as "1.0E7".
				simpleTag("x", Double.toString(f.doubleValue()));
				simpleTag("periodid", p);
				simpleTag("periodname", name);
				closeTag("value");
			}
			closeTag("values");
			
			
		} catch (Exception ex) {
			// The Exception tag is written inside the element that is still open, and the caller
			// closes that element afterward.
			simpleTag("Exception",ex.getLocalizedMessage());
            // Logs the whole XML built so far, not only the exception.
            logger.error(getXmlString());		
		}

	}

}
