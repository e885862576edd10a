package com.ralnoro.solutions.webapp.taglib;

import com.ralnoro.collection.Dictionary;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.taglib.BaseTextElement;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.directives.client.DirectivesDelegate;
import com.ralnoro.solutions.directives.client.DirectivesInterface;
import com.ralnoro.solutions.services.information.metadata.DirectiveParameter;
import com.ralnoro.solutions.webapp.i18n.RB;
import com.ralnoro.webapp.themes.ThemeException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

/**
* <code>DirectivePickerTag</code> is a replacement for the 
* TokenPicker.  It is intended to support retrieval of a directive
* as well as the definition of values for the token parameters.
*/
public class DirectivePickerTag extends BaseTextElement {

	/**
	 * Prefix for this tag's resource bundle keys, e.g. "DirectivePickerTag.parameters.txt".
	 */
	public static final String RB_KEY = "DirectivePickerTag.";

	/* MAX_DIRECTIVE_PARAMETERS makes it easier to change the maximum number
	* of parameters in one place.  This is used by getParameterTable()
	* to determine how many rows to generate for parameter inputs.
	*/
	final static int MAX_DIRECTIVE_PARAMETERS = 5;

	/* DEFAULT_TEMPLATE defines the base template to use.  There are 2
	* templates - directive_picker_horizontal and directive_picker_vertical.
	*/
	protected String DEFAULT_TEMPLATE = "directive_picker";

	/* directives are the list of directives available to this component.
	*/
	protected Collection directives;

	/* orientation indicates which orientation we want for our directive
	* picker.
	*/
	private String orientation = "vertical";

	/* Used this to set a fixed height if necessary
	 */
	private String height;
	
	/* form is the name of the form that this select is in. */
	private String form;

	/* select list size to be shown */
	private String size = "5";

	/* comma separated list of software components whose directives
	* are shown.
	*/
	private String softwareComponent = "Solutions Common";

	/* includeNameField controls whether the tag writes the field into
	*the phtml.
	*/
	private boolean includeNameField = false;

	/* Pass in a list of directives from the calling JSP which
	*should be excluded from the dropdown.  This list is broken down
	* into individual directives and stored in the excludeList.
	*/
	private String exclude;
	/**
	 * Matched against either the directive name or its description, see isDefaultDirective.
	 */
	private String defaultDirective;
        /**
         * Comma-separated values, applied in order to the parameters of the default directive
         * only.
         */
        private String defaultValues;
	/**
	 * This value is set by getSelectOptions while the template is built, and doStartTag reads it
	 * later. The template has to be rendered first for the preselection to use the right index.
	 */
	private int defaultInteger = 0;
	private List excludesList = new ArrayList();

