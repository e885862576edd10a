/*
 * Builds a DAO for a table on the SPMDataCache data cache, ignoring the session and rethrowing any
 * IOException wrapped in ExceptionCoreBaseUnchecked.
 */
package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;

import java.io.IOException;

public class SpmDAOFactory {
	public static SpmDAO getDAO(SessionContextInterface sc, String tableName) {
		SpmDAO dao = null;
		try {
            dao = new SpmCDCDAO("SPMDataCache", tableName);
		}
		catch (IOException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
		return dao;
	}
}
