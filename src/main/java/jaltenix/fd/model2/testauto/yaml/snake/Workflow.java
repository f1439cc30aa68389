/*
 * Bean for a test's workflow: a name plus an ordered list of Input, written name first.
 */
package jaltenix.fd.model2.testauto.yaml.snake;

import java.util.ArrayList;
import java.util.List;

public class Workflow
{

	@SnakeMeta(order = 1)
	private String name;
	
	@SnakeMeta(order = 2)
	private List<Input> inputs;
	
	public Workflow()
	{
		
	}
	
	public void setName(String pName)
	{
		name = pName;
	}
	
	public String getName()
	{
		return name;
	}

	public void setInputs(List<Input> pInputs)
	{
		inputs = pInputs;
	}

	/**
	 * Creates the list on first add; without inputs it stays null and is left out on dump.
	 */
	public void addInput(Input pInput)
	{
		if(inputs == null)
		{
			inputs = new ArrayList<Input>();
		}
		
		inputs.add(pInput);
	}
	
	public List<Input> getInputs()
	{
		return inputs;
	}
}
