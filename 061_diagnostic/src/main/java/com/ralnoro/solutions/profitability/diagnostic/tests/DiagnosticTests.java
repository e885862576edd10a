package com.ralnoro.solutions.profitability.diagnostic.tests;

import com.ralnoro.solutions.profitability.diagnostic.services.ApplicationFiles;
import com.ralnoro.solutions.profitability.diagnostic.services.PMConstants;
import com.ralnoro.solutions.profitability.diagnostic.ui.BaseTab;
import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Common class to check picklist
 * 
 */
public class DiagnosticTests {

    /**
     * Check if location and file are part of PM install
     * 
     * @param product
     *                product being checked
     * @param location
     *                location where the product installation is
     * @param fileName
     *                file to check if it is part of the installation
     * @return boolean value if exist returns true
     */
    public static boolean doesPreReqProductExist(String product, String location, String fileName) {
        boolean found = false;
        if ((location != null) && (location.length() > 0) && (fileName != null)
                && (fileName.length() > 0)) {
            if (ApplicationFiles
                    .directoryExists(location)
                    && ApplicationFiles.fileExists(location, fileName)) {
                found = true;
            }
        }
        return found;
    }

    /**
     * Checks PM_VJRDiagnosticFiles to make sure the files were downloaded
     * 
     * @return list of messages about files missing
     */
    public static ArrayList<String> testPickList() {
        ArrayList<String> messages = null;

        // Get install directory
        String directory = System.getProperty("user.dir");

        messages = CheckVJRJarsExist(directory,
                "PM_VJRDiagnosticFiles.txt");

        return messages;
    }

    /**
     * Check that a single jar of the picklist is present in the VJR path
     * 
     * @param directory
     *                directory where a picklist file is
     * @param vjrFileName
     *                jar name to look for in the picklist
     * @param vjrPath
     *                VJR plugin path
     * @param errors
     *                list that receives the messages for missing jars
     * @return TRUE if the jar was found
     */
    public static boolean checkVJRJarExist(String directory,
            String vjrFileName, String vjrPath, ArrayList<String> errors) {
        boolean found = false;
        String pickListName = "picklist";

        // read picklist
        String[][] picklist = ApplicationFiles.readPickList(directory,
                pickListName);
        if ((picklist != null) && (picklist.length > 0)) {
            for (int index = 0; index < picklist.length; index++) {
                // The first picklist row whose name matches, ignoring case, decides the result;
                // when no row matches, false is returned and nothing is added to errors.
                String jarName = picklist[index][0];
                if ((jarName != null) && jarName.equalsIgnoreCase(vjrFileName)) {
                    String jarWithVersion = jarName + "_" + picklist[index][1];
                    // combine path to make full directory
                    String path = ApplicationFiles.combinePath(vjrPath,
                            jarName + "_" + picklist[index][1]);
                    String jarFileName = translateJarName(jarName + ".jar");
                    // A jar passes if it is in its name_version folder under its translated name,
                    // or if name_version.jar sits directly in the VJR path; in the second case it
                    // is not added to errors, yet found stays false.
                    if (!ApplicationFiles.fileExists(path, jarFileName)) {
                        // jar not in its folder, look for the versioned jar
                        String specialJarFileName = jarWithVersion + ".jar";
                        if (!ApplicationFiles.fileExists(vjrPath,
                                specialJarFileName))
                            errors.add(specialJarFileName
                                    + BaseTab.getBreak());
                    }
                    else if (ApplicationFiles.fileExists(path, jarFileName))
                        found = true;

                    // put a heading in front of the first error
                    if (errors.size() == 1)
                        errors.add(0, MessageFormat.format(Resources
                                .getString("DiagnosticTests.Error.VJRJarsNotFound.fmt"),
                                path) + "\n " + jarFileName);
                    return found;
                }
            }
            return found;
        }
        return found;
    }

