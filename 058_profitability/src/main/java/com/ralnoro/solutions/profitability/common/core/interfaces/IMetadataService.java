/*
 * Reads and changes the metadata server's content: repositories, folder trees, libraries with
 * their tables and columns, OLAP servers and their cubes, and information maps. Every call can
 * fail with the application's base exception, so callers must handle failure at each step.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.data.metadata.OlapServer;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import java.util.Collection;
import java.util.Hashtable;

public interface IMetadataService
{
    void createInfomap(Repository repository, String name, String cubeName, String storedText, String treePath) throws ProfitabilityManagementException;
    MetadataTree createTree(String path) throws ProfitabilityManagementException;
    void deleteTree(String metadataFolder) throws ProfitabilityManagementException;
    /**
     * Returns nothing, so its results can only reach the caller through the two collections passed
     * in.
     */
    void getAllSasLibraries(Repository repository, Collection libraries, Collection tables) throws ProfitabilityManagementException;
    Collection getColumnsForTable(PhysicalTable table) throws ProfitabilityManagementException;
    OlapServer getDefaultOlapServer() throws ProfitabilityManagementException;
    Collection getEtlStudioCustomFolders(Repository repository) throws ProfitabilityManagementException;
    /**
     * getMDOlapCubes returns a Hashtable, while getOlapCubes returns a plain Collection for the
     * same kind of argument.
     */
    Hashtable getMDOlapCubes(OlapServer olapServer) throws ProfitabilityManagementException;
    ModelDatabaseInfo getModelDBInfoOfSASLibrary(Repository repository, String ID) throws ProfitabilityManagementException;
    Collection getOlapCubes(OlapServer olapServer) throws ProfitabilityManagementException;
    Collection getRepositories() throws ProfitabilityManagementException;
    Collection getSubTreesForTree(MetadataTree tree) throws ProfitabilityManagementException;
    Collection getTablesForTree(MetadataTree tree) throws ProfitabilityManagementException;
    MetadataTree getTree(String path) throws ProfitabilityManagementException;
}
