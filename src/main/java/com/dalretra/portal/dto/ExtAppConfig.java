/*
 * Extends ExtAppConfigDto with three flat key/value string pairs and, when convertExtentions is
 * called, copies them into the inherited extentions map, which the parent exposes only through a
 * getter.
 */
package com.dalretra.portal.dto;

import java.util.HashMap;

/**
 * 应用配置实体类
 */

public class ExtAppConfig extends ExtAppConfigDto
{
	static final long serialVersionUID = 99093457982370324L;
	private String extentionKey1;
	private String extentionKey2;
	private String extentionKey3;
	private String extentionValue1;
	private String extentionValue2;
	private String extentionValue3;
	
	public String getExtentionKey1()
	{
		return extentionKey1;
	}
	
	public void setExtentionKey1(String extentionKey1)
	{
		this.extentionKey1 = extentionKey1;
	}
	
	public String getExtentionKey2()
	{
		return extentionKey2;
	}
	
	public void setExtentionKey2(String extentionKey2)
	{
		this.extentionKey2 = extentionKey2;
	}
	
	public String getExtentionKey3()
	{
		return extentionKey3;
	}
	
	public void setExtentionKey3(String extentionKey3)
	{
		this.extentionKey3 = extentionKey3;
	}
	
	public String getExtentionValue1()
	{
		return extentionValue1;
	}
	
	public void setExtentionValue1(String extentionValue1)
	{
		this.extentionValue1 = extentionValue1;
	}
	
	public String getExtentionValue2()
	{
		return extentionValue2;
	}
	
	public void setExtentionValue2(String extentionValue2)
	{
		this.extentionValue2 = extentionValue2;
	}
	
	public String getExtentionValue3()
	{
		return extentionValue3;
	}
	
	public void setExtentionValue3(String extentionValue3)
	{
		this.extentionValue3 = extentionValue3;
	}
	
	/**
	 * Creates the map if it is absent, then puts each pair in order. A null key is stored as the
	 * HashMap null key, and a repeated key keeps the later value, so if key1 equals key2 the map
	 * holds value2. Returns this so the call can be chained.
	 */
	public ExtAppConfig convertExtentions()
	{
		if (this.extentions == null)
		{
			this.extentions = new HashMap<String, String>();
		}
		this.extentions.put(extentionKey1, extentionValue1);
		this.extentions.put(extentionKey2, extentionValue2);
		this.extentions.put(extentionKey3, extentionValue3);
		return this;
	}
}
