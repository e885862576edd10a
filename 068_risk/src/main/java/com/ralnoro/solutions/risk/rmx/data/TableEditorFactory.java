package com.ralnoro.solutions.risk.rmx.data;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.data.TableEditor;

/**
 * Factory for creating table editor objects.
 */
public interface TableEditorFactory {

	/**
	 * tableName may carry a library prefix, as in "LIB.MEMBER". The returned editor is already set
	 * up for that table.
	 */
	TableEditor newTableEditor(RiskSession session, String tableName) throws Exception;
}
