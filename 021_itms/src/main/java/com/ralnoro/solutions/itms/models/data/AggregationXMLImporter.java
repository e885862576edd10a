/*
 * Builds an aggregation output table, either a detail or a summary table, with its columns and
 * input filter inside a transformation model, from an aggregation template in XML. Each parseXML
 * overload that takes a model first stores the model, the input table, the allowed config level
 * and a fresh missed-column map, then hands the source to the inherited parser. readTag handles
 * one element at a time. The table tag creates m_aggregationTable and registers it, and each later
 * column tag adds to that table. A column that cannot be built is recorded in the missed-column
 * map rather than stopping the import. Order matters in the template: the table tag must come
 * first, a PERCENTILECOLUMNSET must precede its percentile columns, and derived columns must
 * follow the columns they read.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IDataObject;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 *	Render the given Aggregation Simple Table information into Aggregation Import Wizard model objects:
 *
 *	Parse an Aggregation Simple Table XML file to construct initial model objects.
 *  This implementation creates a internal
 *  memory based target representation.
 */
public class AggregationXMLImporter extends XMLImporter
{
	/**
	 * Supplies the message patterns that addMissedColumn formats, looked up by the resource keys
	 * passed to it.
	 */
	private static PluginResourceBundle bundle = new PluginResourceBundle(AggregationXMLImporter.class) ;

	/**
	 * Class, ID, statistic, simple, percentile-set, aging and filter columns take their source
	 * columns from this table. Its name, or its template table name when it is staged, must match
	 * the template's INPUTTABLE unless that check is turned off.
	 */
	private ITable m_InputTable = null;
	/**
	 * Receives the new table and filters. Its owning model also supplies every new object ID.
	 */
	private AggregationTransformationModel m_TransformaModel = null;
	/**
	 * Each model-taking parseXML call replaces this with an empty map, so it only reports the
	 * latest import. Keys are "table-column" and values are the formatted reasons.
	 */
	private Map m_MissedColumnDetails = null;
	/**
	 * Used only in error text. For the stream overload it holds the stream's toString rather than
	 * a path.
	 */
	private String m_FileLocation = null;
	/**
	 * Set by a PERCENTILECOLUMNSET tag and read by the PERCENTILECOLUMN tags after it. A set tag
	 * that fails leaves this null, so the percentile columns that follow are reported as missed.
	 */
	private IColumn m_inputColumnForPercentile = null;
	/**
	 * Paired with the input column above. It is only read while that column is non-null, so a
	 * stale value from an earlier set is never used.
	 */
	private String m_roundToNearestForPercentile = null;
	/**
	 * Created by the SimpleAggregation or SummaryAggregation tag. Every column tag looks up and
	 * adds columns here, so the table tag must be read before any column tag.
	 */
	private AbstractAggregateTable m_aggregationTable = null;
	/**
	 * readTag compares tag names against these case-insensitively. Attribute names are used as
	 * keys into the map that readAttributes returns.
	 */
	public static String SIMPLEAGGREGATION = "SimpleAggregation";
	public static String SUMMARYAGGREGATION = "SummaryAggregation";
	public static String TRANSFORMATIONNAME = "TRANSFORMATIONNAME";
	public static String TRANSFORMATIONDESCRIPTION = "TRANSFORMATIONDESCRIPTION";
	public static String INPUTTABLE = "INPUTTABLE";
	public static String PURGEONRELOAD = "PURGEONRELOAD";
	public static String INPUTFILTER = "INPUTFILTER";
	public static String PERFORMDUPLICATECHECKING = "PERFORMDUPLICATECHECKING";
	public static String DUPLICATECHECKINGCOLUMN ="DUPLICATECHECKINGCOLUMN";
	public static String PURGEINPUTTABLE = "PURGEINPUTTABLE";
	public static String CUTOFFTIMECOLUMN = "CUTOFFTIMECOLUMN";
	public static String CUTOFFTIME = "CUTOFFTIME";
	public static String AGING = "AGING";
	public static String AGINGCOLUMN ="AGINGCOLUMN";
	public static String AGINGCOLUMNTYPE ="AGINGCOLUMNTYPE";
	public static String AGELIMITDAYS = "AGELIMITDAYS";
	public static String ALLOWOLDERDATA = "ALLOWOLDERDATA";
   public static String COLUMN = "COLUMN";
	public static String CLASSCOLUMN = "CLASSCOLUMN";
	public static String IDCOLUMN = "IDCOLUMN";
	public static String STATISTICCOLUMN = "STATISTICCOLUMN";
	public static String PERCENTILECOLUMN = "PERCENTILECOLUMN";
	public static String PERCENTILECOLUMNSET = "PERCENTILECOLUMNSET";
	public static String PERCENTCHANGECOLUMN = "PERCENTCHANGECOLUMN";
	public static String MOVINGSTATISTICCOLUMN = "MOVINGSTATISTICCOLUMN";
	public static String RANKCOLUMN = "RANKCOLUMN";
	public static String COMPUTEDCOLUMN = "COMPUTEDCOLUMN";
	public static String JOINCOLUMN = "JOINCOLUMN";
	public static String INPUTCOLUMNNAME = "INPUTCOLUMNNAME";
	public static String INPUTCOLUMNLIST = "INPUTCOLUMNLIST";
	public static String INPUTCOLUMNTABLE = "INPUTCOLUMNTABLE";
	public static String OUTPUTCOLUMNNAME = "OUTPUTCOLUMNNAME";
	public static String OUTPUTCOLUMNLABEL = "OUTPUTCOLUMNLABEL";
	public static String OUTPUTCOLUMNTYPE = "OUTPUTCOLUMNTYPE";
	public static String OUTPUTCOLUMNLENGTH = "OUTPUTCOLUMNLENGTH";
	public static String OUTPUTCOLUMNFORMAT = "OUTPUTCOLUMNFORMAT";
	public static String OUTPUTCOLUMNINFORMAT = "OUTPUTCOLUMNINFORMAT";
	public static String MAPCLASS = "MAPCLASS";
	public static String STATISTICTYPE = "STATISTICTYPE";
	public static String WEIGHT = "WEIGHT";
	public static String RANKORDER = "RANKORDER";
	public static String RANKOVER = "RANKOVER";
	public static String COMPLETEDPERIODSONLY = "COMPLETEDPERIODSONLY";
	public static String SOURCECODE = "SOURCECODE";
	public static String FORMULA = "FORMULA:";
	public static String SOURCECOLUMNNAME = "SOURCECOLUMNNAME";
	/**
	 * A boolean attribute is true only when it equals this, ignoring case. Any other non-empty
	 * value, such as "yes", counts as false.
	 */
	public static String TRUE = "TRUE";
	/**
	 * Allowed OUTPUTCOLUMNTYPE values. setColumnAttributes maps them to types 0 and 1 and rejects
	 * anything else.
	 */
	public static String CHARACTER = "CHARACTER";
	public static String NUMERIC = "NUMERIC";
	public static String MEASURE = "measure";
	public static String CATEGORY = "category";
	/**
	 * Name of an optional first child element that holds the text of a computed column or an input
	 * filter. Without that child, the element's whole text is used.
	 */
	public static String EXPRESSION = "Expression";
	public static String FORMULA_NAME = "FORMULANAME";
	public static String REQUESTEDPERCENTILE = "REQUESTEDPERCENTILE";
	public static String ROUNDTONEAREST = "ROUNDTONEAREST";
	public static String MOVINGSTATISTICTYPE = "MOVINGSTATISTICTYPE";
	public static String REQUESTEDPERIODS = "REQUESTEDPERIODS";
	public static String BLANK = "";

