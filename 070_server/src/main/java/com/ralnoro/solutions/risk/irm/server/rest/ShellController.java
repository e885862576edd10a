/*
 * Exposes REST endpoints that list and document the tasks of the caller's personal federated area,
 * encode a string with SasPasswordString, create, update and delete job flow definitions, and
 * force the personal area to reload. Each handler gets its services from the
 * ComputationServerEngine singleton and resolves the current user's federated area through the
 * FileService. It then passes that area's id to the ShellService, so the shell work always targets
 * the requesting user's area. Failures are logged and turned into error responses by
 * newResponseEntity from BaseController, except in the refresh endpoint, which rethrows. Create
 * and refresh also publish events through the engine's publisher once their work succeeds.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.fasterxml.jackson.databind.node.TextNode;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.shell.ShellService;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellNormalizer;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;
import com.ralnoro.util.SasPasswordString;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.support.RequestContextUtils;

@Controller
@RequestMapping(value = "/*")
public class ShellController extends BaseController {
    private static final Logger logger = LogManager.getLogger(ShellController.class);
    /**
     * The only stream type a JobFlowDefinitionInfo may carry. The checks compare it ignoring case,
     * so "JSON" or "Json" pass as well.
     */
    public static final String STREAM_TYPE_JSON = "json";

    /**
     * Returns the task nodes of the personal federated area as an array with status 200.
     */
    @ApiOperation(value = "Retrieve a list of tasks", notes = "Parse Doxygen headers of tasks in personal federated area. Return available task node array from "
            + "federated areas. See task node array JSON schema in https://git.example/scripting-client-prototype/blob/master/model/json-schema/node_array.json")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = List.class),
            @ApiResponse(code = 500, message = "Failed to retrieve tasks") })
    @RequestMapping(value = ShellRestConstants.URI_TASK_INFOS, method = RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<?> getTaskInfos(HttpServletRequest request) {
        logger.debug("Entering ShellController.getTaskInfos");

        // Check DEV-MODE.
        boolean devMode = ComputationServerEngine.getInstance().isInDevMode();
        logger.debug("Print dev-mode =" + devMode);
        // Outside dev mode, only callers that isServerUser accepts get through. Everyone else gets
        // error 118, with the text from getApiErrorMessage, before any service is touched.
        if (!devMode && !isServerUser(request)) {
            Message message = getApiErrorMessage(118);
            return (newResponseEntity(new GenericServerException(118, message.getValue())));
        }

        // Get available nodes from personal federated area
        ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
        FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
        List<TaskNode> taskNodes = null;
        try {
            // The area must be resolved first because the shell service works by area id. Any
            // exception from either call, including one caused by a null area, lands in the catch
            // and becomes an error response.
            FederatedArea personalFa = fSrv.getUserFederatedArea();
            taskNodes = sSrv.getTaskInfo(personalFa.getId());
        } catch (Exception e1) {
            logger.error(e1.getMessage(), e1);
            return (newResponseEntity(e1));
        }

        logger.debug("Leaving ShellController.getTaskInfos");
        // taskNodes is exactly what the shell service returned, so an empty list goes out as an
        // empty array.
        return (new ResponseEntity<>(taskNodes, HttpStatus.OK));
    }

    /**
     * Generates the task document for the personal area and returns the shell service's status
     * text. Unlike getTaskInfos, this endpoint has no dev-mode check.
     */
    @ApiOperation(value = "Generate document for task", notes = "Use default Doxygen configuration to generate HTML document of tasks "
            + "from personal federated area. Return task document creation status")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = String.class),
            @ApiResponse(code = 500, message = "Failed to generate doc") })
    @RequestMapping(value = ShellRestConstants.URI_TASK_INFOS_DOC, method = RequestMethod.POST)
    @ResponseBody
    public ResponseEntity<?> generateTaskDocument() {
        logger.debug("Entering ShellController.generateTaskDocument");

        // Generate the task document for the personal federated area
        ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
        FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
        String msg = null;
        try {
            FederatedArea personalFa = fSrv.getUserFederatedArea();
            msg = sSrv.generateTaskDocument(personalFa.getId());
        } catch (Exception e1) {
            logger.error(e1.getMessage(), e1);
            return (newResponseEntity(e1));
        }

        logger.debug("Leaving ShellController.generateTaskDocument");
        return (new ResponseEntity<>(msg, HttpStatus.OK));
    }

    /**
     * Encodes the request's text with SasPasswordString and returns the result as the body.
     */
    @ApiOperation(value = "Create a hash value by SAS proprietary method", notes = "Given input string, hash the value by PROC PWENCODE")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = TextNode.class), @ApiResponse(code = 500,
            message = "ERROR") })
    @RequestMapping(value = ShellRestConstants.URI_HASH_BASE, method = RequestMethod.POST)
    @ResponseBody
    public ResponseEntity<?> createSasProprietaryHash(@ApiParam(value = "Input text string", required = true) @RequestBody TextNode inputTextNode,
                                                      HttpServletRequest request) {

        String hashString = null;

        // Jackson binds the JSON string body to a TextNode, and asText() yields that string value.
        String inputString = inputTextNode.asText();
        // Method name handed to SasPasswordString.encode and also formatted into the error log
        // message.
        String method = "sas002";
        try {
            // Reject input that is already a PWENCODE hash
            if (ShellNormalizer.PATTERN_PWENCODE_HASH.matcher(inputString).find()) {
                String msg = ServerLocaleHelper.getMessage("irm.server.error.invalidSasPwencodeInputString.txt");
                throw new RuntimeException(msg);
            }
            hashString = SasPasswordString.encode(method, inputString);
        } catch (Exception e1) {
            logger.error(LocaleHelper.getFormattedMessage("irm.midtier.error.sasPWEncode.fmt.txt", method), e1);
            return (newResponseEntity(e1));
        }

        return (new ResponseEntity<>(hashString, HttpStatus.OK));
    }

    /**
     * Creates a job flow definition in the personal area from the JSON carried in the request body
     * and returns the stored definition.
     */
    @ApiOperation(value = "Create a new job flow definition",
            notes = "The input job flow definition is provided in the form of JSON string, which is one of the field -- bpmnStream in the HTTP request body. "
                    + "See job flow defintion JSON schema in https://git.example/scripting-client-prototype/blob/master/model/json-schema/jobflow_v35.json")

    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = JobFlowDefinitionInfo.class),
            @ApiResponse(code = 500, message = "error_code = 111, the job flow definition is illegal. "
                    + "error_code = 107, the job flow definition already exists.") })
    @RequestMapping(value = ShellRestConstants.URI_JOB_FLOW_DEFINITIONS_BASE, method = RequestMethod.POST)
    @ResponseBody
    public ResponseEntity<?> createJobFlowDefinition(@ApiParam(value = "Job flow definition info", required = true) @RequestBody JobFlowDefinitionInfo definitionInfo,
                                                     HttpServletRequest request) {
        logger.debug("Entering ShellController.createJobFlowDefinition");
        // Check DEV-MODE.
        boolean devMode = ComputationServerEngine.getInstance().isInDevMode();
        // Outside dev mode, the isServerUser result decides whether the request is refused with
        // error 118 before anything is created.
        if (!devMode && isServerUser(request)) {
            Message message = getApiErrorMessage(118);
            return (newResponseEntity(new GenericServerException(118, message.getValue())));
        }

        // Create the job flow definition.
        ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
        FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
        try {
            // Set CREATED_BY to the current user.
            if( request != null ){
                UserInfo info = updateUserInfo(request, false /* no Auth-Cookie */);
                definitionInfo.setCreatedBy(info.getUsername());
            }
            // Only the JSON stream type is supported
            if( !definitionInfo.getStreamType().equalsIgnoreCase(STREAM_TYPE_JSON)){
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidStreamTypeInJobFlowDefInfo.fmt.txt",definitionInfo.getStreamType());
                throw new RuntimeException(msg);
            }
            // The service's return value replaces definitionInfo, so the response carries what the
            // service stored, including its id, rather than the client's input.
            definitionInfo = sSrv.createJobFlowDefinitionFromJson(definitionInfo, fSrv.getUserFederatedArea().getId(), true /*skipExists*/);
            // Subscribers are told only when the service returned a definition. A null result
            // still yields 200 with an empty body.
            if( definitionInfo != null ){
                // Notify subscribers that a job flow definition was created
                ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_DEFINITION_CREATED",null,definitionInfo.getId());
            }
        } catch (GenericServerException gse) {
            // Code 107 marks an existing definition and is logged at info level without a trace.
            // Every other server error code is logged as an error with its stack trace.
            if (gse.getErrorCode() == 107) {
                logger.info(gse);
            } else {
                logger.error(gse.getMessage(), gse);
            }
            return (newResponseEntity(gse));
        } catch (Exception e1) {
            logger.error(e1.getMessage(), e1);
            return (newResponseEntity(e1));
        }

        logger.debug("Done creating a job flow definition: " + definitionInfo);
        logger.debug("Leaving ShellController.createJobFlowDefinition");
        return (new ResponseEntity<>(definitionInfo, HttpStatus.OK));
    }

    /**
     * Replaces an existing job flow definition in the personal area from the JSON body and returns
     * the stored result.
     */
    @ApiOperation(value = "Update the existing job flow definition",
            notes = "The input job flow definition is provided in the form of JSON string, which is one of the field -- bpmnStream in the HTTP request body. "
                    + "See job flow defintion JSON schema in https://git.example/scripting-client-prototype/blob/master/model/json-schema/jobflow_v35.json")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = JobFlowDefinitionInfo.class),
            @ApiResponse(code = 500, message = "error_code = 111, the job flow definition is illegal. "
                    + "error_code = 108, the job flow definition doex not exist.") })
    @RequestMapping(value = ShellRestConstants.URI_JOB_FLOW_DEFINITIONS_BASE, method = RequestMethod.PUT)
    @ResponseBody
    public ResponseEntity<?> updateJobFlowDefinition(@ApiParam(value = "Job flow definition info", required = true) @RequestBody JobFlowDefinitionInfo definitionInfo,
                                                     HttpServletRequest request) {
        logger.debug("Entering ShellController.updateJobFlowDefinition a job flow definition");
        // Check DEV-MODE.
        boolean devMode = ComputationServerEngine.getInstance().isInDevMode();
        if (!devMode && isServerUser(request)) {
            Message message = getApiErrorMessage(118);
            return (newResponseEntity(new GenericServerException(118, message.getValue())));
        }

        // Update the job flow definition.
        ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
        FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
        // The locale stays null when there is no request, and is passed to the shell service as
        // is.
        Locale locale = null;
        if (request != null) {
            locale = RequestContextUtils.getLocale(request);
        }
        try {
            // Same stream-type rule as in create: only "json", case ignored. Unlike create, this
            // endpoint leaves the creator field alone and publishes no event.
            if( !definitionInfo.getStreamType().equalsIgnoreCase(STREAM_TYPE_JSON)){
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidStreamTypeInJobFlowDefInfo.fmt.txt",definitionInfo.getStreamType());
                throw new RuntimeException(msg);
            }
            definitionInfo = sSrv.updateJobFlowDefinitionFromJson(definitionInfo, locale,
                    fSrv.getUserFederatedArea().getId(), true /*skipExists*/);
        } catch (GenericServerException gse) {
            // Code 108 means the definition does not exist and is logged at info level. Other
            // codes are logged as errors with their trace.
            if (gse.getErrorCode() == 108) {
                logger.info(gse);
            } else {
                logger.error(gse.getMessage(), gse);
            }
            return (newResponseEntity(gse));
        } catch (Exception e1) {
            logger.error(e1.getMessage(), e1);
            return (newResponseEntity(e1));
        }

        logger.debug("Done saving a job flow definition: " + definitionInfo);
        return (new ResponseEntity<>(definitionInfo, HttpStatus.OK));
    }

    /**
     * Deletes a definition by id from the personal area and echoes the id back on success. The
     * {definitionid:.+} pattern keeps dots in the id, so an id such as a.b reaches the method
     * whole.
     */
    @ApiOperation(value = "Delete job flow definition",
            notes = "The clean up includes the job flow definition in personal federated area and any associated job flow instances. "
                    + "Returns the deleted job flow definition id.")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = String.class),
            @ApiResponse(code = 500, message = "Failed to delete job flow definition") })
    @RequestMapping(value = ShellRestConstants.URI_JOB_FLOW_DEFINITIONS_BASE+"/{definitionid:.+}", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseEntity<?> deleteJobFlowDefinition(@ApiParam(value = "Job flow definition id", required = true) @PathVariable String definitionid,
                                                     HttpServletRequest request) {
        logger.debug("Deleting a job flow definition: " + definitionid);
        // Check DEV-MODE.
        boolean devMode = ComputationServerEngine.getInstance().isInDevMode();
        if (!devMode && isServerUser(request)) {
            Message message = getApiErrorMessage(118);
            return (newResponseEntity(new GenericServerException(118, message.getValue())));
        }

        // Delete the job flow definition.
        ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
        FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
        try {
            // The id is passed on as received. Whether it exists is left to the shell service,
            // whose exceptions become error responses.
            sSrv.deleteJobFlowDefinition(definitionid, fSrv.getUserFederatedArea().getId());
        } catch (Exception e1) {
            logger.error(e1.getMessage(), e1);
            return (newResponseEntity(e1));
        }

        logger.debug("Done deleting a job flow definition: " + definitionid);
        return (new ResponseEntity<>(definitionid, HttpStatus.OK));
    }

    /**
     * Reloads the personal federated area, announces its landing area root path, and refreshes the
     * WebDAV libname paths. Returns the area's user name.
     */
    @ApiOperation(value = "Refresh personal federated area.", notes="Force IRM server to reload job flow definitions, landing area and its configuration files")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = String.class),
            @ApiResponse(code = 500, message = "Failed to refresh personal federated area") })
    @RequestMapping(value = ShellRestConstants.URI_PERSONAL_FEDERATED_AREA, method = RequestMethod.PUT)
    @ResponseBody
    public ResponseEntity<?> refreshPersonalFederatedArea(HttpServletRequest request) {
        FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        FederatedArea personalFa = null;
        try {
           // The true argument asks the file service to reload the area instead of handing back
           // the one it already holds.
           personalFa = fileService.getUserFederatedArea(true/*<== forceReload*/);

            // Notify subscribers that the landing area was updated
           String laRootPath = personalFa.getLandingArea().getRootPath();
            // Published after the reload, so subscribers receive the reloaded landing area's root
            // path.
            ComputationServerEngine.getInstance().getPublisher().notifySubscribers("LANDING_AREA_UPDATED",null,laRootPath);

           // The WebDAV servlet instance may be absent. Its libname path set is requested only
           // when an instance exists.
           if(IrmWebdavServlet.getInstance() != null){
               IrmWebdavServlet.getInstance().getLibNamePathSet(true);
           }
        } catch (Exception e1) {
            // Failures are wrapped in a RuntimeException and thrown out of the handler rather than
            // going through newResponseEntity. The response then comes from Spring's exception
            // handling.
            throw( new RuntimeException(e1));
        }
        return( new ResponseEntity<>( personalFa.getUserName(), HttpStatus.OK));
    }
}
