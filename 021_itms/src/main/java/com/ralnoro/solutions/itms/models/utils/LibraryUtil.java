/*
 * Builds SAS program text that creates the physical storage behind a library, and finds random
 * suffixes that make new library names and librefs unique. The createPhysicalLibrary overloads
 * reduce the OS string to a short code and choose a generator. Windows and Unix get one DATA step
 * that creates each directory level with dcreate. The "OS" code gets a macro that allocates a
 * dataset through the libname function, unless the path starts with '/'. The suffix searches draw
 * numbers from getRandomSuffix and build a name through the resource bundle, or a libref cut to
 * eight characters, then retry until the checks against the folder and the server's data packages
 * pass.
 */
package com.ralnoro.solutions.itms.models.utils;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class LibraryUtil {
	/**
	 * Shared by all calls; getLibraryName formats its message keys from this bundle.
	 */
	private static PluginResourceBundle bundle = new PluginResourceBundle(LibraryUtil.class);
	// Action macro variable names used for logging action status messages
	public static String RCMACNAME = "action_rc";
	/**
	 * createDirectoryBasedLibrary writes this name into its call symput. The "OS" generator writes
	 * ACTION_RC and ACTION_MSG literally and does not read these fields.
	 */
	public static String MSGMACNAME = "action_msg";
	/**
	 * These codes are compared case-insensitively after an OS string longer than three characters
	 * is cut to three. So "Windows" becomes "WIN" and matches "Win", "os" matches "OS", but
	 * "OS/390" becomes "OS/" and falls through to the Unix branch.
	 */
	public static String OPERATING_SYSTEM_ZOS = "OS";
	public static String OPERATING_SYSTEM_UNIX = "Unix";
	public static String OPERATING_SYSTEM_WIN = "Win";

	/**
	 * The path comes from the library's first using package and is null when that package is not a
	 * Directory; only the "OS" generator turns a null path into an empty program.
	 */
	public static String createPhysicalLibrary(SASLibrary library, String OS)
			throws RemoteException {
		String path = getLibraryPath(library);
		return createPhysicalLibrary(library.getLibref(), path, OS);
	}

	public static String createPhysicalLibrary(SASLibrary library, String OS,
			String device, String noOfVolumes, String primary, String secondary)
			throws RemoteException {
		String path = getLibraryPath(library);
		return createPhysicalLibrary(library.getLibref(), path, OS, device,
				noOfVolumes, primary, secondary);
	}

	/**
	 * 
	 * @param libRefName
	 * @param libPath
	 *            - Directory to be created
	 * @param os
	 * @return String with code to create phisical library on target environment
	 */
	public static String createPhysicalLibrary(String libRefName,
			String libPath, String os) {
		// os must be non-null. Any code other than Win or OS, for example "Linux" cut to "LIN",
		// produces the Unix program.
		if (os.length() > 3)
			os = os.substring(0, 3).toUpperCase(Locale.US);
		if (OPERATING_SYSTEM_WIN.equalsIgnoreCase(os))
			return createWindowsLibrary(libPath);
		if (OPERATING_SYSTEM_ZOS.equalsIgnoreCase(os))
			return createMVSPhysicalLibrary(libRefName, libPath);
		return createUnixLibrary(libPath);
	}

	public static String createPhysicalLibrary(String libRefName,
			String libPath, String os, String device, String noOfVolumes,
			String primary, String secondary) {
		if (os.length() > 3)
			os = os.substring(0, 3).toUpperCase(Locale.US);
		if (OPERATING_SYSTEM_WIN.equalsIgnoreCase(os))
			return createWindowsLibrary(libPath);
		if (OPERATING_SYSTEM_ZOS.equalsIgnoreCase(os)) {
			// If device, primary or secondary is missing, the plain allocation is used and the
			// other options are dropped; noOfVolumes is not checked because the full generator
			// treats it as optional.
			if (device == null || primary == null || secondary == null) {
				return createMVSPhysicalLibrary(libRefName, libPath);
			} else {
				return createMVSPhysicalLibrary(libRefName, libPath, device,
						noOfVolumes, primary, secondary);
			}

		}
		return createUnixLibrary(libPath);
	}

	/**
	 * The backslash delimiter makes the DATA step split the path on '\'.
	 */
	private static String createWindowsLibrary(String libPath) {
		String delimiter = "\\";
		return createDirectoryBasedLibrary(libPath, delimiter);
	}

	/**
	 * The forward slash delimiter is also used for HFS paths under the "OS" code.
	 */
	private static String createUnixLibrary(String libPath) {
		String delimiter = "/";
		return createDirectoryBasedLibrary(libPath, delimiter);
	}

	/**
	 * 
	 * @param libPath
	 *            - Directory to be created
	 * @param delimiter
	 *            - System dependent delimiter that is used to separate
	 *            directories
	 * @return String with code for the SAS program to be executed
	 */
	public static String createDirectoryBasedLibrary(String libPath,
			String delimiter) {
		// The generated step splits targetdir on the delimiter and never creates the root part; it
		// checks or creates each deeper level in turn. For "/opt/sas/lib" the root is "/opt/", so
		// it creates "/opt/sas", then "/opt/sas/lib", and stops when scan(…,4) is blank. A leading
		// doubled delimiter, as in "\\host\share\x", keeps "\\host\" as the root, because SAS
		// repeat(d,1) yields two copies of d. The loop also stops after scan position 999.
		StringBuffer sb = new StringBuffer(256);
		// In the DATA step, intended and resultdir hold up to 1024 characters and each path
		// segment up to 39. rootdir is sized to the Java string length, which still counts a quote
		// once even though it is doubled in the literal.
		sb.append("data _null_; \n")
				.append("length action_msg resultdir intended $ 1024 nextsubdir $ 39;\n")
				.append("delimiter='").append(delimiter).append("'; \n")
				// single quotes are doubled to keep the SAS string literal intact
				.append("targetdir='").append(libPath.replace("'", "''")).append("'; \n")
				.append("length rootdir $").append(libPath.length())
				.append(";\n")
				.append("if substr(targetdir,1,2)=repeat(delimiter,1) then \n")
				.append("rootdir=repeat(delimiter,1)||scan(targetdir,1,delimiter)||delimiter; \n")
				.append("else if substr(targetdir,1,1)=delimiter then \n")
				.append("rootdir=delimiter||scan(targetdir,1,delimiter)||delimiter;\n")
				.append("else rootdir=scan(targetdir,1,delimiter)||delimiter;\n")
				.append("nextsubdir=scan(targetdir,2,delimiter);\n")
				.append("moreToDo=1;\n")
				.append("do i=3 to 999 while(moreToDo);\n")
				.append("intended=trim(rootdir)||trim(nextsubdir);\n")
				.append("if fileexist(trim(intended)) then putlog intended ' already exists';\n")
				.append("else do;\n")
				.append("   putlog 'Attempting to create ' intended;\n")
				.append("resultdir=dcreate(trim(nextsubdir),trim(rootdir));\n")
				.append("action_msg=sysmsg();\n")
				.append("if fileexist(trim(intended)) and resultdir^=' ' then putlog 'Created directory ' resultdir; \n")
				.append("else putlog action_msg;\n").append("end;\n")
				.append("rootdir=trim(rootdir)||trim(nextsubdir)||delimiter;\n")
				.append("nextsubdir=scan(targetdir,i,delimiter);\n")
				.append("if nextsubdir=' ' then moreToDo=0;\n").append("end; \n").append("call symput('")
				.append(MSGMACNAME)
				.append("',action_msg); \n")
				.append("stop;\n")
				.append("run;\n")
				.append("%put action_msg=&action_msg;\n");

		return sb.toString();
	}

	public static String createMVSPhysicalLibrary(SASLibrary library)
			throws RemoteException {
		return createMVSPhysicalLibrary(library.getLibref(),
				getLibraryPath(library));
	}

	/**
	 * The nulls mean the allocation gets only BASE and DISP=(NEW,CATLG), with no UNIT or SPACE.
	 */
	public static String createMVSPhysicalLibrary(String libref, String path) {
		return createMVSPhysicalLibrary(libref, path, null, null, null, null);
	}

	public static String createMVSPhysicalLibrary(String libref, String path,
			String device, String noOfVolumes, String primary, String secondary) {
		// A null path yields an empty program, so the caller runs nothing.
		if (path == null) {
			return "";
		}
		// A path beginning with '/' is a directory in the hierarchical file system, so the Unix
		// directory step is generated instead of a dataset allocation.
		if (isHFSLibrary(path)) {
			return createUnixLibrary(path);
		}
		StringBuffer sb = new StringBuffer(256);
		// The macro first tries to assign the libref to an existing dataset and skips to EXIT when
		// that returns 0. Otherwise it allocates a new cataloged one. A positive return code is
		// copied into ACTION_RC and the system message into ACTION_MSG. Both are printed only on
		// the allocation path. EXIT always clears the libref again.
		sb.append("%MACRO TEMP;\n")
				.append("%GLOBAL ACTION_RC;\n")
				.append("%GLOBAL ACTION_MSG;\n")
				.append("%LET ACTION_RC=0;\n")
				.append("%LET ACTION_MSG=0;\n")
				.append("%LET syslibrc=%sysfunc(libname(")
				.append(libref)
				.append(",")
				.append(path.trim())
				.append("));\n")
				.append("%IF &syslibrc eq 0 %then %goto EXIT;\n")
				.append("%LET syslibrc=%sysfunc(libname(")
				.append(libref)
				.append(",")
				.append(path.trim()).append(",BASE,DISP=(NEW,CATLG)");
		// The device X with "2" volumes appends " UNIT=(X,2)"; without a volume count it appends "
		// UNIT=X".
		if (ModelsUtils.isNotNullAndEmpty(device)) {
			if (ModelsUtils.isNotNullAndEmpty(noOfVolumes)) {
				sb.append(" UNIT=(").append(device).append(",")
						.append(noOfVolumes).append(")");

			} else {
				sb.append(" UNIT=").append(device);
			}
		}
		// Primary 10 and secondary 5 append " SPACE=(CYL,(10,5))". A secondary without a primary
		// is ignored.
		if (ModelsUtils.isNotNullAndEmpty(primary)) {
			sb.append(" SPACE=(CYL,(").append(primary);
			if (ModelsUtils.isNotNullAndEmpty(secondary)) {
				sb.append(",").append(secondary);
			}
			sb.append("))");
		}
		// Closes the options string and the libname call that were opened before the optional UNIT
		// and SPACE parts.
		sb.append("));\n")
				.append("%IF &SYSLIBRC GT 0 %THEN %DO;\n")
				.append("%LET ACTION_RC=&SYSLIBRC;\n")
				.append("%LET ACTION_MSG=%SYSFUNC(SYSMSG());\n")
				.append("%END;\n")
				.append("%PUT ACTION_RC=&ACTION_RC;\n")
				.append("%PUT ACTION_MSG=&ACTION_MSG;\n")
				.append("%EXIT: \n")
				.append("%LET SYSLIBRC=%sysfunc(libname(").append(libref)
				.append(")); \n").append("%MEND;\n").append("%TEMP;\n");
		return sb.toString();
	}

	// returns a random number as String that is between 0 and 9998
	private static String getRandomSuffix() {
		// nextInt(9999) returns 0 to 9998, so the suffix has one to four digits with no padding;
		// that width decides how much of a libref prefix survives the eight-character cut.
		Random rand = new Random();
		int randomInt = Math.abs(rand.nextInt( 9999));
		String randomStr = Integer.toString(randomInt);
		return randomStr;
	}

	/**
	 * 
	 * @param fmtLibraryNameKey
	 *            - resource key of a simple predefined library name that has
	 *            random number param {0} in it
	 * @param randomSuffix
	 * 			  - a random number that is used to differentiate one library from another
	 * @return - simple name that has been constructed out of a fixed prefix
	 *         resource key and random number
	 */

	public static String getLibraryName(String fmtLibraryNameKey, String randomSuffix) {
		return getLibraryName(fmtLibraryNameKey, null, randomSuffix);
	}
	
	/**
	 * 
	 * @param fmtLibraryNameKey
	 *            - resource key of a simple predefined library name that has
	 *            random number param {1} in it
	 * @param prefixLibraryName
	 * 			  - to be used if it is necessary to construct one name out of another
	 * @param randomSuffix
	 * 			  - a random number that is used to differentiate one library from another
	 * @return - imple name that has been constructed out of a fixed prefix
	 *         resource key and random number
	 */

	public static String getLibraryName(String fmtLibraryNameKey, String prefixLibraryName, String randomSuffix) {		
		// The prefix, when given, is passed before the suffix as message arguments, so the key's
		// pattern decides where each appears.
		if (prefixLibraryName != null) {
			return bundle.messageString(fmtLibraryNameKey, prefixLibraryName,
					randomSuffix);
		}
		return bundle.messageString(fmtLibraryNameKey, randomSuffix);
	}

	/**
	 * searches if library name is unique in given folder and data packages list
	 * 
	 * @param libraryName
	 * @param tree
	 *            parent folder
	 * @param serverContext
	 *            server context providing the list of sas library objects
	 * @return boolean value
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static boolean isLibraryNameUnique(String libraryName, Tree tree,
			ServerContext serverContext) throws RemoteException, MdException {

		// The data package list is fetched on every call, so each retry in the suffix loops asks
		// the server again.
		List dataPackageList = serverContext.getDataPackages(true);
		return isLibraryNameUniqueUsingDataPackages(libraryName, tree,
				dataPackageList);
	}

	/**
	 * checks that the library name is unique in the given folder and not used
	 * by any library in the data packages list
	 * 
	 * @param libraryName
	 * @param tree
	 * @param dataPackageList
	 * @return boolean value
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static boolean isLibraryNameUniqueUsingDataPackages(
			String libraryName, Tree tree,
			List dataPackageList) throws RemoteException, MdException {
		// The folder check runs only when tree is non-null. The package scan runs only if the name
		// passed it and compares names case-insensitively. Entries that are not SASLibrary are
		// skipped, and a null list counts as unique.
		boolean bValidated = true;
		if (tree != null) {
			if (!(WsMetadataNameUtil.isNameUniqueInFolder(libraryName, tree, "Library"))) {
				bValidated = false;
			}
		}

		if (bValidated) {
			if (dataPackageList != null) {
				for (int i = 0; i < dataPackageList.size(); i++) {
					Object obj = dataPackageList.get(i);
					if (obj instanceof SASLibrary) {
						SASLibrary sasLib = (SASLibrary) obj;
						if (sasLib.getName().equalsIgnoreCase(libraryName)) {
								bValidated = false;
								break;
						}
					}
				}
			}
		}
		return bValidated;
	}

	/**
	 * 
	 * @param libRef
	 * @param tree
	 * @param wsAppServer
	 *            application server whose server context is searched.
	 * @return boolean value
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static boolean isLibRefUnique(String libRef, Tree tree, WsAppServer wsAppServer)
			throws RemoteException, MdException {
		ServerContext serverContext = wsAppServer.getServerContext();
		return isLibRefUnique(libRef, tree, serverContext);
	}

	/**
	 * 
	 * @param libRef
	 * @param tree
	 * @param server
	 *            server context of the server.
	 * @return boolean value
	 * @throws RemoteException
	 * @throws MdException
	 */

	public static boolean isLibRefUnique(String libRef, Tree tree,
			ServerContext server) throws RemoteException, MdException {
		List dataPackageList = server.getDataPackages(true);
		return isLibRefUniqueUsingDataPackages(libRef, tree,
				dataPackageList);
	}
	
	/**
	 * checks that no library in the data packages list uses the libref
	 * 
	 * @param libRef
	 * @param tree
	 * @param dataPackageList
	 * @return boolean value
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static boolean isLibRefUniqueUsingDataPackages(
			String libRef, Tree tree,
			List dataPackageList) throws RemoteException, MdException {
		// The tree is not consulted here; only librefs of SASLibrary entries are compared,
		// case-insensitively, and a null list means unique.
		boolean bValidated = true;		
		if (dataPackageList != null) {
			for (int i = 0; i < dataPackageList.size(); i++) {
				Object obj = dataPackageList.get(i);
				if (obj instanceof SASLibrary) {
					SASLibrary sasLib = (SASLibrary) obj;
					if (sasLib.getLibref().equalsIgnoreCase(libRef)) {
						bValidated = false;
						break;
					}
				}
			}
		}
		return bValidated;
	}

	/**
	 * Get unique random number that can be used to construct unique library
	 * names and librefs
	 * 
	 * @param fmtLibraryNameKey
	 * @param prefixLibRef
	 * @param tree
	 * @param serverContext
	 * @return suffix to construct libref and library name
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static String getUniqueRandomSuffixForLibNameLibRef(
			String fmtLibraryNameKey, String prefixLibRef, Tree tree,
			ServerContext serverContext) throws RemoteException,
			MdException {
		return getUniqueRandomSuffixForLibNameLibRef(fmtLibraryNameKey, null, prefixLibRef, tree, serverContext);
	}
	
	/**
	 * Get unique random number that can be used to construct unique library
	 * names and librefs
	 * 
	 * @param fmtLibraryNameKey
	 * @param prefixLibraryName
	 * @param prefixLibRef
	 * @param tree
	 * @param serverContext
	 * @return suffix to construct libref and library name
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static String getUniqueRandomSuffixForLibNameLibRef(
			String fmtLibraryNameKey, String prefixLibraryName, String prefixLibRef, Tree tree,
			ServerContext serverContext) throws RemoteException,
			MdException {
		String randomSuffix = "";
		String libraryName = "";
		String libRef = "";
		// Repeats with no retry limit until both the name and the libref are free. The libref is
		// cut to eight characters, so prefix "ABCDEF" with suffix "1234" is checked as "ABCDEF12".
		// The suffix is returned, so the caller must apply the same cut to get the checked libref.
		do {
			randomSuffix = getRandomSuffix();
			libraryName = getLibraryName(fmtLibraryNameKey, prefixLibraryName, randomSuffix);
			libRef = prefixLibRef + randomSuffix;
			if (libRef.length() > 8) {
				libRef = libRef.substring(0, 8);
			}
		} while (!(isLibraryNameUnique(libraryName, tree, serverContext)) || !(isLibRefUnique(
				libRef, tree, serverContext)));
		return randomSuffix;
	}

	/**
	 * method that can be used to get a unique random suffix that can be used to construct library names
	 * @param fmtLibraryNameKey
	 * @param tree
	 * @param serverContext
	 * @return
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static String getUniqueRandomSuffixForLibraryName(String fmtLibraryNameKey, Tree tree, ServerContext serverContext) throws RemoteException, MdException {
		return getUniqueRandomSuffixForLibraryName(fmtLibraryNameKey, null, tree, serverContext);
	}
	
	/**
	 * method that can be used to get a unique random suffix that can be used to construct library names
	 * @param fmtLibraryNameKey
	 * @param prefixLibraryName
	 * @param tree
	 * @param serverContext
	 * @return
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static String getUniqueRandomSuffixForLibraryName(String fmtLibraryNameKey, String prefixLibraryName, Tree tree, ServerContext serverContext) throws RemoteException, MdException {
		String randomSuffix = "";
		String libraryName = "";
		// Only the name is checked; no libref is built, and the loop likewise has no retry limit.
		do {
			randomSuffix = getRandomSuffix();
			libraryName = getLibraryName(fmtLibraryNameKey, prefixLibraryName, randomSuffix);
		} while (!(isLibraryNameUnique(libraryName, tree, serverContext)));
		return randomSuffix;
	}
	
	/**
	 * method that can be used to get a unique random suffix which can be used to construct library unique reference
	 * @param prefixLibRef
	 * @param tree
	 * @param wsAppServer
	 * @return
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static String getUniqueRandomSuffixForLibRef(String prefixLibRef, Tree tree,
			WsAppServer wsAppServer) throws RemoteException, MdException {
		String randomSuffix = "";		
		String libRef = "";
		// Same loop as the ServerContext version, but each check asks wsAppServer for its server
		// context again.
		do {
			randomSuffix = getRandomSuffix();
			libRef = prefixLibRef + randomSuffix;
			if (libRef.length() > 8) {
				libRef = libRef.substring(0, 8);
			}
		} while (!(isLibRefUnique(libRef, tree, wsAppServer)));
		return randomSuffix;
	}
	
	/**
	 * method that can be used to get a unique random suffix which can be used to construct library unique reference
	 * @param prefixLibRef
	 * @param tree
	 * @param serverContext
	 * @return
	 * @throws RemoteException
	 * @throws MdException
	 */
	public static String getUniqueRandomSuffixForLibRef(String prefixLibRef, Tree tree,
			ServerContext serverContext) throws RemoteException, MdException {
		String randomSuffix = "";		
		String libRef = "";
		// "LIB" with suffix "42" gives "LIB42", which is under eight characters and is checked
		// uncut.
		do {
			randomSuffix = getRandomSuffix();
			libRef = prefixLibRef + randomSuffix;
			if (libRef.length() > 8) {
				libRef = libRef.substring(0, 8);
			}
		} while (!(isLibRefUnique(libRef, tree, serverContext)));
		return randomSuffix;
	}
	/**
	 * finds path entry and returns it
	 * @param library
	 * @return
	 * @throws RemoteException
	 */
	public static String getLibraryPath(SASLibrary library)
			throws RemoteException {
		// Reads only the first using package. Null is returned when there is none, when it is not
		// a Directory, or when an MdException occurs; that exception is printed and not rethrown.
		String path = null;

		try {
			AssociationList usingPackages = library.getUsingPackages();
			if (null != usingPackages && usingPackages.size() > 0
					&& usingPackages.get(0) instanceof Directory) {
				Directory directory = (Directory) usingPackages.get(0);
				path = directory.getDirectoryName();
			}
		} catch (MdException mde) {
			mde.printStackTrace();
		}

		return path;
	}

	/**
	 * returns true when the path is an HFS path, i.e. it starts with '/'
	 * @param libPath
	 * @return
	 */
	public static boolean isHFSLibrary(String libPath) {
		// Only a '/' in the first position counts; a null path throws NullPointerException.
		if (libPath.indexOf('/') == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Root "USER.DATA", extension "lib" and os "OS" give delimiter ".", producing "USER.DATA.lib",
	 * which is then upper-cased to "USER.DATA.LIB". Root "/opt/sas" with "lib" becomes
	 * "/opt/sas/lib" and keeps its case. The delimiter is not added twice when root already ends
	 * with it.
	 */
	public static String assemblePath(String root, String extension, String os) {
		String result = null;
		StringBuffer sb = new StringBuffer(128);
		sb.append(root);
		String delim = getPathDelimiter(root, os);
		if (!(root.endsWith(delim))) {
			sb.append(delim);
		}
		sb.append(extension);
		result = sb.toString();
		// uppercase is forced for the the mvs
		if (OPERATING_SYSTEM_ZOS.equalsIgnoreCase(os)) {
			if (!isHFSLibrary(result)) {
				result = result.toUpperCase(Locale.US);
				// MVS PDS cannot have lowercase in dataset names
			}
		}
		return result;
	}

	
	public static String getDefaultPathWithExtension(String root, String extension, String os) {		
		return assemblePath(root, extension, os);
	}

	/**
	 * used to determine the delimiter by os type and by path -in case of useHfs
	 * the delimeter will be '/' instead of '.'
	 * 
	 * @param path
	 * @param os
	 * @return
	 */
	public static String getPathDelimiter(String path, String os) {
		// Cuts os as the generators do. "Windows" gives "\\", "OS" with a non-'/' path gives ".",
		// and everything else gives "/".
		if (os.length() > 3)
			os = os.substring(0, 3).toUpperCase(Locale.US);
		if (OPERATING_SYSTEM_WIN.equalsIgnoreCase(os))
			return "\\";
		if (OPERATING_SYSTEM_ZOS.equalsIgnoreCase(os) && !(isHFSLibrary(path)))
			return ".";
		return "/";
	}

	/**
	 * Determines a valid libref as used in SAS Language
	 * 
	 * @param ch
	 * @param bIsFirstChar
	 * @return boolean - true = chr valid in libref
	 */
	public static boolean isLibrefChar(char ch, boolean bIsFirstChar) {
		// The test uses the first byte of the character in the platform's default charset. Letters
		// and '_' are valid anywhere, and digits are valid only after the first position, so '7'
		// returns false when bIsFirstChar is true and true otherwise.
		String strChar = String.valueOf(ch);
		Byte byteChar = new Byte(strChar.getBytes()[0]);

		int asciiValue = byteChar.intValue();
		boolean bIsLibrefChar = false;

		if ((asciiValue >= 65) && (asciiValue <= 90)) {
			// this is a (upper case) character
			bIsLibrefChar = true;
		} else if ((asciiValue >= 97) && (asciiValue <= 122)) {
			// this is a (lower case) character
			bIsLibrefChar = true;
		} else if (asciiValue == 95) {
			// this is the _ character
			bIsLibrefChar = true;
		} else if ((asciiValue >= 48) && (asciiValue <= 57)) {
			// this is (0-9) digit
			if (!bIsFirstChar) {
				// 1st char in a Libref can't be a digit
				bIsLibrefChar = true;
			}
		}
		return bIsLibrefChar;
	}

}
