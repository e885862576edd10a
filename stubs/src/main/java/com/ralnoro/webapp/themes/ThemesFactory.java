// Stand-in for the platform's themes factory of a web application. A theme definition is XML:
// <Theme name="..."><Template name="..." file="..."/><Image name="..." file="..." width="..." height="..."/></Theme>,
// a relative file being taken under <base URI>/themes/.
package com.ralnoro.webapp.themes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.ralnoro.services.user.UserContextInterface;

public class ThemesFactory {

	private static final String ATTRIBUTE = ThemesFactory.class.getName();

	private final Map<String, Theme> themes = new ConcurrentHashMap<String, Theme>();

	/** The factory of the web application, made on first use. */
	public static synchronized ThemesFactory getInstance(UserContextInterface user, ServletContext context) {
		ThemesFactory factory = (ThemesFactory) context.getAttribute(ATTRIBUTE);
		if (factory == null) {
			factory = new ThemesFactory();
			context.setAttribute(ATTRIBUTE, factory);
		}
		return factory;
	}

	public boolean isValidTheme(String name) {
		return themes.containsKey(name);
	}

	public Theme getTheme(String name) {
		return themes.get(name);
	}

	public void addThemeDef(InputSource in, String baseUri) throws ThemeException {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			Theme theme = new Theme();
			NodeList templates = root.getElementsByTagName("Template");
			for (int i = 0; i < templates.getLength(); i++) {
				Element template = (Element) templates.item(i);
				theme.add(template.getAttribute("name"), new Template(file(template, baseUri)));
			}
			NodeList images = root.getElementsByTagName("Image");
			for (int i = 0; i < images.getLength(); i++) {
				Element image = (Element) images.item(i);
				theme.add(image.getAttribute("name"),
						new Image(file(image, baseUri), image.getAttribute("width"), image.getAttribute("height")));
			}
			themes.put(root.getAttribute("name"), theme);
		} catch (Exception e) {
			throw new ThemeException("Cannot read the theme definition from " + baseUri, e);
		}
	}

	private static String file(Element element, String baseUri) {
		String file = element.getAttribute("file");
		return file.contains("://") ? file : baseUri + "/themes/" + file;
	}
}
