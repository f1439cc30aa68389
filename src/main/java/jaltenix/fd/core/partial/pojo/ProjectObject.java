package jaltenix.fd.core.partial.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * A file or object of a partial deployment project, with the attribute values of its object type.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "projectObject", propOrder = { "mProjectObjectId", "mObjectPath", "mObjectTypeCode", "mSubcomponentName",
	"mSubcomponentType" })
public class ProjectObject extends BasePOJO
{
	private static final long serialVersionUID = 1L;

	/** Characters that common file systems do not allow in a path. */
	private static final String UNSAFE_PATH_CHARS = ":*?\"<>|";

	@XmlElement(name = "projectObjectId")
	private Long mProjectObjectId;

	@XmlElement(name = "objectPath")
	private String mObjectPath;

	@XmlElement(name = "objectTypeCode")
	private String mObjectTypeCode;

	@XmlElement(name = "subcomponentName")
	private String mSubcomponentName;

	@XmlElement(name = "subcomponentType")
	private String mSubcomponentType;

	@XmlTransient
	private Map<String, Serializable> mAttributes = new LinkedHashMap<String, Serializable>();

	public Long getProjectObjectId()
	{
		return mProjectObjectId;
	}

	public void setProjectObjectId(Long pProjectObjectId)
	{
		mProjectObjectId = pProjectObjectId;
	}

	public String getObjectPath()
	{
		return mObjectPath;
	}

	public void setObjectPath(String pObjectPath)
	{
		mObjectPath = pObjectPath;
	}

	public String getObjectTypeCode()
	{
		return mObjectTypeCode;
	}

	public void setObjectTypeCode(String pObjectTypeCode)
	{
		mObjectTypeCode = pObjectTypeCode;
	}

	public String getSubcomponentName()
	{
		return mSubcomponentName;
	}

	public void setSubcomponentName(String pSubcomponentName)
	{
		mSubcomponentName = pSubcomponentName;
	}

	public String getSubcomponentType()
	{
		return mSubcomponentType;
	}

	public void setSubcomponentType(String pSubcomponentType)
	{
		mSubcomponentType = pSubcomponentType;
	}

	/**
	 * Sets the value of an attribute, replacing an earlier value of the same code.
	 */
	public void addAttribute(String pAttributeCode, Serializable pValue)
	{
		mAttributes.put(pAttributeCode, pValue);
	}

	/**
	 * The value of an attribute, or null when the object has none of that code.
	 */
	public Serializable getAttribute(String pAttributeCode)
	{
		return mAttributes.get(pAttributeCode);
	}

	/**
	 * The object path made usable as a path relative to a folder: leading separators are dropped,
	 * separators become '/' and characters a file system does not allow become '_'. For example
	 * "/src/a:b.sql" gives "src/a_b.sql".
	 */
	public String getSafePartialPathForFileSystem()
	{
		if (mObjectPath == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(mObjectPath.length());
		for (char c : mObjectPath.toCharArray())
		{
			if (c == '\\')
			{
				sb.append('/');
			}
			else if (UNSAFE_PATH_CHARS.indexOf(c) >= 0 || c < ' ')
			{
				sb.append('_');
			}
			else
			{
				sb.append(c);
			}
		}
		int start = 0;
		while (start < sb.length() && sb.charAt(start) == '/')
		{
			start++;
		}
		return sb.substring(start);
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "(id=" + mProjectObjectId + ", path=" + mObjectPath + ", type="
			+ mObjectTypeCode + ", attributes=" + mAttributes + ")";
	}
}
