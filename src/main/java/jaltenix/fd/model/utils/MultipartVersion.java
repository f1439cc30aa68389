/*
 * Holds a dot-separated numeric version, 1.0.0 when the given value is empty, and raises one part
 * of it in place. Each increment splits the current string, raises the chosen part and joins the
 * parts again.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.List;

public class MultipartVersion extends BasePOJO {

	private static final long serialVersionUID = -1970684385767880792L;

	private static final String INITIAL_VERSION = "1.0.0";

	private String mVersion;

	public MultipartVersion(String pVersion) {
		mVersion = pVersion;
		if(FlexCommonUtils.isEmpty(mVersion)) {
			mVersion = INITIAL_VERSION;
		}
	}

	public String getVersion() {
		return mVersion;
	}

	/**
	 * Only the last part changes with no carry, so parts [2, 3, 9] become [2, 3, 10].
	 */
	public void increment() {
		increment0(-1, false);
	}

	// index -1 means the last part; optionally resets all following parts to 0
	private void increment0(int index, boolean pInitRemaingFields) {
		List<String> versionParts = FlexCommonUtils.splitByDot(mVersion);
		if(index==-1) {
			index = versionParts.size() - 1;
		}
		String part = versionParts.get(index);
		// Each chosen part must parse as an int; a non-numeric part throws NumberFormatException.
		String partIncremented = String.valueOf(Integer.parseInt(part)+ 1);
		versionParts.set(index, partIncremented);
		if(pInitRemaingFields) {
			if((index+1) < versionParts.size()) {
				for(int i=index+1;i<versionParts.size(); i++) {
					versionParts.set(i, "0");
				}
			}
		}
		mVersion = FlexCommonUtils.combineByDot(versionParts);
	}

	/**
	 * Parts [2, 3, 4] become [3, 0, 0].
	 */
	public void incrementMajor() {
		increment0(0, true);
	}

	/**
	 * Needs at least two parts; parts [2, 3, 4] become [2, 4, 0].
	 */
	public void incrementMinor() {
		increment0(1, true);
	}
}
