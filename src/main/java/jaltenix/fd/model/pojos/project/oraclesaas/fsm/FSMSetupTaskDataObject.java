/*
 * Data object for a setup task. It carries the task name, code and exported CSV file names, plus
 * details of the associated business objects. The two list getters are annotated as nullable
 * fields for GraphQL metadata.
 */
package jaltenix.fd.model.pojos.project.oraclesaas.fsm;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.pojo.FlexDataObject;

import java.util.List;

public class FSMSetupTaskDataObject extends FlexDataObject {

	private static final long serialVersionUID = 6545970513248056821L;
	private String mTaskName;
	private String mTaskCode;

	private List<String> mExportedCSVFiles;

	/**
	 * Transient, so Java serialization skips it, and a deserialized copy holds null here until the
	 * setter is called again.
	 */
	private transient List<FSMBusinessObjectDetails> mAssociatedBusinessObjectDetails;

	/**
	 * Leaves every field null, and callers fill it through the setters.
	 */
	public FSMSetupTaskDataObject() {
	}

	/**
	 * The associated details are not taken here and stay null.
	 */
	public FSMSetupTaskDataObject(String pTaskName, String pTaskCode, List<String> pExportedCSVFiles) {
		mTaskName = pTaskName;
		mTaskCode = pTaskCode;
		mExportedCSVFiles = pExportedCSVFiles;
	}

	public void setTaskName(String pTaskName) {
		this.mTaskName = pTaskName;
	}

	public String getTaskName() {
		return mTaskName;
	}

	public void setTaskCode(String pTaskCode) {
		this.mTaskCode = pTaskCode;
	}

	public String getTaskCode() {
		return mTaskCode;
	}

	public void setExportedCSVFiles(List<String> pExportedCSVFiles) {
		mExportedCSVFiles = pExportedCSVFiles;
	}

	@GraphQueryFieldMeta(nullable = true)
	public List<String> getExportedCSVFiles() {
		return mExportedCSVFiles;
	}

	public void setAssociatedBusinessObjectDetails(List<FSMBusinessObjectDetails> pAssociatedBusinessObjectDetails) {
		mAssociatedBusinessObjectDetails = pAssociatedBusinessObjectDetails;
	}

	@GraphQueryFieldMeta(nullable = true)
	public List<FSMBusinessObjectDetails> getAssociatedBusinessObjectDetails() {
		return mAssociatedBusinessObjectDetails;
	}
}
