package jaltenix.fd.core.testing.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * One test case of a test suite run: its outcome, timing and messages. Times are in
 * milliseconds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "testCase", propOrder = { "name", "status", "duration", "executionCount", "minResponseTime",
	"maxResponseTime", "avgResponseTime", "message", "output" })
public class TestCase implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String name;

	protected Status status;

	protected Long duration;

	/** How often the case ran; 0 when the file does not say. */
	protected int executionCount;

	protected Long minResponseTime;

	protected Long maxResponseTime;

	protected Long avgResponseTime;

	protected String message;

	protected String output;

	public String getName()
	{
		return name;
	}

	public Status getStatus()
	{
		return status;
	}

	public Long getDuration()
	{
		return duration;
	}

	public int getExecutionCount()
	{
		return executionCount;
	}

	public Long getMinResponseTime()
	{
		return minResponseTime;
	}

	public Long getMaxResponseTime()
	{
		return maxResponseTime;
	}

	public Long getAvgResponseTime()
	{
		return avgResponseTime;
	}

	public String getMessage()
	{
		return message;
	}

	public String getOutput()
	{
		return output;
	}

	/**
	 * Outcome of a test case as written in the file; the values are the test result status
	 * names.
	 */
	@XmlType(name = "testCaseStatus")
	@XmlEnum
	public enum Status
	{
		PASSED,
		FAILED,
		SKIPPED,
		ERROR;

		public String value()
		{
			return name();
		}
	}
}
