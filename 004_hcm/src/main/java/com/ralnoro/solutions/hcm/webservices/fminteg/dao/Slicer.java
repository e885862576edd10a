package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.framework.commons.util.ObjectUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;

import java.io.Serializable;

/**
 * The dimensional slice boundary of a supplemental plan output table.  For
 * any plan, you have to supply certain default members so that the output
 * table returns numeric totals (i.e. it lacks explicit dimensional info.).
 */
public final class Slicer
    implements Serializable {

	private int id;

    private String dimensionCode;

    private String hierarchyCode;

    private String valueTableColumnName;

    private String defaultMemberCode;

    public Slicer() {

    }

    /**
     * Constructor that uses a given dimension and hierarchy as slicer.
     * @param dimensionCode Dimension code.
     * @param hierarchyCode Hierarchy code.
     */
    public Slicer(String dimensionCode, String hierarchyCode) {
    	setDimensionCode(dimensionCode);
    	setHierarchyCode(hierarchyCode);

    	// The column name is derived once at construction and is not recomputed if the dimension
    	// code is later changed through its setter.
    	setValueTableColumnName(generateColumnName(dimensionCode, hierarchyCode));

    }

    /**
     * Given a dimension and hierarchy, generate the name of the column in the
     * value table this slicer would populate.  Only the dimension code is
     * used; every character other than a letter or digit becomes "_".
     * @param dimensionCode Dimension code we are slicing.
     * @param hierarchyCode Hierarchy code of the member we are slicing by
     * (not used).
     * @return The symbolic name of the column in the value table generated
     * for this slicer.
     */
    public static String generateColumnName(String dimensionCode, String hierarchyCode) {
    	String colName = dimensionCode;
    	// Every character that is not an ASCII letter or digit becomes "_", e.g. "Org-Unit 2"
    	// gives "Org_Unit_2"; distinct codes can therefore map to the same column.
    	colName = colName.replaceAll("[^a-zA-Z0-9]", "_");
    	return colName;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHierarchyCode() {
        return this.hierarchyCode;
    }

    public void setHierarchyCode(String hierarchyCode) {
  	  // Rejects both null and empty codes, though the message only mentions null.
  	  if (Utils.isNullOrEmpty(hierarchyCode))
		{
			throw new IllegalArgumentException("hierarchyCode is null");
		}

        this.hierarchyCode = hierarchyCode;
    }

    public String getDimensionCode() {
        return this.dimensionCode;
    }

    public void setDimensionCode(String dimensionCode) {
 	  if (Utils.isNullOrEmpty(dimensionCode))
		{
			throw new IllegalArgumentException("dimensionCode is null");
		}
        this.dimensionCode = dimensionCode;
    }

    public String getValueTableColumnName() {
        return this.valueTableColumnName;
    }

    public void setValueTableColumnName(String valueTableColumnName) {
        this.valueTableColumnName = valueTableColumnName;
    }

    public String getDefaultMemberCode() {
        return this.defaultMemberCode;
    }

    public void setDefaultMemberCode(String defaultMemberCode) {
        this.defaultMemberCode = defaultMemberCode;
    }

    @Override
    public String toString() {
        return ObjectUtil.dump(this).toString();
    }

    /**
     * The hash covers every field, including id and the mutable codes, so changing any field of a
     * Slicer already held in a HashSet strands it in the wrong bucket.
     */
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((defaultMemberCode == null) ? 0 : defaultMemberCode
						.hashCode());
		result = prime * result
				+ ((dimensionCode == null) ? 0 : dimensionCode.hashCode());
		result = prime * result
				+ ((hierarchyCode == null) ? 0 : hierarchyCode.hashCode());
		result = prime * result + id;
		result = prime
				* result
				+ ((valueTableColumnName == null) ? 0 : valueTableColumnName
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The instanceof test makes a null argument fail here, so the explicit null check above is
		// redundant but harmless.
		if (!(obj instanceof Slicer))
			return false;
		Slicer other = (Slicer) obj;
		if (defaultMemberCode == null) {
			if (other.defaultMemberCode != null)
				return false;
		} else if (!defaultMemberCode.equals(other.defaultMemberCode))
			return false;
		if (dimensionCode == null) {
			if (other.dimensionCode != null)
				return false;
		} else if (!dimensionCode.equals(other.dimensionCode))
			return false;
		if (hierarchyCode == null) {
			if (other.hierarchyCode != null)
				return false;
		} else if (!hierarchyCode.equals(other.hierarchyCode))
			return false;
		// Two slicers with the same codes but different ids are unequal, so an unsaved slicer with
		// id 0 and its saved copy differ.
		if (id != other.id)
			return false;
		if (valueTableColumnName == null) {
			if (other.valueTableColumnName != null)
				return false;
		} else if (!valueTableColumnName.equals(other.valueTableColumnName))
			return false;
		return true;
	}



}