    /**
     * Check to determine jars associated in a list are present
     * 
     * @param directory
     *                directory where a picklist file is
     * @param vjrFileList
     *                name of the list of jars to check
     * @return list of message if jars are not found
     */
    public static ArrayList<String> CheckVJRJarsExist(String directory,
            String vjrFileList) {
        ArrayList<String> messages = new ArrayList<String>();
        ArrayList<String> jarsNotFound = null;
        String vjrPath = "";
        String jarName = "";
        String jarWithVersion = "";
        String pickListName = "picklist";
        String path = "";
        String jarFileName = "";
        String specialJarFileName = "";

        vjrPath = PMConstants.getVJRPluginPath();
        // read picklist
        String[][] picklist = ApplicationFiles.readPickList(directory,
                pickListName);
        // A missing or empty picklist yields a single NoPickList message, and the jar loop never
        // runs.
        if ((picklist != null) && (picklist.length > 0)) {
            jarsNotFound = new ArrayList<String>();
            // validate pick list
            if (validatePickList(picklist, vjrFileList)
                    && ApplicationFiles.directoryExists(vjrPath)) {
                for (int index = 0; index < picklist.length; index++) {
                    // get jar file name from pick list
                    jarName = picklist[index][0];
                    if (jarName != null) {
                        jarWithVersion = jarName + "_" + picklist[index][1];
                        // combine path to make full directory
                        path = ApplicationFiles.combinePath(vjrPath,
                                jarWithVersion);
                        jarFileName = translateJarName(jarName + ".jar");
                        // make sure jar file is in path
                        if (!ApplicationFiles.fileExists(path, jarFileName)) {
                            // jar not in its folder, look for the versioned jar
                            specialJarFileName = jarWithVersion + ".jar";
                            // verify that the special file exist
                            if (!ApplicationFiles.fileExists(vjrPath,
                                    specialJarFileName)) {
                                // A missing jar is only reported when the list file name contains
                                // the picklist version string.
                                if (vjrFileList.contains(picklist[index][1]))
                                    jarsNotFound.add(specialJarFileName
                                            + BaseTab.getBreak());
                            }
                        }
                    }
                }

                // The message block is added only when more than one jar is missing; a single
                // missing jar leaves messages empty, so callers see success.
                if (jarsNotFound.size() > 1) {
                    messages.add(MessageFormat.format(Resources
                            .getString("DiagnosticTests.Error.VJRJarsNotFound.fmt"),
                            new String(vjrPath)));
                    messages.add(BaseTab.getBreak());
                    messages.addAll(jarsNotFound);
                }
            }
            else {
                if (!ApplicationFiles.directoryExists(vjrPath))
                    messages.add(MessageFormat.format(Resources
                            .getString("DiagnosticTests.Error.NoVJRFile.fmt"),
                            new String(vjrPath)));
                else
                    messages.add(MessageFormat
                            .format(Resources
                                    .getString("DiagnosticTests.Error.InvalidPicklist.fmt"),
                                    new String(directory)));
            }
        }
        else
            messages.add(MessageFormat.format(Resources
                    .getString("DiagnosticTests.Error.NoPickList.fmt"),
                    new String(directory)));

        return messages;
    }

