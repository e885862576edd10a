package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NotLinkException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class RemoteSymbolicLink {

	private static final Logger logger = Logger.getLogger(RemoteSymbolicLink.class);

	/**
	 * Normalizes a character value passed in from SAS so that it can be
	 * tested for null and/or empty.
	 * 
	 * @param in
	 *            - The input SAS value for the String.
	 * @param emptyIsNull
	 *            - <code>true</code> to return null if input trims to an empty
	 *            String.
	 * @return in - The input string with leading and trailing blanks trimmed,
	 *         or NULL.
	 */
	private static String getSASValue(String in, boolean emptyIsNull) {

		// A null input stays null whatever emptyIsNull is.
		if (in == null)
			return null;
		in = in.trim();
		// With emptyIsNull false, an all-blank value comes back as "".
		if (emptyIsNull && in.length() <= 0)
			return null;

		return in;

	}

	public static boolean isSameFile(final String filePath1, final String filePath2) {

		boolean out = false;

		final String filePath1Checked = getSASValue(filePath1, true);
		final String filePath2Checked = getSASValue(filePath2, true);

		// Failures are reported through the static exception fields rather than by throwing, so a
		// false return can mean "different" or "bad input".
		if (filePath1Checked == null || filePath2Checked == null) {
			_exceptionMsg = "Empty or null input paths are not allowed.";
			_exceptionName = IllegalArgumentException.class.getName();
			return false;
		}

		logger.debug("Checking to see if '" + filePath1Checked + "' is same file as '" + filePath2Checked + "'.");

		final File f1 = new File(filePath1Checked);
		final File f2 = new File(filePath2Checked);

		// Files.isSameFile would throw for a missing path, so a missing path is treated as "not
		// the same" without recording an exception.
		if (!f1.exists() || !f2.exists()) {
			logger.debug("One or more of the two paths do not exist, so they are not the same.");
			return false;
		}

		try {

			final Path path1 = Paths.get(new File(filePath1Checked).toURI());
			final Path path2 = Paths.get(new File(filePath2Checked).toURI());

			// This compares the file identity, not the path text, so two hard links or a link and
			// its target count as the same file.
			out = Files.isSameFile(path1, path2);

			logger.debug("File '" + filePath1Checked + "' " + (out ? "is " : "is not ") + "same file as '" + filePath2Checked + "'.");
			return out;

		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			_exceptionMsg = e.getMessage();
			_exceptionName = e.getClass().getName();
			return false;
		}
	}

	/**
	 * This returns false both for a missing path and for bad input; only the exception fields tell
	 * the two apart.
	 */
	public static boolean fileExists(final String pathIn, final String followLink) {

		final String pathInChecked = getSASValue(pathIn, true);
		final String followLinkChecked = getSASValue(followLink, true);

		if (pathInChecked == null || followLinkChecked == null) {
			_exceptionMsg = "Empty or null input path is not allowed.";
			_exceptionName = IllegalArgumentException.class.getName();
			return false;
		}

		boolean localFollowLink = true;

		// Only n, no, f and false, in any letter case, disable link following; any other non-blank
		// value, including "0", keeps the default of following links.
		if (followLinkChecked.equalsIgnoreCase("n") || followLinkChecked.equalsIgnoreCase("no")
				|| followLinkChecked.equalsIgnoreCase("f") || followLinkChecked.equalsIgnoreCase("false"))
			localFollowLink = false;

		try {

			final Path pathToCheck = Paths.get(new File(pathInChecked).toURI());

			// An empty option array makes Files.exists follow links, so a link whose target is
			// missing reports false; NOFOLLOW_LINKS tests the link entry itself.
			final LinkOption[] options = localFollowLink ? new LinkOption[] {} : new LinkOption[] { LinkOption.NOFOLLOW_LINKS };

			final boolean out = Files.exists(pathToCheck, options);
			return out;

		} catch (Throwable t) {
			logger.error(t.getMessage(), t);
			_exceptionMsg = t.getMessage();
			_exceptionName = t.getClass().getName();
			return false;
		}

	}

	/**
	 * Externally callable method to create a symbolic or hard link.
	 * 
	 * @param linkPathIn
	 *            - The path of the symbolic or hard link.
	 * @param targetPathIn
	 *            - The path of the link target.
	 * @param useHardLinksIn
	 *            - Rounded to the nearest integer; if that is 1, then a hard
	 *            link is created instead of a symbolic link.
	 * @return - <code>true</code> if creation of a symbolic or hard link
	 *         succeeded, else <code>false</code> and set last exception name
	 *         and message.
	 */
	public static boolean createSymbolicLink(final String linkPathIn, final String targetPathIn, final double useHardLinksIn) {

		logger.debug(
				"Public 'createSymbolicLink' called for link='" + linkPathIn + "', target='" + targetPathIn + "', useHardLinksIn=" + useHardLinksIn + ".");
		// Math.rint rounds halves to the even neighbour, so 1.4 and 1.5 both give 1 but 0.5 gives
		// 0 and 2.5 gives 2; only a result of exactly 1 selects a hard link.
		final int itmp = (int) Math.rint(useHardLinksIn);
		final boolean useHardLinks = itmp == 1 ? true : false;
		final boolean out = createSymbolicLink(linkPathIn, targetPathIn, useHardLinks);
		return out;

	}

	/**
	 * Creates a symbolic or hard link. Sets last exception name and message in
	 * case of error.
	 * 
	 * @param linkPathIn
	 *            - The path of the symbolic or hard link.
	 * @param targetPathIn
	 *            - The path of the link target.
	 * @param useHardLinks
	 *            - <code>true</code> if a hard link should be used, else
	 *            <code>false</code> if a symbolic link should be used.
	 * @return - <code>true</code> if creation of a symbolic link succeeded,
	 *         else <code>false</code> and set last exception name.
	 */
	private static boolean createSymbolicLink(String linkPathIn, String targetPathIn, final boolean useHardLinks) {

		// This guard runs only when debug logging is enabled; then any recorded exception name
		// that is not blank makes every later link creation return false until clearExceptions()
		// resets the state.
		if (logger.isDebugEnabled() && _exceptionName != null && _exceptionName.trim().length() > 0) {
			String tmpMsg = _exceptionMsg == null ? "" : (_exceptionMsg);
			logger.debug("Aborting 'createSymbolicLink' due to previous exception '" + _exceptionName + "' with message '" + tmpMsg + "'.");
			return false;
		}

		// Resetting both fields here means a successful link leaves getExceptionName() and
		// getExceptionMessage() returning empty strings.
		_exceptionName = "";
		_exceptionMsg = "";
		try {

			// Blank paths are not rejected here; they turn into paths from "" and fail or resolve
			// at the file system level.
			linkPathIn = getSASValue(linkPathIn, false);
			targetPathIn = getSASValue(targetPathIn, false);

			logger.debug("Private 'createSymbolicLink' called for link='" + linkPathIn + "', target='" + targetPathIn + "', useHardLinksIn=" + useHardLinks + ".");
			final Path linkPath = Paths.get(new File(linkPathIn).toURI());
			final Path targetPath = Paths.get(new File(targetPathIn).toURI());
			if (useHardLinks) {
				Files.createLink(linkPath, targetPath);
				logger.debug("Created hard link '" + linkPathIn + "' to target '" + targetPathIn + "'.");
			} else {

				// No file attributes are set on the link.
				final FileAttribute<?>[] emptyArray = new FileAttribute[0];

				Files.createSymbolicLink(linkPath, targetPath, emptyArray);
				logger.debug("Created symbolic link '" + linkPathIn + "' to target '" + targetPathIn + "'.");
			}

			return true;
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			_exceptionName = e.getClass().getName();
			_exceptionMsg = e.getMessage();
			return false;
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
			_exceptionName = e.getClass().getName();
			_exceptionMsg = e.getMessage();
			return false;
		}
	}

	/**
	 * @return - String name of last exception encountered during call to other
	 *         methods in class, empty string if none.
	 */
	public static String getExceptionName() {
		return _exceptionName;
	}

	/**
	 * @return - String message from last exception encountered during call to
	 *         other methods in class, empty string if none.
	 */
	public static String getExceptionMessage() {
		return _exceptionMsg;
	}

	/**
	 * These fields are static and shared by all callers and threads, and they hold the most recent
	 * failure until they are cleared.
	 */
	private static String _exceptionName = "";
	private static String _exceptionMsg = "";

	/**
	 * Returns the name of the index file that goes with a SAS dataset. Note
	 * that we do not check to see if the file exists!
	 * 
	 * @param dsPath
	 *            - target name that may or may not already exist for a SAS
	 *            dataset.
	 * @return - null, or name of possible associated index file.
	 */
	private static String getSASIndexFile(final String dsPath) {

		String out;

		final String lowercaseDsPath = dsPath.toLowerCase();
		// A path that does not end in .sas7bdat has no companion index, and callers treat null as
		// meaning there is no index to handle.
		if (!lowercaseDsPath.endsWith(".sas7bdat"))
			return null;

		// Only the part after the last dot is replaced, so "/a/b.c/data.SAS7BDAT" becomes
		// "/a/b.c/data.sas7bndx"; the suffix check ignores letter case but the new suffix is
		// always lower case.
		out = new StringBuilder(dsPath.substring(0, dsPath.lastIndexOf('.'))).append('.').append("sas7bndx").toString();
		return out;

	}

	/**
	 * Resolves a link and returns the path of the target.
	 * 
	 * @param pathIn
	 *            - Path of possible symbolic link.
	 * @return - an empty string if the input path is empty or null,
	 *         <code>null</code> if path is not a symbolic link or the link
	 *         resolves to null, else an absolute path name of the link target.
	 *         Sets last exception name and message and throws a runtime
	 *         exception in case of any other error.
	 */
	public static String readSymbolicLink(final String pathIn) {

		final String pathInChecked = getSASValue(pathIn, true);

		if (pathInChecked == null) {
			_exceptionMsg = "Empty or null input path are not allowed.";
			_exceptionName = IllegalArgumentException.class.getName();
			// The blank-input result is "" rather than null, so callers can tell bad input apart
			// from "not a link".
			return "";
		}

		String out = null;
		logger.debug("Resolving possible link '" + pathInChecked + "'.");
		try {
			final Path possibleLinkPath = Paths.get(new File(pathInChecked).toURI());
			// Files.readSymbolicLink throws NotLinkException for a path that exists but is not a
			// link; that case is turned into a null return below rather than an error.
			final Path result = Files.readSymbolicLink(possibleLinkPath);
			if (result != null) {
				final File f = result.toFile();
				// A relative link target is resolved against the process working directory, not
				// against the link's folder.
				out = f.getAbsolutePath();
				logger.debug("Resolved link '" + pathInChecked + "' to '" + out + "'.");
			}
			logger.debug("Resolved link '" + pathInChecked + "' to null.");
			return out;
		} catch (NotLinkException e) {
			logger.debug("The specified path '" + pathInChecked + "' is not a symbolic link, returning null.");
			return null;
		} catch (Throwable t) {
			logger.error(t.getMessage(), t);
			_exceptionMsg = t.getMessage();
			_exceptionName = t.getClass().getName();
			// Unlike the other public methods, any error other than "not a link" is both recorded
			// and rethrown, so callers see an exception instead of a false return.
			throw new RuntimeException(t);
		}
	}

	/**
	 * Moves the specified folder to the pooled target folder. If the pooled
	 * folder exists, all contents are deleted, then the target folder is moved.
	 * 
	 * @param moveFolderPath
	 *            - Folder whose contents should be all moved to the pooled
	 *            folder.
	 * @param targetFolderPath
	 *            - Target pooled folder to move and link the contents of
	 *            <code>moveFolderPath</code>.
	 * @param useHardLinks
	 *            - <code>true</code> if a hard link should be created to the
	 *            pooled target, else a symbolic link is created.
	 * @return - <code>true</code> if the move folder was successfully moved to
	 *         the pooled target and subsequently replaced by a link to it,
	 *         else <code>false</code>.
	 * @throws IOException
	 *             if there was a problem moving the folder.
	 * 
	 */
	private static boolean moveAndLinkFolder(final String moveFolderPath, final String targetFolderPath, final boolean useHardLinks) throws IOException {

		logger.debug("Moving folder '" + moveFolderPath + "' to '" + targetFolderPath + "'.");

		final File targetFolder = new File(targetFolderPath);
		if (targetFolder.isDirectory()) {
			logger.debug("Move folder '" + targetFolderPath + "' already exists, cleaning.");
			// The existing pool folder is removed before the move, so any earlier contents of that
			// slot are lost even if the later move or link fails.
			FileUtils.deleteDirectory(targetFolder);
		}

		final File moveFolder = new File(moveFolderPath);
		FileUtils.moveDirectory(moveFolder, targetFolder);
		// The link is created at the original folder path, which is now free because the folder
		// has moved, and it points to the pooled copy.
		boolean ok = createSymbolicLink(moveFolderPath, targetFolderPath, useHardLinks);
		return ok;

	}

	/**
	 * This method takes the 'filesToMove' array, and uses it to update the
	 * pooled files, including setting up symbolic links for all the previous
	 * origin references.
	 * 
	 * @param filesToMoveIn
	 *            - An array of fully qualified absolute path names like
	 *            "/dir1/dir2/../final_filename.ext" that each requires the same
	 *            move algorithm. They are moved to "/dest/_i.ext" where "i" is
	 *            the 1 relative index in the array and ext is the original
	 *            extension of the move file (SAS datasets and indices are
	 *            always moved as pairs). Note that if the item in this file[]
	 *            array is a folder, then the entire move folder is moved and a
	 *            link to the target created.
	 * @param pooledFolderIn
	 *            - A fixed name absolute path like "c:/dir1/results" that is
	 *            used to store the moved entities.
	 * @param useHardLinksIn
	 *            - if a number that rounds to "1" then hard links are used
	 *            otherwise symbolic links are created.
	 * @return <code>true</code> on success of move and link of all contents of
	 *         <code>filesToMove</code> into <code>pooledFolder</code>.
	 */
	@SuppressWarnings("unused")
	public static boolean moveAndLink(final String[] filesToMoveIn, final String pooledFolderIn, final double useHardLinksIn) {

		try {

			// Math.round rounds halves up, so 0.5 becomes 1 and selects hard links here, while
			// createSymbolicLink(String, String, double) would turn the same 0.5 into 0.
			final int itmp = (int) Math.round(useHardLinksIn);

			final boolean useHardLinks = itmp == 1 ? true : false;
			final String pooledFolder = getSASValue(pooledFolderIn, true);

			if (filesToMoveIn == null || pooledFolder == null) {
				_exceptionName = IllegalArgumentException.class.getName();
				_exceptionMsg = "One or more supplied arguments are empty or null!";
				return false;
			}

			final File destFolder = new File(pooledFolder);
			// A missing pool folder is created with its parents, but an existing non-folder at
			// that path is an error.
			if (!destFolder.isDirectory()) {
				if (destFolder.exists()) {
					logger.error("Pooled folder '" + pooledFolder + "' exists but is not a folder!");
					_exceptionName = IllegalArgumentException.class.getName();
					_exceptionMsg = "Pooled folder '" + pooledFolder + "' exists but is not a directory!";
					return false;
				}

				logger.debug("Creating target folder '" + pooledFolder + "'.");
				try {
					FileUtils.forceMkdir(new File(pooledFolder));
				} catch (Throwable e) {
					logger.error("Could not create pooled folder '" + pooledFolder + "'.", e);
					_exceptionName = e.getClass().getName();
					_exceptionMsg = e.getMessage();
					return false;
				}
			}

			// Processing stops at the first failing entry; entries moved and linked before it stay
			// moved.
			for (int iMove = 0; iMove < filesToMoveIn.length; iMove++) {

				final String curFilePath = getSASValue(filesToMoveIn[iMove], false);
				logger.debug("Current file to move is '" + curFilePath + "'.");

				final File moveFile = new File(curFilePath);
				if (!moveFile.exists()) {
					logger.error("File to move '" + curFilePath + "' does not exist!");
					_exceptionName = FileNotFoundException.class.getName();
					_exceptionMsg = "File '" + curFilePath + "' does not exist.";
					return false;
				} else if (moveFile.isDirectory()) {
					logger.debug("Current file to move '" + curFilePath + "' is a directory.");
					// Folders are always linked with symbolic links here, whatever useHardLinksIn
					// asks for.
					boolean ok = moveAndLinkFolder(curFilePath,
							new StringBuilder(pooledFolder).append("/_").append(Integer.toString(iMove + 1)).toString(), false);
					if (!ok) {
						_exceptionName = IOException.class.getName();
						_exceptionMsg = "Could not move and link '" + curFilePath + "'.";
						return ok;
					}
					continue; // next file or folder to move
				} else {

					String ext = FileRemote.getStringAfterLastDot(moveFile.getName());
					ext = ext == null ? "" : new StringBuilder(".").append(ext).toString();
					// The target keeps the source extension, so entry 3, "data.sas7bdat", becomes
					// "_3.sas7bdat"; a name without a dot becomes "_3".
					final String targetFilename = new StringBuilder("_").append(Integer.toString(iMove + 1)).append(ext).toString();
					String destFilePath = pooledFolder + '/' + targetFilename;
					final File destFile = new File(destFilePath);

					// If the source already is the pooled file, for example through a hard link
					// from an earlier run, the entry counts as done, and calling this again does
					// not move it a second time.
					if (moveFile.exists() && destFile.exists() && isSameFile(curFilePath, destFilePath)) {
						logger.debug("File '" + curFilePath + "' is same as '" + destFilePath + "', nothing to do!");
						continue; // next file or folder to move
					}

					// With symbolic links, a source that is already a link must point exactly at
					// its expected pooled slot. A link elsewhere is an error instead of being
					// moved, since moving it would relocate only the link.
					if (!useHardLinks && moveFile.exists()) {
						logger.debug("Checking to see if current file '" + curFilePath + "' is a link already.");
						String linkResolve = readSymbolicLink(curFilePath);
						if (linkResolve != null) {
							linkResolve = FileRemote.normalizePath(linkResolve);
							// Both sides are normalised so that separator or form differences do
							// not cause a false mismatch.
							destFilePath = FileRemote.normalizePath(destFilePath);
							if (linkResolve.equals(destFilePath)) {
								logger.debug("File '" + curFilePath + "' already is a link and already resolves to '" + destFilePath + "'.");
								if (!destFile.exists()) {
									final String msg = "File '" + curFilePath + "' resolves to a non-existent target '" + destFilePath + "'";
									logger.error(msg);
									_exceptionMsg = msg;
									_exceptionName = FileNotFoundException.class.getName();
									return false;
								}
								continue; // next file or folder to move
							} else {
								final String msg = "File '" + curFilePath + "' resolves to a unexpected target '" + linkResolve + "'";
								logger.error(msg);
								_exceptionMsg = msg;
								_exceptionName = IOException.class.getName();
								return false;
							}
						}
					}

					logger.debug("Moving file '" + curFilePath + "' to target  '" + destFilePath + "'.");

					// Remove an existing target before moving.
					if (destFile.exists()) {
						logger.debug("Deleting old target '" + destFilePath + "'.");
						boolean ok = destFile.delete();
						if (!ok) {
							final String msg = "Could not delete existing target '" + destFilePath + "'.";
							logger.error(msg);
							_exceptionMsg = msg;
							_exceptionName = IOException.class.getName();
							return false;
						}
					}

					FileUtils.moveFile(moveFile, destFile);
					// The absolute path is used so that the new link does not depend on the
					// working directory.
					boolean linked = createSymbolicLink(curFilePath, destFile.getAbsolutePath(), useHardLinks);
					if (!linked) {
						logger.debug("Creating symbolic link for '" + curFilePath + "' failed.");
						return false;
					}

					// Might have been an index file for a SAS DS, move it too
					// if there is one. This will also be linked from the
					// previous origin to the new pooled folder.
					final String indexFilePath = getSASIndexFile(curFilePath);
					if (indexFilePath == null) {
						logger.debug("No Index file to move and link for path '" + curFilePath + "'");
					} else {
						File indexFile = new File(indexFilePath);
						if (!indexFile.exists()) {
							logger.debug("No Index file to move and link for path '" + curFilePath + "'");
						} else {
							ext = FileRemote.getStringAfterLastDot(indexFile.getName());
							ext = ext == null ? "" : new StringBuilder(".").append(ext).toString();
							final String targetIndexFilename = new StringBuilder("_").append(Integer.toString(iMove + 1)).append(ext).toString();
							final String indexPoolPath = pooledFolder + '/' + targetIndexFilename;
							final File indexDestFile = new File(indexPoolPath);
							logger.debug("Moving file '" + indexFilePath + "' to target  '" + indexPoolPath + "'.");
							if (indexDestFile.exists())
								FileUtils.forceDelete(indexDestFile);
							FileUtils.moveFile(indexFile, indexDestFile);
							linked = createSymbolicLink(indexFilePath, indexPoolPath, useHardLinks);
							if (!linked) {
								logger.debug("Creating symbolic link for '" + indexFilePath + "' failed.");
								return false;
							}
						}

					}
				} // which file is to be moved
			} // for moves
			return true;
		} catch (Throwable t) {
			logger.debug("Throwable caught during moveAndLink call", t);
			_exceptionMsg = t.getMessage();
			_exceptionName = t.getClass().getName();
			return false;
		}

	}

	/**
	 * Protected method for testing whether a file or folder,specified by
	 * absolute path is an symbolic link.
	 * 
	 * @param pathIn
	 *            - Absolute path of folder or file to test.
	 * @return <code>true</code> if the absolute path specified is an symbolic
	 *         link.
	 */
	protected static boolean isSymbolicLink(final String pathIn) {
		boolean isLink = false;
		// This looks at the link entry itself, so it returns true even when the link's target does
		// not exist.
		Path possibleLinkPath = Paths.get(new File(pathIn).toURI());
		isLink = Files.isSymbolicLink(possibleLinkPath);
		return isLink;
	}

	/**
	 * Finds the name of the target file in pooledFolder given a link that is
	 * supposed to be pointing to it.
	 * 
	 * @param pooledFolder
	 *            - The name of the folder where all of the links in the array
	 *            <code>sources</code> have to point.
	 * @param curLinkPath
	 *            - The path of the link file, which may or may not have a type
	 *            (like sas7bdat). If the target with that type does not exist,
	 *            a target without a type, named only "_" plus the order, is
	 *            looked for.
	 * @param iOrder
	 *            - The order in the pooled folder where the corresponding
	 *            target should exist.
	 * @return <code>null</code> if the link could not be resolved to an actual
	 *         target, else the name including optional extension of the
	 *         target within pooledFolder.
	 */
	private static String getTargetFilename(final String pooledFolder, final String curLinkPath, final int iOrder) {

		if (logger.isTraceEnabled())
			logger.trace("Looking for target file for link '" + curLinkPath + "' in pooled folder '" + pooledFolder + "' (order=" + Integer.toString(iOrder) + ").");
		String ext = FileRemote.getStringAfterLastDot(curLinkPath);
		ext = ext == null ? "" : new StringBuilder(".").append(ext).toString();
		final String targetFilenameWithExt = new StringBuilder("_").append(Integer.toString(iOrder)).append(ext).toString();
		final String targetFilenameWithoutExt = new StringBuilder("_").append(Integer.toString(iOrder)).toString();
		final String targetFilePathWithExt = pooledFolder + '/' + targetFilenameWithExt;
		final String targetFilePathWithoutExt = pooledFolder + '/' + targetFilenameWithoutExt;

		// The check is existence only, so a folder named "_n" also resolves.
		File check = new File(targetFilePathWithExt);
		if (check.exists()) {
			logger.trace("Resolved target file for link '" + curLinkPath + "' in pooled folder '" + pooledFolder + "' (order=" + Integer.toString(iOrder) + ") to '"
					+ targetFilenameWithExt + "'.");
			return targetFilenameWithExt;
		}

		check = new File(targetFilePathWithoutExt);
		if (check.exists()) {
			logger.trace("Resolved target file for link '" + curLinkPath + "' in pooled folder '" + pooledFolder + "' (order=" + Integer.toString(iOrder)
					+ ") to '" + targetFilePathWithoutExt + "'.");
			return targetFilenameWithoutExt;
		}

		logger.debug("Did not resolve target file for link '" + curLinkPath + "' in pooled folder '" + pooledFolder + "' (order=" + Integer.toString(iOrder) + ").");
		return null; // didn't find target

	}

	/**
	 * Sets up the symbolic links; it resolves the target name from the link
	 * using file extensions. If a target could not be found, the exception
	 * name and message are set and <code>false</code> is returned.
	 * 
	 * @param pooledFolders
	 *            - This is an array of absolute path names for the folders into
	 *            which (all of) the groups of link files in the array
	 *            <code>sources</code> have to point into exactly.
	 * @param startTargetIndicies
	 *            - For each pooled folder, the beginning index used for the
	 *            target file.
	 * @param sourcesCount
	 *            - An array of group counts, indexed by pooledFolder index, so
	 *            that for pool[i], it will have the next sources[j..(j+n[i])]
	 *            to connect, and n[i] will be the size of that group, with all
	 *            of the links pointing to the corresponding targets in
	 *            pooledFolder[i].
	 * @param sources
	 *            - An array of strings, each of which is a fully qualified path
	 *            representing a link that must be set-up to point to its
	 *            pooledFolder++ entry.
	 * @param deleteIfExistsIn
	 *            - <code>1</code> to allow deletion of the link location prior
	 *            to re-creation of the link, else <code>0</code>. Must be a
	 *            double to work properly with SAS, but is compared in rounded
	 *            integer form.
	 * @param useHardLinksIn
	 *            - <code>0</code> if symbolic links are used, else
	 *            <code>1</code> for a hard link. Must be a double to work
	 *            properly with SAS, but is compared in rounded integer form.
	 * @return <code>true</code> if all links are set up, else
	 *         <code>false</code> and exception name and message are set. Since
	 *         execution may end when a specific link cannot be resolved, links
	 *         set up before that point remain.
	 * 
	 */
	public static boolean setupSymbolicLinks(final String[] pooledFolders, final double[] startTargetIndicies, final double[] sourcesCount, final String[] sources,
			final double deleteIfExistsIn, final double useHardLinksIn) {

		try {

			// The flag is true only when the value rounds to exactly 1; 0.6 gives 1, 0.4 gives 0,
			// and 2.0 gives 2 and so counts as false.
			int tmpi = (int) Math.round(deleteIfExistsIn);
			final boolean deleteIfExists = tmpi == 1 ? true : false;

			tmpi = (int) Math.round(useHardLinksIn);
			final boolean useHardLinks = tmpi == 1 ? true : false;

			if (pooledFolders == null || sourcesCount == null || sources == null || pooledFolders.length <= 0) {
				_exceptionName = IllegalArgumentException.class.getName();
				_exceptionMsg = "One or more inputs are null or empty.";
				return false;
			}

			// One count is needed per pool, and there must be at least as many sources as pools.
			// The sum of the counts is not checked here; reading past the end of sources ends up
			// in the outer Throwable handler.
			if (pooledFolders.length != sourcesCount.length || pooledFolders.length > sources.length) {
				_exceptionName = IllegalArgumentException.class.getName();
				_exceptionMsg = "Number of pooled folders (" + Integer.toString(pooledFolders.length) + ") does not match dimension of sources (" + sources.length
						+ ").";
				return false;
			}

			String pooledFolder;
			String curLink = "";
			int curIdx = 0; // Absolute index into "sources[]"

			final int[] iSourcesCount = new int[sourcesCount.length];
			for (int i = 0; i < sourcesCount.length; i++)
				iSourcesCount[i] = (int) Math.round(sourcesCount[i]);

			logger.debug("Setting up symbolic links with " + pooledFolders.length + " pooled folders and " + sources.length + " sources.");

			try {
				for (int iPool = 0; iPool < pooledFolders.length; iPool++) {
					pooledFolder = getSASValue(pooledFolders[iPool], true);
					if (pooledFolder == null) {
						logger.debug("Skipping null pooled folder for pool index=" + iPool);
						// The sources array is flat and consumed in pool order, so a skipped pool
						// must still advance curIdx by its group size. Otherwise the following
						// pools would read the wrong sources, for example with counts {2,3} and
						// pool 0 skipped, pool 1 must start at sources[2].
						curIdx += iSourcesCount[iPool]; // Skip this pool's sources
						continue;
					}
					pooledFolder = FileRemote.normalizePath(pooledFolder);

					logger.debug("Pooled folder '" + pooledFolder + "' has " + iSourcesCount[iPool] + " sources to link.");

					// Targets in each pool are numbered from the rounded start index upward, one
					// per non-blank source. With a start of 3 the targets are _3, _4, _5 and so
					// on.
					int iTarget = (int) Math.round(startTargetIndicies[iPool]);
					for (int iSource = 0; iSource < iSourcesCount[iPool]; iSource++) {

						// curIdx advances before the null check, so a blank source still uses up
						// its slot in the flat array but does not advance iTarget.
						curLink = getSASValue(sources[curIdx++], true);
						if (curLink == null) {
							logger.debug("Skipping null source for index=" + iPool + "," + iSource);
							continue;
						}
						logger.debug("Current link to setup is '" + curLink + "'.");
						curLink = FileRemote.normalizePath(curLink);

						// The target with the link's extension is preferred; an extensionless "_n"
						// is used only if that one does not exist.
						String targetFilename = getTargetFilename(pooledFolder, curLink, iTarget);
						if (targetFilename == null) {
							_exceptionName = IOException.class.getName();
							_exceptionMsg = "Could not find target for link \"" + curLink + "\".";
							logger.debug(_exceptionMsg);
							return false;
						}

						String curIndexLink = getSASIndexFile(curLink);

						// "false" makes fileExists use NOFOLLOW_LINKS, so an existing link whose
						// target is missing is still found and deleted before it is re-created.
						if (deleteIfExists && fileExists(curLink, "false")) {

							logger.debug("Current link '" + curLink + "' exists and needs to be deleted.");

							final Path linkPath = Paths.get(new File(curLink).toURI());
							final boolean deleted = Files.deleteIfExists(linkPath);
							logger.debug("Link file '" + curLink + "' exists, delete result = " + deleted);

						}

						final String targetFilePath = pooledFolder + '/' + targetFilename;
						boolean ok = createSymbolicLink(curLink, targetFilePath, useHardLinks);
						if (!ok) {
							logger.debug("Failed to create link from '" + curLink + "' to '" + targetFilePath + "'");
							return false;
						}

						// Need to clear possible existing link.
						if (deleteIfExists && curIndexLink != null && fileExists(curIndexLink, "false")) {

							final Path linkIndexPath = Paths.get(new File(curIndexLink).toURI());
							final boolean deleted = Files.deleteIfExists(linkIndexPath);
							logger.debug("Link file '" + curIndexLink + "' exists, delete result = " + deleted);
						}

						// The index target is derived from the resolved dataset target. For
						// example, _4.sas7bdat maps to _4.sas7bndx, and the index link is created
						// only if that file exists in the pool.
						String targetIndexFilePath = getSASIndexFile(targetFilePath);
						File targetIndexPathFile = targetIndexFilePath == null ? null : new File(targetIndexFilePath);

						/**
						 * If there was a SAS dataset link, we need to set up a
						 * corresponding index link too. There may not be one!
						 */
						if (targetIndexPathFile != null && targetIndexPathFile.exists()) {
							// Need to add extension to target.
							String ext = FileRemote.getStringAfterLastDot(targetIndexFilePath);
							ext = ext == null ? "" : new StringBuilder(".").append(ext).toString();
							targetFilename = new StringBuilder("_").append(Integer.toString(iTarget)).append(ext).toString();
							targetIndexFilePath = pooledFolder + '/' + targetFilename;
							ok = createSymbolicLink(curIndexLink, targetIndexFilePath, useHardLinks);
							if (!ok) {
								logger.debug("Failed to create index link from '" + curIndexLink + "' to '" + targetIndexFilePath + "'");
								return false;
							}
							logger.debug("Created symbolic link '" + curIndexLink + "'.");
						}
						iTarget++;
					}
				}
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
				_exceptionMsg = e.getMessage();
				_exceptionName = e.getClass().getName();
				return false;
			}

			return true;
		} catch (Throwable t) {
			logger.error(t.getMessage(), t);
			_exceptionMsg = t.getMessage();
			_exceptionName = t.getClass().getName();
			return false;
		}
	}

	/**
	 * Clears the internal exceptions when another run will be executed where
	 * detection of an actual execution failure is truly desired.
	 */
	public static void clearExceptions() {
		logger.debug("Clearing exceptions.");
		_exceptionName = "";
		_exceptionMsg = "";
	}

}