	 // ASW Config Level (default is Level 4)
    private int m_iAggregationTableConfigLevel = 4;
    /**
     * Only the two table-tag branches of readTag read this. When true, they skip the input table
     * name comparison.
     */
    private boolean m_ignoreInputOutputTableCheck = false;

    /**
	 * AggregationXMLImporter - default constructor; the input and output tables must match.
	 */
	public AggregationXMLImporter()
	{
	}

    /**
	 * AggregationXMLImporter - package constructor with provisions to ignore differences between
	 * 							the input and output table, if any. This is for use of this class
	 * 							by the automated model import process.
	 * @param ignore			 - if true, the input and output tables do not have to match
	 */
	public AggregationXMLImporter( boolean ignore )
	{
		m_ignoreInputOutputTableCheck = ignore;
	}

    /**
     * 	Parse the XML for a given Aggregation Simple Table template
     * 	using configuration level 4
     */
	public void parseXML( AggregationTransformationModel xForm, ITable input, String templateXML )
			throws XMLImporterException, XMLSyntaxException, ParserConfigurationException, IOException, SAXException
	{
		// Passes level 4, so a template whose table declares a higher level fails the level check
		// in readTag.
		parseXML( xForm, input, templateXML, 4 );
	}

    /**
     * 	Parse the XML for a given Aggregation Simple Table template
     * 	using configuration level 4
     */
	public void parseXML( AggregationTransformationModel xForm, ITable input, InputStream templateXML )
			throws XMLImporterException, XMLSyntaxException, ParserConfigurationException, IOException, SAXException
	{
		// Stream form of the level-4 default, with the same rejection rule for higher template
		// levels.
		parseXML( xForm, input, templateXML, 4 );
	}

    /**
     * 	Parse the XML for a given Aggregation Simple Table template
     */
	public void parseXML( AggregationTransformationModel xForm, ITable input, String templateXMLFilePath, int iASWConfigLevel )
			throws XMLImporterException, XMLSyntaxException, ParserConfigurationException, IOException, SAXException
	{
		// All of this per-import state must be set before parsing, because readTag reads these
		// fields. The aggregation table and percentile fields are not reset here, so a reused
		// importer keeps the previous table until the next table tag replaces it.
		m_InputTable = input ;
		m_TransformaModel = xForm ;
		m_MissedColumnDetails = new HashMap();
		m_FileLocation = templateXMLFilePath;
		// Inherited field that readTag compares each table's declared level against.
		m_iASWConfigLevel = iASWConfigLevel;
		// The inherited path-based parse reads the XML. The fields set above are what tie that
		// parse to this model.
		parseXML(templateXMLFilePath);
	}

    /**
     * 	Parse the XML for a given Aggregation Simple Table template
     */
	public void parseXML( AggregationTransformationModel xForm, ITable input, ITUserDefinedTemplate itUserDefinedTemplate, int iASWConfigLevel)
			throws XMLImporterException, XMLSyntaxException, ParserConfigurationException, IOException, SAXException
	{
		// The stored template text is written to a temporary file so that the path-based overload
		// can be reused.
		String xmlTemplateText = itUserDefinedTemplate.getStoredText();
		File temporaryXMLfile = ModelsUtils.writeToFile(xmlTemplateText);
		 parseXML( xForm, input, temporaryXMLfile.getAbsolutePath(), iASWConfigLevel);
		 // The temporary file is removed once that parse has returned.
		 temporaryXMLfile.delete();
	}

    /**
     * 	Parse the XML for a given Aggregation Simple Table template
     */
	public void parseXML( AggregationTransformationModel xForm, ITable input, InputStream inputStream, int iASWConfigLevel )
			throws XMLImporterException, XMLSyntaxException, ParserConfigurationException, IOException, SAXException
	{
		m_InputTable = input ;
		m_TransformaModel = xForm ;
		m_MissedColumnDetails = new HashMap();
		// A stream has no path, so its toString text is what later error messages show as the
		// location.
		m_FileLocation = inputStream.toString();
		m_iASWConfigLevel = iASWConfigLevel;
		parseXML(inputStream);
	}

    /**
     * 	Get the aggregation table created by the import
     */
	public AbstractAggregateTable getAggregationTable()
	{
		// Null until a table tag has been read. If the import throws partway, this may hold a
		// table that is already registered but only partly configured.
		return m_aggregationTable;
	}

