// Stand-in for the platform's HTML image picker bean: a field of its id holding the image chosen (its default
// value first), the image that opens the palette, and the palette of the images of its model.
package com.ralnoro.servlet.tbeans.html;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.models.Item;

public class ImagePicker implements Serializable {

	private static final long serialVersionUID = 1L;

	private Locale locale;
	private transient HttpServletRequest request;
	private List<?> model = new ArrayList<Object>();
	private final Map<String, StyleInfo> styleMap = new HashMap<String, StyleInfo>();
	private String launchImage;
	private String defaultValue = "";
	private String id = "imagePicker";

	public void setLocale(Locale locale) { this.locale = locale; }
	public void setRequest(HttpServletRequest request) { this.request = request; }
	public void setModel(List<?> model) { this.model = model; }
	/** The styles of its parts by name (PALETTE_CONTAINER, PALETTE_PREVIEW_CELL). */
	public Map<String, StyleInfo> getStyleMap() { return styleMap; }
	public void setLaunchImage(String launchImage) { this.launchImage = launchImage; }
	public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
	public void setId(String id) { this.id = id; }

	private String styleClass(String part) {
		StyleInfo style = styleMap.get(part);
		return style == null || style.getClassid() == null ? "" : " class=\"" + style.getClassid() + "\"";
	}

	/** The images are relative to the web application (its context path first). */
	public void write(Writer out) throws IOException {
		String base = request == null ? "" : request.getContextPath() + "/";
		out.write("<div id=\"" + id + "_palette\"" + styleClass("PALETTE_CONTAINER") + ">\n");
		out.write("<input type=\"hidden\" name=\"" + id + "\" value=\"" + defaultValue + "\"/>\n");
		out.write("<span" + styleClass("PALETTE_PREVIEW_CELL") + "><img src=\"" + base + defaultValue + "\" alt=\"\"/></span>");
		out.write("<img src=\"" + base + "images/" + launchImage + "\" alt=\"\"/>\n");
		for (Object each : model) {
			Item item = (Item) each;
			out.write("<img src=\"" + base + item.getValue() + "\" title=\"" + item.getText() + "\" onclick=\"document.getElementsByName('" + id
					+ "')[0].value='" + item.getValue() + "'\"/>\n");
		}
		out.write("</div>\n");
	}
}
