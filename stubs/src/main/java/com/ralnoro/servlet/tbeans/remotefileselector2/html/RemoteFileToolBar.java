// Stand-in for the platform's toolbar of the HTML remote file selector: the components (images, ...) set on it, by name,
// written in the order they were set; its template file names their places in the platform's own toolbar page.
package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ralnoro.servlet.tbeans.form.html.Image;

public class RemoteFileToolBar implements Serializable {

	private static final long serialVersionUID = 1L;

	private String templateFileName;
	private final Map<String, Object> components = new LinkedHashMap<String, Object>();

	public void setTemplateFileName(String templateFileName) { this.templateFileName = templateFileName; }
	public void setComponent(String name, Object component) { components.put(name, component); }

	public void write(PrintWriter out) {
		out.print("<div class=\"toolbar\">");
		for (Object component : components.values()) {
			if (component instanceof Image) {
				((Image) component).write(out);
			}
		}
		out.println("</div>");
	}
}
