/*
 * Converts between an org chart's settings object and a dom4j XML document whose root is named
 * document, in both directions. getDocumentObject walks the root's direct children, matching each
 * tag name case-insensitively and copying its trimmed text, a list of column entries, or a
 * name-to-format map into the OrgProperty. setDocumentObject writes the same tags back in a fixed
 * order, always emitting every child element even when its value is null. The two methods share
 * the tag names and the stat!name encoding of measures, so a change to one side must be mirrored
 * in the other to keep round trips intact.
 */
package com.ralnoro.solutions.hcm.core.orgchart.helper;

import com.ralnoro.solutions.hcm.core.documents.XMLToObjectConvertorInterface;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class OrgXMLToObjectConvertor implements XMLToObjectConvertorInterface<OrgProperty>
{

	@Override
	public OrgProperty getDocumentObject(Document document) {
		OrgProperty orgProperty = new OrgProperty();
		Element root = document.getRootElement();
		// A document without a root element skips all parsing and returns the OrgProperty exactly
		// as its constructor left it.
		if (root != null) {
			// The doc attributes are read only when the root is named document in any letter case;
			// missing attributes become empty strings rather than null, while the child elements
			// below are read whatever the root is called.
			if ("document".equalsIgnoreCase(root.getName())) {
				orgProperty.setOrgGUId((root.attributeValue("docid") != null ? root
						.attributeValue("docid").trim() : ""));
				orgProperty.setOrgName((root.attributeValue("docName") != null ? root
						.attributeValue("docName").trim() : ""));
				orgProperty.setOrgDesc((root.attributeValue("docDesc") != null ? root
						.attributeValue("docDesc").trim() : ""));
			}
			// Only direct children of the root are visited; if a tag repeats, the later element's
			// value replaces the earlier one.
			Iterator itr = root.elementIterator();
			while (itr.hasNext()) {
				Element element = (Element) itr.next();
				String elementName = "";
				String elementValue = "";
				if (element != null) {
					elementName = element.getName();
					elementValue = element.getText();
					// Plain text fields are stored trimmed, whereas the column lists further down
					// keep each column's text untrimmed.
					String elementText = (elementValue != null ? elementValue
							.trim() : "");
					if ("hierarchyCode".equalsIgnoreCase(elementName)) {
						orgProperty.setHierarchyCode(elementText);
					}

					if ("hierarchyColumn".equalsIgnoreCase(elementName)) {
						orgProperty.setHierarchyColumn(elementText);
					}

					// The tag is matched as isSatic, the same spelling setDocumentObject writes,
					// so the two must change together.
					if ("isSatic".equalsIgnoreCase(elementName)) {
						orgProperty.setIsStatic(elementText);
					}
					if ("analysisColumn".equalsIgnoreCase(elementName)) {
						// Only direct children named column are taken, in document order; an
						// element with no column children yields an empty array, not null.
						List<Element> listAnalysisColumn = element
								.elements("column");
						String[] analysisColumnArr = new String[listAnalysisColumn
								.size()];
						int i = 0;
						for (java.util.Iterator iterAnalysisColumn = listAnalysisColumn
								.iterator(); iterAnalysisColumn.hasNext(); i++) {
							Element analysisColumn = (Element) iterAnalysisColumn
									.next();
							analysisColumnArr[i] = analysisColumn.getText();
						}

						orgProperty.setAnalysisColumns(analysisColumnArr);
					}

					if ("dataXml".equalsIgnoreCase(elementName)) {
						orgProperty.setDataXML(elementText);
					}

					if ("groupingColumn".equalsIgnoreCase(elementName)) {
						List<Element> listGroupingColumn = element
								.elements("column");
						String[] groupingColumnArr = new String[listGroupingColumn
								.size()];
						int i = 0;
						for (java.util.Iterator iterGroupingColumn = listGroupingColumn
								.iterator(); iterGroupingColumn.hasNext(); i++) {
							Element groupingColumn = (Element) iterGroupingColumn
									.next();
							groupingColumnArr[i] = groupingColumn.getText();
						}

						orgProperty.setGroupingColumns(groupingColumnArr);
					}

					if ("groupingSelection".equalsIgnoreCase(elementName)) {
						List<Element> listGroupingSelection = element
								.elements("column");
						String[] groupingSelectionArr = new String[listGroupingSelection
								.size()];
						int i = 0;
						for (java.util.Iterator iterGroupingSelection = listGroupingSelection
								.iterator(); iterGroupingSelection.hasNext(); i++) {
							Element groupingSelection = (Element) iterGroupingSelection
									.next();
							groupingSelectionArr[i] = groupingSelection
									.getText();
						}

						orgProperty.setGroupingSelections(groupingSelectionArr);
					}

					if ("measures".equalsIgnoreCase(elementName)) {
						List<Element> listMeasures = element
								.elements("column");
						String[] measuresArr = new String[listMeasures.size()];
						int i = 0;
						for (java.util.Iterator iterMeasures = listMeasures
								.iterator(); iterMeasures.hasNext(); i++) {
							Element groupingSelection = (Element) iterMeasures
									.next();
							String columnName = groupingSelection
									.attributeValue("name");
							String stat = groupingSelection
									.attributeValue("stat");
							StringBuilder measure = new StringBuilder();
							// A measure becomes one string: just the name when name and stat are
							// equal, otherwise stat, then !, then name. name=salary, stat=sum
							// gives sum!salary; name=headcount, stat=headcount gives headcount. A
							// missing name fails the equality test, so stat=sum alone gives
							// sum!null.
							if ((columnName != null)
									&& (columnName.equals(stat))) {
								measure = new StringBuilder(columnName);
							} else {
								measure.append(stat).append("!")
										.append(columnName);
							}
							measuresArr[i] = measure.toString();
						}

						orgProperty.setMeasures(measuresArr);
					}

					if ("measureSource".equalsIgnoreCase(elementName)) {
						orgProperty.setMeasureSource(elementText);
					}

					if ("isModified".equalsIgnoreCase(elementName)) {
						orgProperty.setIsModified(elementText);
					}

					if ("nodeAttribute".equalsIgnoreCase(elementName)) {
						List<Element> listNodeAttribute = element
								.elements("column");
						String[] nodeAttributeArr = new String[listNodeAttribute
								.size()];
						// The array keeps every column name in order, duplicates included, while
						// the map keeps one format per name, taken from the last column with that
						// name.
						Map<String, Integer> hashDisplayColumn = new HashMap<String, Integer>();

						int i = 0;
						for (java.util.Iterator iterNodeAttribute = listNodeAttribute
								.iterator(); iterNodeAttribute.hasNext(); i++) {
							Element nodeAttribute = (Element) iterNodeAttribute
									.next();
							String columnName = nodeAttribute
									.attributeValue("name");
							String format = nodeAttribute
									.attributeValue("format");
							nodeAttributeArr[i] = columnName;
							// A missing format becomes 0; a non-numeric one makes Integer.parseInt
							// throw NumberFormatException, which ends the whole conversion with no
							// result.
							hashDisplayColumn.put(columnName,
									(format != null ? Integer.parseInt(format)
											: 0));
						}

						orgProperty.setHashDisplay(hashDisplayColumn);
						orgProperty.setNodeAttributes(nodeAttributeArr);
					}

					if ("viewXml".equalsIgnoreCase(elementName)) {
						orgProperty.setViewXML(elementText);
					}

					if ("scoreCardProject".equalsIgnoreCase(elementName)) {
						orgProperty.setScoreCardProject(elementText);
					}

					if ("isSameHierarchy".equalsIgnoreCase(elementName)) {
						orgProperty.setIsSameHierarchy(elementText);
					}

					if ("isActiveEmployee".equalsIgnoreCase(elementName)) {
						// Boolean.valueOf yields true only for the text true in any letter case;
						// any other text, such as yes or 1, gives false.
						orgProperty
								.setActiveEmployeeSelected(elementValue != null ? Boolean
										.valueOf(elementValue.trim())
										.booleanValue() : false);
					}

					if ("isInActiveEmployee".equalsIgnoreCase(elementName)) {
						orgProperty
								.setInActiveEmployeeSelected(elementValue != null ? Boolean
										.valueOf(elementValue.trim())
										.booleanValue() : false);
					}

					if ("isEmployeeNodeChecked".equalsIgnoreCase(elementName)) {
						orgProperty
								.setEmployeeNodeChecked(elementValue != null ? Boolean
										.valueOf(elementValue.trim())
										.booleanValue() : false);
					}

					if ("isDepartmentNodeChecked"
							.equalsIgnoreCase(elementName)) {
						orgProperty
								.setDepartmentNodeChecked(elementValue != null ? Boolean
										.valueOf(elementValue.trim())
										.booleanValue() : false);
					}

					if ("rollOverField".equalsIgnoreCase(elementName)) {
						List<Element> listRolloverField = element
								.elements("column");
						// Parsed like nodeAttribute, with the same 0 default and parseInt failure,
						// but no separate array of names is kept.
						Map<String, Integer> hashRollover = new HashMap<String, Integer>();
						for (java.util.Iterator iterRolloverField = listRolloverField
								.iterator(); iterRolloverField.hasNext();) {
							Element rolloverField = (Element) iterRolloverField
									.next();
							String columnName = rolloverField
									.attributeValue("name");
							String format = rolloverField
									.attributeValue("format");
							hashRollover.put(columnName,
									(format != null ? Integer.parseInt(format)
											: 0));
						}

						orgProperty.setHashRollover(hashRollover);
					}

					// The fallback is used only when the text is null; any other text, even an
					// empty one, is stored trimmed, so an empty displayFormat element yields an
					// empty string.
					if ("displayFormat".equalsIgnoreCase(elementName)) {
						orgProperty
								.setDisplayFormat(elementValue != null ? elementValue
										.trim() : "oneline");
					}

					// As with displayFormat, orgChartInfo, orgChartVersion and updateDate fall
					// back to their own tag names only when the text is null.
					if ("orgChartInfo".equalsIgnoreCase(elementName)) {
						orgProperty
								.setOrgChartInfo(elementValue != null ? elementValue
										.trim() : "orgChartInfo");
					}

					if ("orgChartVersion".equalsIgnoreCase(elementName)) {
						orgProperty
								.setOrgChartVersion(elementValue != null ? elementValue
										.trim() : "orgChartVersion");
					}

					if ("updateDate".equalsIgnoreCase(elementName)) {
						orgProperty
								.setUpdateDate(elementValue != null ? elementValue
										.trim() : "updateDate");
					}
				}
			}
		}
		return orgProperty;
	}

	@Override
	public Document setDocumentObject(OrgProperty orgProp) {
		Document document = DocumentHelper.createDocument();
		Element docProperty = document.addElement("document");

		// The type attribute is tied to docid and is written only when an id is present; name and
		// description are each written only when non-null.
		if (orgProp.getOrgGUId() != null) {
			docProperty.addAttribute("docid",orgProp.getOrgGUId());
			docProperty.addAttribute("type","Organization Analysis");
		}
		if (orgProp.getOrgName() != null)
			docProperty.addAttribute("docName", orgProp.getOrgName());
		if (orgProp.getOrgDesc() != null)
			docProperty.addAttribute("docDesc", orgProp.getOrgDesc());

		// Each child element is added even when its value is null and then left without text, so
		// reading the result back gives an empty string where the object held null.
		Element hierarchyCode = docProperty.addElement("hierarchyCode");
		if (orgProp.getHierarchyCode() != null)
			hierarchyCode.addText(orgProp.getHierarchyCode());
		Element hierarchyColumn = docProperty.addElement("hierarchyColumn");
		if (orgProp.getHierarchyColumn() != null)
			hierarchyColumn.addText(orgProp.getHierarchyColumn());
		Element isStatic = docProperty.addElement("isSatic");
		if (orgProp.getIsStatic() != null)
			isStatic.addText(orgProp.getIsStatic());
		Element analysisColumnElement = docProperty.addElement("analysisColumn");

		if ((orgProp.getAnalysisColumns() != null)) {

			String[] analysisColumnArr = orgProp.getAnalysisColumns();
			// Columns are written as one column element each, in array order, which
			// getDocumentObject reads back in the same order.
			for (String column : analysisColumnArr) {
				analysisColumnElement.addElement("column").addText(column);
			}
		}
		Element dataXML = docProperty.addElement("dataXml");
		if (orgProp.getDataXML() != null)
			dataXML.addText(orgProp.getDataXML());
		Element groupingColumnElement = docProperty
				.addElement("groupingColumn");

		if ((orgProp.getGroupingColumns() != null)) {

			String[] groupingColumnArr = orgProp.getGroupingColumns();
			for (String column : groupingColumnArr) {
				groupingColumnElement.addElement("column").addText(column);
			}
		}
		Element groupingSelectionElement = docProperty
				.addElement("groupingSelection");

		if ((orgProp.getGroupingSelections() != null)) {

			String[] groupingSelectionArr = orgProp.getGroupingSelections();
			for (String selection : groupingSelectionArr) {
				groupingSelectionElement.addElement("column").addText(selection);
			}
		}
		Element measuresElement = docProperty.addElement("measures");

		if ((orgProp.getMeasures() != null)) {

			String[] measuresArr = orgProp.getMeasures();
			for (String measure : measuresArr) {
				// Reverses the measure encoding at the first !: text before it is the stat and
				// text after it the name, so sum!salary gives name=salary, stat=sum; without !
				// both attributes get the whole string.
				int delimit = measure.indexOf("!");
				String colName = null;
				String statName = null;
				if (delimit > -1) {
					colName = measure.substring(delimit + 1);
					statName = measure.substring(0, delimit);
				} else {
					colName = statName = measure;
				}

				Element measureColumn = measuresElement.addElement("column");
				measureColumn.addAttribute("name", colName);
				measureColumn.addAttribute("stat", statName);
			}
		}
		Element measureSource = docProperty.addElement("measureSource");
		if (orgProp.getMeasureSource() != null)
			measureSource.addText(orgProp.getMeasureSource());
		Element isModified = docProperty.addElement("isModified");
		if (orgProp.getIsModified() != null)
			isModified.addText(orgProp.getIsModified());
		Element nodeAttributeElement = docProperty.addElement("nodeAttribute");

		// Node attributes are written from the display map rather than the nodeAttributes array,
		// so their order follows the map's iteration and each map value must be non-null for
		// toString.
		if ((orgProp.getHashDisplay() != null)) {

			Map<String, Integer> hashNodeAttributes = orgProp.getHashDisplay();
			Set<String> nodeAttributeColumnSet = hashNodeAttributes.keySet();
			for (String nodeAttribute : nodeAttributeColumnSet) {
				Element nodeAttributeColumn = nodeAttributeElement
						.addElement("column");
				nodeAttributeColumn.addAttribute("name", nodeAttribute);
				nodeAttributeColumn.addAttribute(
						"format",
						hashNodeAttributes.get(nodeAttribute).toString());
			}
		}
		Element viewXML = docProperty.addElement("viewXml");
		if (orgProp.getViewXML() != null)
			viewXML.addText(orgProp.getViewXML());
		Element scoreCardProject = docProperty.addElement("scoreCardProject");

		if (orgProp.getScoreCardProject() != null)
			scoreCardProject.addText(orgProp.getScoreCardProject());
		Element isSameHierarchy = docProperty.addElement("isSameHierarchy");

		if (orgProp.getIsSameHierarchy() != null)
			isSameHierarchy.addText(orgProp.getIsSameHierarchy());
		// The four flags are always written as true or false, which the reader's Boolean.valueOf
		// maps back to the same values.
		docProperty.addElement("isActiveEmployee").addText(
				Boolean.valueOf(orgProp.isActiveEmployeeSelected()).toString());
		docProperty.addElement("isInActiveEmployee").addText(
				Boolean.valueOf(orgProp.isInActiveEmployeeSelected())
						.toString());
		docProperty.addElement("isEmployeeNodeChecked").addText(
				Boolean.valueOf(orgProp.isEmployeeNodeChecked()).toString());
		docProperty.addElement("isDepartmentNodeChecked")
				.addText(
						Boolean.valueOf(orgProp.isDepartmentNodeChecked())
								.toString());
		Element rollOverFieldElement = docProperty.addElement("rollOverField");

		// Written the same way as node attributes: one column per map key, with a non-null format
		// value required for every key.
		if (orgProp.getHashRollover() != null) {

			Map<String, Integer> hashRollover = orgProp.getHashRollover();
			Set<String> rolloverColumnSet = hashRollover.keySet();
			for (String rollOverField : rolloverColumnSet) {
				Element rollOverFieldColumn = rollOverFieldElement
						.addElement("column");
				rollOverFieldColumn.addAttribute("name", rollOverField);
				rollOverFieldColumn.addAttribute(
						"format",
						hashRollover.get(rollOverField).toString()

				);
			}
		}
		Element displayFormat = docProperty.addElement("displayFormat");

		// A null displayFormat leaves the element empty, and reading it back stores an empty
		// string rather than oneline.
		if (orgProp.getDisplayFormat() != null)
			displayFormat.addText(orgProp.getDisplayFormat());
		Element orgChartInfo = docProperty.addElement("orgChartInfo");

		if (orgProp.getOrgChartInfo() != null)
			orgChartInfo.addText(orgProp.getOrgChartInfo());
		Element orgChartVersion = docProperty.addElement("orgChartVersion");

		if (orgProp.getOrgChartVersion() != null)
			orgChartVersion.addText(orgProp.getOrgChartVersion());
		Element updateDate = docProperty.addElement("updateDate");

		if (orgProp.getUpdateDate() != null)
			updateDate.addText(orgProp.getUpdateDate());
		// Element order here is fixed, but getDocumentObject matches tags by name, so reordering
		// them does not change what is read back.
		return document;
	}

}
