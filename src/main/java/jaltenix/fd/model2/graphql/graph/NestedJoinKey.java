/*
 * Holds an ordered list of source/target column pairs that join a parent to a child in a nested
 * query. The first pair is the primary one, and all source or all target names can be read as one
 * string through FlexCommonUtils.toString.
 */
package jaltenix.fd.model2.graphql.graph;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class NestedJoinKey {

  public static class Key {
    private String mSource;
    private String mTarget;

    public Key(String pSource, String pTarget) {
      mSource = pSource;
      mTarget = pTarget;
    }

    public String getSourceKey() {
      return mSource;
    }

    public String getTargetKey() {
      return mTarget;
    }
  }

  protected List<Key> mJoinKeys = new ArrayList<>();

  public NestedJoinKey(String pSource, String pTarget) {
    mJoinKeys.add(new Key(pSource, pTarget));
  }

  public NestedJoinKey(Key pKey) {
    mJoinKeys.add(pKey);
  }

  public NestedJoinKey(List<Key> pKeys) {
    mJoinKeys.addAll(pKeys);
  }

  /**
   * Returns the internal list itself, so caller changes alter this key.
   */
  public List<Key> getJoinKeys() {
    return mJoinKeys;
  }

  /**
   * Fails with IndexOutOfBoundsException if the key was built from an empty list.
   */
  public String getPrimarySourceKey() {
    return mJoinKeys.get(0).getSourceKey();
  }

  /**
   * Keeps list order, so the n-th source name lines up with the n-th name from getTargetKeys.
   */
  public String getSourceKeys() {
    List<String> sourceKeys = mJoinKeys.stream().map(Key::getSourceKey).collect(Collectors.toList());
    return FlexCommonUtils.toString(sourceKeys);
  }

  public String getTargetKeys() {
    List<String> targetKeys = mJoinKeys.stream().map(Key::getTargetKey).collect(Collectors.toList());
    return FlexCommonUtils.toString(targetKeys);
  }
}
