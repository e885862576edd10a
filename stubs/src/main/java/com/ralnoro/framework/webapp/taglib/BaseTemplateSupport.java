// Stand-in for the platform web framework's tag that renders a theme template: each %NAME% of the template is
// filled from a dictionary.
package com.ralnoro.framework.webapp.taglib;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.collection.Dictionary;
import com.ralnoro.framework.webapp.util.ThemeHelper;
import com.ralnoro.util.SimpleTemplate2;
import com.ralnoro.webapp.themes.ThemeException;

public class BaseTemplateSupport extends UITagSupport {

	private static final long serialVersionUID = 1L;

	private String template;

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	/** The theme's template of that name, filled from the dictionary. */
	protected String applyTemplate(Dictionary dictionary, String templateName) throws ThemeException {
		String text = ThemeHelper.getTemplateText((HttpServletRequest) pageContext.getRequest(), templateName);
		return new SimpleTemplate2(text, dictionary).format();
	}

	/** The theme of the page's user, its files under the web application's /themes. */
	protected com.ralnoro.framework.themes.client.Theme getTheme() {
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		String name = ThemeHelper.getThemeName(request);
		return new com.ralnoro.framework.themes.client.Theme(name, request.getContextPath() + "/themes/" + name);
	}

	protected String getImagesPath(boolean absolute) throws ThemeException {
		return ThemeHelper.getThemePath("IMAGE", absolute, (HttpServletRequest) pageContext.getRequest());
	}
}
