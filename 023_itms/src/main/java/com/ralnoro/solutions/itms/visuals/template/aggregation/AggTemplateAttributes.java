/*
 * Reads one aggregation template's attributes from an XML file and keeps its display name,
 * qualified file name, description, template kind and required join tables. The constructor does
 * all the parsing through the aggregation-attribute importer and the file-location helper. The
 * setters only overwrite these fields afterwards.
 */
package com.ralnoro.solutions.itms.visuals.template.aggregation;

import com.ralnoro.solutions.itms.models.data.XMLImporterForAggregationAttribute;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class AggTemplateAttributes {

    String displayName = null;
    String qualifiedName = null;
    String description = null;
    /**
     * Set to 0 when TABLETYPE is "SummaryAggregation" and to 1 for any other value. It stays 0 if
     * the constructor gets a null file name.
     */
    int aggType;
    List dependantTables = new ArrayList();
    /**
     * Becomes true only when at least one table name was parsed, or when a non-empty list is
     * passed to setDependantTables.
     */
    boolean hasDependentTables = false;

    /**
     * With a null file name nothing is read, so every field keeps its default.
     */
    public AggTemplateAttributes(String fileName)
            throws IOException, SAXException, ParserConfigurationException {
        if (fileName != null) {
            qualifiedName = fileName;
            displayName = AggregationUtil.getTableNameFromXMLFileLocation(fileName);
            XMLImporterForAggregationAttribute aggAttr = new XMLImporterForAggregationAttribute(fileName);
            Map attrMap = aggAttr.getAggregationAttribute();
            description = (String) attrMap.get("Description");
            String tbType = (String) attrMap.get("TABLETYPE");
            // 0 = summarized template, 1 = simple template
            if (tbType.equals("SummaryAggregation")) {
                aggType = 0;
            } else {
                aggType = 1;
            }
            // The value is split on whitespace, so "A B" gives [A, B]. An empty or blank value
            // leaves the list empty and the flag false.
            String tables = (String) attrMap.get("RequiredJoinTables");
            if (tables != null) {
                StringTokenizer stTok = new StringTokenizer(tables);
                while (stTok.hasMoreTokens()) {
                    dependantTables.add(stTok.nextToken());
                }
                if (dependantTables.size() > 0) {
                    hasDependentTables = true;
                }
            }
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getQualifiedName() {
        return qualifiedName;
    }

    public void setQualifiedName(String qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAggType() {
        return aggType;
    }

    public void setAggType(int aggType) {
        this.aggType = aggType;
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in this object.
     */
    public List getDependantTables() {
        return dependantTables;
    }

    /**
     * A null or empty list is ignored, which keeps the current list and flag. The flag is never
     * cleared here.
     */
    public void setDependantTables(List dependantTables) {
        if (dependantTables != null && dependantTables.size() > 0) {
            this.dependantTables = dependantTables;
            setHasDependentTables(true);

        }
    }

    public boolean hasDependentTables() {
        return hasDependentTables;
    }

    public void setHasDependentTables(boolean hasDependentTables) {
        this.hasDependentTables = hasDependentTables;
    }
}
