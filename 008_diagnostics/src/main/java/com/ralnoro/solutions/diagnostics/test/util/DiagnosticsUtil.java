/*
 * Turns an XML string into a DOM with the default parser settings, and joins diagnostic messages
 * into one line of text.
 */
package com.ralnoro.solutions.diagnostics.test.util;

import com.ralnoro.solutions.diagnostics.test.dto.MessageDTO;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** XML and message helpers of the diagnostic checks. */
public final class DiagnosticsUtil {

	private DiagnosticsUtil() {
	}

	/** The DOM of an XML text (a server's answer). */
	public static Document getDocumentFromString(String xml) throws ParserConfigurationException, SAXException, IOException {
		// Default factory settings, so the parser is not namespace-aware.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Parses the string directly through a StringReader, without any file or URL.
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/** The messages as one text: each message, then its elements after a colon, separated by "; ". */
	public static String getConcatenatedMsg(List<MessageDTO> messages) {
		StringBuilder s = new StringBuilder();
		for (MessageDTO m : messages) {
			if (s.length() > 0) {
				s.append("; ");
			}
			s.append(m.getMessage());
			if (m.getElementList() != null) {
				// Messages "A" and a header "Users" with elements u1 and u2 give "A; Users: u1,
				// u2"; an empty message list gives "".
				s.append(": ").append(String.join(", ", m.getElementList()));
			}
		}
		return s.toString();
	}
}
