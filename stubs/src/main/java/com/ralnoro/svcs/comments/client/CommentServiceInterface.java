// Stand-in for the platform's comment service: the comments on an object.
package com.ralnoro.svcs.comments.client;

import java.util.List;

public interface CommentServiceInterface {

	/** The comments on the object of that type and id. */
	default List<Comment> find(int objectTypeId, String objectId) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold find");
	}

	default Comment getById(long id) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getById");
	}
}
