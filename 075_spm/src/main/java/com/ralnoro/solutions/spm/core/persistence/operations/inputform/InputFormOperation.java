/*
 * Persists input forms and coordinates the four kinds of child rows a form owns: attributes,
 * elements, periods and users. Loaded forms get their label decoded and their project's default
 * culture attached. A copy between projects stores each new form, then copies its child rows,
 * pointing them at the new form id and remapping element and scorecard ids through the maps held
 * by the copy parameter. Deleting components, detaching a scorecard and dumping all go through the
 * four child operations. A dump writes the form's own entries first and then each kind of child
 * row.
 */
package com.ralnoro.solutions.spm.core.persistence.operations.inputform;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputForm;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputFormAttribute;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputFormElement;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputFormPeriod;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputFormUser;
import com.ralnoro.solutions.spm.core.persistence.operations.CopyContainerParameter;
import com.ralnoro.solutions.spm.core.persistence.operations.LabeledEntityOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class InputFormOperation extends LabeledEntityOperation {

    /**
     * Child operations built once in the constructor with the same entity key as this one, then
     * reused for every delete, copy and dump.
     */
    private InputFormAttributeOperation _ifaop;
    private InputFormElementOperation _ifeop;
    private InputFormPeriodOperation _ifpop;
    private InputFormUserOperation _ifuop;

    private static final Logger logger = Logger.getLogger(
            InputFormOperation.class.getName());

    public InputFormOperation(final String entityKey) {
        super(entityKey, "InputForm");

        _ifaop =  new InputFormAttributeOperation(entityKey);
        _ifeop =  new InputFormElementOperation(entityKey);
        _ifpop =  new InputFormPeriodOperation(entityKey);
        _ifuop =  new InputFormUserOperation(entityKey);
    }

    @Override
    protected PersistentObject decode(PersistentObject po) throws Exception {
        InputForm inputForm = (InputForm) po;
        // The label is decoded first; the form then receives its project's default culture, the
        // same lookup getDefaultCultureId uses.
        decodeLabel(inputForm);
        inputForm.setDefaultCulture(this.getDefaultCultureForProjectId(inputForm.getProjectId()));
        return inputForm;
    }

    @Override
    protected Map getKeyValues(PersistentObject po) {
        InputForm inf = (InputForm) po;
        HashMap values = new HashMap();
        values.put("id", inf.getId());
        return values;
    }

    @Override
    protected Map getProperties(PersistentObject po) {
        Map props = new HashMap();
        String value;
        InputForm p = (InputForm) po;
        props.put("id", p.getId());
        props.put("projectid", p.getProjectId());
        props.put("frequency", p.getFrequency());
        // The date goes through getDateString, so it is stored as text in the format that helper
        // produces.
        props.put("lastmodifieddate", getDateString(p.getLastModifiedDate()));
        props.put("FILTEROWNER", p.getOwnerId());
        // Booleans are stored as "1" or "0", not as true or false.
        if (p.isGroupByElementType()) {
            value = "1";
        } else {
            value = "0";
        }
        props.put("groupbyelementtype", value);

        if (p.isUsePaging()) {
            value = "1";
        } else {
            value = "0";
        }
        props.put("usepaging", value);

        // Paging sizes are stored as decimal strings, so 25 becomes "25".
        value = Integer.toString(p.getRowPagingSize());
        props.put("rowpagingsize", value);

        value = Integer.toString(p.getColPagingSize());
        props.put("colpagingsize", value);

        return props;
    }


    @Override
    protected String getDefaultCultureId(LabeledEntity le) throws Exception {
        InputForm p = (InputForm) le;
        // Labels take the default culture of the form's project rather than a culture of their
        // own.
        return getDefaultCultureForProjectId(p.getProjectId());
    }

    public List getInputFormsForProject(String projectId) throws Exception {
        return queryForList("getInputFormsForProject", projectId);
    }

    public InputForm getInputFormById(String inputFormId) throws Exception {
        return (InputForm) getPersistentObjectForId(inputFormId);
    }

    public void copyForProject(Project fromProject, Project toProject,
            CopyContainerParameter copyparm) throws Exception {
        if (logger.isDebugEnabled()) {
            logger.debug("Copying InputForms for Project=" +
                    fromProject.getId());
        }
        // Reads from the source project; each form found is copied into toProject.
        List inputForms = getInputFormsForProject(fromProject.getId());
        for (Iterator iter = inputForms.iterator(); iter.hasNext();) {
            InputForm inputForm = (InputForm) iter.next();
            // copy(toProject) yields the new form; its id is the one the copied child rows are
            // pointed at, while the old id is still used to read the source rows.
            InputForm newInputForm = inputForm.copy(toProject);
            if (logger.isDebugEnabled()) {
                StringBuffer sb = new StringBuffer(100);
                sb.append("Old inputForm=").append(inputForm.getId());
                sb.append(",New inputForm=").append(newInputForm.getId());
                logger.debug(sb.toString());
            }
            // The new form is stored before its child rows are copied. Each store here goes
            // through its own operation, and this method opens no transaction of its own.
            store(newInputForm);
            copyAssociatedInputFormObjects(inputForm, newInputForm, copyparm);
        }
    }

    public void deleteInputFormsForProject(String proj_id) throws Exception {
    	List inputForms = getInputFormsForProject(proj_id);
    	// Loads the forms and hands the list to the inherited delete.
    	delete(inputForms);
    }
    
    public void deleteInputFormsForProjectId(final String projectId)
                    throws Exception {
        Map props = new HashMap();
        // Deletes through a named statement keyed on the project id alone; no forms are loaded
        // here.
        delete("deleteInputFormsForProjectId",  projectId, props);
    }

    @Override
    public void deleteComponents(PersistentObject po) throws Exception {
        InputForm inputForm = (InputForm) po;
        // Removes the rows of all four child kinds that carry this form's id.
        _ifaop.deleteForInputForm(inputForm.getId());
        _ifeop.deleteForInputForm(inputForm.getId());
        _ifpop.deleteForInputForm(inputForm.getId());
        _ifuop.deleteForInputForm(inputForm.getId());
    }

    /**
     * Check for any input forms that are associated with the supplied
     * scorecard and remove the scorecard, if present, from those input forms.
     *
     * @param scorecard
     * @throws Exception
     */
    public void removeScorecardFromAssociatedInputForms(final Scorecard scorecard)
            throws Exception {
        List inputForms = getInputFormsForProject(scorecard.getProjectId());
        // If the project has no forms, the scorecard's child ids are never gathered.
        if (inputForms.size() > 0) {
            List scIds = new ArrayList();
            scIds.add(scorecard.getId());
            // scIds starts with the scorecard's own id; the call's return value is not kept, so
            // any child ids reach the deletes only through this list.
            scorecard.getFlatListOfAllChildren(scIds, true);
            for (Iterator i = inputForms.iterator(); i.hasNext();) {
                final String inputFormId = ((InputForm) i.next()).getId();
                // In each form of the project, elements and users whose container id is in scIds
                // are removed, while the forms themselves remain.
                _ifeop.deleteInputFormElementsForContainerId(inputFormId, scIds);
                _ifuop.deleteInputFormUsersForContainerId(inputFormId, scIds);
            }
        }
    }

    private void copyAssociatedInputFormObjects(InputForm inputForm,
                    InputForm newInputForm, CopyContainerParameter copyparm)
            throws Exception {
        String inputFormId = inputForm.getId();
        String newInputFormId = newInputForm.getId();

        // Both maps are looked up with an old id and give the new id, or null when there is no
        // mapping.
        HashMap elementMap = copyparm.getMappingBean().getElementMappings();
        HashMap scorecardMap = copyparm.getMappingBean().getScorecardMappings();

        StringBuffer sb = null;

        if (logger.isDebugEnabled()) {
            logger.debug("Copying InputForm attributes");
        }
        List inputFormAttributes = _ifaop
                .getInputFormAttributesForInputForm(inputFormId);
        for (Iterator iter = inputFormAttributes.iterator(); iter
                .hasNext();) {
            InputFormAttribute inFormAttrib = (InputFormAttribute) iter
                    .next();
            InputFormAttribute newInFormAttrib = inFormAttrib.copy();
            // Only the form id changes; the column id is copied unchanged.
            newInFormAttrib.setInputFormId(newInputFormId);

            if (logger.isDebugEnabled()) {
                sb = new StringBuffer(100);
                sb.append("Old attribute inputFormId=").append(
                        inFormAttrib.getInputFormId());
                sb.append(",columnId=")
                        .append(inFormAttrib.getColumnId()).append("\n");
                sb.append("New attribute inputFormId=").append(
                        newInFormAttrib.getInputFormId());
                sb.append(",columnId=").append(
                        newInFormAttrib.getColumnId()).append("\n");
                logger.debug(sb.toString());
            }
            _ifaop.store(newInFormAttrib);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Copying InputForm elements");
        }
        List inputFormElements = _ifeop
                .getInputFormElementsForInputForm(inputFormId);
        for (Iterator iter = inputFormElements.iterator(); iter.hasNext();) {
            InputFormElement inFormElement = (InputFormElement) iter
                    .next();
            InputFormElement newInFormElement = inFormElement.copy();
            String mappedElementGUID = (String) elementMap.get(inFormElement
                .getElementId());
            // An element with no mapping keeps both its old element id and its old container id.
            if(mappedElementGUID != null) {
                newInFormElement.setElementId(mappedElementGUID);
                // A container equal to the old project id moves to the new project. For example,
                // element E1 mapped to E9 with container P1, the old project, is written as E9
                // with container P2, the new project.
                if(inputForm.getProjectId().equals(inFormElement
                        .getContainerId()))
                {
                    newInFormElement.setContainerId(newInputForm.getProjectId());
                }
                else
                {
                    String newScorecardId = (String) scorecardMap.get(inFormElement
                        .getContainerId());
                    // A missing or empty scorecard mapping leaves the old container id in place.
                    if(newScorecardId != null && !"".equals(newScorecardId)){
                        newInFormElement.setContainerId(newScorecardId);
                    }
                }
            }
            // The form id is reset on every element, whether it was mapped or not.
            newInFormElement.setInputFormId(newInputFormId);
            if (logger.isDebugEnabled()) {
                sb = new StringBuffer(256);
                sb.append("Old element inputFormId=").append(
                        inFormElement.getInputFormId());
                sb.append(",containerId=").append(
                        inFormElement.getContainerId());
                sb.append(",elementId=").append(
                        inFormElement.getElementId()).append("\n");
                sb.append("New element inputFormId=").append(
                        newInFormElement.getInputFormId());
                sb.append(",containerId=").append(
                        newInFormElement.getContainerId());
                sb.append(",elementId=").append(
                        newInFormElement.getElementId()).append("\n");
                logger.debug(sb.toString());
            }
            _ifeop.store(newInFormElement);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Copying InputForm periods");
        }
        List inputFormPeriods = _ifpop
                .getInputFormPeriodsForInputForm(inputFormId);
        for (Iterator iter = inputFormPeriods.iterator(); iter
                .hasNext();) {
            InputFormPeriod inFormPeriod = (InputFormPeriod) iter
                    .next();
            InputFormPeriod newInFormPeriod = inFormPeriod
                    .copy();
            // Only the form id changes; the past and future period settings are kept as copy()
            // returns them.
            newInFormPeriod.setInputFormId(newInputFormId);
            if (logger.isDebugEnabled()) {
                sb = new StringBuffer(256);
                sb.append("Old inputformId=").append(
                        inFormPeriod.getInputFormId());
                sb.append(",numberPastPeriods=").append(
                        inFormPeriod.getNumberPastPeriods());
                sb.append(",isInBetweenPastPeriods=").append(
                        inFormPeriod.isInBetweenPastPeriods());
                sb.append(",numberFuturePeriods=").append(
                        inFormPeriod.getNumberFuturePeriods());
                sb.append(",isInBetweenFuturePeriods=").append(
                        inFormPeriod.isInBetweenFuturePeriods()).append(
                        "\n");
                sb.append("New inputformId=").append(
                        newInFormPeriod.getInputFormId());
                sb.append(",numberPastPeriods=").append(
                        newInFormPeriod.getNumberPastPeriods());
                sb.append(",isInBetweenPastPeriods=").append(
                        newInFormPeriod.isInBetweenPastPeriods());
                sb.append(",numberFuturePeriods=").append(
                        newInFormPeriod.getNumberFuturePeriods());
                sb.append(",isInBetweenFuturePeriods=").append(
                        newInFormPeriod.isInBetweenFuturePeriods());
                logger.debug(sb.toString());
            }
            _ifpop.store(newInFormPeriod);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Copying InputForm users");
        }
        List inputFormUsers = _ifuop
                .getInputFormUsersForInputForm(inputFormId);
        for (Iterator iter = inputFormUsers.iterator(); iter.hasNext();) {
            InputFormUser inFormUser = (InputFormUser) iter.next();
            InputFormUser newInFormUser = inFormUser.copy();
            newInFormUser.setInputFormId(newInputFormId);
            String tmpScorecard = newInFormUser.getUserId();
            // User ids that start with a minus sign are copied unchanged. Any other id is looked
            // up in the scorecard map, so an id SC1 mapped to SC7 becomes SC7, and an unmapped id
            // stays as it was.
            if(!tmpScorecard.startsWith("-")){
                String newScorecardId = (String) scorecardMap.get(tmpScorecard);
                if(newScorecardId != null && !"".equals(newScorecardId)){
                    newInFormUser.setUserId(newScorecardId);
                }
            }
            if (logger.isDebugEnabled()) {
                sb = new StringBuffer(256);
                sb.append("Old inputformid=").append(
                        inFormUser.getInputFormId());
                sb.append(",userId=").append(inFormUser.getUserId())
                        .append("\n");
                sb.append("New inputformid=").append(
                        newInFormUser.getInputFormId());
                sb.append(",userId=").append(newInFormUser.getUserId());
                logger.debug(sb.toString());
            }
            _ifuop.store(newInFormUser);
        }
    }

    /**
     * @see com.ralnoro.solutions.spm.core.persistence.operations.LabeledEntityOperation
     *              #getNameScopeRule(com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity) {@inheritDoc}
     */
    protected Map getNameScopeRule(final LabeledEntity labeledEntity) {
        InputForm inputForm = (InputForm) labeledEntity;
        Map props = new HashMap();
        // The returned rule holds only the form's project id.
        props.put("projectid", inputForm.getProjectId());
        return props;
    }

    public void collectDumpStringsForProject(Project project,
                List ans, DumpOptions dumpOpts) throws Exception {
        Iterator inputforms = this.getInputFormsForProject(project.getId())
                .iterator();
        // Passes the project's forms, as an iterator, to the inherited collectDumpStrings
        // overload.
        collectDumpStrings(inputforms, ans, dumpOpts);
    }

    public void collectDumpStrings(PersistentObject po,
                                   List ans, DumpOptions dumpOpts)
            throws Exception {
        // The form's own entries come first; then come its attributes, elements, periods and
        // users, in that fixed order, each added by its child operation.
        super.collectDumpStrings(po, ans, dumpOpts);

        InputForm iform = (InputForm) po;
        _ifaop.collectDumpStringsForInputForm(iform, ans, dumpOpts);
        _ifeop.collectDumpStringsForInputForm(iform, ans, dumpOpts);
        _ifpop.collectDumpStringsForInputForm(iform, ans, dumpOpts);
        _ifuop.collectDumpStringsForInputForm(iform, ans, dumpOpts);
    }
}
