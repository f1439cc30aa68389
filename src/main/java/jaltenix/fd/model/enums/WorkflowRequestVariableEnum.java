/*
 * Defines workflow request variables, each mapped by its own override to a key string. Static
 * builders produce comma-separated strings or a list covering subsets of these keys. The CMS
 * subsets drop five release and snapshot related constants and keep ten, the ITS string keeps all
 * fifteen, and the container string keeps six. Each builder walks values() in declaration order,
 * so the output follows the order of the constants, not the order of the filter lists.
 */
package jaltenix.fd.model.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public enum WorkflowRequestVariableEnum {

	ENVIRONMENT_CODE {
		@Override public String getStringValue() {
			return "EnvironmentCode";
		}
	},
	ENVIRONMENT_NAME {
		@Override public String getStringValue() {
			return "EnvironmentName";
		}
	},
	INSTANCE_CODE {
		@Override public String getStringValue() {
			return "InstanceCode";
		}
	},
	INSTANCE_NAME {
		@Override public String getStringValue() {
			return "InstanceName";
		}
	},
	PACKAGE_NAME {
		@Override public String getStringValue() {
			return "PackageName";
		}
	},
	PROJECT_NAME {
		@Override public String getStringValue() {
			return "ProjectName";
		}
	},
	/**
	 * The key here is ProjectVersion, not a form of the constant name, so anything matching by key
	 * must use that string.
	 */
	VERSION_NAME {
		@Override public String getStringValue() {
			return "ProjectVersion";
		}
	},
	RELEASE_LINK {
		@Override public String getStringValue() {
			return "ReleaseLink";
		}
	},
	RELEASE_NAME {
		@Override public String getStringValue() {
			return "ReleaseName";
		}
	},
	REL_DEFINITION_ID {
		@Override public String getStringValue() {
			return "ReleaseDefinitionId";
		}
	},
	SERVER_BASE_URL {
		@Override public String getStringValue() {
			return "ServerBaseURL";
		}
	},
	SNAPSHOT_ID {
		@Override public String getStringValue() {
			return "SnapshotId";
		}
	},
	SNAPSHOT_NAME {
		@Override public String getStringValue() {
			return "SnapshotName";
		}
	},
	STREAM_NAME {
		@Override public String getStringValue() {
			return "StreamName";
		}
	},
	WORKFLOW_REQUESTOR {
		@Override public String getStringValue() {
			return "WorkflowRequestor";
		}
	};

	public abstract String getStringValue();
	
	/**
	 * Joins the keys of every constant outside the five excluded ones with commas and no spaces.
	 * The result has ten entries, starting EnvironmentCode,EnvironmentName,InstanceCode and ending
	 * StreamName,WorkflowRequestor.
	 */
	public static String getCMSKeyWords() {
		List<WorkflowRequestVariableEnum> unsupportedKeyWords = new ArrayList<WorkflowRequestVariableEnum>(Arrays.asList(REL_DEFINITION_ID,
				SNAPSHOT_ID, SNAPSHOT_NAME, SERVER_BASE_URL, RELEASE_LINK));
		StringBuilder sb = new StringBuilder();
		// delim starts empty and becomes a comma after the first append, so the result never has a
		// leading or trailing comma; each builder uses the same pattern.
		String delim = "";
		for (WorkflowRequestVariableEnum keyWord : WorkflowRequestVariableEnum.values()) {
			if (!unsupportedKeyWords.contains(keyWord)) {
				sb.append(delim).append(keyWord.getStringValue());
				delim = ",";
			}
		}
		return sb.toString();
	}

	/**
	 * Joins all fifteen keys, from EnvironmentCode to WorkflowRequestor, with no filtering.
	 */
	public static String getITSKeyWords() {
		StringBuilder sb = new StringBuilder();
		String delim = "";
		for (WorkflowRequestVariableEnum keyWord : WorkflowRequestVariableEnum.values()) {
			sb.append(delim).append(keyWord.getStringValue());
			delim = ",";
		}
		return sb.toString();
	}

	public static String getContainerKeyWords() {
		// This is an allow-list rather than an exclusion list. It produces
		// EnvironmentName,PackageName,ProjectName,ProjectVersion,StreamName,WorkflowRequestor.
		List<WorkflowRequestVariableEnum> supportedKeyWords = new ArrayList<WorkflowRequestVariableEnum>(Arrays.asList(ENVIRONMENT_NAME,
				PACKAGE_NAME,
				PROJECT_NAME,
				VERSION_NAME,
				STREAM_NAME,
				WORKFLOW_REQUESTOR));
		StringBuilder sb = new StringBuilder();
		String delim = "";
		for (WorkflowRequestVariableEnum keyWord : WorkflowRequestVariableEnum.values()) {
			if (supportedKeyWords.contains(keyWord)) {
				sb.append(delim).append(keyWord.getStringValue());
				delim = ",";
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the same ten constants that getCMSKeyWords joins, but as enum values in a newly
	 * built LinkedList, so a caller may change it without affecting later calls. The exclusion
	 * list is repeated here and must stay identical to the one in getCMSKeyWords, or the two
	 * results will disagree.
	 */
	public static List<WorkflowRequestVariableEnum> getCMSVariablesList() {
		List<WorkflowRequestVariableEnum> unsupportedKeyWords = new ArrayList<WorkflowRequestVariableEnum>(Arrays.asList(REL_DEFINITION_ID,
				SNAPSHOT_ID, SNAPSHOT_NAME, SERVER_BASE_URL, RELEASE_LINK));
		List<WorkflowRequestVariableEnum> variables = new LinkedList<WorkflowRequestVariableEnum>();
		for (WorkflowRequestVariableEnum keyWord : WorkflowRequestVariableEnum.values()) {
			if (!unsupportedKeyWords.contains(keyWord)) {
				variables.add(keyWord);
			}
		}
		return variables;
		
	}

}
