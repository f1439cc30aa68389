/*
 * JAXB-mapped bean holding a deploy outcome: the package and project object ids, a status and the
 * start and end times. Access type NONE binds only the fields marked @XmlElement. propOrder fixes
 * the element order and lists the Java field names, so renaming a field means updating propOrder
 * as well.
 */
package jaltenix.fd.core.partial.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Outcome of deploying one package object to one endpoint.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "deployObject", propOrder = { "mPackageObjectId", "mProjectObjectId", "mStatus", "mStartTime", "mEndTime" })
public class DeployObjectResult extends BasePOJO
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "packageObjectId")
	private Long mPackageObjectId;

	@XmlElement(name = "projectObjectId")
	private Long mProjectObjectId;

	@XmlElement(name = "status")
	private DeployStatusEnum mStatus;

	// The setters store the caller's Calendar object itself, so changing that Calendar after
	// setStartTime or setEndTime also changes this result.
	@XmlElement(name = "startTime")
	private Calendar mStartTime;

	@XmlElement(name = "endTime")
	private Calendar mEndTime;

	public Long getPackageObjectId()
	{
		return mPackageObjectId;
	}

	public void setPackageObjectId(Long pPackageObjectId)
	{
		mPackageObjectId = pPackageObjectId;
	}

	public Long getProjectObjectId()
	{
		return mProjectObjectId;
	}

	public void setProjectObjectId(Long pProjectObjectId)
	{
		mProjectObjectId = pProjectObjectId;
	}

	public DeployStatusEnum getStatus()
	{
		return mStatus;
	}

	public void setStatus(DeployStatusEnum pStatus)
	{
		mStatus = pStatus;
	}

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

	@Override
	public String toString()
	{
		// Prints only the ids and the status; the start and end times are left out.
		return getClass().getSimpleName() + "(packageObjectId=" + mPackageObjectId + ", projectObjectId="
			+ mProjectObjectId + ", status=" + mStatus + ")";
	}
}
