/*
 * Holds one review as CommentList parses it with fastjson: the author's nickname and logo, plus
 * star, time and text, all kept as strings.
 */
package com.alrono.YunGJSH.bean;

public class Comment {
	private String nickname;
	private String star;
	private String time;
	private String content;
	/**
	 * An array field, so a review's image value is expected as a JSON array; it stays null when
	 * the reply leaves it out.
	 */
	private String[] image;
	private String logo;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String[] getImage() {
		return image;
	}

	public void setImage(String[] image) {
		this.image = image;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}
