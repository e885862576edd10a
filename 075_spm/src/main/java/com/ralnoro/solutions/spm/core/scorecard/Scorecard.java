/*
 * Dispatches a scorecard request on its action string: "add" reads the project id and the "parent"
 * and "copy" values, "delete" reads the scorecard id and force flag, and both then throw an Error;
 * any other action returns the response unchanged.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import java.io.IOException;

class Scorecard {

	Spm _spm;

	SpmRequest _request;

	SpmResponse _response;

	/**
	 * Leaves _request and _response null, so handleRequest answers with the "EmptyRequest.txt"
	 * message on a new response.
	 */
	Scorecard( Spm spm ){
		_spm = spm;
	}

	Scorecard( Spm spm, SpmRequest request ){
		_spm = spm;
		_request = request;
		_response = new SpmResponse(request);
	}

	SpmResponse handleRequest() throws ScorecardException, IOException {
		SpmResponse response = getResponse();
		if( _request == null ) {
			response.setMessage("EmptyRequest.txt");
			return response;
		} else {
			String action = _request.getAction();
			if (action.equals("add")) {
				String projectId = _request.getProjectId();
				String parentScorecardId = _request.getString("parent");
				String copyScorecardId = _request.getString("copy");
				this.add(projectId, parentScorecardId, copyScorecardId);
			} else if (action.equals("delete")) {
				String scorecardId = _request.getScorecardId();
				this.delete( scorecardId, _request.isForce() );
			}
		}
		return response;
	}

	/**
	 * Always throws Error, so an "add" request never returns a response.
	 */
	SpmResponse add( String projectId, String parentScorecardId, String copyScorecardId ) throws ScorecardException, IOException {
		throw new Error("Copying a scorecard not supported via web service");
	}

	SpmResponse delete( String scorecardId, boolean force ) throws ScorecardException, IOException {
		throw new Error("Deleting a Scorecard not supported via web service");
	}

	/**
	 * return the response
	 * @return SpmResponse
	 */
	private SpmResponse getResponse(){
		// _response is set only by the two-argument constructor; otherwise each call builds a new
		// "scorecard" response.
		SpmResponse response = _response;
		if( response == null ) {
			response = new SpmResponse("scorecard");
		}
		return response;
	}

}
