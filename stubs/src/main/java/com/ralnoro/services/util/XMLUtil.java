// Stand-in for the platform services' XML helper: parses text into a DOM document.
package com.ralnoro.services.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public final class XMLUtil {

	private XMLUtil() {
	}

	public static Document convertStringToDocument(String text) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
	}
}
