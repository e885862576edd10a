package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.DataUtil;
import com.ralnoro.solutions.risk.iom.DefaultSasCodeExecutor;

import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Executes SAS code
 * Overrides submitting code so that it is done in a Risk Models specific manner:
 * <ul>
 * <li>Code is submitted through calls to ILanguageService.Submit.
 * <li>The SAS log is copied to the debug log, prefixed with the bundle id.
 * <li>If an error message is found in the SAS session after a run, an exception is thrown.
 * </ul>
 */
public class RmxSasCodeExecutor extends DefaultSasCodeExecutor{
	
	
	private Logger log = Logger.getLogger(RmxSasCodeExecutor.class);
	private int _logLineLimit = 7000;
	
	/**
	 * This overload is left empty so that all submission goes through the variant that takes
	 * uniqueId.
	 */
	@Override
	protected void submit(RiskSession session, String code, ILanguageService ils, Map<String,Object> vars, Stage stage) throws Exception {
		// intentionally empty; refer to the overloaded method below.
	}
	
	/**
	 * executes the given SAS program, while adding some optional log facility specific features
	 */
	@Override
	protected void submit(RiskSession session, String code, ILanguageService ils, Map<String,Object> vars, Stage stage, String uniqueId) throws Exception {
		if (uniqueId == null) uniqueId = "";
		// A blank or whitespace-only id yields no prefix; for example "42" becomes "Bundle:42 ".
		if (uniqueId.trim().length() > 0) uniqueId = "Bundle:" + uniqueId.trim() + " ";
		
		if (stage == Stage.RUN) { 
			// The message dataset is reset before RUN code runs so that an error left by an
			// earlier run is not reported again.
			code = "%rsk_set_rtmsg_ds(i_msgtxt=);\n" + code;
		}
		
		// This flag records whether Submit succeeded, so a Reset failure is rethrown only then and
		// never hides the original submit exception.
		boolean ok=false;
	    try{
        	ils.Submit(code);
        	ok = true;
	    }
	    catch(Exception e){
	    	log.debug(uniqueId + "Code submission failed " + stage, e);
	    	throw e;
	    }
	    finally{
	    //copy the SAS log into the debug log
	    	if (log.isDebugEnabled()){
	    		String logStr;
	    		try{
	    			logStr = ils.FlushLog(_logLineLimit);
	    			// FlushLog returns at most _logLineLimit lines per call, so the loop keeps
	    			// reading until an empty chunk is returned.
	    			while (logStr!=null && logStr.trim().length() > 0) { 
	    				log.debug(logStr.replace("\n", "\n" + uniqueId + " "));
	    				logStr = ils.FlushLog(_logLineLimit);
	    			}
	    		}
	    		catch(Exception ex){
	    			try{
	    				log.debug(uniqueId + "The flush of the SAS Log for this code failed. Could not display SAS Log. " + code.replace("\n", "\n" + uniqueId), ex);
	    			} catch (Exception exx) { } //ignore
	    		}
	    	}
	    	try {
	    		// Reset runs on every path, including after a failed submit, to leave the language
	    		// service ready for the next submission.
	    		ils.Reset();
	    	} 
	    	catch (Exception e) {
	    		if (ok) {
	    			throw e;
	    		}
	    	}
	    }
	    // Only RUN submissions have their error table checked.
	    if (stage != Stage.RUN) return;
	    
	    //open a Connection to read the error message table
	    Connection jdbcConnection = this.getJdbcConnectionFactory().connect(ils.Parent(), new Properties());
		String error = getError(session, jdbcConnection);
		// If getError throws, this close is skipped and the connection is left open.
		DataUtil.close(jdbcConnection);
	    if (error != null) {
	    	log.error(uniqueId + "Error message received from SAS: " + error.replace("\n", "\n" + uniqueId));
	    	throw new RmxMvaException(error);
	    }
	}
	

	
	public void setLogLineLimit(int logLineLimit){
		this._logLineLimit = logLineLimit;
	}


	private String getError(RiskSession session, Connection connection) throws Exception{
		
		String msgTable = "RTMSG_DS";
		
		// The table is first looked up in sashelp.vstable, because selecting from a work table
		// that does not exist would fail.
		List<Map<String,Object>> tableList = DataUtil.readResults(connection, "select memname from sashelp.vstable where memname='" + msgTable + "'" , null);
		if (tableList.size()==0) return null;

		List<Map<String,Object>> messages = DataUtil.readResults(connection, "select value from work." + msgTable, null);
		if (messages.size()==0) return null;
		
		// Only the first row is read; a value that is blank or whitespace-only counts as no error.
		Map<String,Object> message = messages.get(0);
		String value = (String) message.get("value");
		if (value!=null && value.trim().length() < 1) value = null;
		return value;
	}
	
}
