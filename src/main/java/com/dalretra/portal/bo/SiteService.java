package com.dalretra.portal.bo;

import com.dalretra.portal.dto.AfficheDto;
import com.dalretra.portal.dto.OperationResult;
import com.dalretra.portal.dto.SiteInfoDto;
import com.dalretra.portal.dto.TemplateInfoDto;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.ValidateUserDto;

import java.rmi.Remote;
import java.util.List;

/**
 * 站点服务接口
 * 所有的签名为userSign(用户签名)空，都认为用户未登入
 */
public interface SiteService extends Remote {
	
	/**
	 * 根据siteId读取站点信息
	 * @param userSign  用户签名
	 * @param siteId 站点ID，参见getSiteIdByDomain()
	 * @return
	 * @throws Exception
	 */
	public SiteInfoDto getSiteInfoByID(String userSign, Integer siteId) throws Exception;
	
	/**
	 * 根据域名读取站点信息，相对于getSiteInfoByID（），它在获取域名前缀后另加了一步查询站点ID操作
	 * @param userSign
	 * @param domain 站点域名
	 * @return
	 * @throws Exception
	 */
	public SiteInfoDto getSiteInfoByDomain(String userSign, String domain) throws Exception;

	/**
	 * 根据站点ID读取所有公告
	 * @param userSign 用户签名
	 * @param siteId
	 * @return
	 * @throws Exception
	 */
	public List<AfficheDto> getAfficheBySiteId(String userSign, Integer siteId) throws Exception;
	
	/**
	 * 读取特定公告
	 * @param userSign 用户签名
	 * @param afficheId 如果afficheId = null ，则认为是公告栏目入口，然后根据siteId返回所有公告
	 * @return 如果公告内容为空，则认为公告无效
	 * @throws Exception
	 */
	public List<AfficheDto> getAfficheById(String userSign,Integer afficheId) throws Exception;
	
	/**
	 * 验证用户是否存在以及用户所属地域，并激活用户
	 * @param userMetaData
	 * @return 用户所属地域，参见ValidateUserDto.areaId 及 ValidateUserDto.cities
	 * @throws Exception
	 */
	public ValidateUserDto validateUser(UserMetaData userMetaData) throws Exception;
	
	/**
	 * 根据templateId读取模板信息，模板中填写的域名将为访问相关站点的前缀
	 * @param templateId 模板标识
	 * @return 模板信息，如果为null则表示没有找到相应的模板信息
	 * @throws Exception
	 */
	public TemplateInfoDto getTemplateById(Integer templateId) throws Exception;
	
	/**
	 * 根据终端类型，读取模板列表 
	 * @param portalType 终端类型
	 * @return 模板列表
	 * @throws Exception
	 */
	public List<TemplateInfoDto> findByPortalType(String portalType) throws Exception;
	
	/**
	 * 读取所有站点信息
	 * @param userSign 用户签名
	 * @return
	 * @throws Exception
	 */
	public List<SiteInfoDto> getAllSites(String userSign) throws Exception;
	
	/**
	 * 批量用户订阅
	 * @param userMetaDataList 标准化用户信息
	 * @return 订阅操作结果
	 * @throws Exception
	 */
	public OperationResult batchRegiste(List<UserMetaData> userMetaDataList) throws Exception;
}
