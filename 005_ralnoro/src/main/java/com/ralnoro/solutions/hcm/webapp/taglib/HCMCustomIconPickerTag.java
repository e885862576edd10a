package com.ralnoro.solutions.hcm.webapp.taglib;

import com.ralnoro.framework.themes.client.Image;
import com.ralnoro.framework.webapp.helpers.ThemeHelper;
import com.ralnoro.framework.webapp.taglib.BaseTemplateSupport;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.html.ImagePicker;
import com.ralnoro.servlet.tbeans.models.Item;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.log4j.Logger;

/**
 * HCMCustomIconPickerTag
 * 
 * Writes an image picker whose icons are listed in the icons.config files of
 * the configured directories below the base path. If no default icon is set,
 * the first icon found is used.
 */
public class HCMCustomIconPickerTag extends BaseTemplateSupport {
	/*
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 866012653272314319L;


	/**
	 * Default Logger
	 */
	private static final Logger logger = Logger.getLogger(HCMCustomIconPickerTag.class);

	/*
	 * Set the default template for the Custom Icon Picker
	 */
	private static final String DEFAULT_TEMPLATE = "custom_icon_picker";

	/*
	 * Comma separated directory names to search
	 */
	private String directories;

	/*
	 * Name of object
	 */
	private String name;

	/*
	 * defaultIcon path from the base
	 */
	private String defaultIcon;

	/*
	 * First icon found by the latest model build, used when no defaultIcon is set
	 */
	private String firstIcon;

	/*
	 * This is the image name for the launcher icon
	 */
	private String iconImage = "icon_image";

	/*
	 * A path corresponding to the base of modifiable path
	 */
	private String base = "/images/";

	/*
	 * List that translates directories names to directories list
	 */
	private List<String> directoryList;

	public HCMCustomIconPickerTag() {
		super();
		// The template is set in the constructor, so a template attribute on the tag can still
		// replace it.
		setTemplate(DEFAULT_TEMPLATE);
	}

	/**
	 * Process the beginning of the tag
	 */
	@Override
	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

		ImagePicker picker = new ImagePicker();
		picker.setLocale(getUserLocale());
		picker.setRequest(request);

		/*
		 * create model
		 */
		List model = getModel();
		picker.setModel(model);

		// Preview picked icon
		StyleInfo colorPreviewCell = new StyleInfo("pickedIconCell");
		picker.getStyleMap().put("PALETTE_PREVIEW_CELL", colorPreviewCell);

		// Palette container
		StyleInfo container = new StyleInfo("");
		picker.getStyleMap().put("PALETTE_CONTAINER", container);

		/*
		 * Launch image
		 */
		Image img = ThemeHelper.getImageFile(getTheme(), this.iconImage);
		String image = img.getFile();
		// Only the file name after the last slash is used, e.g. "a/b/icon.gif" gives "icon.gif".
		picker.setLaunchImage(image.substring(image.lastIndexOf("/") + 1));
		// getModel has already run, so the default here is either the one set on the tag or the
		// first icon found.
		picker.setDefaultValue(getDefaultImage());

		if (null != name && name.trim().length() != 0) {
			picker.setId(name);
		}

