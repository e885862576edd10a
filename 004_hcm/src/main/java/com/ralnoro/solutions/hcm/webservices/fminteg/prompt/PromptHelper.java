package com.ralnoro.solutions.hcm.webservices.fminteg.prompt;

import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.PromptValueNotFoundException;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.DateDefinition;
import com.ralnoro.prompts.definitions.DateDefinitionInterface;
import com.ralnoro.prompts.definitions.DoubleDefinition;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.PromptDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMWebServiceException;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.HCMSecureTableDAO;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanMeasure;
import com.ralnoro.solutions.hcm.webservices.fminteg.i18n.RB;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.util.DatePeriod;
import com.ralnoro.util.DateTypes;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.XmlUtil;
import com.ralnoro.util.xmlpersist.impl.AbstractPersistence;
import com.ralnoro.util.xmlpersist.impl.PersistenceFactory;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.prefs.BackingStoreException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Generates XML for prompts and parses the returned prompt values.
 * 
 * 
 */
public final class PromptHelper {
	/**
	 * The logger belongs to each instance; only the lookup limit and prompt ids are static.
	 */
	private final LoggerInterface logger = HcmCoreUtil
			.getLogger(PromptHelper.class.getName());
	/**
	 * This caps the number of rows fetched for lookup prompt options.
	 */
	private static final int DB_LOOKUP_LIMIT = 100;

	/**
	 * These ids are also the names used as keys in the map returned by parseValues.
	 */
	public static final String POSITION_COUNT_PROMPT_ID = "PositionCount";
	public static final String EMPLOYEE_NAME_PROMPT_ID = "EmployeeName";
	private HCMSecureTableDAO secureTableDAO;

	/**
	 * Constructor for the prompts helper.
	 */
	public PromptHelper() {
	}

	/**
	 * Set the DAO used to run queries.
	 * 
	 * @param secureTableDAO
	 *            the DAO used to run queries
	 */
	public void setSecureTableDAO(HCMSecureTableDAO secureTableDAO) {
		this.secureTableDAO = secureTableDAO;
	}

