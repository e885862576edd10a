package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataFileException;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * This class implements helper methods to verify and
 * validate the input/output files for the Batch Operations Framework
 * 
 */
public class BatchDataFileValidatorUtil {
	
	/** The logger for this BatchDataFileValidatorUtil. */
	private static Logger logger = Logger.getLogger(BatchDataFileValidatorUtil.class.getName());
	
	/**
	 * Ensures input data file passed-in can be opened/read.
	 *
	 * @param file, the File to verify
	 * @param fileIsNullOK, allow for a null file or not
	 * @param inputFileType, i18n text Input File Type
	 * @return boolean, true if the above conditions are met; false if file is null and fileIsNullOK is true
	 * @throws BatchDataFileException if the above conditions are not met
	 */
	public static boolean validateInputFile(File file, boolean fileIsNullOK, String inputFileType)
	throws BatchDataFileException {
		// A null file is the only case that returns false; every other failure throws, so callers
		// can treat false as "no input given".
		if (file == null) {
			if (!fileIsNullOK) {
				String inputIdentifier = RB.getString(inputFileType);
				throw new BatchDataFileException(inputIdentifier, 1);
			}
			return false;
		}
		
		// Existence is checked before readability so a missing file reports error 2 rather than
		// the less specific error 3.
		boolean exists = fileExists(file);
		if (!exists) {
			throw new BatchDataFileException(file.getAbsolutePath(), 2);
		}
		
		boolean canRead = canRead(file);
		if (!canRead) {
			throw new BatchDataFileException(file.getAbsolutePath(), 3);
		}
		
		return true;
	}
	
	/**
	 * Validates the output folder path passed-in can be written and exists
	 * 
	 * @param folderString, the output folder path
	 * @exception throws BatchDataFileException, if the output location can't be validated
	 */
	public static void validateOutputFolder(String folderString) throws BatchDataFileException {
		// Blank paths are rejected before building a File, since an empty path would resolve
		// against the working directory.
		if (Utility.isBlank(folderString)) {
			throw new BatchDataFileException(4);
		}

		File folder = new File(folderString);
		
		// Order matters: existence (5), then directory (7), then writability (6), so each failure
		// reports the most specific cause first.
		boolean exists = fileExists(folder);
		if (!exists) {
			throw new BatchDataFileException(folder.getAbsolutePath(), 5);
		}
		
		boolean validFolder = validFolder(folder);
		if (!validFolder) {
			throw new BatchDataFileException(folder.getAbsolutePath(), 7);
		}
		
		boolean canWrite = canWrite(folder);
		if (!canWrite) {
			throw new BatchDataFileException(folder.getAbsolutePath(), 6);
		}
		
	}
	
	/**
	 * Creates the specified output folder path passed-in
	 * 
	 * @param folderString, the output runtime folder path
	 * @exception throws BatchDataFileException, if the output location can't be created
	 */
	public static void makeFolder(String folderString) throws BatchDataFileException {
		if (Utility.isBlank(folderString)) {
			throw new BatchDataFileException(4);
		}
		
		File folder = new File(folderString);
		try {
			// The boolean result of mkdirs is ignored; success is judged only by the existence
			// check below, which also passes when the folder was already there.
			folder.mkdirs();
		} catch (Exception ex) {
			logger.error(ex);
			throw new BatchDataFileException(folder.getAbsolutePath(), 8);
		}
		
		// Covers both a failed mkdirs and one that returned without throwing, reporting both as
		// error 8.
		boolean exists = fileExists(folder);
		if (!exists) {
			throw new BatchDataFileException(folder.getAbsolutePath(), 8);
		}
	}

	/**
	 * Verifies that file exists 
	 * 
	 * @param file, check if this File exists
	 * @return boolean, true if the file exists; false if not
	 */
	private static boolean fileExists(File file) {
		// Any exception from the file system query is logged and treated as "does not exist", so
		// callers see a plain false instead of an exception.
		boolean exists = false;
		try {
			exists = file.exists();
		} catch (Exception ex) {
			logger.error(ex);
			exists = false;
		}
		return exists;
	}
	
	/**
	 * Verifies that passed-in file can be read 
	 * 
	 * @param file, check if this file can be read
	 * @return boolean, true if the file can be read; false if not
	 */
	private static boolean canRead(File file) {
		// Exceptions are logged and reported as not readable, which the caller turns into error 3.
		boolean canRead = false;
		try {
			canRead = file.canRead();
		} catch (Exception ex) {
			logger.error(ex);
			canRead = false;
		}
		return canRead;
	}
	
	/**
	 * Verifies that passed-in folder can be written
	 * 
	 * @param folder, a File that identifies a folder to be checked
	 * @return boolean, true if the folder/directory can be written; false if not
	 */
	private static boolean canWrite(File folder) {
		// Exceptions are logged and reported as not writable, which the caller turns into error 6.
		boolean canWrite = false;
		try {
			canWrite = folder.canWrite();
		} catch (Exception ex) {
			logger.error(ex);
			canWrite = false;
		}
		return canWrite;
	}
	
	/**
	 * Verifies that passed-in file is a directory
	 * 
	 * @param folder File file
	 * @return boolean, true if the folder is able to be used for output; false if not
	 */
	private static boolean validFolder(File folder) {
		// A path that exists but is a regular file returns false here, producing error 7 in
		// validateOutputFolder.
		boolean validFolder = false;
		try {
			validFolder = folder.isDirectory();
		} catch (Exception ex) {
			logger.error(ex);
			validFolder = false;
		}
		return validFolder;
	}

}
