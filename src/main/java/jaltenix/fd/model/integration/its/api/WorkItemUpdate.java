package jaltenix.fd.model.integration.its.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One entry of a work item's history: who changed it, when, and the fields that changed.
 */
public class WorkItemUpdate
	implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Id in the tracking system; a String or a number depending on the system. */
	private Serializable mId;
	private WorkItemUser mUpdatedBy;
	private Date mUpdatedOn;
	private List<FieldUpdate> mUpdates = new ArrayList<>();

	public Serializable getId()
	{
		return mId;
	}

	public void setId(Serializable pId)
	{
		mId = pId;
	}

	public WorkItemUser getUpdatedBy()
	{
		return mUpdatedBy;
	}

	public void setUpdatedBy(WorkItemUser pUpdatedBy)
	{
		mUpdatedBy = pUpdatedBy;
	}

	public Date getUpdatedOn()
	{
		return mUpdatedOn;
	}

	public void setUpdatedOn(Date pUpdatedOn)
	{
		mUpdatedOn = pUpdatedOn;
	}

	public List<FieldUpdate> getUpdates()
	{
		return mUpdates;
	}

	public void setUpdates(List<FieldUpdate> pUpdates)
	{
		mUpdates = pUpdates;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + " (id=" + mId + ", updatedBy=" + mUpdatedBy + ", updatedOn=" + mUpdatedOn
			+ ", updates=" + mUpdates + ")";
	}

	/**
	 * The change of one field: its name and the values before and after.
	 */
	public static class FieldUpdate
		implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private String mField;
		private Serializable mOldValue;
		private Serializable mNewValue;

		public String getField()
		{
			return mField;
		}

		public void setField(String pField)
		{
			mField = pField;
		}

		public Serializable getOldValue()
		{
			return mOldValue;
		}

		public void setOldValue(Serializable pOldValue)
		{
			mOldValue = pOldValue;
		}

		public Serializable getNewValue()
		{
			return mNewValue;
		}

		public void setNewValue(Serializable pNewValue)
		{
			mNewValue = pNewValue;
		}

		@Override
		public String toString()
		{
			return mField + ": " + mOldValue + " -> " + mNewValue;
		}
	}
}
