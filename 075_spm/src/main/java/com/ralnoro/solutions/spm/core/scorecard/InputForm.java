/*
 * Handles add, delete and update requests for an input form described by an XML request document,
 * and stores the results through the DAOs that Spm exposes. handleRequest reads the action and
 * dispatches. add first validates, then writes the form row and a label and description in the
 * project template's default culture, then child rows for metrics, columns, period, users and
 * layout, all keyed by one new GUID. delete removes the child rows before the form row and its
 * label and description. update overwrites only the forminfo fields that are present, and replaces
 * a child group only when that group's section appears in the request. The methods share one
 * request and one response object created in the constructor.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.entities.GUID;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.cdc.DataNotFoundException;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.data.SpmDAO;
import com.ralnoro.solutions.spm.core.data.SpmDTO;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * InputForm implementation
 */
public class InputForm {
  private SessionContextInterface _sci;
  /**
   * The source of every DAO and DTO lookup used below; all persistence goes through it.
   */
  private Spm _spm;

  /**
   * The parsed request whose sections (forminfo, metrics, columns, formperiod, users, formlayout,
   * scorecards) drive every operation; handleRequest checks it for null before anything reads it.
   */
  private SpmRequest _request;
  /**
   * Created once in the constructor so that handleRequest and add, delete and update all set their
   * code and message on the same object.
   */
  private SpmResponse _response;

  /**
   * Construct
   * @param sci
   * @param spm
   * @param request
   */
  public InputForm(SessionContextInterface sci, Spm spm, SpmRequest request) {
    _sci = sci;
    _spm = spm;
    _request = request;
    // The response is built from the request here, so a result returned from a nested call is the
    // same instance that handleRequest returns.
    _response = new SpmResponse(request);
  }

  /**
   * handle request, delegate to add, delete, or update
   *
   * @return SpmResponse
   * @throws IOException
   * @throws ScorecardException
   */
  SpmResponse handleRequest() throws ScorecardException, IOException {
    SpmResponse response = getResponse();

    // This guard runs before any other use of _request; a null request is reported in the response
    // rather than thrown.
    if (_request == null) {
      response.setMessage("EmptyRequest.txt");
      return response;
    }

    // Actions are compared with equals, so matching is case-sensitive: "Add" falls through to the
    // invalid-request branch.
    String action = _request.getAction();

    if (action.equals("add")) {
      add();
    } else if (action.equals("delete")) {
      // The id comes from forminfo/id, and getInputFormId returns "" when forminfo is absent, so a
      // missing section and an empty id both raise the same exception.
      String inputFormId = getInputFormId();

      if (inputFormId.length() == 0)
        throw new ScorecardException("InputFormMissing.ex.txt");

      delete(inputFormId);
    } else if (action.equals("update")) {
      String inputFormId = getInputFormId();

      if (inputFormId.length() == 0)
        throw new ScorecardException("InputFormMissing.ex.txt");

      update(inputFormId);
    } else {
      // Only an unknown action sets code -1; the action text is formatted into the message so the
      // caller sees which value was rejected.
      response.setCode(-1);
      response.setMessage("InvalidRequest.fmt.txt", new Object[] { action });
    }

    return response;
  }

