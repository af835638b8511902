/*
 * Serializable bean for one user problem report together with the replies attached to it. The
 * single-value fields map to user_problem columns. answer is filled separately by getProblemList.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 用户报错反馈，answer为管理员的回复
 */
public class UserProblemDto implements Serializable
{

	private static final long serialVersionUID = 5477197318101497525L;

	private Integer id;
	private String userCode;
	private String problem;
	/**
	 * Primitive ints, so problemType and status read 0 when never set.
	 */
	private int problemType;
	private int status;
	private Date createAt;
	/**
	 * Set equal to createAt when the report is first saved.
	 */
	private Date updateAt;
	/**
	 * Null on a newly built report. getProblemList sets a list, possibly empty, on each problem it
	 * returns.
	 */
	private List<UserAnswerDto> answer;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getProblem() {
		return problem;
	}
	public void setProblem(String problem) {
		this.problem = problem;
	}
	public int getProblemType() {
		return problemType;
	}
	public void setProblemType(int problemType) {
		this.problemType = problemType;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public Date getCreateAt() {
		return createAt;
	}
	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}
	public Date getUpdateAt() {
		return updateAt;
	}
	public void setUpdateAt(Date updateAt) {
		this.updateAt = updateAt;
	}
	public List<UserAnswerDto> getAnswer() {
		return answer;
	}
	public void setAnswer(List<UserAnswerDto> answer) {
		this.answer = answer;
	}
}
