package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.mid.security.SecurityHelper;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A helper class for handling external libname metadata.
 * 
 * External libraries may be suffixed with a tag
 * that indicates what special handling is needed
 * for the library.
 * <ul>
 * <li>
 *              IRMAUTHDOMAIN=<i>AUTHDOMAIN</i>   The 'IRMAUTHDOMAIN' token followed by the name of the
 *                                                       authentication domain to use for obtaining
 *                                                       the credentials to use for accessing data
 *                                                       on the external library.  This tag is currently
 *                                                       used in two ways. <br>
 *                                                       1) For &quot;generic&quot; libraries whose credentials are embedded in an IRM
 *                                                       authentication domain and fetched at runtime.  The tokens
 *                                                           &quot;@IRM_GENERIC_LIB_USERID@&quot; and &quot;@IRM_GENERIC_LIB_PASSWORD@&quot;
 *                                                           will be replaced with the userid and password from the authentication domain.
 *                                                       2) For external libraries whose credentials are supplied by the run user
 *                                                       (e.g. one-time password).
 *                                                       
 * </li>
 * <li>                                  
 *              ,user                             Used as the last token after the authentication domain.
 *                                                 This tag indicates that the credentials for this library
 *                                                 are supplied by the run user (e.g. one-time password).
 *                                                 The alternative is that the credentials will be retrieved from the
 *                                                 indicated authentication domain.
 * </li>
 * </ul>
 */
public class ExternalLibnameHelper {
    private static final Logger logger = LogManager.getLogger(ExternalLibnameHelper.class);

    /**
     * String that indicates the authentication domain for an external libname
     */
    public static final String AUTH_DOMAIN_PREFIX = "IRMAUTHDOMAIN=";

    /**
     * Token indicating there is no authentication domain
     */
    private static final String NO_AUTH_DOMAIN = "none";

    /**
     * Token indicating that an external library needs the task user 
     * for the current run to supply the credentials.
     */
    private static final String USE_USER_CREDS = ",user";

    /**
     * Token in ouput libnames where userid should be substituted for a
     * generic library.
     */
    private static final String IRM_USERID_TOKEN = "@IRM_GENERIC_LIB_USERID@";
    
    /**
     * Length of the '@IRM_GENERIC_LIB_USERID@' token.
     */
    private static final int IRM_USERID_TOKEN_LEN = IRM_USERID_TOKEN.length();

    /**
     * Token in ouput libnames where password should be substituted for a
     * generic library.
     */
    private static final String IRM_PASSWORD_TOKEN = "@IRM_GENERIC_LIB_PASSWORD@";

    /**
     * Length of the '@IRM_GENERIC_LIB_PASSWORD@' token.
     */
    private static final int IRM_PASSWORD_TOKEN_LEN = IRM_PASSWORD_TOKEN.length();

    /**
     * Returns the engine from an external libname.
     * 
     * @param verbatimIn the full verbatim text describing the library for the libname statement.
     * @param libname the libname that is being processed; used for error messages
     * @return the engine name, e.g. V9, BASE, SASESHARE
     */
    private static String getEngine(String verbatimIn, String libname) {
        // The engine is the text before the first space, or before the last semicolon when there
        // is no space. Example: "oledb;IRMAUTHDOMAIN=X" gives "OLEDB", and "v9 '/data'" gives
        // "V9".
        String verbatim = verbatimIn.trim();
        int idx = verbatim.lastIndexOf(';');

        // The engine ends at the first space (between engine and pathname)
        int engineIdx = verbatim.indexOf(' ');
        // A leading space cannot happen after trim, so an index of 0 or below means no space was
        // found.
        if (engineIdx <= 0) {
            
            if (idx == 0) {
                // Without a space to separate the pathname from the engine,
                // a verbatim that starts with the semicolon
                // contains no path at all for the libname statement
                // and is syntactically invalid.
                String msg = ServerLocaleHelper.getFormattedMessage(
                        "irm.server.error.invalidExternalLibrefSyntax.fmt.txt",
                        new Object[] {libname, verbatim});
                IllegalArgumentException iae = new IllegalArgumentException(msg);
                logger.error(msg, iae);
                throw iae;
            }
            
            // When there is no semicolon either, the whole trimmed verbatim is the engine.
            engineIdx = (idx > 0) ? idx : verbatim.length();
        }

        String engine = verbatim.substring(0, engineIdx).toUpperCase();
        return engine;
    }
    
