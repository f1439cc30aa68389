/*
 * Carries one source control commit: revision, repository and commit URLs, message, date, the
 * committer's name and email, the instance it came from, audit fields, and the list of file
 * changes it contains. Most accessors store and return values as given, but three methods add
 * behaviour. setCommitUser replaces an empty name with a placeholder. getCommitFdUser uses that
 * name as the key into a GraphQL batch loader to resolve an FdUserDataObject asynchronously.
 * addScmChange builds the change list on demand, so a new commit can be filled one change at a
 * time without first setting a list.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ScmCommitDataObject extends FlexDataObject
{
	private static final long serialVersionUID = 5434831219612347475L;
	private Long mScmCommitId, mScmInstanceId;
	private Integer mVersionNumber;
	private String mCommitterEmail, mCommitMessage, mCommitUrl, mCommitUser, mRepoUrl, mScmRevision, mCreatedBy, mUpdatedBy;
	private Timestamp mCommitDate, mCreatedOn, mUpdatedOn;
	/**
	 * Null until set or until the first addScmChange call; the getter returns this same list, not
	 * a copy.
	 */
	private List<ScmChangeDataObject> mScmChangeDataObjects;
	
	public Long getScmCommitId()
	{
		return this.mScmCommitId;
	}
	public void setScmCommitId(Long pScmCommitId)
	{
		this.mScmCommitId = pScmCommitId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getCommitterEmail()
	{
		return this.mCommitterEmail;
	}
	public void setCommitterEmail(String pCommitterEmail)
	{
		this.mCommitterEmail = pCommitterEmail;
	}
	public Timestamp getCommitDate()
	{
		return this.mCommitDate;
	}
	public void setCommitDate(Timestamp pCommitDate)
	{
		this.mCommitDate = pCommitDate;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getCommitMessage()
	{
		return this.mCommitMessage;
	}
	public void setCommitMessage(String pCommitMessage)
	{
		this.mCommitMessage = pCommitMessage;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getCommitUrl()
	{
		return this.mCommitUrl;
	}
	public void setCommitUrl(String pCommitUrl)
	{
		this.mCommitUrl = pCommitUrl;
	}
	
	/**
	 * This is the commit user id entered in the scm system, there may be a corresponding FD user but not necessarily.
	 * @return Commit User ID
	 */
	public String getCommitUser()
	{
		return this.mCommitUser;
	}
	/**
	 * Setter - sets the commit user, falling back to "unknown" when empty
	 * @param pCommitUser commit user is a string
	 */
	public void setCommitUser(String pCommitUser)
	{
		this.mCommitUser = pCommitUser;
		// When FlexCommonUtils.isEmpty reports the name empty, the literal "unknown" is stored
		// instead, so a commit that went through this setter always has a user name; the field is
		// still null if the setter was never called.
		if (FlexCommonUtils.isEmpty(this.mCommitUser))
		{
			this.mCommitUser = "unknown";
		}
	}
	/**
	 * Kept out of the generated schema and resolved with the fetch environment: the commit user
	 * name is queued on the "usersByName" DataLoader, which batches lookups across commits and
	 * completes the future with the matching user. A commit whose name was replaced by "unknown"
	 * still queues that literal name.
	 */
	@GraphQueryFieldMeta(skipSchema=true, nullable=true)
	public CompletableFuture<FdUserDataObject> getCommitFdUser(DataFetchingEnvironment pEnvironment)
	{
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		// Returns null rather than a future when no name is present, which can only happen if
		// setCommitUser was never called, since that setter substitutes the placeholder.
		if (FlexCommonUtils.isEmpty(this.getCommitUser()))
		{
			return null;
		}
		else
		{
			// The name also goes in as the key context, so the batch loading function receives it
			// alongside the key.
			return loader.load(this.getCommitUser(), pEnvironment);
		}
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getRepoUrl()
	{
		return this.mRepoUrl;
	}
	public void setRepoUrl(String pRepoUrl)
	{
		this.mRepoUrl = pRepoUrl;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getScmInstanceId()
	{
		return this.mScmInstanceId;
	}
	public void setScmInstanceId(Long pScmInstanceId)
	{
		this.mScmInstanceId = pScmInstanceId;
	}
	public String getScmRevision()
	{
		return this.mScmRevision;
	}
	public void setScmRevision(String pScmRevision)
	{
		this.mScmRevision = pScmRevision;
	}
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn()
	{
		return this.mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		this.mCreatedOn = pCreatedOn;
	}
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy()
	{
		return this.mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy)
	{
		this.mCreatedBy = pCreatedBy;
	}
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn()
	{
		return this.mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		this.mUpdatedOn = pUpdatedOn;
	}
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy()
	{
		return this.mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy)
	{
		this.mUpdatedBy = pUpdatedBy;
	}
	@GraphQueryFieldMeta (nullable=true)
	public Integer getVersionNumber()
	{
		return this.mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber)
	{
		this.mVersionNumber = pVersionNumber;
	}
	public void setScmChangeDataObjects(List<ScmChangeDataObject> pScmChangeDataObjects)
	{
		this.mScmChangeDataObjects = pScmChangeDataObjects;
	}
	public List<ScmChangeDataObject> getScmChangeDataObjects()
	{
		return this.mScmChangeDataObjects;
	}
	
	/**
	 * Add method, safe for use on newly instantiated data object
	 * @param pScmChange - the SCM change to be added to this commit
	 */
	public void addScmChange(ScmChangeDataObject pScmChange)
	{
		// Creates a fresh ArrayList when the list is missing or empty, then appends to it. For
		// example, after setScmChangeDataObjects with an empty list, the first add goes into a new
		// list and the caller's list stays empty. A non-empty list that was set is appended to in
		// place, so it must be modifiable.
		if (FlexCommonUtils.isEmpty(this.mScmChangeDataObjects))
		{
			this.mScmChangeDataObjects = new ArrayList<>();
		}
		this.mScmChangeDataObjects.add(pScmChange);
	}
}
