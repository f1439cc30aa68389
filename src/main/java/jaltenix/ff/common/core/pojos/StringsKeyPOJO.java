package jaltenix.ff.common.core.pojos;

import java.util.Arrays;

/**
 * Key object made of an ordered list of strings (any of them may be null). Two keys are equal when
 * they are of the same class and their strings are equal in order, so subclasses serve as map keys.
 */
public abstract class StringsKeyPOJO extends BasePOJO {
	private static final long serialVersionUID = 1L;

	private final String[] mKeys;

	protected StringsKeyPOJO(String... pKeys) {
		super();
		mKeys = pKeys == null ? new String[0] : pKeys.clone();
	}

	@Override
	public boolean equals(Object pOther) {
		if (this == pOther) {
			return true;
		}
		if (pOther == null || pOther.getClass() != getClass()) {
			return false;
		}
		return Arrays.equals(mKeys, ((StringsKeyPOJO) pOther).mKeys);
	}

	@Override
	public int hashCode() {
		return 31 * getClass().hashCode() + Arrays.hashCode(mKeys);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + Arrays.toString(mKeys);
	}
}
