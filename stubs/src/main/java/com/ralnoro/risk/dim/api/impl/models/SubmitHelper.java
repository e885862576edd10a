// Stand-in for the risk environment API's helper that submits code in a session's workspace and reads its log.
package com.ralnoro.risk.dim.api.impl.models;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Session;
import com.ralnoro.risk.dim.api.ifs.util.RiskException;

public class SubmitHelper {
    private final Session session;
    private final StringBuilder code = new StringBuilder();
    private String log = "";

    public SubmitHelper(Session session) {
        this.session = session;
    }

    /** Adds code for the next submit. */
    public void add(String statements) {
        code.append(statements).append('\n');
    }

    /** Submits the code added; each ERROR line of the log goes to clientHandleErrorMessage, and the first ends the submit in failure. */
    public void submit() throws RiskException {
        ILanguageService language = ((ISession) session).getConnection().LanguageService();
        try {
            language.Submit(code.toString());
            log = language.FlushLog(Integer.MAX_VALUE);
        } catch (Exception e) {
            throw new RiskException("The code could not be submitted", e);
        } finally {
            code.setLength(0);
        }
        RiskException first = null;
        for (String line : log.split("\n")) {
            if (line.startsWith("ERROR")) {
                RiskException error = new RiskException(line);
                clientHandleErrorMessage(error);
                first = first == null ? error : first;
            }
        }
        if (first != null) {
            throw first;
        }
    }

    /** Hook for each error of the code. */
    protected void clientHandleErrorMessage(Exception error) {
    }

    public String getLog() {
        return log;
    }
}
