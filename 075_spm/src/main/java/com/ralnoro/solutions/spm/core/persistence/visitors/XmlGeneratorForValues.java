/*
 * Builds the values XML for a set of metric elements. It writes the red-flag images, the element
 * type, template, project and scorecard, then the template's column definitions. Next comes one
 * metric per element, or one per instance, with its column values for a resolved time period, and
 * finally the project's default culture. The main visit drives the other visits by calling accept
 * on each domain object, which calls back into the matching visit here. Each element's period
 * comes from the effective project and the date, unless the periods map overrides it. Three
 * instance maps cache element-type scopes, scorecard projects and column definitions for as long
 * as this object lives.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumnDisplay;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnDisplayOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.IntervalOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.RangeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.threshold.EnumEvalThreshold;
import com.ralnoro.solutions.spm.core.threshold.ThresholdEval;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XmlGeneratorForValues extends XmlGeneratorBase
{
	/**
	 * Root element name; the main visit opens it first and closes it last, even after a failure.
	 */
	protected static String TAG_VALUES_WRAPPER = "SpmValues";

	protected  ElementOperation 						_eop;
	protected  ElementTypeOperation 					_etop;
	protected  IntervalOperationLite 						_iop;
	protected  ElementColumnDisplayOperation 			_ecdop;
	protected  ColumnDefinitionOperation 				_cdop;
	protected  ElementColumnOperation 					_ecop;
	protected  RangeOperation							_rop;
	protected  ScorecardOperationLite                     _sopl;
	protected  Map										_projectToTimePeriodsMap = new HashMap();

	/**
	 * Caches element type id to scope, so each type is loaded at most once; it is filled only when
	 * no project argument is passed.
	 */
	protected  Map										_elementTypeToScopeMap = new HashMap();
	/**
	 * Caches scorecard id to the id of the project stored on that scorecard; it is filled on the
	 * same path as the scope cache.
	 */
	protected  Map 										_scorecardToProjectIdMap = new HashMap();
	/**
	 * Caches column definitions by column id, shared by every value written through this object.
	 */
	protected  HashMap                                  _columnDefMap = new HashMap();

	/**
	 * Set at the start of the main visit and used as the user when evaluating personal thresholds
	 * for each value.
	 */
	protected  String									_userId = "";

	/**
	 * Image names for the global and personal red flags. The key constructor reads them from the
	 * resource bundle, and they are written once at the top of the document and again beside each
	 * value that fails a threshold.
	 */
	protected  String 									_globalRedFlag = "";
	protected  String 									_personalRedFlag = "";

	/**
	 * Constructor.
	 *
	 */
	public XmlGeneratorForValues()
	{
		// Only the key constructor creates the operation helpers and loads the flag images; with
		// this constructor they stay null and the flags stay empty.
		super();
	}

	/**
	 * Constructor.
	 *
	 */
	public XmlGeneratorForValues( String sciEntityKey )
	{
		super( sciEntityKey );

		// Every helper is built with the same key from getSessionKey(), so all lookups below use
		// one session.
		_eop = new ElementOperation( getSessionKey() );
		_etop = new ElementTypeOperation( getSessionKey() );
		_iop = new IntervalOperationLite( getSessionKey() );
		_ecdop = new ElementColumnDisplayOperation( getSessionKey() );
		_cdop = new ColumnDefinitionOperation( getSessionKey() );
		_ecop = new ElementColumnOperation( getSessionKey() );
		_rop = new RangeOperation( getSessionKey() );
		_sopl = new ScorecardOperationLite( getSessionKey() );

		_globalRedFlag = RB.getString("Threshold.globalRedFlag.gif.notrans.txt");
		_personalRedFlag = RB.getString("Threshold.personalRedFlag.gif.notrans.txt");
	}

	/**
	 * Writes the whole values document. Each non-null domain argument is written through its own
	 * accept, followed by the template's columns, the metrics and the project's culture.
	 * passedElements, when given, replaces the active-element query. instanceMap maps instance id
	 * to element id and yields one metric per entry. periods maps an instance id, or an element id
	 * when instanceMap is null, to a period id that overrides the computed one.
	 */
	public void visit( Template template, 
					   Project project, 
					   Scorecard sc,
					   ElementType type,
					   Date date,
					   String userId,
					   HashMap instanceMap, 
					   List passedElements,
					   HashMap periods )
	{
		// The wrapper and both flag images are written before anything that can fail, so they
		// appear even in a partial document.
		openTagWithTimeStamp( TAG_VALUES_WRAPPER );

		simpleTag( "redflag", _globalRedFlag );
		simpleTag( "redflagpersonal", _personalRedFlag );

		_userId = userId;

		// Container of the elements: the scorecard if given, else the project.
		String oid = null;

		String eid = null;
		// The type id and template id stay null when their arguments are null; a null template id
		// is still passed to the column query.
		String tid = null;

		try
		{
			// Process the ElementType.
			if ( type != null )
			{
				type.accept( this );
				tid = type.getId();
			}

			// Process the Template.
			if ( template != null )
			{
				template.accept( this );
				eid = template.getId();
			}

			// Process the Project.
			if ( project != null )
			{
				project.accept( this );
			}

			// Process the Scorecard.
			if ( sc != null )
			{
				sc.accept( this );
				oid = sc.getId();
			}
			else if ( project != null )
			{
				oid = project.getId();
			}

			// Process columns.
			ColumnDefinitionOperation cdop = new ColumnDefinitionOperation( getSessionKey() );
			// Columns depend only on the template id, not on the type, project or scorecard.
			List cols = cdop.getColumnDefsForTemplateId( eid );

			if ( cols.size() > 0 )
			{
				openTag( "columns" );

				Iterator iterator = cols.iterator();
				while ( iterator.hasNext() )
				{
					ColumnDefinition col = (ColumnDefinition)iterator.next();
					col.accept( this );
				}

				closeTag( "columns" );
			}
			else
			{
				// A template without columns still produces an empty columns tag.
				simpleTag( "columns", null );
			}
			// Process Metrics
			List elements = null;

			if ( passedElements != null )
			{
				elements = passedElements;
			}
			else
			{
				// Otherwise the elements are the active ones of the type in the chosen container
				// at the given date.
				elements = _eop.getActiveElementsOfTypeIdInContainerId( tid, oid, date, project );
			}

			// With no elements, neither the metrics tag nor any metric is written, but the culture
			// tag still follows.
			if ( elements != null && elements.size() > 0 )
			{
				openTag( "metrics" );

				// Instance mode writes one metric per map entry, so an element mapped by several
				// instances is written several times, each with its own instance id. HashMap
				// iteration order decides the order of these metrics.
				if ( instanceMap != null )
				{
					Iterator iterator = instanceMap.entrySet().iterator();
					while ( iterator.hasNext() )
					{
						Map.Entry entry = (Map.Entry)iterator.next();

						String instanceId = (String)entry.getKey();
						String elementId = (String)entry.getValue();

						Element element = null;
						// The element is found by id in passedElements only, using the first match
						// in list order.
						Iterator passedIterator = passedElements.iterator();
						while ( passedIterator.hasNext() )
						{
							Element temp = (Element)passedIterator.next();
							if ( temp.getId().equals( elementId ) )
							{
								element = temp;
								break;
							}
						}

						// If the project is specified explicitly, do as normal.
						// If the project is NOT specified, try and compute it!!!

						String effectiveProjectId = null;
						// Without a project, the project needed for the period lookup is derived
						// from the element's container. That container holds the project id for
						// project-scoped types and a scorecard id otherwise.
						if ( project != null )
						{
							effectiveProjectId = project.getId();
						}
						else
						{
							String elementTypeId = element.getElementTypeId();
							// Without a type, each element's own type gives the scope.
							String scope = ( type != null ) ? type.getScope() : null;

							// If the specified element type is different than
							// that for the current element, find out what it is!
							if ( !elementTypeId.equals( tid ) )
							{
								// Check the map first.
								scope = (String)this._elementTypeToScopeMap.get( elementTypeId );

								// If we didn't find it, fill in the map!!!
								if ( scope == null )
								{
									// On a cache miss, the element type is loaded once and its
									// scope is stored, so later elements of the same type skip the
									// lookup.
									ElementType thisType = _etop.getElementTypeForId( elementTypeId );
									scope = thisType.getScope();

									this._elementTypeToScopeMap.put( elementTypeId, scope );
								}
							}

							String thisContainerId = element.getContainerId();

							// Scope "P" means the container id is the project id; any other scope
							// treats the container as a scorecard. For example, an element of
							// scope "P" in container "12" gets project "12", while one in
							// scorecard "40" gets the project id stored on scorecard "40".
							if ( scope.equals( "P" ) )
							{
								effectiveProjectId = thisContainerId;
							}
							else
							{
								String projectId = null;

								// Check the map first.
								projectId = (String)this._scorecardToProjectIdMap.get( thisContainerId );

								// If we didn't find it, fill in the map!!!
								if ( projectId == null )
								{
									// The scorecard's project id is cached by scorecard id, so
									// each scorecard is loaded at most once.
									Scorecard thisSc = _sopl.getScorecardForId( thisContainerId );
									projectId = thisSc.getProjectId();

									this._scorecardToProjectIdMap.put( thisContainerId, projectId );
								}

								effectiveProjectId = projectId;
							}
						}

						// The computed period is kept unless the periods map holds a non-empty
						// override for this entry.
						String periodId = getPeriodId( element, type, effectiveProjectId, date );

						String eId = element.getId();
						// Add in an override period ID for the specified instance, if any.

						if ( periods != null )
						{
							// In instance mode the override is looked up by instance id, not by
							// element id.
							String pid = (String)periods.get( instanceId );
							if ( pid != null && pid.length() > 0 )
							{
								periodId = pid;
							}
						}

						// The instance id is passed through so the metric carries an instanceid
						// tag.
						element.accept( this, periodId, instanceId );
					}
				}
				else
				{
					// Element mode writes one metric per element in list order; the project
					// derivation below follows the same rules as the instance branch.
					Iterator iterator = elements.iterator();
					while ( iterator.hasNext() )
					{
						Element element = (Element)iterator.next();

						// If the project is specified explicitly, do as normal.
						// If the project is NOT specified, try and compute it!!!

						String effectiveProjectId = null;
						if ( project != null )
						{
							effectiveProjectId = project.getId();
						}
						else
						{
							String elementTypeId = element.getElementTypeId();
							String scope = ( type != null ) ? type.getScope() : null;

							// If the specified element type is different than
							// that for the current element, find out what it is!
							if ( !elementTypeId.equals( tid ) )
							{
								// Check the map first.
								scope = (String)this._elementTypeToScopeMap.get( elementTypeId );

								// If we didn't find it, fill in the map!!!
								if ( scope == null )
								{
									ElementType thisType = _etop.getElementTypeForId( elementTypeId );
									scope = thisType.getScope();

									this._elementTypeToScopeMap.put( elementTypeId, scope );
								}
							}

							String thisContainerId = element.getContainerId();

							if ( scope.equals( "P" ) )
							{
								effectiveProjectId = thisContainerId;
							}
							else
							{
								String projectId = null;

								// Check the map first.
								projectId = (String)this._scorecardToProjectIdMap.get( thisContainerId );

								// If we didn't find it, fill in the map!!!
								if ( projectId == null )
								{
									Scorecard thisSc = _sopl.getScorecardForId( thisContainerId );

									projectId = thisSc.getProjectId();

									this._scorecardToProjectIdMap.put( thisContainerId, projectId );
								}

								effectiveProjectId = projectId;
							}
						}

						String periodId = getPeriodId( element, type, effectiveProjectId, date );

						String eId = element.getId();
						// Add in an override period ID for the specified element, if any.

						if ( periods != null )
						{
							// Here the override key is the element id, and an empty string counts
							// as no override.
							String pid = (String)periods.get( eId );
							if ( pid != null && pid.length() > 0 )
							{
								periodId = pid;
							}
						}

						element.accept( this, periodId );
					}
				}
				closeTag( "metrics" );
			}

			// Need to generate default culture IF the project was passed.
			if ( project != null )
			{
				// The culture tag is written only when a project argument was given, and it comes
				// after all metrics.
				simpleTag("culture",project.getDefaultCulture());
			}
		}
		catch (Exception e)
		{
			// Log the failure along with the output generated so far.
			e.printStackTrace();
			// Any failure stops the rest of the output, and the partial XML is printed to standard
			// error; the wrapper is still closed after this block.
			System.err.println( getXmlString() );
		}

		closeTag( TAG_VALUES_WRAPPER );
	}

	@Override
	public void visit( ElementType et )
	{
		// Writes the type id and, when present, its cultured label inside a type tag.
		openTag( "type" );

		simpleTag( "id", et.getId() );
		CulturedLabel label = et.getCulturedLabel();
		if ( label != null )
		{
			label.accept( this );
		}
		closeTag( "type" );
	}

	@Override
	public void visit( ColumnDefinition colDef )
	{
		// The column id goes into an attribute, while the label and format become child tags.
		openTag( "column", "id=" + quoted( colDef.getId() ) );

		CulturedLabel label = colDef.getCulturedLabel();
		if ( label != null )
		{
			label.accept( this );
		}

		// Only non-empty format properties are collected. Because this is a HashMap, the order of
		// the child tags under format is not fixed.
		HashMap formatMap = new HashMap();

		String value = colDef.getFormat();
		if ( value != null && value.length() > 0 )
		{
			formatMap.put( "format", value );
		}

		value = colDef.getFormatType();
		if ( value != null && value.length() > 0 )
		{
			formatMap.put( "formattype", value );
		}

		value = colDef.getWidth();
		if ( value != null && value.length() > 0 )
		{
			formatMap.put( "width", value );
		}

		value = colDef.getDecimalWidth();
		if ( value != null && value.length() > 0 )
		{
			formatMap.put( "decimalwidth", value );
		}

		value = colDef.getAlignment();
		if ( value != null && value.length() > 0 )
		{
			formatMap.put( "alignment", value );
		}

		value = colDef.getTextStyle();
		if ( value != null && value.length() > 0 )
		{
			formatMap.put( "textstyle", value );
		}

		value = colDef.getTextColor();
		if ( value != null && value.length() > 0 )
		{
			formatMap.put( "textcolor", value );
		}

		value = colDef.getBgColor();
		if ( value != null && value.length() > 0 )
		{
			// The background-colour key keeps the spelling BgColor, the same tag name used for
			// values.
			formatMap.put( "BgColor", value );
		}

		if ( formatMap.size() > 0 )
		{
			openTag( "format" );

			Iterator iterator = formatMap.keySet().iterator();
			while ( iterator.hasNext() )
			{
				String key = (String)iterator.next();

				simpleTag( key, (String)formatMap.get( key ) );
			}

			closeTag( "format" );
		}
		else
		{
			// An empty format tag marks a column with no format properties.
			simpleTag( "format", null );
		}

		closeTag( "column" );
	}

	/**
	 * Writes one metric: its container, period type, owner, type, optional instance id and label,
	 * followed by the column values stored for the element in the given period.
	 */
	public void visit( Element element, String periodId, String instanceId )
	{
		String elementId = element.getId();

		openTag( "metric", "id=" + quoted( elementId ) );

		simpleTag( "containerid", element.getContainerId() );
		simpleTag( "periodType", element.getPeriodType() );
		simpleTag( "ownerid", element.getOwnerId() );
		simpleTag( "elementtypeid", element.getElementTypeId() );
		if ( instanceId != null )
		{
			simpleTag( "instanceid", instanceId );
		}

		CulturedLabel label = element.getCulturedLabel();
		if ( label != null )
		{
			label.accept( this );
		}

		List cols = null;
		try
		{
			// A failed lookup is ignored and treated like no values, which gives an empty values
			// tag.
			cols = _ecop.getElementColumnFor( elementId, periodId );
		}
		catch( Exception e )
		{
		}

		if ( cols != null && cols.size() > 0 )
		{
			openTag( "values" );

			Iterator iterator = cols.iterator();
			while ( iterator.hasNext() )
			{
				ElementColumn ec = (ElementColumn)iterator.next();
				ec.accept( this );
			}

			closeTag( "values" );
		}
		else
		{
			simpleTag( "values", null );
		}

		closeTag( "metric" );
	}

	/**
	 * Writes one value tag for a column of an element. It combines the stored value, its format
	 * (from the element's display settings or the column definition), the optional threshold, the
	 * range interval holding the value, and the results of the global and personal threshold
	 * checks.
	 */
	@Override
	public void visit( ElementColumn ec )
	{
		double threshold = 0.0;

		String columnId = ec.getColumnId();

		String pid = ec.getPeriodId();

		Double dval = ec.getValue();

		int thresholdOp = ec.getThresholdOperator();
		// Operator 0 means there is no threshold; the threshold number is read and written only
		// for other operators.
		if ( thresholdOp != 0 )
		{
			threshold = ec.getThreshold();
		}

		Range range = null;
		Interval interval = null;
		String rangeId = ec.getRangeId();
		if ( rangeId != null && rangeId.length() > 0 )
		{
			try
			{
				// The interval is the one in the range that contains this value. A lookup failure
				// is printed and leaves both range and interval null, so no range tags are
				// written.
				range = _rop.getRangeForId(ec.getRangeId(), ec);
				if ( range != null )
				{
					interval = range.getIntervalContaining( dval );
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}

		ColumnDefinition columnDef = null;
		ElementColumnDisplay elementColDisplay = null;
		try
		{
			elementColDisplay = _ecdop.getElementColumnDisplayFor( ec.getElementId(), columnId );

			// Column definitions are cached by column id for the life of this object, so each is
			// loaded once.
			columnDef = (ColumnDefinition)_columnDefMap.get( columnId );
			if ( columnDef == null )
			{
				columnDef = _cdop.getColumnDefinitionForId( columnId );
				_columnDefMap.put( columnId, columnDef );
			}
		}
		catch( Exception e )
		{
		}

		// Prefer the column definition data UNLESS there's column display data!
		// In this case, prefer the display data.
		boolean doColumnFmt = true;
		String formatString = null;
		// Display data wins only when its format is non-null. An empty display format still wins,
		// giving an empty format string, and width and precision then come from the display.
		if ( elementColDisplay != null )
		{
			formatString = elementColDisplay.getFormat();
			if ( formatString != null )
			{
				doColumnFmt = false;
			}
		}

		if ( doColumnFmt )
		{
			formatString = columnDef.getFormat();
			if ( formatString == null )
			{
				formatString = "";
			}
		}

		// -1 for width or precision means none was set. For example, a column definition with
		// width "12" and decimal width "" gives width 12 and precision -1.
		int width = getWidth( doColumnFmt, columnDef, elementColDisplay );
		int precision = getPrecision( doColumnFmt, columnDef, elementColDisplay );

		openTag( "value", "columnid=" + quoted( columnId ) );

		// A null or NaN value is written as empty text.
		simpleTag( "value", doubleToText( dval ) );
		simpleTag( "periodId", pid );

		simpleTag( "formatstring", formatString );
		simpleTag( "width", "" + width );
		simpleTag( "precision", "" + precision );

		Timestamp timeStamp = ec.getLastModifiedTimestamp();
		if ( timeStamp != null )
		{
			simpleTag( "lastmodifieddate", timeStamp.toString() );
		}
		else
		{
			simpleTag( "lastmodifieddate", null );
		}

		simpleTag( "formula", ec.getFormula() );

		String linkId = ec.getLinkId();
		if ( linkId != null && linkId.length() > 0 )
		{
			simpleTag( "linkid", linkId );
		}

		simpleTag( "isuseroverridevalue", ec.isUserOverrideValue(), true );

		if ( thresholdOp != 0 )
		{
			StringBuffer attrStr = new StringBuffer();

			attrStr.append( "operator=" );
			// Operator codes map to attribute values: 1 lt, 2 le, 3 gt, 4 ge, 5 eq, 6 ne.
			if ( thresholdOp == 5 )
			{
				attrStr.append( quoted( "eq" ) );
			}
			else if ( thresholdOp == 1 )
			{
				attrStr.append( quoted( "lt" ) );
			}
			else if ( thresholdOp == 2 )
			{
				attrStr.append( quoted( "le" ) );
			}
			else if ( thresholdOp == 3 )
			{
				attrStr.append( quoted( "gt" ) );
			}
			else if ( thresholdOp == 4 )
			{
				attrStr.append( quoted( "ge" ) );
			}
			else if ( thresholdOp == 6 )
			{
				attrStr.append( quoted( "ne" ) );
			}

			// The operator goes into the attribute and the threshold, as Double.toString, is the
			// tag text; for example, operator 3 with threshold 80 gives gt and 80.0.
			simpleTag( "threshold", attrStr.toString(), Double.toString( threshold ) );
		}

		String intervalId = null;
		if ( interval != null )
		{
			intervalId = interval.getId();
		}

		// eval both global (index 1) and user (index 0) thresholds
		ThresholdEval thresholdEval = new ThresholdEval( getSessionKey(), _userId, null );
		// The matched interval id, or null when none matched, is evaluated together with the
		// column for both threshold kinds.
		boolean[] thresholdVal = thresholdEval.evalThreshold( EnumEvalThreshold.BOTH, ec, intervalId );
		if ( thresholdVal[1] )
		{
			simpleTag( "failedtomeetthreshold", true, true );
			simpleTag( "redflag", _globalRedFlag );
		}

		if ( thresholdVal[0] )
		{
			simpleTag( "failedtomeetuserthreshold", true, true );
			simpleTag( "redflagpersonal", _personalRedFlag );
		}

		// Range details are written only when the value fell inside an interval, and empty image
		// or colour strings are skipped.
		if ( interval != null )
		{
			simpleTag( "rangeid", rangeId );

			String imagePath = interval.getImagePath();
			if ( imagePath != null && imagePath.length() > 0 )
			{
				simpleTag( "imagepath", imagePath );
			}

			String fgColor = interval.getFgColor();
			if ( fgColor != null && fgColor.length() > 0 )
			{
				simpleTag( "FgColor", fgColor );
			}

			String bgColor = interval.getBgColor();
			if ( bgColor != null && bgColor.length() > 0 )
			{
				simpleTag( "BgColor", bgColor );
			}
		}

		// Display settings are repeated as a format block; a width or decimal width of zero or
		// less is left out.
		if ( elementColDisplay != null )
		{
			openTag( "format" );

			String s = elementColDisplay.getFormatType();
			if ( s != null && s.length() > 0 )
			{
				simpleTag( "formattype", s );
			}

			s = elementColDisplay.getFormat();
			if ( s != null && s.length() > 0 )
			{
				simpleTag( "format", s );
			}

			int formatWidth = elementColDisplay.getWidth();
			if ( formatWidth > 0 )
			{
				simpleTag( "width", formatWidth );
			}

			int decimalWidth = elementColDisplay.getDecimalWidth();
			if ( decimalWidth > 0 )
			{
				simpleTag( "decimalwidth", decimalWidth );
			}

			s = elementColDisplay.getAlignment();
			if ( s != null && s.length() > 0 )
			{
				simpleTag( "alignment", s );
			}

			s = elementColDisplay.getAlignment();
			if ( s != null && s.length() > 0 )
			{
				simpleTag( "alignment", s );
			}

			s = elementColDisplay.getTextStyle();
			if ( s != null && s.length() > 0 )
			{
				simpleTag( "textstyle", s );
			}

			s = elementColDisplay.getTextColor();
			if ( s != null && s.length() > 0 )
			{
				simpleTag( "textcolor", s );
			}

			s = elementColDisplay.getBgColor();
			if ( s != null && s.length() > 0 )
			{
				simpleTag( "BgColor", s );
			}

			closeTag( "format" );
		}

		closeTag( "value" );
	}

	/**
	 * Gets the period ID from the specified element using the supplied arguments.
	 *
	 * @param element - Element of interest.
	 * @param type - Type of element.
	 * @param projectId - ID of the project containing the element.
	 * @param date - Date passed from user.
	 *
	 * @return String identifying the associated period.
	 */
	private String getPeriodId( Element element, ElementType type, String projectId, Date date )
	{
		// "0" is returned when there is no date, or when the lookup fails or finds no period. null
		// is returned only when a date is given but the element has no period type.
		String periodId = "0";

		if ( date != null )
		{
			String periodTypeId = element.getPeriodType();
			if ( periodTypeId == null || periodTypeId.length() == 0 )
			{
				return( null );
			}

			PeriodType periodType = TimePeriods.getPeriodType( periodTypeId );
			try
			{
				TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance( getSessionKey() );

				// The period is looked up by the effective project, the date and the element's
				// period type.
				TimePeriod timePeriod = timePeriodUtil.getTimePeriod( projectId, date, periodType );
				if ( timePeriod != null )
				{
					periodId = timePeriod.getId();
				}
			}
			catch( Exception e )
			{
			}
		}
		return( periodId );
	}

	/**
	 * Gets the column width using the supplied arguments.
	 *
	 * @param doColumnFmt - True to use column definition, false to use column display information.
	 * @param colDef - Column definition.
	 * @param ecd - Element column display data.
	 *
	 * @return Integer representing the column width.
	 */
	private int getWidth( boolean doColumnFmt, ColumnDefinition colDef, ElementColumnDisplay ecd )
	{
		// -1 means no width is known, as for an empty width string. Integer.parseInt throws on a
		// non-numeric width.
		int width = -1;

		if ( doColumnFmt )
		{
			String strWidth = colDef.getWidth();
			if ( strWidth != null && strWidth.length() > 0 )
			{
				width = Integer.parseInt( strWidth );
			}
		}
		else
		{
			if ( ecd != null )
			{
				width = ecd.getWidth();
			}
		}

		return( width );
	}

	/**
	 * Gets the column precision using the supplied arguments.
	 *
	 * @param doColumnFmt - True to use column definition, false to use column display information.
	 * @param colDef - Column definition.
	 * @param ecd - Element column display data.
	 *
	 * @return Integer representing the column precision.
	 */
	private int getPrecision( boolean doColumnFmt, ColumnDefinition colDef, ElementColumnDisplay ecd )
	{
		// Follows the same rules as getWidth, but reads the decimal width; a non-numeric decimal
		// width makes Integer.parseInt throw.
		int precision = -1;

		if ( doColumnFmt )
		{
			String strWidth = colDef.getDecimalWidth();
			if ( strWidth != null && strWidth.length() > 0 )
			{
				precision = Integer.parseInt( strWidth );
			}
		}
		else
		{
			if ( ecd != null )
			{
				precision = ecd.getDecimalWidth();
			}
		}

		return( precision );
	}

	/**
	 * Format the supplied value as a string for XML.
	 *
	 * @param dval Value to format as a string.
	 *
	 * @return Double as a string.
	 */
	private String doubleToText( Double dval )
	{
		if ( dval == null )
		{
			return( "" );
		}
		else if ( Utility.isNaN( dval ) )
		{
			return( "" );
		}
		else
		{
			return( dval.toString() );
		}
	}

}
