/*
 * Edits WebReportStudioProperties.xml through JDOM. updateXML stores the path, repository name and
 * viewer flag in fields and parses the file; processDoc then changes the document, and outputDoc
 * writes it back over the same file. processDoc sets the repository value under citation.default.
 * When the flag is exactly "true", it also sets or adds the wrs.capabilities.productIsViewer
 * element. The fields are only valid after updateXML has set them, so the private steps rely on
 * that order.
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

public class UpdateWRSPropertiesXML {
	// ---- constants ----
	private static final String CITATION_DEFAULT = "citation.default";
	private static final String REPOSITORY = "repository";
	private static final String FORCE_VIEWER_LIST_TOP_BAR = "wrs.capabilities.forceViewerListTopBar";
	private static final String PRODUCT_IS_VIEWER = "wrs.capabilities.productIsViewer";
	private static final String TARGET_FILE_NAME = "WebReportStudioProperties.xml";
	private static final String TRUE = "true";
	
	// ---- instance variables ----
	private String xmlFile;
	private FileInputStream sourceFile;
	private String repository;
	private String isViewer;
	private Document doc;
	private Element rootElement;

	public UpdateWRSPropertiesXML() {
		super();
	}

	/**
	 * isViewer must not be null, as processDoc calls equals on it; a missing file throws
	 * FileNotFoundException, and a parse error is printed and rethrown wrapped.
	 */
	public void updateXML(String deployDirectory, String repository, String isViewer) throws Throwable {
		this.xmlFile = deployDirectory + File.separator + TARGET_FILE_NAME;
		this.sourceFile = new FileInputStream(xmlFile);
		this.repository = repository;
		this.isViewer = isViewer;
		// build the doc
		SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", false);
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
	 * Only the first citation.default child of the root is searched, and within it only the first
	 * repository child is updated; if either is absent, nothing is added for the repository.
	 */
	private void processDoc() {
		Element rootElement = doc.getRootElement();
		List elements = rootElement.getChildren();
		Iterator i;
        for(i = elements.iterator(); i.hasNext();) {
            Element element = (Element) i.next();
            if (element.getName().equals(CITATION_DEFAULT)) {
            	List subElements = element.getChildren();
            	// This inner loop reuses the iterator variable i and the variable element, which
            	// is why the outer loop breaks right after it instead of going on.
            	for (i = subElements.iterator(); i.hasNext();) {
            		element = (Element) i.next();
            		if (element.getName().equals(REPOSITORY)) {
            			element.setText(repository);
            			break;
            		}
            	}
           		break;
            }
        }
        // Exact, case-sensitive test: for "TRUE", "false" or any other value, an existing
        // productIsViewer element is left as it is and none is added.
        if (isViewer.equals(TRUE)) {
	        // add the PRODUCT_IS_VIEWER element if not found
			boolean found = false;
			elements = rootElement.getChildren();
	        for(i = elements.iterator(); i.hasNext();) {
	            Element element = (Element) i.next();
	            if (element.getName().equals(PRODUCT_IS_VIEWER)) {
	            	element.setText(isViewer);
	            	found = true;
	            	break;
	            }
	        }
	        if (!found) {
	        	Element incident = new Element(PRODUCT_IS_VIEWER);
	        	incident.setText(isViewer);
				// Appending to JDOM's live child list makes the new element the last child of the
				// root, with text "true".
				elements.add(incident);
	        }
        }
	}
	
	/**
	 * Overwrites the source with a pretty-printed copy without an XML declaration.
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
		String repos = "";
		String isViewer = "";
		
		// Three arguments: directory, repository name and viewer flag; any other count prints the
		// usage text and exits with -1.
		if (args.length != 3) {
			// missing parameters
			System.out.println(RB.getString("UpdateWRSPropertiesXML.Usage.txt"));
			System.exit(-1);
		}
		name = args[0];
		repos = args[1];
        isViewer = args[2];

		UpdateWRSPropertiesXML worker = new UpdateWRSPropertiesXML();
		if (!worker.isValidDirectory(name)) {
			System.exit(-1);
		}
		try {
			worker.updateXML(name, repos, isViewer);
		}
		catch (Throwable e) {
			e.printStackTrace();
			System.exit(-1);
		}

		//everything ok so exit zero
		System.exit(0);
	}
}
