/*
 * Keeps one lazily built instance of each persistence operation, broker and batch operation object
 * for a single entity key, so callers that share this holder reuse the same objects instead of
 * constructing new ones. The constructor records the entity key, locale and session context and
 * reads the user context from the session, failing construction with a
 * BatchOperationsInitException if that read throws. Each getter checks its field, builds the
 * object on the first call from the entity key (batch objects also take the locale current at that
 * moment) and returns the cached instance on every later call. The output file broker is never
 * built here and must be supplied through its setter.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchOperationsElementAttribute;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.BatchOperationsCell;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchOperationsCellFormat;
import com.ralnoro.solutions.spm.core.persistence.batch.diagrams.BatchOperationsDiagrams;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchOperationsElement;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchOperationsScorecard;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.BatchOperationsElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.BatchOperationsAttributeDefOperation;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.BatchOperationsMetricAttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchOperationsTemplate;
import com.ralnoro.solutions.spm.core.persistence.batch.values.BatchOperationsValues;
import com.ralnoro.solutions.spm.core.persistence.operations.AttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.CultureOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeDateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeLinkEmailOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeTextOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnDisplayOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.FormulaCacheOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ImportTableOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.RangeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.link.LinkOperation;

import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * A holder for all the operations objects needed for various persistence
 * activities.
 * 
 */