  /**
   * Add an input form to an existing project
   * @return SpmResponse
   * @throws ScorecardException
   */
  SpmResponse add() throws ScorecardException {

    // validate the request 

    validateAdd();

    // gather the input data from the request

    Element request = _request.getDocumentElement();

    SpmResponse response = getResponse();

    // forminfo element

    Element formElement = Dom.getElement(request, "forminfo");

    if (formElement == null)
      throw new ScorecardException("InputFormPropsNotFound.ex.fmt.txt");

    String name = Dom.getText(formElement, "name");
    String description = Dom.getText(formElement, "description");
    // An empty project id is resolved through findProjectId, first from scorecards and then from
    // metrics. validateAdd uses the same steps, so both methods settle on the same project.
    String projectId = _request.getProjectId();

    if (projectId.length() == 0) {
      projectId = findProjectId();

      if (projectId.length() == 0)
        throw new ScorecardException("ProjectNotSpecified.ex.txt");
    }

    String templateId = null;
    String cultureId = null;

    SpmDTO projectDTO = null;

    // The culture for the label and description is found by following the project to its template
    // and reading defaultcultureid; an IOException from either lookup aborts the add before
    // anything is written.
    try {
      projectDTO = _spm.getProjectDAO().find(projectId);
      templateId = projectDTO.getString("templateid");

      SpmDTO templateDTO = _spm.getTemplateDAO().find(templateId);
      cultureId = templateDTO.getString("defaultcultureid");
    } catch (IOException e) {
      throw new ScorecardException(e);
    }

    String frequency = Dom.getText(formElement, "frequency");
    String ownerId = Dom.getText(formElement, "ownerid");
    boolean groupByElementType = Dom.getBool(formElement, "groupbyelementtype");
    
    int rowPagingSize = Dom.getInt(formElement, "rowpagingsize");
    int colPagingSize = Dom.getInt(formElement, "colpagingsize");
    boolean usePaging = Dom.getBool(formElement, "usepaging");

    // This one GUID is the key of the form row, its label row and its description row, and it is
    // the inputformid of every child row that the add* helpers write.
    String id = GUID.newGUID();

    HashMap values = new HashMap();

    values.put("id", id);
    values.put("projectid", projectId);
    values.put("frequency", frequency);
    values.put("lastmodifieddate", new Timestamp(System.currentTimeMillis()));
    values.put("ownerid", ownerId);
    // Booleans are stored as Short 1 or 0, and the paging sizes as Integer.
    values.put("groupbyelementtype", new Short((short) (groupByElementType ? 1 : 0)));
    values.put("usepaging", new Short((short) (usePaging ? 1 : 0)));
    values.put("rowpagingsize", new Integer(rowPagingSize));
    values.put("colpagingsize", new Integer(colPagingSize));

    SpmDTO dto = null;

    try {
      dto = _spm.getInputFormDAO().addDTO(values);

      // The same map is reused for the label row, so it is cleared first to keep the form's
      // columns out of the label insert.
      values.clear();

      values.put("id", id);
      values.put("cultureid", cultureId);
      values.put("label", name);

      _spm.getLabelDAO().addDTO(values);

      values.clear();

      values.put("id", id);
      values.put("cultureid", cultureId);
      values.put("description", description);

      _spm.getDescriptionDAO().addDTO(values);
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }

    // This null check runs only after the label and description inserts, so those rows have
    // already been written when it throws.
    if (dto == null)
      throw new ScorecardException("DTOCreateFailure.ex.txt");

    // metrics element

    addMetrics(id);

    // columns element

    addAttributes(id);

    // formperiod element

    addPeriods(id);

    // users element

    addUsers(id);

    // formlayout element

    addLayout(id);

    // mark the response with the input form id

    response.setInputFormId(id);

    // The child helpers run in sequence and any ScorecardException among them ends the add before
    // this message is set.
    response.setMessage("InputFormAdded.txt");

    return response;
  }

  /**
   * delete an input form by id
   *
   * @param inputFormId
   * @return SpmResponse
   * @throws ScorecardException
   */
  SpmResponse delete(String inputFormId) throws ScorecardException {
    SpmResponse response = getResponse();

    // Child rows are removed first (users, periods, attributes, metrics, layout), then the form
    // row, then the label and description. A failure stops the sequence, and removals that already
    // ran stay done.
    deleteUsers(inputFormId);
    deletePeriods(inputFormId);
    deleteAttributes(inputFormId);
    deleteMetrics(inputFormId);
    deleteLayout(inputFormId);
    deleteInputForm(inputFormId);
    deleteLabelsAndDescriptions(inputFormId);

    response.setMessage("InputFormDeleted.txt");

    return response;
  }

  /**
   * update an input form by id
   *
   * @param inputFormId
   * @return SpmResponse
   * @throws ScorecardException
   */
  SpmResponse update(String inputFormId) throws ScorecardException {
    SpmResponse response = getResponse();

    // updateInputForm returns without changes when forminfo is absent, and
    // updateLabelAndDescription still runs afterwards.
    updateInputForm(inputFormId);

    // use the label and description of the input form:
    //  forminfo -> name and description
    updateLabelAndDescription(inputFormId);

    // Each update helper deletes and re-adds its group only when the matching section exists in
    // the request, so sections that are left out keep their stored rows.
    updateMetrics(inputFormId);
    updateAttributes(inputFormId);
    updatePeriods(inputFormId);
    updateUsers(inputFormId);
    updateLayout(inputFormId);

    response.setMessage("InputFormUpdated.txt");

    return response;
  }

