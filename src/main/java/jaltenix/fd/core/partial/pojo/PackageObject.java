/*
 * One object of a package, mapped to XML by JAXB with NONE access: only the annotated fields take
 * part, written in propOrder sequence, with the nested ProjectObject last. BuildManifestXMLUtil
 * writes lists of these as packageObject elements of a build manifest and reads them back. Every
 * field except mChanged uses a wrapper type, so a missing element leaves it null. mChanged is a
 * primitive and stays false instead.
 */
package jaltenix.fd.core.partial.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A project object as part of a package (project version): its place in the deployment order,
 * SCM revision, content hash and whether it is to be removed from the targets.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "packageObject", propOrder = { "mPackageObjectId", "mFromPackageObjectId", "mSequenceNumber",
	"mSCMRevision", "mObjectHash", "mDestructive", "mChanged", "mProjectObject" })
public class PackageObject extends BasePOJO
{
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "packageObjectId")
	private Long mPackageObjectId;

	/** The package object this one was copied from, if any. */
	@XmlElement(name = "fromPackageObjectId")
	private Long mFromPackageObjectId;

	@XmlElement(name = "sequenceNumber")
	private Integer mSequenceNumber;

	@XmlElement(name = "scmRevision")
	private String mSCMRevision;

	@XmlElement(name = "objectHash")
	private String mObjectHash;

	// A Boolean that may be null when the element is absent, so callers must check for null before
	// unboxing getDestructive.
	@XmlElement(name = "destructive")
	private Boolean mDestructive;

	/** Whether the object differs from what is deployed on the target. */
	@XmlElement(name = "changed")
	private boolean mChanged;

	// Written as a nested element; ProjectObject marks its attribute map XmlTransient, so
	// attribute values are lost on an XML round trip.
	@XmlElement(name = "projectObject")
	private ProjectObject mProjectObject;

	public Long getPackageObjectId()
	{
		return mPackageObjectId;
	}

	public void setPackageObjectId(Long pPackageObjectId)
	{
		mPackageObjectId = pPackageObjectId;
	}

	public Long getFromPackageObjectId()
	{
		return mFromPackageObjectId;
	}

	public void setFromPackageObjectId(Long pFromPackageObjectId)
	{
		mFromPackageObjectId = pFromPackageObjectId;
	}

	public Integer getSequenceNumber()
	{
		return mSequenceNumber;
	}

	public void setSequenceNumber(Integer pSequenceNumber)
	{
		mSequenceNumber = pSequenceNumber;
	}

	public String getSCMRevision()
	{
		return mSCMRevision;
	}

	public void setSCMRevision(String pSCMRevision)
	{
		mSCMRevision = pSCMRevision;
	}

	public String getObjectHash()
	{
		return mObjectHash;
	}

	public void setObjectHash(String pObjectHash)
	{
		mObjectHash = pObjectHash;
	}

	public Boolean getDestructive()
	{
		return mDestructive;
	}

	public void setDestructive(Boolean pDestructive)
	{
		mDestructive = pDestructive;
	}

	// A primitive, so an unmarshalled object with no changed element reports false.
	public boolean isChanged()
	{
		return mChanged;
	}

	public void setChanged(boolean pChanged)
	{
		mChanged = pChanged;
	}

	public ProjectObject getProjectObject()
	{
		return mProjectObject;
	}

	public void setProjectObject(ProjectObject pProjectObject)
	{
		mProjectObject = pProjectObject;
	}

	@Override
	public String toString()
	{
		// The nested projectObject is printed through its own toString, which also lists its
		// attribute values.
		return getClass().getSimpleName() + "(id=" + mPackageObjectId + ", sequence=" + mSequenceNumber + ", revision="
			+ mSCMRevision + ", hash=" + mObjectHash + ", destructive=" + mDestructive + ", changed=" + mChanged
			+ ", projectObject=" + mProjectObject + ")";
	}
}
