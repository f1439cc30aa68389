/*
 * Feeds hand-written result XML through JAXBUtils.toPojo into the test-suite and scan-result
 * classes and checks each mapped field. Both documents put a fully filled entry next to a sparse
 * one. That shows which absent elements come back as null, as zero or as an empty list. Times are
 * written in UTC with a Z suffix and checked as durations; the test-suite start is also checked as
 * an hour of day in UTC.
 */
package jaltenix.fd.core.testing.jaxb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import jaltenix.fd.core.scanning.jaxb.ScanDetail;
import jaltenix.fd.core.scanning.jaxb.ScanResult;
import jaltenix.fd.core.testing.TestResultStatus;
import jaltenix.fd.model.utils.JAXBUtils;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/**
 * Test and scan results files written by plugins unmarshal the way the workflow steps read them.
 */
class TestAndScanResultsXMLTest
{
	@Test
	void testResultsFileUnmarshalsIntoSuitesAndCases()
	{
		// There are two suites. The first has three cases: one with full metrics, an error with a
		// message and output, and one with only a name. The second has no cases and no times.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<testSuiteResults>"
			+ "<testResult><testSuiteName>smoke</testSuiteName><toolName>JUnit</toolName><description>nightly</description>"
			+ "<startTime>2024-01-02T10:00:00Z</startTime><endTime>2024-01-02T10:00:30Z</endTime>"
			+ "<testCase><name>login</name><status>PASSED</status><duration>120</duration><executionCount>3</executionCount>"
			+ "<minResponseTime>10</minResponseTime><maxResponseTime>50</maxResponseTime><avgResponseTime>20</avgResponseTime></testCase>"
			+ "<testCase><name>logout</name><status>ERROR</status><message>boom</message><output>trace</output></testCase>"
			+ "<testCase><name>pending</name></testCase>"
			+ "</testResult><testResult><testSuiteName>empty</testSuiteName></testResult></testSuiteResults>";

		// TestSuiteResults, TestResult and TestCase come from this same package, so they need no
		// imports.
		TestSuiteResults results = JAXBUtils.toPojo(TestSuiteResults.class, xml);

		assertEquals(2, results.getTestResults().size());
		TestResult suite = results.getTestResults().get(0);
		assertEquals("smoke", suite.getTestSuiteName());
		assertEquals("JUnit", suite.getToolName());
		assertEquals("nightly", suite.getDescription());
		// 10:00:30 minus 10:00:00 is 30 seconds, so the difference in millis is 30_000.
		assertEquals(30_000L, suite.getEndTime().getTime().getTime() - suite.getStartTime().getTime().getTime());
		// The hour is read in UTC because the JVM's default zone would shift it; the Z suffix puts
		// the start at 10 o'clock UTC.
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.setTime(suite.getStartTime().getTime());
		assertEquals(10, utc.get(Calendar.HOUR_OF_DAY));

		assertEquals(3, suite.getTestCases().size());
		TestCase login = suite.getTestCases().get(0);
		assertEquals("login", login.getName());
		// The status is read as a different enum type; its string value is mapped onto
		// TestResultStatus by name, so both types must share the names PASSED and ERROR.
		assertEquals(TestResultStatus.PASSED, TestResultStatus.valueOf(login.getStatus().value()));
		assertEquals(Long.valueOf(120L), login.getDuration());
		assertEquals(3, login.getExecutionCount());
		assertEquals(Long.valueOf(20L), login.getAvgResponseTime());
		TestCase logout = suite.getTestCases().get(1);
		assertEquals(TestResultStatus.ERROR, TestResultStatus.valueOf(logout.getStatus().value()));
		assertEquals("boom", logout.getMessage());
		assertEquals("trace", logout.getOutput());
		TestCase pending = suite.getTestCases().get(2);
		// The pending case has no status element, so it is only checked for null; calling value()
		// on that null would throw.
		assertNull(pending.getStatus());
		// An absent executionCount reads back as 0, not null.
		assertEquals(0, pending.getExecutionCount());

		assertEquals(0, results.getTestResults().get(1).getTestCases().size());
		// A suite with no times gives a null start time, and a suite with no cases gives an empty
		// list.
		assertNull(results.getTestResults().get(1).getStartTime());
	}

	@Test
	void scanResultsFileUnmarshalsWithCountsAndDetails()
	{
		// This document has no XML declaration, unlike the test results one, so the bare root
		// element must be accepted.
		String xml = "<scanResult><type>SAST</type><subType>Java</subType><scanStatus>SUCCESS</scanStatus>"
			+ "<scanId>A-1</scanId><scanUrl>http://scan/A-1</scanUrl><criticalCount>1</criticalCount><highCount>2</highCount>"
			+ "<mediumCount>3</mediumCount><lowCount>4</lowCount><startTime>2024-01-02T10:00:00Z</startTime>"
			+ "<endTime>2024-01-02T10:01:00Z</endTime><scanDetails>"
			+ "<scanDetail><extScanDetailId>d1</extScanDetailId><scanRule>S101</scanRule><scanRuleSet>java</scanRuleSet>"
			+ "<scanRuleUrl>http://rules/S101</scanRuleUrl><scanComponent>Foo.java</scanComponent><severity>HIGH</severity>"
			+ "<message>naming</message></scanDetail><scanDetail><scanRule>S102</scanRule></scanDetail>"
			+ "</scanDetails></scanResult>";

		ScanResult scan = JAXBUtils.toPojo(ScanResult.class, xml);

		assertEquals("SAST", scan.getType());
		assertEquals("Java", scan.getSubType());
		assertEquals("SUCCESS", scan.getScanStatus());
		assertEquals("A-1", scan.getScanId());
		assertEquals("http://scan/A-1", scan.getScanUrl());
		assertEquals(Integer.valueOf(1), scan.getCriticalCount());
		assertEquals(Integer.valueOf(4), scan.getLowCount());
		// 10:01:00 minus 10:00:00 gives 60_000 ms.
		assertEquals(60_000L, scan.getEndTime().getTimeInMillis() - scan.getStartTime().getTimeInMillis());
		// The details sit inside a scanDetails wrapper element, so the list is one getter deeper.
		assertEquals(2, scan.getScanDetails().getScanDetail().size());
		ScanDetail first = scan.getScanDetails().getScanDetail().get(0);
		assertEquals("d1", first.getExtScanDetailId());
		assertEquals("S101", first.getScanRule());
		assertEquals("java", first.getScanRuleSet());
		assertEquals("http://rules/S101", first.getScanRuleUrl());
		assertEquals("Foo.java", first.getScanComponent());
		assertEquals("HIGH", first.getSeverity());
		assertEquals("naming", first.getMessage());
		// The second detail carries only a rule, so its severity stays null.
		assertNull(scan.getScanDetails().getScanDetail().get(1).getSeverity());
	}
}
