/*
 * Checks which product codes are licensed by running a macro in a workspace session and reading
 * back the macro variable it sets. The connection factory supplies the workspace and a JDBC
 * connection on it; the result set, connection and workspace are closed after the query.
 */
package com.ralnoro.solutions.risk.config;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.data.DataUtil;
import com.ralnoro.solutions.risk.iom.SasConnectionFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class WorkspaceBasedSasLicenseChecker implements SasLicenseChecker {
	/**
	 * Scans up to 999 space-separated codes, stops at the first empty one, and adds each code
	 * whose %sysprod check for PRODNUM plus the code is positive to the global _result.
	 */
	protected static final String MACRO = 
		"%macro checkit(pnums);" +
		"%global _result;" +
		"%let _result=;" +
		"%do i = 1 %to 999 %by 1;" +
		" %let pnum = %scan(&pnums,&i,%str( ));" +
		"%if &pnum = %then %goto theend;" +
		"%if %eval(%sysprod(PRODNUM&pnum) > 0) %then %do;" +
		"%let _result = &_result &pnum;" +
		"%end;" +
		"%end;" +
		"%theend:" +
		"%mend;";
	
	static Logger log = Logger.getLogger(WorkspaceBasedSasLicenseChecker.class);

	private SasConnectionFactory _sasConnectionFactory;

	/**
	 * Open a dummy workspace to determine which, if any, of a set of product codes are
	 * licensed.
	 */
	public List<String> validateProductCodes(RiskSession riskSession, List<String> prodnumsToCheck) throws Exception {
		// open a basic connection to work with
		IWorkspace iWorkspace = _sasConnectionFactory.getWorkspaceSession(riskSession);
		
		List<String> validProdnums = new ArrayList<String>();
		
		// Codes 1141 and 1000 give "%checkit(1141 1000 );" after the macro text, so the definition
		// and the call go in one submit.
		StringBuffer buf = new StringBuffer(MACRO);
		buf.append("%checkit(");
		for (String prodnumToCheck : prodnumsToCheck) {
			buf.append(prodnumToCheck).append(" ");
		}
		buf.append(");");
		
		// execute the macro.
		ILanguageService submitter = iWorkspace.LanguageService();
		submitter.Submit(buf.toString());			
		
		Connection c = _sasConnectionFactory.getConnection(riskSession, iWorkspace, null);
		Statement st = null;
		ResultSet rs = null;
		
		try {
			// query the macro variable set by the macro
			st = c.createStatement();
			rs = st.executeQuery("select value from sashelp.vmacro where name='_RESULT'");
			rs.next();
			String prodnumStr = rs.getString(1);
			if (prodnumStr != null) {
				// Only tokens that were asked for are kept, so empty pieces from extra spaces are
				// dropped; a null value gives an empty list.
				String[] prodnums = prodnumStr.split(" ");
				for (String prodnum : prodnums) {
					if (prodnumsToCheck.contains(prodnum)) {
						validProdnums.add(prodnum);
					}
				}
			}
			return validProdnums;
		} finally {
			DataUtil.close(rs);
			DataUtil.close(c);
			// A failure to close the workspace is logged, not thrown, so it cannot replace the
			// returned list or an earlier exception.
			try {
				iWorkspace.Close();
			} catch (Exception e) {
				log.error(e,e);
			}
		}
	}

	public void setSasConnectionFactory(SasConnectionFactory factory) {
		_sasConnectionFactory = factory;
	}
	
}
