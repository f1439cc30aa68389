/*
 * JAXB binding of one test suite run in a test results file. Fields are bound directly and written
 * in the propOrder sequence, with the start and end times as XML dateTime values and each test
 * case as a repeated testCase element. The case list is created on first read, so callers can add
 * to it whether or not the file had any cases.
 */
package jaltenix.fd.core.testing.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * One test suite run of a test results file: the suite, the tool that ran it, when, and its test
 * cases.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "testResult", propOrder = { "testSuiteName", "toolName", "description", "startTime", "endTime",
	"testCases" })
public class TestResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String testSuiteName;

	protected String toolName;

	protected String description;

	// Mapped to xs:dateTime, so the text keeps its time zone offset in the Calendar.
	@XmlSchemaType(name = "dateTime")
	protected Calendar startTime;

	@XmlSchemaType(name = "dateTime")
	protected Calendar endTime;

	@XmlElement(name = "testCase")
	protected List<TestCase> testCases;

	public String getTestSuiteName()
	{
		return testSuiteName;
	}

	public String getToolName()
	{
		return toolName;
	}

	public String getDescription()
	{
		return description;
	}

	public Calendar getStartTime()
	{
		return startTime;
	}

	public Calendar getEndTime()
	{
		return endTime;
	}

	/** The test cases; never null. */
	public List<TestCase> getTestCases()
	{
		// A live list is returned, so cases added through it are marshalled with this result.
		if (testCases == null)
		{
			testCases = new ArrayList<TestCase>();
		}
		return testCases;
	}
}
