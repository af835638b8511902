package com.dalretra.portal.bo;

import com.dalretra.portal.dto.ContentDto;
import com.dalretra.portal.dto.SubContentDto;
import com.dalretra.portal.dto.TVProgramDto;
import com.dalretra.portal.dto.WeatherDto;

import java.rmi.Remote;
import java.util.Date;
import java.util.List;

/**
 * 内容集服务
 * 
 */
public interface ContentService extends Remote {
	/**
	 * 获取指定主键的内容集
	 * 
	 * @param ccid
	 * @return
	 * @throws Exception
	 */
	public ContentDto get(String userSign, String ccid) throws Exception;
	
	/**
	 * 批量查询内容
	 * @param cids
	 * @return
	 * @throws Exception
	 */
	public List<ContentDto> batchGet(String userSign, String[] cids) throws Exception;

	/**
	 * 如果主键等于ccid的内容集是套系，则返回其所包含的详细内容信息， 否则返回主键等于ccid的内容
	 * 
	 * @param ccid
	 * @return
	 * @throws Exception
	 */
	public List<SubContentDto> getSubContents(String userSign, String ccid)
			throws Exception;

	/**
	 * 根据各类型内容集查询相应信息的内容
	 * 
	 * @param registerId
	 * @param ccid
	 * @return
	 * @throws Exception
	 */
	public ContentDto getDetail(String registerId, String ccid) throws Exception;
	
	/**
	 * 获取电视节目单
	 * @param userSign
	 * @param channelId
	 * @param startTime
	 * @param endTime
	 * @return
	 * @throws Exception
	 */
	public List<TVProgramDto> getTVProgram(String userSign, String channelId, Date startTime, Date endTime) throws Exception;
	
	/**
	 * 获取气温
	 * @param userSign
	 * @param areaId
	 * @param startTime
	 * @param endTime
	 * @return
	 * @throws Exception
	 */
	public List<WeatherDto> getWeather(String userSign, String areaId, Date startTime, Date endTime) throws Exception;
}
