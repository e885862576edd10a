package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SAS.ITextStreamPackage.ContainsNull;
import com.ralnoro.iom.SAS.ITextStreamPackage.LineTruncated;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.InvalidFieldMask;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.solutions.profitability.common.core.data.codegen.BasicSASCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.StringHolder;

/**
 * Wraps file and code-execution calls on SAS workspace sessions obtained from the given server.
 * All methods except Cancel must be called from one thread at a time; only activeLangServices is
 * synchronized.
 */
public class SasWorkspaceService {
	/**
	 * Thirdparty services constructor.
	 * 
	 * @param poServer SAS server to provide a workspace for using SAS services
	 */
	public SasWorkspaceService(IServer poServer) {
		this.server = poServer;
	}

	/**
	 * Creates a pool of nNumber sessions that executeCode(String, int) indexes from 0 to nNumber -
	 * 1. A second call replaces the pool without closing the earlier sessions.
	 */
	public void createWorkspaceServers(int nNumber) throws ProfitabilityManagementException {
		if (nNumber < 1) {
			throw new ProfitabilityManagementException(
					Resources.getString("SasWorkspaceService.Error.InvalidConcurrentSessions.txt"));
		}

		// Later calls to the indexed executeCode and to closeWorkspaceServers rely on this list
		// being set.
		alWorkspaces = server.createWorkspaceServers(nNumber);
	}

