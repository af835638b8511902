/*
 * Carries one user's login and portal data, namely user code, phone, account, password, area code,
 * portal type, portal server address and two switch fields, plus a raw map of extra values. The
 * map starts null: getExtendValue treats it as empty while it is null, setExtendValue creates a
 * HashMap on first write, and setExtendValues swaps in the caller's map wholesale.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserMetaData implements Serializable
{

	private static final long serialVersionUID = -2853579065952229437L;
	
	private String userCode;//用户编码
	private String phone;//手机号
	private String account;//账号
	private String password;//密码	
	private String areaCode;//AREA_CODE
	private String portalType;//portal Server Type
	private String portalServerIp;
	private String switchCode;
	private String switchKey;
	/**
	 * Raw Map, so keys and values are plain Objects and readers must cast what they get back.
	 */
	private Map extendValues;	

	public String getAccount()
	{
		return account;
	}

	public void setAccount(String account)
	{
		this.account = account;
	}

	public String getAreaCode()
	{
		return areaCode;
	}

	public void setAreaCode(String areaCode)
	{
		this.areaCode = areaCode;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}
	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public Map getExtendValues() {
		return extendValues;
	}

	/**
	 * 根据键获取元数据
	 * @param key
	 * @return value
	 */
	public Object getExtendValue(Object key) {
		// Returns null when the map is absent, when the key is missing, and when the key maps to
		// null, so these three cases cannot be told apart here.
		return extendValues == null ? null : extendValues.get(key);
	}

	public void setExtendValues(Map extendValues) {
		this.extendValues = extendValues;
	}
	
	/**
	 * 根据key,value设置元数据
	 * @param key
	 * @param value
	 */
	public void setExtendValue(Object key, Object value)
	{
		if(extendValues == null){
			extendValues = new HashMap();
		}
		extendValues.put(key, value);
	}

	public String getPortalServerIp()
	{
		return portalServerIp;
	}

	public void setPortalServerIp(String portalServerIp)
	{
		this.portalServerIp = portalServerIp;
	}

	public String getSwitchCode()
	{
		return switchCode;
	}

	public void setSwitchCode(String switchCode)
	{
		this.switchCode = switchCode;
	}

	public String getSwitchKey()
	{
		return switchKey;
	}

	public void setSwitchKey(String switchKey)
	{
		this.switchKey = switchKey;
	}

	public String getPortalType()
	{
		return portalType;
	}

	public void setPortalType(String portalType)
	{
		this.portalType = portalType;
	}

	public String getUserCode()
	{
		return userCode;
	}

	public void setUserCode(String userCode)
	{
		this.userCode = userCode;
	}
	
}
