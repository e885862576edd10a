package com.ralnoro.solutions.hcm.webapp.taglib;

import com.ralnoro.collection.Dictionary;
import com.ralnoro.framework.themes.client.Theme;
import com.ralnoro.framework.themes.client.ThemeException;
import com.ralnoro.framework.webapp.helpers.ThemeHelper;
import com.ralnoro.framework.webapp.i18n.RB;
import com.ralnoro.framework.webapp.taglib.BaseTextElement;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

/**
 * This custom-tag generates Section View headings.
 */
public class HCMCustomSectionViewTag extends BaseTextElement {

	// ---------------------------------------------------- Constants
	private static final long serialVersionUID = 1L;

	private static final String IMG_SHOW = "IMG_SHOW";

	private static final String IMG_HIDE = "IMG_HIDE";

	private static final String IMG_SHOW_ALT = "IMG_SHOW_ALT";

	private static final String IMG_HIDE_ALT = "IMG_HIDE_ALT";

	private static final String HEADING = "HEADING";

	private static final String DIV_NAME = "DIV_NAME";

	private static final String BUTTON_NAME = "BUTTON_NAME";

	private static final String SECTION_STYLE = "SECTION_STYLE";

	private static final String DIV_SECTION = "sas_ui_section_";

	// ---------------------------------------------------- Instance data

	/** Template to use to generate the rendered output. May override */
	protected String DEFAULT_TEMPLATE = "section_view";

	private String imgShow = "section_show";

	private String imgHide = "section_hide";

	private String sectionStyleClass = "sectionViewDefaultBackground";

	// -- tag specific properties. setters/getters defined below
	private String name = null; // Unique identifier for the heading
	private String displayName = null; // Name to display for heading
	private String width = "95%";
	private boolean displayed = false;

	/**
	 * Gets the name for this section
	 * 
	 * @return The name for this section
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name for this section. This defines the section label for
	 * resource bundle lookup, as well as the unique name for associating
	 * resources.
	 * 
	 * @param name
	 *            The name for this section
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the displayName for this section
	 * 
	 * @return The display name for this section
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the display name for this section. This defines the name to be
	 * displayed. If displayName is null, the name is used as the section label
	 * for resource bundle lookup.
	 * 
	 * @param displayName
	 *            The display name for this section
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Gets the name of the button image used to hide a section
	 * 
	 * @return The file name of the image to use for hiding a section
	 */
	public String getImgHide() {
		return imgHide;
	}

	/**
	 * Gets the name of the button image used to show a section
	 * 
	 * @return The file name of the image to use for showing a section
	 */
	public String getImgShow() {
		return imgShow;
	}

	/**
	 * Sets the name of the button image used to hide a section. The image is
	 * resolved against the current Theme.
	 * 
	 * @param img
	 *            The file name of the image to use for hiding a section
	 */
	public void setImgHide(String img) {
		imgHide = img;
	}

	/**
	 * Sets the name of the button image used to show a section. The image is
	 * resolved against the current Theme.
	 * 
	 * @param img
	 *            The file name of the image to use for showing a section
	 */
	public void setImgShow(String img) {
		imgShow = img;
	}

	/**
	 * Gets the name of the CSS class to use for the section data
	 * 
	 * @return The name of the CSS class used to style the section data
	 */
	public String getSectionStyleClass() {
		return sectionStyleClass;
	}

	/**
	 * Sets the name of the CSS class used to style the section data.
	 * 
	 * @param style
	 *            The name of the CSS class to use for the section data
	 */
	public void setSectionStyleClass(String style) {
		sectionStyleClass = style;
	}

	/**
	 * Gets the width of the table displaying the Section View
	 * 
	 * @return The width of the table
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * Sets the width of the table displaying the Section View. Defaults to 95%.
	 * 
	 * @param wid
	 *            The width of the table
	 */
	public void setWidth(String wid) {
		width = wid;
	}

	/**
	 * Sets whether the section should be shown by default.
	 */
	public void setDisplayed(boolean flag) {
		displayed = flag;
	}

	/**
	 * Checks if the section is visible, either by default or because the
	 * request carries a "true" hidden-field parameter or attribute for it.
	 * 
	 * @return true if section is visible
	 */
	public boolean isDisplayed() {
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		// This parameter name must match INPUT_NAME in doStartTag, which is divid + "_hidden".
		// Renaming one without the other stops a section from reopening after submit.
		String parameter = request.getParameter(getDivID() + "_hidden");
		String attribute = (String) request.getAttribute(getDivID());
		// A section counts as shown if any one source says so. Only the exact string "true"
		// counts, so "TRUE" or "1" leave it hidden unless the displayed attribute was set. The
		// request parameter comes from the hidden input the template names INPUT_NAME, which is
		// how the open state is carried across a form post.
		return displayed || "true".equals(parameter) || "true".equals(attribute);
	}

