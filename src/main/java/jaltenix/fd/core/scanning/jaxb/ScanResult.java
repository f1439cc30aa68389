/*
 * The root of a scan results file, read by JAXB. FIELD access maps every non-static field by its
 * own name in propOrder sequence. The findings sit one level down in the nested ScanDetails
 * wrapper. The class has getters only and no setters, so instances get their values from
 * unmarshalling. The counts, times and wrapper are all objects that stay null when their elements
 * are absent.
 */
package jaltenix.fd.core.scanning.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a scan results file that a scanning plugin writes to the scan results directory: the
 * scan, its counts by severity and its findings.
 *
 * <pre>
 * &lt;scanResult&gt;
 *   &lt;type&gt;SAST&lt;/type&gt;&lt;scanStatus&gt;SUCCESS&lt;/scanStatus&gt;&lt;highCount&gt;2&lt;/highCount&gt;
 *   &lt;scanDetails&gt;&lt;scanDetail&gt;&lt;scanRule&gt;S101&lt;/scanRule&gt;&lt;/scanDetail&gt;&lt;/scanDetails&gt;
 * &lt;/scanResult&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "type", "subType", "scanStatus", "scanId", "scanUrl", "criticalCount", "highCount",
	"mediumCount", "lowCount", "startTime", "endTime", "scanDetails" })
@XmlRootElement(name = "scanResult")
public class ScanResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String type;

	protected String subType;

	protected String scanStatus;

	/** Id of the scan in the scanning tool. */
	protected String scanId;

	protected String scanUrl;

	// An Integer that stays null when the element is missing, so unboxing it without a check
	// throws.
	protected Integer criticalCount;

	protected Integer highCount;

	protected Integer mediumCount;

	protected Integer lowCount;

	// Mapped as an xsd:dateTime value, so the text must follow that lexical form.
	@XmlSchemaType(name = "dateTime")
	protected Calendar startTime;

	@XmlSchemaType(name = "dateTime")
	protected Calendar endTime;

	// Null when the file has no scanDetails element; the null guard in ScanDetails covers only the
	// inner list, not this field.
	protected ScanDetails scanDetails;

	public String getType()
	{
		return type;
	}

	public String getSubType()
	{
		return subType;
	}

	public String getScanStatus()
	{
		return scanStatus;
	}

	public String getScanId()
	{
		return scanId;
	}

	public String getScanUrl()
	{
		return scanUrl;
	}

	public Integer getCriticalCount()
	{
		return criticalCount;
	}

	public Integer getHighCount()
	{
		return highCount;
	}

	public Integer getMediumCount()
	{
		return mediumCount;
	}

	public Integer getLowCount()
	{
		return lowCount;
	}

	public Calendar getStartTime()
	{
		return startTime;
	}

	public Calendar getEndTime()
	{
		return endTime;
	}

	public ScanDetails getScanDetails()
	{
		return scanDetails;
	}

	/**
	 * The findings of the scan.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "scanDetail" })
	public static class ScanDetails implements Serializable
	{
		private static final long serialVersionUID = 1L;

		// Each repeated scanDetail element becomes one entry, in document order.
		@XmlElement(name = "scanDetail")
		protected List<ScanDetail> scanDetail;

		/** The findings; never null. */
		public List<ScanDetail> getScanDetail()
		{
			// A scanDetails element with no children can leave this field null; creating the list
			// here lets callers iterate at once.
			if (scanDetail == null)
			{
				scanDetail = new ArrayList<ScanDetail>();
			}
			return scanDetail;
		}
	}
}
