/*
 * Bean for one test filter, a type and value pair that SnakeYAML fills through setters; SnakeMeta
 * writes type before value.
 */
package jaltenix.fd.model2.testauto.yaml.snake;

public class Filter
{
	@SnakeMeta(order = 1)
	private String type;

	@SnakeMeta(order = 2)
	private String value;
	
	public Filter()
	{
		
	}
	
	public void setType(String pFilter)
	{
		type = pFilter;
	}
	
	public String getType()
	{
		return type;
	}
	
	public void setValue(String pValue)
	{
		value = pValue;
	}
	
	public String getValue()
	{
		return value;
	}
	
}
