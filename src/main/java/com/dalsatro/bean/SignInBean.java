/*
 * Holds sign-in state as boxed values plus a list of rule strings, with plain getters and setters.
 */
package com.dalsatro.bean;

import java.util.List;

/**
 * Every field is a wrapper type and null until set, so unboxing getSignInDay or getSignInToDay
 * into int or boolean throws NullPointerException when nothing was stored.
 */
public class SignInBean {
	private Integer signInDay;
	private Boolean signInToDay;
	private Integer scoreDesc;
	private List<String> scoreRules;

	public Integer getSignInDay() {
		return signInDay;
	}

	public void setSignInDay(Integer signInDay) {
		this.signInDay = signInDay;
	}

	public Boolean getSignInToDay() {
		return signInToDay;
	}

	public void setSignInToDay(Boolean signInToDay) {
		this.signInToDay = signInToDay;
	}

	public Integer getScoreDesc() {
		return scoreDesc;
	}

	public void setScoreDesc(Integer scoreDesc) {
		this.scoreDesc = scoreDesc;
	}

	public List<String> getScoreRules() {
		return scoreRules;
	}

	public void setScoreRules(List<String> scoreRules) {
		this.scoreRules = scoreRules;
	}

}
