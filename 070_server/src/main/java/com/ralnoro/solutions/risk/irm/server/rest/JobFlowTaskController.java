/*
 * Exposes REST endpoints for job flow task definitions and for saving a task of a running flow.
 * The GET routes hand back the task definition list from the job flow task manager, which is
 * reached through the ComputationServerEngine singleton on each call; the controller keeps no
 * state besides its logger. Saving binds the root instance and task keys from the path into the
 * request body, checks with the task manager that the current user may modify the task, and only
 * then saves it, turning any exception into an error response.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowTaskManager;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowTaskDefinition;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowTaskInfoBase;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The Class JobFlowTaskController.
 */
@Controller
@RequestMapping({"/*"})
public class JobFlowTaskController extends BaseController {

  /** The Constant Logger. */
  private static final Logger Logger = LogManager.getLogger(JobFlowTaskController.class);

  /**
   * Gets the job flow tasks
   *
   * @return the job flow tasks
   */
  @ApiOperation(value = "Get job flow tasks", notes = "Returns all job flow task definitions")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/tasks"}, method = {RequestMethod.GET}, produces = {
      MediaType.APPLICATION_JSON_VALUE,
      "application/vnd.sas.irm.jobflowtask+json"
  })
  public ResponseEntity<List<JobFlowTaskDefinition>> getJobFlowTasks(HttpServletRequest request,
      HttpServletResponse response) {
    Logger.debug("Getting job flow task definitions...");
    // The list comes straight from the task manager, with no filtering. The request and response
    // arguments are not read.
    List<JobFlowTaskDefinition> list =
        ComputationServerEngine.getInstance().getJobFlowService().getJobFlowTaskManager()
            .getJobFlowTaskDefinitions();
    return new ResponseEntity<List<JobFlowTaskDefinition>>(list, HttpStatus.OK);
  }

  /**
   * Gets the job flow task definitions.
   *
   * @param request {@link HttpServletRequest}
   * @return the response entity with the {@link JobFlowTaskDefinition} list
   */
  @ApiOperation(value = "Get job flow tasks", notes = "Returns all job flow task definitions")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/task/definitions"}, method = {RequestMethod.GET}, produces = {
      MediaType.APPLICATION_JSON_VALUE,
      "application/vnd.sas.irm.jobflowtask+json"
  })
  public ResponseEntity<List<JobFlowTaskDefinition>> getJobFlowTaskDefinitions(HttpServletRequest request,
      HttpServletResponse response) {
    // Gives the same list as getJobFlowTasks under the jobflow/task/definitions route, without the
    // debug log.
    List<JobFlowTaskDefinition> list =
        ComputationServerEngine.getInstance().getJobFlowService().getJobFlowTaskManager()
            .getJobFlowTaskDefinitions();
    return new ResponseEntity<List<JobFlowTaskDefinition>>(list, HttpStatus.OK);
  }

  /**
   * Create a job flow task definition.
   *
   * @param request {@link HttpServletRequest}
   * @return the response entity
   */
  @ApiOperation(value = "Create job flow task", hidden = true)
  @RequestMapping(value = {"jobflow/task/definitions"}, method = {RequestMethod.POST})
  @ResponseBody
  public ResponseEntity<?> createJobFlowTaskDefinitions(@RequestBody JobFlowTaskDefinition task,
      HttpServletRequest request) {
    Logger.debug("Creating a job flow task definition...");
    return new ResponseEntity<Long>(new Long(0), HttpStatus.OK);
  }

  /**
   * Save job flow task.
   *
   * @param instanceKey The root flow instance key.
   * @param taskKey The task key.
   * @param taskInfo {@link JobFlowTaskInfoBase}
   * @param request {@link HttpServletRequest}
   * @return the response entity
   */
  @ApiOperation(value = "Save job flow task", notes = "Returns the saved job flow task info")
  @ApiResponses({
      @ApiResponse(code = 200, message = "OK")
  })
  @ResponseBody
  @RequestMapping(value = {"jobflow/instances/{instanceid}/tasks/{taskid}"}, method = {RequestMethod.PUT},
      produces = {MediaType.APPLICATION_JSON_VALUE, "application/vnd.sas.irm.jobflowtask+json"})
  public ResponseEntity<?> saveJobFlowTask(
      @ApiParam(value = "Job flow root instance key", required = true)
      @PathVariable("instanceid") long instanceKey,
      @ApiParam(value = "Job flow task key", required = true)
      @PathVariable("taskid") long taskKey,
      @ApiParam(value = "Job flow task info", required = true)
      @RequestBody JobFlowTaskInfoBase taskInfo,
      HttpServletRequest request) {
    Logger.debug("Saving a job flow task [" + instanceKey + "," + taskKey + "]");

    JobFlowTaskInfoBase info = null;
    JobFlowTaskManager taskManager =
        ComputationServerEngine.getInstance().getJobFlowService().getJobFlowTaskManager();

    // Update user info before save data.
    UserInfo user = updateUserInfo(request, false);

    try {
      // The path keys overwrite any root process key and key that the body carries, so the URL
      // alone decides which task is saved.
      taskInfo.setRootProcessKey(instanceKey);
      taskInfo.setKey(taskKey);
      // Any exception from canModifyTask ends the request with an error response before
      // saveJobFlowTask runs, so the permission check always comes first.
      taskManager.canModifyTask(taskInfo, user.getUsername());
      // The same username is passed to the save, and the info that the manager returns, not the
      // request body, is sent back.
      info = taskManager.saveJobFlowTask(taskInfo, user.getUsername());
    } catch (Exception e) {
      return newResponseEntity(e);
    }
    Logger.debug("Done saving a job flow task [" + instanceKey + "," + taskKey + "]");
    return new ResponseEntity<JobFlowTaskInfoBase>(info, HttpStatus.OK);
  }

}
