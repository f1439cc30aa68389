package jaltenix.fd.model.utils;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.quartz.CronExpression;

/**
 * Extended Cron to allow special cases in the expression string.
 * <p>
 * Several cron expressions may be given, separated by ';'. A day-of-week field holding a comma-separated list of
 * nth weekday entries, like "4#3,6#2" (3rd wed and 2nd fri), is split into one cron expression per entry.
 * <table>
 * <tr><td>'#'</td><td>1</td><td>Sunday</td></tr>
 * <tr><td>'#'</td><td>2</td><td>Monday</td></tr>
 * <tr><td>'#'</td><td>3</td><td>Tuesday</td></tr>
 * <tr><td>'#'</td><td>4</td><td>Wednesday</td></tr>
 * <tr><td>'#'</td><td>5</td><td>Thursday</td></tr>
 * <tr><td>'#'</td><td>6</td><td>Friday</td></tr>
 * <tr><td>'#'</td><td>7</td><td>Saturday</td></tr>
 * </table>
 * <p>
 * The next available window starts at the earliest next valid time of all the individual expressions.
 */
public final class FlexCronExpression
{
    private static final String CLZ_NAM = FlexCronExpression.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private String mInputCronExpressionString;
    private Set<String> mCronExpressions = new HashSet<>();
    private Date mNextAvailableTime;
    private CronExpression mNextAvailableCronExpression;
    private Date mNextInvalidTime;
    private Date mCurrentDateOrOverride;

    /**
     * Constructor
     *
     * @param pCronExpression An extended cron instance expression.
     * @throws ParseException If the expression was invalid.
     */
    public FlexCronExpression(String pCronExpression) throws ParseException
    {
        this(new Date(), pCronExpression);
    }

    /**
     * Constructor
     *
     * @param pCurrentDateOrOverride Override the current date.
     * @param pCronExpression        An extended cron instance expression.
     * @throws ParseException If the expression was invalid.
     */
    public FlexCronExpression(Date pCurrentDateOrOverride, String pCronExpression) throws ParseException
    {
        mCurrentDateOrOverride = pCurrentDateOrOverride;
        mInputCronExpressionString = pCronExpression;
        processIncomingData();
    }

    @Override
    public String toString()
    {
        return new StringBuilder().append("FlexCronExpression : ").append(mInputCronExpressionString).append("\n")
                .append("Individual Expressions : ").append(mCronExpressions).append("\n")
                .append("Generating an available window of : ").append(mNextAvailableTime).append(" - ").append(mNextInvalidTime).append("\n")
                .append("Using the cron Expression of ").append(mNextAvailableCronExpression).append(" for the start of the window.")
                .toString();
    }

    private void parseExpressionString() throws ParseException
    {
        // Empty input is rejected before splitting; the offsets passed to ParseException are only
        // markers.
        if (FlexCommonUtils.isEmpty(mInputCronExpressionString)) throw new ParseException("The incoming expression was empty. Unable to parse it.", 99);
        String[] individualParts = mInputCronExpressionString.split(";");
        for (String individualPart : individualParts)
        {
            // Fields are split on single spaces, so a doubled space shifts the field indexes and
            // the day-of-week check looks at the wrong field.
            String[] brokenCron = individualPart.split(" ");
            // Splitting only happens when the day-of-week field has exactly one '#' per comma
            // entry, e.g. "4#3,6#2" gives 3 pieces on '#' and 2 on ',', so 3 == 1 + 2. A mixed
            // list like "4#3,MON" is left whole for Quartz to parse.
            if ((brokenCron.length > 5 && brokenCron[5].contains(",") && brokenCron[5].contains("#")) && brokenCron[5].split("#").length == (1 + brokenCron[5].split(",").length))
            {
                //We are going to have to split into multiple cron expressions, and store  that up.
                String[] sixthParts = brokenCron[5].split(",");
                for (String sixthPart : sixthParts)
                {
                    String completeSingleExpression = brokenCron[0] + " " + brokenCron[1] + " " + brokenCron[2] + " " + brokenCron[3] + " " + brokenCron[4] + " " + sixthPart;
                    // The optional seventh field (year) is carried over onto every split
                    // expression.
                    if (brokenCron.length > 6) completeSingleExpression += " " + brokenCron[6];
                    // Expressions are kept in a set, so duplicates collapse and iteration order is
                    // not the input order.
                    mCronExpressions.add(completeSingleExpression);
                }
            }
            else mCronExpressions.add(individualPart);
        }
    }

