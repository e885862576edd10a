package com.ralnoro.solutions.hcm.core.common.json.util;

import java.io.StringWriter;

/**
 * A JSONStringer instance provides a <code>toString</code> method for
 * "exporting" JSON text from the JSONWriter interface.
 */
public class JSONStringer extends JSONWriter {
    /**
     * Make a fresh JSONStringer. It can be used to build one JSON text.
     */
	public JSONStringer() {
		// The StringWriter collects everything written, and toString hands it back once the text
		// is complete.
		super(new StringWriter());
	}

	/**
	 * Return the JSON text. This method is used to obtain the product of the
	 * JSONStringer instance. It will return <code>null</code> if there was a
	 * problem in the construction of the JSON text (such as the calls to
	 * <code>array</code> were not properly balanced with calls to
	 * <code>endArray</code>).
	 * 
	 * @return The JSON text.
	 */
	@Override
	public String toString() {
		// Any mode other than 'd' means the text was left unfinished, such as an array or object
		// still open, so null is returned rather than partial JSON.
		return this.mode == 'd' ? this.writer.toString() : null;
	}
}
