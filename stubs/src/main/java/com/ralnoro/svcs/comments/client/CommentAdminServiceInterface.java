// Stand-in for the platform's com.ralnoro.svcs.comments.client.CommentAdminServiceInterface (svcs.comments.client): only the members this program calls.
package com.ralnoro.svcs.comments.client;

public interface CommentAdminServiceInterface {
}