	/**
	* doStartTag generates the HTML code for the directive picker.
	* @exception JspException thrown when something goes wrong.
	* @returns on of the Tag.* integers indicating processing after
	* 	return.
	*/
	public int doStartTag() throws JspException { 

		// A reused tag instance must not render the directives or default index of an earlier use.
		this.directives = null;
		setDefaultInteger(0);

		// Without a property there are no field names to generate, so nothing is written.
		if (this.getProperty() == null) {
			return (SKIP_BODY);
		}

		JspWriter out = pageContext.getOut();
		
		try {
			// Create the templated initial table that defines the main directive picker
			// table.
			out.println(applyTemplate(getTemplateDictionary(), DEFAULT_TEMPLATE + "_" + getOrientation()));

			// Create the JavaScript array of Directive objects and other methods.
			out.println("<script language=\"JavaScript\">");

			// write the directive parms (sas session) for the tag directives iframe's src to the jsp
			HttpServletRequest request = (HttpServletRequest)this.pageContext.getRequest();
			// The session key is written into a single-quoted JavaScript string without escaping.
			out.println("   var directiveParms = '&saspfs_sessionid=" + ServicesDelegate.getSessionEntityKey(request) + "';");
			
			// write the directive box name out to the jsp
			out.println("   var directiveBox = '"+this.getProperty() + "_box';");
						
                        // Obtain the directives for this set of components and generate the code
                        // to define the several instances of the Directive objects.
			out.println("   function updateDirective(val,formNum) {");
			// The value written to the form is the directive's name, not its description. The val
			// index matches the option value from getSelectOptions.
			out.println("      document.forms[formNum]." + this.getProperty() + ".value=directives["
					+ "val].name;");
			out.println("   }");
			out.print("var directives = new Array(");

			// Generate the JavaScript code to instantiate the several Directive objects.
			// Remember that directives looks like [0..n] Directive, and
			// directive parameters look like [0..n] DirectiveProperty.
			Collection directives = this.getDirectives();
			// This index must follow the same order as getSelectOptions, so that the option value
			// N points at directives[N]. Both read the same cached collection.
			int directiveNumber = 0;
			for (Iterator directivesIterator = directives.iterator(); directivesIterator.hasNext(); ) {
				DirectivesInterface aDirective = (DirectivesInterface)directivesIterator.next();
				String directiveName = aDirective.getName();
				// Comma separators go before every element except the first, so the JavaScript
				// array has no trailing comma.
				if (directiveNumber > 0) {
					out.println(", ");
					out.print("                           ");
				}
				out.print("new Directive(");
				out.print("\"" + escapeJavaScript(directiveName) + "\",");
				String directiveDesc = aDirective.getDesc();
				// An empty or null description falls back to the name, the same rule
				// getSelectOptions uses. isDefaultDirective therefore sees the same values in both
				// places.
				if ((directiveDesc == null) || directiveDesc.equals("")) {
					directiveDesc = directiveName;
				}
				out.print("\"" + escapeJavaScript(directiveDesc) + "\",");
				List parms = aDirective.getParameters();
				// A directive with no parameters passes a JavaScript null instead of an empty
				// array.
				if ((parms == null) || (parms.size() < 1)) {
					out.print("null");
				} else {
					// Generate the DirectiveProperty class as an array of properties - the
					// array must be defined for the several DirectiveProperty objects and
					// the DirectiveProperty objects then add themselves to the array for a directive.
                                        // If this directive has default values, store them in an array
                                        // for later use in assigning the value to a DirectiveProperty
                                        // parameter value.
                                        StringTokenizer vals = null;
                                        // Default values replace the parameters' own defaults only
                                        // for the directive picked as the default.
                                        if (isDefaultDirective(directiveName,directiveDesc) && 
					    (getDefaultValues() != null)) { 
						vals = new StringTokenizer(getDefaultValues(),",");   
                                        }

					out.println("new Array(");
					Iterator parmsIter = parms.iterator();
					DirectiveParameter parm = null;
					// Parameter numbers start at 1 to line up with the sasdir*1..N fields that
					// getParameterTable creates.
					int paramCount = 1;
					while (parmsIter.hasNext()) {
						if (paramCount > 1) {
							out.println(", ");
						}
						parm = (DirectiveParameter)parmsIter.next();
						out.print("                                ");
						out.print("new DirectiveProperty("+paramCount+",");
						out.print("\"" + escapeJavaScript(parm.getName()) + "\",");
						String parmDefValue = "";
						if (vals != null) {
						    try {
						        // When there are fewer values than parameters, the extra
						        // parameters use their own defaults. With "a,b" and three
						        // parameters, the third one gets parm.getDefaultValue().
						        // StringTokenizer skips empty tokens, so "a,,c" gives c to the
						        // second parameter.
						        parmDefValue = vals.nextToken();
						    } catch (NoSuchElementException e) {
						        // Do nothing because it could be there is a mismatch between
						        // the parameters and the defaults.
						        parmDefValue = parm.getDefaultValue();
						    }
						} else {
						    parmDefValue = parm.getDefaultValue();
						}
						// A null default is written as an empty JavaScript string, never as the
						// text "null".
						if (parmDefValue == null) {
						    parmDefValue = "";
						} 
						String jsDefValue = escapeJavaScript(parmDefValue);
						// The same default goes into both the current value slot and the default
						// slot of DirectiveProperty.
						out.print("\"" + jsDefValue + "\",\"" + jsDefValue + "\",");
						if (parm.getEditorDirective() != null) {
							out.print("'"+escapeJavaScript(parm.getEditorDirective())+"'");
						} else {
							out.print("\'\'");
						}
						out.print(")");
						paramCount++;
					}
					out.print(")");
				}
				out.print(") ");
				directiveNumber++;
			}
			out.println(");");
			
			// Preselect a directive if one was indicated in the tag.
			
			
			if (this.getDefaultDirective() != null) {
				// getDefaultInteger stays 0 when no directive matched, so an unmatched default
				// selects the first entry. The form reference is written as an index expression
				// exactly as the form attribute was given.
				out.println("document.forms["+this.getForm()+"]." + this.getProperty() +
					    "_box.selectedIndex = " + this.getDefaultInteger());
				String directivePart = this.getDefaultInteger() +"," + this.getForm();
				String boxPart = directivePart + ",'" + this.getProperty() + "_box'";
				out.println( "updateDirective(" + directivePart + ");showDirectiveProperties(" + 
				               boxPart +");");
			}
			
			out.println("</script>");
			out.println("<div id=\"directiveIframeDiv\" style=\"width:300px;height:300px;display:none;position:absolute;\">");
			out.println("<iframe id=\"directiveIframe\" src=\"sslfix.html\"></iframe>");
			out.println("</div>");
		} catch (ThemeException e) {
			// Only this branch keeps the cause. The IOException and SASServicesException branches
			// pass on just the message.
			throw new JspException("DirectivePickerTag.: " + e.getMessage(), e);
		} catch (java.io.IOException e) {
			throw new JspException("DirectivePickerTag.: " + e.getMessage());
		} catch (SASServicesException e) {
			throw new JspException("DirectivePickerTag.: " + e.getMessage());
		}

		return (SKIP_BODY);
	}

