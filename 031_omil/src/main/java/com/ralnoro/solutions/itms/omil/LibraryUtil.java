/*
 * Generates SAS code that creates library storage on Windows, UNIX or z/OS, and creates or reuses
 * SASLibrary metadata for the staged, summary and detail tables of an ITDataMart. The platform is
 * chosen by cutting the OS name to three characters and comparing it with the three
 * OPERATING_SYSTEM constants. A z/OS path that contains a '/' is handled as a UNIX-style
 * directory. To create a library, the code draws random numeric suffixes until the formatted name
 * matches no new or stored SASLibrary, then sets the name, libref and description, adds a server
 * context and links the table. Other helpers build code that empties a library or drops a table,
 * and compute an access path while an ACCESS=READONLY property is set for the duration.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Directory;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdModelUtil;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.metadata.ServerContext;

import java.sql.Types;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class LibraryUtil {
	// System Macros for communicating information
	public static String RCMACNAME = "action_rc";

	/**
	 * Macro variable filled with message text by generated code: createDirectoryBasedLibrary sets
	 * it through call symput, and addDeleteContents sets it through %let from &sysmsg.
	 */
	public static String MSGMACNAME = "action_msg";

	/**
	 * Only an OS name of exactly "OS", in any case, reaches the z/OS branches, because longer
	 * names are cut to three characters first and "OS" has two.
	 */
	public static String OPERATING_SYSTEM_ZOS = "OS";

	public static String OPERATING_SYSTEM_UNIX = "Unix";

	public static String OPERATING_SYSTEM_WIN = "Win";

	/**
	 * Takes the directory path from the library's first using package. On z/OS a library without a
	 * Directory package produces an empty string rather than code.
	 */
	public static String createPhysicalLibrary(SASLibrary library,
			String operatingSystem) {
		String directorypath = getLibraryPath(library);
		return createPhysicalLibrary(library.getLibref(), directorypath,
				operatingSystem);
	}

	/**
	 * Same as the three-argument form, but passes unit and space values on; only the z/OS branch
	 * uses them.
	 */
	public static String createPhysicalLibrary(SASLibrary library,
			String operatingSystem, String unit, String primarySpace,
			String secondarySpace) {
		String directorypath = getLibraryPath(library);
		return createPhysicalLibrary(library.getLibref(), directorypath,
				operatingSystem, unit, primarySpace, secondarySpace);
	}

	public static String createPhysicalLibrary(String libref,
			String directorypath, String operatingSystem) {
		// Names longer than three characters are cut to their first three characters and
		// upper-cased, so "Windows" becomes "WIN"; a long name that then matches neither falls
		// through to the UNIX branch.
		if (operatingSystem.length() > 3) {
			operatingSystem = operatingSystem.substring(0, 3).toUpperCase(
					Locale.US);
		}
		// Windows and UNIX produce the same DATA step and differ only in the path delimiter; z/OS
		// may allocate a data set instead.
		if (OPERATING_SYSTEM_WIN.equalsIgnoreCase(operatingSystem)) {
			return createWindowsLibrary(directorypath);
		} else if (OPERATING_SYSTEM_ZOS.equalsIgnoreCase(operatingSystem)) {
			return createMVSPhysicalLibrary(libref, directorypath);
		} else {
			// assume it to be UNIX
			return createUnixLibrary(directorypath);
		}
	}

	public static String createPhysicalLibrary(String libref,
			String directorypath, String operatingSystem, String unit,
			String primarySpace, String secondarySpace) {
		if (operatingSystem.length() > 3) {
			operatingSystem = operatingSystem.substring(0, 3).toUpperCase(
					Locale.US);
		}
		if (OPERATING_SYSTEM_WIN.equalsIgnoreCase(operatingSystem)) {
			return createWindowsLibrary(directorypath);
		} else if (OPERATING_SYSTEM_ZOS.equalsIgnoreCase(operatingSystem)) {
			// Unless unit, primary and secondary space are all non-null, all three are dropped and
			// the plain allocation is used, so a partial set has no effect.
			if (unit != null && primarySpace != null && secondarySpace != null) {
				return createMVSPhysicalLibrary(libref, directorypath, unit,
						primarySpace, secondarySpace);
			} else {
				return createMVSPhysicalLibrary(libref, directorypath);
			}
		} else {
			// assume it to be UNIX
			return createUnixLibrary(directorypath);
		}
	}

	private static String createWindowsLibrary(String directorypath) {
		return createDirectoryBasedLibrary(directorypath, "\\");
	}

	private static String createUnixLibrary(String directorypath) {
		return createDirectoryBasedLibrary(directorypath, "/");
	}

	public static String createDirectoryBasedLibrary(String directorypath,
			String inDelimeter) {

		// generate code that creates each missing directory level of the path

		StringBuffer sb = new StringBuffer(256);
		// Everything goes into a single DATA _NULL_ step. action_msg is assigned only when a
		// directory is actually attempted, so if every level already exists the action_msg macro
		// variable ends up blank.
		sb.append("data _null_; \n");
		// In SAS, repeat(delimiter,1) yields the delimiter twice, so a path that starts with two
		// delimiters keeps both in rootdir. The first segment only ever serves as a root and is
		// never created. The loop starts at 3 because segments 1 and 2 are already consumed. Each
		// pass tests rootdir plus nextsubdir with fileexist, calls dcreate only when that is
		// absent, then appends the segment and the delimiter to rootdir. A blank scan result ends
		// the loop. Example: "/data/stage/s1" gives rootdir "/data/", then checks "/data/stage"
		// and "/data/stage/s1".
		sb.append(
				"length action_msg resultdir intended $ 1024 nextsubdir $ 39;\n")
				.append("delimiter='").append(inDelimeter).append("'; \n")
				.append("targetdir='").append(directorypath).append("'; \n")
				.append("length rootdir $").append(directorypath.length())
				.append(";\n").append(
						"if substr(targetdir,1,2)=repeat(delimiter,1) then \n")
				.append(
						"rootdir=repeat(delimiter,1)||scan(targetdir,1,delimiter)||delimiter; \n")
				.append(
						"else if substr(targetdir,1,1)=delimiter then \n")
				.append(
						"rootdir=delimiter||scan(targetdir,1,delimiter)||delimiter;\n")
				.append("else rootdir=scan(targetdir,1,delimiter)||delimiter;\n")
				.append("nextsubdir=scan(targetdir,2,delimiter);\n").append(
						"moreToDo=1;\n").append(
						"do i=3 to 999 while(moreToDo);\n").append(
						"intended=trim(rootdir)||trim(nextsubdir);\n").append(
						"if fileexist(trim(intended)) then put intended ' already exists';\n")
				.append("else do;\n")
				.append("   put 'Attempting to create ' intended;\n")
				.append(
						"resultdir=dcreate(trim(nextsubdir),trim(rootdir));\n")
				.append("action_msg=sysmsg();\n")
				.append(
						"if fileexist(trim(intended)) and resultdir^=' ' then put 'Created directory ' resultdir; \n")
				.append("else put action_msg;\n").append("end;\n").append(
						"rootdir=trim(rootdir)||trim(nextsubdir)||delimiter;\n")
				.append("nextsubdir=scan(targetdir,i,delimiter);\n")
				.append("if nextsubdir=' ' then moreToDo=0;\n").append("end; \n")
				.append("call symput('").append(MSGMACNAME).append(
						"',action_msg); \n").append("stop;\n").append("run;\n")
				.append("%put action_msg=&action_msg;\n");

		return sb.toString();

	}

	/**
	 * Uses the path stored in the library's metadata; a library with no Directory using package
	 * yields an empty string.
	 */
	public static String createMVSPhysicalLibrary(SASLibrary library) {
		return createMVSPhysicalLibrary(library.getLibref(),
				getLibraryPath(library));
	}

	public static String createMVSPhysicalLibrary(String libref,
			String hfsDirectoryPath) {
		return createMVSPhysicalLibrary(libref, hfsDirectoryPath, null, null,
				null);
	}

	public static String createMVSPhysicalLibrary(String libref,
			String hfsDirectoryPath, String unit, String primarySpace,
			String secondarySpace) {
		if (hfsDirectoryPath == null)
			return "";

		// Handle case where this is an HFS dir
		if (isHFSLibrary(hfsDirectoryPath)) {
			return createUnixLibrary(hfsDirectoryPath);
		}
		// generate code that allocates the data set if it does not exist yet

		StringBuffer sb = new StringBuffer(256);

		// The generated macro first assigns the libref to the existing data set, and return code 0
		// jumps straight to EXIT. Otherwise it assigns again with DISP=(NEW,CATLG) to allocate and
		// catalog a new BASE library. The path is trimmed in both calls, while the libref is
		// inserted as given.
		sb.append("%MACRO TEMP;\n").append("%GLOBAL ACTION_RC;\n").append(
				"%GLOBAL ACTION_MSG;\n").append("%LET ACTION_RC=0;\n").append(
				"%LET ACTION_MSG=0;\n").append(
				"%LET syslibrc=%sysfunc(libname(").append(libref).append(",")
				.append(hfsDirectoryPath.trim()).append("));\n").append(
				"%IF &syslibrc eq 0 %then %goto EXIT;\n").append(
				"%LET syslibrc=%sysfunc(libname(").append(libref).append(",")
				.append(hfsDirectoryPath.trim()).append(",BASE,DISP=(NEW,CATLG)");

		// SPACE is written only when a primary value is present. Primary "10" with secondary "5"
		// gives SPACE=(CYL,(10,5)), and a blank secondary gives SPACE=(CYL,(10)). A secondary
		// value without a primary is ignored.
		if (unit != null && unit.trim().length() > 0) {
			sb.append(" UNIT=").append(unit);
		}
		if (primarySpace != null && primarySpace.trim().length() > 0) {
			sb.append(" SPACE=(CYL,(").append(primarySpace);
			if (secondarySpace != null && secondarySpace.trim().length() > 0)
				sb.append(",").append(secondarySpace);
			sb.append("))");
		}
		sb.append("));\n");
		// Only a positive return code is copied into ACTION_RC, with the SYSMSG text in
		// ACTION_MSG. A successful first assignment skips the %PUT lines and leaves ACTION_RC at
		// 0.
		sb.append("%IF &SYSLIBRC GT 0 %THEN %DO;\n");
		sb.append("%LET ACTION_RC=&SYSLIBRC;\n");
		sb.append("%LET ACTION_MSG=%SYSFUNC(SYSMSG());\n");
		sb.append("%END;\n");
		sb.append("%PUT ACTION_RC=&ACTION_RC;\n");
		sb.append("%PUT ACTION_MSG=&ACTION_MSG;\n");
		// The success jump and the fall-through both reach EXIT, so the libref is deassigned
		// before the macro ends either way.
		sb.append("%EXIT: \n");
		sb.append("%LET SYSLIBRC=%sysfunc(libname(").append(libref)
				.append(")); \n");
		sb.append("%MEND;\n");
		sb.append("%TEMP;\n");

		return sb.toString();

	}

	/**
	 * Returns a decimal string from "0" to "99998"; uniqueness is checked by the callers, not
	 * here.
	 */
	private static String getRandomSuffix() {
		return Integer.toString(Math.abs(new Random().nextInt(99999)));
	}

	/**
	 * Adds the data mart's server to the library's deployed components unless the first component
	 * is already a ServerContext, then writes the list back with setDeployedComponents.
	 */
	private static void setServerContext(ITDataMart itmartParam,
			SASLibrary libraryParam) throws MdException {
		AssociationList associationListObj;
		associationListObj = libraryParam.getDeployedComponents();
		if (associationListObj.size() <= 0
				|| !(associationListObj.get(0) instanceof ServerContext)) {
			associationListObj.add(itmartParam.getServer());
			libraryParam.setDeployedComponents(associationListObj);
		}
	}

	/**
	 * A table that already has a library gets it back unchanged. If the stage path is not root,
	 * all staged tables share the data mart's stage library, built on demand from the stage path
	 * or a default path. If it is root, each call adds a new library in its own subdirectory named
	 * after the new libref. On MdException the trace is printed and whatever library was found so
	 * far, possibly null, is returned.
	 */
	public static SASLibrary createSASLibrary(ITDataMart itmart,
			StagedTable stagedTable, String operatingSystem,
			ITMSFactory itmsFactory) {
		SASLibrary library = null;
		try {
			library = stagedTable.getSASLibrary();
			if (library == null) {
				String libRef;
				/* check if the libref of ITMart itself is the staged library */
				if (!itmart.getStagePathIsRoot()) {

					library = itmart.getStageLibrary();

					if (library == null) {
						String stagePath = itmart.getStagePath();
						if (stagePath == null) {
							stagePath = ITDataMartCG
									.getDefaultStageLibraryPath(itmart,
											operatingSystem);
						}

						library = itmart.setStageLibrary(stagePath);
						// Only the default name "StagedTableLib" triggers renaming, so a library
						// that setStageLibrary returns with a custom name keeps its name, libref
						// and description.
						if (library.getName().equalsIgnoreCase(
								"StagedTableLib")) {
							// the library still has its default name, give it
							// a unique name and libref with our prefix
							String groupKey = "Common.FullLibraryName.STAGE.msg.fmt";
							// The same groupKey is used both to check uniqueness and to format the
							// final name, so the name that was checked is exactly the one set
							// here.
							String randomSuffix = getUniqueRandomSuffixForLibraryName(
									groupKey, itmsFactory);
							String libName = RB
									.messageString(groupKey, randomSuffix);
							libRef = ITDataMart.getStageLibrefPrefix()
									+ randomSuffix;

							library.setName(libName);
							library.setLibref(libRef);
							LibraryUtil.describeLibrary(itmart, library,
									stagedTable);
						}
					}
					// Runs for new and reused shared libraries alike, so an existing stage library
					// also gets a server context if it has none.
					setServerContext(itmart, library);
					// associate the target table with the library.
					stagedTable.setSASLibrary(library);
				} else {
					// stage path is root
					// we have to add a new library
					String stagePath = itmart.getStagePath();

					if (stagePath == null) {
						stagePath = ITDataMartCG.getDefaultStageLibraryPath(
								itmart, operatingSystem);
					}
					// compose a unique id
					String groupKey = "Common.LibraryName.STAGE.fmt";
					String randomSuffix = getUniqueRandomSuffixForLibraryName(
							groupKey, itmsFactory);

					// The directory is the stage path plus the libref. For example, stage path
					// "/mart/stage" on UNIX and suffix 123 give "/mart/stage/" followed by the
					// prefix and 123. The libref stored in metadata is upper-cased, but the
					// directory keeps its case except on z/OS non-HFS paths, where assemblePath
					// upper-cases it.
					libRef = ITDataMart.getStageLibrefPrefix() + randomSuffix;

					String stageDirPath = assemblePath(stagePath, libRef,
							operatingSystem);

					library = itmart.addSASLibrary(libRef.toUpperCase(Locale.US), stageDirPath,
							ITDataMart.getDefaultLibraryEngine(), null, itmart
									.getServer());

					library
							.setName(RB.messageString(groupKey, randomSuffix));

					LibraryUtil.describeLibrary(itmart, library, stagedTable);

					setServerContext(itmart, library);
					// associate the target table with the library.
					stagedTable.setSASLibrary(library);
				}
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return library;
	}

	/**
	 * Adds a BASE library of the given type, then looks it up with getSASLibraryByKeyword using
	 * serverName. If the lookup returns null, nothing is renamed.
	 */
	public static void addLibrary(ITDataMart itmart, String type,
			String libPath, String serverName, ITMSFactory itmsFactory)
			throws MdException {
		itmart.addSASLibrary(type, libPath, "BASE", serverName);
		SASLibrary lib = itmart.getSASLibraryByKeyword(serverName);

		String libName = null;

		if (lib != null) {
			// ADMIN and SPIN get a fixed name from the resource bundle and keep their libref.
			// Other types get a unique formatted name, and a type other than STAGE, SUMMARY or
			// SIMPLE gets an empty libref.
			if (type.equals("ADMIN") || type.equals("SPIN")) {

				libName = RB.getString("Common.LibraryName." + type + ".txt");
				lib.setName(libName);

			} else {
				String groupKey = "Common.FullLibraryName." + type + ".fmt";
				String randomSuffix = getUniqueRandomSuffixForLibraryName(
						groupKey, itmsFactory);
				libName = RB.messageString(groupKey, randomSuffix);
				String libref = "";

				if (type.equals("STAGE")) {
					libref = ITDataMart.getStageLibrefPrefix() + randomSuffix;

				} else if (type.equals("SUMMARY")) {
					libref = ITDataMart.getSummaryLibrefPrefix() + randomSuffix;

				} else if (type.equals("SIMPLE")) {
					libref = ITDataMart.getSimpleLibrefPrefix() + randomSuffix;
				}
				lib.setName(libName);

				lib.setLibref(libref);

			}
		}

	}

	public static boolean isLibraryNameUnique(String name) {
		// Uses the singleton factory for both the store and the repository lookup.
		return isLibraryNameUnique(name, ITMSFactory.getInstance());
	}

	/**
	 * Checks whether the names for staged, summary, and simple libraries
	 * for a data mart are unique.
	 *
	 * @param name  the new name for the staged, summary, and simple library
	 * @return  true if unique, false otherwise
	 */
	public static boolean isLibraryNameUnique(String name,
			ITMSFactory itmsFactory) {

		CMetadata libObject = null;
		boolean nameMatch = false;

		// Unsaved new objects in the store are checked first, by exact case-sensitive match. After
		// that, every SASLibrary in the repository is checked, ignoring case. If an MdException
		// occurs, the trace is printed and the name is reported as unique.
		try {
			Iterator iter = itmsFactory.getStore().getNewObjects()
					.iterator();
			while (iter.hasNext() && !nameMatch) {
				libObject = (CMetadata) iter.next();
				if ("SASLibrary".equals(libObject.getCMetadataType())) {
					nameMatch = libObject.getName().equals(name);
				}
			}

			if (nameMatch) {
				return false;
			}

			List libs = MetadataUtil.getMetadataObjects(itmsFactory
					.getFQRepository(), "SASLibrary");

			for (int i = libs.size() - 1; i >= 0; i--) {
				libObject = (CMetadata) libs.get(i);
				nameMatch = libObject.getName().equalsIgnoreCase(name);
				if (nameMatch) {
					break;
				}
			}

			return !nameMatch;
		} catch (MdException e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Works like the staged-table version, except that a newly created shared summary library is
	 * always renamed, with no check for a default name.
	 */
	public static SASLibrary createSASLibrary(ITDataMart itmart,
			SummaryTable summaryTable, String operatingSystem,
			ITMSFactory itmsFactory) {
		SASLibrary library = null;
		try {
			library = summaryTable.getSASLibrary();
			if (library == null) {
				String libRef;
				/* check if the libref of ITMart itself is the summary library */
				if (!itmart.getSummaryPathIsRoot()) {

					library = itmart.getSummaryLibrary();
					if (library == null) {

						String summaryPath = itmart.getSummaryPath();
						if (summaryPath == null) {
							summaryPath = ITDataMartCG
									.getDefaultSummaryLibraryPath(itmart,
											operatingSystem);
						}

						// setSummaryLibrary runs only when the data mart has no summary library
						// yet, and its result always receives the unique name and SUMMARY libref
						// below.
						library = itmart.setSummaryLibrary(summaryPath);

						String groupKey = "Common.FullLibraryName.SUMMARY.fmt";
						String randomSuffix = getUniqueRandomSuffixForLibraryName(
								groupKey, itmsFactory);

						String libName = RB.messageString(groupKey,
								randomSuffix);
						libRef = ITDataMart.getSummaryLibrefPrefix()
								+ randomSuffix;

						library.setName(libName);
						library.setLibref(libRef);
						LibraryUtil.describeLibrary(itmart, library,
								summaryTable);

					}
					setServerContext(itmart, library);
					// associate the target table with the library.
					summaryTable.setSASLibrary(library);
				} else {

					// summary path is root
					// we have to add a new library
					String summaryPath = itmart.getSummaryPath();

					if (summaryPath == null) {
						summaryPath = ITDataMartCG
								.getDefaultSummaryLibraryPath(itmart,
										operatingSystem);
					}
					// compose a unique id
					String groupKey = "Common.LibraryName.SUMMARY.fmt";
					String randomSuffix = getUniqueRandomSuffixForLibraryName(
							groupKey, itmsFactory);
					libRef = ITDataMart.getSummaryLibrefPrefix()
							+ randomSuffix;
					// The directory is the summary path joined with the libref by assemblePath, so
					// on z/OS non-HFS paths the delimiter is '.' and the whole name is
					// upper-cased.
					String summaryDirPath = assemblePath(summaryPath, libRef,
							operatingSystem);

					library = itmart.addSASLibrary(libRef.toUpperCase(Locale.US),
							summaryDirPath,
							ITDataMart.getDefaultLibraryEngine(), null, itmart
									.getServer());

					library
							.setName(RB.messageString(groupKey, randomSuffix));
					setServerContext(itmart, library);
					// associate the target table with the library.
					summaryTable.setSASLibrary(library);

					// Here the description is written after the table is linked, whereas the
					// shared branch above writes it while the library is being created.
					LibraryUtil.describeLibrary(itmart, library, summaryTable);
				}
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return library;
	}

	/**
	 * Follows the staged-table flow, using the simple path, simple libref prefix and default name
	 * "SimpleTableLib".
	 */
	public static SASLibrary createSASLibrary(ITDataMart itmart,
			DetailTable detailTable, String operatingSystem,
			ITMSFactory itmsFactory) {
		SASLibrary library = null;
		try {
			library = detailTable.getSASLibrary();
			if (library == null) {
				String libRef;
				/* check if the libref of ITMart itself is the simple library */
				if (!itmart.getSimplePathIsRoot()) {

					library = itmart.getSimpleLibrary();
					if (library == null) {

						String simplePath = itmart.getSimplePath();
						if (simplePath == null) {
							simplePath = ITDataMartCG
									.getDefaultSimpleLibraryPath(itmart,
											operatingSystem);
						}

						library = itmart.setSimpleLibrary(simplePath);

						// As in the staged case, a library from setSimpleLibrary that no longer
						// has the default name is left as it is.
						if (library.getName().equalsIgnoreCase(
								"SimpleTableLib")) {
							// this is the default if it wasn't set
							String groupKey = "Common.FullLibraryName.SIMPLE.fmt";
							String randomSuffix = getUniqueRandomSuffixForLibraryName(
									groupKey, itmsFactory);

							String libName = RB.messageString(groupKey,
									randomSuffix);
							libRef = ITDataMart.getSimpleLibrefPrefix()
									+ randomSuffix;

							library.setName(libName);
							library.setLibref(libRef);
							LibraryUtil.describeLibrary(itmart, library,
									detailTable);
						}
					}
					setServerContext(itmart, library);
					// associate the target table with the library.
					detailTable.setSASLibrary(library);
				} else {

					// simple path is root
					// we have to add a new library
					String simplePath = itmart.getSimplePath();

					if (simplePath == null) {
						simplePath = ITDataMartCG
								.getDefaultSimpleLibraryPath(itmart,
										operatingSystem);
					}
					// compose a unique id
					String groupKey = "Common.LibraryName.SIMPLE.fmt";
					String randomSuffix = getUniqueRandomSuffixForLibraryName(
							groupKey, itmsFactory);
					libRef = ITDataMart.getSimpleLibrefPrefix()
							+ randomSuffix;
					String simpleDirPath = assemblePath(simplePath, libRef,
							operatingSystem);
					library = itmart.addSASLibrary(libRef.toUpperCase(Locale.US), simpleDirPath,
							ITDataMart.getDefaultLibraryEngine(), null, itmart
									.getServer());

					library
							.setName(RB.messageString(groupKey, randomSuffix));
					setServerContext(itmart, library);
					// associate the target table with the library.
					detailTable.setSASLibrary(library);
					LibraryUtil.describeLibrary(itmart, library, detailTable);
				}
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return library;
	}

	/**
	 * Generates a random suffix for which the formatted library name is unique.
	 */
	public static String getUniqueRandomSuffixForLibraryName(String groupKey,
			ITMSFactory itmsFactory) {

		final String fmt = "", name = "";

		String msg = null;

		String randomSuffix = null;

		// Each attempt draws a fresh suffix and may scan every repository library, and there is no
		// retry limit; the loop ends only when isLibraryNameUnique returns true.
		do {
			randomSuffix = LibraryUtil.getRandomSuffix();
			msg = RB.messageString(groupKey, randomSuffix);
		} while (!LibraryUtil.isLibraryNameUnique(msg, itmsFactory));

		return randomSuffix;
	}

	/**
	 * Generates a random suffix for which the formatted library name is unique.
	 */
	public static String getUniqueRandomSuffixForLibraryName(String groupKey) {
		return getUniqueRandomSuffixForLibraryName(groupKey, ITMSFactory
				.getInstance());
	}

	/**
	 * Returns the directory name of the first using package only when that package is a Directory.
	 * Otherwise, or on MdException, it returns null.
	 */
	public static String getLibraryPath(SASLibrary library) {
		try {
			AssociationList al = library.getUsingPackages();
			if (al != null && al.size() > 0 && al.get(0) instanceof Directory) {
				return ((Directory) al.get(0)).getDirectoryName();
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Any '/' marks the path as HFS; a dotted z/OS data set name has none.
	 */
	public static boolean isHFSLibrary(String filePath) {
		// check for a "/" anywhere in the path
		if (filePath.indexOf('/') >= 0)
			return true;
		else
			return false;
	}

	/**
	 *
	 * Appends the name of the file to the path
	 *
	 * @param operatingSystem
	 *            the operatingSystem
	 */
	public static String assemblePath(String path, String fileName,
			String operatingSystem) {

		String pathname = null;

		StringBuffer buf = new StringBuffer(128);
		buf.append(path);
		// If the path already ends with the delimiter, none is added. For example, "C:\mart" and
		// "lib1" on "Windows" give "C:\mart\lib1". On "OS", "user.stage" and "stg1" give
		// "USER.STAGE.STG1".
		String pathSymbol = getPathDelimiter(path, operatingSystem);
		if (!path.endsWith(pathSymbol)) {
			buf.append(pathSymbol);
		}
		buf.append(fileName);

		pathname = buf.toString();
		// The upper-casing test looks at the assembled path, so a '/' in the file name also keeps
		// the original case.
		if (OPERATING_SYSTEM_ZOS.equalsIgnoreCase(operatingSystem)
				&& !isHFSLibrary(pathname)) {
			pathname = pathname.toUpperCase(Locale.US);
		}
		return pathname;
	}

	/**
	 * Only delegates to assemblePath; no extension is added here.
	 */
	public static String getDefaultPathWithExtension(String inPath,
			String tableName, String operatingSystem) {

		String pathname;

		pathname = LibraryUtil.assemblePath(inPath, tableName,
				operatingSystem);

		return pathname;
	}

	/**
	 * On z/OS, a '/' anywhere in the path makes the result "/", so HFS paths are joined UNIX-style
	 * and data set names with '.'.
	 */
	public static String getPathDelimiter(String path, String operatingSystem) {

		if (operatingSystem.length() > 3) {
			operatingSystem = operatingSystem.substring(0, 3).toUpperCase(
					Locale.US);
		}

		if (OPERATING_SYSTEM_WIN.equalsIgnoreCase(operatingSystem)) {
			return "\\";
		} else if (OPERATING_SYSTEM_ZOS.equalsIgnoreCase(operatingSystem)
				&& !isHFSLibrary(path)) {
			return ".";
		} else {
			// assume it to be UNIX
			return "/";
		}
	}

	/**
	 * Adds code to delete contents of a library
	 *
	 *
	 */
	public static void addDeleteContents(SASLibrary libref, StringBuffer sb) {

		// The DATASETS KILL step runs when &syslibrc is zero or less. Otherwise ACTION_RC takes
		// the libname return code.
		if (libref == null) {
			return;
		}
		// The libref is trimmed for PROC DATASETS. The %if reads &syslibrc, which none of the text
		// appended in this method sets. The macro is named temp, like the one in
		// createMVSPhysicalLibrary, and is called right after it is defined, so any earlier
		// definition is simply replaced.
		String libName = libref.getLibref().trim();
		sb.append("%macro temp; \n ");
		SASCodeHelper.generateLibname(sb, libref);
		sb.append("%if &syslibrc le 0 %then %do;\n").append(
				"PROC DATASETS NOLIST DD=").append(libName).append(
				" NOLIST KILL;\n").append("  RUN; \n").append("  QUIT; \n")
				.append("%let ").append(RCMACNAME).append(" = 0;\n").append(
						"%end;\n").append("%else %let ").append(RCMACNAME)
				.append("=&syslibrc;\n").append("%let ").append(MSGMACNAME)
				.append(" = &sysmsg; \n");
		SASCodeHelper.generateClearLibname(sb, libref);
		sb.append("%mend; \n").append("%temp; \n");

	}

	/**
	 * Adds code to delete a table from a library
	 */
	public static void addDeleteContents(SASLibrary libref, String tableName,
			StringBuffer sb) {

		// Returns without appending anything if the library or the table name is null.
		if (libref == null || tableName == null) {
			return;
		}
		String libName = libref.getLibref().trim();
		String tName = tableName.trim();
		String fullName = libName + "." + tName;

		// Unlike the whole-library form, the libname statement is generated outside the macro.
		// After the delete step the table's existence is checked again: if it is still there,
		// RCMACNAME becomes 1012; otherwise it becomes 0, which is also the result for a table
		// that never existed.
		SASCodeHelper.generateLibname(sb, libref);
		sb.append("%macro temp; \n ").append("%if %sysfunc(exist(").append(
				fullName).append(")) %then %do; \n").append(
				"PROC DATASETS NOLIST DD=").append(libName).append(";\n")
				.append("  DELETE ").append(tableName).append("; \n").append(
						"  RUN; \n").append("  QUIT; \n").append("%end;\n")
				.append("%if %sysfunc(exist(").append(fullName).append(
						")) %then %let ").append(RCMACNAME).append(
						" = 1012;\n").append("%else %let ").append(RCMACNAME)
				.append(" = 0;\n").append("%let ").append(MSGMACNAME).append(
						" = &sysmsg; \n").append("%mend; \n").append(
						"%temp; \n");

		SASCodeHelper.generateClearLibname(sb, libref);
	}

	/**
	 * Names are matched exactly and case-sensitively. Any other name leaves libDesc null, and that
	 * null is still passed to setDesc.
	 */
	public static void describeLibrary(ITDataMart itmart, SASLibrary library,
			String libName) {
		String libDesc = null;

		if (libName.equals("StagedTableLib")) {

			libDesc = RB.messageString(
					"LibraryUtil.describeSASLibrary.staged.single.msg.fmt",
					itmart.getName());
		} else if (libName.equals("SummaryTableLib")) {
			libDesc = RB.messageString(
					"LibraryUtil.describeSASLibrary.summary.single.msg.fmt",
					itmart.getName());
		} else if (libName.equals("SimpleTableLib")) {
			libDesc = RB.messageString(
					"LibraryUtil.describeSASLibrary.simple.single.msg.fmt",
					itmart.getName());
		} else if (libName.equals("AdminLib")) {
			libDesc = RB
					.messageString(
							"LibraryUtil.describeSASLibrary.admin.msg.fmt",
							itmart.getName());
		} else if (libName.equals("SpinTableLib")) {
			libDesc = RB
					.messageString(
							"LibraryUtil.describeSASLibrary.spin.msg.fmt",
							itmart.getName());
		}

		library.setDesc(libDesc);
	}

	/**
	 * When the path is root, the description is built from the table name, the table description
	 * (blank if null) and the data mart name; otherwise only the data mart name is used. A null
	 * table name or data mart name returns without touching the description. A table of any other
	 * type gets setDesc(null).
	 */
	public static void describeLibrary(ITDataMart itmart, SASLibrary library,
			ITMSPhysicalTable nTable) {

		try {

			String libDesc = null;

			String msgRBkey = "";
			String tableName, tableDesc, itmartName;

			if (nTable instanceof StagedTable) {
				if (itmart.getStagePathIsRoot()) {
					msgRBkey = "LibraryUtil.describeSASLibrary.staged.multiple.msg.fmt";
					tableName = nTable.getName();
					if (tableName == null) {
						return;
					}
					tableDesc = nTable.getDesc();
					if (tableDesc == null) {
						tableDesc = "";
					}
					itmartName = itmart.getName();
					if (itmartName == null) {
						return;
					}

					libDesc = RB.messageString(msgRBkey, tableName, tableDesc,
							itmartName);
				} else {
					msgRBkey = "LibraryUtil.describeSASLibrary.staged.single.msg.fmt";
					itmartName = itmart.getName();
					if (itmartName == null) {
						return;
					}

					libDesc = RB.messageString(msgRBkey, itmartName);
				}
			} else if (nTable instanceof DetailTable) {
				if (itmart.getSimplePathIsRoot()) {
					msgRBkey = "LibraryUtil.describeSASLibrary.simple.multiple.msg.fmt";
					tableName = nTable.getName();
					if (tableName == null) {
						return;
					}
					tableDesc = nTable.getDesc();
					if (tableDesc == null) {
						tableDesc = "";
					}
					itmartName = itmart.getName();
					if (itmartName == null) {
						return;
					}

					libDesc = RB.messageString(msgRBkey, tableName, tableDesc,
							itmartName);
				} else {
					msgRBkey = "LibraryUtil.describeSASLibrary.simple.single.msg.fmt";
					itmartName = itmart.getName();
					if (itmartName == null) {
						return;
					}

					libDesc = RB.messageString(msgRBkey, itmartName);
				}
			} else if (nTable instanceof SummaryTable) {
				if (itmart.getSummaryPathIsRoot()) {
					msgRBkey = "LibraryUtil.describeSASLibrary.summary.multiple.msg.fmt";
					tableName = nTable.getName();
					if (tableName == null) {
						return;
					}
					tableDesc = nTable.getDesc();
					if (tableDesc == null) {
						tableDesc = "";
					}
					itmartName = itmart.getName();
					if (itmartName == null) {
						return;
					}

					libDesc = RB.messageString(msgRBkey, tableName, tableDesc,
							itmartName);
				} else {
					msgRBkey = "LibraryUtil.describeSASLibrary.summary.single.msg.fmt";
					itmartName = itmart.getName();
					if (itmartName == null) {
						return;
					}

					libDesc = RB.messageString(msgRBkey, itmartName);
				}
			}

			library.setDesc(libDesc);
		} catch (MdException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds an ACCESS property with default value READONLY and a VARCHAR PropertyType, both in
	 * the singleton factory's store and repository. The caller attaches it to a library.
	 */
	private static Property newReadonlyProperty() {
		Property ntemp = (Property) MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(), (MdStore) null,
				"Property_Object", "Property",
				ITMSFactory.getInstance().getRepository(), null);
		ntemp.setName("Library access");
		ntemp.setPropertyName("ACCESS");
		ntemp.setDefaultValue("READONLY");
		ntemp.setUseValueOnly(0);
		ntemp.setDelimiter("=");

		// create property type
		PropertyType temp = (PropertyType) MdObjectFactory
				.createComplexMetadataObject(ITMSFactory.getInstance()
						.getStore(), (MdStore) null,
						"Property_Type",
						"PropertyType", ITMSFactory
								.getInstance().getRepository(), null);
		temp.setName("ACCESS Types");
		temp.setSQLType(Types.VARCHAR);
		ntemp.setOwningType(temp);
		return ntemp;
	}

	/**
	 * Temporarily forces ACCESS=READONLY so that the path is computed in read-only mode, then
	 * restores the previous value or removes the added property. If an MdException is thrown, this
	 * returns null after the restore step has run.
	 */
	public static String accessPathReadonly(final SASLibrary library) {
		String libPathNew = null;
		try {
			Property prop = null;
			String defaultValue = null;
			Object objTemp = null;
			boolean foundProperty = false;
			boolean foundReadonly = false;

			// look for ACCESS property (if exists)
			AssociationList propList = library.getProperties();
			if (propList == null) {
				// not loaded yet - get it
				propList = library.getProperties(true);
			}
			if (propList != null) {
				Iterator itProperties = propList.iterator();
				// The search stops at the first ACCESS property already set to READONLY. An ACCESS
				// property with any other value is switched to READONLY, and its old value is kept
				// in defaultValue for the restore step.
				while (itProperties.hasNext() && !foundReadonly) {
					objTemp = itProperties.next();
					if (objTemp instanceof Property) {
						Property temp = (Property) objTemp;
						if ("ACCESS".equals(temp
								.getPropertyName())) {
							prop = temp;
							foundProperty = true;
							defaultValue = temp.getDefaultValue();
							if ("READONLY"
									.equals(defaultValue)) {
								foundReadonly = true;
							} else {
								temp.setDefaultValue("READONLY");
							}
						}
					}
				}
			}
			if (!foundProperty) {
				// add readonly Access property to the library
				prop = newReadonlyProperty();
				library.getProperties().add(prop);
			}
			// get the libpath (fails if the library isn't really readonly!)
			try {
				// Runs inside an inner try whose finally block performs the restore, so an
				// exception from accessPath still undoes the temporary change before the outer
				// catch prints it.
				libPathNew = MdModelUtil.accessPath(library, true, true);
			} finally {
				if (!foundReadonly) {
					if (foundProperty) {
						// restore the current default value
						prop.setDefaultValue(defaultValue);
					} else {
						// remove the readonly access property
						library.getProperties().remove(prop);
						// Removes the association first, then calls delete on the temporary
						// Property created by newReadonlyProperty.
						prop.delete();
					}
				}
			}
		} catch (MdException ex) {
			ex.printStackTrace();
		}
		return libPathNew;
	}
}
