/*
 * Streams content for a request by passing its type parameter and full parameter map to a
 * configured Streamer, which writes into the response output stream. Setters fix the content type
 * and a Content-Disposition template whose $FILENAME placeholder is filled from the request.
 * Headers are set before the body is written, because they cannot change once the response is
 * committed.
 */
package com.ralnoro.solutions.risk.servlets;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.web.RiskSessionHolder;
import com.ralnoro.solutions.risk.io.Streamer;

import java.io.OutputStream;
import java.util.regex.Matcher;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SimpleDelegatingHttpStreamHandler implements HttpStreamHandler {
	private Streamer _delegate;
	private String _contentType;
	private String _contentDisposition;

	@SuppressWarnings({
		"unchecked"
	})
	public void handleStream(
		HttpServletRequest request,
		HttpServletResponse response
	) throws java.io.IOException, javax.servlet.ServletException {
		String type = request.getParameter("type");
		java.util.Map options = request.getParameterMap();
		String contentType = getContentType(request);

		if (contentType != null) {
			response.setContentType(contentType);
		}
		
		processHeaders(request, response);

		OutputStream out = response.getOutputStream();
        RiskSession session = RiskSessionHolder.getSession();
        try {
		    _delegate.exportToStream(session, type, options, out);
        } catch (Exception e) {
            // Streamer failures, checked or unchecked, reach the servlet container as a
            // ServletException.
            throw new ServletException(e);
        }
		out.flush();
	}

	protected void processHeaders(HttpServletRequest request, HttpServletResponse response) {
		String contentDisposition = getContentDisposition(request);

		if (contentDisposition != null) {
			String fileName = getFileName(request);
			
			if (fileName == null) {
				fileName = "file.bin";
			}
			
			// quoteReplacement keeps any $ or backslash in the name literal, so template
			// filename=$FILENAME with fileName a$1.csv yields filename=a$1.csv.
			contentDisposition = contentDisposition.replaceAll("\\$FILENAME", Matcher.quoteReplacement(fileName));
			response.setHeader("Content-Disposition", contentDisposition);
		}
	}

	protected String getFileName(HttpServletRequest request) {
		String id = request.getParameter("id");
		String fileName = request.getParameter("fileName");
		
		// fileName wins over id; with neither, processHeaders uses file.bin.
		if (fileName != null) {
			return fileName;
		}

		if (id != null) {
			return id;
		}
				
		return null;
	}
	
	public void setDelegate(Streamer delegate) {
		this._delegate = delegate;
	}
	
	public void setContentType(String contentType) {
		this._contentType = contentType;
	}

	public void setContentDisposition(String contentDisposition) {
		this._contentDisposition = contentDisposition;
	}
	
	/**
	 * The request is ignored here, but subclasses can override this to choose a template per
	 * request.
	 */
	protected String getContentDisposition(HttpServletRequest request) {
		return _contentDisposition;
	}

	public String getContentType(HttpServletRequest request) {
		return _contentType;
	}
}
