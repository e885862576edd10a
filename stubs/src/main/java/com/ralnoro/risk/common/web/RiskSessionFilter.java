// Stand-in for the risk platform's web filter: one RiskSession per HTTP session, bound to the request thread.
package com.ralnoro.risk.common.web;

import com.ralnoro.risk.common.NotificationLevel;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionListener;
import com.ralnoro.risk.common.RiskUser;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.user.LocalUserContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.context.support.WebApplicationContextUtils;

public class RiskSessionFilter implements Filter {
    public static final String RISK_SESSION_KEY = RiskSession.class.getName();
    private ServletContext servletContext;

    public void init(FilterConfig config) {
        servletContext = config.getServletContext();
    }

    public void destroy() {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest http = (HttpServletRequest) request;
        HttpSession httpSession = http.getSession();
        RiskSession session;
        synchronized (httpSession) {
            session = (RiskSession) httpSession.getAttribute(RISK_SESSION_KEY);
            if (session == null || session.isDestroyed()) {
                String user = http.getRemoteUser() != null ? http.getRemoteUser() : "riskuser";
                RepositoryInterface repository = WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext)
                    .getBean(RepositoryInterface.class);
                session = newSession(user, repository, request.getLocale());
                httpSession.setAttribute(RISK_SESSION_KEY, session);
            }
        }
        RiskSessionHolder.setSession(session);
        try {
            chain.doFilter(request, response);
        } finally {
            RiskSessionHolder.setSession(null);
        }
    }

    /** A session for the named user, whose platform user context searches the given repository. */
    public static RiskSession newSession(String userName, RepositoryInterface repository, Locale locale) {
        Session session = new Session(userName, locale);
        LocalUserContext userContext = new LocalUserContext();
        userContext.setUserName(userName);
        userContext.setRepository(repository);
        FoundationHelper.setUserContext(session, userContext);
        return session;
    }

    private static final Map<String, User> USERS = new ConcurrentHashMap<String, User>();

    /** One user object per user name, holding that user's live sessions. */
    static class User implements RiskUser {
        private final String name;
        private final List<RiskSession> sessions = new CopyOnWriteArrayList<RiskSession>();

        User(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return name;
        }

        public List<RiskSession> getSessions() {
            return new ArrayList<RiskSession>(sessions);
        }
    }

    static class Session implements RiskSession {
        private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();
        private final List<RiskSessionListener> listeners = new ArrayList<RiskSessionListener>();
        private final String id = UUID.randomUUID().toString();
        private final long started = System.currentTimeMillis();
        private final User user;
        private final Locale locale;
        private boolean destroyed;

        Session(String userName, Locale locale) {
            this.user = USERS.computeIfAbsent(userName, User::new);
            this.locale = locale;
            user.sessions.add(this);
        }

        public Object getAttribute(String key) {
            return attributes.get(key);
        }

        public void setAttribute(String key, Object value) {
            if (value == null) {
                attributes.remove(key);
            } else {
                attributes.put(key, value);
            }
        }

        public RiskUser getUser() {
            return user;
        }

        public synchronized void destroy() {
            if (destroyed) {
                return;
            }
            for (RiskSessionListener l : new ArrayList<RiskSessionListener>(listeners)) {
                l.sessionWillBeDestroyed(this, NotificationLevel.APPLICATION);
            }
            destroyed = true;
            user.sessions.remove(this);
            for (RiskSessionListener l : new ArrayList<RiskSessionListener>(listeners)) {
                l.sessionDestroyed(this);
            }
            attributes.clear();
        }

        public synchronized void addSessionListener(RiskSessionListener listener) {
            listeners.add(listener);
        }

        public synchronized void removeSessionListener(RiskSessionListener listener) {
            listeners.remove(listener);
        }

        public Locale getLocale() {
            return locale;
        }

        public long getTimeStarted() {
            return started;
        }

        public String getId() {
            return id;
        }

        public boolean isDestroyed() {
            return destroyed;
        }
    }
}