		try {
			picker.write(out);
		} catch (IOException ioe) {
			throw new JspException(ioe);
		}
		return SKIP_BODY;
	}

	/**
	 * getDirectoryList is null unless setDirectories was called, so this throws
	 * NullPointerException without a directories attribute.
	 */
	private List getModel() throws JspException {
		List<String> l = new ArrayList<String>();

		Iterator<String> it = getDirectoryList().iterator();
		while (it.hasNext()) {
			String next = it.next();
			l.addAll(readTokens(next));
		}

		List<Item> model = new ArrayList<Item>();
		Iterator<String> it1 = l.iterator();
		while (it1.hasNext()) {
			String next = it1.next();
			Item item = new Item(next, next);
			model.add(item);
		}
		// Use the first icon as default if the user has not set one
		this.firstIcon = l.isEmpty() ? null : l.get(0);

		return model;
	}

	private List readTokens(String next) throws JspException {
		List l = new ArrayList();

		ServletContext context = pageContext.getServletContext();

		// Set the base directory
		String baseDirectory = getBase();

		// See if we are looking for the base directory
		if ("<base>".equals(next)) {
			// Look for the current directory
			next = "";
			// Chop off the trailing '/'
			baseDirectory = baseDirectory.substring(0, baseDirectory.length() - 1);
		}
		InputStream is = null;
		try {
			// Configuration file name is icons.config
			is = context.getResourceAsStream(baseDirectory + next + "/icons.config");
			// A directory without icons.config adds nothing and raises no error.
			if (null != is) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				StreamTokenizer tokens = new StreamTokenizer(reader);
				// Every printable ASCII character counts as part of a word, so file names with
				// dots or dashes come through as one token; only whitespace separates entries.
				tokens.wordChars(32, 126);
				List<String> list = new ArrayList<String>();
				try {
					int type;
					String urlBase = baseDirectory;
					// Icon URLs are built without the leading slash.
					if (urlBase.startsWith("/"))
						urlBase = urlBase.substring(1);
					while ((type = tokens.nextToken()) != -1) {
						switch (type) {
							case StreamTokenizer.TT_EOL:
								break;
							// Entries parsed as numbers are logged and skipped rather than shown
							// as icons.
							case StreamTokenizer.TT_NUMBER:
								logger.error("Unable to parse numerical images");
								break;
							case StreamTokenizer.TT_WORD:
								// Example: base "/images/", directory "x", token "a.gif" gives
								// "images/x/a.gif"; with "<base>" it gives "images/a.gif".
								list.add(urlBase + next + "/" + tokens.sval);
								break;
						}
					} // while reading tokens
				} catch (IOException ioe) {
					throw new JspException(ioe);
				}
				if (list.size() > 0)
					l.addAll(list);
			}
		} finally {
			// Closing the stream is best effort, so a close failure never hides the result or an
			// earlier exception.
			try {
				if (null != is) {
					is.close();
				}
			} catch (IOException ioe) {
				logger.warn("Unable to close file handle for CustomIconPicker.");
			}
		}
		return l;
	}

	/**
	 * Get the base
	 * 
	 * @return A String that represents the base directory.
	 */
	public String getBase() {
		// The trailing slash is added on read, so directory names can be appended straight to the
		// base.
		return this.base.endsWith("/") ? this.base : this.base + "/";
	}

	/**
	 * Set the base for the CustomIconPicker
	 * 
	 * @param value
	 *            A String that represents the base directory.
	 */
	public void setBase(String value) {
		this.base = value;
		// A leading slash is enforced because ServletContext resource paths must start with "/". A
		// null value throws NullPointerException.
		if (!this.base.startsWith("/"))
			this.base = "/" + base;
	}

	/**
	 * Get the list of directory names
	 * 
	 * @return a String that represents a comma separated list of directory
	 *         names.
	 */
	public String getDirectories() {
		return this.directories;
	}

	/**
	 * Set the directories.
	 * 
	 * @param directoryNames
	 *            the values as comma separated String list of directory names.
	 */
	public void setDirectories(String directoryNames) {
		this.directoryList = new ArrayList<String>();
		this.directories = directoryNames;

		// Process the string of comma separated directory names
		String[] dirs = this.directories.split(",");
		// Names are not trimmed, so "a, b" looks for the directory " b". The list has a fixed
		// size, so adding or removing entries fails.
		this.directoryList = Arrays.asList(dirs);
	}

	/**
	 * Get the list of directory names
	 * 
	 * @return List<String> - A list containing a list of directory names.
	 */
	public List<String> getDirectoryList() {
		return this.directoryList;
	}

	/**
	 * Get the name of the Object.
	 * 
	 * @return a String that identifies the id of the object.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name of the object
	 * 
	 * @param value
	 *            -The string that defines the object.
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Get the name of the icon image.
	 * 
	 * @return The name of the launcher icon image of the image picker.
	 */
	public String getIconImage() {
		return this.iconImage;
	}

	/**
	 * Set the name of the icon image.
	 * 
	 * @param image
	 *            - The string that identifies the image for the icon.
	 */
	public void setIconImage(String image) {
		this.iconImage = image;
	}

	/**
	 * Get the name of the default icon from the list of icons for custom icon
	 * picking. The icon is relative to the base.
	 * 
	 * @return the icon.
	 */
	public String getDefaultIcon() {
		return this.defaultIcon;
	}

	/**
	 * Set the name of the default icon.
	 * 
	 * @param icon
	 *            The String representation of the icon.
	 */
	public void setDefaultIcon(String icon) {
		this.defaultIcon = icon;
	}

	/**
	 * Get the current image that is the default.
	 * 
	 * @return The icon text that defines the image that is the default for the
	 *         icon picker.
	 */
	public String getDefaultImage() {
		return null != getDefaultIcon() ? getDefaultIcon() : this.firstIcon;
	}
}
