// Stand-in for the platform's HTML label renderer of a table cell: the cell's value, through the input transform when one is set, as
// (HTML-encoded unless told otherwise) text in a span of the style's class.
package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.webapp.holders.RequestHolder;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.io.Serializable;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class CellContentsLabelRenderer implements TableCellContentsRenderer, TransformationInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private boolean encodeText = true;

	private TransformInterface inputTransform;

	private StyleInfo styleInfo = new StyleInfo();

	private Object value;

	public void setEncodeText(boolean encodeText) {
		this.encodeText = encodeText;
	}

	public void setInputTransform(TransformInterface inputTransform) {
		this.inputTransform = inputTransform;
	}

	public StyleInfo getStyleInfo() {
		return styleInfo;
	}

	public void setStyleInfo(StyleInfo styleInfo) {
		this.styleInfo = styleInfo;
	}

	public TransformationInterface getCellContentsRendererComponent(AbstractBaseTableView viewer, Object value, ActionList actions) {
		this.value = value;
		return this;
	}

	public TransformationInterface getCellContentsEditorComponent(AbstractBaseTableView viewer, Object value, String name, ActionList actions) {
		return getCellContentsRendererComponent(viewer, value, actions);
	}

	public String getHTML() throws TransformException {
		Object shown = inputTransform == null ? value : inputTransform.transform(value);
		String text = String.valueOf(shown);
		if (encodeText) {
			text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
		}
		String html = styleInfo.getClassid() == null ? "<span>" + text + "</span>" : "<span class=\"" + styleInfo.getClassid() + "\">" + text + "</span>";
		cleanUpResources();
		return html;
	}

	/** Forgets the cell once it is shown. */
	public void cleanUpResources() {
		value = null;
	}

	protected HttpServletRequest getRequest() {
		return (HttpServletRequest) RequestHolder.getRequest();
	}

	protected Locale getLocale() {
		return LocaleHolder.getLocale();
	}
}
