package com.dalretra.portal.bo;

import com.dalretra.portal.dto.CampaignDto;

import java.rmi.Remote;
import java.util.List;

/**
 * Each getCampaignInfo entry has a type of 0, 1 or 2. setAttendCampaignFlag takes several dates in
 * one comma-separated string.
 */
public interface CampaignService extends Remote {

	
	/**
	 * 读取还有最后一个较早的活动信息(即将开始、之前已经开过，本次没有参加)
	 * @param phone
	 * @return 活动日期的类型及内容
	 * 			类对象说明：CampaignDto
	 * 				phone 	用户号码 ，可通过该字段判断是否有最新通知
	 * 				contents	通知信息内容
	 * 				data	 	对应的活动日期
	 * 				type	0:过去的 ，1:今天的，2:未来的		
	 * @throws Exception
	 */
	public List<CampaignDto> getCampaignInfo(String phone) throws Exception;
	
	
	/**
	 * 标记用户参加了若干活动
	 * @param phone
	 * @param campaignTime 活动日期，多个用逗号分割
	 * @return 是否成功
	 */
	public boolean setAttendCampaignFlag(String phone, String campaignTime)throws Exception;
}