public class OperationsObjectBroker
	{

	/**
	 * Used only by the constructor, to log why the user context lookup failed before the init
	 * exception is thrown.
	 */
	private static Logger logger = Logger.getLogger(OperationsObjectBroker.class.getName());

	/**
	 * Passed unchanged to every operation and broker this class builds; it has no setter, so every
	 * cached object shares the key given to the constructor.
	 */
	private String entityKey = null;

	/**
	 * Handed to the constructor's init exception and to each batch operation object when that
	 * object is first built.
	 */
	private Locale locale = null;

	/**
	 * Source of the user context at construction; replacing it later through the setter does not
	 * refresh userContextInterface.
	 */
	private SessionContextInterface sessionContextInterface = null;

	/**
	 * Filled from the session context in the constructor and changed afterwards only through its
	 * setter.
	 */
	private UserContextInterface userContextInterface = null;
	// common operation objects
	private ProjectOperation projectOperation = null;

	private ProjectOperationLite projectOperationLite = null;

	private ProjectBroker projectBroker = null;

	private TemplateOperation templateOperation = null;

	private ScorecardOperation scorecardOperation = null;

	private ElementTypeOperation elementTypeOperation = null;

	private ColumnDefinitionOperation columnDefinitionOperation = null;

	private ElementOperation elementOperation = null;

	private AttributeOperation attributeOperation = null;

	private ScorecardOperationLite scorecardLiteOperation = null;

	private ElementAttributeTextOperation elementAttributeTextOperation = null;

	private ElementAttributeLinkEmailOperation elementAttributeEmailOperation = null;

	private ElementAttributeDateOperation elementAttributeDateOperation = null;

	private ElementAttributeKeyOperation elementAttributeKeyOperation = null;

	private ElementColumnOperation elementColumnOperation = null;

	private CultureOperation cultureOperation = null;

	private RangeBroker rangeBroker = null;

	private DimensionBroker dimensionBroker = null;

	private ElementColumnDisplayOperation elementColumnDisplayOperation = null;

	private DiagramOperation diagramOperation = null;

	private DiagramBroker diagramBroker = null;

	private RangeOperation rangeOperation = null;

	private FormulaCacheOperation formulaCacheOperation = null;

	private ImportTableOperation importTableOperation = null;

	private LinkOperation linkOperation = null;

	/**
	 * The batch operation fields from here on differ from the plain operations above in that their
	 * constructors also receive the locale.
	 */
	private BatchOperationsScorecard BMFscorecardOperations = null;

	private BatchOperationsElement BMFelementOperations = null;

	private BatchOperationsElementAttribute BMFelementAttributeOperations = null;

	private BatchOperationsCell BMFCellOperations = null;

	private BatchOperationsTemplate BMFTemplateOperations = null;

	private BatchOperationsElementTypeOperation BMFElementTypeOperations = null;

	private BatchOperationsMetricAttributeOperation BMFMetricAttrOperations = null;

	private BatchOperationsAttributeDefOperation BMFAttributeDefOperations = null;

	private BatchOperationsCellFormat BMFCellFormatOperations = null;

	private BatchOperationsDiagrams BMFDiagramsOperations = null;

	private BatchOperationsValues BMFValuesOperations = null;

	/**
	 * Unlike every other holder here, this one has no lazy getter; it stays null until
	 * setOutputFileBroker is called.
	 */
	private BatchOutputFileBroker outputFileBroker = null;

	/**
	 * Constructor that initializes the fields.
	 * 
	 * @param ek -
	 *            the entity key
	 * @param l -
	 *            the Locale
	 * @param sce -
	 *            the session context interface
	 * @exception BatchOperationsInitException
	 */
	public OperationsObjectBroker(String ek, Locale l, SessionContextInterface sce)
			throws BatchOperationsInitException
		{

		// These three fields are assigned before the lookup below, but a failed lookup aborts
		// construction, so no partly built instance reaches a caller.
		entityKey = ek;
		locale = l;
		sessionContextInterface = sce;
		// Try to set the user objects, if an exception is thrown then do not
		// process further as it indicates that the session context objects were
		// not set correctly.
		try
			{
			// Any Exception thrown here, including the NullPointerException raised when sce is
			// null, is caught below and turned into the init exception.
			userContextInterface = sce.getUserContext();

			}
		catch (Exception e)
			{
			// The original exception is logged here because the init exception thrown next carries
			// only message keys and the locale, not the cause.
			logger.error(e);
			// The two strings are message keys, not message text; they travel with the
			// constructor's locale.
			throw new BatchOperationsInitException("bmf.emsg.setup.user.objects.txt",
					"bmf.emsg.object.broker.setup.txt", l);
			}
		}

	public ImportTableOperation getImportTableOperation()
		{
		// Lazy pattern shared by all the getters in this class: the first call constructs the
		// object with the entity key and stores it, and every later call returns that same stored
		// instance.
		if (importTableOperation == null)
			importTableOperation = new ImportTableOperation(entityKey);
		return importTableOperation;
		}

	public ProjectOperation getProjectOperation()
		{

		if (projectOperation == null)
			{

			projectOperation = new ProjectOperation(entityKey);

			}
		return projectOperation;
		}

	public TemplateOperation getTemplateOperation()
		{

		if (templateOperation == null)
			{

			templateOperation = new TemplateOperation(entityKey);

			}
		return templateOperation;

		}

	public BatchOperationsScorecard getBatchScorecard()
		{

		if (BMFscorecardOperations == null)
			{

			// The locale is read at this moment; a later setLocale leaves this cached instance
			// with the locale it was built with.
			BMFscorecardOperations = new BatchOperationsScorecard(entityKey, locale);

			}
		return BMFscorecardOperations;

		}

	public BatchOperationsValues getBatchValues()
		{

		if (BMFValuesOperations == null)
			{

			BMFValuesOperations = new BatchOperationsValues(entityKey, locale);

			}
		return BMFValuesOperations;

		}

	public BatchOperationsDiagrams getBMFDiagramOperations()
		{
		if (BMFDiagramsOperations == null)
			BMFDiagramsOperations = new BatchOperationsDiagrams(entityKey, locale);
		return BMFDiagramsOperations;
		}

	/**
	 * Returns a scorecard op.
	 * 
	 * @return the scorecard operation
	 */
	public ScorecardOperation getScorecardOp()
		{
		if (scorecardOperation == null)
			scorecardOperation = new ScorecardOperation(entityKey);
		return scorecardOperation;
		}

	public ElementTypeOperation getElementTypeOperation()
		{
		if (elementTypeOperation == null)
			elementTypeOperation = new ElementTypeOperation(entityKey);
		return elementTypeOperation;
		}

	public ProjectOperationLite getProjectLiteOperation()
		{

		if (projectOperationLite == null)
			{

			projectOperationLite = new ProjectOperationLite(entityKey);

			}
		return projectOperationLite;
		}

	public ProjectBroker getProjectBroker()
		{

		if (projectBroker == null)
			{

			projectBroker = new ProjectBroker(entityKey);

			}
		return projectBroker;
		}

	public ColumnDefinitionOperation getColumnDefinitionOperation()
		{

		if (columnDefinitionOperation == null)
			{

			columnDefinitionOperation = new ColumnDefinitionOperation(entityKey);

			}
		return columnDefinitionOperation;
		}

	public BatchOperationsElement getBMFElementOperation()
		{

		if (BMFelementOperations == null)
			{

			BMFelementOperations = new BatchOperationsElement(entityKey, locale);

			}
		return BMFelementOperations;

		}

	public ElementOperation getElementOperation()
		{
		// The same object is handed to every caller of this getter, so any state an
		// ElementOperation keeps between calls is shared by all users of this holder.
		if (elementOperation == null)
			elementOperation = new ElementOperation(entityKey);

		return elementOperation;
		}

	public BatchOperationsElementAttribute getBMFElementAttrOperation()
		{

		if (BMFelementAttributeOperations == null)
			{

			BMFelementAttributeOperations = new BatchOperationsElementAttribute(entityKey, locale);

			}
		return BMFelementAttributeOperations;

		}

	public BatchOperationsElementTypeOperation getBMFElementTypeOperation()
		{
		if (BMFElementTypeOperations == null)
			{

			BMFElementTypeOperations = new BatchOperationsElementTypeOperation(entityKey, locale);

			}
		return BMFElementTypeOperations;
		}

	/**
	 * Returns the batch cell operation.
	 * 
	 * @return the batch cell operation.
	 */
	public BatchOperationsCell getBMFElementCellOperation()
		{
		// Built with whatever locale is set at the first call, like the other batch objects.
		if (BMFCellOperations == null)
			BMFCellOperations = new BatchOperationsCell(entityKey, locale);
		return BMFCellOperations;
		}

	public AttributeOperation getAttributeOperation()
		{
		if (attributeOperation == null)
			attributeOperation = new AttributeOperation(entityKey);
		return attributeOperation;
		}

	/**
	 * Cached apart from ScorecardOperation, so this getter and getScorecardOp return two different
	 * objects.
	 */
	public ScorecardOperationLite getScorecardLiteOperation()
		{

		if (scorecardLiteOperation == null)
			{

			scorecardLiteOperation = new ScorecardOperationLite(entityKey);

			}
		return scorecardLiteOperation;

		}

	public ElementAttributeTextOperation getElementAttributeTextOperation()
		{

		if (elementAttributeTextOperation == null)
			{

			elementAttributeTextOperation = new ElementAttributeTextOperation(entityKey);

			}
		return elementAttributeTextOperation;
		}

	public ElementAttributeLinkEmailOperation getElementAttributeEmailOperation()
		{

		if (elementAttributeEmailOperation == null)
			{

			elementAttributeEmailOperation = new ElementAttributeLinkEmailOperation(entityKey);

			}
		return elementAttributeEmailOperation;
		}

	public ElementColumnDisplayOperation getElementColumnDisplayOperation()
		{
		// Built once and reused, unlike MultiEditBroker, which constructs a new
		// ElementColumnDisplayOperation each time it stores displays.
		if (elementColumnDisplayOperation == null)
			elementColumnDisplayOperation = new ElementColumnDisplayOperation(entityKey);
		return elementColumnDisplayOperation;
		}

	public ElementAttributeDateOperation getElementAttributeDateOperation()
		{

		if (elementAttributeDateOperation == null)
			{

			elementAttributeDateOperation = new ElementAttributeDateOperation(entityKey);

			}
		return elementAttributeDateOperation;
		}

	/**
	 * Despite the getter's name, the object cached and returned is an
	 * ElementAttributeKeyOperation.
	 */
	public ElementAttributeKeyOperation getElementAttributeElementTypeOperation()
		{

		if (elementAttributeKeyOperation == null)
			{

			elementAttributeKeyOperation = new ElementAttributeKeyOperation(entityKey);

			}
		return elementAttributeKeyOperation;
		}

	public ElementColumnOperation getElementColumnOperation()
		{
		// Every caller of this getter gets the same ElementColumnOperation; MultiEditBroker does
		// not use it and builds its own instances.
		if (elementColumnOperation == null)
			elementColumnOperation = new ElementColumnOperation(entityKey);
		return elementColumnOperation;
		}

	public FormulaCacheOperation getFormulaCacheOperation()
		{
		if (formulaCacheOperation == null)
			formulaCacheOperation = new FormulaCacheOperation(entityKey);
		return formulaCacheOperation;
		}

	public DiagramOperation getDiagramOperation()
		{
		if (diagramOperation == null)
			diagramOperation = new DiagramOperation(entityKey);
		return diagramOperation;
		}

	/**
	 * DiagramBroker and DiagramOperation sit in separate fields, so asking for one never creates
	 * or returns the other.
	 */
	public DiagramBroker getDiagramBroker()
		{
		if (diagramBroker == null)
			diagramBroker = new DiagramBroker(entityKey);
		return diagramBroker;
		}

	public LinkOperation getLinkOperation()
		{
		if (linkOperation == null)
			linkOperation = new LinkOperation(entityKey);
		return linkOperation;
		}

	public BatchOperationsTemplate getBMFTemplateOperation()
		{
		if (BMFTemplateOperations == null)
			
			{

			BMFTemplateOperations = new BatchOperationsTemplate(entityKey, locale);

			}
		return BMFTemplateOperations;
		
		}

	public CultureOperation getCultureOperation()
		{
		if (cultureOperation == null)
			cultureOperation = new CultureOperation(entityKey);
		return cultureOperation;
		}

	public RangeOperation getRangeOperation()
		{
		if (rangeOperation == null)
			rangeOperation = new RangeOperation(entityKey);
		return rangeOperation;
		}

	public BatchOperationsMetricAttributeOperation getBMFMetricAttrOperation()
		{

		if (BMFMetricAttrOperations == null)
			
			{

			BMFMetricAttrOperations = new BatchOperationsMetricAttributeOperation(entityKey, locale);

			}
		return BMFMetricAttrOperations;
		
		}

	/**
	 * Cached separately from getRangeOperation's object; RangeBroker itself still creates a new
	 * RangeOperation on each of its calls rather than using that cached one.
	 */
	public RangeBroker getRangeBroker()
		{
		if (rangeBroker == null)
			rangeBroker = new RangeBroker(entityKey);
		return rangeBroker;
		}

	public DimensionBroker getDimensionBroker(int hierarchyId)
		{
		// hierarchyId is used only when the broker is first built. For example,
		// getDimensionBroker(3) followed by getDimensionBroker(7) returns the broker constructed
		// with 3 both times, because the second call finds the field already set.
		if (dimensionBroker == null)
			dimensionBroker = new DimensionBroker(entityKey, hierarchyId);
		return dimensionBroker;
		}

	public BatchOperationsAttributeDefOperation getBMFAttributeDefOperations()
		{
		if (BMFAttributeDefOperations == null)
			
			{

			BMFAttributeDefOperations = new BatchOperationsAttributeDefOperation(entityKey, locale);

			}
		return BMFAttributeDefOperations;
			
		}

	/**
	 * Returns the batch cell format operations class.
	 * 
	 * @return BatchOperationsCellFormat
	 */
	public BatchOperationsCellFormat getBMFCellFormatOperations()
		{

		if (BMFCellFormatOperations == null)

			{

			BMFCellFormatOperations = new BatchOperationsCellFormat(entityKey, locale);

			}
		return BMFCellFormatOperations;

		}

	/**
	 * This method returns the session context interface
	 * 
	 * @return This local session context interface
	 */
	public SessionContextInterface getSessionContextInterface()
		{
		// Returns the constructor's argument unless setSessionContextInterface has replaced it.
		return sessionContextInterface;
		}

	/**
	 * This method allows setting the session context interface
	 * 
	 * @param sessionContextInterface -
	 *            local session context interface.
	 */
	public void setSessionContextInterface(SessionContextInterface sessionContextInterface)
		{
		// Replacing the session context does not re-read the user context; call
		// setUserContextInterface as well if the two must match.
		this.sessionContextInterface = sessionContextInterface;
		}

	/**
	 * This method returns the UserContextInterface from session.
	 * 
	 * @return the userContextInterface
	 */
	public UserContextInterface getUserContextInterface()
		{
		// Holds the value read from the session at construction unless the setter has replaced it.
		return userContextInterface;
		}

	/**
	 * This method allows setting the UserContextInterface for this session.
	 * 
	 * @param userContextInterface -
	 *            user context interface to set
	 */
	public void setUserContextInterface(UserContextInterface userContextInterface)
		{
		// Overrides the user context taken from the session; the session context field itself is
		// left unchanged.
		this.userContextInterface = userContextInterface;
		}

	/**
	 * This method returns the locale.
	 * 
	 * @return locale - the locale object
	 */
	public Locale getLocale()
		{
		return locale;
		}

	/**
	 * Sets the locale object.
	 * 
	 * @param locale -
	 *            locale object to set.
	 */
	public void setLocale(Locale locale)
		{
		// Only batch objects created after this call see the new locale; batch objects already
		// cached keep the one they were built with, and the plain operations never receive a
		// locale.
		this.locale = locale;
		}

	/**
	 * Returns the output file broker object.
	 * 
	 * @return BatchOutputFileBroker -
	 *         the batch output broker object.
	 */
	public BatchOutputFileBroker getOutputFileBroker()
		{
		// Returns null unless a broker was supplied, since no code in this class creates one.
		return outputFileBroker;
		}

	/**
	 * Sets the output file broker object.
	 * 
	 * @param outputFileBroker
	 */
	public void setOutputFileBroker(BatchOutputFileBroker outputFileBroker)
		{
		// The supplied broker is stored as given and returned by every later getOutputFileBroker
		// call until replaced.
		this.outputFileBroker = outputFileBroker;
		}

	}
