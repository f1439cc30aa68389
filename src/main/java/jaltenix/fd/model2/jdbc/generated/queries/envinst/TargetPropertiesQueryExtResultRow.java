package jaltenix.fd.model2.jdbc.generated.queries.envinst;

import jaltenix.fd.model.pojos.instance.Instances;
import jaltenix.fd.model.script.EnvironmentInstancePropertyListDataEvaluationScript;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * Extension result row class.
 */
public class TargetPropertiesQueryExtResultRow extends TargetPropertiesQueryResultRow {

	/**
	 * Return the list data for the property definition.
	 * This value is evaluated based on the current instance cache.
	 */
	public String getEvaluatedListData() {

		// Returns the raw list data unchanged when it is null or empty; only non-empty text is run
		// through the evaluation script.
		String listData = getListData();

		if (FlexCommonUtils.isNotEmpty(listData) == true) {

			// The script evaluates against whatever the instance cache holds at call time, so
			// results can change between calls.
			Instances instances = InstanceCache.singleton().getInstances();

			EnvironmentInstancePropertyListDataEvaluationScript script =
				new EnvironmentInstancePropertyListDataEvaluationScript(listData, instances);

			// The script result is cast to String.
			String evaluatedListData = (String) script.eval();
			return evaluatedListData;
		}

		return listData;
	}
}
