// Stand-in for the maker's com.ralnoro.services.information.FilterInterface: a search or browse filter handed to a repository.
package com.ralnoro.services.information;

public interface FilterInterface
{
    void setName(String name);

    void setFilterComponent(FilterComponent component);

    void setOMRFlags(int flags);

    void setOMRTemplate(String template);
}
