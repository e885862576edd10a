/*
 * Static helpers that build pieces of SAS program text: quoted literals, block comments, LIBNAME
 * and LIBNAME CLEAR statements, %LET and %SYMDEL statements, option get and set, PROC DATASETS
 * pieces, and a DATA step that fills the metadata-server connection macros. Most generators append
 * to a StringBuffer the caller owns, so the caller decides the order of statements. The others
 * return strings, some of them formatted from resource templates through the shared CR instance.
 * lineWrap reflows generated text into lines shorter than a limit, breaking after spaces, commas,
 * semicolons and newlines.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IPersistableObject;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdLibGenInterface;
import com.ralnoro.metadata.remote.MdModelUtil;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.connection.ConnectionManager;

import java.net.PasswordAuthentication;
import java.rmi.RemoteException;

/**
 * Utility class for helping in the creation of SAS code.
 */
public class SASCodeHelper
{
    /**
     * Supplies the templates, keyed by "SASCodeHelper.*" names, that the PROC DATASETS, CALL
     * MISSING and %GOTO generators format.
     */
    private static CodegenResource CR = CodegenResource.getInstance(SASCodeHelper.class);

	/**
     * Workspace username option name.
     */
    private static final String WORKSPACE_USERNAME = "Username";


    /**
     * Workspace password option name.
     */
    private static final String WORKSPACE_PASSWORD = "Password";


    /**
     * Workspace host name option name.
     */
    private static final String WORKSPACE_HOSTNAME = "Hostname";


    /**
     * Workspace port option name.
     */
    private static final String WORKSPACE_PORT = "Port";

    /**
     * These tokens are public and not final, so any code can reassign them; generateLet and
     * generateSetOption read equals, semicolon and lineTerm from here at each call.
     */
    public static String space = " ";
    public static String leftParen = "(";
    public static String rightParen = ")";
    public static String equals = "=";
    public static String semicolon = ";";
    public static String doublequote = "\"";
    public static String comma = ",";
    public static String lineTerm = "\n";

    //-----------------------------------------------------------------------------------------
    public static String quote(String s) {
    	// A null string becomes an empty double-quoted literal instead of throwing.
    	if (s == null) {
    		return "\"\"";
    	}
    	// Double quotes are the default. When the text holds a double quote but no single quote,
    	// single quotes are used with no escaping, so a"b becomes 'a"b'.
    	char useQuote = '"';
    	int firstDouble = s.indexOf('"');
    	if (firstDouble > -1) {
    		// see if there's a single quote
    		int firstSingle = s.indexOf('\'');
    		if (firstSingle == -1) {
    			useQuote = '\'';
    		}else {
    			// When both quote kinds appear, each double quote is doubled inside the
    			// double-quoted literal. For example, a"b'c becomes "a""b'c".
    			s = s.replaceAll("\"", "\"\"");
    		}
    	}

    	// An ampersand would trigger macro resolution, so the literal is wrapped in %nrstr(...);
    	// for example A&B becomes %nrstr("A&B").
    	boolean useNrStr = (s.indexOf('&') > -1);
    	StringBuffer sb = new StringBuffer();
    	if(useNrStr) sb.append("%nrstr(");
    	sb.append(useQuote).append(s).append(useQuote);
    	if(useNrStr) sb.append(")");
        return sb.toString();
    }

    //-----------------------------------------------------------------------------------------
    public static String comment(String text) {
    	// The text is inserted as given, between the comment markers and before a trailing
    	// newline.
    	StringBuffer sb = new StringBuffer();
    	sb.append("/* ").append(text).append(" */\n");
        return sb.toString();
    }

    //--------------------------------------------------------------------------------
    public static void generateLibname(StringBuffer s, SASLibrary lib)
            throws RemoteException {
        try {
            // Any MdException from building the libname is rethrown as a RemoteException, so on
            // failure nothing is appended and the caller is told.
            MdLibGenInterface libGen = MdModelUtil.getInstance(null, null, true, true);
            // The text returned for lib is appended exactly as given, with nothing added after it.
            String libname = libGen.genLibname(lib);
            s.append(libname);
        } catch (MdException mde) {
            throw new RemoteException(mde.getMessage(), mde);
        }

    }

    /**
     * Emits the LIBNAME text followed directly by a %rcSet(&syslibrc); call. If generateLibname
     * throws, neither part is appended.
     */
    public static void generateCheckedLibname(StringBuffer s, SASLibrary lib)
            throws RemoteException {
       generateLibname(s, lib);
       // The %rcSet call is appended after the LIBNAME statement and checks &syslibrc.
       generateRCSetCall(s, "&syslibrc");
    }

