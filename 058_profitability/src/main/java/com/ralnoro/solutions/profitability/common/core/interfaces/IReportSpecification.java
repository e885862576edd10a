/*
 * Describes one report of a model: its analysis table, dimension levels and measures, cube and
 * information map names, folders and report hierarchy. Getters that declare the base exception can
 * fail, and callers must handle that.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import java.util.Collection;
import java.util.Set;

import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;

public interface IReportSpecification
{
    AnalysisTable getAnalysisTable();
    String getCubeName();
    Set getDimensionLevels();
    Set getDimensionsUsed() throws ProfitabilityManagementException;
    Collection getDuplicateLevelNames() throws ProfitabilityManagementException;
    String getInfoMapName() throws ProfitabilityManagementException;
    Set getMeasures();
    Model getModel();
    String getName();
    ReportLayout getReportLayout();
    String getReportsInfoMapMetadataFolder() throws ProfitabilityManagementException;
    String getServerFolder() throws ProfitabilityManagementException;
    ReportHierarchy getReportHierarchy();
    /**
     * Returns a metadata Column, while getDimensionLevels returns a raw Set with no element type.
     */
    Column getHighestLevelRequired() throws ProfitabilityManagementException;
    Set getPostUpgradeDimensionLevels() throws ProfitabilityManagementException;
    boolean isProfitLevelOK() throws ProfitabilityManagementException;
    /**
     * Takes both the old and the new dimension table. The only other mutator,
     * updateReportHierarchyLevel, takes no argument.
     */
    void updateReportHierarchy(DimensionTable oldTable, DimensionTable newTable) throws ProfitabilityManagementException;
    void updateReportHierarchyLevel() throws ProfitabilityManagementException;
}
