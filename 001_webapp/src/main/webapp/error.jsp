<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Error</title></head><body><p class="error">The request could not be served.</p></body></html>
