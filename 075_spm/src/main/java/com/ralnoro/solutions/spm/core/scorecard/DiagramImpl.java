package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.persistence.brokers.DiagramBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateNameException;

import java.util.List;

/**
 * Dispatches delete, save and copy requests to a DiagramBroker created lazily for the entity key.
 */
public class DiagramImpl {
	SpmRequest _request;
	SpmResponse _response;
	DiagramBroker _db;
	String _entityKey;
	public DiagramImpl(String entityKey) {
		_entityKey = entityKey;
	}

	DiagramImpl(String entityKey, SpmRequest request) {
		_entityKey = entityKey;
		_request = request;
		// Only this constructor sets a response tied to the request; the public one leaves it
		// null.
		_response = new SpmResponse(request);
	}
	/**
	 * generic request handler that takes the document originally passed in and
	 * processes it by returning a response document.
	 * If the action of the request is unknown, then a ScorecardException
	 * will be thrown.
	 * @return SpmResponse response
	 * @throws ScorecardException
	 */
	public SpmResponse handleRequest() throws ScorecardException   {
		SpmResponse response = getResponse();
		// Without a request, an "EmptyRequest" message is returned rather than an exception.
		if (_request == null) {
			response.setMessage("EmptyRequest.txt");
			return response;
		}
		String action = _request.getAction();
		String id = null;
		String templateId = null;
		// "delete" is matched case-sensitively, while "save" and "copy" ignore case; any other
		// action throws.
		if (action.equals("delete")) {
			id = _request.getDiagramId();
			this.delete(id);
			return response;
		}else if (action.equalsIgnoreCase("save")) {
			id = _request.getDiagramId();
			saveDiagram(id);
			return response;
		} else if (action.equalsIgnoreCase("copy")) {
			id = _request.getDiagramId();
			templateId = _request.getTemplateId();
			copyDiagram(id,templateId);
			return response;
		}
		throw new ScorecardException("handRequest called with bad action");
	}
	 
	/**
	 * creates a diagram with the specified properties.
	 * @param name
	 * @param scorecardId
	 * @param projectId
	 * @param elementTypes
	 * @param associations
	 * @param createStarterNodes
	 * @param templateId
	 * @param layout
	 * @return the id of the created diagram, or null
	 * @throws ScorecardException
	 */
	public String createDiagram(String name,String scorecardId, String projectId, List elementTypes,
			List associations, boolean createStarterNodes, String templateId, String layout)
	throws ScorecardException, DuplicateNameException {
		Diagram d = new Diagram();
		DiagramBroker db = getDiagramBroker();
		try {
			d = db.createDiagram(d, name, projectId, scorecardId, elementTypes,
					associations, createStarterNodes, templateId, layout);	
		} catch (DuplicateNameException e) {
			// Rethrown unwrapped so callers can tell a name clash from other failures, which are
			// wrapped in ScorecardException.
			throw e;
		} catch (Exception e) {
			throw new ScorecardException(e.getMessage(), e);
		}
		if (d != null)
			return d.getId();
		else
			return null;
	}
	/**
	 * deletes the diagram with the specified id and returns a response document
	 * for the operation.
	 * @param id
	 * @throws ScorecardException
	 */
	public SpmResponse delete(String id) throws ScorecardException {
		DiagramBroker db = getDiagramBroker();
		db.delete(id);
		SpmResponse response = getResponse();
		response.setMessage("DiagramDeleted.txt");
		response.setDiagramId(id);
		return response;
	}
	

	
	private SpmResponse getResponse() {
		// Falls back to a fresh "scorecard" response when none was built from a request.
		SpmResponse response = _response;
		if (response == null) response = new SpmResponse("scorecard"); 
		return response;
	}

	private DiagramBroker getDiagramBroker() {
		// One broker is created on first use and reused for every later call on this instance.
		if (_db == null) {
			_db = new DiagramBroker(_entityKey);
		}
		return _db;
	}
	
	private void saveDiagram(String id) throws ScorecardException  {
		DiagramBroker db = getDiagramBroker();
		try {
			db.saveDiagram(id, _request);
		} catch (Exception e) {
			throw new ScorecardException(e);
		}
		// Uses _response directly, so save and copy need the request-based constructor.
		_response.setMessage("DiagramUpdated.txt");
	}
	
	private void copyDiagram(String id,String templateId) throws ScorecardException {
		DiagramBroker db = getDiagramBroker();
		StringBuffer errorBuffer = db.copyDiagram(id, _request,templateId);
		// A non-empty error buffer marks the copy as failed with code -1 and carries the broker's
		// text as the message.
		if (errorBuffer.length() > 0) {
			_response.setCode(-1);
			_response.setMessageFromException(errorBuffer.toString());
		} else
			_response.setMessage("DiagramCopied.txt");
	}
}