    /**
     * 	Get the msg for the missed column (the ones couldn't be created during import)
     */
	public Map getMissedColumnDetails()
	{
		// Null before the first model-taking parseXML call. A later problem with the same
		// "table-column" key overwrites the earlier message.
		return m_MissedColumnDetails;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.itms.models.data.XMLImporter#readTag(org.w3c.dom.Node, java.lang.String)
	 */
	@Override
	public void readTag(Node aNode, String aTag) throws XMLImporterException, XMLSyntaxException
	{
		// Only TransformDoesNotExistException is caught here. Syntax errors and runtime exceptions
		// pass through unchanged.
		try
		{
			// For the detail-table tag, the name and config level are checked before anything is
			// created, so a rejected template adds no target to the model.
			if (aTag.equalsIgnoreCase(SIMPLEAGGREGATION))
			{
				HashMap tableAttributeList = this.readAttributes(aNode);
				String inputTableName = (String)tableAttributeList.get(INPUTTABLE);
				// The expected name is the input table's own name, or its template table name when
				// the input is staged. The comparison ignores case, so "Cpu" matches "CPU".
				String outputTableName = m_InputTable.getName();
				if (m_InputTable instanceof StagedTable)
					outputTableName = ((StagedTable)m_InputTable).getTemplateTable();
				if (!m_ignoreInputOutputTableCheck)
				{
					if (!inputTableName.equalsIgnoreCase(outputTableName))
						throw new XMLSyntaxException(XMLEXCEPTION + "The name for input table " + inputTableName + " does not match with " + outputTableName + " output simple table");
				}

				// Make sure that the ASW configuration level specified in the import XML file
				// is compatible with the ASW configuration level being used
				String sASWConfigLevel = (String)tableAttributeList.get(ASW_CONFIG_LEVEL);
				// The level stays in m_iAggregationTableConfigLevel. For example, a template level
				// of 5 against an importer level of 4 throws, while 3 against 4 passes.
				m_iAggregationTableConfigLevel = ModelsUtils.getASWConfigLevel(sASWConfigLevel);
				if (m_iAggregationTableConfigLevel > m_iASWConfigLevel)
					throw new XMLSyntaxException(XMLEXCEPTION + "Aggregation table ASW config level " + m_iAggregationTableConfigLevel + " is greater then expected config level " + m_iASWConfigLevel);

                // The ID comes from the owning model and is scoped by the transformation's ID,
                // before the table object exists.
                String newTableID = m_TransformaModel.getModel().createIDForNewObject(m_TransformaModel.getID());
				// The tag decides the concrete table class. This instance replaces any table from
				// an earlier tag and becomes the one every later column tag attaches to.
				m_aggregationTable = new DetailTable(newTableID, m_TransformaModel.getModel());
				StagedTable stagedTable = null;
				if (m_InputTable instanceof StagedTable)
					stagedTable = (StagedTable)m_InputTable;
				// A staged input passes its adapter key on to the new table. A null key leaves the
				// table's own value in place.
				if (stagedTable !=null)
				{
					String adapterKey = stagedTable.getAdapterKey();
					if (adapterKey != null)
						m_aggregationTable.setAdapterKey(adapterKey);
				}
				// The table is added to the job, when there is one, and to the data targets before
				// its attributes are set. If setTableAttributes then throws, the table stays
				// registered.
				if(m_TransformaModel.getJob() != null)
					 m_TransformaModel.getJob().getDataObjectsList().add(m_aggregationTable);
				m_TransformaModel.addDataTarget(m_aggregationTable) ;
				// Applies name, SAS name, duplicate, purge and aging settings, and throws
				// XMLSyntaxException when a required attribute is missing.
				this.setTableAttributes(tableAttributeList);
				return ;
			}
			else if (aTag.equalsIgnoreCase(SUMMARYAGGREGATION))
			{
				HashMap tableAttributeList = this.readAttributes(aNode);
				String inputTableName = (String)tableAttributeList.get(INPUTTABLE);
				String outputTableName = m_InputTable.getName();
				if (m_InputTable instanceof StagedTable)
                    outputTableName = ((StagedTable)m_InputTable).getTemplateTable();

                if ( !m_ignoreInputOutputTableCheck )
				{
					if ( !inputTableName.equalsIgnoreCase(outputTableName) )
					{
						throw new XMLSyntaxException(XMLEXCEPTION + "The name for input table " + inputTableName + " does not match with " + outputTableName + " summary table");
					}
				}

				// Make sure that the ASW configuration level specified in the import XML file
				// is compatible with the ASW configuration level being used
				String sASWConfigLevel = (String)tableAttributeList.get(ASW_CONFIG_LEVEL);
				m_iAggregationTableConfigLevel = ModelsUtils.getASWConfigLevel(sASWConfigLevel);
				if (m_iAggregationTableConfigLevel > m_iASWConfigLevel)
					throw new XMLSyntaxException(XMLEXCEPTION + "Aggregation table ASW config level " + m_iAggregationTableConfigLevel + " is greater then expected config level " + m_iASWConfigLevel);

                String newTableID = m_TransformaModel.getModel().createIDForNewObject(m_TransformaModel.getID());
                m_aggregationTable = new SummaryTable(newTableID, m_TransformaModel.getModel());
				StagedTable stagedTable = null;
				if (m_InputTable instanceof StagedTable)
					stagedTable = (StagedTable)m_InputTable;
				if (stagedTable !=null)
				{
					String adapterKey = stagedTable.getAdapterKey();
					if (adapterKey != null)
						m_aggregationTable.setAdapterKey(adapterKey);
				}
				if(m_TransformaModel.getJob() != null)
					 m_TransformaModel.getJob().getDataObjectsList().add(m_aggregationTable);
				m_TransformaModel.addDataTarget(m_aggregationTable) ;
				this.setTableAttributes(tableAttributeList);
				return ;
			}
			else
			{
				// Every column tag draws a fresh ID here. That includes tags that end up reusing
				// an existing column or being reported as missed.
				ITMSColumn column = (ITMSColumn)null;
                String sID = m_TransformaModel.getModel().createIDForNewObject(m_TransformaModel.getID());
				HashMap attributeList = this.readAttributes(aNode);
				if ( aTag.equalsIgnoreCase(CLASSCOLUMN))
				{
					// Elements above the configured level are skipped without any missed-column
					// entry.
					if (this.isWithinExpectedASWConfigLevel(attributeList))
					{
						/*
						 * First determine if this column already exists (which is the case if this is being used
						 * in a by list)
						 */
						String value = (String)attributeList.get(OUTPUTCOLUMNNAME) ;
						// Reuse order is the output name first, then the input name, and only then
						// a new ClassColumn. A repeated by-list entry with OUTPUTCOLUMNNAME="HOST"
						// therefore reuses the HOST column and only sets its attributes again.
						if (ModelsUtils.isNotNullAndEmpty(value))
						{
							IColumn existingClassColumn = m_aggregationTable.getColumnWithMatchingName(value);
							if (existingClassColumn != null)
								column = (ITMSColumn)existingClassColumn;
						}
						String inputColumnName = (String)attributeList.get(INPUTCOLUMNNAME);
						if (column == null && inputColumnName != null)
						{
							IColumn existingClassColumn = m_aggregationTable.getColumnWithMatchingName(inputColumnName);
							if (existingClassColumn != null)
								column = (ITMSColumn)existingClassColumn;
						}

						if (column == null && inputColumnName != null)
						{
							// New class columns read from the input table. The derived column
							// types further down read columns already on the aggregation table
							// instead.
							IColumn inputColumn = m_InputTable.getColumnWithMatchingName(inputColumnName);
							if (inputColumn == null)
							{
								// Reported rather than thrown: the import continues, and the
								// caller reads the reason from getMissedColumnDetails.
								this.addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnNotFound.ClassColumn.msg.fmt", m_InputTable.getName());
								return ;
							}
							column= new ClassColumn(sID, m_TransformaModel.getModel(), m_aggregationTable, inputColumn);
						}
						this.setColumnAttributes(attributeList, column);
					}
					return ;
				}
				else if ( aTag.equalsIgnoreCase(IDCOLUMN))
				{
					if (this.isWithinExpectedASWConfigLevel(attributeList))
					{
						String inputColumnName = (String)attributeList.get(INPUTCOLUMNNAME);
						if (inputColumnName != null)
						{
							// ID columns always come from the input table and are not checked for
							// reuse, unlike class columns.
							IColumn inputColumn = m_InputTable.getColumnWithMatchingName(inputColumnName);
							if (inputColumn == null)
							{
								addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnNotFound.IDColumn.msg.fmt", m_InputTable.getName());
								return ;
							}

				            column = new IDColumn(sID, m_TransformaModel.getModel(), m_aggregationTable, inputColumn);
						}
						this.setColumnAttributes(attributeList, column);
					}
					return ;
				}
				else if ( aTag.equalsIgnoreCase(STATISTICCOLUMN))
				{
					if (this.isWithinExpectedASWConfigLevel(attributeList))
					{
						// The weight is optional. When it is named, it must exist in the input
						// table, or the whole statistic column is reported as missed.
						IColumn wtColumn = null;
						String statisticType = (String)attributeList.get(STATISTICTYPE);
						String inputColumnName = (String)attributeList.get(INPUTCOLUMNNAME);
						if (inputColumnName != null)
						{
							IColumn inputColumn = m_InputTable.getColumnWithMatchingName(inputColumnName);
							if (inputColumn == null)
							{
								addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnNotFound.StatisticColumn.msg.fmt", m_InputTable.getName());
								return ;
							}
							String weightColumnName = (String)attributeList.get(WEIGHT);

							if (weightColumnName != null)
							{
								wtColumn = m_InputTable.getColumnWithMatchingName(weightColumnName);
								if (wtColumn == null)
								{
									addMissedColumn(attributeList, "AggregationXMLImporter.WeightColumnNotFound.StatisticColumn.msg.fmt", m_InputTable.getName());
									return ;
								}
							}
	                        try {
	                            // A duplicate statistic ends this tag quietly, with no column and
	                            // no missed-column entry.
	                            column = new StatisticColumn(sID, m_TransformaModel.getModel(), statisticType, m_aggregationTable, inputColumn, wtColumn);
	                        }
	                        catch (StatisticExistException ex) {
	                        	if (column != null)
	                        		m_aggregationTable.removeColumn(column);
	                        	return;
	                        }
						}
						this.setColumnAttributes(attributeList, column);
					}
					return ;
				}
				else if (aTag.equalsIgnoreCase(PERCENTILECOLUMNSET))
				{
					// This column does not need to be created. It is just used to store the Percentile parameters
					// that will be used when the Percentile Column aTag is encountered
					m_inputColumnForPercentile = null;
					String inputColumnName = (String)attributeList.get(INPUTCOLUMNNAME);
					String roundToNearestForPercentile = (String)attributeList.get(ROUNDTONEAREST);
					// A set tag without INPUTCOLUMNNAME is not reported. It just leaves the
					// percentile input column null. No config-level check applies to this tag.
					if (inputColumnName != null)
					{
						IColumn inputColumn = m_InputTable.getColumnWithMatchingName(inputColumnName);
						if (inputColumn == null)
						{
							addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnNotFound.PercentileColumn.msg.fmt", m_InputTable.getName());
							return ;
						}
						// Rounding is required once an input column is named. Without it the set
						// is reported as missed, and the percentile columns that follow fail too.
						if (roundToNearestForPercentile == null)
						{
							addMissedColumn(attributeList, "AggregationXMLImporter.RoundToNearestNotFound.PercentileColumn.msg.fmt", inputColumn.getName());
							return ;
						}
						else
						{
							m_inputColumnForPercentile = inputColumn;
							m_roundToNearestForPercentile = roundToNearestForPercentile;
						}
					}
					return ;
				}
				else if (aTag.equalsIgnoreCase(PERCENTILECOLUMN))
				{
					if (this.isWithinExpectedASWConfigLevel(attributeList))
					{
						String percentileColumnName = (String)attributeList.get(OUTPUTCOLUMNNAME);
						String requestedPercentile = (String)attributeList.get(REQUESTEDPERCENTILE);

						// Uses the state from the most recent PERCENTILECOLUMNSET. For example, a
						// set for RESPTIME with ROUNDTONEAREST 0.1, followed by percentile tags at
						// 50 and 90, gives two columns that share that input and rounding.
						if(m_inputColumnForPercentile != null )
						{
	                         try {
	                                 column = new PercentileColumn(sID, m_TransformaModel.getModel(), m_aggregationTable,m_inputColumnForPercentile,requestedPercentile,m_roundToNearestForPercentile);
	                         }
	                         catch (PercentileExistException e) {
	                             if (column != null)
	                                 m_aggregationTable.removeColumn(column);

	                             return;
	                         }
						}
						else
						{
							// Reported with the requested output column name as the message
							// argument, since there is no input column to name.
							addMissedColumn(attributeList, "AggregationXMLImporter.FailedToCreate.PercentileColumn.msg.fmt", percentileColumnName);
							return ;
						}

						this.setColumnAttributes(attributeList, column);
					}
					return ;
				}
				else if (aTag.equalsIgnoreCase(PERCENTCHANGECOLUMN))
				{
					if (this.isWithinExpectedASWConfigLevel(attributeList))
					{
						String inputColumnName = (String)attributeList.get(INPUTCOLUMNNAME);
						if (inputColumnName != null)
						{
							// Percent change reads a column already on the aggregation table, so
							// the statistic or percentile tag it depends on must appear earlier in
							// the template.
							IColumn inputColumn = m_aggregationTable.getColumnWithMatchingName(inputColumnName);
							if (inputColumn == null)
							{
								addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnNotFound.PCColumn.msg.fmt", m_aggregationTable.getName());
								return ;
							}
							String inputColumnSummaryRole = inputColumn.getSummaryRole();
							// Accepted sources are columns whose summary role is STATISTIC,
							// ignoring case, and any PercentileColumn. A class column, for
							// example, is reported as missed.
							if (!inputColumnSummaryRole.equalsIgnoreCase("STATISTIC") && !(inputColumn instanceof PercentileColumn))
							{
								addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnIsNotStatistic.PCColumn.msg.fmt", m_aggregationTable.getName());
								return ;
							}
							column = new PercentChangeColumn(sID, m_TransformaModel.getModel(), m_aggregationTable, inputColumn);
						}
						this.setColumnAttributes(attributeList, column);
					}
					return ;
				}
				else if (aTag.equalsIgnoreCase(MOVINGSTATISTICCOLUMN))
				{
					if (this.isWithinExpectedASWConfigLevel(attributeList))
					{
						String inputColumnName = (String)attributeList.get(INPUTCOLUMNNAME);
						if (inputColumnName != null)
						{
							IColumn inputColumn = m_aggregationTable.getColumnWithMatchingName(inputColumnName);
							if (inputColumn == null)
							{
								addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnNotFound.MovingStatisticColumn.msg.fmt", m_aggregationTable.getName());
								return ;
							}
							String inputColumnSummaryRole = inputColumn.getSummaryRole();
							if (!inputColumnSummaryRole.equalsIgnoreCase("STATISTIC") && !(inputColumn instanceof PercentileColumn))
							{
								addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnIsNotStatistic.InputColumnIsNotStatisticPercentile.msg.fmt", m_aggregationTable.getName());
								return ;
							}

							// Both values are passed through as raw strings. Their meaning is left
							// to the MovingStatisticColumn constructor.
							String movingStatisticType = (String)attributeList.get(MOVINGSTATISTICTYPE);
							String requestedPeriods = (String)attributeList.get(REQUESTEDPERIODS);

	                        try {
	                            column = new MovingStatisticColumn(sID, m_TransformaModel.getModel(), m_aggregationTable, inputColumn, movingStatisticType, requestedPeriods);
	                        }
	                        catch (MovingStatisticExistException e) {
	                        	if (column != null)
	                        		m_aggregationTable.removeColumn(column);
	                        	return;
	                        }
						}
						this.setColumnAttributes(attributeList, column);
					}
					return ;
				}
				else if (aTag.equalsIgnoreCase(RANKCOLUMN))
				{
					if (this.isWithinExpectedASWConfigLevel(attributeList))
					{
						String rankOrder = (String)attributeList.get(RANKORDER);
						String inputColumnName = (String)attributeList.get(INPUTCOLUMNNAME);
						if (inputColumnName != null)
						{
							IColumn inputColumn = m_aggregationTable.getColumnWithMatchingName(inputColumnName);
							if (inputColumn == null)
							{
								addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnNotFound.RankColumn.msg.fmt", m_aggregationTable.getName());
								return ;
							}
							String rankOver = (String)attributeList.get(RANKOVER);
							ArrayList rankOverList = new ArrayList();
							// RANKOVER is a space-separated list of aggregation-table column
							// names. "REGION  HOST" splits into REGION, an empty token that is
							// skipped, and HOST. One unknown name reports the whole rank column as
							// missed.
							if (ModelsUtils.isNotNullAndEmpty(rankOver))
							{
								String[] rankOverVariables = rankOver.split(" ");
								IColumn rankOverColumn = (IColumn)null;
								for (int i=0; i<rankOverVariables.length; i++)
								{
									String rankOverVar = rankOverVariables[i];
									if (ModelsUtils.isNotNullAndEmpty(rankOverVar))
									{
										rankOverColumn = m_aggregationTable.getColumnWithMatchingName(rankOverVar);
										if (rankOverColumn == null)
										{
											addMissedColumn(attributeList, "AggregationXMLImporter.RankOverColumnNotFound.RankColumn.msg.fmt", rankOverVar);
											return ;
										}
										rankOverList.add(rankOverColumn);
									}
								}
							}

                            try {
                            	// COMPLETEDPERIODSONLY defaults to false. Only a value equal to
                            	// TRUE, ignoring case, turns it on.
                            	String rankOnlyCompletedPeriod = (String)attributeList.get(COMPLETEDPERIODSONLY);
                            	rankOnlyCompletedPeriod = (rankOnlyCompletedPeriod == null) ? "false" : rankOnlyCompletedPeriod;
                                column = new RankColumn(sID, m_TransformaModel.getModel(), m_aggregationTable, inputColumn, rankOrder, rankOverList, rankOnlyCompletedPeriod.equalsIgnoreCase(TRUE));
                            }
    						catch (RankExistException ex) {
    							if (column != null)
    								m_aggregationTable.removeColumn(column);
    							return;
    						}
                            catch (RemoteException ex)
                            {
                            	// A remote failure is recorded in the missed-column map, whereas a
                            	// duplicate rank above is dropped without an entry.
                            	addMissedColumn(attributeList, "AggregationXMLImporter.RemoteException.RankColumn.msg.fmt", m_aggregationTable.getName());
                            	if (column != null)
    								m_aggregationTable.removeColumn(column);
                            	return;
                            }
						}
						this.setColumnAttributes(attributeList, column);
					}
					return ;
				}
				else if (aTag.equalsIgnoreCase(COMPUTEDCOLUMN))
				{
					if (this.isWithinExpectedASWConfigLevel(attributeList))
					{
                        // The computed column is created before its sources are checked, which is
                        // why an unknown source name removes it again before returning.
                        column = new ComputedColumn(sID, m_TransformaModel.getModel(), m_aggregationTable);
						String inputColumns = (String)attributeList.get(INPUTCOLUMNLIST);
						List inputColumnsList = new ArrayList();
						if (ModelsUtils.isNotNullAndEmpty(inputColumns))
						{
							// Source names are looked up on the aggregation table in list order,
							// so each source must be defined by an earlier tag. Empty tokens from
							// repeated spaces are skipped.
							String[] inputColumnsArray = inputColumns.split(" ");
							for (int i=0; i<inputColumnsArray.length; i++)
							{
								String inputColumnName = inputColumnsArray[i];
								if (ModelsUtils.isNotNullAndEmpty(inputColumnName))
								{
									IColumn inputColumn = m_aggregationTable.getColumnWithMatchingName(inputColumnName);
									if (inputColumn == null)
									{
										addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnNotFound.ComputedColumn.msg.fmt", m_aggregationTable.getName());
										if (column != null)
											m_aggregationTable.removeColumn(column);
										return ;
									}
									inputColumnsList.add(inputColumn);
								}
							}
						}
                        ((ComputedColumn)column).setSourceColumns(inputColumnsList);
                        // A named formula takes precedence: when FORMULANAME is present, the
                        // element's text is not read as an expression.
                        String formulaName = (String)attributeList.get(FORMULA_NAME);
                        if ( ModelsUtils.isNotNullAndEmpty(formulaName) )
                        {
                        	//FORMULA
                        	try 
                        	{
                        		// A lookup failure is recorded in the missed-column map, but the
                        		// column stays and still receives its attributes. A null result
                        		// simply adds no formula.
                        		ITFormula aITMSFormula = ITMSDataUtil.searchFormula( formulaName, m_aggregationTable.getModel(), null );
								if(aITMSFormula != null)
									((ComputedColumn)column).addITMSFormula(aITMSFormula);
 							}catch (RemoteException e) {
								addMissedColumn(attributeList, "AggregationXMLImporter.FormulaNotFound.ComputedColumn.msg.fmt", m_aggregationTable.getName());
								e.printStackTrace();
							}catch (MdException e) {
								addMissedColumn(attributeList, "AggregationXMLImporter.FormulaNotFound.ComputedColumn.msg.fmt", m_aggregationTable.getName());
								e.printStackTrace();
							}
                        }
                        else
                        {
                        	// EXPRESSION
                            Node firstChildNode = aNode.getFirstChild();
                            // The expression comes from a leading EXPRESSION child when there is
                            // one. Otherwise it is the element's whole text content, which in DOM
                            // includes the text of every descendant.
                            String expression = null ;
                            if ((firstChildNode != null) && firstChildNode.getNodeName().equalsIgnoreCase(EXPRESSION))
                        	{
                                expression = firstChildNode.getTextContent();
                        	}
                            else
                            	expression = aNode.getTextContent();

                            // An empty expression leaves the column with its source columns only.
                            if ( ModelsUtils.isNotNullAndEmpty(expression) )
                            {
	                            ((ComputedColumn)column).setITMSExpression(expression);
                            }
                        }

						this.setColumnAttributes(attributeList, column);
					}
					return ;
				}
				else if (aTag.equalsIgnoreCase(JOINCOLUMN))
				{
					if (this.isWithinExpectedASWConfigLevel(attributeList))
					{
						// Join columns come only from a target named in INPUTCOLUMNTABLE. Without
						// that attribute, or with no target of that name, the tag is ignored
						// without a missed-column entry.
						String inputColumnTable = (String)attributeList.get(INPUTCOLUMNTABLE);
						if (ModelsUtils.isNotNullAndEmpty(inputColumnTable))
						{
							ITable targetTable = (ITable)null;
							// Among data targets whose name equals INPUTCOLUMNTABLE exactly, case
							// included, a new one wins, otherwise the first match is kept. For
							// targets [X existing, Y, X new] the second X is picked; for [X
							// existing, X existing] the first.
							IDataObject[] targetTables = m_TransformaModel.getDataTargets();
							for (int i=0; i<targetTables.length; i++)
							{
								if (targetTables[i].getName().equals(inputColumnTable))
								{
									if (targetTable == null)
									{
										targetTable = (ITable)targetTables[i];
										if (targetTable.isNew())
											break;
									}
									else
									{
										if (targetTables[i].isNew())
										{
											targetTable = (ITable)targetTables[i];
											break;
										}
									}
								}
							}
							if (targetTable != null)
							{
								String inputColumnName = (String)attributeList.get(INPUTCOLUMNNAME);
								if (inputColumnName != null)
								{
									IColumn inputColumn = targetTable.getColumnWithMatchingName(inputColumnName);
									if (inputColumn == null)
									{
										addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnNotFound.JoinColumn.msg.fmt", m_aggregationTable.getName());
										return ;
									}
									column = new JoinColumn(sID, m_TransformaModel.getModel(), m_aggregationTable, inputColumn);
									this.setColumnAttributes(attributeList, column);
								}
							}
						}
					}
					return ;
				}
				else if (aTag.equalsIgnoreCase(COLUMN))
				{
					if (this.isWithinExpectedASWConfigLevel(attributeList))
					{
						/*
						 * First determine if this column already exists (which is the case if this is being used
						 * in a by list)
						 */
						String value = (String)attributeList.get(OUTPUTCOLUMNNAME) ;
						// Simple columns follow the class-column reuse order: output name, then
						// input name, then a new SimpleColumn built from the input table.
						if (ModelsUtils.isNotNullAndEmpty(value))
						{
							IColumn existingSimpleColumn = m_aggregationTable.getColumnWithMatchingName(value);
							if (existingSimpleColumn != null)
								column = (ITMSColumn)existingSimpleColumn;
						}
						String inputColumnName = (String)attributeList.get(INPUTCOLUMNNAME);
						if (column == null)
						{
							IColumn existingClassColumn = m_aggregationTable.getColumnWithMatchingName(inputColumnName);
							if (existingClassColumn != null)
								column = (ITMSColumn)existingClassColumn;
						}
						if (column == null && ModelsUtils.isNotNullAndEmpty(inputColumnName))
						{
							IColumn inputColumn = m_InputTable.getColumnWithMatchingName(inputColumnName);
							if (inputColumn == null)
							{
								addMissedColumn(attributeList, "AggregationXMLImporter.InputColumnNotFound.SimpleColumn.msg.fmt", m_InputTable.getName());
								return ;
							}
							column= new SimpleColumn(sID, m_TransformaModel.getModel(), m_aggregationTable, inputColumn);
						}
						this.setColumnAttributes(attributeList, column);
					}
					return ;
				}
				else if (aTag.equalsIgnoreCase(INPUTFILTER))
				{
					// A filter tag without a name is ignored entirely. No config-level check
					// applies to filters.
					String filterName = (String)attributeList.get(NAME);
					if (ModelsUtils.isNotNullAndEmpty(filterName))
					{
						boolean filterNameFound = false;
						boolean filterExprMatch = false;
						Node childNode = aNode.getFirstChild();
						String expression = null;
						if ((childNode != null) && childNode.getNodeName().equalsIgnoreCase(EXPRESSION))
						{
							expression = childNode.getTextContent();
						}
						else
						{
							//	Some filters are represented by text without any node - for example,
							//	PURGEND(FEEDCD="DU"). So, expression for such filters can be obtained
							//	directly from the node (aNode).
							expression = aNode.getTextContent();
						}
						// check whether the filter is new or is already in filter list
						List filters = m_TransformaModel.getFilters();
						int filterCount = filters.size();
						// An existing filter with the same name and the same trimmed expression,
						// both compared ignoring case, is reused. The same name with a different
						// expression only marks the name as taken.
						for (int i=0; i<filterCount; i++)
						{
							Filter existingFilter = (Filter)filters.get(i);
							if (existingFilter.getName().equalsIgnoreCase(filterName))
							{
								filterNameFound = true;
								if (existingFilter.getFilterExpression().trim().equalsIgnoreCase(expression.trim()))
								{
									filterExprMatch = true;
									m_aggregationTable.setFilterName(existingFilter.getName());
									break;
								}
							}
						}

						// Otherwise a new filter is added. An existing ERR with expression A and a
						// template ERR with expression B yields a new filter ERR_1, or ERR_2 if
						// ERR_1 is also taken.
						if (!filterExprMatch)
						{
							Filter filter = new Filter(sID, m_TransformaModel.getModel());
							if (!filterNameFound)
							{
								filter.setName(filterName);
							}
							else
							{
								int counter = 1;
								String name = filterName;
								String newName = filterName + "_";
								// Tries suffixes 1 through 9999 and keeps the last name tried once
								// the counter reaches 10000.
								do {
									name = newName + counter;
								}while (!this.isFilterNameUnique(name) && (++counter < 10000));

								filter.setName(name);
							}
							// Unknown filter input columns are skipped without a missed-column
							// entry, unlike in the column tags.
							String inputColumns = (String)attributeList.get(INPUTCOLUMNLIST);
							if (ModelsUtils.isNotNullAndEmpty(inputColumns))
							{
								String[] inputColumnsArray = inputColumns.split(" ");
								for (int i=0; i<inputColumnsArray.length; i++)
								{
									String inputColumnName = inputColumnsArray[i];
									if (ModelsUtils.isNotNullAndEmpty(inputColumnName))
									{
										IColumn inputColumn = m_InputTable.getColumnWithMatchingName(inputColumnName);
										if (inputColumn != null)
											filter.addColumn(inputColumn);
									}
								}
							}
							if (ModelsUtils.isNotNullAndEmpty(expression))
								filter.setFilterExpression(expression);
							// The table refers to its filter by name, so it stores the possibly
							// suffixed name.
							m_aggregationTable.setFilterName(filter.getName());
							m_TransformaModel.addFilter(filter);
						}
					}
					return ;
				}
			}
		}
		catch ( TransformDoesNotExistException ex )
		{
			// Wrapped so that callers only see importer and syntax exceptions from this method.
			throw new XMLImporterException(ex);
		}
	}

	/**
	 * Linear, case-insensitive scan over the model's current filters. With no filters, every name
	 * is unique.
	 */
	protected boolean isFilterNameUnique(String name)
	{
		List filters = m_TransformaModel.getFilters();
		int filterCount = filters.size();
		for (int i=0; i<filterCount; i++)
		{
			Filter existingFilter = (Filter)filters.get(i);
			if (existingFilter.getName().equalsIgnoreCase(name))
				return false;
		}
		return true;
	}

	private void addMissedColumn(Map attributeList, String pattern, String arguments)
	{
		// Key is the aggregation table's name plus the output column name, falling back to the
		// label. A table CPUDAY with only the label "Max busy" gives "CPUDAY-Max busy", and with
		// neither attribute it gives "CPUDAY-null".
		String columnName = (String)((attributeList.get(OUTPUTCOLUMNNAME) != null) ? attributeList.get(OUTPUTCOLUMNNAME) : attributeList.get(OUTPUTCOLUMNLABEL));
		String tableColumnName = m_aggregationTable.getName() + "-" + columnName;
		String message = bundle.getString(pattern);
		// The bundle pattern is formatted with the single argument as its first parameter, usually
		// an input table or column name.
		String problem = MessageFormat.format( message, new String[]{ arguments } );
		m_MissedColumnDetails.put(tableColumnName, problem);
	}

	/**
	 * Set the proper Aggregation Table properties based on the values from xml file attributes.
	 */
	public void setTableAttributes( HashMap aAttributeList ) throws XMLSyntaxException, TransformDoesNotExistException
	{
		// Requires m_aggregationTable to exist already, which readTag ensures by creating it just
		// before this call.
		String sAggregationTable = " aggregation table";
        String value;
        String tableRoleName = m_aggregationTable.getRoleName();
		// NAME is the one attribute every table needs, and it sets both the table name and its
		// template table.
		String name = (String)aAttributeList.get(NAME) ;
		if (ModelsUtils.isNullOrEmpty(name))
		{
			throw new XMLSyntaxException(XMLEXCEPTION + "The name for a table cannot be blank in " + m_FileLocation + " XML file");
		}
		m_aggregationTable.setName(name);
		m_aggregationTable.setTemplateTable(name);
		value = (String)aAttributeList.get(DESCRIPTION) ;
		if (ModelsUtils.isNotNullAndEmpty(value))
			m_aggregationTable.setDescription(value);
		// The SAS table name defaults to NAME when OUTPUTSASTABLENAME is absent or empty.
		value = (String)aAttributeList.get(OUTPUTSASTABLENAME) ;
		if (ModelsUtils.isNotNullAndEmpty(value))
		m_aggregationTable.setSASTableName(value);
		else m_aggregationTable.setSASTableName((String)aAttributeList.get(NAME)) ;

		// Once duplicate checking is on, DUPLICATECHECKINGCOLUMN is required. That name is stored
		// as given and is not checked against the input table.
		value = (String)aAttributeList.get(PERFORMDUPLICATECHECKING);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			boolean duplicateCheck = value.equalsIgnoreCase(AggregationXMLImporter.TRUE);
			m_aggregationTable.setDuplicateCheck(duplicateCheck);
			if (duplicateCheck)
			{
				value = (String)aAttributeList.get(DUPLICATECHECKINGCOLUMN);
				if (ModelsUtils.isNullOrEmpty(value))
				{
					throw new XMLSyntaxException(XMLEXCEPTION + "The DuplicateCheckColumn attribute is required if DupliateCheck is set for " + name + sAggregationTable);
				}
				m_aggregationTable.setDuplicateCheckColumnName(value);
			}
		}

		value = (String)aAttributeList.get(PURGEONRELOAD);
		if (ModelsUtils.isNotNullAndEmpty(value))
			m_aggregationTable.setPurgeOnLoad(value.equalsIgnoreCase(TRUE));

		value = (String)aAttributeList.get(PURGEINPUTTABLE);
		if (ModelsUtils.isNotNullAndEmpty(value) && !m_TransformaModel.isPurgeInputTable())	// If already set to "true" by another table,
			m_TransformaModel.setPurgeInputTable(value.equalsIgnoreCase(TRUE));				// don't change it to "false"

		// Aging is on only for a TRUE value. When it is off, every other aging attribute is
		// ignored.
		value = (String)aAttributeList.get(AGING);
		boolean aging = false;
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			aging = value.equalsIgnoreCase(TRUE);
			m_aggregationTable.setAging(aging);
		}
		if(aging)
		{
			value = (String)aAttributeList.get(AGINGCOLUMN);
			if (ModelsUtils.isNullOrEmpty(value))
			{
				throw new XMLSyntaxException(XMLEXCEPTION + "The AgingColumn attribute is required if aging is set for " + name + sAggregationTable);
			}
			// The aging column must exist in the input table. Its new column is a class column on
			// summary tables and a simple column on detail tables, chosen by role name.
			IColumn inputColumn = m_InputTable.getColumnWithMatchingName(value);
			if (inputColumn == null)
			{
				m_aggregationTable.setAging(false);
				throw new XMLSyntaxException(XMLEXCEPTION + "Can not create aging column as input column "+ value + " not found in " + m_InputTable.getName() + " table");
			}
			ITMSColumn column = (ITMSColumn)null;
            String sID = m_TransformaModel.getModel().createIDForNewObject(m_TransformaModel.getID());
			if(tableRoleName.equals("SummaryTable"))
			{
				column = new ClassColumn(sID, m_TransformaModel.getModel(), m_aggregationTable, inputColumn);
			}
			else if(tableRoleName.equals("DetailTable"))
			{
	            column = new SimpleColumn(sID, m_TransformaModel.getModel(), m_aggregationTable, inputColumn);
			}
	         column.setAgingColumn(true);
	         value = (String)aAttributeList.get(AGINGCOLUMNTYPE);
	         if (ModelsUtils.isNullOrEmpty(value))
	         {
	        	 m_aggregationTable.setAging(false);
	        	 throw new XMLSyntaxException(XMLEXCEPTION + "The AgingColumnType attribute is required for " + name + sAggregationTable);
	         }
	         m_aggregationTable.setAgingColumnType(value);
	         value = (String)aAttributeList.get(AGELIMITDAYS);
			if (ModelsUtils.isNullOrEmpty(value))
			{
				throw new XMLSyntaxException(XMLEXCEPTION + "The AgeLimitDays attribute is required for " + name + sAggregationTable);
			}
			m_aggregationTable.setAgeLimit(value);

			// Completed-period settings apply only when both CUTOFFTIMECOLUMN and CUTOFFTIME are
			// given. An unknown cutoff column still enables completed periods and sets the cutoff
			// time, just without a column.
			String cutoffColumn = (String)aAttributeList.get(CUTOFFTIMECOLUMN);
			String cutoff = (String)aAttributeList.get(CUTOFFTIME);
			if (ModelsUtils.isNotNullAndEmpty(cutoffColumn) && ModelsUtils.isNotNullAndEmpty(cutoff))
			{
				m_aggregationTable.setCompletedPeriod(true);
				IColumn cutoffInputColumn = m_InputTable.getColumnWithMatchingName(cutoffColumn);
				if (cutoffInputColumn != null)
				{
					m_aggregationTable.addCompletedPeriodColumn(cutoffInputColumn);
				}
				m_aggregationTable.setCutoffTime(cutoff);
			}

			// ALLOWOLDERDATA applies only to detail tables, which is why the cast follows the role
			// check.
			if (tableRoleName.equals("DetailTable"))
			{
				value = (String)aAttributeList.get(ALLOWOLDERDATA);
				if (ModelsUtils.isNotNullAndEmpty(value))
					((DetailTable)m_aggregationTable).setAllowOlderData(value.equalsIgnoreCase(AggregationXMLImporter.TRUE));
			}
		}
	}

	/**
	 * Set the proper Column properties based on the values from a XML file element.
	 */
	public void setColumnAttributes(HashMap aAttributeList, ITMSColumn aColumn)
			throws XMLSyntaxException
	{
		// Each attribute is optional, and an absent or empty value leaves the column's current
		// setting. A reused by-list column therefore keeps whatever a later tag does not override.
		String value;

		value = (String)aAttributeList.get(OUTPUTCOLUMNNAME) ;
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			aColumn.setName(value);
		}

		value = (String)aAttributeList.get(OUTPUTCOLUMNLABEL) ;
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			aColumn.setDescription(value);
		}

        value = (String)aAttributeList.get(OUTPUTCOLUMNFORMAT) ;
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
        	aColumn.setFormat(value);
		}

		// CHARACTER maps to 0 and NUMERIC to 1, ignoring case. Any other non-empty value throws
		// after the name, label and format have already been applied.
		value = (String)aAttributeList.get(OUTPUTCOLUMNTYPE);
        if ( ModelsUtils.isNotNullAndEmpty(value) )
		{
			if (value.equalsIgnoreCase(CHARACTER) )
			{
				aColumn.setType( 0 );
			}
			else if (value.equalsIgnoreCase(NUMERIC) )
			{
				aColumn.setType( 1 );
			}
			else
			{
				throw new XMLSyntaxException(XMLEXCEPTION + "Invalid column type, type can be Character or Numeric only.");
			}
		}

		value = (String)aAttributeList.get(OUTPUTCOLUMNLENGTH) ;
		if (value != null && !value.trim().equals(""))
		{
			// "12" sets a length of 12. Text that Integer.valueOf cannot parse throws
			// NumberFormatException out of this method.
			int length = Integer.valueOf(value).intValue();
			aColumn.setLength(length);
		}
	}
}
