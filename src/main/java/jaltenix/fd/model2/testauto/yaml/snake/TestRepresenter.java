/*
 * Representer that returns a class's bean properties in the order of its SnakeMeta-annotated
 * declared fields, instead of SnakeYAML's default order.
 */
package jaltenix.fd.model2.testauto.yaml.snake;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.yaml.snakeyaml.introspector.Property;
import org.yaml.snakeyaml.representer.Representer;

public class TestRepresenter extends Representer
{
	@Override
	protected Set<Property> getProperties(Class<? extends Object> c)
	{
		Set<Property> properties = super.getProperties(c);
		Set<Property> orderedProperties = new LinkedHashSet<Property>();
		
		HashMap<String,Property> propertyMap = new HashMap<String, Property>();
		
		for(Property property: properties)
		{
			propertyMap.put(property.getName(), property);
		}
		
		List<Field> fields = Arrays.asList(c.getDeclaredFields());
		
		// Sorts declared fields by ascending order; for Test, testName 1, description 2, workflow
		// 3 and filters 4 give that output order.
		Collections.sort(fields, new Comparator<Field>()
		{

			@Override
			public int compare(Field f1, Field f2)
			{
				SnakeMeta meta1 = f1.getAnnotation(SnakeMeta.class);
				SnakeMeta meta2 = f2.getAnnotation(SnakeMeta.class);
				
				return new Integer(meta1.order()).compareTo(new Integer(meta2.order()));
			}
		});
		
		for(Field f : fields)
		{
			// Properties are looked up by field name and added in sorted field order, which the
			// LinkedHashSet keeps for iteration.
			orderedProperties.add(propertyMap.get(f.getName()));
		}
		
		return orderedProperties;
	}
	
}
