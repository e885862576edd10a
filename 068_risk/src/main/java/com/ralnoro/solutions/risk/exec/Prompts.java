/*
 * Converts prompt values to an XML string and back. Writing serializes the values' prompt group
 * into a new DOM document and renders it as text. Reading parses a prompt group from the text and
 * wraps it in new PromptValues. Reading wraps any failure in a RuntimeException, while writing
 * passes checked exceptions on.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.util.xmlpersist.XmlUtil;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class Prompts {
	
	public static String promptValuesToString(PromptValuesInterface promptValues) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();
		PromptGroupInterface promptGroup = promptValues.getPromptGroup();
		promptGroup.write(document);
		return XmlUtil.documentToString(document);
	}

	public static PromptValuesInterface promptValuesFromString(String xml) {
		try {
			StringReader reader = new StringReader(xml);
			PromptGroupInterface promptGroup = (PromptGroupInterface) PromptUtil
					.newObjectFromXML(reader, null, null);
			return new PromptValues(promptGroup);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
