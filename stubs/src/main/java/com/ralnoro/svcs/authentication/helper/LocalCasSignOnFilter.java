// Stand-in for the platform's CAS sign-in: each request is signed in as the container's user, else as the configured one, and carries the CAS token that the web app reads.
package com.ralnoro.svcs.authentication.helper;

import java.io.IOException;
import java.security.Principal;
import java.util.Collections;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.jasig.cas.client.validation.AssertionImpl;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;

public class LocalCasSignOnFilter implements Filter {
    private String user;

    /** Init parameter {@code user}: the user of requests that the container has not signed in. */
    public void init(FilterConfig config) {
        user = config.getInitParameter("user");
    }

    public void doFilter(ServletRequest req, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        final String name = request.getRemoteUser() != null ? request.getRemoteUser() : user;
        List<GrantedAuthority> roles = Collections.<GrantedAuthority>singletonList(new SimpleGrantedAuthority("user"));
        final CasAuthenticationToken token = new CasAuthenticationToken(getClass().getName(), name, "ST-" + name, roles,
                new User(name, "", roles), new AssertionImpl(name));
        SecurityContextHolder.getContext().setAuthentication(token);
        try {
            chain.doFilter(new HttpServletRequestWrapper(request) {
                public Principal getUserPrincipal() { return token; }
                public String getRemoteUser() { return name; }
            }, response);
        } finally {
            SecurityContextHolder.clearContext();
        }
    }

    public void destroy() {
    }
}
