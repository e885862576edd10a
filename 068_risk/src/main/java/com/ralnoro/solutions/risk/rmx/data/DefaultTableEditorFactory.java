/*
 * Creates a TableEditor by first copying the named table through a stored-code request and then
 * handing the source and copy names to an editor bean. The copy goes to WORK, or to _RMXWORK when
 * the session has a playpen. When the copy would land in the source's own library, its member name
 * gets a suffix.
 */
package com.ralnoro.solutions.risk.rmx.data;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.mva.SasCodeExecutorAware;
import com.ralnoro.solutions.risk.data.TableEditor;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * A factory for generating new <code>TableEditor</code> objects.
 */
public class DefaultTableEditorFactory implements
		TableEditorFactory, SasCodeExecutorAware, ApplicationContextAware {

	private static final String TABLE_EDITOR_BEAN = "tableEditor";
	private static final String TABLE_COPIER = "tableCopier";
	private static final String ADD = "ADD";

	private static final String KEYACTION_ARG = "KEYACTION";

	private static final String DEST_ARG = "DEST";

	private static final String DOT = ".";

	private static final String _RMXWORK = "_RMXWORK";

	private static final String SOURCE_KEY = "SOURCE";

	private static final String REGEX_BACKSLASH = "\\.";

	private static final String WORK = "WORK";

	/**
	 * Optional; when it is null or reports no playpen for the session, copies go to WORK.
	 */
	private SessionStateManager _sessionStateManager;

	private SasCodeExecutor _executor;

	private ApplicationContext _applicationContext;

	public DefaultTableEditorFactory() {
	}

	@Override
	public TableEditor newTableEditor(RiskSession session, String tableName) throws Exception {
		String masterLibref = WORK;
		// The dot is escaped because split takes a regex: "lib.cust" gives libref lib and member
		// cust, a bare "cust" keeps libref WORK, and "a.b.c" takes a as libref and c as member.
		String[] tokens = tableName.split(REGEX_BACKSLASH);
		if (tokens.length > 1) {
			masterLibref = tokens[0];
		}
		String memname = tokens[tokens.length-1];

		tableName = masterLibref+DOT+memname;
		Map<String,Object> args = new HashMap<String,Object>(); 
		args.put(SOURCE_KEY,tableName);
		String destLibrary = WORK;
		if (_sessionStateManager!=null && _sessionStateManager.getPlaypenContext(session)!=null) {
			destLibrary = _RMXWORK;
		}
		
		String dest = destLibrary+DOT+memname;
		// Source and destination share a library: shorten the member name
		// if needed and append a time-based suffix so the copy gets its own name
		if (destLibrary.equalsIgnoreCase(masterLibref)) {
			String newMemname = memname;
			// For example, with no playpen, "work.cust" matches WORK because the comparison
			// ignores case; a 30-character member would be cut to its first 27 characters before
			// the suffix is added.
			if (memname.length()>28) {
				newMemname = memname.substring(0,27);
			}
			String time = Long.toString(System.currentTimeMillis());
			// The suffix is the last four digits of the current millisecond clock, so a clock
			// ending in 2345 turns cust into cust2345.
			newMemname = newMemname+time.substring(time.length()-4); 
			dest = destLibrary+DOT+newMemname;
			
		}
		
		args.put(DEST_ARG,dest);
		args.put(KEYACTION_ARG,ADD);
		
		// The copy runs before the editor bean is fetched, so a failing request propagates and no
		// editor is created; the executor must already be injected.
		_executor.execute(session,TABLE_COPIER,args);
		
		TableEditor editor = (TableEditor)_applicationContext.getBean(TABLE_EDITOR_BEAN);
		editor.setup(session, tableName, dest);
		
		return editor;
	}

	public void setSessionStateManager(SessionStateManager manager) {
		this._sessionStateManager = manager;
	}

	@Override
	public void setSasCodeExecutor(SasCodeExecutor executor) {
		this._executor = executor;
	}

	public void setApplicationContext(ApplicationContext springContext) throws BeansException {
		_applicationContext = springContext;
	}

}