	/**
	* getTemplateDictionary retrieves the name-value pairs for the template to use
	* in building the directive picker.
	* @return Dictionary of name-value pairs of retrieved values.
	* @exception ThemeException thrown by the theme API.
	* @exception JspException returned if misconfigured directive picker.
	*/
	protected Dictionary getTemplateDictionary() throws ThemeException,  JspException {
		// The setting order matters because getSelectOptions records the default index that
		// doStartTag uses afterwards.
		Dictionary localDict = new Dictionary();
		StringBuffer temp = null;
		Locale userLocale = getUserLocale();

		localDict.set("PROMPT_STYLE", getStyleClass());
		localDict.set("PROMPT", getTextFromResource(getResourceKeyName()));
		localDict.set("FORM", getForm());

		// The later NAME_FIELD lookup does not pass userLocale, unlike these lookups.
		localDict.set("PARAM_PROMPT", RB.getString(RB_KEY + "parameters.txt", userLocale) );
		localDict.set("NO_PARAMS_TXT", RB.getString(RB_KEY + "no.parameters.txt", userLocale) );
		localDict.set("IMAGE_PATH", getImagesPath(true));
		temp = new StringBuffer();
		temp.append(this.getProperty()).append("_box");
		localDict.set("SELECT_NAME", temp.toString());
		localDict.set("HIDDEN_NAME", this.getProperty());
		
		localDict.set("SELECT_SIZE", this.getSize());
		localDict.set("SELECT_OPTIONS", getSelectOptions());
		localDict.set("PARAMS_TABLE", getParameterTable());
		
		// set the optional height if necessary
		localDict.set("HEIGHT", "height: " + getHeight() + "px;");

		if (isIncludeNameField()) {
				localDict.set("NAME_FIELD", RB.getString(RB_KEY + "name.txt") + " <input type=\"text\" name=\"directiveName\" class=\"textEntry\" size=\"50\" />");
		}
		
		return(localDict);
	}
	
