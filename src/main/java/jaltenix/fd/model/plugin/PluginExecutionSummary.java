/*
 * Collects per-endpoint plugin results and derives one overall status, a failure message and a
 * completion flag from them. Results are stored in a map keyed by endpoint id, so at most one
 * result is kept per endpoint. getSummaryStatus counts each status and applies a fixed precedence.
 * getSummaryMessage and isExecutionComplete both read the current results, so their answers change
 * as results are added.
 */
package jaltenix.fd.model.plugin;

import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.HashMap;
import java.util.Map;

/******************************************************************************
 * Plugin execution summary container object.
 ******************************************************************************/
public class PluginExecutionSummary extends BasePOJO
{
    private static final long serialVersionUID = -4530178716321412004L;

    // Collection of individual plugin execution results
    private Map<Long, FlexPluginResult> mExecutionResults =
            new HashMap<>();

    /*************************************************************************
     * Get plugin execution summary information as a string.
     ************************************************************************/
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("(");

        sb.append("mExecutionResults=");
        sb.append(mExecutionResults);

        sb.append(")");

        return sb.toString();
    }

    /*************************************************************************
     * Access the execution results.
     ************************************************************************/
    public FlexPluginResult[] getExecutionResults()
    {
        // Builds a new array on each call; its order follows HashMap iteration and is not
        // insertion order.
        return mExecutionResults.values().toArray(new FlexPluginResult[0]);
    }

    /*************************************************************************
     * Add result from individual plug-in execution.
     ************************************************************************/
    public void addExecutionResult(final FlexPluginResult pResult)
    {
        // The result's endpoint must be non-null; a second result for the same endpoint id
        // replaces the first.
        mExecutionResults.put(pResult.getEndPoint().getEndPointId(), pResult);
    }

    /*************************************************************************
     * Get summary status for plugin execution.
     ************************************************************************/
    public PluginExecutionStatus getSummaryStatus()
    {
        PluginExecutionStatus overallStatus = null;

        final FlexPluginResult[] results = getExecutionResults();
        final int count = results.length;
        int queuedCount = 0;
        int runningCount = 0;
        int failedCount = 0;
        int successCount = 0;
        int abortedCount = 0;

        // A status other than the five tested here, including null, adds to no counter.
        for (FlexPluginResult result : results)
        {
            final PluginExecutionStatus status = result.getExecutionStatus();

            if (status == PluginExecutionStatus.QUEUED)
            {
                queuedCount++;
            }
            else if (status == PluginExecutionStatus.RUNNING)
            {
                runningCount++;
            }
            else if (status == PluginExecutionStatus.FAILED)
            {
                failedCount++;
            }
            else if (status == PluginExecutionStatus.ABORTED)
            {
                abortedCount++;
            }
            else if (status == PluginExecutionStatus.SUCCESSFUL)
            {
                successCount++;
            }
        }

        // Determine overall status of all plugin executions
        if ((count == 0) || (queuedCount == count))
        {
            // QUEUED covers no results at all, or every result still queued; for example, 3
            // results with 3 queued give QUEUED.
            overallStatus = PluginExecutionStatus.QUEUED;
        }
        else if (runningCount > 0)
        {
            // Any running result outranks every aborted or failed one.
            overallStatus = PluginExecutionStatus.RUNNING;
        }
        else if (abortedCount > 0)
        {
            // Aborted outranks failed: 1 failed and 1 aborted with none running gives ABORTED.
            overallStatus = PluginExecutionStatus.ABORTED;
        }
        else if (failedCount > 0)
        {
            overallStatus = PluginExecutionStatus.FAILED;
        }
        else
        {
            // Reached by any remaining mix; for example, 2 queued and 1 successful give
            // SUCCESSFUL, since queuedCount (2) is not count (3).
            overallStatus = PluginExecutionStatus.SUCCESSFUL;
        }

        return overallStatus;
    }

    /*************************************************************************
     * Get summary message for plugin execution.
     * If overall execution status is not failure then null is returned.
     ************************************************************************/
    public String getSummaryMessage()
    {
        String message = null;

        final PluginExecutionStatus summaryStatus = getSummaryStatus();

        // The message is looked up only when the summary is FAILED or ABORTED; otherwise null is
        // returned.
        if ((summaryStatus == PluginExecutionStatus.FAILED) ||
            (summaryStatus == PluginExecutionStatus.ABORTED))
        {
            final FlexPluginResult[] results = getExecutionResults();

            for (FlexPluginResult result : results)
            {
                final PluginExecutionStatus status = result.getExecutionStatus();

                if ((status == PluginExecutionStatus.FAILED) ||
                        (status == PluginExecutionStatus.ABORTED))
                {
                    // Takes the first FAILED or ABORTED result in map order, so when the summary
                    // is ABORTED the text can still come from a FAILED result; it is null when
                    // that result has no message.
                    message = result.getErrorMessage();

                    // Use the first failure message found
                    break;
                }
            }
        }

        return message;
    }

    /*************************************************************************
     * Return flag indicating if plugin execution is complete.
     * Plugin execution is complete when no individual result
     * is QUEUED or RUNNING.
     ************************************************************************/
    public boolean isExecutionComplete()
    {
        // With no results the loop never runs, so an empty summary counts as complete.
        boolean complete = true;

        for (FlexPluginResult result : getExecutionResults())
        {
            // Every result must have a non-null status, since a switch on a null enum throws
            // NullPointerException.
            switch (result.getExecutionStatus())
            {
                case QUEUED:
                case RUNNING: complete = false;
                    break;

                default:
                    break;
            }

            if (!complete)
            {
                break;
            }
        }

        return complete;
    }
}
