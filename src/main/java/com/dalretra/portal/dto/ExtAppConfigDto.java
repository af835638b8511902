/*
 * Describes one application for lookup: its name and version, the operating system and its
 * version, the runtime it needs, where its installer lives remotely and locally, and the device
 * asking. invokeBy chooses which INVOKEBY_* way a lookup uses, and invokeInfo carries the matching
 * argument, such as a registry string for REGISTRY or a path for PATH. The extentions map has a
 * getter but no setter here, so it is filled by subclasses such as ExtAppConfig through its
 * protected field.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Map;

public class ExtAppConfigDto implements Serializable
{
    /**
     * 根据用户id获取应用信息
     */
    public static final String INVOKEBY_UID = "UID";
    
    /**
     * 根据应用注册名获取应用信息
     */
    public static final String INVOKEBY_REGISTRY = "REGISTRY";
    
    /**
     * 根据应用所在路径获取应用信息
     */
    public static final String INVOKEBY_PATH = "PATH";
    
    /**
     * 根据应用名称,版本,操作系统及版本获取应用信息
     */
    public static final String INVOKEBY_APPNAME = "APPNAME";
    
    /**
     * 其他方式获取应用信息
     */
    public static final String INVOKEBY_OTHER = "OTHERS";
    
    /**
     * Each serializable class in the hierarchy carries its own id, so this one and ExtAppConfig's
     * are independent.
     */
    static final long serialVersionUID = 9970324L;
    
    private String id;
    
    /**
     * 应用名
     */
    private String appName;
    
    /**
     * 应用版本
     */
    private String appVersion;
    
    /**
     * 操作系统名
     */
    private String OS;
    
    /**
     * 操作系统版本
     */
    private String OSVersion;
    
    /**
     * 应用数据包,比如flash,java等
     */
    private String appRuntime;
    
    /**
     * 应用数据版本
     */
    private String appRuntimeVersion;
    
    /**
     * 调用方式,取值见INVOKEBY_*常量
     */
    private String invokeBy;
    
    /**
     * 调用方信息,视invokeBy而定,如为REGISTRY时传入注册表字串,PATH时传入路径
     */
    private String invokeInfo;
    
    /**
     * 应用安装包远程地址
     */
    private String installerRemoteUrl;
    
    /**
     * 应用安装包本地地址
     */
    private String installerLocalUrl;
    
    /**
     * 设备标识码,可以是机顶盒,手机串号,或PC
     */
    private String machineUid;
    
    /**
     * Protected and null by default, so getExtentions returns null until a subclass fills it.
     */
    protected Map<String, String> extentions;
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public String getAppName()
    {
        return appName;
    }
    
    public void setAppName(String appName)
    {
        this.appName = appName;
    }
    
    public String getAppVersion()
    {
        return appVersion;
    }
    
    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }
    
    public String getOS()
    {
        return OS;
    }
    
    public void setOS(String os)
    {
        OS = os;
    }
    
    public String getOSVersion()
    {
        return OSVersion;
    }
    
    /**
     * The parameter is named version but it sets OSVersion, not appVersion.
     */
    public void setOSVersion(String version)
    {
        OSVersion = version;
    }
    
    public String getAppRuntime()
    {
        return appRuntime;
    }
    
    public void setAppRuntime(String appRuntime)
    {
        this.appRuntime = appRuntime;
    }
    
    public String getAppRuntimeVersion()
    {
        return appRuntimeVersion;
    }
    
    public void setAppRuntimeVersion(String appRuntimeVersion)
    {
        this.appRuntimeVersion = appRuntimeVersion;
    }
    
    public String getInvokeBy()
    {
        return invokeBy;
    }
    
    /**
     * Takes any string; nothing here checks that it is one of the INVOKEBY_* constants.
     */
    public void setInvokeBy(String invokeBy)
    {
        this.invokeBy = invokeBy;
    }
    
    public String getInvokeInfo()
    {
        return invokeInfo;
    }
    
    public void setInvokeInfo(String invokeInfo)
    {
        this.invokeInfo = invokeInfo;
    }
    
    public String getInstallerRemoteUrl()
    {
        return installerRemoteUrl;
    }
    
    public void setInstallerRemoteUrl(String installerRemoteUrl)
    {
        this.installerRemoteUrl = installerRemoteUrl;
    }
    
    public String getInstallerLocalUrl()
    {
        return installerLocalUrl;
    }
    
    public void setInstallerLocalUrl(String installerLocalUrl)
    {
        this.installerLocalUrl = installerLocalUrl;
    }
    
    /**
     * Returns the field itself with no copy, so changes to the returned map change this object.
     */
    public Map<String, String> getExtentions()
    {
        return extentions;
    }
    
    public String getMachineUid()
    {
        return machineUid;
    }
    
    public void setMachineUid(String machineUid)
    {
        this.machineUid = machineUid;
    }
    
}
