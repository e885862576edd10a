/*
 * Serves REST endpoints that move job-flow and federated-area data between the server and HTTP
 * clients. Three export calls have a task or engine service write a JSON or Excel file, then
 * stream it back as an attachment. Two import calls load an uploaded workbook or a server-side
 * file into a flow instance's node data, and one call lists folder content. Each handler resolves
 * the user with updateUserInfo, then checks access or validates input before touching data. The
 * job-flow exports share getAcceptHeader to choose JSON over Excel, and their wait loops share
 * MAX_RETRIES and RETRY_INTERVAL_MS.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.commons.rest.spring.ErrorResponseFactory;
import com.ralnoro.solutions.risk.irm.server.core.DataNotFoundException;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.BusinessEntityService;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileInputStream;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.task.MvaExportToJSONTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutor;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmSasDataset;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping(value = "/*")
public class DataImportExportServiceController extends BaseController {

    private static final Logger Logger = LogManager.getLogger(JobFlowController.class);

    /**
     * Chunk size used by sendFileBytes; the two job-flow export methods allocate their own
     * 4096-byte buffers instead of using this constant.
     */
    private static final int BUFFER_SIZE = 4096;

	/**
	 * Together with RETRY_INTERVAL_MS this bounds the wait for an exported file: 120 checks at 250
	 * ms give the 30 seconds quoted in the timeout messages (120 * 250 / 1000).
	 */
	private static final int MAX_RETRIES = 120;
	private static final int RETRY_INTERVAL_MS = 250;

	/**
	 * Libnames assigned to the input and output NodeData of the federated-area JSON export task.
	 */
	private static final String JSON_LIB_IN = "IRMJSONI";
	private static final String JSON_LIB_OUT = "IRMJSONO";

	/**
	 * Exports one SAS data set or view from a federated area as JSON. The requested path must end
	 * in sas7bdat or sas7bvew, contain no "..", and exist under the area's root. The optional keep
	 * and where filters go to an MvaExportToJSONTask, which writes a temporary JSON file into the
	 * import/export staging area; that file is streamed back and then deleted. Errors map to 500
	 * (no user, task failure, send failure), 400 (unknown area or rejected path) and 404 (missing
	 * file).
	 */
	@ApiOperation(value = "Export federated area SAS Data Set",
			notes = "Export the federated area SAS Data Set as JSON.")
	@ApiResponses(@ApiResponse(code = 200, message = "OK"))
	@RequestMapping(value = "federatedarea/data", method = RequestMethod.GET)
	public @ResponseBody ResponseEntity<?> getFederatedAreaFileContents(
			@RequestParam(value="faid", required=true) String faId,
			@RequestParam(value="fafile", required=true) String faFilePath,
			@RequestParam(value="keep", required=false) String keep,
			@RequestParam(value="where", required=false) String where,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		Logger.debug("Exporting federated area file '" + faFilePath + "' from federated area '" + faId + "'.");

		// A null user ends the request with 500 before any parameter or path is inspected.
		UserInfo userInfo = updateUserInfo(request, false);
		if (userInfo == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.exportFADataSetToJSONFailed.fmt.txt",
					new Object[] { faFilePath, faId });
			IllegalStateException ise = new IllegalStateException(msg);
			Logger.error(msg, ise);
			return newResponseEntity(ise, HttpStatus.INTERNAL_SERVER_ERROR);
		}

		// Blank filters become null: "  age>5  " trims to "age>5", while "   " trims to "" and is
		// then replaced by null, so an all-blank parameter behaves like an absent one.
		keep = keep == null ? null : keep.trim();
		keep = keep == null ? null : keep.length() <= 0 ? null : keep;

		where = where == null ? null : where.trim();
		where = where == null ? null : where.length() <= 0 ? null : where;

		Logger.debug("Checking if FA Id '" + faId + "' is valid.");

		// The file version service is used through its FileService type, both for the area lookup
		// here and for the view setup before the task runs.
		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		// An area that is unknown or has no root path is treated as a client error and answers
		// 400.
		FederatedArea fa = fileService.getFederatedArea(faId);

		// verify the FA ID and get context info on it.
		if (fa == null || fa.getRootPath() == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", faId);
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			Logger.error(msg, iae);
			return newResponseEntity(iae, HttpStatus.BAD_REQUEST);
		}

		// The root is normalized because the raw path below is cut from the full path at
		// faRootPath.length()+1, so both must use the same form.
		String faRootPath = IOUtils.normalizePath(fa.getRootPath());
		Logger.debug("Exporting from FA '" + faId + "' under root '" + faRootPath + "'.");

		// is the file requested one that we can safely read?
		Logger.debug("Checking if path '" + faFilePath + "' is a SAS data set or view.");

		// Example: root "/data/fa" and fafile "lib/sales.sas7bdat" give
		// "/data/fa/lib/sales.sas7bdat", extension "sas7bdat", path without extension
		// "/data/fa/lib/sales" and member name "sales".
		String fullTargetFilePath = IOUtils.normalizePath(faRootPath + "/" + faFilePath);

		String ext = IOUtils.getStringAfterLastDot(fullTargetFilePath);
		// Lowercased so that "SALES.SAS7BDAT" passes the extension test as well.
		ext = ext ==  null ? null : ext.toLowerCase();

		String targetPathWithoutExt = IOUtils.getStringBeforeLastDot(fullTargetFilePath);

		boolean isSASDataSet = ext != null && ext.equals("sas7bdat");
		boolean isSASView = ext != null && ext.equals("sas7bvew");

		String targetMemberName = IOUtils.getStringAfterLastSlash(targetPathWithoutExt);
		targetMemberName = targetMemberName == null ? null : targetMemberName.toLowerCase();

		// Any occurrence of "..", even inside a name such as "a..b.sas7bdat", counts and causes
		// the request to be rejected below.
		boolean walkOutOfFa = faFilePath.indexOf("..") >= 0;

		// The debug branch logs only the first failing reason; the combined test below decides the
		// response.
		if (Logger.isDebugEnabled()) {
			if (!isSASDataSet && !isSASView) {
				Logger.debug("The path '" + faFilePath + "' is not a SAS data set or view.");
			} else if (targetMemberName == null) {
				Logger.debug("Member for path '" + faFilePath + "' is null.");
			} else if (walkOutOfFa) {
				Logger.debug("The path '" + faFilePath + "' has potential to walk out of the FA.");
			}
		}

		// All three rejection reasons share one message and a 400 status.
		if (((!isSASDataSet) && (!isSASView)) || (targetMemberName == null) || (walkOutOfFa)) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.exportDataIllegalFileRequest.fmt.txt",
					faFilePath);
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			Logger.error(msg, iae);
			return newResponseEntity(iae, HttpStatus.BAD_REQUEST);
		}

		Logger.debug("Checking if the unfiltered SAS data file '" + fullTargetFilePath + "' exists.");
		
 		// Existence is checked on the unfiltered source file; a missing file answers 404.
 		File unfilteredTargetSASDataSetFile = new File(fullTargetFilePath);
		if (!unfilteredTargetSASDataSetFile.exists()) {
			Logger.debug("The SAS data file '" + fullTargetFilePath + "' does not exist.");
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.fileNotFound.fmt.txt",
					fullTargetFilePath);
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			Logger.error(msg, iae);
			return newResponseEntity(iae, HttpStatus.NOT_FOUND);
		}

		IrmWebdavServlet irmWebdavServlet = IrmWebdavServlet.getInstance();
		// The current user is set on the shared WebDAV servlet singleton before the task is built
		// and executed.
		irmWebdavServlet.setCurrentUser(userInfo.getUserContext());

		String importExprtDir = DataImportExportService.getImportExportStagingAreaPath();
		String paPath = IOUtils.normalizePath(NameHelper.getPersistenceAreaPath());

		// since there is no real flow, build a fake raw path
		String targetDSRawPath = "%fa/" +  fullTargetFilePath.substring(faRootPath.length()+1);

		// The input's raw path swaps the area root for "%fa/": with root "/data/fa",
		// "/data/fa/lib/sales.sas7bdat" becomes "%fa/lib/sales.sas7bdat".
		Logger.debug("Unfiltered SAS file has path '" + fullTargetFilePath + "' and raw path '" + targetDSRawPath +  "'.");
		
 		// Input descriptor for the task: area id, real and raw path, the JSON_LIB_IN libname,
 		// lowercased member name and lowercased extension.
 		NodeData taskInputData = new NodeData( "Export FA DATA Input");
		taskInputData.setFederatedAreaId(faId);
		taskInputData.setPath(fullTargetFilePath);
		taskInputData.setRawPath(targetDSRawPath);
		taskInputData.setLibname(JSON_LIB_IN);
		taskInputData.setBaseName(targetMemberName);
		taskInputData.setExtension(ext);
		
		// Output descriptor; its unique key also names the temporary file, "_" followed by the key
		// with a .json extension in the staging area.
		NodeData taskOutputData = new NodeData("Export FA DATA Onput");
		// key of the NodeData is used to create the temporary file name
		String jsonMemberName = "_" + Long.toString(taskOutputData.createUniqueKey());
		String tempJSONFilePath = IOUtils.normalizePath(importExprtDir + "/" + jsonMemberName + "." + "json");
		// The output's raw path swaps the persistence-area root prefix for "%pa/", mirroring the
		// "%fa/" form used for the input.
		String rawJSONFilePath = "%pa/" + tempJSONFilePath.substring(paPath.length());
		taskOutputData.setPath(tempJSONFilePath);
		taskOutputData.setRawPath(rawJSONFilePath);
		taskOutputData.setLibname(JSON_LIB_OUT);
		taskOutputData.setBaseName(jsonMemberName);
		taskOutputData.setExtension("json");
		
		// Column and row limits come from the import/export service and are passed to the task
		// unchanged.
		int maxCols = DataImportExportService.getMaxColumns();
		int maxRows = DataImportExportService.getMaxrecords();

		// Null is passed when the user has access to all entities; otherwise the task receives the
		// user's own entity list.
		BusinessEntityService entSrv = ComputationServerEngine.getInstance().getEntityService();
		List<BusinessEntity> entList = entSrv.hasAccessToAllEntities(userInfo.getUsername()) ? null :
			entSrv.getEntities(userInfo.getUsername());

		// The task runs under the federated area configured for internal tasks, not the area being
		// read.
		String taskFaId = DataImportExportService.getFAIdForInternalTask();

		MvaExportToJSONTask theTask = new MvaExportToJSONTask(
				taskFaId,
				taskInputData,
				taskOutputData,
				tempJSONFilePath,
				keep,
				where,
				maxCols,
				maxRows,
				entList,
				true);

		// Any Throwable from view setup or execution ends the request with 500, and no file is
		// streamed.
		try {
			// Views get an extra setup step through SASHelper before execution; data sets go
			// straight to the executor.
			if (isSASView) {
				SASHelper.setupViewInFAInstantiation(fileService, taskInputData, theTask);
			}

			Logger.debug("Preparing export using task " + theTask.toString());
			TaskExecutor taskExecutor = TaskExecutor.getInstance();
			// The task is run through executeBlocking, and the output file is read right
			// afterwards with no wait loop, unlike the job-flow exports.
			taskExecutor.executeBlocking(theTask);

		} catch (Throwable e){
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.exportCaughtExceptionThrown.fmt.txt", new Object[] { "JSON", request.getRequestURL() });
			Logger.error(msg, e);
			return newResponseEntity(new IllegalArgumentException(msg, e), HttpStatus.INTERNAL_SERVER_ERROR);
		}

		File theFile = new File(tempJSONFilePath);

		// you may need to update the mime-types list to support other file extensions
		String mimeType = "application/json";

		response.setContentType(mimeType);
		// Content length is the temporary file's size narrowed to int.
		int fileLength = (int)theFile.length();
		response.setContentLength(fileLength);

		String headerKey = "Content-Disposition";
		// The attachment file name is the full temporary JSON path.
		String headerValue = String.format("attachment; filename=\"%s\"", tempJSONFilePath);
		response.setHeader(headerKey, headerValue);

		Logger.debug("Sending file bytes.");
		// The finally block deletes the temporary JSON file whether streaming succeeds or fails.
		try {
			sendFileBytes(theFile, response);
			Logger.debug("Done exporting federated area file '" + faFilePath + "' from federated area '" + faId + "'.");
			// The JSON has already gone out through the servlet output stream; this status body is
			// only the ResponseEntity returned afterwards.
			return new ResponseEntity<String>("<status>200:success</status>", HttpStatus.OK);
		} catch (Exception e) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.exportCaughtExceptionThrown.fmt.txt", new Object[] { "JSON", request.getRequestURL() });
			Logger.error(msg, e);
			return newResponseEntity(new IOException(msg, e), HttpStatus.INTERNAL_SERVER_ERROR);
		} finally {
			// The deletion result is only logged, so whether cleanup succeeded never changes the
			// response.
			boolean deleted = FileUtils.deleteQuietly(theFile);
			if (Logger.isDebugEnabled()) {
				Logger.debug("Deletion of temporary file '" + tempJSONFilePath + "' had status: " + Boolean.toString(deleted));
			}
		}
	}

	/**
	 * Copies the file to the response in BUFFER_SIZE chunks and closes both streams. Each stream
	 * is closed and set to null on the normal path, so the finally block only closes what an
	 * exception left open. The nested finally still flushes and closes the output when closing the
	 * input throws.
	 */
	private void sendFileBytes(File fileIn, HttpServletResponse responseIn) throws IOException {

    	FileInputStream inputStream = null;
    	ServletOutputStream outStream = null;

    	try {

    		inputStream = new FileInputStream(fileIn);
    		outStream = responseIn.getOutputStream();

    		byte[] buffer = new byte[DataImportExportServiceController.BUFFER_SIZE];
    		int bytesRead = -1;

    		while ((bytesRead = inputStream.read(buffer)) != -1) {
    			outStream.write(buffer, 0, bytesRead);
    		}

    		inputStream.close();
    		inputStream = null;

    		outStream.flush();
    		outStream.close();
    		outStream = null;

    	} finally {
    		try {
    			if (inputStream != null) {
    				inputStream.close();
    			}
    		} finally {
    			if (outStream != null) {
    				outStream.flush();
    				outStream.close();
    			}
    		}
    	}
	}

    /**
     * Exports one node data item of a job-flow instance as JSON or Excel. Access is checked by
     * loading the instance for the user, JSON is chosen by the Accept header, and version or
     * partition rank pick the data. Versioned data comes from the import/export service as Excel;
     * unversioned data comes from the WebDAV data-set view, filtered by keep and where for JSON.
     * The method then waits for a non-empty file, streams it, records the download when tracking
     * is on, and deletes a filtered JSON file afterwards.
     */
    @ApiOperation(value = "Export job flow data",
			notes = "Export the job flow instance data for the given instance. " +
					"If the accept header contains application/json JSON is returned, otherwise Excel.")
	@ApiResponses(@ApiResponse(code = 200, message = "OK"))
	@RequestMapping(value = "jobflow/instance/{instance}/export/data/{data}", method = RequestMethod.GET)
	public @ResponseBody ResponseEntity<?> exportJobFlowData(
			@ApiParam(value="Job flow instance key", required=true) @PathVariable("instance") long instanceKey,
			@ApiParam(value="Node data key", required=true) @PathVariable("data") long dataKey,
			@RequestParam(value="v", required=false) String version,
			@RequestParam(value="rank", required=false )String rank,
			@RequestParam(value="keep", required=false) String keep,
			@RequestParam(value="where", required=false) String where,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		Logger.debug("Exporting job flow data: " + instanceKey + ":" + dataKey);

		UserInfo user = updateUserInfo(request, false);
		String userName = user.getName();

		// An exception from getJobFlowInstance is treated as lack of access and answered with 401;
		// the returned instance itself is not used.
		try {
			ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey, user);
		} catch (Exception e) {
			String msg =  "User does not have access to the flow instance " + instanceKey + ".";
			Logger.warn(msg, e);
			return newResponseEntity(new IllegalArgumentException(msg, e), HttpStatus.UNAUTHORIZED);
		}

		Logger.debug("Looking for accept header.");
		String acceptType = getAcceptHeader(request);
		if (Logger.isDebugEnabled()) {
			if (acceptType == null) {
				Logger.debug("No accept header found.");
			} else {
				Logger.debug("Accept header: '" + acceptType + "'.");
			}
		}
		// This is a substring match, so an Accept value such as "text/html,
		// application/json;q=0.9" also selects JSON; a missing header selects Excel.
		boolean sendJSON = acceptType != null && acceptType.indexOf("application/json") >= 0;

		// Blank filters normalize to null as in the federated-area export. Only when both keep and
		// where are null is the JSON file treated as cached and kept after sending.
		keep = keep == null ? null : keep.trim();
		keep = keep == null ? null : keep.length() <= 0 ? null : keep;

		where = where == null ? null : where.trim();
		where = where == null ? null : where.length() <= 0 ? null : where;

		// no keep and no where? file will be cached.
		boolean useCachedFile = keep == null && where == null;
		if (Logger.isDebugEnabled()) {
			String msg = keep == null ? 
					"keep paramater was not specified or was empty" : 
					"keep parameter is '" + keep + "'.";
			Logger.debug(msg);
			msg = where == null ? 
					"where paramater was not specified or was empty" :
					"where parameter is '" + where + "'.";
			Logger.debug(msg);
		}

		// An absent version stays 0 and selects the current data; a non-numeric one answers 404.
		// Only positive values select a version, so "-1" also reads the current data.
		int verInt = 0;
		if(version != null) {
			try{
				verInt = Integer.valueOf(version);
			} catch(NumberFormatException e) {
				String msg = "Invalid version " + version + " in request URL " + request.getRequestURL() + " . Version should be integer.";
				Logger.warn(msg);
				return newResponseEntity(new IllegalArgumentException(msg), HttpStatus.NOT_FOUND);
			}
		}

		// An absent or empty rank stays 0; a non-numeric rank answers 404.
		int rankInt = 0;
		if(rank != null && !(rank.isEmpty())) {
			try{
				rankInt = Integer.valueOf(rank);
				Logger.info("The rank is " + rank);
			} catch(NumberFormatException e) {
				String msg = "Invalid rank " + rank + " in request URL " + request.getRequestURL() + " . Version should be integer.";
				Logger.warn(msg);
				return newResponseEntity(new IllegalArgumentException(msg), HttpStatus.NOT_FOUND);
			}
		}

		// A positive version selects the three-argument lookup; a null result from either lookup
		// answers 404.
		NodeData sasNodeData = null;
		if(verInt>0) {
			sasNodeData = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey, verInt);
		} else {
			sasNodeData = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey);
		}
		if (sasNodeData == null) {
			String msg = "Could not find data to export by URL " + request.getRequestURL() + ".";
			Logger.warn(msg);
			return newResponseEntity(new IllegalArgumentException(msg), HttpStatus.NOT_FOUND);
		}

		String msg = null;
		// Partitioned data needs a rank from 1 to maxRank: with maxRank 4, rank 0 or 5 answers 404
		// with code 201, while rank 3 is accepted. For unpartitioned data a positive rank is reset
		// to 0 with a warning, so the whole data set is exported.
		if(sasNodeData.isPartition()) {
			if(rankInt <=0 || rankInt>sasNodeData.getMaxRank().intValue()) {
				msg = "Invalid rank parameter " + rank + " in exporting partition data " + sasNodeData.getName() + ".  The maximum rank is " + sasNodeData.getMaxRank() + ".";
				return ErrorResponseFactory.newResponseEntity(HttpStatus.NOT_FOUND, 201, msg);
			}
		} else {
			if(rankInt>0) {
				rankInt =0;
				msg = "Unexpected parameter rank " + rank + " received in exporting partition data " + sasNodeData.getName() + ".  rank is ignored.";
				Logger.warn(msg);
			}
		}
		// Versioned data is exported as Excel only, so a JSON Accept header is overridden here.
		// This also makes the later MIME choice and the delete step treat the file as Excel.
		if (verInt > 0) {
			// versioned data is only exported as Excel
			sendJSON = false;
		}
		// Data whose base name is FUNCS, in any case, gets the "xls" extension, which later
		// selects the application/vnd.ms-excel type and an xls file name.
		String extension = sendJSON ? "json" : "xlsx";
		if(sasNodeData.getBaseName().equalsIgnoreCase("FUNCS")) {
			extension = "xls";
		}

		// The file stays null only if a source returns null; the wait loop then fails on its first
		// pass.
		File theFile = null;
		try{
			// A positive version asks the import/export service for an Excel file path. Otherwise
			// the data set is resolved through the WebDAV servlet by its unique id in the flow and
			// its rank, then asked for a JSON file with the filters or for an Excel file.
			if(verInt>0) {
				String excelPath = ComputationServerEngine.getInstance().getImportExportService().exportToExcel(instanceKey, dataKey, userName, verInt);
				theFile = new File(excelPath);

			} else {
				String idPath=IrmWebdavServlet.getUniqueIdOFDataInFlow(instanceKey, sasNodeData, rankInt);
				IrmSasDataset irmDs = IrmWebdavServlet.getInstance().getSASDataset(instanceKey, Long.valueOf(sasNodeData.getKey()), idPath, userName, rankInt);
				if (sendJSON) {
					theFile = irmDs.getJSONFile(true, keep, where);
				} else {
					theFile = irmDs.getExcelFile(true);
				}
			}
		} catch (Exception e) {
			// Any failure while producing the file answers 500 and names the requested format.
			String type = (sendJSON) ? "JSON" : "Excel";
			msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.exportCaughtExceptionThrown.fmt.txt", new Object[] { type, request.getRequestURL() });
			Logger.error(msg, e);
			return newResponseEntity(new IllegalArgumentException(msg, e), HttpStatus.INTERNAL_SERVER_ERROR);
		}

		String fileType = sendJSON ? "json" : "excel";
		// Each pass of the loop below increments retries and sleeps 250 ms until the file exists
		// and is non-empty; reaching MAX_RETRIES throws. With a null file, retries starts at 119,
		// so the first pass throws at once. With a real file, at most 119 sleeps, about 29.75 s,
		// occur before the throw.
		int retries = 0;

		if(theFile == null) {
			// no file to wait for: give up on the first retry
			retries = MAX_RETRIES - 1;
		}

		// The IllegalStateException is not caught by the InterruptedException handler, so it
		// leaves the method; only an interrupted sleep is turned into a 500 response here.
		while(theFile == null || !theFile.exists() || theFile.length()==0) {
			try{
				if (++retries == MAX_RETRIES) {
					throw new IllegalStateException("Exported " + fileType + " file not found or empty after maximum retries.");
				}

				Thread.sleep(RETRY_INTERVAL_MS);

			} catch(InterruptedException e) {
				Logger.debug("interrupted waiting for file to be written", e);
				msg = "Exporting data to " + fileType + " was not completed within " + (MAX_RETRIES * RETRY_INTERVAL_MS / 1000) + " seconds. URL: "+ request.getRequestURL()+".";
				Logger.error(msg);
				return newResponseEntity(new IllegalArgumentException(msg), HttpStatus.INTERNAL_SERVER_ERROR);
			}
		}

		// you may need to update the mime-types list to support other file extensions
		String mimeType = sendJSON ? "application/json" : "application/vnd.openxmlformats-officedocument.spreadsheet.sheet";
		// The MIME type follows the format: JSON, xlsx, or the older Excel type for the FUNCS
		// "xls" case.
		if(extension.equalsIgnoreCase("XLS")) {
			mimeType = "application/vnd.ms-excel";
		}
		response.setContentType(mimeType);
		int fileLength = (int)theFile.length();
		response.setContentLength(fileLength);

		String headerKey = "Content-Disposition";
		// The node data is fetched again with the chosen extension, and its file name becomes the
		// attachment name. A partition uses the base name plus rank instead: base "loans", rank 2
		// and xlsx give "loans_2.xlsx".
		NodeData theNodeData = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey, extension);
		String fileName = theNodeData.getFileName();
		if(rankInt>0) {
			fileName = theNodeData.getBaseName() + "_" + rankInt + "." + extension;
		}
		String headerValue = String.format("attachment; filename=\"%s\"", fileName);
		response.setHeader(headerKey, headerValue);
		// return the export import file as attachment data
		try {
			// Streaming is done inline here. The streams are closed after the copy loop, and the
			// finally block below deals only with deleting the file.
			FileInputStream inputStream = new FileInputStream(theFile);
			ServletOutputStream outStream = response.getOutputStream();

			byte[] buffer = new byte[4096];
			int bytesRead = -1;

			while ((bytesRead = inputStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, bytesRead);
			}

			inputStream.close();
			outStream.flush();
			outStream.close();

			// Download tracking is recorded only after the whole file has been written and the
			// streams closed.
			if (DataImportExportService.isTrackingUserDownload()) {
				Logger.debug("Recording flow instance data download (via REST call): " + instanceKey + ":" + dataKey);
				DataImportExportService.saveDownloadTrackingInformation(instanceKey, userName, sasNodeData);
			}

		} finally {
			// Only filtered JSON files are deleted; cached JSON files and every Excel file stay on
			// disk.
			if (sendJSON && !useCachedFile && theFile != null) {
				Logger.debug("Deleting non cached file '" + theFile.getAbsolutePath() + "'.");
				boolean ok = theFile.delete();
				Logger.debug("Deleting non cached file '" + theFile.getAbsolutePath() + "' has status=" + Boolean.toString(ok) + ".");

			}
		}
		Logger.debug("Done importing job flow data: " + instanceKey + ":" + dataKey);
		return new ResponseEntity<String>("<status>200:success</status>", HttpStatus.OK);
	}

    /**
     * Exports one item from a job-flow instance's collection data, named by path. A sas7bdat item
     * is converted to JSON when the Accept header asks for JSON; any other item, or a non-JSON
     * request, is exported in its stored format. The method validates the collection and path,
     * checks access, produces the file, and waits for it as exportJobFlowData does. It then takes
     * the MIME type from the exported extension and streams the file.
     */
    @ApiOperation(value = "Export job flow collection content",
			notes = "Export the job flow instance collection data content for the given instance. " +
					"For a SAS dataset (sas7bdat), Json is returned if accept header is Json. Otherwise; Excel is returned. For other type, return the type which is specified in the accept header.")
	@ApiResponses(@ApiResponse(code = 200, message = "OK"))
	@RequestMapping(value = "jobflow/instance/{instance}/export/collection/{data}", method = RequestMethod.GET)
	public @ResponseBody ResponseEntity<?> exportJobFlowCollectionContent(
			@ApiParam(value="Job flow instance key", required=true) @PathVariable("instance") long instanceKey,
			@ApiParam(value="Node data key", required=true) @PathVariable("data") long dataKey,
			@RequestParam(value="path", required=true) String path,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		Logger.debug(String.format("Exporting job flow collection content. instanceKey: %d, dataKey: %d, path: %s.", instanceKey, dataKey, path));

		// The collection is looked up before the user and access are checked, so an unknown
		// instance and data pair answers 404 first.
		NodeData collectionNodeData = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey);
		if (collectionNodeData == null) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.exportCollectionContentCollectionDataNotFoundError.fmt.txt", new Object[] { instanceKey, dataKey });
			Logger.warn(msg);
			return newResponseEntity(new IllegalArgumentException(msg), HttpStatus.NOT_FOUND);
		}

		// Spring already rejects a missing path parameter; this check answers 400 for an empty
		// one.
		if (path == null || path.length() == 0) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.exportCollectionContentEmptyPathError.fmt.txt", new Object[] { request.getRequestURL() });
			Logger.error(msg);
			return newResponseEntity(new IllegalArgumentException(msg), HttpStatus.BAD_REQUEST);
		}

		UserInfo user = updateUserInfo(request, false);
		String userName = user.getName();

		// An exception while loading the instance for this user is answered with 401.
		try {
			ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey, user);
		} catch (Exception e) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.instanceNotAccessible.fmt.txt", new Object[] { new Long(instanceKey) } );
			Logger.error(msg, e);
			return newResponseEntity(new IllegalArgumentException(msg, e), HttpStatus.UNAUTHORIZED);
		}

		Logger.debug("Looking for accept header.");
		String acceptType = getAcceptHeader(request);
		if (Logger.isDebugEnabled()) {
			if (acceptType == null) {
				Logger.debug("No accept header found.");
			} else {
				Logger.debug("Accept header: '" + acceptType + "'.");
			}
		}
		boolean sendJSON = acceptType != null && acceptType.indexOf("application/json") >= 0;

		// FilenameUtils.getExtension returns "" for a name without a dot, which fails the sas7bdat
		// test and takes the original-format branch.
		String ext = FilenameUtils.getExtension(path);
		File exportedFile = null;
		String fileName = null;
		try {
			// only a SAS dataset is converted to JSON; anything else is exported in its original format
			if (sendJSON && ext.equalsIgnoreCase("sas7bdat")) {
				exportedFile = ComputationServerEngine.getInstance().getImportExportService().exportCollectContentToJson(instanceKey, dataKey, path, userName);
				fileName = FilenameUtils.getName(exportedFile.getPath());
			} else {
				exportedFile = ComputationServerEngine.getInstance().getImportExportService().exportCollectContent(instanceKey, dataKey, path, userName);
				fileName = FilenameUtils.getName(exportedFile.getPath());
				String ext2 = FilenameUtils.getExtension(fileName);
				// A numeric suffix before the extension is stripped for the download name:
				// "report_1234.csv" becomes "report.csv", while "report.csv" is left unchanged.
				fileName = fileName.replaceAll("_[0-9]+\\."+ext2+"$", "."+ext2);
			}
		} catch (DataNotFoundException e) {
			// DataNotFoundException with error code 110 answers 404 and any other code 401; all
			// other exceptions answer 500.
			String msg = String.format("Exporting collection content data failed due to error %s", e.getMessage());
			Logger.error(msg);
			return newResponseEntity(new IllegalArgumentException(msg, e), e.getErrorCode() == 110 ? HttpStatus.NOT_FOUND : HttpStatus.UNAUTHORIZED);
		} catch (Exception e) {
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.exportCollectionContentCaughtExceptionThrown.fmt.txt", new Object[] { path });
			Logger.error(msg, e);
			return newResponseEntity(new RuntimeException(msg, e), HttpStatus.INTERNAL_SERVER_ERROR);
		}

		// The wait below matches exportJobFlowData's: a null file throws on the first pass,
		// otherwise up to 119 sleeps of 250 ms, and the IllegalStateException leaves the method.
		String fileType = sendJSON ? "json" : "excel";
		int retries = 0;

		if(exportedFile == null) {
			// no file to wait for: give up on the first retry
			retries = MAX_RETRIES - 1;
		}

		while(exportedFile == null || !exportedFile.exists() || exportedFile.length()==0) {
			try{
				if (++retries == MAX_RETRIES) {
					throw new IllegalStateException("Exported collection content file (of " + path + ") not found or empty after maximum retries.");
				}

				Thread.sleep(RETRY_INTERVAL_MS);

			} catch(InterruptedException e) {
				Logger.debug("interrupted waiting for file to be written", e);
				String msg = "Exporting collection content (of " + path + " was not completed within " + (MAX_RETRIES * RETRY_INTERVAL_MS / 1000) + " seconds. URL: "+ request.getRequestURL()+".";
				Logger.error(msg);
				return newResponseEntity(new IllegalArgumentException(msg), HttpStatus.INTERNAL_SERVER_ERROR);
			}
		}

		String exportedExt = FilenameUtils.getExtension(exportedFile.getPath());

		// you may need to update the mime-types list to support other file extensions
		String mimeType;
		// The type comes from the extension actually produced, not from the request. Any other
		// extension, such as csv, echoes the raw Accept header, which is null when the header was
		// absent.
		switch (exportedExt.toLowerCase()) {
			case "xlsx":
				mimeType = "application/vnd.openxmlformats-officedocument.spreadsheet.sheet";
				break;
			case "xls":
				mimeType = "application/vnd.ms-excel";
				break;
			case "json":
				mimeType = "application/json";
				break;
			default:
				mimeType = acceptType;
				break;
		}

		response.setContentType(mimeType);
		int fileLength = (int)exportedFile.length();
		response.setContentLength(fileLength);

		String headerKey = "Content-Disposition";
		String headerValue = String.format("attachment; filename=\"%s\"", fileName);
		response.setHeader(headerKey, headerValue);
		// Any failure while streaming or tracking answers 500. Tracking here records the request
		// URL rather than the node data.
		try {
			FileInputStream inputStream = new FileInputStream(exportedFile);
			ServletOutputStream outStream = response.getOutputStream();

			byte[] buffer = new byte[4096];
			int bytesRead = -1;

			while ((bytesRead = inputStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, bytesRead);
			}

			inputStream.close();
			outStream.flush();
			outStream.close();

			if (DataImportExportService.isTrackingUserDownload()) {
				Logger.debug("Recording flow instance collection content data download (via REST call): instance: " + instanceKey + ", path: " + path);
				DataImportExportService.saveDownloadTrackingInformation(request.getRequestURL().toString(), userName);
			}
		} catch (Exception e) {
			String msg = "Caught exception during sending jobflow collection content data. instance: " + instanceKey + ", path: " + path + ", exception: " + e.getMessage();
			Logger.error(msg, e);
			return newResponseEntity(new RuntimeException(msg), HttpStatus.INTERNAL_SERVER_ERROR);
		}
		Logger.debug("Done exporting jobflow collection content data. instance: " + instanceKey + ", path: " + path);
		return new ResponseEntity<String>("<status>200:success</status>", HttpStatus.OK);
	}

	/**
	 * Returns the value of the first header whose name equals "accept" ignoring case, or null when
	 * there is none. The value is read for each header name visited until the match.
	 */
	private String getAcceptHeader(HttpServletRequest request) {
		Logger.debug("Looking for accept header.");
		String acceptType = null;
		Enumeration<String> headers = request.getHeaderNames();
		while(headers.hasMoreElements()){
			String key = headers.nextElement();
			String value = request.getHeader(key);
			if(key.equalsIgnoreCase("accept")) {
				acceptType=value;
				break;
			}
		}
		return acceptType;
	}

	/**
	 * Imports an uploaded workbook into a node data item. The instance lookup also checks access.
	 * A missing node data answers 404 with code 201, and data the user may not upload answers 403
	 * with code 117. Any exception from the lookups or importFromExcel becomes an XML-like status
	 * string: GenericServerException code 102 gives 401, everything else 500.
	 */
	@ApiOperation(value = "import job flow data",
			notes = "Import the job flow instance data for the given instance")
	@ApiResponses(@ApiResponse(code = 200, message = "OK"))
	@RequestMapping(value = "jobflow/instance/{instance}/import/data/{data}", method = RequestMethod.POST, produces = "application/xml")
	public @ResponseBody ResponseEntity<?> importJobFlowData(
			@ApiParam(value = "Job flow instance key", required = true) @PathVariable("instance") long instanceKey,
			@ApiParam(value = "Node data key", required = true) @PathVariable("data") long dataKey,
			@RequestParam("file") MultipartFile file,
			MultipartHttpServletRequest request) throws Exception {

		UserInfo user = updateUserInfo(request, false);
		// The optional "comment" form field is passed to the import as is and may be null.
		String comment = request.getParameter("comment");

		Logger.debug("Importing job flow data: " + instanceKey + ":" + dataKey + " with comment: " + comment);

		String status = "<status>200:success</status>";
		HttpStatus statusCode = HttpStatus.OK;
		try {
			JobFlowInstance inst = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey,
					user);
			NodeData nodeData = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey);
			if(nodeData == null){
				// Before the 404 is returned, the instance is passed to
				// JobFlowService.PrintInstance.
				JobFlowService.PrintInstance(inst, "S1590046");
				String msg = "Couldn't find node data by key. instance key: " + instanceKey + ", data key: " + dataKey + ".";
				Logger.error(msg);
				return ErrorResponseFactory.newResponseEntity(HttpStatus.NOT_FOUND, 201, msg);
			}

			// The upload permission is checked per node data and user name after the data is known
			// to exist.
			if(!DataImportExportService.isDataUploadableByUser(instanceKey, nodeData, user.getName())){
				String msg = "Resource " + nodeData.getPath() + " in flow instance " + inst.getName() + " is readonly. Loading data is forbidden.";
				Logger.error(msg);
				return ErrorResponseFactory.newResponseEntity(HttpStatus.FORBIDDEN, 117, msg);
			}

			ComputationServerEngine.getInstance().getImportExportService().importFromExcel(instanceKey, dataKey, comment, file, user.getUsername());
		} catch (GenericServerException e) {
			if(e.getErrorCode() == 102) {
				status = "<status>401:" + e + "</status>";	
				statusCode = HttpStatus.UNAUTHORIZED;
			} else {
				status = "<status>500:" + e + "</status>";
				statusCode = HttpStatus.INTERNAL_SERVER_ERROR;
			}
		} catch (Exception e) {
			status = "<status>500:" + e + "</status>";
			statusCode = HttpStatus.INTERNAL_SERVER_ERROR;
		}
		Logger.debug("Done importing job flow data: " + instanceKey + ":" + dataKey + ". Return status: " + statusCode);
		return new ResponseEntity<String>(status, statusCode);
	}

	/**
	 * Request body for importJobFlowLocalData, bound from JSON: the server-side path of the data
	 * to load and an optional comment. The handler reads the fields directly rather than through
	 * the getters.
	 */
	public static class ImportLocalDataInfo {
		String localDataPath;
		String comment;

		public String getLocalDataPath() {
			return localDataPath;
		}

		public void setLocalDataPath(String localDataPath) {
			this.localDataPath = localDataPath;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}
	}

    /*
    This is different from the importJobFlowData above.
    This one takes a JSON request object naming a server-side file rather than an uploaded file.
     */
	@ApiOperation(value = "Import job flow local data",
			notes = "Import the local data of job flow instance data for the given instance")
	@ApiResponses(@ApiResponse(code = 200, message = "OK"))
	@RequestMapping(value = "jobflow/instance/{instance}/import/local/data/{data}", method = RequestMethod.POST)
	public @ResponseBody ResponseEntity<?> importJobFlowLocalData(
			@ApiParam(value = "Job flow instance key", required = true) @PathVariable("instance") long instanceKey,
			@ApiParam(value = "Node data key", required = true) @PathVariable("data") long dataKey,
			@RequestBody ImportLocalDataInfo importInfo,
			HttpServletRequest request) throws Exception {

		UserInfo user = updateUserInfo(request, false);
		Logger.info("Loading local SAS dataset " + importInfo.localDataPath + ". Flow instance key: " + instanceKey + ", dataKey: " + dataKey + " with comment: " + importInfo.comment);

		// A null instance is checked explicitly here (404, code 202). GenericServerException code
		// 102 gives 403 with code 117, and any other GenericServerException or Exception gives
		// 500. An IOException is reported as a missing or unreadable file, 404 with code 116.
		try {
			JobFlowInstance inst = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey, user);
			if (inst == null){
				String msg = "Couldn't find jobflow instance by key " + instanceKey + ".";
				Logger.error(msg);
				return ErrorResponseFactory.newResponseEntity(HttpStatus.NOT_FOUND, 202, msg);
			}

			NodeData nodeData = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey);
			if(nodeData == null){
				String msg = "Couldn't find node data by key. instance key: " + instanceKey + ", data key: " + dataKey + ".";
				Logger.error(msg);
				return ErrorResponseFactory.newResponseEntity(HttpStatus.NOT_FOUND, 201, msg);
			}

			if(!DataImportExportService.isDataUploadableByUser(instanceKey, nodeData, user.getName())) {
				String msg = "Resource " + nodeData.getPath() + " in flow instance " + inst.getName() + " is readonly. Loading data is forbidden.";
				Logger.error(msg);
				return ErrorResponseFactory.newResponseEntity(HttpStatus.FORBIDDEN, 117, msg);
			}

			ComputationServerEngine.getInstance().getImportExportService()
					.importJobFlowDataByFileWithVersion(instanceKey, dataKey, importInfo.localDataPath, importInfo.comment, user.getUsername(), false);
		} catch (GenericServerException e) {
			String msg = "Caught error in loading input data from server. path: " + importInfo.localDataPath;
			Logger.error(msg, e);
			if(e.getErrorCode() == 102) {
				return ErrorResponseFactory.newResponseEntity(HttpStatus.FORBIDDEN, 117, msg);
			} else {
				return ErrorResponseFactory.newResponseEntity(HttpStatus.INTERNAL_SERVER_ERROR, 500, msg);
			}
		} catch (IOException e) {
			String msg = "File " + importInfo.localDataPath + " does not exit or can't be read.";
			Logger.error(msg);
			return ErrorResponseFactory.newResponseEntity(HttpStatus.NOT_FOUND, 116, msg);
		} catch (Exception e) {
			String msg = "Caught error in loading input data from server. path: " + importInfo.localDataPath;
			Logger.error(msg, e);
			return ErrorResponseFactory.newResponseEntity(HttpStatus.INTERNAL_SERVER_ERROR, 500, msg);
		}

		Logger.info("Successfully loaded local SAS dataset " + importInfo.localDataPath + ". Flow instance key: " + instanceKey + ", dataKey: " + dataKey + " with comment: " + importInfo.comment);
		return new ResponseEntity<String>("Local SAS dataset " + importInfo.localDataPath + " was loaded successfully.", HttpStatus.OK);
	}

	/**
	 * GET operation to get the folder contents for the given folder
	 * @param folderURL A "/" delimitered string of folders
	 * @return The node data found under the given URL
   */
	@ApiOperation(value = "Get folder content",
			notes = "Returns the folder contents of the given folder")
	@ApiResponses(@ApiResponse(code = 200, message = "OK"))
	@RequestMapping(value = "jobflow/instances/{instance}/ls/data/{data}", method = RequestMethod.GET)
	public @ResponseBody ResponseEntity<?> getFolderContent(
			@RequestParam(value = "url", defaultValue = "") String folderURL,
			@ApiParam(value = "Job flow instance key", required = true) @PathVariable("instance") long instanceKey,
			@ApiParam(value = "Node data key", required = true) @PathVariable("data") long dataKey,
			HttpServletRequest request) {
		Logger.debug("Getting folder content for (instance key, data key, folder url): (" +
				instanceKey + ", " + dataKey + ", " + folderURL + ")" );

		// Access is checked by loading the instance for the current user; an exception answers 401
		// before the file service is consulted.
		try {
			ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey, updateUserInfo(request, false));
		} catch (Exception e) {
			String msg =  "User does not have access to the flow instance " + instanceKey + ".";
			Logger.warn(msg, e);
			return newResponseEntity(new IllegalArgumentException(msg, e), HttpStatus.UNAUTHORIZED);
		}

		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

		// folderURL defaults to "" when the url parameter is absent, and that value is passed to
		// the lookup unchanged.
		List<NodeData> nodeDataList = fileService.getNodeDataContent(instanceKey, dataKey, folderURL);

		Logger.debug("Done getting folder content for (instance key, data key, # of node data): (" +
				instanceKey + ", " + dataKey + ", " + nodeDataList.size() + ")" );

		return new ResponseEntity<List<NodeData>>(nodeDataList, HttpStatus.OK);
	}

	/**
	 * Returns the entity ids the user may see, sorted and without duplicates, or a single
	 * IrmSasDataset.ALL_ENTIRY marker when the user has access to all entities.
	 */
	public static String[] getSortedEntityListForUser(String userId) {
		List<String> entityList = new ArrayList<String>();
		BusinessEntityService entSrv = ComputationServerEngine.getInstance().getEntityService();
		if (entSrv.hasAccessToAllEntities(userId)) {
			entityList.add(IrmSasDataset.ALL_ENTIRY);
		} else {
			List<BusinessEntity> list = entSrv.getEntities(userId);
			// The TreeSet removes duplicates and sorts: ids "B", "A", "B" yield ["A", "B"].
			SortedSet<String> entIdSet = new TreeSet<String>();
			for (BusinessEntity b : list) {
				entIdSet.add(b.getId());
			}
			entityList.addAll(entIdSet);
		}
		String[] entArray = new String[entityList.size()];
		entityList.toArray(entArray);
		return entArray;
	}
}
