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

	protected String getImagesPath(boolean absolute) throws ThemeException {
		return ThemeHelper.getThemePath("IMAGE", absolute, (HttpServletRequest) pageContext.getRequest());
	}
}
