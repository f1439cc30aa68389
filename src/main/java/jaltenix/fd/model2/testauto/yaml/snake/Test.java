/*
 * Root bean of a YAML test definition, holding a name, a description, a Workflow and Filters, with
 * static helpers to read and write it. Reading builds each document of a multi-document YAML
 * stream into a Test through a Test-rooted Constructor. Writing emits each Test as its own
 * document, with fields ordered by TestRepresenter and null fields left out.
 */
package jaltenix.fd.model2.testauto.yaml.snake;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.introspector.Property;
import org.yaml.snakeyaml.nodes.NodeTuple;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;

public class Test
{
	@SnakeMeta(order = 1)
	private String testName;
	
	@SnakeMeta(order = 2)
	private String description;

	@SnakeMeta(order = 3)
	private Workflow workflow;
	
	@SnakeMeta(order = 4)
	private List<Filter> filters;
	
	public Test()
	{
		
	}
	
	public void setTestName(String pTestName)
	{
		testName = pTestName;
	}
	
	public String getTestName()
	{
		return testName;
	}
	
	public void setDescription(String pDescription)
	{
		description = pDescription;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public void setWorkflow(Workflow pWorkflow)
	{
		workflow = pWorkflow;
	}
	
	public Workflow getWorkflow()
	{
		return workflow;
	}
	
	public void setFilters(List<Filter> pFilters)
	{
		filters = pFilters;
	}

	/**
	 * Creates the list on first add, so a Test built without filters keeps a null list, which
	 * toYAML leaves out.
	 */
	public void addFilter(Filter pFilter)
	{
		if(filters == null)
		{
			filters = new ArrayList<Filter>();
		}
		
		filters.add(pFilter);
	}
	
	public List<Filter> getFilters()
	{
		return filters;
	}
	
	public static List<Test> fromYAML(String pYAMLString)
	{
		List<Test> tests = new ArrayList<>();
		
		// Passing Test.class as the root type makes each document's top-level map build a Test.
		Yaml yaml = new Yaml(new Constructor(Test.class));
		
		// loadAll parses lazily as the loop iterates, and input with no documents yields an empty
		// list.
		Iterable<Object> objects = yaml.loadAll(pYAMLString);
		
		for(Object obj : objects)
		{
			tests.add((Test)obj);
		}
		
		return tests;
	}
	
	public static List<Test> fromYAML(InputStream pYAMLInputStream)
	{
		List<Test> testDefs = new ArrayList<Test>();
		
		Yaml yaml = new Yaml(new Constructor(Test.class));
		
		Iterable<Object> objects = yaml.loadAll(pYAMLInputStream);
		
		for(Object obj : objects)
		{
			testDefs.add((Test)obj);
		}
		
		return testDefs;
	}
	
	public static String toYAML(List<Test> pTests)
	{
		StringBuffer yamlDocument = new StringBuffer();
		
		DumperOptions options = new DumperOptions();
		options.setIndent(2);
		options.setPrettyFlow(true);
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		
		Representer representer = new TestRepresenter()
		{
			@Override
			protected NodeTuple representJavaBeanProperty(Object javaBean, Property property, Object propertyValue, Tag customTag)
			{
				// Returning null drops the property, so null fields are left out of the YAML
				// instead of being written as null.
				if (propertyValue == null)
				{
					return null;
				} else {
					return super.representJavaBeanProperty(javaBean, property, propertyValue, customTag);
				}
			}
		};
		
		Yaml yaml = new Yaml(representer,options);
		
		for(Test testDef : pTests)
		{
			// Starts each Test as its own document, so loadAll in fromYAML reads them back one by
			// one.
			yamlDocument.append("---\n");
			// Tag.MAP writes the root as a plain map rather than with a class tag.
			yamlDocument.append(yaml.dumpAs(testDef, Tag.MAP, null));
		}
		
		return yamlDocument.toString();
	}
	
}