	/**
	 * getResourceKeyName allows the resource file key for the image, prompt,
	 * and form value name to be resolved.  We've moved the resolution of this 
	 * out to a separate method so that other components can extend this correctly
	 * by overriding this method.
	 */
	protected String getResourceKeyName() {
		// default the key name that used by the token picker.
		String resourceKeyName = this.getProperty();

		// if the property already has the suffix, 
		// then don't need to do anything else - we're good.
		if (resourceKeyName.endsWith(".txt")) {
			// A property that already ends in ".txt" is used as the full key, and no pageKey
			// prefix is added.
			return (resourceKeyName);
		}
		
		StringBuffer keyName = new StringBuffer();
		
		// If pageKey is set, add it to the beginning of 
		// the resource key.
		if (getPageKey() != null) {
			keyName.append(getPageKey()).append(".");
		}
		// For example, pageKey "home" and property "dir" give "home.dir.prompt.txt".
		keyName.append(resourceKeyName).append(".prompt.txt");
		
		return (keyName.toString());
	}

	/**
	* getSize returns the size property of the directive picker tag as set by 
	* the JSP.
	* @returns the size for this directive picker.
	*/
	public String getSize() {
		return (this.size);
	}
	/**
	* setSize sets the size property for this directive picker tag
	*/
	public void setSize(String size) {
		this.size = size;
	}
	/**
	* getForm returns the name of the form as defined on the JSP.
	* @returns the name of the form in the JSP.
	*/
	public String getForm() {
		return (this.form);
	}
	/**
	* setForm sets the form name attribute for this directive picker - from
	* the JSP.
	*/
	public void setForm(String form) {
		this.form = form;
	}
	
	/**
	 * getSoftwareComponent returns the software component that was defined by 
	 * the JSP.
	 */
	public String getSoftwareComponent() {
		return (this.softwareComponent);
	}
	/**
	 * Splits the comma-separated components; StringTokenizer drops empty entries, so "A,,B" gives
	 * [A, B]. Spaces are kept, so "A, B" gives " B".
	 */
	public List getComponentList() {
		ArrayList componentList = new ArrayList();
		StringTokenizer compT = new StringTokenizer(getSoftwareComponent(),",");
		while(compT.hasMoreTokens()) {
			componentList.add(compT.nextToken());
		}
		return (componentList);
	}
	public void setSoftwareComponent(String softwareComponent) {
		this.softwareComponent = softwareComponent;
	}
	