  /**
   * find the projectid given the request DOM
   *
   * @return String
   * @throws ScorecardException
   */
  private String findProjectId() throws ScorecardException {
    // "" means not found; callers test length() rather than null.
    String projectId = "";

    Element request = _request.getDocumentElement();

    Element scorecards = Dom.getElement(request, "scorecards");
    SpmDAO scorecardDAO = _spm.getScorecardDAO();

    // Scorecards are consulted only when the section exists and Spm supplies a scorecard DAO.
    if ((scorecards != null) && (scorecardDAO != null)) {
      List scorecardElements = Dom.getChildren(scorecards, "scorecard");

      // The loop does not stop on a match, so the last scorecard that resolves wins. For example,
      // scorecards A in project P1 and B in project P2 yield P2.
      for (Iterator it = scorecardElements.iterator(); it.hasNext();) {
        Element scorecard = (Element) it.next();

        String id = scorecard.getAttribute("id");

        SpmDTO dto = null;

        try {
          // An unknown scorecard id is skipped, while an IOException aborts the whole lookup.
          dto = scorecardDAO.find(id);
        } catch (DataNotFoundException e) {

          // scorecard not found
        } catch (IOException e) {
          throw new ScorecardException(e.getMessage(), e);
        }

        if (dto != null) {
          projectId = dto.getString("projectid");
        }
      }
    }

    // fall back to the project of the metrics

    if (projectId.length() == 0) {
      // Metrics are used only when no scorecard produced a project id.
      Element metricsElement = Dom.getElement(request, "metrics");

      if (metricsElement != null) {
        List metricElements = Dom.getChildren(metricsElement, "metric");

        projectId = findProjectIdFromElements(metricElements);
      }
    }

    return projectId;
  }

  /**
   * find the project id by sniffing for the project id of the first metric
   * element that can be resolved
   *
   * @param metricElements
   * @return String
   */
  private String findProjectIdFromElements(List metricElements) {
    // Returns the project of the first metric that can be resolved, or "" when the list is null,
    // empty or none resolve.
    String projectId = "";

    if (metricElements == null)
      return projectId;

    SpmDAO elementDAO = _spm.getElementDAO();
    SpmDAO projectDAO = _spm.getProjectDAO();

    for (Iterator it = metricElements.iterator(); it.hasNext();) {
      Element metricElement = (Element) it.next();

      SpmDTO elementDTO = null;

      String id = metricElement.getAttribute("id");

      try {
        // Any failure to load the element, whether not found or IOException, skips to the next
        // metric instead of failing.
        elementDTO = elementDAO.find(id);
      } catch (DataNotFoundException e) {
        continue;
      } catch (IOException e) {
        continue;
      }

      if (elementDTO != null) {
        String containerId = elementDTO.getString("containerid");

        try {
          // The element's containerid is first tried as a project id. If no project has that id,
          // the container may be a scorecard, and that is handled in the catch below.
          SpmDTO projectDTO = projectDAO.find(containerId);
          projectId = projectDTO.getString("id");

          return projectId;
        } catch (DataNotFoundException e) {
          try {
            // Only when the element type's scope is "s" (compared case-insensitively) is the
            // container read as a scorecard and its projectid returned. Any ScorecardException
            // here is swallowed and the loop moves on.
            SpmDTO elementType = _spm.getElementtypeDTO(elementDTO.getString("elementtypeid"));
            String scope = elementType.getString("scope");

            if (scope.equalsIgnoreCase("s")) {
              SpmDTO scorecardDTO = _spm.getScorecardDTO(containerId);
              projectId = scorecardDTO.getString("projectid");

              return projectId;
            }
          } catch (ScorecardException e2) {
          }
        } catch (IOException e) {
        }
      }
    }

    return projectId;
  }

