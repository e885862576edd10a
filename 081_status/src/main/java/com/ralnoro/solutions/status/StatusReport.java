package com.ralnoro.solutions.status;

import com.ralnoro.solutions.status.i18n.RB;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A report container object, which typically represents a snapshot of the
 * status of configurable parameters and preferences, or observable data. The
 * report can be printed as a tabular listing, primarily for troubleshooting
 * purposes. Localizable text is looked up through RB using keys prefixed
 * with {@link #RB_KEY}. A unique identifier is assigned to the object upon
 * instantiation and can be obtained using the {@link #getDocumentId()} method.
 * <p>
 * The sections are printed in a tabular format in the order they were added
 * and in the groups that they were added to. The details of a section are
 * sorted by the entry names, in ascending form, when the section reports
 * itself as sortable.
 * </p>
 */
public class StatusReport
	implements Serializable, StatusReportInterface
{
	// Identifying information properties for the document. Most are Strings
	private String title ;
	private String subTitle ;
	private String subject ;
	private String credit ;	// i.e. contact info, web site, etc.
	private String generatedDateTime ;
	private String documentId ;
	private String source ;
	// Primary content properties for the document. Most are Strings
	private String summary ;
	private String preface ;
	private List keywords ;
	/**
	 * Keys are group names and values are ArrayLists of sections; null until the first addSection
	 * call.
	 */
	private LinkedHashMap sections;	// Linked so we don't disturb the order

	private Locale locale ;

	protected static final int MAX_NAME_WIDTH = 35 ;
	/**
	 * Values wrap at 40 characters, five wider than the 35-character name column.
	 */
	protected static final int MAX_VALUE_WIDTH = MAX_NAME_WIDTH + 5 ;

	/**
	 * Resource bundle string key prefix for this class, which can be combined
	 * with any element name (enclosed in a pair of '.' characters) to produce
	 * a unique properties file key.
	 */
	public static final String RB_KEY = "StatusReport." ;

	/**
	 * Creates a new StatusReport object using the default Locale to format
	 * the text elements.
	 */
	public StatusReport()
	{
		// The Locale chosen here is the one every RB lookup in this report uses when formatting.
		this.setLocale(Locale.getDefault()); // default
		// Generate a unique id for the document by creating a VM identifier
		this.setDocumentId(new VMID().toString());
		return ;
	}

	/**
	 * Creates a new StatusReport object using a specified Locale to format
	 * standard textual elements. The specified Locale determines which
	 * localized text is used.
	 *
	 * @param locale Locale object
	 */
	public StatusReport(Locale locale)
	{
		// A null locale is stored as given and handed on to each RB lookup.
		this.setLocale(locale);
		// Generate a unique id for the document by creating a VMID
		this.setDocumentId(new VMID().toString());
		return ;
	}

	/**
	 * Get the datetime the report contents were collected on.
	 *
	 * @return String which has the datetime of the session details
	 */
	public String getGeneratedDateTime()
	{
		return generatedDateTime ;
	}

	/**
	 * Method setGeneratedDateTime sets the generatedDateTime
	 *
	 * @param generatedDateTime String which is the datetime the data was
	 * collected
	 */
	public void setGeneratedDateTime(String generatedDateTime)
	{
		this.generatedDateTime = generatedDateTime ;
		return ;
	}

	/**
	 * Method getCredit gets the credit text, where the goal is to state a
	 * location, organization or a person that can be contacted for further
	 * assistance.
	 *
	 * @return The String credit
	 */
	public String getCredit()
	{
		return credit ;
	}

	/**
	 * Method setCredit sets the credit text, where the goal is to state a
	 * location, organization or a person that can be contacted for further
	 * assistance.
	 *
	 * @param creditParam the credit contacts
	 */
	public void setCredit(String creditParam)
	{
		this.credit = creditParam ;
		return ;
	}

	/**
	 * Method getDocumentId gets the unique identifier for this report
	 *
	 * @return The String id for this Document
	 */
	public String getDocumentId()
	{
		return documentId ;
	}

	/**
	 * Method setDocumentId sets the unique identifier for this report
	 *
	 * @param documentIdParam the unique id for the document
	 */
	public void setDocumentId(String documentIdParam)
	{
		this.documentId = documentIdParam ;
		return ;
	}

	/**
	 * Get a description for the report which can be included in each document.
	 *
	 * @return The String value for the description
	 */
	public String getPreface()
	{
		return preface ;
	}

	/**
	 * Set a preface description that describes the document's content to
	 * some level of detail.
	 *
	 * @param prefaceParam
	 */
	public void setPreface(String prefaceParam)
	{
		this.preface = prefaceParam ;
		return ;
	}

	/**
	 * Get the internal source value for the report.
	 *
	 * @return The String value for the source
	 */
	public String getSource()
	{
		return source ;
	}

	/**
	 * Set an internal source value for the report, useful for distinguishing
	 * amongst the many reports that might be generated by the product. A
	 * hierarchical representation is suggested, especially in large
	 * enterprise systems.
	 *
	 * @param sourceParam
	 */
	public void setSource(String sourceParam)
	{
		this.source = sourceParam ;
		return ;
	}

	/**
	 * Method getSubject gets the Subject of the Document
	 *
	 * @return The String subject
	 */
	public String getSubject()
	{
		return subject ;
	}

	/**
	 * Method setSubject sets the Subject of the Document
	 *
	 * @param subjectParam
	 */
	public void setSubject(String subjectParam)
	{
		this.subject = subjectParam ;
		return ;
	}

	/**
	 * Method getSubTitle gets the Subtitle of the Document
	 *
	 * @return The String sub title
	 */
	public String getSubTitle()
	{
		return subTitle ;
	}

	/**
	 * Method setSubTitle sets the sub title of the document.
	 *
	 * @param subTitleParam
	 */
	public void setSubTitle(String subTitleParam)
	{
		this.subTitle = subTitleParam ;
		return ;
	}

	/**
	 * Method getSummary gets the description for the document
	 *
	 * @return The String summary
	 */
	public String getSummary()
	{
		return summary ;
	}

	/**
	 * Method setSummary sets the description for the document
	 *
	 * @param summaryParam
	 */
	public void setSummary(String summaryParam)
	{
		this.summary = summaryParam ;
		return ;
	}

	/**
	 * Get the title used for the document.
	 *
	 * @return String title
	 */
	public String getTitle()
	{
		return title ;
	}

	/**
	 * Method setTitle sets the Title of the Document
	 *
	 * @param titleParam
	 */
	public void setTitle(String titleParam)
	{
		this.title = titleParam ;
		return ;
	}

	/**
	 * Method getLocale gets the locale to use for messages.
	 *
	 * @return The locale to use for messages
	 */
	public Locale getLocale()
	{
		return locale ;
	}

	/**
	 * Method setLocale sets the locale to use for messages.
	 *
	 * @param localeParam
	 */
	public void setLocale(Locale localeParam)
	{
		this.locale = localeParam ;
		return ;
	}

	/**
	 * Get keywords associated with the document contents. This method
	 * returns the keywords wrapped in a List
	 *
	 * @return List of keywords for the document
	 */
	public List getKeywords()
	{
		return keywords ;
	}

	/**
	 * Set a list of keywords (maintained as String objects) used to further
	 * describe a StatusReport.
	 *
	 * @param keywordsParam List of String
	 */
	public void setKeywords(List keywordsParam)
	{
		this.keywords = keywordsParam ;
		return ;
	}

	/**
	 * Get the map of group names to the lists of sections added to each
	 * group. This method returns null if no sections have been added.
	 *
	 * @return LinkedHashMap of group names to section lists
	 */
	public LinkedHashMap getSections()
	{
		return sections ;
	}

	public void setSections(LinkedHashMap sectionsParam)
	{
		this.sections = sectionsParam ;
		return ;
	}

	/**
	 * Add a section to the report. Sections are collected by their group,
	 * and groups are printed in the order they were first added.
	 *
	 * @param section StatusReportSection object to add to the group
	 */
	public void addSection(StatusReportSection section)
	{
		// The map is created lazily, so getSections returns null until a section has been added.
		if (this.sections == null)
		{
			this.sections = new LinkedHashMap() ;
		}
		String group = section.getGroup();
		List sectionList = null;
		// A group's first section fixes where that group appears in the LinkedHashMap's print
		// order.
		if (!this.sections.containsKey(group))
		{
			sectionList = new ArrayList() ;
			this.sections.put(group, sectionList) ;
		}
		else
		{
			// The cast to ArrayList means a map installed through setSections must hold ArrayList
			// values, or this throws ClassCastException.
			sectionList = (ArrayList)this.sections.get(group) ;
		}
		sectionList.add(section);
		return ;
	}

	/**
	 * Get the List of Section objects that represent a group of
	 * sections that have been added to the report.
	 *
	 * @param group String name of the group to retrieve
	 * @return List of StatusReportSection objects added to the group, or
	 * null if the group is unknown
	 */
	public List getSectionGroup(String group)
	{
		if (this.sections != null && this.sections.containsKey(group))
		{
			return (List)this.sections.get(group) ;
		}
		else
		{
			return null ;
		}
	}

	/**
	 * Get a List of all groups that have been added to the StatusReport.
	 *
	 * @return List of String objects that represent group names
	 */
	public List getSectionGroups()
	{
		// Returns null rather than an empty list when there are no groups, so callers must check
		// for null.
		if (this.sections == null || this.sections.isEmpty())
		{
			return null ;
		}
		// Add all their section titles to a list
		List groupsList = new ArrayList();
		Set sectionsSet = this.sections.keySet();
		Iterator iter = sectionsSet.iterator();
		while(iter.hasNext())
		{
			String group = (String)iter.next();
			groupsList.add(group);
		}
		return groupsList ;
	}

	/**
	 * A method that crafts the StatusReport and calls the methods that format
	 * the sections.
	 */
	public String generate()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
		PrintWriter pw = new PrintWriter(baos) ;
		formatHeader(pw) ;
		formatTitleSection(pw) ;
		formatSectionsByGroup(pw);
		formatFooter(pw) ;
		// Closing the writer flushes buffered text into the byte stream; reading baos before this
		// would lose output.
		pw.close() ;
		// Bytes are decoded with the platform default charset, the same one the PrintWriter used
		// to encode them.
		return baos.toString() ;
	}

	/**
	 * Formats the title section of the report that is comprised of the title,
	 * sub title, generated date/time, document id and credit elements. These
	 * elements are formatted using the convenience methods of this class.
	 *
	 * @param pw
	 */ 
	protected void formatTitleSection(PrintWriter pw)
	{
		// The title is printed even when it is null, which gives the line "null".
		formatTitle(pw, this.getTitle()) ;
		if (this.getSubTitle() != null)
		{
			String subTitle = this.getSubTitle() ;
			formatSubtitle(pw, subTitle) ;
		}
		// The generated date and document id are inserted into localized format strings, so their
		// wording comes from the RB text.
		String generateTxt = RB.formatString(RB_KEY+"generated.fmt.txt",
				locale, this.getGeneratedDateTime()) ;
		String idInfo = RB.formatString(RB_KEY+"document.id.fmt.txt",
				locale, this.getDocumentId()) ;
		formatReportInfo(pw, generateTxt, idInfo, this.getCredit()) ;
		formatTitleSectionDivider(pw) ;
		formatPreface(pw, this.getPreface()) ;
	}

	/**
	 * Formats the sections of the report by iterating through each group
	 * of this StatusReport. Each group, if it is not empty, is formatted
	 * using the convenience methods of this class.
	 *
	 * @param pw
	 */
	protected void formatSectionsByGroup(PrintWriter pw)
	{
		List groups = this.getSectionGroups();
		if (groups == null || groups.isEmpty())
		{
			return;
		}
		Iterator groupsIter = groups.iterator();
		while (groupsIter.hasNext())
		{
			String group = (String)groupsIter.next();
			// The group title is printed before its sections are checked, so an empty group still
			// gets a heading.
			formatSectionGroupTitle(pw, group);
			List sections = this.getSectionGroup(group);
			if (sections == null || sections.isEmpty())
			{
				continue;
			}
			Iterator sectionsIter = sections.iterator();
			while (sectionsIter.hasNext())
			{
				StatusReportSection section =
					(StatusReportSection)sectionsIter.next();
				formatSection(pw, section);
				formatSectionDivider(pw);
			}
			// The group divider is skipped for an empty group because of the continue above.
			formatSectionGroupDivider(pw);
		}
		return;
	}

	/**
	 * Formats a single StatusReportSection
	 *
	 * @param pw
	 * @param section
	 */
	protected void formatSection(PrintWriter pw,
			StatusReportSection section)
	{
		Locale locale = this.getLocale();
		String tempStr ;
		// Now we'll take this section, which is just a LinkedHashMap and copy
		// the keys into an array so they can be sorted. Typically large section
		// details are better displayed if they can be sorted on their name
		// keys.
		formatSectionTitle( pw, section.getTitle());
		formatSectionDescription(pw, section.getDescription());
		List columnList = section.getColumnLabels();
		// With no column labels, a localized "name : value" header is printed; otherwise the list
		// overload runs, which emits nothing unless a subclass overrides it.
		if (columnList != null && !columnList.isEmpty())
		{
			formatSectionContentHeader(pw, columnList);
		}
		else
		{
			String itemName = RB.getString(RB_KEY + "name.label.txt",
				locale);
			String itemValue = RB.getString(RB_KEY + "value.label.txt",
				locale);
			formatSectionContentHeader(pw, itemName, itemValue);
		}
		if (!section.isEmpty())
		{
			// Keys are copied into an array so they can be reordered without changing the
			// section's own insertion order.
			String[] sortedKeys = new String[section.size()];
			Iterator keySetIterator = section.keySet().iterator() ;
			int extCounter = 0 ;
			while(keySetIterator.hasNext())
			{
				sortedKeys[extCounter++] = (String)keySetIterator.next() ;
			}
			boolean sort = section.isSortable();
			// A plain O(n squared) exchange sort in ascending String.compareTo order; it is
			// case-sensitive, so "Zeta" sorts before "alpha". Unsortable sections keep insertion
			// order.
			if (sort == true)
			{
				for(int i = 0; i < (extCounter-1); i++)
				{
					for (int j = i+1; j < extCounter; j++)
					{
						if(sortedKeys[i].compareTo(sortedKeys[j]) > 0)
						{
							tempStr = sortedKeys[i] ;
							sortedKeys[i] = sortedKeys[j] ;
							sortedKeys[j] = tempStr ;
						}
					}
				}
			}
			for (int i = 0; i < extCounter; i++)
			{
				formatSectionContentEntryStart(pw);
				String key = sortedKeys[i];
				// Each entry maps to an ArrayList of value strings, one line per value; a null
				// list prints a single blank line instead.
				List <String> values = (ArrayList)section.get(key) ;
				formatSectionContentEntryName(pw, key);
				if (values != null)
				{
					for (String value : values)
					{
						formatSectionContentEntryValue(pw, value);
					}
				}
				else
				{
					formatSectionContentEntryEmptyValue(pw);
				}
				formatSectionContentEntryEnd(pw);
				formatSectionContentDivider(pw);
			}
		}
		else
		{
			// Sections with no entries print one localized line in place of the entry rows.
			tempStr = RB.getString(RB_KEY+"no.entries.txt", locale) ;
			formatSectionContentEmpty(pw, tempStr);
		}
		formatSectionContentFooter(pw) ;
	}

	/**
	 * Formats the header at the top of the report file. The default
	 * implementation does nothing and sub-classes may choose to add an
	 * implementation-specific header such as for HTML files.
	 *
	 * @param pw PrintWriter object
	 */
	protected void formatHeader(PrintWriter pw) {}

	/**
	 * Formats the footer at the end of the report file. The default
	 * implementation does nothing and sub-classes may choose to add an
	 * implementation-specific footer such as for HTML files.
	 *
	 * @param pw PrintWriter object
	 */
	protected void formatFooter(PrintWriter pw) {}


	/**
	 * Formats the title used for a section group. The default implementation
	 * uses a simple one-line format suitable for a flat file, which
	 * distinguishes it from a normal section title.
	 *
	 * @param pw PrintWriter object
	 * @param title String value for the group title
	 */
	protected void formatSectionGroupTitle(PrintWriter pw, String title)
	{
		pw.println("") ;
		// The rule is five characters longer than the title; for example, a 10-character title
		// gets a 15-character row of '='.
		pw.println(horizontalRule('=',title.length()+5)) ;
		pw.println(title) ;
		pw.println("") ;
		return ;
	}

	/**
	 * Called after each section is formatted, this method is responsible for
	 * writing a horizontal rule, or whatever is required to divide sections.
	 * By default, this implementation emits a simple hr() divider, but it can
	 * be overridden by subclasses to produce other results (such as HTML).
	 *
	 * @param pw PrintWriter object
	 */
	protected void formatSectionDivider(PrintWriter pw)
	{
		pw.println("") ;
		pw.println(this.hr()) ;
		pw.println("") ;
		return ;
	}

	/**
	 * This method is called after a group of sections has been formatted.
	 * This version does nothing.
	 *
	 * @param pw PrintWriter object
	 */
	protected void formatSectionGroupDivider(PrintWriter pw) {}

	/**
	 * Method formatSectionTitle formats the title of the section.
	 *
	 * @param pw PrintWriter object
	 * @param title String value for the section title
	 */
	protected void formatSectionTitle(PrintWriter pw, String title)
	{
		pw.println("") ;
		// This uses the same title length plus 5 sizing as the group title, but with '-' so
		// sections look different from groups.
		pw.println(horizontalRule('-', title.length()+5)) ;
		pw.println(title) ;
		pw.println("") ;
		return ;
	}

	/**
	 * Method formatSectionDescription formats the description of a section.
	 *
	 * @param pw PrintWriter object
	 * @param description String value for the description
	 */
	protected void formatSectionDescription(PrintWriter pw, String description)
	{
		pw.println(description) ;
		pw.println("") ;
		return ;
	}

	/**
	 * Format a header for the section's details, where column names and
	 * values are each supplied with their own literal text. The name is
	 * truncated and padded to a fixed width, and the header is framed by
	 * horizontal rules.
	 *
	 * @param pw PrintWriter object
	 * @param name String value corresponds to the name of the column
	 * @param value String value that corresponds to the name of the section
	 */
	protected void formatSectionContentHeader(PrintWriter pw, String name,
			String value)
	{
		pw.println(hr()) ;
		// Names longer than 35 characters are cut to 35 and shorter ones are padded, so the ':'
		// always lands in column 36.
		if (name.length() > MAX_NAME_WIDTH)
		{
			name = name.substring(0, MAX_NAME_WIDTH) ;
		}
		pw.print(name + spacer(MAX_NAME_WIDTH - name.length())) ;
		pw.print(": ") ;
		pw.println(value) ;
		pw.println(hr()) ;
		return ;
	}

	/**
	 * Format a header for the section's details, which usually defines the
	 * left- and right-hand column names. The column names are given in the
	 * list as a String, in order, and a variably sized list can be supported
	 * by the subclasses. By default, nothing is emitted.
	 *
	 * @param pw PrintWriter object
	 * @param columnLabels
	 */
	protected void formatSectionContentHeader(PrintWriter pw, List columnLabels)
	{
		// default does nothing
		return ;
	}

	/**
	 * This method is called immediately after all the entries for a section
	 * have been formatted. By default no footer is emitted.
	 *
	 * @param pw PrintWriter object
	 */
	protected void formatSectionContentFooter(PrintWriter pw) {}

	/**
	 * Subclasses may emit a divider between section content entries.
	 * Typically it is called immediately after the section content entry end
	 * is called. By default, nothing is emitted
	 *
	 * @param pw PrintWriter Object
	 */
	protected void formatSectionContentDivider(PrintWriter pw) {}

	protected void formatSectionContentEmpty(PrintWriter pw, String text)
	{
		pw.println(text) ;
		return ;
	}

	/**
	 * Called prior to the emission of a content entry. Does
	 * nothing in this implementation and subclasses have the option to emit
	 * some other format if they choose.
	 *
	 * @param pw PrintWriter object
	 */
	protected void formatSectionContentEntryStart(PrintWriter pw) {}

	/**
	 * Emits the formatted details for an entry in the section. By default, this
	 * method emits a single horizontal rule divider line.
	 *
	 * @param pw PrintWriter object
	 */
	protected void formatSectionContentEntryEnd(PrintWriter pw)
	{
		pw.println(hr()) ;
		return ;
	}

	/**
	 * Formats an empty section value amongst the other entries in the section.
	 * By default, an empty line is emitted.
	 *
	 * @param pw PrintWriter object
	 */
	protected void formatSectionContentEntryEmptyValue(PrintWriter pw)
	{
		pw.println("") ;
		return ;
	}
	/**
	 * Emits the value portion of a single entry for a section. By default the
	 * value is emitted right after the entry name.
	 *
	 * @param pw PrintWriter object
	 * @param value
	 */
	protected void formatSectionContentEntryValue(PrintWriter pw, String value)
	{
		pw.println(value) ;
		return ;
	}

	/**
	 * Emits the name portion of a single entry for a section. By default,
	 * the name is truncated to a predefined number of characters and space
	 * characters are added to pad to that width.
	 *
	 * @param pw PrintWriter
	 * @param name String value for the name of the section
	 */
	protected void formatSectionContentEntryName(PrintWriter pw, String name)
	{
		if (name.length() > MAX_NAME_WIDTH)
		{
			name = name.substring(0, MAX_NAME_WIDTH) ;
		}
		pw.print(name + spacer(MAX_NAME_WIDTH - name.length())) ;
		pw.print(": ") ;
		return ;
	}

	/**
	 * Emits a single entry: the padded name, then the value split into
	 * lines of a fixed width, followed by a horizontal rule.
	 *
	 * @param pw PrintWriter obect
	 * @param name String value corresponds to the name of the section
	 * @param value String value that corresponds to the name of the section
	 */
	protected void formatSectionContentEntry(PrintWriter pw, String name,
			String value)
	{
		if (name.length() > MAX_NAME_WIDTH)
		{
			name = name.substring(0, MAX_NAME_WIDTH) ;
		}
		pw.print(name + spacer(MAX_NAME_WIDTH - name.length())) ;
		pw.print(": ") ;

		// Each pass prints 40 characters, then drops those same 40 from the value.
		while (value.length() > MAX_VALUE_WIDTH)
		{
			pw.print(value.substring(0, MAX_VALUE_WIDTH)) ;
			pw.println("") ;
			value = value.substring(MAX_VALUE_WIDTH) ;
			if (value.length() > 0)
			{
				// Continuation lines are indented by 37 spaces, the name width plus ": ", so
				// wrapped text lines up under the first value.
				pw.print(this.spacer(MAX_NAME_WIDTH + 2)) ;
			}
		}
		// The final chunk, 40 characters or fewer, is printed before the rule is written.
		pw.println(value) ;
		pw.println(hr()) ;
		return ;
	}

	/**
	 * Emits a divider between the title section and preface of the report, for
	 * instance '----' in a flat text representation. This method simply calls
	 * formatSectionDivider() by default but subclasses are free to emit a more
	 * appropriate element.
	 *
	 * @param pw PrintWriter object
	 */
	protected void formatTitleSectionDivider(PrintWriter pw)
	{
		// In the default flat format the title divider looks the same as the divider between
		// sections.
		this.formatSectionDivider(pw) ;
		return ;
	}

	/**
	 * Formats the title of the report.
	 *
	 * @param pw PrintWriter object
	 * @param title String value of the title
	 */
	protected void formatTitle(PrintWriter pw, String title)
	{
		pw.println(title) ;
		pw.println(" ") ;
		return ;
	}

	/**
	 * formats the sub title of the report.
	 *
	 * @param pw PrintWriter object
	 * @param subTitle String value of the title
	 */
	protected void formatSubtitle(PrintWriter pw, String subTitle)
	{
		pw.println(subTitle) ;
		pw.println(" ") ;
		return ;
	}

	/**
	 * Formats a brief description of the report.
	 *
	 * @param pw PrintWriter object
	 * @param preface String value
	 */
	protected void formatPreface(PrintWriter pw, String preface)
	{
		pw.println(preface) ;
		pw.println(" ") ;
		return ;
	}
	/**
	 * Formats the identifying information for the report. Rather than working
	 * with the individual fields of the report this method expects three
	 * string values that are formatted, one per line; null values for the
	 * second and third lines are skipped.
	 *
	 * @param pw PrintWirter object
	 * @param line1 String value for the literal text printed on the first line
	 * @param line2 String value for the literal text printed on the second line
	 * @param line3 String value for the literal text printed on the
	 *        third line
	 */
	protected void formatReportInfo(PrintWriter pw, String line1,
			String line2, String line3)
	{
		pw.println(line1) ;		// generate date time
		// Only line1 is always printed; the null checks apply to the second and third lines.
		if (line2 != null)
		{
			pw.println(line2) ; // document id
		}
		if (line3 != null)
		{
			pw.println(line3) ; // credit
		}
		// A rule of '=' closes the identifying block, set apart from the '-' rules used elsewhere.
		pw.println(this.leadHr()) ;
		return ;
	}

	/**
	 * Method sanitizeContentValue tests a String and performs string
	 * manipulations to provide a representation that can be added to any part
	 * of the StatusReport
	 *
	 * @param value String value corresponds to the name or value of the section
	 * @return Returns the modified String
	 */
	protected String sanitizeContentValue(String value)
	{
		if (value == null)
		{
			value = "" ;
		}
		return value ;
	}

	/**
	 * Method horizontalRule returns a String of repeating elements.
	 *
	 * @param linePiece Sequence of characters
	 * @param lineLen Length of the string
	 * @return Returns the repeated string
	 */
	protected String horizontalRule(char linePiece, int lineLen)
	{
		StringBuffer sb = new StringBuffer() ;
		// A zero or negative length gives an empty string.
		for (int pos = 0; pos < lineLen; pos++)
		{
			sb.append(linePiece) ;
		}
		return sb.toString() ;
	}

	/**
	 * Method hr returns horizontalRule('-', 78)
	 *
	 * @return String of -
	 */
	protected String hr()
	{
		// The 78-character width matches the 35 + 2 + 40 layout of name, ": " and value, plus one.
		return horizontalRule('-', 78) ;
	}

	/**
	 * Method leadHr returns horizontalRule('=', 78)
	 *
	 * @return All = characters
	 */
	protected String leadHr()
	{
		return horizontalRule('=', 78) ;
	}

	/**
	 * Method spacer takes a int param and adds that number of space characters
	 * to a StringBuffer and returns a String
	 *
	 * @param spaceWidth
	 * @return The String
	 */
	protected String spacer(int spaceWidth)
	{
		StringBuffer sb = new StringBuffer() ;
		// A zero or negative width gives an empty string; entry-name padding relies on this when a
		// name is exactly 35 characters.
		for (int pos = 0; pos < spaceWidth; pos++)
		{
			sb.append(" ") ;
		}
		return sb.toString() ;
	}
}
