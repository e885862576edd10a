/*
 * Holds the look of one diagram style, such as shape, colours, fonts, size, border and which
 * columns to show, and moves it to and from a DOM element. fromXml reads the child elements into a
 * single "key=value;" string and passes it to setDisplayProperties, which keeps that string and a
 * parsed map of it in step. toXml then writes the map's entries back as child elements and also
 * writes styleid, border and displaycolumns, reusing elements that already exist. Display columns
 * are kept as one comma-separated string, and the list methods convert between that string and a
 * list.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;
import com.ralnoro.solutions.spm.core.util.Dom;
import com.ralnoro.solutions.spm.core.util.Properties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class DiagramStyle extends LabeledEntity {

	private String templateId;

	/**
	 * Raw "key=value;" text. setDisplayProperties and setDisplayPropertiesFromMap each set it
	 * together with displayPropertiesMap, so the two agree.
	 */
	private String displayProperties;

	/**
	 * Comma-separated column ids. getListOfDisplayColumns and setListOfDisplayColumns convert
	 * between this string and a list.
	 */
	private String displayColumns;

	private String border;

	private String rangeColorId;

	/**
	 * Parsed form of displayProperties. It stays null until a display-properties setter runs, and
	 * until then getDisplayProperty returns null.
	 */
	private Map displayPropertiesMap;

	public String getBorder() {
		return border;
	}

	public void setBorder(String border) {
		this.border = border;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String id) {
		templateId = id;
	}

	public String getDisplayColumns() {
		return displayColumns;
	}

	/**
	 * Builds a fresh list on each call, so changing the returned list has no effect until it is
	 * written back. Each piece is trimmed, so " a, b" gives ["a", "b"]. A null string gives an
	 * empty list.
	 */
	public List getListOfDisplayColumns() {
		List ans = new ArrayList();
		String columns = getDisplayColumns();
		if (null != columns) {
			String[] cols = columns.split(",");
			for (int i = 0; i < cols.length; i++) {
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
	 * Joins with a bare comma and no spaces, so ["a", "b"] becomes "a,b".
	 */
	private void setListOfDisplayColumns(List columns) {
		StringBuffer ans = new StringBuffer();
		String delimiter = "";
		Iterator cols = columns.iterator();
		while (cols.hasNext()) {
			String s = (String) cols.next();
			ans.append(delimiter);
			ans.append(s);
			delimiter = ",";
		}
		if ("".equals(cols)) {
			ans = null;
		}
		setDisplayColumns(ans.toString());
	}

	public String getDisplayProperties() {
		return displayProperties;
	}

	public String getDisplayProperty(String property) {
		if (displayPropertiesMap != null) {
			return (String) this.displayPropertiesMap.get(property);
		} else
			return null;
	}

	public void setDisplayProperties(String displayProperties) {

		this.displayProperties = displayProperties;

		// Uses the same separators that fromXml writes: ";" between entries and "=" between key
		// and value.
		Properties props = new Properties(";", "=");
		props.setProperties(displayProperties);
		this.displayPropertiesMap = props;
	}

	/**
	 * Round-trips through the list, so the stored string is rewritten even when the id is absent;
	 * for example "a, b" becomes "a,b". List.remove drops only the first entry that equals the
	 * trimmed id.
	 */
	public void removeColumnId(String columnId) {
		List cols = getListOfDisplayColumns();
		cols.remove(columnId);
		setListOfDisplayColumns(cols);
	}

	/**
	 * Copies the style after deepClone and sets the fields again. setDisplayProperties parses the
	 * string anew, so the copy gets a map of its own built from the same text.
	 */
	public DiagramStyle copy() throws Exception {
		DiagramStyle target = (DiagramStyle) super.deepClone();
		target.setId(getId());
		target.setTemplateId(getTemplateId());
		target.setDisplayProperties(getDisplayProperties());
		target.setDisplayColumns(getDisplayColumns());
		target.setBorder(getBorder());
		return target;
	}

	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}

	public String getRangeColorId() {
		return rangeColorId;
	}

	public void setRangeColorId(String colorId) {
		rangeColorId = colorId;
	}

	/**
	 * Reads a style from a DOM element. The id attribute and templateid only replace the current
	 * values when they are non-empty, whereas rangeColorId, border and displaycolumns are always
	 * overwritten.
	 */
	public void fromXml(org.w3c.dom.Element typeProperties) {

		StringBuffer buf = new StringBuffer();
		String id = typeProperties.getAttribute("id");
		if (id.length() > 0) {
			setId(id);
		}
		// Each block appends one "name=<child text>;" pair, so a shape child of "box" adds
		// "shape=box;". The pair is written even when the child's text is empty.
		buf.append("shape");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "shape"));
		buf.append(";");

		buf.append("bg");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "bg"));
		buf.append(";");

		buf.append("bgtext");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "bgtext"));
		buf.append(";");

		buf.append("bg2");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "bg2"));
		buf.append(";");

		buf.append("gradient");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "gradient"));
		buf.append(";");

		buf.append("fg");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "fg"));
		buf.append(";");

		buf.append("fontname");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "fontname"));
		buf.append(";");

		buf.append("fontstyle");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "fontstyle"));
		buf.append(";");

		buf.append("fontsize");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "fontsize"));
		buf.append(";");

		buf.append("width");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "width"));
		buf.append(";");

		buf.append("height");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "height"));
		buf.append(";");

		buf.append("clipText");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "clipText"));
		buf.append(";");

		buf.append("hideIcon");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "hideIcon"));
		buf.append(";");

		buf.append("labellength");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "labellength"));
		buf.append(";");

		buf.append("showComments");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "showComments"));
		buf.append(";");

		buf.append("showTrend");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "showTrend"));
		buf.append(";");

		buf.append("showPath");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "showPath"));
		buf.append(";");

		buf.append("includePeriod");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "includePeriod"));
		buf.append(";");

		buf.append("showTrend");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "showTrend"));
		buf.append(";");

		buf.append("mfontname");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "mfontname"));
		buf.append(";");

		buf.append("mfontstyle");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "mfontstyle"));
		buf.append(";");

		buf.append("mfontsize");
		buf.append("=");
		buf.append(Dom.getText(typeProperties, "mfontsize"));
		buf.append(";");

		String colorid = Dom.getText(typeProperties, "rangeColorId");

		String tid = Dom.getText(typeProperties, "templateid");
		if (tid.length() > 0) {
			setTemplateId(tid);
		}

		// storedindb is read as a flag and stored on the entity.
		boolean stored = Dom.getBool(typeProperties, "storedindb");
		setStoredInDb(stored);

		setRangeColorId(colorid);
		// Parses the collected string so that displayPropertiesMap matches what was just read.
		setDisplayProperties(buf.toString());
		setBorder(Dom.getText(typeProperties, "border"));
		setDisplayColumns(Dom.getText(typeProperties, "displaycolumns"));

		// A new CulturedLabel is installed only when there is at least one DISPLAYLABEL child.
		// Each non-empty label is then added under its culture attribute, and labels with empty
		// text are skipped.
		List labels = Dom.getChildren(typeProperties, "DISPLAYLABEL");
		Iterator labelsIterator = labels.iterator();
		if (labelsIterator.hasNext()) {
			CulturedLabel cl = new CulturedLabel();
			setCulturedLabel(cl);

			while (labelsIterator.hasNext()) {
				org.w3c.dom.Element e = (org.w3c.dom.Element) labelsIterator
						.next();
				String t = Dom.getTextValue(e);
				if (t != null && t.length() > 0) {
					setName(t, e.getAttribute("culture"));
				}
			}
		}
	}

	/**
	 * Writes the style into a DOM element. displayPropertiesMap must already be set through
	 * fromXml, setDisplayProperties or setDisplayPropertiesFromMap.
	 */
	public void toXml(org.w3c.dom.Element typeProperties) {

		Document d = typeProperties.getOwnerDocument();
		Node node = null;
		org.w3c.dom.Element e = Dom.getElement(typeProperties, "styleid");
		if (e == null) {
			e = d.createElement("styleid");
			typeProperties.appendChild(e);
		}
		// Only the first child of styleid is removed before the new id text is appended.
		node = d.createTextNode(getId());
		if (e.getFirstChild() != null) {
			e.removeChild(e.getFirstChild());
		}
		e.appendChild(node);

		// Each map entry becomes a child element named by its key. A missing element is created;
		// for an existing one, the value goes into its first child, and an empty text node is
		// added first if it has none.
		Iterator it = displayPropertiesMap.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry me = (Map.Entry) it.next();
			String name = (String) me.getKey();
			String val = (String) me.getValue();

			e = Dom.getElement(typeProperties, name);
			if (e == null) {
				e = d.createElement(name);
				typeProperties.appendChild(e);
				Dom.setElement(typeProperties, name, val);
			} else {
				if (e.getFirstChild() == null) {
					e.appendChild(d.createTextNode(""));
				}
				e.getFirstChild().setNodeValue(val);
			}
		}

		setBorderPropertiesXml(typeProperties);
		setDisplayColumnsXml(typeProperties);
	}

	/**
	 * Uses the same pattern for border: it finds or creates the element, makes sure it has a first
	 * child, and then sets that child's value.
	 */
	private void setBorderPropertiesXml(org.w3c.dom.Element typeProperties) {
		org.w3c.dom.Element border = Dom.getElement(typeProperties, "border");
		Document d = typeProperties.getOwnerDocument();
		if (border == null) {
			border = d.createElement("border");
			typeProperties.appendChild(border);
		}
		if (border.getFirstChild() == null) {
			border.appendChild(d.createTextNode(""));
		}
		border.getFirstChild().setNodeValue(getBorder());
	}

	public String toString() {
		return this.getName();
	}

	/**
	 * The string is taken from the Properties object's toString, and the map is the same object,
	 * so later changes to it are seen through getDisplayProperty.
	 */
	public void setDisplayPropertiesFromMap(Properties properties) {
		displayProperties = properties.toString();
		displayPropertiesMap = properties;
	}

	public Map getDisplayPropertiesMap() {
		return displayPropertiesMap;
	}

	/**
	 * Uses the same find-or-create pattern as the border for the comma-separated column string.
	 */
	private void setDisplayColumnsXml(org.w3c.dom.Element typeProperties) {

		Document d = typeProperties.getOwnerDocument();
		org.w3c.dom.Element dc = Dom
				.getElement(typeProperties, "displaycolumns");
		if (dc == null) {
			dc = d.createElement("displaycolumns");
			typeProperties.appendChild(dc);
		}
		if (dc.getFirstChild() == null) {
			dc.appendChild(d.createTextNode(""));
		}
		String dcol = getDisplayColumns();
		dc.getFirstChild().setNodeValue(dcol);
	}

}
