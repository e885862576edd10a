// Stand-in for the platform's feature of an HTML chart's image map: told each area drawn, it writes its markup after the map.
package com.ralnoro.servlet.tbeans.graphics.html.features;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;

public interface MapFeatureInterface {

	void add(String areaId);

	void setImageMapInfo(Object imageMapInfo);

	Object getImageMapInfo();

	void write(HttpServletRequest request, Writer out) throws IOException;
}
