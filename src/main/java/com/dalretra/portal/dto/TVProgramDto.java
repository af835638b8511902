/*
 * Serializable bean for one TV schedule entry: a channel id, a program name, and start and end
 * times.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 电视节目单
 */
public class TVProgramDto implements Serializable
{

	private static final long serialVersionUID = 7674918311415852851L;

	/**
	 * The channel id is a String.
	 */
	private String channelId;
	private String programName;
	/**
	 * Nothing here checks that startTime comes before endTime, and either one may be null.
	 */
	private Date startTime;
	private Date endTime;

	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public String getProgramName() {
		return programName;
	}
	public void setProgramName(String programName) {
		this.programName = programName;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