  /**
   * add metrics to the input form
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void addMetrics(String inputFormId) throws ScorecardException {
    // Writes one input form element row per resolvable metric; an absent metrics section or an
    // absent child list writes nothing.
    SpmDAO elementDAO = _spm.getElementDAO();

    Element request = _request.getDocumentElement();
    Element metricsElement = Dom.getElement(request, "metrics");

    if (metricsElement == null) {
      return;
    }

    List metricElements = Dom.getChildren(metricsElement, "metric");

    if (metricElements == null) {
      return;
    }

    HashMap values = new HashMap();

    for (Iterator it = metricElements.iterator(); it.hasNext();) {
      Element metricElement = (Element) it.next();

      // DOM getAttribute returns "" for a missing attribute, so a metric without an id attribute
      // raises ElementIdMissing.
      String elementId = metricElement.getAttribute("id");

      if (elementId.length() == 0)
        throw new ScorecardException("ElementIdMissing.ex.txt");

      SpmDTO metricDTO = null;

      // One map is reused across iterations and cleared each time so that no containerid is left
      // over from the previous metric.
      values.clear();

      values.put("inputformid", inputFormId);
      values.put("elementid", elementId);

      try {
        // An element id that is not found is skipped after printing the trace, while an
        // IOException aborts. On add, validateAdd has already rejected unknown ids; on update this
        // skip is what applies.
        metricDTO = elementDAO.find(elementId);
      } catch (DataNotFoundException e) {
        // bad read skip this record

        e.printStackTrace();

        continue;
      } catch (IOException e) {
        throw new ScorecardException(e.getMessage(), e);
      }

      if (metricDTO != null) {
        // The row links the form, the element and the element's own container as stored on the
        // element record.
        String containerId = metricDTO.getString("containerid");

        values.put("containerid", containerId);

        try {
          _spm.getInputFormElementDAO().addDTO(values);
        } catch (IOException e) {
          throw new ScorecardException(e.getMessage(), e);
        }
      }
    }
  }

  /**
   * add attributes to the input form
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void addAttributes(String inputFormId) throws ScorecardException {
    // columns elements

    Element request = _request.getDocumentElement();
    HashMap columnValues = new HashMap();

    Element columnsElement = Dom.getElement(request, "columns");

    if (columnsElement == null) {
      return;
    }

    List columnElements = Dom.getChildren(columnsElement, "column");

    if (columnElements == null) {
      return;
    }

    SpmDAO inputFormAttributeDAO = _spm.getInputFormAttributeDAO();
    SpmDAO columndefDAO = _spm.getColumndefDAO();

    for (Iterator it = columnElements.iterator(); it.hasNext();) {
      Element columnElement = (Element) it.next();

      String columnId = columnElement.getAttribute("id");
      SpmDTO dto = null;

      // Unknown column ids are skipped silently. validateAdd rejects them on add, but
      // updateAttributes reaches this point without that validation.
      try {
        dto = columndefDAO.find(columnId);
      } catch (DataNotFoundException e) {
        continue;
      } catch (IOException e) {
        throw new ScorecardException(e.getMessage(), e);
      }

      if (dto != null) {
        columnValues.clear();

        // The map is cleared and refilled per column, so each insert carries only inputformid and
        // columnid.
        columnValues.put("inputformid", inputFormId);
        columnValues.put("columnid", columnId);

        try {
          inputFormAttributeDAO.addDTO(columnValues);
        } catch (IOException e) {
          throw new ScorecardException(e.getMessage(), e);
        }
      }
    }
  }

  /**
   * add input form periods to the input form
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void addPeriods(String inputFormId) throws ScorecardException {
    // formperiod element

    Element request = _request.getDocumentElement();
    // There is no null check here. On add, validateAdd has already required formperiod through the
    // same _request.getElement call; updatePeriods calls this only after Dom.getElement has found
    // formperiod.
    Element periodElement = _request.getElement(request, "formperiod");

    int numberPastPeriods = Dom.getInt(periodElement, "numberpastperiods");
    int numberFuturePeriods = Dom.getInt(periodElement, "numberfutureperiods");
    int inBetweenPastPeriods = 0;
    int inBetweenFuturePeriods = 0;

    // in between past periods and in between future periods
    if (Dom.getBool(periodElement, "inbetweenpastperiods")) {
      inBetweenPastPeriods = 1;
    }

    if (Dom.getBool(periodElement, "inbetweenfutureperiods")) {
      inBetweenFuturePeriods = 1;
    }

    HashMap periodValues = new HashMap();

    periodValues.put("inputformid", inputFormId);
    periodValues.put("numberpastperiods", new Integer(numberPastPeriods));
    periodValues.put("numberfutureperiods", new Integer(numberFuturePeriods));
    
    periodValues.put("inbetweenpastperiods", new Short((short)inBetweenPastPeriods));
    periodValues.put("inbetweenfutureperiods", new Short((short)inBetweenFuturePeriods));

    try {
      _spm.getInputFormPeriodDAO().addDTO(periodValues);
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }
  }

  /**
   * add input form users to the input form
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void addUsers(String inputFormId) throws ScorecardException {
    // users element

    Element request = _request.getDocumentElement();

    Element usersElement = Dom.getElement(request, "users");

    if (usersElement == null) {
      return;
    }

    List userElements = Dom.getChildren(usersElement, "user");

    if (userElements == null) {
      return;
    }

    SpmDAO inputFormUserDAO = _spm.getInputFormUserDAO();
    HashMap userValues = new HashMap();

    for (Iterator it = userElements.iterator(); it.hasNext();) {
      Element userElement = (Element) it.next();

      // User ids are not checked against any DAO, unlike metrics and columns, and a missing id
      // attribute gives an empty string.
      String userId = userElement.getAttribute("id");

      // The map is cleared per user so that each insert holds only the form id and that user's id.
      userValues.clear();

      userValues.put("inputformid", inputFormId);
      userValues.put("userid", userId);

      try {
        inputFormUserDAO.addDTO(userValues);
      } catch (IOException e) {
        throw new ScorecardException(e.getMessage(), e);
      }
    }
  }

  /**
   * add input form layout to the input form
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void addLayout(String inputFormId) throws ScorecardException {
    Element request = _request.getDocumentElement();
    Element formlayout = _request.getElement(request, "formlayout");

    List rowElements = null;
    List columnElements = null;

    Element rowsElement = Dom.getElement(formlayout, "rows");

    if (rowsElement != null) {
      rowElements = Dom.getChildren(rowsElement, "row");
    }

    HashMap layoutValues = new HashMap();
    // level is each item's zero-based position within its list and restarts at 0 for columns. For
    // example, rows a, b and column c give (a, row, 0), (b, row, 1), (c, column, 0).
    int level;
    Short isRow;

    level = 0;
    // isrow is 1 for row items and 0 for column items, which is how the two lists share one layout
    // table.
    isRow = new Short((short) 1);

    SpmDAO inputFormLayoutDAO = _spm.getInputFormLayoutDAO();

    if (rowElements != null) {
      for (Iterator it = rowElements.iterator(); it.hasNext();) {
        Element rowElement = (Element) it.next();

        // The item is the element's text content, so <row>Region</row> stores "Region".
        String item = Dom.getTextValue(rowElement);

        layoutValues.clear();

        // Each layout entry gets its own GUID, unlike the other child rows, which are keyed only
        // by the form id plus their reference.
        layoutValues.put("id", GUID.newGUID());
        layoutValues.put("inputformid", inputFormId);
        layoutValues.put("item", item);
        layoutValues.put("isrow", isRow);
        layoutValues.put("level", new Integer(level));

        level++;

        try {
          inputFormLayoutDAO.addDTO(layoutValues);
        } catch (IOException e) {
          throw new ScorecardException(e.getMessage(), e);
        }
      }
    }

    Element columnsElement = Dom.getElement(formlayout, "columns");

    if (columnsElement != null) {
      columnElements = Dom.getChildren(columnsElement, "column");
    }

    if (columnElements != null) {
      // level is reset so that column positions count from 0 independently of the rows.
      level = 0;
      Short isColumn = new Short((short) 0);

      for (Iterator it = columnElements.iterator(); it.hasNext();) {
        Element columnElement = (Element) it.next();

        String item = Dom.getTextValue(columnElement);

        layoutValues.clear();

        layoutValues.put("id", GUID.newGUID());
        layoutValues.put("inputformid", inputFormId);
        layoutValues.put("item", item);
        layoutValues.put("isrow", isColumn);
        layoutValues.put("level", new Integer(level));

        level++;

        try {
          inputFormLayoutDAO.addDTO(layoutValues);
        } catch (IOException e) {
          throw new ScorecardException(e.getMessage(), e);
        }
      }
    }
  }

  /**
   * delete input form metrics
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void deleteMetrics(String inputFormId) throws ScorecardException {
    try {
      // removeDTOs with the inputformid column removes every metric row of this form;
      // updateMetrics relies on this before re-adding.
      _spm.getInputFormElementDAO().removeDTOs("inputformid", inputFormId);
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }
  }

  /**
   * delete input form periods
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void deletePeriods(String inputFormId) throws ScorecardException {
    try {
      // Clears the form's period row so that addPeriods can write a fresh one during update.
      _spm.getInputFormPeriodDAO().removeDTOs("inputformid", inputFormId);
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }
  }

  /**
   * delete input form attributes
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void deleteAttributes(String inputFormId) throws ScorecardException {
    try {
      // Removes every column link of the form; updateAttributes calls this before re-adding.
      _spm.getInputFormAttributeDAO().removeDTOs("inputformid", inputFormId);
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }
  }

  /**
   * delete input form layout
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void deleteLayout(String inputFormId) throws ScorecardException {
    try {
      // Removes every row and column layout entry of the form, so re-adding restarts levels at 0.
      _spm.getInputFormLayoutDAO().removeDTOs("inputformid", inputFormId);
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }
  }

  /**
   * delete input form users
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void deleteUsers(String inputFormId) throws ScorecardException {
    try {
      // Removes every user link of the form before updateUsers re-adds from the request.
      _spm.getInputFormUserDAO().removeDTOs("inputformid", inputFormId);
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }
  }

  /**
   * delete the input form
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void deleteInputForm(String inputFormId) throws ScorecardException {
    try {
      // The form row itself is keyed by "id", not "inputformid" as its child rows are.
      _spm.getInputFormDAO().removeDTOs("id", inputFormId);
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }
  }

  /**
   * delete the input form label and description
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void deleteLabelsAndDescriptions(String inputFormId) throws ScorecardException {
    try {
      // Both removals match on id alone, with no cultureid in the filter, and the description
      // removal runs only if the label removal did not throw.
      _spm.getLabelDAO().removeDTOs("id", inputFormId);
      _spm.getDescriptionDAO().removeDTOs("id", inputFormId);
    } catch (IOException e) {
      throw new ScorecardException(e);
    }
  }

  /**
   * update the input form using forminfo
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void updateInputForm(String inputFormId) throws ScorecardException {
    // gather the update data from the request

    Element request = _request.getDocumentElement();

    // forminfo element

    Element formElement = Dom.getElement(request, "forminfo");

    String name = Dom.checkText(formElement, "name");

    // Without forminfo nothing is changed, not even lastmodifieddate.
    if (formElement == null)
      return;

    // checkText gives null for an absent field (the null tests below rely on this), so only fields
    // present in the request overwrite stored values.
    String frequency = Dom.checkText(formElement, "frequency");
    String ownerId = Dom.checkText(formElement, "ownerid");

    SpmDTO inputFormDTO = null;

    try {
      // A lookup failure is rethrown with the requested name, or "" when it is absent, and the id
      // formatted into the message.
      inputFormDTO = _spm.getInputFormDTO(inputFormId);
    } catch (ScorecardException e) {
      if (name == null)
        name = "";

      throw new ScorecardException("InputFormNotFound.ex.fmt.txt", new Object[] { name,
          inputFormId }, e);
    }

    if (frequency != null)
      inputFormDTO.setValue("frequency", frequency);

    if (ownerId != null)
      inputFormDTO.setValue("ownerid", ownerId);
    
    // Presence is tested with checkText and the value is then parsed with getBool or getInt; flags
    // are written here as int 1 or 0.
    if(Dom.checkText(formElement, "groupbyelementtype") != null)
    	inputFormDTO.setValue("groupbyelementtype", Dom.getBool(formElement, "groupbyelementtype") ? 1 : 0);
    
    if(Dom.checkText(formElement, "rowpagingsize") != null)
    	inputFormDTO.setValue("rowpagingsize", Dom.getInt(formElement, "rowpagingsize"));
    
    if(Dom.checkText(formElement, "colpagingsize") != null)
    	inputFormDTO.setValue("colpagingsize", Dom.getInt(formElement, "colpagingsize"));
    
    if(Dom.checkText(formElement, "usepaging") != null)
    	inputFormDTO.setValue("usepaging", Dom.getBool(formElement, "usepaging") ? 1 : 0);

    // Whenever forminfo is present the modification time is refreshed, even if no other field
    // changed.
    inputFormDTO.setValue("lastmodifieddate", new Timestamp(System.currentTimeMillis()));

    try {
      // setDTO writes back the whole loaded record with the changed fields applied.
      _spm.getInputFormDAO().setDTO(inputFormDTO);
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }
  }

  /**
   * update the label and description of the input form
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void updateLabelAndDescription(String inputFormId) throws ScorecardException {
    Element request = _request.getDocumentElement();

    // forminfo element

    Element formElement = Dom.getElement(request, "forminfo");

    // name and description may be null, and in that case the stored value is kept, as in
    // updateInputForm, which skips absent fields. An empty description tag clears it.
    String name = Dom.checkText(formElement, "name");
    String description = (Dom.getElement(formElement, "description") == null) ? null : Dom.getText(formElement, "description");

    // A ScorecardException from this lookup propagates out of update, after updateInputForm has
    // already saved.
    SpmDTO inputformDTO = _spm.getInputFormDTO(inputFormId);
    String projectid = inputformDTO.getString("projectid");

    SpmDTO projectDTO = null;
    String templateId = null;
    String cultureId = null;

    // The culture is chosen the same way add chose it, project to template to defaultcultureid, so
    // the lookups below match the rows that add created.
    try {
      projectDTO = _spm.getProjectDAO().find(projectid);
      templateId = projectDTO.getString("templateid");

      SpmDTO templateDTO = _spm.getTemplateDAO().find(templateId);
      cultureId = templateDTO.getString("defaultcultureid");

      SpmDAO labelDAO = _spm.getLabelDAO();

      HashMap keys = new HashMap();

      keys.put("id", inputFormId);
      keys.put("cultureid", cultureId);

      // getDTO returns null when no label exists in that culture; then nothing is written, because
      // this path only updates and never inserts.
      SpmDTO labelDTO = getDTO(labelDAO, keys);

      if ((labelDTO != null) && (name != null)) {
        labelDTO.setValue("label", name);
        labelDAO.setDTO(labelDTO);
      }

      SpmDAO descriptionDAO = _spm.getDescriptionDAO();

      SpmDTO descrDTO = getDTO(descriptionDAO, keys);

      // A description element that is present but empty still passes this test and overwrites the
      // stored text with "".
      if ((descrDTO != null) && (description != null)) {
        descrDTO.setValue("description", description);
        descriptionDAO.setDTO(descrDTO);
      }

    } catch (IOException e) {
      throw new ScorecardException(e);
    }
  }

  /**
   * get the data object
   * @param dao
   * @param keys
   * @return SpmDTO
   */
  private SpmDTO getDTO(SpmDAO dao, HashMap keys) {
    SpmDTO dto;

    try {
      // A missing record becomes null, while an IOException is wrapped unchecked. That unchecked
      // exception is not caught by updateLabelAndDescription's IOException handler and propagates
      // to the caller.
      dto = dao.findEntityByValues(keys);
    } catch (DataNotFoundException e) {
      dto = null;
    } catch (IOException e) {
      throw new ExceptionCoreBaseUnchecked(e);
    }

    return dto;
  }

