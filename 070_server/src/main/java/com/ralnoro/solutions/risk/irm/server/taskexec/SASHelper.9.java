package com.ralnoro.solutions.risk.irm.server.taskexec;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.solutions.risk.irm.mid.security.SecurityHelper;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;
import com.ralnoro.solutions.risk.irm.server.io.FederatedAreaImportException;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.javaremote.PropertyFileReader;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.sql.Connection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helpers that append lines of SAS code to a caller-supplied list; nothing here runs the code, the
 * caller submits the list.
 */
public class SASHelper {
    private static final String PROPERTY_READER_CLASS_NAME = PropertyFileReader.class.getName();

    private static final Logger logger = LogManager.getLogger(SASHelper.class);

    /**
     * Appends a SAS block that reads a URL file and sets the URL and URLDESC variables; the
     * enclosing DATA step must declare rcVar and those two columns.
     */
    private static void addURLCheckCode(String indent, List<String> codeList, String rcVar, String urlFilePath, String markerFilePath) {
        String urlVarName = "pr";
        String urlColumnName = "URL";
        String urlDescColumnName = "URLDESC";

        // A null marker path is turned into an empty string so the generated call never holds the
        // text null as a literal argument.
        markerFilePath = (markerFilePath == null) ? "" : markerFilePath;

        codeList.add(indent + "/* Checking to see if URL file '" + urlFilePath + "' exists. */");
        codeList.add(indent + rcVar + " = FILEEXIST('" + urlFilePath + "');");
        codeList.add(indent + "IF " + rcVar + " = 1 THEN");
        codeList.add(indent + "  DO;");
        // The generated code builds a SAS Java object for PropertyFileReader by its fully
        // qualified class name, so that class must stay on the classpath of the SAS Java bridge.
        codeList.add(indent + "    " + urlVarName + " = _NEW_ JAVAOBJ(\"" + PROPERTY_READER_CLASS_NAME + "\");");
        // rcVar is reused as the output argument here, so its earlier FILEEXIST value is
        // overwritten; the branches below read the processFile result: 1, -1 or 0.
        codeList.add(indent + "    " + urlVarName + ".callStaticIntMethod(\"processFile\", \"" + urlFilePath + "\", \"" + markerFilePath + "\", " + rcVar + ");");
        codeList.add(indent + "    IF " + rcVar + " = 1 THEN");
        codeList.add(indent + "      DO;");
        codeList.add(indent + "        PUT \"WARN: Attempting to read URL File '" + urlFilePath + "' returned did not exist.\";");
        codeList.add(indent + "      END;");
        codeList.add(indent + "    ELSE IF " + rcVar + " = -1 THEN");
        codeList.add(indent + "      DO;");
        codeList.add(indent + "        PUT \"WARN: An error occurred reading file '" + urlFilePath + "', no URL generated.\";");
        codeList.add(indent + "      END;");
        codeList.add(indent + "    ELSE IF " + rcVar + " = 0 THEN");
        codeList.add(indent + "      DO;");
        codeList.add(indent + "        PUT \"NOTE: Found and processed URL file '" + urlFilePath + "'.\";");
        codeList.add(indent + "        " + urlVarName + ".callStaticStringMethod(\"getURL\", " + urlColumnName + ");");
        // rcVar is reused again, now for MISSING, so after this block it no longer holds the
        // processFile result.
        codeList.add(indent + "        " + rcVar + " = MISSING(" + urlColumnName + ");");
        codeList.add(indent + "        IF " + rcVar + " = 1 THEN");
        codeList.add(indent + "          DO;");
        codeList.add(indent + "            PUT \"WARN: URL file '" + urlFilePath + "' contains no URL.\";");
        codeList.add(indent + "          END;");
        codeList.add(indent + "        " + urlVarName + ".callStaticStringMethod(\"getDescription\", " + urlDescColumnName + ");");
        codeList.add(indent + "        " + rcVar + " = MISSING(" + urlDescColumnName + ");");
        codeList.add(indent + "        IF " + rcVar + " = 1 THEN");
        codeList.add(indent + "          DO;");
        codeList.add(indent + "            PUT \"NOTE: URL file '" + urlFilePath + "' contains no URL description.\";");
        codeList.add(indent + "          END;");
        codeList.add(indent + "      END;");
        // The Java object is freed only on the branch where it was created.
        codeList.add(indent + "    " + urlVarName + ".delete();");
        codeList.add(indent + "  END;");
        codeList.add(indent + "ELSE");
        codeList.add(indent + "  DO;");
        codeList.add(indent + "    PUT \"NOTE: URL File '" + urlFilePath + "' does not exist.\";");
        // When the URL file is absent both columns are cleared, so a value kept from an earlier
        // iteration does not leak into this row.
        codeList.add(indent + "    " + urlColumnName + "=\"\";");
        codeList.add(indent + "    " + urlDescColumnName + "=\"\";");
        codeList.add(indent + "  END;");
    }

