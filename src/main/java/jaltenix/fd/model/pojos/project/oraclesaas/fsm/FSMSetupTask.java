/*
 * Describes a setup task by its name and code, the business object codes it touches and, once set,
 * the CSV files exported for it. isAssociated checks whether a code is in the code list. Equality
 * and hashing use only the task code, so two tasks with the same code count as one in sets and
 * maps.
 */
package jaltenix.fd.model.pojos.project.oraclesaas.fsm;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.List;

/**
 * Contains details for a setup task.
 * 
 */
public class FSMSetupTask {

	private String mTaskName;
	private String mTaskCode;
	private List<String> mAssociatedBusinessObjectCodes;
	/**
	 * The constructor does not set this, so it stays null until setExportedCSVFiles is called.
	 */
	private List<String> mExportedCSVFiles;

	public FSMSetupTask(String pTaskName, String pTaskCode, List<String> pAssociatedBusinessObjectCodes) {
		mTaskName = pTaskName;
		mTaskCode = pTaskCode;
		mAssociatedBusinessObjectCodes = pAssociatedBusinessObjectCodes;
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

	public void setAssociatedBusinessObjectCodes(List<String> pAssociatedBusinessObjectCodes) {
		this.mAssociatedBusinessObjectCodes = pAssociatedBusinessObjectCodes;
	}

	public List<String> getAssociatedBusinessObjectCodes() {
		return mAssociatedBusinessObjectCodes;
	}

	/**
	 * An empty code yields false without looking at the list; otherwise it is an exact,
	 * case-sensitive contains check on the associated codes.
	 */
	public boolean isAssociated(String pBusinessObject) {
		if (FlexCommonUtils.isEmpty(pBusinessObject))
			return false;
		return mAssociatedBusinessObjectCodes.contains(pBusinessObject);
	}

	@Override
	public String toString() {
		return "FSMSetupTask={Task Name=" + mTaskName + ", TaskCode=" + mTaskCode + ", Associated Business Object Codes="
				+ mAssociatedBusinessObjectCodes + " Exported CSV Files=" + mExportedCSVFiles + "}";
	}

	public void setExportedCSVFiles(List<String> pExportedCSVFiles) {
		mExportedCSVFiles = pExportedCSVFiles;
	}

	public List<String> getExportedCSVFiles() {
		return mExportedCSVFiles;
	}

	@Override
	public boolean equals(Object pObject) {
		if (this == pObject)
			return true;

		if (!(pObject instanceof FSMSetupTask))
			return false;

		FSMSetupTask other = (FSMSetupTask) pObject;
		return FlexCommonUtils.areEqual(this.mTaskCode, other.mTaskCode);
	}

	@Override
	public int hashCode() {
		// Matches equals: a null task code hashes to 0, so all tasks with null codes share one
		// bucket.
		return mTaskCode == null ? 0 : mTaskCode.hashCode();
	}
}