    /**
     * Returns true if the specified verbatim definition uses
     * the currently defined user as the authentication domain.
     * 
     * @param verbatimIn the full verbatim text describing the library for the libname statement.
     * @return true if the &quot;user&quot; tag (e.g. IRMAUTHDOMAIN=,user) is present
     */
    private static boolean hasUseUserCredentialsTag(String verbatimIn) {
        
        boolean out = false;
        String verbatim = verbatimIn == null ? null : verbatimIn.trim();
        verbatim = verbatim == null?null:(verbatim.length() <= 0?null:verbatim);
        if(verbatim == null) {
            logger.debug(
                    "Verbatim is null, returning has user credentials flag false.");
            return out;
        }

        // Only text after the last semicolon is metadata, so semicolons earlier in the path do not
        // count.
        int semiColonIdx = verbatim.lastIndexOf(';');
        // If no semicolon separator, then there is no
        // authentication domain, and thus no user credentials tag.
        if(semiColonIdx < 0 || semiColonIdx == verbatim.length()-1) {
            logger.debug(
                    "Verbatim does not contain authentication domain, " +
                    "returning has user credentials flag false.");
            return out;
        }
        String right = verbatim.substring(semiColonIdx+1);
        // The tag is matched anywhere after the semicolon, not just at the end.
        if(right.indexOf(USE_USER_CREDS) >= 0) {
            out = true;
        }

        logger.debug("Returning has user credentials flag=" +
                Boolean.toString(out) + " for verbatim '"+verbatim+"'.");
        return out;

    }

    /**
     * Extracts the authentication domain, if any, from the verbatim
     * string.
     * 
     * @param verbatimIn the full verbatim text describing the library for the libname statement.
     * @param libname the libname that is being processed; used for error messages
     * @param engineIn the engine type
     * @return  the authentication domain, if found; otherwise the engine name followed by "Auth"
     * @throws IllegalArgumentException if the verbatim does not have a valid authentication domain.
     */
    private static String extractAuthenticationDomainOnly(String verbatimIn, String libname, String engineIn) throws IllegalArgumentException {

        // Empty or null input is an error here, unlike in hasUseUserCredentialsTag, which quietly
        // returns false for it.
        if (verbatimIn == null || verbatimIn.trim().length() <= 0) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nullVerbatim.fmt.txt", libname);
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }
            
        String verbatim = verbatimIn.trim();
        int semiColonIdx = verbatim.lastIndexOf(';');
        // If no semicolon separator, then there is no
        // authentication domain; derive it from the engine.
        if (semiColonIdx < 0 || semiColonIdx == verbatim.length() - 1) {
            // Without metadata the domain defaults to the engine name plus "Auth". Example: engine
            // "ORACLE" gives "ORACLEAuth".
            String authDomain = engineIn + "Auth";
            return authDomain;
        }

        String right = verbatim.substring(semiColonIdx + 1);

        int idx2 = right.indexOf(AUTH_DOMAIN_PREFIX);

        String msg = null;
        String authDomain = null;

