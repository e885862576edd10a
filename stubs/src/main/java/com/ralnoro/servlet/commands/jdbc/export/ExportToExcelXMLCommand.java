// Stand-in for the platform's export command base: the attributes it is given (locale, response, model) and its response.
package com.ralnoro.servlet.commands.jdbc.export;

import com.ralnoro.entities.AttributeSetException;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public class ExportToExcelXMLCommand {

	private final Map<String, Object> attributes = new HashMap<String, Object>();

	/** The response the export is written to. */
	protected HttpServletResponse response;

	public void setAttribute(String name, Object value) throws AttributeSetException {
		if (name == null) {
			throw new AttributeSetException("an attribute needs a name");
		}
		attributes.put(name, value);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	/** The platform's own export of the model; the subclasses of the project write their own. */
	public void execute(Object target, int startRow, int nRows, boolean isRawData, int[] columns, String[] headers,
			String[] footers) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold the platform's export");
	}
}
