/*
 * Sets the online help base URL in WebReportStudioProperties.xml. updateXML stores the file path
 * and URL in fields and parses the file into a JDOM document. It then calls processDoc, which sets
 * or adds the webreportstudio.online.help.baseurl child of the root, and outputDoc, which writes
 * the document back over the same file. Both later steps read those fields, so they only work in
 * that order, after parsing. main validates the directory first and exits with -1 on any failure.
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

public class UpdateWRSHelpURL {
	// ---- constants ----
	private static final String BASE_HELP_URL = "webreportstudio.online.help.baseurl";
	private static final String TARGET_FILE_NAME = "WebReportStudioProperties.xml";

	// ---- instance variables ----
	private String xmlFile;
	private FileInputStream sourceFile;
	private String url;
	private Document doc;
	private Element rootElement;

	public UpdateWRSHelpURL() {
		super();
	}

	public void updateXML(String deployDirectory, String url) throws Throwable {
		this.xmlFile = deployDirectory + File.separator + TARGET_FILE_NAME;
		// Throws FileNotFoundException before anything is parsed if the file cannot be opened.
		this.sourceFile = new FileInputStream(xmlFile);
		this.url = url;
		// build the doc
		SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", false);
		// Uses the named Xerces SAX parser without validation; external general and parameter
		// entities are not resolved during the parse.
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			doc = builder.build(sourceFile);
		} catch (JDOMException e) {
			System.err.println(RB.formatString("UpdateWebLogicXML.NotWellFormed.fmt.txt", xmlFile));
			// Wrapped so that main prints the stack trace and exits with -1; the file has not been
			// rewritten at this point.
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
	 * Checks only direct children of the root and changes only the first match; setText replaces
	 * all of that element's content.
	 */
	private void processDoc() {
		Element rootElement = doc.getRootElement();
		List elements = rootElement.getChildren();
		Iterator i; 
		boolean found = false;
        for(i = elements.iterator(); i.hasNext();) {
            Element element = (Element) i.next();
            if (element.getName().equals(BASE_HELP_URL)) {
            	element.setText(url);
            	found = true;
            	break;
            }
        }
        // add the BASE_HELP_URL element if not found
        if (!found) {
        	Element incident = new Element(BASE_HELP_URL);
        	incident.setText(url);
			// getChildren returns JDOM's live child list, so this appends the element as the last
			// child of the root.
			elements.add(incident);
        }
	}
	
	/**
	 * Overwrites the source with a pretty-printed copy, so the whole file is re-indented and
	 * written without an XML declaration.
	 */
	private void outputDoc() {

		FileOutputStream writeFile = null;
		try {
			writeFile = new FileOutputStream(xmlFile);
		}
		catch (FileNotFoundException e) {
			System.err.println(RB.formatString("UpdateWRSLocalXML.CannotWrite.fmt.txt", xmlFile));
		}
		XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat().setOmitDeclaration(true));

		try {
			outputter.output(doc, writeFile);
			writeFile.flush();
		}
		catch (IOException e) {
			System.err.println(RB.formatString("UpdateWRSLocalXML.CannotWrite.fmt.txt", xmlFile));
		}

	}

	public static void main(String[] args) {
		String name = "";
		String policy = "";

		// Needs the deployment directory and the URL; any other argument count prints the usage
		// text and exits with -1.
		if (args.length != 2) {
			// missing parameters
			System.out.println(RB.getString("UpdateWRSHelpURL.Usage.txt"));
			System.exit(-1);
		}
		name = args[0];
		String url = args[1];
		
		UpdateWRSHelpURL worker = new UpdateWRSHelpURL();
		if (!worker.isValidDirectory(name)) {
			System.exit(-1);
		}
		try {
			worker.updateXML(name, url);
		}
		catch (Throwable e) {
			e.printStackTrace();
			System.exit(-1);
		}

		//everything ok so exit zero
		System.exit(0);
	}
}
