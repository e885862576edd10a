// Stand-in for the platform's HTML map chart bean: beside the chart, its drill actions, tool tips and the features of its image map.
package com.ralnoro.servlet.tbeans.graphics.html;

import java.util.ArrayList;
import java.util.List;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.graphics.components.mapchart.MapChartModel;
import com.ralnoro.graphics.components.mapchart.MapChartTableDataModel;
import com.ralnoro.servlet.tbeans.graphics.html.features.MapFeatureInterface;

public class MapChart extends Chart<MapChartModel, MapChartTableDataModel> {

	private static final long serialVersionUID = 1L;

	private HttpActionProvider actionProvider;
	private boolean allActionsVisible;
	private boolean toolTipEnabled = true;
	private final List<MapFeatureInterface> features = new ArrayList<MapFeatureInterface>();

	public MapChart(MapChartTableDataModel dataModel) {
		super(new MapChartModel(), dataModel);
	}

	public HttpActionProvider getActionProvider() { return actionProvider; }
	public void setActionProvider(HttpActionProvider actionProvider) { this.actionProvider = actionProvider; }
	public boolean isAllActionsVisible() { return allActionsVisible; }
	public void setAllActionsVisible(boolean visible) { this.allActionsVisible = visible; }
	public boolean isToolTipEnabled() { return toolTipEnabled; }
	public void setToolTipEnabled(boolean enabled) { this.toolTipEnabled = enabled; }
	public List<MapFeatureInterface> getFeatures() { return features; }
	public void addFeature(MapFeatureInterface feature) { features.add(feature); }
}
