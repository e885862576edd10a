/*
 * Adapts CommentsDelegate to CommentsService, whose method declares no checked exception, so a
 * database failure comes back as an IllegalStateException that keeps the original message and
 * cause.
 */
package com.ralnoro.solutions.comments.client;

import com.ralnoro.solutions.finance.models.FinanceClientException;

import java.util.Map;

/** The comments service of a client: the comments read from the solutions' database. */
public class CommentsWebDelegate implements CommentsService {

	private final CommentsDelegate _delegate = new CommentsDelegate();

	public Map getCommentsMap(Integer objectTypeId, String objectId) {
		try {
			return _delegate.getCommentsMap(objectTypeId, objectId);
		} catch (FinanceClientException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
