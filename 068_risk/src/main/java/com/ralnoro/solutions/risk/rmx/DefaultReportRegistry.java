/*
 * Retrieves, reads, marks as published and deletes reports by passing named operations and
 * argument maps to the inherited MvaBridge execute helpers. Report files of three kinds are read
 * through one routine, which captures streamed output in memory and turns empty output into either
 * a not-found error or a read-failure error.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Default implementation of ReportRegistry, queries Metaverse for
 * reports and their contents.
 */

public class DefaultReportRegistry extends MvaBridge implements ReportRegistry {
	private static final String REPORT_DELETER = "reportDeleter";
	private static final String REPORT_PUBLISH_STATUS_UPDATER = "reportPublishStatusUpdater";
	private static final String REPORT_CONTENT_RETRIEVER = "reportContentRetriever";
	private static final String REPORT_RETRIEVER = "reportRetriever";
	private Logger log = Logger.getLogger(DefaultReportRegistry.class); 

	/**
	 * Selectors for readReportFile, compared with == only. Any value other than LOG or XBRL
	 * requests the report body.
	 */
	private static final int REPORT_CONTENT = 1;
	private static final int REPORT_LOG = 2;
	private static final int REPORT_XBRL = 4;
	
	public DefaultReportRegistry(){
		super();		
	}

	@Override
	public List<Map<String,Object>> getReports(RiskSession session) throws Exception {
		// Null arguments ask the retriever operation for every report as a table. getReport uses
		// the same operation with a REPORT_ID argument to get a single map.
		Map<String, Object> args = null;
		return executeWithTableResult(session, REPORT_RETRIEVER,args);
	}
	
	private byte [] readReportFile(RiskSession session, String reportId, int fileType) throws Exception{
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ID", reportId);
		// Maps the selector to the TYPE argument, for example 2 to "LOG" and 4 to "XBRL". Anything
		// else becomes "REPORT".
		if(fileType == REPORT_LOG){
			args.put("TYPE", "LOG");
		}else{
			if(fileType == REPORT_XBRL){
				args.put("TYPE", "XBRL");
			}else{
				args.put("TYPE", "REPORT");
			}
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream(8*1024); // stream for ~8k 
		try{ // failures are logged and partial output discarded; empty output is reported below with the requested report id
			executeAndWriteToStream(session, REPORT_CONTENT_RETRIEVER, bos, args);
		}catch (Exception e){
			log.error(e,e);
			bos.reset();
		}
		byte[] bytesRead = bos.toByteArray();
		// Empty output, whether nothing was written or the buffer was reset after an exception, is
		// never returned as an empty array.
		if(bytesRead.length < 1){
			getReport(session, reportId); // throws if not found
			RmxException re = new RmxException("rmx.report.read.failed");
			re.setExtendedData(args);
			throw re;
		}
		return bytesRead;
	}
	
	@Override
	public byte[] getReportContent(RiskSession session, String reportId) throws Exception{
		return readReportFile(session, reportId, REPORT_CONTENT);
	}
	
	@Override
	public byte[] getReportLog(RiskSession session, String id) throws Exception{
		// Every failure, including not-found and read-failed, is replaced by a generic resource
		// error without the report id. getReportContent lets the specific exceptions through
		// instead.
		try{
			return readReportFile(session, id, REPORT_LOG);
		}catch (Exception e){
			throw new RmxException("rmx.system.resource.error");
		}		
	}
	
	@Override
	public byte[] getReportXbrl(RiskSession session, String id) throws Exception{
		try{
			return readReportFile(session, id, REPORT_XBRL);
		}catch (Exception e){
			throw new RmxException("rmx.system.resource.error");
		}
	}

	@Override
	public Map<String,Object> getReport(RiskSession session, String id) throws Exception {
		try{
			Map<String, Object> args = new HashMap<String, Object>();
			args.put("REPORT_ID", id);
			return executeWithMapResult(session, REPORT_RETRIEVER, args);
		}catch (Exception e){
			RmxException rpe = new RmxException("rmx.report.not.found");
			rpe.addExtendedDataItem("ID", id);
			throw rpe; 
		}
	}
	
	@Override
	public void markPublished(RiskSession session, String id) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("REPORT_ID", id);
		execute(session, REPORT_PUBLISH_STATUS_UPDATER,args);
	}

	@Override
	public void deleteReports(RiskSession session, String reportIds)
			throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		// All ids travel as one string under a single argument, so their format is whatever the
		// deleter operation expects.
		args.put("REPORTS", reportIds);
		execute(session, REPORT_DELETER,args);
	}
}
