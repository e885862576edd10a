/*
 * Sets the wl-dispatch-policy element in weblogic.xml. updateXML records the path and policy in
 * fields and parses the file into a JDOM document without loading its DTD or external entities.
 * processDoc then sets or appends the policy child of the root, and outputDoc writes the document
 * back over the same file. The private steps read those fields, so they only work after updateXML.
 * main validates the directory first and exits with -1 on any failure.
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

public class UpdateWebLogicXML {
	
	/**
	 * Plain instance fields rather than static constants, though nothing in the class changes
	 * them.
	 */
	private String WL_DISPATCH_POLICY = "wl-dispatch-policy";
	private String targetFileName = "weblogic.xml";

	private String xmlFile;
	private FileInputStream sourceFile;
	private String policy;
	private Document doc;
	private Element rootElement;


	public UpdateWebLogicXML() {
		super();
	}

	public void updateXML(String deployDirectory, String policy) throws Throwable {
		this.xmlFile = deployDirectory + File.separator + targetFileName;
		this.sourceFile = new FileInputStream(xmlFile);
		this.policy = policy;
		// build the war doc
		SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", false);
		// Stops the parser from fetching the DTD named in the DOCTYPE, which it would otherwise
		// load even without validation.
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			doc = builder.build(sourceFile);
		} catch (JDOMException e) {
			System.err.println(RB.formatString("UpdateWebLogicXML.NotWellFormed.fmt.txt", xmlFile));
			// Wrapped and rethrown before the file is rewritten, so a malformed file is left
			// unchanged.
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
		String xml = dir + File.separator + targetFileName;
		if (!(new File(xml)).exists()) {
			System.err.println(RB.formatString("UpdateWebLogicXML.CannotReadFile.fmt.txt", targetFileName, dir));
			return false;
		}
		return true;
	}

	/**
	 * Looks only at direct children of the root and updates only the first wl-dispatch-policy;
	 * setText replaces its whole content.
	 */
	private void processDoc() {
		Element rootElement = doc.getRootElement();
		List elements = rootElement.getChildren();
		Iterator i; 
		boolean found = false;
        for(i = elements.iterator(); i.hasNext();) {
            Element element = (Element) i.next();
            if (element.getName().equals(WL_DISPATCH_POLICY)) {
            	element.setText(policy);
            	found = true;
            	break;
            }
        }
        // add the WL_DISPATCH_POLICY element if not found
        if (!found) {
        	Element incident = new Element(WL_DISPATCH_POLICY);
        	incident.setText(policy);
			// When no policy element exists, the new one is appended as the last child of the root
			// through JDOM's live child list, e.g.
			// <wl-dispatch-policy>policy</wl-dispatch-policy>.
			elements.add(incident);
        }
	}
	
	/**
	 * Pretty printing re-indents the whole file and omits the XML declaration.
	 */
	private void outputDoc() {

		FileOutputStream writeFile = null;
		try {
			writeFile = new FileOutputStream(xmlFile);
		}
		catch (FileNotFoundException e) {
			System.err.println(RB.formatString("UpdateWebLogicXML.CannotWrite.fmt.txt", xmlFile));
		}
		XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat().setOmitDeclaration(true));

		try {
			outputter.output(doc, writeFile);
			writeFile.flush();
		}
		catch (IOException e) {
			System.err.println(RB.formatString("UpdateWebLogicXML.CannotWrite.fmt.txt", xmlFile));
		}

	}

	public static void main(String[] args) {
		String name = "";
		String policy = "";

		// Needs the deployment directory and the policy name; any other count prints the usage
		// text and exits with -1.
		if (args.length != 2) {
			// missing parameters
			System.out.println(RB.getString("UpdateWebLogicXML.Usage.txt"));
			System.exit(-1);
		}
		name = args[0];
		policy = args[1];

		UpdateWebLogicXML worker = new UpdateWebLogicXML();
		if (!worker.isValidDirectory(name)) {
			System.exit(-1);
		}
		try {
			worker.updateXML(name, policy);
		}
		catch (Throwable e) {
			e.printStackTrace();
			System.exit(-1);
		}

		//everything ok so exit zero
		System.exit(0);
	}
}
