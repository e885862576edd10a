// Stand-in for the platform's table row renderer: the style of the rows it is set on.
package com.ralnoro.servlet.tbeans.tableview.html;

import java.io.Serializable;

import com.ralnoro.servlet.tbeans.StyleInfo;

public class DefaultTableRowRenderer implements Serializable {

	private static final long serialVersionUID = 1L;

	private StyleInfo styleInfo;

	public StyleInfo getStyleInfo() { return styleInfo; }
	public void setStyleInfo(StyleInfo styleInfo) { this.styleInfo = styleInfo; }
}