    /**
     * Appends nothing when expression is null or empty.
     */
    private static void generateRCSetCall(StringBuffer s, String expression) {
        if(expression != null && expression.length() > 0) {
            s.append("%rcSet(").append(expression).append(");");
        }
    }

    /**
     * Returns with no output for a null library or one whose preassigned flag is 1; any other flag
     * value produces LIBNAME libref CLEAR; on its own line.
     */
    public static void generateClearLibname(StringBuffer s, SASLibrary lib)
            throws RemoteException {
        if (lib == null){
            return;
        }
        if(lib.getIsPreassigned() == 1) {
            return;
        }
        s.append("LIBNAME ").append(lib.getLibref()).append(" CLEAR;\n");
    }

    //-----------------------------------------------------------------------------------------
    public static void generateLet(StringBuffer s, String name, String value) {
    	// The value is written unquoted, so callers must escape it themselves. A null value gives
    	// an empty assignment: name X with null gives the line %LET X=;
    	s.append("%LET ").append(name).append(equals);
        if(value != null) {
            s.append(value);
        }
    	s.append(semicolon).append(lineTerm);
    }
    //-----------------------------------------------------------------------------------------
    public static void generateNRQuotedLet(StringBuffer s, String name, String value) {
        // Wraps value in %nrquote(...) before delegating. A null value becomes the text null
        // inside the wrapper, because Java string concatenation renders it that way.
        generateLet(s, name, "%nrquote("+value+")");
    }
    //-----------------------------------------------------------------------------------------
    public static void generateSymdel(StringBuffer s, String name) {
    	// /NOWARN stops SAS from warning when the macro variable does not exist.
    	s.append("%SYMDEL ").append(name).append(" /NOWARN;").append(lineTerm);
    }

    //-----------------------------------------------------------------------------------------
    public static String indent(int count) {
        // Three spaces per level, so a count of 2 gives six spaces; zero or negative counts give
        // an empty string.
        StringBuffer b = new StringBuffer();
        for(int i = 0; i < count; i++) {
        	b.append("   ");
        }
        return b.toString();
    }

    //-----------------------------------------------------------------------------------------
    public static void generateGetOption(StringBuffer s, String macVar, String option) {
    	// Saves an option's current value in a macro variable. For example, option " compress "
    	// with macVar OLD gives %LET OLD=%quote(%sysfunc(getoption(COMPRESS)));. A null option
    	// throws NullPointerException.
    	generateLet(s, macVar,
            "%quote(%sysfunc(getoption("+option.toUpperCase().trim()+")))");
    }
    //-----------------------------------------------------------------------------------------
    public static void generateSetOption(StringBuffer s, String optionValue) {
    	// optionValue is written as given, so it must already be in statement form; compress=yes
    	// gives options compress=yes;
    	s.append("options ").append(optionValue).append(semicolon).append(lineTerm);
    }

    //-----------------------------------------------------------------------------------------
    public static String getSASLibraryPath(SASLibrary library)
            throws RemoteException {
        // Stays null unless the first associated package is a Directory.
        String path = null;

        try {
            // Uses the using-packages list that is already available, and asks again with the true
            // flag only when that list is null or empty.
            AssociationList l = library.getUsingPackages();
            if(l == null || l.size() == 0){
                l = library.getUsingPackages(true);
            }
            if (l != null && l.size() > 0) {
                // Only the first association is examined; a first entry of any other type leaves
                // the path null.
                if (l.get(0) instanceof Directory) {
                    Directory d = (Directory) l.get(0);
                    path = d.getDirectoryName();
                }
            }
        } catch (MdException mde) {
            // Metadata errors are printed and then swallowed, so callers get null instead of an
            // exception; RemoteException still propagates.
            mde.printStackTrace();
        }

        return path;
    }

    //-----------------------------------------------------------------------------------------
    public static String encodePassword(String password) {
    	// Returns null, after printing the stack trace, when encoding fails.
    	String result = null;
    	try {
    		result = SasPasswordString.encode("sas001", password);
    	}catch(SasPasswordEncodingException spee) {
    		spee.printStackTrace();
    	}
    	return result;
    }
    
    //-----------------------------------------------------------------------------------------
    public static String lineWrap(StringBuffer in) {
        return lineWrap(in.toString());
    }

    //-----------------------------------------------------------------------------------------
    public static String lineWrap(String in) {
        // The default wrap width is 80 characters.
        return lineWrap(in, 80);
    }

