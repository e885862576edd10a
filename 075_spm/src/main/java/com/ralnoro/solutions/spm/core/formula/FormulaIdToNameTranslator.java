/*
 * Translates the dimension references of a formula between stored IDs and culture-specific,
 * qualified names, so a formula can be shown as names and compiled back to IDs.
 * getUserDefinedNames turns ATTR, ELE, COL and PER IDs into names that are shortened against a
 * context (element, element type, project, scorecard and the project's time periods), and
 * namesMapNames resolves such names back to IDs. getContextObjects loads that context once and
 * caches it, but the name lookups (setContextProject, setContextScorecard, setContextElementType,
 * setContextElement) overwrite parts of it, so the order of lookups affects the result. Lookups
 * that find nothing in getUserDefinedNames do not throw; they record the ID in the _missing
 * fields, which callers check with thereWereErrors and reset with clearErrors.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.Member;
import com.ralnoro.solutions.spm.core.persistence.domain.AbstractLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.AttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperationLite;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This callback will translate all dimension value IDs (element IDs, attr IDs, etc)
 * into fully qualified names, that can later be
 * used to recompile a formula.
 */
public class FormulaIdToNameTranslator extends FormulaCallback {

    /**
     * Passed to the constructor of every operation object and to TimePeriodUtil, so every lookup
     * runs in this session.
     */
    String      _sessionEntityKey;         // to create a persistor
    /**
     * Culture used to render names and the first culture tried when resolving labels;
     * setContextProject can replace it with a template's default culture.
     */
    String      _cultureId;                // source culture for the expression
    /**
     * Fallback culture for label lookups. It is filled from the context element type in
     * getContextObjects or from a project template in setContextProject, and every lookup retries
     * with it only when the first culture found nothing and the two differ.
     */
    String      _defaultCultureId;         // default culture for the expression

    /**
     * The original IDs are kept apart from the loaded objects so the context can be rebuilt from
     * them after clearContext; contextElementHasChanged compares _contextElement against
     * _originalContextElementId.
     */
    String      _originalContextElementId; // ID of the element we were initialized for
    String      _originalContextProjectId; // ID of the project we were initialized for
    String      _originalContextScorecardId; // ID of the scorecard we were initialized for
    String      _originalContextElementTypeId; // ID of the etype we were initialized for

    /**
     * Besides getContextObjects, setContextElement overwrites this during name resolution, and
     * getElementIdFromContext returns its ID as the resolved element.
     */
    Element     _contextElement;           // Context element. Use this for ELE/ATTR objects
    // with the same etype
    ElementType _contextElementType;       // Context element type.
    /**
     * Used for its ID as a container, for its template ID in column and element type lookups, and
     * to load the time periods.
     */
    Project     _contextProject;           // Context project.
    /**
     * Null when the context element type is project-scoped; its ID is then never used as a
     * container.
     */
    Scorecard   _contextScorecard;         // Context scorecard.

    /**
     * Created only in getContextObjects and null until it has run, so every method that uses these
     * objects first calls getContextObjects or runs after it.
     */
    TemplateOperationLite _tol;
    ElementOperation      _eo;
    ElementTypeOperation  _eto;
    ProjectOperationLite  _pol;
    ScorecardOperationLite _sol;
    ColumnDefinitionOperation _cdo;

    /**
     * Loaded for the context project in getContextObjects and reloaded by setContextProject when
     * the project object changes; getUserDefinedNames and getPeriodIdFromContext read periods from
     * it.
     */
    TimePeriods           _tp;               // time periods for this context (project)

    // errors in evaluation
    String                _missingAttrId; // Attr ID, originally in the input expression, that was 
    //  invalid. Null, if there were no such errors
    String                _missingElementId; // element ID, ...

    /**
     * Each _missing field holds only the last failing value of its kind; a later failure replaces
     * an earlier one.
     */
    String                _missingColumnId; // column ID
    String                _missingPeriodId; // period ID

    /**
     * The name fields are filled only by namesMapNames, the ID fields only by getUserDefinedNames.
     */
    String                _missingAttrName; // Attr ref, ...
    String                _missingElementName; // element ref, ...

    String                _missingColumnName; // column ref
    String                _missingPeriodName; // period ref

    /**
     * namesMapNames sets this to false once an element is resolved from a name rather than a GUID,
     * because the ID it found depends on the context it was searched in. Nothing in this class
     * sets it back to true except setFormulaCanBeReused.
     */
    boolean               _formulaCanBeReused = true; // false, if the formula e/t is unknown at compile-time

    /**
     * Guard for getContextObjects; clearContext resets it so the next call reloads every context
     * object.
     */
    boolean               _contextInitialized = false;

    /**
     * ctor. Use this ctor to execute the callback per element.
     */
    public FormulaIdToNameTranslator(String sessionEntityKey, String cultureId, String elementId) {
        // Only the element ID is kept; getContextObjects later derives the element type, project
        // and scorecard from that element.
        _sessionEntityKey = sessionEntityKey;
        _cultureId = cultureId;
        _originalContextElementId = elementId;
    }

