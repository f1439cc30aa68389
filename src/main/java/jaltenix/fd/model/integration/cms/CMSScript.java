/*
 * Runs a script against a change-management ticket. CMSEvaluator holds a ticket and an environment
 * code, which are set through its chained setters. Its evaluate method wraps the script in a fresh
 * CMSScript, binds the ticket and code as named inputs, and returns whatever eval yields. KeyWord
 * fixes those input names, and getPredefinedScriptVariables publishes the same names as the
 * script's predefined variables.
 */
package jaltenix.fd.model.integration.cms;

import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.script.ExecuteScriptVariableMeta;
import jaltenix.fd.model.script.ScriptEvaluator;
import jaltenix.ff.common.core.logging.FlexLogger;

import groovy.json.JsonSlurper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CMSScript extends ExecuteScript {

	private static final String CLZ_NAM = CMSScript.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Private, so instances come only from CMSEvaluator.evaluate, one new script per evaluation.
	 */
	private CMSScript(String script) {
		super(script);
	}

	@Override
	public void setInput(String pKey, Object pValue) {
		String methodName = "setInput";
		LOG.logFinest(methodName, "Setting {0} for {1}", new Object[]{pValue, pKey});
		super.setInput(pKey, pValue);
	}

	public static CMSEvaluator getEvaluator() {
		return new CMSEvaluator();
	}

	public static class CMSEvaluator implements ScriptEvaluator {

		private CMSObject mTicket;
		private String mEnvironmentCode;

		public CMSEvaluator() {
		};

		/**
		 * Must be called before evaluate, which reads the ticket's JSON without a null check.
		 */
		public CMSEvaluator setRequest(CMSObject pTicket) {
			this.mTicket = pTicket;
			return this;
		}

		public CMSEvaluator setEnvironmentCode(String environmentCode) {
			this.mEnvironmentCode = environmentCode;
			return this;
		}

		@Override
		public Object evaluate(String script) {
			CMSScript cmsScript = new CMSScript(script);
			JsonSlurper slurper = new JsonSlurper();
			// The ticket's javax.json content is reparsed from its text form into Groovy maps and
			// lists, so scripts can read fields with Groovy property syntax.
			Object groovyTicket = slurper.parseText(mTicket.getJson().toString());
			cmsScript.setInput(KeyWord.TICKET.getStringValue(), groovyTicket);
			cmsScript.setInput(KeyWord.ENVIRONMENT_CODE.getStringValue(), mEnvironmentCode);
			// The same parsed object is bound a second time under REQUEST, so scripts may use
			// either name for the ticket.
			cmsScript.setInput(KeyWord.REQUEST.getStringValue(), groovyTicket);
			return cmsScript.eval();
		}

		@Override
		public String validateScript(String script) {
			return null;
		}

		@Override
		public void updateInput(String pKey, Serializable pValue) {
		}
	}

	public enum KeyWord {
		ENVIRONMENT_CODE {
			@Override
			public String getStringValue() {
				return "FD_ENVIRONMENT_CODE";
			}
		},
		TICKET {
			@Override
			public String getStringValue() {
				return "TICKET";
			}
		},
		REQUEST {
			@Override
			public String getStringValue() {
				return "REQUEST";
			}

		};

		public abstract String getStringValue();
	}

	@Override
	public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
		List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();

		// Yields one entry per constant in declaration order: FD_ENVIRONMENT_CODE, TICKET,
		// REQUEST.
		for (KeyWord keyWord : KeyWord.values()) {
			predefinedScriptVars.add(new ExecuteScriptVariableMeta(keyWord.getStringValue()));
		}
		return predefinedScriptVars;
	}
}