    //-----------------------------------------------------------------------------------------
    public static String lineWrap(String in, int maxLen){
        // entire collects finished output, line holds the output line being built, and word holds
        // the characters since the last delimiter. A word is placed only once a delimiter ends it,
        // and that delimiter stays at the end of the word.
        StringBuffer entire = new StringBuffer();
        StringBuffer line = new StringBuffer();
        StringBuffer word = new StringBuffer();
        char curChar;

        final int inLen = in.length();
        for (int i = 0; i < inLen; i++) {
            curChar = in.charAt(i);
            // Check for \n, which we're not adding unless it's at start of a word
            if (curChar != '\n' || word.length() > 0) {
                word.append(curChar);
            }
            // If we've hit a delimiter, deal with the collected word copy
            if (curChar == ' ' || curChar == ',' || curChar == '\n' || curChar == ';') {
                // First, check if the word itself is over the maxLen
                while (word.length() > maxLen) {
                    // Splits an overlong word by filling the rest of the current line. With an
                    // empty line and maxLen 80, a 200-character word emits two 80-character lines
                    // and leaves 40 characters as the word.
                    int maxWord = maxLen - line.length();
                    line.append(word.substring(0,maxWord));
                    entire.append(line);
                    if (curChar != '\n') {
                        entire.append('\n');
                    }
                    // Set up for processing the next line...
                    line.setLength(0);
                    word.delete(0,maxWord);
                }
                // A semicolon always ends the output line, so each SAS statement terminator is
                // followed by a newline even when more text would fit.
                if (curChar == ';') {
                    line.append(word);
                    entire.append(line).append('\n');
                    line.setLength(0);
                }
                // If we can fit this word on the current line, do it
                else if (maxLen > line.length() + word.length()) {
                    line.append(word);
                }
                // Otherwise process the current line
                else {
                    // The current line is flushed, and the word that did not fit starts the next
                    // one.
                    entire.append(line);
                    if (curChar != '\n') {
                        entire.append('\n');
                    }
                    // Set up for processing the next line...
                    line.setLength(0);
                    line.append(word);
                }
                // Reset for the next word
                word.setLength(0);
            }
        }

        // If we ended without finding delimiters, flush the final word & line
        if (word.length() > 0) {
            line.append(word);
        }
        if (line.length() > 0) {
            entire.append(line);
        }

        return entire.toString();
    }

    //-----------------------------------------------------------------------------------------
    public static String generateProcDatasetsInvocation(String libref) {
        // The text comes from the resource template, with libref substituted.
        return CR.formatString("SASCodeHelper.ProcDatasetsInvocation", libref);
    }

    //-----------------------------------------------------------------------------------------
    public static String generateSafeDelete(String libref, String member, boolean isView) {
        // isView chooses the member type word VIEW, otherwise DATA, which fills the third template
        // argument after libref and member.
        return CR.formatString("SASCodeHelper.ProcDatasetsDelete", libref, member, isView ? "VIEW" : "DATA");
    }

    //-----------------------------------------------------------------------------------------
    public static String generateProcDatasetsFinish() {
        // Returns the stored template unchanged, with no arguments substituted.
        return CR.getString("SASCodeHelper.ProcDatasetsFinish");
    }

    //-----------------------------------------------------------------------------------------
    public static String generateCallSetMissing(String colName) {
        return CR.formatString("SASCodeHelper.CallSetMissing", colName);
    }

    //-----------------------------------------------------------------------------------------
    public static String generateGotoMacroLabelOnTest(String macroVar, String macroCmpOperator, int literalIntegerValue, String tgtLabel)
    {
        // The integer is turned into its decimal string before formatting, so all four template
        // arguments are strings.
        return CR.formatString("SASCodeHelper.GotoMacroLabelOnTest", macroVar, macroCmpOperator, new Integer(literalIntegerValue).toString(), tgtLabel);
    }

