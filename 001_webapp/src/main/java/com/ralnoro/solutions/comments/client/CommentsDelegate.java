/*
 * Reads the comments on one object from the COMMENTS table of the finance database and offers them
 * in two shapes. getCommentsMap returns CommentDTOs keyed by comment id. find returns a list of
 * the comment service's Comment objects built from that map. Because find calls getCommentsMap,
 * both share one query and one failure path, and find turns the checked exception into an
 * unchecked one.
 */
package com.ralnoro.solutions.comments.client;

import com.ralnoro.solutions.comments.dto.CommentDTO;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Client of the comments: the comments on an object. */
public class CommentsDelegate implements CommentServiceInterface {

	/** The comments on the object by their ids. */
	public Map<Integer, CommentDTO> getCommentsMap(Integer objectTypeId, String objectId) throws FinanceClientException {
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement(
						"SELECT ID, COMMENT_TEXT, USER_NAME, CREATED_ON FROM COMMENTS WHERE OBJECT_TYPE_ID = ? AND OBJECT_ID = ?")) {
			select.setInt(1, objectTypeId.intValue());
			select.setString(2, objectId);
			// Keyed by the ID column, so the map's iteration order has nothing to do with the
			// database's row order.
			Map<Integer, CommentDTO> comments = new HashMap<Integer, CommentDTO>();
			try (ResultSet rows = select.executeQuery()) {
				while (rows.next()) {
					CommentDTO comment = new CommentDTO();
					comment.setId(rows.getInt(1));
					comment.setText(rows.getString(2));
					comment.setUser(rows.getString(3));
					comment.setCreatedOn(rows.getTimestamp(4));
					// If two rows share an ID, only the last one read stays in the map.
					comments.put(comment.getId(), comment);
				}
			}
			return comments;
		} catch (SQLException e) {
			throw new FinanceClientException("Cannot read the comments of " + objectId, e);
		}
	}

	/** The comments on the object, as the platform's comment service gives them. */
	public List<Comment> find(int objectTypeId, String objectId) {
		List<Comment> comments = new ArrayList<Comment>();
		try {
			// The int type id is boxed to fit the Integer parameter. The list follows the
			// HashMap's iteration order, not the creation times.
			for (CommentDTO dto : getCommentsMap(objectTypeId, objectId).values()) {
				Comment comment = new Comment();
				comment.setId(dto.getId());
				comment.setText(dto.getText());
				comment.setAuthor(dto.getUser());
				comment.setCreatedOn(dto.getCreatedOn());
				comments.add(comment);
			}
		} catch (FinanceClientException e) {
			// find declares no checked exception, so the failure is rethrown unchecked with its
			// message and cause.
			throw new IllegalStateException(e.getMessage(), e);
		}
		return comments;
	}
}
