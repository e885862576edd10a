<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Logged off</title></head><body><p>You are logged off.</p></body></html>
