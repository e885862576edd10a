package com.ralnoro.solutions.risk.irm.server.taskexec;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.task.DataObjectVerificationException;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SASHelper {

    private static final Logger logger = LogManager.getLogger(SASHelper.class);

    private static String _irmHelpPath;
    private static Object _irmHelpPathLock;

    private static final String[] _procAppendExecutionCode;
    
    public static String[] getSASCodeToRun(MvaExecutionInterface executor, MvaTask theTask, String[] targetCode, String preambleNote, String postambleNote) throws IllegalArgumentException {
        if (theTask == null) {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.nullTask.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        // An empty code array is rejected like a null one, so the result always holds at least the
        // note line and one code line.
        if (targetCode == null || targetCode.length <= 0) {
            String argText = ServerLocaleHelper.getMessage("irm.server.error.mvatasksascode.txt");
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nosascode.fmt.txt", 
                    argText, theTask.getSasCodePath(), theTask.getName());
            IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        List<String> totalCode = new ArrayList<String>();

        // This note is always first, even for internal tasks, so the log shows which task and
        // process produced it.
        String s = "%PUT NOTE: The current task: task ID='" + theTask.getId() + "' ('" + theTask.getName() + "') is running on host &SYSHOSTNAME under process ID=&SYSJOBID;";
        totalCode.add(s);
        
        boolean isInternal = isInternalTask(theTask);

        // Internal tasks run without the caller's preamble and postamble notes; the target code is
        // always added unchanged and in order.
        if (preambleNote != null && !isInternal) {
            totalCode.add(preambleNote);
        }

        for (int i = 0; i < targetCode.length; i++) {
            totalCode.add(targetCode[i]);
        }

        if (postambleNote != null && !isInternal) {
            totalCode.add(postambleNote);
        }

        String[] out = new String[totalCode.size()];
        for (int i = 0; i < totalCode.size(); i++) {
            out[i] = totalCode.get(i);
        }

        return out;
    }

    /**
     * Determines the IRMHELP library path from the message folders of all federated areas, followed by SASHELP, and stores it.
     *
     * @param helper Federated content helper
     * @param forceUpdate if true, the path is recomputed even if it was previously computed
     */
    public static void resolveIrmHelpLibraryPath(FederatedContent helper, boolean forceUpdate) {

        // The fast path checks under the lock so a path written by another thread is seen;
        // recomputation is serialized by the second block.
        synchronized (_irmHelpPathLock) {
            if (_irmHelpPath != null && !forceUpdate) {
                // Note that this check is done twice: if the path is already known there is nothing more to do.
                return;
            }
        }

        synchronized (_irmHelpPathLock) {
            // Clearing the path under the lock makes the recomputation below unconditional for a
            // forced update.
            if (forceUpdate) {
                _irmHelpPath = null;
            }
            // Another thread may have computed the path while we were waiting for the lock.
            if (_irmHelpPath != null) {
                return;
            }

            String paPath = NameHelper.getPersistenceAreaPath();
            paPath = IOUtils.normalizePath(paPath);
            
            logger.debug("Using persistent area path '" + paPath + "' to determine IRMHELP library.");

            StringBuffer paths = new StringBuffer();
            paths.append("(");

            // Areas are added in the order returned, and SASHELP is always last, e.g.
            // ('/pa/messages/fa.a', '/pa/messages/fa.b', SASHELP); with no folders it is
            // (SASHELP).
            String[] fedIds = helper.getAllFederatedAreas();
            for (String curId : fedIds) {
                String messagePath = paPath + "/messages/fa." + curId;
                File dir = new File(messagePath);
                // Areas without a message folder are left out, since a missing directory in the
                // concatenation would not hold any messages.
                if (!dir.isDirectory()) {
                    logger.debug("Folder '" + messagePath + "' does not exist and will not be added to the IRMHELP path.");
                }
                else {
                    logger.debug("Adding folder '" + messagePath + "' to IRMHELP.");
                    // A buffer of length 1 holds only the opening parenthesis, so no comma is
                    // needed before the first folder.
                    if (paths.length() <= 1) {
                        paths.append("'" + messagePath + "'");
                    }
                    else {
                        paths.append(", '" + messagePath + "'");
                    }
                }
            }

            if (paths.length() <= 1) {
                paths.append("SASHELP");
            }
            else {
                paths.append(", SASHELP");
            }
            paths.append(")");

            _irmHelpPath = paths.toString();

            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.irmHelpPath.fmt.txt", _irmHelpPath);
            logger.info(msg);
        }
    }

    /**
     * Returns null until resolveIrmHelpLibraryPath has run.
     */
    public static String getIrmHelpLibraryPath() {
        return _irmHelpPath;
    }

    private static String[] getCheckDataSetExistsCode(List<String> codeList, TaskData dataIn, String partLibname, String partMembername, boolean useJDBC) {
        String[] out = null;

        if (useJDBC) {
            // Explicit part names take precedence over the names held by the data object.
            String libname = partLibname != null ? partLibname : dataIn.getLibname();
            String member = partMembername != null ? partMembername : dataIn.getBaseName();
            out = getCheckDataSetExistsCodeUsingJDBC(codeList, libname, member);
        }
        else {
            out = getCheckDataSetExistsCodeUsingWorkspace(codeList, dataIn, partLibname, partMembername, dataIn.getExtension());
        }

        return out;
    }

    public static void addGenericURLCheckCode(List<String> codeList, JobFlowTask taskIn, String instanceRootPath) {

        logger.debug("Adding URL checks for generic libraries for task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\")");

        Set<TaskData> outputs = taskIn.getOutputData();
        // With no outputs, or none with a valid libref, nothing is appended, not even the status
        // data set header.
        if (outputs == null || outputs.size() <= 0) {
            logger.debug("No outputs for task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\") URL checks for generic libraries will not be added.");
            return;
        }

        // Using a set drops an output that appears twice, so each generic library is checked only
        // once.
        Set<TaskData> generics = new HashSet<TaskData>();
        for (TaskData curOutput : outputs) {
            if (curOutput == null) {
                continue;
            }
            if (!curOutput.isLibrefValid()) {
                logger.debug("Output '" + curOutput.getName() + "' is not a generic library and will be skipped.");
                continue;
            }

            logger.debug("Adding generic library '" + curOutput.getName() + "' to the URL check list.");

            generics.add(curOutput);
        }

        if (generics.size() <= 0) {
            logger.debug("No generic outputs for task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\") URL checks for generic libraries will not be added.");
            return;
        }

        logger.debug("Adding " + Integer.toString(generics.size()) + " generic URL checks for task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\") URL checks for generic libraries will not be added.");

        boolean dsExists = executionResultsDataSetExists(codeList);
        // When the status data set already exists, rows go to a temporary table that the trailing
        // PROC APPEND code adds to it; writing to WORK.IRMEXECSTATUS directly would replace
        // earlier rows.
        String tableName = dsExists ? "WORK.IRMEXECSTATUSTMP" : "WORK.IRMEXECSTATUS";
        createExecutionDataSetHeaderCode(tableName, codeList, new String[] { "RC" }, new boolean[] { false }, new int[] { 8 }, "Check for URLs for generic libraries");

        for (TaskData curGeneric : generics) {
            String urlFilePath = buildURLPath(curGeneric, instanceRootPath);
            // A generic output with no URL path gets no row in the status data set, though the
            // header and RUN are still written.
            if (urlFilePath == null) {
                logger.debug("Skipping generic library '" + curGeneric.getName() + "' because it's URL path is null.");
                continue;
            }
            String markerFilePath = buildGenericMarkerFileFile(urlFilePath);
            // getLibname is trimmed without a null check; isLibrefValid above is the only guard on
            // it.
            String libname = curGeneric.getLibname().trim().toUpperCase();
            String member = curGeneric.getBaseName();
            // A null base name is written as an empty BASENAME so every output row has the same
            // variables.
            member = member == null ? "" : member.trim().toUpperCase();
            codeList.add("  LIBNAME=\"" + libname + "\";");
            codeList.add("  BASENAME=\"" + member + "\";");
            codeList.add("  EXT=\"\";");
            addURLCheckCode("  ", codeList, "RC", urlFilePath, markerFilePath);
            codeList.add("  OUTPUT;");
        }

        codeList.add("RUN;");
        // The append code must follow the RUN that closes the DATA step, so its order here
        // matters.
        if (dsExists) {
            for (int i = 0; i < _procAppendExecutionCode.length; i++) {
                codeList.add(_procAppendExecutionCode[i]);
            }
        }
    }

    private static String[] getCheckDataSetExistsCodeUsingWorkspace(List<String> codeList, TaskData curData, String libname, String member, String ext) {

        List<String> ourCodeList = codeList == null ? new ArrayList<String>() : codeList;

        // When the caller passes a list, code is appended to it and an empty array is returned;
        // only with a null list is the code returned as an array.
        boolean dsExists = executionResultsDataSetExists(ourCodeList);
        String tableName = dsExists ? "WORK.IRMEXECSTATUSTMP" : "WORK.IRMEXECSTATUS";

        String libnameUpper = libname != null ? libname.toUpperCase() : curData.getLibname().toUpperCase();
        // Uppercasing makes the generated names match the upper-case forms used elsewhere in the
        // step, e.g. "work" and "trades" become WORK.TRADES.
        String memberUpper = member != null ? member.toUpperCase() : curData.getBaseName() == null? null : curData.getBaseName().toUpperCase();
        String extLower = curData.getExtension() == null ? null : curData.getExtension().toLowerCase();
        
        String name = NameHelper.makeThreeLevelName(curData, true, true);
        String comment = "Checking if " + name + " exists";
        createExecutionDataSetHeaderCode(tableName, ourCodeList, new String[] { "RC", "DSNAME" }, new boolean[] { false, true }, new int[] { 8, 255 }, comment);

        String urlFilePath = buildURLPath(curData, null);

        // A single member is checked as a data set, view or file; otherwise the library itself is checked
        if (memberUpper != null && !curData.isCollection()) {
            addCheckDataSetExistsCode(ourCodeList, curData, libnameUpper, memberUpper, extLower, "DSNAME", "RC", urlFilePath);
        }
        else {
            addCheckLibraryExistsCode(ourCodeList, libnameUpper, "DSNAME", "RC", urlFilePath);
        }

        ourCodeList.add("RUN;");
        if (dsExists) {
            for (int i = 0; i < _procAppendExecutionCode.length; i++) {
                ourCodeList.add(_procAppendExecutionCode[i]);
            }
        }

        String[] out = null;
        if (codeList != null) {
            out = new String[0];
        }
        else {
            out = new String[ourCodeList.size()];
            for (int i = 0; i < ourCodeList.size(); i++) {
                out[i] = ourCodeList.get(i);
            }
        }

        return out;
    }

    private static void addCheckLibraryExistsCode(List<String> codeList, String libnameIn, String dsNameVar, String rcVar, String urlFilePath) {

        codeList.add("  " + dsNameVar + "=\"" + libnameIn + "\";");
        codeList.add("  " + rcVar + " = LIBREF(" + dsNameVar + ");");
        codeList.add("  /* Library does not exist */");
        codeList.add("  IF " + rcVar + " ^= 0 THEN");
        codeList.add("    DO;");
        codeList.add("      LIBNAME=\"" + libnameIn + "\";");
        codeList.add("      BASENAME=\"\";");
        codeList.add("      EXT=\"\";");

        String msg = "Validation of data object " + libnameIn + " failed.";
        codeList.add("      EXCEP_MSG=\"" + msg + "\";");
        codeList.add("      EXCEP_NAME=\"" + DataObjectVerificationException.class.getName() + "\";");

        codeList.add("      OUTPUT;");
        // ABORT CANCEL stops the submitted code after the failure row is written, so later checks
        // in the same step do not run.
        codeList.add("      ABORT CANCEL;");
        codeList.add("    END;");
        codeList.add("  ELSE");
        codeList.add("    DO;");
        codeList.add("      LIBNAME=\"" + libnameIn + "\";");
        codeList.add("      BASENAME=\"\";");
        codeList.add("      EXT=\"\";");
        // The URL check runs only after the library is known to exist, and it overwrites the
        // return code variable.
        addURLCheckCode("      ", codeList, rcVar, urlFilePath, null);
        codeList.add("      OUTPUT;");
        codeList.add("    END;");
    }

    private static String getVerifyExistsCode(String indent, String rcVar, TaskData dataIn, String memberIn, String extIn, String dsNameVar) {
        String member = memberIn != null ? memberIn : dataIn.getBaseName().toUpperCase();

        // Any extension other than sas7bdat or sas7bvew is checked as a plain file by its
        // normalized path, not by a two-level name.
        String ext = extIn == null ? (member != null ? "sas7bdat" : null) : extIn.toLowerCase();

        boolean isSASDataSet = ext != null && ext.equals("sas7bdat");
        boolean isSASView = ext != null && ext.equals("sas7bvew");

        String path = IOUtils.normalizePath(dataIn.getPath());

        StringBuffer buf = new StringBuffer();
        buf.append(indent);
        buf.append(rcVar);
        // A view check passes 'VIEW' to EXIST; without it EXIST looks only for a data set.
        if (!isSASDataSet && !isSASView) {
            buf.append(" = FILEEXIST(\"");
            buf.append(path);
            buf.append("\"");
        }
        else {
            buf.append(" = EXIST(");
            buf.append(dsNameVar);
            if (isSASView) {
                buf.append(",'VIEW'");
            }
        }
        buf.append(");");

        String out = buf.toString();
        return out;
    }

    private static void addCheckDataSetExistsCode(List<String> codeList, TaskData dataIn, String libnameIn, String memberIn, String extIn, String dsNameVar, String rcVar, String urlFilePath) {

        String libname = libnameIn != null ? libnameIn : dataIn.getLibname().toUpperCase();
        String member = memberIn != null ? memberIn : dataIn.getBaseName().toUpperCase();

        // With no extension given, a named member defaults to a SAS data set, e.g. WORK.TRADES
        // with a null extension is checked with EXIST(DSNAME).
        String ext = extIn == null ? (member != null ? "sas7bdat" : null) : extIn.toLowerCase();

        boolean isSASDataSet = ext != null && ext.equals("sas7bdat");
        boolean isSASView = ext != null && ext.equals("sas7bvew");
        // The opposite member type is checked first: a data set and a view with the same name
        // cannot coexist, so finding the other one aborts with its own message.
        String notExistExt = isSASView ? "sas7bdat" : "sas7bvew";

        String path = IOUtils.normalizePath(dataIn.getPath());

        // These variables are reset for every row so an OUTPUT does not carry over values from an
        // earlier check in the same DATA step.
        codeList.add("  IRMRC=.;");
        codeList.add("  IRMNOBS=.;");
        codeList.add("  MACRO_NAME=\"\";");
        codeList.add("  MACRO_VALUE=\"\";");
        codeList.add("  " + dsNameVar + "=\"" + libname + "." + member + "\";");

        if (isSASDataSet || isSASView) {
            // memberIn is passed on rather than member; when it is null, getVerifyExistsCode falls
            // back to the upper-cased base name, giving the same value as here.
            String notExistCode = getVerifyExistsCode("  ", rcVar, dataIn, memberIn, notExistExt, dsNameVar);
            codeList.add(notExistCode);
            codeList.add("  /* Both data set and view of same name cannot exist in the same library */");
            codeList.add("  IF " + rcVar + " = 1 THEN");
            codeList.add("    DO;");

            codeList.add("      LIBNAME=\"" + libname + "\";");
            codeList.add("      BASENAME=\"" + member + "\";");
            codeList.add("      EXT=\"" + notExistExt + "\";");

            String msg = null;
            if (isSASDataSet) {
                msg = "Data set " + libname + "." + member + " cannot exist due to view of same name in library " + libname + ".";
            }
            else {
                msg = "View " + libname + "." + member + " cannot exist due to data set of same name in library " + libname + ".";
            }

            codeList.add("      EXCEP_MSG=\"" + msg + "\";");
            codeList.add("      EXCEP_NAME=\"" + DataObjectVerificationException.class.getName() + "\";");

            codeList.add("      OUTPUT;");
            codeList.add("      ABORT CANCEL;");
            codeList.add("    END;");
        }

        String existCode = getVerifyExistsCode("  ", rcVar, dataIn, memberIn, ext, dsNameVar);
        codeList.add(existCode);
        codeList.add("  /* Data set, view or file does not exist */");
        codeList.add("  IF " + rcVar + " = 0 THEN");
        codeList.add("    DO;");
        codeList.add("      LIBNAME=\"" + libname + "\";");
        codeList.add("      BASENAME=\"" + member + "\";");
        codeList.add("      EXT=\"" + ext + "\";");

        String msg = null;
        if (!isSASDataSet && !isSASView) {
            msg = "Validation of data object '" + path + "' failed.";
        }
        else {
            msg = "Validation of data object " + libname + "." + member + " failed.";
        }
        codeList.add("      EXCEP_MSG=\"" + msg + "\";");
        codeList.add("      EXCEP_NAME=\"" + DataObjectVerificationException.class.getName() + "\";");

        codeList.add("      OUTPUT;");
        codeList.add("      ABORT CANCEL;");
        codeList.add("    END;");
        codeList.add("  ELSE");
        codeList.add("    DO;");
        codeList.add("      LIBNAME=\"" + libname + "\";");
        codeList.add("      BASENAME=\"" + member + "\";");
        codeList.add("      EXT=\"" + ext + "\";");
        addURLCheckCode("      ", codeList, rcVar, urlFilePath, null);
        codeList.add("      OUTPUT;");
        codeList.add("    END;");
    }

    private static String[] getCheckDataSetExistsCodeUsingJDBC(List<String> codeList, String libname, String member) {
        List<String> ourCodeList = codeList == null ? new ArrayList<String>() : codeList;

        boolean tableExists = executionResultsTableExists(ourCodeList);

        // The SQL status table is created only once per code list; later calls just add more
        // INSERT statements.
        if (!tableExists) {
            createExecutionSQLHeaderCode("WORK.IRMEXECSTATUS", ourCodeList);
        }

        String libnameUpper = libname.toUpperCase();
        String memberUpper = member.toUpperCase();

        // Counting rows fails in SQL when the table is missing, so the count doubles as an
        // existence check.
        ourCodeList.add("INSERT INTO WORK.IRMEXECSTATUS(IRMNOBS) SELECT COUNT(*) AS IRMNOBS FROM " + libnameUpper + "." + memberUpper);

        String[] out = null;
        if (codeList != null) {
            out = new String[0];
        }
        else {
            out = new String[ourCodeList.size()];
            for (int i = 0; i < ourCodeList.size(); i++) {
                out[i] = ourCodeList.get(i);
            }
        }

        return out;
    }

    /**
     * Converts the exception entries (EXCEP_NAME and EXCEP_MSG) in a list of result maps into a list of exceptions.
     *
     * @param results execution results
     * @param taskIn task that was executed
     * @return the exceptions found in the results
     * @throws IllegalArgumentException if results is null
     * @throws MvaExecutionException if an exception could not be created
     */
    public static List<Throwable> getAllExecutionExceptions(List<Map<String, Object>> results, JobFlowTask taskIn)
            throws IllegalArgumentException, MvaExecutionException {

        List<Throwable> out = new ArrayList<Throwable>();

        if (results == null) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.emptyResultsList.fmt.txt", taskIn.getId(), taskIn.getName());
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        // Null rows and rows whose EXCEP_NAME is missing or blank are skipped, so the result is
        // empty when no row reports an exception.
        for (int iList = 0; iList < results.size(); iList++) {
            Map<String, Object> curMap = results.get(iList);
            if (curMap == null) {
                continue;
            }

            Object tmp = curMap.get("EXCEP_NAME");
            if (tmp == null) {
                continue;
            }

            String expName = tmp.toString();
            expName = expName.trim();
            expName = expName.length() <= 0 ? null : expName;
            if (expName == null) {
                continue;
            }

            logger.trace("Found exception '" + expName + "' for task ID=\"" + taskIn.getId() + "\" (\"" + taskIn.getName() + "\")");

            tmp = curMap.get("EXCEP_MSG");
            // EXCEP_MSG is read without a null check, so a row with EXCEP_NAME but no EXCEP_MSG
            // throws NullPointerException here.
            String expMsg = tmp.toString();
            expMsg = expMsg.trim();
            expMsg = expMsg.length() <= 0 ? null : expMsg;


            // Any failure to build one exception aborts the whole scan and throws, so exceptions
            // already collected are not returned.
            try {
                Class cls = Class.forName(expName);
                // A blank or whitespace-only message selects the no-argument constructor;
                // otherwise the class must have a public constructor taking one String.
                Class[] cnstrArgs = expMsg == null ? new Class[0] : new Class[] { String.class };
                Object[] args = expMsg == null ? new Object[0] : new Object[] { expMsg };
                Constructor cnstr = cls.getConstructor(cnstrArgs);
                // The cast requires the named class to be an Exception; an Error or other
                // Throwable class fails here with ClassCastException, which is not caught below.
                Exception e = (Exception)cnstr.newInstance(args);
                out.add(e);
            }
            catch (ClassNotFoundException e) {
                MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
                logger.error(mve.getMessage(), mve);
                throw mve;
            }
            catch (NoSuchMethodException e) {
                MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
                logger.error(mve.getMessage(), mve);
                throw mve;
            }
            catch (InvocationTargetException e) {
                MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
                logger.error(mve.getMessage(), mve);
                throw mve;
            }
            catch (IllegalAccessException e) {
                MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
                logger.error(mve.getMessage(), mve);
                throw mve;
            }
            catch (InstantiationException e) {
                MvaExecutionException mve = new MvaExecutionException(e.getMessage(), e);
                logger.error(mve.getMessage(), mve);
                throw mve;
            }

        }

        return out;
    }

}
