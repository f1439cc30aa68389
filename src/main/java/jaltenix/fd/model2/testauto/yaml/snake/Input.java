/*
 * Bean for one workflow input: code, groovy flag and value, written to YAML in that SnakeMeta
 * order.
 */
package jaltenix.fd.model2.testauto.yaml.snake;

public class Input
{
	@SnakeMeta(order = 1)
	private String code;
	
	/**
	 * A primitive, so it reads false when absent and, never being null, is always dumped.
	 */
	@SnakeMeta(order = 2)
	private boolean groovy;
	
	@SnakeMeta(order = 3)
	private String value;
	
	public Input()
	{
		
	}
	
	public void setCode(String pCode)
	{
		code = pCode;
	}
	
	public String getCode()
	{
		return code;
	}
	
	public void setValue(String pValue)
	{
		value = pValue;
	}
	
	public String getValue()
	{
		return value;
	}
	
	public void setGroovy(boolean pGroovy)
	{
		groovy = pGroovy;
	}
	
	public boolean isGroovy()
	{
		return groovy;
	}
}
