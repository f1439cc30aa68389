/*
 * Pools Groovy Script objects that are all parsed from one script text, with FlexGroovyScript as
 * their base class. createObject refuses text containing System.exit( and rewrites
 * System.out.print and System.err.print to plain print. It then parses the text in a new
 * GroovyShell with a fresh FlexGroovyBinding, so each pooled Script has its own binding.
 */
package jaltenix.fd.model.pool;

import jaltenix.fd.model.groovy.FlexGroovyBinding;
import jaltenix.fd.model.groovy.FlexGroovyScript;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;

import groovy.lang.GroovyShell;
import groovy.lang.Script;

import org.codehaus.groovy.control.CompilerConfiguration;

public class GroovyScriptObjectPool
    extends FlexObjectPool<Script>
{
    
    /**
     * Shared by every pool instance; the static block sets the base class before any shell is
     * built with it.
     */
    private static CompilerConfiguration CONFIG = new CompilerConfiguration();
    
    static
    {
        CONFIG.setScriptBaseClass(FlexGroovyScript.class.getCanonicalName());
    }
    
    private String mScriptText;

    
    public GroovyScriptObjectPool(String pScriptText)
    {
        super();
        mScriptText = pScriptText;
    }
    
    
    @Override
    protected Script createObject()
    {
        if (mScriptText != null)
        {
	        if ( mScriptText.contains("System.exit(") ) {
	        	throw new FlexRuntimeException("System.exit() is not allowed in groovy script code.");
	        }
	
	        if (mScriptText.contains("System.out.print"))
	        {
	            // The rewritten text is stored back in mScriptText, so later calls find nothing
	            // left to replace. println is covered as well because only the prefix changes:
	            // System.out.println(x) becomes println(x).
	            mScriptText = mScriptText.replace("System.out.print", "print");
	        }
	        if (mScriptText.contains("System.err.print"))
	        {
	            mScriptText = mScriptText.replace("System.err.print", "print");
	        }
        }

        GroovyShell shell = new GroovyShell(GroovyScriptObjectPool.class.getClassLoader(), new FlexGroovyBinding(), CONFIG);
        
        Script script = shell.parse(mScriptText);
        
        return script;
    }
}
