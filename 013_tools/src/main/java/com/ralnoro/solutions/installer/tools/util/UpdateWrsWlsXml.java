/*
 * Removes the security-role-assignment element from weblogic.xml. updateXML stores the path and
 * parses the file into a JDOM document without loading its DTD or external entities. processDoc
 * then drops the element, and outputDoc writes the document back over the same file. This only
 * works in that order, since both steps read the fields that updateXML sets. main validates the
 * directory and maps any failure to exit code -1.
 */
package com.ralnoro.solutions.installer.tools.util;

import com.ralnoro.solutions.installer.tools.res.RB;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class UpdateWrsWlsXml {
	// ---- constants ----
	private static final String SECURITY_ROLE = "security-role-assignment";
	private static final String TARGET_FILE_NAME = "weblogic.xml";
	private static final String TRUE = "true";

	// ---- instance variables ----
	private String xmlFile;
	private FileInputStream sourceFile;
	private Document doc;
	private Element rootElement;

	public UpdateWrsWlsXml() {
		super();
	}

	/**
	 * Throws FileNotFoundException if the file cannot be opened; a parse error is printed and
	 * rethrown wrapped before anything is written.
	 */
	public void updateXML(String deployDirectory) throws Throwable {
		this.xmlFile = deployDirectory + File.separator + TARGET_FILE_NAME;
		this.sourceFile = new FileInputStream(xmlFile);
		// build the doc
		SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			doc = builder.build(sourceFile);
		} catch (JDOMException e) {
			System.err.println(RB.formatString("UpdateWebLogicXML.NotWellFormed.fmt.txt", xmlFile));
			throw new Throwable(e);
		}
		processDoc();
		outputDoc();
	}
	
	public boolean isValidDirectory(String dir) {
		if (!(new File(dir)).exists()) {
			System.err.println(RB.formatString("UpdateWebLogicXML.CannotFindDirectory.fmt.txt", dir));
			return false;
		}
		String xml = dir + File.separator + TARGET_FILE_NAME;
		if (!(new File(xml)).exists()) {
			System.err.println(RB.formatString("UpdateWebLogicXML.CannotReadFile.fmt.txt", TARGET_FILE_NAME, dir));
			return false;
		}
		return true;
	}

	/**
	 * Removes only the first security-role-assignment child of the root; index counts the children
	 * passed, so for description, security-role-assignment, context-root it is 1 at the match.
	 */
	private void processDoc() {
		Element rootElement = doc.getRootElement();
		List elements = rootElement.getChildren();
		Iterator i; 
		int index = 0;
        for(i = elements.iterator(); i.hasNext();) {
            Element element = (Element) i.next();
            if (element.getName().equals(SECURITY_ROLE)) {
            	// remove the <security-role-assignment/> element
            	elements.remove(index);
       			// Leaves the loop right after the removal, so the iterator is never advanced over
       			// the changed list.
       			break;
            }
            index++;
        }
	}
	
	/**
	 * Rewrites the file even when no element was removed, re-indented and without an XML
	 * declaration.
	 */
	private void outputDoc() {
		FileOutputStream writeFile = null;
		try {
			writeFile = new FileOutputStream(xmlFile);
		} catch (FileNotFoundException e) {
			System.err.println(RB.formatString("UpdateWRSLocalXML.CannotWrite.fmt.txt", xmlFile));
		}
		XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat().setOmitDeclaration(true));
	
		try {
			outputter.output(doc, writeFile);
			writeFile.flush();
		} catch (IOException e) {
			System.err.println(RB.formatString("UpdateWRSLocalXML.CannotWrite.fmt.txt", xmlFile));
		}
	}

	public static void main(String[] args) {
		String name = "";
		
		// Only the deployment directory is taken; any other count prints a usage text and exits
		// with -1.
		if (args.length != 1) {
			// missing parameters
			System.out.println(RB.getString("UpdateWRSPropertiesXML.Usage.txt"));
			System.exit(-1);
		}
		name = args[0];

		UpdateWrsWlsXml worker = new UpdateWrsWlsXml();
		if (!worker.isValidDirectory(name)) {
			System.exit(-1);
		}
		try {
			worker.updateXML(name);
		}
		catch (Throwable e) {
			e.printStackTrace();
			System.exit(-1);
		}

		//everything ok so exit zero
		System.exit(0);
	}
}