    /**
     * ctor. Use this ctor for object-based formula in the context of a scorecard.
     */
    public FormulaIdToNameTranslator(String sessionEntityKey,
            String cultureId,
            String projectId,
            String scorecardId,
            String elementTypeId) {
        // Without an element ID, getContextObjects loads the context element type from this ID, so
        // an empty one is rejected before any state is set.
        if (elementTypeId == null || elementTypeId.length() == 0) {
            throw new ExceptionCoreBaseUnchecked(
                ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA,
                    "formatError.missingElementType.txt"));
        } else {
            // The element ID is null, so getContextObjects takes its element-type path and needs
            // either the project or the scorecard to find the project.
            _sessionEntityKey = sessionEntityKey;
            _cultureId = cultureId;
            _originalContextElementId = null;
            _originalContextProjectId = projectId;
            _originalContextScorecardId = scorecardId;
            _originalContextElementTypeId = elementTypeId;
        }
    }

    /**
     * ctor. Use this ctor for object-based formula. With the ElementTypeId parameter.
     */
    public FormulaIdToNameTranslator(String sessionEntityKey,
            String cultureId,
            String projectId,
            String scorecardId,
            String elementId,
            String elementTypeId) {
        // Same check as the previous constructor: the element type ID must be non-empty even when
        // an element ID is given.
        if (elementTypeId == null || elementTypeId.length() == 0) {
            throw new ExceptionCoreBaseUnchecked(
                ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA,
                    "formatError.missingElementType.txt"));
        } else {
            _sessionEntityKey = sessionEntityKey;
            _cultureId = cultureId;
            _originalContextElementId = null;
            _originalContextProjectId = projectId;
            _originalContextScorecardId = scorecardId;
            // A non-null element ID makes getContextObjects take the element path, so the context
            // element type then comes from the element and elementTypeId only serves the check
            // above.
            _originalContextElementId = elementId;
            _originalContextElementTypeId = elementTypeId;
        }
    }

    /**
     * ctor. Use this ctor for object-based formula in the context of a project.
     */
    public FormulaIdToNameTranslator(String sessionEntityKey,
            String cultureId,
            String projectId,
            boolean rangeFormula) {
        // Only the project is recorded; the context project is later loaded from this ID.
        _sessionEntityKey = sessionEntityKey;
        _cultureId = cultureId;
        _originalContextProjectId = projectId;
    }

    /**
     * Errors are only ever set, never cleared by the translation methods, so call this between
     * formulas or thereWereErrors will still report failures from an earlier one.
     */
    public void clearErrors() {
        _missingAttrId = null;
        _missingElementId = null;

        _missingColumnId = null;
        _missingPeriodId = null;

        _missingAttrName = null;
        _missingElementName = null;

        _missingColumnName = null;
        _missingPeriodName = null;
    }

    public String getMissingAttrId() {
        return _missingAttrId;
    }

    public String getMissingElementId() {
        return _missingElementId;
    }

    public String getMissingColumnId() {
        return _missingColumnId;
    }

    public String getMissingPeriodId() {
        return _missingPeriodId;
    }

    public String getMissingAttrName() {
        return _missingAttrName;
    }

    public String getMissingElementName() {
        return _missingElementName;
    }

    public String getMissingColumnName() {
        return _missingColumnName;
    }

    public String getMissingPeriodName() {
        return _missingPeriodName;
    }

    /**
     * True if any of the eight _missing fields was set since construction or the last clearErrors.
     */
    public boolean thereWereErrors() {
        return _missingAttrId != null || _missingElementId != null || _missingColumnId != null
            || _missingPeriodId != null || _missingAttrName != null || _missingElementName != null
            || _missingColumnName != null || _missingPeriodName != null;
    }

    /**
     * Use pipe '|' to separate parts of an object name, such as: 
     * myProjectName | myElementTypeName | myFooAttr
     * 
     * @return separator.
     */
    public static String getNamePartSeparator() {
        // The same separator is used to build names and to split them (escaped with a backslash
        // because String.split takes a regex), so a name that itself contains "|" is split into
        // more parts than intended.
        return "|";
    }

    /**
     * Use caret '^' to separate parts of a scorecard path, such as: 
     * budget^ops^marketing
     * 
     * @return separator.
     */
    public static String getScorecardPathSeparator() {
        // Levels are written root first; split in setContextScorecard uses the escaped caret as
        // its regex.
        return "^";
    }

    /**
     * If the context scorecard is defined, we have two context elements: 
     * scorecard and project;
     * 
     * @throws Exception .
     */
    private void getContextObjects() throws Exception {
        // Once loaded, the context is not reloaded, so changes made by the setContext methods
        // persist until clearContext is called.
        if (_contextInitialized) {
            return;
        }

        // Operation objects are recreated on every full initialization, including after
        // clearContext.
        _tol = new TemplateOperationLite(_sessionEntityKey);
        _eo = new ElementOperation(_sessionEntityKey);
        _eto = new ElementTypeOperation(_sessionEntityKey);
        _pol = new ProjectOperationLite(_sessionEntityKey);
        _sol = new ScorecardOperationLite(_sessionEntityKey);
        // With a known element, everything else is derived from it rather than from the other
        // original IDs.
        if (_originalContextElementId != null) {

            _contextElement = _eo.getElementWithId(_originalContextElementId);
            _contextElementType = _eto.getElementTypeForId(_contextElement.getElementTypeId());

            // Scope "P" means the element's container ID names a project; for any other scope it
            // names a scorecard, and the project is taken from that scorecard.
            if (_contextElementType.getScope().equals("P")) {
                // project element type
                _contextProject = _pol.getProjectForId(_contextElement.getContainerId());
                _contextScorecard = null;
            } else {
                // scorecard element type
                _contextScorecard = _sol.getScorecardForId(_contextElement.getContainerId());
                _contextProject = _pol.getProjectForId(_contextScorecard.getProjectId());
            }

        } else {
            // if we don't have the original contextElementId
            // get the element type from our originalContextElementTypeId
            // then the project and scorecard from our originalContextProject+Scorecard+ElementTypeIds
            _contextElement = null;
            // Without an element, the element type comes straight from its ID and _contextElement
            // stays null.
            _contextElementType = _eto.getElementTypeForId(_originalContextElementTypeId);
            if (_originalContextScorecardId != null) {
                _contextScorecard = _sol.getScorecardForId(_originalContextScorecardId);
            } else {
                _contextScorecard = null;
            } // original scorecard

            // An explicit project ID wins; otherwise the scorecard's project is used, and with
            // neither the state is rejected because the time periods below need a project.
            if (_originalContextProjectId != null) {
                _contextProject = _pol.getProjectForId(_originalContextProjectId);
            } else {
                if (_contextScorecard != null) {
                    String projectId = _contextScorecard.getProjectId();
                    _contextProject = _pol.getProjectForId(projectId);
                } else {
                    throw new IllegalStateException(
                        "No context project neither context scorecard");
                } // context scorecard
            } // original project
        } // element Id known

        // Created after the project is known, with the other operations, and used for column
        // lookups.
        _cdo = new ColumnDefinitionOperation(_sessionEntityKey);

        // Time periods always belong to the context project, so _contextProject must be non-null
        // at this point.
        TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(_sessionEntityKey);
        _tp = timePeriodUtil.getTimePeriods(_contextProject.getId());

        // The default culture is only taken from the element type; when that is null the previous
        // value stays.
        if (_contextElementType != null) {
            _defaultCultureId = _contextElementType.getDefaultCulture();
        }

        // Set last, so an exception earlier leaves the flag false and the next call starts over
        // from scratch.
        _contextInitialized = true;
    }

    /**
     * true, if the formula can be reused, false otherwise.
     * 
     * @return can be used.
     */
    public boolean formulaCanBeReused() {
        // Read after namesMapNames to learn whether the compiled formula depends on the context it
        // was resolved in.
        return _formulaCanBeReused;
    }

    public void setFormulaCanBeReused(boolean formulaCanBeReused) {
        this._formulaCanBeReused = formulaCanBeReused;
    }

    /**
     * Does nothing; the context is set up by the constructors.
     */
    public void init(String sessionKey,
            Formula formulaEvaluator,
            String elementId,
            String periodId,
            boolean forExecute) throws Exception {
        // init should not be executed for the FormulaIdToNameTranslator.
        // the ctor is always used to instantiate one of these.
    }

    /**
     * The first call triggers a full initialization. Later calls reload only the element, element
     * type, project and scorecard; the operation objects, _tp and _defaultCultureId stay as they
     * were loaded first, even when the new element lies in another project.
     */
    public void setElementId(String elementId) throws Exception {
        _originalContextElementId = elementId;
        if (!_contextInitialized) {
            getContextObjects();
        } else {
            _contextElement = _eo.getElementWithId(_originalContextElementId);
            _contextElementType = _eto.getElementTypeForId(_contextElement.getElementTypeId());

            // Same scope rule as getContextObjects: "P" means the container is a project, anything
            // else a scorecard.
            if (_contextElementType.getScope().equals("P")) {
                // project element type
                _contextProject = _pol.getProjectForId(_contextElement.getContainerId());
                _contextScorecard = null;
            } else {
                // scorecard element type
                _contextScorecard = _sol.getScorecardForId(_contextElement.getContainerId());
                _contextProject = _pol.getProjectForId(_contextScorecard.getProjectId());
            }
        }
    }

    public void close() throws Exception {
    }

    public Object getClientInfo() {
        throw new Error("Not implemented.");
    }

    public double getSymbolValueN(String variableName) throws Exception {
        throw new Error("Not implemented.");
    }

    public String getSymbolValueC(String variableName) throws Exception {
        throw new Error("Not implemented.");
    }

    public boolean getSymbolValueB(String variableName) throws Exception {
        throw new Error("Not implemented.");
    }

    public String getSymbolName(String variableName) {
        throw new Error("Not implemented.");
    }

    /**
     * Symbols are not supported by this callback.
     * 
     * @param symbolName
     *            The name of the current symbol
     * 
     * @return never returns; always throws.
     */
    public boolean isValidSymbol(String symbolName) {
        throw new ExceptionFormulaUnchecked(ResourceMgr.getResourceString(
                EnumCoreModule.FORMULA, "invalidToken_2.ex.txt"));
    }

    public boolean isValidSymbolOrder(String symbolName1, String symbolName2) {
        throw new Error("Not implemented.");
    }

    public double[] getRange(String symbolName1, String symbolName2) throws Exception {
        throw new Error("Not implemented.");
    }

    public boolean isNumeric(String symbol) {
        throw new Error("Not implemented.");
    }

    public boolean isString(String symbol) {
        throw new Error("Not implemented.");
    }

    public boolean isBoolean(String symbol) {
        throw new Error("Not implemented.");
    }

    public Object getCurrentCellIndex() {
        throw new Error("Not implemented.");
    }

    public double getCellValueN(Object idArray, String[] dimNameArray, Object indexArray)
        throws Exception {
        throw new Error("Not implemented.");
    }

    public double getCellValueN(Object idArray, String[] dimNameArray, String[] elementNameArray)
        throws Exception {
        throw new Error("Not implemented.");
    }

    public double getCellValueN(Object idArray, String cellNameConcat) throws Exception {
        throw new Error("Not implemented.");
    }

    public String getCellValueC(Object idArray, String[] dimNameArray, Object indexArray)
        throws Exception {
        throw new Error("Not implemented.");
    }

    public String getCellValueC(Object idArray, String[] dimNameArray, String[] elementNameArray)
        throws Exception {
        throw new Error("Not implemented.");
    }

    public String getCellValueC(Object idArray, String cellNameConcate) throws Exception {
        throw new Error("Not implemented.");
    }

    public boolean getCellValueB(Object idArray, String[] dimNameArray, Object indexArray)
        throws Exception {
        throw new Error("Not implemented.");
    }

    public boolean getCellValueB(Object idArray, String[] dimNameArray, String[] elementNameArray)
        throws Exception {
        throw new Error("Not implemented.");
    }

    public boolean getCellValueB(Object idArray, String cellNameConcat) throws Exception {
        throw new Error("Not implemented.");
    }

    public boolean isValidDimName(String dimName) {
        return super.isValidDimName(dimName);
    }

    /**
     * dimName.
     * 
     * @param dimName
     *            dimension name
     * @param dimElement
     *            The name of the dimension element
     * 
     * @return true if the name is valid
     */
    public boolean isValidDimElement(String dimName, String dimElement) {
        return super.isValidDimElement(dimName, dimElement);
    }

    public boolean isValidDimElementOrder(String dimName, String dimElement1, String dimElement2) {
        throw new Error("Not implemented.");
    }

    public double[] getDimRange(Object idArray, String[] dimNameArray, String[] dimElement1Array,
            String[] dimElement2Array) throws Exception {
        throw new Error("Not implemented.");
    }

    public String locateNextElementUsingRelativeIndex(Object idArray, String dimName,
            String elementName, int offset) throws Exception {
        throw new Error("Not implemented.");
    }

    public boolean isNumeric(String[] dimNameArray, String[] dimValueArray) {
        throw new Error("Not implemented.");
    }

    public boolean isString(String[] dimNameArray, String[] dimValueArray) {
        throw new Error("Not implemented.");
    }

    public boolean isBoolean(String[] dimNameArray, String[] dimValueArray) {
        throw new Error("Not implemented.");
    }

    public String getDimElementLabel(String dimensionName) throws Exception {
        throw new Error("Not implemented.");
    }

    public String getDimElementName(String dimensionName) throws Exception {
        throw new Error("Not implemented.");
    }

    /**
     * getUserDefinedNames. This method takes the IDs of attributes, elements, columns
     * and periods and translates them to their names in the current culture.
     * 
     * @param dimNameArray
     *            Array of dimension names
     * @param elementNameArray
     *            Array of dimension elements
     * 
     * @return The translated names
     */
    public String[] getUserDefinedNames(String[] dimNameArray, String[] elementNameArray)
        throws Exception {
        // Result is parallel to dimNameArray; elementNameArray must be at least as long, or an
        // ArrayIndexOutOfBoundsException follows.
        String[] result = new String[dimNameArray.length];

        // Name lookups or a changed original ID can leave _contextElement pointing elsewhere; in
        // that case the context is marked stale so getContextObjects reloads it from the original
        // IDs before translating.
        if (contextElementHasChanged()) {
            clearContext();
        }

        // Each pair is translated on its own; a dimension name other than ATTR, ELE, COL or PER is
        // copied unchanged.
        for (int i = 0; i < dimNameArray.length; i++) {
            if ("ATTR".equals(dimNameArray[i])) {
                // getContextObjects is called only for a dimension that needs a lookup, so arrays
                // without such entries never touch persistence.
                getContextObjects();
                AttributeOperation ao = new AttributeOperation(_sessionEntityKey);
                Attribute attr = ao.getAttributeForId(elementNameArray[i]);
                // A missing attribute is not fatal: its ID is copied into the result and recorded,
                // so the formula keeps the raw ID.
                if (attr == null) {
                    _missingAttrId = elementNameArray[i];
                    result[i] = elementNameArray[i];
                } else {
                    // Qualified with its element type only when that type differs from the context
                    // element type.
                    result[i] = getFullAttrName(attr);
                }
            } else if ("ELE".equals(dimNameArray[i])) {
                getContextObjects();
                Element element = _eo.getElementWithId(elementNameArray[i]);
                if (element == null) {
                    _missingElementId = elementNameArray[i];
                    result[i] = elementNameArray[i];
                } else {
                    result[i] = getFullElementName(element);
                }
            } else if ("COL".equals(dimNameArray[i])) {
                getContextObjects();
                ColumnDefinition columnDef = _cdo.getColumnDefinitionForId(elementNameArray[i]);
                if (columnDef == null) {
                    _missingColumnId = elementNameArray[i];
                    result[i] = elementNameArray[i];
                } else {
                    // Column names are never qualified; they are taken in the source culture only.
                    result[i] = columnDef.getNameForCultureId(_cultureId);
                }
            } else if ("PER".equals(dimNameArray[i])) {
                getContextObjects();
                // The ID is looked up among the context project's time periods, and the period's
                // code becomes the name.
                TimePeriod period = _tp.getTimePeriod(elementNameArray[i]);
                if (period == null) {
                    _missingPeriodId = elementNameArray[i];
                    result[i] = elementNameArray[i];
                } else {
                    result[i] = period.getCode();
                }
            } else {
                // Unknown dimensions pass through so the caller still gets one entry per input.
                result[i] = elementNameArray[i];
            }
        }

        return result;
    }

    private void clearContext() {
        // Only the flag is reset; the loaded objects remain in place until getContextObjects
        // overwrites them.
        _contextInitialized = false;
    }

    /**
     * originalContextElementId was [potentially] reset after init-ing (most of the time
     * in a loop over elements)
     * @return was reset since initialization.
     */
    private boolean contextElementHasChanged() {
        // Only checked when a context element exists, so a translator built for an element type
        // and no element never reports a change. Example: built for element A, a lookup moved
        // _contextElement to B; B's ID differs from A's, so this returns true.
        if (_contextElement != null && !_contextElement.getId().equals(
                _originalContextElementId)) {
            return true;
        }

        return false;
    }

    /**
     * this will return a full attr name. e.g. vendor|Spend$
     *
     * @param attr .
     * @return .
     */
    private String getFullAttrName(Attribute attr) {
        // _contextElementType must be non-null here, which holds after getContextObjects has
        // loaded it. Example: attribute Spend$ of type vendor gives "Spend$" when vendor is the
        // context type and "vendor|Spend$" otherwise.
        ElementType et = attr.getElementType();
        if (et.getId().equals(_contextElementType.getId())) {
            // we're using an attribute of the current context;
            // no need to return the name of the
            // element type
            return attr.getName(_cultureId);
        } else {
            // return qualified name, e.g. vendor|Spend$
            return et.getName(_cultureId)
                + getNamePartSeparator()
                + attr.getName(_cultureId);
        }
    }
    

    /**
     * The name that is returned here must be parsable by {@link #getElementIdFromContext(String)}
     * 
     * @param element .
     * @return .
     */
    private String getFullElementName(Element element) {
        // The element's own name in the source culture is the last part of every result.
        String name = element.getNameForCultureId(_cultureId);
        String contextContainerId = null;

        // The context container is the project for a project-scoped context type and the scorecard
        // otherwise; it stays null when that object is absent, which forces the fully qualified
        // forms below.
        if (_contextElementType != null && "P".equals(_contextElementType.getScope())) {
            if (_contextProject != null) {
                contextContainerId = _contextProject.getId();
            }
        } else {
            if (_contextScorecard != null) {
                contextContainerId = _contextScorecard.getId();
            }
        }
        ElementType elementType;
        // The context type is reused when it matches, which saves a lookup; otherwise the
        // element's type is loaded.
        if (_contextElementType != null && _contextElementType.getId().equals(element.getElementTypeId())) {
            elementType = _contextElementType;
        } else {
            try {
                elementType = _eto.getElementTypeForId(element.getElementTypeId());
            } catch (Exception e) {
                throw new ExceptionCoreBaseUnchecked(e);
            }
        }        
        // Four shapes come out, matching the part counts that getElementIdFromContext accepts.
        // Example: same container and type gives "Limit"; same container, other type
        // "RiskGroup|Limit"; another container with a project-scoped type
        // "Project1|RiskGroup|Limit"; with a scorecard-scoped type
        // "Project1|finance^ops|RiskGroup|Limit".
        if (contextContainerId != null && contextContainerId.equals(element.getContainerId())) {
            // element is in the context scorecard / project
            if (_contextElementType.getId().equals(element.getElementTypeId())) {
                // element type is the context element type
                return name;
            } else {
                // element type is from a different type, in the context scorecard
                return elementType.getNameForCultureId(_cultureId) + getNamePartSeparator() + name;
            }
        } else {

            String projectId;
            Scorecard scorecard;

            // The element's own type decides whether its container ID names a project or a
            // scorecard.
            if ("P".equals(elementType.getScope())) {
                // Element is in a different project.
                projectId = element.getContainerId();
                scorecard = null;
            } else {
                // Element is in a different scorecard (could be in the current project or in a different project). 
                try {                
                    scorecard = _sol.getScorecardForId(element.getContainerId());
                } catch (Exception e) {
                    throw new ExceptionCoreBaseUnchecked(e);
                }
                // The project of a scorecard element comes from the scorecard, so the project name
                // is always written even when it equals the context project.
                projectId = scorecard.getProjectId();
            }
            Project project;
            try {
                project = _pol.getProjectForId(projectId);
            } catch (Exception e) {
                throw new ExceptionCoreBaseUnchecked(e);
            }
            // A null scorecard means the project-scoped form with three parts; otherwise the
            // scorecard path is inserted as the second part.
            if (scorecard == null) {
                return project.getNameForCultureId(_cultureId) + getNamePartSeparator() + elementType.getNameForCultureId(_cultureId) + getNamePartSeparator() + name;
                        
            } else {
                return project.getNameForCultureId(_cultureId) + getNamePartSeparator() + 
                    getFullScorecardName(scorecard) + getNamePartSeparator() + 
                    elementType.getNameForCultureId(_cultureId) + getNamePartSeparator() + name;
            }
        }
    }
    
    private String getFullScorecardName(Scorecard scorecard) {
        // Walks from the scorecard up through its parents, inserting each name at the front, until
        // a parent ID is null or empty. Example: marketing under ops under budget gives the list
        // budget, ops, marketing.
        List path = new LinkedList();
        do {
            path.add(0, scorecard.getNameForCultureId(_cultureId));
            // fill the parents
            String parentId = scorecard.getParentScorecardId();
            if (parentId == null || parentId.length() == 0) {
                break;
            }
            try {
                scorecard = _sol.getScorecardForId(parentId);
            } catch (Exception e) {
                throw new ExceptionCoreBaseUnchecked(e);
            }
            
        } while(true);
        
        // Joins the levels with carets, root first, e.g. "budget^ops^marketing", the form
        // setContextScorecard splits again.
        StringBuffer sb = new StringBuffer();
        for (Iterator it = path.iterator(); it.hasNext(); ) {
            String part = (String) it.next();
            if (sb.length() > 0) {
                sb.append(getScorecardPathSeparator());
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * namesMapNames - This method takes the names of attributes, elements, columns and periods
     * and translates them to their IDs.
     * 
     * @param dimNameArray
     *            Array of dimension names
     * @param elementNameArray
     *            Array of dimension elements
     * @param isExpressionArray
     *            Array indicating which of the above are flagged as expressions
     * 
     * @return A map of dimension names to IDs
     */
    public HashMap namesMapNames(String[] dimNameArray, String[] elementNameArray, boolean[] isExpressionArray)
        throws Exception {
        // first, let's make sure this formula has an ELE, ATTR or MEASURE_RK part
        // (that we expect to translate names to IDs).
        // (We shouldn't have a formula that doesn't have ELE and ATTR part, but just in case).
        if (dimNameArray.length <= 1) {
            // Fewer than two entries is rejected outright, before the kinds of entry are checked.
            throw new ExceptionFormula(
                ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA,
                    "formatError.noELEnorATTR.ex.txt"));
        }

        // At least one ELE, ATTR or MEASURE_RK entry is required, or the same error is raised.
        boolean hasELEpart = false;
        boolean hasATTRpart = false;
        boolean hasMEASURE_RK = false;
        for (int i = 0; i < dimNameArray.length; i++) {
            if ("ELE".equals(dimNameArray[i])) {
                hasELEpart = true;
            }
            if ("ATTR".equals(dimNameArray[i])) {
                hasATTRpart = true;
            }
            if ("MEASURE_RK".equals(dimNameArray[i])) {
                hasMEASURE_RK = true;
            } 
        }
        if (!(hasELEpart || hasATTRpart || hasMEASURE_RK)) {
            throw new ExceptionFormula(
                ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA,
                    "formatError.noELEnorATTR.ex.txt"));
        }

        // Entries flagged as expressions are skipped; if a kind appears more than once, its last
        // non-expression value wins.
        String attrName = null;
        String elementName = null;
        String columnName = null;
        String periodName = null;
        for (int i = 0; i < dimNameArray.length; i++) {
            if (isExpressionArray[i]) {
                // do nothing: saved it "as is"
            } else {
                String dimName = dimNameArray[i];
                if ("ATTR".equals(dimName)) {
                    attrName = elementNameArray[i];
                } else if ("ELE".equals(dimName)) {
                    elementName = elementNameArray[i];
                } else if ("COL".equals(dimName)) {
                    columnName = elementNameArray[i];
                } else if ("PER".equals(dimName)) {
                    periodName = elementNameArray[i];
                }
            }
        }

        // Order matters here: attribute, element, column, period. Each lookup can move the shared
        // context (element type, project, scorecard, cultures), and the column and period lookups
        // use the project left by the element lookup.
        String attrId = null;
        if (attrName != null) {
            // A GUID-shaped value is taken as an ID with no lookup; anything else is resolved
            // against the context, which throws ExceptionFormula when nothing matches.
            if (Utility.isGuid(attrName)) {
                // it is an ID already
                attrId = attrName;
            } else {
                getContextObjects();
                attrId = getAttrIdFromContext(attrName);
            }
        }

        String elementId = null;
        if (elementName != null) {
            if (Utility.isGuid(elementName)) {
                // it is an ID already
                elementId = elementName;
            } else {
                getContextObjects();
                elementId = getElementIdFromContext(elementName);
                // A name resolved to an element ID ties the formula to this context, so reuse is
                // turned off; a GUID given directly leaves the flag as it was.
                setFormulaCanBeReused(false);
            }
        }

        String columnId = null;
        if (columnName != null) {
            if (Utility.isGuid(columnName)) {
                // it is an ID already
                columnId = columnName;
            } else {
                getContextObjects();
                columnId = getColumnIdFromContext(columnName);
            }
        }

        String periodId = null;
        if (periodName != null) {
            // A value that parses as an int is taken as a period ID, anything else as a period
            // code. Example: "42" stays "42", while "Q1" is looked up; a code made only of digits
            // is therefore treated as an ID.
            try {
                // is it a number? If yes, it seems a period id is already given. 
                Integer.parseInt(periodName);
                periodId = periodName;
            } catch (Exception e) {
                // well, assume it is the period code.
                getContextObjects();
                periodId = getPeriodIdFromContext(periodName);
            }
        }

        // The map is keyed by dimension name, so entries with the same dimension name collapse to
        // the last one put.
        HashMap result = new HashMap();
        for (int i = 0; i < dimNameArray.length; i++) {
            // Expressions cannot be resolved until evaluation, so their text is stored as given.
            if (isExpressionArray[i]) {
                // can't be translated right now. save it "as is"
                result.put(dimNameArray[i], elementNameArray[i]);

            } else if (dimNameArray[i].equals("ATTR")) {
                if (attrId != null) {
                    result.put(dimNameArray[i], attrId);
                } else {
                    // An entry whose ID could not be found keeps its name in the map and is
                    // recorded as missing.
                    _missingAttrName = elementNameArray[i];
                    result.put(dimNameArray[i], elementNameArray[i]);
                }

            } else if (dimNameArray[i].equals("ELE")) {
                if (elementId != null) {
                    result.put(dimNameArray[i], elementId);
                } else {
                    _missingElementName = elementNameArray[i];
                    result.put(dimNameArray[i], elementNameArray[i]);
                }

            } else if (dimNameArray[i].equals("COL")) {
                if (columnId != null) {
                    result.put(dimNameArray[i], columnId);
                } else {
                    _missingColumnName = elementNameArray[i];
                    result.put(dimNameArray[i], elementNameArray[i]);
                }

            } else if (dimNameArray[i].equals("PER")) {
                if (periodId != null) {
                    result.put(dimNameArray[i], periodId);
                } else {
                    _missingPeriodName = elementNameArray[i];
                    result.put(dimNameArray[i], elementNameArray[i]);
                }
            } else {
                result.put(dimNameArray[i], elementNameArray[i]);
            }
        }

        return result;
    }

    public Object getSQLStatement() {
        throw new Error("Not implemented.");
    }

    /**
     * isSpecialFormula.
     * 
     * @param specialType where this particular formula is being used.
     * @param oTarget (Typically a HashMap) with keys of dimension/elements and mapped to the actual value.
     * @param oDimensionTypeName .
     * @param oElementValue .
     * 
     * @return always false.
     */
    public boolean isSpecialFormula(String specialType,
            Object oTarget,
            Object oDimensionTypeName,
            Object oElementValue) {
        // This callback treats no formula as special, whatever the arguments.
        return false;
    }

    private String getAttrIdFromContext(String attrName) throws ExceptionFormula {
        // First, looking for the element type name qualifier -
        // e.g. sometype|attr name.
        String pattern = "\\" + getNamePartSeparator();
        // Example: "vendor|Spend$" splits into vendor and Spend$. String.split drops trailing
        // empty strings, so "vendor|" gives one part and the whole string is then searched as a
        // name.
        String[] nameParts = attrName.split(pattern);

        String name;
        if (nameParts.length == 1) {
            // no qualifier
            name = attrName;
        } else if (nameParts.length == 2) {
            // element type qualifier
            String elementTypeName = nameParts[0];
            name = nameParts[1];
            // A qualifier replaces the shared context element type, which later element and
            // attribute lookups then use.
            setContextElementType(elementTypeName, attrName);
        } else{
            throw new ExceptionFormula(ResourceMgr.getResourceString(
                EnumCoreModule.FORMULA,
                "formatError.invalidAttrNameFormat.ex.txt"));
        }

        // Searches the source culture first, then the default culture; when several attributes
        // match, the first one returned is used.
        List attrs = getAttributesForLabel(name, _cultureId);
        if (attrs.size() == 0) {
            attrs = getAttributesForLabel(name, _defaultCultureId);
        }

        if (attrs.size() == 0) {
            Object[] formatArgs = { attrName };
            String msg = MessageFormat.format(ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA, "formatError.invalidAttrName.fmt.txt"),
                    formatArgs);
            throw new ExceptionFormula(msg);
        }

        Attribute attr = (Attribute) attrs.get(0);
        return attr.getId();
    }

    /**
     * Loads every attribute of the context element type and compares the name with each label,
     * ignoring case. A null or empty culture matches labels of any culture, and an attribute with
     * several matching labels is added more than once.
     */
    private List getAttributesForLabel(String name, String cultureId) {
        AttributeOperation ao = new AttributeOperation(_sessionEntityKey);
        List attrs;
        try {
            attrs = ao.getAttributesForElementType(_contextElementType);
        } catch (Exception e) {
            throw new ExceptionCoreBaseUnchecked(e);
        }

        List result = new ArrayList();
        for (Iterator it = attrs.iterator(); it.hasNext();) {
            Attribute attr = (Attribute) it.next();
            List labels = attr.getCulturedLabel().getLabels();
            for (Iterator it2 = labels.iterator(); it2.hasNext();) {
                AbstractLabel label = (AbstractLabel) it2.next();
                if (cultureId == null || cultureId.length() == 0
                    || cultureId.equals(label.getCultureId())) {
                    if (name.equalsIgnoreCase(label.getLabel())) {
                        result.add(attr);
                    }
                }
            }
        }
        return result;
    }

    private String getElementIdFromContext(String fullElementName) throws ExceptionFormula {
        // First, looking for the name part separators.
        String pattern = "\\" + getNamePartSeparator();
        // The number of parts selects the form, mirroring what getFullElementName builds: 1 bare
        // name, 2 type and name, 3 project, type and name, 4 project, scorecard path, type and
        // name.
        String[] nameParts = fullElementName.split(pattern);

        // A bare name is searched for with the context element type inside the context container.
        if (nameParts.length == 1) {
            // it is a scalar element, e.g. Country
            String name = nameParts[0];
            // initialize context element. 
            try {
                // Before a bare name is looked up, the context is reset to the element or context
                // the translator was created for, so that lookups made earlier in this expression
                // do not decide where this name is searched.
                if (_originalContextElementId != null) {
                    setElementId(_originalContextElementId);
                } else {
                    clearContext();
                    getContextObjects();
                }
            } catch (Exception e) {
                throw new ExceptionFormula(e);
            }
            setContextElement(name, fullElementName);
        } else if (nameParts.length == 2) {
            String elementTypeName = nameParts[0];
            String name = nameParts[1];
            // The type is searched in the template of the current context project, and the element
            // in the current container.
            setContextElementType(elementTypeName, fullElementName);
            setContextElement(name, fullElementName);
        } else if (nameParts.length == 3) {
            // e.g. Project1|RiskGroup|Aggregate Debt Limit 
            String projectName = nameParts[0];
            String elementTypeName = nameParts[1];
            String name = nameParts[2];
            // The project is set first because the element type lookup uses the project's template
            // ID.
            setContextProject(projectName, fullElementName);
            setContextElementType(elementTypeName, fullElementName);
            // A three-part name must use a project-scoped type; a scorecard type in this form is
            // rejected.
            if (!"P".equals(_contextElementType.getScope())) {
                Object[] formatArgs = {elementTypeName};
                String msg = MessageFormat.format(ResourceMgr.getResourceString(
                        EnumCoreModule.FORMULA,
                        "formatError.invalidProjectElementType.txt"), formatArgs);
                throw new ExceptionFormula(msg);
            }
            setContextElement(name, fullElementName);
        } else if (nameParts.length == 4) {
            // e.g. Project1|financeCard|RiskGroup|Aggregate Debt Limit 
            String projectName = nameParts[0];
            String fullScorecardName = nameParts[1];
            String elementTypeName = nameParts[2];
            String name = nameParts[3];
            // Project, then scorecard, then type: the scorecard lookup needs the project ID and
            // the type lookup needs its template.
            setContextProject(projectName, fullElementName);
            setContextScorecard(fullScorecardName, fullElementName);
            setContextElementType(elementTypeName, fullElementName);
            // A four-part name must use a type with scope "S".
            if (!"S".equals(_contextElementType.getScope())) {
                Object[] formatArgs = {elementTypeName};
                String msg = MessageFormat.format(ResourceMgr.getResourceString(
                        EnumCoreModule.FORMULA,
                        "formatError.invalidScorecardElementType.txt"), formatArgs);
                throw new ExceptionFormula(msg);
            }
            setContextElement(name, fullElementName);
        } else {
            // Any other part count, including more than four, is rejected with the count and the
            // full name in the message.
            Object[] formatArgs = { nameParts.length, fullElementName };
            String msg = MessageFormat.format(ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA, "formatError.invalidElementParts.txt"),
                    formatArgs);
            throw new ExceptionFormula(msg);
        }
        // Returns the ID of whatever setContextElement left in the context. The context stays
        // moved afterwards, which contextElementHasChanged detects on the next
        // getUserDefinedNames.
        return _contextElement.getId();
    }

    private String getColumnIdFromContext(String columnName) throws ExceptionFormula {
        List columns;
        try {
            // Columns are found by label within the template of the context project, so the
            // project must be loaded first.
            columns = _cdo.getColumnDefsForLabel(_cultureId, columnName, _contextProject.getTemplateId());
        } catch (Exception e) {
            throw new ExceptionCoreBaseUnchecked(e);
        }

        if (columns.size() == 0) {
            // Retries in the default culture only when it differs from the source culture.
            if (!_cultureId.equals(_defaultCultureId)) {
                try {
                    columns = _cdo.getColumnDefsForLabel(_defaultCultureId, columnName, _contextProject.getTemplateId());
                } catch (Exception e) {
                    throw new ExceptionCoreBaseUnchecked(e);
                }
            }
        }

        if (columns.size() == 0) {
            Object[] formatArgs = { columnName };
            String msg = MessageFormat.format(ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA, "formatError.invalidColumnName.fmt.txt"),
                    formatArgs);
            throw new ExceptionFormula(msg);
        }

        // The first matching column wins when several share a label.
        ColumnDefinition column = (ColumnDefinition) columns.get(0);
        return column.getId();
    }

    private String getPeriodIdFromContext(String periodName) throws ExceptionFormula {
        // The code is looked up in the time dimension of the context project's hierarchy; _tp
        // reflects the project set by any earlier setContextProject call.
        Dimension dim = _tp.getTimeDimension();
        int timeHierarchyId = _tp.getTimeHierarchy().getId();

        DimensionBroker db = new DimensionBroker(_sessionEntityKey, timeHierarchyId);
        Member mem = db.getMemberForCode(dim, periodName);

        if (mem == null) {
            Object[] formatArgs = { periodName };
            String msg = MessageFormat.format(ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA, "formatError.invalidPeriodName.fmt.txt"),
                    formatArgs);
            throw new ExceptionFormula(msg);
        }

        // The member ID is returned as a decimal string, the same form namesMapNames accepts as an
        // ID in its integer check.
        Integer id = new Integer(mem.getId());
        return id.toString();
    }

    /**
     * Set the context project for either a project-scoped formula or for a scorecard(project) formula.
     * 
     * @param projectName .
     * @param fullElementName .
     * @throws ExceptionFormula .
     */
    private void setContextProject(String projectName, String fullElementName)
        throws ExceptionFormula {
        // The old project is kept so the time periods are reloaded only when the project actually
        // changes.
        Project oldContextProject = _contextProject;
        _contextProject = null;
        try {                
            // Tries the source culture, then the default culture, then all cultures.
            List projects = _pol.getProjectsForLabel(_cultureId, projectName);
            if (projects.size() == 0) {
                if (!_cultureId.equals(_defaultCultureId)) {
                    projects = _pol.getProjectsForLabel(_defaultCultureId, projectName);
                }
            }

            if (projects.size() == 0) {
                // In the last pass the name must equal the project's name exactly. On a match the
                // source and default cultures both switch to the template's default culture, which
                // changes every later lookup and every name rendered afterwards.
                projects = _pol.getProjectsForLabel(null, projectName);
                for (Iterator it = projects.iterator(); it.hasNext();) {
                    Project proj = (Project) it.next();
                    if (projectName.equals(proj.getName())) {
                        Template template = _tol.getTemplateForId(proj.getTemplateId());
                        _contextProject = proj;
                        _cultureId = template.getDefaultCultureId();
                        _defaultCultureId = _cultureId;
                        break;
                    }
                }
            } else {
                _contextProject = (Project) projects.get(0);
            }
        } catch (Exception e) {
            throw new ExceptionCoreBaseUnchecked(e);
        }

        // _contextProject was cleared above, so no match in any pass ends here with an error
        // naming both the project and the full element name.
        if (_contextProject == null) {
            Object[] formatArgs = { projectName, fullElementName };
            String msg = MessageFormat.format(ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA, "formatError.invalidProjectName.txt"),
                    formatArgs);
            throw new ExceptionFormula(msg);
        }

        // Compared by reference; if loading fails, the exception is swallowed and the previous
        // project's periods stay in _tp.
        if (_contextProject != oldContextProject) {
            try {
                TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(_sessionEntityKey);
                _tp = timePeriodUtil.getTimePeriods(_contextProject.getId());
            } catch (Exception e) {
                // ignore.
            }
        }
    }

    private void setContextScorecard(String fullScorecardName, String fullElementName)
        throws ExceptionFormula {
        // First, looking for the 'caret'.
        String pattern = "\\" + getScorecardPathSeparator();
        // Walks the path from the root: top-level scorecards are searched with an empty parent ID
        // and each later level under the scorecard found before. Example: "finance^ops" finds
        // finance with parent "", then ops under finance.
        String[] parts = fullScorecardName.split(pattern);
        String parentId = "";
        Scorecard scorecard = null;
        for (int i = 0; i < parts.length; i++) {
            List scorecards;
            try {
                scorecards = _sol.getScorecardsForLabel(_cultureId, parts[i], _contextProject.getId(), parentId);
                if (scorecards.size() == 0) {
                    if (!_cultureId.equals(_defaultCultureId)) {
                        scorecards = _sol.getScorecardsForLabel(_defaultCultureId, parts[i], _contextProject.getId(), parentId);                    
                    }
                }
            } catch (Exception e) {
                throw new ExceptionCoreBaseUnchecked(e);
            }
            
            if (scorecards.size() == 0) {
                Object[] formatArgs = { parts[i], fullElementName };
                String msg = MessageFormat.format(ResourceMgr.getResourceString(
                        EnumCoreModule.FORMULA, "formatError.invalidScorecardName.txt"),
                        formatArgs);
                throw new ExceptionFormula(msg);
            }
            // The first match is used at each level, and its ID becomes the parent for the next
            // level.
            scorecard = (Scorecard) scorecards.get(0);
            parentId = scorecard.getId();
        }

        // Reached only when split yields no parts, for example a path made only of carets.
        if (scorecard == null) {
            Object[] formatArgs = { fullScorecardName, fullElementName };
            String msg = MessageFormat.format(ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA, "formatError.invalidScorecardName.txt"),
                    formatArgs);
            throw new ExceptionFormula(msg);
        }

        _contextScorecard = scorecard;
    }

    private void setContextElementType(String elementTypeName, String fullName)
        throws ExceptionFormula {
        List elementTypes;
        try {
            // Element types are searched within the template of the context project, so the
            // project must be set before this call.
            elementTypes = _eto.getElementTypesForLabel(_cultureId, elementTypeName, _contextProject.getTemplateId());

            if (elementTypes.size() == 0) {
                if (!_cultureId.equals(_defaultCultureId)) {
                    elementTypes = _eto.getElementTypesForLabel(_defaultCultureId, elementTypeName, _contextProject.getTemplateId());
                }
            }
        } catch (Exception e) {
            throw new ExceptionCoreBaseUnchecked(e);
        }

        if (elementTypes.size() == 0) {
            Object[] formatArgs = { elementTypeName, fullName };
            String msg = MessageFormat.format(ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA,
                    "formatError.invalidElementTypeName.fmt.txt"), formatArgs);
            throw new ExceptionFormula(msg);
        }

        // The first matching type becomes the context type, which decides the container used by
        // setContextElement.
        _contextElementType = (ElementType) elementTypes.get(0);
    }

    private void setContextElement(String name, String fullElementName)
        throws ExceptionFormula {
        String containerId;
        // The container is the project for a project-scoped type with a known project, otherwise
        // the scorecard; with neither, an unchecked exception is thrown rather than
        // ExceptionFormula.
        if ("P".equals(_contextElementType.getScope())
            && (_contextProject != null)) {
            containerId = _contextProject.getId();
        } else if (_contextScorecard != null) {
            containerId = _contextScorecard.getId();
        } else {
            String msg = ResourceMgr.getResourceString(EnumCoreModule.FORMULA,
                    "formatError.invalidElementTypeScope.txt");
            throw new ExceptionCoreBaseUnchecked(msg);
        }

        List elements;
        try {                
            // Searches by label, type and container in the source culture, then in the default
            // culture if it differs.
            elements = _eo.getElementsForLabel(_cultureId, name, _contextElementType.getId(), containerId);
            if (elements.size() == 0) {
                if (!_cultureId.equals(_defaultCultureId)) {
                    elements = _eo.getElementsForLabel(_defaultCultureId, name, _contextElementType.getId(), containerId);
                }
            }
        } catch (Exception e) {
            throw new ExceptionCoreBaseUnchecked(e);
        }

        if (elements.size() == 0) {
            Object[] formatArgs = { fullElementName };
            String msg = MessageFormat.format(ResourceMgr.getResourceString(
                    EnumCoreModule.FORMULA,
                    "formatError.invalidElementName.fmt.txt"), formatArgs);
            throw new ExceptionFormula(msg);
        }

        // The first match wins when several elements share the label; it becomes the context
        // element whose ID the caller returns.
        _contextElement = (Element) elements.get(0);
    }

    // Cell writes are ignored by this callback.
    public void setCellValueN(String target, double value) throws Exception {
    }

    /**
     * Each cell write is accepted and discarded, so an evaluation that writes through this
     * callback changes nothing.
     */
    public void setCellValueC(String target, String value) throws Exception {
    }

    public void setCellValueB(String target, boolean val) throws Exception {
    }

    public void setCellValueO(String target, Object val) throws Exception {
    }
}
