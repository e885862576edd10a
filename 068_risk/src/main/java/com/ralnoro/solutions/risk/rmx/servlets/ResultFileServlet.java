/*
 * Streams stored result files and reports to the browser. A request with both path and name goes
 * to sendResult, which selects a playpen, rejects file references that could leave their folder,
 * and streams the file through a remote file streamer. Otherwise an id is required, and sendReport
 * looks up the report's metadata, picks the report, XBRL or log variant, and streams its content.
 * Both paths set the content type and any download header before streaming. On failure, an
 * uncommitted response is replaced with a localized error message.
 */
package com.ralnoro.solutions.risk.rmx.servlets;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.risk.common.web.RiskSessionHolder;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.RmxException;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.flex.PlaypenService;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class ResultFileServlet extends HttpServlet {
  private static final long serialVersionUID = -6942296636232937569L;
  private SessionStateManager _sessionStateManager;
  private SasCodeExecutor _executor;
  /**
   * Maps a lower-case file extension to a MIME type; it is used only when no explicit MIME type is
   * known.
   */
  private Map<String,String> _contentTypeMappings;
  Logger log = Logger.getLogger(ResultFileServlet.class);
      
  @SuppressWarnings("unchecked")
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    String path   = request.getParameter("path");
    String name   = request.getParameter("name");
    String playpenName = request.getParameter("playpen");

    // Name and path take priority; the id is consulted only when either of them is missing.
    if (path != null && name != null) {
    	sendResult(request, response, name, path, playpenName);
    } else {
    	String id = request.getParameter("id");
    	if (id == null) {
    		throw new ServletException("required arguments not present: name and path, or id");
    	}
    	sendReport(request, response, id);
    }
  }
  
  private void sendReport(HttpServletRequest request, HttpServletResponse response, String id) throws ServletException, IOException {
    RiskSession session = RiskSessionHolder.getSession();
    Map<String, Object> args = new HashMap<String, Object>();
    String type = request.getParameter("type");
    boolean isXbrl = false;
    boolean isLog = false;
    
    // The type parameter is matched case-insensitively; any other or absent value selects the
    // regular report.
    if ("XBRL".equalsIgnoreCase(type)) {
    	isXbrl = true;
    } else if ("LOG".equalsIgnoreCase(type)) {
    	isLog = true;
    }

    ServletOutputStream stream = response.getOutputStream();
     try {
      Map<String,Object> theReport = null;
      args.put("REPORT_ID", id);
      
      // Any failure of the metadata lookup becomes an RmxException carrying the report id, which
      // the outer handler logs before writing the error page.
      try {
	      theReport = _executor.executeWithMapResult(session, "reportRetriever", args);
      } catch (Exception ex) {
      	RmxException e = new RmxException("rmx.report.not.found");
      	e.addExtendedDataItem("ID", id);
      	
      	throw e;
      }
      
      // The same argument map is reused for the content retriever, so REPORT_ID is swapped for ID
      // and TYPE is added below.
      args.remove("REPORT_ID");
      args.put("ID", id);
      
      String reportName;
      String mimeType;
      
      if (isXbrl) {
      	reportName = (String)theReport.get("xbrl_report");
      	mimeType = "text/xml";
      	args.put("TYPE", "XBRL");
      } else if (isLog) {
      	reportName = (String)theReport.get("log_name");
      	mimeType = "text/plain";
      	args.put("TYPE", "LOG");
      } else {
      	reportName = (String)theReport.get("act_report_nm");
      	mimeType = (String)theReport.get("mime_type");
      	args.put("TYPE", "REPORT");
      }
      
      setContentTypeForFile(reportName, response, mimeType);
      _executor.executeAndWriteToStream(session, "reportContentRetriever", stream, args);
    } catch (Exception e) {
      log.error(e, e);
      // Once streaming has committed the response, the error cannot replace it and is only logged.
      if (! response.isCommitted()) {
        response.reset();
        response.setContentType("text/html");
        ResourceBundle RB = ResourceBundle.getBundle("com/ralnoro/solutions/risk/rmx/resources", request.getLocale());
        String message = RB.getString("error.msg.txt");
        stream.write(message.getBytes());
      }
    } 
  }
  
	/**
	 * Example: with no MIME type given, report.RTF yields the extension rtf, which is looked up in
	 * the mappings. An unknown extension falls back to application/octet-stream. The listed text
	 * and office types are sent as attachments named after the file.
	 */
	private void setContentTypeForFile(String fileName, HttpServletResponse response, String mimeType) {
		if (mimeType == null) {
      String extension = getExtension(fileName);
      mimeType = _contentTypeMappings.get(extension);
      
      if (mimeType == null) {
      	mimeType = "application/octet-stream";
      }
    }
    
    if ("application/rtf".equals(mimeType) || "application/msword".equals(mimeType) || "text/xml".equals(mimeType) || "application/vnd.ms-excel".equals(mimeType) || "text/plain".equals(mimeType)) {
      response.setHeader("Content-disposition", "attachment; filename="+ fileName);
    }
    
    response.setContentType(mimeType);
	}
	
	/**
	 * Returns the lower-cased text after the last dot; a name without a dot is returned whole, so
	 * data gives data.
	 */
	private String getExtension(String name) {
		String lcName = name.toLowerCase();
		String[] fileItems = lcName.split("\\.");
		
		return fileItems[fileItems.length - 1];
	}
	
	private void sendResult(HttpServletRequest request, HttpServletResponse response, String name, String path, String playpenName) throws ServletException, IOException {
		RiskSession session = RiskSessionHolder.getSession();
		OutputStream stream = response.getOutputStream();

		try {
		  // An explicit playpen name is switched to by running playpen/use. Without one, the
		  // session's current playpen, the name and the path go to
		  // PlaypenService.getMatchingResult, and any exception from it aborts the request through
		  // the catch below.
		  if (playpenName != null) {
        Map<String, Object> args = new HashMap<String, Object>();
			  
        args.put("PLAYPEN", SubmitUtils.escapeForMacroArgument(playpenName));
        _executor.execute(session, "playpen/use", args);
		  } else {
			  Playpen playpen = _sessionStateManager.getPlaypenContext(session);
			  PlaypenService.getMatchingResult(session, playpen, name, path, "FILE");
		  }

			Map<String, Object> args = new HashMap<String, Object>();
			
			// strip out things that we are pretty sure will make this attempt invalid;
			// this is an extra safeguard.
			if (isOutsideFolder(name, true) || isOutsideFolder(path, false)) {
				throw new IllegalArgumentException("invalid file reference: " + path + " " + name);
			}
			// After the check, colons and any remaining double dots are also stripped from the
			// path, so a/b..c becomes a/bc.
			path = path.replaceAll(":", ""); 
			path = path.replaceAll("\\.\\.", ""); 

			args.put("FILE", SubmitUtils.escapeForMacroArgument(name));
			args.put("PATH", SubmitUtils.escapeForMacroArgument(path));
					
			setContentTypeForFile(name, response, null);
			_executor.executeAndWriteToStream(session, "sasFileStreamer", stream, args);
			
		} catch (Exception e) {
			log.error(e, e);
			if (! response.isCommitted()) {
				response.reset();
				response.setContentType("text/html");
				ResourceBundle RB = ResourceBundle.getBundle("com/ralnoro/solutions/risk/rmx/resources", request.getLocale());
				String message = RB.getString("error.msg.txt");
				stream.write(message.getBytes());
			}
		} 
	}
  
  /**
   * A bare file name may not contain a slash, backslash or colon. For both names and paths, any
   * segment between slashes or backslashes that trims to .. rejects the value, so reports/../x is
   * rejected.
   */
  private static boolean isOutsideFolder(String value, boolean singleName) {
    if (singleName && (value.indexOf('/') >= 0 || value.indexOf('\\') >= 0 || value.indexOf(':') >= 0)) {
      return true;
    }
    for (String segment : value.split("[/\\\\]")) {
      if ("..".equals(segment.trim())) {
        return true;
      }
    }
    return false;
  }
  
  public void setContentTypeMappings(Map<String, String> mappings) {
    _contentTypeMappings = mappings;
  }
  
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    
    doPost(request, response);
  }
  
	public void setSessionStateManager(SessionStateManager manager) {
		_sessionStateManager = manager;
	}
  
  public void setSasCodeExecutor(SasCodeExecutor executor) {
    _executor = executor;
  }
}
