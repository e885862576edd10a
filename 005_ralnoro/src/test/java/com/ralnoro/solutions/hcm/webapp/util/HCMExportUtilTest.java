/*
 * Exports a small employee table to PDF into a mock response and reads the text back out to check
 * what the document says. export() turns string rows into an HcmDefaultTableModel, checks that a
 * PDF with a matching content length was written, then joins the extracted text of every page.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;

import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/** The export of a list of employees (a profile listing) to PDF, as the export action hands it on. */
public class HCMExportUtilTest {

	/**
	 * The two columns the export shows, each with its label; the third argument is 0 for both.
	 */
	private static final AttributeModel[] COLUMNS = { new AttributeModel("EMPLOYEE_NAME", "Name", 0),
			new AttributeModel("JOB_TITLE", "Job title", 0) };

	/** The text of the PDF written to the response. */
	private static String export(String[][] rows, String breadCrumb) throws Exception {
		Vector<Vector<String>> data = new Vector<Vector<String>>();
		for (String[] row : rows) {
			// Each row becomes a Vector, the row form the model's constructor takes here.
			data.add(new Vector<String>(Arrays.asList(row)));
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		new HCMExportUtil(response, Locale.ENGLISH).exportTableToPdf(
				new HcmDefaultTableModel(data, new Vector<String>(Arrays.asList("EMPLOYEE_NAME", "JOB_TITLE")), null), COLUMNS, breadCrumb);
		assertTrue(response.getContentType().startsWith("application/pdf"));
		// The declared content length must equal the number of bytes actually written.
		assertEquals(response.getContentAsByteArray().length, response.getContentLength());
		PdfReader pdf = new PdfReader(response.getContentAsByteArray());
		StringBuilder text = new StringBuilder();
		// PDF pages are numbered from 1, so the loop runs from 1 through getNumberOfPages
		// inclusive.
		for (int page = 1; page <= pdf.getNumberOfPages(); page++) {
			text.append(new PdfTextExtractor(pdf).getTextFromPage(page));
		}
		return text.toString();
	}

	@Test
	public void anEmptyListSaysNoEmployeeWasFound() throws Exception {
		// Zero rows and an empty breadcrumb still produce a PDF, whose text must carry the
		// no-records sentence.
		String text = export(new String[0][], "");
		assertTrue(text, text.contains("No records were found."));
	}
}
