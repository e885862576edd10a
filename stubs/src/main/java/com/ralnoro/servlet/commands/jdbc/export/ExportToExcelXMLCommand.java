// Stand-in for the platform's export command base: a command (attributes locale, response, model) with its response.
package com.ralnoro.servlet.commands.jdbc.export;

import com.ralnoro.commands.BaseCommand;

import javax.servlet.http.HttpServletResponse;

public class ExportToExcelXMLCommand extends BaseCommand {

	/** The response the export is written to. */
	protected HttpServletResponse response;

	/** Exports the whole model to the target (a writer or a response). */
	public void execute(Object target) {
		execute(target, 0, -1, false, null, null, null);
	}

	/** The platform's own export of the model; the subclasses of the project write their own. */
	public void execute(Object target, int startRow, int nRows, boolean isRawData, int[] columns, String[] headers,
			String[] footers) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold the platform's export");
	}
}