	/**
	* getSelectOptions returns the set of select options defined by the
	* directive picker tag.
	* @return Select options for the template dictionary
	*/
	protected String getSelectOptions() throws JspException {
		int optionNumber = 0;
		StringBuffer options = new StringBuffer();
		Collection directives = this.getDirectives();
		// optionNumber goes up in the loop header, so it stays equal to the position of each
		// directive.
		for (Iterator directivesIterator = directives.iterator(); directivesIterator.hasNext(); optionNumber++) {
			DirectivesInterface aDirective = (DirectivesInterface)directivesIterator.next();
			String directiveName = aDirective.getName();
			options.append("   <option value=\"").append(Integer.toString(optionNumber)).append("\">");
			String directiveDesc = aDirective.getDesc();
			if ((directiveDesc == null) || directiveDesc.equals("") ) {
				directiveDesc = directiveName;
			}
			// If more than one directive matches, the last one wins.
			if ( isDefaultDirective(directiveName,directiveDesc) ) {
			    setDefaultInteger(optionNumber);
			}
			options.append(escapeHtml(directiveDesc));
			options.append("</option>\n");
		}
		return (options.toString());
	}
	/**
	 * isDefaultDirective is a predicate that determines if the default directive
	 * is the directive that we're currently interested in.  It was pulled out into
	 * a predicate so that the logic could be changed without changing the logic in the 
	 * other methods.
	 * @param directiveName is the generically known name for the directive.
	 * @param directiveDesc is the nice descriptive name for the directive.
	 */
	private boolean isDefaultDirective(String directiveName, String directiveDesc) {
	      // This throws a NullPointerException when directiveName is null and the description does
	      // not match.
	      return (directiveDesc.equals(this.getDefaultDirective()) || directiveName.equals(this.getDefaultDirective()));
	}
	/**
	 * escapeJavaScript encodes a value for use inside a JavaScript string literal.
	 */
	private static String escapeJavaScript(String value) {
		// A null value becomes the text "null".
		if (value == null) {
			return String.valueOf(value);
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
					|| c < 0x20 || c == '\u2028' || c == '\u2029') {
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int p = hex.length(); p < 4; p++) {
					sb.append('0');
				}
				sb.append(hex);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * escapeHtml encodes a value for use as HTML text.
	 */
	private static String escapeHtml(String value) {
		// A null value becomes the text "null".
		if (value == null) {
			return String.valueOf(value);
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	* getParameterTable returns the code to display the table for the selected directive's
	* parameters.
	* @return String containing the HTML for the parameter table.
	*/
	protected String getParameterTable() {
		StringBuffer parameterText = new StringBuffer();
		// Get the user locale so we can retrieve resources as needed...
		Locale userLocale = getUserLocale();
	
		parameterText.append("<table cellpadding=\"2\" cellspacing=\"0\" border=\"0\" width=\"95%\">\n");
		// generate the column headings for the table.
		parameterText.append("<tr>\n");
		parameterText.append("<td width=\"20%\" nowrap><span id=\"sasdirHdName\" style=\"display:none\">").append( RB.getString(RB_KEY + "name.column.txt", userLocale)).append("</span></td>");
		parameterText.append("<td nowrap><span id=\"sasdirHdVal\" style=\"display:none\">").append( RB.getString(RB_KEY + "value.column.txt", userLocale)).append("</span></td>\n");
		parameterText.append("</tr>\n");
		
		// Get the button text one time instead of many times in the next loop...
		String editText = RB.getString(RB_KEY + "edit.button.txt", userLocale);
		
		// Generate the parameter add buttons and simpleTable rows 
		// for the number of possible parameters.
		for (int i=1; i <= DirectivePickerTag.MAX_DIRECTIVE_PARAMETERS; i++) {
			parameterText.append("<tr>\n");
			parameterText.append("<td nowrap><span id=\"sasdirPrompt").append(i).append("\" style=\"display:none\"></span></td>\n");

			// Just value is not displayed because it is a hidden field.
			// The tricky thing about this is that we need both a hidden value to pass
			// back to the server as well as a textarea which pops up the value for
			// editing so that the user has an easier dialog into which to type in
			// the text.
			parameterText.append("<td ");
			parameterText.append("width=\"10%\" nowrap><span id=\"sasdirValue").append(i).append("\" style=\"display:none\">");
			// The fields start out disabled, so they are not submitted until a directive's script
			// enables them.
			parameterText.append("<input type=\"hidden\" name=\"sasdirName").append(i).append("\" value=\"\" disabled>");
			parameterText.append("<input type=\"hidden\" name=\"sasdirValue").append(i).append("\" value=\"\" disabled>");
			parameterText.append("<input type=\"text\" size=\"50\" name=\"sasdirDisplayedValue").append(i);
			parameterText.append("\" value=\"\" disabled onChange=\"updateHiddenValue(this,document.forms["+this.getForm()+"]." + this.getProperty() + "_box.selectedIndex,").append(i).append(");\">");
			parameterText.append("</td><td>");
			parameterText.append("<input class=\"button\" id=\"sasdirButton").append(i);
			parameterText.append("\" type=\"button\" title=\"").append( editText ).append("\" value=\"...\" style=\"display:none\"");
			parameterText.append(" onClick=\"noDisable();showDirectiveEditor(document.forms["+this.getForm()+"]." + this.getProperty()+ "_box.selectedIndex, ").append(i).append(",").append(getForm()).append(");\"/></span></td>\n");
			parameterText.append("</tr>\n");
		}
		
		// Finish the parameter table and the paragraph.
		parameterText.append("</table>\n");
		
		return (parameterText.toString());
	}
	
	/**
	* getDirectives retrieves a list of the selected directives for this component
	* from the directives service.
	* @return Collection of DirectiveInterface objects.
	* @exception JspException thrown if directives cannot be retrieved.
	*/
	protected Collection getDirectives() throws JspException {

		// Have we been around here before?  If so, return the results from the 
		// last time through.  Do we get invoked multiple times so this works.
		if (this.directives != null) {
			// The result is cached for the tag instance, so exclusions added after the first call
			// are not applied.
			return this.directives;
		}
		
		Iterator componentIterator = getComponentList().iterator();
		while (componentIterator.hasNext()) {
			String component = (String)componentIterator.next();
			Collection parmDirectives = null;	
			
			try {			
				// Each component gets a new delegate and is queried for its "visible" directives.
				parmDirectives = new DirectivesDelegate().getDirectives(component,"visible");
			} catch (SASSolutionsException e) {
				throw new JspException("Cannot retrieve directives for " + component + ": ", e);
			}
			
			if (this.directives == null) {
				// The first component's collection is kept as the cache, and later components are
				// added into that same object.
				this.directives = parmDirectives;
			} else {
				// A component that returns null would throw a NullPointerException here.
				this.directives.addAll(parmDirectives);
			}
		}	
	
		// This throws a NullPointerException if there are no components at all, for example when
		// softwareComponent is empty.
		Iterator iter = this.directives.iterator();
		while ( iter.hasNext() ) {
			DirectivesInterface di = (DirectivesInterface)iter.next();
			String d = di.getName();
			// Exclusions are matched on the name only, not the description.
			if ( excludesList.contains(d)) {
				iter.remove();
			}
		}
		return (this.directives);
	}
	
	/**
	 * getOrientation returns the current orientation of the directive picker.
	 */
	public String getOrientation() {
		return (orientation);
	}
	
	/**
	 * setOrientation sets the orientation for this directive picker.  Possible
	 * usages are either vertical or horizontal.
	 */
	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}	


	/*
	 * Set the height of the scroll table
	 */
	public String getHeight() {
		return height != null ? height : "";
	}

	public void setHeight(String height) {
		this.height = height;
	}
	
	/**
	 * isIncludeNameField returns whether this tag writes out the 
	 * 'new name' block.
	 * @return includeNameField determines whether we should include this field.
	 * 	if <code>true</code> then we include it - if <code>false</code>, we do 
	 * 	not.
	 */
	public boolean isIncludeNameField() {
		return includeNameField;
	}
	/**
	 * setIncludeNameField sets what the flag is for includeNameField.
	 * @param includeNameField determines whether we should include this field.
	 * 	if <code>true</code> then we include it - if <code>false</code>, we do 
	 * 	not.
	 */
	public void setIncludeNameField(boolean includeNameField) {
		this.includeNameField = includeNameField;
	}
	
	/* the exclude setting will be passed to us as a comma separated
	 * list of directive names which should be excluded from this dir picker.  Set up
	 * the excludes so that we don't show them */
	public String getExclude() {
		return exclude;
	}
	public void setExclude(String anExclude) {
		exclude = anExclude;
		// Each call replaces the contents of excludesList. A null argument throws.
		excludesList.clear();
		StringTokenizer st = new StringTokenizer(exclude,",");
		while (st.hasMoreTokens()) {
			String t = st.nextToken();
			excludesList.add(t);
		}		
	}
	private List getExcludesList() {
		return excludesList;
	}

	/**
	 * getDefaultDirective retrieves the default directive to use when rendering
	 * the directive.
	 * @return default directive. 
	 */
	public String getDefaultDirective() {
		return ( defaultDirective );
	}
	/**
	 * setDefaultDirective sets the default directive to use when rendering the directive.
	 * @param defaultDirective is the name of the directive to preselect.
	 */
	public void setDefaultDirective(String defaultDirective) {
		this.defaultDirective = defaultDirective;
	}
	private int getDefaultInteger() {
		return ( defaultInteger );
	}
	private void setDefaultInteger(int i) {
		this.defaultInteger = i;
	}
	/**
	 * getDefaultValues returns the default values used when rendering the directive.
	 * @return the default values. 
	 */
	public String getDefaultValues () {
		return ( defaultValues );
	}
	/**
	 * setDefaultValues sets the default values when rendering the directive. The
	 * values are a comma separated list with each item in the list being
	 * matched to the parameter nums of the directive in order.
	 */
	public void setDefaultValues (String defaultValues) {
		this.defaultValues = defaultValues;
	}
}
