// Stand-in for the maker's remote metadata API: the client's object of type Job.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.Job;

public interface JobImpl extends Job {
}
