/*
 * Builds SAS code fragments as strings or into caller-supplied StringBuffers: quoted literals,
 * comments, LET, SYMDEL and OPTIONS statements, library access paths and LIBNAME CLEAR statements,
 * and a DATA _NULL_ step that supplies metadata server connection settings. The library helpers
 * share one path: getSASLibrary resolves each table to its SASLibrary, getUniqueSASLibraries keys
 * the libraries by id so each is emitted once, and generateLibname or generateClearLibname writes
 * the text. lineWrap reflows finished code to a fixed width, breaking after spaces, commas,
 * newlines and semicolons.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Directory;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdModelUtil;
import com.ralnoro.metadata.MetadataWorkspace;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SASCodeHelper {

	/**
	 * These token fields are public and not final, so assigning one changes the output of every
	 * later generateLet, generateSetOption and generateSymdel call.
	 */
	public static String space = " ";

	public static String leftParen = "(";

	public static String rightParen = ")";

	public static String equals = "=";

	public static String semicolon = ";";

	public static String doublequote = "\"";

	public static String comma = ",";

	public static String lineTerm = "\n";
	
	/**
	 * Keys looked up in the workspace credential map by generateMetadataCreds.
	 */
	private static final String WORKSPACE_USERNAME = "Username";
	private static final String WORKSPACE_PASSWORD = "Password";
	private static final String WORKSPACE_HOSTNAME = "Hostname";
	private static final String WORKSPACE_PORT = "Port";

	/**
	 * quote - this method attempts to cleanse the string passed in and remove
	 * any quotes (single or double or both) that would cause problems running
	 * SAS code.
	 */
	public static String quote(String text) {
		// Null input yields an empty double-quoted literal instead of throwing.
		if (text == null) {
			return "\"\"";
		}

		// look for the double quote
		int quote = 0x22;
		int index = text.indexOf(quote);
		// A double quote in the text switches the delimiter to a single quote, so a"b becomes
		// 'a"b'; if both quote kinds are present the text is cut at the first double quote, so
		// a"b'c becomes "a".
		if (index > -1) {
			// we have one, look for a single quote
			int newIndex = text.indexOf(0x27);
			if (newIndex == -1) {
				// no single quote in the string, use it for quoting instead
				quote = 0x27;
			} else {
				// no single or double quote available, strip out the double
				// quote
				text = text.substring(0, index);
				// ASSUMPTION: the quote is at the end of the string.
			}
		}
		// The check runs after any truncation, so an ampersand in the removed tail no longer
		// counts; wrapping in %nrstr( ) stops the SAS macro processor from resolving & references,
		// so a&b becomes %nrstr("a&b").
		boolean hasAmpersand = (text.indexOf('&') > -1);

		StringBuffer quotedText = new StringBuffer();
		if (hasAmpersand) {
			quotedText.append("%nrstr(");
		}
		quotedText.append((char) quote).append(text).append((char) quote);
		if (hasAmpersand) {
			quotedText.append(")");
		}
		return quotedText.toString();
	}

	/**
	 * comment - this method generates a comment for the section of code
	 */
	public static String comment(String header) {
		StringBuffer code = new StringBuffer();
		code.append("/* ").append(header).append(" */\n");
		return code.toString();
	}

	/**
	 * Checks ITMSPhysicalTable first so that its own accessor is used; a plain PhysicalTable has
	 * its table package cast to SASLibrary, while any other object, null, or an MdException
	 * (printed) gives null.
	 */
	public static SASLibrary getSASLibrary(Object o) {
		SASLibrary sasLib = null;
		try {
			if (o instanceof ITMSPhysicalTable) {
				sasLib = ((ITMSPhysicalTable) o).getSASLibrary();
			} else if (o instanceof PhysicalTable) {
				sasLib = (SASLibrary) ((PhysicalTable) o).getTablePackage();
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return sasLib;
	}

	public static void generateLibname(StringBuffer buf, SASLibrary sasLib) {
		try {

			// Appends whatever accessPath returns; on MdException nothing is appended and the
			// caller gets no sign of it.
			String posixPath =   MdModelUtil.accessPath(sasLib, true, true);
			buf.append(posixPath);
		} catch (MdException me)  {
		}
	}

	public static void generateCheckedLibname(StringBuffer buf,
			SASLibrary sasLib) {
		SASCodeHelper.generateLibname(buf, sasLib);
		// Passes SAS's &syslibrc, the return code of the last LIBNAME statement, to a %rcSet call
		// placed straight after the libname text with no newline between them.
		generateRCSetCall(buf, "&syslibrc");
	}

	private static void generateRCSetCall(StringBuffer buf, String rcName) {
		// A null or empty name produces no call at all.
		if (rcName != null && rcName.length() > 0) {
			buf.append("%rcSet(").append(rcName).append(");");
		}
	}

	public static void generateClearLibname(StringBuffer buf, SASLibrary sasLib) {
		if (sasLib == null)
			return;

		// Preassigned libraries (flag value 1) are left assigned, since only libraries this code
		// assigns are cleared.
		if (sasLib.getIsPreassigned() == 1)
			return;

		buf.append("LIBNAME ").append(sasLib.getLibref()).append(" CLEAR;\n");
	}

	/**
	 * Returns an empty map, never null, for a null or empty collection; tables whose library can't
	 * be resolved are skipped.
	 */
	public static HashMap getUniqueSASLibraries(Collection entries) {
		HashMap libraries = new HashMap();
		if (entries == null || entries.size() <= 0)
			return libraries;

		Iterator iterator = null;
		iterator = entries.iterator();
		while (iterator.hasNext()) {

			Object table = iterator.next();
			SASLibrary sasLib = getSASLibrary(table);
			if (sasLib != null) {
				// Keying by id collapses tables that share a library into one entry; because
				// HashMap order is unspecified, the emitted statements don't follow input order.
				libraries.put(sasLib.getId(), sasLib);
			}
		}
		return libraries;
	}

	public static void generateLibnames(StringBuffer buf, Collection tables) {
		HashMap libraries = getUniqueSASLibraries(tables);
		Iterator iterator = null;
		iterator = libraries.values().iterator();
		while (iterator.hasNext()) {
			SASLibrary sasLib = (SASLibrary) iterator.next();
			generateLibname(buf, sasLib);
		}
		libraries.clear();
	}

	public static void generateClearLibnames(StringBuffer buf, Collection tables) {
		HashMap libraries = getUniqueSASLibraries(tables);
		Iterator iterator = null;
		iterator = libraries.values().iterator();
		while (iterator.hasNext()) {
			SASLibrary sasLib = (SASLibrary) iterator.next();
			generateClearLibname(buf, sasLib);
		}
		libraries.clear();
	}

	public static void generateLet(StringBuffer buf, String macroname,
			String macrovalue) {
		// A null value gives %LET name=; which sets the macro variable to empty, while ("X","1")
		// gives %LET X=1; and a newline.
		buf.append("%LET ").append(macroname).append(equals);
		if (macrovalue != null) {
			buf.append(macrovalue);
		}
		buf.append(semicolon).append(lineTerm);
	}

	public static void generateNRQuotedLet(StringBuffer buf, String macroname,
			String macrovalue) {
		// A null value is appended by StringBuffer as the text null, giving %nrquote(null).
		generateLet(buf, macroname, new StringBuffer().append("%nrquote(")
				.append(macrovalue).append(")").toString());
	}

	public static void generateSymdel(StringBuffer buf, String macroname) {
		// /NOWARN suppresses the SAS warning when the macro variable doesn't exist.
		buf.append("%SYMDEL ").append(macroname).append(" /NOWARN;").append(
				lineTerm);
	}

	/**
	 * Three spaces per level; zero or a negative level gives an empty string.
	 */
	public static String indent(int indentLevel) {
		StringBuffer indent = new StringBuffer();
		for (int i = 0; i < indentLevel; i++) {
			indent.append("   ");
		}
		return indent.toString();
	}

	public static void generateGetOption(StringBuffer buf, String macroname,
			String option) {
		// The option name is upper-cased and trimmed, so ("OLD"," obs ") gives %LET
		// OLD=%quote(%sysfunc(getoption(OBS)));
		generateLet(buf, macroname, new StringBuffer().append(
				"%quote(%sysfunc(getoption(").append(
				option.toUpperCase().trim())
				.append(")))").toString());
	}

	public static void generateSetOption(StringBuffer buf, String option) {
		buf.append("options ").append(option).append(semicolon)
				.append(lineTerm);
	}

	public static String getSASLibraryPath(SASLibrary sasLib) {
		String path = null;
		try {
			// If the first lookup returns nothing, the boolean overload is tried; only a first
			// entry that is a Directory yields a path, and anything else leaves null.
			AssociationList dir = sasLib.getUsingPackages();
			if (dir == null || dir.size() == 0) {
				dir = sasLib.getUsingPackages(true);
			}
			if (dir != null && dir.size() > 0 && dir.get(0) instanceof Directory) {
				Directory sasDir = (Directory) dir.get(0);
				path = sasDir.getDirectoryName();
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return path;
	}

	public static String encodePassword(String plainPassString) {
		String encodedPasswd = null;
		try {
			// Returns null when encoding throws; the stack trace is only printed.
			encodedPasswd = SasPasswordString.encode("sas001", plainPassString);
		} catch (SasPasswordEncodingException e) {
			e.printStackTrace();
		}
		return encodedPasswd;
	}

	public static void generateMetadataCreds(StringBuffer code)
		throws Exception {
		// Needs a current MetadataWorkspace; each credential value is cast to String, and only the
		// encoded form of the password reaches the generated code.
		Map mdwsCreds = MetadataWorkspace.getWorkspace().getCredentialMap();
		String host = (String) mdwsCreds.get(WORKSPACE_HOSTNAME);
		String port = (String) mdwsCreds.get(WORKSPACE_PORT);
		String user = (String) mdwsCreds.get(WORKSPACE_USERNAME);
		String pw = (String) mdwsCreds.get(WORKSPACE_PASSWORD);
		String encodedPassword = encodePassword(pw);

		// The generated step declares the four macro variables global, keeps any value a user set
		// beforehand, fills blank ones from the workspace values, and then points the metadata
		// options at them with the repository fixed to ITMS.
		code
		.append("%GLOBAL METASERVER;\n")
		.append("%GLOBAL METAPORT;\n")
		.append("%GLOBAL METAUSER;\n")
		.append("%GLOBAL METAPASSWORD;\n")
		.append(
				"DATA _NULL_;\n"
						+ "/* \n"
						+ "   If the user has already specified a value (via a macro LET statement) \n"
						+ "   for any of the following items, use it.  If not, these are the values \n"
						+ "   to default to when connecting to the metadata server. \n "
						+ "*/\n")
		.append("   length metaserver metaport metauser metapassword $ 255;\n")
				.append("   metaserver=symget(\"METASERVER\");\n")
				.append("   metaport=symget(\"METAPORT\");\n")
				.append("   metauser=symget(\"METAUSER\");\n")
				.append("   metapassword=symget(\"METAPASSWORD\");\n")
				.append("   if metaserver=\"\" then do; \n      metaserver=\"")
				.append(host)
				.append(
						"\";\n      call symput(\"METASERVER\",trim(metaserver));\n      end;\n")
				.append("   if metaport=\"\" then do; \n      metaport=\"")
				.append(port)
				.append(
						"\";\n      call symput(\"METAPORT\",trim(metaport));\n      end;\n")
				.append("   if metauser=\"\" then do; \n      metauser=\"")
				.append(user)
				.append(
						"\";\n      call symput(\"METAUSER\",trim(metauser));\n      end;\n")
				.append(
						"   if metapassword=\"\" then do; \n      metapassword=\"")
				.append(encodedPassword)
				.append(
						"\";\n      call symput(\"METAPASSWORD\",trim(metapassword));\n      end;\n")
				.append("run;\n")
				.append("  options metaserver   = \"&metaserver\";\n")
				.append("  options metaport     = &metaport;\n").append(
						"  options metauser     = \"&metauser\";\n")
				.append("  options metapass = \"&metapassword\";\n")
				.append("  options metarepository = \"ITMS\";\n");
	}

	public static String lineWrap(StringBuffer buf) {
		return lineWrap(buf.toString());
	}

	public static String lineWrap(String buf) {
		// The convenience overloads wrap at 80 columns.
		return lineWrap(buf, 80);
	}

	/**
	 * Characters gather in a word until a space, comma, newline or semicolon, which stays in the
	 * word; a word is added to the current line only when the line plus word is shorter than
	 * wrapAt, and otherwise the line is flushed first.
	 */
	public static String lineWrap(String buf, int wrapAt) {
		StringBuffer newBuf = new StringBuffer();
		StringBuffer curBuffer = new StringBuffer();
		StringBuffer curWord = new StringBuffer();

		int length = buf.length();
		for (int i = 0; i < length; i++) {
			// Tack on this character
			char tmp = buf.charAt(i);
			// Don't append a newline when we start a new word.
			if (tmp != '\n' || curWord.length() > 0)
				curWord.append(tmp);

			// Check for end of word or end of line
			if (tmp == ' ' || tmp == ',' || tmp == '\n' || tmp == ';') {
				// An overlong word is cut to fill the current line: with wrapAt 5, an empty line
				// and the word "abcdefghijk " (12 chars), "abcde" and then "fghij" are emitted as
				// lines, leaving "k " for normal placement.
				while (curWord.length() > wrapAt) {

					// The word is longer than a whole line; fill up the
					// current line with its first part and start a new line.
					int spaceLeft = wrapAt - curBuffer.length(); // room left on the current line
					curBuffer.append(curWord.substring(0, spaceLeft));
					// line is done, put it out
					newBuf.append(curBuffer);
					// A word ended by a newline already carries its own line break, so no extra
					// one is added.
					if (tmp != '\n')
						newBuf.append("\n");

					curBuffer.setLength(0);
					// Delete what we put in on the new line
					curWord.delete(0, spaceLeft);
				}
				// print word if necessary
				if (tmp == ';') {
					// A semicolon always ends the line, even when the word would exceed the width.
					curBuffer.append(curWord);
					newBuf.append(curBuffer).append('\n');
					curBuffer.setLength(0);
				} else if ((wrapAt > curBuffer.length() + curWord.length())) {
					// The current word will fit the current line
					curBuffer.append(curWord);
				} else {
					// The current word is too big for this line.
					// Start a new line.
					newBuf.append(curBuffer);
					if (tmp != '\n')
						newBuf.append("\n");

					curBuffer.setLength(0);
					curBuffer.append(curWord);
				}
				// Blank the word buffer
				curWord.setLength(0);
			}
		}
		// Dump any incomplete word to the buffer
		if (curWord.length() > 0) {
			curBuffer.append(curWord);
		}
		// dump any incomplete length of line
		if (curBuffer.length() > 0) {
			newBuf.append(curBuffer);
		}

		return newBuf.toString();

	}
}