    //-----------------------------------------------------------------------------------------
    public static StringBuffer getMetadataMacrosAndOptions(IPersistableObject modelObject,
                                                     IServer applicationServer,
                                                     boolean makeMetauser,
                                                     String metauser,
                                                     String metapass)
    throws MdException, RemoteException
    {
    	// Builds a DATA step that sets the METASERVER, METAPORT, METAUSER and METAPASSWORD macro
    	// variables only where they are still blank, then points the metaserver, metaport,
    	// metauser and metapass options at them. modelObject and applicationServer are not read.
    	StringBuffer sb = new StringBuffer();

        // Connection details come from the current Workspace: credentials from the connection
        // manager's authenticated login, and the server from the user context.
        Workspace ws = Workspace.getWorkspace();
        ConnectionManager connectionManager = ws.getConnectionManager();
        UserContextInterface userContext = ws.getUserContext();

        String encodedMetaPassword = "";
        // Caller-supplied metauser and metapass take precedence; the authenticated login fills in
        // only whichever one is null. With no login, makeMetauser is cleared and the encoded
        // password stays empty.
        if(makeMetauser){
            PasswordAuthentication pw = connectionManager.getAuthenticatedLogin();
            if(pw != null) {
                if(metapass == null)
                    metapass = new String(pw.getPassword());
                try {
                    // The password is encoded before it goes into the program text; if encoding
                    // fails, the plain password is used instead.
                    encodedMetaPassword = SasPasswordString.encode("sas002", metapass);
                } catch (SasPasswordEncodingException spee) {
                    encodedMetaPassword = metapass;
                }
                if (metauser == null)
                    metauser = pw.getUserName();
            } else {
                makeMetauser = false;
            }
        }

        // grab the server info from the authenticated location
        ServerInterface serverInterface = null;
        // These defaults stand when no authentication server is returned: an empty host and port
        // 8561.
        String hostName = "";
        int port = 8561;
        try {
            serverInterface = userContext.getAuthServer();
            if (serverInterface != null) {
                hostName = serverInterface.getHost();
                port = serverInterface.getPort();
            }
        } catch (ServiceException e) {
            // ServiceException is rethrown wrapped in MdException, which this method declares.
            throw new MdException(e);
        }

        // Each default applies only when symget returns blank, so a %LET issued earlier keeps its
        // value. The port goes into its options statement unquoted, while the other three are
        // quoted.
        sb.append("%GLOBAL METASERVER;\n")
          .append("%GLOBAL METAPORT;\n")
          .append("%GLOBAL METAUSER;\n")
          .append("%GLOBAL METAPASSWORD;\n")
          .append("DATA _NULL_;\n")
          .append("/* \n")
          .append("   If the user has already specified a value (via a macro LET statement) \n")
          .append("   for any of the following items, use it.  If not, these are the values \n")
          .append("   to default to when connecting to the metadata server. \n ").append("*/\n")
          .append("   length metaserver metaport metauser metapassword $ 255;\n")
          .append("   metaserver=symget(\"METASERVER\");\n")
          .append("   metaport=symget(\"METAPORT\");\n")
          .append("   metauser=symget(\"METAUSER\");\n")
          .append("   metapassword=symget(\"METAPASSWORD\");\n")
          .append("   if metaserver=\"\" then do; \n      metaserver=\"")
                .append(hostName)
                .append("\";\n      call symput(\"METASERVER\",trim(metaserver));\n      end;\n")
          .append("   if metaport=\"\" then do; \n      metaport=\"")
                .append(port+"")
                .append("\";\n      call symput(\"METAPORT\",trim(metaport));\n      end;\n")
          .append("   if metauser=\"\" then do; \n      metauser=\"")
                .append(metauser == null ? "" : metauser)
                .append("\";\n      call symput(\"METAUSER\",trim(metauser));\n      end;\n")
          .append("   if metapassword=\"\" then do; \n      metapassword=\"")
                .append(encodedMetaPassword)
                .append("\";\n      call symput(\"METAPASSWORD\",trim(metapassword));\n      end;\n")
          .append("run;\n")
          .append("  options metaserver   = \"&metaserver\";\n")
          .append("  options metaport     = &metaport;\n")
          .append("  options metauser     = \"&metauser\";\n")

         // YES, the metapassword option is called METAPASS, NOT METAPASSWORD
          .append("  options metapass = \"&metapassword\";\n");

        // Returns a new buffer rather than appending to one the caller supplies.
        return sb;
    }

    /**
     * Puts % before each quote and parenthesis, and doubles % first so the added markers are not
     * doubled again; a(b) becomes a%(b%). A null argument throws NullPointerException.
     */
    public static String getEscapedMacroValue(String string) {
        // if it starts with %str(
        // assume already escaped and do not escape
        if (!string.startsWith("%str(")) {
            string = string.replaceAll("%", "%%")
                .replaceAll("'", "%'")
                .replaceAll("\"", "%\"")
                .replaceAll("[(]", "%(")
                .replaceAll("[)]", "%)");
        }
        return string;
    }

}
