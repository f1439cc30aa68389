/*
 * Orders PeopleSoft project objects so that DATABASE objects come before all other types, and
 * DATABASE objects follow a file-extension sequence. That sequence is a built-in list unless the
 * FDPSOFT_SQL_EXTENSIONS property supplies one. sort first orders the list by object path, then
 * applies the type and extension comparator, then passes the result to the parent sort.
 * Collections.sort is stable, so objects that compare equal keep the path order set by the first
 * step.
 */
package jaltenix.fd.model.integration.partial.peoplesoft;

import jaltenix.fd.model.integration.partial.DefaultObjectSorter;
import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class PeopleSoftObjectSorter extends DefaultObjectSorter {
  private static final Map<String, List<String>> OBJECT_TYPE_EXTENSION_ORDER = new HashMap<String, List<String>>();
  static {
    List<String> sql_ext_array = new ArrayList<String>();
    sql_ext_array
        .addAll(Arrays
            .asList("SEQ TBL IDX TYP TPS TPB SQL PKH PLB PKS PKB PLS PCK FNC TRG SPC BDY PRC"
                .split(" ")));
    // FilenameUtils.getExtension gives "" for a path with no extension, so such files rank after
    // every listed extension but ahead of unlisted ones.
    sql_ext_array.add("");
    OBJECT_TYPE_EXTENSION_ORDER.put("DATABASE", sql_ext_array);
  }

  /**
   * Stays null unless the property is non-empty; when set, it replaces the built-in DATABASE order
   * entirely rather than extending it.
   */
  private List<String> sqlExtensionOrderProperty = null;

  /**
   * Constructor with sequence file.
   * 
   * @param pProperties
   *          not to be null.
   * @param pSequenceFile
   */
  public PeopleSoftObjectSorter(Map<String, Serializable> pProperties,
      File pSequenceFile) {
    super(pProperties, pSequenceFile);
    // The value is upper-cased because the comparator upper-cases extensions before looking them
    // up.
    String sqlExtensionsPropertyValue = (String) getProperties().get(
        "FDPSOFT_SQL_EXTENSIONS");
    if (FlexCommonUtils.isNotEmpty(sqlExtensionsPropertyValue)) {
      sqlExtensionOrderProperty = FlexCommonUtils.toList(sqlExtensionsPropertyValue
          .toUpperCase());
    }
  }

  /**
   * Returns the extension order list for the given object type.
   * 
   * @param pObjectType
   *          assumed not to be null.
   * @return not null.
   */
  protected List<String> getExtensionOrder(String pObjectType) {
    // The map lookup is case-sensitive, but the property check below ignores case; the comparator
    // always passes an upper-cased type. Types with no entry get an empty list, so every extension
    // ranks as unknown.
    List<String> extensionOrder = OBJECT_TYPE_EXTENSION_ORDER.get(pObjectType);
    if (extensionOrder == null) {
      extensionOrder = new ArrayList<String>();
    }
    if (pObjectType.equalsIgnoreCase("DATABASE")
        && FlexCommonUtils.isNotEmpty(sqlExtensionOrderProperty)) {
      extensionOrder = sqlExtensionOrderProperty;
    }
    return extensionOrder;
  }

  @Override
  public void sort(List<? extends BasicProjectObjectPath> pObjects) {
    // Path order is established first so that the stable sort below keeps it within each rank.
    sortAscendingByObjectPath(pObjects);
    Collections.sort(pObjects, new Comparator<BasicProjectObjectPath>() {
      @Override
      public int compare(BasicProjectObjectPath res1,
          BasicProjectObjectPath res2) {
        String res1ObjectType = res1.getObjectTypeCode().toUpperCase();
        String res2ObjectType = res2.getObjectTypeCode().toUpperCase();
        if (res1ObjectType.equalsIgnoreCase("DATABASE")
            && res2ObjectType.equalsIgnoreCase("DATABASE")) {
          List<String> extns = getExtensionOrder(res2ObjectType);
          String ext1 = FilenameUtils.getExtension(res1.getObjectPath()).trim();
          String ext2 = FilenameUtils.getExtension(res2.getObjectPath()).trim();
          // With the default list, "a.SEQ" gets index 0 and "b.TBL" index 1, so the SEQ file sorts
          // first; extensions are trimmed and upper-cased so "tbl " matches "TBL".
          int index1 = extns.indexOf(ext1.toUpperCase());
          int index2 = extns.indexOf(ext2.toUpperCase());
          // An unlisted extension is given Integer.MAX_VALUE, so it goes after every listed one,
          // and two unlisted extensions compare equal and keep path order.
          if (index1 < 0) {
            index1 = Integer.MAX_VALUE;
          }
          if (index2 < 0) {
            index2 = Integer.MAX_VALUE;
          }
          return new Integer(index1).compareTo(new Integer(index2));
        } else if (res1ObjectType.equalsIgnoreCase(res2ObjectType)) {
          return 0;
        } else if (!res1ObjectType.equalsIgnoreCase("DATABASE")
            && res2ObjectType.equalsIgnoreCase("DATABASE")) {
          // A non-DATABASE object ranks after a DATABASE one; the next branch is the mirror case.
          return 1;
        } else if (!res2ObjectType.equalsIgnoreCase("DATABASE")
            && res1ObjectType.equalsIgnoreCase("DATABASE")) {
          return -1;
        } else {
          return 0;
        }
      }
    });
    // The parent sort runs last, on the list already ordered here.
    super.sort(pObjects);
  }
}
