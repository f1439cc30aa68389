/*
 * Reads EBS functional setup values from one FlexProperties bundle named EBS_FUNCTIONAL_SETUPS,
 * which is loaded from the database on first use and kept for the life of the single shared
 * instance. Each lookup method passes a key to getString: a module code, an entity type, or a type
 * with _LCT_FILE appended. Every lookup except getModules turns a MissingResourceException into a
 * default value. main prints each module and its functional types.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.MissingResourceException;

public class EBSFunctionalProperties
{
	private static EBSFunctionalProperties sSingleton = new EBSFunctionalProperties();
	private static String NAME ="EBS_FUNCTIONAL_SETUPS";
	private static String KEY_MODULES = "MODULES";
	
	private FlexProperties mEBSFunctionalModules = null;
	
	private EBSFunctionalProperties()
	{
		
	}
	
	public static EBSFunctionalProperties singleton()
	{
		return sSingleton;
	}
	
	/**
	 * Synchronized so that concurrent first calls build only one FlexProperties; every lookup
	 * below goes through here.
	 */
	public synchronized FlexProperties getEBSFunctionalModules()
	{
		if(mEBSFunctionalModules == null){
			mEBSFunctionalModules = new FlexProperties( NAME, PropertiesLoaderType.DATABASE );
		}
		return mEBSFunctionalModules;
	}
	
	public String getModules()
	{
		// A missing MODULES key is not caught here, so the exception reaches the caller.
		return getEBSFunctionalModules().getString(KEY_MODULES);
	}
	
	public String getFunctionalTypes(String pModule)
	{
		String functionalTypes="";
		try{
			functionalTypes = getEBSFunctionalModules().getString( pModule);
		}catch(MissingResourceException me){
			functionalTypes="";
		}	
		return functionalTypes;
	}
	
	public String getEntityName(String pType)
	{
		String entityName="";
		try{
            entityName = getEBSFunctionalModules().getString( pType);
            if(entityName != null && entityName.contains(";")){
                // Keeps the text before the first semicolon, so ENT;A;B gives ENT.
                entityName = entityName.substring(0,entityName.indexOf(";"));
            }
		}catch(MissingResourceException me){
			// A missing type gives N/A, whereas the other lookups fall back to an empty string.
			entityName="N/A";
		}	
		return entityName;
	}
    
    public String getSubEntities(String pType)
	{
		String subEntities="";
		try{
            String entities = getEBSFunctionalModules().getString( pType);
            if(entities != null && entities.contains(";")){
                subEntities = entities.substring(entities.indexOf(";")+1);
                // Example: ENT;A;B becomes A;B, then A=% B, then A=% B=% once the suffix is added;
                // ENT; leaves an empty string and gets no suffix.
                subEntities = subEntities.replace(";","=% ");               
                if(FlexCommonUtils.isNotEmpty(subEntities)){
                    subEntities += "=%";
                }
            }
		}catch(MissingResourceException me){
			subEntities="";
		}	
		return subEntities;
	}

	public String getConfigFileName(String pType)
	{
		String lctName="";
		try{
			lctName = getEBSFunctionalModules().getString( pType+"_LCT_FILE");
		}catch(MissingResourceException me){
			lctName="";
		}	
		return lctName;		
	}
	
	public static void main(String[] args)
	{
		String[] modules = singleton().getModules().trim().split(",");
		for(String m: modules)
		{
			System.out.println();
			System.out.println(m);
			System.out.println("***********************************************************************");
			String[] tokens = m.split("-");
			// Module entries are split on commas and the code is the part before the first hyphen,
			// so ABC - Label looks up ABC.
			String code = tokens[0].trim();
			
			String s = singleton().getFunctionalTypes(code);
			String[] submods = s.split(",");
			
			for(String sub :submods)
			{
				System.out.println(sub.trim());
			}
		}
		
		
	}
}
