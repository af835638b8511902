package com.dalretra.portal.bo;

import com.dalretra.portal.dto.BssNodeDto;
import com.dalretra.portal.dto.ContentDto;
import com.dalretra.portal.dto.ExtAppConfigDto;
import com.dalretra.portal.dto.Page;

import java.rmi.Remote;
import java.util.List;

/**
 * getTreeLevel and getNodeTreeBySite are the only methods here that take no userSign; every other
 * lookup is made for a given user.
 */
public interface BssNodeService extends Remote {
	/**
	 * 获取主键等于cid的节点.如果节点不存在，返回null
	 * 
	 * @param cid
	 * @return
	 * @throws Exception
	 */
	public BssNodeDto get(String userSign, Integer cid) throws Exception;
	
	/**
	 * Counterpart of get that selects the node by a String code instead of the Integer cid.
	 */
	public BssNodeDto getSpecailNode(String userSign, String code) throws Exception;
	
	/**
	 * 批处理获取节点
	 * @param cids
	 * @return
	 * @throws Exception
	 */
	public List<BssNodeDto> batchGet(String userSign, Integer[] cids) throws Exception;
	
	/**
	 * 获取指定节点cid在节点树中的层级
	 * 
	 * @param cid
	 * @return
	 * @throws Exception
	 */
	public int getTreeLevel(Integer cid) throws Exception;

	/**
	 * 获取主键等于cid的节点的所有内容集索引等信息（不包含其下的详细内容集具体信息）
	 * 
	 * @param cid
	 * @return
	 * @throws Exception
	 */
	public List<BssNodeDto> getIndexBssNodes(String userSign, Integer cid) throws Exception;
	
	/**
	 * Returns Integer ids where getIndexBssNodes returns full BssNodeDto objects for the same
	 * userSign and cid.
	 */
	public List<Integer> getIndexBssNodesId(String userSign, Integer cid) throws Exception;

	/**
	 * 得到某节点的所有分类(如果该节点的内容集没有子节点，则返回当前节点的内容集或其子节点的内容集)
	 * 
	 * @param cid
	 * @return
	 * @throws Exception
	 */
	public List<BssNodeDto> getChildrenBssNodes(String userSign, Integer cid) throws Exception;

	/**
	 * Returns Integer ids where getChildrenBssNodes returns full BssNodeDto objects.
	 */
	public List<Integer> getChildrenBssNodesId(String userSign, Integer cid) throws Exception;
	
	/**
	 * 获取指定节点cid下的内容详细信息
	 * 
	 * @param cid
	 * @param page
	 * @return
	 * @throws Exception
	 */
	public Page<ContentDto> getContentsByNode(String userSign,
			Integer cid, Page<ContentDto> page) throws Exception;
	
	/**
	 * Paged like getContentsByNode, but the node is chosen by code. The Page passed in has the
	 * same type as the result.
	 */
	public Page<ContentDto> getContentsBySpecailNode(String userSign,
			String code, Page<ContentDto> page) throws Exception;

	/**
	 * 获取节点cid的推荐内容
	 * 
	 * @param cid
	 * @return
	 * @throws Exception
	 */
	public List<ContentDto> getRecommendedContentsByNode(String userSign, Integer cid)
			throws Exception;

	/**
	 * 获取站点sid的推荐内容
	 * 
	 * @param sid
	 * @return
	 * @throws Exception
	 */
	public List<ContentDto> getRecommendedContentsBySite(String userSign, Integer sid)
			throws Exception;

	/**
	 * 根据站点ID读取该站点下的栏目树
	 * 
	 * @param siteId
	 * @return
	 */
	public BssNodeDto getNodeTreeBySite(Integer siteId) throws Exception;
	
	/**
	 * 根据站点ID和App栏目读取配置的第三方APP
	 * @param siteId
	 * @param extAppConfigCondition
	 * @return
	 * @throws Exception
	 */
	public List<ExtAppConfigDto> getExternalAppConfig(String userSign, Integer siteId, ExtAppConfigDto extAppConfigCondition) throws Exception;
}
