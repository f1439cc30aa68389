package jaltenix.fd.model.integration.partial.jdbc;

import jaltenix.fd.model.integration.partial.DefaultObjectSorter;
import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class JdbcObjectSorter extends DefaultObjectSorter
{
	/**
	 * The default SQL extension order
	 */
	private static final List<String> defaultSqlExtensionOrder = new ArrayList<String>();
	

	
	/**
	 * Fills the default SQL extension order; extensions earlier in the list are deployed first.
	 * Extensions are stored without a leading '.' and in upper case.
	 */
	static 
	{
		// Order matters: sequences and tables come before indexes, types, packages and triggers
		// that depend on them.
		defaultSqlExtensionOrder.addAll(Arrays.asList("SEQ TBL IDX TYP TPS TPB SQL PKH PLB PKS PKB PLS PCK FNC TRG SPC BDY PRC".split(" ")));
		// The empty entry ranks files without an extension after every listed type but ahead of
		// unknown extensions, which map to Integer.MAX_VALUE.
		defaultSqlExtensionOrder.add(""); // Always add a space for files without extensions
	}
	
	
	public JdbcObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile)
	{
		super(pProperties, pSequenceFile);
	}
	
	/**
	 * @param pObjectType
	 * @return a list of FDJDBC_SQL_EXTENSIONS as defined on Project Properties, or our default order above
	 */
	protected List<String> getOrderedExtensions(String pObjectType)
	{
		// Only DB_OBJECT has an order; any other type gets an empty list, so every indexOf is -1.
		List<String> orderedList = new ArrayList<String>();
		if(pObjectType.equalsIgnoreCase("DB_OBJECT"))
		{
			String extensions = (String)getProperties().get("FDJDBC_SQL_EXTENSIONS");
			
			if(FlexCommonUtils.isEmpty(extensions))
			{
				// This returns the shared static list itself, so a caller that changes it changes
				// the default for all sorters.
				orderedList = defaultSqlExtensionOrder;
			}
			else
			{
				// The property is upper-cased so it matches the upper-cased extensions in compare;
				// a custom list has no "" entry unless it is given one.
				orderedList = FlexCommonUtils.toList(extensions.toUpperCase());
			}
		}
		return orderedList;
	}
	
	
	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.partial.DefaultObjectSorter#sort(java.util.List)
	 */
	@Override
	public void sort(List<? extends BasicProjectObjectPath> pObjects)
	{
		// Collections.sort is stable, so objects that compare equal keep this path order.
		sortAscendingByObjectPath(pObjects); // Pre-sort by path so ties keep a stable order
		
		Collections.sort(pObjects, new Comparator<BasicProjectObjectPath>() 
		{
			@Override
			public int compare(BasicProjectObjectPath res1, BasicProjectObjectPath res2)
			{
				// A null object type code would throw here.
				String res1ObjectType = res1.getObjectTypeCode().toUpperCase();
				String res2ObjectType = res2.getObjectTypeCode().toUpperCase();
				
				if (res1ObjectType.equalsIgnoreCase("DB_OBJECT") && res2ObjectType.equalsIgnoreCase("DB_OBJECT"))
				{
					// Both are "DB_OBJECTS"'s
					// If they are then check the extensions, then order based on a list we provide (or .property value)
					List<String> extns = getOrderedExtensions(res2ObjectType);
					
					// An extension like "Sql " becomes "SQL" here, so "SQL" in the list matches
					// it.
					String ext1 = FilenameUtils.getExtension(res1.getObjectPath()).trim();
					String ext2 = FilenameUtils.getExtension(res2.getObjectPath()).trim();
					int	index1 = extns.indexOf(ext1.toUpperCase());
					int	index2 = extns.indexOf(ext2.toUpperCase());
					
					/* Not in the list? -1: throw to the end
					 * If no extension is found we added one to the list w/ "" as extension (to avoid deploying them before sql files)
					 */
					if(index1 < 0) index1 = Integer.MAX_VALUE;
					if(index2 < 0) index2 = Integer.MAX_VALUE;
					
					// Both extensions missing from the list give MAX_VALUE and compare equal, so
					// their path order is kept.
					return new Integer(index1).compareTo(new Integer(index2));
				}
				else if (res1ObjectType.equalsIgnoreCase(res2ObjectType))
				{
					// Two non-DB objects of the same type compare equal and keep their path order.
					return 0;
				}
				else if (!res1ObjectType.equalsIgnoreCase("DB_OBJECT") && res2ObjectType.equalsIgnoreCase("DB_OBJECT"))
				{
					// always deploy res2 first if both are NOT of same type and res1 is not 'db_object'
					return 1;
				}
				else if (!res2ObjectType.equalsIgnoreCase("DB_OBJECT") && res1ObjectType.equalsIgnoreCase("DB_OBJECT"))
				{
					// always deploy res1 first if both are NOT of same type and res2 is not 'db_object'
					return -1;
				}
				
				// Couldn't sort them - objects are within the same type so we don't care if the are DB_OBJECTS or not.  
				return 0;
			}
		});
		
		
		// The default sorter runs last, so its ordering can override the extension order set
		// above.
		super.sort(pObjects); // apply the default sorting afterwards
		
	}
	
}
