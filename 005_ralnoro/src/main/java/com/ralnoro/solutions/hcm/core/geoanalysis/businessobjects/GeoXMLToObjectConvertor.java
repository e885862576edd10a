/*
 * Maps a GeographicAnalysisContainer to a dom4j XML tree and back. setDocumentObject writes a root
 * "Document" element that carries docid and a fixed module type. It then adds one child per scalar
 * field, wrapper elements for the measure and column arrays, and one analysis-per-level element
 * per entry of the analysis map, and rejects the result once its serialized form reaches 8192
 * characters. getDocumentObject walks the root's children in document order, matches each by name
 * ignoring case, and fills a new container, collecting the per-level analyses into a fresh map
 * that it sets at the end. Blank text is read back as null, zero, false or an empty string
 * depending on the field, so a round trip does not always restore the original values.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.businessobjects;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.documents.XMLToObjectConvertorInterface;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Converts a GeographicAnalysisContainer object into the corresponding xml
 * document, and converts such an xml document back into a
 * GeographicAnalysisContainer object.
 */
public class GeoXMLToObjectConvertor implements
		XMLToObjectConvertorInterface<GeographicAnalysisContainer> {

	// Logger object.
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeoXMLToObjectConvertor.class);

	/**
	 * Returns a document with no root element when the container is null; otherwise every scalar
	 * field is written, with null strings written as empty text.
	 */
	@Override
	public Document setDocumentObject(
			GeographicAnalysisContainer geoDocumentScreen) throws HCMCoreException {

		Document document = DocumentHelper.createDocument();

		if (document != null && geoDocumentScreen != null) {

			Element root = document.addElement("Document");
			if (root != null) {
				root.addAttribute("modultype", "Geo");
				// A missing guid becomes an empty docid attribute, which getDocumentObject reads
				// back as a null guid.
				root.addAttribute("docid",
						(geoDocumentScreen.getGuid() != null) ? geoDocumentScreen.getGuid() : "");

				// Each scalar field gets one child in a fixed order, but the reader matches
				// children by name, so that order is not needed to read the document back.
				Element folderloc = root.addElement("folder-location");
				if (folderloc != null) {
					folderloc.setText((geoDocumentScreen
							.getFolderLocation() != null) ? geoDocumentScreen
							.getFolderLocation() : "");
				}

				Element docName = root.addElement("document-name");
				if (docName != null) {
					docName.setText((geoDocumentScreen.getGeoDocumentName() != null) ? geoDocumentScreen
							.getGeoDocumentName() : "");
				}

				Element docDesc = root.addElement("document-description");
				if (docDesc != null) {
					docDesc.setText((geoDocumentScreen
							.getGeoDocumentDescription() != null) ? geoDocumentScreen
							.getGeoDocumentDescription() : "");
				}

				Element mapreftable = root.addElement("map-reference-table");
				if (mapreftable != null) {
					mapreftable.setText((geoDocumentScreen
							.getMapReferenceTable() != null) ? geoDocumentScreen
							.getMapReferenceTable() : "");
				}

				Element restable = root.addElement("response-table");
				if (restable != null) {
					restable.setText((geoDocumentScreen
							.getResponseTableName() != null) ? geoDocumentScreen
							.getResponseTableName() : "");
				}

				// String.valueOf on an int never yields null, so the level is always written as
				// its decimal text, e.g. a start level of 3 becomes "3"; the same holds for
				// end-level and for the two boolean flags, which become "true" or "false".
				Element startlvl = root.addElement("start-level");
				if (startlvl != null) {
					startlvl.setText((String.valueOf(geoDocumentScreen
							.getStartMaplevel()) != null) ? String
							.valueOf(geoDocumentScreen.getStartMaplevel()) : "");
				}

				Element endlvl = root.addElement("end-level");
				if (endlvl != null) {
					endlvl.setText((String.valueOf(geoDocumentScreen
							.getEndMaplevel()) != null) ? String
							.valueOf(geoDocumentScreen.getEndMaplevel()) : "");
				}

				Element active = root.addElement("active");
				if (active != null) {
					active.setText((String.valueOf(geoDocumentScreen
							.isActive()) != null) ? String
							.valueOf(geoDocumentScreen.isActive()) : "");
				}

				Element inactive = root.addElement("in-active");
				if (inactive != null) {
					inactive.setText((String.valueOf(geoDocumentScreen
							.isInactive()) != null) ? String
							.valueOf(geoDocumentScreen.isInactive()) : "");
				}

				Element legendLabel = root.addElement("legend-label");
				if (legendLabel != null) {
					legendLabel.setText((geoDocumentScreen.getLegendName() != null) ? geoDocumentScreen
							.getLegendName() : "");
				}

				Element startcolor = root.addElement("start-color");
				if (startcolor != null) {
					startcolor.setText((geoDocumentScreen
							.getStartColor() != null) ? geoDocumentScreen
							.getStartColor() : "");
				}

				Element endcolor = root.addElement("end-color");
				if (endcolor != null) {
					endcolor.setText((geoDocumentScreen.getEndColor() != null) ? geoDocumentScreen
							.getEndColor() : "");
				}

				String[] selectedmeasures = geoDocumentScreen
						.getSelectedMeasures();

				// selected-analysis is always added, even with no measures, so a null or empty
				// measure array produces an empty element that is read back as a null array.
				Element selectedanalysiselement = root
						.addElement("selected-analysis");

				int size = selectedmeasures != null ? selectedmeasures.length
						: 0;
				{
					if (selectedanalysiselement != null) {
						for (int i = 0; i < size; i++) {

							Element columns = selectedanalysiselement
									.addElement("analysis-column");
							if (columns != null && selectedmeasures != null) {
								columns.setText(selectedmeasures[i]);
							}
						}
					}
				}

				Map<String, HCMBIPVariable[]> analysisHolder = geoDocumentScreen.getAnalysisBIPVariableHolder();
				if (analysisHolder != null) {

					/*
					 * One element per level, e.g.
					 * <analysis-per-level level-no="1">
					 *   <analysis field="..." statistics="..."></analysis>
					 * </analysis-per-level>
					 */

					for (Map.Entry<String, HCMBIPVariable[]> items : analysisHolder.entrySet()) {

						if (items != null) {
							String level = items.getKey();
							HCMBIPVariable[] variableList = items.getValue();

							Element analysis_per_level = root.addElement("analysis-per-level")
									.addAttribute("level-no", level);

							if (analysis_per_level != null && variableList != null) {
								for (HCMBIPVariable analysisVariavble : variableList) {

									if (analysisVariavble != null) {

										Element analysis = analysis_per_level
												.addElement("analysis");
										if (analysis != null) {

											analysis.addAttribute("field", analysisVariavble.getName())
													.addAttribute("statistics",	analysisVariavble.getStatisticsName());

										}
									}
								}
							}
						}
					}
				}
				
				String[] searchableColumn = geoDocumentScreen
						.getSelectedSearchableColumnms();

				// Unlike selected-analysis, searchable-columns is written only for a non-null
				// array, and null entries become empty column text.
				if (searchableColumn != null) {

					Element searchablecolumns = root
							.addElement("searchable-columns");

					size = 0;
					{
						size = searchableColumn.length;
						for (int i = 0; i < size; i++) {
							if (searchablecolumns != null) {
								Element columns = searchablecolumns
										.addElement("column");
								if (columns != null) {

									columns.setText((searchableColumn[i] != null) ? searchableColumn[i]
											: "");
								}
							}
						}
					}
				}

				String[] displayColumn = geoDocumentScreen
						.getSelectedDisplyColumnms();

				// Display columns follow the same rule as searchable columns, under their own
				// wrapper element.
				if (displayColumn != null) {

					Element displaycolumns = root
							.addElement("table-view-display-columns");

					size = 0;
					{
						size = displayColumn.length;
						for (int i = 0; i < size; i++) {
							if (displaycolumns != null) {
								Element columns = displaycolumns
										.addElement("column");
								if (columns != null) {
									columns.setText((displayColumn[i] != null) ? displayColumn[i]
											: "");
								}
							}
						}
					}
				}
				
				// Merges adjacent text nodes throughout the tree before the size check serializes
				// it.
				document.normalize();

			}
		}

		if (document != null) {

			// The limit counts characters of the whole serialized XML, declaration included; at
			// 8192 or more the method throws GeoAnalysisException instead of returning the
			// document it built.
			if (document.asXML().length() >= 8192) {
				logger.debug("Maximum size exceeded");
				throw new GeoAnalysisException("Maximum size exceeded");
			}

		}

		return document;
	}

	/**
	 * Always returns a container, empty when the document is null; only the root's direct children
	 * are inspected, and unknown element names are ignored.
	 */
	@Override
	public GeographicAnalysisContainer getDocumentObject(Document document) {

		if (logger.isDebugEnabled()) {
			logger.debug("Writing the document ....");
		}

		GeographicAnalysisContainer geoDocBean = new GeographicAnalysisContainer();

		if (document != null) {

			Element root = document.getRootElement();

			if (root != null) {

				// Id and module type are read only when the root is named Document, ignoring case,
				// and blank attributes give null; the children below are read whatever the root is
				// called.
				if (root.getName().equalsIgnoreCase("Document")) {
					geoDocBean
							.setGuid((!root.attributeValue("docid").trim()
									.equalsIgnoreCase("")) ? root.attributeValue(
									"docid").trim() : null);
					geoDocBean
							.setModuleType((!root.attributeValue("modultype")
									.trim().equalsIgnoreCase("")) ? root
									.attributeValue("modultype").trim() : null);
				}

				
				// Built fresh on each call and set on the container even when no
				// analysis-per-level element exists, so the holder is then an empty map rather
				// than null.
				HashMap<String,HCMBIPVariable[]> analysisHolder = new HashMap<>();
				Iterator itor = root.elementIterator();

				if (itor != null) {
					while (itor.hasNext()) {
						// Each child is tested against every name in turn; the tests are
						// independent, so a repeated element such as two document-name entries
						// leaves the last value.
						Element element = (Element) itor.next();
						if (element != null) {

							if (element.getName().equalsIgnoreCase(
									"folder-location")) {
								// Text is trimmed, and blank text becomes null, matching the empty
								// text the writer uses for null.
								geoDocBean
										.setFolderLocation((!element.getText()
												.trim().equalsIgnoreCase("")) ? element
												.getText().trim() : null);
							}

							if (element.getName().equalsIgnoreCase(
									"document-name")) {
								geoDocBean
										.setGeoDocumentName((!element.getText()
												.trim().equalsIgnoreCase("")) ? element
												.getText().trim() : null);
							}

							if (element.getName().equalsIgnoreCase(
									"document-description")) {
								geoDocBean
										.setGeoDocumentDescription((!element
												.getText().trim()
												.equalsIgnoreCase("")) ? element
												.getText().trim() : null);
							}

							if (element.getName().equalsIgnoreCase(
									"map-reference-table")) {
								geoDocBean
										.setMapReferenceTable((!element
												.getText().trim()
												.equalsIgnoreCase("")) ? element
												.getText().trim() : null);
							}

							if (element.getName().equalsIgnoreCase(
									"response-table")) {
								geoDocBean
										.setResponseTableName((!element
												.getText().trim()
												.equalsIgnoreCase("")) ? element
												.getText().trim() : null);
							}

							if (element.getName().equalsIgnoreCase(
									"start-level")) {
								// A blank level reads as 0; any other text goes through
								// Integer.parseInt after trimming, so " 2 " becomes 2 while "two"
								// throws NumberFormatException.
								geoDocBean
										.setStartMaplevel((!element.getText()
												.trim().equalsIgnoreCase("")) ? (Integer.parseInt(element
												.getText().trim()))
												: 0);
							}

							if (element.getName().equalsIgnoreCase("end-level")) {
								geoDocBean
										.setEndMaplevel((!element.getText()
												.trim().equalsIgnoreCase("")) ? (Integer.parseInt(element
												.getText().trim()))
												: 0);
							}

							if (element.getName().equalsIgnoreCase("active")) {
								// Boolean.parseBoolean gives true only for "true" in any letter
								// case, so blank or any other text yields false.
								geoDocBean
										.setActive((!element.getText().trim()
												.equalsIgnoreCase("")) ? (Boolean.parseBoolean(element
												.getText().trim())) : false);
							}

							if (element.getName().equalsIgnoreCase("in-active")) {
								geoDocBean
										.setInactive((!element.getText().trim()
												.equalsIgnoreCase("")) ? (Boolean.parseBoolean(element
												.getText().trim())) : false);
							}

							if (element.getName().equalsIgnoreCase(
									"legend-label")) {
								// Blank legend and colour text becomes an empty string rather than
								// null, so a null legend written as "" comes back as "".
								geoDocBean
										.setLegendName((!element.getText()
												.trim().equalsIgnoreCase("")) ? element
												.getText().trim() : "");
							}

							if (element.getName().equalsIgnoreCase(
									"start-color")) {
								geoDocBean
										.setStartColor((!element.getText()
												.trim().equalsIgnoreCase("")) ? element
												.getText().trim() : "");
							}

							if (element.getName().equalsIgnoreCase("end-color")) {
								geoDocBean
										.setEndColor((!element.getText().trim()
												.equalsIgnoreCase("")) ? element
												.getText().trim() : "");
							}

							if (element.getName().equalsIgnoreCase(
									"selected-analysis")) {

								List elementList = element.elements();
								if (elementList != null) {

									// Measure texts are copied without trimming, and zero child
									// elements leave the array null.
									int size = elementList.size();
									String[] selectedMeasures = null;
									if (size > 0) {
										selectedMeasures = new String[size];
										for (int k = 0; k < size; k++) {
											Element subElement = (Element) elementList
													.get(k);
											if (subElement != null) {
												selectedMeasures[k] = subElement
														.getText();
											}
										}
									}

									geoDocBean
											.setSelectedMeasures(selectedMeasures);
								}
							}

							// Each analysis-per-level element holds the analyses of one level.
							String level = "";
							// level and variableList are reset for every child, so an
							// analysis-per-level element with no children stores a null array
							// under its level.
							HCMBIPVariable[] variableList = null;
							if (element.getName().equalsIgnoreCase(
									"analysis-per-level")) {

								// A missing level-no yields a null key, which HashMap accepts; a
								// repeated level replaces the earlier entry.
								level = element.attributeValue("level-no");

								List elementList = element.elements();
								if (elementList != null) {

									int size = elementList.size();
									if (size > 0) {

										variableList = new HCMBIPVariable[size];

										for (int k = 0; k < size; k++) {

											Element subElement = (Element) elementList.get(k);

											if (subElement != null) {

												String name = ((subElement.attributeValue("field") != null) ? subElement.attributeValue("field"): null);

												// Missing field or statistics attributes leave a
												// null name or statistics name on the variable.
												variableList[k] = new HCMBIPVariable(name);
												variableList[k].setStatisticsName(((subElement.attributeValue("statistics") != null) ? subElement
																.attributeValue("statistics") : null));

											}
										}
									}
								}

								analysisHolder.put(level, variableList);
							}

							if (element.getName().equalsIgnoreCase(
									"searchable-columns")) {

								String[] searchableColumns = null;

								List elementList = element.elements();
								if (elementList != null) {

									int size = elementList.size();
									if (size > 0) {
										searchableColumns = new String[size];
										for (int k = 0; k < size; k++) {
											Element subElement = (Element) elementList
													.get(k);
											if (subElement != null) {
												searchableColumns[k] = subElement
														.getText();
											}
										}
									}
								}
								// Searchable and display columns follow the measure rules:
								// untrimmed text, and a null array when the wrapper has no
								// children.
								geoDocBean
										.setSelectedSearchableColumnms((searchableColumns != null) ? searchableColumns
												: null);
							}

							if (element
									.getName()
									.equalsIgnoreCase(
											"table-view-display-columns")) {

								String[] displayColumns = null;

								List elementList = element.elements();
								if (elementList != null) {

									int size = elementList.size();
									if (size > 0) {
										displayColumns = new String[size];
										for (int k = 0; k < size; k++) {
											Element subElement = (Element) elementList
													.get(k);
											if (subElement != null) {
												displayColumns[k] = subElement
														.getText();
											}
										}
									}
								}
								geoDocBean
										.setSelectedDisplyColumnms((displayColumns != null) ? displayColumns
												: null);
							}

						}
					}
				}
				
				// Set only after the loop, so every analysis-per-level element seen anywhere among
				// the children ends up in the one map.
				geoDocBean.setAnalysisBIPVariableHolder(analysisHolder);
			}
		}

		return geoDocBean;
	}

}
