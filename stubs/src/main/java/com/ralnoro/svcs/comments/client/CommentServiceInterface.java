// Stand-in for the platform's comment service: the comments on an object.
package com.ralnoro.svcs.comments.client;

import java.util.List;

public interface CommentServiceInterface {

	/** The comments on the object of that type and id. */
	List<Comment> find(int objectTypeId, String objectId);

	Comment getById(long id);
}
