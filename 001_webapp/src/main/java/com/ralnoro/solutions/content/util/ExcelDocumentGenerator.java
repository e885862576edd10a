/*
 * Writes a one-sheet workbook in the XML spreadsheet format to the caller's stream, encoded as
 * UTF-8. It writes a processing instruction that marks the file as a spreadsheet and a Language
 * property taken from the locale. It then writes two rows that pair the labels DavLocation and
 * SystemDef with the given XML strings, stored as escaped cell text.
 */
package com.ralnoro.solutions.content.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Writes the workbook that opens a planning form in Excel: an XML spreadsheet whose sheet "Form" holds the form's
 * content-server location and its system definition, which the Excel add-in reads to load the form.
 */
public final class ExcelDocumentGenerator {

	private ExcelDocumentGenerator() {
	}

	public static void createExcelDocument(String davLocationXML, String systemDefXML, Locale locale, OutputStream out)
			throws IOException {
		// The writer is flushed at the end but never closed, because closing it would also close
		// out, which stays with the caller.
		Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n");
		writer.write("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" "
				+ "xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n");
		writer.write("<DocumentProperties xmlns=\"urn:schemas-microsoft-com:office:office\"><Language>"
				+ escape(locale == null ? "" : locale.toLanguageTag()) + "</Language></DocumentProperties>\n");
		writer.write("<Worksheet ss:Name=\"Form\"><Table>\n");
		// The XML goes in as escaped text, not as nested markup, so reading the cell value returns
		// the original string; for example <a x="1"/> is written as &lt;a x=&quot;1&quot;/&gt;.
		row(writer, "DavLocation", davLocationXML);
		row(writer, "SystemDef", systemDefXML);
		writer.write("</Table></Worksheet>\n</Workbook>\n");
		writer.flush();
	}

	private static void row(Writer writer, String name, String value) throws IOException {
		writer.write("<Row><Cell><Data ss:Type=\"String\">" + name + "</Data></Cell><Cell><Data ss:Type=\"String\">"
				+ escape(value) + "</Data></Cell></Row>\n");
	}

	private static String escape(String text) {
		// & must be replaced first; replacing it later would turn the &lt; produced by the next
		// step into &amp;lt;. A null text throws NullPointerException here.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
