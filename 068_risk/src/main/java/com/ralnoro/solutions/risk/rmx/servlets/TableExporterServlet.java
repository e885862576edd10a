/*
 * Exports a table as a CSV download. Request parameters choose the table, whether labels replace
 * column names, which columns to keep or drop, a filter and a sort order. These are passed
 * unchanged to the table exporter, which writes straight into the response. The download file name
 * comes from the table's label, looked up by a remote retriever, with the upper-cased member name
 * as the fallback.
 */
package com.ralnoro.solutions.risk.rmx.servlets;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.TableExportFormat;
import com.ralnoro.risk.common.data.TableExporter;
import com.ralnoro.risk.common.data.VariableSelection;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.web.RiskSessionHolder;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TableExporterServlet extends HttpServlet {
    
	private static final long serialVersionUID = 2590341879664956648L;

	private TableExporter _exporter;
	private SasCodeExecutor _sasCodeExecutor;
    
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	String table = request.getParameter("table");
    	String useLabel_s = request.getParameter("useLabel");
    	// Labels are used only when useLabel is Y in either case; a missing or empty value means
    	// N.
    	if (useLabel_s == null || useLabel_s.length() < 1) {
    		useLabel_s = "N";
    	}
    	TableExportFormat format = TableExportFormat.CSV;
    	String[] includeColumns = request.getParameterValues("includeColumns");
    	String[] excludeColumns = request.getParameterValues("excludeColumns");
    	VariableSelection variableSelection = null;
    	// includeColumns wins over excludeColumns when both are sent; with neither, an empty keep
    	// list stands for all columns.
    	if (includeColumns != null) {
    		variableSelection = new VariableSelection(Arrays.asList(includeColumns), VariableSelection.Role.KEEP);
    	}
    	else if (excludeColumns != null) {
    		variableSelection = new VariableSelection(Arrays.asList(excludeColumns), VariableSelection.Role.DROP);
    	}
    	if (variableSelection == null) {
    		// must be all;
    		variableSelection = new VariableSelection(Collections.<String>emptyList(), VariableSelection.Role.KEEP);
    	}
    	String filter = request.getParameter("filter");
    	String[] order = request.getParameterValues("order");
    	List<String> orderList = null;
    	// Without order parameters, the list stays null.
    	if (order != null) {
    		orderList = Arrays.asList(order);
    	}
    	RiskSession session = RiskSessionHolder.getSession();
    	
    	//download file
        response.setContentType("text/csv");
        String niceName = getTableNiceName(session, table);
        String filename = new StringBuffer(niceName).append(".csv").toString();
        // Headers are set before the exporter writes, so they are already in place when an export
        // failure surfaces as a ServletException.
        response.setHeader("Content-Disposition", "attachment;filename=\""+ filename +"\"");
    	
    	try {
    		_exporter.exportTable(session, table, useLabel_s.equalsIgnoreCase("Y"), format, variableSelection, filter, orderList, response.getOutputStream());
    	}
    	catch (Exception e) {
    		throw new ServletException(e);
    	}
    }

	/**
	 * Splits libname.memname, so risk.results gives RISK and RESULTS. A name without a dot, or
	 * with more than one, is treated as a WORK member and upper-cased whole. Any retriever failure
	 * or blank label yields the member name.
	 */
	private String getTableNiceName(RiskSession session, String tableName) {
		
	    String[] parts = tableName.split("\\.");
		String libname = "WORK";
		String memname = null;
		if (parts.length == 2) {
			libname = parts[0].toUpperCase();
			memname = parts[1].toUpperCase();
		}
		else {
			memname = tableName.toUpperCase();
		}
		Map<String,Object> args = new HashMap<String,Object>();
		args.put("LIBNAME", libname);
		args.put("MEMNAME", memname);
		String label = null;
		try {
			label = (String) _sasCodeExecutor.executeWithSingleResult(session, "tableLabelRetriever", args, "memlabel");
		}
		catch (Exception e) {
			// eat it and fall through
		}
	    if(label == null || label.trim().length() < 1) {
	    	label = memname;
	    }
	    return label;
	}
    
    /**
     * GET is handled exactly like POST.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {     
    	doPost(request, response);
    }

	public void setTableExporter(TableExporter exporter) {
		this._exporter = exporter;
	}

	public void setSasCodeExecutor(SasCodeExecutor executor) {
		this._sasCodeExecutor = executor;
	}
}
