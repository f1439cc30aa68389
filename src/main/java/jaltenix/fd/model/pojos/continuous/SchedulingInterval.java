package jaltenix.fd.model.pojos.continuous;

import jaltenix.fd.model.enums.IntervalTypeEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Each constructor sets either the CRON type with an expression or the MINUTE type with a minute
 * count. The field that is not used keeps its default of null or 0.
 */
public class SchedulingInterval extends BasePOJO implements Cloneable {

	private static final long serialVersionUID = 4656414244981143798L;

	private IntervalTypeEnum mType = null;
	private String mCronExpression = null;
	private int mMinutes= 0;

	public SchedulingInterval(String pCronExpression) {
		setType(IntervalTypeEnum.CRON);
		setCronExpression(pCronExpression);
	}
	
	public SchedulingInterval(int pIntervalMinutes) {
		setType(IntervalTypeEnum.MINUTE);
		setMinutes(pIntervalMinutes);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SchedulingInterval clone = (SchedulingInterval) super.clone();
		return clone;
	}

	public void setType(IntervalTypeEnum pType) {
		mType = pType;
	}

	public IntervalTypeEnum getType() {
		return mType;
	}

	public void setCronExpression(String pCronExpression) {
		mCronExpression = pCronExpression;
	}

	public String getCronExpression() {
		return mCronExpression;
	}

	public void setMinutes(int pMinutes) {
		this.mMinutes = pMinutes;
	}

	public int getMinutes() {
		return mMinutes;
	}

	/**
	 * Writes tab-indented lines to standard output rather than to the logger that other classes
	 * use.
	 */
	public void print(){
		System.out.println("\tInterval type: " + getType());
		System.out.println("\tCron expression: " + getCronExpression());
		System.out.println("\tMinutes: " + getMinutes());
	}
}
