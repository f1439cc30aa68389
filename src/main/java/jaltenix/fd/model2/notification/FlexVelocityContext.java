/*
 * Builds the Velocity context that notification templates render against. A static context built
 * once holds the generic link, math, number and date tools. Each new instance chains to it and
 * adds its own notification functions object and the shared link builder.
 */
package jaltenix.fd.model2.notification;

import jaltenix.fd.model.settings.FlexDeployLinkBuilder;
import jaltenix.fd.model2.notification.functions.NotificationFunctions;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.tools.generic.DateTool;
import org.apache.velocity.tools.generic.LinkTool;
import org.apache.velocity.tools.generic.MathTool;
import org.apache.velocity.tools.generic.NumberTool;

public class FlexVelocityContext extends VelocityContext {

	private static FlexVelocityContext TOOLS_CONTEXT = new FlexVelocityContext();
	
	private static final String FUNCTION_KEY_NAME = "FLEXDEPLOY";
	private static final String FDLINKBUILDER = "FDLINKBUILDER";
	
	//- Add informational tool classes to context.
	
	static {
		TOOLS_CONTEXT.put("link", new LinkTool());
		TOOLS_CONTEXT.put("math", new MathTool());
		TOOLS_CONTEXT.put("number", new NumberTool());
		TOOLS_CONTEXT.put("date", new DateTool());
	}
	
	
	public FlexVelocityContext() {
		// Chaining makes lookups that miss this instance fall back to the shared tools, while
		// values put on this instance stay local to it.
		super(TOOLS_CONTEXT);
		
		//- Add utility classes to context.
		NotificationFunctions funtions = new NotificationFunctions();
		put(FUNCTION_KEY_NAME, funtions);
		
		FlexDeployLinkBuilder fdLinkBuilder = FlexDeployLinkBuilder.singleton();
		put(FDLINKBUILDER, fdLinkBuilder);
	}

}
