// Stand-in for the maker's com.ralnoro.storage.olap.Filter: the restrictions of an OLAP metadata lookup (unset names are "", an unset level number is -1).
package com.ralnoro.storage.olap;

/**
 * Holds the restrictions of an OLAP metadata lookup: fifteen names, where setting null stores "",
 * and four numbers, with -1 for an unset level number and 0 for the others. isMatch treats each
 * unset restriction of the other filter as a wildcard and requires every set one to equal this
 * filter's, comparing the names position by position through strings(). For example, an other
 * filter with only cubeName "Sales" and levelNumber 2 matches just when this cube is "Sales" and
 * this level number is 2, whatever else it holds; a null other always matches.
 */
public class Filter
{
    /** Tree operator that selects the children of the named member. */
    public static final int CHILDREN_TREE_OPERATOR = 1;

    private String catalogName = "";
    private String schemaName = "";
    private String cubeName = "";
    private String dimensionName = "";
    private String uniqueDimensionName = "";
    private String hierarchyName = "";
    private String uniqueHierarchyName = "";
    private String levelName = "";
    private String uniqueLevelName = "";
    private String measureName = "";
    private String uniqueMeasureName = "";
    private String memberName = "";
    private String uniqueMemberName = "";
    private String memberLabel = "";
    private String propertyName = "";
    private int levelNumber = -1;
    private int memberType = 0;
    private int treeOperator = 0;
    private int propertyType = 0;

    public String getCatalogName()
    {
        return catalogName;
    }

    public void setCatalogName(String catalogName)
    {
        this.catalogName = (catalogName == null) ? "" : catalogName;
    }

    public String getSchemaName()
    {
        return schemaName;
    }

    public void setSchemaName(String schemaName)
    {
        this.schemaName = (schemaName == null) ? "" : schemaName;
    }

    public String getCubeName()
    {
        return cubeName;
    }

    public void setCubeName(String cubeName)
    {
        this.cubeName = (cubeName == null) ? "" : cubeName;
    }

    public String getDimensionName()
    {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName)
    {
        this.dimensionName = (dimensionName == null) ? "" : dimensionName;
    }

    public String getUniqueDimensionName()
    {
        return uniqueDimensionName;
    }

    public void setUniqueDimensionName(String uniqueDimensionName)
    {
        this.uniqueDimensionName = (uniqueDimensionName == null) ? "" : uniqueDimensionName;
    }

    public String getHierarchyName()
    {
        return hierarchyName;
    }

    public void setHierarchyName(String hierarchyName)
    {
        this.hierarchyName = (hierarchyName == null) ? "" : hierarchyName;
    }

    public String getUniqueHierarchyName()
    {
        return uniqueHierarchyName;
    }

    public void setUniqueHierarchyName(String uniqueHierarchyName)
    {
        this.uniqueHierarchyName = (uniqueHierarchyName == null) ? "" : uniqueHierarchyName;
    }

    public String getLevelName()
    {
        return levelName;
    }

    public void setLevelName(String levelName)
    {
        this.levelName = (levelName == null) ? "" : levelName;
    }

    public String getUniqueLevelName()
    {
        return uniqueLevelName;
    }

    public void setUniqueLevelName(String uniqueLevelName)
    {
        this.uniqueLevelName = (uniqueLevelName == null) ? "" : uniqueLevelName;
    }

    public String getMeasureName()
    {
        return measureName;
    }

    public void setMeasureName(String measureName)
    {
        this.measureName = (measureName == null) ? "" : measureName;
    }

    public String getUniqueMeasureName()
    {
        return uniqueMeasureName;
    }

    public void setUniqueMeasureName(String uniqueMeasureName)
    {
        this.uniqueMeasureName = (uniqueMeasureName == null) ? "" : uniqueMeasureName;
    }

    public String getMemberName()
    {
        return memberName;
    }

    public void setMemberName(String memberName)
    {
        this.memberName = (memberName == null) ? "" : memberName;
    }

    public String getUniqueMemberName()
    {
        return uniqueMemberName;
    }

    public void setUniqueMemberName(String uniqueMemberName)
    {
        this.uniqueMemberName = (uniqueMemberName == null) ? "" : uniqueMemberName;
    }

    public String getMemberLabel()
    {
        return memberLabel;
    }

    public void setMemberLabel(String memberLabel)
    {
        this.memberLabel = (memberLabel == null) ? "" : memberLabel;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    public void setPropertyName(String propertyName)
    {
        this.propertyName = (propertyName == null) ? "" : propertyName;
    }

    public int getLevelNumber()
    {
        return levelNumber;
    }

    public void setLevelNumber(int levelNumber)
    {
        this.levelNumber = levelNumber;
    }

    public int getMemberType()
    {
        return memberType;
    }

    public void setMemberType(int memberType)
    {
        this.memberType = memberType;
    }

    public int getTreeOperator()
    {
        return treeOperator;
    }

    public void setTreeOperator(int treeOperator)
    {
        this.treeOperator = treeOperator;
    }

    public int getPropertyType()
    {
        return propertyType;
    }

    public void setPropertyType(int propertyType)
    {
        this.propertyType = propertyType;
    }

    /**
     * True when every restriction that <code>other</code> sets has the same value here.
     */
    public boolean isMatch(Filter other)
    {
        if (other == null)
        {
            return true;
        }
        String[] mine = strings();
        String[] theirs = other.strings();
        for (int i = 0; i < mine.length; i++)
        {
            if (theirs[i].length() > 0 && !theirs[i].equals(mine[i]))
            {
                return false;
            }
        }
        return (other.levelNumber == -1 || other.levelNumber == levelNumber)
            && (other.memberType == 0 || other.memberType == memberType)
            && (other.treeOperator == 0 || other.treeOperator == treeOperator)
            && (other.propertyType == 0 || other.propertyType == propertyType);
    }

    private String[] strings()
    {
        return new String[] { catalogName, schemaName, cubeName, dimensionName, uniqueDimensionName, hierarchyName, uniqueHierarchyName, levelName, uniqueLevelName, measureName, uniqueMeasureName, memberName, uniqueMemberName, memberLabel, propertyName };
    }
}
