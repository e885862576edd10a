/*
 * Stores one element type's display settings for a diagram. Its display columns are kept as a
 * single comma-separated string, which getListOfDisplayColumns and the private
 * setListOfDisplayColumns convert to and from a list. removeColumnId relies on that round trip.
 * copy returns a deep clone with the display settings reassigned.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This connects diagrams to element types (does not tie to specific element).
 * Additional information captured is how to display each element type for the diagram.
 */
public class DiagramElementType extends PersistentObject {

	private String diagramId;
	private String elementTypeId;
	private String displayProperties;
	private String displayColumns;
	private String border;
	private String rangeColorId;
	private String styleId;
	public String getBorder() {
		return border;
	}
	public void setBorder(String border) {
		this.border = border;
	}
	public String getDiagramId() {
		return diagramId;
	}
	public void setDiagramId(String diagramId) {
		this.diagramId = diagramId;
	}
	public String getDisplayColumns() {
		return displayColumns;
	}
	/**
	 * Splits on commas and trims each piece, so "a, b" yields ["a", "b"]; a null string yields an
	 * empty list, and a new list is built on each call.
	 */
	public List getListOfDisplayColumns() {
		List ans = new ArrayList();
		String columns = this.getDisplayColumns();
		if(null != columns ) {
			String[] cols = columns.split(",");
			for(int i=0;i<cols.length;i++) {
				String col = cols[i].trim();
				ans.add(col);
			}
		}
		return ans;
	}
	public void setDisplayColumns(String displayColumns) {
		this.displayColumns = displayColumns;
	}
	/**
	 * Joins with bare commas, so ["a", "c"] becomes "a,c"; an empty list stores null rather than
	 * an empty string.
	 */
	private void setListOfDisplayColumns(List columns) {
		StringBuffer ans = new StringBuffer();
		String delimiter = "";
		Iterator cols = columns.iterator();
		while(cols.hasNext()) {
			String s = (String) cols.next();
			ans.append(delimiter);
			ans.append(s);
			delimiter = "," ;
		}
		if (ans.length() == 0) {
			this.setDisplayColumns(null);
		} else {
			this.setDisplayColumns(ans.toString());
		}
	}
	public String getDisplayProperties() {
		return displayProperties;
	}
	public void setDisplayProperties(String displayProperties) {
		this.displayProperties = displayProperties;
	}
	public String getElementTypeId() {
		return elementTypeId;
	}
	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}
	

	/**
	 * List.remove drops only the first match, so a duplicated id leaves later copies in place. The
	 * string is always rewritten, so "a, b, c" minus "b" is stored as "a,c" without spaces.
	 */
	public void removeColumnId(String columnId) {
		List cols = this.getListOfDisplayColumns();
		cols.remove(columnId);
		this.setListOfDisplayColumns(cols);
	}
	public DiagramElementType copy() throws Exception {
		DiagramElementType target = (DiagramElementType) super.deepClone();

		target.setDiagramId(getDiagramId());
		target.setElementTypeId(getElementTypeId());
		target.setDisplayProperties(getDisplayProperties());
		target.setDisplayColumns(getDisplayColumns());
		target.setBorder(getBorder());
		target.setStyleId(getStyleId());
		return target;
	}
	
    public void accept(XmlGenerationVisitor visitor) {
        visitor.visit(this);
    }
	public String getRangeColorId() {
		return rangeColorId;
	}
	public void setRangeColorId(String rangeColorId) {
		this.rangeColorId = rangeColorId;
	}
	public String getStyleId() {
		return styleId;
	}
	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}

}
