// Stand-in for the platform's export helpers: the name of an exported file and the charset of exports that are not HTML.
package com.ralnoro.servlet.commands.jdbc.export;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Util {

	/** The charset of the exports that spreadsheets open. */
	public static final String CHARSET_FOR_NON_HTML_EXPORT_TO_EXCEL = "UTF-16LE";

	/** The byte order mark written first, which the charset above writes as FF FE. */
	public static final int REVERSED_BOM_FOR_NON_HTML_EXPORT_TO_EXCEL = 0xFEFF;

	private Util() {
	}

	/** A file name for an export made now, with the given extension (".pdf", ".xls"). */
	public static String getExportFileName(String extension) {
		return "export_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + extension;
	}
}
