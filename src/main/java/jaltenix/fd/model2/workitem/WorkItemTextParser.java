/*
 * Parses work item text stored as a JSON tree, whose root object has type doc and a content array
 * of nodes, and pulls out mentions, attachment ids and plain text. The constructor parses once
 * into mJsonContent, which the finders and getText then walk recursively. Empty or unparseable
 * text leaves an empty content array, and getText then falls back to the raw text if there is any.
 */
package jaltenix.fd.model2.workitem;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkItemTextParser
{
	private static final String CLZ_NAM = WorkItemTextParser.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private String mRawText;
	private JSONArray mJsonContent;
	
	public WorkItemTextParser(String pText) throws FlexCheckedException
	{
		mRawText = pText;
		parse(pText);
	}

	private void parse(String pText) throws FlexCheckedException
	{
		String methodName = "parse";
		if(FlexCommonUtils.isEmpty(pText))
		{
			mJsonContent = new JSONArray();
		}
		else
		{
			try
			{
				JSONObject data = new JSONObject(pText);
				String rootType = data.getString("type");
				if(!"doc".equals(rootType))
				{
					// This is thrown outside the JSONException catch, so a well-formed document
					// with another root type makes the constructor fail.
					throw new FlexCheckedException("Invalid JSON, expected root type to be 'doc'. Found: " + rootType);
				}
				mJsonContent = data.getJSONArray("content");
			}
			catch (JSONException je)
			{
				// Any JSON error, including a missing type or content key, is only logged and
				// treated as no structured content.
				LOG.logWarning(methodName, "Tolerated json parsing exception for {0}", new Object[] { pText });
				mJsonContent = new JSONArray();
			}
		}
	}
	
	public Set<String> findMentions()
	{
		List<JSONObject> mentionNodes = findNodes("mention");
		
		// Reads attrs.id from each mention leaf; the set drops repeated mentions of the same user.
		List<String> mentionedUsernames = mentionNodes.stream().map(n -> n.getJSONObject("attrs").getString("id")).collect(Collectors.toList());
		
		return new HashSet<>(mentionedUsernames);
	}
	
	public Set<Long> findAttachments()
	{
		List<JSONObject> mediaNodes = findNodes("media");
		
		List<Long> attachmentIds = mediaNodes.stream().map(n -> n.getJSONObject("attrs").getLong("id")).collect(Collectors.toList());
		
		return new HashSet<>(attachmentIds);
	}
	
	public List<JSONObject> findNodes(String pNodeType)
	{
		return findNodes(pNodeType, mJsonContent);
	}
	
	public String getText()
	{
		// This is also true for a valid doc whose content array is empty.
		if(mJsonContent.isEmpty() && FlexCommonUtils.isNotEmpty(mRawText))
		{
			//Content is probably unstructured text. Just return it as is.
			return mRawText;
		}
		return getText(mJsonContent).toString();
	}
	
	/**
	 * Recurses into any node that has a content array and matches the type only on nodes without
	 * one, so a container node is never returned even if its type matches.
	 */
	private List<JSONObject> findNodes(String pNodeType, JSONArray pContent)
	{
		List<JSONObject> nodes = new ArrayList<JSONObject>();
		for(Object obj : pContent)
		{
			JSONObject node = (JSONObject) obj;
			JSONArray content = node.optJSONArray("content");
			if(content != null)
			{
				nodes.addAll(findNodes(pNodeType, content));
			}
			else
			{
				String type = node.getString("type");
				if(pNodeType.equals(type))
				{
					nodes.add(node);
				}
			}
		}
		return nodes;
	}

	private StringBuilder getText(JSONArray pContent)
	{
		StringBuilder sb = new StringBuilder();
		for(Object obj : pContent)
		{
			JSONObject node = (JSONObject) obj;
			JSONArray content = node.optJSONArray("content");
			if(content != null)
			{
				sb.append(getText(content));
			}
			else
			{
				String text = node.optString("text");
				if(FlexCommonUtils.isNotEmpty(text))
				{
					sb.append(text);
				}
				else
				{
					String type = node.optString("type");
					if("mention".equals(type))
					{
						String userName = node.getJSONObject("attrs").getString("id");
						sb.append(userName);
					}
				}
			}
		}
		// Each array level ends with a newline: paragraphs holding a and b under the root give a,
		// newline, b, newline, newline.
		sb.append("\n");
		return sb;
	}

}
