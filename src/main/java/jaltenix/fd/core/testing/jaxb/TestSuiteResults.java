package jaltenix.fd.core.testing.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a test results file that a testing plugin writes to the test results directory:
 * one {@code testResult} per test suite run.
 *
 * <pre>
 * &lt;testSuiteResults&gt;
 *   &lt;testResult&gt;
 *     &lt;testSuiteName&gt;smoke&lt;/testSuiteName&gt;
 *     &lt;toolName&gt;JUnit&lt;/toolName&gt;
 *     &lt;startTime&gt;2024-01-01T10:00:00Z&lt;/startTime&gt;
 *     &lt;testCase&gt;&lt;name&gt;login&lt;/name&gt;&lt;status&gt;PASSED&lt;/status&gt;&lt;duration&gt;120&lt;/duration&gt;&lt;/testCase&gt;
 *   &lt;/testResult&gt;
 * &lt;/testSuiteResults&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "testResults" })
@XmlRootElement(name = "testSuiteResults")
public class TestSuiteResults implements Serializable
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "testResult")
	protected List<TestResult> testResults;

	/** The suite results; never null. */
	public List<TestResult> getTestResults()
	{
		if (testResults == null)
		{
			testResults = new ArrayList<TestResult>();
		}
		return testResults;
	}
}
