package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.services.session.SessionContextInterface;

import java.util.Date;
import java.util.HashMap;

import org.w3c.dom.NodeList;

/**
 * Used to perform most of the functions of the SDK, delegating the work to Spm.
 */
public class SpmBusinessDelegate {
  
  /** The _spm. */
  private Spm _spm = null;
  
  /** The _sci entity key. */
  private String _sciEntityKey = null;


  /**
   * Instantiates a new spm business delegate.
   *
   * @param key the sci Entity Key.
   */
  public SpmBusinessDelegate(String key) {
    // The key is stored as given, so a null here is passed through to every Spm call made by this
    // delegate.
    _sciEntityKey = key;
    
    // The delegate holds no state of its own beyond the key; all work goes to the shared Spm
    // instance fetched here.
    _spm = Spm.getInstance();
  }

  /**
   * Return the sci Entity Key this sdk instance is assigned a sci Entity Key
   * and the sdk performs all actions by a user for this sci Entity Key.
   *
   * @return sci entity key
   */
  public String get_sciEntityKey() {
    // Every method of this class except getDiagramDocument sends this key as the first argument,
    // so the delegate acts for one entity key for its whole life.
    return _sciEntityKey;
  }

  /**
   * Returns the value of the passed in scorecard id, type (plan or actuals) and date.
   * Calls (Spm.getScorecardValuesDocument(_sciEntityKey, scorecardId, typeId, date)) to do the work.
   *
   * @param scorecardId the scorecard id
   * @param typeId the type id
   * @param date the date
   * @return ValuesDocument containing the value of the scorecard element
   * @throws ScorecardException the scorecard exception
   */
  public ValuesDocument getScorecardValuesDocument(String scorecardId, String typeId, Date date)
    throws ScorecardException {
    // The stored entity key is added in front of the caller's arguments; the other arguments are
    // passed on unchanged.
    return _spm.getScorecardValuesDocument(_sciEntityKey, scorecardId, typeId, date);
  }
  
  /**
   * Gets the project values document.
   *
   * @param projectId the project id
   * @param typeId the type id
   * @param date the date
   * @return the project values document
   * @throws ScorecardException the scorecard exception
   */
  public ValuesDocument getProjectValuesDocument(String projectId, String typeId, Date date)
	throws ScorecardException {
	return _spm.getProjectValuesDocument(_sciEntityKey, projectId, typeId, date);
  }
  
  /**
   * Gets the project element document.
   *
   * @param projectId the project id
   * @param typeId the type id
   * @return the project element document
   * @throws ScorecardException the scorecard exception
   */
  public ElementDocument getProjectElementDocument(String projectId, String typeId) 
	throws ScorecardException {
	return _spm.getProjectElementDocument(_sciEntityKey,projectId,typeId);
  }
  
  /**
   * Gets the scorecard element document.
   *
   * @param scoreCardId the score card id
   * @param typeId the type id
   * @return the element document
   * @throws ScorecardException the scorecard exception
   */
  public ElementDocument getScorecardElementDocument(String scoreCardId, String typeId) 
	throws ScorecardException {
	return _spm.getScorecardElementDocument(_sciEntityKey, scoreCardId,typeId);
  }
  

  /**
   * Gets a Score card document containing the root ElementStructDocument and the scorecard name
   * Calls (Spm.getScorecardDocument(_sciEntityKey, scorecardId)) to do the work.
   *
   * @param scorecardId the scorecard id
   * @return ScorecardDocument
   * @throws ScorecardException the scorecard exception
   */
  public ScorecardDocument getScorecardDocument(String scorecardId)
    throws ScorecardException{
    return _spm.getScorecardDocument(_sciEntityKey, scorecardId);
  }

	/**
	 * Returns the name of the scorecard as looked up for this delegate's entity key; failures
	 * surface as ScorecardException.
	 */
	public String getScorecardName(String scorecardId)
	throws ScorecardException{
	   return _spm.getScorecardName(_sciEntityKey, scorecardId);
	 }

  
	/**
	 * Returns the name of the element as looked up for this delegate's entity key; failures
	 * surface as ScorecardException.
	 */
	public String getElementName(String elementId)
	throws ScorecardException{
	   return _spm.getElementName(_sciEntityKey, elementId);
	 }
  
