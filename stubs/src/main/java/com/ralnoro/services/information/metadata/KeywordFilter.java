// Stand-in for the maker's com.ralnoro.services.information.metadata.KeywordFilter: a filter on keywords.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.Filter;

import java.util.ArrayList;
import java.util.List;

public class KeywordFilter extends Filter
{
    private static final long serialVersionUID = 1L;

    private final List<String> keywords = new ArrayList<String>();

    public void addKeyword(String keyword)
    {
        keywords.add(keyword);
    }

    public String toString()
    {
        return "keywords " + keywords + " " + super.toString();
    }
}
