package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Date;

/**
 * Generic pojo use for assigning all the task associated options.
 */
public class TaskOptions extends BasePOJO
{
    /** Generated serialVersionUID */
    private static final long serialVersionUID = -7716394569237870479L;

    /**
     * Task option value.
     */
    private String mOptionValue;

    /**
     * Scheduled task id.
     */
    private Long mScheduledTaskId;

    /**
     * Next time the task will run.
     */
    private Date mNextTime;

    /**
     * Empty Constructor.
     */
    public TaskOptions()
    {
        super();
    }

    /**
     * Sets Option value.
     * 
     * @param pOptionValue
     */
    public void setOptionValue(String pOptionValue)
    {
        this.mOptionValue = pOptionValue;
    }

    /**
     * Returns Option value.
     * 
     * @return
     */
    public String getOptionValue()
    {
        return mOptionValue;
    }

    /**
     * Sets scheduled task id.
     * 
     * @param pScheduledTaskId
     */
    public void setScheduledTaskId(Long pScheduledTaskId)
    {
        this.mScheduledTaskId = pScheduledTaskId;
    }

    /**
     * Returns scheduled task id.
     * 
     * @return
     */
    public Long getScheduledTaskId()
    {
        return mScheduledTaskId;
    }

    /**
     * Sets next time value.
     * 
     * @param pNextTime
     */
    public void setNextTime(Date pNextTime)
    {
        // Keeps the caller's Date object, which is mutable, so later changes to it show up here.
        this.mNextTime = pNextTime;
    }

    /**
     * Returns next scheduled time as a date.
     * 
     * @return
     */
    public Date getNextTime()
    {
        return mNextTime;
    }

}
