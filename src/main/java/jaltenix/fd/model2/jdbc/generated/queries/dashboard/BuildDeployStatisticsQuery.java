/*
 * Declares a dashboard query that returns per-folder build and deploy statistics: folder id and
 * name, project count, and success and failure counts for both builds and deploys. initStructure
 * registers one column per AttributesEnum constant, in enum order. createRowInstance supplies the
 * extended row type, so every result row also offers success percentages computed from these
 * counts.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dashboard;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class BuildDeployStatisticsQuery extends FlexDBGeneratedQuery<BuildDeployStatisticsQueryExtResultRow> {

	private static final String CLZ_NAM = BuildDeployStatisticsQuery.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Enum order fixes both indexes: FolderId has columnIndex 1 and attributeIndex 0, while
	 * FailedDeployCount has columnIndex 7 and attributeIndex 6.
	 */
	public static enum AttributesEnum {

		FolderId, 
		FolderName, 
		ProjectCount, 
		SuccessBuildCount, 
		FailedBuildCount, 
		SuccessDeployCount, 
		FailedDeployCount;

		public int columnIndex() {
			// One-based, so the first constant maps to column 1.
			return 1 + ordinal();
		}

		public int attributeIndex() {
			// Zero-based, matching the slots of the row's value array.
			return ordinal();
		}

	};

	@Override
	protected void initStructure() {

		// The third argument is 2 for every Long and Integer column and 12 for the string column,
		// so a new column should follow its type group.
		select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", 2, AttributesEnum.FolderId.name()));
		select(new FlexStringDBColumn(AttributesEnum.FolderName.columnIndex(), "FOLDER_NAME", 12, AttributesEnum.FolderName.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.ProjectCount.columnIndex(), "PROJECT_COUNT", 2, AttributesEnum.ProjectCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.SuccessBuildCount.columnIndex(), "SUCCESS_BUILD_COUNT", 2, AttributesEnum.SuccessBuildCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.FailedBuildCount.columnIndex(), "FAILED_BUILD_COUNT", 2, AttributesEnum.FailedBuildCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.SuccessDeployCount.columnIndex(), "SUCCESS_DEPLOY_COUNT", 2, AttributesEnum.SuccessDeployCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.FailedDeployCount.columnIndex(), "FAILED_DEPLOY_COUNT", 2, AttributesEnum.FailedDeployCount.name()));

	}

	@Override
	public BuildDeployStatisticsQueryExtResultRow createRowInstance() {
		// A new row per call, typed as the extended row so the percentage getters are available on
		// each result.
		return new BuildDeployStatisticsQueryExtResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

}
