// Stand-in for the risk environment API's factory of the helpers that submit a session's code.
package com.ralnoro.risk.dim.api.ifs.old.objs.models;

import com.ralnoro.risk.dim.api.impl.models.SubmitHelper;

public interface SubmitHelperCreator {
    SubmitHelper create(Session session);
}
