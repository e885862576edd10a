/*
 * Sets the software_component value in sas_metadata_source_local.xml. updateXML keeps the path and
 * component name in fields and parses the file into a JDOM document with external entities off.
 * processDoc then edits the document, and outputDoc writes it back over the same file. processDoc
 * and outputDoc depend on those fields, so updateXML must run first. main checks the directory and
 * exits with 0 on success or -1 on a failure.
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

public class UpdateWRSLocalXML {		
	// ---- constants ----
	private static final String SOFTWARE_COMPONENT = "software_component";
	private static final String TARGET_FILE_NAME = "sas_metadata_source_local.xml";
	
	// ---- instance variables ----
	private String xmlFile;
	private FileInputStream sourceFile;
	private String softwareComponent;
	private Document doc;
	private Element rootElement;

	public UpdateWRSLocalXML() {
		super();
	}

	/**
	 * Throws FileNotFoundException if the file cannot be opened; a parse error is printed and
	 * rethrown wrapped, before the file is rewritten.
	 */
	public void updateXML(String deployDirectory, String softwareComponent) throws Throwable {
		this.xmlFile = deployDirectory + File.separator + TARGET_FILE_NAME;
		this.sourceFile = new FileInputStream(xmlFile);
		this.softwareComponent = softwareComponent;
		// build the doc
		SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", false);
		// Non-validating parse with the named Xerces SAX parser.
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
	 * Only the first software_component child of the root gets the new text; if there is none,
	 * nothing is added, yet outputDoc still rewrites the file in pretty format.
	 */
	private void processDoc() {
		Element rootElement = doc.getRootElement();
		List elements = rootElement.getChildren();
		Iterator i;
        for(i = elements.iterator(); i.hasNext();) {
            Element element = (Element) i.next();
            if (element.getName().equals(SOFTWARE_COMPONENT)) {
            	element.setText(softwareComponent);
            	break;
            }
        }
	}
	
	/**
	 * Pretty printing re-indents the whole file and drops the XML declaration.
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
		String componentName = "";

		// Arguments are the deployment directory and the component name; any other count prints
		// the usage text and exits with -1.
		if (args.length != 2) {
			// missing parameters
			System.out.println(RB.getString("UpdateWRSLocalXML.Usage.txt"));
			System.exit(-1);
		}
		name = args[0];
		componentName = args[1];

		UpdateWRSLocalXML worker = new UpdateWRSLocalXML();
		if (!worker.isValidDirectory(name)) {
			System.exit(-1);
		}
		try {
			worker.updateXML(name, componentName);
		}
		catch (Throwable e) {
			e.printStackTrace();
			System.exit(-1);
		}
		System.exit(0);
	}
}
