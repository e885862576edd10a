/*
 * Emits client-side JavaScript and tooltip markup for the areas of a chart image map. A caller
 * registers area ids with add, sets the image map info, then calls write. write first writes the
 * DOJO include. It then writes a script whose init function hooks mouseover and mouseout handlers
 * onto every registered area. Finally, for each area it gathers formatted data-tip values,
 * data-tip and category labels, category values and the response value from the matching value
 * zone, and hands them to HCMGeoWebUtil.getToolTipCode.
 */
package com.ralnoro.solutions.hcm.webapp.geoanalysis.feature;

import com.ralnoro.graphics.components.ChartValueZone;
import com.ralnoro.graphics.components.ValueList;
import com.ralnoro.graphics.components.Variable;
import com.ralnoro.graphics.components.VariableList;
import com.ralnoro.graphics.util.cell.ChartImageMapInfo2;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.servlet.tbeans.graphics.html.features.MapFeatureInterface;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.FormatsUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class GraphToolTipFeature implements MapFeatureInterface {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(GraphToolTipFeature.class.getName());

	/**
	 * Held as Object, but write casts it to ChartImageMapInfo2, so a value of any other type makes
	 * write throw ClassCastException.
	 */
	private Object imageMapInfo;

	private BaseGraph baseGraph;

	/**
	 * Kept in the order of add calls; write pairs entry i with value zone i, so ids must follow
	 * the chart's value zone order.
	 */
	private List<String> areaIdList = new ArrayList<String>();

	/**
	 * Passed to FormatsUtility with each data-tip column name to choose that column's display
	 * format.
	 */
	private String tableName = "";

	public GraphToolTipFeature(BaseGraph baseGraph, String tableName) {
		setBaseGraph(baseGraph);
		this.tableName = tableName;
	}

	private BaseGraph getBaseGraph() {
		return baseGraph;
	}

	private void setBaseGraph(BaseGraph baseGraph) {
		this.baseGraph = baseGraph;
	}

	public Object getImageMapInfo() {
		return imageMapInfo;
	}

	public void setImageMapInfo(Object imageMapInfo) {
		this.imageMapInfo = imageMapInfo;
	}

	public void write(HttpServletRequest request, Writer out) throws IOException {
		JavaScriptIncludeHandler.writeIncludes(out, "DOJO", request);
		String line_separator = System.getProperty("line.separator");

		ChartValueZone[] valueZoneArray = null;
		ChartImageMapInfo2 chartImageInfo = ((ChartImageMapInfo2) imageMapInfo);
		// Returns after the DOJO include is already written, and without clearing areaIdList, so
		// the ids are still there for a later call.
		if (chartImageInfo == null) {
			return;
		}
		valueZoneArray = chartImageInfo.getDataElementValueZones();

		// With no value zones, neither script nor tooltips are written and the registered ids are
		// kept.
		if (valueZoneArray != null && valueZoneArray.length > 0) {

			out.write(JavaScriptIncludeHandler.getStartScript());

			out.write("dojo.require(\"dojo.event.*\");");
			out.write(line_separator);
			// The call comes before the declaration of init, which works because JavaScript hoists
			// function declarations.
			out.write("init();");
			out.write(line_separator);
			out.write("function init()");
			out.write(line_separator);
			out.write("{");
			out.write(line_separator);

			VariableList dataTipVariableList = chartImageInfo.getDataTipVariableList();
			VariableList categoryVariableList = chartImageInfo.getCategoryVariableList();
			VariableList responseTitleList = chartImageInfo.getResponseVariableList();
			List<Variable> categoryArrayList = null;
			if (categoryVariableList != null) {
				categoryArrayList = categoryVariableList.asArrayList();
			}
			List<Variable> dataTipArrayList = null;
			if (dataTipVariableList != null) {
				dataTipArrayList = dataTipVariableList.asArrayList();
			}

			int areaIdSize = areaIdList.size();
			String areaId = null;
			//Iterate through areaIdList
			for (int i = 0; i < areaIdSize; i++) {
				// For area "a1" this yields "a1_areaId", the same id later given to
				// getToolTipCode, so the handlers and the tooltip refer to one element.
				areaId = areaIdList.get(i) + "_areaId";
				//Attach onmouseover method
				out.write("dojo.event.connect(");
				// Written without quotes, so the area id must itself be a valid JavaScript
				// expression in the page.
				out.write(areaIdList.get(i));
				out.write(", \"onmouseover\", function(){javaScript:areaMouseOver('");
				out.write(areaId);
				out.write("');});");
				out.write(line_separator);
				//Attach onmouseout method
				out.write("dojo.event.connect(");
				out.write(areaIdList.get(i));
				out.write(", \"onmouseout\", function(){javaScript:areaMouseOut('");
				out.write(areaId);
				out.write("');});");
				out.write(line_separator);
			}
			out.write("}");
			out.write(line_separator);
			out.write(JavaScriptIncludeHandler.getEndScript());

			// Declared outside the loop, so a zone without a data-tip value gets the list built
			// for the previous area, or null for the first area.
			List<String> dataTipValueList = null;
			for (int i = 0; i < areaIdSize; i++) {
				//Get the datatip value for specified areaId
				ValueList valueList = valueZoneArray[i].getDataTipValue();
				String formattedValue = null;
				String unFormattedValue = null;
				String columnName = null;
				if (valueList != null) {
					// count indexes dataTipArrayList in step with the ValueList nodes, so node k
					// is formatted with the column of data-tip variable k.
					int count = 0;
					dataTipValueList = new ArrayList<String>();
					//Iterate to get all values against given areaId
					unFormattedValue = valueList.getUnformattedValue() + "";
					formattedValue = unFormattedValue;
					if (dataTipArrayList.size() > count) {
						columnName = dataTipArrayList.get(count).getColumnName();
						// A format failure is logged and the raw string is shown instead, so one
						// bad column never stops the tooltip.
						try {
							formattedValue = FormatsUtility.formatSingleValue(tableName, columnName, unFormattedValue);
						} catch (HCMConfigurationException e) {
							logger.error("HCMConfigurationException occured while applying format." + e);
							formattedValue = unFormattedValue;
						} catch (HCMCoreException e) {
							logger.error("HCMCoreException occured while applying format." + e);
							formattedValue = unFormattedValue;
						}
					}
					if (formattedValue != null) {
						dataTipValueList.add(formattedValue);
					}
					// Example: three nodes and two data-tip variables give values formatted with
					// columns 0 and 1, then the third value as the raw string.
					while ((valueList = valueList.getNext()) != null) {
						count++;
						//Get the variable value from Next ValueList node
						unFormattedValue = valueList.getUnformattedValue() + "";
						formattedValue = unFormattedValue;
						if (dataTipArrayList.size() > count) {
							columnName = dataTipArrayList.get(count).getColumnName();
							try {
								formattedValue = FormatsUtility.formatSingleValue(tableName, columnName, unFormattedValue);
							} catch (HCMConfigurationException e) {
								logger.error("HCMConfigurationException occured while applying format." + e);
								formattedValue = unFormattedValue;
							} catch (HCMCoreException e) {
								logger.error("HCMCoreException occured while applying format." + e);
								formattedValue = unFormattedValue;
							}
						}
						dataTipValueList.add(formattedValue);
					}

				}

				// Labels follow data-tip variable order and are matched to the values by position.
				List dataTipLabelList = null;
				//Prepare variableList, variable name of the datatip variable 
				if (dataTipArrayList != null) {
					int datatipSize = dataTipArrayList.size();
					dataTipLabelList = new ArrayList();
					for (int j = 0; j < datatipSize; j++) {
						dataTipLabelList.add(dataTipArrayList.get(j).getLabel());
					}
				}

				//Prepare variableList, variable name of the category variable
				List categoryLabelList = null;
				if (categoryArrayList != null) {
					int categorySize = categoryArrayList.size();
					categoryLabelList = new ArrayList();
					for (int k = 0; k < categorySize; k++) {
						categoryLabelList.add(categoryArrayList.get(k).getLabel());
					}
				}

				//Prepare list, value of the category variable against given areaId 
				List<String> categoryList = null;
				ValueList categoryValueList = valueZoneArray[i].getCategoryValue();
				if (categoryValueList != null) {
					categoryList = new ArrayList<String>();
					// Only the first category node is skipped when its formatted value is null;
					// later nodes are added even when null.
					String category = categoryValueList.getFormattedValue();
					if (category != null) {
						categoryList.add(category);
					}

					while ((categoryValueList = categoryValueList.getNext()) != null) {
						category = categoryValueList.getFormattedValue();
						categoryList.add(category);
					}

				}
				
				String responseTitle = null;
				String responseValue = null;
				//Get the response value against given areaId
				ValueList responseValueList = valueZoneArray[i].getResponseValue();
				// The title is read only when the zone has a response value, and it is the label
				// of the whole response variable list.
				if (responseValueList != null) {
					responseValue = responseValueList.getFormattedValue();
					if (responseTitleList != null) {
						responseTitle = responseTitleList.getLabel();
					}
				}

				//Write tool tip code
				out.write(HCMGeoWebUtil.getToolTipCode(areaIdList.get(i) + "_areaId", dataTipValueList, dataTipLabelList, categoryLabelList, categoryList,responseTitle, responseValue));
			}
			//Clear areaIdList 
			areaIdList.clear();
		}
	}

	/**
	 * Appends without a duplicate check; a repeated id gets its own handlers and is paired with
	 * its own value zone index.
	 */
	public void add(String areaId) {
		areaIdList.add(areaId);

	}

}
