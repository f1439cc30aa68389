/*
 * The start and end time of one deployment and its per-object results, mapped to and from XML by
 * JAXB. Because access is NONE, only the three annotated fields take part, written in propOrder
 * sequence. DeployResultsXMLUtil marshals and unmarshals instances. The object list can be
 * replaced with null through the setter, but getDeployObjects puts an empty list back.
 */
package jaltenix.fd.core.partial.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Object results of one partial deployment on one endpoint, as the object results file
 * ({@code <pluginExecutionId>_<endPointId>.xml}) holds them.
 */
@XmlRootElement(name = "deployResult")
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "deployResult", propOrder = { "mStartTime", "mEndTime", "mDeployObjects" })
public class DeployResult extends BasePOJO
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "startTime")
	private Calendar mStartTime;

	@XmlElement(name = "endTime")
	private Calendar mEndTime;

	// Each entry becomes one deployObject element inside a single deployObjects wrapper; the
	// initializer means a fresh instance starts with an empty, non-null list.
	@XmlElementWrapper(name = "deployObjects")
	@XmlElement(name = "deployObject")
	private List<DeployObjectResult> mDeployObjects = new ArrayList<DeployObjectResult>();

	public Calendar getStartTime()
	{
		return mStartTime;
	}

	public void setStartTime(Calendar pStartTime)
	{
		mStartTime = pStartTime;
	}

	public Calendar getEndTime()
	{
		return mEndTime;
	}

	public void setEndTime(Calendar pEndTime)
	{
		mEndTime = pEndTime;
	}

	/** The object results; never null, may be added to. */
	public List<DeployObjectResult> getDeployObjects()
	{
		// setDeployObjects accepts null, so the getter recreates the list here to keep callers
		// from a null check before adding.
		if (mDeployObjects == null)
		{
			mDeployObjects = new ArrayList<DeployObjectResult>();
		}
		return mDeployObjects;
	}

	public void setDeployObjects(List<DeployObjectResult> pDeployObjects)
	{
		mDeployObjects = pDeployObjects;
	}

	@Override
	public String toString()
	{
		// Only the object list is shown; the start and end times are left out.
		return getClass().getSimpleName() + "(objects=" + mDeployObjects + ")";
	}
}