    /**
     * Swaps the extension for .mkr, e.g. /a/b/x.url becomes /a/b/x.mkr; returns null when
     * getStringBeforeLastDot gives null.
     */
    private static String buildGenericMarkerFileFile(String filePathIn) {
        String pathOut = IOUtils.getStringBeforeLastDot(filePathIn);

        if (pathOut == null) {
            logger.debug("Returning null gneric marker file path.");

            return null;
        }

        pathOut = IOUtils.normalizePath(pathOut + "." + "mkr");

        logger.debug("Returning generic marker file path '" + pathOut + "'.");

        return pathOut;
    }

    /**
     * Returns null when no URL location can be worked out: no instance root for a generic libref,
     * a blank path, or no member for a non-collection.
     */
    private static String buildURLPath(TaskData output, String instanceRootPath) {
        logger.debug("Generating URL path for output ID='" + output.getId() + "' ('" + output.getName() + "').");

        String libname = output.getLibname();
        String member = output.getBaseName();

        // A valid libref takes precedence over the output path, which is then ignored.
        if (output.isLibrefValid()) {
            if (instanceRootPath == null) {
                logger.debug("Coult not generate URL path for generic output ID='" + output.getId() + "' ('" + output.getName() + "') "
                        + "because instance root path was null");

                return null;
            } else {
                logger.debug("Generating URL path for generic output ID='" + output.getId() + "' ('" + output.getName() + "')");
            }

            // libname is not null-checked here, so a valid libref is assumed to always carry a
            // libname.
            libname = libname.toLowerCase();
            String filename = (member == null) ? libname : member.toLowerCase();

            // Generic librefs resolve under the instance root as root/libname/member.url, with
            // both parts in lower case; when there is no member, libname doubles as the file name,
            // e.g. libname WORK gives root/work/work.url.
            String genUrlPath = IOUtils.normalizePath(instanceRootPath + "/" + libname + "/" + filename + "." + "url");

            logger.debug("URL for generic output ID='" + output.getId() + "' ('" + output.getName() + "') is '" + genUrlPath + "'.");

            return genUrlPath;
        }

        String outputPath = IOUtils.normalizePath(output.getPath());

        if (outputPath != null && outputPath.trim().length() > 0) {
            if (output.isCollection()) {
                // A collection's URL file sits inside the collection folder, e.g. path /a/b with
                // libname COLL gives /a/b/coll.url.
                String collUrlPath = IOUtils.normalizePath(outputPath + "/" + libname.toLowerCase() + "." + "url");

                logger.debug("URL for output collection ID='" + output.getId() + "' ('" + output.getName() + "') is '" + collUrlPath + "'.");

                return collUrlPath;
            }

            if (member == null) {
                return null;
            }

            // For a single member the URL file goes beside the output file, in its parent folder,
            // e.g. /a/b/data.sas7bdat with member DATA gives /a/b/data.url.
            String folderPath = IOUtils.getStringBeforeLastSlash(outputPath);
            String lowerMember = member.toLowerCase();

            String urlPath = IOUtils.normalizePath(folderPath + "/" + lowerMember + "." + "url");

            logger.debug("URL for output ID='" + output.getId() + "' ('" + output.getName() + "') is '" + urlPath + "'.");

            return urlPath;
        }

        return null;
    }

    /**
     * Given the name of a variable that stores the URL, this function will return the name of a variable for the URL description following a pre-defined
     * convention.
     *
     * @param urlMacroName The name of the URL macro varRef.
     * @return The name of the URL description macro varRef.
     */
    public static String getURLDescriptionMacroName(String urlMacroName) {
        if (urlMacroName == null)
            return null;

        String out = urlMacroName + "_D";

        return out;
    }