    /**
     * Checks to make sure that the picklist has all the jars in the diagnostic
     * list of jars.
     * 
     * @param picklist
     *            the picklist from the installation
     * @param fileListName
     *            name of the list of jars
     * @return TRUE if all jars that are needed are part of picklist
     */
    public static boolean validatePickList(String[][] picklist,
            String fileListName) {
        boolean validate = false;
        int found = 0;
        int index = 0;
        int index2 = 0;
        ArrayList<String> errors = new ArrayList<String>();
        String usedJarName = null;
        String jarName = null;
        ArrayList<String> vjrList = null;

        String path = getDiagnosticListJarPath();
        // The required jar names are read from the diagnostic list jar; read errors gather in a
        // local list and are not returned.
        vjrList = ApplicationFiles.readPMDiagnosticJarFile(path, fileListName,
                "", errors);
        for (index = 0; index < vjrList.size(); index++) {
            jarName = vjrList.get(index);

            for (index2 = 0; index2 < picklist.length; index2++) {
                usedJarName = picklist[index2][0];
                if ((usedJarName != null) && (usedJarName.length() > 0)) {
                    // Each required jar counts once at its first match. Blank picklist rows
                    // are skipped and do not count.
                    if (jarName.equalsIgnoreCase(usedJarName)) {
                        // picklist has the jar
                        found++;
                        break;
                    }
                }
            }
        }

        // The picklist passes when the count reaches the number of required jars; an empty
        // required list always passes.
        if (found >= vjrList.size())
            validate = true;

        return validate;
    }

    /**
     * Get the jar with the diagnostics.
     * 
     * @return the jar where the diagnostic is
     */
    public static String getDiagnosticListJarPath() {
        // The path is cached in a static field after the first success; a lookup that fails leaves
        // it null, so the next call tries again.
        if (DiagnosticListJarPath == null) {
            String vjrDiagnosticPath = Diagnostic.sasRegistry.getVJRHome();
            String directory = System.getProperty("user.dir");
            String pickListName = "picklist";
            String separator = System.getProperty("file.separator");

            if (ApplicationFiles.directoryExists(vjrDiagnosticPath)) {
                // read PickList to get the diagnostic list jar version
                String[][] picklist = ApplicationFiles.readPickList(directory,
                        pickListName);

                // Pick list should have Jar name and version
                if ((picklist != null) && (picklist.length > 0)) {
                    for (int index = 0; index < picklist.length; index++) {
                        String jarName = picklist[index][0];
                        if ("sas.solutions.profitability.diagnostic.list".equalsIgnoreCase(jarName)) {
                            // The path is built as plugin path, separator, then name_version from
                            // the picklist row of the diagnostic list jar.
                            DiagnosticListJarPath = PMConstants
                                    .getVJRPluginPath()
                                    + separator
                                    + picklist[index][0]
                                    + "_" + picklist[index][1];
                            break;
                        }
                    }
                }
            }
        }
        return DiagnosticListJarPath;
    }

    /**
     * Some of the jar names in the picklist differ from the actual jar file
     * names. Here we translate these names to match the jar files.
     * 
     * @param jarFileName name of the jar file, with extension
     * @return the name that the jar must be called by
     */
    public static String translateJarName(String jarFileName) {
        String translatedJarFileName = jarFileName;
        
        // The checks run in order and the first match wins, so a name matching several patterns
        // takes the earliest mapping. Only names that match none of them have underscores turned
        // into hyphens, for example a_b.jar gives a-b.jar.
        if (jarFileName.contains("jni.registry")) {
            translatedJarFileName = "registry.jar";
        } else if (jarFileName.contains("JavaMail")) {
            translatedJarFileName = "mail.jar";
        } else if (jarFileName.contains("saaj")) {
            translatedJarFileName = "saaj-api.jar";
        } else if (jarFileName.contains("threads")) {
            translatedJarFileName = "dl.util.concurrent.jar";
        } else if (jarFileName.startsWith("antlr.jar")) {
            translatedJarFileName = "antlr-3.0.1.jar";
        } else if (jarFileName.contains("Hibernate")) {
            translatedJarFileName = "hibernate3.jar";
        } else if (jarFileName.contains("Slide_webdav")) {
            translatedJarFileName = "slide-webdavlib.jar";
        } else if (jarFileName.contains("JavaHelp")) {
            translatedJarFileName = "jh.jar";
        } else if (jarFileName.contains("_")) {
            translatedJarFileName = translatedJarFileName.replace("_", "-");
        }
        
        return translatedJarFileName;
    }

    static String DiagnosticListJarPath = null;
}
