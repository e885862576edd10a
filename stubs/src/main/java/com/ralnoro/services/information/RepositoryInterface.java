// Stand-in for the metadata server's repository search.
package com.ralnoro.services.information;

import java.util.List;

public interface RepositoryInterface {
    List search(Filter filter) throws Exception;
}
