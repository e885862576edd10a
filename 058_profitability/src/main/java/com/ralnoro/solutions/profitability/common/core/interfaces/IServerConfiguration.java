/*
 * Settings of one server setup: database info and type, Hibernate settings, repository, model
 * library, workspace and OLAP servers, folders, data version, and whether maps are separated by
 * model name. replaceMetadataMacros reads getRepository().getName(), so the repository must be set
 * before code is submitted.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLogicalServer;

public interface IServerConfiguration
{
    IHibernateConfig getDBHibernateConfiguration();
    ModelDatabaseInfo getDatabaseInfo();
    String getDatabaseServerType();
    String getInformationMapsMetadataFolder();
    String getModelDataRootFolder();
    SASLibrary getModelLibrary();
    SASLogicalServer getOlapServer();
    Repository getRepository();
    String getSasCodeFolder();
    boolean getSeparateMapsViaModelNames();
    String getSeparateMapsViaModelNamesString();
    SASLogicalServer getWorkspaceServer();
    void setDBVersion(Integer dbVersion);
    void setDatabaseServerType(String dbType);
    void setModelDatabaseInfo(ModelDatabaseInfo dbInfo);
    void setRepository(Repository repository);
    void setSasCodeFolder(String folder);
    void setModelDataRootFolder(String folder);
    void setModelLibrary(SASLibrary library);
    void setWorkspaceServer(SASLogicalServer server);
    void setOlapServer(SASLogicalServer server);
    void setInformationMapsMetadataFolder(String folder);
    /**
     * Two setters for the same setting, one taking a string and one a boolean.
     * getSeparateMapsViaModelNamesString reads the string form.
     */
    void setSeparateMapsViaModelNames(String separate);
    boolean isValid(Integer targetVersion);
    void setSeparateMapsViaModelNames(boolean separate);
}
