// Stand-in for the platform's HTML image renderer of a table cell: an image (its source, id and alternate text), a link when it has a URL.
package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.util.transforms.TransformException;

public class CellContentsImageRenderer extends CellContentsLabelRenderer {

	private static final long serialVersionUID = 1L;

	private boolean useAsFormElement;

	private String url;

	private String id;

	private String alternateText;

	private String image;

	public void setUseAsFormElement(boolean useAsFormElement) {
		this.useAsFormElement = useAsFormElement;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAlternateText(String alternateText) {
		this.alternateText = alternateText;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/** The image (an input image when used as a form element) of the source that the transform of the cell's value sets. */
	public String getHTML() throws TransformException {
		super.getHTML();
		String img = "<" + (useAsFormElement ? "input type=\"image\"" : "img") + (id == null ? "" : " id=\"" + id + "\"") + " src=\"" + image + "\""
				+ (alternateText == null ? "" : " alt=\"" + alternateText + "\"") + "/>";
		return url == null ? img : "<a href=\"" + url + "\">" + img + "</a>";
	}
}
