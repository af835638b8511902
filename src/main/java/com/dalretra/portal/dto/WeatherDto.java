/*
 * Serializable bean for one day's forecast in one area: the date, the weather text and a
 * temperature range.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 天气预报
 */
public class WeatherDto implements Serializable
{

	private static final long serialVersionUID = 968196408185819179L;

	private String areaId;
	/**
	 * Holds a full Date; nothing here strips off the time of day.
	 */
	private Date weatherDate;
	private String weather;
	/**
	 * Boxed, so either bound may be null. Nothing checks that minTemperature is at most
	 * maxTemperature.
	 */
	private Integer minTemperature;
	private Integer maxTemperature;

	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public Date getWeatherDate() {
		return weatherDate;
	}
	public void setWeatherDate(Date weatherDate) {
		this.weatherDate = weatherDate;
	}
	public String getWeather() {
		return weather;
	}
	public void setWeather(String weather) {
		this.weather = weather;
	}
	public Integer getMinTemperature() {
		return minTemperature;
	}
	public void setMinTemperature(Integer minTemperature) {
		this.minTemperature = minTemperature;
	}
	public Integer getMaxTemperature() {
		return maxTemperature;
	}
	public void setMaxTemperature(Integer maxTemperature) {
		this.maxTemperature = maxTemperature;
	}
}
