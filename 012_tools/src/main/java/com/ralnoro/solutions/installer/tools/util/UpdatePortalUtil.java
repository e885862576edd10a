/*
 * Command-line tool that patches a web.xml in a given directory. main reads the directory from
 * "-p", checks it with isValidDirectory, then calls updateWebXML, which reads the file through
 * getSource (writing web.xml.bak as it reads), swaps a help-document-set value of "idp" for
 * "solnav", and inserts a KeepAliveServlet servlet and mapping in front of the tag that follows
 * the last </servlet>. If that servlet name is already present, nothing is written. The instance
 * field updated is the only state shared between updateWebXML and main, and it decides the exit
 * code.
 */
package com.ralnoro.solutions.installer.tools.util;

import com.ralnoro.solutions.installer.tools.res.RB;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class UpdatePortalUtil {

	private String backupFileName = "web.xml.bak";

	private String targetFileName = "web.xml";

	/**
	 * Set true only when the servlet was already present or the rewrite closed without error; main
	 * reads it to choose exit code 0.
	 */
	private boolean updated = false;

	private static final String END_SERVLET = "</servlet>";

	private static final String END_SERVLET_MAPPING = "</servlet-mapping>";

	private static final String HELP_DOCSET = "help-document-set";

	private static final String PARAM_VALUE = "<param-value>";

	private static final String BEGIN = "<";

	private static final String END = ">";

	private static final String HELP_IDP = "idp";

	private static final String HELP_SOLUTIONS = "solnav";

	/**
	 * Reads web.xml into memory and writes web.xml.bak line by line in the same pass. Line endings
	 * are normalised to "\n" in the result. On an I/O error the message is printed and null is
	 * returned.
	 */
	public String getSource(String directory) {

		final String backup = directory + File.separator + backupFileName;
		final String target = directory + File.separator + targetFileName;
		StringBuffer sb = new StringBuffer();

		try {
			BufferedReader in = new BufferedReader(new FileReader(target));
			// FileWriter truncates any existing web.xml.bak, so each run replaces the backup with
			// the current web.xml.
			BufferedWriter out = new BufferedWriter(new FileWriter(backup));

			System.out.println(RB.formatString("UpdatePortalUtil.ReadingSourceFile.fmt.txt", target));
			System.out.println(RB.formatString("UpdatePortalUtil.CreatingBackupFiles.fmt.txt", backup));
			String str;

			while ((str = in.readLine()) != null) {
				sb.append(str);
				sb.append("\n");

				out.write(str);
				out.newLine();
			}
			in.close();
			out.close();
		} catch (IOException e) {
			System.err.println(RB.formatString("UpdatePortalUtil.CannotReadSourceFile.fmt.txt", target, e.getMessage()));
			return null;
		}

		return sb.toString();
	}

	/**
	 * Only existence is checked, not readability. An empty string, which main passes when no -p
	 * was given, fails the first test because new File("").exists() is false.
	 */
	public boolean isValidDirectory(final String directory) {
		boolean valid = false;

		// if the specified installation directory was not found
		if (!(new File(directory).exists()) ) {

			System.err.println(RB.formatString("UpdatePortalUtil.CannotFindDirectory.fmt.txt", directory));
		} else if (!(new File(directory + File.separator + targetFileName).exists())) {

			System.err.println(RB.formatString("UpdatePortalUtil.CannotReadFile.fmt.txt", targetFileName, directory));
		} else {

			valid = true;
		}

		return valid;
	}

	/**
	 * Searching from i + 1 skips the anchor's own "<". Example: in "<a></servlet>\n<b>" the anchor
	 * is at 3 and the result is 14, the "<" of "<b>". With no anchor, i is -1 and the search
	 * starts at 0; -1 is returned when no "<" follows.
	 */
	public int getStartPosition(final String text, final String anchor) {

		final int i = text.lastIndexOf(anchor);
		return text.indexOf(BEGIN, i + 1);
	}

	/**
	 * Only the first help-document-set is examined. The value is the text between the ">" of the
	 * next <param-value> and the following "<", and it must equal "idp" exactly, with no
	 * whitespace. Example: "<param-value>idp</param-value>" becomes
	 * "<param-value>solnav</param-value>".
	 */
	public String updateHelpDocset(final String txt) {

		String text = txt;
		final int i = text.indexOf(HELP_DOCSET);
		final int j = text.indexOf(PARAM_VALUE, i);
		final int k = text.indexOf(END, j) + 1;
		final int m = text.indexOf(BEGIN, k);

		if (text.substring(k, m).equals(HELP_IDP)) {

			System.out.println(RB.getString("UpdatePortalUtil.UpdateingHelpDocset.txt"));
			final String front = text.substring(0, k);
			final String back = text.substring(m);
			text = front + HELP_SOLUTIONS + back;
		}

		return text;
	}

	/**
	 * newLine writes the platform separator, so lines written here may differ from the "\n" used
	 * inside the in-memory text.
	 */
	public void writeln(final BufferedWriter out, final String str) throws IOException {

		out.write(str);
		out.newLine();
	}

	public void updateWebXML(final String directory) {

		System.out.println(RB.getString("UpdatePortalUtil.UpdatingWebXml.txt"));
		String source = getSource(directory);
		if (source == null) {
			return;
		}
		// When the servlet is already present, the method returns before any write, so a help
		// value changed by this call is not saved in that case.
		String target = updateHelpDocset(source);
		if (target.indexOf("<servlet-name>KeepAliveServlet</servlet-name>") >= 0) {
			updated = true;
			System.out.println(RB.getString("UpdatePortalUtil.Success.txt"));
			System.out.println("");
			return;
		}

		//
		// Position at the tag following the last </servlet> tag. Our
		// servlet definition is inserted in front of that tag.
		//
		final int k = getStartPosition(target, END_SERVLET);
		// Rejects -1 (no tag after the last </servlet>) and 0, because substring(0, k - 1) needs k
		// of at least 1.
		if (k < 1) {
			System.err.println(RB.formatString("UpdatePortalUtil.CannotWriteWebXml.fmt.txt", END_SERVLET));
			return;
		}

		try {
			final String file = directory + File.separator + targetFileName;
			// FileWriter truncates web.xml here; its earlier content survives only in the backup
			// written by getSource.
			BufferedWriter out = new BufferedWriter(new FileWriter(file));
			System.out.println(RB.getString("UpdatePortalUtil.WritingWebXmlTo.fmt.txt") + directory);

			// Drops the single character just before the tag. For "</servlet>\n<servlet-mapping>"
			// that is the "\n", which writeln's line separator replaces.
			writeln(out, target.substring(0, k - 1));

			writeln(out, "");
			writeln(out, "    <!-- Begin KeepAliveServlet definition added by SAS Solutions install -->");
			writeln(out, "    <servlet>");
			writeln(out, "         <servlet-name>KeepAliveServlet</servlet-name>");
			writeln(out, "         <servlet-class>com.ralnoro.solutions.startup.KeepAliveServlet</servlet-class>");
			writeln(out, "    </servlet>");
			writeln(out, "");
			writeln(out, "    <servlet-mapping>");
			writeln(out, "         <servlet-name>KeepAliveServlet</servlet-name>");
			writeln(out, "         <url-pattern>/KeepAlive</url-pattern>");
			writeln(out, "    </servlet-mapping>");
			writeln(out, "    <!-- End KeepAliveServlet definition added by SAS Solutions install -->");
			writeln(out, "");

			// The rest of the file starts at the tag, gets four spaces of indent on its first
			// line, and keeps the "\n" line endings produced by getSource.
			writeln(out, "    " + target.substring(k));

			out.close();
			// Set only after close succeeds, so a failed flush leaves main exiting with -1.
			updated = true;

		} catch (final IOException e) {
			System.err.println(RB.formatString("UpdatePortalUtil.CannotWriteWebXml.fmt.txt", e.getMessage()));
			return;
		}

		// Printed only when the write above succeeded.
		System.out.println(RB.getString("UpdatePortalUtil.Success.txt"));
		System.out.println("");

	}

	/**
	 * Only "-p <directory>" is read; other arguments are ignored and a later -p overrides an
	 * earlier one. Exit codes: 0 on update, -1 for no arguments, invalid directory or failed
	 * update, -2 when -p has no value.
	 */
	public static void main(String[] args) {

		// Stays empty if no "-p" is given, which makes isValidDirectory fail and main exit with
		// -1.
		String directory = "";

		final int sz = args.length;
		boolean tok;

		if (sz == 0) {
			System.out.println(RB.getString("UpdatePortalUtil.Usage.txt"));
			System.exit(-1);
		}

		//
		// Process command line arguments
		//
		for (int i = 0; i < sz; i++) {

			// The comparison ignores case, so "-P" is accepted too.
			tok = "-p".equalsIgnoreCase(args[i]);

			if (tok) {

				if (i < sz - 1) {

					// The next argument is taken as the path even if it looks like an option, and
					// the loop then also visits it as a token.
					directory = args[i + 1];
				} else {
					System.err.println(RB.getString("UpdatePortalUtil.NoPathSpecified.txt"));
					System.exit(-2);
				}
			}

		}

		final UpdatePortalUtil obj = new UpdatePortalUtil();
		if (obj.isValidDirectory(directory)) {

			obj.updateWebXML(directory);

			if (obj.updated) {
				System.exit(0);
			}
		}
		System.exit(-1);
	}
}
