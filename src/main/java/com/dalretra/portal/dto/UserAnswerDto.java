/*
 * Serializable bean for one reply row from user_answer. UserProblemServiceImpl fills it with
 * BeanPropertyRowMapper from columns with the same names.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 管理员对报错反馈的回复
 */
public class UserAnswerDto implements Serializable
{

	private static final long serialVersionUID = 670576685538020777L;

	private Integer id;
	/**
	 * Matches user_problem.id; getProblemList and getUserAnswer both select replies by this
	 * column.
	 */
	private Integer problemId;
	private String answer;
	private Date createAt;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getProblemId() {
		return problemId;
	}
	public void setProblemId(Integer problemId) {
		this.problemId = problemId;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public Date getCreateAt() {
		return createAt;
	}
	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}
}
