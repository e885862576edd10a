package com.ralnoro.solutions.comments.client;

import java.util.Map;

/** The comments service: the comments on an object by their ids. */
public interface CommentsService {

	/** The CommentDTOs on the object of the type by their ids. */
	Map getCommentsMap(Integer objectTypeId, String objectId);
}
