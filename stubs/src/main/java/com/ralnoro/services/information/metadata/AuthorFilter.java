// Stand-in for the maker's com.ralnoro.services.information.metadata.AuthorFilter: a filter on the author named by setName.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.Filter;

public class AuthorFilter extends Filter
{
    private static final long serialVersionUID = 1L;
}
