<?xml version="1.0" encoding="UTF-8"?>
<!-- The results of a diagnostics run (its JUnit results) as the HTML of the results page. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" omit-xml-declaration="yes"/>
  <xsl:param name="WebMode"/>
  <xsl:param name="pdfFolder"/>
  <xsl:param name="DetailedResultsFile"/>
  <xsl:template match="/">
    <div class="diagnosticsResults">
      <p>Tests run: <xsl:value-of select="sum(//testsuite/@tests)"/>, failures: <xsl:value-of select="sum(//testsuite/@failures)"/>,
        errors: <xsl:value-of select="sum(//testsuite/@errors)"/></p>
      <table>
        <tr><th>Test</th><th>Result</th><th>Message</th></tr>
        <xsl:for-each select="//testcase">
          <tr>
            <td><xsl:value-of select="@name"/></td>
            <td><xsl:choose><xsl:when test="failure|error">failed</xsl:when><xsl:otherwise>passed</xsl:otherwise></xsl:choose></td>
            <td><xsl:value-of select="(failure|error)/@message"/></td>
          </tr>
        </xsl:for-each>
      </table>
    </div>
  </xsl:template>
</xsl:stylesheet>