    /**
     * @return The date that this schedule is available.
     */
    public Date getNextAvailableTime()
    {
        return mNextAvailableTime;
    }

    /**
     * @return The cron expression that gives the next available time.
     */
    public CronExpression getNextAvailableCronExpression()
    {
        return mNextAvailableCronExpression;
    }

    /**
     * @return The date when the next window ends, and this schedule is no longer available.
     */
    public Date getNextWindowEnd()
    {
        return mNextInvalidTime;
    }

    private void processIncomingData() throws ParseException
    {
        parseExpressionString();
        // Keyed by next start date, so two expressions with the same next start keep only the last
        // one put.
        Map<Date, CronExpression> windowStartsToSort = new HashMap<>();
        for (String completeSingleExpression : mCronExpressions)
        {
            CronExpression expr = new CronExpression(completeSingleExpression);
            // An expression with no future fire time puts a null key; HashMap allows one null key.
            windowStartsToSort.put(expr.getNextValidTimeAfter(mCurrentDateOrOverride), expr);
        }

        List<Date> startDates = new ArrayList<>(windowStartsToSort.keySet());
        // Sorting a list holding a null date throws NullPointerException, so the null check below
        // is only reached when the null is the sole key.
        Collections.sort(startDates);

        // The earliest start across all expressions opens the window; its end comes from that same
        // expression's next invalid time.
        mNextAvailableTime = startDates.get(0);
        if (mNextAvailableTime != null)
        {
            mNextAvailableCronExpression = windowStartsToSort.get(startDates.get(0));
            mNextInvalidTime = windowStartsToSort.get(mNextAvailableTime).getNextInvalidTimeAfter(mNextAvailableTime);
        }
        else
            throw new ParseException("The given expression, [" + windowStartsToSort.get(startDates.get(0)) + "] was not valid.", 100);
    }

    /**
     * Check if the given cron expression is satisfied by the given date/time.
     *
     * @param pDate the date/time at which the trigger is expected to fire.
     * @return a boolean indicating whether the trigger should fire for the given date.
     */
    public boolean isSatisfiedBy(Date pDate) throws ParseException
    {
        String methodName = "isSatisfiedBy";
        LOG.logFinestEntering(methodName, new Object[]
                {
                        pDate
                });
        boolean isSatisfied = false;
        for (String expression : mCronExpressions)
        {
            LOG.logFinest(methodName, "Evaluating cron experssion: {0}", new Object[]
                    {
                            expression
                    });
            // Each call re-parses every expression; the first match short-circuits the loop.
            CronExpression cron = new CronExpression(expression);

            if (cron.isSatisfiedBy(pDate))
            {
                LOG.logFinest(methodName, "Cron experssion: {0} was Satisfied ", new Object[]
                        {
                                expression
                        });
                isSatisfied = true;
                break;
            }
            else
            {
                LOG.logFinest(methodName, "Cron experssion: {0} was NOT Satisfied ", new Object[]
                        {
                                expression
                        });
            }
        }
        LOG.logFinestExiting(methodName, isSatisfied);
        return isSatisfied;
    }

    /**
     * Check if the given cron expression is satisfied by the given dateTime in milliseconds, like System.currentTimeMillis()
     *
     * @param pTime dateTime at which the trigger is expected to fire.
     * @return a boolean indicating whether the trigger should fire for the given date.
     */
    public boolean isSatisfiedBy(long pTime) throws ParseException
    {
        String methodName = "isSatisfiedBy";
        LOG.logFinestEntering(methodName, new Object[]
                {
                        pTime
                });
        boolean flag = isSatisfiedBy(new Date(pTime));
        LOG.logFinestExiting(methodName, flag);
        return flag;
    }

    /**
     * @return the next startTime that should be triggered according to this cron expression.
     */
    public long getNextTime()
    {
        String methodName = "getNextTime";
        LOG.logFinestEntering(methodName, new Object[]
                {
                        mInputCronExpressionString
                });
        Date nextTime = getNextAvailableTime();
        // Only reachable if the next available time is null, which the constructor otherwise
        // rejects.
        if (nextTime == null) throw new FlexDeployAPIException("FDCR-05517", "No available next time for cron expression: " + mInputCronExpressionString);

        long time = nextTime.getTime();
        LOG.logFinestExiting(methodName, time);
        return time;
    }

}
