/*
 * Exposes the server's file-version state over HTTP: listing base dates and federated areas, and
 * installing or importing a federated area. Every handler reaches its services through the
 * ComputationServerEngine singleton and keeps no state of its own. Install and import follow the
 * same sequence: run the import/export service, update FileVersionService's registry, publish a
 * "LANDING_AREA_UPDATED" event with the area's root path, then stop and restart the shell service.
 * Any exception on that path is turned into an error response by BaseController's
 * newResponseEntity.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.export.FederatedAreaImportExportService;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.model.BaseDate;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.rest.model.FederatedAreaImportInfo;
import com.ralnoro.solutions.risk.irm.server.shell.ShellService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/*")
public class FileController extends BaseController {
	private final static Logger logger = LogManager.getLogger(FileController.class);

	@ApiOperation(value = "Get base dates",
		notes = "Returns all base dates")
	@ApiResponses(value = {@ApiResponse(code = 200, message = "OK")})
	@RequestMapping(method = RequestMethod.GET, value = "basedates")
	public @ResponseBody
			ResponseEntity<List<BaseDate>> getBaseDates() {		
		// The list comes straight from FileVersionService; this handler adds no filtering and
		// always answers 200.
		List<BaseDate> list = ComputationServerEngine.getInstance().getFileVersionService().getBaseDates();
		return new ResponseEntity<List<BaseDate>>(list, HttpStatus.OK);
	}
	
	@ApiOperation(value = "Install federated area",
		notes = "Install the federated area from the given federated area import info")
	@ApiResponses(value = {@ApiResponse(code = 200, message = "OK")})
	@RequestMapping(method = RequestMethod.POST, value = "federatedareas/install")
	public @ResponseBody
			ResponseEntity<?> installFederatedArea(@RequestBody FederatedAreaImportInfo info, HttpServletRequest request) {		
		FederatedAreaImportExportService service = ComputationServerEngine.getInstance()
				.getFaImportExportService();
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		// The capability check runs before any service call, so a refused caller causes no
		// install, registration, event or restart.
		UserInfo userInfo = this.updateUserInfo(request, false);
		if(!userInfo.hasCapability(FederatedAreaImportExportService.CAPABILITY_IRM_INSTALL_FEDERATED_AREA)) {
			// Code 119 selects the API error message and is also the code carried by the exception
			// that is returned.
			Message message=getApiErrorMessage(119);
			return newResponseEntity(new GenericServerException(119, message.getValue()));
		}
		String faId = null;
		String rootPath = null;
		try {
			// Install forces addToOMR to true whatever the client sent, while import forces it to
			// false.
			info.setAddToOMR(true);
			logger.debug("Starting install of new FA");
			// The returned id is used both to register the area and as the response body.
			faId = service.installFederatedArea(info);
			logger.debug("Finished install. New FA ID = " + faId);
			// Add FA to the list
			rootPath = info.getTargetPath();
			// Registration happens only after installFederatedArea returns, so an install that
			// throws never puts the area in the list.
			fileService.addFederatedArea(faId, rootPath);
			// Publish an event to let subscribers know about the new landing area
			ComputationServerEngine.getInstance().getPublisher()
					.notifySubscribers("LANDING_AREA_UPDATED", null, rootPath);
			// Restart the shell service
			ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
			// The shell is stopped and then started after the registry and subscribers already
			// know the new area.
			sSrv.stop();
			sSrv.start();
		} catch (Exception e) {
			// A failure here, even one raised during the shell restart, returns an error, but
			// earlier steps such as registration are not undone.
			return newResponseEntity(e);
		}
		return new ResponseEntity<String>(faId, HttpStatus.OK);	
	}
	
	@ApiOperation(value = "Import federated area",
		notes = "Import the federated area from the given federated area import info")
	@ApiResponses(value = {@ApiResponse(code = 200, message = "OK")})
	@RequestMapping(method = RequestMethod.PUT, value = "federatedareas/import")
	public @ResponseBody
			ResponseEntity<?> importFederatedArea(@RequestBody FederatedAreaImportInfo info, HttpServletRequest request) {		
		FederatedAreaImportExportService service = ComputationServerEngine.getInstance()
				.getFaImportExportService();
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		// Get the PFA of the user
		String userFaPath = null;
		String faId =null;
		try {
			// Import always targets the caller's personal area; any target path in the request is
			// replaced below.
			FederatedArea userFa = fileService.getUserFederatedArea();
			// The normalized path is used both for the blank check and as the import target, so
			// the two always refer to the same folder.
			userFaPath = IOUtils.normalizePath(userFa.getRootPath());
			faId = userFa.getId();
		} catch (Exception e1) {
			 logger.error(e1.getMessage(),e1);
			 return newResponseEntity(e1);
		}
		// Abort if the PFA is not empty
		try {
			// Importing into an area that already holds user files is refused with code 126. An
			// IOException during the check also maps to 126, but carries the exception's message
			// instead.
			if (!FileUtils.isBlankUserFa(userFaPath)) {
				logger.error("The User Personal Federated Area ["+faId+"] contains user files/folders. Reset the PFA before attempting import.");
				Message msgFaNotEmpty=getApiErrorMessage(126);
				return newResponseEntity(new GenericServerException(126, msgFaNotEmpty.getValue()));
			}
		} catch (IOException e) {
			return newResponseEntity(new GenericServerException(126, e.getMessage()));
		}
		try {
			// Set PFA root path
			info.setTargetPath(userFaPath);
			info.setAddToOMR(false);
			logger.debug("Starting import of FA");
			// Passing the existing area id imports into that area rather than creating a new one.
			// This is why the registry is refreshed afterwards instead of added to.
			service.importFederatedArea(info, faId);
			logger.debug("Finished import of FA");
			// Refresh the federated area
			fileService.refreshFederatedArea(faId);
			// Publish an event to let subscribers know about the new landing area
			ComputationServerEngine.getInstance().getPublisher()
					.notifySubscribers("LANDING_AREA_UPDATED", null, info.getTargetPath());
			// Restart the shell service
			ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
			sSrv.stop();
			sSrv.start();
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			return newResponseEntity(e);
		}
		// The body is the id of the user's existing area, not a newly created one as in install.
		return new ResponseEntity<String>(faId, HttpStatus.OK);	
	}
	
	@ApiOperation(value = "Get the highest federated area",
		notes = "Return the federated area that has the highest FA id")
	@ApiResponses(value = {@ApiResponse(code = 200, message = "OK")})
	@RequestMapping(method = RequestMethod.GET, value = "federatedareas/default")
	public @ResponseBody
			ResponseEntity<FederatedArea> getHighestFederatedArea() {		
		// The area comes straight from FileVersionService, and the response is always 200.
		FederatedArea item = ComputationServerEngine.getInstance().getFileVersionService()
				.getHighestFederatedArea();
		return new ResponseEntity<FederatedArea>(item, HttpStatus.OK);
	}
	
	@ApiOperation(value = "Get federated areas",
		notes = "Returns all federated areas")
	@ApiResponses(value = {@ApiResponse(code = 200, message = "OK")})
	@RequestMapping(method = RequestMethod.GET, value = "federatedareas")
	public @ResponseBody
			ResponseEntity<Collection<FederatedArea>> getFederatedAreas() {		
		// The three fixed flags (false, true, false) are passed unchanged to FileVersionService,
		// which decides what they select.
		Collection<FederatedArea> list = ComputationServerEngine.getInstance().getFileVersionService().getFederatedAreas(false, true, false);
		return new ResponseEntity<Collection<FederatedArea>>(list, HttpStatus.OK);	
	}
}
