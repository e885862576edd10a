package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.io.remote.FederatedAreaHelperRemote;
import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteFileUtils;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaTaskRunnable;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** 
 * Generates SAS code that runs file operations through a Java launcher object
 * and writes the results to a result data set.
 */
public class FileOperationCodeMap {

   private static final Logger logger = LogManager.getLogger(FileOperationCodeMap.class);
   public static final String EXISTS = "exists";
   public static final String IS_DIRECTORY = "isDirectory";
   public static final String LAST_MODIFIED = "lastModified";
   public static final String SET_LAST_MODIFIED = "setLastModified";
   public static final String LENGTH = "length";
   public static final String ABSOLUTE_PATH = "absolute_path";
   public static final String CANONICAL_PATH = "canonical_path";
   public static final String CAN_READ = "can_read";
   public static final String MKDIRS = "mkdirs";
   public static final String SET_WRITABLE = "setWritable";
   public static final String FILEUTILS_DELETE_QUIETLY = "FileUtils.deleteQuietly";
   public static final String FILEUTILS_DELETE_ABOVE = "FileUtils.deleteFoldersAboveQuietly";
   public static final String FILEUTILS_TOUCH = "FileUtils.touch";
   public static final String FILEUTILS_DELETE_QUIETLY_SET = "FileUtils.deleteQuietlySet";
   public static final String FILEUTILS_COPY_FILE = "FileUtils.copyFile";
   public static final String FILEUTILS_COPY_DIRECTORY = "FileUtils.copyDirectory";
   public static final String FILEUTILS_FORCE_MKDIR = "FileUtils.forceMkdir";
   public static final String RESOLVE_FED_AREAS = "resolveFedAreas";
   public static final String FILEUTILS_VALIDATE_PATHS = "FileUtils.validatePaths";
   public static final String FIND_TASK_NODE_FILE = "FileUtils.findTaskNodeFile";
   public static final String GET_TASK_INPUT_LIBNAMES = "FileUtils.getTaskInputLibnames";
   public static final String FILUTILS_LOAD_ALL_FED_FILES = "loadAllFederatedFiles";
   public static final String FILUTILS_UPDATE_FED_FILES = "updateFederatedFiles";
   public static final String FILEUTILS_MKDIRS = "FileUtils.mkdirs";
   public static final String FILEUTILS_MODIFIED_TIMES = "FileUtils.lastModifiedTimes";
   public static final String FILEUTILS_GET_FILES_BOTTOMUP = "FileUtils.getFilesBottomUp";
   public static final String SYMBOLICLINK_CREATESYMBOLICLINK = "SymbolicLink.createSymbolicLink";
   public static final String SYMBOLICLINK_READSYMBOLICLINK = "SymbolicLink.readSymbolicLink";
   public static final String SYMBOLICLINK_ISSAMEFILE = "SymbolicLink.isSameFile";
   public static final String SYMBOLICLINK_ISSYMBOLICLINK = "SymbolicLink.isSymbolicLink";
   public static final String SYMBOLICLINK_FILEEXISTS = "SymbolicLink.fileExists";
   public static final String SYMBOLICLINK_SETUPSYMBOLICLINKS = "SymbolicLink.setupSymbolicLinks";
   public static final String SYMBOLICLINK_UNLINKFILES = "SymbolicLink.unlinkFiles";
   public static final String SYMBOLICLINK_APPENDLINESTOTARGETFILE = "SymbolicLink.appendLinesToTargetFile";
   public static final String SYMBOLICLINK_SETUPSYMBOLICLINKS_WITH_MAP = "SymbolicLink.setupSymbolicLinksWithMap";
   public static final String SYMBOLICLINK_MOVEANDLINK = "SymbolicLink.moveAndLink";
   public static final String FILEUTILS_INIT_INSTANCE = "FileUtils.initializeFlowInstance";
   public static final String FILEUTILS_CREATE_PARTITION_FOLDERS = "FileUtils.createPartitionFolders";
   public static final String DELETE_OUTPUTS = "FileUtils.deleteOutputs";
   public static final String DELETE_ALL_FILES_IN_FOLDER = "FileUtils.deleteAllFilesInFolder";
   public static final String READ_BYTES_FROM_FILE = "FileUtils.readBytesFromFile";
   public static final String FILEUTILS_GET_LIVE_ETL_ROOTS = "FileUtils.liveETLRoots";
   public static final String FILEUTILS_COPY_IA_TO_LA = "FileUtils.copyDataFromIAsToFAs";
   public static final String FILEUTILS_IA_PATH_SET = "FileUtils.getFilePathSetInIAsAndFAs";
   public static final String FILEUTILES_REMOVE_ETL_FILES = "FileUtils.removeLiveEtlStatusAndLogFiles";
   public static final String FILEUTILS_WRITE_ETL_STATUS_FILE = "FileUtils.writeLiveETLStatusFile";
   public static final String FILEUTILS_CREATE_BLANK_FA = "FileUtils.createBlankFederatedArea";
   public static final String FILEUTILS_FINDANTPATTERN_FILES = "FileUtils.findFilesOrDirsByAntPatterns";
   public static final String FILEUTILS_CREATE_ZIP_FILE = "RemoteFileUtils.createZipFileFromFolder";
   public static final String FILEUTILS_KILLRUNNINGTASKS = "FileUtils.killRunningTasks";
   public static final String FILEUTILS_CREATE_FOLDER_FROM_ZIP_FILE = "RemoteFileUtils.createFolderFromZipFile";
   public static final String FILEUTILS_IS_BLANK_USER_FA = "FileUtils.checkBlankUserFa";
   public static final String FILEUTILS_GET_MOST_RECENT_MODIFIEDTIME = "FileUtils.getMostRecentModifiedTime";   
   public static final String RESULT_VARIABLE = "RC";
   public static final String EXCEPTION_NAME_VAR = "EXP_NAME";
   public static final String EXCEPTION_MSG_VAR = "EXP_MSG";
   public static final String RESULT_DATASET = "WORK.IRMFILERESULT";
   public static final String FEDID_VAR_NAME = "FEDID";
   public static final String KEY_VAR_NAME = "KEY";
   public static final String VAL_VAR_NAME = "VAL";
   public static final String FEDID_CONST = "FEDID";
   public static final String FILENAME_CONST = "FILENAME";
   private static final String RESULT_DATASET_START = "DATA " + RESULT_DATASET + ";";
   private static final String REMOTE_FILE_UTILS_CLASS = RemoteFileUtils.class.getName();
   private static final String QUOTED_STRING_NAME = "\"" + String.class.getName() + "\"";
   private static final String QUOTED_DOUBLE_NAME = "\"" + Double.TYPE.getName() + "\"";
   private static final String QUOTED_ONE = "\"1\"";
   private static final int LIBNAMES_PART = 0;
   private static final int MEMBERS_PART = 1;
   private static final int EXT_PART = 2;
   private static final int RAWPATH_PART = 3;
   private static final int MAX_SAS_LINE_SIZE = 32768;
   private static final String COMMA_AND_QUOTE = ",\"";
   private static final String QUOTE_ONLY = "\"";
   private static final String COMMA_ONLY = ",";
   private static final String ARRAY_CLOSE = ");";
   private static final char[] _A2Z = {
      'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
      'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'X', 'Y', 'Z'};
   private static FederatedContent _helper = null;
   protected static final String LAUNCHER_VAR = "launcher";
   private static final String DECLARE_LAUNCHER_STATEMENT = "  DECLARE JAVAOBJ " + LAUNCHER_VAR + "(\"com.ralnoro.solutions.risk.irm.server.io.remote.IOJavaLauncher\");";
   private static final String REMOTE_SYMBOLICLINK_CLASS = "com.ralnoro.solutions.risk.irm.server.io.remote.RemoteSymbolicLink";
   private static int LINE_LIMIT_COUNT = 100;
   
   /**
    * This adds 'DECLARE JAVAOBJ' and the reference java root setup to the specified list;
    * @param listIn A list for adding SAS code lines.
    * @param prelude Currently not used, the generated lines are always indented by two spaces.
    */
   protected static void addLauncherSetupCode(List<String> listIn, String prelude) {
      // The JAVAOBJ must be declared before the reference root call that uses it. All later
      // launcher calls in the step depend on it.
      listIn.add(DECLARE_LAUNCHER_STATEMENT);
      String refRoot = FederatedContentHelper.getHighestPlatformFederatedRoot();
      // Launcher classes are found under source/java of the highest platform federated root.
      String javaRoot = IOUtils.normalizePath(refRoot + "/source/java");
      String launcherRootStatement = "  " + LAUNCHER_VAR + ".callVoidMethod(\"addReferenceJavaRoot\", \"" + javaRoot + "\");";
      listIn.add(launcherRootStatement);
   }
   /**
    * cleanup runs before delete so the launcher can release its objects while it still exists.
    * Every exit path of a generated step calls this to avoid leaving a live Java object.
    */
   private static void addLauncherVariableCleanupCode(String indent, List<String> listIn) {
      indent = indent == null ? "" : indent;
      listIn.add(indent + LAUNCHER_VAR + ".callVoidMethod(\"cleanup\");");
      listIn.add(indent + LAUNCHER_VAR + ".delete();");
   }
   /**
    * This adds a single-element count array to the specified list;
    * @param listIn A list for adding SAS code lines.
    * @param countArrayName The name of the count array.
    * @param count The single count value.
    * @param prelude The text put before 'ARRAY' in the generated line.
    */
   protected static void addSingleCountArray(List<String> listIn, String countArrayName, int count, String prelude) {
      // The count is written as quoted text in a $20 array, the form in which the launcher
      // receives counts.
      listIn.add(prelude + "ARRAY " + countArrayName + "[1] $ 20 (\"" + Integer.toString(count) + "\");");
   }
   /**
    * This adds a call to RemoteFileUtils.setPersistentAreaId to the specified list;
    * This assumes that 'DECLARE JAVAOBJ' already was called.
    * @param listIn A list for adding SAS code lines.
    */
   protected static void addSetPersistentAreaOnFileUtils(List<String> listIn, String typeArrayName, String countArrayName, String valuesArrayName) {
      listIn.add("  ARRAY " + typeArrayName + "[1] $ 255 (\"" + String.class.getName() + "\");");
      listIn.add("  ARRAY " + countArrayName + "[1] $ 20 (\"1\");");
      listIn.add("  ARRAY " + valuesArrayName + "[1] $ 255 (\"" + _helper.getPersistentAreaFederatedId() + "\");");
      listIn.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"setPersistentAreaId\", " + typeArrayName + ", " + countArrayName + ", " + valuesArrayName + ");");
   }
   /**
    * Generates the createJavaObject call for one path. A negative object index means creation
    * failed. In that case the exception name and message are output as the only row, the launcher
    * is released and the step stops.
    */
   private static void addCreateFileCode(List<String> listIn,
                                         String filename,
                                         String typeArrayName,
                                         String countArrayName,
                                         String valueArrayName,
                                         String indexVarName,
                                         String exceptionVarName,
                                         String exceptionMsgName,
                                         boolean useRemoteClass,
                                         String prelude,
                                         boolean createArrays) {
      String className = useRemoteClass ? "com.ralnoro.solutions.risk.irm.server.io.remote.FileRemote" : "java.io.File";
      // A null prelude defaults to two spaces of indentation.
      prelude = prelude == null ? "  " : prelude;
      // Arrays can be declared only once per data step. Callers that create several objects
      // declare them once and pass false to only reassign the value.
      if(createArrays) {
         listIn.add(prelude + "ARRAY " + typeArrayName + "[1] $ 255 (\"" + String.class.getName() + "\");");
         addSingleCountArray(listIn, countArrayName, 1, prelude);
         listIn.add(prelude + "ARRAY " + valueArrayName + "[1] $ 255 (\"" + filename + "\");");
      }
      else {
         listIn.add(prelude + valueArrayName + "[1]=\"" + filename + "\";");
      }
      listIn.add(prelude + LAUNCHER_VAR + ".callLongMethod(\"createJavaObject\", \"" + className + "\", " + typeArrayName + ", " + countArrayName + ", " + valueArrayName + ", " + indexVarName + ");");
      listIn.add(prelude + "IF " + indexVarName + " < 0 THEN");
      listIn.add(prelude + "  DO;");
      // The exception variables must have been declared as character before this code runs.
      // Otherwise the string calls cannot store into them.
      listIn.add(prelude + "    " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", " + exceptionVarName + ");");
      listIn.add(prelude + "    " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", " + exceptionMsgName + ");");
      listIn.add(prelude + "    OUTPUT;");
      addLauncherVariableCleanupCode("    ", listIn);
      listIn.add(prelude + "    STOP;");
      listIn.add(prelude + "  END;");
   }
   /**
    * Generates a full data step that creates one File object and stores the boolean result of a
    * no-arg method as 1 or 0 in RC. An exception during creation gives a row with the exception
    * name and message.
    */
   private static void insertBooleanFileNoArgMethodCode(List<String> listIn,
                                                        String filename,
                                                        String typeArrayName,
                                                        String countArrayName,
                                                        String valueArrayName,
                                                        String indexVarName,
                                                        String exceptionVarName,
                                                        String exceptionMsgName,
                                                        String methodName,
                                                        boolean useRemoteClass) {
      //Set result data set.
      listIn.add(RESULT_DATASET_START);
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + exceptionVarName + " " + exceptionMsgName + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 ;");
      listIn.add("  LENGTH " + indexVarName + " 8 " + exceptionVarName + " $ 255 " + exceptionMsgName + " $ 255;");
      //Add the preamble.
      addLauncherSetupCode(listIn, "  ");
      listIn.add("  " + exceptionVarName + "=\"\";");
      listIn.add("  " + exceptionMsgName + "=\"\";");
      //Create the File object.
      addCreateFileCode(listIn, filename, typeArrayName, countArrayName, valueArrayName, indexVarName, exceptionVarName, exceptionMsgName, useRemoteClass, "  ", true);
      listIn.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"callNoArgBooleanMethod\", " + indexVarName + ", \"" + methodName + "\", " + RESULT_VARIABLE + ");");
      listIn.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
   }
   
   /**
    * Like the no-arg variant, but passes argument arrays to callBooleanMethod. The argument count
    * array A_COUNTS is fixed at 1.
    */
   private static void insertBooleanFileWithArgsMethodCode(List<String> listIn,
           String filename,
           String typeArrayName,
           String valueArrayName,
           String indexVarName,
           String exceptionVarName,
           String exceptionMsgName,
           String methodName,
           boolean useRemoteClass,
           String argTypeArrayName,
           String[] argTypes,
           String argValueArrayName,
           String[] argValues) {
      //Set result data set.
      listIn.add(RESULT_DATASET_START);
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + exceptionVarName + " " + exceptionMsgName + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 ;");
      listIn.add("  LENGTH " + indexVarName + " 8 " + exceptionVarName + " $ 255 " + exceptionMsgName + " $ 255;");
      //Add the preamble.
      addLauncherSetupCode(listIn, "  ");
      listIn.add("  " + exceptionVarName + "=\"\";");
      listIn.add("  " + exceptionMsgName + "=\"\";");
      //Create the File object.
      addCreateFileCode(listIn, filename, typeArrayName, "COUNTS", valueArrayName, indexVarName, exceptionVarName, exceptionMsgName, useRemoteClass, "  ", true);
      //Add args
      String array = buildSASArray(argTypeArrayName, argTypes, 255);
      listIn.add(array);
      array = buildSASArray(argValueArrayName, argValues, 255);
      listIn.add(array);
      addSingleCountArray(listIn, "A_COUNTS", 1, "  ");
      listIn.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"callBooleanMethod\", " + indexVarName + ", \"" + methodName + "\", " + argTypeArrayName + ", A_COUNTS, " + argValueArrayName + ", " + RESULT_VARIABLE + ");");
      listIn.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
}

   /**
    * RC is numeric, so the long result of the method is stored as a SAS double.
    */
   private static void insertLongFileNoArgMethodCode(List<String> listIn,
                                                     String filename,
                                                     String typeArrayName,
                                                     String valueArrayName,
                                                     String indexVarName,
                                                     String exceptionVarName,
                                                     String exceptionMsgName,
                                                     String methodName,
                                                     boolean useRemoteClass) {
      //Set result data set.
      listIn.add(RESULT_DATASET_START);
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + exceptionVarName + " " + exceptionMsgName + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 ;");
      listIn.add("  LENGTH " + indexVarName + " 8 " + exceptionVarName + " $ 255 " + exceptionMsgName + " $ 255;");
      //Add the preamble.
      addLauncherSetupCode(listIn, "  ");
      listIn.add("  " + exceptionVarName + "=\"\";");
      listIn.add("  " + exceptionMsgName + "=\"\";");
      //Create the File object.
      addCreateFileCode(listIn, filename, typeArrayName, "COUNTS", valueArrayName, indexVarName, exceptionVarName, exceptionMsgName, useRemoteClass, "  ", true);
      listIn.add("  " + LAUNCHER_VAR + ".callLongMethod(\"callNoArgLongMethod\", " + indexVarName + ", \"" + methodName + "\", " + RESULT_VARIABLE + ");");
      listIn.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
   }
   /**
    * RC is declared as $255, so longer results are truncated by SAS.
    */
   private static void insertStringFileNoArgMethodCode(List<String> listIn,
                                                       String filename,
                                                       String typeArrayName,
                                                       String valueArrayName,
                                                       String indexVarName,
                                                       String exceptionVarName,
                                                       String exceptionMsgName,
                                                       String methodName,
                                                       boolean useRemoteClass) {
      //Set result data set.
      listIn.add(RESULT_DATASET_START);
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + exceptionVarName + " " + exceptionMsgName + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " $ 255 ;");
      listIn.add("  LENGTH " + indexVarName + " 8 " + exceptionVarName + " $ 255 " + exceptionMsgName + " $ 255;");
      //Add the preamble.
      addLauncherSetupCode(listIn, "  ");
      listIn.add("  " + exceptionVarName + "=\"\";");
      listIn.add("  " + exceptionMsgName + "=\"\";");
      //Create the File object.
      addCreateFileCode(listIn, filename, typeArrayName, "COUNTS", valueArrayName, indexVarName, exceptionVarName, exceptionMsgName, useRemoteClass, "  ", true);
      listIn.add("  " + LAUNCHER_VAR + ".callStringMethod(\"callNoArgStringMethod\", " + indexVarName + ", \"" + methodName + "\", " + RESULT_VARIABLE + ");");
      listIn.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
   }
   private static void insertFileExistsCode(List<String> listIn, String filename) {
      insertBooleanFileNoArgMethodCode(listIn,
                                       filename, 
                                       "TYPES", "COUNTS", "VALUES",
                                       "IDX", "EXP_NAME", "EXP_MSG",
                                       EXISTS, false);
   }
   private static void insertFileMkdirsCode(List<String> listIn, String filename) {
      insertBooleanFileNoArgMethodCode(listIn,
                                       filename, 
                                       "TYPES", "COUNTS", "VALUES",
                                       "IDX", "EXP_NAME", "EXP_MSG",
                                       MKDIRS, false);
   }
   private static void insertFileIsDirectoryCode(List<String> listIn, String filename) {
      insertBooleanFileNoArgMethodCode(listIn,
                                       filename, 
                                       "TYPES", "COUNTS", "VALUES",
                                       "IDX", "EXP_NAME", "EXP_MSG",
                                       IS_DIRECTORY, false);
   }
   private static void insertFileLengthCode(List<String> listIn, String filename) {
      insertLongFileNoArgMethodCode(listIn,
                                    filename, 
                                    "TYPES", "VALUES",
                                    "IDX", "EXP_NAME", "EXP_MSG",
                                    LENGTH, false);
   }
   
   private static void insertFileLastModifiedCode(List<String> listIn, String filename) {
      insertLongFileNoArgMethodCode(listIn,
                                    filename, 
                                    "TYPES", "VALUES",
                                    "IDX", "EXP_NAME", "EXP_MSG",
                                    LAST_MODIFIED, false);
   }

   /**
    * writeable is passed as text in a String-typed argument array. FileRemote is used here, not
    * java.io.File.
    */
   private static void insertFileSetWritableCode(List<String> listIn,
                                                 String filename,
                                                 String writeable) {
      String[] argTypes = {String.class.getName()};
      String[] argValues = {writeable};
      insertBooleanFileWithArgsMethodCode(listIn, 
                                          filename, 
                                          "TYPES", "VALUES",
                                          "IDX", "EXP_NAME", "EXP_MSG",
                                          SET_WRITABLE, true,
                                          "A_TYPES", argTypes,
                                          "A_VALUES", argValues);
   }
   
   private static void insertFileSetLastModifiedCode(List<String> listIn,
                                                 String filename,
                                                 String stimeIn) {
      String[] argTypes = {String.class.getName()};
      String[] argValues = {stimeIn};
      insertBooleanFileWithArgsMethodCode(listIn, 
                                          filename, 
                                          "TYPES", "VALUES",
                                          "IDX", "EXP_NAME", "EXP_MSG",
                                          SET_LAST_MODIFIED, true,
                                          "A_TYPES", argTypes,
                                          "A_VALUES", argValues);
   }

   
   
   private static void insertFileCanReadCode(List<String> listIn, String filename) {
      insertBooleanFileNoArgMethodCode(listIn,
                                       filename, 
                                       "TYPES", "COUNTS", "VALUES",
                                       "IDX", "EXP_NAME", "EXP_MSG",
                                       "canRead", false);
   }
   /**
    * Uses the SAS FILENAME and PATHNAME functions rather than the launcher. A failed assignment
    * writes the system message to the log and stops without outputting a row.
    */
   private static void insertGetAbsolutePathCode(List<String> listIn, String filename) {
      //Add result data set for path or error message.
      listIn.add(RESULT_DATASET_START);
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " $ 255 RCTMP 8 FREF $ 8 MSG $ 200 ;");
      listIn.add("  LENGTH " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255;");
      listIn.add("  EXP_NAME=\"\";");
      listIn.add("  EXP_MSG=\"\";");
      listIn.add("  /* Assign the FILEREF */");
      // FREF is blank before the call, so FILENAME assigns a generated fileref.
      listIn.add("  RCTMP = FILENAME(FREF,\"" + filename + "\");");
      listIn.add("  IF RCTMP ^= 0 THEN");
      listIn.add("    DO ;");
      listIn.add("      MSG = SYSMSG();");
      listIn.add("      PUT MSG ;");
      listIn.add("      STOP ;");
      listIn.add("    END ;");
      listIn.add("  RC = PATHNAME(FREF,'F');");
      listIn.add("  OUTPUT ;");
      listIn.add("RUN;");
   }
   private static void insertFileGetCanonicalPath(List<String> listIn, String filename) {
      insertStringFileNoArgMethodCode(listIn,
                                      filename, 
                                      "TYPES", "VALUES",
                                      "IDX", "EXP_NAME", "EXP_MSG",
                                      "getCanonicalPath", false);
   }
   
   /**
    * Generates a step that first sets the persistent area id on RemoteFileUtils, then calls a
    * static boolean method and stores 1 or 0 in RC. The persistent id must be set before the
    * target method runs because the remote methods depend on it.
    */
   private static void insertStaticBooleanFileUtilsWithArgsMethodCode(List<String> listIn,
                                                                      String typeArrayName,
                                                                      String valueArrayName,
                                                                      String exceptionVarName,
                                                                      String exceptionMsgName,
                                                                      String methodName,
                                                                      String argTypeArrayName, 
                                                                      String[] argTypes,
                                                                      String argCountArrayName,
                                                                      String[] argCounts,
                                                                      String argValueArrayName,
                                                                      String[] argValues) {
      //Set result data set.
      listIn.add(RESULT_DATASET_START);
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + exceptionVarName + " " + exceptionMsgName + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 ;");
      listIn.add("  LENGTH " + exceptionVarName + " $ 255 " + exceptionMsgName + " $ 255;");
      listIn.add("  " + exceptionVarName + "=\"\";");
      listIn.add("  " + exceptionMsgName + "=\"\";");
      //Add the preamble.
      addLauncherSetupCode(listIn, "  ");
      //Set the persistent data location.
      listIn.add("  ARRAY S_TYPES[1] $ 255 (\"" + String.class.getName() + "\");");
      addSingleCountArray(listIn, "S_COUNTS", 1, "  ");
      listIn.add("  ARRAY S_VALUES[1] $ 255 (\"" + _helper.getPersistentAreaFederatedId() + "\");");
      listIn.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"setPersistentAreaId\", S_TYPES, S_COUNTS, S_VALUES);");
      String array = buildSASArray(argTypeArrayName, argTypes, 255);
      listIn.add(array);
      array = buildSASArray(argValueArrayName, argValues, 255);
      listIn.add(array);
      // Count elements are declared as $20 like all other count arrays.
      array = buildSASArray(argCountArrayName, argCounts, 20);
      listIn.add(array);
      listIn.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"callStaticBooleanMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"" + methodName + "\", " + argTypeArrayName + ", " + argCountArrayName + ", " + argValueArrayName + ", " + RESULT_VARIABLE + ");");
      listIn.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
   }
   /**
    * The same layout as the boolean variant, but with an integer call. The result is stored in
    * numeric RC.
    */
   private static void insertStaticLongFileUtilsWithArgsMethodCode(List<String> listIn,
                                                                   String typeArrayName,
                                                                   String valueArrayName,
                                                                   String exceptionVarName,
                                                                   String exceptionMsgName,
                                                                   String methodName,
                                                                   String argTypeArrayName, 
                                                                   String[] argTypes,
                                                                   String argCountArrayName,
                                                                   String[] argCounts,
                                                                   String argValueArrayName,
                                                                   String[] argValues) {
      //Set result data set.
      listIn.add(RESULT_DATASET_START);
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + exceptionVarName + " " + exceptionMsgName + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 ;");
      listIn.add("  LENGTH " + exceptionVarName + " $ 255 " + exceptionMsgName + " $ 255;");
      listIn.add("  " + exceptionVarName + "=\"\";");
      listIn.add("  " + exceptionMsgName + "=\"\";");
      //Add the preamble.
      addLauncherSetupCode(listIn, "  ");
      //Set the persistent data location.
      listIn.add("  ARRAY S_TYPES[1] $ 255 (\"" + String.class.getName() + "\");");
      addSingleCountArray(listIn, "S_COUNTS", 1, "  ");
      listIn.add("  ARRAY S_VALUES[1] $ 255 (\"" + _helper.getPersistentAreaFederatedId() + "\");");
      listIn.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"setPersistentAreaId\", S_TYPES, S_COUNTS, S_VALUES);");
      String array = buildSASArray(argTypeArrayName, argTypes, 255);
      listIn.add(array);
      array = buildSASArray(argValueArrayName, argValues, 255);
      listIn.add(array);
      array = buildSASArray(argCountArrayName, argCounts, 20);
      listIn.add(array);
      listIn.add("  " + LAUNCHER_VAR + ".callIntMethod(\"callStaticIntegerMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"" + methodName + "\", " + argTypeArrayName + ", " + argCountArrayName + ", " + argValueArrayName + ", " + RESULT_VARIABLE + ");");
      listIn.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
   }
   private static void insertFileUtilsDeleteQuietlyCode(List<String> listIn, String filename) {
      insertStaticBooleanFileUtilsWithArgsMethodCode(listIn,
                                                     "TYPES", "VALUES",
                                                     "EXP_NAME", "EXP_MSG",
                                                     "deleteQuietly",
                                                     "A_TYPES",  new String[] {String.class.getName()},                            
                                                     "A_COUNTS",  new String[] {"1"},
                                                     "A_VALUES", new String[] {filename});
   }
   
   private static void insertFileUtilsDeleteFoldersAboveQuietly(List<String> listIn,
                                                                String pooledFolderRootPath,
                                                                String highwaterMark) {
      // Two string values are passed with a single count of 1.
      insertStaticLongFileUtilsWithArgsMethodCode(listIn,
                                                  "TYPES", "VALUES",
                                                  "EXP_NAME", "EXP_MSG",
                                                  "deleteFoldersAboveQuietly",
                                                  "A_TYPES",  new String[] {String.class.getName(), String.class.getName()},
                                                  "A_COUNTS",  new String[] {"1"},
                                                  "A_VALUES", new String[] {pooledFolderRootPath, highwaterMark});
   }
   
   private static void insertFileUtilsDeleteAllFilesInFolderCode(List<String> listIn, String filename) {
      insertStaticBooleanFileUtilsWithArgsMethodCode(listIn,
                                                     "TYPES", "VALUES",
                                                     "EXP_NAME", "EXP_MSG",
                                                     "deleteAllFilesInFolder",
                                                     "A_TYPES",  new String[] {String.class.getName()},
                                                     "A_COUNTS",  new String[] {"1"},
                                                     "A_VALUES", new String[] {filename});
   }
   
   /**
    * The string result is stored in RC as $255. The argument count array COUNTS is fixed at 1.
    */
   private static void insertStaticStringFileUtilsWithArgsMethodCode(List<String> listIn,
                                                                     String typeArrayName,
                                                                     String valueArrayName,
                                                                     String exceptionVarName,
                                                                     String exceptionMsgName,
                                                                     String methodName,
                                                                     String argTypeArrayName, 
                                                                     String[] argTypes,
                                                                     String argValueArrayName,
                                                                     String[] argValues) {
      //Set result data set.
      listIn.add(RESULT_DATASET_START);
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + exceptionVarName + " " + exceptionMsgName + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " $ 255 ;");
      listIn.add("  LENGTH " + exceptionVarName + " $ 255 " + exceptionMsgName + " $ 255;");
      //Add the preamble.
      addLauncherSetupCode(listIn, "  ");
      listIn.add("  " + exceptionVarName + "=\"\";");
      listIn.add("  " + exceptionMsgName + "=\"\";");
      //Add the code to set the persistent data directory.
      listIn.add("  ARRAY S_TYPES[1] $ 255 (\"" + String.class.getName() + "\");");
      addSingleCountArray(listIn, "S_COUNTS", 1, "  ");
      listIn.add("  ARRAY S_VALUES[1] $ 255 (\"" + _helper.getPersistentAreaFederatedId() + "\");");
      listIn.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"setPersistentAreaId\", S_TYPES, S_COUNTS, S_VALUES);");
      String array = buildSASArray(argTypeArrayName, argTypes, 255);
      listIn.add(array);
      array = buildSASArray(argValueArrayName, argValues, 255);
      listIn.add(array);
      addSingleCountArray(listIn, "COUNTS", 1, "  ");
      listIn.add("  " + LAUNCHER_VAR + ".callStringMethod(\"callStaticStringMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"" + methodName + "\", " + argTypeArrayName + ", COUNTS, " + argValueArrayName + ", " + RESULT_VARIABLE + ");");
      listIn.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
   }
   private static void insertFileUtilsForceMkdirCode(List<String> listIn, String filename) {
      insertStaticStringFileUtilsWithArgsMethodCode(listIn,
                                                    "TYPES", "VALUES",
                                                    "EXP_NAME", "EXP_MSG",
                                                    "forceMkdir",
                                                    "A_TYPES",  new String[] {String.class.getName()},                            
                                                    "A_VALUES", new String[] {filename});
   }
   
   private static void insertFileUtilsIsBlankUseFA(List<String> listIn, String filename) {
      insertStaticBooleanFileUtilsWithArgsMethodCode(listIn,
                                                    "TYPES", "VALUES",
                                                    "EXP_NAME", "EXP_MSG",
                                                    "isBlankUserFa",
                                                    "A_TYPES",  new String[] {String.class.getName()},                            
                                                    "A_COUNTS",  new String[] {"1"},
                                                    "A_VALUES", new String[] {filename});
   }

   private static void insertFileUtilsCopyFileCode(List<String> listIn,
                                                   String srcFilePath, 
                                                   String destFilePath) {
      insertStaticStringFileUtilsWithArgsMethodCode(listIn,
                                                    "TYPES", "VALUES",
                                                    "EXP_NAME", "EXP_MSG",
                                                    "copyFile",
                                                    "A_TYPES",  new String[] {String.class.getName(), String.class.getName()},                            
                                                    "A_VALUES", new String[] {srcFilePath, destFilePath});
   }
   private static void insertFileUtilsCopyDirectoryCode(List<String> listIn,
                                                        String srcFilePath, 
                                                        String destFilePath) {
      insertStaticStringFileUtilsWithArgsMethodCode(listIn,
                                                    "TYPES", "VALUES",
                                                    "EXP_NAME", "EXP_MSG",
                                                    "copyDirectory",
                                                    "A_TYPES",  new String[] {String.class.getName(), String.class.getName()},                            
                                                    "A_VALUES", new String[] {srcFilePath, destFilePath});
   }
   /**
    * The helper is created lazily, once. The method is synchronized so that concurrent first calls
    * do not create two helpers.
    */
   private static synchronized void init() {
      if(_helper != null) return;
      logger.debug("Initializing federated helper.");
      _helper = new FederatedContentHelper();
   }
   /**
    * An expected count of zero or less skips every check, including the null check. Otherwise the
    * array must have at least expectedCount elements, and no element at any position may be null.
    */
   private static final void checkArgs(String key, String[] args, int expectedCount) throws IOException {
      if(expectedCount <= 0) return;
      if(args == null || args.length < expectedCount) {
         String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalArgumentList.fmt.txt", key);
         IOException e = new IOException(msg);
         logger.error(msg, e);
         throw e;
      }
      //Check for null elements.
      for(int i=0; i < args.length; i++) {
         if(args[i] == null) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalArgumentList.fmt.txt", key);
            IOException e = new IOException(msg);
            logger.error(msg, e);
            throw e;
         }
      }
   }
   /**
    * This is a convenience method to get SAS code for this file operation key.
    * @return The SAS code lines for the operation.
    */
   public static String[] getSASCode(String key, String[] macroargs) throws IOException {
      // The helper must exist before any branch reads the persistent area id from it.
      init();
      List<String> codeList = new ArrayList<String>();
      if(key.equals(EXISTS)) {
         checkArgs(EXISTS, macroargs, 1);
         insertFileExistsCode(codeList, macroargs[0]);
      }
      else if(key.equals(MKDIRS)) {
         checkArgs(MKDIRS, macroargs, 1);
         insertFileMkdirsCode(codeList, macroargs[0]);
      }
      else if(key.equals(IS_DIRECTORY)) {
         checkArgs(IS_DIRECTORY, macroargs, 1);
         insertFileIsDirectoryCode(codeList, macroargs[0]);
      }
      else if(key.equals(LENGTH)) {
         checkArgs(LENGTH, macroargs, 1);
         insertFileLengthCode(codeList, macroargs[0]);
      }
      else if(key.equals(LAST_MODIFIED)) {
         checkArgs(LAST_MODIFIED, macroargs, 1);
         insertFileLastModifiedCode(codeList, macroargs[0]);
      }
      else if(key.equals(SET_LAST_MODIFIED)) {
         checkArgs(SET_LAST_MODIFIED, macroargs, 2);
         insertFileSetLastModifiedCode(codeList, macroargs[0], macroargs[1]);
      }      
      else if(key.equals(ABSOLUTE_PATH)) {
         checkArgs(ABSOLUTE_PATH, macroargs, 1);
         insertGetAbsolutePathCode(codeList, macroargs[0]);
      }
      else if(key.equals(CAN_READ)) {
         checkArgs(CAN_READ, macroargs, 1);
         insertFileCanReadCode(codeList, macroargs[0]);
      }
      else if(key.equals(SET_WRITABLE)) {
         checkArgs(SET_WRITABLE, macroargs, 2);
         insertFileSetWritableCode(codeList, macroargs[0], macroargs[1]);
      }
      else if(key.equals(CANONICAL_PATH)) {
         checkArgs(CANONICAL_PATH, macroargs, 1);
         insertFileGetCanonicalPath(codeList, macroargs[0]);
      }
      else if(key.equals(FILEUTILS_DELETE_QUIETLY)) {
         checkArgs(FILEUTILS_DELETE_QUIETLY, macroargs, 1);
         insertFileUtilsDeleteQuietlyCode(codeList, macroargs[0]);
      }
      else if(key.equals(FILEUTILS_DELETE_ABOVE)) {
          checkArgs(FILEUTILS_DELETE_ABOVE, macroargs, 2);
          insertFileUtilsDeleteFoldersAboveQuietly(codeList, macroargs[0], macroargs[1]);
      }        
      else if(key.equals(FILEUTILS_TOUCH)) {
         // Passing the array's own length requires only that every element is non-null. A null
         // macroargs throws NullPointerException here, before checkArgs runs.
         checkArgs(FILEUTILS_TOUCH, macroargs, macroargs.length);                         
         insertStaticStringFileUtilsWithArgsMethodCode(codeList,
                                                       "TYPES", "VALUES",
                                                       "EXP_NAME", "EXP_MSG",
                                                       "touch",
                                                       "A_TYPES",  new String[] {String[].class.getName()},                            
                                                       "A_VALUES", macroargs);         
      }
      else if(key.equals(DELETE_ALL_FILES_IN_FOLDER)) {
         checkArgs(DELETE_ALL_FILES_IN_FOLDER, macroargs, 1);
         insertFileUtilsDeleteAllFilesInFolderCode(codeList, macroargs[0]);
      }
      else if(key.equals(FILEUTILS_FORCE_MKDIR)) {
         checkArgs(FILEUTILS_FORCE_MKDIR, macroargs, 1);
         insertFileUtilsForceMkdirCode(codeList, macroargs[0]);
      }
      else if(key.equals(FILEUTILS_IS_BLANK_USER_FA)) {
          checkArgs(FILEUTILS_IS_BLANK_USER_FA, macroargs, 1);
          insertFileUtilsIsBlankUseFA(codeList, macroargs[0]);
       }      
      else if(key.equals(FILEUTILS_COPY_FILE)) {
         checkArgs(FILEUTILS_COPY_FILE, macroargs, 2);
         insertFileUtilsCopyFileCode(codeList, macroargs[0], macroargs[1]);
      }
      else if(key.equals(FILEUTILS_COPY_DIRECTORY)) {
         checkArgs(FILEUTILS_COPY_DIRECTORY, macroargs, 2);
         insertFileUtilsCopyDirectoryCode(codeList, macroargs[0], macroargs[1]);
      }
      else if(key.equals(SYMBOLICLINK_CREATESYMBOLICLINK)) {
         checkArgs(SYMBOLICLINK_CREATESYMBOLICLINK, macroargs, 2);
         insertCreateSymbolicLinkCode(codeList, macroargs[0], macroargs[1]);
      }
      else if(key.equals(SYMBOLICLINK_READSYMBOLICLINK)) {
         checkArgs(SYMBOLICLINK_READSYMBOLICLINK, macroargs, 1);
         insertReadSymbolicLinkCode(codeList, macroargs[0]);
      }
      else if(key.equals(SYMBOLICLINK_ISSAMEFILE)) {
         checkArgs(SYMBOLICLINK_ISSAMEFILE, macroargs, 2);
         insertIsSameFileCode(codeList, macroargs[0], macroargs[1]);
      }
      else if(key.equals(SYMBOLICLINK_ISSYMBOLICLINK)) {
         checkArgs(SYMBOLICLINK_ISSYMBOLICLINK, macroargs, 1);
         insertIsSymbolicLinkCode(codeList, macroargs[0]);
      }
      else if(key.equals(SYMBOLICLINK_FILEEXISTS)) {
         checkArgs(SYMBOLICLINK_FILEEXISTS, macroargs, 2);
         insertFileExistsCode(codeList, macroargs[0], macroargs[1]);
      }
      else if(key.equals(SYMBOLICLINK_SETUPSYMBOLICLINKS)) {
         checkArgs(SYMBOLICLINK_SETUPSYMBOLICLINKS, macroargs, 3);
         // The arguments are the target path, then the delete flag, then one or more link paths
         // from index 2 on.
         String targetPath = macroargs[0];
         // Only "true", in any case, enables deletion. Any other text means false.
         boolean deleteIfExists = macroargs[1].equalsIgnoreCase("true");
         List<String> links = new ArrayList<String>();
         for(int i=2; i < macroargs.length; i++) {
            links.add(macroargs[i]);
         }
         Map<String, List<String>> justOnePooled = new HashMap<String, List<String>>();
         justOnePooled.put(targetPath, links);
         insertSetupSymbolicLinksCode(codeList, justOnePooled, deleteIfExists);
      }
      else if(key.equals(SYMBOLICLINK_MOVEANDLINK)) {
         checkArgs(SYMBOLICLINK_MOVEANDLINK, macroargs, 2);
         // The arguments are the pooled folder, then the files to move from index 1 on.
         String pooledPath = macroargs[0];
         List<String> filesToMove = new ArrayList<String>();
         for(int i=1; i < macroargs.length; i++) {
            filesToMove.add(macroargs[i]);
         }
         insertMoveAndLinkCode(codeList, pooledPath, filesToMove);
      }
      else if(key.equalsIgnoreCase(DELETE_OUTPUTS)) {
         String msg;
         //Delete existing outputs before a task executes.
         checkArgs(DELETE_OUTPUTS, macroargs, 2);
         boolean replaceDirectories = false;
         String replaceDirsStrg = macroargs[0];
         //Allow Y, yes, T. true (case-insensitive) for replace.
         if(replaceDirsStrg.equalsIgnoreCase("y") || replaceDirsStrg.equalsIgnoreCase("yes")
           || replaceDirsStrg.equalsIgnoreCase("t") || replaceDirsStrg.equalsIgnoreCase("true")) {
            replaceDirectories = true;
         }
         //Allow N, no, F, false (case-insensitive) for no replace.
         else if(replaceDirsStrg.equalsIgnoreCase("n") || replaceDirsStrg.equalsIgnoreCase("no")
           || replaceDirsStrg.equalsIgnoreCase("f") || replaceDirsStrg.equalsIgnoreCase("false")) {
            replaceDirectories = false;
         }
         else {
            msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalArgumentList.fmt.txt", key);
            IOException e = new IOException(msg);
            logger.error(msg, e);
            throw e;
         }
         // Null path entries are skipped so that they never become empty array elements.
         List<String> pathsToDelete = new ArrayList<String>();
         for(int i=1; i < macroargs.length; i++) {
            if(macroargs[i] != null) {
               pathsToDelete.add(macroargs[i]);
            }
         }
         codeList.add("DATA WORK.IRMFILERESULT;");
         codeList.add("  LENGTH RC 8 REP_DIR 8 EXP_NAME $ 255 EXP_MSG $ 255;");
         codeList.add("  KEEP EXP_NAME EXP_MSG;");
         // REP_DIR is numeric 1 or 0 and is passed as is to deleteOutputs.
         String s = replaceDirectories ? "  REP_DIR=1;" : "  REP_DIR = 0;";
         codeList.add(s);
         addLauncherSetupCode(codeList, "  ");  //Add java launcher calls.
         //Build the array to delete outputs.
         int arrayIdx = 1;  //1 chosen here so that last char = '1' if first array.
         // Array names run A1 to A9, then B1 to B9, and so on. For example, 950 paths give 10
         // arrays, A1 to A9 with 100 paths each and B1 with 50.
         int arrayIdxLimit = 9;  //Maximum number of arrays to declare for each set of characters.
         int letterIdx = 0;
         String arrayName;
         String arrayCode;
         List<String> curList = new ArrayList<String>();
         for(int curIdx=0; curIdx < pathsToDelete.size(); curIdx++) {
            curList.add(pathsToDelete.get(curIdx));
            //Check if we've added enough elements to form an array or it is final iteration.
            if(curList.size() >= LINE_LIMIT_COUNT || curIdx >= pathsToDelete.size() - 1) {
               //Move to the next letter once the numbers for this letter are used up.
               if(arrayIdx > arrayIdxLimit) {
                  arrayIdx = 1;
                  letterIdx++;
               }
               arrayName = _A2Z[letterIdx] + Integer.toString(arrayIdx);
               arrayCode = buildSASArray(arrayName, curList, 255, true);
               codeList.add(arrayCode);
               codeList.add("  EXP_NAME=\"\";");
               codeList.add("  EXP_MSG=\"\";");
               codeList.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"deleteOutputs\", " + arrayName + ", REP_DIR, RC);");
               // Any result other than 1 writes the exception row and stops the step. Arrays
               // declared after the failing one are never used.
               codeList.add("  IF RC ^= 1 THEN");
               codeList.add("    DO;");
               codeList.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", EXP_NAME);");
               codeList.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", EXP_MSG);");
               codeList.add("      OUTPUT;");
               addLauncherVariableCleanupCode("      ", codeList);
               codeList.add("      STOP;");
               codeList.add("    END;");
               //Increment for the next iteration.
               arrayIdx++;
               curList.clear();
            }
         }
         addLauncherVariableCleanupCode("  ", codeList);
         codeList.add("RUN;");
      }
      else {
         String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.unidentifiedFileOperation.fmt.txt", key);
         IOException e = new IOException(msg);
         logger.error(msg, e);
         throw e;
      }
      String[] out = codeList.toArray(new String[codeList.size()]);
      return out;
   }
   
   /**
    * This returns the code for the Federated resolver.
    * This assumes that the federated areas will be populated in the caller.
    * @param fedIds The federated area ids.
    * @param fedRoots The federated area root paths.
    * @param readOnlyProps The read-only flags, a null element is passed as "NULL".
    * @return The SAS code lines.
    */
   public static String[] getResolveFederatedAreaRemoteCode(String[] fedIds, 
                                                            String[] fedRoots,                                
                                                            Boolean[] readOnlyProps) {
      // The three arrays must all have the same length. Entries are matched by position.
      int count = fedIds.length;
      StringBuffer buf = new StringBuffer();
      ArrayList<String> code = new ArrayList<String>();
      //Result data
      code.add("DATA WORK.IRMFILERESULT;");
      code.add("  KEEP FEDID KEY VAL EXP_NAME EXP_MSG;");
      code.add("  LENGTH NFEDS 8 IDX 8 EXP_NAME $ 255 EXP_MSG $ 255;");
      code.add("  LENGTH FEDID $ 100 KEY $ 200 VAL $ 255 ;");
      code.add("  EXP_NAME=\"\";");
      code.add("  EXP_MSG=\"\";");
      //Ids
      buf.append("  ARRAY IDS[" + count + "] $ 32 (");      
      for(int i=0; i < count; i++) {
         buf.append("\"" + fedIds[i].trim() + "\"");
         if(i >= (count-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      code.add(buf.toString());
      buf.setLength(0);
      //Roots
      buf.append("  ARRAY ROOTS[" + count + "] $ 255 (");      
      for(int i=0; i < count; i++) {
         buf.append("\"" + fedRoots[i].trim() + "\"");
         if(i >= (count-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      code.add(buf.toString());
      buf.setLength(0);
      //Readonly
      buf.append("  ARRAY RDONLY[" + count + "] $ 255 (");      
      for(int i=0; i < count; i++) {
         // A null read-only flag is sent as the text NULL.
         buf.append("\"" + (readOnlyProps[i] == null ? "NULL" : readOnlyProps[i].toString()) + "\"");
         if(i >= (count-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      //Call types, counts, and values
      code.add("  ARRAY A_TYPES[2] $ 255 (" + "\"" + String.class.getName() + "\", " + "\"" + String.class.getName() + "\"" + ");");
      code.add("  ARRAY A_VALUES[2] $ 255 (" + "\"\", \"\"" + ");");
      code.add("  ARRAY A_COUNTS[2] $ 20 (" + "\"1\", \"1\"" + ");");
      //Code for the read-only flags
      code.add(buf.toString());
      //Java code
      addLauncherSetupCode(code, "  ");
      //Create the remote class.
      code.add("  " + LAUNCHER_VAR + ".callLongMethod(\"createSimpleJavaObject\", \"" + FederatedAreaHelperRemote.class.getName() + "\", IDX);");
      code.add("  IF IDX < 0 THEN");
      code.add("    DO;");
      code.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", EXP_NAME);");
      code.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", EXP_MSG);");
      code.add("      OUTPUT;");
      addLauncherVariableCleanupCode("      ", code);
      code.add("      STOP;");
      code.add("    END;");
      code.add("  " + LAUNCHER_VAR + ".callIntMethod(\"getAndResolveAllFedratedAreas\", IDX, IDS, ROOTS, RDONLY, NFEDS);");
      // Each federated area outputs four KEY/VAL rows: ROOT_PATH, IS_READONLY, LIBNAMES_TXT and
      // MACROVARLOAD_TXT.
      code.add("  DO I = 1 TO NFEDS ;");
      code.add("    FEDID = IDS[I];");
      code.add("    A_VALUES[1] = IDS[I];");
      code.add("    KEY = \"ROOT_PATH\";");
      code.add("    A_VALUES[2] = KEY;");
      code.add("    "+ LAUNCHER_VAR + ".callStringMethod(\"callStringMethod\", IDX, \"getValueByKey\", A_TYPES, A_COUNTS, A_VALUES, VAL);");
      code.add("    OUTPUT;");
      code.add("    KEY = \"IS_READONLY\";");
      code.add("    A_VALUES[2] = KEY;");
      code.add("    "+ LAUNCHER_VAR + ".callStringMethod(\"callStringMethod\", IDX, \"getValueByKey\", A_TYPES, A_COUNTS, A_VALUES, VAL);");
      code.add("    OUTPUT;");
      code.add("    KEY = \"LIBNAMES_TXT\";");
      code.add("    A_VALUES[2] = KEY;");
      code.add("    "+ LAUNCHER_VAR + ".callStringMethod(\"callStringMethod\", IDX, \"getValueByKey\", A_TYPES, A_COUNTS, A_VALUES, VAL);");
      code.add("    OUTPUT;");
      code.add("    KEY = \"MACROVARLOAD_TXT\";");
      code.add("    A_VALUES[2] = KEY;");
      code.add("    "+ LAUNCHER_VAR + ".callStringMethod(\"callStringMethod\", IDX, \"getValueByKey\", A_TYPES, A_COUNTS, A_VALUES, VAL);");
      code.add("    OUTPUT;");
      code.add("  END ;");
      addLauncherVariableCleanupCode("  ", code);
      code.add("RUN;");
      String[] out = new String[code.size()];
      for(int i=0; i < code.size(); i++) out[i] = code.get(i);
      return out;
   }
   
   /**
    * This generates code to validate a set of paths for the ETL job.
    * @return A result data set where RC is the return code and EXP_NAME/EXP_MSG
    * hold an exception.
    */
   public static String[] getValidatePathsCode(Set<String> paths) {
      init();
      // All paths go into one String[] argument, whose size is given as the single count. An empty
      // set fails in buildSASArray with IllegalArgumentException.
      int count = paths.size();
      ArrayList<String> code = new ArrayList<String>();
      insertStaticBooleanFileUtilsWithArgsMethodCode(code,
                                                     "TYPES", "VALUES",
                                                     "EXP_NAME", "EXP_MSG",
                                                     "validatePaths",
                                                     "A_TYPES",  new String[] {String[].class.getName()},                            
                                                     "A_COUNTS",  new String[] {Integer.toString(count)},
                                                     "A_VALUES", paths.toArray(new String[paths.size()]));
      
      String[] out = code.toArray(new String[code.size()]);
      return out;
   }
   
   /**
    * This generates code to list all the files and folders under
    * paths in Bottom-Up order with one line per path.
    * @param pathsIn A list of paths to process.
    * @return A result data set with KEY='PATH' and VAL as the path.
    */
   public static String[] getAllFilesAndFoldersBottomUpCode(List<String> pathsIn) {
      // First asks for the number of paths, then fetches each one by its 1-based index, so one row
      // is output per path.
      List<String> code = new ArrayList<String>();
      code.add("DATA WORK.IRMFILERESULT;");
      code.add("  KEEP KEY VAL EXP_NAME EXP_MSG;");
      code.add("  LENGTH KEY $ 200 VAL $ 255 ;");
      code.add("  LENGTH NPATHS 8;");
      code.add("  LENGTH EXP_NAME $ 255 EXP_MSG $ 255;");
      code.add("  EXP_NAME=\"\";");
      code.add("  EXP_MSG=\"\";");
      String arrayCode = buildSASArray("PATHS", pathsIn, 255);
      code.add(arrayCode);
      addLauncherSetupCode(code, "  "); //Add java launcher calls.
      //Populate the type, count, and value arrays for javacall to get input path.
      String array = buildSASArray("TYPES", new String[]{String[].class.getName()}, 255);
      code.add(array);
      array = buildSASArray("VALUES", pathsIn.toArray(new String[pathsIn.size()]), 255);
      code.add(array);
      addSingleCountArray(code, "COUNTS", 1, "  ");
      //Get files bottom first and return number of paths in result.
      array = buildSASArray("ATYPES", new String[]{Double.TYPE.getName()}, 255);
      code.add(array);
      // ARGS is declared without a $ so that the numeric index is assigned without conversion. The
      // type name sent is the primitive double.
      code.add("  ARRAY ARGS [1] $ 255;");
      code.add("  " + LAUNCHER_VAR + ".callIntMethod(\"callStaticIntegerMethod\", \"" +
               REMOTE_FILE_UTILS_CLASS + "\", \"getAllFilesAndFoldersBottomUp\", TYPES, COUNTS, VALUES, NPATHS);");
      code.add("  DO I = 1 TO NPATHS;");
      code.add("    KEY='PATH';");
      code.add("    ARGS[1]=I;");
      code.add("    " + LAUNCHER_VAR + ".callStringMethod(\"callStaticStringMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"getFilePath\", ATYPES, COUNTS, ARGS, VAL);");
      code.add("    OUTPUT;");
      code.add("  END;");
      code.add("RUN;");
      String[] out = code.toArray(new String[code.size()]);
      return out;
   }
   public static String[] getFindFilesOrDirsByAntPatternsCode(String rootPath, String[] patternArray, boolean findFiles) {
      List<String> code = new ArrayList<String>();
      code.add("DATA WORK.IRMFILERESULT;");
      code.add("  KEEP KEY VAL EXP_NAME EXP_MSG;");
      code.add("  LENGTH KEY $ 200 VAL $ 255 ;");
      code.add("  LENGTH NPATHS 8 CTX 8 OBJIDX 8 FIND_FILES 8;");
      code.add("  FIND_FILES=" + (findFiles ? "1" : "0") + ";");
      code.add("  EXP_NAME=\"\";");
      code.add("  EXP_MSG=\"\";");
      String arrayCode = buildSASArray("PATTERNS", patternArray, 255);
      code.add(arrayCode);
      addLauncherSetupCode(code, "  "); //Add java launcher calls.
      //Populate the type, count, and value arrays for javacall to get input path.
      code.add("  ARRAY A_TYPES[2] $ 20 (\"" + Double.TYPE.getName() + "\", \"" + Double.TYPE.getName() + "\");");
      code.add("  ARRAY A_COUNTS[2] $ 20 (\"1\", \"1\");");
      code.add("  ARRAY A_VALUES[2] $ 20 (\"\", \"\");");
      code.add("  ARRAY B_TYPES[1] $ 20 (\"" + Double.TYPE.getName() + "\");");
      code.add("  ARRAY B_COUNTS[1] $ 20 (\"1\");");
      code.add("  ARRAY B_VALUES[1] $ 20 (\"\");");
      // The ANT context key is reserved before the search and released after the loop. Results for
      // this step stay separate from other searches until release.
      code.add("  " + LAUNCHER_VAR + ".callLongMethod(\"createSimpleJavaObject\", \"" + RemoteFileUtils.class.getName() + "\", OBJIDX);");
      code.add("  " + LAUNCHER_VAR + ".callIntMethod(\"callStaticNoArgIntegerMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"getNextANTContextKey\", CTX);");
      code.add("  " + LAUNCHER_VAR + ".callIntMethod(\"FileUtils_findFilesOrDirsByAntPatterns\", OBJIDX, CTX, \"" + rootPath + "\", PATTERNS, FIND_FILES, NPATHS);");
      // The context key and the path index are both sent as primitive doubles.
      code.add("  A_VALUES[1]=CTX;");
      code.add("  DO I = 1 TO NPATHS;");
      code.add("    A_VALUES[2]=I;");
      code.add("    KEY=\"ANTPATH\";");
      code.add("    " + LAUNCHER_VAR + ".callStringMethod(\"callStaticStringMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"getNextANTPatternPath\", A_TYPES, A_COUNTS, A_VALUES, VAL);");
      code.add("    OUTPUT;");
      code.add("  END;");
      code.add("  B_VALUES[1]=CTX;");
      code.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"releaseANTContextKey\", B_TYPES, B_COUNTS, B_VALUES);");
      addLauncherVariableCleanupCode("  ", code);
      code.add("RUN;");
      String[] out = code.toArray(new String[code.size()]);
      return out;
   }     
   /**
    * This returns the code to find a task node file by
    * using an input from SAS.
    * @param helper From which IDS and roots are generated.
    * @param sasFilename The filename to find.
    * @return A result data set with the FEDID and FILENAME as KEY/VAL rows.
    */
   public static String[] getFindTaskNodeFileCode(FederatedContent helper, String sasFilename) {
      init();
      // Every area id must have a root. A null root from the helper throws NullPointerException.
      String[] fedIds = helper.getAllFederatedAreas();
      int count = fedIds.length;
      String[] fedRoots = new String[count];
      for(int i=0; i < count; i++) {
         FederatedAreaRoot root = helper.getFederateAreaRoot(fedIds[i]);
         fedRoots[i] = root.getRootPath();
      }
      StringBuffer buf = new StringBuffer();
      ArrayList<String> code = new ArrayList<String>();
      //Result data
      code.add("DATA WORK.IRMFILERESULT;");
      //Both the result and key variable and exception data
      code.add("  KEEP KEY VAL EXP_NAME EXP_MSG ;");
      code.add("  LENGTH KEY $ 200 VAL $ 255 ;");
      code.add("  LENGTH ENCNAME $ 255 EXP_NAME $ 255 EXP_MSG $ 255;");
      code.add("  EXP_NAME=\"\";");
      code.add("  EXP_MSG=\"\";");
      //Ids
      buf.append("  ARRAY IDS[" + count + "] $ 32 (");      
      for(int i=0; i < count; i++) {
         buf.append("\"" + fedIds[i].trim() + "\"");
         if(i >= (count-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      code.add(buf.toString());
      buf.setLength(0);
      //Roots
      buf.append("  ARRAY ROOTS[" + count + "] $ 255 (");      
      for(int i=0; i < count; i++) {
         buf.append("\"" + fedRoots[i].trim() + "\"");
         if(i >= (count-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      code.add(buf.toString());
      //Java code
      addLauncherSetupCode(code, "  ");
      //Create an instance of the remote file utils.
      code.add("  " + LAUNCHER_VAR + ".callLongMethod(\"createSimpleJavaObject\", \"" + RemoteFileUtils.class.getName() + "\", IDX);");
      code.add("  IF IDX < 0 THEN");
      code.add("    DO;");
      code.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", EXP_NAME);");
      code.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", EXP_MSG);");
      code.add("      OUTPUT;");
      addLauncherVariableCleanupCode("      ", code);
      code.add("      STOP;");
      code.add("    END;");
      //Add code to set the persistent data structure directory.
      addSetPersistentAreaOnFileUtils(code, "A_TYPE", "A_COUNT", "A_VALUE");
      //Code on remote object to encode the path.
      code.add("  " + LAUNCHER_VAR + ".callStringMethod(\"FileUtils_findTaskNodeFileFromSAS\", IDX, IDS, ROOTS, \"" + sasFilename + "\", ENCNAME);");
      //Code on remote object to retrieve the Federated Id and short filename.
      code.add("  ARRAY TYPE[1] $ 255 (\"" + String.class.getName() + "\");");
      addSingleCountArray(code, "COUNT", 1, "  ");
      // The VALUE array is initialized from ENCNAME when it is declared.
      code.add("  ARRAY VALUE[1] $ 255 ENCNAME;");
      code.add("  KEY = \"FEDID\";");
      code.add("  " + LAUNCHER_VAR + ".callStringMethod(\"callStringMethod\", IDX, \"getFederatedIdFromFederatedIdEncodedFilename\", TYPE, COUNT, VALUE, VAL);");
      code.add("  OUTPUT ;");
      code.add("  KEY = \"FILENAME\";");
      code.add("  " + LAUNCHER_VAR + ".callStringMethod(\"callStringMethod\", IDX, \"getFilenameFromFederatedIdEncodedFilename\", TYPE, COUNT, VALUE, VAL);");
      code.add("  OUTPUT ;");
      addLauncherVariableCleanupCode("  ", code);
      code.add("RUN;");
      String[] out = code.toArray(new String[code.size()]);
      return out;
   }
   /**
    * This returns subparts of library names where the library
    * name, member name, and extension can be separated.
    * @param task The task from which names are derived.
    * @param partToGet The task sub-part to get.
    * @param getInputs True if inputs should be returned.
    * @param getOutputs True if outputs should be returned.
    * @param emptyForNull True if an empty string should be passed for nulls,
    * or false if they can be passed.
    * @return The list of parts, empty if the task is null.
    */
   private static List<String> getAllNamesFromTask(JobFlowTask task, int partToGet, boolean getInputs, boolean getOutputs, boolean emptyForNull) {
      // Collects one part per task data entry, inputs first and then outputs, and skips null
      // entries. Calls with different parts give aligned lists only while the task's sets are not
      // changed between the calls.
      List<String> parts = new ArrayList<String>();
      if(task == null) return parts;
      for(int iPass=0; iPass < 2; iPass++) {
         Set<TaskData> data = null;
         if(iPass==0 && getInputs) {
            data = task.getInputData();
         }
         else if(iPass==1 && getOutputs) {
            data = task.getOutputData();
         }
         if(data != null) {
            for(TaskData curData : data) {
               if(curData == null) continue;
               String thePart = null;
               switch(partToGet) {
                  case LIBNAMES_PART:
                     thePart = curData.getLibname();
                  break;
                  case MEMBERS_PART:
                     thePart = curData.getBaseName();
                  break;
                  case EXT_PART:
                     thePart = curData.getExtension();
                  break;
                  case RAWPATH_PART:
                     thePart = curData.getRawPath();
                  break;
               }
               // With emptyForNull, a null part becomes "" so that quoted SAS array elements stay
               // aligned by position.
               thePart = thePart == null && emptyForNull ? "" : thePart;
               parts.add(thePart);
            }
         }
      }
      return parts;
   }
   
   /**
    * Maps a counter to a unique array name built from the letter table. The number of leading
    * first letters encodes the whole multiples, and the last letter encodes the remainder. With
    * the 25 entries in the table, 0 gives A, 24 gives Z, 25 gives AA, 26 gives AB and 51 gives
    * AAB.
    */
   private static String getNextArrayName(int counter) {
      StringBuffer buf = new StringBuffer();
      int whole = counter / _A2Z.length;
      int remainder = counter % _A2Z.length;
      for(int i=0; i < whole; i++) {
         buf.append(_A2Z[0]);
      }
      buf.append(_A2Z[remainder]);
      String out = buf.toString();
      return out;
   }
   /**
    * This validates that values are not null or empty and returns a properly formed
    * SAS array.
    * @param arrayName This is the array name
    * @param values An array of strings to add.
    * @param elementLength The length for each element.
    * @return The SAS array declaration.
    * @throws IllegalArgumentException
    */
   private static final String buildSASArray(String arrayName, String[] values, int elementLength) throws IllegalArgumentException {
      // Rejects a null or empty array because SAS does not allow an ARRAY of size 0. Values are
      // placed in double quotes without escaping.
      String msg;
      if(values != null && values.length > 0) {
         StringBuffer buf = new StringBuffer();
         buf.append("  ARRAY " + arrayName + "[" + values.length + "] $ " + elementLength + " (");
         for(int i=0; i < values.length; i++) {
            buf.append("\"" + values[i] + "\"");
            if(i >= (values.length-1)) {
               buf.append(");");
            }
            else {
               buf.append(", ");
            }
         }
         return buf.toString();
      }
      msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalSASArray.fmt.txt", arrayName);
      IllegalArgumentException ie = new IllegalArgumentException(msg);
      logger.error(msg, ie);
      throw ie;
   }
   
   /**
    * This builds a SAS array that has a size based on the size of the
    * collection and assigns each element on its own line.
    * @param arrayName The array name.
    * @param values Non null collection of values.
    * @param elementLength The length of each element.
    * @param indent Number of indented SPACE characters.
    * @param out This receives one line for the ARRAY name and one line per value.
    * @param createSingleArrayIfEmpty True to declare a one element array when there are no values.
    */
   private static final void buildSASArrayOfRequiredSizeAndInitialize(String arrayName,
                                                                      Collection<String> values, 
                                                                      int elementLength,
                                                                      int indent,
                                                                      List<String> out,
                                                                      boolean createSingleArrayIfEmpty) {     
      // An empty collection gives either nothing or a one-element blank array. The blank array
      // lets callers pass the name to the launcher even when there are no values.
      if(values.size() <= 0) {
         if(createSingleArrayIfEmpty) {
            StringBuffer buf = new StringBuffer();
            for(int i=0; i < indent; i++) buf.append(' ');
            buf.append("ARRAY " + arrayName + "[1] $ " + Integer.toString(elementLength) + " (\'\');");
            String s = buf.toString();
            out.add(s);
         }
         return;
      }
      StringBuffer buf = new StringBuffer();
      for(int i=0; i < indent; i++) buf.append(' ');
      String indentStrg = buf.toString();
      // The size is declared first and each element is assigned on its own line. This keeps every
      // statement short however many values there are.
      buf.append("ARRAY " + arrayName + "[" + Integer.toString(values.size()) + "] $ " + Integer.toString(elementLength) + ";");
      String s = buf.toString();
      out.add(s);
      buf.setLength(0);
      int idx = 1;
      for(String curValue : values) {
         buf.append(indentStrg);
         buf.append(arrayName);
         buf.append('[');
         buf.append(Integer.toString(idx++));
         buf.append("]=");
         // A null value becomes an empty single-quoted string, so positions still match the
         // collection order.
         if(curValue == null) {
            buf.append("'';");
         }
         else {
            buf.append("\'" + curValue + "\';");
         }
         s = buf.toString();
         buf.setLength(0);
         out.add(s);
      }
     
   }
   
   /**
    * This validates that values are not null or empty and returns a properly formed
    * SAS array.
    * @param arrayName This is the array name
    * @param values A collection of values.
    * @param elementLength The length for each element.
    * @return The SAS array declaration.
    * @throws IllegalArgumentException
    */
   public static final String buildSASArray(String arrayName, Collection<String> values, int elementLength) throws IllegalArgumentException {
      // The same rules as the String[] form. Collection order sets the element order.
      String msg;
      if(values != null && values.size() > 0) {
         StringBuffer buf = new StringBuffer();
         buf.append("  ARRAY " + arrayName + "[" + values.size() + "] $ " + elementLength + " (");
         int iCur = 0;
         for(String curValue : values) {
            buf.append("\"" + curValue + "\"");
            if(iCur >= (values.size()-1)) {
               buf.append(");");
            }
            else {
               buf.append(", ");
            }
            iCur++;
         }
         return buf.toString();
      }
      msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalSASArray.fmt.txt", arrayName);
      IllegalArgumentException ie = new IllegalArgumentException(msg);
      logger.error(msg, ie);
      throw ie;
   }
   /**
    * This validates that values are not null or empty and returns a properly formed
    * SAS array.
    * @param arrayName This is the array name
    * @param values A collection of values.
    * @param elementLength The length for each element.
    * @param isChar True for a character array with quoted values.
    * @return The SAS array declaration.
    * @throws IllegalArgumentException
    */
   protected static final String buildSASArray(String arrayName, List<String> values, int elementLength, boolean isChar) throws IllegalArgumentException {
      // With isChar false the values are written unquoted and must be valid SAS numbers.
      String msg;
      if(values != null && values.size() > 0) {
         int count = values.size();
         String modifier = isChar ? " $" : "";
         StringBuffer buf = new StringBuffer();
         buf.append("  ARRAY " + arrayName + "[" + count + "]" + modifier + " " + elementLength + " (");
         for(int i=0; i < count; i++) {
            if(isChar) {
               buf.append("\"" + values.get(i) + "\"");
            }
            else {
               buf.append(values.get(i));
            }
            if(i >= (values.size()-1)) {
               buf.append(");");
            }
            else {
               buf.append(", ");
            }
         }
         return buf.toString();
      }
      msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalSASArray.fmt.txt", arrayName);
      IllegalArgumentException ie = new IllegalArgumentException(msg);
      logger.error(msg, ie);
      throw ie;
   }
   /**
    * This returns a string where delimited segments of a String replaced
    * by the given replacement string.  For example, the source string
    * is <code>&VARIABLE&-&VARIABLE&</code> the delimiter character
    * is <code>&</code> and the replacement is 't'.  The result will be
    * 't-t'.
    * @param source The source string to parse.
    * @param delimiter The delimiter for replacement areas.
    * @param replacement The string to replace values.
    * @return The string with delimited segments replaced.
    */
   private static final String replaceDelimtedString(String source, char delimiter, String replacement) {
      // Replaces each delimited segment, delimiters included, with the replacement, and drops the
      // text inside it. For example, "f(#COUNTS#, @V@)" with '#' and "B" gives "f(B, @V@)". A
      // string with no delimiter is returned as it is.
      StringBuffer buf = new StringBuffer();
      int idxFirst = source.indexOf(delimiter);
      if(idxFirst < 0) return source;
      char curChar;
      //Are we in a val segment to ignore.
      boolean inside = true;
      //Add everything before first delimiter.
      buf.append(source.substring(0, idxFirst));
      //Add everything between multiple delimiters.
      for(int curIdx=idxFirst+1; curIdx < source.length(); curIdx++) {
         curChar = source.charAt(curIdx);
         if(curChar == delimiter) {
            // An opening delimiter writes the replacement once. The matching closing delimiter
            // only switches back to copying.
            if(inside) {
               buf.append(replacement);
               inside = false;
            }
            else {
               inside = true;
            }
         }
         else {
            //Include the current character unless replacement has been done.
            if(!inside) {
               buf.append(curChar);
            }
         }
      }
      String out = buf.toString();
      return out;
   }
  
   /**
    * This builds a size-restricted chunk of SAS arrays and repeats lines of code that contain
    * delimited references to values for pre-selected chunks.
    * @param codeList The code list to add.
    * @param codeToRepeat The code to repeat.
    * @param countDelimiter The delimiter for references to count.
    * @param valuesDelimiter The delimiter for referenes to values.
    * @param curIdx The current starting location, typically 0 for custom methods.
    * @param countArrayName The count array name.
    * @param valuesArrayName The values array name.
    * @param valuesIn The list of values that have to split into chunks.
    * @param elementLength The length of each array element.
    * @param preamble The text put before each generated ARRAY statement.
    * @return The index of the next value to add, or -1 if no values remain.
    */
   private static final int buildSASArrayAndRepeatCode(List<String> codeList,
                                                       List<String> codeToRepeat,
                                                       char countDelimiter,
                                                       char valuesDelimiter,
                                                       int curIdx,                                                       
                                                       String countArrayName,
                                                       String valuesArrayName,
                                                       List<String> valuesIn,
                                                       int elementLength,
                                                       String preamble) throws IllegalArgumentException {
      // Declares one values array, and optionally one count array, holding as many values from
      // curIdx as fit under MAX_SAS_LINE_SIZE. It then appends codeToRepeat with the delimited
      // names replaced by those arrays. The return value is the next index to process, or -1 when
      // all values are placed.
      String msg;
      // An index at or past the end of the list means there is nothing more to do. This is checked
      // before the null test below, so a null list fails here first.
      if(curIdx >= valuesIn.size()) {
         return -1;
      }
      //See if we can make a partial array using numbers of elements limited
      //by length.  This builds the array definitions simultaneously
      if(valuesIn != null && valuesIn.size() > 0) {
         int nDone = 0;
         StringBuffer valuesBuf = new StringBuffer();
         String start = preamble + "ARRAY " + valuesArrayName + "[";
         int startLen = start.length();
         String middle = "] $ " + elementLength + " (";
         int middleLen = middle.length();
         String trailing = ");";
         int trailingLen = trailing.length();
         String countString = "";
         for(int iVal=curIdx; iVal < valuesIn.size(); iVal++) {
            //Format a string to add.
            String curVal = valuesIn.get(iVal).trim();
            countString = Integer.toString(nDone + 1);
            String value = nDone==0 ? "\"" + curVal + "\"" : ", \"" + curVal + "\"";
            int valLen = value.length();
            int curLen = valuesBuf.length() + startLen + countString.length() + middleLen + trailingLen + valLen;
            // The first value that would push the line over the limit ends this chunk. The
            // remaining values start the next chunk.
            if(curLen +  valLen > MAX_SAS_LINE_SIZE) break;
            else {
               nDone++;
               valuesBuf.append(value);
            }
         }
         if(countArrayName != null) {
            //Add the count variable.
            codeList.add(preamble + "ARRAY " + countArrayName + "[1] $ 20 (" + "\"" + Integer.toString(nDone) + "\"" + ");");
         }
         StringBuffer totalBuf = new StringBuffer();
         totalBuf.append(start);
         totalBuf.append(Integer.toString(nDone));
         totalBuf.append(middle);
         String values = valuesBuf.toString();
         totalBuf.append(values);
         totalBuf.append(trailing);
         //Add the values array and we should be safely under 32K-1.
         String arrayDeclare = totalBuf.toString();
         codeList.add(arrayDeclare);
         //Build up the referenced code and replace counter and values with those generated.
         for(int iCode=0; iCode < codeToRepeat.size(); iCode++) {
            String s = replaceDelimtedString(codeToRepeat.get(iCode), valuesDelimiter, valuesArrayName);
            if(countArrayName != null) {
               s = replaceDelimtedString(s, countDelimiter, countArrayName);
            }
            codeList.add(s);
         }
         // Example: with 250 values where the first chunk fits 100, the first call returns 100,
         // the second returns 200, and the third returns -1.
         int out = nDone+curIdx >= valuesIn.size() ? -1 : curIdx+nDone;
         return out;
      }
      msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalSASArray.fmt.txt", valuesArrayName);
      IllegalArgumentException ie = new IllegalArgumentException(msg);
      logger.error(msg, ie);
      throw ie;
   }
   /**
    * This will generate the SAS code required to create directories.
    * @param dirsToMake A list of directories to create.
    * @return The SAS code lines.
    */
   public static String[] getMkdirsCode(List<String> dirsToMake) {
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR +  " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " 8 " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255 IDX 8 ;");
      codeList.add("  LENGTH TMPRC 8 ;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  " + EXCEPTION_NAME_VAR + "=\"\";");
      codeList.add("  " + EXCEPTION_MSG_VAR + "=\"\";");
      codeList.add("  ARRAY A_T[1] $ 255 (" + QUOTED_STRING_NAME + ");");
      addSingleCountArray(codeList, "A_C", 1, "  ");
      codeList.add("  ARRAY A_A[1] $ 255 (\"\");");
      // RC starts at 1 and is set to 0 by any failed mkdir. Directories that already exist are not
      // created again and do not change RC.
      codeList.add("  IF _N_ = 1 THEN " + RESULT_VARIABLE + " = 1;");
      for(String dirPath : dirsToMake) {
         // The same A_T, A_C and A_A arrays are reused for every directory. Only the value element
         // is reassigned each time.
         addCreateFileCode(codeList, dirPath, "A_T", "A_C", "A_A", "IDX", EXCEPTION_NAME_VAR, EXCEPTION_MSG_VAR, false, "  ", false);
         codeList.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"callNoArgBooleanMethod\", IDX, \"isDirectory\", TMPRC);");
         codeList.add("  IF TMPRC = 0 THEN");
         codeList.add("    DO;");
         // mkdir does not create missing parents. The list order must therefore put parents before
         // children.
         codeList.add("      " + LAUNCHER_VAR + ".callBooleanMethod(\"callNoArgBooleanMethod\", IDX, \"mkdir\", TMPRC);");
         codeList.add("      IF TMPRC = 0 THEN " + RESULT_VARIABLE + " = 0;");
         codeList.add("    END;");
      }
      
      codeList.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      String[] out = codeList.toArray(new String[codeList.size()]);
      return out;
   }
   
   public static void getSymbolicLinkUnlinkFilesCode(List<String> listIn,                                          
                                                     List<String> filesToMoveIn,
                                                     List<String> filesToCopyIn) {
      init();
      // A null list counts as empty. When both lists are empty, a single row with RC 0 is output
      // without starting the launcher.
      int nFilesToMove = filesToMoveIn == null ? 0 : filesToMoveIn.size();
      int nFilesToCopy = filesToCopyIn == null ? 0 : filesToCopyIn.size();
      if(nFilesToMove <= 0 && nFilesToCopy <= 0) {
         logger.debug("No files to move or copy, returning empty result data set with result set to zero.");
         listIn.add("DATA WORK.IRMFILERESULT;");
         listIn.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
         listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255;");
         listIn.add("  RC= 0;");
         listIn.add("  EXP_NAME=\"\";");
         listIn.add("  EXP_MSG=\"\";");
         listIn.add("RUN;");
         return;
      }
      logger.debug("Generating code to move " + Integer.toString(nFilesToMove) +
                     " file(s) and copy " + Integer.toString(nFilesToCopy) + " file(s).");
      // Duplicates are removed through a HashSet, so the order of the arrays does not follow the
      // input order.
      Set<String> uniqueFilesToMove = filesToMoveIn == null ? new HashSet<String>() : new HashSet<String>(filesToMoveIn);
      Set<String> uniqueFilesToCopy = filesToCopyIn == null ? new HashSet<String>() : new HashSet<String>(filesToCopyIn);      
      List<String> filesToMove = new ArrayList<String>(uniqueFilesToMove);
      List<String> filesToCopy = new ArrayList<String>(uniqueFilesToCopy);      
      logger.debug("After processing duplicates, there are " + Integer.toString(uniqueFilesToMove.size()) + " file(s) to move and " + 
                      Integer.toString(uniqueFilesToCopy.size()) + " file(s) to copy.");     
      //Add setup code.
      listIn.add("DATA WORK.IRMFILERESULT;");
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255;");
      addLauncherSetupCode(listIn, "  ");
      listIn.add("  RC= 0;");
      listIn.add("  EXP_NAME=\"\";");
      listIn.add("  EXP_MSG=\"\";");
      //Clear the SymbolicLink class exceptions.
      listIn.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticNoArgVoidMethod\", \"" + REMOTE_SYMBOLICLINK_CLASS + "\", \"clearExceptions\");");
      // Empty lists still declare one blank element, so unlinkFiles always receives both arrays.
      buildSASArrayOfRequiredSizeAndInitialize("MP", filesToMove, 255, 2, listIn, true);
      buildSASArrayOfRequiredSizeAndInitialize("CP", filesToCopy, 255, 2, listIn, true);
      listIn.add("  " + LAUNCHER_VAR + ".callIntMethod(\"unlinkFiles\", MP, CP, RC);");
      listIn.add("  IF RC < 0 THEN");
      listIn.add("    DO;");
      listIn.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", EXP_NAME);");
      // A negative RC without an exception name, length 1 or less, does not stop the step or
      // output a row.
      listIn.add("      IF LENGTH(EXP_NAME) > 1 THEN");
      listIn.add("        DO;");
      listIn.add("          " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", EXP_MSG);");
      listIn.add("            OUTPUT;");
      addLauncherVariableCleanupCode("            ", listIn);
      listIn.add("          STOP;");
      listIn.add("        END;");
      listIn.add("    END;");
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
   }
   
   //Returns 1 if kill code was added, 0 if there is nothing to kill and -1 if the launcher root could not be found.
   public static int getKillRunningTasksCode(List<MvaTaskRunnable> runnables,                                           
                                              List<String> listIn) {      
      init();
      int nIn = runnables == null ? 0 : runnables.size();
      // A runnable list with repeated process ids yields a single kill per id.
      Set<String> uniquePids = new HashSet<String>();
      //Populate unique process ids.
      if(nIn > 0) {
         for(MvaTaskRunnable curRunnable : runnables) {
            if(curRunnable == null) continue;
            long pid = curRunnable.getProcessId();
            String spid = Long.toString(pid);
            logger.debug("Adding process id: " + spid + ".");
            uniquePids.add(spid);
         }
      }
      if(nIn > 0 && uniquePids.size() > 0) {
         String highestFAId = _helper.getHighestReferenceFederatedId();
         if(highestFAId == null) {
            logger.debug("Could not get highest platform FA Id, no tasks will be killed.");
            return -1;
         }
         FederatedAreaRoot faRoot = _helper.getFederateAreaRoot(highestFAId);  
         if(faRoot == null || faRoot.getRootPath() == null) {
            logger.debug("Could not get root path for '" + highestFAId + "', no tasks will be killed.");
           return -1;         
         }
         String rootPath = faRoot.getRootPath();
         String binPath = IOUtils.normalizePath(rootPath + "/source/java/bin");
         logger.debug("Using bin path '" + binPath + "'.");
         logger.debug("Generating code to kill " + Integer.toString(uniquePids.size()) + " processes.");         
         // This step uses a different launcher class, loaded from the bin folder that is added to
         // the classpath. IOJavaLauncher is not used here.
         listIn.add("OPTIONS SET=CLASSPATH \"" + binPath + "\";");
         listIn.add("DATA _NULL_;");
         listIn.add("  LENGTH RC 8;");
         listIn.add("  RC=0;");
         listIn.add("  DECLARE JAVAOBJ " + LAUNCHER_VAR + "(\"com.ralnoro.solutions.risk.irm.server.taskexec.javaremote.JavaLauncher\");");
         // Process ids are at most 10 characters in the PIDS array.
         buildSASArrayOfRequiredSizeAndInitialize("PIDS", uniquePids, 10, 2, listIn, true);
         listIn.add("  " + LAUNCHER_VAR + ".callStaticIntMethod(\"killRunningTasks\", PIDS, RC);");
         listIn.add("  IF RC < 0 THEN");
         listIn.add("    DO;");
         listIn.add("      PUT \"One or more tasks could not be killed.\";");
         listIn.add("    END;");
         listIn.add("  ELSE");
         listIn.add("    DO;");
         listIn.add("      PUT \"Number of tasks killed: \" RC;");
         listIn.add("    END;");
         listIn.add("  " + LAUNCHER_VAR + ".delete();");
         listIn.add("RUN;");
         return 1;
      }
      logger.debug("No processes to kill, returning mp code.");
      return 0;
   }
        
   /**
    * This inserts all the code required to setup an arbitrary list of sym links,
    * a map must be given matching each pooled folder with a list of links.
    * This will build up data structures and call method in RemoteSymbolicLink for all.
    * @param listIn The list receiving the SAS code lines.
    * @param pooledToLinkMap Map of pooled folder paths to the links to create.
    * @param deleteIfExists true to delete existing symbolic links or files that are in the
    * way.
    */
   public static void insertSetupSymbolicLinksCode(List<String> listIn, 
                                                    Map<String, List<String>> pooledToLinkMap,                                                   
                                                    boolean deleteIfExists) {
      logger.debug("Getting code for 'getSetupSymbolicLinksCode', number of target folder is "
                     + pooledToLinkMap.size() + "', deleteIfExists=" + deleteIfExists + ".");
      // An empty map yields a step with no rows that does not start the launcher.
      if(pooledToLinkMap.size() <= 0) {
         logger.debug("Returning empty data set code for getSetupSymbolicLinksCode because map is empty");
         listIn.add("DATA WORK.IRMFILERESULT;");
         listIn.add("  KEEP " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
         listIn.add("  LENGTH " + EXCEPTION_NAME_VAR + " $ 200 " + EXCEPTION_MSG_VAR + " $ 255;");         
         listIn.add("  EXP_NAME=\"\";");
         listIn.add("  EXP_MSG=\"\";");         
         listIn.add("RUN;");
         return;
      }
      //Make sure the objects to add do not have duplicates.
      Map<String, List<String>> workingMap  = new HashMap<String, List<String>>();
      // Duplicate link paths within each pool are removed before chunking. The link counts sent to
      // SAS are taken after this step.
      for(String curPoolDir : pooledToLinkMap.keySet()) {
         List<String> curList = IOUtils.removeDuplicateFilePaths(pooledToLinkMap.get(curPoolDir));
         workingMap.put(curPoolDir, curList);
      }
      //Build up the lists from a working version of maps without any duplications within values (links).
      List<String> pooledKeys = new ArrayList<String>();  
      List<String> targetStartsAsString = new ArrayList<String>();   
      List<String> countsAsString = new ArrayList<String>();
      List<String> allLinks = new ArrayList<String>();
      for(String key : workingMap.keySet()) {
         pooledKeys.add(key);
         targetStartsAsString.add("1");
         String s = Integer.toString(workingMap.get(key).size());
         countsAsString.add(s);
         List<String> curLinks = workingMap.get(key);
         for(String value : curLinks) {
            allLinks.add(value);
         }
      }
      boolean useHardLinks = IOUtils.useHardLinks();
      String hardLinksZeroOrOne = useHardLinks ? "1" : "0";
      String zeroOrOne = deleteIfExists ? "1" : "0";
      listIn.add("DATA WORK.IRMFILERESULT;");
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255 USEHARD 8 DELIF 8;");
      listIn.add("  /* Should we check and delete existing links */");
      listIn.add("  DELIF = " +  zeroOrOne + ";");
      listIn.add("  USEHARD = " + hardLinksZeroOrOne + ";");
      listIn.add("  EXP_NAME=\"\";");
      listIn.add("  EXP_MSG=\"\";");
      addLauncherSetupCode(listIn, "  ");
      //Clear the SymbolicLink class exceptions.
      listIn.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticNoArgVoidMethod\", \"" + REMOTE_SYMBOLICLINK_CLASS + "\", \"clearExceptions\");");
      //The structures required for the symbolic links method call are broken up into chunks under the SAS line size limit.
      SetupSymbolicLinksArrayHolder holder = null;
      // Each pass adds one batch of arrays and one setupSymbolicLinks call to the same data step.
      do {
         holder = buildSASArraysAndSetupLinksCodeUnder32K(workingMap, RESULT_VARIABLE, holder, listIn);
      }while(!holder.isDone());
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
   }
   private static void insertStaticBooleanSymbolicLinkWithArgsMethodCode(List<String> listIn,
                                                                            String typeArrayName,   
                                                                            String countArrayName,
                                                                            String valueArrayName,
                                                                            String exceptionVarName,
                                                                            String exceptionMsgName,
                                                                            String methodName,
                                                                            String linkPath,
                                                                            String targetPath,
                                                                            Boolean useHardLinks) {
      // The hard-link flag is appended as a double argument only when it is non-null. A null
      // targetPath drops the second string. Either choice changes the arity of the static method
      // called.
      String zeroOrOne = useHardLinks == null ? null : (useHardLinks.booleanValue() ? "1" : "0");
      String[] types;
      String[] values;
      if(targetPath == null) {
         if(useHardLinks != null) {
            types = new String[] {String.class.getName(), Double.TYPE.getName()};
            values = new String[] {linkPath, zeroOrOne};
         }
         else {
            types = new String[] {String.class.getName()};
            values = new String[] {linkPath};
         }
      }
      else {
         if(useHardLinks != null) {
            types = new String[] {String.class.getName(), String.class.getName(), Double.TYPE.getName()};
            values = new String[] {linkPath, targetPath, zeroOrOne};
         }
         else {
            types = new String[] {String.class.getName(), String.class.getName()};
            values = new String[] {linkPath, targetPath};
         }
      }
      //Set result data set.
      listIn.add("DATA WORK.IRMFILERESULT;");
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + exceptionVarName + " " + exceptionMsgName + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 ;");
      listIn.add("  LENGTH " + exceptionVarName + " $ 255 " + exceptionMsgName + " $ 255;");
      if(useHardLinks != null) {
         listIn.add("  LENGTH USEHARD 8;");
         listIn.add("  USEHARD=" + zeroOrOne + ";");
      }
      //Add the preamble.
      addLauncherSetupCode(listIn, "  ");
      String array = buildSASArray(typeArrayName, types, 255);
      listIn.add(array);
      array = buildSASArray(valueArrayName, values, 255);
      listIn.add(array);
      addSingleCountArray(listIn, countArrayName, 1, "  ");
      listIn.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"callStaticBooleanMethod\", \"" +
                    REMOTE_SYMBOLICLINK_CLASS + "\", \"" + methodName + "\", " + typeArrayName + ", " +
                    countArrayName + ", " + valueArrayName + ", " + RESULT_VARIABLE + ");");
     // The exception name and message are read after every call, so a row is always output, with
     // empty exception fields on success.
     listIn.add("  " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", " + exceptionVarName + ");");
     listIn.add("  " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", " + exceptionMsgName + ");");
     listIn.add("  OUTPUT;");
     addLauncherVariableCleanupCode("  ", listIn);
     listIn.add("RUN;");
   }
   private static void insertStaticStringSymbolicLinkWithArgsMethodCode(List<String> listIn,
                                                                           String typeArrayName,
                                                                           String countArrayName,
                                                                           String valueArrayName,
                                                                           String exceptionVarName,
                                                                           String exceptionMsgName,
                                                                           String methodName,
                                                                           String linkPath) {
      String[] types = {String.class.getName()};
      String[] values = {linkPath};
      //Set result data set.
      listIn.add("DATA WORK.IRMFILERESULT;");
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + exceptionVarName + " " + exceptionMsgName + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " $ 255 ;");
      listIn.add("  LENGTH " + exceptionVarName + " $ 255 " + exceptionMsgName + " $ 255;");
      //Add the preamble.
      addLauncherSetupCode(listIn, "  ");
      String array = buildSASArray(typeArrayName, types, 255);
      listIn.add(array);
      array = buildSASArray(valueArrayName, values, 255);
      listIn.add(array);
      addSingleCountArray(listIn, countArrayName, 1, "  ");
      listIn.add("  " + LAUNCHER_VAR + ".callStringMethod(\"callStaticStringMethod\", \"" +
                  REMOTE_SYMBOLICLINK_CLASS + "\", \"" + methodName + "\", " + typeArrayName + ", " +
                  countArrayName + ", " + valueArrayName + ", " + RESULT_VARIABLE + ");");
      // These lines are not indented. This affects only layout, because SAS ignores leading
      // spaces.
      listIn.add(LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", " + exceptionVarName + ");");
      listIn.add(LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", " + exceptionMsgName + ");");
      listIn.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
   }
   
   private static void insertCreateSymbolicLinkCode(List<String> codeList, String linkPath, String targetPath) {
      boolean useHardLinks =  IOUtils.useHardLinks();              
      insertStaticBooleanSymbolicLinkWithArgsMethodCode(codeList, "TYPES", "COUNTS", "VALUES", EXCEPTION_NAME_VAR, EXCEPTION_MSG_VAR, "createSymbolicLink", linkPath, targetPath, new Boolean(useHardLinks));
   }  
   private static void insertReadSymbolicLinkCode(List<String> codeList, String linkPath) {
      insertStaticStringSymbolicLinkWithArgsMethodCode(codeList, "TYPES", "COUNTS", "VALUES", EXCEPTION_NAME_VAR, EXCEPTION_MSG_VAR, "readSymbolicLink", linkPath);         
   }
   private static void insertIsSameFileCode(List<String> codeList, String path1, String path2) {
      insertStaticBooleanSymbolicLinkWithArgsMethodCode(codeList, "TYPES", "COUNTS", "VALUES", EXCEPTION_NAME_VAR, EXCEPTION_MSG_VAR, "isSameFile", path1, path2, null);
   }
   private static void insertIsSymbolicLinkCode(List<String> codeList, String path) {
      insertStaticBooleanSymbolicLinkWithArgsMethodCode(codeList, "TYPES", "COUNTS", "VALUES", EXCEPTION_NAME_VAR, EXCEPTION_MSG_VAR, "isSymbolicLink", path, null, null);
   }
   /**
    * followLink is passed as the second string argument.
    */
   private static void insertFileExistsCode(List<String> codeList, String path1, String followLink) {                
      insertStaticBooleanSymbolicLinkWithArgsMethodCode(codeList, "TYPES", "COUNTS", "VALUES", EXCEPTION_NAME_VAR, EXCEPTION_MSG_VAR, "fileExists", path1, followLink, null);
   }
   /**
    * This method will create 4 arrays. The 1st array has
    * the pooled folder paths under which symbolic links will be created.
    * The 2nd array has the starting index within the 4th array for
    * each pooled folder.
    * The 3rd array has the number of links for each pooled folder.
    * The 4th array has the symbolic links, this can get long.  The arrays are kept
    * under the 32K SAS line size limit.
    * @param pooledToLinkMap Map of pooled folder keys to symbolic links.
    * @param returnVariableName The SAS variable receiving the result of setupSymbolicLinks.
    * @param prevHolder The previously returned holder, this can be null if this
    * is a first time call.
    * @param codeList The list receiving the SAS code lines.
    * @return The holder for the arrays passed to RemoteSymbolicLink, these are
    * all packed into the minimum number required.
    */
   private static SetupSymbolicLinksArrayHolder buildSASArraysAndSetupLinksCodeUnder32K(Map<String, List<String>> pooledToLinkMap,
                                                                                        String returnVariableName,
                                                                                        SetupSymbolicLinksArrayHolder prevHolder,
                                                                                        List<String> codeList) {                                                                            
      // Builds one batch of the four parallel arrays passed to setupSymbolicLinks and the call
      // that uses them. Progress is kept in the holder, so repeated calls with the same holder
      // resume where the last batch stopped. The caller loops until isDone() is true.
      SetupSymbolicLinksArrayHolder holder = prevHolder == null ? new SetupSymbolicLinksArrayHolder() : prevHolder;      
      // The shared TYPES, COUNTS and CURDIR arrays and CTMP are declared only once per data step.
      // A second declaration of the same array name in one step would not compile.
      if(holder.isFirstTime()) {
         logger.debug("FileOperationCodeMap.buildSASArraysAndSetupLinksCodeUnder32K called for first time.");
         //Add call preamble so that symbolic links can get called.
         codeList.add("  LENGTH CTMP $ 255;");
         codeList.add("  ARRAY TYPES[1] $ 255 (" + QUOTED_STRING_NAME + ");");
         addSingleCountArray(codeList, "COUNTS", 1, "  ");
         codeList.add("  ARRAY CURDIR[1] $ 255 (\"\");");         
         holder.setFirstTime(false);                 
      }
      //Main loop to add symbolic links under a restricted size.
      if(logger.isDebugEnabled()) {
         logger.debug("FileOperationCodeMap.buildSASArraysAndSetupLinksCodeUnder32K called for last array counter=" + holder.getLastArrayCounter());
      }
      boolean sizeExceeded = false;            
      //Build up 4 arrays for parameters to setupLinks.
      //Pooled paths as strings in single large ARRAY of ARRAY.
      String poolArrayName = getNextArrayName(holder.getLastArrayCounter());
      holder.incrementLastArrayCounter();
      String poolArrayDeclareStart = "  ARRAY " + poolArrayName + "[";
      String poolArrayDeclareEnd = "] $ 255 (";
      // The space left for elements is the line limit minus the header, the closing text and four
      // spare characters. The digits of the element count are added to the header later, so the
      // spare characters cover them.
      int poolArraySpaceLeft = MAX_SAS_LINE_SIZE - poolArrayDeclareStart.length() - poolArrayDeclareEnd.length() - ARRAY_CLOSE.length() - 4;
      StringBuffer poolBuf = new StringBuffer();
      //Start targets as strings in one big array.
      String startTargetArrayName = getNextArrayName(holder.getLastArrayCounter());
      holder.incrementLastArrayCounter();
      //The link counts as strings in one big array.
      String linkCountsArrayName = getNextArrayName(holder.getLastArrayCounter());
      holder.incrementLastArrayCounter();
      //All symbolic links as strings in a single ARRAY OF ARRAYs.
      String linksArrayName = getNextArrayName(holder.getLastArrayCounter());
      holder.incrementLastArrayCounter();
      String linkArrayDeclareStart = "  ARRAY " + linksArrayName + "[";
      String linkArrayDeclareEnd = "] $ 255 (";
      // This is the same budget as the pool array, kept separately because the link array is
      // normally the longest line in a batch.
      int linkArraySpaceLeft = MAX_SAS_LINE_SIZE - linkArrayDeclareStart.length() - linkArrayDeclareEnd.length() - ARRAY_CLOSE.length() - 4;
      StringBuffer linksBuf = new StringBuffer();
      //Headers for chunked arrays.
      String startTargetArrayDeclareStart = "  ARRAY " + startTargetArrayName + "[";
      // The start index and link count arrays are numeric and hold one short number per pool, so
      // their length is not tracked against the limit.
      String startTargetArrayDeclareEnd = "] 8 (";
      String linkCountsArrayDeclareStart = "  ARRAY " + linkCountsArrayName + "[";
      String linkCountsArrayDeclareEnd = "] 8 (";
      StringBuffer startTargetBuf = new StringBuffer();
      StringBuffer linkCountsBuf = new StringBuffer();
      //Add to all 4 arrays under MAX_SAS_LINE_SIZE while looping over all possible pooled folders and links.            
      List<String> pooledFoldersUsed = new ArrayList<String>();
      int totalPooledDone = 0;
      int totalLinksDone = 0;
      //Main loop - exit when all values have been added OR when we've reached
      //the SAS size limit.
      for(String pooledFolderPath : pooledToLinkMap.keySet()) {
         int nLinksDoneForThisPool = 0;
         List<String> linksForThisPool = pooledToLinkMap.get(pooledFolderPath);
         if(linksForThisPool == null) {
            logger.debug("Skipping null links for pooled folder '" + pooledFolderPath + "'");
            continue;
         }
         Integer lastLinkDoneForThisPool = holder.getLastDoneLinkIndex(pooledFolderPath);
         // A pool is finished once the last recorded link index is the last index in its list. A
         // pool with an empty list never records an index and is never seen as finished here. It
         // adds a zero link count in each batch that reaches it.
         if(lastLinkDoneForThisPool != null && lastLinkDoneForThisPool.intValue() >= (linksForThisPool.size() - 1)) {
            logger.debug("All links for pooled folder '" + pooledFolderPath + "' are complete.");
            continue;
         }
         //Check the pool array.
         String poolPath = IOUtils.normalizePath(pooledFolderPath);
         String sp = totalPooledDone > 0 ? COMMA_AND_QUOTE + poolPath + "\"" : QUOTE_ONLY + poolPath + "\"";            
         int poolRequired = sp.length();                  
         // The first pool of a batch is always accepted, even when it alone is larger than the
         // budget. This makes sure every batch makes progress.
         if(totalLinksDone > 0 && poolRequired > poolArraySpaceLeft) {
            sizeExceeded = true;
            break;
         }
         //Add the array element for this pooled folder, first get the current value.
         Integer tmp = holder.getLastDoneTargetIndex(pooledFolderPath);
         // The target index per pool counts the links already written for that pool across all
         // batches.
         int lastTarget = tmp == null ? 0 : tmp.intValue();
         //SAS arrays are 1 based so increment is here.
         int lastTargetForArray = totalLinksDone + 1;
         int idxOfNextLinkToDo = lastLinkDoneForThisPool == null ? 0 : lastLinkDoneForThisPool.intValue() + 1;
         boolean stop = false;         
         //Check the link array and keep adding links for this pool until array is full
         //or all links have been added.
         for(int iLink=idxOfNextLinkToDo; iLink < linksForThisPool.size(); iLink++) {
            String linkPath = IOUtils.normalizePath(linksForThisPool.get(iLink));
            String sl = totalLinksDone > 0 ? COMMA_AND_QUOTE + linkPath + "\"" : QUOTE_ONLY + linkPath + "\"";            
            int linkRequired = sl.length();
            // The first link of a batch is always accepted, for the same progress reason as the
            // pool check above. When a later link does not fit, both loops stop and the batch is
            // marked as not done.
            if(totalLinksDone > 0 && linkRequired > linkArraySpaceLeft) {
               stop = true;
               sizeExceeded = true;
               break;
            }
            linkArraySpaceLeft -= linkRequired;
            linksBuf.append(sl);
            totalLinksDone++;
            nLinksDoneForThisPool++;
            // Progress is saved after each link is added, so a break on the next link resumes
            // exactly at that link in the following batch.
            holder.setLastDoneLinkIndex(pooledFolderPath, iLink);
            lastTarget++;
            holder.setLastDoneTargetIndex(pooledFolderPath, lastTarget);
         }
         //Add the pooled folder with its start target and link count.
         poolArraySpaceLeft -= poolRequired;
         poolBuf.append(sp);
         String s = totalPooledDone == 0 ? Integer.toString(lastTargetForArray) : "," + Integer.toString(lastTargetForArray);
         startTargetBuf.append(s);
         s = totalPooledDone == 0 ? Integer.toString(nLinksDoneForThisPool) : "," + Integer.toString(nLinksDoneForThisPool);
         linkCountsBuf.append(s);
         //Increment and save the folder used
         totalPooledDone++;
         pooledFoldersUsed.add(pooledFolderPath);
         if(stop) break;
      }
      //Nothing was added, so all pools are finished.
      if(totalPooledDone == 0 && totalLinksDone == 0) {
         logger.debug("No pooled folders or links processed");
         holder.setDone(true);
         return holder;
      }
      //Go back and add the array headers.
      String start = poolArrayDeclareStart + Integer.toString(totalPooledDone) + poolArrayDeclareEnd;
      poolBuf.insert(0, start);
      poolBuf.append(ARRAY_CLOSE);
      start = startTargetArrayDeclareStart +  Integer.toString(totalPooledDone) + startTargetArrayDeclareEnd;
      startTargetBuf.insert(0, start);
      startTargetBuf.append(ARRAY_CLOSE);
      start = linkCountsArrayDeclareStart +  Integer.toString(totalPooledDone) + linkCountsArrayDeclareEnd;
      linkCountsBuf.insert(0, start);
      linkCountsBuf.append(ARRAY_CLOSE);
      start = linkArrayDeclareStart + Integer.toString(totalLinksDone) + linkArrayDeclareEnd;
      linksBuf.insert(0, start);
      linksBuf.append(ARRAY_CLOSE);
      //Add the created arrays
      codeList.add(poolBuf.toString());
      codeList.add(startTargetBuf.toString());
      codeList.add(linkCountsBuf.toString());
      codeList.add(linksBuf.toString());
      //Make sure each pooled folder used exists.
      for(int i=0; i < pooledFoldersUsed.size(); i++) {
         codeList.add("  CURDIR[1] = \"" + pooledFoldersUsed.get(i) + "\";");  
         codeList.add("  " + LAUNCHER_VAR + ".callStringMethod(\"callStaticStringMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"forceMkdir\", TYPES , COUNTS, CURDIR, CTMP);");                  
      }
      codeList.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"setupSymbolicLinks\", " + poolArrayName + ", " + startTargetArrayName + ", " + linkCountsArrayName + ", " +
                                                                 linksArrayName + ", DELIF, USEHARD, " + returnVariableName + ");");  
      // A false result with no exception name still stops the step. A message is written to the
      // log instead of an output row.
      codeList.add("  IF " + returnVariableName + " = 0 THEN");
      codeList.add("    DO;");
      codeList.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", " + EXCEPTION_NAME_VAR + ");");
      codeList.add("      IF LENGTH(" + EXCEPTION_NAME_VAR + ") > 1 THEN");
      codeList.add("        DO;");
      codeList.add("          " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", " + EXCEPTION_MSG_VAR + ");");
      codeList.add("            OUTPUT;");
      addLauncherVariableCleanupCode("            ", codeList);
      codeList.add("          STOP;");
      codeList.add("        END;");
      codeList.add("      ELSE");
      codeList.add("        DO;");
      codeList.add("          PUT \"ERROR: setupSymbolicLinks returned false but did not set exception\";");
      addLauncherVariableCleanupCode("          ", codeList);
      codeList.add("          STOP;");
      codeList.add("        END;");
      codeList.add("    END;");         
      // The holder is done only when no size limit was hit. Otherwise the caller must call again
      // to place the remaining links.
      holder.setDone(!sizeExceeded);
      return holder;
   }   
   
   public static void insertMoveAndLinkCode(List<String> listIn, 
                                            String pooledFolder,
                                            List<String> filesToMoveIn) {
      // The hard-link choice is read from IOUtils when the code is generated, not when it runs.
      boolean useHardLinks =  IOUtils.useHardLinks();    
      String hardLinksZeroOrOne = useHardLinks ? "1" : "0";
      listIn.add("DATA WORK.IRMFILERESULT;");
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      listIn.add("  LENGTH " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255 USEHARD 8 DELIF 8;");
      listIn.add("  /* Should we use hard links */");
      listIn.add("  EXP_NAME=\"\";");
      listIn.add("  EXP_MSG=\"\";");
      listIn.add("  USEHARD = " + hardLinksZeroOrOne + ";");                      
      addLauncherSetupCode(listIn, "  ");
      //Clear the SymbolicLink class exceptions.         
      listIn.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticNoArgVoidMethod\", \"" + REMOTE_SYMBOLICLINK_CLASS + "\", \"clearExceptions\");");
      // An empty file list throws IllegalArgumentException from buildSASArray.
      listIn.add(buildSASArray("MOVEFILES", filesToMoveIn, 255));
      listIn.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"moveAndLink\", MOVEFILES, \"" +  pooledFolder + "\", USEHARD, TMPRC);");
      listIn.add("  IF TMPRC = 0 THEN");
      listIn.add("    DO;");
      // The pooled folder is quoted both in the log message and in the call. A double quote inside
      // it would end the SAS string.
      listIn.add("      PUT \"ERROR: Could not move and link one or more files to '" + pooledFolder + "'\";");
      listIn.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", EXP_NAME);");
      listIn.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", EXP_MSG);");
      listIn.add("      OUTPUT;");
      addLauncherVariableCleanupCode("      ", listIn);
      listIn.add("      STOP;");
      listIn.add("    END;");      
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");               
   }
   
   /**
    * This method creates SAS code to find the most or least
    * recent modification time of a set of paths.
    * @param pathsToCheck A non-null, possible empty list of paths.
    * @param getMax True to get the maximum, false to get the minimum.
    * @return The SAS code lines. The result data set has RC with the selected
    * modification time, or 0 if no path was checked.
    */
   public static String[] getPathsLastModifiedCode(List<String> pathsToCheck, boolean getMax) {
      String operation = getMax ? ">" : "<";
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP RC EXP_NAME EXP_MSG;");
      codeList.add("  LENGTH RC 8 IDX 8;");
      codeList.add("  LENGTH EXP_NAME $ 255 EXP_MSG $ 255;");
      codeList.add("  LENGTH TMPRC 8 ;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  EXP_NAME=\"\";");
      codeList.add("  EXP_MSG=\"\";");
      codeList.add("  ARRAY A_T[1] $ 255 (" + QUOTED_STRING_NAME + ");");
      addSingleCountArray(codeList, "A_C", 1, "  ");
      codeList.add("  ARRAY A_A[1] $ 255 (\"\");");
      // RC 0 means no time has been taken yet. The first file sets it, and later files replace it
      // only when they are greater (or smaller).
      codeList.add("  IF _N_ = 1 THEN " + RESULT_VARIABLE + " = 0;");
      // Each path reuses the A_A array because addCreateFileCode is called with createArrays
      // false. A failure to create any file object writes the exception row and stops the step.
      for(String path : pathsToCheck) {
         //Create the file object, stopping if an exception occurs.
         addCreateFileCode(codeList, path, "A_T", "A_C", "A_A", "IDX", EXCEPTION_NAME_VAR, EXCEPTION_MSG_VAR, false, "  ", false);
         codeList.add("  " + LAUNCHER_VAR + ".callLongMethod(\"callNoArgLongMethod\", IDX, \"lastModified\", TMPRC);");
         codeList.add("PUT " + RESULT_VARIABLE + "=;");
         codeList.add("  IF " + RESULT_VARIABLE + " = 0 THEN");
         codeList.add("    DO;");
         codeList.add("      " + RESULT_VARIABLE + "=TMPRC;");
         codeList.add("    END;");
         codeList.add("  ELSE");
         codeList.add("    DO;");
         // The comparison direction comes from getMax. For example, times 5, 9 and 7 give 9 for
         // the maximum and 5 for the minimum.
         codeList.add("      IF TMPRC " + operation + " " + RESULT_VARIABLE + " THEN " + RESULT_VARIABLE + " = TMPRC;");
         codeList.add("    END;");
      }
      codeList.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      String[] out = codeList.toArray(new String[codeList.size()]);
      return out;
   }
   
   
   /**
    * This returns the code for FileUtils.getTaskInputLibnames.
    * @param helper From which IDS and roots are generated.
    * @param federatedId The federated id passed to the remote method.
    * @param taskIn The input task
    * @param excludePartioned Not used, partitioned inputs are always excluded.
    * @return A result data set with the libname as KEY and its path as VAL.
    */
   public static String[] getGetTaskInputLibnamesCode(FederatedContent helper,
                                                      String federatedId,
                                                      JobFlowTask taskIn,
                                                      boolean excludePartioned) {
      init();
      // Every area from the helper must have a root. A null root throws NullPointerException here
      // and again in the libname loop.
      String[] fedIds = helper.getAllFederatedAreas();
      int count = fedIds.length;
      String[] fedRoots = new String[count];
      for(int i=0; i < count; i++) {
         FederatedAreaRoot root = helper.getFederateAreaRoot(fedIds[i]);
         fedRoots[i] = root.getRootPath();
      }
      StringBuffer buf = new StringBuffer();
      ArrayList<String> code = new ArrayList<String>();
      //Result data
      code.add("DATA WORK.IRMFILERESULT;");
      //Both the result and key variable and exception data
      code.add("  KEEP KEY VAL EXP_NAME EXP_MSG;");
      code.add("  LENGTH EXP_NAME $ 255 EXP_MSG $ 255;");
      code.add("  LENGTH KEY $ 200 VAL $ 255 EXCLUDEPART 8 NLIBS 8 IDX 8;");
      code.add("  EXP_NAME=\"\";");
      code.add("  EXP_MSG=\"\";");
      //Ids
      buf.append("  ARRAY IDS[" + count + "] $ 32 (");      
      for(int i=0; i < count; i++) {
         buf.append("\"" + fedIds[i].trim() + "\"");
         if(i >= (count-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      code.add(buf.toString());
      buf.setLength(0);
      //Roots
      buf.append("  ARRAY ROOTS[" + count + "] $ 255 (");      
      for(int i=0; i < count; i++) {
         buf.append("\"" + fedRoots[i].trim() + "\"");
         if(i >= (count-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      code.add(buf.toString());
      //Get the list of libname inputs.
      List<String> parts = getAllNamesFromTask(taskIn, LIBNAMES_PART, true, false, true);
      buf.setLength(0);
      // A task with no inputs declares arrays of size 0.
      buf.append("  ARRAY LIBNAMES[" + parts.size() + "] $ 32 (");
      for(int i=0; i < parts.size(); i++) {
         buf.append("\"" + parts.get(i) + "\"");
         if(i >= (parts.size()-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      code.add(buf.toString());
      //Get the list of member inputs.
      parts = getAllNamesFromTask(taskIn, MEMBERS_PART, true, false, true);
      buf.setLength(0);
      buf.append("  ARRAY MEMBERS[" + parts.size() + "] $ 200 (");
      for(int i=0; i < parts.size(); i++) {
         buf.append("\"" + parts.get(i) + "\"");
         if(i >= (parts.size()-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      code.add(buf.toString());
      //Get the list of extensions.
      parts = getAllNamesFromTask(taskIn, EXT_PART, true, false, true);
      buf.setLength(0);
      buf.append("  ARRAY EXTS[" + parts.size() + "] $ 200 (");
      for(int i=0; i < parts.size(); i++) {
         buf.append("\"" + parts.get(i) + "\"");
         if(i >= (parts.size()-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      code.add(buf.toString());
      //Get the list of raw paths
      parts = getAllNamesFromTask(taskIn, RAWPATH_PART, true, false, true);
      buf.setLength(0);
      buf.append("  ARRAY RAWPATHS[" + parts.size() + "] $ 255 (");
      for(int i=0; i < parts.size(); i++) {
         // Raw paths use single quotes, so macro references in them are not resolved by SAS.
         buf.append("\'" + parts.get(i) + "\'");
         if(i >= (parts.size()-1)) {
            buf.append(");");
         }
         else {
            buf.append(", ");
         }
      }
      code.add(buf.toString());
      //Java code
      addLauncherSetupCode(code, "  ");
      code.add("  " + LAUNCHER_VAR + ".callLongMethod(\"createSimpleJavaObject\", \"" + RemoteFileUtils.class.getName() + "\", IDX);");
      addSetPersistentAreaOnFileUtils(code, "A_TYPE", "A_COUNT", "A_VALUE");
      //Code to call FileUtils
      code.add("  EXCLUDEPART = 1 ;");
      code.add("  /* Add libname mappings for this FA */");
      code.add("  ARRAY T3[3] $ 255 (" + QUOTED_STRING_NAME + " " + QUOTED_STRING_NAME + " " + QUOTED_STRING_NAME + ");");
      code.add("  ARRAY C3[3] $ 255 (\"1\" \"1\" \"1\");");
      code.add("  ARRAY A3[3] $ 255 (\"\" \"\" \"\");");
      // Every libname mapping of every area is registered on the remote object before the lookup
      // call.
      for(int iFA=0; iFA < fedIds.length; iFA++) {
         FederatedAreaRoot faRoot = helper.getFederateAreaRoot(fedIds[iFA]);
         Properties libNamesMap = faRoot.getLibnameMappings();
         if(libNamesMap != null) {
            for(Object obj : libNamesMap.keySet()) {
               String libname = obj.toString();
               String path = libNamesMap.getProperty(libname);
               // A mapping with a null path is registered with an empty path.
               path = path == null ? "" : path;
               code.add("  A3[1]=\'" + fedIds[iFA] + "\';");
               code.add("  A3[2]=\'" + libname + "\';");
               code.add("  A3[3]=\'" + path + "\';");
               code.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callVoidMethod\", IDX, \"addLibnameMapping\", T3, C3, A3);");
            }
         }
      }
      //Call method
      code.add("  " + LAUNCHER_VAR + ".callIntMethod(\"FileUtils_getTaskInputLibnames\", " +
                  " IDX, IDS, ROOTS, \"" + federatedId + "\", LIBNAMES, MEMBERS, EXTS, RAWPATHS, EXCLUDEPART, NLIBS);");
      //Add libname and raw path as KEY/VAR
      code.add("  ARRAY TD1[1] $ 255 (\"" + Double.class.getName() + "\");");
      code.add("  ARRAY TS1[1] $ 255 (" + QUOTED_STRING_NAME + ");");
      addSingleCountArray(code, "C1", 1, "  ");
      code.add("  ARRAY VD1[1] $ 10 (\"0\");");
      code.add("  ARRAY VS1[1] $ 255 (\"\");");
      //Get all inputs
      code.add("  DO I = 1 TO NLIBS ;");
      // The loop index is sent as text formatted 10 wide, because VD1 is a character array typed
      // as Double.
      code.add("    VD1[1]=PUT(I,10.);");
      code.add("    " + LAUNCHER_VAR + ".callStringMethod(\"callStringMethod\", IDX, \"getLibname\", TD1, C1, VD1, KEY);");
      code.add("    VS1[1]=KEY;");
      code.add("    " + LAUNCHER_VAR + ".callStringMethod(\"callStringMethod\", IDX, \"getLibnamePath\", TS1, C1, VS1, VAL );");
      code.add("    OUTPUT ;");
      code.add("  END ;");
      addLauncherVariableCleanupCode("  ", code);
      code.add("RUN;");
      String[] out = code.toArray(new String[code.size()]);
      return out;
   }
   /**
    * This gets the SAS code to load all federated files using a
    * list of federated area ids and folder roots.  It loads the
    * id, root path, last modified, directory, and length for every file path stored
    * under the root.
    * @param faRoots A set of FederatedAreaRoot instances.
    * @return Code to add and load all federated file result.
    */
   public static String[] getLoadAllFederatedFilesCode(List<FederatedAreaRoot> faRoots) {
      init();
      String[] fedIds = new String[faRoots.size()];
      String[] fedRoots = new String[faRoots.size()];
      String[] isReadOnly = new String[faRoots.size()];
      int cur=0;
      // The three arrays are filled in the list order so that entries match by index.
      for(FederatedAreaRoot curRoot : faRoots) {
         fedIds[cur] = curRoot.getFederatedId();
         fedRoots[cur] = curRoot.getRootPath();
         isReadOnly[cur] = curRoot.isReadOnly() ? "true" : "false";
         cur++;
      }
      List<String> theCode = new ArrayList<String>();
      theCode.add("DATA WORK.IRMFILERESULT;");
      theCode.add("  KEEP FEDID PATH ISDIR LEN LAST EXP_NAME EXP_MSG;");
      theCode.add("  LENGTH FEDID $ 32 PATH $ 255 ISDIR $ 10 LEN $ 32 LAST $ 32 TEMP $ 350;");
      theCode.add("  LENGTH NFEDIDS 8 NPATHS 8 ;");
      theCode.add("  EXP_NAME=\"\";");
      theCode.add("  EXP_MSG=\"\";");
      theCode.add(buildSASArray("FEDIDS", fedIds, 32));
      theCode.add(buildSASArray("FAROOTS", fedRoots, 255));
      theCode.add(buildSASArray("ISREADONLY", isReadOnly, 10));
      addLauncherSetupCode(theCode, "  ");
      addSetPersistentAreaOnFileUtils(theCode, "S_TYPES", "S_COUNTS", "S_VALUES");
      theCode.add("  /* Cache all paths */");
      theCode.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"FileUtils_loadAllFederatedFiles\", FEDIDS, FAROOTS, ISREADONLY);");
      theCode.add("  " + LAUNCHER_VAR + ".callIntMethod(\"FileUtils_getNumberOfCachedFederatedIds\", NFEDIDS);");
      theCode.add("  DO IFED = 1 TO NFEDIDS;");
      theCode.add("    " + LAUNCHER_VAR + ".callStringMethod(\"FileUtils_getFederatedID\", IFED, FEDID);");
      theCode.add("\t " + LAUNCHER_VAR + ".callIntMethod(\"FileUtils_getNumberOfCachedFederatedPaths\", FEDID, NPATHS);");
      theCode.add("\t DO IPATH = 1 TO NPATHS;");      
      theCode.add("\t " + LAUNCHER_VAR + ".callStringMethod(\"FileUtils_mergedFileInfo\", FEDID, IPATH, TEMP);");
      // Each merged record is path, isDir, length and last modified, separated by '|'. kscan
      // splits it into four columns.
      theCode.add("  \t\tPATH = kscan(TEMP,1,\'|\'); ISDIR = kscan(TEMP,2,\'|\'); LEN = kscan(TEMP,3,\'|\'); LAST = kscan(TEMP,4,\'|\');");
      // The DROP statement applies to the whole step, so TEMP never appears in the output.
      theCode.add("\t   \tdrop TEMP;");
      theCode.add("\t   OUTPUT;");
      theCode.add("\t END;");
      theCode.add("  END;");
      addLauncherVariableCleanupCode("  ", theCode);
      theCode.add("RUN;");
      String[] out = new String[theCode.size()];
      for(int i=0; i < theCode.size(); i++) {
         out[i] = theCode.get(i);
      }
      return out;
   }
   
   /**
    * This gets the SAS code that reloads the cached federated files for a single
    * new FA id and path.
    * @param faIdIn The FA id for the new ID.
    * @param folderIn The folder for the new id.
    * @return The SAS code lines.
    */
   public static String[] getUpdateFederatedFilesCode(String faIdIn, String folderIn) {
      init();
      List<String> theCode = new ArrayList<String>();
      theCode.add("DATA WORK.IRMFILERESULT;");
      theCode.add("  KEEP FEDID PATH ISDIR LEN LAST EXP_NAME EXP_MSG;");
      theCode.add("  LENGTH FEDID $ 32 PATH $ 255 ISDIR $ 10 LEN $ 32 LAST $ 32 TEMP $ 350;");
      theCode.add("  LENGTH NFEDIDS 8 NPATHS 8 ;");
      addLauncherSetupCode(theCode, "  ");
      theCode.add("  EXP_NAME=\"\";");
      theCode.add("  EXP_MSG=\"\";");
      theCode.add("  /* Cache all paths */");
      // Only the given area is refreshed, but the loop that follows outputs the cached files of
      // every cached area.
      theCode.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"FileUtils_updateFederatedFiles\", \"" + faIdIn + "\", \"" + folderIn + "\");");
      theCode.add("  " + LAUNCHER_VAR + ".callIntMethod(\"FileUtils_getNumberOfCachedFederatedIds\", NFEDIDS);");
      theCode.add("  DO IFED = 1 TO NFEDIDS;");
      theCode.add("    " + LAUNCHER_VAR + ".callStringMethod(\"FileUtils_getFederatedID\", IFED, FEDID);");
      theCode.add("    " + LAUNCHER_VAR + ".callIntMethod(\"FileUtils_getNumberOfCachedFederatedPaths\", FEDID, NPATHS);");
      theCode.add("    DO IPATH = 1 TO NPATHS;");
      theCode.add("\t " + LAUNCHER_VAR + ".callStringMethod(\"FileUtils_mergedFileInfo\", FEDID, IPATH, TEMP);");
      theCode.add("  \t\tPATH = kscan(TEMP,1,\'|\'); ISDIR = kscan(TEMP,2,\'|\'); LEN = kscan(TEMP,3,\'|\'); LAST = kscan(TEMP,4,\'|\');");
      theCode.add("\t   \tdrop TEMP;");
      theCode.add("      OUTPUT;");
      theCode.add("    END;");
      theCode.add("  END;");
      addLauncherVariableCleanupCode("  ", theCode);
      theCode.add("RUN;");
      String[] out = new String[theCode.size()];
      for(int i=0; i < theCode.size(); i++) {
         out[i] = theCode.get(i);
      }
      return out;
   }
   /**
    * This gets SAS code to call initializeFlowInstance with job flow
    * details.  The result is returned in RC.
    * @param rootPath The root path to the task node file.
    * @param inputs The inputs.
    * @param outputs The outputs.
    * @return The SAS code lines.
    */
   public static String[] getInitializeInstanceCode(String rootPath, String[] inputs, String[] outputs) {
      init();
      List<String> theCode = new ArrayList<String>();
      theCode.add("DATA WORK.IRMFILERESULT;");
      theCode.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " +  EXCEPTION_MSG_VAR + ";");
      theCode.add("  LENGTH " + RESULT_VARIABLE + " $ 255 ;");
      theCode.add("  " + RESULT_VARIABLE + "=\"\";");
      addLauncherSetupCode(theCode, "  ");
      theCode.add("  " + EXCEPTION_NAME_VAR + "=\"\";");
      theCode.add("  " + EXCEPTION_MSG_VAR + "=\"\";");
      //Set the persistent data location.
      theCode.add("  ARRAY S_TYPES[1] $ 255 (\"" + String.class.getName() + "\");");
      theCode.add("  ARRAY S_COUNTS[1] $ 20 (\"1\");");
      // Like the other static calls, the persistent area id is set before initializeFlowInstance
      // runs.
      theCode.add("  ARRAY S_VALUES[1] $ 255 (\"" + _helper.getPersistentAreaFederatedId() + "\");");
      theCode.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"setPersistentAreaId\", S_TYPES, S_COUNTS, S_VALUES);");
      //Build the input and output arrays.
      theCode.add(buildSASArray("INPUTS", inputs, 255));
      theCode.add(buildSASArray("OUTPUTS", outputs, 255));
      //Java method
      theCode.add("  " + LAUNCHER_VAR + ".callStringMethod(\"initializeFlowInstance\", \"" + rootPath + "\", INPUTS, OUTPUTS, " + RESULT_VARIABLE + ");");
      addLauncherVariableCleanupCode("  ", theCode);
      theCode.add("RUN;");
      String[] out = new String[theCode.size()];
      for(int i=0; i < theCode.size(); i++) out[i] = theCode.get(i);
      return out;
   }
   
  
   
   /** 
    * This gets SAS code for RemoteFileUtils.getMostRecentModifiedTime.
    * @param pathsIn This is a possible empty set of paths to analyze.
    * @param includeDirs Set this to true if the search should include directories.
    * @param excludeRoots This is a possibly null or empty set of path prefixes to exclude.
    * @return A result data set with RC set to the time returned by the remote method.
    */
   public static String[] getMostRecentModifiedTimeCode(List<String> pathsIn,
                                                         boolean includeDirs,
                                                         Set<String> excludeRoots) {
      init();
      //Build a collection of exclude paths to read 'final' size without nulls.
      List<String> nonNullExcludeRoots = new ArrayList<String>();
      if(excludeRoots != null && excludeRoots.size() > 0) {
         for(String curRoot : excludeRoots) {
            // Roots that normalize to null are dropped before the size is taken, so COUNTS matches
            // the values.
            curRoot = IOUtils.normalizePath(curRoot);
            if(curRoot == null) continue;
            nonNullExcludeRoots.add(curRoot);
         }
      }
      //Default to a single blank exclusion if no roots are added.
      if(nonNullExcludeRoots.size() <= 0) {
         nonNullExcludeRoots.add("");
      }
      String declareExcludeSize = Integer.toString(nonNullExcludeRoots.size());
      //Include exclude roots in type/value arrays, this may be all blank.
      int valuesCount = pathsIn.size() + 1 + nonNullExcludeRoots.size();      
      String oneOrZero = includeDirs ? "1" : "0";
      String[] values = new String[valuesCount];
      //Add paths (may be empty)
      int idx=0;
      for(String path : pathsIn) {
         values[idx++] = path;
      }
      //Add includeDirs=1 -> true or 0 -> false
      values[idx++] = oneOrZero;
      //Add exclude roots, there is at least one.
      for(String curExclude : nonNullExcludeRoots) {
         values[idx++] = curExclude;
      }
      List<String> theCode = new ArrayList<String>();
      theCode.add("DATA WORK.IRMFILERESULT;");
      theCode.add("  KEEP RC EXP_NAME EXP_MSG;");
      theCode.add("  LENGTH RC 8;");
      addLauncherSetupCode(theCode, "  ");
      theCode.add("  EXP_NAME=\"\";");
      theCode.add("  EXP_MSG=\"\";");
      theCode.add("  RC=\"\";");
      addSetPersistentAreaOnFileUtils(theCode, "S_TYPES", "S_COUNTS", "S_VALUES");
      //Get array input and output paths
      String array = buildSASArray("TYPES", 
                                    new String[]{String[].class.getName(), Double.TYPE.getName(), String[].class.getName()}, 255);
      theCode.add(array);
      array = buildSASArray("VALUES", values, 255);
      theCode.add(array);
      theCode.add("  ARRAY COUNTS[3] $ 20 (\"" + pathsIn.size() + "\", \"1\", \"" + declareExcludeSize + "\");");          
      theCode.add("  " + LAUNCHER_VAR + ".callLongMethod(\"callStaticLongMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"getMostRecentModifiedTime\", TYPES, COUNTS, VALUES, " + RESULT_VARIABLE + ");");                  
      addLauncherVariableCleanupCode("  ", theCode);
      theCode.add("RUN;");
      String[] out = theCode.toArray(new String[theCode.size()]);
      return out;
   }
   /**
    * This retrieves SAS command to run FileUtils to create new partitioning folders.
    * @param parentFolders The parent folders of the drop zone.
    * @param maxRank The maximum rank to build partitions under.
    * @return The SAS code lines to create the partition folders.
    */
   public static String[] getCreatePartitionFoldersCode(Set<String> parentFolders, int maxRank) {
      init();
      // The last element holds maxRank as text, after all the parent folders. COUNTS tells the
      // remote method that the first parentFolders.size() values are paths and the next one is the
      // rank.
      String[] folders = new String[parentFolders.size()+1];
      int idx=0;
      for(String path : parentFolders) {
         folders[idx++] = path;
      }
      folders[folders.length-1] = Integer.toString(maxRank);                  
      List<String> theCode = new ArrayList<String>();
      theCode.add("DATA WORK.IRMFILERESULT;");
      theCode.add("  KEEP RC EXP_NAME EXP_MSG;");
      theCode.add("  LENGTH RC $ 255 RCTMP 8 ;");
      addLauncherSetupCode(theCode, "  ");
      theCode.add("  EXP_NAME=\"\";");
      theCode.add("  EXP_MSG=\"\";");
      theCode.add("  RC=\"\";");
      addSetPersistentAreaOnFileUtils(theCode, "S_TYPES", "S_COUNTS", "S_VALUES");
      theCode.add(buildSASArray("PATHS", folders, 255));
      theCode.add("  RCTMP=" + maxRank + ";");
      String array = buildSASArray("TYPES", new String[]{String[].class.getName(), Double.TYPE.getName()}, 255);
      theCode.add(array);
      array = buildSASArray("VALUES", folders, 255);
      theCode.add(array);
      // Example: 3 parent folders give a VALUES array of 4 elements and counts 3 and 1.
      theCode.add("  ARRAY COUNTS[2] $ 20 (\"" + parentFolders.size() + "\", \"1\");");          
      theCode.add("  " + LAUNCHER_VAR + ".callStringMethod(\"callStaticStringMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"createPartitionFolders\", TYPES, COUNTS, VALUES, " + RESULT_VARIABLE + ");");
      addLauncherVariableCleanupCode("  ", theCode);
      theCode.add("RUN;");
      String[] out = theCode.toArray(new String[theCode.size()]);
      return out;
   }
   
   /**
    * This returns SAS code to quietly delete a set of files in chunks.
    * @param filesToDelete A list of files to delete.
    * @return A result data set with the KEEP and LENGTH information and RC set by
    * the last deleteQuietly call.
    */
   public static String[] getDeleteQuietlySetCode(List<String> filesToDelete) {
      init();
      int counter=0;
      List<String> codeToRepeat = new ArrayList<String>();
      // #COUNTS# and @VALUES@ are placeholders. Each chunk replaces them with its own array names
      // through replaceDelimtedString.
      codeToRepeat.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"callStaticBooleanMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"deleteQuietly\", TYPES, #COUNTS#, @VALUES@, " + RESULT_VARIABLE + ");");
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " 8 ;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  " + EXCEPTION_NAME_VAR + "=\"\";");
      codeList.add("  " + EXCEPTION_MSG_VAR + "=\"\";");
      String array = buildSASArray("TYPES", 
                                    new String[]{String[].class.getName()}, 255);
      codeList.add(array);
      int curIdx=0;
      // Each chunk uses two new names from the counter, values first and count second. For
      // example, the first chunk is A and B, and the second is C and D, so no array is declared
      // twice in the step.
      do {
         String valuesArrayName = getNextArrayName(counter++);
         String countArrayName = getNextArrayName(counter++);
         curIdx = buildSASArrayAndRepeatCode(codeList, codeToRepeat, '#', '@', curIdx, countArrayName, valuesArrayName, filesToDelete, 255, "  ");
      }while(curIdx > 0);
      //Run
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      String[] out = new String[codeList.size()];
      for(int i=0; i < codeList.size(); i++) out[i] = codeList.get(i);
      return out;
   }
   
   /**
    * This returns SAS code to find all live ETL roots.
    * @param rootsToCheck A non-null set of FA roots to check, the 'input_area' folder
    * under each FA root is checked.
    * @return  A result data set with RC set to each input area path for which the
    * launcher returned true.
    */
   public static String[] getLiveETLRootsCode(Set<String> rootsToCheck) {
      init();      
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " $ 255 TMPRC 8;");
      codeList.add("  RC=\"\";");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  " + EXCEPTION_NAME_VAR + "=\"\";");
      codeList.add("  " + EXCEPTION_MSG_VAR + "=\"\";");
      // Each root is checked at its input_area subfolder. Only roots for which the launcher
      // returned 1 produce a row.
      for(String curFARoot : rootsToCheck) {
         String curIARoot = IOUtils.normalizePath(curFARoot + "/" + "input_area");
         codeList.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"FileUtils_addLiveETLRoot\", \"" + curIARoot + "\", TMPRC);");
         //Only output roots for which the launcher returned true.
         codeList.add("  IF TMPRC = 1 THEN");
         codeList.add("    DO;");
         codeList.add("      " + RESULT_VARIABLE + "=\"" + curIARoot + "\";");         
         codeList.add("      OUTPUT;");
         codeList.add("    END;");
      }
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      return codeList.toArray(new String[codeList.size()]);
   }
   /**
    * This will return SAS code that calls copyDataFromIAsToFAs for each IA root.
    * @param iaRootsToLoad A possibly empty set of IA roots to copy to FAs.
    * @return A result data set with one row per IA root with the return code and any exception.
    */   
   public static String[] getCopyDataFromIAsToFAsCode(List<String> iaRootsToLoad) {
      init();
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " 8 ;");
      codeList.add("  LENGTH " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  ARRAY A_TYPES[1] $ 255 (" + QUOTED_STRING_NAME + ");");
      codeList.add("  ARRAY A_VALUES[1] $ 255 (\"\");");
      addSingleCountArray(codeList, "A_COUNTS", 1, "  ");
      // Exception fields are cleared for each root, so a row only carries an exception from its
      // own call. One row is output per root whether it succeeded or failed.
      for(String curIaRoot : iaRootsToLoad) {
         codeList.add("  A_VALUES[1]=\"" + curIaRoot + "\";");      
         codeList.add("  " + EXCEPTION_NAME_VAR + "=\"\";");
         codeList.add("  " + EXCEPTION_MSG_VAR + "=\"\";");      
         codeList.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"callStaticBooleanMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"copyDataFromIAsToFAs\", A_TYPES, A_COUNTS, A_VALUES, " + RESULT_VARIABLE + ");");                  
         codeList.add("  IF " + RESULT_VARIABLE + " ^= 1 THEN");
         codeList.add("    DO;");
         codeList.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", " + EXCEPTION_NAME_VAR + ");");
         codeList.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", " + EXCEPTION_MSG_VAR + ");");
         codeList.add("      OUTPUT;");
         codeList.add("    END;");
         codeList.add("  ELSE");
         codeList.add("    DO;");
         codeList.add("      OUTPUT;");
         codeList.add("    END;");
      }
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      return codeList.toArray(new String[codeList.size()]);
   }
   /**
    * This returns the code to list the file paths found under the given IA roots.
    * @param iaRoots A collection of IA roots to scan.
    * @return SAS code.
    */
   public static String[] getFilePathSetInIAsAndFAsCode(List<String> iaRoots) {
      init();
      List<String> codeList = new ArrayList<String>();
      //Create the outer context.
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " $ 255 NPATHS 8;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  " + EXCEPTION_NAME_VAR + "=\"\";");
      codeList.add("  " + EXCEPTION_MSG_VAR + "=\"\";");
      //Clear the cached input area files.
      codeList.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticNoArgVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"clearAllInputAreaFiles\");");
      //Create all the input set.
      codeList.add("  ARRAY A_TYPES[1] $ 20 (\"" + String.class.getName() + "\");");
      codeList.add("  ARRAY A_VALUES[1] $ 255 (\"\");");
      codeList.add("  ARRAY A_COUNTS[1] $ 20 (\"1\");");
      for(String curIaRoot : iaRoots) {      
         codeList.add("  A_VALUES[1]=\"" + curIaRoot + "\";");
         codeList.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"addInputAreaFiles\", A_TYPES, A_COUNTS, A_VALUES);");                  
      }
      //Main body of work.
      codeList.add("  A_TYPES[1]=\"" + Double.TYPE.getName() + "\";");
      codeList.add("  " + LAUNCHER_VAR + ".callIntMethod(\"callStaticNoArgIntegerMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"getCountOfFilesInInputAreas\",  NPATHS);");
      codeList.add("  DO I = 1 TO NPATHS;");
      codeList.add("    A_VALUES[1]=I;");
      codeList.add("    " + LAUNCHER_VAR + ".callStringMethod(\"callStaticStringMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"getInputAreaFilePath\", A_TYPES, A_COUNTS, A_VALUES, " + RESULT_VARIABLE + ");");
      codeList.add("    OUTPUT;");
      codeList.add("  END;");
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      return codeList.toArray(new String[codeList.size()]);
   }
   
   /**
    * This returns code to delete the live etl status and log files.
    * @param filesToDeleteDir The folder which contains the live etl status and log files.
    * @return A single row data set with the combined delete status in RC.
    */
   public static String[] getRemoveLiveEtlStatusAndLogFilesCode(String filesToDeleteDir) {
      init();
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " 8 TMPRC 8;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  EXP_NAME=\"\";");
      codeList.add("  EXP_MSG=\"\";");
      codeList.add("  ARRAY A_TYPES[1] $ 20 (\"" + String.class.getName() + "\");");
      codeList.add("  ARRAY A_VALUES[1] $ 255 (\"\");");
      codeList.add("  ARRAY A_COUNTS[1] $ 20 (\"1\");");
      // RC starts missing so that the first delete result is taken as it is. After that, any later
      // 0 forces RC to 0.
      codeList.add("  RC = .;");
      //Remove last_live_etl.success.txt
      String pathSuccess = IOUtils.normalizePath(filesToDeleteDir + "/" + "last_live_etl.success.txt");
      codeList.add("  A_VALUES[1] = \"" + pathSuccess + "\";");
      codeList.add("    " + LAUNCHER_VAR + ".callBooleanMethod(\"callStaticBooleanMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"deleteQuietly\", A_TYPES, A_COUNTS, A_VALUES, TMPRC);");
      // Example: results 1, 0, 1 give RC 0, and results 1, 1, 1 give RC 1. One failed delete marks
      // the whole row as failed.
      codeList.add("  IF RC = . THEN");
      codeList.add("    DO;");
      codeList.add("      RC = TMPRC;");
      codeList.add("    END;");
      codeList.add("  ELSE IF TMPRC = 0 THEN");
      codeList.add("    DO;");
      codeList.add("      RC = TMPRC;");
      codeList.add("    END;");
      //Remove last_live_etl.error.txt
      String pathError = IOUtils.normalizePath(filesToDeleteDir + "/" + "last_live_etl.error.txt");
      codeList.add("  A_VALUES[1] = \"" + pathError + "\";");
      codeList.add("    " + LAUNCHER_VAR + ".callBooleanMethod(\"callStaticBooleanMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"deleteQuietly\", A_TYPES, A_COUNTS, A_VALUES, TMPRC);");
      codeList.add("  IF RC = . THEN");
      codeList.add("    DO;");
      codeList.add("      RC = TMPRC;");
      codeList.add("    END;");
      codeList.add("  ELSE IF TMPRC = 0 THEN");
      codeList.add("    DO;");
      codeList.add("      RC = TMPRC;");
      codeList.add("    END;");
      //Remove last_live_etl.log
      String pathLog = IOUtils.normalizePath(filesToDeleteDir + "/" + "last_live_etl.log");
      codeList.add("  A_VALUES[1] = \"" + pathLog + "\";");
      codeList.add("    " + LAUNCHER_VAR + ".callBooleanMethod(\"callStaticBooleanMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"deleteQuietly\", A_TYPES, A_COUNTS, A_VALUES, TMPRC);");
      codeList.add("  IF RC = . THEN");
      codeList.add("    DO;");
      codeList.add("      RC = TMPRC;");
      codeList.add("    END;");
      codeList.add("  ELSE IF TMPRC = 0 THEN");
      codeList.add("    DO;");
      codeList.add("      RC = TMPRC;");
      codeList.add("    END;");
      codeList.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      return codeList.toArray(new String[codeList.size()]);
   }
   
   /**
    * Inserts escapeChar before every occurrence of specialChar. Searching resumes two characters
    * later to step over both the inserted character and the matched one. For example, with a quote
    * escaped by a quote, it's becomes it''s, which a single-quoted SAS string reads back as it's.
    */
   private static String escapeSpecialSASCharacter(String in, String specialChar, char escapeChar) {
      if(in == null) return null;
      if(in.length() <= 0) return in;
      StringBuffer tmp = new StringBuffer(in);
      int idx = tmp.indexOf(specialChar);
      if(idx < 0) return in;
      while(idx >= 0) {
         tmp.insert(idx, escapeChar);
         idx = tmp.indexOf(specialChar, idx+2);
      }
      String out = tmp.toString();
      return out;   
   }
   /**
    * This will return SAS code to write the live etl status file.
    * @param irRoot The root path passed to writeLiveETLStatusFile.
    * @param success True if the etl job was successful.
    * @param msgs A non-null list of messages to add to the file, null elements are written as empty.
    * @return The code to write the ETL status file.
    */
   public static String[] getWriteLiveETLStatusFileCode(String irRoot, boolean success, List<String> msgs) {
      init();
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " 8;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  RC = 1;");
      codeList.add("  EXP_NAME=\"\";");
      codeList.add("  EXP_MSG=\"\";"); 
      codeList.add("  ARRAY S_TYPE[1] $ 20 (" + QUOTED_STRING_NAME + ");");
      codeList.add("  ARRAY S_VALUE[1] $ 255 (\"\");");
      codeList.add("  ARRAY S_COUNT[1] $ 20 (\"1\");");
      // Old messages are cleared before the new ones are added. Otherwise messages from a previous
      // call would end up in the file.
      codeList.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticNoArgVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"clearETLStatusFileMessages\");");
      for(String curMsg : msgs) {
         // A null message becomes an empty string, so the message count matches the list size.
         curMsg = curMsg == null ? "" : curMsg;
         // Messages are placed inside single quotes below, so embedded single quotes must be
         // doubled.
         curMsg = escapeSpecialSASCharacter(curMsg, "'", '\'');
         codeList.add("  S_VALUE[1]=\'" + curMsg + "\';");
         codeList.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"addETLStatusFileMessage\", S_TYPE, S_COUNT, S_VALUE);");
      }
      codeList.add("  ARRAY A_TYPES[2] $ 20 (\"" + String.class.getName() + "\" \"" + Double.TYPE.getName() + "\");");
      // The success flag is sent as a primitive double, 1 or 0.
      String quotedOneOrZero = success ? QUOTED_ONE : "\"0\"";
      codeList.add("  ARRAY A_VALUES[2] $ 255 (\"" + irRoot + "\" " + quotedOneOrZero + " );");
      codeList.add("  ARRAY A_COUNTS[1] $ 20 (\"1\");");
      codeList.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"writeLiveETLStatusFile\", A_TYPES, A_COUNTS, A_VALUES);");                        
      codeList.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      String[] out = codeList.toArray(new String[codeList.size()]);
      return out;
   }
   
   /**
    * This generates code to create a blank federated area.
    * @param faName This is the federated area name
    * @param destFolder The new root for the federated area.
    * @return A result data set with RC set by createBlankFederatedArea.
    */
   public static String[] getCreateBlankFederatedArea(String faName, String destFolder) {
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " 8;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  RC = 1;");
      codeList.add("  EXP_NAME=\"\";");
      codeList.add("  EXP_MSG=\"\";");
      codeList.add("  ARRAY A_TYPES[2] $ 20 (\"" + String.class.getName() + "\" \"" + String.class.getName() + "\");");
      codeList.add("  ARRAY A_VALUES[2] $ 255 (\"" + faName + "\" \"" + destFolder + "\" );");
      codeList.add("  ARRAY A_COUNTS[1] $ 20 (\"1\");");
      codeList.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"callStaticBooleanMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"createBlankFederatedArea\", A_TYPES, A_COUNTS, A_VALUES, " + RESULT_VARIABLE + ");");                  
      codeList.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      String[] out = codeList.toArray(new String[codeList.size()]);
      return out;
   }
   /**
    * This returns the SAS code to call touch with an array of paths.
    * @param paths A non-null, non-empty array of files to touch.
    * @return A result dataset with RC set by the touch call.
    */
   public static String[] getFileUtilsTouchCode(String[] paths) {
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " 8 ;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  RC = 1;");
      codeList.add("  EXP_NAME=\"\";");
      codeList.add("  EXP_MSG=\"\";");
      codeList.add("  ARRAY A_TYPES[1] $ 20 (\"" + String[].class.getName() + "\");");
      codeList.add("  ARRAY A_COUNTS[1] $ 20 (\"1\");");
      //Create the array with all the paths.
      String array = buildSASArray("A_VALUES", paths, 255);
      codeList.add(array);      
      codeList.add("  " + LAUNCHER_VAR + ".callBooleanMethod(\"callStaticBooleanMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"touch\", A_TYPES, A_COUNTS, A_VALUES, " + RESULT_VARIABLE + ");");                        
      codeList.add("  OUTPUT;");
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");      
      String[] out = codeList.toArray(new String[codeList.size()]);
      return out;
   }
   /**
    * This returns SAS code that generates a ZIP file from a folder.
    * @param  faRootPath The root path to extract the files to include in the ZIP file
    * @param targetZipFilePath This is the fully qualified path to the ZIP file to create.
    * @param digestType The digest type passed to the remote method.
    * @param includeSASDataSet True to include SAS data sets.
    * @param compressionLevel This is the ZIP compression level.
    * @return A result dataset with RC, and the exception name and message when RC is negative.
    */

   public static String[] getCreateZipFileFromFolder(String faRootPath, String targetZipFilePath, String digestType, boolean includeSASDataSet, int compressionLevel) {
      init();      
      String oneOrZero = includeSASDataSet ? "1" : "0";
      String clevel = Integer.toString(compressionLevel);
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " 8 " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  RC = 0;");
      codeList.add("  EXP_NAME=\"\";");
      codeList.add("  EXP_MSG=\"\";");
      codeList.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticNoArgVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"clearExceptions\");");
      // Five arguments, three strings and two doubles, are passed with a count array of a single
      // 1.
      codeList.add("  ARRAY A_TYPES[5] $ 20 (" + QUOTED_STRING_NAME + " " + QUOTED_STRING_NAME + " " + QUOTED_STRING_NAME + " " + QUOTED_DOUBLE_NAME + " " + QUOTED_DOUBLE_NAME + ");");
      codeList.add("  ARRAY A_VALUES[5] $ 255 (\"" + faRootPath + "\" \"" + targetZipFilePath + "\" \"" + digestType + "\" \"" + oneOrZero + "\" \"" + clevel + "\");");
      codeList.add("  ARRAY A_COUNTS[1] $ 20 (\"1\");");
      codeList.add("  " + LAUNCHER_VAR + ".callIntMethod(\"callStaticIntegerMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"createZipFileFromFolder\", A_TYPES, A_COUNTS, A_VALUES, " + RESULT_VARIABLE + ");");                  
      codeList.add("  IF RC < 0 THEN");
      codeList.add("    DO;");
      codeList.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", " + EXCEPTION_NAME_VAR + ");");
      codeList.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", " + EXCEPTION_MSG_VAR + ");");
      codeList.add("      OUTPUT;");
      codeList.add("    END;");
      codeList.add("  ELSE");
      codeList.add("    DO;");
      codeList.add("      OUTPUT;");
      codeList.add("    END;");
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      
      String[] out = codeList.toArray(new String[codeList.size()]);
      return out;
   }
   /**
    * This returns SAS code to create a target folder from a ZIP file.
    * @param srcZipFilePath The fully qualified path to the ZIP file to extract.
    * @param destFolderPath The fully qualified path to which the ZIP file are extracted to.
    * @param clearDestFolderIn Set this to true to clear the destination folder for the unzipped files.
    * @param allowInvalidFAImportIn True to allow the import of invalid federated areas.
    * @param faIds The list of existing ids in the system
    * @param faRootPaths The list of existing fa root paths in the system
    * @return A result dataset with RC, and the exception name and message when RC is negative.
    */
   public static String[] getCreateFolderFromZipFile(String srcZipFilePath, String destFolderPath, boolean clearDestFolderIn, boolean allowInvalidFAImportIn, String[] faIds, String[] faRootPaths) {
      init();
      String clearDestFolderInOneOrZero = clearDestFolderIn ? "1" : "0";
      String allowInvalidFAImportInOneOrZero = allowInvalidFAImportIn ? "1" : "0";
      List<String> codeList = new ArrayList<String>();
      codeList.add("DATA WORK.IRMFILERESULT;");
      codeList.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      codeList.add("  LENGTH " + RESULT_VARIABLE + " 8 " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255;");
      addLauncherSetupCode(codeList, "  ");
      codeList.add("  RC = 0;");
      codeList.add("  EXP_NAME=\"\";");
      codeList.add("  EXP_MSG=\"\";");
      codeList.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticNoArgVoidMethod\", \"" + REMOTE_FILE_UTILS_CLASS + "\", \"clearExceptions\");");
      //Build up arrays for FA ids and roots.
      String faIdsArray = buildSASArray("FAIDS", faIds, 32);
      codeList.add(faIdsArray);
      String faRootsArray = buildSASArray("FAROOTS", faRootPaths, 300);
      codeList.add(faRootsArray);      
      codeList.add("  " + LAUNCHER_VAR + ".callIntMethod(\"FileUtils_createFolderFromZipFile\", \"" + srcZipFilePath + "\", \"" + destFolderPath + 
                               "\", " + clearDestFolderInOneOrZero + ", " + allowInvalidFAImportInOneOrZero +", FAIDS, FAROOTS, " + RESULT_VARIABLE + ");");                  
      codeList.add("  IF RC < 0 THEN");
      codeList.add("    DO;");
      codeList.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", " + EXCEPTION_NAME_VAR + ");");
      codeList.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", " + EXCEPTION_MSG_VAR + ");");
      codeList.add("      OUTPUT;");
      codeList.add("    END;");
      codeList.add("  ELSE");
      codeList.add("    DO;");
      codeList.add("      OUTPUT;");
      codeList.add("    END;");
      addLauncherVariableCleanupCode("  ", codeList);
      codeList.add("RUN;");
      
      String[] out = codeList.toArray(new String[codeList.size()]);
      return out;
   }
   /**
    * This will generate SAS code to append lines to a file by using the launcher method
    * appendLinesToTargetFile. A result data set with RC=0 and EXP_NAME/EXP_MSG is filled
    * on failure to append the lines.
    * @param listIn The result data list to fill.
    * @param filePath The file to write to.
    * @param lines The lines to append.
    * @param encoding The encoding to use with the new files.
    * @param keepLeadingWhiteSpace True to keep leading whitespace.
    */
    public static void getSymbolicLinkAppendLinesToTargetFileCode(List<String> listIn, 
                                                                  String filePath,
                                                                  List<String> lines,
                                                                  String encoding,
                                                                  boolean keepLeadingWhiteSpace) {
      init();
      // A null or empty list gives a row with RC 0 without starting the launcher.
      int nLines = lines == null ? 0 : lines.size();
      if(nLines <= 0) {
         logger.debug("No lines to append, returning empty result data set with result set to zero.");
         listIn.add("DATA WORK.IRMFILERESULT;");
         listIn.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
         listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255;");
         listIn.add("  RC= 0;");
         listIn.add("  EXP_NAME=\"\";");
         listIn.add("  EXP_MSG=\"\";");
         listIn.add("RUN;");
         return;
      }
      logger.debug("Generating code to append " + Integer.toString(nLines) +
                     " to file '" + filePath + "'.");      
      listIn.add("DATA WORK.IRMFILERESULT;");
      listIn.add("  KEEP " + RESULT_VARIABLE + " " + EXCEPTION_NAME_VAR + " " + EXCEPTION_MSG_VAR + ";");
      listIn.add("  LENGTH " + RESULT_VARIABLE + " 8 " + EXCEPTION_NAME_VAR + " $ 255 " + EXCEPTION_MSG_VAR + " $ 255 KEEPWS 8;");
      addLauncherSetupCode(listIn, "  ");
      String zeroOrOne = keepLeadingWhiteSpace ? "1" : "0";
      listIn.add("  KEEPWS=" +  zeroOrOne + ";");      
      listIn.add("  RC= 0;");
      listIn.add("  EXP_NAME=\"\";");
      listIn.add("  EXP_MSG=\"\";");
      //Clear the SymbolicLink class exceptions.
      listIn.add("  " + LAUNCHER_VAR + ".callVoidMethod(\"callStaticNoArgVoidMethod\", \"" + REMOTE_SYMBOLICLINK_CLASS + "\", \"clearExceptions\");");
      buildSASArrayOfRequiredSizeAndInitialize("LINES", lines, 255, 2, listIn, true);
      // The file path and encoding are placed in single quotes, so a single quote in either would
      // end the SAS string.
      listIn.add("  " + LAUNCHER_VAR + ".callIntMethod(\"appendLinesToTargetFile\", '" +  filePath +
                    "', LINES, '" + encoding + "', KEEPWS, " + RESULT_VARIABLE + ");");     
      listIn.add("  IF RC = 0 THEN");
      listIn.add("    DO;");
      listIn.add("      " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionName\", " + EXCEPTION_NAME_VAR + ");");
      // RC 0 without an exception name is not treated as a failure.
      listIn.add("      IF LENGTH(" + EXCEPTION_NAME_VAR + ") > 1 THEN");
      listIn.add("        DO;");
      listIn.add("          " + LAUNCHER_VAR + ".callStringMethod(\"getExceptionMessage\", " + EXCEPTION_MSG_VAR + ");");
      listIn.add("            OUTPUT;");
      addLauncherVariableCleanupCode("            ", listIn);
      listIn.add("          STOP;");
      listIn.add("        END;");
      listIn.add("    END;");            
      addLauncherVariableCleanupCode("  ", listIn);
      listIn.add("RUN;");
   }   
   
}
