// Stand-in for the maker's remote metadata API: the client's object of type Person.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.Person;

public interface PersonImpl extends Person {
}
