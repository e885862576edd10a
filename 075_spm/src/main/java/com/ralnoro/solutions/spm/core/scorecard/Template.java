package com.ralnoro.solutions.spm.core.scorecard;

/**
 * A Template object is used to interact with the template defined in a
 * scorecard. A template is constant in that it defines the structure of data
 * held in the scorecard. Therefore the data itself is not represented by a
 * Template. To access scorecard data use the Values object.
 * 
 */
class Template {
	Spm _spm = null;
	SpmRequest _request = null;
	SpmResponse _response = null;

	/**
	 * Creates a Template object for the specified Spm object.
	 * 
	 * @param spm
	 *            The Spm object to which the Template belongs.
	 */
	Template(Spm spm) {
		_spm = spm;
	}

	/**
	 * Creates a Template object for the specified Spm object. This is used for
	 * making web service requests.
	 * 
	 * @param spm
	 *            The Spm object to which the Template belongs.
	 */
	Template(Spm spm, SpmRequest request) {
		_spm = spm;
		_request = request;
		_response = new SpmResponse(request);
	}

	/**
	 * Dispatches on the request type and returns the handler's response; with no request it still
	 * returns a response, carrying the EmptyRequest message. An unknown type gets code -1 rather
	 * than an exception.
	 */
	SpmResponse handleRequest() throws ScorecardException {
		SpmResponse response = getResponse();
		if (_request == null) {
			response.setMessage("EmptyRequest.txt");
		} else if (_request.isType("template")) {
			response = templateHandler();
		} else if (_request.isType("elementtype")) {
			response = elementtypeHandler();
		} else if (_request.isType("attribute")) {
			response = attributeHandler();
		} else if (_request.isType("columndef")) {
			response = columndefHandler();
		} else {
			response.setCode(-1);
			response.setMessage("InvalidRequest.fmt.txt",
					new Object[] { _request.getType() });
		}
		return response;
	}
	
	/**
	 * The only action that yields a response is an unrecognised one (code -1); delete and add
	 * always throw. A missing element type id is reported before the unsupported delete.
	 */
	SpmResponse elementtypeHandler() throws ScorecardException {
		SpmResponse response = getResponse();
		String elementTypeId = _request.getElementTypeId();
		String action = _request.getAction();
		// "delete" is matched ignoring case but "add" only in lower case, so "ADD" falls through
		// to the invalid action response.
		if (action.equalsIgnoreCase("delete")) {
			if (elementTypeId.length() == 0)
				throw new ScorecardException("ElementTypeMissing.ex.txt");
			else
				throw new ScorecardException("Deleting element type not supported via web service");
		} else if (action.equals("add")) {
			throw new ScorecardException("Adding element type not supported via web service");
		} else {
			response.setCode(-1);
			response.setMessage("InvalidRequestAction.fmt.txt",
					new Object[] { _request.getAction(), _request.getType() });
		}
		return response;
	}

	/**
	 * Both delete and add (any case) always throw; any other action returns code -1.
	 */
	SpmResponse columndefHandler() throws ScorecardException {
		SpmResponse response = getResponse();
		String action = _request.getAction();
		if (action.equalsIgnoreCase("delete")) {
			throw new ScorecardException("Deleting column not supported via web service");
		} else if (action.equalsIgnoreCase("add")) {
			throw new ScorecardException("Adding column not supported via web service");
		} else {
			response.setCode(-1);
			response.setMessage("InvalidRequestAction.fmt.txt",
					new Object[] { _request.getAction(), _request.getType() });
		}
		return response;
	}

	/**
	 * A missing attribute id is reported first on delete; add is matched case sensitively, as in
	 * elementtypeHandler.
	 */
	SpmResponse attributeHandler() throws ScorecardException {
		SpmResponse response = getResponse();
		String attrId = _request.getAttributeId();
		String action = _request.getAction();
		if (action.equalsIgnoreCase("delete")) {
			if (attrId.length() == 0)
				throw new ScorecardException("AttributeIdMissing.ex.txt");
			else
				throw new ScorecardException("Deleting attribute not supported via web service");
		} else if (action.equals("add")) {
			throw new ScorecardException("Adding attribute not supported via web service");
		} else {
			response.setCode(-1);
			response.setMessage("InvalidRequestAction.fmt.txt",
					new Object[] { _request.getAction(), _request.getType() });
		}
		return response;
	}
	
	/**
	 * Each of these add methods always throws, so callers such as templateHandler never get a
	 * response back from them.
	 */
	SpmResponse addProjectElementType(String templateId) throws ScorecardException {
		throw new ScorecardException("Adding project element type not supported via web service");
	}
	
	SpmResponse addScorecardElementType(String templateId) throws ScorecardException {
		throw new ScorecardException("Adding scorecard element type not supported via web service");
	}
	
	SpmResponse addAttribute(String templateId, String typeId) throws ScorecardException {
		throw new ScorecardException("Adding attribute not supported via web service");
	}
	
	SpmResponse addTemplate(String label) throws ScorecardException {
		throw new ScorecardException("Adding template not supported via web service");
	}


	/**
	 * Only an exact lower case "add" is accepted; the name child is read before addTemplate, which
	 * always throws.
	 */
	private SpmResponse templateHandler() throws ScorecardException {
		SpmResponse response = getResponse();
		if ("add".equals(_request.getAction())) {
			String name = _request.getElementString(_request
					.getDocumentElement(), "name");
			response = addTemplate(name);
		} else {
			response.setCode(-1);
			response.setMessage("InvalidRequestAction.fmt.txt",
					new Object[] { _request.getAction(), _request.getType() });
		}
		return response;
	}
	
	/**
	 * Built by the one argument constructor, a Template has no stored response, so each call makes
	 * a fresh one typed "template" and messages set on one are not seen on another.
	 */
	private SpmResponse getResponse() {
		SpmResponse response = _response;
		if (response == null)
			response = new SpmResponse("template");
		return response;
	}
}