  /**
   * Gets the element detail document.
   *
   * @param elementId the element id
   * @return the element detail document
   * @throws ScorecardException the scorecard exception
   */
  public DetailDocument getElementDetailDocument(String elementId)
      throws ScorecardException {
    return _spm.getElementDetailDocument(_sciEntityKey, elementId);
  }

  /**
   * Gets the label document.
   *
   * @param elementId the element id
   * @return the label document
   * @throws ScorecardException the scorecard exception
   */
  public LabelDocument getLabelDocument(String elementId) 
	throws ScorecardException {
	return _spm.getLabelDocument(_sciEntityKey,elementId); 
  }
  
  /**
   * Returns a Document containing information about the period types existing for this element.
   *
   * @param elementId the element id
   * @return ElementPeriodTypeDocument
   * @throws ScorecardException the scorecard exception
   */
  public ElementPeriodTypeDocument getElementPeriodTypesDocument(String elementId)
      throws ScorecardException{
      // The method name here is plural, but it calls the singular getElementPeriodTypeDocument on
      // Spm.
      return _spm.getElementPeriodTypeDocument(_sciEntityKey, elementId);
  }


	/**
	 * 
	 * Returns the document describing the templates
	 *
	 * @return TemplateListDocument describing the templates
	 * @throws ScorecardException the scorecard exception
	 */
  public TemplateListDocument getTemplateListDocument()
		  throws ScorecardException {
		return _spm.getTemplateListDocument(_sciEntityKey);
  }
  
  
  /**
   * Returns the document describing the templates; currently the same as getTemplateListDocument().
   * 
   * @return TemplateListDocument describing the templates
   * @throws ScorecardException the scorecard exception
   */
  public TemplateListDocument getVerifiedTemplateListDocument()
		  throws ScorecardException {
	  	// This makes the same call as getTemplateListDocument, so the two methods give the same
	  	// result.
	  	return _spm.getTemplateListDocument(_sciEntityKey);
  }
  
	/**
	 * 
	 * Returns the document describing a template
	 * @param templateId -- id of the template to look up
	 * @return TemplateDocument describing the template
	 * @throws ScorecardException the scorecard exception
	 */
  public TemplateDocument getTemplateDocument(String templateId)
		  throws ScorecardException {
		return _spm.getTemplateDocument(_sciEntityKey,templateId);
  }

	/**
	 * 
	 * Returns the document describing the projects
	 * @param elementId -- id of the template whose projects are listed
	 * @return ProjectListDocument describing the projects
	 * @throws ScorecardException the scorecard exception
	 */
  public ProjectListDocument getProjectListDocument(String elementId)
		  throws ScorecardException {
		// The id given here is passed to Spm as the element id for the project list lookup.
		return _spm.getProjectListDocument(_sciEntityKey, elementId);
  }
  
  
  
