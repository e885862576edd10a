// Stand-in for the risk platform's factory of sessions in which a user's jobs run.
package com.ralnoro.risk.common.web;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionFactory;
import com.ralnoro.services.information.RepositoryInterface;

import java.util.Locale;

public class LocalRiskSessionFactory implements RiskSessionFactory<String> {
    private RepositoryInterface repository;

    public void setRepository(RepositoryInterface repository) {
        this.repository = repository;
    }

    public RiskSession createSession(String userName, Locale locale) {
        return RiskSessionFilter.newSession(userName, repository, locale);
    }
}
