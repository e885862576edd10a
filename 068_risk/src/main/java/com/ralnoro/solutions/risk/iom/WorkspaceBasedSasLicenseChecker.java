/*
 * Asks SAS which of the given product numbers are licensed. It builds one submission holding the
 * checkit macro definition and a call with the numbers joined by spaces. That submission runs on a
 * workspace from the configured factory. The macro's result is then read over a JDBC connection
 * opened on the same workspace and filtered to the numbers the caller asked about, in the order
 * SAS returned them. The result set and connection are handed to DataUtil.close and the workspace
 * is closed in a finally block; a failing workspace close is only logged.
 */
package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.config.SasLicenseChecker;
import com.ralnoro.risk.common.data.DataUtil;
import com.ralnoro.risk.common.data.JdbcConnectionFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Uses a workspace session and SASHELP views to check whether
 * specific product numbers are licensed
 */
public class WorkspaceBasedSasLicenseChecker implements SasLicenseChecker {

	private static final String CLOSE_MACRO_CALL = ");";

	/**
	 * Reads the value of the global _result variable from the macro-variable view.
	 */
	private static final String QUERY = "select value from sashelp.vmacro where name='_RESULT'";
	private static final String CHECKIT_CALL = "%checkit(";
	// this macro examines the product numbers and collects the licensed ones
	// in the global macro variable _result
	protected static final String MACRO = "%macro checkit(pnums);" +
	                                      "%global _result;" +
	                                      "%let _result=;" +
	                                      "%do i = 1 %to 999 %by 1;" +
	                                      " %let pnum = %scan(&pnums,&i,%str( ));" +
	                                      "%if &pnum = %then %goto theend;" +
	                                      "%if %eval(%sysprod(PRODNUM&pnum) > 0) %then %do;" +
	                                      "%let _result = &_result &pnum;" +
	                                      "%end;" +
	                                      "%end;" +
	                                      "%theend:%mend;";
	private Logger log = Logger.getLogger(WorkspaceBasedSasLicenseChecker.class);
	private JdbcConnectionFactory<IWorkspace> _jdbcConnectionFactory;
	private ConfigurationBasedWorkspaceSessionFactory _workspaceSessionFactory;

	public List<String> validateProductCodes(final RiskSession session,
			final List<String> prodnumsToCheck) throws Exception {
		final IWorkspace iWorkspace = _workspaceSessionFactory.getWorkspaceSession(session);
		List<String> validProdnums = new ArrayList<String>();
		// For example, products 123 and 456 give MACRO followed by "%checkit(123 456 );", so one
		// Submit both defines and runs the macro.
		StringBuffer buf = new StringBuffer(MACRO);
		buf.append(CHECKIT_CALL);
		for (String prodnumToCheck : prodnumsToCheck) {
			buf.append(prodnumToCheck).append(" ");
		}
		buf.append(CLOSE_MACRO_CALL);
		ILanguageService submitter = iWorkspace.LanguageService();
		// submits the macro and its invocation to check whether the products are licensed
		submitter.Submit(buf.toString());
		// now we query for the value saved in sashelp.vmacro
		Connection c = _jdbcConnectionFactory.connect(iWorkspace, null);
		Statement st = null;
		ResultSet rs = null;
		try {
			st = c.createStatement();
			rs = st.executeQuery(QUERY);
			rs.next();
			String prodnumStr = rs.getString(1);
			// A null value yields an empty list.
			if (prodnumStr != null) {
				// Tokens, including any empty ones from repeated spaces, are kept only if the
				// caller asked for them, so a request for 123 and 456 with the value "456" returns
				// just 456.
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
			try {
				iWorkspace.Close();
			} catch (Exception e) {
				log.error(e, e);
			}
		}
	}

	public void setJdbcConnectionFactory(JdbcConnectionFactory<IWorkspace> factory) {
		_jdbcConnectionFactory = factory;
	}

	public void setWorkspaceSessionFactory(
		ConfigurationBasedWorkspaceSessionFactory factory) {
		_workspaceSessionFactory = factory;
	}

}
