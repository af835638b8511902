package com.dalretra.portal.bo;

import com.dalretra.portal.dto.BssNodeDto;

import java.util.List;

/**
 * 个性化(栏目、收藏、などなど)服务接口
 * 所有的签名为userSign(用户签名)空，都认为用户未登入
 */
public interface PersonalSettingService {
	/**
	 * 如果opr为EDIT ，则更新个性化；如果opr为DELETE 则删除相对应的个性化，siteId DELETE模式可以为NULL
	 * 
	 * @param  userSign 用户签名  
	 * @param  siteId <p>后台站点ID，站点ID在URL的siteId参数中
	 *                <p>可参见TopChannel中的站点ID
	 * @param  node BSS栏目
	 * @param  opr 操作类型：DELETE/EDIT/RECOVER
	 * @return 操作结果:操作是否成功
	 * @throws Exception
	 */
	public boolean updatePersonalNode(String userSign, String siteId, BssNodeDto node,
			String opr) throws Exception;
	
	/**
	 * 批量修改个性化
	 * 
	 * @param  userSign 用户签名  
	 * @param  siteId <p>后台站点ID，站点ID在URL的siteId参数中
	 *                <p>可参见TopChannel中的站点ID
	 * @param  nodeList 要操作的偏好栏目
	 * @param  opr 操作类型：DELETE/EDIT/RECOVER
	 * @return 操作结果:操作是否成功
	 * @throws Exception
	 */
	public boolean updatePersonalNode(String userSign, String siteId, List<BssNodeDto> nodeList, String opr) throws Exception;
	
	/**
	 * 获取所有个性化的信息
	 * 
	 * @param  userSign 用户签名  
	 * @param  siteId <p>后台站点ID，站点ID在URL的siteId参数中
	 *                <p>可参见TopChannel中的站点ID
	 * @return 所有个性化信息，如果不存在则返回空列表
	 * @throws Exception
	 */
	public List<BssNodeDto> getAllPersonalNodes(String userSign, String siteId) throws Exception;
	
	/**
	 * 获取个性化栏目，不包括子集
	 * @param userSign
	 * @param siteId
	 * @return
	 */
	public List<BssNodeDto> getPersonalIndexNodes(String userSign, String siteId)throws Exception;
	
	/**
	 * 获取个性化二级栏目
	 * 
	 * @param  userSign 用户签名  
	 * @param  siteId <p>后台站点ID，站点ID在URL的siteId参数中
	 *                <p>可参见TopChannel中的站点ID
	 * @return 所有个性化信息，如果不存在则返回空列表
	 * @throws Exception
	 */
	public List<BssNodeDto> getPersonalChildrenNodes(String userSign, String siteId)throws Exception;
}
