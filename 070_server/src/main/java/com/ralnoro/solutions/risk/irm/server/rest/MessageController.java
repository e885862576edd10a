/*
 * Exposes two read-only GET endpoints that hand localized message data to REST clients. Each
 * handler resolves the caller's locale from the request, asks the message service of the
 * ComputationServerEngine singleton for messages in that locale, and returns what it gets with
 * status 200. The paths come from RestConstants, which the class implements so the constant names
 * resolve unqualified.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.GlobalMessageList;
import com.ralnoro.solutions.risk.irm.server.model.Message;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.support.RequestContextUtils;

@Controller
@RequestMapping(value = {"/*"})
public class MessageController extends BaseController implements RestConstants {

  @ApiOperation(value = "Get job messages", notes = "Returns all localized global messages")
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK")
  })
  @RequestMapping(value = URI_GET_GLOBAL_MESSAGES, method = RequestMethod.GET)
  @ResponseBody
  public ResponseEntity<GlobalMessageList> getJobMessages(HttpServletRequest request)
  {
    // RequestContextUtils.getLocale uses the LocaleResolver registered with the dispatcher servlet
    // and otherwise falls back to the servlet request's own locale, so the Accept-Language header
    // decides the language unless a resolver overrides it.
    Locale locale = RequestContextUtils.getLocale(request);

    GlobalMessageList list = ComputationServerEngine.getInstance().getMessageService().getGlobalMessages(locale);

    return new ResponseEntity<>(list, HttpStatus.OK);
  }

  @ApiOperation(value = "Get job messages", notes = "Returns messages by job flow definition")
  @ApiResponses(value = {
    @ApiResponse(code = 200, message = "OK")
  })
  @RequestMapping(value = URI_GET_JOB_FLOW_MESSAGES, method = RequestMethod.GET)
  @ResponseBody
  public ResponseEntity<List<Message>> getJobFlowMessages(
    @ApiParam(value = "Job flow definition id", required = true)
    @RequestParam(value = URI_PARAM_DEFINITION) String definitionId,
    HttpServletRequest request
  ) {
    Locale locale = RequestContextUtils.getLocale(request);

    // The definition id is a required query parameter, so Spring rejects a request without it
    // before this method runs.
    List<Message> list = ComputationServerEngine.getInstance().getMessageService().loadJobFlowMessages(definitionId, locale);

    return new ResponseEntity<>(list, HttpStatus.OK);
  }
}
