/*
 * Adds build and deploy success percentages on top of the generated row's counts, rounding each to
 * the nearest whole percent.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dashboard;

public class BuildDeployStatisticsQueryExtResultRow extends BuildDeployStatisticsQueryResultRow {

	public Integer getSuccessBuildPercentage() {

		int percentage = 0;

		long totalCount = getSuccessBuildCount() + getFailedBuildCount();

		// A zero total returns 0 and skips the division; 2 successes out of 3 gives 66.67, which
		// rounds to 67.
		if (totalCount > 0) {
			percentage = Math.round((float) getSuccessBuildCount() / totalCount * 100f);
		}

		return percentage;

	}

	public Integer getSuccessDeployPercentage() {

		int percentage = 0;

		long totalCount = getSuccessDeployCount() + getFailedDeployCount();

		if (totalCount > 0) {
			percentage = Math.round((float) getSuccessDeployCount() / totalCount * 100f);
		}

		return percentage;

	}

}