	// ---------------------------------------------------- Tag methods
	/**
	 * Start the section view with the heading, and hide button. Write div tags
	 * for displaying the body
	 */
	public int doStartTag() throws JspException {

		// invoke parent to initialize the parent context info
		super.doStartTag();

		// Get Output Writer
		JspWriter out = pageContext.getOut();

		try {
			Theme theme = getTheme();
			// An explicit display name wins. Otherwise the heading text is looked up under the key
			// built by getResourceKeyName.
			String heading = ((getDisplayName() != null) ? getDisplayName() : this.getTextFromResource(getResourceKeyName()));
			// The id is computed once so the script function, the template keys and the body div
			// all refer to the same element.
			String divid = getDivID(); 
			String showImage = ThemeHelper.getImagePath(theme, getImgShow());
			String hideImage = ThemeHelper.getImagePath(theme, getImgHide());
			Locale locale = this.getUserLocale();
			String showAlt = RB.formatString("SectionViewTag.show.section.fmt.txt", locale, heading);
			String hideAlt = RB.formatString("SectionViewTag.hide.section.fmt.txt", locale, heading);

			Dictionary dict = new Dictionary();

			dict.set(IMG_SHOW, showImage);
			dict.set(IMG_HIDE, hideImage);
			dict.set(IMG_SHOW_ALT, showAlt);
			dict.set(IMG_HIDE_ALT, hideAlt);
			// keep the section open
			if (this.isDisplayed())
				dict.set("SHOW_IT", "true");

			dict.set(HEADING, heading);
			dict.set(DIV_NAME, divid);
			// These derived names are read back by isDisplayed and used by the template. Their
			// suffixes must stay in step with getDivID and the hidden-field lookup.
			dict.set("INPUT_NAME", divid + "_hidden");
			dict.set(BUTTON_NAME, divid + "_btn");
			dict.set(SECTION_STYLE, getSectionStyleClass());

			// Set up window status and image paths
			dict.set("WINDOW_STATUS", HcmWebUtil.escapeSpecialCharacters(RB.formatString("SectionViewTag.window.status.fmt.txt", locale, heading)));
			dict.set("IMAGE_PATH", this.getImagesPath(true));
			dict.set("STYLE", this.getStyleClass());

			out.println("<!-- " + heading + " Section View -->");
			out.println("<script type=\"text/javascript\">");
			// The function name embeds the div id, so each section on a page gets its own
			// function. For example, a name of "emp.info" gives
			// setImagesFor_sas_ui_section_emp_info.
			out.println("function setImagesFor_" + divid + "(){");
			out.println("   showImg.src=\"" + showImage + "\";hideImg.src=\"" + hideImage + "\"; ");
			out.println("   showAlt=\"" + showAlt + "\"; " + " hideAlt=\"" + hideAlt + "\"; }");
			out.println("</script>");
			out.println("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"" + this.getWidth() + "\" class=\"sectionView\">");
			out.println("<tr>");
			out.println("<td>");

			out.println(this.applyTemplate(dict, DEFAULT_TEMPLATE));

			out.println("</td></tr>");
			out
					.println("<tr><td>");
			// Visibility uses the same rule that set SHOW_IT, so the template and the div agree on
			// whether the section starts open.
			out
					.println("<div id=\"" + divid + "\" class=\"" + this.getSectionStyleClass() + "\" style=\"display:"
							+ (this.isDisplayed() ? "block" : "none") + "\">");
		} catch (ThemeException te) {
			throw new JspException("SectionViewTag " + te.getMessage(), te);
		} catch (IOException e) {
			throw new JspException("SectionViewTag " + e.getMessage());
		}

		// The tag body is written straight into the div opened above. doEndTag must close that
		// div, the cell and the table, in that order.
		return EVAL_BODY_INCLUDE;
	}// end startTag

	/**
	 * Write the end div tag for hiding the body
	 */
	public int doEndTag() throws JspException {
		// Get Output Writer

		JspWriter out = pageContext.getOut();

		try {
			out.println("</div><!-- " + this.getDivID() + " -->");
			out.println("</td></tr>");
			out.println("</table>");
		} catch (IOException e) {
			throw new JspException("SectionViewTag " + e.getMessage());
		}

		// reset tag state
		this.release();
		// The attributes set for this section are reset after the closing markup is written, so
		// they do not carry over if the container reuses this instance.
		return EVAL_PAGE;
	}

	/**
	 * Builds the id of the section div from the section name, with dots
	 * replaced by underscores.
	 */
	protected String getDivID() {
		// The name must be set, because a null name throws NullPointerException here. Dots are
		// replaced so the id also works inside the generated function name. For example, "a.b"
		// becomes "sas_ui_section_a_b".
		return DIV_SECTION + this.getName().replace('.', '_');
	}

	/**
	 * Returns the key to which the localized text associated with this tag is
	 * mapped in resources. A name ending in <i>.txt</i> is used as is;
	 * otherwise the key is <i>pageKey.name.section.txt</i>, or
	 * <i>name.section.txt</i> when there is no page key.
	 * 
	 * @return key to the localized text associated with this tag
	 */
	protected String getResourceKeyName() {
		String headingKey = this.getName();
		// For example, a name of "hr.skills.txt" is used as the key unchanged. A name of "skills"
		// with page key "emp" gives "emp.skills.section.txt", and with no page key it gives
		// "skills.section.txt".
		if (headingKey.endsWith(".txt")) {
			return headingKey;
		}
		StringBuffer key = new StringBuffer();

		if (null != this.getPageKey()) {
			key.append(this.getPageKey() + ".");
		}
		key.append(headingKey + ".section.txt");
		return key.toString();
	}
} // eof ClassDef
