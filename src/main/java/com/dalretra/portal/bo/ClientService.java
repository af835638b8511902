package com.dalretra.portal.bo;

import com.dalretra.portal.dto.ClientInfoDto;

import java.rmi.Remote;

/**
 * Client versions come in two forms: gaitpad sends the underscore form like 1_0_0, others the
 * dotted form like 2.0. Comparisons cannot assume either one.
 */
public interface ClientService extends Remote {

	
	/**
	 * 检查是否需要升级
	 * @param pubDto 注意Version的类型，gaitpad近似1_0_0, 其他近似2.0
	 * @return
	 * @throws Exception
	 */
	public ClientInfoDto checkUpdate(ClientInfoDto pubDto)
					throws Exception;
	
	
	
	/**
	 * 获取终端的最新版本
	 * @param clientDto 终端信息
	 * @return
	 * @throws Exception
	 */
	public ClientInfoDto getLatestVersion(ClientInfoDto  clientDto) throws Exception;
	
	
	/**
	 * 获取最新版本，可使用ClientInfoDto#getStatus获取获取成功或者失败信息 
	 * @param dto
	 * @return
	 * @throws Exception
	 */
	public ClientInfoDto get(ClientInfoDto dto) throws Exception;
	
}