  /**
   * update the metrics of the input form
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void updateMetrics(String inputFormId) throws ScorecardException {
    // test for the existence of the metrics element
    // if it does not exist then skip updating the metrics
    // to prevent accidental deletion of metrics

    Element request = _request.getDocumentElement();

    if (Dom.getElement(request, "metrics") == null) {
      return;
    }

    // A metrics element with no metric children still clears all metrics: the delete runs and the
    // add finds nothing to insert.
    deleteMetrics(inputFormId);
    addMetrics(inputFormId);
  }

  /**
   * update the attributes of the input form
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void updateAttributes(String inputFormId) throws ScorecardException {
    // test for the existence of the columns element
    // if it does not exist then skip updating them
    // to prevent modification of the input form

    Element request = _request.getDocumentElement();

    if (Dom.getElement(request, "columns") == null) {
      return;
    }

    // As with metrics, an empty columns section removes every column link of the form.
    deleteAttributes(inputFormId);
    addAttributes(inputFormId);
  }

  /**
   * update the inputFormPeriod entry for the input form
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void updatePeriods(String inputFormId) throws ScorecardException {
    // test for the existence of the formperiod element
    // if it does not exist then skip updating them
    // to prevent modification of the input form

    Element request = _request.getDocumentElement();

    if (Dom.getElement(request, "formperiod") == null) {
      return;
    }

    // Replaces the single period row with one built from the new formperiod values.
    deletePeriods(inputFormId);
    addPeriods(inputFormId);
  }

  /**
   * update the input form users
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void updateUsers(String inputFormId) throws ScorecardException {
    // test for the existence of the users element
    // if it does not exist then skip updating them
    // to prevent modification of the input form

    Element request = _request.getDocumentElement();

    if (Dom.getElement(request, "users") == null) {
      return;
    }

    // An empty users section removes every user link of the form.
    deleteUsers(inputFormId);
    addUsers(inputFormId);
  }

  /**
   * update the input form layout
   *
   * @param inputFormId
   * @throws ScorecardException
   */
  private void updateLayout(String inputFormId) throws ScorecardException {
    // test for the existence of the formlayout element
    // if it does not exist then skip updating them
    // to prevent modification of the input form

    Element request = _request.getDocumentElement();

    if (Dom.getElement(request, "formlayout") == null) {
      return;
    }

    // Replacing the layout regenerates every entry's GUID and renumbers the levels from 0.
    deleteLayout(inputFormId);
    addLayout(inputFormId);
  }