	/**
	 * Builds the prompt definition and the initial prompt values.
	 * 
	 * @param security
	 *            the user creating the prompts
	 * @param promptMeasures
	 *            the measures to place in the prompts
	 * @param localeIn
	 *            the locale of the user.
	 * @return the prompt definition XML and the prompt values XML
	 */
	public String[] buildXMLForPrompts(SecurityDTO security,
			List<PlanMeasure> promptMeasures, Locale localeIn) {
		Locale locale = localeIn;
		// A null locale falls back to the JVM default for all resource bundle labels.
		if (locale == null) {
			locale = Locale.getDefault();
		}
		PromptGroup promptGroup = new PromptGroup();
		String label = RB.get("Prompts.label.txt", locale);
		promptGroup.setPromptGroupLabel(label, locale);
		promptGroup.setPromptGroupDescription(label, locale);

		// add employee name
		TextDefinition employeeName = new TextDefinition();
		employeeName.setPromptID(EMPLOYEE_NAME_PROMPT_ID);
		employeeName.setPromptName(EMPLOYEE_NAME_PROMPT_ID);
		employeeName.setPromptDescription(
				RB.get("Prompts.employee.name.txt", locale), locale);
		employeeName.setDisplayedLines(1);
		employeeName.setMinimumLength(1);
		// The employee name must be 1 to 60 characters long, with at least one value.
		employeeName.setMaximumLength(60);
		employeeName.setMinimumValueCount(1);
		promptGroup.addPromptDefinition(employeeName);

		// add position count
		IntegerDefinition positionCount = new IntegerDefinition();
		positionCount.setPromptID(POSITION_COUNT_PROMPT_ID);
		positionCount.setPromptName(POSITION_COUNT_PROMPT_ID);
		positionCount.setPromptDescription(
				RB.get("Prompts.position.count.txt", locale), locale);
		// The position count defaults to 1 and is limited to the range 1 to 10.
		positionCount.setDefaultValue(1);
		positionCount.setMinimum(1);
		positionCount.setMaximum(10);
		positionCount.setMinimumValueCount(1);
		promptGroup.addPromptDefinition(positionCount);

		// add prompts
		for (PlanMeasure measure : promptMeasures) {
			// Measures sourced from EMPLOYEE_ID or EMPLOYEE_NAME are skipped, case-insensitively,
			// because the fixed employee name prompt already covers the name and ids come from
			// elsewhere.
			if ((!Utils.isNullOrEmpty(measure.getSourceColumnName()) && measure
					.getSourceColumnName().equalsIgnoreCase("EMPLOYEE_ID"))
					|| (!Utils.isNullOrEmpty(measure.getSourceColumnName()) && measure
							.getSourceColumnName()
							.equalsIgnoreCase("EMPLOYEE_NAME"))) {
				continue;
			}
			// prompt type 2 is a lookup prompt, 1 a plain prompt
			boolean isLookup = measure.getPromptType() == 2;
			// Any prompt type other than 1 or 2 produces no prompt.
			boolean isPrompt = (isLookup || measure.getPromptType() == 1);
			if (isPrompt) {
				PromptDefinition prompt = null;
				switch (measure.getMeasureDataType()) {
				case 0: // number
					DoubleDefinition doubleField = new DoubleDefinition();
					// Users may type values that are not in the lookup list.
					doubleField.setAllowUserValues(true);
					if (isLookup) {
						StaticValueProvider promptOptions = getPromptOptions(
								security, measure);
						// When the lookup returns no rows or fails, the prompt stays free-entry
						// with no option list.
						if (promptOptions != null) {
							doubleField.setValueProvider(promptOptions);
						}
					}
					prompt = doubleField;
					break;
				case 1: // text
					TextDefinition textField = new TextDefinition();
					textField.setDisplayedLines(1);
					if (isLookup) {
						StaticValueProvider promptOptions = getPromptOptions(
								security, measure);
						if (promptOptions != null) {
							textField.setValueProvider(promptOptions);
						}
					}
					prompt = textField;
					break;
				case 2: // date
					DateDefinition dateField = new DateDefinition();
					dateField.setDateType(DateTypes.DATE);
					dateField.setDefaultValue(new Date());
					prompt = dateField;
					break;
				case 3: // timestamp
					DateDefinition timestampField = new DateDefinition();
					timestampField.setDateType(DateTypes.TIMESTAMP);
					timestampField.setDefaultValue(new Date());
					prompt = timestampField;
					break;
				default:
					logger.error("invalid valueType "
							+ measure.getMeasureDataType() + " for measure "
							+ measure);
				}
				// An unknown data type was logged above, and the measure is dropped.
				if (prompt == null) {
					continue;
				}
				// The measure name becomes the prompt id and name, which makes it the key in
				// parseValues. Duplicate measure names would clash.
				prompt.setPromptID(measure.getMeasureName());
				prompt.setPromptName(measure.getMeasureName());
				prompt.setPromptDescription(measure.getMeasureName(),
						Locale.ENGLISH);
				promptGroup.addPromptDefinition(prompt);
			}
		}
		// build initial prompt values
		try {
			PromptValues promptValues = new PromptValues(promptGroup);
			Iterator iter = promptGroup.getPromptDefinitionsAndSubgroups()
					.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				if (obj instanceof PromptDefinitionInterface) {
					PromptDefinitionInterface prompt = (PromptDefinitionInterface) obj;
					// Only prompts with a default value are seeded here, meaning position count,
					// dates and timestamps.
					if (prompt.isDefaultValueSet()) {
						try {
							promptValues.setPromptValue(prompt,
									prompt.getDefaultValue());
						} catch (InvalidPromptValueException e) {
							// An invalid default is logged and skipped, so the rest of the values
							// are still produced.
							logger.error(e);
						}
					}
				}
			}
			Map<String, String> optionsMap = new HashMap<String, String>();
			// One writing context and options map are shared so that the values XML refers to the
			// same group definition.
			PromptsWritingContext writingContext = PersistenceFactory
					.newWritingContext(promptGroup, null);
			String groupXML = getXMLForObject(promptGroup, optionsMap,
					writingContext);
			logger.debug(groupXML);
			String valuesXML = getXMLForObject(promptValues, optionsMap,
					writingContext);
			logger.debug(valuesXML);
			// The result is ordered as element 0 the group definition and element 1 the initial
			// values.
			return new String[] { groupXML, valuesXML };
		} catch (ParserConfigurationException e) {
			throw new HCMFMWebServiceException(e);
		} catch (BackingStoreException e) {
			throw new HCMFMWebServiceException(e);
		}
	}

	/**
	 * Utility to get an XML representation of a persistence object.
	 * 
	 * @param obj
	 *            the object to be made into XML.
	 * @param options
	 *            options settings for the object.
	 * @param writingContext
	 *            the object that writes the XML.
	 * @return returns the XML representation of the persistence object
	 * @throws ParserConfigurationException
	 *             Complication creating the XML document
	 * @throws BackingStoreException
	 *             Complication writing the XML representation
	 */
	private String getXMLForObject(AbstractPersistence obj,
			Map<String, String> options, PromptsWritingContext writingContext)
			throws ParserConfigurationException, BackingStoreException {
		Document doc = newDocument();
		// A null options map leaves the context's existing options unchanged.
		if (options != null) {
			writingContext.setOptionsMap(options);
		}
		Element element = obj.write(doc, writingContext);
		StringBuffer buffer = new StringBuffer();
		XmlUtil.serializeNode(element, buffer, true);
		return buffer.toString();
	}

	/**
	 * Creates a new document for storing XML.
	 * 
	 * @return returns a new document for storing XML
	 * @throws ParserConfigurationException
	 *             Complication creating the document builder
	 */
	private Document newDocument() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		return factory.newDocumentBuilder().newDocument();
	}

	/**
	 * Returns a list of all the options for a potential prompt
	 * 
	 * @param security
	 *            security to use
	 * @param measure
	 *            measure that is prompt
	 * @return returns list of options
	 */
	private StaticValueProvider getPromptOptions(SecurityDTO security,
			PlanMeasure measure) {
		StaticValueProvider valueProvider = null;
		try {
			List<Object> options = secureTableDAO.secureLookup(security,
					measure.getSourceTableName(),
					measure.getSourceColumnName(), DB_LOOKUP_LIMIT);
			// A null or empty lookup result yields a null provider.
			if (options != null && options.size() > 0) {
				valueProvider = new StaticValueProvider();
				List<ValueItem> items = new ArrayList<ValueItem>();
				for (Object obj : options) {
					// Each option is used both as its value and as its label.
					items.add(new ValueItem(obj, obj));
				}
				valueProvider.setValues(items, Locale.ENGLISH);
				valueProvider.setValuesAsLabel(true);
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return valueProvider;
	}

	/**
	 * Dates are formatted in GMT so the output does not shift with the server's zone. These shared
	 * SimpleDateFormat instances are not thread-safe, so they format under their own lock.
	 */
	public final static SimpleDateFormat GMT_DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd");
	public final static SimpleDateFormat GMT_TIMESTAMP_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	static {
		GMT_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
		GMT_TIMESTAMP_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	/**
	 * Parses prompt values XML into a map of prompt names to values.
	 * 
	 * @param xmlResponse
	 *            the XML with the prompt values
	 * @return returns the prompts and their values
	 */
	public Map<String, Object> parseValues(String xmlResponse) {
		// A parse failure leaves the map empty or partly filled rather than throwing.
		Map<String, Object> measuresAndValues = new HashMap<String, Object>();
		try {
			PromptValues values = (PromptValues) PromptUtil.newObjectFromXML(
					new StringReader(xmlResponse), null, null);
			Map promptValues = values.getPromptValues();

			for (Object promptObj : promptValues.keySet()) {
				PromptDefinitionInterface prompt = (PromptDefinitionInterface) promptObj;
				Object value = values.getPromptValue(prompt);
				if (prompt instanceof DateDefinitionInterface) {
					DateDefinitionInterface di = (DateDefinitionInterface) prompt;
					// Date prompts are assumed to carry a DatePeriod; DATE uses the form
					// yyyy-MM-dd and TIMESTAMP uses yyyy-MM-dd HH:mm:ss.
					DatePeriod dp = (DatePeriod) value;
					if (di.getDateType() == DateTypes.DATE) {
						synchronized (GMT_DATE_FORMAT) {
							value = GMT_DATE_FORMAT.format(dp);
						}
					} else if (di.getDateType() == DateTypes.TIMESTAMP) {
						synchronized (GMT_TIMESTAMP_FORMAT) {
							value = GMT_TIMESTAMP_FORMAT.format(dp);
						}
					}
				}
				logger.debug("promptValue " + prompt.getPromptName() + " = "
						+ value);
				// Keys are prompt names, meaning the measure names or the fixed prompt ids.
				measuresAndValues.put(prompt.getPromptName(), value);
			}
		} catch (SAXException e) {
			logger.error(e);
		} catch (IOException e) {
			logger.error(e);
		} catch (ParserConfigurationException e) {
			logger.error(e);
		} catch (PromptValueNotFoundException e) {
			logger.error(e);
		}
		return measuresAndValues;
	}
}