	/**
	 * 
	 * Returns the document describing a project
	 * @param projectId -- id of the project to look up
	 * @return ProjectDocument describing the project
	 * @throws ScorecardException the scorecard exception
	 */
  public ProjectDocument getProjectDocument(String projectId)
		  throws ScorecardException {
		return _spm.getProjectDocument(_sciEntityKey,projectId);
  }
  
  
  /**
   * Returns the diagram document for the passed in diagram and date.
   *
   * @param entityKey the entity key
   * @param diagramId the diagram id
   * @param date the date
   * @param filter the filter flag
   * @param passPeriodTypes whether to pass the period types
   * @return DiagramDocument containing all the information needed to build a scorecard diagram
   * @throws ScorecardException the scorecard exception
   */
  public DiagramDocument getDiagramDocument(String entityKey, String diagramId, Date date, boolean filter, boolean passPeriodTypes)
    throws ScorecardException {
    // This is the only method that takes the entity key from the caller and does not use the
    // stored _sciEntityKey.
    return _spm.getDiagramDocument(entityKey, diagramId, date, filter, passPeriodTypes);
  }
  
  
  /**
   * Handle request, calls(Spm.handleRequest(_sciEntityKey, request)) to do the work.
   *
   * @param request the request
   * @return the spm response
   */
  public SpmResponse handleRequest(SpmRequest request){
    return _spm.handleRequest(_sciEntityKey, request);
  }
  
  
  /**
   * Handle request, calls(Spm.handleRequest(_sciEntityKey, request)) to do the work.
   *
   * @param sci the sci (not used)
   * @param request the request
   * @return SpmResponse
   */
  public SpmResponse handleRequest(SessionContextInterface sci, SpmRequest request){
    // The session context argument is ignored; the request is handled under the stored entity key,
    // just as in the one-argument overload.
    return _spm.handleRequest(_sciEntityKey,request);
  }
  
  /**
   * Return the spanning values for the passed in diagram elements, without a project.
   *
   * @param diagram the diagram elements
   * @param periods the periods
   * @param startDate the date
   * @return SpanningValuesDocument for the diagram
   * @throws ScorecardException the scorecard exception
   */
  public SpanningValuesDocument getSpanningValuesDocumentForDiagram(HashMap diagram, HashMap periods, Date startDate) throws ScorecardException{
  	// Passing null as the project id means the spanning values are fetched with no project.
  	return getSpanningValuesDocumentForDiagram(diagram, periods, startDate, null); 
  }
  
  /**
   * Return the spanning values for the passed in diagram elements.
   * Calls (Spm.getSpanningValuesDocumentForDiagram(_sciEntityKey, diagram, periods, startDate, projectId))
   * to do the work.
   *
   * @param diagram the diagram elements
   * @param periods the periods
   * @param startDate the date
   * @param projectId the project id, may be null
   * @return SpanningValuesDocument for the diagram
   * @throws ScorecardException the scorecard exception
   */
  public SpanningValuesDocument getSpanningValuesDocumentForDiagram(HashMap diagram, HashMap periods, Date startDate, String projectId) throws ScorecardException{
	  return _spm.getSpanningValuesDocumentForDiagram(_sciEntityKey,diagram, periods, startDate, projectId); 
  }
  
  /**
   * Calls (Spm.getDiagramCorrelationDocument(_sciEntityKey, nodeList, fromId, toId, fromDate,
   * toDate, projectId)) to do the work.
   *
   * @param nodeList the node list
   * @param fromId the from id
   * @param toId the to id
   * @param fromDate the from date
   * @param toDate the to date
   * @param projectId the project id
   * @return the diagram correlation document
   * @throws Exception the exception
   */
  public CorrelationAnalysisDocument getDiagramCorrelationDocument(NodeList nodeList, String fromId, String toId,
  Date fromDate, Date toDate, String projectId) throws Exception {
    // This method declares a plain Exception rather than ScorecardException, so callers must catch
    // more broadly.
    return _spm.getDiagramCorrelationDocument(_sciEntityKey, nodeList, fromId, toId, fromDate, toDate,projectId);
  }

  /**
   * Calls (Spm.getDiagramDataAnalysisDocument(_sciEntityKey, nodeList, fromDate, toDate, projectId,
   * metricId)) to do the work.
   *
   * @param nodeList the elements
   * @param fromDate the from date
   * @param toDate the to date
   * @param projectId the project id
   * @param metricId the metric id
   * @return the data analysis document
   * @throws Exception the exception
   */
  public String getDataAnalysisDocument(Object[] nodeList, Date fromDate, Date toDate, String projectId, String metricId)
  		throws Exception {
	  // The public name is getDataAnalysisDocument, but the call goes to
	  // getDiagramDataAnalysisDocument; the result is returned as a String.
	  return _spm.getDiagramDataAnalysisDocument(_sciEntityKey, nodeList, fromDate, toDate, projectId, metricId);
  }
  
}
