/*
 * Defines a hook that DataService calls after building a connection's result map, so the hook can
 * edit that map in place using the session, connection and table metadata.
 */
package com.ralnoro.solutions.risk.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.DataConnection;
import com.ralnoro.risk.common.data.TableMetadata;

import java.util.Map;

/**
 * This interface provides a hook that lets applications change metadata about
 * columns. This is useful to change storage type formats to fit user
 * application needs.
 * 
 */
public interface DataConnectionMetadataPostProcessor {

	public void process(RiskSession session, DataConnection dataConnection,
			TableMetadata metadata, Map result) throws Exception;

}