  /**
   * return the input form id given the request
   *
   * @return String
   */
  private String getInputFormId() {
    Element request = _request.getDocumentElement();
    Element formElement = Dom.getElement(request, "forminfo");

    // Only forminfo/id is read; without forminfo the caller gets "" and reports InputFormMissing.
    if (formElement != null) {
      return Dom.getText(formElement, "id");
    }

    return "";
  }

  private SpmResponse getResponse() {
    SpmResponse response = _response;

    // When no response is held, a new one is built with the type name "inputform".
    if (response == null)
      response = new SpmResponse("inputform");

    return response;
  }

  /**
   * validate the input form add request
   *
   * @throws ScorecardException
   */
  private void validateAdd() throws ScorecardException {
    // gather the input data from the request

    Element request = _request.getDocumentElement();

    // forminfo element

    Element formElement = Dom.getElement(request, "forminfo");

    if (formElement == null)
      throw new ScorecardException("InputFormPropsNotFound.ex.fmt.txt");

    // The name is used only for the per-project uniqueness test below.
    String name = Dom.getText(formElement, "name");

    // the project should exist

    String projectId = _request.getProjectId();

    // Resolved the same way as in add, so validation and insertion check the same project.
    if (projectId.length() == 0) {
      projectId = findProjectId();

      if (projectId.length() == 0)
        throw new ScorecardException("ProjectNotSpecified.ex.txt");
    }

    SpmDAO projectDAO = _spm.getProjectDAO();

    try {
      // The result is discarded; only the existence of the project matters, and a missing one
      // becomes ProjectNotFound with the id.
      projectDAO.find(projectId);
    } catch (DataNotFoundException e) {
      throw new ScorecardException("ProjectNotFound.ex.fmt.txt", new Object[] { projectId });
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }

    // test for uniqueness of name

    SpmDAO inputFormDAO = _spm.getInputFormDAO();

    HashMap keys = new HashMap();

    // Uniqueness is scoped to the project, so a form with the same name in another project does
    // not conflict.
    keys.put("projectid", projectId);
    keys.put("name", name);

    try {
      // A match throws with the name, a label from getLabelUsingProject and the project id
      // formatted into the message.
      if (inputFormDAO.findEntityByValues(keys) != null)
        throw new ScorecardException("InputFormExists.ex.fmt.txt", new Object[] {
            name,
            getLabelUsingProject(projectId, projectId),
            projectId });
    } catch (IOException e) {
      throw new ScorecardException(e.getMessage(), e);
    }

    keys.clear();

    // all elements must exist

    SpmDAO elementDAO = _spm.getElementDAO();

    // metrics element

    Element metricsElement = Dom.getElement(request, "metrics");

    List metricElements = null;

    if (metricsElement != null) {
      metricElements = Dom.getChildren(metricsElement, "metric");
    }

    // Unlike addMetrics, which skips unknown elements, validation rejects any metric whose id is
    // empty or not found, so an add that passes has no metrics to skip.
    if (metricElements != null) {
      for (Iterator it = metricElements.iterator(); it.hasNext();) {
        Element metricElement = (Element) it.next();

        String elementId = metricElement.getAttribute("id");

        if (elementId.length() == 0)
          throw new ScorecardException("ElementIdMissing.ex.txt");

        try {
          elementDAO.find(elementId);
        } catch (DataNotFoundException e) {
          throw new ScorecardException("ElementNotFound.ex.fmt.txt", new Object[] { elementId });
        } catch (IOException e) {
          throw new ScorecardException(e.getMessage(), e);
        }
      }
    }

    keys.clear();

    // columns element

    List columnElements = null;

    Element columnsElement = Dom.getElement(request, "columns");

    if (columnsElement != null) {
      columnElements = Dom.getChildren(columnsElement, "column");
    }

    if (columnElements != null) {

      SpmDAO columndefDAO = _spm.getColumndefDAO();

      for (Iterator it = columnElements.iterator(); it.hasNext();) {
        Element columnElement = (Element) it.next();

        String columnId = columnElement.getAttribute("id");

        try {
          // Every column id must exist; the first unknown one raises ColumnNotFound with that id.
          columndefDAO.find(columnId);
        } catch (DataNotFoundException e) {
          throw new ScorecardException("ColumnNotFound.ex.fmt.txt", new Object[] { columnId });
        } catch (IOException e) {
          throw new ScorecardException(e.getMessage(), e);
        }
      }
    }

    // A formperiod section is required on add; addPeriods depends on it being present.
    Element formperiodElement = _request.getElement(request, "formperiod");

    if (formperiodElement == null)
      throw new ScorecardException("InputFormPeriodMissing.ex.txt");

    String numberPastPeriods = "";

    // Both counts must parse as integers, and parseInt also rejects "" and null. The message
    // carries the last text read: past "3" with future "x" reports "x", while an invalid past
    // value reports the past text.
    try {
      numberPastPeriods = Dom.getText(formperiodElement, "numberpastperiods");

      Integer.parseInt(numberPastPeriods);

      numberPastPeriods = Dom.getText(formperiodElement, "numberfutureperiods");

      Integer.parseInt(numberPastPeriods);
    } catch (NumberFormatException e) {
      throw new ScorecardException("InputFormPeriodNaN.ex.fmt.txt", new Object[] { numberPastPeriods });
    }
  }

  /**
   * Returns the label of id in the default culture of the project's template, or "" when either
   * argument is null or any lookup throws a ScorecardException.
   */
  private String getLabelUsingProject(String id, String projectId) {
    String label = "";

    if ((id == null) || (projectId == null)) {
      return label;
    }

    try {
      SpmDTO projectDTO = _spm.getProjectDTO(projectId);
      String templateId = projectDTO.getString("templateid");

      SpmDTO templateDTO = _spm.getTemplateDTO(templateId);
      String cultureId = templateDTO.getString("defaultcultureid");
      SpmDTO labelDTO = _spm.getLabelDTO(id, cultureId);

      label = labelDTO.getString("label");
    } catch (ScorecardException e) {}

    return label;
  }
}