    /**
     * Builds the upper-case key (LIBNAME[.MEMBER[.EXT]]) used to look up a URL macro name.
     */
    public static String getKeyForURLMacroNameMap(String libname, String member, String ext, boolean isGenericLibref) {
        String key = null;

        // A libname with neither member nor extension counts as a collection, and its key is only
        // the upper-cased libname.
        boolean isCollection = (libname != null && member == null && ext == null);

        if (isCollection) {
            key = libname.toUpperCase();

            logger.debug("Generated URL key for collection libname ='" + libname + "', key='" + key + "'.");

            return key;
        }

        // Generic librefs never include the extension, so the same member maps to one key whatever
        // its extension.
        if (isGenericLibref) {
            key = libname.toUpperCase();

            if (member != null) {
                key += "." + member.toUpperCase();
            }

            logger.debug("Generated URL key='" + key + "' for generic library.");

            return key;
        }

        // libname must not be null once past the collection check, or toUpperCase throws.
        StringBuffer buf = new StringBuffer();
        buf.append(libname.toUpperCase());

        if (member != null) {
            buf.append('.');
            buf.append(member.toUpperCase());

            // The extension is appended only after a member, so an extension with no member is
            // dropped, e.g. (lib, null, sas7bdat) gives LIB.
            if (ext != null) {
                buf.append('.');
                buf.append(ext.toUpperCase());
            }
        }

        key = buf.toString();

        logger.debug("Generated URL key='" + key + "'.");

        return key;
    }

    public static void getCreateLibraryFoldersCode(Set<String> foldersToCreate, List<String> codeList) {
        // When the set is null or empty nothing is added, not even an empty DATA step.
        if (foldersToCreate == null || foldersToCreate.size() <= 0) {
            logger.debug("No folders to create, nothing to do.");
            return;
        }

        codeList.add("DATA _NULL_;");
        codeList.add("  LENGTH RC 8;");
        codeList.add("  DECLARE JAVAOBJ f;");

        // All folders share one DATA step and one reused Java object variable f, which is freed
        // after each folder.
        for (String curFolderPath : foldersToCreate) {
            curFolderPath = IOUtils.normalizePath(curFolderPath);

            // Paths that normalise to null are skipped, so a set holding only such paths yields a
            // DATA step that does nothing.
            if (curFolderPath == null) {
                continue;
            }

            logger.debug("Adding code to create folder '" + curFolderPath + "'.");

            codeList.add("  f = _NEW_ JAVAOBJ(\"java.io.File\", \"" + curFolderPath + "\");");
            codeList.add("  f.callBooleanMethod(\"exists\", RC);");
            codeList.add("  /* Check to see if the file exists */");
            codeList.add("  IF RC = 0 THEN");
            codeList.add("    DO;");
            codeList.add("      PUT \"NOTE: Folder " + curFolderPath + " does not exist, attempting to create folder.\";");
            // mkdirs also creates any missing parent folders; the step logs its boolean result but
            // does not stop on failure.
            codeList.add("      f.callBooleanMethod(\"mkdirs\", RC);");
            codeList.add("      PUT \"NOTE: Folder " + curFolderPath + " create return code was: \" RC;");
            codeList.add("    END;");
            codeList.add("  f.delete();");
        }

        codeList.add("RUN;");
    }

