/*
 * Serves REST endpoints for job flow definitions: listing and fetching definitions, loading the
 * configuration inputs of a definition or an instance as a linked resource collection, listing
 * time-machine federated area ids, creating and saving definitions, and deleting a definition's
 * instances. Each handler gets its services from the ComputationServerEngine singleton on every
 * call, and the controller keeps no state besides its constants. Most handlers wrap the service
 * call in a try block and turn any exception into an error response through the inherited
 * newResponseEntity. Create and save pick the shell service or the file manager by the
 * definition's stream type, and save rewrites the definition id so that its federated area part
 * names the user's federated area.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowDefinitionManager;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.i18n.MessageService;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.rep.NodeDataRep;
import com.ralnoro.solutions.risk.irm.server.shell.ShellService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.support.RequestContextUtils;

@Controller
@RequestMapping({"/*"})
public class JobFlowDefinitionController extends BaseController {
  // Stream type that sends create and save through the shell service's JSON methods. It is matched
  // ignoring case, so "JSON" also qualifies, and any other value goes to the file manager instead.
  private static final String STREAM_TYPE_JSON = "json";

  /** The logger. */
  private static final Logger Logger = LogManager.getLogger(JobFlowDefinitionController.class);

  /**
   * Get job flow definitions.
   *
   * @param writable "true" to only return job flow definitions from the writable user federated area
   * @param request {@link HttpServletRequest}
   * @return the response entity
   */
  @ApiOperation(value = "Get job flow definitions", notes = "Returns all job flow definitions")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/definitions"}, method = {RequestMethod.GET})
  public ResponseEntity<List<JobFlowDefinitionInfo>> getJobFlowDefinitions(
      @ApiParam(value = "Only return job flow definitions from writable FAs", required = false)
      @RequestParam(value = "writable", required = false)
      String writable,
      HttpServletRequest request) {
    Logger.debug("Getting job flow definitions...");

    // Get job flow definitions.
    JobFlowService jobflowService = ComputationServerEngine.getInstance().getJobFlowService();
    FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
    // The locale stays null when there is no request and is passed to the service as it is.
    Locale locale = null;
    if (request != null) {
      locale = RequestContextUtils.getLocale(request);
    }

    String faid = null;
    FederatedArea fa = fileService.getUserFederatedArea(false);
    // Only a case-insensitive "true" turns on the writable filter. Any other value, or no value,
    // leaves faid null, so no area id is passed to getJobFlowDefinitionsEx.
    if (StringUtils.equalsIgnoreCase(writable, "true")) {
      // Without a writable user federated area the request still succeeds, with 200 and an empty
      // list rather than an error.
      if (fa == null || !fa.isWritable()) {
        Logger.error("User federated area is not configured !");
        List<JobFlowDefinitionInfo> list = new ArrayList<JobFlowDefinitionInfo>();
        return new ResponseEntity<List<JobFlowDefinitionInfo>>(list, HttpStatus.OK);
      }
      faid = fa.getId();
    }
    // The user federated area's job flows are refreshed before the list is read, whether or not
    // the writable filter is on.
    fileService.refreshJobFlowArea(fa);

    List<JobFlowDefinitionInfo> list = jobflowService.getJobFlowDefinitionsEx(faid, null, locale);
    // The service's list is narrowed again by the definition manager's filter, and the count
    // logged below is the count after filtering.
    list = jobflowService.getJobFlowDefinitionManager().filterJobFlowDefinitions(list);
    Logger.debug("Got " + list.size() + " job flow definitions.");
    return new ResponseEntity<List<JobFlowDefinitionInfo>>(list, HttpStatus.OK);
  }

  /**
   * Gets a job flow definition
   *
   * @param definitionId The id of the job flow definition
   * @param request {@link HttpServletRequest}
   * @return response
   */
  @ApiOperation(value = "Get job flow definition", notes = "Returns the job flow definition by its id")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/definition/{definitionid:.+}"}, method = {RequestMethod.GET})
  public ResponseEntity<?> getJobFlowDefinition(
      @ApiParam(value = "Job flow definition id", required = true)
      @PathVariable("definitionid") String definitionId,
      HttpServletRequest request) {

    Logger.debug("Getting job flow definition " + definitionId);
    Locale locale = null;
    if (request != null) {
      locale = RequestContextUtils.getLocale(request);
    }

    JobFlowDefinitionInfo info = null;
    try {
      info = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionInfo(definitionId, locale);
      // A null info for an unknown id becomes a GenericServerException built from API message 203,
      // so the caller gets an error response instead of 200 with an empty body.
      validateJobFlowDefinition(info, definitionId);
    } catch (Exception e) {
      return newResponseEntity(e);
    }
    return new ResponseEntity<JobFlowDefinitionInfo>(info, HttpStatus.OK);
  }

  /**
   * Load job flow definition configuration inputs.
   *
   * @param instanceInfo {@link JobFlowInstanceInfo}
   * @return {@link #configInputsToResourceCollection(List, long)}
   */
  @ApiOperation(value = "Load job flow definition config inputs", notes = "Returns all job flow configuration inputs by the given instance info")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/definitions/inputs/load"}, method = {
      RequestMethod.POST
  }, consumes = {"application/json", "application/vnd.sas.irm.jobflowinstanceinfo+json"},
    produces = {MediaType.APPLICATION_JSON_VALUE, "application/vnd.sas.collection+json"})
  public ResponseEntity<?> loadJobFlowDefinitionConfigInputs(
      @ApiParam(value = "Job flow definition info", required = true)
      @RequestBody JobFlowInstanceInfo instanceInfo) {

    Logger.info("S1590046 - POST - controller::loadJobFlowDefinitionConfigInputs() -- instanceInfo = " + instanceInfo);
    JobFlowDefinitionManager jobFlowDefinitionManager =
        ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionManager();

    // Read job flow definitions configuration inputs.
    List<NodeData> list = null;
    try {
      // A failure reading the inputs returns the error response before the default instances are
      // looked up.
      list = jobFlowDefinitionManager.getJobFlowDefinitionConfigInputs(instanceInfo);

    } catch (Exception e) {
      return newResponseEntity(e);
    }

    // Return resource collection response.
    long rootInstanceKey = 0;

    // Only the first default instance is used. When the list is empty, rootInstanceKey stays 0 and
    // the links fall back to the nodes' process keys.
    List<JobFlowInstance> defautltInstances = jobFlowDefinitionManager.getDefaultJobFlowInstances(instanceInfo);
    if (defautltInstances.isEmpty()) {
      Logger.error("No default instances returned for: " + instanceInfo);
    } else {
      // A null first entry is skipped in the same way as an empty list, which leaves the root key
      // at 0.
      JobFlowInstance instance = defautltInstances.get(0);
      if (instance != null) {
        // The first default instance is looked up again by its key through the job flow service,
        // and the key of the instance found there becomes the root key for the links of every
        // input.
        instance = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instance.getKey());
        rootInstanceKey = instance.getKey();
      }
    }

    Logger.debug("S1590046 - POST - controller::loadJobFlowDefinitionConfigInputs() -- rootInstanceKey = "
        + rootInstanceKey);
    ResourceCollection<NodeDataRep> repCollection = configInputsToResourceCollection(list, rootInstanceKey);
    return new ResponseEntity<ResourceCollection<NodeDataRep>>(repCollection, HttpStatus.OK);
  }

  /**
   * Load job flow instance configuration inputs.
   *
   * @param instanceKey The job flow instance key.
   * @return {@link #configInputsToResourceCollection(List, long)}
   */
  @ApiOperation(value = "Load job flow definition config inputs", notes = "Returns all job flow configuration inputs by the given instance key")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/instances/{instanceid}/inputs/load"}, method = {
      RequestMethod.GET
  }, produces = {MediaType.APPLICATION_JSON_VALUE, "application/vnd.sas.collection+json"})
  public ResponseEntity<?> loadJobFlowInstanceConfigInputs(
      @ApiParam(value = "Job flow instance key", required = true)
      @PathVariable("instanceid") long instanceKey) {
    Logger.debug("S1590046 - controller::loadJobFlowInstanceConfigInputs() -- instanceKey = " + instanceKey);
    JobFlowDefinitionManager jobFlowDefinitionManager =
        ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionManager();

    // Read job flow definitions configuration inputs.
    List<NodeData> list = null;
    try {
      // Inputs are read by instance key. The collection below is built with root key 0, so its
      // links take the process key from the nodes themselves.
      list = jobFlowDefinitionManager.getJobFlowDefinitionConfigInputs(instanceKey);

    } catch (Exception e) {
      return newResponseEntity(e);
    }

    // Return resource collection response.
    ResourceCollection<NodeDataRep> repCollection = configInputsToResourceCollection(list, 0);
    return new ResponseEntity<ResourceCollection<NodeDataRep>>(repCollection, HttpStatus.OK);
  }


  /**
   * Gets the list of sorted/higher fa ids where the job flow definition can be assigned to use the time-machine
   *
   * @param definitionId The id of the job flow definition
   * @param request {@link HttpServletRequest}
   * @return response
   */
  @ApiOperation(value = "Get sorted FA ids higher than that of this job flow definition", notes = "Returns the list of FA ids")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/definitions/{definitionid:.+}/timemachine"}, method = {RequestMethod.GET})
  public ResponseEntity<?> getJobFlowDefinitionTimeMachineFAs(
      @ApiParam(value = "Job flow definition id", required = true)
      @PathVariable("definitionid") String definitionId,
      HttpServletRequest request) {

    Logger.debug("Getting job flow definition " + definitionId + " list of time-machine FA ids");

    JobFlowDefinitionManager definitionManager =
        ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionManager();
    Collection<String> list = null;
    try {
      // Any exception from the manager becomes the error response; otherwise the collection of ids
      // is returned as it is.
      list = definitionManager.getJobFlowDefinitionTimeMachineFAs(definitionId);
    } catch (Exception e) {
      return newResponseEntity(e);
    }
    return new ResponseEntity<Collection<String>>(list, HttpStatus.OK);
  }

  /**
   * Converts a job flow definition inputs to json resource collection.
   *
   * @param list List&lt;NodeData&gt; job flow definition inputs
   * @param rootInstanceKey the root instance key used for the links; 0 to use each node's process key
   * @return ResourceCollection - The collection of node data and its links.
   */
  public ResourceCollection<NodeDataRep> configInputsToResourceCollection(List<NodeData> list, long rootInstanceKey) {
    List<NodeDataRep> repList = new ArrayList<NodeDataRep>();
    // processKey starts as the root key and never changes once it is nonzero. So when the root key
    // is 0, the first node with a nonzero process key sets the key for itself and for every later
    // node. Example: root 0 and nodes with process keys 0, 42 and 57 give links built from 0, 42
    // and 42.
    long processKey = rootInstanceKey;
    if (rootInstanceKey == 0) {
      Logger.debug("JobFlowDefinitionController::configInputsToResourceCollection: rootInstanceKey is 0, using NodeData process key instead !");
    }
    for (NodeData data : list) {
      NodeDataRep rep = new NodeDataRep(data);
      if (processKey == 0) {
        processKey = data.getProcessKey();
      }
      // SetLinks gets the shared processKey, which need not be this node's own process key.
      rep.SetLinks(processKey);
      repList.add(rep);
    }

    // The total passed to the collection is the size of the list built here, so an empty input
    // list gives an empty collection with a total of 0.
    ResourceCollection<NodeDataRep> repCollection =
        new ResourceCollection<NodeDataRep>(
            repList,
            0,
            -1,
            (long) repList.size(),
            null,
            RestConstants.MEDIA_TYPES_NODE_DATA,
            "inputs");

    // The self link always names the POST load route, even when the collection was built for the
    // instance GET route.
    String uri = super.toUri("jobflow/definitions/inputs/load");
    Link selfLink =
        new Link(
            "POST",
            "self",
            uri);
    selfLink.setType("application/vnd.sas.irm.nodedata+json");
    selfLink.setTitle("inputs");
    repCollection.getLinks().add(selfLink);
    return repCollection;
  }

  /**
   * Creates a job flow definition.
   *
   * @param definitionInfo {@link JobFlowDefinitionInfo}
   * @param request {@link HttpServletRequest}
   * @return the response entity
   */
  @ApiOperation(value = "Create job flow definition", notes = "Returns the newly created job flow definition")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/definitions"}, method = {RequestMethod.POST})
  public ResponseEntity<?> createJobFlowDefinition(
      @ApiParam(value = "Job flow definition info", required = true)
      @RequestBody
      JobFlowDefinitionInfo definitionInfo,
      HttpServletRequest request) {

    // Outside dev mode, a request for which isServerUser is true is refused with API error 118
    // before anything is created.
    boolean devMode = ComputationServerEngine.getInstance().isInDevMode();
    Logger.debug("Creating a job flow definition (dev-mode=" + devMode + ") ...");
    if (!devMode && isServerUser(request)) {
      Message message = getApiErrorMessage(118);
      return newResponseEntity(new GenericServerException(118, message.getValue()));
    }

    JobFlowService jobFowService = ComputationServerEngine.getInstance().getJobFlowService();
    ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
    FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
    try {
      // With no request, the createdBy value from the body is kept. Otherwise it is replaced by
      // the username that updateUserInfo returns.
      if (request != null) {
        UserInfo info = updateUserInfo(request, false);
        definitionInfo.setCreatedBy(info.getUsername());
      }
      // A null stream type throws here, inside the try, so it too ends as an error response.
      if (definitionInfo.getStreamType().equalsIgnoreCase(STREAM_TYPE_JSON)) {
        // The JSON branch creates the definition in the user federated area. It is the only branch
        // that publishes JOBFLOW_DEFINITION_CREATED with the new id, and it publishes nothing when
        // the shell service returns null.
        definitionInfo = sSrv.createJobFlowDefinitionFromJson(definitionInfo, fSrv.getUserFederatedArea().getId());
        if (definitionInfo != null) {
          ComputationServerEngine.getInstance().getPublisher().notifySubscribers(
              "JOBFLOW_DEFINITION_CREATED", null, definitionInfo.getId());
        }
      } else {
        // Non-JSON definitions are created by the file manager, and no event is published for
        // them.
        definitionInfo = jobFowService.getJobFlowDefinitionManager().getJobFlowDefinitionFileManager()
            .createJobFlowDefinition(definitionInfo);
      }
    } catch (Exception e) {
      return newResponseEntity(e);
    }
    Logger.debug("Done creating a job flow definition: " + definitionInfo);
    return new ResponseEntity<JobFlowDefinitionInfo>(definitionInfo, HttpStatus.OK);
  }

  /**
   * Creates a job flow definition.
   *
   * @param definitionInfo {@link JobFlowDefinitionInfo}
   * @param request {@link HttpServletRequest}
   * @return the response entity
   */
  @ApiOperation(value = "Create job flow definition", notes = "Returns the newly created job flow definition")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/definition/new"}, method = {RequestMethod.POST})
  public ResponseEntity<?> createJobFlowDefinition_v0(
      @ApiParam(value = "Job flow definition info", required = true)
      @RequestBody
      JobFlowDefinitionInfo definitionInfo,
      HttpServletRequest request) {

    // Does the same steps as createJobFlowDefinition on the jobflow/definition/new route, except
    // that its JSON branch publishes no creation event.
    boolean devMode = ComputationServerEngine.getInstance().isInDevMode();
    Logger.debug("Creating a job flow definition (dev-mode=" + devMode + ") ...");
    if (!devMode && isServerUser(request)) {
      Message message = getApiErrorMessage(118);
      return newResponseEntity(new GenericServerException(118, message.getValue()));
    }

    JobFlowService jobFowService = ComputationServerEngine.getInstance().getJobFlowService();
    ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
    FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
    try {
      if (request != null) {
        UserInfo info = updateUserInfo(request, false);
        definitionInfo.setCreatedBy(info.getUsername());
      }
      if (definitionInfo.getStreamType().equalsIgnoreCase(STREAM_TYPE_JSON)) {
        definitionInfo = sSrv.createJobFlowDefinitionFromJson(definitionInfo, fSrv.getUserFederatedArea().getId());
      } else {
        definitionInfo = jobFowService.getJobFlowDefinitionManager().getJobFlowDefinitionFileManager()
            .createJobFlowDefinition(definitionInfo);
      }
    } catch (Exception e) {
      return newResponseEntity(e);
    }
    Logger.debug("Done creating a job flow definition: " + definitionInfo);
    return new ResponseEntity<JobFlowDefinitionInfo>(definitionInfo, HttpStatus.OK);
  }

  /**
   * Save a job flow definition.
   *
   * @param definitionid The id of the job flow definition.
   * @param definitionInfo {@link JobFlowDefinitionInfo}
   * @param request {@link HttpServletRequest}
   * @return the response entity
   */
  @ApiOperation(value = "Save job flow definition", notes = "Updated the job flow definition with the given job flow definition id.")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/definitions/{definitionid:.+}"}, method = {RequestMethod.PUT})
  public ResponseEntity<?> saveJobFlowDefinition(
      @ApiParam(value = "Job flow definition id", required = true)
      @PathVariable String definitionid,
      @ApiParam(value = "Job flow definition info", required = true)
      @RequestBody
      JobFlowDefinitionInfo definitionInfo,
      HttpServletRequest request) {
    Logger.debug("Saving a job flow definition: " + definitionid);

    JobFlowService jobFowService = ComputationServerEngine.getInstance().getJobFlowService();
    ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
    FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
    Locale locale = null;
    if (request != null) {
      locale = RequestContextUtils.getLocale(request);
    }
    try {
      // The id from the path replaces any id in the body, and its first part is swapped for the
      // user federated area id, so the saved id always names the user's area. An id without
      // exactly three "::" parts throws a RuntimeException, which the catch turns into an error
      // response.
      String newDefId =
          substituteFederaId(definitionid, ComputationServerEngine.getInstance().getFileVersionService()
              .getUserFederatedArea().getId());
      definitionInfo.setId(newDefId);
      // JSON definitions are updated through the shell service with the request locale; others are
      // saved by the file manager. In both cases the returned object, not the request body, is
      // what the response carries.
      if (definitionInfo.getStreamType().equalsIgnoreCase(STREAM_TYPE_JSON)) {
        definitionInfo =
            sSrv.updateJobFlowDefinitionFromJson(definitionInfo, locale,
                fSrv.getUserFederatedArea().getId());
      } else {
        definitionInfo =
            jobFowService.getJobFlowDefinitionManager().getJobFlowDefinitionFileManager()
                .saveJobFlowDefinition(definitionInfo, locale);
      }
    } catch (Exception e) {
      return newResponseEntity(e);
    }
    Logger.debug("Done saving a job flow definition: " + definitionInfo);
    return new ResponseEntity<JobFlowDefinitionInfo>(definitionInfo, HttpStatus.OK);
  }


  /**
   * Delete job flow instances.
   * 
   * @param definitionid The id of the job flow definition.
   * @param request {@link HttpServletRequest}
   * @return the number of deleted instances
   */
  @ApiOperation(value = "Delete job flow instances", notes = "Returns the number of job flow instances deleted")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/definitions/{definitionid:.+}/instances/delete"}, method = {RequestMethod.DELETE})
  public ResponseEntity<?> deleteJobFlowInstances(
      @ApiParam(value = "Job flow definition id", required = true)
      @PathVariable("definitionid") String definitionid,
      HttpServletRequest request) {

    Logger.info("Deleting job flow instances: " + definitionid);
    int n = 0;
    try {
      // updateUserInfo runs inside the try, so its failures also become error responses. The
      // username it returns is passed on to the delete.
      UserInfo info = updateUserInfo(request, false);
      n = ComputationServerEngine.getInstance().getJobFlowService()
          .deleteJobFlowInstances(definitionid, info.getUsername());
    } catch (GenericServerException e) {
      ResponseEntity<com.ralnoro.commons.rest.util.Error> error = null;
      // Error code 102 from the service is answered with 403 Forbidden. Every other
      // GenericServerException, and any other exception, gets newResponseEntity's default status.
      if (e.getErrorCode() == 102) {
        error = newResponseEntity(e, HttpStatus.FORBIDDEN);
      } else {
        error = newResponseEntity(e);
      }
      return error;
    } catch (Exception e) {
      ResponseEntity<com.ralnoro.commons.rest.util.Error> error = newResponseEntity(e);
      return error;
    }
    Logger.info("Deleted job flow " + n + " instances: " + definitionid);
    // The body is only the count of deleted instances, which may be 0.
    return new ResponseEntity<Integer>(n, HttpStatus.OK);
  }

  // Throws only when the definition is null, building API message 203 from the requested id and
  // passing the message key and text to the exception.
  private void validateJobFlowDefinition(JobFlowDefinitionInfo definitionInfo, String definitionId)
      throws GenericServerException {
    if (definitionInfo == null) {
      MessageService messageService = ComputationServerEngine.getInstance().getMessageService();
      Message message = messageService.getApiErrorMessage(203, definitionId);
      throw new GenericServerException(message.getKey(), message.getValue());
    }

  }

  // Requires a nonempty id of the form fa::flow::version. String.split drops trailing empty parts,
  // so "fa::flow::" gives two parts and is rejected, while "fa::::1" gives three parts with an
  // empty flow and passes. "a::b::c::d" fails with four parts.
  private String[] validateJobFlowDefinitionId(String definitionId) {
    if (StringUtils.isEmpty(definitionId)) {
      throw new RuntimeException("Invalid job flow definition ID");
    }
    String[] splitArray = definitionId.split("::");
    // fa::flow::version

    if (splitArray.length != 3) {
      throw new RuntimeException("Invalid job flow definition ID: " + definitionId);
    }
    return splitArray;
  }

  // Keeps the flow and version parts and replaces only the first part. For example,
  // "base::flowA::2" with faId "userFA" becomes "userFA::flowA::2".
  private String substituteFederaId(String definitionId, String faId) {
    String[] splitArray = validateJobFlowDefinitionId(definitionId);
    // fa::flow::version

    return faId + "::" + splitArray[1] + "::" + splitArray[2];
  }

}
