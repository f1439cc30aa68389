/*
 * Orders EBS project objects for deployment so that SQL objects come first, using a fixed
 * extension ranking for each of the SQL, SQL_LDR and JAVA_SP types. The constructor can replace
 * the SQL ranking with the FDEBS_SQL_EXTENSIONS project property. `sort` first orders the list
 * with a comparator built on `getExtensionOrder`, then hands the already ordered list to the
 * parent sorter.
 */
package jaltenix.fd.model.integration.partial.ebs;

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

public class EBSObjectSorter
  extends DefaultObjectSorter
{
  /**
   * Maps an upper-case object type code to its extension ranking, where a lower list index deploys
   * earlier.
   */
  private static final Map<String, List<String>> OBJECT_TYPE_EXTENSION_ORDER = new HashMap<>();
  /**
   * Upper-cased SQL ranking from the project property; it stays null when the property is empty.
   */
  private List<String> sqlExtensionOrderProperty = null;
  
  
  static
  {
    List<String> sql_ext_array = new ArrayList<String>();
    
    sql_ext_array.addAll( Arrays.asList( "SEQ TBL IDX TYP TPS TPB SQL PKH PLB PKS PKB PLS PCK FNC TRG SPC BDY PRC".split(" ") ) );
    
    // The empty entry ranks files with no extension, for which `getExtension` gives "", after
    // every listed SQL extension but before any unlisted one.
    sql_ext_array.add( "" );
    
    OBJECT_TYPE_EXTENSION_ORDER.put( "SQL", sql_ext_array );
    
    OBJECT_TYPE_EXTENSION_ORDER.put( "SQL_LDR", Arrays.asList("DAT LDR CTL".split(" ") ) );
    
    OBJECT_TYPE_EXTENSION_ORDER.put( "JAVA_SP", Arrays.asList("ZIP JAR CLASS JAVA".split(" ") ) );
  }
  
  
  public EBSObjectSorter( Map<String, Serializable> pProperties, File pSequenceFile )
  {
    super(pProperties, pSequenceFile);
    String sqlExtensionsPropertyValue = (String)getProperties().get( "FDEBS_SQL_EXTENSIONS" );
    if( FlexCommonUtils.isNotEmpty(sqlExtensionsPropertyValue) )
    {
      // The ranking is upper-cased here because the comparator upper-cases extensions before
      // looking them up.
      this.sqlExtensionOrderProperty = FlexCommonUtils.toList(sqlExtensionsPropertyValue.toUpperCase());
    }
  }
  
  /**
   * Any type not in the map gets an empty list, so every extension is unranked and the comparator
   * returns 0 for it.
   */
  protected List<String> getExtensionOrder( String pObjectType )
  {
    List<String> extensionOrder = OBJECT_TYPE_EXTENSION_ORDER.get(pObjectType);
    if( extensionOrder == null ) {
      extensionOrder = new ArrayList<>();
    }
    // The property list replaces the built-in SQL list entirely, including its empty entry for
    // files with no extension.
    if( (pObjectType.equalsIgnoreCase("SQL")) && (FlexCommonUtils.isNotEmpty(this.sqlExtensionOrderProperty)) ) {
      extensionOrder = this.sqlExtensionOrderProperty;
    }
    return extensionOrder;
  }
  
  public void sort( List<? extends BasicProjectObjectPath> pObjects )
  {
    // `Collections.sort` is stable, so objects the comparator treats as equal keep their incoming
    // order.
    Collections.sort(pObjects, new Comparator<BasicProjectObjectPath>()
    {
      public int compare( BasicProjectObjectPath pPath1, BasicProjectObjectPath pPath2 )
      {
        String path1ObjectType = pPath1.getObjectTypeCode().toUpperCase();
        String path2ObjectType = pPath2.getObjectTypeCode().toUpperCase();
        if ((path1ObjectType.equalsIgnoreCase("SQL")) && (path2ObjectType.equalsIgnoreCase("SQL"))) {
          return compareUsingExensionOrder(pPath1, pPath2, "SQL");
        }
        if ((path1ObjectType.equalsIgnoreCase("SQL_LDR")) && (path2ObjectType.equalsIgnoreCase("SQL_LDR"))) {
          return compareUsingExensionOrder(pPath1, pPath2, "SQL_LDR");
        }
        if ((path1ObjectType.equalsIgnoreCase("JAVA_SP")) && (path2ObjectType.equalsIgnoreCase("JAVA_SP"))) {
          return compareUsingExensionOrder(pPath1, pPath2, "JAVA_SP");
        }
        // Two objects of the same non-ranked type, or two different types where neither is SQL,
        // compare as equal and keep their relative order.
        if (path1ObjectType.equalsIgnoreCase(path2ObjectType)) {
          return 0;
        }
        if ((!path1ObjectType.equalsIgnoreCase("SQL")) && (path2ObjectType.equalsIgnoreCase("SQL"))) {
          return 1;
        }
        if ((!path2ObjectType.equalsIgnoreCase("SQL")) && (path1ObjectType.equalsIgnoreCase("SQL"))) {
          return -1;
        }
        return 0;
      }
      
      // For example, with the built-in SQL list, a.pks (index 9) sorts before a.pkb (index 10),
      // and a file with no extension (index 18) sorts after both.
      private int compareUsingExensionOrder(BasicProjectObjectPath pPath1, BasicProjectObjectPath pPath2, String pObjectType)
      {
        List<String> extns = EBSObjectSorter.this.getExtensionOrder(pObjectType);
        String ext1 = FilenameUtils.getExtension(pPath1.getObjectPath()).trim();
        String ext2 = FilenameUtils.getExtension(pPath2.getObjectPath()).trim();
        int index1 = extns.indexOf(ext1.toUpperCase());
        int index2 = extns.indexOf(ext2.toUpperCase());
        // Unknown extensions are mapped to the largest int, so they sort after every ranked
        // extension and tie with each other.
        if (index1 < 0) {
          index1 = Integer.MAX_VALUE;
        }
        if (index2 < 0) {
          index2 = Integer.MAX_VALUE;
        }
        return Integer.compare(index1, index2);
      }
    });
    super.sort(pObjects);
  }
}
