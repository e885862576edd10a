/*
 * Defines how the risk application finds its setup for one session: the product folder name, the
 * server and mid-tier software components, the merged application properties, the logical server
 * to connect to, and whether a pooled server is configured.
 */
package com.ralnoro.solutions.risk.config;

import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.solutions.risk.RiskSession;

import java.util.Properties;

public interface ConfigurationResolver {
	public String getProductFolderName() throws Exception;

	public SoftwareComponentInterface getServerComponent(
			RiskSession session) throws Exception;

	public Properties getApplicationProperties(RiskSession session)
			throws Exception;

	public LogicalServerInterface getLogicalServer(RiskSession session)
			throws Exception;

	public SoftwareComponentInterface getMidTierComponent(
			RiskSession session) throws Exception;

	public boolean isConfiguredToUsePooledServer(RiskSession session) throws Exception;
}
