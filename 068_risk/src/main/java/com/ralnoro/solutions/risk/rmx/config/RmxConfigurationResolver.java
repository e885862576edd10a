package com.ralnoro.solutions.risk.rmx.config;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.config.ConfigurationResolver;
import com.ralnoro.risk.common.meta.MetaDescriptor;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.solutions.risk.rmx.ApplicationTaskType;

import java.util.List;

// ==============================================================
// RMX extension of the Configuration Resolver, applying
// server metadata and configuration properties.
// ==============================================================
public interface RmxConfigurationResolver extends ConfigurationResolver {

  String getProductFolderName() throws Exception;
  
  SoftwareComponentInterface getServerComponent(RiskSession session) throws Exception;

  SoftwareComponentInterface getMidTierComponent(RiskSession session) throws Exception;

  LogicalServerInterface getLogicalServer(RiskSession session) throws Exception;
  
  boolean isConfiguredToUsePooledServer(RiskSession session) throws Exception;
    
  /**
   * Return the code of every product module configured into this installation.
   */
  List<String> getApplications(RiskSession session) throws Exception;
  

  /**
   * Get tasks for the given type and component.
   * Tasks are common to both risk component-specific and
   * to the entire risk environment.
   */
  List<MetaDescriptor> getTasksForComponent(RiskSession session, 
                                            ApplicationTaskType taskType, 
                                            String componentName) throws Exception;

  /**
   * Get the task descriptor for the given component version id.
   * @param session the session used to access the meta data server
   * @param componentVersionId the component version id, usually unique but not necessarily
   * @return the matching task descriptor. 
   * @throws Exception if not found
   */
  RmxTaskDescriptor getTaskDescriptor(RiskSession session, String componentVersionId) throws Exception;

  /**
   * Get the task descriptor for the stored process at the given path.
   * @param session the session used to access the meta data server
   * @param path the stored process path
   * @return the matching task descriptor. 
   * @throws Exception if not found
   */
  RmxTaskDescriptor getTaskDescriptor(RiskSession session, PathUrl path) throws Exception;

  // ============================================================================
  // Data cache keys.
  // ============================================================================
   
  String DATA_ROOT_KEY = "risk.entity.root"; // cached folder descriptor

}
