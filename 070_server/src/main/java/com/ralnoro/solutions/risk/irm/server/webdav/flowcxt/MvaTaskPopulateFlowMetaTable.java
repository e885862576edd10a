/*
 * Generates, for one flow instance, the lines of a macro-language script that rebuilds a work
 * table of WebDAV URLs and copies it into a staging-area table named after the flow instance key.
 * The constructor keeps the flow context that getSourceCode reads. getSourceCode and
 * addSupplementalCode write to the same line list, so supplemental lines added beforehand come
 * before the generated code.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.SelfContainedSourceCode;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFolderContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MvaTaskPopulateFlowMetaTable extends MvaTask implements SelfContainedSourceCode{
	private final Logger logger = LogManager.getLogger(MvaTaskPopulateFlowMetaTable.class);

	public static final String FLOW_RESULT_LIB_DAVURL = "FLOW_RESULT_LIB_DAVURL";
	public static final String FLOW_DATA_LIB_DAVURL = "FLOW_DATA_LIB_DAVURL";

	/**
	 * Shared buffer of script lines; getSourceCode adds to it rather than clearing it.
	 */
	private List<String>_theCodeLines = new ArrayList<String>();
	private IrmFlowInstanceContext flowInstCxt;
	
	@Override
	public String[] getSourceCode() {
		String [] out;
	
		// For a flow instance key of 42 this gives flowinstmeta42.
		String tableName = "flowinstmeta" + flowInstCxt.getFlowInstKey();
		String tableDir = DataImportExportService.getImportExportStagingAreaPath();
		
		_theCodeLines.add("proc datasets;");
		_theCodeLines.add("delete flowinstmeta;");
		_theCodeLines.add("run;");
		
		_theCodeLines.add("data flowinstmeta;");
		_theCodeLines.add("infile datalines;");
		// Column ranges 1-32, 33-64 and 65-1088 match the 32, 32 and 1024 character widths that
		// each data row is padded to below.
		_theCodeLines.add("input spec_nm $ 1-32 key $ 33-64 value $ 65-1088;");
		_theCodeLines.add("datalines;");

		// The capacity equals the width of one padded row; setLength(0) empties it between rows.
		StringBuffer sb = new StringBuffer(32+32+1024);
		String servletContextPath = IrmWebdavServlet.getInstance().getServletContext().getContextPath();
		String urlPrefix = servletContextPath + "/irmwebdav";
		
		IrmFlowInstanceResultsContext resultCxt = (IrmFlowInstanceResultsContext)flowInstCxt.getChildContextByName("results");
		// Every script gets exactly one results row: the spec name padded to 32 characters, then
		// "results" padded to 32, then the servlet-prefixed URL padded to 1024.
		sb.append(String.format("%-32s", FLOW_RESULT_LIB_DAVURL)).append(String.format("%-32s", "results")).append(String.format("%-1024s", urlPrefix+resultCxt.getPath()));
		_theCodeLines.add(sb.toString());	
		sb.setLength(0);
		
		IrmFolderContext dataFolderCxt = (IrmFolderContext)flowInstCxt.getChildContextByName("data");
		// One row is written per child of the data folder, keyed by the child's name; an empty
		// folder adds no rows.
		for (IrmContext childCxt : dataFolderCxt.getChildContextList()){
			sb.append(String.format("%-32s", FLOW_DATA_LIB_DAVURL)).append(String.format("%-32s", childCxt.getName())).append(String.format("%-1024s", urlPrefix+childCxt.getPath()));
			_theCodeLines.add(sb.toString());		
			sb.setLength(0);
		}

		// A lone semicolon ends the inline data block.
		_theCodeLines.add(";");
		_theCodeLines.add("run;");

				
		_theCodeLines.add("%macro irm_polulate_flowmeta();");
		_theCodeLines.add("libname tmplib '"+tableDir+"';");
		_theCodeLines.add("proc sql;");
		// The table is created only if it does not already exist.
		_theCodeLines.add("%if %sysfunc(exist(tmplib." + tableName + ")) %then %do;");
		_theCodeLines.add("%end;");
		_theCodeLines.add("%else %do;");
		_theCodeLines.add("create table tmplib." + tableName + " (spec_nm varchar(32) not null, key varchar(32), value varchar(1024));");
		_theCodeLines.add("%end;");
		// Existing rows are cleared before the trimmed rows are inserted, so each run leaves only
		// the current flow's entries.
		_theCodeLines.add("delete from tmplib." + tableName + " ;");
		_theCodeLines.add("insert into tmplib." + tableName + " (spec_nm, key, value) (select trim(spec_nm), trim(key), trim(value) from " + "flowinstmeta" + ");");
		_theCodeLines.add("quit;");
		_theCodeLines.add("%mend irm_polulate_flowmeta;");
		
		_theCodeLines.add("%irm_polulate_flowmeta();");
		
		out = _theCodeLines.toArray(new String[_theCodeLines.size()]);
		
		logger.debug("SRC for populating flow instance meta data:\n" + _theCodeLines);
		
		return out;
	}

	@Override
	public void addSupplementalCode(boolean append, List<String> supplementalCode) {

		// A null or empty list leaves the code unchanged.
		if(supplementalCode == null || supplementalCode.size() <= 0){
			// gracefully do nothing
			return;
		}
		
		if(append){
			for(String curLine : supplementalCode){
				if(curLine == null){
					// skip this
					continue;
				}
				_theCodeLines.add(curLine);
			}
		}
		else{
			// Prepending inserts the whole list at the front in order, null entries included.
			_theCodeLines.addAll(0, supplementalCode);
		}
	}

	public MvaTaskPopulateFlowMetaTable (IrmFlowInstanceContext flowInstCxt){
		// The task is built with two empty sets and a null final argument.
		super("_PopulateFlowInstMeta", "Internal MVA Task Populating FLOWINSTMETA" + flowInstCxt.getFlowInstKey() + " for flow instance " + flowInstCxt.getName(), new HashSet(), new HashSet(), null);
		this.flowInstCxt = flowInstCxt;
		// Instances are marked as not poolable.
		setPoolable(false);
	}
}
