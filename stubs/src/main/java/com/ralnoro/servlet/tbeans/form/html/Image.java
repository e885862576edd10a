// Stand-in for the platform's HTML image bean: an image of its file, with its alternate text and click script, inside or outside a form.
package com.ralnoro.servlet.tbeans.form.html;

import java.io.PrintWriter;
import java.io.Serializable;

public class Image implements Serializable {

	private static final long serialVersionUID = 1L;

	private String image;
	private String onClick;
	private boolean useAsFormElement = true;
	private String alternateText = "";

	public void setImage(String image) { this.image = image; }
	public void setOnClick(String onClick) { this.onClick = onClick; }
	public void setUseAsFormElement(boolean useAsFormElement) { this.useAsFormElement = useAsFormElement; }
	public void setAlternateText(String alternateText) { this.alternateText = alternateText; }

	public void write(PrintWriter out) {
		String alt = String.valueOf(alternateText).replace("&", "&amp;").replace("\"", "&quot;");
		out.print("<img src=\"" + image + "\" alt=\"" + alt + "\" title=\"" + alt + "\""
				+ (onClick == null ? "" : " onclick=\"" + onClick.replace("\"", "&quot;") + "\"") + "/>");
	}
}