    /**
     * Always returns a non-null set; duplicate paths after normalisation collapse to one entry.
     */
    public static Set<String> getOutputCollectionFolders(JobFlowTask taskIn) {
        Set<String> out = new HashSet<String>();

        logger.debug("Getting output collection folders for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");

        Set<TaskData> outputs = taskIn.getOutputData();

        if (outputs != null) {

            for (TaskData curOutput : outputs) {
                if (curOutput == null) {
                    continue;
                }

                if (!curOutput.isCollection()) {
                    logger.debug("Output '" + curOutput.getName() + "' is not a collection, skipping.");

                    continue;
                }

                String folder = IOUtils.normalizePath(curOutput.getPath());

                if (folder == null) {
                    logger.debug("Output '" + curOutput.getName() + "' has no path, skipping.");

                    continue;
                }

                logger.debug("Adding collection output '" + curOutput.getName() + "' to set of folders to create.");

                out.add(folder);
            }
        }

        if (out.size() <= 0) {
            logger.debug("No output collection folders for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "').");
        }

        return out;
    }

    public static void getCodeRegisterFederatedAreaInOMR(String faid, String destPath, List<String> codeList) throws FederatedAreaImportException {
        RepositoryHelper rh = null;

        String omrHost = System.getProperty("com.ralnoro.solutions.risk.irm.mid.omrhost");
        String omrPort = System.getProperty("com.ralnoro.solutions.risk.irm.mid.omrport");
        String omrUserid = System.getProperty("com.ralnoro.solutions.risk.irm.mid.userid");
        // Values are read before the repository call so all five are checked together afterwards.
        String omrPassword = RepositoryHelper.toClear(System.getProperty("com.ralnoro.solutions.risk.irm.mid.password"));

        String foundationRepo = null;

        try {
            rh = SecurityHelper.createRepositoryHelper();
            OMIRepositoryInterface omri = rh.getOMIRepositoryInterface(rh.getSession());

            foundationRepo = omri.getDefaultRepositoryName();
        } catch (Exception e) {
            FederatedAreaImportException fie = new FederatedAreaImportException(e.getMessage(), e);
            logger.error(fie.getMessage(), fie);

            throw fie;
        } finally {
            // The repository helper is destroyed on both the success and failure paths, so no
            // session is kept open.
            if (rh != null) {
                rh.destroy();
                rh = null;
            }
        }

        // Missing properties are checked only after the repository lookup, so a failed lookup
        // throws first with its own message.
        if (omrHost == null || omrPort == null || omrUserid == null || omrPassword == null || foundationRepo == null) {
            if (logger.isDebugEnabled()) {
                if (omrHost == null) {
                    logger.debug("No OMR host value.");
                }

                if (omrPort == null) {
                    logger.debug("No OMR port value.");
                }

                if (omrUserid == null) {
                    logger.debug("No OMR userid value.");
                }

                if (omrPassword == null) {
                    logger.debug("No OMR password value.");
                }

                if (foundationRepo == null) {
                    logger.debug("No OMR Foundation repository value.");
                }
            }

            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToImportFANoOMR.fmt.txt", new Object[] {faid, destPath});

            FederatedAreaImportException ie = new FederatedAreaImportException(msg);

            logger.error(msg, ie);

            throw ie;
        }

        // The password is put into the generated OPTIONS METAPASS encrypted rather than as clear
        // text.
        String encryptedPassword = SecurityHelper.encryptPassword(omrPassword, false);

        // The property name is keyed by the federated area ID, so a second registration of the
        // same ID takes the update branch.
        String faIdProperty = "com.ralnoro.solutions.risk.irm.fa." + faid;

        codeList.add("/* Setup OMR Information */");
        codeList.add("OPTIONS METASERVER=\"" + omrHost + "\";");
        codeList.add("OPTIONS METAPORT=" + omrPort + ";");
        codeList.add("OPTIONS METAPROTOCOL=bridge;");
        codeList.add("OPTIONS METAUSER=\"" + omrUserid + "\";");
        codeList.add("OPTIONS METAPASS=\"" + encryptedPassword + "\";");
        codeList.add("OPTIONS METAREPOSITORY=\"" + foundationRepo + "\";");
        codeList.add("");
        codeList.add("/* Do the search and add */");
        codeList.add("DATA _NULL_ ;");
        codeList.add("  LENGTH RC 8 RC2 8 N 8 FOUND 8 SWCURI $ 255 APPCFGURI $ 255 NAME $ 200 PROPURI $ 255 ;");
        codeList.add("  /* Find our software component */");
        codeList.add("  SWCURI=\"\";");
        codeList.add("  PROPURI=\"\";");
        codeList.add("  RC = METADATA_GETNOBJ(\"omsobj:SoftwareComponent?@Name='IRM Mid-Tier Server'\",1,SWCURI);");
        codeList.add("  IF RC NE 1 THEN");
        codeList.add("    DO;");
        codeList.add("      PUT \"ERROR: Could not locate Software Component for 'IRM Mid-Tier Server'\";");
        codeList.add("      PUT \"Return code =\" RC;");
        codeList.add("      STOP;");
        codeList.add("    END;");
        codeList.add("  PUT \"NOTE: Software Component URI: \" SWCURI;");
        codeList.add("");
        codeList.add("  N = 1;");
        codeList.add("  RC = 1;");
        codeList.add("  FOUND = 0;");
        codeList.add("");
        codeList.add("  /* Find PropertySet Application Configuration */");
        codeList.add("");
        // Walks the PropertySets associations by 1-based index until none remain or the one named
        // Application Configuration is found; RC = -1 is the break signal.
        codeList.add("  DO WHILE(RC > 0);");
        codeList.add("    APPCFGURI=\"\";");
        codeList.add("    NAME=\"\";");
        codeList.add("    RC = METADATA_GETNASN(SWCURI, \"PropertySets\", N, APPCFGURI);");
        codeList.add("    IF RC > 0 THEN");
        codeList.add("      DO ;");
        codeList.add("        RC2 = METADATA_GETATTR(APPCFGURI,\"Name\",NAME);");
        codeList.add("        IF RC2 = 0 THEN");
        codeList.add("          DO ;");
        codeList.add("            IF TRIM(NAME) = \"Application Configuration\" THEN");
        codeList.add("              DO;");
        codeList.add("                RC = -1;");
        codeList.add("                FOUND = 1;");
        codeList.add("              END;");
        codeList.add("          END;");
        codeList.add("      END;");
        codeList.add("    N = N + 1;");
        codeList.add("  END;");
        codeList.add("");
        codeList.add("  IF FOUND NE 1 THEN");
        codeList.add("    DO;");
        codeList.add("      PUT \"ERROR: Could not locate PropertySet for Software Component for 'IRM Mid-Tier Server'\";");
        codeList.add("      STOP;");
        codeList.add("    END;");
        codeList.add("");
        codeList.add("  PUT \"NOTE: Found Property Set URI: \" APPCFGURI ;");
        codeList.add("  /* Set the property */");
        codeList.add("  RC = METADATA_SETPROP(APPCFGURI, \"" + faIdProperty + "\", \"" + destPath + "\", PROPURI);");
        // A return of 1 means a new property was created and needs its association and
        // PropertyName attribute; 0 means an existing property was updated in place.
        codeList.add("  IF RC = 1 THEN");
        codeList.add("    DO;");
        codeList.add("      PUT \"NOTE: Property '" + faIdProperty + "' as added to URI \" APPCFGURI \" with value '" + destPath + "' URI IS \" PROPURI;");
        codeList.add("      RC = METADATA_SETASSN(PROPURI,\"AssociatedPropertySet\",\"APPEND\",APPCFGURI);");
        codeList.add("      IF RC = 0 THEN");
        codeList.add("        DO;");
        codeList.add("          PUT \"NOTE: Added association 'AssociatedPropertySet'\";");
        codeList.add("        END;");
        codeList.add("      ELSE");
        codeList.add("        DO;");
        codeList.add("          PUT \"ERROR: Could not add association 'AssociatedPropertySet', property may not show up in list.\";");
        codeList.add("        END;");
        // The first two lines below are SAS comments written into the generated code, not Java
        // comments.
        codeList.add("      /* Adds these two associations that other properties don't have, don't know why does not seem to hurt */");
        codeList.add("      /* \"AssociatedObject\", \"OwningType\" */");
        codeList.add("      RC = METADATA_SETATTR(PROPURI,\"PropertyName\", \"" + faIdProperty + "\");");
        codeList.add("      IF RC = 0 THEN");
        codeList.add("        DO;");
        codeList.add("          PUT \"NOTE: Added attribute 'PropertyName'.\";");
        codeList.add("        END;");
        codeList.add("      ELSE");
        codeList.add("        DO;");
        codeList.add("          PUT \"ERROR: Could not add attribute 'PropertyName', property may not show up in list.\";");
        codeList.add("        END;");
        codeList.add("    END ;");
        codeList.add("  ELSE IF RC = 0 THEN");
        codeList.add("    DO;");
        codeList.add("      PUT \"NOTE: Property '" + faIdProperty + "' as updated for URI \" APPCFGURI \" " + "with value '" + destPath
                + "' URI IS \" PROPURI;");
        codeList.add("    END;");
        codeList.add("  ELSE");
        codeList.add("    DO;");
        codeList.add("      PUT \"ERROR: Property '" + faIdProperty + "' could not be updated for URI \" APPCFGURI;");
        codeList.add("    END;");
        codeList.add("RUN;");
    }

    private static boolean isJDBCConnection(Object targetIn) {
        if (targetIn == null) {
            logger.trace("Check to see if target in is JDBC returning false because the target in is null!");

            return false;
        }

        if (targetIn instanceof Connection) {
            logger.trace("Check to see if target in is JDBC returning true because the target '" + targetIn.toString() + "' is a connection!");

            return true;
        }

        logger.trace("Check to see if target in is JDBC returning false because the target '" + targetIn.toString() + "' is not a connection!");

        return false;
    }

    public static int checkForGenericLibraryURLs(Set<TaskData> outputs, List<String> codeList) {
        int nGenerics = 0;

        return nGenerics;
    }

    /**
     * Keeps the IRMTOTALCORES row of CPUCHECK.CPUINFO in step with totalCores: it creates the
     * table if missing, rewrites the row when the value differs, and otherwise runs a no-op step.
     */
    public static void getIRMSysCpuInfoUpdateCode(int totalCores, String platformRootPath, List<String> codeList) {
        String landingAreaPath = IOUtils.normalizePath(platformRootPath + "/landing_area");
        codeList.add("LIBNAME CPUCHECK \"" + landingAreaPath + "\";");
        codeList.add("DATA _NULL_;");
        codeList.add("  LENGTH ITEXISTS 8 DSID 8 OK 8 VNUM 8 NVAL 8 CVAL $ 100;");
        codeList.add("  ITEXISTS = EXIST('CPUCHECK.CPUINFO');");
        codeList.add("  IF ITEXISTS = 0 THEN");
        codeList.add("    DO;");
        // The follow-up step is passed through a macro variable because a DATA step cannot create
        // or rewrite a table while it is still reading it.
        codeList.add("      CALL SYMPUTX('IRMCPUCODERUN',");
        codeList.add("                   'DATA CPUCHECK.CPUINFO;LENGTH CONFIG_NAME $ 40 CONFIG_VALUE $ 100 CONFIG_VALUE_DESC $ 200;"
                + "CONFIG_NAME=\"IRMTOTALCORES\";CONFIG_VALUE=\"" + Integer.toString(totalCores) + "\";CONFIG_VALUE_DESC=\"Total Cores "
                + "Known By IRM\";OUTPUT;RUN');");
        codeList.add("    END;");
        codeList.add("  ELSE");
        codeList.add("    DO;");
        codeList.add("      DSID = OPEN('CPUCHECK.CPUINFO');");
        // Only the first row is read, so the table is assumed to hold the core-count row first.
        codeList.add("      OK = FETCH(DSID);");
        codeList.add("      VNUM = VARNUM(DSID,'CONFIG_VALUE');");
        codeList.add("      CVAL = TRIM(GETVARC(DSID,VNUM));");
        codeList.add("      NVAL = INPUTN(CVAL,'.best',12);");
        codeList.add("      OK = CLOSE(DSID);");
        codeList.add("      IF NVAL ^= " + Integer.toString(totalCores) + " THEN");
        codeList.add("        DO;");
        codeList.add("          CALL SYMPUTX('IRMCPUCODERUN','DATA CPUCHECK.CPUINFO;SET CPUCHECK.CPUINFO(WHERE=(CONFIG_NAME=\"IRMTOTALCORES\"));"
                + "CONFIG_VALUE=\"" + Integer.toString(totalCores) + "\";RUN;');");
        codeList.add("        END;");
        codeList.add("      ELSE");
        codeList.add("        DO;");
        codeList.add("          CALL SYMPUTX('IRMCPUCODERUN','DATA NULL;RUN;');");
        codeList.add("        END;");
        codeList.add("    END;");
        codeList.add("RUN;");
        // The macro variable is resolved only after the RUN above, when SYMPUTX has set it.
        codeList.add("&IRMCPUCODERUN;");
        codeList.add("LIBNAME CPUCHECK CLEAR;");
        // Resets the macro variable to blank so a later run does not reuse stale code.
        codeList.add("DATA _NULL;");
        codeList.add("  CALL SYMPUTX('IRMCPUCODERUN', ' ');");
        codeList.add("RUN;");
    }

    /**
     * Returns defaultValue when the property is unset or not a valid long, logging which case
     * applied.
     */
    private static long getLongProperty(String propName, long defaultValue) {
        long out = defaultValue;

        String s = System.getProperty(propName);

        if (s == null) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.nullLongProp.fmt.txt", new Object[] {propName, new Long(
                    defaultValue)});

            logger.info(msg);

            return defaultValue;
        }

        try {
            out = Long.parseLong(s);

            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.usingLongProp.fmt.txt", new Object[] {out, propName});

            logger.info(msg);
        } catch (NumberFormatException e) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidLongProp.fmt.txt", new Object[] {s, propName,
                    new Long(defaultValue)});

            logger.warn(msg);

            out = defaultValue;
        }

        return out;
    }
}