        // Does the authentication domain exist?
        if (idx2 >= 0 && (idx2 + AUTH_DOMAIN_PREFIX.length() < right.length())) {
            authDomain = right.substring(idx2 + AUTH_DOMAIN_PREFIX.length()).trim();
        } else {
            msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.authDomainSyntax.fmt.txt", new Object[] {
                    libname,
                    right });
        }

        if (msg != null) {

            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        // lastIndexOf is used so that only the final ",user" is stripped. Example: "MyAuth,user"
        // gives "MyAuth".
        int userCredsIdx = authDomain.lastIndexOf(USE_USER_CREDS);
        if (userCredsIdx < 0) {
            // There is no user credentials token, so we're done.
            return authDomain;
        }

        // It's an error if the user credential tag is the first characters
        // in the authentication domain field.
        if (userCredsIdx == 0) {
            msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.authDomainSyntax.fmt.txt", new Object[] {
                    libname,
                    right });
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        // User credentials token found; extract just the authentication domain name (without token)
        authDomain = authDomain.substring(0, userCredsIdx);
        return authDomain;
    }
    
    /**
     * Returns the verbatim path for the library definition,
     * with any trailing metadata removed.
     * 
     * @param libname the libname being processed; used for error messages
     * @param verbatimIn the verbatim text from the library definition
     * @return the verbatim path to be used in CASLIB or LIBNAME statement
     */
    private static String getVerbatimWithoutMetadata(String libname, String verbatimIn) 
            throws IllegalArgumentException {
        if(verbatimIn == null) {
            String msg = ServerLocaleHelper.getFormattedMessage(
                    "irm.server.error.nullVerbatim.fmt.txt", libname);
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        // The metadata starts at the last semicolon, so everything before it, earlier semicolons
        // included, stays in the path.
        int lastSemiColonLidx = verbatimIn.lastIndexOf(';');
        if (lastSemiColonLidx < 0) {
            return verbatimIn;
        }
        // Verbatim for libname statement is everything up to the last semicolon.
        String out = verbatimIn.substring(0, lastSemiColonLidx);
        return out;
        
    }

    /**
     * Parses and returns an external libref structure
     * for the specified external libname.
     * 
     * @param libname the libname being processed; used for error
     *                 messages
     * @param fullVerbatim the full verbatim as injected into the TASK_DATA table in
     *                     the metadata and represented as the Raw Path for a data section.
     * @param isCASLib  true if the library is for a caslib; false for a normal base library
     * @param taskIn job flow containing the external library; used if getting the security
     *         credentials for the running user
     * @return external libref structure for the specified external libname
     * @throws IllegalArgumentException if a problem occurs processing the libref
     * @throws MvaExecutionException if a problem occurs getting the credentials
     *                     for the libname
     */
    private static ExternalLibRef parseExternalLibref(String libname, String fullVerbatim, boolean isCASLib, JobFlowTask taskIn) 
            throws IllegalArgumentException,
                    MvaExecutionException  {

        checkExternalLibRef(libname, fullVerbatim);

        ExternalLibRef libRefOut = null;

        String engine = getEngine(fullVerbatim, libname);
        String authDomain = extractAuthenticationDomainOnly(fullVerbatim, libname, engine);
        boolean useUserCreds = hasUseUserCredentialsTag(fullVerbatim);
        // The case-sensitive literal "none" switches credential lookup off.
        boolean credsRequired = !authDomain.equals(NO_AUTH_DOMAIN);
        String verbatimWithoutMetaData = getVerbatimWithoutMetadata(libname, fullVerbatim);

        /**
         * What credentials retrieve and do they exist?
         */
        String[] creds = new String[3];
        if (credsRequired) {
            // The third argument to getUserCredentials is passed as true.
            creds = useUserCreds ? UserCredentialsHelper.getUserCredentials(authDomain, taskIn, true) : 
                                    SecurityHelper.getAuthDomainCredentials(authDomain);
        }

        // A usable credential array needs at least a userid at index 0 and a password at index 1.
        if (credsRequired && (creds == null || creds.length < 2 || creds[0] == null || creds[1] == null)) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noCredentialsForAuthDomain.fmt.txt", new Object[] {
                    libname,
                    authDomain });
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;

        }

        String userid = creds[0];
        String password = creds[1];

        libRefOut = new ExternalLibRef(libname, isCASLib, verbatimWithoutMetaData, credsRequired,
                useUserCreds, authDomain, userid, password);
        return libRefOut;
    }

    /**
     * Updates the map of libname to libref structure.
     * 
     * @param dataIn inputs or outputs that may contain external libnames
     * @param libs libname to libref structure map that will be updated as needed
     * @param taskIn job flow containing the external library; used if getting the security
     *         credentials for the running user
     * @return the number of libnames added to the map
     * @throws IllegalArgumentException if a problem occurs processing the libnames
     * @throws MvaExecutionException if a problem occurs getting the credentials
     *                     for the libname
     */
    private static int updateExternalLibnameMap(Set<TaskData> dataIn, 
            Map<String, ExternalLibRef> libs, JobFlowTask taskIn) 
                    throws IllegalArgumentException,
                    MvaExecutionException {
        if (dataIn == null || dataIn.size() <= 0) {
            return 0;
        }
        int nAdded = 0;
        for (TaskData curData : dataIn) {
            if(curData == null) {
                continue;
            }
            // Libnames are trimmed and upper-cased, so map keys do not depend on case. A null
            // libname makes this line throw before the external-library check.
            String libname = curData.getLibname().trim().toUpperCase();
            if (!(curData.isLibrefValid())) {
                logger.debug("Skipping library '" + libname + "' because it is not an external library.");
                // Not an external library, skip it
                continue;
            }
            // Only the first definition seen for a libname is kept. Because inputs are processed
            // before outputs, an input definition wins over an output with the same name.
            if(libs.containsKey(libname)) {
                logger.debug("External libname '" + libname + "' has arleady been processed.");
                // Already processed, skip it; could happen if used as both
                // an input and an output.
                continue;
            }
            
            ExternalLibRef libRef = parseExternalLibref(libname, curData.getLibref(), curData.isCasLibValid(), taskIn);

            // parse should have already thrown an exception
            if (libRef == null) {
                continue;
            }
            
            libs.put(libname, libRef);
            nAdded++;
        }
        
        return nAdded;
    }

    /**
     * Returns the libref structure for a specified data section.
     * 
     * @param dataIn task data section
     * @param taskIn job flow containing the task data section
     * @return the libref structure for the specified data section,
     *         if it is an external library; null otherwise.
     * @throws IllegalArgumentException if a problem occurs processing the libref
     * @throws MvaExecutionException if a problem occurs with security credentials
     */
    public static ExternalLibRef getExternalLibRef(TaskData dataIn, JobFlowTask taskIn) 
            throws IllegalArgumentException,
            MvaExecutionException {
            // The lookup goes through the shared map logic with a single entry, so the map holds
            // at most one value; null is returned for a non-external library.
            Map<String, ExternalLibRef> libs = new HashMap<String, ExternalLibRef>();
            Set<TaskData> oneTask = new HashSet<TaskData>();
            oneTask.add(dataIn);
            updateExternalLibnameMap(oneTask, libs, taskIn);
            ExternalLibRef out = null;
            if(libs.size() > 0) {
                Iterator iterator = libs.values().iterator();
                if(iterator.hasNext()) {
                    ExternalLibRef curLibRef = (ExternalLibRef)iterator.next();
                    out = curLibRef;
                }
            }    
            return out;
    
    }

    /**
     * Returns the external library references for all (input, output or both)
     * external library references needed by a job flow task.
     * 
     * @param theTask job flow containing the task data section
     * @param returnInputs true if input libnames should be processed
     * @param returnOutputs true if output libnames should be processed
     * @return the libref structures for the specified job flow; libnames
     *         are the keys to the map; only external libnames should be in the map.
     * @throws IllegalArgumentException if a problem occurs processing the librefs
     * @throws MvaExecutionException if a problem occurs with security credentials
     */
    public static Map<String, ExternalLibRef> getExternalLibnames(JobFlowTask theTask, boolean returnInputs, boolean returnOutputs) 
            throws IllegalArgumentException,
            MvaExecutionException {
        Map<String, ExternalLibRef> out = new HashMap<String, ExternalLibRef>();

        logger.debug("Getting external libraries for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')");

        // Process inputs first
        if (returnInputs) {
            Set<TaskData> inputs = theTask.getInputData();
            int nFound = updateExternalLibnameMap(inputs, out, theTask);
            logger.debug("Found " + Integer.toString(nFound) + " external libraries as input for task ID='" +
                    theTask.getId() + "' ('" + theTask.getName() +"')");
        }

        if (returnOutputs) {
            Set<TaskData> outputs = theTask.getOutputData();
            int nFound = updateExternalLibnameMap(outputs, out, theTask);
            logger.debug("Found " + Integer.toString(nFound) + " external libraries as output for task ID='" +
                    theTask.getId() + "' ('" + theTask.getName() +"')");
        }

        return out;

    }

    /**
     * Utility method to do basic check of the external library reference.
     * 
     * @param libname name of the external library, e.g. mylib 
     * @param verbatim full path name to the dataset, including engine, e.g.
     *          sasole db="mydb" user="auser" password="@IRM_GENERIC_LIB_PASSWORD@"
     * @throws IllegalArgumentException if a problem occurs processing the libref
     */
    private static void checkExternalLibRef(String libname, String verbatim) 
            throws IllegalArgumentException {
        // Basic sanity checking
        if (libname == null || libname.trim().length() <= 0) {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.nullLibname.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        // The trimmed and upper-cased name is used only for the error message below.
        libname = libname.trim().toUpperCase();

        // Verbatim should not be null
        if (verbatim == null || verbatim.trim().length() <= 0) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nullVerbatim.fmt.txt", libname);
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }
    }

    /**
     * Utility method to produce the LIBNAME statement for an external library.
     * 
     * @param libRefs map of external library names to external library references;
     *                external library names without a reference or without a
     *                generated statement are left out of the return map.
     * @return map of external library names to corresponding library statement.
     * @throws IllegalArgumentException if a problem occurs processing the libref
     */
    public static Map<String, String> getExternalLibnameStatements(Map<String, ExternalLibRef> libRefs) 
            throws IllegalArgumentException {

        Map<String, String> libnameToStmt = new HashMap<String, String>();
        for (String libname : libRefs.keySet()) {
            logger.debug("Generating external libname statement for library '" + libname + "'");
            ExternalLibRef curRef = libRefs.get(libname);
            if (curRef == null) {
                // No library definition, skip it
                logger.debug("No external library definition found for library '" + libname + "', library will be skipped.");
                continue;
            }
            // Keys are upper-cased again here, so two input keys that differ only by case collapse
            // to the first one seen.
            libname = libname.toUpperCase();

            // Skip if we've already done it, could happen if a library
            // is referenced in as an input and an output
            if (libnameToStmt.containsKey(libname)) {
                logger.debug("External library '" + libname + "' has already been processed.");
                continue;
            }

            // The statement can throw IllegalArgumentException, which ends the whole loop instead
            // of skipping one library.
            String stmt = getExternalLibnameStatement(curRef);
            // No statement generated, skip it
            if (stmt == null) {
                logger.debug("Statement generation failed for library '" + libname + "', library wll be skipped.");
                continue;
            }

            libnameToStmt.put(libname, stmt);
        }
        return libnameToStmt;

    }

    /**
     * Utility method to inject the userid and password into the LIBNAME statement
     * for an external library.  If userid or password tokens exist in the libname statement,
     * they will be replaced with the corresponding userid and password, e.g.
     * <pre>
     *      user="auser" password="@IRM_GENERIC_LIB_PASSWORD@"
     * </pre> 
     * will be replaced with  
     * <pre>
     *      user="auser" password="secret"
     * </pre> 
     * If a token is missing, the corresponding USER= or PASSWORD= option
     * is appended instead.
     * 
     * @param libnameBuffer  the pre-existing LIBNAME statement
     * @param userid the userid to use for the generic library
     * @param password the unencrypted password for the generic library
     */
    private static void applyUseridAndPasswordToLibrary(StringBuffer libnameBuffer, String userid, String password) {
        // Encode password to avoid a clear text password in the statement.
        password = SecurityHelper.encodeSASPassword(password, "sas002");
        
        // Look for userid and password tokens
        int useridIdx = libnameBuffer.indexOf(IRM_USERID_TOKEN); 
        if(useridIdx >= 0) {
            logger.debug("Found userid token '"+IRM_USERID_TOKEN+"' in libname.");
            // Only the first occurrence of each token is replaced.
            libnameBuffer.replace(useridIdx, useridIdx + IRM_USERID_TOKEN_LEN, userid);
        }
        // The password token is searched after the userid replacement, because that replacement
        // shifts the indexes in the buffer.
        int passwordIdx = libnameBuffer.indexOf(IRM_PASSWORD_TOKEN); 
        if (passwordIdx >= 0) {
            logger.debug("Found password token '"+IRM_PASSWORD_TOKEN+"' in libname.");
            libnameBuffer.replace(passwordIdx, passwordIdx + IRM_PASSWORD_TOKEN_LEN, password);
        }
        
        // If there was no userid/password token, append USER=, PASSWORD=
        // to the libname statement.
        if(useridIdx < 0) {
            libnameBuffer.append(" USER='"+userid+"'");
        }
        if(passwordIdx < 0) {
            libnameBuffer.append(" PASSWORD='"+password+"'");
        }    
    }

    /**
     * Utility method to produce a LIBNAME statement for an external library.
     * If credentials are required, the userid and password from the
     * external library reference are injected into the statement.
     * 
     * @param libRef external library reference
     * @return library statement for the library
     * @throws IllegalArgumentException if a problem occurs processing the libref
     */
    public static String getExternalLibnameStatement(ExternalLibRef libRef) 
            throws IllegalArgumentException {

        boolean credsRequired = libRef.areCredentialsRequired();
        String libname = libRef.getLibname().trim().toUpperCase();
        logger.debug("Creating external libname statment for library '" + libname + "' credentials required=" +
                Boolean.toString(credsRequired) + ".");
        String verbatim = libRef.getVerbatim().trim();

        String userid = libRef.getUserId();
        String password = libRef.getPassword();

        // Generic credentials must be provided
        boolean haveCreds = true;
        if(credsRequired) {
            // Whitespace-only values count as missing.
            haveCreds = userid != null && userid.trim().length() > 0 &&
                password != null && password.trim().length() > 0;
        }
        if (credsRequired && !haveCreds) {
           String msg = ServerLocaleHelper.getFormattedMessage(
                   "irm.server.error.nullGenericCredentials.fmt.txt" ,libname);
           IllegalArgumentException iae = new IllegalArgumentException(msg);
           logger.error(msg, iae);
           throw iae;
        }

        StringBuffer buf = new StringBuffer("LIBNAME ");
        buf.append(libname);
        buf.append(" ");
        buf.append(verbatim);

        if(credsRequired) {
            // Inject credentials into libname
            applyUseridAndPasswordToLibrary(buf, userid, password);
        }

        // The closing semicolon comes after the credentials so that any appended USER=/PASSWORD=
        // options stay inside the statement.
        buf.append(";");
        
        String out = buf.toString();

        return out;
    }

    /**
     * Returns true if any external libraries for any (input, output or both)
     * job flow tasks require onetime passwords (i.e. the ,user
     * token was used in the library definition).
     
     * @param theTask job flow containing the task data section
     * @return true if any external library needs a one time password
     */
    public static boolean requireOnetimepwInGenericLibdata(JobFlowTask theTask) {
        
        logger.debug("Checking if any external libraries for task ID='" + theTask.getId() +
                "' ('" + theTask.getName() + "') require onetime passwords.");
        String verbatim = null;
        Set<TaskData> inputs = theTask.getInputData();

        int count = (inputs == null ? 0 : inputs.size());
        logger.debug("A total of " + Integer.toString(count) + " inputs to check if onetime passwords are required.");
        if (inputs != null && inputs.size() > 0) {
            for (TaskData curData : inputs) {
                if(curData == null) {
                    continue;
                }
                
                if (!curData.isLibrefValid()) {
                    // Not an external library, skip it
                    logger.debug("Skipping input '" + curData.getName() + "' because it is not an external library.");
                    continue;
                }
                // The raw path is checked here, while parseExternalLibref gets getLibref(); both
                // hold the full verbatim including metadata.
                verbatim = curData.getRawPath();
                if(verbatim == null) {
                    continue;
                }
                logger.debug("Checking input '" + curData.getName() + "' to see if it requires a onetime password.");

                // The method returns on the first match, so outputs are checked only when no input
                // needs a one-time password.
                if (hasUseUserCredentialsTag(verbatim)) {
                    logger.debug("Input '" + curData.getName() + "' requires a onetime password.");
                    return true;
                }
            }
        }

        Set<TaskData> outputs = theTask.getOutputData();
        count = (outputs == null ? 0 : outputs.size());
        logger.debug("A total of " + Integer.toString(count) + " outputs to check if onetime passwords are required.");
        if (outputs != null && outputs.size() > 0) {
            for (TaskData curData : outputs) {
                if(curData == null) {
                    continue;
                }
                
                if (!curData.isLibrefValid()) {
                    // Not an external library, skip it
                    logger.debug("Skipping output '" + curData.getName() + "' because it is not an external library.");
                    continue;
                }
                verbatim = curData.getRawPath();
                if(verbatim == null) {
                    continue;
                }

                logger.debug("Checking output '" + curData.getName() + "' to see if it requires a onetime password.");

                if (hasUseUserCredentialsTag(verbatim)) {
                    logger.debug("Output '" + curData.getName() + "' requires a onetime password.");
                    return true;
                }
            }
        }

        logger.debug("No libraries for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "') require onetime passwords.");
        return false;
    }
}
