package jaltenix.fd.core.scanning.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One finding of a scan: the rule and rule set it broke, the component it was found in, its
 * severity and message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "scanDetail", propOrder = { "extScanDetailId", "scanRule", "scanRuleSet", "scanRuleUrl", "scanComponent",
	"severity", "message" })
public class ScanDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Id of the finding in the scanning tool. */
	protected String extScanDetailId;

	protected String scanRule;

	protected String scanRuleSet;

	protected String scanRuleUrl;

	protected String scanComponent;

	protected String severity;

	protected String message;

	public String getExtScanDetailId()
	{
		return extScanDetailId;
	}

	public String getScanRule()
	{
		return scanRule;
	}

	public String getScanRuleSet()
	{
		return scanRuleSet;
	}

	public String getScanRuleUrl()
	{
		return scanRuleUrl;
	}

	public String getScanComponent()
	{
		return scanComponent;
	}

	public String getSeverity()
	{
		return severity;
	}

	public String getMessage()
	{
		return message;
	}
}
