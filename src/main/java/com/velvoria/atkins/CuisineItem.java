/*
 * Plain data holder for one cuisine: id, title, image URL and description, each with a getter and
 * setter that perform no checks.
 */
package com.velvoria.atkins;

public class  CuisineItem {
	int id;
	String title;
	String imageUrl;
	String description;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
}