	/**
	 * Combines two strings into a valid full path.
	 * 
	 * @param poParentFolder
	 * @param poSubfolder
	 * @throws ProfitabilityManagementException
	 */
	public String combinePath(String poParentFolder, String poSubfolder) throws ProfitabilityManagementException {
		try {

			// TRACE
			log.debug("combinePath(" + poParentFolder + "," + poSubfolder + ")");

			// Get workspace
			IWorkspace oWorkspace = server.getWorkspaceServer();
			if (oWorkspace == null) {
				throw new GenericError(
						Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
			}

			// get file service
			IFileService oFileService = oWorkspace.FileService();

			// FullName takes the child name first and the parent second, the reverse of this
			// method's parameter order.
			return oFileService.FullName(poSubfolder, poParentFolder);

		} catch (GenericError gen) {
			log.error(gen);
			throw new ProfitabilityManagementException(
					Resources.getString("SASWorkspaceService.Combine.Path.ERROR.txt"), gen);
		}
	}

	/**
	 * Creates a directory and all of the parent directories if necessary.
	 * 
	 * @param poFullPath Full path to create (parent directories will be created if necessary).
	 * @throws ProfitabilityManagementException
	 */
	public void createFolder(String poFullPath) throws ProfitabilityManagementException {

		// TRACE
		log.debug("createFolder(" + poFullPath + ")");

		// Works from the deepest missing folder upward. Each call splits off one name and first
		// ensures its parent exists through recursion, so /a/b/c with only /a present makes b and
		// then c.
		try {

			// Does the folder already exist ?
			if (!folderExists(poFullPath)) {

				// Get workspace
				IWorkspace oWorkspace = server.getWorkspaceServer();
				if (oWorkspace == null) {
					throw new GenericError(
							Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
				}

				// get file service
				IFileService oFileService = oWorkspace.FileService();
				StringHolder oParentFolderHolder = new StringHolder();
				StringHolder oFolderNameHolder = new StringHolder();

				// Remove the parent directory from this path
				oFileService.SplitName(poFullPath, oFolderNameHolder, oParentFolderHolder);

				// Create parent directory
				createFolder(oParentFolderHolder.value);
				// Must follow the recursive call, because MakeDirectory fails when the parent is
				// absent.
				oFileService.MakeDirectory(oParentFolderHolder.value, oFolderNameHolder.value);
			}

		} catch (GenericError gen) {
			log.error(gen);
			throw new ProfitabilityManagementException(Resources
					.getString("SASWorkspaceService.Create.Directory.ERROR.txt"), gen);
		}
	}

	/**
	 * Determines if this directory already exists.
	 * 
	 * @param poFullPath Full path to look for, if this value is null this function will return
	 * false.
	 * @return true if this folder is available.
	 * @throws ProfitabilityManagementException if the workspace is not available.
	 */
	public boolean folderExists(String poFullPath) throws ProfitabilityManagementException {

		// TRACE
		log.debug("folderExists(" + poFullPath + ")");

		// Check for null value
		if (poFullPath == null || poFullPath.length() == 0) {
			// An empty or null path counts as absent, which also ends the recursion in
			// createFolder when SplitName yields an empty parent.
			return false;
		}

		// Get workspace
		IWorkspace oWorkspace = server.getWorkspaceServer();
		if (oWorkspace == null) {
			throw new ProfitabilityManagementException(
					Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
		}

		// get file service
		IFileService oFileService = oWorkspace.FileService();
		ListFilesMode oLFM = ListFilesMode.ListFilesModePath;
		// The mask asks only for names and type categories. The same mask is used in every
		// ListFiles call in this class.
		boolean fieldInclusionMask[] = { true, false, true, false, false, false };
		StringHolder dirNameHolder = new StringHolder();
		StringSeqHolder filenameSeqHolder = new StringSeqHolder();
		StringSeqHolder fileNameTypeSeqHolder = new StringSeqHolder();
		TypeCategorySeqHolder fileTypeSeqHolder = new TypeCategorySeqHolder();
		LongSeqHolder fileSizeSeqHolder = new LongSeqHolder();
		DateTimeSeqHolder fileModTimeSeqHolder = new DateTimeSeqHolder();
		StringSeqHolder engineTypeSeqHolder = new StringSeqHolder();
		// Existence is inferred from whether listing the path succeeds. No access and not existing
		// both give false.
		try {
			oFileService.ListFiles(poFullPath, oLFM, fieldInclusionMask, dirNameHolder,
					filenameSeqHolder, fileNameTypeSeqHolder, fileTypeSeqHolder, fileSizeSeqHolder,
					fileModTimeSeqHolder, engineTypeSeqHolder);
		} catch (InvalidFieldMask inv) {
			log.error(inv);
			// This should never happen.
			return false;
		} catch (GenericError gen) {
			log.debug(gen);
			// Invalid path exception:
			// Caution: this may also be thrown if no access is provided
			// to the specified path.
			return false;
		}

		// OK this folder already exist
		return true;
	}

	/**
	 * Returns a collection of <code>String</code> objects which contain the names of all folders
	 * and files under the parent folder.
	 * 
	 * @param poParentFolder The full path of the parent folder
	 * @return All of the folders and files within the specified parent folder
	 */
	public Collection getFolderContents(String poParentFolder)
			throws ProfitabilityManagementException {

		// TRACE
		log.debug("SasWorkspaceService.getFolderContents(" + poParentFolder + ")");

		try {
			return getFolderContentsByType(poParentFolder, true, true);

		} catch (GenericError gen) {
			log.error(gen);
			throw new ProfitabilityManagementException(Resources
					.getString("SASWorkspaceService.Get.Folder.Contents.ERROR.txt"), gen);
		}
	}

	/**
	 * Returns a collection of <code>String</code> objects which contain the names of all files
	 * within a folder
	 * 
	 * @param poParentFolder The full path of the folder
	 * @return All of the files within the specified parent folder
	 */
	public Collection getFilesWithinFolder(String poParentFolder)
			throws ProfitabilityManagementException {

		// TRACE
		log.debug("SasWorkspaceService.getFilesWithinFolder(" + poParentFolder + ")");

		try {
			return getFolderContentsByType(poParentFolder, false, true);

		} catch (GenericError gen) {
			log.error(gen);
			throw new ProfitabilityManagementException(Resources
					.getString("SASWorkspaceService.Get.Folder.Contents.ERROR.txt"), gen);
		}
	}

	/**
	 * Deletes the specified folder and all of it's subdirectories
	 * 
	 * @param poFullPath Full path to delete
	 * @throws ProfitabilityManagementException
	 */
	public void deleteFolder(String poFullPath) throws ProfitabilityManagementException {

		// TRACE
		log.debug("deleteFolder(" + poFullPath + ")");

		if (poFullPath == null) {
			throw new InvalidParameterException(
					Resources.getString("SasWorkspaceService.Error.NullParameter.txt"));
		}

		try {

			// Get workspace
			IWorkspace oWorkspace = server.getWorkspaceServer();

			if (oWorkspace == null) {

				throw new GenericError(
						Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
			}

			// A missing folder is skipped silently, so deleting twice is not an error.
			if (folderExists(poFullPath)) {

				// get file service
				IFileService oFileService = oWorkspace.FileService();

				// Delete each of the subfiles
				Collection oSubfiles = getFolderContentsByType(poFullPath, false, true);
				// Files are removed first and subfolders after, so every folder is empty before
				// its own DeleteFile. DeleteFile does not recurse.
				Iterator iFile = oSubfiles.iterator();
				while (iFile.hasNext()) {
					String oFilename = (String) iFile.next();
					oFileService.DeleteFile(oFileService.FullName(oFilename, poFullPath));
				}

				// Delete each of the subfolders
				Collection oSubFolders = getFolderContentsByType(poFullPath, true, false);
				Iterator iFolder = oSubFolders.iterator();
				while (iFolder.hasNext()) {
					String oFilename = (String) iFolder.next();
					deleteFolder(oFileService.FullName(oFilename, poFullPath));
				}

				// Now delete the folder
				oFileService.DeleteFile(poFullPath);
			}

		} catch (GenericError gen) {

			log.error(gen);
			throw new ProfitabilityManagementException(
					Resources.getString("SASWorkspaceService.Folder.Delete.ERROR.txt"), gen);
		}
	}

	/**
	 * Cancel the execution of current program.
	 */
	public void Cancel() {
		// Copies the set under the lock so Cancel calls to SAS run without holding it, and so
		// executeCode can add or remove entries during the loop.
		ArrayList alLangServices = new ArrayList();
		synchronized (activeLangServices) {
			alLangServices.addAll(activeLangServices);
		}

		for (Iterator it = alLangServices.iterator(); it.hasNext();) {
			ILanguageService oLanguageService = (ILanguageService) it.next();
			if (oLanguageService != null) {
				try {
					oLanguageService.Cancel();

				} catch (GenericError ex2) {
					log.error("Could not cancel SAS workspace", ex2);
				}
			}
		}
	}

	/**
	 * This executes SAS code within this transaction. (use default workspace for this transaction.)
	 * 
	 * @param poProgram - program to execute
	 * @throws CodeExecutionException - if an error occurs executing code
	 */
	public ArrayList executeCode(String poProgram) throws CodeExecutionException {

		log.debug("executing code on default workspace server");

		// Get workspace
		IWorkspace oWorkspace = server.getWorkspaceServer();

		if (oWorkspace == null) {
			throw new CodeExecutionException(
					Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
		}

		return executeCode(oWorkspace, poProgram);
	}

	/**
	 * nWSIndex must be within the list built by createWorkspaceServers. An index outside it throws
	 * from ArrayList.get before the null check.
	 */
	public ArrayList executeCode(String poProgram, int nWSIndex) throws CodeExecutionException {

		log.debug("executing code on server #" + Integer.toString(nWSIndex));

		// Get workspace
		IWorkspace oWorkspace = null;
		oWorkspace = (IWorkspace) alWorkspaces.get(nWSIndex);
		if (oWorkspace == null) {
			throw new CodeExecutionException(
					Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
		}

		return executeCode(oWorkspace, poProgram);
	}

	/**
	 * Returns the SAS log lines in order. An empty or null program returns an empty list without
	 * contacting SAS.
	 */
	private ArrayList executeCode(IWorkspace poWorkspace, String poProgram)
			throws CodeExecutionException {

		ArrayList sasLogList = new ArrayList();
		if (poProgram == null || poProgram.length() == 0) {
			return sasLogList;
		}

		// Replace metadata macros
		try {
			poProgram = BasicSASCodeGenerator.replaceMetadataMacros(poProgram, server);
		} catch (ProfitabilityManagementException pme) {
			log.error(pme);
			throw new CodeExecutionException(
					Resources.getString("SasWorkspaceService.Error.LanguageServiceNotAvailable.txt"));
		}

		// Get the language service for this workspace
		ILanguageService oLangService = poWorkspace.LanguageService();
		if (oLangService == null) {
			throw new CodeExecutionException(
					Resources.getString("SasWorkspaceService.Error.LanguageServiceNotAvailable.txt"));
		}

		// Submitting code
		boolean bError = false;
		try {
			String code = "";

			// Submit and execute program
			log.debug("Submitting code to LanguageService:");
			code = poProgram;
			log.debug("\n" + code);

			// Mark this language service as active
			synchronized (activeLangServices) {
				// Registered before Submit so that a concurrent Cancel can interrupt this program
				// while it runs.
				activeLangServices.add(oLangService);
			}

			// Execute this program, followed by an end marker in the log
			oLangService.Submit(code + "\n%put " + END_OF_CODE + ";");

			// Setup flush log params
			int lineCount = 100;
			// Lines are read in pages of lineCount. A page shorter than lineCount means the log is
			// drained; for example, 250 lines come back as 100, 100 and 50.
			StringSeqHolder logHolder = null;

			log.debug("LanguageService log output:");
			do {
				// Get log data
				CarriageControlSeqHolder carrHolder = new CarriageControlSeqHolder();
				LineTypeSeqHolder lineTypeHolder = new LineTypeSeqHolder();
				logHolder = new StringSeqHolder();
				oLangService.FlushLogLines(lineCount, carrHolder, lineTypeHolder, logHolder);

				// Write to log
				for (int iLogLine = 0; iLogLine < logHolder.value.length; iLogLine++) {
					sasLogList.add(logHolder.value[iLogLine]);
					log.debug(logHolder.value[iLogLine]);

					// if this is an error line
					if (iLogLine < lineTypeHolder.value.length) {
						if (lineTypeHolder.value[iLogLine] == LineType.LineTypeError) {
							bError = true;
						}
					}
				}

			} while (logHolder.value.length == lineCount);
			// Retrieved the full log. (If more log is not available, return value is less
			// than max.)

		} catch (GenericError gen) {
			log.error(gen);
			try {
				// A transport or SAS-side failure leaves the session unusable, so it is reset
				// before the error is reported.
				server.resetWorkplaceServer();

			} catch (ProfitabilityManagementException pme) {
				log.error(pme);
			}
			throw new CodeExecutionException(
					Resources.getString("SasWorkspaceService.Error.CouldNotExecuteProgram.txt"), gen);

		} catch (Exception ex) {
			log.error(ex);
			throw new CodeExecutionException(
					Resources.getString("SasWorkspaceService.Error.WorkspaceTerminated.txt"), ex);

		} finally {
			// This language service is no longer used.
			synchronized (activeLangServices) {
				// Removed in every outcome so Cancel never targets a finished service.
				activeLangServices.remove(oLangService);
			}
		}

		// Handle errors
		if (bError) {

			try {
				// A SAS error line also triggers a reset. The collected log is attached to the
				// exception for diagnosis.
				server.resetWorkplaceServer();

			} catch (ProfitabilityManagementException pme) {
				log.error(pme);
			}
			CodeExecutionException error = new CodeExecutionException(
					Resources.getString("SasWorkspaceService.Error.ProgramError.txt"), null);
			error.setSasLogList(sasLogList);
			throw error;
		}

		// Verify that code finished properly.
		// The exception + log should help to debug the problem.
		// Once SAS fails there's no sense to execute any code in it.
		String lastLine = (String) sasLogList.get(sasLogList.size() - 1);
		// The marker must start the final line. If it is absent the session ended early.
		if (lastLine.indexOf(END_OF_CODE) != 0) {
			CodeExecutionException execEx = new CodeExecutionException(
					Resources.getString("SasWorkspaceService.Error.WorkspaceTerminated.txt"));
			execEx.setSasLogList(sasLogList);
			throw execEx;
		}

		return sasLogList;
	}

	/**
	 * Writes the content string to the specified file
	 * 
	 * @param poFolder - the folder location to write to
	 * @param poFileName - the name of the file to create
	 * @param poContent - the String contents to include in the file
	 * @return full path of the output file
	 * @throws ProfitabilityManagementException if the file cannot be written
	 */
	public String writeTextFile(String poFolder, String poFileName, String poContent)
			throws ProfitabilityManagementException {

		// TRACE
		log.debug("writeTextFile(" + poFolder + "," + poFileName + ")");
		// Logs the whole file content at debug level.
		log.debug(poContent);

		String fullName = "";
		try {

			if (poFolder == null || poFileName == null) {
				throw new InvalidParameterException(
						Resources.getString("SasWorkspaceService.Error.NullParameter.txt"));
			}

			// Get workspace
			IWorkspace oWorkspace = server.getWorkspaceServer();

			if (oWorkspace == null) {

				throw new GenericError(
						Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
			}

			// get file service
			IFileService oFileService = oWorkspace.FileService();

			// Computed before the try so the error log can name the target path.
			fullName = oFileService.FullName(poFileName, poFolder);

			// Check to see if the file already exists
			if (doesFileExist(poFolder, poFileName)) {

				// File already exists - overwrite it.
				oFileService.DeleteFile(fullName);
			}

			StringHolder fileNameHolder = new StringHolder();

			IFileref fileRef = null;
			ITextStream textStream = null;
			// Use a try..finally block to ensure that the stream and file are closed.
			try {

				// associate a file to a fileref
				fileRef = oFileService.AssignFileref(FilerefName, "", fullName, "", fileNameHolder);

				// open a text stream to the file
				textStream = fileRef.OpenTextStream(StreamOpenMode.StreamOpenModeForWriting, 4096);

				// set line-feed separator
				textStream.Separator("\n");

				// write the string to the stream
				textStream.Write(poContent);

			} finally {
				if (textStream != null) {
					// close the text stream
					textStream.Close();
				}

				if (fileRef != null) {
					// deallocate the fileref specified in the server specification
					oFileService.DeassignFileref(FilerefName);
				}
			}
		} catch (GenericError e) {
			// Failures are logged and passed on to the caller.
			log.error("Failed to write text file: " + fullName, e);
			throw new ProfitabilityManagementException("Failed to write text file: " + fullName, e);
		}
		return fullName;
	}

	/**
	 * This reads a text file from SAS.
	 * 
	 * @param poFolder
	 * @param poFileName
	 * @throws ProfitabilityManagementException if a problem occurs reading the text file.
	 * @return the contents of this text file
	 */
	public StringBuffer readTextFile(String poFolder, String poFileName) throws
			ProfitabilityManagementException {

		// TRACE
		log.debug("readTextFile(" + poFolder + "," + poFileName + ")");

		if (poFolder == null || poFileName == null) {
			throw new InvalidParameterException(
					Resources.getString("SasWorkspaceService.Error.NullParameter.txt"));
		}

		// Get workspace
		IWorkspace oWorkspace = server.getWorkspaceServer();
		StringBuffer content = new StringBuffer();

		ITextStream textStream = null;
		IFileref fileRef = null;
		IFileService oFileService = null;
		try {
			if (oWorkspace != null) {

				// associate a file to a fileref

				// get file service
				oFileService = oWorkspace.FileService();
				String fullName = oFileService.FullName(poFileName, poFolder);
				StringHolder fileNameHolder = new StringHolder();
				// The whole file is read as text. Any truncated line or null character is turned
				// into a ProfitabilityManagementException by the handlers below.
				fileRef = oFileService.AssignFileref(FilerefName, "", fullName, "", fileNameHolder);

				// open a text stream to the file
				textStream = fileRef.OpenTextStream(StreamOpenMode.StreamOpenModeForReading, 4096);

				String dataString = "";
				do {

					// read from the stream
					dataString = textStream.Read(100);
					content.append(dataString);

				} while (dataString.length() == 100);

			} else {
				throw new GenericError(
						Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
			}

		} catch (LineTruncated ltex) {

			log.error(ltex);
			throw new ProfitabilityManagementException(
					Resources.getString("SasWorkspaceService.Error.DataTooLong.txt"), ltex);

		} catch (ContainsNull cneex) {

			log.error(cneex);
			throw new ProfitabilityManagementException(
					Resources.getString("SasWorkspaceService.Error.NullCharacterData.txt"), cneex);

		} catch (GenericError gen) {

			log.error(gen);
			throw new ProfitabilityManagementException(Resources
					.getString("SASWorkspaceService.Read.Text.File.ERROR.txt"), gen);

		} finally {

			try {

				if (textStream != null) {
					// close the text stream
					textStream.Close();
				}
				if (fileRef != null) {
					// deallocate the fileref specified in the server specification
					oFileService.DeassignFileref(FilerefName);
				}

			} catch (GenericError gen) {
				log.error(gen);
				// An exception thrown here during cleanup replaces any exception already
				// propagating from the try block.
				throw new ProfitabilityManagementException(Resources
						.getString("SASWorkspaceService.Read.Text.File.ERROR.txt"), gen);
			}
		}

		return content;
	}

	/**
	 * Deletes the specified file
	 * 
	 * @param poFullPath Full path to delete
	 * @throws ProfitabilityManagementException
	 */
	public void deleteFile(String poFullPath) throws ProfitabilityManagementException {

		// TRACE
		log.debug("deleteFile(" + poFullPath + ")");

		try {

			if (poFullPath == null) {
				throw new InvalidParameterException(
						Resources.getString("SasWorkspaceService.Error.NullParameter.txt"));
			}

			// Get workspace
			IWorkspace oWorkspace = server.getWorkspaceServer();

			if (oWorkspace == null) {

				throw new GenericError(
						Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
			}

			// delete the file
			// get file service
			IFileService oFileService = oWorkspace.FileService();
			oFileService.DeleteFile(poFullPath);

		} catch (GenericError gen) {

			log.error(gen);
			throw new ProfitabilityManagementException(
					Resources.getString("SASWorkspaceService.File.Delete.ERROR.txt"), gen);
		}
	}

	public void closeWorkspaceServers() {

		// TRACE
		log.debug("Closing workspace servers");

		// If no workspace servers are available return
		if (alWorkspaces == null)
			return;

		// iterate through workspace servers closing each open session
		for (Iterator it = alWorkspaces.iterator(); it.hasNext();) {
			// A failure closing one session is logged and does not stop the others from closing.
			// The list itself is kept.
			IWorkspace oWorkspace = (IWorkspace) it.next();
			if (oWorkspace != null) {
				try {
					oWorkspace.Close();
				} catch (GenericError ex) {
					log.error("Closing workspace servers", ex);
				}
			}
		}
	}

	/**
	 * Returns a collection of <code>String</code> objects which contain the names of all filtered
	 * items under the parent folder.
	 * 
	 * @param poParentFolder The full path of the parent folder
	 * @param pbDirectories true to return directories
	 * @param pbFiles true to return files
	 * @return All of the filtered items within the specified parent folder
	 */
	private Collection getFolderContentsByType(String poParentFolder, boolean pbDirectories,
			boolean pbFiles) throws GenericError {

		if (poParentFolder == null) {
			throw new InvalidParameterException(
					Resources.getString("SasWorkspaceService.Error.NullParameter.txt"));
		}

		// Get workspace
		IWorkspace oWorkspace = server.getWorkspaceServer();
		if (oWorkspace == null) {
			throw new GenericError(
					Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
		}

		// Create a collection to hold all of the folders
		ArrayList oSubFolders = new ArrayList();

		// get file service
		IFileService oFileService = oWorkspace.FileService();

		ListFilesMode oLFM = ListFilesMode.ListFilesModePath;
		boolean fieldInclusionMask[] = { true, false, true, false, false, false };
		StringHolder dirNameHolder = new StringHolder();
		StringSeqHolder filenameSeqHolder = new StringSeqHolder();
		StringSeqHolder fileNameTypeSeqHolder = new StringSeqHolder();
		TypeCategorySeqHolder fileTypeSeqHolder = new TypeCategorySeqHolder();
		LongSeqHolder fileSizeSeqHolder = new LongSeqHolder();
		DateTimeSeqHolder fileModTimeSeqHolder = new DateTimeSeqHolder();
		StringSeqHolder engineTypeSeqHolder = new StringSeqHolder();

		try {
			oFileService.ListFiles(poParentFolder, oLFM, fieldInclusionMask, dirNameHolder,
					filenameSeqHolder, fileNameTypeSeqHolder, fileTypeSeqHolder, fileSizeSeqHolder,
					fileModTimeSeqHolder, engineTypeSeqHolder);

		} catch (InvalidFieldMask inv) {

			// This should never happen.
			log.error(inv);
			throw new GenericError(
					Resources.getString("SasWorkspaceService.Error.InvalidFieldMask.txt"));
		}

		// Place all of the matching items into a collection
		for (int iFile = 0; iFile < filenameSeqHolder.value.length; iFile++) {
			// Is this a folder
			if (fileTypeSeqHolder.value[iFile] == TypeCategory.TypeCategoryDirectory) {
				if (pbDirectories) {
					oSubFolders.add(filenameSeqHolder.value[iFile]);
				}
			}
			// else this is a file
			else {
				if (pbFiles) {
					oSubFolders.add(filenameSeqHolder.value[iFile]);
				}
			}
		}

		return oSubFolders;
	}

	/**
	 * This determines if an existing file exists within a specific parent folder
	 * 
	 * @param poParentFolder - the folder to check
	 * @param poFilename - the file name to check
	 * @return true if this file exists in this folder
	 */
	public boolean doesFileExist(String poParentFolder, String poFilename) throws GenericError {

		// Names are compared without regard to case. A null poFilename never matches, so the
		// method returns false.
		boolean bExists = false;
		if (poParentFolder == null) {
			throw new InvalidParameterException(
					Resources.getString("SasWorkspaceService.Error.NullParameter.txt"));
		}

		// Get workspace
		IWorkspace oWorkspace = server.getWorkspaceServer();
		if (oWorkspace == null) {
			throw new GenericError(
					Resources.getString("SasWorkspaceService.Error.WorkspaceNotAvailable.txt"));
		}

		// get file service
		IFileService oFileService = oWorkspace.FileService();

		ListFilesMode oLFM = ListFilesMode.ListFilesModePath;
		boolean fieldInclusionMask[] = { true, false, true, false, false, false };
		StringHolder dirNameHolder = new StringHolder();
		StringSeqHolder filenameSeqHolder = new StringSeqHolder();
		StringSeqHolder fileNameTypeSeqHolder = new StringSeqHolder();
		TypeCategorySeqHolder fileTypeSeqHolder = new TypeCategorySeqHolder();
		LongSeqHolder fileSizeSeqHolder = new LongSeqHolder();
		DateTimeSeqHolder fileModTimeSeqHolder = new DateTimeSeqHolder();
		StringSeqHolder engineTypeSeqHolder = new StringSeqHolder();

		try {
			oFileService.ListFiles(poParentFolder, oLFM, fieldInclusionMask, dirNameHolder,
					filenameSeqHolder, fileNameTypeSeqHolder, fileTypeSeqHolder, fileSizeSeqHolder,
					fileModTimeSeqHolder, engineTypeSeqHolder);

		} catch (InvalidFieldMask inv) {

			// This should never happen.
			log.error(inv);
			throw new GenericError(
					Resources.getString("SasWorkspaceService.Error.InvalidFieldMask.txt"));
		}

		// Look for the file name (case-insensitive)
		for (int iFile = 0; iFile < filenameSeqHolder.value.length; iFile++) {
			if (filenameSeqHolder.value[iFile].equalsIgnoreCase(poFilename)) {
				return true;
			}
		}

		return bExists;
	}

	/***************************************************************************************
	 * Class Variables
	 ***************************************************************************************/
	private IServer server = null;
	private static Log log = LogFactory.getLog(SasWorkspaceService.class);
	private HashSet activeLangServices = new HashSet();
	private ArrayList alWorkspaces = null;

	private final static String FilerefName = "FILE";
	private final static String END_OF_CODE = "END OF CODE";
}
