/*
 * Rewrites WebOLAPViewerConfig.xml in place by string slicing, not by XML parsing. getSource loads
 * the whole file into one string. updateXML cuts that string around the last <FileTypes> tag and
 * the last LogoffButton tag. It inserts a RelationalMaps display="true" line after the first of
 * these, puts a hidden LogoffButton in place of the second, and writes the pieces back to the same
 * path. main runs isValidDirectory first and turns the outcome into an exit code.
 */
package com.ralnoro.solutions.installer.tools.util;

import com.ralnoro.solutions.installer.tools.res.RB;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class UpdateWOVConfigXML {
	// ---- constants ----
	private static final String TARGET_FILE_NAME = "WebOLAPViewerConfig.xml";
	private static final String BEGIN = "<";
	private static final String END = ">";
	private static final String BEGIN_FILE_TYPES = BEGIN + "FileTypes" + END;
	private static final String RELATIONAL_MAPS_TRUE = BEGIN + "RelationalMaps display=\"true\" /" + END;
	/**
	 * A prefix, so it matches the LogoffButton start tag whatever attributes follow it;
	 * HIDE_LOGOFF is the whole element written in its place.
	 */
	private static final String SHOW_LOGOFF = BEGIN + "LogoffButton";
	private static final String HIDE_LOGOFF = BEGIN + "LogoffButton visible=\"false\" url=\"logoff.do\" /" + END;

	// ---- instance variables ----
	private String xmlFile;
	private FileInputStream sourceFile;

	public UpdateWOVConfigXML() {
		super();
	}

	public void updateXML(String deployDirectory) {
		String source = getSource(deployDirectory); 
		if (source == null) {
			return;
		}
        // Start of the first tag after the last <FileTypes>; for "<FileTypes>\n <X/>" it is 13.
        int fileTypesEndPos = getNextElementPosition(source, BEGIN_FILE_TYPES);
 		try {
 			String destinationFile = deployDirectory + File.separator + TARGET_FILE_NAME;
			// Ends one character before that '<', so in the example the space at index 12 is
			// dropped and head is "<FileTypes>\n".
			String head = source.substring(0, fileTypesEndPos - 1);
			// Position of the '>' that closes whatever comes before the last LogoffButton tag;
			// middle keeps that '>' because its end index is this position plus one.
			int showLogoffPos = getLastElementPosition(source, SHOW_LOGOFF);
			String middle = source.substring(fileTypesEndPos, showLogoffPos + 1);
			// Start of the element after the last LogoffButton, so the old LogoffButton element is
			// left out of the output.
			int hideLogoffPos = getNextElementPosition(source, SHOW_LOGOFF);
			String tail = source.substring(hideLogoffPos);
			// Truncates the file that getSource read, which is why the whole source must already
			// be in memory here.
			BufferedWriter output = new BufferedWriter(new FileWriter(destinationFile));		// do not append
			writeln(output, head);
			writeln(output, "   " + RELATIONAL_MAPS_TRUE);
			writeln(output, "   " + middle);
			writeln(output, " " + HIDE_LOGOFF);
			writeln(output, " " + tail);
			output.close();
		} catch (IOException e) {
			// A write failure is only printed; updateXML returns normally, so main still exits
			// with 0.
			System.err.println(RB.formatString("UpdateWRSLocalXML.CannotWrite.fmt.txt", xmlFile));
		}
	}
 	
	public void writeln(BufferedWriter output, String line) throws IOException {
		output.write(line);
		output.newLine();
	}
	
	private int getNextElementPosition(String source, String matchString) {
		int pos = source.lastIndexOf(matchString);
		pos = source.indexOf(BEGIN, pos + 1);					// get element start position
		return pos;
	}
	
	private int getLastElementPosition(String source, String matchString) {
		int pos = source.lastIndexOf(matchString);
		pos = source.lastIndexOf(END, pos);					// get element end position
		return pos;
	}

	/**
	 * Joins the lines with "\n", so the rewritten file uses "\n" line endings whatever the source
	 * used. On a read error, null is returned.
	 */
	private String getSource(String deployDirectory) {
		String sourceFileName = deployDirectory + File.separator + TARGET_FILE_NAME;
		StringBuffer docBuffer = new StringBuffer();
		try {
			BufferedReader reader = new BufferedReader(new FileReader(sourceFileName));
			String line;
	        while((line = reader.readLine()) != null) {
	        	docBuffer.append(line);
	        	docBuffer.append("\n");
	        }
			reader.close();
		} catch (IOException e) {
			System.err.println(RB.formatString("UpdateWebLogicXML.CannotReadFile.fmt.txt", TARGET_FILE_NAME, deployDirectory));
			return null;
		}
		return docBuffer.toString();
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

	public static void main(String[] args) {
		String name = "";

		if (args.length != 1) {
			// missing parameters
			System.out.println(RB.getString("UpdateWOVConfigXML.Usage.txt"));
			System.exit(-1);
		}
		name = args[0];

		UpdateWOVConfigXML worker = new UpdateWOVConfigXML();
		if (!worker.isValidDirectory(name)) {
			System.exit(-1);
		}
		// Any Throwable from updateXML, such as a StringIndexOutOfBoundsException from the
		// slicing, is printed and ends the run with exit code -1.
		try {
			worker.updateXML(name);
		}
		catch (Throwable e) {
			e.printStackTrace();
			System.exit(-1);
		}

		System.exit(0);
	}
}
