/*
 * Builds Information Map XML for a report specification by adding measures, a named set and
 * dimension members to an InfomapCode object created for the report's cube. Items are added in the
 * same order the SAS create-map program uses: the VALUE measure first, then the set and the time
 * dimension ordered by measure count, then the other measures, then the other used dimensions.
 * Population is deferred to the first getMapXmlCode call and guarded by a flag.
 */
package com.ralnoro.solutions.profitability.common.core.data.codegen;

import com.ralnoro.solutions.profitability.common.core.data.metadata.InfomapCode;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTableMeasure;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportMeasure;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IColumnSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds the Information Map XML code for a report specification.
 */
public class MapXmlGenerator   {
    
    private InfomapCode mapCode;
    private IReportSpecification definition;
    private Model oModel;
    /**
     * Set after the first successful population, so later calls return the same code without
     * adding the items a second time.
     */
    private boolean isPopulated = false;
    
    public MapXmlGenerator(IReportSpecification definition, IMetadataService metaService) throws ProfitabilityManagementException {
        // Creates empty map XML code. It is populated on the first call to
        // getMapXmlCode().
        
        String cubeName = definition.getCubeName();
        mapCode = new InfomapCode(cubeName, cubeName, metaService);
        this.definition = definition;
        oModel = definition.getModel();
    }

    /**
     * Returns InfomapCode's text. If population throws, the exception propagates and isPopulated
     * stays false, so the next call runs population again.
     */
    public String getMapXmlCode()  throws ProfitabilityManagementException {
        if (!isPopulated) {
            populateInfomapCode();
            isPopulated = true;
        }
        return mapCode.getCodeText();
    }
    
    private void addMeasure(ReportMeasure measure) {

        // Get the columnFormat for the Measure from the Analysis Table Measure
        Set measures = oModel.getAnalysisTable().getMeasures();
        // Fallback format used when no analysis table measure has the same name, compared
        // case-insensitively. When there is a match, the first one found supplies the format.
        String measureFormat = "12.2";
        
        for ( Iterator it = measures.iterator(); it.hasNext();) {
            AnalysisTableMeasure atMeasure = (AnalysisTableMeasure) it.next();
            if (atMeasure.getMeasureName().equalsIgnoreCase(measure.getMeasureName())) {
                measureFormat = atMeasure.getColumnFormat();
                break;
            }
        }
        
        // As in the SAS generator, the cube measure name gets a Sum suffix and the plain measure
        // name is passed as the second argument.
        mapCode.addMeasure(measure.getMeasureName() + "Sum", measure.getMeasureName(), measureFormat);
    }
    
    private void addSet(String setName) {
        mapCode.addSet(setName);
    }

    /**
     * Adds one member for the dimension, using the trimmed SAS column name of the first level
     * column the collection yields. A dimension with no level columns adds nothing.
     */
    private void addMember(DimensionTable dimension) throws ProfitabilityManagementException {
        String dimName = dimension.getValidSASName();
        String levelName = "";

        Collection levels = dimension.getLevelColumns();
        for (Iterator highest = levels.iterator(); highest.hasNext();) {
            // Uses the highest level as the member.
            IColumnSpecification nextColumn = (IColumnSpecification) highest.next();
            levelName = nextColumn.getSasColumnName().trim();

            mapCode.addMember(dimName, levelName);    

            return; // only first one is needed.
        }
    }

    private void populateInfomapCode() throws ProfitabilityManagementException 
    {
        Set dimensionsUsed = definition.getDimensionsUsed();
               
        // Put the measure named "Value" first in insert into Information Map statement.
        String defaultMeasure = "VALUE"; 
        Set measures = definition.getMeasures();
        Iterator itMeasure = measures.iterator();
        while (itMeasure.hasNext()) 
        {
            ReportMeasure nextMeasure = (ReportMeasure) itMeasure.next();
            if (nextMeasure.getMeasureName().equalsIgnoreCase(defaultMeasure))
            {
                addMeasure(nextMeasure);
            }
        }

        DimensionTable timeDimension = oModel.getTimeDimension();

        // The order of the set and the time dimension depends on the number of measures.
        ReportHierarchy reportHierarchy = definition.getReportHierarchy();
        // The set name is the report hierarchy's name, with Set appended in the addSet calls
        // below; a null or empty name adds no set.
        String setName = reportHierarchy.getName();
        
        // Example: two measures give VALUE, set, time member, other measure, while one measure
        // gives VALUE, time member, set.
        if (measures.size() > 1) 
        {
            if (setName != null && setName.length() > 0) {
                addSet(setName + "Set");
            }                
            if (timeDimension != null) {
                addMember(timeDimension);
            }
        } 
        else 
        {
            if (timeDimension != null) {
                addMember(timeDimension);
            }                
            if (setName != null && setName.length() > 0) {
                addSet(setName + "Set");
            }                
        }
    
        // Write the measures not already written above.
        itMeasure = measures.iterator();
        while (itMeasure.hasNext()) 
        {
            ReportMeasure nextMeasure = (ReportMeasure) itMeasure.next();
            if (!nextMeasure.getMeasureName().equalsIgnoreCase(defaultMeasure))
            {
                addMeasure(nextMeasure);
            }
        }
                
        // Iterate the dimensions not already written above.
        itMeasure = dimensionsUsed.iterator();
        while (itMeasure.hasNext()) {
            DimensionTable nextDimension = (DimensionTable) itMeasure.next();
            // The reference comparison skips the time dimension only when the set holds the same
            // instance; null entries are skipped.
            if (nextDimension != null && nextDimension != timeDimension) {
                addMember(nextDimension);
            }                
        }

    
    }
}
