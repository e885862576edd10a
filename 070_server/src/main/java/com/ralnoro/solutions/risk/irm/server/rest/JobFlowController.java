/*
 * Serves the job flow REST endpoints. They list categories and instances, read instance details
 * and config inputs, run and cancel flows, create, clone, share and publish instances, change
 * owners and manage node data versions. Every handler reaches its work through the
 * ComputationServerEngine singleton, mostly its JobFlowService, and the controller keeps no state
 * besides a static logger. A typical handler resolves the caller with updateUserInfo, calls the
 * service inside a try, and turns any exception into an error body with newResponseEntity. Batch
 * endpoints dedupe the posted keys into a HashSet and loop in private helpers that record a result
 * or an error per item. In dev mode some reads first ask the task manager to mark out-of-date
 * tasks, so what they return is read after that marking.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.spring.ErrorResponseFactory;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.BusinessEntityService;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowTaskManager;
import com.ralnoro.solutions.risk.irm.server.i18n.MessageService;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.GenericConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowCategory;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatusEx;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.NodeDataVersionInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.PublishJobFlowData;
import com.ralnoro.solutions.risk.irm.server.rest.model.RestApiJobFlowResponse;
import com.ralnoro.solutions.risk.irm.server.rest.model.RestApiJobFlowStatusResponse;
import com.ralnoro.solutions.risk.irm.server.rest.model.UserData;
import com.ralnoro.solutions.risk.irm.server.rest.model.rep.ConfigDataDefinitionRep;
import com.ralnoro.solutions.risk.irm.server.utils.GroupRoleHelper;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.support.RequestContextUtils;

@Controller
@RequestMapping(value = "/*")
public class JobFlowController extends BaseController
{
    /**
     * One static logger shared by all requests. It has the same name as the log4j type, so inside
     * this class the name Logger in expressions refers to this field.
     */
    final private static Logger Logger = LogManager.getLogger(JobFlowController.class);

    /**
     * Gets all job flow definition categories.
     * 
     * @param request
     *            HTTP servlet request
     * @return collection of job flow categories
     */
    @ApiOperation(value = "Get job flow categories", notes = "Returns all job flow categories")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/categories", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<List<JobFlowCategory>> getJobFlowCategories(HttpServletRequest request)
    {
        Logger.debug("Getting job flow categories.");

        ComputationServerEngine.getInstance().getFileVersionService().getUserFederatedArea();
        // Passes null and true straight to getJobFlowCategories, and the list comes back with 200
        // as the service returns it. Nothing here catches exceptions, so a service failure leaves
        // the method unmapped.
        List<JobFlowCategory> list = ComputationServerEngine.getInstance().getJobFlowService()
                .getJobFlowCategories(null, true);

        return new ResponseEntity<List<JobFlowCategory>>(list, HttpStatus.OK);
    }

    /**
     * Gets all job flow instances for specified entity and job flow definition based by id of specified user.
     * 
     * @param entityKey
     *            entity key
     * @param definitionId
     *            definition id
     * @param request
     *            HTTP servlet request
     * @return collection spu job flow instances for specified entity and job flow definition
     */
    @ApiOperation(value = "getJobFlowInstancesInfo_v0", hidden = true)
    @RequestMapping(value = "jobflow/instancesinfo", params = { "entity", "definition" }, method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<List<JobFlowInstanceInfo>> getJobFlowInstancesInfo_v0(
            @RequestParam("entity") long entityKey, @RequestParam("definition") String definitionId,
            HttpServletRequest request)
    {
        Logger.debug("Getting job flow instances: " + entityKey + ", definition: " + definitionId);
        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
        FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();

        // Only in dev mode, the user's federated area is looked up and all its out-of-date tasks
        // are marked before the list is read. The newer jobflow/instances/info endpoint below
        // skips this step.
        if (ComputationServerEngine.getInstance().isInDevMode())
        {
            FederatedArea fa = fileService.getUserFederatedArea(false);
            JobFlowTaskManager taskManager = jobflowService.getJobFlowTaskManager();
            taskManager.markOutOfDateTasks(fa.getId());
        }

        // Only the username is passed on. The locale comes from request.getLocale(), not from
        // Spring's locale resolver that other handlers here use through RequestContextUtils.
        UserInfo info = this.updateUserInfo(request, false);
        List<JobFlowInstanceInfo> list = jobflowService.getJobFlowInstancesInfo(entityKey, definitionId,
                info.getUsername(), request.getLocale());
        return new ResponseEntity<List<JobFlowInstanceInfo>>(list, HttpStatus.OK);
    }

    /**
     * Gets all job flow instances for specified entity and job flow definition based by id of specified user.
     * 
     * @param entityKey
     *            entity key
     * @param definitionId
     *            definition id
     * @param request
     *            HTTP servlet request
     * @return collection spu job flow instances for specified entity and job flow definition
     */
    @ApiOperation(value = "Get job flow instance information", notes = "Returns the job flow instance info for the given instance key")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/instances/info", params = { "entity", "definition" }, method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<List<JobFlowInstanceInfo>> getJobFlowInstancesInfo(
            @ApiParam(value = "Job flow instance key", required = true) @RequestParam("entity") long entityKey,
            @ApiParam(value = "Job flow definition id", required = true) @RequestParam("definition") String definitionId,
            HttpServletRequest request)
    {
        Logger.debug("Getting job flow instances: " + entityKey + ", definition: " + definitionId);

        // Same lookup as the v0 endpoint but without the dev-mode marking. No try surrounds it, so
        // service exceptions are not mapped to an error body here.
        UserInfo info = this.updateUserInfo(request, false);
        List<JobFlowInstanceInfo> list = ComputationServerEngine.getInstance().getJobFlowService()
                .getJobFlowInstancesInfo(entityKey, definitionId, info.getUsername(), request.getLocale());

        return new ResponseEntity<List<JobFlowInstanceInfo>>(list, HttpStatus.OK);
    }

    /**
     * Gets default flows for specified definition file and user.
     * 
     * @param definitionId
     *            definition id
     * @param request
     *            HTTP servlet request
     * @return default job flow for specified definition file and user
     */
    @ApiOperation(value = "Get default job flow instances", notes = "Returns all default job flow instances matching the job flow definition id", httpMethod = "GET")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/instances/default/{definitionid:.+}", params = "definition", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<List<JobFlowInstance>> getDefaultJobFlowInstances(
            @ApiParam(value = "Job flow definition id", required = true) @RequestParam("definition") String definitionId,
            HttpServletRequest request)
    {
        Logger.debug("Getting default job flow instances for definition: " + definitionId);

        // Only the caller's username narrows the result. The definition id comes from the
        // definition query parameter.
        UserInfo info = this.updateUserInfo(request, false);
        List<JobFlowInstance> list = ComputationServerEngine.getInstance().getJobFlowService()
                .getDefaultJobFlowInstances(definitionId, info.getUsername());

        return new ResponseEntity<List<JobFlowInstance>>(list, HttpStatus.OK);
    }

    /**
     * Gets configurable data for specified instance.
     * 
     * @param instanceKey
     *            instance key
     * @param dataKey
     *            data key
     * @param versionParam
     *            optional data version
     * @param request
     *            HTTP servlet request
     * @return configurable data
     */
    @ApiOperation(value = "Get job flow instance config input", notes = "Returns the config input for the given instance key")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/instances/{instanceid}/inputs/{dataid}", method = RequestMethod.GET, produces = {
            "application/json", "application/vnd.sas.irm.configinput+json" })
    public @ResponseBody ResponseEntity<?> loadJobFlowInstanceConfigInput(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceKey,
            @ApiParam(value = "Data node key", required = true) @PathVariable("dataid") long dataKey,
            @RequestParam(value = "version", required = false) String versionParam,
            HttpServletRequest request)
    {
        // Locale stays null when there is no request, and it is then passed on to the
        // configuration manager unchanged.
        Locale locale = null;
        if (request != null)
        {
            locale = RequestContextUtils.getLocale(request);
        }
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        GenericConfigDataDefinition cfg = null;
        try
        {
            // Version 0 is sent when the version query parameter is absent. A value that is not an
            // integer, such as abc or 1.5, is logged and answered with 404 and an
            // IllegalArgumentException body before the configuration manager is called.
            int version = 0;
            if (versionParam != null)
            {
                try
                {
                    version = Integer.valueOf(versionParam);
                }
                catch (NumberFormatException e)
                {
                    String message = "Invalid version in request URL (must be an integer)";
                    Logger.error(message);
                    return newResponseEntity(new IllegalArgumentException(message), HttpStatus.NOT_FOUND);
                }
            }
            cfg = jobFlowService.getJobflowConfigurationManager().loadInstanceConfigInput(instanceKey, dataKey, version,
                    locale);
            // A null result is turned into an exception so it takes the same path as a failure
            // inside loadInstanceConfigInput: the catch below and the default status of
            // newResponseEntity.
            if (cfg == null)
            {
                throw new Exception("Cannot load configurable input: " + instanceKey + " -- " + dataKey);
            }
        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }
        // From here on cfg is known to be non-null. The representation gets one self link whose
        // URI toUri builds from the path parts and both keys, with the raw version text appended
        // when a version was given.
        ConfigDataDefinitionRep cfgRep = new ConfigDataDefinitionRep(cfg);

        String uri = toUri("jobflow/instances", instanceKey, "inputs", dataKey);
        if (versionParam != null)
        {
            uri += "?v=" + versionParam;
        } 

        Link link = new Link("GET", "self", uri);
        // The config name is HTML-escaped before it becomes the link title, so markup inside a
        // name is not echoed back as-is.
        String name = StringEscapeUtils.escapeHtml(cfg.getName());
        link.setTitle(name);
        link.setType("application/vnd.sas.irm.configinput+json");
        cfgRep.addLink(link);
        return new ResponseEntity<ConfigDataDefinitionRep>(cfgRep, HttpStatus.OK);
    }

    /**
     * Deprecated; loads nothing and always returns 0.
     * 
     * @param request
     *            HTTP servlet request
     * @return number of loaded instances (always 0)
     */
    @ApiOperation(value = "load job flow instances", hidden = true)
    @RequestMapping(value = "jobflow/instances/load", method = RequestMethod.GET)
    public @ResponseBody
    @Deprecated
    ResponseEntity<Integer> loadJobFlowInstances(HttpServletRequest request)
    {
        int n = 0;

        Logger.warn("Controller method loadJobFlowInstances(...) deprecated in 3.3 !");

        return new ResponseEntity<Integer>(n, HttpStatus.OK);
    }

    /**
     * Gets job flow instance for specified instance id.
     * 
     * @param instanceId
     *            instance id
     * @param request
     *            HTTP servlet request
     * @return job flow instance for specified instance id
     */
    @ApiOperation(value = "Get job flow instance", notes = "Returns the job flow instance of the given instance key", httpMethod = "GET")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"), @ApiResponse(code = 404, message = "Not found") })
    @RequestMapping(value = "jobflow/instance/{instanceid}", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<?> getJobFlowInstance(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceId,
            HttpServletRequest request) throws IOException
    {
        // The lookup receives the full UserInfo rather than only the username.
        // validateJobFlowInstance turns a null result into a GenericServerException, which the
        // catch maps like any other failure. resolveNodeDataExtUrl then updates the same item
        // before it is returned, and PrintInstance logs it with a fixed label.
        JobFlowInstance item = null;
        try
        {
            JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
            UserInfo info = this.updateUserInfo(request, false);
            item = jobflowService.getJobFlowInstance(instanceId, info);
            validateJobFlowInstance(item, instanceId);
            jobflowService.resolveNodeDataExtUrl(item);
            JobFlowService.PrintInstance(item, "S1590046 - printing instance in GET -- jobflow/instance/...");
        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }
        return new ResponseEntity<JobFlowInstance>(item, HttpStatus.OK);
    }

    /**
     * Gets job flow instance info for specified instance id.
     * 
     * @param instanceId
     *            instance id
     * @param request
     *            HTTP servlet request
     * @return job flow instance info for specified instance id
     */
    @ApiOperation(value = "Get job flow instance info", notes = "Returns the job flow instance info")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"), @ApiResponse(code = 403, message = "Forbidden") })
    @RequestMapping(value = "jobflow/instanceinfo/{instanceid}", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<?> getJobFlowInstanceInfo(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceId,
            HttpServletRequest request) throws IOException
    {
        FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();

        JobFlowInstanceInfo item = null;
        Locale locale = null;
        if (request != null)
        {
            locale = RequestContextUtils.getLocale(request);
        }
        try
        {
            UserInfo info = this.updateUserInfo(request, false);
            // In dev mode only this instance's tasks are marked out of date, scoped by the user's
            // federated area id, before the info is read. The v0 list endpoint marks the whole
            // area instead.
            if (ComputationServerEngine.getInstance().isInDevMode())
            {
                FederatedArea fa = fileService.getUserFederatedArea(false);
                jobflowService.getJobFlowTaskManager().markOutOfDateTasks(fa.getId(), instanceId);
            }

            // true is the same loadDefinition flag the batch helper receives. A null result
            // becomes a GenericServerException through validateJobFlowInstance and ends in the
            // catch.
            item = jobflowService.getJobFlowInstanceInfo(instanceId, true, info.getUsername(), locale);
            validateJobFlowInstance(item, instanceId);

        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }

        return new ResponseEntity<JobFlowInstanceInfo>(item, HttpStatus.OK);
    }

    /**
     * Gets job flow instances for specified instance keys.
     * 
     * @param data
     *            instance keys
     * @param request
     *            HTTP servlet request
     * @return job flow instance for specified instance keys
     */
    @ApiOperation(value = "Get job flow instances info", notes = "Returns the job flow instances info for the given data keys")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/instances/info", method = RequestMethod.POST, consumes = {
            "application/json", "application/vnd.sas.irm.jobflowinstanceinfo+json" }, produces = {
            "application/json", "application/vnd.sas.irm.jobflowinstance+json" })
    public @ResponseBody ResponseEntity<List<JobFlowInstanceInfo>> getJobFlowInstancesInfo(
            @ApiParam(value = "Instances keys", required = true) @RequestBody List<Long> data,
            HttpServletRequest request)
    {
        Logger.debug("Getting job flow infos...");

        // Keys pass through a HashSet, so posting [5, 5, 9] yields two entries, one per distinct
        // key. The response follows the set's iteration order, not the request order. Keys that
        // fail to load come back as null entries instead of failing the request.
        Set<Long> dataSet = new HashSet<Long>(data);
        int n = 0;
        if (dataSet != null)
        {
            n = dataSet.size();
        }
        Locale locale = null;
        if (request != null)
        {
            locale = RequestContextUtils.getLocale(request);
        }
        UserInfo info = this.updateUserInfo(request, false);
        List<JobFlowInstanceInfo> responseList = this.doGetJobFlowInstancesInfo(dataSet, true, info.getUsername(),
                locale);
        Logger.debug("Done getting job flow infos for " + n + " instances.");

        return new ResponseEntity<List<JobFlowInstanceInfo>>(responseList, HttpStatus.OK);
    }

    /**
     * Runs the job flow instance.
     * 
     * @param instanceId
     *            instance id
     * @return job flow status
     */
    @ApiOperation(value = "Execute a job flow instance", notes = "Returns the job flow instance execution status")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/run/{instanceid}", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<?> executeJobFlow(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceId,
            HttpServletRequest request)
    {
        Logger.debug("Running job flow instance: " + instanceId);

        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
        try
        {
            // Existence is checked before anything runs, so an unknown key fails with the
            // GenericServerException from validateJobFlowInstance and nothing is executed. The
            // user is resolved only after that check passes.
            JobFlowInstance instance = jobflowService.getJobFlowInstance(instanceId);
            validateJobFlowInstance(instance, instanceId);

            UserInfo info = this.updateUserInfo(request, false);
            jobflowService.execute(instanceId, info.getUsername());
        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }

        // Status is read after execute returns and outside the try, so it is whatever the service
        // reports at that moment. The body is status.ordinal(), so the numbers clients see depend
        // on the declaration order of the JobFlowStatus constants.
        JobFlowStatus status = jobflowService.getJobFlowStatus(instanceId);

        Logger.debug("Done running job flow instance: " + instanceId);
        return new ResponseEntity<Integer>(status.ordinal(), HttpStatus.OK);
    }

    /**
     * Runs the instance, waits for executeBlocking to return, then reports the outcome as text,
     * executing as the caller's username. A finished run with any status other than
     * COMPLETED_SUCCESS answers METHOD_FAILURE. An InterruptedException is reported as
     * REQUEST_TIMEOUT, quoting JobFlowExecutor.getMaxBlockingExecSeconds(), and an
     * IllegalArgumentException as NOT_FOUND. Other exceptions are not caught and leave the method.
     * Errors go through ErrorResponseFactory with a fixed hint to check the server log. Success
     * returns 200 with a sentence naming the final status.
     */
    @ApiOperation(value = "Execute job flow with blocking", notes = "Returns the job flow status after execution")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 404, message = "Instance not found"),
            @ApiResponse(code = 414, message = "Job execution didn't finish within time window") })
    @RequestMapping(value = "jobflow/runblocking/{instanceid}", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<?> executeJobFlowBlocking(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceId,
            HttpServletRequest request)
    {
        Logger.debug("Running (blocking) job flow instance: " + instanceId);
        String errMsg = null;
        HttpStatus httpStatus = HttpStatus.OK;
        try
        {
            UserInfo info = this.updateUserInfo(request, false);
            // The handler treats an InterruptedException from this call as the blocking time
            // window running out, and an IllegalArgumentException as an unknown instance key.
            ComputationServerEngine.getInstance().getJobFlowService().executeBlocking(instanceId, info.getUsername());
            JobFlowStatus status = ComputationServerEngine.getInstance().getJobFlowService()
                    .getJobFlowStatus(instanceId);
            if (status != JobFlowStatus.COMPLETED_SUCCESS)
            {
                errMsg = String
                        .format("Job flow execution for flow (%d) completed with status other than COMPLETED_SUCCESS.",
                                instanceId);
                httpStatus = HttpStatus.METHOD_FAILURE;
            }
        }
        catch (InterruptedException e)
        {
            errMsg = String
                    .format("Job flow execution for flow (instance id: %d ) did not finished within the time window (%d seconds).",
                            instanceId, JobFlowExecutor.getMaxBlockingExecSeconds());
            httpStatus = HttpStatus.REQUEST_TIMEOUT;
        }
        catch (IllegalArgumentException e)
        {
            errMsg = String.format("Job flow not found for id %d ).", instanceId);
            httpStatus = HttpStatus.NOT_FOUND;
        }

        // Status is read again after the try. It is used only for the success message, which is
        // built only when no error message was set.
        JobFlowStatus status = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowStatus(instanceId);

        if (errMsg != null)
        {
            return ErrorResponseFactory.newResponseEntity(httpStatus, 0, errMsg, null,
                    "Check the server log for details.", null, null);
        }

        String msg = String.format("Job flow (%d) 's status after execution: %s", instanceId, status);
        Logger.debug("Done running (blocking) job flow instance: " + instanceId);
        return new ResponseEntity<String>(msg, HttpStatus.OK);
    }

    @ApiOperation(value = "Execute job flow with blocking", notes = "Returns the job flow status after execution")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 404, message = "Instance not found"),
            @ApiResponse(code = 414, message = "Job execution didn't finish within time window"),
            @ApiResponse(code = 300, message = "Found multiple instances") })
    @RequestMapping(value = "jobflow/runblocking", params = { "name", "definition", "category", "basedate", "configset",
            "entity", "entityrole" }, method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<?> executeJobFlowBlocking(
            @RequestParam("name") String instanceName,
            @ApiParam(value = "Job flow definition file name", required = true) @RequestParam("definition") String definitionFileName,
            @ApiParam(value = "Category id", required = true) @RequestParam("category") String categoryId,
            @ApiParam(value = "Base date", required = true) @RequestParam("basedate") String baseDate,
            @ApiParam(value = "Configuration set id", required = true) @RequestParam("configset") String configSetId,
            @ApiParam(value = "Entity id", required = true) @RequestParam("entity") String entityId,
            @ApiParam(value = "Entity role id", required = true) @RequestParam("entityrole") String entityRoleId,
            @ApiParam(value = "Federated area id", required = true) @RequestParam("faid") String faId,
            HttpServletRequest request)
    {
        // escape request parameters before they are echoed back in messages
        String escInstanceName = StringEscapeUtils.escapeHtml(instanceName);
        String escDefinitionFileName = StringEscapeUtils.escapeHtml(definitionFileName);
        String escCategoryId = StringEscapeUtils.escapeHtml(categoryId);
        String escBaseDate = StringEscapeUtils.escapeHtml(baseDate);
        String escConfigSetId = StringEscapeUtils.escapeHtml(configSetId);
        String escEntityId = StringEscapeUtils.escapeHtml(entityId);
        String escEntityRoleId = StringEscapeUtils.escapeHtml(entityRoleId);

        // The escaped values build the parameter summary reused in the debug log and the not-found
        // message. The unescaped originals are what the lookup receives.
        String paraList = String.format(
                "entity: %s, entity role: %s, category: %s, config set: %s, flow definition file: %s, flow instance name: %s, base date: %s",
                escEntityId, escEntityRoleId, escCategoryId, escConfigSetId, escDefinitionFileName, escInstanceName,
                escBaseDate);
        Logger.debug("REST API Running (blocking) job flow instance (" + paraList + ")");
        String errMsg = null;
        HttpStatus httpStatus = HttpStatus.OK;
        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
        long instKey = 0;
        // The user is resolved outside the try, so a failure here is not mapped to METHOD_FAILURE.
        UserInfo user = this.updateUserInfo(request, false);
        try
        {
            List<JobFlowInstance> instances = jobflowService.findJobFlowInstance(user.getName(), instanceName,
                    definitionFileName, categoryId, baseDate, configSetId, entityId, entityRoleId, faId);
            if (instances == null || instances.size() == 0)
            {
                errMsg = String.format("Job flow instance was not found by (%s).", paraList);
                httpStatus = HttpStatus.NOT_FOUND;
            }
            else if (instances.size() == 1)
            {
                // With exactly one match, the whole response, success or error, is the one the
                // key-based overload builds. That overload resolves the user again from the same
                // request.
                instKey = instances.get(0).getKey();
                return executeJobFlowBlocking(instKey, request);
            }
            else
            {
                // Builds text such as "Multiple instances are found: 12:alpha,15:beta". The prefix
                // is written only before the first entry, and commas separate the rest.
                StringBuilder sb = new StringBuilder();
                for (JobFlowInstance instance : instances)
                {
                    if (sb.length() == 0)
                    {
                        sb.append("Multiple instances are found: ");
                    }
                    else
                    {
                        sb.append(',');
                    }
                    sb.append(instance.getKey());
                    sb.append(':');
                    sb.append(instance.getName());
                }

                httpStatus = HttpStatus.MULTIPLE_CHOICES;
                errMsg = sb.toString();
            }
        }
        catch (Exception e)
        {
            errMsg = e.getMessage();
            httpStatus = HttpStatus.METHOD_FAILURE;
        }

        Logger.error(errMsg);
        return ErrorResponseFactory.newResponseEntity(httpStatus, 0, errMsg, null,
                "Check the server log for details.", null, null);
    }

    /**
     * Cancels the execution of the job flow instance.
     * 
     * @param instanceId
     *            instance id
     * @return job flow status
     */
    @ApiOperation(value = "Cancel job flow execution", notes = "Returns the job flow status after canceling execution")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/instance/cancel/{instanceid}", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<?> cancelJobFlow(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceId)
    {
        Logger.debug("Cancelling job flow instance: " + instanceId);

        // UNKNOWN is only the starting value. On success it is replaced by the status read right
        // after cancel, and on failure the catch returns before it is used. No caller identity is
        // taken, since the handler has no request parameter, and like executeJobFlow the body is
        // the enum ordinal.
        JobFlowStatus status = JobFlowStatus.UNKNOWN;
        try
        {
            ComputationServerEngine.getInstance().getJobFlowService().cancel(instanceId);
            status = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowStatus(instanceId);
        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }

        Logger.debug("Done cancelling job flow instance: " + instanceId);
        return new ResponseEntity<Integer>(status.ordinal(), HttpStatus.OK);
    }

    /**
     * Create job flow instance.
     * 
     * @param instanceInfo
     *            job flow instance info
     * @param request
     *            HTTP serlvet request
     * @return created job flow instance key
     */
    @ApiOperation(value = "Create job flow instance", hidden = true)
    @RequestMapping(value = "jobflow/new", method = RequestMethod.POST)
    public @ResponseBody ResponseEntity<?> createJobFlowInstance_v0(
            @ApiParam(value = "Job flow instance info", required = true) @RequestBody JobFlowInstanceInfo instanceInfo,
            HttpServletRequest request)
    {
        // The caller's identity from updateUserInfo overwrites any createdBy and createdById sent
        // in the body before the service adds the instance. An instance flagged auto-run is
        // executed at once; a failure there lands in the same catch even though the instance was
        // already added. Errors use the default mapping of newResponseEntity.
        boolean devMode = ComputationServerEngine.getInstance().isInDevMode();
        Logger.debug("Creating a job flow instance (dev-mode=" + devMode + ") ...");

        JobFlowInstance instance = null;
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        try
        {
            UserInfo info = this.updateUserInfo(request, false);
            instanceInfo.setCreatedBy(info.getUsername());
            instanceInfo.setCreatedById(info.getId());
            instance = jobFlowService.addJobFlowInstance(instanceInfo);
            if (instance.isAutoRun())
            {
                jobFlowService.execute(instance);
            }
        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }

        Logger.debug("Done creating a job flow instance: " + instance);
        return new ResponseEntity<Long>(instance.getKey(), HttpStatus.OK);
    }

    /**
     * Creates an instance of job flow.
     * 
     * @param instanceInfo
     *            job flow instance info
     * @param request
     *            servlet request
     * @return created job flow instance id
     */
    @ApiOperation(value = "Create job flow instance", notes = "Returns the newly created job flow instance key")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 403, message = "Forbidden") })
    @RequestMapping(value = "jobflow/instances", method = RequestMethod.POST)
    public @ResponseBody ResponseEntity<?> createJobFlowInstance(
            @ApiParam(value = "Job flow definition info", required = true) @RequestBody JobFlowInstanceInfo instanceInfo,
            HttpServletRequest request)
    {
        // Same steps as createJobFlowInstance_v0: the caller's fields overwrite the body, the
        // instance is added, and an auto-run instance is executed immediately.
        boolean devMode = ComputationServerEngine.getInstance().isInDevMode();
        Logger.debug("Creating a job flow instance (dev-mode=" + devMode + ") ...");

        JobFlowInstance instance = null;
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        try
        {
            UserInfo info = this.updateUserInfo(request, false);
            instanceInfo.setCreatedBy(info.getUsername());
            instanceInfo.setCreatedById(info.getId());
            instance = jobFlowService.addJobFlowInstance(instanceInfo);
            if (instance.isAutoRun())
            {
                jobFlowService.execute(instance);
            }
        }
        catch (Exception e)
        {
            // Every exception here is answered with 403 Forbidden whatever its cause, including a
            // failure from execute. The v0 endpoint uses the default mapping instead.
            return newResponseEntity(e, HttpStatus.FORBIDDEN);
        }

        Logger.debug("Done creating a job flow instance: " + instance);
        return new ResponseEntity<Long>(instance.getKey(), HttpStatus.OK);
    }

    /**
     * Deletes job flow instance.
     * 
     * @param instanceId
     *            job flow instance id
     * @param request
     *            HTTP servlet request
     * @return deleted job flow instance key
     */
    @ApiOperation(value = "Delete a job flow instance", notes = "Returns the deleted job flow instance key")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 403, message = "Forbidden") })
    @RequestMapping(value = "jobflow/instance/{instanceid}", method = RequestMethod.DELETE)
    public @ResponseBody ResponseEntity<?> deleteJobFlowInstance(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceId,
            HttpServletRequest request)
    {
        Logger.info("Deleting job flow instance: " + instanceId);

        try
        {
            UserInfo info = this.updateUserInfo(request, false);
            ComputationServerEngine.getInstance().getJobFlowService().deleteJobFlowInstance(instanceId,
                    info.getUsername());

        }
        catch (GenericServerException e)
        {
            // A GenericServerException with error code 102 is answered with 403 Forbidden, and any
            // other code gets the default mapping. The share, unshare and node data version
            // handlers repeat this same split.
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = null;
            if (e.getErrorCode() == 102)
            {
                error = newResponseEntity(e, HttpStatus.FORBIDDEN);
            }
            else
            {
                error = newResponseEntity(e);
            }
            return error;
        }
        catch (Exception e)
        {
            // Only unexpected exceptions are logged here, with the stack trace.
            // GenericServerException cases return without a log entry.
            Logger.error("Caught exception when deleting job flow instance " + instanceId + ".", e);
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = newResponseEntity(e);
            return error;
        }
        Logger.info("Deleted job flow instance: " + instanceId);
        // The body echoes the key from the path.
        return new ResponseEntity<Long>(instanceId, HttpStatus.OK);
    }

    /**
     * Loads the source as the caller and fails through validateJobFlowInstance when it is missing.
     * It then copies the source under the given name, or, when the name is null or empty, under
     * the name getCloneName derives from the source's name; the source description is carried
     * over. Whatever creator the copy reports, it ends with the caller's username and id, its
     * visibility is set to PRIVATE on the returned object, and an auto-run copy is executed
     * immediately. The body is the new key, and every failure uses the default error mapping.
     */
    @ApiOperation(value = "Clone job flow instance", notes = "Returns the cloned job flow instance key. The new instance will be named 'source_instance_name' clone ?.")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 404, message = "Source instance not found") })
    @RequestMapping(value = "jobflow/instance/clone/{instanceid}", method = RequestMethod.POST)
    public @ResponseBody ResponseEntity<?> cloneJobFlowInstance(
            @ApiParam(value = "Instance key to clone from", required = true) @PathVariable("instanceid") long instanceId,
            @ApiParam(value = "Clone instance name", required = false) @RequestParam(value = "", required = false) String cloneInstanceName,
            HttpServletRequest request)
    {
        Logger.debug("Cloning job flow instance " + instanceId + "...");
        UserInfo user = this.updateUserInfo(request, false);
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        JobFlowInstance clone = null;

        try
        {
            JobFlowInstance sourceInstance = jobFlowService.getJobFlowInstance(instanceId, user);
            validateJobFlowInstance(sourceInstance, instanceId);
            if ((cloneInstanceName == null) || (cloneInstanceName.length() == 0))
            {
                cloneInstanceName = jobFlowService.getCloneName(sourceInstance.getName());
            }
            clone = jobFlowService.copyJobFlowInstance(instanceId, cloneInstanceName, sourceInstance.getDescription());

            UserInfo info = this.updateUserInfo(request, false);
            // The creator fields are overwritten only when the username or the id differs from the
            // caller's; when both already match, the copy is left untouched.
            if (!(info.getUsername().equals(clone.getCreatedBy()) && info.getId()
                    .equals(clone.getCreatedById())))
            {
                clone.setCreatedBy(info.getUsername());
                clone.setCreatedById(info.getId());
            }
            clone.setVisibility(JobFlowInstance.Visibility.PRIVATE);

            if (clone.isAutoRun())
            {
                jobFlowService.execute(clone);
            }
        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }

        Logger.debug("Done copy job flow instance: " + instanceId);
        return new ResponseEntity<Long>(clone.getKey(), HttpStatus.OK);
    }

    /**
     * Looks up the federated area by faid and its job flow definitions in the given category. It
     * then takes the first definition whose file name equals the bpmn file name ignoring case, so
     * Flow.BPMN matches flow.bpmn, and only that definition's default instance is considered. The
     * body is that instance's id, or an empty string when no definition matches or the match has
     * no default instance. A false result from deleteDefaultJobFlowInstance is only logged as a
     * warning, so the response is still 200 with the id.
     */
    @ApiOperation(value = "Delete default job flows", notes = "Returns the deleted default job flow id")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/instances/default", method = RequestMethod.DELETE)
    public @ResponseBody ResponseEntity<?> deleteDefaultJobFlow(
            @ApiParam(value = "Federated area id", required = true) @RequestParam("faid") String faId,
            @ApiParam(value = "Category id", required = true) @RequestParam("category") String categoryId,
            @ApiParam(value = "BPMN file name", required = true) @RequestParam("file") String bpmnFileName,
            HttpServletRequest request)
    {
        Logger.info("Deleting default job flow: federatedAreaId " + faId + ", categoryId " + categoryId + ", bpmn "
                + bpmnFileName);

        String defaultJobFlowInstanceId = "";
        try
        {
            FederatedArea fa = ComputationServerEngine.getInstance().getFileVersionService().getFederatedArea(faId);
            List<JobFlowDefinitionInfo> jobFlowDefinitionInfoList = ComputationServerEngine.getInstance()
                    .getJobFlowService().findJobFlowDefinitions(fa, categoryId, null, false);
            for (JobFlowDefinitionInfo defInfo : jobFlowDefinitionInfoList)
            {
                if (defInfo.getFileName().equalsIgnoreCase(bpmnFileName))
                {
                    String definitionId = defInfo.getId();
                    JobFlowInstance defaultInstance = ComputationServerEngine.getInstance().getJobFlowService()
                            .getDefaultJobFlowInstance(definitionId);
                    if (defaultInstance != null)
                    {
                        defaultJobFlowInstanceId = defaultInstance.getId();
                        boolean deleted = ComputationServerEngine.getInstance().getJobFlowService()
                                .deleteDefaultJobFlowInstance(defaultInstance);
                        if (deleted)
                        {
                            Logger.info("Deleted default job flow " + definitionId);
                        }
                        else
                        {
                            Logger.warn("Couldn't delete default job flow " + definitionId);
                        }
                    }
                    else
                    {
                        Logger.info("Default job flow with definition id: " + definitionId + " doesn't exist");
                    }
                    // The search stops at the first matching file name, even when that definition
                    // had no default instance.
                    break;
                }
            }
        }
        catch (Exception e)
        {
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = newResponseEntity(e);
            return error;
        }

        return new ResponseEntity<String>(defaultJobFlowInstanceId, HttpStatus.OK);
    }

    /**
     * Sets the instance's visibility to PUBLIC as the caller. GenericServerException code 102 maps
     * to 403, and everything else gets the default error response. On success the info is reloaded
     * with its definition and the request locale, then returned. That reload sits outside the try,
     * so its failures are not mapped by these handlers and propagate out of the method.
     */
    @ApiOperation(value = "Share a job flow instance", notes = "Returns the job flow info of the shared instance")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 403, message = "Forbidden") })
    @RequestMapping(value = "jobflow/instances/{instanceid}/share", method = RequestMethod.PUT, produces = {
            "application/json", "application/vnd.sas.irm.jobflowinstance+json" })
    public @ResponseBody ResponseEntity<?> shareJobFlowInstance(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceKey,
            HttpServletRequest request) throws GenericServerException
    {
        Logger.debug("Sharing job flow instance " + instanceKey);
        UserInfo user = this.updateUserInfo(request, false);
        JobFlowService jobFlowServiceService = ComputationServerEngine.getInstance().getJobFlowService();

        try
        {
            jobFlowServiceService.updateJobFlowInstanceVisibility(instanceKey,
                    JobFlowInstance.Visibility.PUBLIC, user.getName());
        }
        catch (GenericServerException e)
        {
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = null;
            if (e.getErrorCode() == 102)
            {
                error = newResponseEntity(e, HttpStatus.FORBIDDEN);
            }
            else
            {
                error = newResponseEntity(e);
            }
            return error;
        }
        catch (Exception e)
        {
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = newResponseEntity(e);
            return error;
        }

        Locale locale = null;
        if (request != null)
        {
            locale = RequestContextUtils.getLocale(request);
        }
        JobFlowInstanceInfo info = jobFlowServiceService.getJobFlowInstanceInfo(instanceKey, true, user.getName(),
                locale);
        Logger.debug("Done sharing job flow instance " + instanceKey);
        return new ResponseEntity<JobFlowInstanceInfo>(info, HttpStatus.OK);
    }

    /**
     * Mirror of shareJobFlowInstance with PRIVATE as the new visibility. The error mapping and the
     * reload after the try work the same way.
     */
    @ApiOperation(value = "Unshare a job flow instance", notes = "Returns the job flow info of the unshared instance")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 403, message = "Forbidden") })
    @RequestMapping(value = "jobflow/instances/{instanceid}/unshare", method = RequestMethod.PUT, produces = {
            "application/json", "application/vnd.sas.irm.jobflowinstance+json" })
    public @ResponseBody ResponseEntity<?> unShareJobFlowInstance(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceKey,
            HttpServletRequest request) throws GenericServerException
    {
        Logger.debug("Un-sharing job flow instance " + instanceKey);
        UserInfo user = this.updateUserInfo(request, false);
        JobFlowService jobFlowServiceService = ComputationServerEngine.getInstance().getJobFlowService();

        try
        {
            jobFlowServiceService.updateJobFlowInstanceVisibility(instanceKey,
                    JobFlowInstance.Visibility.PRIVATE, user.getName());
        }
        catch (GenericServerException e)
        {
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = null;
            if (e.getErrorCode() == 102)
            {
                error = newResponseEntity(e, HttpStatus.FORBIDDEN);
            }
            else
            {
                error = newResponseEntity(e);
            }
            return error;
        }
        catch (Exception e)
        {
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = newResponseEntity(e);
            return error;
        }

        Locale locale = null;
        if (request != null)
        {
            locale = RequestContextUtils.getLocale(request);
        }
        JobFlowInstanceInfo info = jobFlowServiceService.getJobFlowInstanceInfo(instanceKey, true, user.getName(),
                locale);
        Logger.debug("Done un-sharing job flow instance " + instanceKey);
        return new ResponseEntity<JobFlowInstanceInfo>(info, HttpStatus.OK);
    }

    /**
     * Publishes synchronously through publishJobFlowInstance with the comment from the body and
     * the caller's username. updateJobFlowDefinitionName then fills in the definition name for the
     * request locale before the info is returned. A failure in either step gets the default error
     * mapping. The batch endpoint uses publishJobFlowInstanceEx for each item instead.
     */
    @ApiOperation(value = "Publish a job flow instance", notes = "Returns the job flow info of the shared instance")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/instances/{instanceid}/publish", method = RequestMethod.POST, consumes = {
            "application/json", "application/vnd.sas.irm.jobflowinstance+json" }, produces = {
            "application/json", "application/vnd.sas.irm.jobflowinstance+json" })
    public @ResponseBody ResponseEntity<?> publishJobFlowInstance(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceKey,
            @RequestBody PublishJobFlowData data, HttpServletRequest request)
    {
        Logger.debug("Publishing a job flow instance: " + instanceKey);

        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
        UserInfo user = this.updateUserInfo(request, false);
        Locale locale = null;
        if (request != null)
        {
            locale = RequestContextUtils.getLocale(request);
        }

        JobFlowInstanceInfo info = null;
        try
        {
            info = jobflowService.publishJobFlowInstance(instanceKey,
                            data.getComment(),
                            user.getUsername());

            info = jobflowService.updateJobFlowDefinitionName(info, locale);
        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }

        Logger.debug("Done publishing job flow instance " + instanceKey + " by " + user.getUsername());
        return new ResponseEntity<JobFlowInstanceInfo>(info, HttpStatus.OK);
    }

    /**
     * Dedupes the posted items through a HashSet, so two items count as duplicates only as far as
     * PublishJobFlowData's equals and hashCode say. The results follow the set's iteration order,
     * and the helper is called with threaded set to true. Item failures are reported inside the
     * list, so the response is 200 even when some or all items fail. The logged count is the
     * number of distinct items sent, not the number published.
     */
    @ApiOperation(value = "Publish job flow instances", notes = "Returns the job flow info of the shared instance")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 403, message = "Forbidden") })
    @RequestMapping(value = "jobflow/instances/publish", method = RequestMethod.POST, consumes = {
            "application/json", "application/vnd.sas.irm.jobflowinstance+json" }, produces = {
            "application/json", "application/vnd.sas.irm.jobflowinstance+json" })
    public @ResponseBody ResponseEntity<List<RestApiJobFlowResponse>> publishJobFlowInstances(
            @ApiParam(value = "Publish job flow data", required = true) @RequestBody List<PublishJobFlowData> data,
            HttpServletRequest request)
    {
        Logger.debug("Publishing job flow instances...");

        UserInfo user = this.updateUserInfo(request, false);
        Locale locale = null;
        if (request != null)
        {
            locale = RequestContextUtils.getLocale(request);
        }

        Set<PublishJobFlowData> dataSet = new HashSet<PublishJobFlowData>(data);
        int n = 0;
        if (dataSet != null)
        {
            n = dataSet.size();
        }
        List<RestApiJobFlowResponse> responseList = this.doPublishJobFlowInstances(dataSet, user.getUsername(), locale,
                true);
        Logger.debug("Sent " + n + " job flows instances to be published by " + user.getUsername());

        return new ResponseEntity<List<RestApiJobFlowResponse>>(responseList, HttpStatus.OK);
    }

    /**
     * Passes the literal "0" as the federated area argument, where the name-based blocking run
     * passes the faid parameter. Zero matches give 404 and more than one give MULTIPLE_CHOICES,
     * both with an empty IllegalArgumentException as the error body. The raw ResponseEntity casts
     * let that error body leave a method declared to return Long. Exactly one match returns its
     * key with 200.
     */
    @ApiOperation(value = "Find a job flow instance", notes = "Returns the found job flow instance key")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 404, message = "Instance not found"),
            @ApiResponse(code = 300, message = "Found multiple instances") })
    @RequestMapping(value = "jobflow/instance/findkey", params = { "name", "definition", "category", "basedate",
            "configset", "entity", "entityrole" }, method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<Long> findJobFlowInstanceKey(
            @ApiParam(value = "Job flow instance name", required = true) @RequestParam("name") String instanceName,
            @ApiParam(value = "Job flow definition file name", required = true) @RequestParam("definition") String definitionFileName,
            @ApiParam(value = "Category id", required = true) @RequestParam("category") String categoryId,
            @ApiParam(value = "Base date", required = true) @RequestParam("basedate") String baseDate,
            @ApiParam(value = "Configuration set id", required = true) @RequestParam("configset") String configSetId,
            @ApiParam(value = "Entity id", required = true) @RequestParam("entity") String entityId,
            @ApiParam(value = "Entity role id", required = true) @RequestParam("entityrole") String entityRoleId,
            HttpServletRequest request)
    {
        Logger.debug("Finding job flow instance key: " + instanceName + "," + definitionFileName + ", " + categoryId
                + ", " + baseDate + ", " + configSetId + ", " + entityId + ", " + entityRoleId);

        UserInfo user = this.updateUserInfo(request, false);
        List<JobFlowInstance> instances = ComputationServerEngine
                .getInstance()
                .getJobFlowService()
                .findJobFlowInstance(user.getName(), instanceName, definitionFileName, categoryId,
                        baseDate, configSetId, entityId, entityRoleId, "0");

        HttpStatus httpStatus = HttpStatus.OK;
        if (instances.size() == 0)
        {
            httpStatus = HttpStatus.NOT_FOUND;
            return (ResponseEntity) newResponseEntity(new IllegalArgumentException(), httpStatus);
        }
        else if (instances.size() > 1)
        {
            Logger.warn("Multiple instances found: " + instances);
            httpStatus = HttpStatus.MULTIPLE_CHOICES;
            return (ResponseEntity) newResponseEntity(new IllegalArgumentException(), httpStatus);
        }

        long key = instances.get(0).getKey();
        Logger.debug("Done finding job flow instance key: " + instanceName + "," + definitionFileName + ", "
                + categoryId + ", " + baseDate + ", " + configSetId + ", " + entityId + ", " + entityRoleId
                + ". The key found: " + key);
        return new ResponseEntity<Long>(key, HttpStatus.OK);
    }

    /**
     * Gets the job flow status for specified instance key.
     * 
     * @param instanceId
     *            instance key
     * @return task status for specified instance key
     */
    @ApiOperation(value = "Get the status of a job flow", notes = "Returns the status of the job flow")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Status codes:\n" + " 0: Not Run\n" + " 2: Running \n"
            + " 3: Error\n" + " 4: Successful\n" + " 5: Canceled\n" + " 6: Published\n" + " 7: Out of date\n"
            + " 8: Publishing\n" + " 10: Canceling\n" + " 12: Publish error") })
    @RequestMapping(value = "jobflow/instances/{instanceid}/status", method = RequestMethod.GET)
    public @ResponseBody
    ResponseEntity<JobFlowStatusEx> getJobFlowStatus(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceId)
    {
        Logger.debug("Getting job flow status: " + instanceId);

        // The extended status is returned as the service reports it, with no error mapping and no
        // caller identity.
        JobFlowStatusEx status = ComputationServerEngine.getInstance().getJobFlowService()
                .getJobFlowStatusEx(instanceId);

        return new ResponseEntity<JobFlowStatusEx>(status, HttpStatus.OK);
    }

    /**
     * Gets the task status for specified instance key.
     * 
     * @param instanceId
     *            instance key
     * @return task status for specified instance key
     */
    @ApiOperation(value = "getJobFlowInstancesInfo_v0", hidden = true)
    @RequestMapping(value = "jobflow/status/{instanceid}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseEntity<JobFlowStatusEx> getJobFlowStatus_v0(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceId)
    {
        Logger.debug("Getting job flow status: " + instanceId);

        // Hidden duplicate of getJobFlowStatus under the older jobflow/status path; both call
        // getJobFlowStatusEx with the key alone.
        JobFlowStatusEx status = ComputationServerEngine.getInstance().getJobFlowService()
                .getJobFlowStatusEx(instanceId);

        return new ResponseEntity<JobFlowStatusEx>(status, HttpStatus.OK);
    }

    /**
     * Gets the job flow status for specified instance keys.
     * 
     * @param data
     *            instance keys
     * @return status for each of the specified instance keys
     */
    @ApiOperation(value = "Get status of job flow instances", notes = "Returns the status of job flows")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Status codes:\n" + " 0: Not Run\n" + " 2: Running \n"
            + " 3: Error\n" + " 4: Successful\n" + " 5: Canceled\n" + " 6: Published\n" + " 7: Out of date\n"
            + " 8: Publishing\n" + " 10: Canceling\n" + " 12: Publish error") })
    @RequestMapping(value = "jobflow/instances/status", method = RequestMethod.POST, consumes = {
            "application/json", "application/vnd.sas.irm.jobflowinstance+json" }, produces = {
            "application/json", "application/vnd.sas.irm.jobflowinstance+json" })
    public @ResponseBody ResponseEntity<List<RestApiJobFlowStatusResponse>> getJobFlowsStatus(
            @ApiParam(value = "Node data keys", required = true) @RequestBody List<Long> data)
    {
        Logger.debug("Getting job flow status...");

        // Keys are deduped through a HashSet, so the result holds one entry per distinct key, in
        // set iteration order. Unlike the batch info endpoint, no caller identity is taken here.
        Set<Long> dataSet = new HashSet<Long>(data);
        int n = 0;
        if (dataSet != null)
        {
            n = dataSet.size();
        }
        List<RestApiJobFlowStatusResponse> responseList = this.doGetJobFlowsStatus(dataSet);
        Logger.debug("Done getting job flow status for " + n + " instances.");

        return new ResponseEntity<List<RestApiJobFlowStatusResponse>>(responseList, HttpStatus.OK);
    }

    /**
     * Loads the info with its definition but with a null user and a null locale, then returns only
     * its results collection. When no info is found the body is null with status 200, and service
     * exceptions are not caught.
     */
    @ApiOperation(value = "Get execution result for a job flow instance", notes = "Returns the execution result of a job flow")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/results/{instanceid}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseEntity<Collection<NodeData>> getJobFlowResults(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceId)
    {
        Logger.debug("Getting job flow results: " + instanceId);

        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
        JobFlowInstanceInfo info = jobflowService.getJobFlowInstanceInfo(instanceId, true, null, null);

        Collection<NodeData> results = null;
        if (info != null)
        {
            results = info.getResults();
        }

        return new ResponseEntity<Collection<NodeData>>(results, HttpStatus.OK);
    }
    
    /**
     * Answers 403 with an empty set when the request has no user details, when the user is unknown
     * or lacks the "IRM Change Ownership of Job Flow Instances" capability, or when none of the
     * posted ids resolve to instances. Otherwise it gathers the distinct entity ids of the
     * instances and loads those entities. The entity service then combines them with the
     * entity-to-user map from GroupRoleHelper. Any exception gets the default error mapping.
     */
    @ApiOperation(value = "Get users that can change owners", notes = "Returns the users that can change owners for the given job flow instances. " +
            "This API requires the caller to have the change owner capability.")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 403, message = "Forbidden") })
    @RequestMapping(value = "jobflow/instances/exousers", method = RequestMethod.POST)
    public @ResponseBody ResponseEntity<?> getExoUsers(
            @ApiParam(value = "Job flow instance ids to be changed owner", required = true) @RequestBody List<Long> jobflowInstanceIds,
            HttpServletRequest request) throws IOException
        {
        Logger.debug("getExoUsers: jobflowInstanceIds: " + jobflowInstanceIds);
        Set<UserData> exoUsers = null;
        try 
        {
            UserDetails details = UserManager.getInstance().getUserDetails(request);
            if (details == null)
            {
                exoUsers = new HashSet<UserData>(0);
                return new ResponseEntity<Set<UserData>>(exoUsers, HttpStatus.FORBIDDEN);
            }
            
            String userName = details.getUsername();
            UserInfo info = UserManager.getInstance().getUser(userName);
            if (info == null || (!info.hasCapability("IRM Change Ownership of Job Flow Instances")))
            {
                exoUsers = new HashSet<UserData>(0);
                return new ResponseEntity<Set<UserData>>(exoUsers, HttpStatus.FORBIDDEN);
            }
            
            // collect the entity ids of the selected instances
            JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
            List<JobFlowInstance> selectedInstances = jobflowService.getJobFlowInstanceByIds(jobflowInstanceIds);
            if (selectedInstances.size() == 0)
            {
                exoUsers = new HashSet<UserData>(0);
                return new ResponseEntity<Set<UserData>>(exoUsers, HttpStatus.FORBIDDEN);
            }
            
            // A set keeps each entity once, so three instances on entities A, A and B give {A, B}.
            Set<String> entityIdSet = new HashSet<String>();
            for (JobFlowInstance instance: selectedInstances)
            {
                entityIdSet.add(instance.getEntityId());
            }
            
            BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
            Map<String, BusinessEntity> entityIdToEntityMap = entityService.getEntitiesByIds(entityIdSet);
            
            // the map between the entity and its users
            Map<String, Set<UserData>> entityToUserMap = GroupRoleHelper.getInstance().getEntityIdToUserMap();
            
            // get eXO users             
            exoUsers = entityService.getExoUsers(entityIdToEntityMap, entityToUserMap);
            
            Logger.debug("getExoUsers results: " + exoUsers);
        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }
                
        return new ResponseEntity<Set<UserData>>(exoUsers, HttpStatus.OK);
    }
    
    /**
     * Applies the same identity and capability checks as getExoUsers, but answers a failed check
     * with 401 UNAUTHORIZED and an empty list. unchangedIds is handed to
     * updateJobFlowInstanceOwner as an out-parameter and returned afterwards, so the body lists
     * whatever ids the service added to it. An empty list means the service recorded none.
     * Exceptions get the default error mapping.
     */
    @ApiOperation(value = "Change owner for job flow instances", notes = "Change the owner of the given job flow instances."
            + " Returns the job flow ids that owners are unchanged. This API requires the user to have the change owner capability.")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 403, message = "Forbidden") })
    @RequestMapping(value = "jobflow/instances/updateowner", method = RequestMethod.PUT)
    public @ResponseBody ResponseEntity<?> changeOwner(
            @ApiParam(value = "Job flow instance ids to be changed owner", required = true) @RequestBody List<Long> jobflowInstanceIds,
            @ApiParam(value = "New owner for the given job flow instances", required = true) @RequestParam("newOwnerid") String newOwnerId,
            HttpServletRequest request) throws IOException
        {
        Logger.debug("changeOwner: jobflowInstanceIds: " + jobflowInstanceIds);
        Logger.debug("changeOwner: new ownerId: " + newOwnerId);
        // Presized to the request size but starts empty; only the service fills it.
        List<Long> unchangedIds = new ArrayList<Long>(jobflowInstanceIds.size());
        try 
        {
            UserDetails details = UserManager.getInstance().getUserDetails(request);
            if (details == null)
            {
                unchangedIds = new ArrayList<Long>(0);
                return new ResponseEntity<List<Long>>(unchangedIds, HttpStatus.UNAUTHORIZED);
            }
            String userName = details.getUsername();
            UserInfo info = UserManager.getInstance().getUser(userName);
            if (info == null || (!info.hasCapability("IRM Change Ownership of Job Flow Instances")))
            {
                unchangedIds = new ArrayList<Long>(0);
                return new ResponseEntity<List<Long>>(unchangedIds, HttpStatus.UNAUTHORIZED);
            }
            
            // perform change owner for job flow instances
            JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
            jobflowService.updateJobFlowInstanceOwner(jobflowInstanceIds, newOwnerId, unchangedIds);
        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }
        
        Logger.debug("changeOwner: unchangedIds: " + unchangedIds);
        return new ResponseEntity<List<Long>>(unchangedIds, HttpStatus.OK);
    }

    /**
     * Gets all data versions for specified data.
     * 
     * @param instanceKey
     *            instance key
     * @param dataKey
     *            data key
     * @return all data versions for specified data
     */
    @ApiOperation(value = "Get node data versions", notes = "Returns the node data versions")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/instances/{instanceid}/inputs/{dataid}/versions", method = RequestMethod.GET, produces = {
            "application/json", "application/vnd.sas.irm.dataversion+json" })
    public @ResponseBody ResponseEntity<Collection<NodeDataVersionInfo>> getNodeDataVersions(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceKey,
            @ApiParam(value = "Node data key", required = true) @PathVariable("dataid") long dataKey)
    {
        // The service list is returned directly; no user is resolved and exceptions are not
        // mapped.
        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();

        List<NodeDataVersionInfo> versions = jobflowService.getNodeDataVersions(instanceKey, dataKey);
        return new ResponseEntity<Collection<NodeDataVersionInfo>>(versions, HttpStatus.OK);
    }

    /**
     * Updates current data version for specified data.
     * 
     * @param dataKey
     *            data key
     * @param version
     *            data version
     * @return data key
     */
    @ApiOperation(value = "Set current node data version", notes = "Returns the node data key which version is set")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 403, message = "Forbidden") })
    @RequestMapping(value = "jobflow/instances/{instanceid}/inputs/{dataid}/versions/{version}", method = RequestMethod.PUT, produces = {
            "application/json", "application/vnd.sas.irm.dataversion+json" })
    public @ResponseBody ResponseEntity<?> setCurrentNodeDataVersion(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceKey,
            @ApiParam(value = "Node data key", required = true) @PathVariable("dataid") long dataKey,
            @PathVariable("version") int version, HttpServletRequest request)
    {
        Logger.info("Setting current data " + dataKey + " version " + version + " in instance: " + instanceKey);

        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
        try
        {
            UserInfo info = this.updateUserInfo(request, false);

            // The instance is fetched as the caller before the version change, and afterwards its
            // isAutoRun flag decides whether the flow runs again at once. All three calls share
            // one try, so a failing execute is reported as an error even though the version was
            // already set.
            JobFlowInstance instance = jobflowService.getJobFlowInstance(instanceKey, info);
            jobflowService.setCurrentNodeDataVersion(instanceKey, dataKey, version, info.getUsername());
            if (instance.isAutoRun())
            {
                jobflowService.execute(instance);
            }
        }
        catch (GenericServerException e)
        {
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = null;
            if (e.getErrorCode() == 102)
            {
                error = newResponseEntity(e, HttpStatus.FORBIDDEN);
            }
            else
            {
                error = newResponseEntity(e);
            }
            return error;
        }
        catch (Exception e)
        {
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = newResponseEntity(e);
            return error;
        }
        Logger.info("Set current data " + dataKey + " version " + version);
        // The body echoes the data key; the version is not returned.
        return new ResponseEntity<Long>(dataKey, HttpStatus.OK);
    }

    /**
     * Deletes a data version for specified data.
     * 
     * @param dataKey
     *            data key
     * @param version
     *            data version
     * @return data key
     */
    @ApiOperation(value = "Delete node data version", notes = "Returns the node data key which version is deleted")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"),
            @ApiResponse(code = 403, message = "Forbidden") })
    @RequestMapping(value = "jobflow/instances/{instanceid}/inputs/{dataid}/versions/{version}", method = RequestMethod.DELETE, produces = {
            "application/json", "application/vnd.sas.irm.dataversion+json" })
    public @ResponseBody ResponseEntity<?> deleNodeDataVersion(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceKey,
            @ApiParam(value = "Node data key", required = true) @PathVariable("dataid") long dataKey,
            @PathVariable("version") int version,
            HttpServletRequest request)
    {
        Logger.info("Deleting data " + dataKey + " version " + version + " in instance: " + instanceKey);
        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
        try
        {
            UserInfo info = this.updateUserInfo(request, false);
            // Unlike setting the current version, deleting a version never triggers a re-run, even
            // for auto-run instances.
            jobflowService.deleteNodeDataVersion(instanceKey, dataKey, version, info.getUsername());
        }
        catch (GenericServerException e)
        {
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = null;
            if (e.getErrorCode() == 102)
            {
                error = newResponseEntity(e, HttpStatus.FORBIDDEN);
            }
            else
            {
                error = newResponseEntity(e);
            }
            return error;
        }
        catch (Exception e)
        {
            ResponseEntity<com.ralnoro.commons.rest.util.Error> error = newResponseEntity(e);
            return error;
        }
        Logger.info("Deleted data " + dataKey + " version " + version);
        return new ResponseEntity<Long>(dataKey, HttpStatus.OK);
    }

    /**
     * Save instance for specified instance.
     * 
     * @param instanceInfo
     *            instance info
     * @param request
     *            servlet request
     * @return saved job flow instance info
     */
    @ApiOperation(value = "Save job flow instance", notes = "Returns the saved job flow instance info")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK") })
    @RequestMapping(value = "jobflow/instances/{instanceid:.+}", method = RequestMethod.PUT)
    public @ResponseBody ResponseEntity<?> saveJobFlowInstance(
            @ApiParam(value = "Job flow instance key", required = true) @PathVariable("instanceid") long instanceKey,
            @ApiParam(value = "Job flow definition info", required = true) @RequestBody JobFlowInstanceInfo instanceInfo,
            HttpServletRequest request)
    {
        Logger.debug("Saving a job flow instance: " + instanceKey);
        JobFlowService jobFlowServiceService = ComputationServerEngine.getInstance().getJobFlowService();
        UserInfo user = this.updateUserInfo(request, false);

        try
        {
            // The key from the path replaces any key in the body, so the path decides which
            // instance is saved. The path pattern accepts dots, but the value must still convert
            // to long.
            instanceInfo.setKey(instanceKey);

            // saveJobFlowInstance fills this list with re-run flags as a side channel, and the
            // loop below runs the flow when any flag is true. For example [false, true] re-runs,
            // while an empty or all-false list does not.
            List<Boolean> shouldReRunList = new LinkedList<Boolean>();
            // The returned info replaces the posted one and is what the response carries.
            instanceInfo = jobFlowServiceService.saveJobFlowInstance(instanceInfo, user.getUsername(), shouldReRunList);

            Boolean shouldReRun = false;
            for (Boolean runFlag : shouldReRunList)
            {
                if (runFlag)
                {
                    shouldReRun = true;
                    break;
                }
            }
            if (shouldReRun)
            {
                // Execution here goes by key alone, with no caller username, unlike
                // executeJobFlow, which passes it.
                jobFlowServiceService.execute(instanceKey);
            }
        }
        catch (Exception e)
        {
            return newResponseEntity(e);
        }

        Logger.debug("Done saving a job flow instance: " + instanceInfo);
        return new ResponseEntity<JobFlowInstanceInfo>(instanceInfo, HttpStatus.OK);
    }

    /**
     * Builds one info per key in the given set, and returns null only when the set itself is null.
     * In dev mode all out-of-date tasks in the caller's federated area are marked first. A lookup
     * that throws leaves null in its slot, so the list always has one entry per key and callers
     * must expect nulls. For example, keys {4, 8} where 8 fails give [info for 4, null] in set
     * order.
     */
    private List<JobFlowInstanceInfo> doGetJobFlowInstancesInfo(Set<Long> dataSet, boolean loadDefinition,
            String userId, Locale locale)
    {
        if (dataSet == null)
        {
            return null;
        }

        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
        FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();

        if (ComputationServerEngine.getInstance().isInDevMode())
        {
            FederatedArea fa = fileService.getUserFederatedArea(false);
            JobFlowTaskManager taskManager = jobflowService.getJobFlowTaskManager();
            taskManager.markOutOfDateTasks(fa.getId());
        }

        List<JobFlowInstanceInfo> responseList = new ArrayList<JobFlowInstanceInfo>();
        for (long data : dataSet)
        {
            JobFlowInstanceInfo info = null;
            try
            {
                info = jobflowService.getJobFlowInstanceInfo(data, loadDefinition, userId, locale);
            }
            catch (Exception e)
            {
                // Only the message is logged, without the stack trace, and the loop moves on to
                // the next key.
                Logger.error(e.getMessage());
            }
            responseList.add(info);
        }

        return responseList;
    }

    /**
     * Builds one response per key, each created with its key so a client can match the entries. A
     * missing instance gets an error body built from a message. An exception gets an error body
     * built from its cause when it has one, otherwise from the exception itself. Failures never
     * stop the loop, and a null set yields null.
     */
    private List<RestApiJobFlowStatusResponse> doGetJobFlowsStatus(Set<Long> dataSet)
    {
        if (dataSet == null)
        {
            return null;
        }

        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
        List<RestApiJobFlowStatusResponse> responseList = new ArrayList<RestApiJobFlowStatusResponse>();

        for (long data : dataSet)
        {
            RestApiJobFlowStatusResponse response = new RestApiJobFlowStatusResponse(data);
            try
            {
                JobFlowInstance instance = jobflowService.getJobFlowInstance(data);
                JobFlowStatusEx status = null;
                if (instance == null)
                {
                    String message = "Cannot find job flow instance " + data;
                    response.setError(newResponseEntity(message).getBody());
                }
                else
                {
                    status = jobflowService.getJobFlowStatusEx(instance);
                }
                // setStatus runs in both branches, so the missing-instance case carries a null
                // status next to its error.
                response.setStatus(status);
            }
            catch (Exception e)
            {
                Throwable t = e;
                if (e.getCause() != null)
                {
                    t = e.getCause();
                }
                response.setError(newResponseEntity(t).getBody());
            }

            responseList.add(response);
        }

        return responseList;
    }

    /**
     * Publishes each item and records either the refreshed info and its name or an error. threaded
     * chooses publishJobFlowInstanceEx over the plain publishJobFlowInstance; the only caller
     * passes true. A null set or an empty user id returns null instead of a list.
     */
    private List<RestApiJobFlowResponse> doPublishJobFlowInstances(Set<PublishJobFlowData> dataSet, String userId,
            Locale locale, boolean threaded)
    {
        if ((dataSet == null) || (StringUtils.isEmpty(userId)))
        {
            return null;
        }

        JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
        List<RestApiJobFlowResponse> responseList = new ArrayList<RestApiJobFlowResponse>();

        for (PublishJobFlowData data : dataSet)
        {
            RestApiJobFlowResponse response = new RestApiJobFlowResponse(data.getJobflowInstanceKey());
            try
            {
                JobFlowInstanceInfo info = null;
                if (!threaded)
                {
                    info = jobflowService.publishJobFlowInstance(data.getJobflowInstanceKey(),
                                    data.getComment(), userId);
                }
                else
                {
                    info = jobflowService.publishJobFlowInstanceEx(data.getJobflowInstanceKey(),
                                    data.getComment(), userId);
                }
                // The definition name is refreshed for the caller's locale after either publish
                // call, before the info goes into the response.
                info = jobflowService.updateJobFlowDefinitionName(info, locale);
                response.setInstanceInfo(info);
                response.setName(info.getName());
            }
            catch (Exception e)
            {
                // The error body uses the exception's cause when present. The name defaults to
                // "*", but setName is called only when the instance can still be loaded, so for an
                // unknown key the response gets no name. This lookup has no try around it, so an
                // exception from it leaves the loop and the method.
                Throwable t = e;
                if (e.getCause() != null)
                {
                    t = e.getCause();
                }

                String name = "*";
                JobFlowInstance instance = jobflowService.getJobFlowInstance(data.getJobflowInstanceKey());
                if (instance != null)
                {
                    name = instance.getName();
                    response.setName(name);
                }
                response.setError(newResponseEntity(t).getBody());
            }

            responseList.add(response);
        }

        return responseList;
    }

    /**
     * Turns a null instance into a GenericServerException whose key and value come from API error
     * message 202, formatted with the instance key. A non-null instance passes silently. Handlers
     * call it right after a lookup so that a missing instance takes their normal exception path.
     */
    private void validateJobFlowInstance(JobFlowInstance instance, long instanceKey) throws GenericServerException
    {
        if (instance == null)
        {
            MessageService messageService = ComputationServerEngine.getInstance().getMessageService();
            Message message = messageService.getApiErrorMessage(202, Long.valueOf(instanceKey));
            throw new GenericServerException(message.getKey(), message.getValue());
        }
    }

    /**
     * Same check for JobFlowInstanceInfo results. The overload on the parameter type lets each
     * lookup call validateJobFlowInstance without a cast.
     */
    private void validateJobFlowInstance(JobFlowInstanceInfo instance, long instanceKey) throws GenericServerException
    {
        if (instance == null)
        {
            MessageService messageService = ComputationServerEngine.getInstance().getMessageService();
            Message message = messageService.getApiErrorMessage(202, Long.valueOf(instanceKey));
            throw new GenericServerException(message.getKey(), message.getValue());
        }
    }
}
